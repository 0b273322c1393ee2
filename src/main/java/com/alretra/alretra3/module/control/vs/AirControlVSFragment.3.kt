package com.alretra.alretra3.module.control.vs

import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.HViewUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.immersionbar.NotchUtils
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.alretra.alretra3.widgets.notice.VSNoticeAnimationManager
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.Joystick
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType

class AirControlVSFragment :
    BasePermissionFragment<BasePresenter, FragmentAirControlVsBinding>(),
    EditMapTypeFragment.RockMapTypeListener, FingerDrawViewListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialog.SurroundModeDialogListener,
    FollowModeDialog.FollowModeDialogListener {

    private var listener: VSFOptionListener? = null
    private var joystick: Joystick? = null
    private var vsfScreenWidth = 0
    private var vsfScreenHeight = 0
    private var focusCenterWidth = 0
    private var focusCancelWidth = 0
    private var mVSFHandler: VSFHandler? = null
    private var isClickAVBt_open = false
    private var isClickAVBt_close = false
    private var maxZoom = 0.0

    /**
     * 模式标志位
     */
    private var runningMode = false//是否已经进入模式
    private var isDetectionMode = false//是否进入检测
    private var isBeginnerMode = false//是否进入新手模式
    private var isAirDropMode = false//是否进入空投模式
    private var isOriginalityModeClick = false//是否进入自由模式
    private var isDelayMode = false//是否进入延迟模式
    private var isRangeMode = false//是否进入指点飞行模式
    private var isFullScenery = false//是否进入全景模式
    private var isEllipse = false//是否进入椭圆模式
    private var isSceneryVideo = false//是否进入风景线
    private var isRoket = false//是否进入火箭模式
    private var isGoAway = false//是否进入离巢模式
    private var isMasterLens = false//是否进入大师镜头模式
    private var isDrift = false//是否进入漂移模式

    /**
     * 检测的参数
     */
    private var playWidth = 0//相机预览信息
    private var playHeight = 0//相机预览信息
    private var vsfDetect96Height = 0//预览画面上下黑边的高度
    private var vsfScreenHeight96 = 0
    private var vsfScale = 0f
    private var paintableAreaRealWidth = 0
    private var paintableAreaRealHeight = 0
    /**
     * These sizes are in preview pixels; initWidget scales them by vsfScale into screen pixels.
     */
    private var paintableAreaWidth = 480//检测间距
    private var paintableAreaHeight = 720//检测间距
    private var paintableAreaMinWidth = 0//可绘制区域边界
    private var paintableAreaMinHeight = 0
    private var paintableAreaMaxWidth = 0
    private var paintableAreaMaxHeight = 0
    private var focusWidth = 216

    /**
     * 拍照录像切换后延迟处理
     */
    private lateinit var camHandler: Handler
    private lateinit var camRunnable: Runnable
    private lateinit var onTouchListener: View.OnTouchListener

    private var remoteModeType = 0
    private var parameterUnit = 0//参数的单位
    private var airMode = 0

    /**
     * 检测的handler
     */
    private var mVSFDetectHandler: VSFDetectHandler? = null
    private var mMyDetetionHandler: MyHandlerDetectin? = null

    override fun initWidget() {
        vsfScreenWidth = HViewUtils.getRealWidth(context)
        vsfScreenHeight = HViewUtils.getRealHeight(context)
        // The focus box is 1.2:1 and a third of the screen height tall; for a 1080 px height that
        // is 432x360.
        val params = RelativeLayout.LayoutParams(
            (vsfScreenHeight / 3f * 1.2f).toInt(),
            (vsfScreenHeight / 3f).toInt()
        )
        mVBind.focusCenter.layoutParams = params
        LogX.e("sam.taylor log H717VSFragment 屏幕宽高:vsfScreenWidth:$vsfScreenWidth vsfScreenHeight:$vsfScreenHeight")
        // With focusWidth 216, the center width is 108 and the cancel width is 54.
        focusCenterWidth = focusWidth / 2
        focusCancelWidth = focusWidth / 4
        // Both reads throw if the fragment has no arguments bundle; a bundle without these keys
        // yields 0.
        playWidth = arguments?.getInt("VSF_PIC_WIDTH", 0)!!
        playHeight = arguments?.getInt("VSF_PIC_HEIGHT", 0)!!

        //按屏幕宽度缩放预览画面，计算检测与可绘制区域
        vsfScale = vsfScreenWidth.toFloat() / playWidth//全屏比例计算
        vsfScreenHeight96 = (playHeight * vsfScale).toInt()//缩放后的预览真实高度
        // This is negative when the scaled preview is taller than the screen: a 1280x720 preview
        // on 1920x1080 scales to 1080, but on 2400x1080 it scales to 1350, giving -135.
        vsfDetect96Height = (vsfScreenHeight - vsfScreenHeight96) / 2//预览画面上下黑边的高度
        paintableAreaRealWidth = (paintableAreaWidth * vsfScale).toInt()
        paintableAreaRealHeight = (paintableAreaHeight * vsfScale).toInt()
        paintableAreaMinWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2
        paintableAreaMinHeight =
            (vsfScreenHeight - paintableAreaRealHeight) / 2           //可绘制区域左侧和顶部距离
        paintableAreaMaxWidth =
            (vsfScreenWidth - paintableAreaRealWidth) / 2 + paintableAreaRealWidth
        paintableAreaMaxHeight =
            (vsfScreenHeight - paintableAreaRealHeight) / 2 + paintableAreaRealHeight      //可绘制区域右侧和底部距离
        joystick = drone.joystick
        mVBind.airNameText.alpha = 0.7f
        if (NotchUtils.hasNotchScreen(context)) {
            mVBind.fragmentOptionHeadView.setPadding(
                0,
                NotchUtils.getNotchHeight(activity) / 3 * 2,
                0,
                0
            )
        }
        AirName.optAirNameText(context, drone, mVBind.airNameText)
        initView()
        // onTouchListener is lateinit, so something above must have assigned it, or this read
        // throws.
        mVBind.container.setOnTouchListener(onTouchListener)
        mVSFHandler = VSFHandler(context)
        mMyDetetionHandler = MyHandlerDetectin(context)
        mVSFDetectHandler = VSFDetectHandler(context)
        // The unit defaults to 0 when never saved; updateUnit() runs after it is read.
        parameterUnit = PreferencesUtils
            .getInstance().getInt(Constants.H517A_PARAMETERS_UNIT, 0)

        //参数转换
        updateUnit()
        VSNoticeAnimationManager.getInstance(context)
        VSNoticeAnimationManager.getInstance(context).addGiftContainer(
            mVBind.noitceLayout
        )

        initTest()
        // Both avoidance request flags start false on every init.
        isClickAVBt_open = false
        isClickAVBt_close = false
        mVBind.airBackBtn.setOnClickListener {
            // The confirmation dialog appears only when the motors rotate and the aircraft is
            // connected; otherwise the host activity finishes at once.
            if (drone.airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.getValue() && drone.airConnectionStatus.isAirConnection()) {
                showExitDialog()
            } else {
                context?.finish()
            }
        }

        //解锁按钮
        mVBind.leftIsUnLock.setOnClickListener {
            // Presses are ignored while the direct line flag is 1, and within 1500 ms of the
            // previous one.
            if (drone.airHeartBeat.getIsDirectLine() == 1) {
                return@setOnClickListener
            }
            if (Utils.isCameraChangeFastClick(1500)) {
                return@setOnClickListener
            }
            // Unlock is skipped while H501M_ROCKER_DOING is saved as true; the tool is reset to
            // NONE before the new one is selected.
            val isRocker = PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)
            if (!isRocker) {
                editorToolChanged(Common.EditorTools.NONE)
                editorToolChanged(Common.EditorTools.UnLock)
            }
        }

        //避障开关的按键
        mVBind.bzFasterOp.setOnClickListener {
            mVBind.bzFasterOp.alpha = 0.3f
            mVBind.bzFasterOp.isEnabled = false
            mVBind.bzFasterProgress.visibility = View.VISIBLE
            // The button is locked for 3000 ms before any check runs, so it stays disabled even
            // when a check below rejects the press.
            RxTimerUtil.timer("bzFasterProgress", 3000) {
                mVBind.bzFasterProgress.visibility = View.GONE
                mVBind.bzFasterOp.alpha = 1f
                mVBind.bzFasterOp.isEnabled = true
            }
            if (!drone.airConnectionStatus.isAirConnection()) {
                val string = getString(R.string.h_air_disconnected)
                noticeTip(string, AnimMessage.SUGGEST_TYPE, 3000)
                return@setOnClickListener
            }
            // In HBS_STOP_STATUS a press sends 0 and records a close request; every other status
            // goes down the open path. After any send, exactly one of isClickAVBt_open and
            // isClickAVBt_close is true.
            if (drone.airMode.getAvoidanceStatus() == AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_STOP_STATUS.getValue()) {
                isClickAVBt_close = true
                isClickAVBt_open = false
                drone.sendMsgAPIH517A.setAvoidance(
                        0, PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
                )
            } else {
                //电机转起来才能打开 避障开关
                if (!drone.airHeartBeat.isMotorRunning()) {
                    val tips30: String = getString(R.string.alretra_501_open_fly)
                    noticeTip(tips30, AnimMessage.SUGGEST_TYPE, 3000)
                    return@setOnClickListener
                }
                val windStatus = PreferencesUtils.getInstance().getBoolean("WIND_OPTION", false)
                //开启侧风选项时，这些模式下不能打开避障
                if ((drone.airMode.getAirCurrentMode() == 3 || drone.airMode.getAirCurrentMode() == 16 || drone.airMode.getAirCurrentMode() == 4) && windStatus) {
                    val bz = getString(R.string.bz_tip7)
                    noticeTip(bz, AnimMessage.SUGGEST_TYPE, 3000)
                    return@setOnClickListener
                }
                //运动模式下，这些模式不能打开避障
                if ((drone.airMode.getAirCurrentMode() == 3 || drone.airMode.getAirCurrentMode() == 16) && drone.ht016.remoteModeType == Constants.RemoteModeType.remote_mode_sport.value
                ) {
                    val bz1 = getString(R.string.bz_tip6)
                    noticeTip(bz1, AnimMessage.SUGGEST_TYPE, 3000)
                    return@setOnClickListener
                }
                //前后避障状态未知时，先检查温度和避障版本
                if (drone.airMode.getAvoidanceStatus() == AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.getValue()) {
                    // The 95 limit applies only to types that AirType reports as avoidance planes,
                    // and only while the status is HBS_CLOSE_UNKOWN.
                    if (AirType.isAvoidancePlaneType(drone) && drone.hCamera.getCamTemperature().toInt() > 95) {
                        val tips27: String = getString(R.string.tips27)
                        noticeTip(tips27, AnimMessage.SUGGEST_TYPE, 3000)
                        return@setOnClickListener
                    }
                    // The event argument tells the two versions apart: 1 here when the target
                    // system is not HBS_CALIB_REQUIRED_BUTT, and 0 below when the forward or back
                    // sensor reports a pending update.
                    if (drone.hCamera.getIsAvoidanceNewVersion() == 1) {
                        //新避障版本
                        if (drone.avoidanceData.getAvoidanceTargetSystem() == AirConstant.HBS_CalibRequired.HBS_CALIB_REQUIRED_BUTT.getValue()) {
                            isClickAVBt_open = true
                            isClickAVBt_close = false
                            drone.sendMsgAPIH517A.setAvoidance(
                                    1,
                                    PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
                            )
                        } else {
                            drone.events.notifyDroneEvent(
                                    AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_NEED_UPDATE, 1
                            )
                            return@setOnClickListener
                        }
                    } else {
                        if (drone.avoidanceData.getForward().getUpdateStatus() > 0 || drone.avoidanceData.getBack()
                                .getUpdateStatus() > 0
                        ) {
                            drone.events.notifyDroneEvent(
                                    AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_NEED_UPDATE, 0
                            )
                            return@setOnClickListener
                        }
                        isClickAVBt_open = true
                        isClickAVBt_close = false
                        drone.sendMsgAPIH517A.setAvoidance(
                                1,
                                PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
                        )
                    }

                } else {
                    isClickAVBt_open = true
                    isClickAVBt_close = false
                    drone.sendMsgAPIH517A.setAvoidance(
                            1,
                            PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
                    )
                }
            }

        }
        drone.hCamera.setAppSetCamZoom(false)
        //支持6倍变焦的机型，最大放大倍数为6
        if (AirType.isSupport6XZoom(drone)) {
            // Other types keep maxZoom at 0.0.
            maxZoom = 6.0
        }
        mVBind.cameraPhotosOrVideo.setOnClickListener {
            if (Utils.isCameraChangeFastClick2(1500)) {
                return@setOnClickListener
            }
            if (!drone.airConnectionStatus.isAirConnection()){
                val strDisconnected = getString(R.string.disconnected)
                noticeTip(strDisconnected, AnimMessage.SUGGEST_TYPE, 2000)
                return@setOnClickListener
            }
            //设置当前时间未成功，无法设置相机模式
            if (!drone.airBaseParameters.isSyncTimeSuccess_heart()) {
                val string = getString(R.string.cam_tip11)
                noticeTip(string, AnimMessage.SUGGEST_TYPE, 2000)
                return@setOnClickListener
            }
            // The mode is read before the tool change, so the button is disabled and camRunnable
            // posted only for a press made in photo mode. The 1500 ms delay matches the fast-click
            // guard above.
            if (drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS
                    .value
            ) {
                cameraPhotosOrVideoBtEnable(false)
                camHandler.postDelayed(camRunnable, 1500)
            }
            editorToolChanged(Common.EditorTools.NONE)
            editorToolChanged(Common.EditorTools.selectPhotoVideo)
            // The camera mode is read again after the tool change; the exit event fires only for
            // time-lapse snap mode in photo mode.
            if (drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS
                    .value
                && drone.hCamera.getSnap_mode() == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
            ) {
                drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING,
                    ""
                )
            }
        }
        currentStatus(2)
        initCloundView()
        initDetection()
        mVBind.cameraParameters.setOnClickListener {
            // An ongoing timed capture and a running detection both block settings with the same
            // tip.
            if (drone.hCamera.getTimerCamStatus() == CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.getValue()) {
                val string = getString(R.string.zino_album_tip3)
                noticeTip(string, AnimMessage.SUGGEST_TYPE, 3000)
                return@setOnClickListener
            }
            //检测状态下不能进入相应设置
            if (drone.airMode.isDetectRunning) {
                val string = getString(R.string.zino_album_tip3)
                noticeTip(string, AnimMessage.SUGGEST_TYPE, 3000)
                return@setOnClickListener
            }
            //usb连接的时候不能点击参数设置
            if (drone.airHeartBeat.usAirUSB == 1) {
                val string = getString(R.string.zino_album_tip4)
                noticeTip(string, AnimMessage.SUGGEST_TYPE, 3000)
                return@setOnClickListener
            } else {
                drone.hCamera.setAppSetCamZoom(false)
                // The listener is told before this fragment opens its own camera settings.
                if (listener != null) {
                    listener!!.showCameraSet()
                }
                showCameraSet()
            }
        }

        mVBind.imgScreenSwitching.setOnClickListener {
            if (listener != null) {
                listener!!.closeFullscreen(false)
            }
        }

        //打开模式
        mVBind.imgOpenMode.setOnClickListener {
            // Clicks within 2000 ms under the key "clickMenu" are dropped, and beginner mode
            // blocks the mode dialog.
            if (Utils.isFastClick("clickMenu",2000)) return@setOnClickListener
            if (drone.airMode.isBeginnerMode){
                val string =
                    getString(R.string.beginner_mode_forbid_open)
                commNotify(string, AnimMessage.SUGGEST_TYPE,5000)
            }else{
                showModeDialog()
            }
        }

        //结束模式
        mVBind.imgStopMode.setOnClickListener {
            LogX.e("sam.taylor log ======停止模式=======")
            if (drone.airMode.isBeginnerMode) {
                val isGoodGps = drone.airGPS.isGpsSignalGood
                // Leaving beginner mode needs a good GPS signal.
                if (isGoodGps) {
                    editorToolChanged(Common.EditorTools.NONE)
                    editorToolChanged(Common.EditorTools.stopBeginnerMode)
                } else {
                    val string =
                        getString(R.string.exit_beginnermode_forbid_poorgps)
                    commNotify(string, AnimMessage.SUGGEST_TYPE,3000)
                }
            }else{
                LogX.e("sam.taylor log =====modeRunningLay=停止模式=======")
                editorToolChanged(Common.EditorTools.NONE)
                // These mode numbers are handled the same way as an active detection mode.
                if (isDetectionMode ||
                    15 == drone.airMode.getAirCurrentMode() ||
                    19 == drone.airMode.getAirCurrentMode() ||
                    11 == drone.airMode.getAirCurrentMode() ||
                    20 == drone.airMode.getAirCurrentMode() ||
                    30 == drone.airMode.getAirCurrentMode() ||
                    22 == drone.airMode.getAirCurrentMode()
                ) {
                    // Unlike the chain below, this branch can send several stop commands in a row:
                    // detection always, then delay, originality, range and air drop for each flag
                    // that is set.
                    editorToolChanged(Common.EditorTools.stopDetectionMode)
                    if (drone.airMode.isImageWrapping() || isDelayMode) {
                        editorToolChanged(Common.EditorTools.stopDelayMode)
                    }
                    if (isOriginalityModeClick) {
                        editorToolChanged(Common.EditorTools.stopOriginalityModeClick)
                    }
                    if (isRangeMode) {
                        editorToolChanged(Common.EditorTools.stopRangeMode)
                    }
                    if (isAirDropMode) {
                        editorToolChanged(Common.EditorTools.stopAirDropMode)
                    }
                    setModeViewClick(false)
                } else {
                    // Only the first set flag in this chain gets its stop command, so the order
                    // acts as a priority. Only the final STOP_ALLMODE branch clears runningMode
                    // and calls showModeView().
                    if (isOriginalityModeClick) {
                        editorToolChanged(Common.EditorTools.stopOriginalityModeClick)
                        setModeViewClick(false)
                    } else if (isDelayMode) {
                        editorToolChanged(Common.EditorTools.stopDelayMode)
                        setModeViewClick(false)
                    } else if (isFullScenery) {
                        editorToolChanged(Common.EditorTools.stopFullSceneryMode)
                        setModeViewClick(false)
                    } else if (isEllipse) {
                        editorToolChanged(Common.EditorTools.stopEllipseMode)
                        setModeViewClick(false)
                    } else if (isSceneryVideo) {
                        editorToolChanged(Common.EditorTools.stopSceneryVideo)
                        setModeViewClick(false)
                    } else if (isRoket) {
                        editorToolChanged(Common.EditorTools.stopRoket)
                        setModeViewClick(false)
                    } else if (isGoAway) {
                        editorToolChanged(Common.EditorTools.stopGoAway)
                        setModeViewClick(false)
                    } else if (isMasterLens) {
                        editorToolChanged(Common.EditorTools.stopMasterLens)
                        setModeViewClick(false)
                    } else if (isRangeMode) {
                        editorToolChanged(Common.EditorTools.stopRangeMode)
                        setModeViewClick(false)
                    } else if (isAirDropMode) {
                        editorToolChanged(Common.EditorTools.stopAirDropMode)
                        setModeViewClick(false)
                    } else if (isDrift) {
                        editorToolChanged(Common.EditorTools.stopDrift)
                        setModeViewClick(false)
                    } else if (drone.airMode.isImageWrapping()) {
                        editorToolChanged(Common.EditorTools.stopDelayMode)
                        setModeViewClick(false)
                    } else {
                        editorToolChanged(Common.EditorTools.STOP_ALLMODE)
                        runningMode = false
                        showModeView()
                        setModeViewClick(false)
                    }
                }
            }
        }
        mVBind.leftIsUnLock.setImageResource(R.drawable.icon_unlocks)
        // Init ends with the unlock icon shown and the lock button disabled.
        setLockButtonEnable(false)
    }

}
