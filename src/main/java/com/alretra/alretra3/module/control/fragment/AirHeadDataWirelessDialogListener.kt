/*
 * Handles the confirm button of the wireless-mode dialog for AirHeadDataFragment, reading and
 * writing that fragment's loadingDialog and drone state.
 */
package com.alretra.alretra3.module.control.fragment

import com.briverel.hubsanlib.commonwidget.LoadingDialog
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDefaultDialog

class AirHeadDataWirelessDialogListener(private val owner: AirHeadDataFragment) :
    DarkCommonDefaultDialog.OnCommonClickListener {
    override fun doCancel() {}
    override fun doConfirm() {
        // A loading dialog that is still showing means a request is pending, so repeated taps are
        // ignored.
        if (owner.loadingDialog == null || !owner.loadingDialog!!.isShowing) {
            if (owner.drone.airHeartBeat.isWirelessMode == 1L) {
                owner.loadingDialog = LoadingDialog.showDialogForLoading(owner.activity, 3000L)
                owner.drone.sendMsgAPIH517A.sendOpenWirelessMode(false)
            } else
                owner.setWirelessViewShow(false)
        }
    }
}
