/*
 * Drives the right-hand camera panel of the flight screen. It mirrors the aircraft's camera
 * settings into labels, opens the camera-parameter dialog, and toggles exposure and metering. It
 * also opens the album, either directly or through a mode dialog that can switch the aircraft's
 * wireless mode and join its Wi-Fi. Incoming data arrives through droneEvent, which routes
 * camera-parameter events to setCamParameter; that method compares each reading with a cached
 * current* field and rewrites only the views whose value changed. User actions go out either as
 * commands on drone.sendMsgAPIH517A or as callbacks on OptionRightDataListener, while
 * modeSelectDialog, loadingDialog and isOpenWirelessMode are shared between the album click
 * handler, a repeating poll started in initWidget and the update-dialog event.
 */
package com.alretra.alretra3.module.control.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.DefaultDialog
import com.briverel.hubsanlib.commonwidget.LoadingDialog
import com.briverel.hubsanlib.commonwidget.dialog.ModeSelectDarkDialog
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentOptionRightDataBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventFragment
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.module.control.dialog.CameraParamenterDialog
import com.alretra.alretra3.module.control.utils.OverallUtils
import com.alretra.alretra3.module.picPre.activity.PicPreviewActivity
import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter
import com.alretra.alretra3.utils.APPSetting
import com.alretra.alretra3.utils.ConnectWifiUtils
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CameraParamenterBean
import com.bridalor.drone.bean.Joystick
import com.bridalor.utils.AirType
import com.thanosfisherman.wifiutils.WifiUtils
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener
import java.lang.ref.WeakReference

/**
 * Acts as its own click listener for every button and parameter row registered in onclickOption,
 * so all taps arrive in onClick and are told apart by view id.
 */
class OptionRightDataFragment : BaseParamEventFragment<BasePresenter, FragmentOptionRightDataBinding>(),
    View.OnClickListener {

    /**
     * Receiver for panel actions; every call goes through ?. so when no listener is set the action
     * is silently dropped.
     */
    var listener: OptionRightDataListener? = null

    /**
     * Same effect as assigning listener directly; the last call wins and earlier listeners receive
     * nothing more.
     */
    fun setOptionRightDataListener(listener: OptionRightDataListener) {
        this.listener = listener
    }

    /**
     * Callbacks the host implements for requests this panel does not carry out itself: metering,
     * screen orientation, the temperature view, camera settings and tool changes.
     */
    interface OptionRightDataListener {

        /**
         * Called with the metering switch's new selected state right after a user tap flips it.
         */
        fun photometricFocus(auto: Boolean)

        /**
         * Called when the screen-switching button is tapped; whether that button is visible at all
         * is decided by showScreenSwitchingBtn.
         */
        fun showScreenSwitching()

        /**
         * Called from the temperature layout, which initWidget wires up only for aircraft accepted
         * by is817Dor817DRAirPlanType.
         */
        fun showTemperature()

        /**
         * 设置相机
         */
        fun toSettingCamera()

        /**
         * 切换工具
         */
        fun editorToolChanged(tool: Common.EditorTools)
    }

    /**
     * Forwards the tool to the listener in either branch; cameraPreviewPic uses it to send NONE
     * followed by PreviewPic.
     */
    private fun setTool(tool: Common.EditorTools) {
        if (tool == Common.EditorTools.NONE) {
            listener?.editorToolChanged(tool)
        } else {
            listener?.editorToolChanged(tool)
        }
    }

    /**
     * No presenter is created; all of the panel's logic lives in this fragment.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * Sets up the panel once. It creates the handler, caches joystick and airName, configures the
     * temperature layout per aircraft type and registers click handlers. It then starts with the
     * metering switch shown and selected and the screen-switch button hidden, and finally fills
     * the parameter rows from the current camera state.
     */
    override fun initWidget() {
        mMyHandler = MyHandler(this)
        joystick = drone.joystick
        airName = drone.airBaseParameters.airSelectMode
        // Resets the isCalibration preference to false every time this view is set up.
        PreferencesUtils.getInstance().putBoolean("isCalibration", false)
        if (AirType.is817Dor817DRAirPlanType(drone)) {
            mVBind.temperatureLay.visibility = View.VISIBLE
            mVBind.temperatureLay.setOnClickListener { listener?.showTemperature() }
        } else {
            mVBind.temperatureLay.visibility = View.GONE
        }
        onclickOption()
        mVBind.showPhotometricSwitch.visibility = View.VISIBLE
        mVBind.showPhotometricSwitch.isSelected = true
        showScreenSwitchingBtn(false)
        // Called once here so the rows match the camera before the first camera-parameter event;
        // it also seeds currentCameraMode and currentAeMode, so a later event with the same modes
        // skips the visibility work.
        setShowFunction(drone)

        //H717E一直查询这个状态
        if (AirType.isH717EAir(drone) || AirType.isH717KAir(drone)) {
            // Repeats with a period of 500 under the key isWirelessMode until onDestroy cancels
            // that same key; each tick does work only while the mode dialog exists and is showing.
            RxTimerUtil.interval("isWirelessMode", 500) {
                if (modeSelectDialog != null) {
                    if (modeSelectDialog!!.isShowing) {
                        if (drone.airHeartBeat.isWirelessMode != 0.toLong()) {  //无线状态有返回时，发送相关指令
                            // Because this check runs on every tick, getWifiName is sent again on
                            // each poll until the aircraft's wifiName becomes non-empty.
                            if (drone.airBaseParameters.wifiName.isEmpty()) { //获取设备 wifi name
                                drone.sendMsgAPIH517A.getWifiName()
                            }
                        }
                        if (loadingDialog != null) {
                            // Since && binds tighter than ||, the loading dialog closes only when
                            // it is showing and the reported mode matches the last request:
                            // isOpenWirelessMode true needs mode 1, false needs mode 0. For
                            // example, after asking to open, a report of 0 keeps it showing.
                            if (loadingDialog!!.isShowing && (drone.airHeartBeat.isWirelessMode == 1.toLong() && isOpenWirelessMode || drone.airHeartBeat.isWirelessMode == 0L && !isOpenWirelessMode)) {
                                loadingDialog!!.dismiss() //根据遥控端发送的无线模式指令与 飞机返回的无线模式 对比
                            }
                        }
                        // Pushed on every tick regardless of the loading state, so the open dialog
                        // keeps tracking the aircraft's reported wireless mode.
                        modeSelectDialog!!.updateWireLessStatus(drone.airHeartBeat.isWirelessMode)
                        if (drone.airHeartBeat.isWirelessMode == 0.toLong()) { //无线状态变为关闭无线时，无线标志也变为未连接
                            modeSelectDialog!!.updateWireLessImageStatus(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * 断开连接UI处理
     */
    fun onDisconnection() {
        // Only aircraft accepted by is817Dor817DRAirPlanType show the temperature layout, so only
        // they get the N/A text and gray icon here.
        if (AirType.is817Dor817DRAirPlanType(drone)) {
            mVBind.temperatureText.text = "N/A"
            mVBind.temperatureImg.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.image_home_page_cpu_temperature_gray
                )
            )
        }
        // Hides the screen-switch button unless the developer preference forces it visible.
        showScreenSwitchingBtn(false)
    }

    /**
     * 显示屏幕切换按钮
     */
    private fun showScreenSwitchingBtn(isShow: Boolean) {
        // DEV_SHOW_VERTICALSCREEN overrides everything: when it is true the button is visible even
        // if isShow is false.
        if (PreferencesUtils.getInstance().getBoolean("DEV_SHOW_VERTICALSCREEN", false)) {
            mVBind.imgScreenSwitching.visibility = View.VISIBLE
        } else {
            // Without that preference the button appears only when isShow is true and
            // AirType.isSupportedVerticalScreen accepts the aircraft; every other case hides it.
            if (isShow) {
                if (AirType.isSupportedVerticalScreen(drone)) {
                    mVBind.imgScreenSwitching.visibility = View.VISIBLE
                } else {
                    mVBind.imgScreenSwitching.visibility = View.GONE
                }
            } else {
                mVBind.imgScreenSwitching.visibility = View.GONE
            }
        }
    }

    /**
     * Only the two listed event types do anything; the rest fall into the empty else branch. The
     * drone parameter shadows the fragment's drone property inside this method.
     */
    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.IS_SHOW_UPDATE_DIALOG -> {
                //显示升级对话框时，关闭模式选择对话框
                if (modeSelectDialog != null) {
                    // The loading dialog is closed only when the mode dialog was showing; a
                    // loading dialog that is open while the mode dialog is not is left untouched
                    // here.
                    if (modeSelectDialog!!.isShowing) {
                        modeSelectDialog!!.dismiss()
                        if (loadingDialog != null) {
                            if (loadingDialog!!.isShowing) {
                                loadingDialog!!.dismiss()
                            }
                        }
                    }
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // Refreshes row visibility, labels and, for 817D types, the temperature from the
                // drone passed with the event.
                setCamParameter(drone)
            }
            else -> {}
        }
    }

    /**
     * 设置曝光开关
     */
    private fun setSwitchImg(auto: Boolean) {
        // Selected means auto exposure; setShowFunction sets it from aeMode, and onClick reads it
        // to decide which mode to request next.
        mVBind.imgExposureSwitch.isSelected = auto
    }

    /**
     * Decides screen-switch visibility from a camera type code. Codes 1, 4 and 5 always hide the
     * button, while 2 and 3 show it only when isVerShoot equals VPS_CAM_ON and the portrait_only
     * resource is true. Any other code leaves the button as it is.
     */
    fun setCameraType(type: Int) {
        when (type) {
            1 -> {
                showScreenSwitchingBtn(false)
            }
            4 -> {
                showScreenSwitchingBtn(false)
            }
            5 -> {
                showScreenSwitchingBtn(false)
            }
            2 -> {
                if (drone.hCamera.isVerShoot == CameraParamenter.CamOnOff.VPS_CAM_ON.value
                    && resources.getBoolean(R.bool.portrait_only)
                ) {
                    showScreenSwitchingBtn(true)
                } else {
                    showScreenSwitchingBtn(false)
                }
            }
            3 -> {
                if (drone.hCamera.isVerShoot == CameraParamenter.CamOnOff.VPS_CAM_ON.value
                    && resources.getBoolean(R.bool.portrait_only)
                ) {
                    showScreenSwitchingBtn(true)
                } else {
                    showScreenSwitchingBtn(false)
                }
            }
        }
    }

    /**
     * CPU温度
     */
    var cpuTemperature = 0

    /**
     * 电池温度
     */
    var batteryTemperature = 0

    /**
     * Scales the camera temperature by 0.9, truncates toward zero and shows it with a degree sign.
     * The icon colour follows the band: up to 40 green, 41 to 60 yellow, 61 to 86 orange, 87 and
     * above red. For example, camTemperature 50 gives 45 (yellow), and 97 gives 87.3 then 87
     * (red). batteryTemperature is computed the same way but only stored.
     */
    private fun update817DTemperature() {
        cpuTemperature = (drone.hCamera.camTemperature * (0.9)).toInt()
        batteryTemperature = (drone.battery.temperature * (0.9)).toInt()
        mVBind.temperatureText.text = "${cpuTemperature}°"
        // The four ranges together cover every Int, so exactly one icon is always set.
        when (cpuTemperature) {
            in Int.MIN_VALUE..40 -> {
                mVBind.temperatureImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.image_home_page_cpu_temperature_green
                    )
                )
            }
            in 41..60 -> {
                mVBind.temperatureImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.image_home_page_cpu_temperature_yellow
                    )
                )
            }
            in 61..86 -> {
                mVBind.temperatureImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.image_home_page_cpu_temperature_orange
                    )
                )
            }
            in 87..Int.MAX_VALUE -> {
                mVBind.temperatureImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.image_home_page_cpu_temperature_red
                    )
                )
            }
        }
    }

    //相册按钮是否可用
    var canInAlbum = false

    /**
     * Enables or dims the album button only when the requested state changes, tracked in
     * canInAlbum; aircraft accepted by isDetect817DorC9or717D return early without touching the
     * button or canInAlbum. Since canInAlbum starts false, a first call with false changes
     * nothing, while true then false enables the button at full alpha and then disables it at 0.5.
     */
    fun albumBtEnable(enable: Boolean) {
        if (AirType.isDetect817DorC9or717D(drone)) {
            return
        }
        // The inner isEnabled checks skip the write when the view already has the wanted state.
        if (enable && !canInAlbum) {
            if (!mVBind.cameraPreviewPic.isEnabled) {
                mVBind.cameraPreviewPic.isEnabled = true
                mVBind.cameraPreviewPic.alpha = 1.0f//不透明
            }
        } else if (!enable && canInAlbum) {
            if (mVBind.cameraPreviewPic.isEnabled) {
                mVBind.cameraPreviewPic.isEnabled = false
                mVBind.cameraPreviewPic.alpha = 0.5f//半透明
            }
        }
        // Recorded even when the inner checks wrote nothing, so the next call compares against
        // this request rather than the view.
        canInAlbum = enable
    }

    /**
     * Attitude values stored by setAttitude; pitch stays null until the first call.
     */
    var roll = 0f
    var pitch: Float? = null
    var yaw = 0f

    private var airName: String = ""

    /**
     * Swaps between the function panel (isShow true) and the camera-parameter panel (false) using
     * the same fade-in animation. The outgoing panel goes GONE at once, and the incoming one stays
     * INVISIBLE while animating and becomes VISIBLE at animation end. The button that triggers the
     * reverse swap is disabled for the animation's duration, so it cannot start a second swap
     * mid-fade.
     */
    private fun setShowFunctionLay(isShow: Boolean) {
        if (isShow) {
            val anim = AnimationUtils.loadAnimation(context, R.anim.act_fade_in_center_100)
            mVBind.pllCameraParamRoot.visibility = View.GONE
            mVBind.llFunctionRoot.visibility = View.INVISIBLE
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    mVBind.imgFunctionDeployment.isEnabled = false
                }

                override fun onAnimationEnd(animation: Animation) {
                    mVBind.llFunctionRoot.visibility = View.VISIBLE
                    mVBind.imgFunctionDeployment.isEnabled = true
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            mVBind.llFunctionRoot.startAnimation(anim)
        } else {
            val anim = AnimationUtils.loadAnimation(context, R.anim.act_fade_in_center_100)
            mVBind.llFunctionRoot.visibility = View.GONE
            mVBind.pllCameraParamRoot.visibility = View.INVISIBLE
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    mVBind.imgFunctionCollapse.isEnabled = false
                }

                override fun onAnimationEnd(animation: Animation) {
                    mVBind.pllCameraParamRoot.visibility = View.VISIBLE
                    mVBind.imgFunctionCollapse.isEnabled = true
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            mVBind.pllCameraParamRoot.startAnimation(anim)
        }
    }

    /**
     * Last values written to the views by setShowFunction and setCamParameter. The initial -1
     * makes the first comparison differ unless the drone itself reports -1, so views are filled on
     * the first event; resetting one to -1 later forces that label to redraw.
     */
    private var currentCameraMode = -1
    private var currentAeMode = -1
    private var currentPicFmt = -1
    private var currentResolution = -1
    private var currentCamRes = -1
    private var currentCamFPS = -1
    private var currentIso = -1
    private var currentShutter = -1
    private var currentStorageMode = -1
    private var currentSdStatus = -1
    private var currentSwValue = -1
    private var currentEv = -1

    /**
     * 设置姿态信息
     */
    fun setAttitude(roll: Float, pitch: Float, yaw: Float) {
        // Stores the attitude, then posts message code 2 to mMyHandler on the main looper; nothing
        // is posted while mMyHandler is null, that is before initWidget or after onDestroy.
        this.roll = roll
        this.pitch = pitch
        this.yaw = yaw
        val message = Message()
        message.what = 2
        mMyHandler?.sendMessage(message)
    }

    /**
     * 是否显示测光开关
     */
    fun showPhotometric(show: Boolean) {
        // Changes visibility only; the switch's selected state is left as it is.
        if (show) {
            mVBind.showPhotometricSwitch.visibility = View.VISIBLE
        } else {
            mVBind.showPhotometricSwitch.visibility = View.GONE
        }
    }

    /**
     * 设置测光开关
     */
    fun setPhotometricSwitch(isSelect: Boolean) {
        // Sets the state without notifying the listener, unlike a user tap handled in onClick.
        mVBind.showPhotometricSwitch.isSelected = isSelect
    }


    /**
     * Routes all panel buttons and parameter rows to onClick; the temperature layout uses its own
     * lambda in initWidget instead.
     */
    private fun onclickOption() {
        mVBind.imgExposureSwitch.setOnClickListener(this)
        mVBind.imgFunctionCollapse.setOnClickListener(this)
        mVBind.imgFunctionDeployment.setOnClickListener(this)
        mVBind.imgScreenSwitching.setOnClickListener(this)
        mVBind.cameraPreviewPic.setOnClickListener(this)
        mVBind.showPhotometricSwitch.setOnClickListener(this)
        mVBind.llParamPhotoFormatLay.setOnClickListener(this)
        mVBind.llParamDpiLay.setOnClickListener(this)
        mVBind.llParamIsoLay.setOnClickListener(this)
        mVBind.llParamSLay.setOnClickListener(this)
        mVBind.llParamSdCardLay.setOnClickListener(this)
        mVBind.llParamWbLay.setOnClickListener(this)
        mVBind.llParamEvLay.setOnClickListener(this)
    }

    /**
     * True while the function panel is expanded: the collapse button is GONE only after its own
     * tap, and both hintFunctionDeployment and the deployment tap make it visible again.
     */
    fun isShowFunctionDeployment(): Boolean {
        return mVBind.imgFunctionCollapse.visibility == View.GONE
    }

    /**
     * Forces the panel back to the camera-parameter view, with the same two steps as tapping
     * imgFunctionDeployment.
     */
    fun hintFunctionDeployment() {
        mVBind.imgFunctionCollapse.visibility = View.VISIBLE
        setShowFunctionLay(false)
    }

    /**
     * 打开相册
     */
    fun cameraPreviewPic() {
        // Skipped entirely while the H501M_ROCKER_DOING preference is true; otherwise the listener
        // receives NONE and then PreviewPic, in that order.
        if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
            setTool(Common.EditorTools.NONE)
            setTool(Common.EditorTools.PreviewPic)
        }
    }

    /**
     * 无线模式下打开相册
     */
    private fun cameraPreviewPicWirelessMode() {
        // Clears both path prefixes, asks the aircraft to stop the picture stream with STREAM_OFF,
        // then opens PicPreviewActivity; the mode dialog's index 5 takes this path when the phone
        // is on the aircraft's Wi-Fi.
        APPSetting.picPathPrefix = ""
        APPSetting.videoPathPrefix = ""
        drone.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        requireActivity().startActivity(Intent(activity, PicPreviewActivity::class.java))
    }

    /**
     * 是否请求开启无线模式
     */
    private var isOpenWirelessMode = false
    /**
     * Created in initWidget and set to null in onDestroy, so setAttitude posts nothing outside
     * that span.
     */
    internal var mMyHandler: MyHandler? = null
    /**
     * The open parameter dialog, or null; its dismiss listener clears it so
     * showParamenterSetDialog can create a fresh one.
     */
    private var paramenterSetDialog: CameraParamenterDialog? = null

    /**
     * Dispatches taps by view id; the parameter rows map to the dialog type codes 1 to 7 that
     * showParamenterSetDialog checks.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgExposureSwitch -> {
                // Exposure is toggled only while connected. The switch image is not flipped here;
                // it changes when the camera reports the new aeMode and setShowFunction calls
                // setSwitchImg.
                if (airIsConnection()) {
                    if (mVBind.imgExposureSwitch.isSelected) { // 自动模式
                        // Leaving auto is refused when isNeedCloseStarphoto holds and the camera
                        // is in photo mode with long-exposure snap; a notice shows for 3000 and
                        // nothing is sent.
                        if (AirType.isNeedCloseStarphoto(drone) && drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value && drone.hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value) {
                            val msg: String = getString(R.string.cam_need_close_starphoto)
                            commNotify(msg, 3000)
                            return
                        }
                        // Selected means auto, so this branch requests CAM_ISO_MODE_MANUAL under
                        // the AE mode component, and the other branch requests auto; the last two
                        // arguments are zero for this command.
                        sendCameraParameter(
                            CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_AE_MODE.value,
                            CameraParamenter.ISOMode.CAM_ISO_MODE_MANUAL.value,
                            0, 0
                        )
                    } else { // 手动模式
                        sendCameraParameter(
                            CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_AE_MODE.value,
                            CameraParamenter.ISOMode.CAM_ISO_MODE_AUTO.value,
                            0, 0
                        )
                    }
                }
            }

            R.id.imgScreenSwitching -> listener?.showScreenSwitching()

            R.id.showPhotometricSwitch -> {
                // Metering toggles only while connected; the view state flips first, then the
                // listener receives the new state.
                if (airIsConnection()) {
                    if (mVBind.showPhotometricSwitch.isSelected) { //关闭测光开关
                        mVBind.showPhotometricSwitch.isSelected = false
                        listener?.photometricFocus(false)
                    } else { // 开启测光开关
                        mVBind.showPhotometricSwitch.isSelected = true
                        listener?.photometricFocus(true)
                    }
                }
            }

            // Expands the function panel; hiding the collapse button is exactly what
            // isShowFunctionDeployment reads.
            R.id.imgFunctionCollapse -> {
                mVBind.imgFunctionCollapse.visibility = View.GONE
                setShowFunctionLay(true)
            }

            R.id.imgFunctionDeployment -> {
                mVBind.imgFunctionCollapse.visibility = View.VISIBLE
                setShowFunctionLay(false)
            }

            R.id.cameraPreviewPic -> {//相册
                // Taps that Utils.isCameraChangeFastClick2 judges too close to the previous one,
                // with 2000 as its argument, are dropped.
                if (Utils.isCameraChangeFastClick2(2000)) {
                    return
                }
                // Album access is refused only while connected with motors rotating; being
                // disconnected or having idle motors both fall through to opening it.
                if (airIsConnection() && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                    val string: String = getString(R.string.direct_line_tip3)
                    commNotify(string, AnimMessage.SUGGEST_TYPE, 3000)
                } else {
                    var deviceMode = ""
                    // Only aircraft accepted by isH717EIAndH717EJAir or isH717KAAndH717KBAir go
                    // through the mode dialog; all others open the album directly via
                    // cameraPreviewPic.
                    if (AirType.isH717EIAndH717EJAir(drone) || AirType.isH717KAAndH717KBAir(drone)) {
                        deviceMode = "采用USB线连接方式，开启前请关闭无线模式开关"

                        // Builds the mode dialog with a fixed tip text; its right-hand listener
                        // receives an index, indices 1 to 5 are handled below and any other does
                        // nothing. The dialog is kept in modeSelectDialog so the poll in
                        // initWidget and droneEvent can update or close it.
                        modeSelectDialog = ModeSelectDarkDialog.BuilderType(activity)
                            .setNormalModeContent(deviceMode)
                            .setDialogType(ModeSelectDarkDialog.TITLE_TIPS)
                            .setRightListener { index ->
                                if (loadingDialog != null && loadingDialog!!.isShowing) {
                                    return@setRightListener
                                } //如果正在设置无线，就不再点击某项中的任何按钮
                                when (index) {
                                    1 -> { //点击无线关闭
                                        // Requests wireless off and shows a loading dialog with
                                        // 10000 as its second argument, without changing
                                        // isOpenWirelessMode.
                                        loadingDialog =
                                            LoadingDialog.showDialogForLoading(activity, 10000)
                                        drone.sendMsgAPIH517A.sendOpenWirelessMode(false)
                                    }
                                    2 -> { //点击已连接
                                        // Connecting needs the phone's Wi-Fi on. If the phone is
                                        // already on the network named by
                                        // drone.airBaseParameters.wifiName, the dialog just shows
                                        // connected. Otherwise the relay SSID and key are set and,
                                        // when the name is non-empty, a connection is attempted
                                        // with a 40000 timeout behind a matching loading dialog.
                                        if (Utils.isOpenWifi(context)) {
                                            val wifi = ConnectWifiUtils.getConnectedWifiSSID(context)!!
                                            if (wifi == drone.airBaseParameters.wifiName) {
                                                modeSelectDialog!!.updateWireLessImageStatus(true)
                                            } else {
                                                val name: String =
                                                    drone.airBaseParameters.wifiName
                                                drone.relayList.relayerKey = "12345678"
                                                drone.relayList.relayerSSID = name
                                                val name1: String =
                                                    drone.airBaseParameters.wifiName
                                                if (name1.isNotEmpty()) {
                                                    loadingDialog = LoadingDialog.showDialogForLoading(
                                                        context,
                                                        40000
                                                    )
                                                    // The result listener closes the loading dialog
                                                    // either way. Success marks the dialog connected
                                                    // and, while the dialog is showing and the activity
                                                    // exists, shows a toast; failure marks it
                                                    // disconnected.
                                                    WifiUtils.withContext(requireActivity())
                                                        .connectWith(name, "12345678")
                                                        .setTimeout(40000)
                                                        .onConnectionResult(object :
                                                            ConnectionSuccessListener {
                                                            override fun success() {
                                                                if (loadingDialog != null && loadingDialog!!.isShowing) {
                                                                    loadingDialog!!.dismiss()
                                                                }
                                                                if (modeSelectDialog != null && modeSelectDialog!!.isShowing) {
                                                                    modeSelectDialog!!.updateWireLessImageStatus(
                                                                        true
                                                                    )
                                                                    if (activity != null) {
                                                                        Toast.makeText(
                                                                            activity!!,
                                                                            resources.getString(R.string.alretra_wifi_connection_success),
                                                                            Toast.LENGTH_SHORT
                                                                        ).show()
                                                                    }
                                                                }
                                                            }

                                                            override fun failed(errorCode: ConnectionErrorCode) {
                                                                if (loadingDialog != null && loadingDialog!!.isShowing) {
                                                                    loadingDialog!!.dismiss()
                                                                }
                                                                if (modeSelectDialog != null && modeSelectDialog!!.isShowing) {
                                                                    modeSelectDialog!!.updateWireLessImageStatus(
                                                                        false
                                                                    )
                                                                }
                                                                if (activity != null) {
                                                                    val wifis =
                                                                        ConnectWifiUtils.getConnectedWifiSSID(
                                                                            context
                                                                        )!!
                                                                    // The failure toast is skipped when the phone's SSID
                                                                    // already equals the aircraft's wifiName.
                                                                    if (wifis != drone.airBaseParameters.wifiName) {
                                                                        Toast.makeText(
                                                                            activity!!,
                                                                            resources.getString(
                                                                                R.string.alretra_wifi_connection_failed
                                                                            ),
                                                                            Toast.LENGTH_LONG
                                                                        ).show()
                                                                    }
                                                                }
                                                            }
                                                        })
                                                        .start()
                                                }
                                            }
                                        } else {
                                            showShortToast(resources.getString(R.string.please_open_wifi))
                                        }
                                    }
                                    3 -> {
                                        if (drone.airHeartBeat.isWirelessMode == 1.toLong()) { //飞机是无线模式
                                            // Index 3 acts only when the aircraft reports mode 1;
                                            // storing false here lets the poll close the loading
                                            // dialog once mode 0 is reported.
                                            isOpenWirelessMode = false
                                            loadingDialog =
                                                LoadingDialog.showDialogForLoading(context, 10000)
                                            drone.sendMsgAPIH517A.sendOpenWirelessMode(false)
                                        }
                                    }

                                    4 -> {
                                        // Index 4 opens wireless mode only from mode 0 and only
                                        // when isOnoff4G is false, use4GState is not 2 and isUse4G
                                        // is false. Storing true makes the poll wait for mode 1
                                        // before closing the loading dialog.
                                        if (drone.airHeartBeat.isWirelessMode == 0.toLong()) {
                                            //判断是否正在使用 4g
                                            if (!drone.air4GData.isOnoff4G &&
                                                drone.air4GData.use4GState != 2 && !drone.air4GData.isUse4G
                                            ) {
                                                isOpenWirelessMode = true
                                                loadingDialog =
                                                    LoadingDialog.showDialogForLoading(context, 10000)
                                                drone.sendMsgAPIH517A.sendOpenWirelessMode(true)
                                            } else {
                                                val string1: String =
                                                    getString(R.string.can_not_open_wifi_mode_when_4g_open)
                                                commNotify(string1, 3000)
                                            }
                                        }
                                    }
                                    5 -> { //正常模式
                                        if (drone.airHeartBeat.isWirelessMode != 0.toLong()) { //无线
                                            //判断是否正在使用 4g
                                            if (drone.air4GData.isOnoff4G) {
                                                // With wireless on and 4G switched on, the dialog is
                                                // closed and cleared and the 4G notice is shown
                                                // instead of opening the album.
                                                modeSelectDialog!!.dismiss()
                                                modeSelectDialog = null
                                                val string1: String =
                                                    getString(R.string.can_not_open_wifi_mode_when_4g_open)
                                                commNotify(string1, 3000)
                                            } else {
                                                // Otherwise the wireless album opens only when the
                                                // phone is on the aircraft's Wi-Fi; if Wi-Fi is on
                                                // but the SSID differs, the press does nothing and
                                                // the dialog stays open.
                                                if (Utils.isOpenWifi(context) == true) {
                                                    val wifi =
                                                        ConnectWifiUtils.getConnectedWifiSSID(
                                                            context
                                                        )!!
                                                    if (wifi == drone.airBaseParameters.wifiName) {
                                                        modeSelectDialog!!.dismiss()
                                                        modeSelectDialog = null
                                                        cameraPreviewPicWirelessMode()
                                                    }
                                                } else {
                                                    showShortToast(resources.getString(R.string.please_open_wifi))
                                                }
                                            }
                                        } else { //无线关闭状态，正常模式直接可以使用
                                            // With wireless off, the dialog closes and is cleared,
                                            // then the normal album path runs, which still honours
                                            // the H501M_ROCKER_DOING check.
                                            modeSelectDialog!!.dismiss()
                                            modeSelectDialog = null
                                            cameraPreviewPic()
                                        }
                                    }
                                }
                            }
                            .setDisListener { dialog ->
                                modeSelectDialog = null
                            }
                            .build()
                        // After showing, the cancel control is enabled. When the aircraft reports
                        // a non-zero wireless mode, the current mode is pushed into the dialog,
                        // and so is the connected state if the phone is on the aircraft's Wi-Fi,
                        // so the dialog opens matching the aircraft.
                        modeSelectDialog?.show()
                        modeSelectDialog!!.showCancel(true)
                        if (drone.airHeartBeat.isWirelessMode != 0.toLong()) { //当前无线模式不是关闭状态
                            modeSelectDialog!!.updateWireLessStatus(drone.airHeartBeat.isWirelessMode)
                        }
                        if (drone.airHeartBeat.isWirelessMode != 0.toLong()) {
                            val wifi = ConnectWifiUtils.getConnectedWifiSSID(context)!!
                            if (wifi == drone.airBaseParameters.wifiName) {
                                modeSelectDialog!!.updateWireLessImageStatus(true)
                            } //已经显示已连接 wifi
                        }
                    } else {
                        cameraPreviewPic()
                    }
                }
            }

            R.id.llParamPhotoFormatLay -> { // 图片格式
                // Type 1 is photo format; these codes must match those checked in
                // showParamenterSetDialog and passed to CameraParamenterDialog.setViewShow.
                showParamenterSetDialog(1)
            }

            R.id.llParamSdCardLay -> { // 切换sd卡
                showParamenterSetDialog(2)
            }

            R.id.llParamEvLay -> { //ev
                showParamenterSetDialog(3)
            }

            R.id.llParamDpiLay -> { //dpi
                // Resolution uses code 7; ISO, shutter and white balance use 4, 5 and 6.
                showParamenterSetDialog(7)
            }

            R.id.llParamIsoLay -> { //iso
                showParamenterSetDialog(4)
            }

            R.id.llParamSLay -> { //s快门
                showParamenterSetDialog(5)
            }

            R.id.llParamWbLay -> { //wb
                showParamenterSetDialog(6)
            }
        }
    }


    /**
     * Opens CameraParamenterDialog on the section given by type (1 format, 2 SD card, 3 EV, 4 ISO,
     * 5 shutter, 6 white balance, 7 resolution, as wired in onClick) after a chain of guards; any
     * failing guard returns without opening. OverallUtils.isShowDialog acts as a global lock: it
     * is set after show and cleared by the dismiss listener.
     */
    private fun showParamenterSetDialog(type: Int) {
        if (OverallUtils.isShowDialog) {
            return
        }
        // For is817ENotTakeOff aircraft the dialog also needs a connection and running motors;
        // each failure shows a notice for 3000.
        if (AirType.is817ENotTakeOff(drone)) {
            if (!drone.airConnectionStatus.isAirConnection) { //未连接
                val msg: String = getString(R.string.h_air_disconnected)
                commNotify(msg, 3000)
                return
            }
            if (!drone.airHeartBeat.isMotorRunning) { //电机未启动
                val msg: String = getString(R.string.alretra_501_open_fly)
                commNotify(msg, 3000)
                return
            }
        }
        // Format and SD card sections need an aircraft accepted by
        // isSDAndInternalStoragePlaneType; other types return silently.
        if (!AirType.isSDAndInternalStoragePlaneType(drone) && (type == 1 || type == 2)) {
            return
        }
        //USB接入时，不可以调节ev、iso、快门、白平衡
        if (drone.airHeartBeat.usAirUSB == 1) {
            if (type == 3 || type == 6 || type == 4 || type == 5) {
                return
            }
        }
        //正在录像时，不可以切换sd卡和调节dpi
        if (drone.airMode.isRecord && (type == 2 || type == 7)) {
            return
        }
        //正在设备监测时，相机设置不可以调节相机
        if (drone.airMode.isDetectRunning) {
            return
        }
        // Air modes 17 and 18 also block the dialog, with no notice.
        if (drone.airMode.getAirCurrentMode() == 17) {
            return
        }
        if (drone.airMode.getAirCurrentMode() == 18) {
            return
        }
        //正在延时拍摄，不可以设置
        if (drone.hCamera.timerCamStatus == CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value
            || drone.hCamera.timerCamStatus == CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_BUTT.value
        ) {
            return
        }
        //显示
        if (paramenterSetDialog != null) {
            if (paramenterSetDialog!!.isShowing) {
                return
            }
        }
        // Dismiss clears both the reference and the global flag, so the next tap can open a fresh
        // dialog.
        paramenterSetDialog = CameraParamenterDialog(context)
        paramenterSetDialog?.setOnDismissListener {
            paramenterSetDialog = null
            OverallUtils.isShowDialog = false
        }
        paramenterSetDialog?.show()
        // setViewShow runs after show and selects which section the open dialog presents.
        paramenterSetDialog?.setViewShow(type)
        OverallUtils.isShowDialog = true
    }


    /**
     * Chooses which parameter rows are visible from the camera mode and AE mode, and sets the
     * exposure switch image, only when either value differs from the cached pair. Photo auto shows
     * format, SD and EV, while photo manual shows format, SD, ISO, shutter and WB. Video auto
     * shows SD, EV and resolution, while video manual shows SD, resolution, ISO, shutter and WB.
     * In each case every other row is GONE.
     */
    private fun setShowFunction(drone: AlretraDrone) {
        if (currentCameraMode != drone.hCamera.cameraMode || currentAeMode != drone.hCamera.aeMode) {
            when (drone.hCamera.cameraMode) {
                CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value -> {//拍照模式
                    if (CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value == drone.hCamera.aeMode) {
                        setSwitchImg(true)
                        // Each row is written only when its visibility differs from the target,
                        // avoiding redundant view writes.
                        if (mVBind.llParamPhotoFormatLay.visibility != View.VISIBLE) {
                            mVBind.llParamPhotoFormatLay.visibility = View.VISIBLE
                        }
                        if (mVBind.llParamSdCardLay.visibility != View.VISIBLE) {
                            mVBind.llParamSdCardLay.visibility = View.VISIBLE
                        }
                        if (mVBind.llParamEvLay.visibility != View.VISIBLE) {
                            mVBind.llParamEvLay.visibility = View.VISIBLE
                        }
                        if (mVBind.llParamDpiLay.visibility != View.GONE) {
                            mVBind.llParamDpiLay.visibility = View.GONE
                        }
                        if (mVBind.llParamIsoLay.visibility != View.GONE) {
                            mVBind.llParamIsoLay.visibility = View.GONE
                        }
                        if (mVBind.llParamSLay.visibility != View.GONE) {
                            mVBind.llParamSLay.visibility = View.GONE
                        }
                        if (mVBind.llParamWbLay.visibility != View.GONE) {
                            mVBind.llParamWbLay.visibility = View.GONE
                        }
                    } else if (CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_MANUAL.value == drone.hCamera.aeMode) { //手动
                        setSwitchImg(false)
                        if (mVBind.llParamPhotoFormatLay.visibility != View.VISIBLE) {
                            mVBind.llParamPhotoFormatLay.visibility = View.VISIBLE
                        }
                        if (mVBind.llParamSdCardLay.visibility != View.VISIBLE) {
                            mVBind.llParamSdCardLay.visibility = View.VISIBLE
                        }
                        if (mVBind.llParamEvLay.visibility != View.GONE) {
                            mVBind.llParamEvLay.visibility = View.GONE
                        }
                        if (mVBind.llParamDpiLay.visibility != View.GONE) {
                            mVBind.llParamDpiLay.visibility = View.GONE
                        }
                        if (mVBind.llParamIsoLay.visibility != View.VISIBLE) {
                            mVBind.llParamIsoLay.visibility = View.VISIBLE
                        }
                        if (mVBind.llParamSLay.visibility != View.VISIBLE) {
                            mVBind.llParamSLay.visibility = View.VISIBLE
                        }
                        if (mVBind.llParamWbLay.visibility != View.VISIBLE) {
                            mVBind.llParamWbLay.visibility = View.VISIBLE
                        }
                    }
                }

                CameraParamenter.CamMode.VPS_CAM_MODE_VIDEO.value -> { //录像模式
                    if (CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value == drone.hCamera.aeMode) { //自动ae
                        setSwitchImg(true)
                        if (mVBind.llParamPhotoFormatLay.visibility != View.GONE) {
                            mVBind.llParamPhotoFormatLay.visibility = View.GONE
                        }
                        if (mVBind.llParamSdCardLay.visibility != View.VISIBLE) {
                            mVBind.llParamSdCardLay.visibility = View.VISIBLE
                        }
                        if (mVBind.llParamEvLay.visibility != View.VISIBLE) {
                            mVBind.llParamEvLay.visibility = View.VISIBLE
                        }
                        if (mVBind.llParamDpiLay.visibility != View.VISIBLE) {
                            mVBind.llParamDpiLay.visibility = View.VISIBLE
                        }
                        if (mVBind.llParamIsoLay.visibility != View.GONE) {
                            mVBind.llParamIsoLay.visibility = View.GONE
                        }
                        if (mVBind.llParamSLay.visibility != View.GONE) {
                            mVBind.llParamSLay.visibility = View.GONE
                        }
                        if (mVBind.llParamWbLay.visibility != View.GONE) {
                            mVBind.llParamWbLay.visibility = View.GONE
                        }
                    } else if (CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_MANUAL.value == drone.hCamera.aeMode) {
                        setSwitchImg(false)
                        if (mVBind.llParamPhotoFormatLay.visibility != View.GONE) {
                            mVBind.llParamPhotoFormatLay.visibility = View.GONE
                        }
                        if (mVBind.llParamSdCardLay.visibility != View.VISIBLE) {
                            mVBind.llParamSdCardLay.visibility = View.VISIBLE
                        }
                        if (mVBind.llParamEvLay.visibility != View.GONE) {
                            mVBind.llParamEvLay.visibility = View.GONE
                        }
                        if (mVBind.llParamDpiLay.visibility != View.VISIBLE) {
                            mVBind.llParamDpiLay.visibility = View.VISIBLE
                        }
                        if (mVBind.llParamIsoLay.visibility != View.VISIBLE) {
                            mVBind.llParamIsoLay.visibility = View.VISIBLE
                        }
                        if (mVBind.llParamSLay.visibility != View.VISIBLE) {
                            mVBind.llParamSLay.visibility = View.VISIBLE
                        }
                        if (mVBind.llParamWbLay.visibility != View.VISIBLE) {
                            mVBind.llParamWbLay.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // The cache is updated even when the mode or AE mode matched none of the branches, so
            // an unknown combination leaves the rows as they were until the mode pair changes
            // again.
            currentCameraMode = drone.hCamera.cameraMode
            currentAeMode = drone.hCamera.aeMode
        }
    }

    /**
     * Refreshes the panel from one camera-parameter event: row visibility first, then temperature
     * for 817D types, then each label. Every label except SD capacity is guarded by its current*
     * cache, so unchanged readings cost no view writes.
     */
    private fun setCamParameter(drone: AlretraDrone) {
        setShowFunction(drone)

        if (AirType.is817Dor817DRAirPlanType(drone)) {
            update817DTemperature()
        }
        //相机格式lay
        if (currentPicFmt != drone.hCamera.pic_fmt) {
            // JPG, RAW plus JPG and RAW map to their strings; any other code clears the label.
            when (drone.hCamera.pic_fmt) {
                CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_JPG.value -> {
                    mVBind.tvParamPhotoFormat.text = getString(R.string.zino_pic_jpg)
                }

                CameraParamenter.CAM_PIC_FMT_E.VPS_PIC_FMT_RJPG.value -> {
                    mVBind.tvParamPhotoFormat.text = getString(R.string.zino_pic_raw_jpg)
                }

                CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value -> {
                    mVBind.tvParamPhotoFormat.text = getString(R.string.zino_pic_raw)
                }

                else -> {
                    mVBind.tvParamPhotoFormat.text = ""
                }
            }
            currentPicFmt = drone.hCamera.pic_fmt
        }
        //DPI lay
        if (AirType.isNewRESFPSAgreementAir(drone)) {//新通联
            if (currentCamRes != drone.sdCardStatus.camRes || currentCamFPS != drone.sdCardStatus.camFPS) {
                when (CameraParamenter.getResolutionValue(drone)) {
                    CameraParamenter.Resolution.RES_4K_25FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text38)
                    }

                    CameraParamenter.Resolution.RES_4K_30FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text18)
                    }

                    CameraParamenter.Resolution.RES_4K_60FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text28)
                    }

                    CameraParamenter.Resolution.RES_2K7_25FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text39)
                    }

                    CameraParamenter.Resolution.RES_2K7_30FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text29)
                    }

                    CameraParamenter.Resolution.RES_2K7_60FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text30)
                    }

                    CameraParamenter.Resolution.RES_1080P_25FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text40)
                    }

                    CameraParamenter.Resolution.RES_1080P_30FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text32)
                    }

                    CameraParamenter.Resolution.RES_1080P_60FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text31)
                    }

                    CameraParamenter.Resolution.RES_1080P_90FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text41)
                    }

                    CameraParamenter.Resolution.RES_1080P_120FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text33)
                    }

                    CameraParamenter.Resolution.RES_720P_25FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text42)
                    }

                    CameraParamenter.Resolution.RES_720P_30FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text34)
                    }

                    CameraParamenter.Resolution.RES_720P_60FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text35)
                    }

                    CameraParamenter.Resolution.RES_720P_120FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text36)
                    }

                    CameraParamenter.Resolution.RES_720P_90FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text43)
                    }

                    else -> {
                        mVBind.tvParamDpi.text = ""
                    }
                }
                currentCamRes = drone.sdCardStatus.camRes
                currentCamFPS = drone.sdCardStatus.camFPS
                // Resetting the other source's cache to -1 means that if the aircraft check flips,
                // the other branch redraws on its first pass.
                currentResolution = -1
            }
        } else { //旧通联
            if (currentResolution != drone.hCamera.resolution) {
                when (drone.hCamera.resolution) {
                    CameraParamenter.Resolution.RES_4K_25FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text38)
                    }

                    CameraParamenter.Resolution.RES_4K_30FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text18)
                    }

                    CameraParamenter.Resolution.RES_4K_60FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text28)
                    }

                    CameraParamenter.Resolution.RES_2K7_25FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text39)
                    }

                    CameraParamenter.Resolution.RES_2K7_30FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text29)
                    }

                    CameraParamenter.Resolution.RES_2K7_60FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text30)
                    }

                    CameraParamenter.Resolution.RES_1080P_25FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text40)
                    }

                    CameraParamenter.Resolution.RES_1080P_30FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text32)
                    }

                    CameraParamenter.Resolution.RES_1080P_60FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text31)
                    }

                    CameraParamenter.Resolution.RES_1080P_90FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text41)
                    }

                    CameraParamenter.Resolution.RES_1080P_120FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text33)
                    }

                    CameraParamenter.Resolution.RES_720P_25FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text42)
                    }

                    CameraParamenter.Resolution.RES_720P_30FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text34)
                    }

                    CameraParamenter.Resolution.RES_720P_60FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text35)
                    }

                    CameraParamenter.Resolution.RES_720P_120FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text36)
                    }

                    CameraParamenter.Resolution.RES_720P_90FPS.value -> {
                        mVBind.tvParamDpi.text = getString(R.string.cam_set_text43)
                    }

                    else -> {
                        mVBind.tvParamDpi.text = ""
                    }
                }
                currentResolution = drone.hCamera.resolution
                // Same reset in the other direction, so a switch to the camRes and camFPS source
                // always redraws the label.
                currentCamRes = -1
                currentCamFPS = -1
            }
        }
        //iso
        if (currentIso != drone.hCamera.iso) {
            // The label is the value string of the list entry equal to a bean built from the raw
            // ISO; when indexOf finds none, the label is empty.
            val ISOItem = CameraParamenterBean(drone.hCamera.iso)
            val list: List<CameraParamenterBean> = CameraParamenter.getISODatasList(drone, 0)
            var itemValue = ""
            val index = list.indexOf(ISOItem)
            if (index > -1) {
                itemValue = list[index].value
            }
            mVBind.tvParamIso.text = itemValue
            currentIso = drone.hCamera.iso
        }
        //s
        if (currentShutter != drone.hCamera.shutterSpeed) {
            // Same lookup as ISO, against the shutter list; an unmatched speed leaves the label
            // empty.
            val SItem = CameraParamenterBean(drone.hCamera.shutterSpeed)
            val list: List<CameraParamenterBean> = CameraParamenter.getShutterList(drone, 0)
            var itemValue = ""
            val index = list.indexOf(SItem)
            if (index > -1) {
                itemValue = list[index].value
            }
            mVBind.tvParamS.text = itemValue
            currentShutter = drone.hCamera.shutterSpeed
        }
        //外部SD卡状态
        if (drone.sdCardStatus.storageMode == CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_EXTERNAL.value) {
            if (currentSdStatus != drone.sdCardStatus.sdStatus) {
                if (drone.sdCardStatus.sdStatus == 1) { //无SD卡
                    mVBind.imgParamSdCard.setImageResource(R.drawable.icon_no_card_sd)
                    mVBind.tvParamSdCard.text = getString(R.string.status_list_text21)
                    mVBind.tvParamSdCard.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.red
                        )
                    )
                } else { //有SD卡
                    mVBind.imgParamSdCard.setImageResource(R.drawable.icon_main_interface_page_camera_parameter_sd_card)
                    mVBind.tvParamSdCard.text =
                        Utils.MBtoGB(drone.sdCardStatus.sd_surplus)
                    mVBind.tvParamSdCard.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                }
                currentSdStatus = drone.sdCardStatus.sdStatus
            }
        }
        //存储模式
        if (currentStorageMode != drone.sdCardStatus.storageMode) {
            // Unknown modes leave currentStorageMode unchanged, so the comparison stays true and
            // is retried on the next event.
            when (drone.sdCardStatus.storageMode) {
                CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value -> {//内部卡
                    mVBind.imgParamSdCard.setImageResource(R.drawable.icon_card_drone)
                    currentStorageMode = drone.sdCardStatus.storageMode
                }

                CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_EXTERNAL.value -> { //外部卡
                    mVBind.imgParamSdCard.setImageResource(R.drawable.icon_card_sd)
                    currentStorageMode = drone.sdCardStatus.storageMode
                }
            }
        }
        //SD卡容量
        when (drone.sdCardStatus.storageMode) {
            CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value -> {//内部卡
                mVBind.tvParamSdCard.text = Utils.MBtoGB(drone.sdCardStatus.drone_surplus)
            }

            CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_EXTERNAL.value -> { //外部卡
                if (drone.sdCardStatus.sdStatus != 1) {
                    mVBind.tvParamSdCard.text = Utils.MBtoGB(drone.sdCardStatus.sd_surplus)
                }
            }
        }
        //白平衡
        if (currentSwValue != drone.hCamera.swValue) {
            // swValue is scaled by 100 for display; for example 55 gives 5500.0 and the label
            // 5500.
            mVBind.tvParamWb.text = (drone.hCamera.swValue * 100.0f).toInt().toString()
            currentSwValue = drone.hCamera.swValue
        }
        //ev
        if (currentEv != drone.hCamera.ev) {
            // ev is an offset shifted by 9 into evDatas, so ev 0 reads index 9 and ev -9 reads
            // index 0.
            mVBind.tvParamEv.text = CameraParamenter.evDatas[drone.hCamera.ev + 9]
            currentEv = drone.hCamera.ev
        }
    }

    /**
     * Logs the four values and forwards them unchanged to sendMsgAPIH517A.sendCameraParameter;
     * onClick uses it for the AE mode toggle.
     */
    private fun sendCameraParameter(type: Int, value1: Int, value2: Int, value3: Int) {
        LogX.e("jordan.reed log =========相机设置====type:$type value1:$value1 value2:$value2 value3:$value3")
        drone.sendMsgAPIH517A.sendCameraParameter(type, value1, value2, value3)
    }

    /**
     * Drops pending handler messages and the handler itself, then cancels the wireless poll by its
     * key, all before the base class tears down.
     */
    override fun onDestroy() {
        if (mMyHandler != null) {
            mMyHandler?.removeCallbacksAndMessages(null)
        }
        mMyHandler = null
        RxTimerUtil.cancel("isWirelessMode")
        super.onDestroy()
    }

    private var joystick: Joystick? = null
    private var isWirelessMode: Long? = null

    /**
     * Shared by the mode dialog's listener, the poll in initWidget and droneEvent; each new
     * request replaces the reference with a fresh loading dialog.
     */
    var loadingDialog: DefaultDialog? = null
    /**
     * Non-null while the mode dialog is in use; its dismiss listener and the index 5 branches set
     * it back to null, which stops the poll from touching it.
     */
    var modeSelectDialog: ModeSelectDarkDialog? = null

    /**
     * Handler bound to the main looper that holds the fragment only through a WeakReference;
     * handleMessage returns early once that reference has been cleared.
     */
    inner class MyHandler(activity: Fragment) :
        Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Fragment>
        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() == null) {
                return
            }
            when (msg.what) {
                2 -> {} // 姿态信息，暂不处理
            }
        }

        init {
            mActivityReference = WeakReference(activity)
        }
    }
}
