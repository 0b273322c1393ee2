/*
 * Draws a Remote ID settings screen from the drone's shared ridData. initWidget wires the import
 * and copy clicks, asks the aircraft for RID info and serial code only while it is connected, then
 * draws what ridData already holds. updateView rereads every value from drone.ridData on each
 * call, so it serves both the first draw and each redraw from droneEvent. The fragment keeps no
 * copy of these values.
 */
package com.alretra.alretra3.module.rid.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.alretra.alretra3.R
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.alretra.alretra3.databinding.FragmentSettingRemotelyRidBinding
import com.alretra.alretra3.module.rid.bean.RIDData
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.briverel.hubsanlib.basemvp.BasePresenter

/**
 * Settings page of the aircraft's Remote ID module: model, serial number (copyable), version,
 * whether the function is on, and the operator ID, which can be imported where the region asks
 * for one. The values are asked from the aircraft on opening and redrawn on each RID heartbeat.
 */
class RIDFragment : BaseSettingFragment<BasePresenter, FragmentSettingRemotelyRidBinding>() {

    /**
     * No presenter is used; all data comes from the drone object.
     */
    override fun initPresenter(): BasePresenter? = null

    override fun initWidget() {
        mVBind.llOperatorImport.setOnClickListener {
            openActivity(RIDOperatorImportActivity::class.java)
        }
        mVBind.tvRIDSNCopy.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("RID SN", mVBind.tvRIDSNCode.text))
            showShortToast(R.string.Living_copy_success)
        }
        // Replies arrive later as events that call updateView. When the aircraft is not connected,
        // the screen shows only what ridData already held.
        if (airIsConnection()) {
            drone.sendMsgAPIH517A.getRIDInfo()
            drone.sendMsgAPIH517A.getRIDSNCode("")
        }
        updateView()
    }

    private fun updateView() {
        val rid = drone.ridData
        // Null values become empty text, so a missing field clears old text instead of leaving it
        // in place.
        mVBind.tvRIDModelName.text = rid.getRIDModeName() ?: ""
        mVBind.tvRIDSNCode.text = rid.getRIDSN() ?: ""
        mVBind.tvRIDVer.text = rid.getRIDVer() ?: ""
        mVBind.tdRIDOperatorID.text = rid.getRIDOperatorID() ?: ""
        // Exactly one status view shows. When RID is not installed, tvUnknow shows whatever the
        // open flag says; otherwise tvOpen or tvClose shows according to isRIDIsOpen.
        mVBind.tvUnknow.visibility = if (!rid.isRIDIsInstalled()) View.VISIBLE else View.GONE
        mVBind.tvOpen.visibility = if (rid.isRIDIsInstalled() && rid.isRIDIsOpen()) View.VISIBLE else View.GONE
        mVBind.tvClose.visibility = if (rid.isRIDIsInstalled() && !rid.isRIDIsOpen()) View.VISIBLE else View.GONE
        // The operator ID is asked for in the US and the EU.
        val needOperator = rid.getReginID() == RIDData.COUNTRY_REGION.COUNTRY_REGION_US.value() ||
            rid.getReginID() == RIDData.COUNTRY_REGION.COUNTRY_REGION_EUROPEAN_UNION.value()
        mVBind.llOperatorImport.visibility = if (needOperator) View.VISIBLE else View.GONE
        mVBind.vOperatorImport.visibility = mVBind.llOperatorImport.visibility
        // A Japan region ID shows llJARIDImport instead; any other region hides both import rows.
        val japan = rid.getReginID() == RIDData.COUNTRY_REGION.COUNTRY_REGION_JP.value()
        mVBind.llJARIDImport.visibility = if (japan) View.VISIBLE else View.GONE
        mVBind.vJARIDImport.visibility = mVBind.llJARIDImport.visibility
    }

    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, extra: Any) {
        when (event) {
            // Only these two events redraw the screen. The extra argument is ignored because
            // updateView rereads ridData.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RID_HB,
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RID_OPERATOR_IMPORT -> updateView()
            else -> {}
        }
    }
}
