/*
 * The screen shows three panels, one at a time, and each button sends a binding command, picks the
 * next panel, or both. Commands go out only through sendBinding, which refuses while the aircraft
 * link is down. Progress is not polled: each drone event rereads the certification flags, and the
 * first event that finds either flag set shows a toast and closes the screen.
 */
package com.alretra.alretra3.module.control.activity

import android.view.View
import com.alretra.alretra3.R
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.databinding.ActivityEquipmentCertificationBinding
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.BindingType
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil

/**
 * Certifies (binds) the aircraft and the repeater to each other. Step one explains and starts the
 * binding, step two waits for the aircraft to report it (and can cancel it), step three confirms
 * clearing every binding. The remote is told the binding type by its ordinal. The screen closes
 * once the aircraft or the repeater reports itself certified.
 */
class EquipmentCertificationActivity :
    BaseParamEventActivity<BasePresenter, ActivityEquipmentCertificationBinding>() {

    override fun setStatusBar() {
        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
    }

    /**
     * No presenter is used; commands go straight to the drone object.
     */
    override fun initPreData(): BasePresenter? = null

    override fun initWidget() {
        mVBind.alretraCheckGpsLay.visibility = View.GONE
        // Both cancel buttons only close the screen and send nothing.
        mVBind.calibartionCancel.setOnClickListener { finish() }
        mVBind.alretraCancelEC.setOnClickListener { finish() }
        mVBind.alretraECOk.setOnClickListener {
            // Step two is shown only when the command went out; while disconnected the user stays
            // on step one and sees the toast.
            if (sendBinding(BindingType.ALRETRA_BINGDING)) {
                mVBind.alretraECContext.text = getString(R.string.alretra_501_setting_other_equipment_certification_yes)
                showStep(2)
            }
        }
        mVBind.alretraECCancel.setOnClickListener {
            // Cancel returns to step one even when sendBinding refused because the link is down.
            sendBinding(BindingType.ALRETRA_CANCEL_BINDING)
            showStep(1)
        }
        mVBind.alretraECCleanAllList.setOnClickListener { showStep(3) }
        mVBind.alretraECCleanAllCancel.setOnClickListener { showStep(1) }
        mVBind.alretraECOtherOk.setOnClickListener {
            sendBinding(BindingType.ALRETRA_CLEAN_ALL_BINDING)
            showStep(1)
        }
        showStep(1)
    }

    private fun sendBinding(type: BindingType): Boolean {
        if (!drone.airConnectionStatus.isAirConnection) {
            showShortToast(R.string.disconnected)
            return false
        }
        // The enum's ordinal is the value sent, so reordering or inserting BindingType constants
        // changes what the aircraft receives.
        drone.sendMsgAPIH517A.setAuthen(type.ordinal)
        return true
    }

    private fun showStep(step: Int) {
        // Exactly one panel is visible for steps 1 to 3; any other number hides all three.
        mVBind.alretraECOneLay.visibility = if (step == 1) View.VISIBLE else View.GONE
        mVBind.alretraECTwoLay.visibility = if (step == 2) View.VISIBLE else View.GONE
        mVBind.alretraECThreeLay.visibility = if (step == 3) View.VISIBLE else View.GONE
    }

    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        val certification = drone.airRelayEquipmentCertification
        // Every event type triggers this check. isFinishing stops events delivered after finish()
        // from showing the toast and finishing again.
        if (!isFinishing && (certification.isAirEquipmentCertification || certification.isRepeaterEquipmentCertification)) {
            showShortToast(R.string.alretra_501_setting_other_equipment_certification_success)
            finish()
        }
    }

    override fun isUseFullScreenMode(): Boolean = true

    override fun isLandscapeMode(): Boolean = true
}
