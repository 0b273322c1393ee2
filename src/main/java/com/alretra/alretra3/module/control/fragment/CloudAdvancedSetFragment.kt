/*
 * Shows the advanced settings screen for the drone model. It toggles a stored servo-output flag,
 * starts one of two calibrations, and opens a PID parameter sub-screen. `initWidget` restores the
 * flag from preferences and sets the tip text to a 45 or 65 limit depending on the model. All taps
 * go through `onClick`. A calibration starts only when the aircraft is connected, its motors are
 * stopped and the camera temperature passes a limit check. It then opens
 * `YuntaiCalibrationActivity` with a "type" extra of 1 or 2 and finishes the host activity.
 * `toPIDParameterSet` and `onPIDParameterSetFragment` swap the scroll view and the child container
 * in turn.
 */
package com.alretra.alretra3.module.control.fragment

import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentCloudAdvancedSetBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.alretra.alretra3.module.control.activity.YuntaiCalibrationActivity
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

class CloudAdvancedSetFragment : BaseSettingFragment<BasePresenter, FragmentCloudAdvancedSetBinding>()
        , View.OnClickListener, PIDParameterSetFragment.PIDParameterSetListener {

    /**
     * Kept so `onPIDParameterSetFragment` can remove the same instance it added. It is null
     * whenever the PID screen is not showing.
     */
    private var pidParameterFragment: PIDParameterSetFragment? = null


    /**
     * The listener is only told when the back button in the header is tapped.
     */
    fun setAdvancedSetListener(mListerner: AdvancedSetListener) {
        this.mListerner = mListerner
    }

    interface AdvancedSetListener {
        fun onCloudAdvancedSetFragment()
    }

    /**
     * While this is null, back taps do nothing.
     */
    private var mListerner: AdvancedSetListener? = null
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {

    }


    override fun initWidget() {
        setHead(mVBind.settingBack, mVBind.settingTitle, mVBind.settingClose, mVBind.tvAllDetele,
            true, getString(R.string.h517_setting_aircraft_4), true, false)
        // Restores the toggle from preferences. A stored value other than 0 or 1 is shown as off
        // and rewritten as 0.
        setIsNeedStatus(PreferencesUtils.getInstance().getInt(Constants.H_SERVO_OUTPUT_RAW, 0))
        initClickListener()
        val string = getString(R.string.ptz_advanced_calibration_tip)
        // The tip shows 45 for this model group and 65 for every other model. The same text goes
        // into both calibration rows.
        if (AirType.isDetect817DorC9or717D(drone)) {
            val s = String.format(string, 45)
            mVBind.tvCloudAdvancedCalibrationTip.text = s
            mVBind.tvHorizontalAdvancedCalibrationTip.text = s
        } else {
            val s = String.format(string, 65)
            mVBind.tvCloudAdvancedCalibrationTip.text = s
            mVBind.tvHorizontalAdvancedCalibrationTip.text = s
        }

        // The horizontal calibration row is shown only on models that `AirType` reports as
        // supporting it.
        if (AirType.isHorizontalAdvancedCalibration(drone)) {
            mVBind.rlhorizontalAdvancedCalibration.visibility = View.VISIBLE
        } else {
            mVBind.rlhorizontalAdvancedCalibration.visibility = View.GONE
        }

        mVBind.settingBack.setOnClickListener {
            mListerner?.onCloudAdvancedSetFragment()
        }
    }

    private fun initClickListener() {
        mVBind.isCloudAdvancedSet.setOnClickListener(this)
        mVBind.cloudAdvancedCalibration.setOnClickListener(this)
        mVBind.rlPidParameterSetRoot.setOnClickListener(this)
        mVBind.horizontalAdvancedCalibration.setOnClickListener(this)
    }

    private fun setIsNeedStatus(isCloudSet: Int) {
        // Keeps the view's selected state and the stored value the same. Only 1 means on.
        mVBind.isCloudAdvancedSet.isSelected = 1 == isCloudSet
        if (isCloudSet == 1) {
            PreferencesUtils.getInstance().putInt(Constants.H_SERVO_OUTPUT_RAW, 1)
        } else {
            PreferencesUtils.getInstance().putInt(Constants.H_SERVO_OUTPUT_RAW, 0)
        }
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.isCloudAdvancedSet -> {
                // The new state comes from the stored value, not from the view's selected flag.
                if (PreferencesUtils.getInstance().getInt(Constants.H_SERVO_OUTPUT_RAW, 0) == 0) {
                    setIsNeedStatus(1)
                } else {
                    setIsNeedStatus(0)
                }
            }

            R.id.cloudAdvancedCalibration -> {
                // When the aircraft is not connected, this branch does nothing.
                if (airIsConnection()) {//判断是否连接
                    if (drone.airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {//电机停止转动
                        // In this model group, H717F uses the 65 check and the others use 45. All
                        // other models use 65. The argument 1 marks this row's calibration.
                        if (AirType.isDetect817DorC9or717D(drone)) {
                            if (AirType.isH717FAir(drone)) {//H717F
                                maxTemperatureLimit65(1)
                            } else {
                                maxTemperatureLimit45(1)
                            }
                        } else {
                            maxTemperatureLimit65(1)
                        }
                    } else {
                        showShortToast(getString(R.string.alretra_501_air_is_running))
                    }
                }
            }

            R.id.horizontalAdvancedCalibration -> {
                if (airIsConnection()) {//判断是否连接
                    if (drone.airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {//电机停止转动
                        // Same model choice as the row above, but this passes type 2 for
                        // horizontal calibration.
                        if (AirType.isDetect817DorC9or717D(drone)) {
                            if (AirType.isH717FAir(drone)) {//H717F
                                maxTemperatureLimit65(2)
                            } else {
                                maxTemperatureLimit45(2)
                            }
                        } else {
                            maxTemperatureLimit65(2)
                        }
                    } else {
                        showShortToast(getString(R.string.alretra_501_air_is_running))
                    }
                }
            }
            R.id.rlPidParameterSetRoot -> {
                toPIDParameterSet()
            }
            else -> {
            }
        }
    }

    private fun maxTemperatureLimit45(type: Int) {
        // Takes 90% of the camera temperature and truncates it. For example, 50 becomes 45 and
        // passes, while 51.2 becomes 46.08, then 46, and fails.
        val maxTemperature45 = (drone.hCamera.camTemperature * 0.9).toInt()
        if (maxTemperature45 <= 45) {
            val intent = Intent()
            intent.putExtra("type", type)
            // The activity is set up and started only when the host context is a
            // `FragmentActivity`.
            if (context is FragmentActivity) {
                intent.setClass(context as FragmentActivity, YuntaiCalibrationActivity::class.java)
            }
            if (context is FragmentActivity) {
                (context as FragmentActivity).startActivity(intent)
            }
            requireActivity().finish()
        } else {
            // On failure, the user sees a toast with the 45 limit and nothing is launched.
            val string = getString(R.string.advanced_set_calibra_temperature_tip)
            val s = String.format(string, 45)
            showShortToast(s)
        }
    }

    private fun maxTemperatureLimit65(type: Int) {
        // Truncation means 65.9 still passes here as 65.
        val maxTemperature65 = drone.hCamera.camTemperature.toInt()
        if (maxTemperature65 <= 65) {
            val intent = Intent()
            intent.putExtra("type", type)
            intent.setClass(context!!, YuntaiCalibrationActivity::class.java)
            context!!.startActivity(intent)
            finishActivity()
        } else {
            // On failure, this reuses the tip text with 65 instead of the message used by the 45
            // check.
            val string = getString(R.string.ptz_advanced_calibration_tip)
            val s = String.format(string, 65)
            showShortToast(s)
        }

    }

    /**
     * 显示Pid参数设置fragment
     */
    private fun toPIDParameterSet() {
        // Hides the settings list so the child PID fragment fills the container in its place.
        mVBind.svCloudAdvancedSet.visibility = View.GONE
        mVBind.settingCloudFarme.visibility = View.VISIBLE
        pidParameterFragment = PIDParameterSetFragment()
        // Hands the child the same finish listener this fragment was given.
        pidParameterFragment!!.setDroneSettingFinish(listener)
        childFragmentManager.beginTransaction().replace(R.id.settingCloudFarme, pidParameterFragment!!)
                .commitAllowingStateLoss()
        pidParameterFragment?.setParameterListListener(this)
    }

    override fun onPIDParameterSetFragment() {
        // Does nothing if the PID screen is already closed or this fragment is detached. This
        // stops a second call from removing a null fragment.
        if (pidParameterFragment != null && activity != null) {
            childFragmentManager.beginTransaction().remove(pidParameterFragment!!)
                    .commitAllowingStateLoss()
            pidParameterFragment = null
            // Reverses the visibility swap in `toPIDParameterSet`, bringing the settings list
            // back.
            mVBind.svCloudAdvancedSet.visibility = View.VISIBLE
            mVBind.settingCloudFarme.visibility = View.GONE
        }
    }
}
