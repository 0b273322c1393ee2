/*
 * Shows extra battery details for the connected drone. initWidget picks which rows appear by
 * aircraft type, and initView fills them in. droneEvent reruns initView on each battery event and
 * blanks the exhaustion-mode count to "--" on disconnection.
 */
package com.alretra.alretra3.module.control.fragment

import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.alretra3.databinding.FargmentSettingBatteryMoreBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

/**
 * 更多电池信息
 */
class BatteryMoreFragment :
    BaseSettingFragment<BasePresenter, FargmentSettingBatteryMoreBinding>() {

    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        if (AirType.isBatteryMorePlaneType(drone)) {
            mVBind.batteryCycleModeLay.visibility = View.VISIBLE
        } else {
            mVBind.batteryCycleModeLay.visibility = View.GONE
        }
        if (!AirType.isNotShowExhaustionModeAir(drone)) {
            mVBind.batStrugglingModeLay.visibility = View.GONE
        }

        mVBind.batVersionLay.visibility = View.VISIBLE
        initView(drone)
    }

    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        mAir: AlretraDrone,
        mObject: Any?
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                // Only the exhaustion count is cleared; the other rows keep their last values.
                mVBind.batStrugglingModeText.text = "--"
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY -> {
                initView(mAir)
            }

            else -> {}
        }
    }

    private fun initView(mAir: AlretraDrone) {
        if (AirType.isBatteryMorePlaneType(mAir)) {
            mVBind.batteryCycleMode.text = mAir.airBaseParameters.batModeName
        }

        if(AirType.isH717Type(mAir))
        {
            mVBind.batteryID.text = mAir.airBaseParameters.batSN
            // The remaining count is the type's allowance minus the times already used, e.g. 3 - 1
            // shows 2.
            mVBind.batStrugglingModeText.text = (AirType.batteryDrainOpportunity(mAir) - mAir.airMode.exhaustionModeTimes).toString()

        }else
        {
            // Other types show voltage4 as the battery ID, while voltage2 below fills the cycle
            // count for every type.
            val bat = mAir.battery.voltage4
            mVBind.batteryID.text = bat.toString()

        }

        mVBind.batVersionText.text = mAir.airBaseParameters.batteryVersion
        val batCount = mAir.battery.voltage2
        mVBind.batteryCycleNumber.text = batCount.toString()
    }


}
