package com.alretra.alretra3.module.control.fragment

import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDefaultDialog

/**
 * Buttons of the "turn off wireless mode" tip on the head data bar; confirming switches the
 * wireless module off as the head data bar's wireless dialog does.
 */
class WirelessTipsClickListener(owner: AirHeadDataFragment) :
    DarkCommonDefaultDialog.OnCommonClickListener by AirHeadDataWirelessDialogListener(owner)
