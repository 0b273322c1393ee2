/*
 * Shows a full-screen dialog with the drone camera's temperature and the battery temperature, each
 * scaled to 90% and colour-coded in four bands. initWidget sets up the scrolling container and
 * back button, and fills the views once if the air link is already up. Afterwards, droneEvent
 * refreshes the readings on each H_DELAY_CAM_STATUS event and resets them to zero and green on
 * ALRETRA_AIR_DISCONNECTION. setViewState stores the scaled readings in two fields before choosing
 * colours, and both readings share the same band limits. The companion showDialog builds the
 * dialog with the default style and shows it.
 */
package com.alretra.alretra3.module.control.view.dialog

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.BasePreferencesUtils
import com.briverel.hubsanlib.commonutils.Constants
import com.briverel.hubsanlib.commonutils.ScreenOrientationHelper
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogCpuTemperatureBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventDialog
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import android.view.View

/**
 * The style defaults to R.style.CommonDialogStyle, which is the style showDialog uses since it
 * passes none.
 */
class CPUTemperatureDialog(activity: FragmentActivity, style: Int = R.style.CommonDialogStyle): BaseParamEventDialog<DialogCpuTemperatureBinding>(activity, style) {

    /**
     * Last scaled readings written by setViewState; onDisCon resets only the displayed text, so
     * these keep their previous values after a disconnection.
     */
    private var batteryTemperature = 0
    private var cpuTemperature = 0

    override fun initViewBinding(): DialogCpuTemperatureBinding {
        return DialogCpuTemperatureBinding.inflate(inflater)
    }

    override fun initWidget() {
        // Sets the container to only bounce and drag past its ends, with no other pull action.
        binding.srlCpuTemperature.setEnableOverScrollBounce(true)
        binding.srlCpuTemperature.setEnableOverScrollDrag(true)
        binding.srlCpuTemperature.setEnablePureScrollMode(true)
        // The back arrow closes the dialog through onNoDoubleClick rather than a plain click
        // handler.
        binding.imgCpuTemperatureBack.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismiss()
            }
        })

        // When not connected, the views keep their layout defaults until the first
        // H_DELAY_CAM_STATUS event arrives.
        if(drone.airConnectionStatus.isAirConnection()){
            setViewState()
        }

        // The activity's root view stops fitting system windows while this dialog is built.
        StatusBarUtil.setRootViewFitsSystemWindows(activity, false)
        // The same setting is reapplied on every orientation change, but that listener is only
        // registered once the privacy-permission preference is true.
        if (BasePreferencesUtils.getInstance().getBoolean(Constants.AGREE_PRIVACY_PERMISSIONS)) {
            val orientationHelper = ScreenOrientationHelper()
            orientationHelper.init(activity,
                object : ScreenOrientationHelper.ScreenOrientationChangeListener {
                    override fun onChange(orientation: Int) {
                        StatusBarUtil.setRootViewFitsSystemWindows(activity, false)
                    }
                })
        }
    }

    /**
     * Each raw reading is multiplied by 0.9 and truncated by toInt, so a camera value of 50
     * becomes 45 and 44.6 becomes 44.
     */
    private fun setViewState() {
        // Displayed temperatures are 90% of the values reported by the drone
        cpuTemperature = (drone.hCamera.getCamTemperature() * 0.9).toInt()
        batteryTemperature =  (drone.battery.getTemperature() * 0.9).toInt()

        binding.tvCpuTemperature.text = "${cpuTemperature}°"
        binding.tvBatteryTemperature.text = "${batteryTemperature}°"

        // The bands are up to 40 green, 41 to 60 yellow, and 61 to 86 orange, so else means 87 or
        // more and red. For example, raw 96 gives 86.4, shown as 86 in orange, while raw 97 gives
        // 87.3, shown as 87 in red.
        when (cpuTemperature) {
            in Int.MIN_VALUE..40 -> {
                binding.rlCpuTemperatureRoot.background =
                    ContextCompat.getDrawable(activity, R.drawable.image_cpu_temperature_green)
            }
            in 41..60 -> {
                binding.rlCpuTemperatureRoot.background =
                    ContextCompat.getDrawable(activity, R.drawable.image_cpu_temperature_yellow)
            }
            in 61..86 -> {
                binding.rlCpuTemperatureRoot.background =
                    ContextCompat.getDrawable(activity, R.drawable.image_cpu_temperature_orange)
            }
            else -> {
                if(cpuTemperature>=87) {
                    binding.rlCpuTemperatureRoot.background =
                        ContextCompat.getDrawable(activity, R.drawable.image_cpu_temperature_red)
                }
            }
        }

        // The battery uses the same limits as the camera, but recolours two line images, a label
        // icon and three text views instead of one background.
        when (batteryTemperature) {
            in Int.MIN_VALUE..40 -> {
                binding.imgBatteryTemperatureTopLine.setImageResource(R.drawable.image_battery_temperature_green)
                binding.imgBatteryTemperatureBottomLine.setImageResource(R.drawable.image_battery_temperature_green)
                binding.imgBatteryTemperatureLable.setImageResource(R.drawable.icon_battery_temperature_green)

                binding.tvBatteryTemperatureTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_79ff65))
                binding.tvBatteryTemperature.setTextColor(ContextCompat.getColor(activity, R.color.color_79ff65))
                binding.tvBatteryTemperatureUnit.setTextColor(ContextCompat.getColor(activity, R.color.color_79ff65))
            }
            in 41..60 -> {
                binding.imgBatteryTemperatureTopLine.setImageResource(R.drawable.image_battery_temperature_yellow)
                binding.imgBatteryTemperatureBottomLine.setImageResource(R.drawable.image_battery_temperature_yellow)
                binding.imgBatteryTemperatureLable.setImageResource(R.drawable.icon_battery_temperature_yellow)

                binding.tvBatteryTemperatureTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_ffff04))
                binding.tvBatteryTemperature.setTextColor(ContextCompat.getColor(activity, R.color.color_ffff04))
                binding.tvBatteryTemperatureUnit.setTextColor(ContextCompat.getColor(activity, R.color.color_ffff04))
            }
            in 61..86 -> {
                binding.imgBatteryTemperatureTopLine.setImageResource(R.drawable.image_battery_temperature_orange)
                binding.imgBatteryTemperatureBottomLine.setImageResource(R.drawable.image_battery_temperature_orange)
                binding.imgBatteryTemperatureLable.setImageResource(R.drawable.icon_battery_temperature_orange)

                binding.tvBatteryTemperatureTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9e00))
                binding.tvBatteryTemperature.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9e00))
                binding.tvBatteryTemperatureUnit.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9e00))
            }
            else -> {
                // This branch is reached only for 87 and above, because the ranges before it cover
                // every lower Int.
                if(batteryTemperature>=87) {
                    binding.imgBatteryTemperatureTopLine.setImageResource(R.drawable.image_battery_temperature_red)
                    binding.imgBatteryTemperatureBottomLine.setImageResource(R.drawable.image_battery_temperature_red)
                    binding.imgBatteryTemperatureLable.setImageResource(R.drawable.icon_battery_temperature_red)

                    binding.tvBatteryTemperatureTitle.setTextColor(ContextCompat.getColor(activity, R.color.red))
                    binding.tvBatteryTemperature.setTextColor(ContextCompat.getColor(activity, R.color.red))
                    binding.tvBatteryTemperatureUnit.setTextColor(ContextCompat.getColor(activity, R.color.red))
                }
            }
        }
    }

    companion object {
        /**
         * Entry point for showing the dialog without keeping a reference to it.
         */
        fun showDialog(activity: FragmentActivity) {
            CPUTemperatureDialog(activity).show()
        }
    }

    /**
     * Tells the base dialog to open full-screen.
     */
    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Shows "0°" for both readings and applies the same styling as the lowest (green) band to both
     * the camera and battery views.
     */
    private fun onDisCon() {
        binding.tvCpuTemperature.text = "0°"
        binding.tvBatteryTemperature.text = "0°"
        binding.rlCpuTemperatureRoot.background = ContextCompat.getDrawable(activity, R.drawable.image_cpu_temperature_green)

        binding.imgBatteryTemperatureTopLine.setImageResource(R.drawable.image_battery_temperature_green)
        binding.imgBatteryTemperatureBottomLine.setImageResource(R.drawable.image_battery_temperature_green)
        binding.imgBatteryTemperatureLable.setImageResource(R.drawable.icon_battery_temperature_green)

        binding.tvBatteryTemperatureTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_79ff65))
        binding.tvBatteryTemperature.setTextColor(ContextCompat.getColor(activity, R.color.color_79ff65))
        binding.tvBatteryTemperatureUnit.setTextColor(ContextCompat.getColor(activity, R.color.color_79ff65))
    }

    /**
     * setViewState reads the dialog's own drone property, not the drone argument. mObject and
     * every other event type are ignored.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event){
            AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS ->{
                setViewState()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION ->{
                onDisCon()
            }
            else -> {

            }
        }

    }
}
