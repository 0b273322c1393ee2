/*
 * Handles the editing-guide dialog for one mode type, always dismissing the dialog before acting
 * on that type. For the ellipse type, both buttons open ellipse drawing, and confirming also saves
 * SHOW_GUIDE_ELLIPSE as false; for the helix camera type, confirming only saves
 * SHOW_GUIDE_FULLSCENERY as false.
 */
package com.alretra.alretra3.module.control.vs

import com.alretra.common.AirConstant
import com.alretra.alretra3.module.control.dialog.OriginalityGuideDialog
import com.alretra.alretra3.utils.PreferencesUtils

class OriginalityGuideClickListener(private val chooseWDialog: OriginalityGuideDialog, private val type: String, private val fragment: AirControlVSFragment) : OriginalityGuideDialog.OnCommonClickListenerInterface {
    /**
     * 确定
     */
    override fun doConfirm() {
        chooseWDialog.dismiss()
        // A type that matches neither constant does nothing beyond the dismissal.
        when (type) {
            AirConstant.ellipseStr -> {//记住本次操作，下次不再显示该编辑引导弹窗
                PreferencesUtils.getInstance().putBoolean("SHOW_GUIDE_ELLIPSE", false)
                fragment.goEllipseDraw()
            }
            AirConstant.helixCameraStr -> //记住本次操作，下次不再显示该编辑引导弹窗
                PreferencesUtils.getInstance().putBoolean("SHOW_GUIDE_FULLSCENERY", false)
        }
    }

    /**
     * 取消
     */
    override fun doCancel() {
        chooseWDialog.dismiss()
        when (type) {
            // The helix camera type does nothing on cancel, so its flag stays as it was.
            AirConstant.helixCameraStr -> {
            }
            AirConstant.ellipseStr -> fragment.goEllipseDraw()
        }
    }
}
