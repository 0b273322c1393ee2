package com.alretra.alretra3.module.control

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import com.briverel.hubsanlib.baseadapter.drag.utils.VibratorUtil
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
import com.alretra.common.AirConstant
import com.alretra.alretra3.databinding.ActivityAirControlBinding
import com.alretra.alretra3.alretraDrone.BaseAirMapFragment
import com.alretra.alretra3.alretraDrone.BaseCamFragment
import com.alretra.alretra3.alretraDrone.BaseHeadFragment
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.BaseRightFragment
import com.alretra.alretra3.alretraDrone.DroneSettingFinishListener
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant
import com.alretra.alretra3.alretraDrone.bean.FuntionModes
import com.alretra.alretra3.alretraDrone.listioner.CloundMoveListener
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.OnMapInteraction
import com.alretra.alretra3.module.communication4G.utils.RTMLoginUtil
import com.alretra.alretra3.module.control.bean.AvoidanceShow
import com.alretra.alretra3.module.control.bean.ExpAirResultBus
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.LineModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.dialog.WaypointModeDialog
import com.alretra.alretra3.module.control.fragment.AirMapBoxFragment
import com.alretra.alretra3.module.control.fragment.AirMapFragment
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.fragment.FlyOptionFragment
import com.alretra.alretra3.module.control.fragment.ModeFragment
import com.alretra.alretra3.module.control.fragment.OptionRightDataFragment
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.alretra3.module.control.vs.AirControlVSFragment
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.module.devMode.dialog.DebugDialog
import com.alretra.alretra3.module.livestream.LiveStreamModel
import com.alretra.alretra3.module.livestream.utils.CreateBroadcast
import com.alretra.alretra3.module.usbmuxd.muxdprotocol.utils.USBConstant
import com.alretra.alretra3.utils.APPSetting
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.NoticeAnimationManager
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.service.VideoLocalSocket
import com.bridalor.service.VideoSocketClient
import com.bridalor.utils.AirType
import java.util.Timer

open class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
    AirControlContract.View,
    RTMLoginUtil.RTMLoginCallback,
    AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener,
    EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction,
    AirMapBoxFragment.OnCameraCoordListener,
    StudyFragment.OnStudyVoerListener,
    BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener,
    FollowModeDialog.FollowModeDialogListener,
    SurroundModeDialog.SurroundModeDialogListener,
    WaypointModeDialog.WaypointModeDialogListener,
    WaypointHisModeDialog.WaypointHisModeDialogListener,
    FingerDrawViewListener,
    VideoFragment.VideoFragmentListener,
    BaseAvoidVideoFragment.VideoFragmentListener,
    LineModeDialog.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack,
    BaseCamFragment.CameraSetListener,
    CreativityDrawViewListener,FollowModeSelectView.OnFollowModeClickListener,
    OptionRightDataFragment.OptionRightDataListener,
    View.OnClickListener,
    DroneSettingFinishListener {

    private lateinit var hpresenter: AirControlPresenter

    private var wifiAndBluetoothTipsDialog: DarkCommonDialog? = null

    var isWakeUpAir = false  /**记录当前飞机是否有预先唤醒功能 */
    private var fpvWakeUpTimer: Timer? = null
    private var showWakeUpTipsTimer: Timer? = null


    private var airControlVSFragment: AirControlVSFragment? = null
    private var payResultLauncher: ActivityResultLauncher<Intent>? = null
    private var registerActivity: ActivityResultLauncher<Intent>? = null

    private var mMyHandler: MyHandler? = null
    private var mMyDetetionHandler = MyHandlerDetectin()
    private var isDetectionMode = false
    private val vbgsDelayedHandler= Handler(Handler.Callback { msg: Message ->
        if (msg.what == vbgs_delayed) {
            vps_blc_mode_default()
        }else if (msg.what == vbgs_cloud_delayed_left) {
            movePosition(1)
        }else if (msg.what == vbgs_cloud_delayed_right) {
            movePosition(2)
        }else if (msg.what == vbgs_cloud_delayed_cancel) {
            // Cancelling also clears the remembered gimbal value and press type, so the next press
            // starts fresh.
            movePosition(0)
            oldCloundValue = 0
            lastPressType = 0
        }else if (msg.what == vbgs_cloud_delayed) {
            // Debounce: the speed is sent only once lastServoRaw has not changed since the
            // previous tick; otherwise the pending delayed send is replaced and the new value is
            // recorded for the next comparison.
            if(speekLastServoRaw == lastServoRaw){
                sendSpeekToCloundKKC()
            }else {

                mMyDetetionHandler.removeMessages(MyHandleDetectin_delay_send_servo)
                speekLastServoRaw = lastServoRaw
                mMyDetetionHandler.sendEmptyMessageDelayed(MyHandleDetectin_delay_send_servo, delay_send_speek_servo)

            }
        }
        // Returning false lets Handler.handleMessage run as well, which does nothing for a plain
        // Handler.
        false
    })


    private var debugDialog: DebugDialog? = null

    private var delayDrawHandler = Handler{
        if(it.what == 1){
            (mVBind as ActivityAirControlBinding).creativityDrawMapView.refreshMapView()
        }
        false
    }

    private var setRockerTimerHander = Handler(Handler.Callback { msg ->
        if(msg.what == 1){
            // A delayed message with what 1 aborts the pending takeoff.
            hpresenter.cancelTakeOff();
        }
        false
    })



    private var avod: AvoidanceShow? = null


    private var delayCamHandler = Handler(Handler.Callback { msg ->
        if(msg.what == CAM_FOCUS_DELAY){
            // msg.obj must be a "x;y" string of two floats; any other format makes toFloat throw
            // NumberFormatException here.
            sendCamFocusPosition(msg.obj.toString().split(";")[0].toFloat(), msg.obj.toString().split(";")[1].toFloat());
        }
        false
    })

    private var photometricLock = false
    private var vibrate = false
    private var focusWidth = 0//画对焦的大小
    private var focusCancelWidth = 0//画取消对焦的大小
    private var focusCenterWidth = 0//画自动测光锁定的大小


    private var orgVideoMemuFragment: OriginalityVideoDialogH717Fragment? = null

    private var speekLastServoRaw: Int = 0
    /**
     * Starts at the max angle. The drag and click paths clamp this value to the servo range, but
     * values reported back through setCloundBall and setNewCloundBall are stored without clamping.
     */
    private var lastServoRaw: Int = Constants.maxCloundAngle


    /**
     * Teardown stops timers, handlers, sockets and the decode thread, and resets shared static
     * flags and stored preferences so the next screen starts clean. All handler queues are cleared
     * before super.onDestroy so no delayed message runs on a destroyed view.
     */
    override fun onDestroy() {
        LogX.e("jane.doe log AirControlActivity onDestroy")
        debugDialog?.onDetached()
        debugDialog?.dismiss()
        mVBind.slideViewController.onDetached()
        logoutRTM(6)
        wifiAndBluetoothTipsDialog?.dismiss()
        if (fpvWakeUpTimer != null) {
            fpvWakeUpTimer!!.cancel()
        }
        fpvWakeUpTimer = null
        if (showWakeUpTipsTimer != null) {
            showWakeUpTipsTimer!!.cancel()
        }
        showWakeUpTipsTimer = null
        AirConstant.isReceiveRefresh = true
        VideoSocketClient.getInstance().stopVideoUdop()
        AirModeConstant.isInControlView = false
        FuntionModes.isSurroundModeMapPoint = false
        VideoLocalSocket.getInstance().stopRunning(3)
        VideoLocalSocket.getInstance().cancelInterval()
        delayCamHandler.removeCallbacksAndMessages(null)
        // These preferences are reset on every exit from this screen.
        PreferencesUtils.getInstance().putBoolean("WIND_OPTION", false).putBoolean(Constants.ALRETRA_IS_PLAY_H517A, true)
            .putBoolean(Constants.ALRETRA_ZION_GRID_LINE, false)
        if (CreateBroadcast.broadcast != null && !TextUtils.isEmpty(LiveStreamModel.rtmpAddress)) {
            CreateBroadcast.broadcast.completeLive(activity)
        }
        USBConstant.openFpvCalculation = false
        getApp().getmUDPthread().stopSendJoystickThread()
        getDrone().lifeHandler.setZinoInControl(false)
        getDrone().airBaseParameters.setRemoteSNError(false)
        NoticeAnimationManager.getInstance(activity).release()
        VideoLocalSocket.getInstance().stopRunning(4)
        VideoLocalSocket.getInstance().cancelInterval()
        getDrone().commonButtonStatus.deletePageValue(2)
        setRockerTimerHander.removeCallbacksAndMessages(null)
        isShowingSurroundDialog(false)
        hpresenter.destroy()
        mMyHandler?.removeCallbacksAndMessages(null)
        registerActivity?.unregister()
        payResultLauncher?.unregister()
        mVBind.setCameraLay.recycleBitmap()
        mVBind.parkingLay.recycleBitmap()
        mVBind.slideViewController.onDetached()
        mMyDetetionHandler.removeCallbacksAndMessages(null)
        isDetectionMode = false
        vbgsDelayedHandler.removeCallbacksAndMessages(null)
        VideoSocketClient.getInstance().stopVideoUdop()
        delayDrawHandler.removeCallbacksAndMessages(null)
        avod?.stop()
        getDrone().gpsManager.closeLocation()
        getDrone().air4GData.resetParameters()
        Utils.fastClickMap.clear()
        RxTimerUtil.cancel("sendNoFlyLocationToAirTimeOut")
        RxTimerUtil.cancel("AirControlActivity_1")
        // Posted sticky, so subscribers that register later still receive it.
        RxBus.getDefault().postSticky(ExpAirResultBus())
        // The decode thread is reset and stopped only if it is still running, and the shared
        // reference is cleared either way when alive, so the next session creates a new one.
        if (getApp().decodeThread != null && getApp().decodeThread!!.isAlive) {
            getApp().decodeThread!!.setResettingFPV()
            getApp().decodeThread!!.setResettingAvoid()
            getApp().decodeThread!!.stopThread()
            getApp().decodeThread!!.cancelInterval()
            getApp().decodeThread = null
        }
        super.onDestroy()
        System.gc()
        // These run after super.onDestroy and only touch app-level state.
        getApp().mTrackUtil.setHWSiliconTestIsOpen(false)
        getApp().mTrackUtil.setHWSiliconTestFileName("")
    }

    private fun initsetCameraFrame(){
        mVBind.setCameraLay.setCloundMoveListener(cloundMoveListener, getDrone())
        mVBind.setCameraLay.setDoubleClickListener {
            // A double tap wakes the FPV only on wake-up aircraft whose powerStrategy is 0.
            if(AirType.isWakeUpAir(getDrone())){
                val powerMode = getDrone().hCamera.powerStrategy
                if(powerMode == 0){
                    getDrone().sendMsgAPIH517A.sendFpvWakeUp(true)
                }
                val cameraMode =  getDrone().hCamera.cameraMode
            }

        }

    }

    /**
     * Records the latest touch time for wake-up aircraft; the event is always passed on unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if(isWakeUpAir){
            APPSetting.fingerActionDownTime = System.currentTimeMillis()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isShowViewDialog():Boolean{
        return if(orgVideoMemuFragment != null && orgVideoMemuFragment!!.isVisible){
            true
        }else{
            false
        }
    }

    private fun showFochView(dx: Float, dy: Float){

        // The previous focus area is cleared first, so an early return leaves no stale marker.
        removeFocusArea()
        // Tap-to-focus only applies in auto exposure mode.
        if(CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value != getDrone().hCamera.aeMode){
            return
        }
        //判段当前是否是单屏幕模式
        if(mVBind.fragmentOptionSet.visibility != View.VISIBLE){
            // Only needed when the option panel is hidden; otherwise the rocker layer would cover
            // the focus markers.
            mVBind.h717HScreen.bringChildToFront(mVBind.focusLay) //设置显示屏幕层级高于当前摇杆所在fragment层级
        }

        mVBind.focusLay.visibility = View.VISIBLE
        // A tap outside the allowed area hides both markers, although focusLay itself stays
        // visible.
        if(!checkFocusIsInArea(dx, dy) ){ //判断是否在设置区域内
            mVBind.touchFocusLay.visibility = View.GONE
            mVBind.centerFocusLay.visibility = View.GONE
            return
        }
        if(photometricLock){
            mVBind.touchFocusLay.visibility = View.GONE
            mVBind.centerFocusLay.visibility = View.VISIBLE

        }else {
            mVBind.touchFocusLay.visibility = View.VISIBLE
            mVBind.centerFocusLay.visibility = View.GONE
        }

        // Worked example with focusWidth 100 and a tap at (500, 300): the square's top-left is
        // (450, 250). The cancel button sits at that square's top-right corner, at left 550 -
        // focusCancelWidth. The lock icon is centred on the tap.
        val layoutParams = RelativeLayout.LayoutParams(focusWidth, focusWidth)
        layoutParams.leftMargin = (dx - focusWidth / 2.0).toInt()
        layoutParams.topMargin = (dy - focusWidth / 2.0).toInt()
        mVBind.focusTouch.layoutParams = layoutParams
        val layoutParams1 = RelativeLayout.LayoutParams(focusCancelWidth, focusCancelWidth)
        layoutParams1.leftMargin = (dx + focusWidth / 2.0 - focusCancelWidth).toInt()
        layoutParams1.topMargin = (dy - focusWidth / 2.0).toInt()
        mVBind.cancelFocus.layoutParams = layoutParams1
        val layoutParams2 = RelativeLayout.LayoutParams(focusCenterWidth, focusCenterWidth)
        layoutParams2.leftMargin = (dx - focusCenterWidth / 2.0).toInt()
        layoutParams2.topMargin = (dy - focusCenterWidth / 2.0).toInt()
        mVBind.lockRes.layoutParams = layoutParams2
        //设置默认测光
        if (photometricLock) {
            vps_blc_mode_default()
        } else {
            //直接对焦
            sendCamFocusPosition(dx, dy)


        }
    }
    private fun vibrate(){

        VibratorUtil.Vibrate(activity, 60)
    }

    /**
     * Outside detection the drag controls gimbal speed; during detection it moves the servo
     * position directly.
     */
    private fun sentClound(moveY: Float){

        if(!getDrone().airBaseParameters.isDetectioning){
            setH117ACloundSpeed(moveY)
        }else {
            setH117AClound(moveY)
        }

    }

    private fun setH117AClound( moveY: Float){

        // Only the upward drag is capped at 400; negative values pass through unclamped and are
        // bounded only by the servo clamp below.
        var moveY1 = if (moveY > 400f) 400f else moveY

        // convert the drag distance into servo raw steps
        var v = Math.round(moveY1/10f)
        v = v * (Constants.maxCloundAngle- Constants.minCloundAngle)/90

        lastServoRaw += v

        // Keeps lastServoRaw within [minCloundAngle, maxCloundAngle] before it is sent.
        if (lastServoRaw > Constants.maxCloundAngle){
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }

        sendCloudData(lastServoRaw)
        setCloundBall(lastServoRaw)

    }

    /**
     * Maps a drag clamped to [-400, 400] onto a speed in 0..9000 with 4500 as the neutral value.
     * For example, 200 gives 6750, -200 gives 2250 and 0 gives 4500.
     */
    private fun setH117ACloundSpeed( moveY: Float){
        var speedValue = 4500.0
        if(moveY !=0f){
            var moveY1 = if (moveY > 400f) 400f else moveY
            moveY1 = if (moveY < -400f) -400f else moveY1
            if(moveY1 > 0){
                var spedd = 4500 + ((moveY1 / 400f) *4500.0)
                speedValue = spedd
            }else {
                var spedd =  (1 + (moveY1 / 400f)) * 4500.0
                speedValue = spedd
            }

        }else {
            // setYtSpeedValue is reset only when the drag is exactly zero; nonzero drags set only
            // ytScreenTouchSpeedValue.
            getDrone().airBaseParameters.setYtSpeedValue(4500)
        }

        getDrone().airBaseParameters.ytScreenTouchSpeedValue = (speedValue.toInt())

        // In speed mode the position is resent unchanged; only the speed value differs.
        sendCloudData(lastServoRaw)

    }

    override fun relaySettingCloud(relaysettingC: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.relaySettingCloud(relaysettingC)

        }
    }

    override fun cloundFineTuning() {
        val cloundFineTuning = getDrone().airBaseParameters.cloundFineTuning

        // Values other than 1 and 2 are ignored.
        when (cloundFineTuning) {
            1 -> {
                setCloundFineTuningUp()
            }

            2 -> {
                setCloundFineTuningDown()
            }

            else -> {
                return
            }
        }
    }

    private fun setCloundFineTuningUp() {

        // During detection, fine tuning does not step the value; it only resends the current
        // position.
        if(!getDrone().airBaseParameters.isDetectioning){
            sentCloundClick(1)
        }else {
            sendCloudData(lastServoRaw)
        }

    }

    private fun setCloundFineTuningDown(){
        if(!getDrone().airBaseParameters.isDetectioning){
            sentCloundClick(2)
        }else {
            sendCloudData(lastServoRaw)
        }
    }
    /**
     * Type 1 steps the servo value down by 100 and any other type steps it up by 100, then the
     * result is clamped to the servo range.
     */
    private fun sentCloundClick(type: Int){
        when (type) {
            1 -> {
                lastServoRaw -= 100
            }
            else -> {
                lastServoRaw += 100
            }
        }
        if (lastServoRaw > Constants.maxCloundAngle){
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }
        hpresenter.sendCloudPlatformClick(lastServoRaw)
    }
    override fun setCloundBall(output_raw: Int){
        lastServoRaw = output_raw
    }

    override fun setNewCloundBall(output_raw: Int) {
        if (is717VsView()) {
            airControlVSFragment?.setNewCloundBall(output_raw)

        } else {
            // Reported values above 9000 are treated as 0. speekLastServoRaw is synced at the same
            // time, so the delayed debounce check does not see a change.
            val v =  if (output_raw > 9000)  0 else output_raw
            speekLastServoRaw = v
            lastServoRaw = v
        }
    }

    private var cloundMoveListener = CloundMoveListener { moveY: Float, lastPressType: Int ->
        if (!getDrone().airBaseParameters.isCloudPlatformTouchLock) {
            sentClound(moveY)
        }
    }
}
