/*
 * Settings screen for the drone's cloud unit: it shows the unit's version and status, keeps two
 * slider values in preferences, runs a calibration after several checks and a confirmation, and
 * can swap in an advanced-settings child fragment. initWidget sets up sliders, visibility and
 * status from the current drone state. Later changes arrive through droneEvent, which redraws the
 * status text. Error code 6 goes through MyHandler on the main looper and is applied after 500 ms.
 * onDestroy clears that handler so no queued message runs after the fragment is gone.
 */
package com.alretra.alretra3.module.control.fragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDefaultDialog
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentSettingCloudBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.alretra.alretra3.module.control.activity.EquipmentCertificationActivity
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirType

import java.lang.ref.WeakReference

/**
 * Acts as its own drone-event listener, advanced-panel close listener and click listener, so all
 * screen input comes back into this one object.
 */
class CloudSettingFragment:BaseSettingFragment<BasePresenter, FragmentSettingCloudBinding>(), AlretraDroneInterfaces.OnDroneListener, CloudAdvancedSetFragment.AdvancedSetListener, View.OnClickListener {

    /**
     * Non-null only while the advanced panel is shown: toCloudAdvancedSet creates it and
     * onCloudAdvancedSetFragment removes it and sets it back to null.
     */
    private var cloudSettingFragment: CloudAdvancedSetFragment? = null

    /**
     * Created in initWidget and set to null in onDestroy; the safe call in droneEvent means
     * nothing is posted once it is null.
     */
    internal var mMyHandler: MyHandler? = null
    /**
     * Becomes false when the first error-6 message is handled, so later error-6 events post no
     * further messages.
     */
    private var errorCanShow = true

    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        mMyHandler = MyHandler(this)
        setHead(mVBind.settingBack, mVBind.settingTitle, mVBind.settingClose, mVBind.tvAllDetele, false, "", true, false)
        // Range 1 to 100; when nothing is stored, the screen starts at 5, the same value the
        // cloudDefault button restores.
        mVBind.alretraYuntaiSeekbar.min = 1f
        mVBind.alretraYuntaiSeekbar.max = 100f
        mVBind.alretraYuntaiSeekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                mVBind.alretraYuntaiValue.text = seekParams?.progress.toString()
                LogX.e("dev.alpha log onSeeking   " + seekParams?.progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                LogX.e("dev.alpha log onStartTrackingTouch   " + seekBar?.progress.toString())
            }

            // The value is saved only when the finger lifts. onSeeking only updates the label, so
            // dragging alone writes nothing.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val integer = seekBar?.progress
                PreferencesUtils.getInstance().putInt("ZINO_CLOUD_SPEED", integer!!)
            }
        })

        // Range 0 to 30; when nothing is stored, the screen starts at 0, which
        // pitchSmoothnessDefault also restores.
        mVBind.pitchSmoothnessSeekbar.min = 0f
        mVBind.pitchSmoothnessSeekbar.max = 30f
        mVBind.pitchSmoothnessSeekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                mVBind.pitchSmoothnessValue.text = seekParams?.progress.toString()
                LogX.e("dev.alpha log onSeeking   " + seekParams?.progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                LogX.e("dev.alpha log onStartTrackingTouch   " + seekBar?.progress.toString())
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val integer = seekBar?.progress
                PreferencesUtils.getInstance().putInt("ZINO_PITCH_SMOOTHNESS", integer!!)
            }
        })

        // Both visibility choices are made once here from the drone type and are not rechecked on
        // later events.
        if (AirType.isCloudAdvancedSetPlaneType(drone)) {
            mVBind.rlCloudAdvancedSet.visibility = View.VISIBLE
        } else {
            mVBind.rlCloudAdvancedSet.visibility = View.GONE
        }
        if (AirType.isDetect517or117PlaneType(drone.airBaseParameters.airSelectMode)) {
            mVBind.otherGyroscopeCalibration.visibility = View.VISIBLE
        } else {
            mVBind.otherGyroscopeCalibration.visibility = View.GONE
        }

        initClickListener()
        mVBind.cloudVersion.text = drone.airBaseParameters.cloudVersion
        // Shows "good" in white only when the drone is connected, the unit reports good and a
        // version string is present; any other case goes to backCloudStatus.
        if (drone.airConnectionStatus.isAirConnection && drone.airBaseParameters.isCloudGood && !TextUtils.isEmpty(drone.airBaseParameters.cloudVersion)) {
            mVBind.cloudStatus.text = getString(R.string.cloudStatusGood)
            mVBind.cloudStatus.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            backCloudStatus(drone)
        }
        setGimbalCalView(drone)
        val cloudSpeed = PreferencesUtils.getInstance().getInt("ZINO_CLOUD_SPEED", 5)
        mVBind.alretraYuntaiSeekbar.setProgress(cloudSpeed.toFloat())
        mVBind.alretraYuntaiValue.text = cloudSpeed.toString()
        val pitchSmoothness = PreferencesUtils.getInstance().getInt("ZINO_PITCH_SMOOTHNESS", 0)
        mVBind.pitchSmoothnessSeekbar.setProgress(pitchSmoothness.toFloat())
        mVBind.pitchSmoothnessValue.text = pitchSmoothness.toString()
    }

    private fun initClickListener(){
        mVBind.cCalibration.setOnClickListener(this)
        mVBind.cloudDefault.setOnClickListener(this)
        mVBind.pitchSmoothnessDefault.setOnClickListener(this)
        mVBind.rlCloudAdvancedSet.setOnClickListener(this)
    }

    /**
     * Returns false and shows the same toast when airCurrentMode is 17 or when the timer camera
     * status is ongoing; otherwise returns true.
     */
    private fun checkDo(): Boolean {
        if(drone.airMode.airCurrentMode == 17){
            showShortToast(R.string.zino_album_tip3)
            return false
        }
        if (drone.hCamera.timerCamStatus == CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
            showShortToast(R.string.zino_album_tip3)
            return false
        }
        return true
    }

    /**
     * Checks run in order: connection, certification, checkDo, motor state. Because &&
     * short-circuits, checkDo runs only when certification passes. The dialog opens only if the
     * motors are neither rotating nor idling.
     */
    private fun cloudCalibration() {
            if (airIsConnectionToast()) {
                if (airIsEquipmentCertification() && checkDo()) {
                    if (drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value ||  drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
                        showShortToast(R.string.alretra_501_air_is_running)
                    } else {
                        showConfirmDialog()
                    }
                }
            }
    }

    /**
     * Has a side effect: when neither the air unit nor the repeater is certified, it opens the
     * certification screen and closes the current activity before returning false.
     */
    private fun airIsEquipmentCertification(): Boolean {
        if (!drone.airRelayEquipmentCertification.isAirEquipmentCertification && !drone.airRelayEquipmentCertification.isRepeaterEquipmentCertification) {
            openActivity(EquipmentCertificationActivity::class.java)
            finishActivity()
            return false
        }
        return true
    }

    /**
     * A calibration method matching neither known value clears the label to an empty string.
     */
    private fun setGimbalCalView(drone: AlretraDrone) {
        val gimbalCalMethod = drone.airBaseParameters.gimbalCalMethod
        if (gimbalCalMethod == AirConstant.GIMBAL_GYRO_CAL_TYPE.GIMBAL_GYRO_CAL_NOR.value){
            mVBind.tvGimbalCyroType.text = getString(R.string.gimbalGyroCal_nor)
        }else if (gimbalCalMethod == AirConstant.GIMBAL_GYRO_CAL_TYPE.GIMBAL_GYRO_CAL_ADVANCE.value){
            mVBind.tvGimbalCyroType.text = getString(R.string.gimbalGyroCal_advance)
        }else{
            mVBind.tvGimbalCyroType.text = ""
        }
    }

    /**
     * droneEvent handles only error tips and the air software version; all other event types are
     * ignored.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOUD_ERROR_TIPS -> {
                // The status is redrawn on every error tip, before the error-6 check below.
                if (drone.airBaseParameters.isCloudGood && "" != drone.airBaseParameters.cloudVersion) {
                    mVBind.cloudStatus.text = getString(R.string.cloudStatusGood)
                    mVBind.cloudStatus.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    backCloudStatus(drone)
                }
                // Error code 6 is reported once, after a short delay
                if (errorCanShow && mObject as Int == 6) {
                    // what = 2 is the code handleMessage reacts to; the 500 ms delay defers the
                    // toast.
                    val message = Message()
                    message.what = 2
                    mMyHandler?.sendMessageDelayed(message, 500)
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
                setGimbalCalView(drone)
            }
            else -> {

            }
        }
    }
    /**
     * Runs on the main looper, so handleMessage can change views directly. It stops early if the
     * weakly held fragment is gone. For what 2 it turns off further error-6 posts, shows the error
     * text as a toast and in yuntaiError, and marks the calibration control as selected.
     */
    inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {

        val mActivityReference: WeakReference<Fragment> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() == null) {
                return
            }
            if (msg.what == 2) {
                errorCanShow = false
                val message = getString(R.string.alretra_zino_yuntai_error6)
                showShortToast(message)
                mVBind.yuntaiError.text = message
                mVBind.cCalibration.isSelected = true
            }
        }
    }

    /**
     * Does nothing while the drone is disconnected, so the old text stays. When connected, it
     * writes the status text and version and colours the status red. That red covers both the
     * error case and the case where the unit reports good but no version is known.
     */
    private fun backCloudStatus(drone: AlretraDrone) {
        if (drone.airConnectionStatus.isAirConnection) {
            if (!drone.airBaseParameters.isCloudGood) {
                // Pads the hex string to four characters: "1A" (length 2) becomes "001A" and "ABC"
                // becomes "0ABC". An empty string or one of four or more characters is left as is.
                var errorCodeHex = Utils.IntToHex(drone.airBaseParameters.yuntaiException)
                if (errorCodeHex.length < 4) {
                    if (errorCodeHex.length >= 3) {
                        errorCodeHex = "0$errorCodeHex"
                    } else if (errorCodeHex.length >= 2) {
                        errorCodeHex = "00$errorCodeHex"
                    } else if (errorCodeHex.length > 0) {
                        errorCodeHex = "000$errorCodeHex"
                    }
                }
                // The text is built as the "bad" string, then cloudErrorCode, then "0x" and the
                // padded hex.
                mVBind.cloudStatus.text = getString(R.string.cloudStatusBad) + drone.airBaseParameters.cloudErrorCode + "0x" + errorCodeHex
            } else {
                mVBind.cloudStatus.text = getString(R.string.status_list_text20)
            }
            mVBind.cloudStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
            mVBind.cloudVersion.text = drone.airBaseParameters.cloudVersion
        }
    }

    override fun onDestroy() {
        // Removing every queued message first stops a delayed error-6 message from running after
        // destroy.
        mMyHandler?.removeCallbacksAndMessages(null)
        mMyHandler = null
        super.onDestroy()
    }

    /**
     * Confirming sends the calibration command, reports calibration status -1 through the drone's
     * event bus and closes the activity; cancelling leaves everything unchanged.
     */
    private fun showConfirmDialog() {
        DarkCommonDefaultDialog.Builder(context)
            .addTitle(getString(R.string.setting_other_gyroscope_calibration))
            .addContent(getString(R.string.zino_yuntai_calibration_confirm))
            .addConfirmText(getString(R.string.ok))
            .addCancelText(getString(R.string.cancel))
            .addClickListener(object : DarkCommonDefaultDialog.OnCommonClickListener {
                override fun doConfirm() {
                    drone.sendMsgAPIH517A.sendYunTaiCalibration()
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_YUNTAI_CALIBRATION_STATUS, -1)
                    finishActivity()
                }

                override fun doCancel() {

                }
            })
            .build()
            .show()
    }

    /**
     * Hides the main scroll view and shows the container. A new child fragment is created on every
     * call and replaces whatever the container holds.
     */
    private fun toCloudAdvancedSet() {
        mVBind.svH517aSettingCloud.visibility = View.GONE
        mVBind.fragmentAdvancedSet.visibility = View.VISIBLE
        cloudSettingFragment = CloudAdvancedSetFragment()
        cloudSettingFragment?.setDroneSettingFinish(listener)
        childFragmentManager.beginTransaction().replace(R.id.fragmentAdvancedSet, cloudSettingFragment!!).commitAllowingStateLoss()
        cloudSettingFragment?.setAdvancedSetListener(this)
    }

    /**
     * The null check makes a repeated close callback do nothing; otherwise it removes the child
     * and restores the main view.
     */
    override fun onCloudAdvancedSetFragment() {
        if (cloudSettingFragment != null) {
            childFragmentManager.beginTransaction().remove(cloudSettingFragment!!).commitAllowingStateLoss()
            cloudSettingFragment = null
            mVBind.svH517aSettingCloud.visibility = View.VISIBLE
            mVBind.fragmentAdvancedSet.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.cCalibration ->{
                cloudCalibration()
            }
            // The reset writes the preference first and then sets the slider and label to the same
            // 5 so the three agree.
            R.id.cloudDefault ->{
                PreferencesUtils.getInstance().putInt("ZINO_CLOUD_SPEED", 5)
                mVBind.alretraYuntaiSeekbar.setProgress(5f)
                mVBind.alretraYuntaiValue.text = 5.toString()
            }
            R.id.pitchSmoothnessDefault ->{
                PreferencesUtils.getInstance().putInt("ZINO_PITCH_SMOOTHNESS", 0)
                mVBind.pitchSmoothnessSeekbar.setProgress(0f)
                mVBind.pitchSmoothnessValue.text = 0.toString()
            }
            R.id.rlCloudAdvancedSet ->{
                toCloudAdvancedSet()
            }
        }
    }

}
