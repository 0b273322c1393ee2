/*
 * Handles the originality guide dialog for the mode given by type. Both buttons dismiss the
 * dialog, and for the ellipse mode both go on to the ellipse drawing.
 */
package com.alretra.alretra3.module.control

import com.alretra.common.AirConstant
import com.alretra.alretra3.module.control.dialog.OriginalityGuideDialog
import com.alretra.alretra3.utils.PreferencesUtils

class OriginalityGuideClickListener(
    private val chooseWDialog: OriginalityGuideDialog,
    private val type: String,
    private val activity: AirControlActivity
) : OriginalityGuideDialog.OnCommonClickListenerInterface {
    override fun doConfirm() {
        chooseWDialog.dismiss()
        // Confirm stores false under the preference key for the matching mode; the helix camera
        // mode stores its flag and opens nothing, and any other type stores nothing.
        if (type == AirConstant.ellipseStr) {
            PreferencesUtils.getInstance().putBoolean("SHOW_GUIDE_ELLIPSE", false)
            activity.goEllipseDraw()
        } else if (type == AirConstant.helixCameraStr) {
            PreferencesUtils.getInstance().putBoolean("SHOW_GUIDE_FULLSCENERY", false)
        }
    }
    override fun doCancel() {
        chooseWDialog.dismiss()
        // Cancel stores no preference, so the guide flags stay as they were.
        if (AirConstant.helixCameraStr != type && AirConstant.ellipseStr == type) {
            activity.goEllipseDraw()
        }
    }
}
