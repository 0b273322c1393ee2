/*
 * Shows a full-screen dialog that promotes one feature, using a video preview built from a
 * FunctionalPushBean. initWidget sets the name and loads the cover image into the player's
 * thumbnail through Glide. It then prepares the inline player with the bean's video address. Both
 * the full-play and the "go to feature" buttons dismiss the dialog and forward the clicked view
 * and video address to PromotionalActivitiesDialogListener. onStop releases every Jzvd player, so
 * playback ends with the dialog.
 */
package com.alretra.alretra3.module.home.dialog

import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogFunctionalPushBinding
import com.alretra.alretra3.module.flysch.utils.videoview.Jzvd
import com.alretra.alretra3.module.home.bean.FunctionalPushBean
import com.alretra.alretra3.module.home.listener.PromotionalActivitiesDialogListener

/**
 * 功能推送弹窗
 */
class FunctionalPushDialog(
    activity: FragmentActivity,
    functionalPush: FunctionalPushBean,
    mListener: PromotionalActivitiesDialogListener
) :
    BaseDialog<DialogFunctionalPushBinding>(activity, R.style.CommonDialogStyle) {
    private var functionalPushBean = functionalPush
    private var listener = mListener

    override fun setDialogAnimations() {
        dialogWindow.setWindowAnimations(R.style.animTranslateCenter)
    }

    override fun initViewBinding(): DialogFunctionalPushBinding {
        return DialogFunctionalPushBinding.inflate(inflater)
    }

    override fun initWidget() {
        binding.tvFunctionName.text = functionalPushBean.function_name
        // The same placeholder image covers both loading and a failed load.
        Glide.with(activity).load(functionalPushBean.cover_address)
            .placeholder(R.drawable.alretra_photo_bg).error(R.drawable.alretra_photo_bg)
            .into(binding.ivFunctionalPushVideo.thumbImageView)
        // Prepares the inline player with an empty title in list-window mode; playback waits for
        // the user.
        binding.ivFunctionalPushVideo.setUp(
            functionalPushBean.video_adress,
            "",
            Jzvd.SCREEN_WINDOW_LIST,
            null
        )

        binding.imgFullPlay.setOnClickListener {
            dismiss()
            // The clicked view is passed along so the listener can tell this button from the one
            // below, which sends the same address.
            listener.promotionalActivitiesDialogEvent(it, functionalPushBean.video_adress)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvMoveFunctional.setOnClickListener {
            dismiss()
            listener.promotionalActivitiesDialogEvent(it, functionalPushBean.video_adress)
        }
    }

    override fun onStop() {
        super.onStop()
        // Releases all Jzvd players, not only this one, so nothing keeps playing after the dialog
        // stops.
        Jzvd.releaseAllVideos()
    }

    override fun isFullScreen() = true
}
