/*
 * Shows a banner in a full-screen dialog whose width is four fifths of the screen width and whose
 * height follows the banner's aspect ratio. The container is 70dp taller than the image. The
 * banner is loaded with Glide. A tap on the image or on close dismisses the dialog and then passes
 * the tapped view to the listener.
 */
package com.alretra.alretra3.module.home.dialog

import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonutils.ConvertUtils
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogWorryFreeExchangeBinding

class WorryFreeExchangeDialog(
    activity: FragmentActivity,
    activity_banner: String,
    url: String,
    mListener: WorryFreeExchangeDialogListener,
    width: Int,
    height: Int
) : BaseDialog<DialogWorryFreeExchangeBinding>(activity, R.style.CommonDialogStyle) {
    private val activityBanner = activity_banner
    private val activityUrl = url
    private val listener = mListener
    private val bannerWidth = width
    private val bannerHeight = height

    override fun initViewBinding(): DialogWorryFreeExchangeBinding {
        return DialogWorryFreeExchangeBinding.inflate(inflater)
    }

    override fun initWidget() {
        // The window animation is set here during widget setup rather than in a separate override.
        dialogWindow.setWindowAnimations(R.style.animTranslateCenter)
        val dm: DisplayMetrics = activity.getResources().getDisplayMetrics()
        // All of this is integer math, multiplied before dividing. For example, width 1080 gives
        // 864, and a 600x300 banner gives an image height of 864 * 300 / 600 = 432. The container
        // is 432 plus 70dp.
        binding.llDialog.layoutParams.width = dm.widthPixels * 4 / 5
        binding.llDialog.layoutParams.height =
            dm.widthPixels * 4 / 5 * bannerHeight / bannerWidth + ConvertUtils.toPx(70f)
        binding.llDialog.requestLayout()
        binding.ivActivityImg.layoutParams.width = dm.widthPixels * 4 / 5
        binding.ivActivityImg.layoutParams.height = binding.ivActivityImg.layoutParams.width * bannerHeight / bannerWidth
        binding.ivActivityImg.requestLayout()
        Glide.with(activity)
            .load(activityBanner)
            .into(binding.ivActivityImg)

        // Both taps dismiss before notifying, so the listener has to tell the image from close by
        // the view.
        binding.ivActivityImg.setOnClickListener {
            dismiss()
            listener.worryFreeExchangeDialogOnClick(it)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
            listener.worryFreeExchangeDialogOnClick(it)
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * This is the callback that receives the tapped view from either clickable element.
     */
    interface WorryFreeExchangeDialogListener{
        fun worryFreeExchangeDialogOnClick(v: View)
    }
}
