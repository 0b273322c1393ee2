/*
 * Handles the image-follow guide dialog: both buttons dismiss it and then open image follow, but
 * only confirming stores SHOW_IMAG_FOLLOW as true.
 */
package com.alretra.alretra3.module.control.vs

import com.alretra.alretra3.module.control.dialog.OriginalityGuideDialog
import com.alretra.alretra3.utils.PreferencesUtils

class ImageFollowMeClickListener(private val chooseWDialog: OriginalityGuideDialog, private val fragment: AirControlVSFragment) : OriginalityGuideDialog.OnCommonClickListenerInterface {
    /**
     * 确定
     */
    override fun doConfirm() {
        //记住本次操作
        PreferencesUtils.getInstance().putBoolean("SHOW_IMAG_FOLLOW", true)
        chooseWDialog.dismiss()
        fragment.goImageFollow()
    }

    /**
     * 取消
     */
    override fun doCancel() {
        chooseWDialog.dismiss()
        // Cancelling still goes on to image follow; it just leaves the stored flag unchanged.
        fragment.goImageFollow()
    }
}
