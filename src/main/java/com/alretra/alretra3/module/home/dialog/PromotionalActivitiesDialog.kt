/*
 * Shows a promotional banner in a full-screen dialog, sizes it from the screen, and loads the
 * image with Glide. Tapping join or close dismisses the dialog first and then hands the tapped
 * view and the activity URL to the listener. A "no prompts" toggle keeps a JSON array of banner
 * ids as strings in preferences under NO_PROMPTS_ACTIVE_IDS. Selecting the toggle appends this
 * banner's id and deselecting removes it. Each tap reads, changes and rewrites the whole stored
 * array, so that preference is the only state kept between dialogs.
 */
package com.alretra.alretra3.module.home.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonutils.HViewUtils
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogPromotionalActivitiesBinding
import com.alretra.alretra3.module.home.listener.PromotionalActivitiesDialogListener
import com.alretra.alretra3.utils.PreferencesUtils

class PromotionalActivitiesDialog(
    activity: FragmentActivity,
    activity_banner: String,
    url: String,
    mListener: PromotionalActivitiesDialogListener,
    width: Int,
    height: Int,
    bannerId: Int
) : BaseDialog<DialogPromotionalActivitiesBinding>(activity, R.style.CommonDialogStyle) {
    private val mContext: Context? = context
    private val activityBanner = activity_banner
    private val activityUrl = url
    private val listener = mListener
    private val bannerWidth = width
    private val bannerHeight = height
    private val activeId = bannerId
    private var activeIds = mutableListOf<String>()
    private val gson = Gson()

    override fun setDialogAnimations() {
        dialogWindow.setWindowAnimations(R.style.animTranslateCenter)
    }

    override fun initViewBinding(): DialogPromotionalActivitiesBinding {
        return DialogPromotionalActivitiesBinding.inflate(inflater)
    }

    override fun initWidget() {
        // Banner height is 4/5 of the shorter screen side; width keeps the banner's aspect ratio
        val height = HViewUtils.getRealHeight(activity).let {
            HViewUtils.getRealWidth(activity).let { width ->
                if (it > width) width else it
            }
        } * 4f / 5f
        // Height is a Float, so this division is not truncated. For example, a 1080x2400 screen
        // gives height 864, and an 800-tall, 600-wide banner gives width 600 * (864 / 800) = 648.
        val width = bannerWidth * (height / bannerHeight)
        val layoutParams = RelativeLayout.LayoutParams(width.toInt(), height.toInt())
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.rlBtn.layoutParams = layoutParams
        // The image is loaded only when a context is present; otherwise the view stays empty.
        mContext?.let {
            Glide.with(it)
                .load(activityBanner)
                .into(binding.ivActivityImg)
        }
        // The toggle starts unselected each time the widgets are set up, whatever is already
        // stored for this id.
        binding.ivNoPrompts.isSelected = false

        // Join and close behave the same way here, so the listener must tell them apart by the
        // view it is given.
        binding.tvJoinActivity.setOnClickListener {
            dismiss()
            listener.promotionalActivitiesDialogEvent(it, activityUrl)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
            listener.promotionalActivitiesDialogEvent(it, activityUrl)
        }

        binding.ivNoPrompts.setOnClickListener {
            binding.ivNoPrompts.isSelected = !binding.ivNoPrompts.isSelected
            // The list is cleared on each tap; the branches below then replace it with the stored
            // array, so only the preference carries state.
            activeIds.clear()
            if (binding.ivNoPrompts.isSelected) {
                // The default is "[]", so the first branch runs only when an empty string is
                // stored. Any other value is parsed, for example ["3"] with id 5 becomes
                // ["3","5"].
                if (TextUtils.isEmpty(PreferencesUtils.getInstance()
                        .getString("NO_PROMPTS_ACTIVE_IDS", "[]"))
                ) {
                    activeIds.add(activeId.toString())
                    PreferencesUtils.getInstance()
                        .putString("NO_PROMPTS_ACTIVE_IDS", gson.toJson(activeIds))
                } else {
                    activeIds = gson.fromJson(
                        PreferencesUtils.getInstance()
                            .getString("NO_PROMPTS_ACTIVE_IDS", "[]"),
                        object : TypeToken<MutableList<String>>() {}.type
                    )
                    activeIds.add(activeId.toString())
                    PreferencesUtils.getInstance()
                        .putString("NO_PROMPTS_ACTIVE_IDS", gson.toJson(activeIds))
                }
            } else if (!TextUtils.isEmpty(
                    PreferencesUtils.getInstance()
                        .getString("NO_PROMPTS_ACTIVE_IDS", "")
                )
            ) {
                activeIds = gson.fromJson(
                    PreferencesUtils.getInstance()
                        .getString("NO_PROMPTS_ACTIVE_IDS", ""),
                    object : TypeToken<List<String>>() {}.type
                )
                activeIds.remove(activeId.toString())
                PreferencesUtils.getInstance()
                    .putString("NO_PROMPTS_ACTIVE_IDS", gson.toJson(activeIds))
            }
        }
    }

    /**
     * Full-screen mode is requested from the base dialog.
     */
    override fun isFullScreen(): Boolean {
        return true
    }
}
