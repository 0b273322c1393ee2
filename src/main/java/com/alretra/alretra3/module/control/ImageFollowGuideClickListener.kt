/*
 * Handles the image-follow guide dialog: both buttons dismiss it and then open image follow on the
 * activity. Only confirm also stores true under SHOW_IMAG_FOLLOW, so cancel leaves that preference
 * as it was.
 */
package com.alretra.alretra3.module.control

import com.alretra.alretra3.module.control.dialog.OriginalityGuideDialog
import com.alretra.alretra3.utils.PreferencesUtils

class ImageFollowGuideClickListener(
    private val chooseWDialog: OriginalityGuideDialog,
    private val activity: AirControlActivity
) : OriginalityGuideDialog.OnCommonClickListenerInterface {
    override fun doConfirm() {
        PreferencesUtils.getInstance().putBoolean("SHOW_IMAG_FOLLOW", true)
        chooseWDialog.dismiss()
        activity.goImageFollow()
    }

    override fun doCancel() {
        chooseWDialog.dismiss()
        activity.goImageFollow()
    }
}
