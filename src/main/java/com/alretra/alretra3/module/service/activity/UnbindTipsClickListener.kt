/*
 * Click handler for the unbind-type tip dialog: cancel stores showUnBindTypeTips as false in
 * preferences, and confirm does nothing.
 */
package com.alretra.alretra3.module.service.activity

import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog
import com.alretra.alretra3.utils.PreferencesUtils

/**
 * 解绑类型提示弹窗的点击事件
 */
class UnbindTipsClickListener : CommonDefaultDialog.OnCommonClickListener {
    override fun doCancel() {
        PreferencesUtils.getInstance().putBoolean("showUnBindTypeTips", false)
    }

    override fun doConfirm() {
    }
}
