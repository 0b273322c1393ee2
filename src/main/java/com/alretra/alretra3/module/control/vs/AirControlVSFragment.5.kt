package com.alretra.alretra3.module.control.vs

import android.content.Context
import android.location.LocationManager
import android.text.TextUtils
import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.AirControlActivity
import com.alretra.alretra3.module.control.dialog.ChooseFollowTypeDialog
import com.alretra.alretra3.module.control.dialog.ChooseSurroundTypeDialog
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.OriginalityGuideDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.bean.CameraParamenter

/**
 * Control panel fragment that runs follow, surround and image-follow (GZ) start checks, shows the
 * dialogs for each mode and passes the user's choices to listener.
 */
class AirControlVSFragment : BasePermissionFragment<BasePresenter?, FragmentAirControlVsBinding>(),
    EditMapTypeFragment.RockMapTypeListener, FingerDrawViewListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialog.SurroundModeDialogListener,
    FollowModeDialog.FollowModeDialogListener {
    var listener: VSFOptionListener? = null

    /**
     * 模式
     */
    private var currentMode = 0
    private var forwardClickMode = 1

    //跟随类型
    private var chooseFollowType = 0
    var chooseFollowTypeWDialog: ChooseFollowTypeDialog? = null
    /**
     * Set on show and cleared by the dismiss listener, so disChooseFollowTypeWDialog dismisses
     * only a dialog that is showing.
     */
    private var cFTypeWDigShowing = false

    //跟随弹框
    private var followModeDialog: FollowModeDialog? = null

    //环绕类型
    private var chooseSurroundType = 0
    var chooseSurroundTypeWDialog: ChooseSurroundTypeDialog? = null
    private var cSTypeWDigShowing = false

    private var airIsConnection = false

    private var selectMenuItem = 1

    private var locationManager: LocationManager? = null
    private var airMode = 0


    private var isPicGZRuning = false

    private lateinit var mActivity: AirControlActivity


    /**
     * selectMenuItem is reset on every call, and a mode value with no branch changes nothing else.
     */
    fun setMode(mode: Int) {
        selectMenuItem = 1
        when (mode) {
            1 -> {
                freeMenuMode()
                forwardClickMode = 1
            }
            3 -> {
                //跟随
                if (airISConnection() && airIsFly() && !lowBatteryNumber() && airIsGpsTest() && isGPSMode()) {
                    showFollowModeView()
                }
                showSelectModle(false)
            }
            4 -> {
                // 环绕
                if (airISConnection() && airIsFly() && !lowBatteryNumber() && airIsGpsTest() && isGPSMode()) {
                    showSurroundModeView(1)
                }
                showSelectModle(false)
            }
            6 -> {
                //图片跟随
                if (checkCanGZ()) {
                    // Head mode is set with 0 before picture follow starts, and only when the
                    // aircraft is not already in head mode.
                    if (!getDrone().airMode.isHeadMode) getDrone().sendMsgAPIH517A.sendHeadModel(0)
                    choosePicFollow()
                }
            }
            11 -> {
                chooseFollowType()
                showSelectModle(false)
            }
            15 -> {
                chooseSurroundType()
                showSelectModle(false)
            }
        }
    }

    private fun freeMenuMode() {
        currentMode = 1
        selectMenuItem = 1
        listener?.stopAllMode()
        showSelectModle(false)

        //电机未转动时才刷新右侧页面
        if (!getDrone().airHeartBeat.isMotorRunning()) setRightFragment(mActivity.windowsTag, currentMode)
    }

    override fun backFollow() {
        hintLeftRightView(false)
        removeFollowModeDialogFragment()
    }

    private fun showImageFollowMe() {
        disChooseFollowTypeWDialog()
        val tips1 = getString(R.string.h501m_choose_fllow)
        val tips2 = getString(R.string.alretra_image_follow_dialog)
        val onw = OriginalityGuideDialog(context, tips1, tips2, 1)
        onw.show()
        onw.setClicklistener(ImageFollowMeClickListener(onw, this))
    }

    /**
     * 选择跟随类型
     */
    private fun chooseFollowType() {
        chooseFollowTypeWDialog = ChooseFollowTypeDialog(context)
        chooseFollowTypeWDialog!!.show()
        cFTypeWDigShowing = true
        chooseFollowTypeWDialog?.setOnDismissListener { cFTypeWDigShowing = false }
        chooseFollowTypeWDialog?.setClicklistener(object : ChooseFollowTypeDialog.OnCommonClickListenerInterface {
            override fun doConfirm(type: Int) {
                // A confirm that isFastClick flags within 2000 ms is ignored. The key "detect" is
                // separate from "surround", so the two dialogs throttle independently.
                if (Utils.isFastClick(
                        "detect",
                        2000L
                    )
                ) return
                if (type == 1) {
                    setMode(3)
                    chooseFollowTypeWDialog?.dismiss()
                } else {
                    // Timelapse in photo mode blocks detection. The return comes before dismiss,
                    // so the dialog stays open with the notice.
                    if (getDrone().hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                        && getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value
                    ) {
                        val tips1 = getString(R.string.Fuc_Operation_NeedCloseCTtis)
                        noticeTip(tips1, 1, 3000)
                        return
                    }
                    if (checkCanGZ()) {
                        // Panorama snap mode is switched to normal before detection is requested.
                        // Other snap modes are left unchanged.
                        if (getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value
                            &&
                            getDrone().hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value
                        ) {
                            getDrone().sendMsgAPIH517A.sendCameraParameterH717(
                                CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                                CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
                            )

                        }
                        // Value 1 marks the detect request as follow. The surround dialog sets 2
                        // for the same two fields.
                        getDrone().airMode.userOptDetectState = 1
                        getDrone().airMode.selectDetectMode = 1
                        // The mode-switch time is taken before the PREPARE request is sent. The
                        // flight controller system time is sent afterwards.
                        AirConstant.obtModeSwitchRxTime()
                        listener?.detectVSFOption(
                            AirConstant.DetectOption.PREPARE.value,
                            AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(),
                            0.0f, 0.0f, 0
                        )
                        getDrone().sendMsgAPIH517A.sendFKSysTime()
                        chooseFollowTypeWDialog?.dismiss()
                    }
                }
            }

            override fun doCancel() {
                chooseFollowTypeWDialog?.dismiss()
            }
        })
    }

    fun disChooseFollowTypeWDialog() {
        if (cFTypeWDigShowing) chooseFollowTypeWDialog?.dismiss()
    }

    /**
     * 选择环绕类型
     */
    private fun chooseSurroundType() {
        chooseSurroundTypeWDialog = ChooseSurroundTypeDialog(context)
        chooseSurroundTypeWDialog!!.show()
        cSTypeWDigShowing = true
        chooseSurroundTypeWDialog?.setOnDismissListener { cSTypeWDigShowing = false }
        chooseSurroundTypeWDialog?.setClicklistener(object :
            ChooseSurroundTypeDialog.OnCommonClickListenerInterface {
            override fun doConfirm(type: Int) {
                if (Utils.isFastClick(
                        "surround",
                        2000L
                    )
                ) return
                if (type == 1) {
                    //环绕
                    setMode(4)
                    chooseSurroundTypeWDialog?.dismiss()
                } else {
                    if (getDrone().hCamera.snap_mode
                        == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                        && getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value
                    ) {
                        val tips1 = getString(R.string.Fuc_Operation_NeedCloseCTtis)
                        noticeTip(tips1, 1, 3000)
                        return
                    }
                    if (checkCanGZ()) {
                        // Same panorama-to-normal switch as the follow path before surround
                        // detection.
                        if (getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value
                            &&
                            getDrone().hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value
                        ) {
                            getDrone().sendMsgAPIH517A.sendCameraParameterH717(
                                CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                                CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
                            )
                        }
                        // Value 2 marks the detect request as surround. The follow path uses 1.
                        getDrone().airMode.userOptDetectState = 2
                        getDrone().airMode.selectDetectMode = 2
                        AirConstant.obtModeSwitchRxTime()
                        listener?.detectVSFOption(
                            AirConstant.DetectOption.PREPARE.value,
                            AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(),
                            0.0f, 0.0f, 0
                        )
                        getDrone().sendMsgAPIH517A.sendFKSysTime()
                    }
                }
            }

            override fun doCancel() {
                chooseSurroundTypeWDialog?.dismiss()
            }
        })
    }

    /**
     * 打开 GZ 请求
     */
    fun goImageFollow() {
        // Window tag 1 switches playback first, then detection and finger drawing start.
        if (mActivity.windowsTag == 1) {
            listener?.switchPlay()
        }
        startOrStopDetectionMode(true)
        startFingerDraw()
        isPicGZRuning = true
    }

    fun checkCanGZ(): Boolean {
        // When the SHOW_DETECTION_TEST preference is on, every check is skipped; the else branch
        // covers the whole && chain. Otherwise the checks short-circuit left to right, so only the
        // first failing check shows its notice.
        return if (PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)) true else airISConnection()
                && airIsFly() && isCloudGoodState() && !lowBatteryNumber() && isGPSMode() && heightCheck()
    }

    /**
     * 连接是否正常
     */
    private fun airISConnection(): Boolean {
        if (!airIsConnection) {
            val tips1 = getString(R.string.disconnected)
            noticeTip(tips1, 1, 3000)
            showSelectModle(false)
            return false
        }
        return true
    }

    private fun airIsFly(): Boolean {
        if (!getDrone().airHeartBeat.isMotorRunning()) {
            val tips1 = getString(R.string.alretra_501_open_fly)
            noticeTip(tips1, 1, 3000)
            return false
        }
        return true
    }

    /**
     * 云台状态是否正常
     */
    private fun isCloudGoodState(): Boolean {
        if (TextUtils.isEmpty(getDrone().airBaseParameters.cloudVersion)
            || !getDrone().airBaseParameters.isCloudGood
        ) {
            val tips1 = getString(R.string.Fuc_notopen_gimbalerror)
            noticeTip(tips1, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        return true
    }

    /**
     * 电量不高于25时提示
     *
     * @return true 表示任务中断 false 表示任务可以继续
     */
    fun lowBatteryNumber(): Boolean {
        var battSuc = false
        val power: Int = getDrone().battery.batteryValue
        // The limit includes 25. For example, 25 gives the notice with "25" and "%" passed as
        // format arguments. True means the mode must not start.
        if (power <= 25) {
            val tips1 = getString(R.string.alretra_battery_notify)
            val tips4 = String.format(tips1, power, "%")
            noticeTip(tips4, 2, 5000)
            battSuc = true
        }
        return battSuc
    }

    /**
     * 验证有没有信号
     */
    private fun airIsGpsTest(): Boolean {
        // The phone GPS check only shows notices. The return value depends only on the aircraft's
        // isGpsSignalGood.
        if (!getDrone().locationGPS.isTestGPS) {
            checkGPSStatus()
            showSelectModle(false)
        }
        return if (getDrone().airGPS.isGpsSignalGood) {
            true
        } else {
            val tips1 = getString(R.string.alretra_501_GPS_is_too_weak)
            noticeTip(tips1, AnimMessage.SUGGEST_TYPE, 3000)
            false
        }
    }


    fun isGPSMode(): Boolean {
        // Only airCurrentMode 3 passes. Mode 16 gets its own notice and every other mode gets the
        // generic one.
        if (getDrone().airMode.airCurrentMode != 3) {
            val tips1: String
            tips1 = if (getDrone().airMode.airCurrentMode == 16) {
                getString(R.string.no_gps_tip1)
            } else {
                getString(R.string.h501m_start_mode_false)
            }
            noticeTip(tips1, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        return true
    }

    /* 高度是否能启动跟随 */
    private fun heightCheck(): Boolean {
        val higth = getDrone().airBaseParameters.altitude
        // Altitude must be strictly above 4.0, so exactly 4.0 is rejected with a notice.
        if (higth > 4.0f) {
            return true
        }
        val tips1 = getString(R.string.tips49)
        noticeTip(tips1, 1, 3000)
        return false
    }

    private fun checkGPSStatus() {
        val bRet = Utils.hasGPSDevice(context)
        if (bRet) {
            // The location manager is fetched only when the phone reports a GPS device. Otherwise
            // only the no-driver notice is shown.
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gps = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (!gps) {
                val tips1 = getString(R.string.alretra_GPS_dont_opoen)
                noticeTip(tips1, 1, 3000)
            }
        } else {
            val tips1 = getString(R.string.alretra_no_gps_drvier)
            noticeTip(tips1, 1, 3000)
        }
    }

    fun showFollowModeView() {
        showSelectModle(false)
        hintLeftRightView(true)
        mVBind.modeDialogView.visibility = View.VISIBLE
        // The follow dialog is built once and reused, so its listener and dismiss handler are
        // attached only once. Dismissing it shows the side views again.
        if (followModeDialog == null) {
            followModeDialog = FollowModeDialog(context)
            followModeDialog!!.setFollowModeDialogListener(this)
            followModeDialog?.setOnDismissListener { hintLeftRightView(false) }
        }
        followModeDialog?.show()
        // The GPS satellite count is refreshed each time the dialog is shown, not only when it is
        // created.
        followModeDialog?.setFollowGpsSign(getApp().localLatLon.localGPSNumber.toFloat())
    }

    private fun removeFollowModeDialogFragment() {
        if (followModeDialog != null) {
            followModeDialog!!.dismiss()
        }
    }

    override fun setFollowType(type: Int) {
        chooseFollowType = type
    }

    override fun startFollow() {
        listener?.startVSFFollow()
    }

    /**
     * A failed start leaves the dialog at its current step.
     */
    fun startFollowCallBack(status: Boolean) {
        if (status) {
            followModeDialog?.stepTwo()
        }
    }

    override fun cancelFollow() {
        listener?.cancelVSFFollow()
    }

    /**
     * Only a successful cancel resets the dialog and restores the side views.
     */
    fun cancelFollowCallBack(status: Boolean) {
        if (status) {
            followModeDialog?.cancelFollow()
            hintLeftRightView(false)
            backFollow()
        }
    }

    /**
     * type is not used. Every hint closes follow the same way.
     */
    override fun hintFollow(type: Int) {
        hintLeftRightView(false)
        backFollow()
    }


}
