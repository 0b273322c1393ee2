/*
 * Runs a right-side control panel fragment. It turns button clicks into Common.EditorTools values
 * for rightListener, opens the camera dialogs, and redraws the camera, waypoint, airdrop and
 * heading widgets from drone state read through getDrone(). Most map actions are blocked while the
 * preference "H501M_ROCKER_DOING" is true, and they send EditorTools.NONE before the chosen tool.
 * Attitude updates reach the views through MyHandler on the main looper. After a shot, the shutter
 * button is restored by camHandler or camProgressHandler. Button state is cached in cameraType and
 * delayStatus, which are fed by setCameraType, isDelayCamRunning and droneEvent. The shared
 * OverallUtils.isShowDialog flag keeps the two camera dialogs from opening together.
 */
package com.alretra.alretra3.module.control.view

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.MAVLink.enums.MAV_CAMERA_STATUS
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDefaultDialog
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentRightOptionBinding
import com.alretra.alretra3.alretraDrone.BaseRightFragment
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDrop
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropItem
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.bean.FuntionModes
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMission
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMissionItem
import com.alretra.alretra3.module.control.dialog.CameraChangeDialog
import com.alretra.alretra3.module.control.dialog.CameraOtherParamDialog
import com.alretra.alretra3.module.control.utils.OverallUtils
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.CloundControlView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CameraParamenterBean
import com.bridalor.drone.bean.Joystick
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference

/**
 * 右侧参数
 */
class RightOptionFragment : BaseRightFragment<BasePresenter, FragmentRightOptionBinding>(), View.OnClickListener {
    /**
     * Taken from getDrone() in initWidget. MyHandler reads its four raw axes on message 1, so it
     * stays null until initWidget has run.
     */
    private var joystick: Joystick? = null
    private var airName = ""
    /**
     * Last value passed to showhubsanHeadImage. A value of 1 selects the no-head icon and stops
     * MyHandler from rotating the icon with yaw; any other value lets the icon follow yaw. It
     * starts at 2, so rotation is on by default.
     */
    var headType: Int = 2
    private var airDrop: AirDrop? = null
    /**
     * Last text written to alretraCameraRecTime. setAlretraCameraRecTime touches the view only
     * when the incoming string differs from it.
     */
    private var tempStrTime = ""
    /**
     * Created in initWidget and nulled in onDestroy. setAttitude posts through it only while it is
     * non-null.
     */
    internal var mMyHandler: MyHandler? = null
    /**
     * Last type applied by setCameraType (1 to 5). initWidget and onDisconnection set it to 0,
     * which forces the next setCameraType call to redraw whatever type it gets.
     */
    private var cameraType = 0

    /**
     * Latest attitude stored by setAttitude. Only yaw is read in this class, by MyHandler message
     * 2, and it is read when the message is handled, not when it is posted.
     */
    var roll: Float = 0.toFloat()
    var pitch: Float? = null
    var yaw: Float = 0.toFloat()
    private var cameraOtherParamDialog: CameraOtherParamDialog? = null
    private var mission: AirMission? = null
    private var cameraChangeDialog: CameraChangeDialog? = null
    /**
     * Forwards a tool to rightListener; with no listener attached the call does nothing. Callers
     * send NONE first and then the real tool, so the listener always receives a reset just before
     * each new selection.
     */
    private fun setTool(tool: Common.EditorTools) {
        if (tool == Common.EditorTools.NONE) {
            rightListener?.editorToolChanged(tool)
        } else {
            rightListener?.editorToolChanged(tool)
        }
    }

    /**
     * Dispatches by view id for the controls registered in onclickOption. Ids not listed fall into
     * the empty else branch and are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.alretraWayPoint -> alretraWayPointC()
            R.id.alretraWayLine -> alretraWayLineC()
            R.id.alretraDelPoint -> alretraDelPointC()
            R.id.alretraDelLine -> alretraDelLineC()
            R.id.rightDeleteRoute -> rightDeleteRouteC()
            R.id.rightDrawRoute -> rightDrawRouteC()
            R.id.rightGuide -> rightGuideC()
            R.id.rightUpload -> {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.uploadWaypoint)
            }
            R.id.modeImageLay -> {
                modeImageLayC()
            }
            R.id.modeText -> {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.showModeDialog)
            }
            R.id.leftWaypoint -> {
                leftWaypointC()
            }
            R.id.alretraFocus -> {
                alretraFocusC()
            }
            R.id.alretraHeadImage -> {
                alretraHeadImageC()
            }
            R.id.cameraPhotosOrVideo -> {
                //判断是否是快速点击
                if (Utils.isCameraChangeFastClick2(1500)) {
                    return
                }
                if (!getDrone().airConnectionStatus.isAirConnection) {
                    val toast = getString(R.string.disconnected)
                    commNotify(toast, 3000)
                    return
                }

                if (getDrone().airHeartBeat.usAirUSB == 1 || AirType.is817ENotTakeOff(
                        getDrone()
                    )
                ) {
                    val toast = getString(R.string.canmera_tip1)
                    commNotify(toast, 3000)
                    return
                }
                //心跳返回是否已同步时间
                if (!getDrone().airBaseParameters.isSyncTimeSuccess_heart) {
                    val toast = getString(R.string.cam_tip11)
                    commNotify(toast, 3000)
                    return
                }
                //电机停止或怠速时无法拍照
                if (AirType.isH817YAir(getDrone())) {
                    if (getDrone().airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
                        || getDrone().airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value
                    ) {
                        val toast = getString(R.string.canmera_tip1)
                        commNotify(toast, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                }
                // In photo mode the button is disabled and the progress shown before any tool is
                // sent, and the request time is stored in hCamera. If the shoot status is NONE,
                // the button returns after a fixed 1500 ms through camRunnable. Otherwise
                // camProgressRunnable starts polling after 1000 ms and waits for the camera to
                // report the shot OFF.
                if (getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                    mVBind.cameraPhotoProgress.visibility = View.VISIBLE
                    getDrone().hCamera.highQualityPhotographTime = System.currentTimeMillis()
                    if (getDrone().sdCardStatus.hbsShootStatus == MAV_CAMERA_STATUS.HBS_SHOOT_STATUS.HBS_SHOOT_STATUS_NONE.getValue()) {
                        enablecameraPhotosOrVideo(false)
                        camHandler.postDelayed(camRunnable, 1500)
                    } else {
                        enablecameraPhotosOrVideo(false)
                        camProgressHandler.postDelayed(camProgressRunnable, 1000)
                    }
                }
                val delayRuning = CameraParamenter.DelayCamCurrentStatus.CAM_TLAPSE_STATUS_STARTING.value
                val delayPause = CameraParamenter.DelayCamCurrentStatus.CAM_TLAPSE_STATUS_PAUSE.value
                // While a delay capture is running and airCurrentMode is 22, the click stops here.
                // The progress set up above still runs on its own timer.
                if (delayStatus == delayRuning && getDrone().airMode.airCurrentMode == 22) {
                    return
                }
                // The tool depends on delayStatus from isDelayCamRunning: a running delay capture
                // sends delayCamSuspend, a paused one sends restartDelayMode, and anything else
                // sends selectPhotoVideo. For example, a tap while delayStatus equals
                // CAM_TLAPSE_STATUS_PAUSE sends restartDelayMode instead of a capture.
                setTool(Common.EditorTools.NONE)
                if (delayStatus == delayRuning) {
                    setTool(Common.EditorTools.delayCamSuspend)
                } else if (delayStatus == delayPause) {
                    setTool(Common.EditorTools.restartDelayMode)
                }
                else {
                    setTool(Common.EditorTools.selectPhotoVideo)
                    // In photo mode with the time-lapse snap mode selected, it also raises
                    // ALRETRA_EXIT_PICTURE_SETTING with an empty payload through
                    // getDrone().events.
                    if (getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                        if (getDrone().hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {
                            getDrone().events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, "")
                        }
                    }

                }
            }

            R.id.cameraToggleVideoPic -> {
                //电机停止或怠速时无法拍照
                if (AirType.isH817YAir(getDrone())) {
                    if (getDrone().airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
                        || getDrone().airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value
                    ) {
                        val toast = getString(R.string.canmera_tip1)
                        commNotify(toast, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                }
                showParamenterSetDialog()
            }
            R.id.CSImage -> rightListener?.toSettingCamera()
            R.id.globalSet -> {
                rightListener?.globalSet()
            }
            R.id.ivAirdrop -> {
                // Passes the same closure flag that setAirdropData uses to choose the on or off
                // icon, so the listener receives the state the icon shows.
                rightListener?.airdrop(getDrone().airdropData.isAirdropperIsClosure)
            }
            else -> {
            }
        }
    }

    /**
     * Like the other editor helpers below, it does nothing while the preference
     * "H501M_ROCKER_DOING" is true and sends NONE first. While the drone reports waypoint mode, it
     * refuses with a 1000 ms notice. Otherwise the clear goes through doClearMissionConfirmation
     * rather than straight to a tool.
     */
    private fun alretraDelLineC() {
        if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
            setTool(Common.EditorTools.NONE)
            if (getDrone().airMode.isWaypointMode) {
                val toast = getString(R.string.h501m_on_waypoint_forbidden)
                commNotify(toast, 1000)
            } else {
                doClearMissionConfirmation()
            }
        }
    }

    /**
     * Selects TRASH under the same rocker and waypoint-mode guards as alretraDelLineC.
     */
    private fun alretraDelPointC() {
        if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
            setTool(Common.EditorTools.NONE)
            if (getDrone().airMode.isWaypointMode) {
                val toast = getString(R.string.h501m_on_waypoint_forbidden)

                commNotify(toast, 1000)
            } else {
                setTool(Common.EditorTools.TRASH)
            }
        }
    }

    /**
     * Selects DRAW under the same rocker and waypoint-mode guards.
     */
    private fun alretraWayLineC() {
        if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
            setTool(Common.EditorTools.NONE)
            if (getDrone().airMode.isWaypointMode) {
                val toast = getString(R.string.h501m_on_waypoint_forbidden)

                commNotify(toast, 1000)
            } else {
                setTool(Common.EditorTools.DRAW)
            }
        }
    }

    /**
     * Selects MARKER under the same rocker and waypoint-mode guards.
     */
    private fun alretraWayPointC() {
        if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
            setTool(Common.EditorTools.NONE)
            if (getDrone().airMode.isWaypointMode) {
                val toast = getString(R.string.h501m_on_waypoint_forbidden)

                commNotify(toast, 1000)
            } else {
                setTool(Common.EditorTools.MARKER)
            }
        }
    }

    /**
     * Opens the alretraGuidePiont sub-panel. The slide-in animation is attached only when the
     * panel was GONE, so a repeat tap just keeps it visible. dismissAllSecondView closes it again.
     */
    private fun rightGuideC() {
        if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
            setTool(Common.EditorTools.NONE)
            if (mVBind.alretraGuidePiont.visibility == View.GONE) {
                mVBind.alretraGuidePiont.animation = AnimationUtils.makeInAnimation(context, false)
            }
            mVBind.alretraGuidePiont.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the alretraWayDraw sub-panel the same way as rightGuideC.
     */
    private fun rightDrawRouteC() {
        if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
            setTool(Common.EditorTools.NONE)
            if (mVBind.alretraWayDraw.visibility == View.GONE) {
                mVBind.alretraWayDraw.animation = AnimationUtils.makeInAnimation(context, false)
            }
            mVBind.alretraWayDraw.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the alretraDeletPiont sub-panel the same way as rightGuideC.
     */
    private fun rightDeleteRouteC() {
        if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
            setTool(Common.EditorTools.NONE)
            if (mVBind.alretraDeletPiont.visibility == View.GONE) {
                mVBind.alretraDeletPiont.animation = AnimationUtils.makeInAnimation(context, false)
            }
            mVBind.alretraDeletPiont.visibility = View.VISIBLE
        }
    }

    /**
     * Sends StartWaypoint under the rocker guard only. Unlike the editor tools, it is not refused
     * in waypoint mode. Its label comes from setLeftWaypointText.
     */
    private fun leftWaypointC() {
        if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
            setTool(Common.EditorTools.NONE)
            setTool(Common.EditorTools.StartWaypoint)
        }
    }

    /**
     * Selects LIGHTHOUSE under the rocker and waypoint-mode guards.
     */
    private fun alretraFocusC() {
        if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
            setTool(Common.EditorTools.NONE)
            if (getDrone().airMode.isWaypointMode) {
                val toast = getString(R.string.h501m_on_waypoint_forbidden)

                commNotify(toast, 1000)
            } else {
                setTool(Common.EditorTools.LIGHTHOUSE)
            }
        }
    }

    /**
     * Opens the mode dialog under the rocker guard. The modeText branch of onClick sends the same
     * tool without that guard.
     */
    private fun modeImageLayC() {
        if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
            setTool(Common.EditorTools.NONE)
            setTool(Common.EditorTools.showModeDialog)
        }
    }

    private fun alretraHeadImageC() {
        // Returns early when Utils.isFastClick reports true for this key with a 1000 ms window.
        // After alretraHead is sent, the button is dimmed and disabled until showhubsanHeadImage
        // calls headEnable(true), so no second alretraHead can be sent before the new head state
        // arrives.
        if (Utils.isFastClick("alretraHeadImage", 1000)) return
        setTool(Common.EditorTools.NONE)
        setTool(Common.EditorTools.alretraHead)
        headEnable(false)
    }

    /**
     * 时间间隔
     */
    private val camHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * 拍照按钮收拾还原
     */
    private val camRunnable: Runnable = Runnable {
        // Restores the shutter button after the fixed 1500 ms wait started in onClick. Every other
        // post on this handler is cleared first.
        camHandler.removeCallbacksAndMessages(null)
        enablecameraPhotosOrVideo(true)
        mVBind.cameraPhotoProgress.visibility = View.GONE
    }

    /**
     * 显示拍照进度
     */
    private val camProgressHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Polls the shoot status on the main thread. It reposts itself every 100 ms while the status
     * is ON, and restores the button and hides the progress once the status is OFF. Example: an
     * exposure reported ON for 2 s is checked about 20 times after the first 1000 ms delay.
     */
    private val camProgressRunnable = object : Runnable {
        override fun run() {
            //曝光拍照中继续轮询，拍照结束后还原拍照按钮
            if (getDrone().sdCardStatus.hbsShootStatus == MAV_CAMERA_STATUS.HBS_SHOOT_STATUS.HBS_SHOOT_STATUS_ON.getValue()) {
                camProgressHandler.postDelayed(this, 100)
            } else if (getDrone().sdCardStatus.hbsShootStatus == MAV_CAMERA_STATUS.HBS_SHOOT_STATUS.HBS_SHOOT_STATUS_OFF.getValue()) {
                camProgressHandler.removeCallbacksAndMessages(null)
                enablecameraPhotosOrVideo(true)
                mVBind.cameraPhotoProgress.visibility = View.GONE
            }
        }
    }

    /**
     * No presenter is created; the fragment works directly with getDrone() and rightListener.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        // The handler and joystick are set up before anything else, so later joystick or attitude
        // messages have what they read. The "isCalibration" preference is reset to false.
        // cameraType goes to 0 while hCamera.cameraMode is forced to photos, so the photo icon set
        // above matches the mode stored in hCamera.
        mMyHandler = MyHandler(this)
        joystick = getDrone().joystick
        airName = getDrone().airBaseParameters.airSelectMode
        PreferencesUtils.getInstance().putBoolean("isCalibration", false)
        mission = app.airMission
        airDrop = app.airDrop

        mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.icon_camera_pic_mode_btn_bg)
        mVBind.cameraToggleVideoPic.setImageResource(R.drawable.select_interface_page_camera)
        cameraType = 0
        getDrone().hCamera.cameraMode = CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value
        onclickOption()
        //显示当前界面
        currentStatus(PreferencesUtils.getInstance().getInt("SHOW_WINDOW_TAG", 1), 1)
    }

    /**
     * 设置模式到左侧
     *
     * @param status
     */
    override fun setModeImage(status: Int) {
        // Statuses 3, 4 and 5 show an icon (icon_followme_01, icon_surround_01 and
        // icon_waypoint_01) and hide the text. Statuses 14 and 31 hide the icon and show text
        // whose wording depends on lineModeBean.status being 1 or on rangeModeBean reporting a
        // pause. Any other status hides the whole layout. Drawables are looked up only while the
        // fragment has a context; without one the image is set to null.
        when (status) {
            3 -> {
                mVBind.modeImageLay.visibility = View.VISIBLE
                mVBind.modeText.visibility = View.GONE
                mVBind.modeText.visibility = View.GONE
                mVBind.modeImage.visibility = View.VISIBLE
                mVBind.modeImage.setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it, R.drawable.icon_followme_01
                    )
                })
            }
            4 -> {
                mVBind.modeImageLay.visibility = View.VISIBLE
                mVBind.modeText.visibility = View.GONE
                mVBind.modeImage.visibility = View.VISIBLE
                mVBind.modeImage.setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it, R.drawable.icon_surround_01
                    )
                })
            }
            5 -> {
                mVBind.modeImageLay.visibility = View.VISIBLE
                mVBind.modeText.visibility = View.GONE
                mVBind.modeText.visibility = View.GONE
                mVBind.modeImage.visibility = View.VISIBLE
                mVBind.modeImage.setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it, R.drawable.icon_waypoint_01
                    )
                })
            }
            14 -> {
                mVBind.modeImageLay.visibility = View.VISIBLE
                mVBind.modeText.visibility = View.VISIBLE
                mVBind.modeImage.visibility = View.GONE
                if(getDrone().airMode.lineModeBean.status==1){
                    mVBind.modeText.text = getString(R.string.h501m_recovery)
                }else{
                    mVBind.modeText.text = getString(R.string.h501m_suspend)
                }
            }
            31 -> {
                mVBind.modeImageLay.visibility = View.VISIBLE
                mVBind.modeText.visibility = View.VISIBLE
                mVBind.modeImage.visibility = View.GONE
                if(getDrone().airMode.rangeModeBean.isRangeModePause){
                    mVBind.modeText.text = getString(R.string.h501m_recovery)
                }else{
                    mVBind.modeText.text = getString(R.string.h501m_suspend)
                }
            }
            else -> mVBind.modeImageLay.visibility = View.GONE
        }
    }

    fun setRockerData() {
    }

    /**
     * 自定义摇杆数字处理
     *
     * @param throttleRaw
     * @param rudderRaw
     * @param elevatorRaw
     * @param aileronRaw
     */
    private fun handlerSetRockerData(
        throttleRaw: Int,
        rudderRaw: Int,
        elevatorRaw: Int,
        aileronRaw: Int
    ) {
        // Raw values are shown in tenths, truncated toward zero: throttleRaw 523 gives 52.3 and
        // then "52%", and -37 gives -3.7 and then "-3%". While isDetectioning is set, all four
        // labels are overwritten with "0%".
        val s = ((throttleRaw * 0.1).toInt()).toString() + "%"
        mVBind.alretraRockerThrottle.text = s
        mVBind.alretraRockerRudder.text = ((rudderRaw * 0.1).toInt()).toString() + "%"
        mVBind.alretraRockerElevator.text = ((elevatorRaw * 0.1).toInt()).toString() + "%"
        mVBind.alretraRockerAileron.text = ((aileronRaw * 0.1).toInt()).toString() + "%"
        if (getDrone().airBaseParameters.isDetectioning) {
            mVBind.alretraRockerThrottle.text = "0%"
            mVBind.alretraRockerRudder.text = "0%"
            mVBind.alretraRockerElevator.text = "0%"
            mVBind.alretraRockerAileron.text = "0%"
        }
    }

    /**
     * Counter for message 1 in MyHandler, which redraws the joystick labels on every third
     * message.
     */
    var showCount = 0

    /**
     * Stores the angles and posts message 2. If several calls arrive before the handler runs, each
     * posts its own message, but every one of them reads the newest yaw.
     */
    fun setAttitude(roll: Float, pitch: Float, yaw: Float) {
        this.roll = roll
        this.pitch = pitch
        this.yaw = yaw
        val message = Message()
        message.what = 2
        if (mMyHandler != null) {
            mMyHandler?.sendMessage(message)
        }
    }

    override fun showCameraSet() {
        // Skipped while OverallUtils.isShowDialog says a dialog is open, or while this dialog is
        // already showing. A new CameraOtherParamDialog is built on each call. Its dismiss
        // listener drops the reference and clears the shared flag, so a later call can open it
        // again.
        if (OverallUtils.isShowDialog) {
            return
        }
        cameraOtherParamDialog?.let { if (it.isShowing) return }
        cameraOtherParamDialog = CameraOtherParamDialog(context)
        cameraOtherParamDialog?.listener =
            object : CameraOtherParamDialog.CameraOtherParamListener {
                override fun editorToolChanged(tool: Common.EditorTools) {
                    rightListener?.editorToolChanged(tool)
                }
            }
        cameraOtherParamDialog?.setOnDismissListener {
            cameraOtherParamDialog = null
            OverallUtils.isShowDialog = false
        }
        cameraOtherParamDialog?.show()
        OverallUtils.isShowDialog = true
    }

    override fun isShowCameraSet(): Boolean {
        // Returns false when no dialog has been created, and also after a dismiss, because the
        // dismiss listener nulls the field.
        return cameraOtherParamDialog?.isShowing ?: false
    }

    override fun setAirdropData() {
        // The panel is shown only while an airdropper is installed. It uses the on icon when
        // isAirdropperIsClosure is true and the off icon otherwise. Visibility is written only
        // when it actually changes.
        if (getDrone().airdropData.isAirdropperIsInstalled) {
            if (mVBind.prrAirdrop.visibility != View.VISIBLE) {
                mVBind.prrAirdrop.visibility = View.VISIBLE
            }
            if (getDrone().airdropData.isAirdropperIsClosure) {
                mVBind.ivAirdrop.setImageResource(R.drawable.icon_airdrop_on)
            } else {
                mVBind.ivAirdrop.setImageResource(R.drawable.icon_airdrop_off)
            }
        } else if (mVBind.prrAirdrop.visibility != View.GONE) {
            mVBind.prrAirdrop.visibility = View.GONE
        }
    }

    private fun headEnable(status: Boolean) {
        // The disabled state uses an image alpha of 80 out of 255, roughly a third opaque.
        if (!status) {
            mVBind.alretraHeadImage.imageAlpha = 80
            mVBind.alretraHeadImage.isEnabled = false
        } else {
            mVBind.alretraHeadImage.imageAlpha = 255
            mVBind.alretraHeadImage.isEnabled = true
        }
    }

    override fun showhubsanHeadImage(status: Int) {

        // Any status other than 1 uses the head icon. Both branches re-enable the button that
        // alretraHeadImageC disabled.
        headType = status
        if (status == 1) {
            mVBind.alretraHeadImage.setImageResource(R.drawable.alretra_501_no_head_normal)
            headEnable(true)
        } else {
            mVBind.alretraHeadImage.setImageResource(R.drawable.alretra_501_head_normal)
            headEnable(true)
        }
    }

    override fun onDisconnection() {
        // Resets cameraType to 0 so the next setCameraType call redraws even for the type shown
        // before. Also hides the airdrop panel until setAirdropData shows it again.
        mVBind.cameraToggleVideoPic.setImageResource(R.drawable.select_interface_page_camera)
        mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.icon_click)
        cameraType = 0
        if (mVBind.prrAirdrop.visibility != View.GONE) {
            mVBind.prrAirdrop.visibility = View.GONE
        }
    }

    override fun hintRight(show: Boolean) {
        // A true argument hides the panel with an out animation; false shows it with an in
        // animation.
        if (show) {
            mVBind.rightRootView.visibility = View.GONE
            mVBind.rightRootView.animation = AnimationUtils.makeOutAnimation(activity, true)
        } else {
            mVBind.rightRootView.visibility = View.VISIBLE
            mVBind.rightRootView.animation = AnimationUtils.makeInAnimation(activity, false)
        }
    }

    /**
     * 当前界面和模式
     *
     * @param window
     * @param mode
     */
    override fun currentStatus(window: Int, mode: Int) {
        // In window 1 the camera tools are hidden and the mode decides the track panel. Mode 2
        // shows it with the first left-waypoint text. Mode 5 shows it unless AirConstant.wayType
        // is 2, and sets the other text. Modes 1, 3 and 4 hide it, and any other mode leaves it
        // untouched. Any other window shows the camera tools, hides the track panel and shows the
        // record time when isRecord is set; for example, window 2 while recording shows both the
        // tools and the timer.
        if (window == 1) {
            showCameraLeftTools(false)
            when (mode) {
                1 -> {
                    showMapRightLayTwo(false)
                }
                2 -> {
                    showMapRightLayTwo(true)
                    setLeftWaypointText(true)
                }
                3 -> showMapRightLayTwo(false)
                4 -> showMapRightLayTwo(false)
                5 -> {
                    if (AirConstant.wayType == 2) {
                        showMapRightLayTwo(false)
                    } else {
                        showMapRightLayTwo(true)
                    }
                    setLeftWaypointText(false)
                }
            }
        } else {
            showCameraLeftTools(true)
            showMapRightLayTwo(false)
            if (getDrone().airMode.isRecord) {
                showRecTime(true)
            }
        }
    }

    private fun showCameraLeftTools(show: Boolean) {
        // Hiding the camera tools also hides the record time, so the timer goes away with them.
        if (show) {
            if (mVBind.cameraLeftTools.visibility != View.VISIBLE) {
                mVBind.cameraLeftTools.visibility = View.VISIBLE
            }
        } else {
            if (mVBind.cameraLeftTools.visibility != View.GONE) {
                mVBind.cameraLeftTools.visibility = View.GONE
            }
            showRecTime(false)
        }
    }

    /**
     * 显示录制时间
     */
    override fun showRecTime(show: Boolean) {
        // Hides with INVISIBLE rather than GONE, so the layout keeps its space.
        if (show) {
            if (mVBind.alretraRecTimeLay.visibility != View.VISIBLE) {
                mVBind.alretraRecTimeLay.visibility = View.VISIBLE
            }
        } else {
            if (mVBind.alretraRecTimeLay.visibility != View.INVISIBLE) {
                mVBind.alretraRecTimeLay.visibility = View.INVISIBLE
            }
        }
    }

    override fun setAlretraCameraRecTime(time: String) {
        if (tempStrTime != time) {
            mVBind.alretraCameraRecTime.text = time
            tempStrTime = time
        }
    }

    /**
     * 显示航迹面板
     *
     * @param show
     */
    private fun showMapRightLayTwo(show: Boolean) {
        // Hiding the track panel also closes any open sub-panel through dismissAllSecondView.
        if (show) {
            if (mVBind.mapRightLayTwo.visibility != View.VISIBLE) {
                mVBind.mapRightLayTwo.visibility = View.VISIBLE
            }
        } else {
            if (mVBind.mapRightLayTwo.visibility != View.GONE) {
                mVBind.mapRightLayTwo.visibility = View.GONE
            }
            dismissAllSecondView()
        }
    }

    override fun dismissAllSecondView() {
        // Each open sub-panel slides out. Panels already GONE are left alone, so no out animation
        // is restarted on them.
        if (mVBind.alretraWayDraw.visibility != View.GONE) {
            mVBind.alretraWayDraw.animation = AnimationUtils.makeOutAnimation(context, true)
            mVBind.alretraWayDraw.visibility = View.GONE
        }
        if (mVBind.alretraDeletPiont.visibility != View.GONE) {
            mVBind.alretraDeletPiont.animation = AnimationUtils.makeOutAnimation(context, true)
            mVBind.alretraDeletPiont.visibility = View.GONE
        }
        if (mVBind.alretraGuidePiont.visibility != View.GONE) {
            mVBind.alretraGuidePiont.animation = AnimationUtils.makeOutAnimation(context, true)
            mVBind.alretraGuidePiont.visibility = View.GONE
        }
    }

    /**
     * 设置点击事件
     */
    private fun onclickOption() {
        // Every control handled in onClick is registered here with this fragment as listener. A
        // new branch added to onClick also needs its view registered here.
        mVBind.alretraHeadImage.setOnClickListener(this)
        mVBind.modeImageLay.setOnClickListener(this)
        mVBind.modeText.setOnClickListener(this)
        mVBind.CSImage.setOnClickListener(this)
        mVBind.cameraToggleVideoPic.setOnClickListener(this)
        mVBind.cameraPhotosOrVideo.setOnClickListener(this)
        mVBind.rightDrawRoute.setOnClickListener(this)
        mVBind.rightDeleteRoute.setOnClickListener(this)
        mVBind.rightGuide.setOnClickListener(this)
        mVBind.alretraWayLine.setOnClickListener(this)
        mVBind.alretraWayPoint.setOnClickListener(this)
        mVBind.alretraDelLine.setOnClickListener(this)
        mVBind.alretraDelPoint.setOnClickListener(this)
        mVBind.leftWaypoint.setOnClickListener(this)
        mVBind.alretraFocus.setOnClickListener(this)
        mVBind.rightUpload.setOnClickListener(this)
        mVBind.globalSet.setOnClickListener(this)
        mVBind.ivAirdrop.setOnClickListener(this)
    }

    /**
     * 设置拍照和录像
     */
    private fun showParamenterSetDialog() {
        // The checks run in order and stop at the first one that applies: another dialog already
        // open (silent); for an 817E not taken off, no link or motors not running; airCurrentMode
        // 17; a timer capture ongoing; airCurrentMode 18; recording; detection running; or the USB
        // flag at 1. Each refusal after the first shows a 3000 ms notice.
        if (OverallUtils.isShowDialog) {
            return
        }
        if (AirType.is817ENotTakeOff(getDrone())) {
            //连接状态
            if (!getDrone().airConnectionStatus.isAirConnection) {
                val toast = getString(R.string.h_air_disconnected)
                commNotify(toast, 3000)
                return
            }
            //电机未转动时相机不可设置
            if (!getDrone().airHeartBeat.isMotorRunning) {
                val toast = getString(R.string.alretra_501_open_fly)
                commNotify(toast, 3000)
                return
            }

        }
        if (getDrone().airMode.airCurrentMode == 17) {
            val toast = getString(R.string.zino_album_tip3)
            commNotify(toast, 3000)
            return
        } else if (getDrone().hCamera.timerCamStatus == CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
            val toast = getString(R.string.zino_album_tip3)
            commNotify(toast, AnimMessage.SUGGEST_TYPE, 3000)
            return
        } else if (getDrone().airMode.airCurrentMode == 18) {
            val toast = getString(R.string.zino_album_tip3)
            commNotify(toast, AnimMessage.SUGGEST_TYPE, 3000)
            return
        } else if (getDrone().airMode.isRecord) {
            val toast = getString(R.string.full_scenery_tips4)
            commNotify(toast, AnimMessage.SUGGEST_TYPE, 3000)
            return
        } else if (getDrone().airMode.isDetectRunningTemp) {
            val toast = getString(R.string.zino_album_tip3)
            commNotify(toast, AnimMessage.SUGGEST_TYPE, 3000)
            return
        } else if (getDrone().airHeartBeat.usAirUSB == 1) {
            val toast = getString(R.string.zino_album_tip4)
            commNotify(toast, AnimMessage.SUGGEST_TYPE, 3000)
            return
        }
        // The dialog lifecycle mirrors showCameraSet: the dialog is rebuilt on each call, and the
        // reference and the shared flag are cleared on dismiss.
        cameraChangeDialog?.let { if (it.isShowing) return }
        cameraChangeDialog = CameraChangeDialog(context)
        cameraChangeDialog?.listener =
            object : CameraChangeDialog.CameraChangeListener {
                override fun editorToolChanged(tool: Common.EditorTools) {
                    rightListener?.editorToolChanged(tool)

                }
            }
        cameraChangeDialog?.setOnDismissListener {
            cameraChangeDialog = null
            OverallUtils.isShowDialog = false
        }
        cameraChangeDialog?.show()
        OverallUtils.isShowDialog = true
    }

    /**
     * 航点任务左下角显示Text
     */
    private fun setLeftWaypointText(status: Boolean) {
        // True shows the alretra_501_waypoint_drone text and false the alretra_501_waypoint_stop
        // text. currentStatus picks true for mode 2 and false for mode 5.
        if (status) {
            mVBind.leftWaypoint.text = getString(R.string.alretra_501_waypoint_drone)
        } else {
            mVBind.leftWaypoint.text = getString(R.string.alretra_501_waypoint_stop)
        }
    }

    /**
     * 上传按钮是否可用
     */
    override fun setUplaodStatu(enable: Boolean) {
        // The delete-line button is enabled and disabled together with upload, so an empty mission
        // turns both off.
        uploadButtonEnable(enable)
    }

    /**
     * 上传按钮是否可用
     */
    private fun uploadButtonEnable(enable: Boolean) {
        // The disabled look uses the grey text colour and an image alpha of 80 out of 255; the
        // enabled look uses white and 255.
        if (enable) {
            mVBind.rightUpload.isEnabled = true
            mVBind.alretraUploadText.setTextColor(ContextCompat.getColor(context, R.color.white))
            mVBind.alretraUploadImage.imageAlpha = 255
            mVBind.alretraDelLine.isEnabled = true
            mVBind.alretraDelLine.imageAlpha = 255
        } else {
            mVBind.rightUpload.isEnabled = false
            mVBind.alretraUploadText.setTextColor(ContextCompat.getColor(context, R.color.color_bcbcbc))
            mVBind.alretraUploadImage.imageAlpha = 80
            mVBind.alretraDelLine.isEnabled = false
            mVBind.alretraDelLine.imageAlpha = 80
        }
    }

    private fun doClearMissionConfirmation() {
        // Reads the mission captured in initWidget. An empty mission only shows an 800 ms notice.
        // Otherwise a cancelable dialog asks before sending TRASHAll. After confirmation, the
        // upload state is recomputed from app.airMission, so an emptied mission switches off both
        // upload and delete-line.
        val items: MutableList<AirMissionItem>? = mission?.items
        val integer: Int? = items?.size
        if (integer!! <= 0) {
            val toast = getString(R.string.alretra_501_delete_waypoint_notify)
            commNotify(toast, 800)
        } else {
            DarkCommonDefaultDialog.Builder(context)
                .addTitle(getString(R.string.dlg_clear_mission_title))
                .addContent(getString(R.string.dlg_clear_mission_confirm))
                .addConfirmText(getString(R.string.ok))
                .addCancelText(getString(R.string.cancel))
                .addClickListener(object : DarkCommonDefaultDialog.OnCommonClickListener {
                    override fun doConfirm() {
                        setTool(Common.EditorTools.TRASHAll)
                        //判断航点是否为空
                        if (app.airMission.isEmpty) {
                            setUplaodStatu(false)
                        } else {
                            setUplaodStatu(true)
                        }
                    }

                    override fun doCancel() {
                    }
                }).build().apply {
                    setCancelable(true)
                }.show()
        }
    }

    /**
     * @desc:设置哪种模式拍摄
     * <p>
     * 页面按钮变化
     */
    override fun setCameraType(type: Int) {
        //处于延时摄影中，禁用其他模式选择
        if (delayCamRunning && (type == 1 || type == 2 || type == 3)) return
        // Each type redraws only when it differs from cameraType, so two calls with 2 update the
        // views once. Types 1 and 2 enable the toggle at full alpha, while types 3, 4 and 5
        // disable it at half alpha. While a delay capture runs, the guard above drops 1, 2 and 3,
        // so only 4 and 5 get through.
        when (type) {
            1 -> {
                // Type 1 refreshes the shutter icon on every call, not just on change. The only
                // exception is while a timer capture is ongoing, when the shoot_01 icon set in
                // droneEvent is kept.
                if(getDrone().hCamera.timerCamStatus != CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value){
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.icon_camera_pic_mode_btn_bg)
                }
                if (cameraType != type) {
                    mVBind.camType.visibility = View.VISIBLE
                    mVBind.cameraToggleVideoPic.setImageResource(R.drawable.select_interface_page_camera)
                    mVBind.cameraToggleVideoPic.alpha = 1f
                    mVBind.cameraToggleVideoPic.isEnabled = true
                    cameraType = type
                }
            }
            2 -> {
                if (cameraType != type) {
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.icon_shoot)
                    mVBind.cameraToggleVideoPic.setImageResource(R.drawable.select_interface_page_video)
                    mVBind.camType.visibility = View.GONE
                    // Switching to type 2 also hides the record time.
                    showRecTime(false)
                    mVBind.cameraToggleVideoPic.alpha = 1f
                    mVBind.cameraToggleVideoPic.isEnabled = true
                    cameraType = type
                }
            }
            3 -> {
                if (cameraType != type) {
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.icon_videoing)
                    mVBind.cameraToggleVideoPic.setImageResource(R.drawable.select_interface_page_video)
                    if (mVBind.cameraToggleVideoPic.isEnabled) {
                        mVBind.cameraToggleVideoPic.isEnabled = false
                        mVBind.cameraToggleVideoPic.alpha = 0.5f
                    }
                    cameraType = type
                }
            }
            4 -> {
                if (cameraType != type) {
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.delay_suspend)
                    mVBind.camType.visibility = View.GONE
                    mVBind.cameraToggleVideoPic.setImageResource(R.drawable.select_interface_page_video)
                    if (mVBind.cameraToggleVideoPic.isEnabled) {
                        mVBind.cameraToggleVideoPic.isEnabled = false
                        mVBind.cameraToggleVideoPic.alpha = 0.5f
                    }
                    cameraType = type
                }
            }
            5 -> {
                if (cameraType != type) {
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.shoot_02)
                    mVBind.camType.visibility = View.GONE
                    mVBind.cameraToggleVideoPic.setImageResource(R.drawable.select_interface_page_video)
                    if (mVBind.cameraToggleVideoPic.isEnabled) {
                        mVBind.cameraToggleVideoPic.isEnabled = false
                        mVBind.cameraToggleVideoPic.alpha = 0.5f
                    }
                    cameraType = type
                }
            }
        }
    }

    override fun enablecameraPhotosOrVideo(enable: Boolean) {
        // Writes only when the state changes; the disabled state uses half alpha.
        if (enable) {
            if (!mVBind.cameraPhotosOrVideo.isEnabled) {
                mVBind.cameraPhotosOrVideo.isEnabled = true
                mVBind.cameraPhotosOrVideo.alpha = 1f
            }
        } else {
            if (mVBind.cameraPhotosOrVideo.isEnabled) {
                mVBind.cameraPhotosOrVideo.isEnabled = false
                mVBind.cameraPhotosOrVideo.alpha = 0.5f
            }
        }
    }

    override fun cancelFragment() {
        // Only the other-parameter dialog is handled here. The shared flag is cleared at once
        // instead of waiting for the dismiss listener.
        cameraOtherParamDialog?.let {
            if (it.isShowing()) {
                cameraOtherParamDialog?.dismiss()
                OverallUtils.isShowDialog = false
                cameraOtherParamDialog = null
            }
        }
    }

    /**
     * 显示左侧页面拍摄模式图标
     */
    private fun setCamType() {
        // In photo mode with storage available (an SD card reported, a type with SD and internal
        // storage, or an internal-storage drone), the icon follows snap_mode, and panoramas are
        // further split by enPanoMode. A timer capture in progress clears the icon. Without
        // storage, the no_sd icon shows. The video branch below checks only the first two storage
        // cases.
        if (getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
            if (getDrone().sdCardStatus.isSdcardStatus || AirType.isSDAndInternalStoragePlaneType(
                    getDrone()
                )
                || AirType.isInternalStorageDrone(getDrone())
            ) {
                if (getDrone().hCamera.timerCamStatus == CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    mVBind.camType.setImageDrawable(null)
                } else {

                    //设置延时拍照时间不显示
                    mVBind.timerCamTime.visibility = View.GONE
                    //图标显示拍照样式
                    val snap_mode = getDrone().hCamera.snap_mode
                    when {
                        snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value -> {
                            mVBind.camType.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.camera_single
                                )
                            )
                        }
                        snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.value -> {
                            mVBind.camType.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.camera_hdr
                                )
                            )
                        }
                        snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value -> {
                            mVBind.camType.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.camera_continuous
                                )
                            )
                        }
                        snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.value -> {
                            mVBind.camType.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.camera_aeb
                                )
                            )
                        }
                        snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value -> {
                            mVBind.camType.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.camera_timing
                                )
                            )
                        }
                        snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value -> {
                            // A panorama mode not matched by any branch here leaves the previous
                            // icon in place.
                            val enPanoMode = getDrone().hCamera.enPanoMode
                            if (enPanoMode == CameraParamenter.FullSceneryType.PANORAMA_SPHERE.type) {
                                mVBind.camType.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.camera_spherical
                                    )
                                )
                            } else if (enPanoMode == CameraParamenter.FullSceneryType.PANORAMA_180.type) {
                                mVBind.camType.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.panorama_180_01
                                    )
                                )
                            } else if (enPanoMode == CameraParamenter.FullSceneryType.PANORAMA_VERTICALGRIP.type) {
                                mVBind.camType.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.panorama_vertical_02
                                    )
                                )
                            } else if (enPanoMode == CameraParamenter.FullSceneryType.PANORAMA_ULTRA_WIDE_ANGLE.type) {
                                mVBind.camType.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.panorama_wide_angle_03
                                    )
                                )
                            }
                        }
                        else -> {
                            // Unknown snap modes clear the icon.
                            mVBind.camType.setImageDrawable(null)
                        }
                    }

                }

            } else {
                mVBind.camType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.no_sd
                    )
                )
            }
        } else {
            if (getDrone().sdCardStatus.isSdcardStatus || AirType.isSDAndInternalStoragePlaneType(
                    getDrone()
                )
            ) {
                mVBind.camType.setImageDrawable(null)
            } else {
                mVBind.camType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.no_sd
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        // Resets the static CloundControlView.isScreenToach flag. Pending messages are dropped and
        // the handler nulled before super.onDestroy, so setAttitude stops posting and no queued
        // attitude message reaches the binding afterwards.
        CloundControlView.isScreenToach = false
        mMyHandler?.removeCallbacksAndMessages(null)
        mMyHandler = null
        super.onDestroy()
    }

    override fun showItemDetail(item: AirMissionItem, currentMode: Int) {
        // itemDetailFragment decides between the two paths: a first item adds a detail fragment,
        // and later items replace it.
        if (itemDetailFragment == null) {
            addItemDetail(item, currentMode)
        } else {
            switchItemDetail(item, currentMode)
        }
    }

    override fun addItemDetail(item: AirMissionItem, currentMode: Int) {
        // Skipped while FuntionModes.isSurroundModeMapPoint is set or currentMode is 5, which
        // leaves itemDetailFragment null. commitAllowingStateLoss lets the transaction go through
        // even after the state is saved, at the cost of losing it if the activity is restored.
        if (!FuntionModes.isSurroundModeMapPoint && currentMode != 5) {
            mVBind.missionItemDetail.visibility = View.VISIBLE
            itemDetailFragment = item.detailFragment
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.missionItemDetail, itemDetailFragment!!).commitAllowingStateLoss()
        }
    }

    override fun switchItemDetail(item: AirMissionItem, currentMode: Int) {
        // Only mode 5 blocks a switch; the surround flag is not checked here.
        if (currentMode != 5) {
            mVBind.missionItemDetail.visibility = View.VISIBLE
            itemDetailFragment = item.detailFragment
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.missionItemDetail, itemDetailFragment!!).commitAllowingStateLoss()
        }
    }

    override fun removeItemDetail() {
        // Hides the container and forgets the fragment, so the next showItemDetail adds one again.
        if (itemDetailFragment != null) {
            mVBind.missionItemDetail.visibility = View.GONE
            val transaction = childFragmentManager.beginTransaction()
            transaction.remove(itemDetailFragment!!).commitAllowingStateLoss()
            itemDetailFragment = null
        }
    }

    override fun showAirDropItemDetail(item: AirDropItem, currentMode: Int) {
        // Uses the same add, switch and remove scheme as the mission item detail, with
        // airDropDetailFragment and the airDropItemDetail container.
        if (airDropDetailFragment == null) {
            addAirDropItemDetail(item, currentMode)
        } else {
            switchAirDropItemDetail(item, currentMode)
        }
    }

    override fun addAirDropItemDetail(item: AirDropItem, currentMode: Int) {
        // Blocked by the surround flag or mode 5, like addItemDetail.
        if (!FuntionModes.isSurroundModeMapPoint && currentMode != 5) {
            mVBind.airDropItemDetail.visibility = View.VISIBLE
            airDropDetailFragment = item.detailFragment
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.airDropItemDetail, airDropDetailFragment!!).commitAllowingStateLoss()
        }
    }

    override fun switchAirDropItemDetail(item: AirDropItem, currentMode: Int) {
        // Only mode 5 blocks a switch here.
        if (currentMode != 5) {
            mVBind.airDropItemDetail.visibility = View.VISIBLE
            airDropDetailFragment = item.detailFragment
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.airDropItemDetail, airDropDetailFragment!!).commitAllowingStateLoss()
        }
    }

    override fun removeAirDropItemDetail() {
        // Clearing airDropDetailFragment makes the next showAirDropItemDetail add rather than
        // replace.
        if (airDropDetailFragment != null) {
            mVBind.airDropItemDetail.visibility = View.GONE
            val transaction = childFragmentManager.beginTransaction()
            transaction.remove(airDropDetailFragment!!).commitAllowingStateLoss()
            airDropDetailFragment = null
        }
    }

    /**
     * Bound to the main looper, so its messages may touch the views. A message is ignored once the
     * weak reference no longer holds the fragment.
     */
    internal inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Fragment> = WeakReference(null)

        init {
            mActivityReference = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() == null) return
            when (msg.what) {
                1 -> {
                    val throttleRaw = joystick?.throttleRaw
                    val rudderRaw = joystick?.rudderRaw
                    val elevatorRaw = joystick?.elevatorRaw
                    val aileronRaw = joystick?.aileronRaw
                    // Labels are redrawn when showCount is a multiple of 3 or when all four axes
                    // are 0. The count runs 0 (update, reset, then incremented to 1), 1 and 2
                    // skipped, 3 update, so updates land on every third message. An all-zero
                    // reading updates at once, so centred sticks show 0% without waiting.
                    if (showCount % 3 == 0 || (rudderRaw != null && rudderRaw == 0
                                && throttleRaw != null && throttleRaw == 0
                                && elevatorRaw != null && elevatorRaw == 0
                                && aileronRaw != null && aileronRaw == 0 )) {
                        handlerSetRockerData(
                            throttleRaw!!, rudderRaw!!, elevatorRaw!!, aileronRaw!!
                        )
                        showCount = 0
                    }
                    showCount++
                }
                2 -> {
                    //机头图标跟随偏航角旋转
                    if (headType != 1) {
                        // The rotation is written only when yaw has changed.
                        if (mVBind.alretraHeadImage.rotation != yaw) {
                            mVBind.alretraHeadImage.rotation = yaw
                        }
                    }
                }
            }
        }
    }

    /**
     * 延时摄影进行中或暂停中
     */
    private var delayCamRunning = false
    /**
     * Last raw status from isDelayCamRunning. The shutter click reads it to choose between
     * suspend, restart and a normal capture.
     */
    private var delayStatus = 0
    /**
     * A running status sets type 4 and a paused status sets type 5. delayCamRunning is set first,
     * and the guard in setCameraType only blocks 1 to 3, so these two still apply. Any other
     * status clears the flag without redrawing, so the button keeps its icon until a later
     * setCameraType call.
     */
    override fun isDelayCamRunning(status: Int) {
        delayStatus = status
        val value = CameraParamenter.DelayCamCurrentStatus.CAM_TLAPSE_STATUS_STARTING.value
        val value1 = CameraParamenter.DelayCamCurrentStatus.CAM_TLAPSE_STATUS_PAUSE.value
        if (status == value) {
            delayCamRunning = true
            setCameraType(4)
        } else if (status == value1) {
            delayCamRunning = true
            setCameraType(5)
        } else {
            delayCamRunning = false
        }
    }

    private var currentCameraMode = -1

    private var isoValue = -1//ISO值
    private var shutterSpeedValue = -1//当前快门存点值
    private var isoStr = ""
    private var shutterStr = ""
    /**
     * A camera parameter event with auto exposure shows the ISO and shutter text; with any other
     * exposure mode the text is made INVISIBLE. setCamType runs in both cases.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                //获取ISO 和快门
                if (CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value == drone.hCamera.aeMode) {
                    if (mVBind.cameraISO.visibility != View.VISIBLE) {
                        mVBind.cameraISO.visibility = View.VISIBLE
                    }
                    // Raw values are cached so the list lookup runs only when a value changes. The
                    // raw value is wrapped in a CameraParamenterBean and found with indexOf in
                    // this drone's list. When it is not found (index -1), the previous string is
                    // kept.
                    if (isoValue != drone.hCamera.iso) {
                        isoValue = drone.hCamera.iso
                        val iso = CameraParamenterBean(drone.hCamera.iso)
                        val indexG = CameraParamenter.getISODatasList(drone, 0).indexOf(iso)
                        if (indexG > -1)
                            isoStr =
                                "ISO:" + (CameraParamenter.getISODatasList(
                                    drone,
                                    0
                                )[indexG]).value
                    }
                    if (shutterSpeedValue != drone.hCamera.shutterSpeed) {
                        shutterSpeedValue = drone.hCamera.shutterSpeed
                        val iso = CameraParamenterBean(drone.hCamera.shutterSpeed)
                        val indexG = CameraParamenter.getShutterList(drone, 0).indexOf(iso)
                        if (indexG > -1) shutterStr = "shutter:" + (CameraParamenter.getShutterList(
                                drone,
                                0
                            )[indexG]).value
                    }
                    // The combined text is written only when it differs from what the view already
                    // shows.
                    if (mVBind.cameraISO.text != "$isoStr $shutterStr") {
                        mVBind.cameraISO.text = "$isoStr $shutterStr"
                    }
                } else {
                    if (mVBind.cameraISO.visibility != View.INVISIBLE) {
                        mVBind.cameraISO.visibility = View.INVISIBLE
                    }
                }
                setCamType()
            }
            AlretraDroneInterfaces.DroneEventsType.TIMER_CAM_TIME -> {
                // For H717 types with a timer capture ongoing, the shutter shows shoot_01.
                // setCameraType(1) leaves this icon alone while that status lasts.
                if (AirType.isH717Type(drone)) {
                    if (drone.hCamera.timerCamStatus == CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                        mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.shoot_01)
                    }
                }
            }
            else -> {
            }
        }
    }
}
