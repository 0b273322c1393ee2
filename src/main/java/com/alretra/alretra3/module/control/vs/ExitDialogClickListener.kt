/*
 * Handles the exit prompt: confirming dismisses the dialog and finishes the fragment's activity,
 * while cancelling only dismisses it.
 */
package com.alretra.alretra3.module.control.vs

import com.alretra.alretra3.module.control.dialog.CommonDialog

/**
 *描述：退出提示弹窗回调
 */
class ExitDialogClickListener(private val exitDialog: CommonDialog, private val fragment: AirControlVSFragment) : CommonDialog.OnCommonClickListenerInterface {
    /**
     * 确定
     */
    override fun doConfirm() {
        exitDialog.dismiss()
        val activity = fragment.activity
        // Skipped when the fragment has no activity.
        activity?.finish()
    }

    /**
     * 取消
     */
    override fun doCancel() {
        exitDialog.dismiss()
    }
}
