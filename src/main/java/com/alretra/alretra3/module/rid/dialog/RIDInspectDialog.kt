/*
 * A full-screen dialog shows five RID pre-flight checks as labels that read good, bad or not
 * ready, each in a matching color. Phone GPS is set once in initWidget from the drone's current
 * data. Aircraft GPS, RID, barometer and magnetometer labels are only written when droneEvent
 * receives a RID heartbeat or a sensor state event, so they keep their layout text until the first
 * such event arrives. Whenever ridData.isUpgrading equals 1, every label a path touches shows the
 * not-ready text in gray instead of a result.
 */
package com.alretra.alretra3.module.rid.dialog

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogRidInspectBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventDialog
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class RIDInspectDialog(activity: FragmentActivity, mListener: RIDInspectDialogEvent) :
    BaseParamEventDialog<DialogRidInspectBinding>(
        activity, R.style.CommonDialogStyle
    ), AlretraDroneInterfaces.OnDroneListener {

    private var listener: RIDInspectDialogEvent = mListener

    /**
     * 设置动画
     */
    override fun setDialogAnimations() {
        // The !! throws a NullPointerException if the dialog window is still null when this is
        // called.
        dialogWindow!!.setWindowAnimations(R.style.animTranslateCenter)
    }


    /**
     * 全屏设置
     */
    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * 初始化控件
     */
    override fun initWidget() {
        binding.btnClose.setOnClickListener {
            this.dismiss()
        }

        // The upgrading check takes priority over the position check, so isUpgrading 1 shows
        // not-ready even when the position is virtual. Otherwise a virtual position counts as bad
        // (red) and a real one as good (green). This label is not refreshed by later drone events.
        if (drone.ridData.isUpgrading == 1) {
            binding.tvPhoneGPSState.text = getString(R.string.rid_not_ready_s)
            binding.tvPhoneGPSState.setTextColor(ContextCompat.getColor(activity, R.color.black_70))
        } else {
            if (drone.airGPS.isVirtualPosition) {
                binding.tvPhoneGPSState.text = getString(R.string.cloudStatusBad)
                binding.tvPhoneGPSState.setTextColor(ContextCompat.getColor(activity, R.color.red))
            } else {
                binding.tvPhoneGPSState.text = getString(R.string.cloudStatusGood)
                binding.tvPhoneGPSState.setTextColor(ContextCompat.getColor(activity, R.color.green))
            }
        }
    }

    override fun initViewBinding(): DialogRidInspectBinding {
        return DialogRidInspectBinding.inflate(inflater)
    }


    /**
     * This is called for each drone event. Only the two RID-related types change the UI, and
     * mObject is not read. The drone parameter shadows the class's own drone, so both branches
     * read state from the instance passed with the event.
     */
    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {
        when (event) {
            // airGPSState and ridState map 0 to bad (red) and 1 to good (green). Any other value
            // leaves that label showing whatever it showed before.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RID_HB -> {
                if (drone.ridData.isUpgrading == 1) {
                    binding.tvAirGPSState.text = getString(R.string.rid_not_ready_s)
                    binding.tvAirGPSState.setTextColor(ContextCompat.getColor(activity, R.color.black_70))
                    binding.tvRIDState.text = getString(R.string.rid_not_ready_s)
                    binding.tvRIDState.setTextColor(ContextCompat.getColor(activity, R.color.black_70))


                    binding.tvRIDState.text = getString(R.string.rid_not_ready_s)
                    binding.tvRIDState.setTextColor(ContextCompat.getColor(activity, R.color.black_70))
                } else {
                    if (drone.ridData.airGPSState == 0) {
                        binding.tvAirGPSState.text = getString(R.string.cloudStatusBad)
                        binding.tvAirGPSState.setTextColor(ContextCompat.getColor(activity, R.color.red))
                    } else if (drone.ridData.airGPSState == 1) {
                        binding.tvAirGPSState.text = getString(R.string.cloudStatusGood)
                        binding.tvAirGPSState.setTextColor(ContextCompat.getColor(activity, R.color.green))
                    }

                    if (drone.ridData.ridState == 0) {
                        binding.tvRIDState.text = getString(R.string.cloudStatusBad)
                        binding.tvRIDState.setTextColor(ContextCompat.getColor(activity, R.color.red))
                    } else if (drone.ridData.ridState == 1) {
                        binding.tvRIDState.text = getString(R.string.cloudStatusGood)
                        binding.tvRIDState.setTextColor(ContextCompat.getColor(activity, R.color.green))
                    }
                }
            }
            // The sensor health flags are booleans, so outside an upgrade each label is always set
            // to either good or bad. For example, a false pressure flag gives a red barometer
            // label.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_SENSOR_STATE -> {
                if (drone.ridData.isUpgrading == 1) {
                    binding.tvBarometerStutas.text = getString(R.string.rid_not_ready_s)
                    binding.tvBarometerStutas.setTextColor(ContextCompat.getColor(activity, R.color.black_70))
                    binding.tvGeomagnetismStutas.text = getString(R.string.rid_not_ready_s)
                    binding.tvGeomagnetismStutas.setTextColor(ContextCompat.getColor(activity, R.color.black_70))
                } else {
                    if (drone.airSysStatus.isSENSOR_ABSOLUTE_PRESSURE_HEAKTH){
                        binding.tvBarometerStutas.text = getString(R.string.cloudStatusGood)
                        binding.tvBarometerStutas.setTextColor(ContextCompat.getColor(activity, R.color.green))
                    }else{
                        binding.tvBarometerStutas.text = getString(R.string.cloudStatusBad)
                        binding.tvBarometerStutas.setTextColor(ContextCompat.getColor(activity, R.color.red))
                    }
                    if (drone.airSysStatus.isSENSOR_3D_MAG_HEAKTH){
                        binding.tvGeomagnetismStutas.text = getString(R.string.cloudStatusGood)
                        binding.tvGeomagnetismStutas.setTextColor(ContextCompat.getColor(activity, R.color.green))
                    }else{
                        binding.tvGeomagnetismStutas.text = getString(R.string.cloudStatusBad)
                        binding.tvGeomagnetismStutas.setTextColor(ContextCompat.getColor(activity, R.color.red))
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * This is the callback type the constructor accepts, which reports a single Int code.
     */
    interface RIDInspectDialogEvent {
        fun onRIDInspectDialogEvent(type: Int)
    }

}
