package com.alretra.alretra3.module.control

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.google.gson.Gson
import com.briverel.hubsanlib.baseadapter.drag.utils.VibratorUtil
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.HViewUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.immersionbar.NotchUtils
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.DefaultDialog
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDefaultDialog
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
import com.alretra.bean.CalHistogramBean
import com.alretra.bean.HandlerResult
import com.alretra.bean.LiveResultBus
import com.alretra.bean.UserInfoBean
import com.alretra.bean.variables.AlternatePointPlanning
import com.alretra.common.AirConstant
import com.alretra.common.AirConstant.DeStatus
import com.alretra.common.AirConstant.MastercamStatus
import com.alretra.decode.DataReceive
import com.alretra.decode.DecodeThread
import com.alretra.drone.alretraDrone.view.video.CustomAvoidVideoFragment
import com.alretra.alretra3.R
import com.alretra.alretra3.database.data.DBHelper
import com.alretra.alretra3.databinding.ActivityAirControlBinding
import com.alretra.alretra3.alretraDrone.BaseAirMapFragment
import com.alretra.alretra3.alretraDrone.BaseCamFragment
import com.alretra.alretra3.alretraDrone.BaseHeadFragment
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.BaseRightFragment
import com.alretra.alretra3.alretraDrone.DroneSettingFinishListener
import com.alretra.alretra3.alretraDrone.airdrop.AirDropDetailFragment
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropItem
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropPointh
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.alretraDrone.api.bean.ServiceConfigBean
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.bean.Common.EditorTools
import com.alretra.alretra3.alretraDrone.bean.FuntionModes
import com.alretra.alretra3.alretraDrone.bean.NotifyBean
import com.alretra.alretra3.alretraDrone.bean.ViewConstant
import com.alretra.alretra3.alretraDrone.hutils.CommonTools
import com.alretra.alretra3.alretraDrone.listioner.CloundMoveListener
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.OnMapInteraction
import com.alretra.alretra3.alretraDrone.waypoint.MissionDetailFragment
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMissionItem
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.waypoints.AirWaypointh
import com.alretra.alretra3.module.communication4G.dialog.Internal4GEnableDialog
import com.alretra.alretra3.module.communication4G.dialog.Module4GInfoDialog
import com.alretra.alretra3.module.communication4G.model.GetTokenBean
import com.alretra.alretra3.module.communication4G.model.Module4G2EnableEntity
import com.alretra.alretra3.module.communication4G.model.RTCTokenBus
import com.alretra.alretra3.module.communication4G.model.RTCVideoStateBus
import com.alretra.alretra3.module.communication4G.model.RTMSendMessageBus
import com.alretra.alretra3.module.communication4G.utils.RTMLoginUtil
import com.alretra.alretra3.module.control.activity.DroneSettingFragment
import com.alretra.alretra3.module.control.bean.AvoidanceShow
import com.alretra.alretra3.module.control.bean.ExpAirResultBus
import com.alretra.alretra3.module.control.bean.MessageBean
import com.alretra.alretra3.module.control.dialog.AirdropPointDialog
import com.alretra.alretra3.module.control.dialog.CommonDialog
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.LineModeDialog
import com.alretra.alretra3.module.control.dialog.ModeChooseDialog
import com.alretra.alretra3.module.control.dialog.NewGuideDialog
import com.alretra.alretra3.module.control.dialog.OriginalityGuideDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.dialog.WaypointModeDialog
import com.alretra.alretra3.module.control.fragment.AirHeadDataFragment
import com.alretra.alretra3.module.control.fragment.AirMapBoxFragment
import com.alretra.alretra3.module.control.fragment.AirMapFragment
import com.alretra.alretra3.module.control.fragment.AireAttitudeFragment
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.fragment.FlyOptionFragment
import com.alretra.alretra3.module.control.fragment.ModeFragment
import com.alretra.alretra3.module.control.fragment.OptionRightDataFragment
import com.alretra.alretra3.module.control.intellect.fragment.DelayCamFragment
import com.alretra.alretra3.module.control.intellect.fragment.FullSceneryPicFragment
import com.alretra.alretra3.module.control.intellect.fragment.GlobalHorFragment
import com.alretra.alretra3.module.control.intellect.fragment.LineModeStepTwoFragment
import com.alretra.alretra3.module.control.intellect.fragment.RangeModeFragment
import com.alretra.alretra3.module.control.joystick.AirControlRCFragment
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.CustomVideoFragment
import com.alretra.alretra3.module.control.video.FFVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.view.RightOptionFragment
import com.alretra.alretra3.module.control.view.dialog.CPUTemperatureDialog
import com.alretra.alretra3.module.control.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.alretra3.module.control.vs.AirControlVSFragment
import com.alretra.alretra3.module.control.vs.VSFOptionListener
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.module.devMode.dialog.DebugDialog
import com.alretra.alretra3.module.equipmentManage.activity.PayResultActivity
import com.alretra.alretra3.module.flysch.utils.videoview.JZUtils
import com.alretra.alretra3.module.flysch.utils.videoview.Jzvd
import com.alretra.alretra3.module.instructions.helpers.StartActivityManager
import com.alretra.alretra3.module.livestream.LiveStreamModel
import com.alretra.alretra3.module.livestream.dialog.OpenAudioDialog
import com.alretra.alretra3.module.livestream.dialog.YoutobeHelpDialog
import com.alretra.alretra3.module.livestream.utils.CreateBroadcast
import com.alretra.alretra3.module.livestream.utils.YoutubeLoginUtils
import com.alretra.alretra3.module.other.activity.CommWebActivity
import com.alretra.alretra3.module.paidMode.bean.PaidModesBean
import com.alretra.alretra3.module.paidMode.bean.PaidModesOrderBean
import com.alretra.alretra3.module.paidMode.bean.WXPayOrderBean
import com.alretra.alretra3.module.paidMode.utils.PaidModesUtil
import com.alretra.alretra3.module.paidMode.view.ModePayDialog
import com.alretra.alretra3.module.paidMode.view.MorePaidModeActivity
import com.alretra.alretra3.module.picPre.bean.TypeCommon
import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.module.recordpath.file.FileRecord
import com.alretra.alretra3.module.rid.dialog.RIDInspectDialog
import com.alretra.alretra3.module.usbmuxd.muxdprotocol.utils.USBConstant
import com.alretra.alretra3.utils.APPSetting
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.FileUtils
import com.alretra.alretra3.utils.FunctionServiceConfig
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utility
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.utils.detection.DetectUtils
import com.alretra.alretra3.utils.detection.TargetPositionV2
import com.alretra.alretra3.widgets.FocusRelativeLayout
import com.alretra.alretra3.widgets.OvalViewOutlineProvider
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.alretra.alretra3.widgets.notice.NoticeAnimationManager
import com.alretra.alretra3.wxapi.WXPayEntryActivity
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.Air4GData
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.drone.bean.DetectStatusBean
import com.bridalor.service.VideoLocalSocket
import com.bridalor.service.VideoSocketClient
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.tandong.swichlayout.SwitchLayout
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Timer
import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.LineChartData
import lecho.lib.hellocharts.model.PointValue
import lecho.lib.hellocharts.model.ValueShape
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/***************************************************************************************************
 *
 * 功能描述：AirControlActivity
 *
 *==================================================================================================
 */
/**
 * The activity is itself the listener for its fragments, dialogs and views, so their callbacks all
 * arrive in this class.
 *
 * Main flight-control screen. In the 717 VS layout most calls are forwarded to
 * airControlVSFragment; otherwise the fragments held below are driven directly. Any fragment
 * reference may be null, and each call is skipped when it is.
 *
 * Flight-control screen that implements the listener interfaces for its fragments, dialogs and
 * views. Drone commands go out through hpresenter and drone.sendMsgAPIH517A.
 */
open class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(), AirControlContract.View, RTMLoginUtil.RTMLoginCallback,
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
    SurroundModeDialog.SurroundModeDialogListener,//环绕
    WaypointModeDialog.WaypointModeDialogListener,
    WaypointHisModeDialog.WaypointHisModeDialogListener,
    FingerDrawViewListener,
    VideoFragment.VideoFragmentListener,
    BaseAvoidVideoFragment.VideoFragmentListener,
    LineModeDialog.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack,
    BaseCamFragment.CameraSetListener,
    CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,
    OptionRightDataFragment.OptionRightDataListener,
    View.OnClickListener,
    DroneSettingFinishListener {

    /**
     * Window size and margin values all start at 0. Any division or ratio built from them must run
     * only after they have been assigned real sizes.
     */
    private var windowSpacing:Int=0
    private var minWindowWidth = 0
    /**
     * 初始化摇杆摄像区域数据
     */
    private var leftMargin=0//视频窗口 被临时移动的时候记录原来的left margin
    private var minWindowHeight = 0
    private var topMargin=0//视频窗口 被临时移动的时候记录原来的top margin
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    /**
     * Internal rather than private, so other classes in this module can read and change the
     * wake-up flag.
     */
    internal var isWakeUpAir = false

    /**
     * 判断进入页面 是否为第一次 0
     */
    private var firstLifeCycle = 0

    private var mPaidModesBean: PaidModesBean? = null

    // handler
    /**
     * Stays null unless it is assigned. log() depends on it outside the VS layout.
     */
    private var mMyHandler: MyHandler? = null

    private var helpdialogs: YoutobeHelpDialog? = null
    private var mChartData: LineChartData? = null
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    /**
     * These three tip flags start false, so each tip counts as not yet shown when the activity is
     * created.
     *
     * Cleared once the tip has been removed, so the removal happens once per time the flag is set.
     */
    private var ISSHOW_ONLY_4G_SERIES_INIT_TIP = false

    private var ISSHOW_INITIALIZING_4G = false

    private var ISSHOW_ONLY_4G_SERIES_CLOSE_TIP = false

    // presenter
    /**
     * This is read by is717VsView, so every init method that checks it must run after it is
     * assigned, or the lateinit access throws.
     */
    // Must be assigned before any PARK_WHAT_2 message is handled; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var hpresenter: AirControlPresenter //控制界面的各种管理
    private var gzDeveloperMode = false  //开发者模式

    //微信支付
    private var wxapi: IWXAPI? = null
    //当前飞机连接状态
    private var airIsConnection: Boolean = false

    /** 图传跟踪引导状态 **/
    private var airDetectStatus = 0

    /**
     * Read once, when this activity object is constructed. A later change to the stored avoidance
     * video channel type is not seen here unless this field is assigned again.
     *
     * Read once at construction. The imgCloseView click refreshes it after changing the stored
     * channel.
     */
    //----surface自研-----
    private var avoidanceVideoTypeTemp = Utils.getAvoidanceVideoChannelType()
    /**
     * When true, the next state-3 video event during motor rotation shows the freezing notice. It
     * is cleared after that event and set again by any other state of the same type.
     */
    private var isFirstFrozen = true
    /**
     * One Gson instance is created per activity and reused for every conversion in it.
     */
    var gson = Gson()
    private var initializing4GDialog: DarkCommonDialog? = null
    /**
     * 4G信息管理对话框
     */
    private var module4GInfoDialog: Module4GInfoDialog? = null
    private lateinit var module4GInfoDialogListener: Module4GInfoDialog.Module4GInfoDialogListener
    private var notOpenTipsDialog: DarkCommonDialog? = null
    //临时机场禁飞提示框
    private var temporaryAirportNoflyTipsDialog: DarkCommonDialog? = null
    //临时禁飞提示框
    private var temporaryNoflyTipsDialog: DarkCommonDialog? = null
    private var aircraftMaxMountTipsDig: DarkCommonDialog? = null
    private var mModePayDialog: ModePayDialog? = null
    private var agentDevicePromptTipsDialog: DarkCommonDialog? = null
    private var wifiAndBluetoothTipsDialog: DarkCommonDialog? = null
    private var tipMasterLensDialog: DarkCommonDialog? = null
    private var tipImageWrappingDialog: DarkCommonDialog? = null//图传包饰技巧弹框
    private var tipFllowDialog: DarkCommonDialog? = null//智能跟随tip弹框
    private var bat170aTipsDialog: DarkCommonDialog? = null
    private var h170ATipsDialog: DarkCommonDialog? = null
    private var modeFragment: ModeFragment?= null//上侧面板
    private var optionRightDataFragment: OptionRightDataFragment? = null
    // fragment and windows
    private var rightOptionFragment : BaseRightFragment<BasePresenter, ViewBinding>? = null
    private var rcFragment : AirControlRCFragment? = null
    private var airMapFragment: AirMapFragment? = null
    private var headDataFragment: BaseHeadFragment<BasePresenter, ViewBinding>? = null
    private var studyFragment: StudyFragment?=null
    /**
     * 无人机设置的 fragment
     */
    private var droneSettingFragment: DroneSettingFragment? = null
    private var avoidanceVideoFragment: BaseAvoidVideoFragment<BasePresenter, ViewBinding>?= null
    private var aireAttitudeFragment: AireAttitudeFragment? = null
    /*固件版本717 特定飞行视图*/
    // 717 控制类
    /**
     * Null until assigned. The safe call above then skips VS updates.
     */
    //H717双屏
    private var airControlVSFragment: AirControlVSFragment? = null//VS效果的界面
    private var delayCamFragment: DelayCamFragment ?= null//延时摄影
    //Global Calib Hor
    private var globalC: GlobalHorFragment? = null
    private var fSceneryPicFragment //全景拍摄
            : FullSceneryPicFragment? = null
    private var orgVideoMemuFragment: OriginalityVideoDialogH717Fragment? = null
    private var rangeModeFragment: RangeModeFragment? = null
    // other
    private var avod: AvoidanceShow? = null
    private var dialogs: OpenAudioDialog? = null
    private var editMapTypeFragment: EditMapTypeFragment? = null

    private var globalHorShow = false

    private var isFullScreen = false

    //Control type
    private var currentEditorTool: Common.EditorTools = Common.EditorTools.DRAG

    //rtm
    private var rtmLoginUtil: RTMLoginUtil? = null

    /**
     * Starts at 0 for each new activity instance.
     *
     * This counts consecutive disconnected ticks handled by rtmHandler; 300 of them force an RTM
     * logout.
     *
     * Set back to 0 each time resetRTMLoginTimeout runs, which happens on every successful RTM
     * login.
     */
    private var rtmLoginTimeout = 0

    //connection gets rtc token
    private var isRequestRTCToken = false

    //connection gets rtm token
    private var isRequestRTMToken: Boolean = false

    private var isLineFly = false

    private var fpvWakeUpTimer: Timer? = null
    private var showWakeUpTipsTimer: Timer? = null

    private var closeTime = 0

    /**
     * Starts at 50 and keeps that value until it is reassigned.
     */
    private var autoVideoSize = 50

    private var airName = ""

    private var payResultLauncher: ActivityResultLauncher<Intent>? = null

    private var utils: YoutubeLoginUtils? = null

    /**
     * Bound to the main looper, so loginRtmRunnable and every message it triggers run on the UI
     * thread.
     *
     * This handler is bound to the main looper, so loginRtmRunnable always runs on the main
     * thread.
     */
    private val loginRtmHandler = Handler(Looper.getMainLooper())
    /**
     * Posts a message with what = 1 to rtmHandler on every run, then reschedules itself 1000 ms
     * later. The loop keeps going until loginRtmRunnable is removed from loginRtmHandler. Removing
     * callbacks from rtmHandler does not stop it, because the repost goes through loginRtmHandler.
     */
    // Sends message 1 to rtmHandler once per second until removed
    private val loginRtmRunnable: Runnable = object : Runnable {
        override fun run() {
            // A new Message is built on every tick. Only what is set, so the receiver can tell
            // this tick apart only by the value 1.
            val message = Message()
            message.what = 1
            rtmHandler.sendMessage(message)
            // Rescheduling goes after the send, so the first message goes out right away when the
            // runnable is posted. Each later one follows about 1000 ms after the one before.
            // Reposting itself is what makes the tick repeat. removeRTMLoginTimeoutRunnable is the
            // only way shown to stop it.
            loginRtmHandler.postDelayed(this, 1000)
        }
    }
    private var rockerStatus = false
    private var test: Int = 0

    private var mInternal4GEnableDialog: Internal4GEnableDialog? = null

    /**
     * Drop points are capped at this value, 50.
     *
     * This is the upper limit on recorded air drop points, checked against app.airDrop.airDropList
     * before adding one.
     */
    private var maxAirDropPoint = 50 // Supports up to 50 points

    private var airdropPointDialog: AirdropPointDialog? = null
    private var followModeDialog: FollowModeDialog? = null
    private var surroundDialog: SurroundModeDialog? = null
    private var waypointModeDialog: WaypointModeDialog? = null
    /**
     * 航点历史视图
     */
    private var waypointHisModeDialog: WaypointHisModeDialog? = null
    private var modeChooseDialog: ModeChooseDialog? = null
    private var lineDialog: LineModeDialog? = null
    private var lineModeStepTwo: LineModeStepTwoFragment? = null
    private var debugDialog: DebugDialog? = null
    private var mRIDInspectDialog: RIDInspectDialog? = null

    private lateinit var mInternal4GEnableDialogEvent: Internal4GEnableDialog.Internal4GEnableDialogEvent
    private lateinit var mRIDInspectDialogEvent: RIDInspectDialog.RIDInspectDialogEvent
    private lateinit var airdropPointDialogEvent: AirdropPointDialog.AirdropPointDialogEvent

    private var article: String = ""
    private var distance: String = ""
    private var speed: String = ""

    // 如果是第一次绘制航线，把航线中心点居中
    private var firstShowLine = false
    private var isShowFollowTip: Boolean = false
    private var canShowGo: Boolean = false
    private var showStepTwo = false
    // 正在航线编辑中
    private var showingLine: Boolean = false
    private var showingSurroundDialog = false
    private lateinit var h717VSOptionListener: VSFOptionListener

    /**
     * Whether it is a maintenance page
     */
    private var isMaintenanceDevice: Boolean = false

    /**
     * Declared below loginRtmRunnable, but that runnable reads it only inside run(). So as long as
     * the runnable is not posted during construction, this field is already set when it is used.
     */
    private val rtmHandler: Handler

    private var cloundMoveListener: CloundMoveListener = object : CloundMoveListener {
        override fun fullScreenGesture() {
            val airCurrentMode = drone.airMode.airCurrentMode
            // Full screen is only allowed while disconnected, in modes 1-3 without picture tracking, or in mode 16
            if (!airIsConnection || !isPicGZRuning && (airCurrentMode == 3 || airCurrentMode == 2 || airCurrentMode == 1) || airCurrentMode == 16) {
                setFullScreen()
            }
        }

        // The order of checks matters. A tap in full screen only leaves full screen. Taps are
        // ignored during V2 detection, while disconnected, on the VS view, while a dialog shows,
        // or when the 500 ms fast-click check trips.
        override fun focusShow(x: Float, y: Float) {
            if (fullScreen) {
                setFullScreen()
                return
            }
            if (detectRunningV2) {
                return
            }
            if (!airIsConnection) {
                return
            }
            if (!is717VsView()) {
                if (isShowViewDialog()) {
                    return
                }
                if (Utils.isFastClick_fwUpdate(500L)) {
                    return
                }
                focusShowing = true
                send_VSF_CON_104()
                showFochView(x, y)
            }
        }

        override fun OnMoved(dis: Float) {
            if (is717VsView()) {
                airControlVSFragment?.sentLTBClound(dis)
            } else {
                if (!getDrone().airBaseParameters.isCloudPlatformTouchLock) {
                    sentClound(dis)
                }
            }
        }

        override fun OnDown() {
            if (is717VsView()) {
                airControlVSFragment?.vibrate()
            } else {
                vibrate()
            }
        }

        override fun OnTouch() {
            if (!is717VsView()) {
                val isShowFunctionDeployment = optionRightDataFragment?.isShowFunctionDeployment()
                if (isShowFunctionDeployment!! && getWindowsTag() == 2) {
                    optionRightDataFragment?.hintFunctionDeployment()
                }
            }
        }
    }

    private lateinit var mModePayDialogEvent: ModePayDialog.ModePayDialogEvent

    //是否需要启动延迟拍摄定时器
    private var needdelayCamTimer = false
    //延迟拍摄定时器
    private var delayCamHandler: Handler
    private var delayCamRunnable: Runnable
    private val PREF_ACCOUNT_NAME: String = "accountName"

    private var angelDev : Float = 0f;

    //If the aircraft generates rotation data and then receives the state quickly, the original data will be replaced and the last state will not be triggered in time
    private var speekLastServoRaw: Int = 0
    // Message ids of vbgsDelayedHandler, delayCamHandler and mMyDetetionHandler, and the delay
    // before the gimbal speed is sent.
    private val vbgs_delayed = 1
    private val vbgs_cloud_delayed_left = 2
    private val vbgs_cloud_delayed_right = 3
    private val vbgs_cloud_delayed_cancel = 4
    private val vbgs_cloud_delayed = 5
    private val CAM_FOCUS_DELAY = 6
    private val MyHandleDetectin_delay_send_servo = 3
    private val delay_send_speek_servo = 300L
    private var oldCloundValue = 0
    private var lastPressType = 0

    private lateinit var targetPosition: TargetPosition

    private var positons: ArrayList<TargetPositionV2> = ArrayList()

    /**
     * Null until set. Code that scales by these must handle the unset case rather than assume a
     * default zoom or latitude.
     */
    private var zoomSize: Double? = null
    private var latitudeSize: Double? = null

    /**
     * Offsets start at 0.0, so adding them before they are set leaves coordinates unchanged.
     */
    private var addLat = 0.0
    private var addLon = 0.0

    //记录当前界面状态机
    // Selects the branch in creativityGO, and gates the follow and surround starts at 21.
    //当前选择创意模式
    //扩展类型
    private var originalityType: Int = 0//创新引导线类型

    //是否需要提示拍摄完成
    private var needdelayCamShowFinish: Boolean = false
    //进入SD卡相机拍摄模式
    private var firstShowSDCam: Boolean = false

    /**
     * Detection limits. 500 and 200 are the exit and surface thresholds, and maxDetectLimixTTip is
     * written as 3 * 1000, which is 3000.
     */
    private var maxDetectLimixTExit = 500
    /**
     * Detection time thresholds in the units of pjDetectTime.
     */
    private var maxDetectLimixTTip = 3 * 1000
    /**
     * Starts at 1500 and keeps that value unless it is reassigned.
     */
    //延时拍照
    private var tempTimerCamTime: Int = 1500
    private var maxDetectSurfaceLimixT = 200

    /**
     * Samples per average of pinjun and pinjun2 (30 and 70, as in the VS layout); each divides by
     * its count, so neither may be 0.
     */
    private var tCount = 30
    private var tSurfaceCount = 70

    private var lastDeBugX = 0
    private var lastDeBugY = 0

    private var backStr: String? = null
    /**
     * 画点区域
     */
    private var focusArea: FocusRelativeLayout? = null
    /**
     * 画点测光是否已锁定
     */
    private var focusCamLock = false
    /**
     * 中央测光是否已锁定
     */
    private var focusCamLockAuto = false

    /**
     * Internal and nullable, so code outside this class has to null-check it before use.
     */
    internal var videoFragment: VideoFragment<BasePresenter, ViewBinding>? = null

    /**
     * This runs at construction, so the handler exists before any detection update arrives and is
     * created once per activity instance.
     */
    private var mMyDetetionHandler: MyHandlerDetectin
    /**
     * The runnable rechecks isLost when it runs, so a target that is reacquired before the delay
     * elapses cancels the effect. The video thread is always stopped. The tip and the delayed
     * drawing reset only happen when originalityType is 1 or 21.
     */
    private var lostRunnable = Runnable {
        if (isLost) {
            videoFragment?.stopThread()
            val originalityType = originalityType
            if (originalityType == 1 || originalityType == 21) {
                noticeTip(getString(R.string.h_gz_error_2), AnimMessage.SUGGEST_TYPE, 3000)
                // This is posted 500 ms after the tip so that the drawing is reset once the tip is
                // on screen.
                delayDrawHandler.postDelayed(delayDrawRunnable, 500L)
            }
        }
    }
    private var lostHandler: Handler = Handler(Looper.getMainLooper())
    private var isLost = false

    //记录延时摄影进度条的当前位置
    private var tempProcessCam = 0

    /**
     * After the finger drawing is cleared, every callback still queued on delayDrawHandler is
     * dropped. Several lost-target posts therefore collapse into a single reset.
     */
    private var delayDrawRunnable = Runnable {
        fingerDrawEnableAndClean(3, true)
        delayDrawHandler.removeCallbacksAndMessages(null)
    }
    private var delayDrawHandler = Handler(Looper.getMainLooper()) {
        if(it.what == 1){
            mVBind.creativityDrawView.refreshMapView()
        }
        false
    }
    private var delayDrawing: Boolean = false
    private var hadDraw = false
    private var setRockerTimerHander = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        if(msg.what == 1){
            // A delayed message with what 1 aborts the pending takeoff.
            hpresenter.cancelTakeOff();
        }
        false
    })

    /**
     * Totals are Long, so summing many time samples does not overflow the way an Int could.
     */
    private var totalDetectTime: Long = 0
    private var totalSurfaceTime2: Long = 0

    // Keeps polling every 500 ms while the sticks keep reporting movement, then clears the GZ running flag
    private var setRockerTimerRun: Runnable = object : Runnable {
        override fun run() {
            if (!isGZing) {
                // This removes every pending callback on this handler, not just this runnable, so
                // the loop cannot be restarted by a stale post.
                setRockerTimerHander.removeCallbacksAndMessages(null)
                drone.airBaseParameters.setGZRuning(false)
            } else {
                // The flag is cleared on every tick, so whatever sets isGZing must set it again
                // within the next 500 ms. Otherwise the following run stops the loop and clears
                // the GZ running state on the drone.
                isGZing = false
                setRockerTimerHander.postDelayed(this, 500L)
            }
        }
    }

    private var positonsTemp: ArrayList<TargetPositionV2> = ArrayList()

    private var dealTime: Long = 0
    private var dealTime2Temp = 0L

    /**
     * Averages start at 0, so nothing meaningful can be read from them until samples have been
     * added.
     */
    private var pjDetectTime: Long = 0
    private var pjSurfaceTime2: Long = 0

    /**
     * The default tag circle has radius 80, centred at (300, 200) until it is reassigned.
     */
    private var tagRadius = 80

    //坐标
    private var tagX = 300
    private var tagY = 200

    private var isFSceneryPicModeRunning = false
    //全景拍摄模式点击
    private var isFSceneryPicModeClick: Boolean = false
    private var fullSceneryVideoRunning = false
    private var isPicGZRuning: Boolean = false

    private var currentMode = 0

    /**
     * Bound to the main looper, so vbgsDelayedRunnable changes currentMode and showStepTwo on the
     * UI thread. It needs no extra synchronisation with UI code that reads them.
     *
     * Created with the activity's thread looper, so the delayed runnable runs on the UI thread.
     */
    private val vbgsDelayedHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg: Message ->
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
    /**
     * Does nothing until it is posted. If it is left queued, it can still switch currentMode and
     * set showStepTwo after the user has moved on, unless it is removed from vbgsDelayedHandler.
     */
    private val vbgsDelayedRunnable: Runnable = Runnable {
        currentMode = 0x60// Follow player mode
        showStepTwo = true
        if (drone.air4GData.isUse4G) {
            mVBind.videoBg.visibility = View.GONE
        } else {
            if (mVBind.videoBg.visibility != View.VISIBLE) {
                mVBind.videoBg.visibility = View.VISIBLE
            }
            videoFragment?.closeMinWindow()
        }
    }

    /**
     * Raw stick values start at 0 until they are assigned.
     *
     * Last joystick axis values passed on by setRockerData. They start at 0, so the first call
     * runs unless all four raw axes are 0.
     */
    private var tempAileronRaw = 0
    private var tempElevatorRaw = 0
    private var tempThrottleRaw = 0
    private var tempRudderRaw = 0

    /**
     * 按下到抬起的时间短于长按时间时视为点击
     *
     * The edit-map fragment is removed with commitAllowingStateLoss so this also works after state
     * has been saved. The field itself stays non-null.
     */
    private val onTouchListener: View.OnTouchListener = View.OnTouchListener { v, event ->
        Log.d(
            "ActivityTouch",
            "onTouchListener11111"
        )
        hpresenter.onTouchListener()
        mVBind.slidingDrawerContent.visibility = View.GONE
        mVBind.btnClearTrajectory.visibility = View.VISIBLE
        mVBind.slideButtonLeft.setBackgroundResource(R.drawable.icon_bar_left_bg)
        if (editMapTypeFragment != null) {
            supportFragmentManager.beginTransaction().remove(editMapTypeFragment!!).commitAllowingStateLoss()
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> drawStartTime = System.currentTimeMillis()
            MotionEvent.ACTION_MOVE -> {
            }

            // A press counts as a tap when the time from down to up is shorter than the long-press
            // timeout. For example, down at 1000 ms and up at 1300 ms with a 400 ms timeout gives 300
            // < 400, so performClick runs. Movement in between does not cancel the tap.
            MotionEvent.ACTION_UP -> if (System.currentTimeMillis() - drawStartTime < ViewConfiguration.getLongPressTimeout()) v.performClick()
        }

        // Returning true keeps the view receiving the whole gesture, which is why the click has to
        // be fired by hand.
        true
    }

    /**
     * Constructed with a reference to this activity. It is created with the object, before any
     * view exists.
     */
    private var parkHandler: MyparkHandler = MyparkHandler(this)
    private var parkStatus = 0
    private var parkX = 0
    private var parkY = 0
    private var parkX2 = 0
    private var parkY2 = 0
    private var quitAutoPark: Boolean = false

    private var flyOptionFragment: FlyOptionFragment? = null
    private var vibrate: Boolean = false

    private var  delayDigicamRunning = false
    private var  rangeModeRunning = false
    /**
     * While any of these flags is true, dealDetectionPosition does not start detection mode
     * itself.
     */
    private var  goAwayRunning = false
    private var  roketRunning = false
    private var  driftRunning = false
    private var beginnerRunning: Boolean = false
    private var  masterLensRunning = false
    private var  ellipseRunning = false
    private var  airDropModeRunning = false
    private var detectRunningV2: Boolean = false
    private var isDetectionMode = false//是否为检测模式
    private var  isQueryAirDropPoint = false
    /**
     * Starts at 0 and is kept apart from speekLastServoRaw.
     *
     * The drag and click paths clamp this value to the servo range, but values reported back
     * through setCloundBall and setNewCloundBall are stored without clamping.
     */
    private var lastServoRaw: Int = 0
    private var  count = 0
    private var  sendCancle817C = false
    private var  count2 = 0
    // Set on creativity cancel and not cleared anywhere in this file.
    private var clickCancel: Boolean = false//是否手动点击取消了跟踪
    // True only after a GO request has passed the recording and altitude checks.
    private var clickGo: Boolean = false//是否可以执行GO状态，如果是true，在跟踪状态之前还是提示Go状态
    // Passed as the float parameter for cases 11, 20 and 30.
    private var rocketDistance: Int = 0
    private var driftType: Int = 0
    // Passed as the float parameter when case 19 starts.
    private var ellipseTurn: Int = 0
    private var photometricLock: Boolean = false
    private var  EVSeekNoDone = false
    private lateinit var EVSeekBarChangeListener: SeekBar.OnSeekBarChangeListener

    private var airHeightBelow = 0.0f
    private var isOpenVirtualRocker = false
    /**
     * 调试框
     */
    private var clickDeBugTime: Long = 0
    private var overCountExt: Int = 0
    private var overCountTip: Int = 0
    private var noFlyTestIsOpen: Boolean = false
    private var  noFlyTestSendSuccess = false
    // Passed as the float parameter when case 22 starts.
    private var flickMode: Int = 0
    //1是在前置雷达图
    private var frontType = 0   //0显示地图 1 显示视频
    private var remoteTypeChangeOne = false
    private var tipUploadFlightRecordDialog: DarkCommonDialog? = null
    private var isGZing: Boolean = false
    /**
     * 对焦框 是否显示
     */
    private var focusShowing = false
    //标靶用
    private var masterLensShowGo: Boolean = false//大师镜是否显示GO
    private var sendCount = 0
    private var focusWidth = 0//画对焦的大小
    private var focusCancelWidth = 0//画取消对焦的大小
    /**
     * 画面 或者对焦控件的宽度
     */
    private var focusCenterWidth = 0//画自动测光锁定的大小

    /**
     * A value of 0 means the video size is not known yet. fingerDrawOver skips its size check in
     * that case.
     */
    // play 实际高宽
    // playWidth and playHeight are only read here for the debug log text.
    private var playWidth: Int = 0
    /**
     * Size of the play view that incoming coordinates are measured in. It is the divisor when
     * scaling to the detection picture.
     */
    private var playHeight: Int = 0
    /**
     * Each draggable view has its own last-touch pair, so a drag on one never shifts the offsets
     * of another.
     */
    private var lastX = 0
    private var lastY = 0
    private var widthT = 0f
    /**
     * True when the FFVideoFragment (software decode) path was chosen, false for
     * CustomVideoFragment.
     */
    private var ffDecode : Boolean = false
    private var isActive = false
    private var isOnRadarView = false
    private var timerShow = false

    private var privTimeTask: Long = 0
    // Horizontal offset added to tagX for DetectV2 drones; at 0 the marker x is used as received.
    private var detect96Width: Int = 0//留出的偏移距离
    private var detect96WidthPark = 0
    private var isTipSwitchUseVirtualJoystick = false
    /**
     * This is the screen width used for V2 mapping. It pairs with detect96Width, which is
     * subtracted from x.
     */
    private var screenWidth96: Int = 0//96版缩放到手机里的宽度

    private var lastXAvoidVideo = 0
    private var lastYAvoidVideo = 0
    private var isInitMouseViewAvoidVideo: Boolean = false

    /**
     * 是否全屏
     */
    var fullScreen = false
    var drawStartTime: Long = 0

    /**
     * 是否为竖屏模式，且距退出全屏已超过300ms
     */
    private fun is717VsView(): Boolean = (hpresenter.isVerticalScreen()
                && System.currentTimeMillis() - Constants.ALRETRA_CLICK_QUIT_FULLSCREEN_TIME >= 300)

    /**
     * Map window tag kept by the presenter.
     */
    val windowsTag: Int
        get() = hpresenter.getWindowsTag()
    @JvmName("windowsTagOf") fun getWindowsTag(): Int = windowsTag

    /**
     * Kotlin runs property initializers and init blocks in textual order. This block therefore
     * runs before mOnDataListener and payOrderCallBack further down are assigned. The runnables
     * and listeners created here only touch mVBind, hpresenter and the fragments when they are
     * invoked, which happens after the view is bound.
     */
    init {
        positonsTemp = ArrayList<TargetPositionV2>()
        delayCamHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
            if(msg.what == CAM_FOCUS_DELAY){
                // msg.obj must be a "x;y" string of two floats; any other format makes toFloat throw
                // NumberFormatException here.
                sendCamFocusPosition(msg.obj.toString().split(";")[0].toFloat(), msg.obj.toString().split(";")[1].toFloat());
            }
            false
        })
        mMyDetetionHandler = MyHandlerDetectin(this)
        // The progress view is hidden and tempProcessCam reset only when the view is not already
        // GONE, so repeated runs leave the counter alone.
        delayCamRunnable = Runnable {
            if (mVBind.alretraDelayCamProgress.visibility !=
                View.GONE
            ) {
                mVBind.alretraDelayCamProgress.visibility = View.GONE
                tempProcessCam = 0
            }
        }
        mModePayDialogEvent = object : ModePayDialog.ModePayDialogEvent {
            override fun onModePayDialogEvent(eventType: Int, mPaidMode: PaidModesBean.DataBean) {
                when (eventType) {
                    // The stored login info is parsed with Gson, which yields null for the empty
                    // default. In that case the order is created with an empty email.
                    R.id.btnBuyNow -> {//立即购买
                        showWait(true)
                        var userEmail = ""
                        var loginUserInfo = gson.fromJson(
                            PreferencesUtils.getInstance().getString(
                                "LOGING_USER_INFO", ""
                            ), UserInfoBean::class.java
                        )
                        if (loginUserInfo != null) {
                            userEmail = loginUserInfo.getEmail()
                        }
                        // The dialog is dismissed right after the order request is sent, without
                        // waiting for the reply. showWait(true) is undone by showWait(false) in
                        // mOnDataListener.onResponse.
                        SamApi.createOrder(
                            getActivity(),
                            mOnDataListener,
                            drone.airBaseParameters.activationSN,
                            mPaidMode.getIdentification_code(),
                            userEmail,
                            if (Constants.isForeign()) "cny" else "usd"
                        )
                        if (mModePayDialog != null && mModePayDialog!!.isShowing) {
                            mModePayDialog!!.dismiss()
                        }
                    }

                    R.id.btnContinueExperience -> { //继续体验
                        // A free trial can only be used while the aircraft is connected or in test
                        // mode. The trial count is consumed before the mode starts.
                        if (!drone.airConnectionStatus.isAirConnection &&
                            !isTestMode
                        ) {
                            noticeTip(
                                getString(R.string.disconnected),
                                AnimMessage.SUGGEST_TYPE,
                                3000
                            )
                            return
                        }
                        //消耗一次体验次数
                        consumeModeFreeNum(mPaidMode)
                        if (mModePayDialog != null && mModePayDialog!!.isShowing) {
                            mModePayDialog!!.dismiss()
                        }
                        // Mode types with a dedicated starter are dispatched directly. Every other
                        // identification code falls through to chooseMode.
                        var modeType = PaidModesUtil.getModeType4IdentificationCode(mPaidMode.getIdentification_code())
                        when (modeType) {
                            "FOLLOW_IMAGE_FOLLOW" -> hpresenter.doIntelligenceFollowMode()
                            "SURROUND_IMAGE_SURROUND" -> hpresenter.doImageSurroundMode()
                            "ORIGINALITY_FLYFARAWAY" -> doFlyFarAway()
                            "ORIGINALITY_FLY_COMET" -> doFlyComet()
                            "ORIGINALITY_TRACK_DRIFT" -> doTrackDrift()
                            "ORIGINALITY_FLY_SKY" -> doFlySky()
                            "DELAYCAM_SURROUND_DELAYCAM" -> doNewtipSrroundDelayCam(ViewConstant.NEWTIPSRROUNDDELAYCAM)
                            else -> chooseMode(modeType)
                        }
                    }

                    R.id.btnNotBuyYet -> {//暂不购买
                        if (mModePayDialog != null && mModePayDialog!!.isShowing) {
                            mModePayDialog!!.dismiss()
                        }
                    }

                    R.id.btnShowMorePaidModes -> {//查看更多付费模式
                        if (mModePayDialog != null && mModePayDialog!!.isShowing) {
                            mModePayDialog!!.dismiss()
                        }
                        openActivity(MorePaidModeActivity::class.java)
                    }

                    else -> {}
                }
            }
        }
        // EVSeekNoDone is false while the bar is being dragged and true once it is released.
        // send_VSF_CON_104 is called on every change, so it sees the current drag state.
        EVSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Sends only while EVSeekNoDone is clear (the bar is being dragged) and the change came
                // from the user, so setting progress in code never sends a command to the camera.
                if (!EVSeekNoDone) {
                    if (fromUser) {
                        // Each drag step restarts the 3000 ms timer, so the frame stays up while the
                        // user keeps adjusting.
                        send_VSF_CON_104()
                        sendSettingparam(CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_CUSTOM.value, progress)
                    }
                }
                EVSeekNoDone = false
                send_VSF_CON_104()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                EVSeekNoDone = false
                send_VSF_CON_104()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                EVSeekNoDone = true
                send_VSF_CON_104()
            }
        }
        h717VSOptionListener = object : VSFOptionListener {
            override fun editToolChanged(tool: Common.EditorTools) {
                editorToolChanged(tool)
            }

            // This only acts while in vertical screen. It restores the horizontal layout, removes
            // the VS fragment if it is visible, and reselects the map when the window tag is 1 and
            // the camera otherwise.
            override fun closeFullscreen(isTip: Boolean) {
                if (hpresenter.isVerticalScreen) {
                    Jzvd.showSupportActionBar(getActivity()!!)
                    JZUtils.setRequestedOrientation(getActivity()!!, Jzvd.FULLSCREEN_ORIENTATION)
                    mVBind.h717HScreen.visibility = View.VISIBLE
                    mVBind.h717VScreen.visibility = View.GONE
                    hpresenter.isVerticalScreen = false
                    videoFragment?.setScreenMode(false)
                    if (airControlVSFragment != null && airControlVSFragment?.isVisible() == true) {
                        supportFragmentManager.beginTransaction().remove(airControlVSFragment!!).commitAllowingStateLoss()
                    }
                    setCameraDefult(View.GONE, HViewUtils.getRealWidth(getActivity()), HViewUtils.getRealHeight(getActivity()))
                    initMapChange()
                    if (getWindowsTag() == 1) {
                        hpresenter.selectMap()
                    } else {
                        hpresenter.selectPlayCamera()
                    }
                    if (isTip) {
                        noticeTip(getString(R.string.verit_shoot_exit), AnimMessage.DESC_TYPE, 3000)
                    }
                }
            }

            override fun setFollowType(type: Int) {
                hpresenter.setFollowType(type)
            }

            override fun setSurroundType(surroundType: Int) {
                hpresenter.setSurroundType(surroundType)
            }

            override fun setSurroundMapPoint(lat: Double, lng: Double) {
                hpresenter.setSurroundMapPoint(lat, lng)
            }

            override fun showSurroundCircle(airRadius: Double) {
                airMapFragment?.showSurroundCircle(airRadius)
            }

            override fun findLocation(lat: Double, lng: Double) {
                airMapFragment!!.findLocation(lat, lng)
            }

            override fun findAriLoction() {
                hpresenter.findAriLoction()
            }

            override fun onTouchListener() {
                hpresenter.onTouchListener()
            }

            override fun option(tool: Common.EditorTools) {
                hpresenter.option(tool)
            }

            override fun sendCloudPlatform(lastServoRaw: Int) {
                hpresenter.sendCloudPlatform(lastServoRaw)
            }

            override fun sendCloudPlatformClick(lastServoRaw: Int) {
                hpresenter.sendCloudPlatformClick(lastServoRaw)
            }

            override fun setCameraZoom(cameraZoom: Float) {
                hpresenter.setCameraZoom(cameraZoom)
            }

            override fun backToAlternatePoint(backType: Int) {
                hpresenter.backToAlternatePoint(backType)
            }

            override fun setMapType(type: Int) {
                airMapFragment?.setMapType(type)
            }

            override fun showCameraSet() {
                initTopView()
                mVBind.h717VScreen.bringToFront()
            }

            override fun cleanSurroundCircle() {
                airMapFragment?.cleanSurroundCircle()
            }

            override fun switchPlay() {
                hpresenter.switchPlay()
            }

            override fun stopAllMode() {
                hpresenter.stopAllMode()
            }

            override fun vsfCleanLineModeMap() {
                cleanLineModeMap()
            }

            override fun updateSDCamModeMap(mLat: Double, mLon: Double) {
                airMapFragment?.updateSDCamModeMap(mLat, mLon)
            }

            override fun airToCenter() {
                airMapFragment?.airToCenter()
            }

            override fun deleteAllWaypoint() {
                hpresenter.deleteAllWaypoint()
            }

            override fun removeVSFItemDetail() {
                removeItemDetail()
                removeAirDropItemDetail()
                hpresenter.getMission()?.clearSelection()
            }

            override fun setVSFSwitchViewOpt() {
                setSwitchViewOpt()
            }

            override fun optVideoFragment(type: Int) {
                if (type == 0) {
                    videoFragment?.stopThread()
                }
            }

            override fun vsfCleanMapPoint() {
                cleanMapPoint()
            }

            override fun onDisconnectionStatusView() {
                // Pending runs are removed before posting, so only the last disconnection within 3
                // s takes effect. The runnable reads isUse4G when it fires, not when it is posted.
                vbgsDelayedHandler.removeCallbacksAndMessages(null)
                vbgsDelayedHandler.postDelayed(vbgsDelayedRunnable, 3000)
            }

            override fun startVSFFollow() {
                hpresenter.startFollow()
            }

            override fun cancelVSFFollow() {
                hpresenter.cancelFollow()
            }

            override fun startVSFSurround() {
                hpresenter.startSurround()
            }

            override fun cancelVSFSurround() {
                hpresenter.cancelSurround()
            }

            override fun suspendVSFSurround() {
                hpresenter.suspendSurroundMode()
            }

            override fun centerVSFSurround() {
                hpresenter.centerSurround()
            }

            override fun setVSFSpeedSurround(speed: Float) {
                hpresenter.setSpeedSurround(speed)
            }

            override fun setShowdSurroundnDialog(show: Boolean) {
                hpresenter.setShowdSurroundnDialog(show)
            }

            override fun setVSFSurroundSpeed(speed: Int) {
                hpresenter.detectSpeedOption(
                    AirConstant.DetectOption.RESTART.value,
                    AirModeConstant.OriginalityMode.DETECT_SEND.getValue().toShort(),
                    speed.toFloat(),
                    1
                )
            }

            override fun onVSFFollowPause(detectMode: Int) {
                hpresenter.detectOption(
                    AirConstant.DetectOption.PAUSE.value,
                    AirModeConstant.OriginalityMode.DETECT_SEND.getValue().toShort(),
                    0f,
                    0f,
                    detectMode
                )
            }

            override fun startVSFSurroundMode() {
                hpresenter.detectOption(
                    AirConstant.DetectOption.BEGIN.value,
                    AirModeConstant.OriginalityMode.DETECT_SEND.getValue().toShort(),
                    0f,
                    0f,
                    1
                )
            }

            override fun startVSFFollowMode(detectMode: Int) {
                hpresenter.detectOption(
                    AirConstant.DetectOption.BEGIN.value,
                    AirModeConstant.OriginalityMode.DETECT_SEND.getValue().toShort(),
                    0f,
                    0f,
                    detectMode
                )
            }

            override fun sendDetectPosition(
                position: TargetPositionV2,
                playWidth: Int,
                playHeight: Int,
                flag: Int
            ) {
                hpresenter.sendDetectPosition(position,playWidth,playHeight,flag)
            }

            override fun sendDetectPosition2(
                x: Int,
                y: Int,
                x2: Int,
                y2: Int,
                imgWidth: Int,
                imgHeight: Int,
                sysTime: Long
            ) {
                hpresenter.sendDetectPosition2(x, y, x2, y2, imgWidth, imgHeight, sysTime)
            }

            override fun detectVSFSpeedOption(
                opt: Int,
                confirmation: Short,
                param: Float,
                param6: Int
            ) {
                hpresenter.detectSpeedOption(opt,confirmation,param,param6)
            }

            override fun detectVSFOption(
                opt: Int,
                confirmation: Short,
                param: Float,
                param2: Float,
                param6: Int
            ) {
                hpresenter.detectOption(opt,confirmation,param,param2,param6)
            }

            override fun videoDetectInit(picX: Int, picY: Int, picX2: Int, picY2: Int, type: Int) {
                if (videoFragment != null) {
                    videoFragment?.gzInit(picX, picY, picX2, picY2, type)
                }
            }

            // Type 1 stops range mode, type 2 beginner mode, and type 3 air drop. Beginner mode
            // sends no stop command and only resets local state. Other types do nothing.
            override fun stopMode(type: Int) {
                if (type == 1) {
                    hpresenter.sendShowRangeStop()
                    rangeModeRunning = false
                    modeFragment?.setRangeMode(false)
                    removeOriginalityFrag()
                    hintRangeModeView()
                } else if (type == 2) {
                    beginnerRunning = false
                    modeFragment?.setBeginnerMode(false)
                } else if (type == 3) {
                    hpresenter.sendShowAirDropStop()
                    airDropModeRunning = false
                    modeFragment?.setAirDropMode(false)
                }
            }
        }
    }

    init {
        val rtmLooper = Looper.getMainLooper()
        // Every message with what == 1 is one tick of the login timeout. Ticks only accumulate
        // while the aircraft is disconnected, and a connected tick resets the count, so only an
        // unbroken run of 300 disconnected ticks triggers logoutRTM(3). The counter is zeroed
        // before logging out so that a later login starts counting from 0.
        rtmHandler = object : Handler(rtmLooper) {
            override fun handleMessage(msg: Message) {
                if (msg.what == 1) {
                    if (!drone.airConnectionStatus.isAirConnection) {
                        rtmLoginTimeout++
                        if (rtmLoginTimeout >= 300) {
                            rtmLoginTimeout = 0
                            logoutRTM(3)
                            removeRTMLoginTimeoutRunnable()
                        }
                    } else {
                        resetRTMLoginTimeout()
                    }
                }
                super.handleMessage(msg)
            }
        }
        mInternal4GEnableDialogEvent = object : Internal4GEnableDialog.Internal4GEnableDialogEvent {
            override fun onInternal4GEnableDialogEvent(type: Int, content: String) {
                if (type == 1) {
                    drone.air4GData.reset4GModuleData()
                    showShortToast(content)
                }
            }
        }
        // Every dialog action first sends USER_ACT_UN_CLOSURE. Only type 3 records a drop point,
        // and the dialog is dismissed for types 1 to 3.
        airdropPointDialogEvent = object : AirdropPointDialog.AirdropPointDialogEvent {
            override fun onAirdropPointDialogEvent(type: Int) {
                when (type) {
                    1 -> {
                        drone.sendMsgAPIH517A.sendAirDropOperate(Common.AIRDROP_ON_OFF.USER_ACT_UN_CLOSURE.value)
                        airdropPointDialog?.dismiss()
                    }

                    2 -> {
                        drone.sendMsgAPIH517A.sendAirDropOperate(Common.AIRDROP_ON_OFF.USER_ACT_UN_CLOSURE.value)
                        airdropPointDialog?.dismiss()
                    }

                    3 -> {
                        drone.sendMsgAPIH517A.sendAirDropOperate(Common.AIRDROP_ON_OFF.USER_ACT_UN_CLOSURE.value)
                        if (drone.airGPS.isGpsSignalGood ) {
                            // A drop point is recorded only with a good GPS signal and while the
                            // list holds fewer than maxAirDropPoint entries. With the default of
                            // 50, the 51st point is refused with a tip.
                            if (app.airDrop.airDropList.size >= maxAirDropPoint) {
                                val tips = String.format(getString(R.string.alretra_airdrip_number_tip), maxAirDropPoint)
                                noticeTip(tips, AnimMessage.SUGGEST_TYPE, 5000)
                            } else {
                                val airLat = drone.airGPS.airLat
                                val airLon = drone.airGPS.airLon
                                // Point.fromLngLat takes longitude first, so the arguments are in
                                // the reverse order of airLat and airLon.
                                val point = Point.fromLngLat(airLon, airLat)
                                hpresenter.addOneAirDrop(point)
                            }
                        } else {
                            noticeTip(getString(R.string.alretra_GPS_weak_record_prohibited), AnimMessage.SUGGEST_TYPE, 5000)
                        }
                        airdropPointDialog?.dismiss()
                    }

                    else -> {}
                }
            }
        }
        mRIDInspectDialogEvent = RidInspectDialogEventListener()
        module4GInfoDialogListener = object : Module4GInfoDialog.Module4GInfoDialogListener {
            override fun module4GInfoDialogEvent(type: Int) {
                when (type) {
                    0 -> {
                        if (module4GInfoDialog != null) {
                            if (module4GInfoDialog!!.isShowing) {
                                module4GInfoDialog!!.dismiss()
                            }
                        }
                    }

                    // The close tip is removed only when this activity showed it, and the flag is
                    // cleared so that it is not removed twice.
                    1 -> {
                        if (ISSHOW_ONLY_4G_SERIES_CLOSE_TIP) {
                            removeNoticeTip(
                                getString(R.string.only_4g_series_close_tip),
                                AnimMessage.DESC_TYPE,
                                0
                            )
                            ISSHOW_ONLY_4G_SERIES_CLOSE_TIP = false
                        }
                    }

                    2 -> {
                        noticeTip(
                            getString(R.string.agora_4g_forbidclose_rt_signalweak_tip2),
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    }

                    // The 30 s tip depends on AirType.isSetShow4GPlaneType. Each variant sets its
                    // own flag, and the initializing dialog is shown in both cases.
                    3 -> {
                        if (AirType.isSetShow4GPlaneType(drone)) {
                            noticeTip(
                                getString(R.string.only_4g_series_init_tip),
                                AnimMessage.DESC_TYPE,
                                30000
                            )
                            ISSHOW_ONLY_4G_SERIES_INIT_TIP = true
                        } else {
                            noticeTip(
                                getString(R.string.Initializing_4G),
                                AnimMessage.DESC_TYPE,
                                30000
                            )
                            ISSHOW_INITIALIZING_4G = true
                        }
                        showInitializing4GDialog()
                    }

                    4 -> {
                        noticeTip(
                            getString(R.string.agora_4g_forbid_open_inflying),
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    }

                    5 -> {
                        noticeTip(
                            getString(R.string.only_4g_series_close_tip),
                            AnimMessage.DESC_TYPE,
                            30000
                        )
                        ISSHOW_ONLY_4G_SERIES_CLOSE_TIP = true
                    }

                    6 -> {
                        noticeTip(
                            getString(R.string.High_altitude_prompt_4g),
                            AnimMessage.SUGGEST_TYPE,
                            12000
                        )
                        vibrate()
                    }

                    else -> {}
                }
            }

            override fun showToast(msg: String) {
                showShortToast(msg)
            }
        }
    }

    /**
     * All paid-mode and 4G-module responses arrive here and are told apart by a URL substring. The
     * wait indicator is cleared for any response. Malformed or empty JSON throws inside the try
     * block and is only logged, so the UI simply stays as it was.
     */
    private var mOnDataListener: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(
            url: String,
            json: String,
            headers: Headers,
            response: Response
        ) {
            try {
                showWait(false)
                if (url.contains("https://functions.vendor.example/index/api/getFunctions.html") && !TextUtils.isEmpty(json)) {
                    LogX.e("dev log 获取机型所有付费功能: $json")
                    val jsonObject = JSONObject(json)
                    if (jsonObject.getInt("code") == 1) {
                        // The raw JSON is cached under PAID_MODES_BEAN only when code is 1 and
                        // Gson produced a bean. The mode dialog is shown from that same bean.
                        mPaidModesBean = gson.fromJson(json, PaidModesBean::class.java)
                        if (mPaidModesBean != null) {
                            PreferencesUtils.getInstance().putString("PAID_MODES_BEAN", json)
                            showModeDialog()
                            showSelectModle(true)
                        }
                    }
                } else if (url.contains("https://functions.vendor.example/index/api/tryNum.html")) {
                    LogX.e("dev log 消耗一次功能模式体验次数: $json")
                } else if (url.contains("https://functions.vendor.example/index/api/orderForApp.html")) {
                    LogX.e("dev log 付费模式生成订单: $json")
                    //生成订单
                    if (!TextUtils.isEmpty(json)) {
                        val jsonObject = JSONObject(json)
                        if (jsonObject.getInt("code") == 1) {
                            val orderBean = gson.fromJson(json, PaidModesOrderBean::class.java)
                            // An order is only usable when its data string is non-empty; otherwise
                            // the response-type error toast is shown. Payment then branches on
                            // Constants.isForeign(): the WeChat client is used when it is
                            // installed and supported, and the web page is opened otherwise.
                            if (orderBean != null && !TextUtils.isEmpty(orderBean.getData())) {
                                if (Constants.isForeign()) {//国际跳转微信支付
                                    if (Utils.isWxAppInstalledAndSupported(getActivity(), wxapi)) {
                                        // The order data is treated as a query string, and one
                                        // more parameter is appended with '&' before it is sent to
                                        // payOrder.
                                        SamApi.payOrder(getActivity(), payOrderCallBack, orderBean.getData() + "&app_source=sampleapp3")
                                    } else {
                                        showShortToast(R.string.wechat_client_not_installed)
                                    }
                                } else {//国内跳转h5支付
                                    val bundle = Bundle()
                                    if (Constants.isForeignTaiWan()) {
                                        bundle.putString(
                                            "ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_TW_URL
                                        )
                                    } else {
                                        bundle.putString(
                                            "ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_EN_URL
                                        )
                                    }
                                    openActivity(CommWebActivity::class.java, bundle)
                                }
                            } else {
                                showShortToast(R.string.renew_4g_response_type7)
                            }
                        }
                    }
                } else if (url.contains("https://4g.vendor.example/index/api3/updatePromotionModule.html")) {
                    LogX.e("dev log 更新内置4G模块 jsonStr: $json")
                    // Unlike the other branches, this one does not check for an empty body. An
                    // empty string makes JSONObject throw, and the catch below absorbs it.
                    val jsonObject = JSONObject(json)
                    if (jsonObject.getInt("code") == 1) {
                        showShortToast(getString(R.string.agora_4g_successfully_enabled))
                    }
                }
            } catch (e: Exception) {
                LogX.e("dev log mOnDataListener Exception : $e")
            }
        }

        override fun onFailure(url: String, error: String) {
            LogX.e("dev log mOnDataListener onFailure : $error")
        }
    }

    /**
     * An errorCode of 0 starts the WeChat request with pay type 5. Any other code opens
     * PayResultActivity carrying that code and pay type 5. If payResultLauncher has not been set,
     * nothing is launched.
     */
    private var payOrderCallBack: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(
            url: String,
            json: String,
            headers: Headers,
            response: Response
        ) {
            LogX.e("dev log 付费模式调起支付: $json")
            val wxPayOrderBean = gson.fromJson(json, WXPayOrderBean::class.java)
            if (wxPayOrderBean != null) {//国际wx支付
                if (wxPayOrderBean.getErrorCode() == 0) {
                    wxPayReq(wxPayOrderBean.getResponseData().getApp_response(), 5)
                } else {
                    val intent = Intent(getActivity(), PayResultActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt(
                        "ALRETRA_NET_CODE",
                        wxPayOrderBean.errorCode
                    )
                    bundle.putInt(
                        "ALRETRA_PAY_TYPE",
                        5
                    )
                    intent.putExtras(bundle)
                    payResultLauncher?.launch(intent)
                }
            }
        }

        override fun onFailure(url: String, error: String) {
            LogX.e("dev log mOnDataListener onFailure : $error")
        }
    }

    /**
     * Each call inflates a new binding from this activity's layoutInflater. Nothing is cached
     * here, so calling it twice gives two separate view trees.
     */
    fun getIViewBinding(): ActivityAirControlBinding {
        return ActivityAirControlBinding.inflate(layoutInflater)
    }

    /**保存数据*/
    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones read back in initWidget. "AIR_NAME" restores the product
        // mode and "WINDOWS_TAG" restores the presenter's window tag.
        outState.putString("AIR_NAME",getDrone().airBaseParameters.airSelectMode)
        outState.putInt("WINDOWS_TAG", hpresenter.getWindowsTag())
        super.onSaveInstanceState(outState)
    }

    override fun initWidget() {
        LogX.e("luca.zhong log AirControlActivity onCreate")
        // The AV service is started only when DataHolder reports it is not already running.
        if (!DataHolder.getInstance().isStartService) {
            getApp().mAVClient.startService()
        }
        //保存界面直接重新设置
        if (mSavedInstanceState != null) {
            // After recreation, the product mode comes from the bundle written in
            // onSaveInstanceState, not from preferences. The control activity is then restarted
            // for that mode.
            val airName = mSavedInstanceState.getString("AIR_NAME", "")
            drone.airBaseParameters.setAirSelectMode(airName)
            AirName.lastProductChoose(activity, drone)
            StartActivityManager.getActivityManager().startControlActivity(activity, drone.airBaseParameters.airSelectMode, false)
        } else {
            // On a fresh start with no mode selected, the mode falls back to the stored
            // "ALRETRA_AIR_NAME" preference. If that preference is also unset, the mode is set to
            // an empty string.
            if (TextUtils.isEmpty(drone.airBaseParameters.airSelectMode)) {
                val airName = PreferencesUtils.getInstance().getString("ALRETRA_AIR_NAME", "")
                drone.airBaseParameters.setAirSelectMode(airName)
                AirName.lastProductChoose(activity, drone)
                StartActivityManager.getActivityManager().startControlActivity(activity, drone.airBaseParameters.airSelectMode, false)
            }
        }
        AirModeConstant.isInControlView = true //在控制界面
        Utils.ALRETRA_AOA_APP_IS_START = 1
        TypeCommon.isInAblum = false
        drone.airMode.setCurrentBackType(0)
        // The joystick sender thread is started only while the UDP thread's exit flag is false.
        if (!getApp().getmUDPthread().isExitUDPSendJoystick) {
            getApp().getmUDPthread().startSendJoystickThread()
        }
        mMyHandler = MyHandler(this)

        drone.commonButtonStatus.addPageValue(2)
        TypeCommon.sendPhoneLat = true//默认打开使用手机的定位设置
        // The alternate latitude and longitude are reset to 0 each time the control screen opens.
        PreferencesUtils.getInstance().putFloat("ALTERNATE_LAT",0f)
            .putFloat("ALTERNATE_LNG",0f)

        Utils.addFlagsOrClearFlags(activity, true)

        //启动directl发送
        drone.mavLinkClient.startDirectL()

        //无GPS时也能解锁
        PreferencesUtils.getInstance().putBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true)

        LogX.e("luca.zhong log USB是否连接   ${drone.airConnectionStatus.isUSBConnect}")

        drone.lifeHandler.setZinoInControl(true)
        USBConstant.openFpvCalculation = true
        VideoLocalSocket.getInstance().stopRunning(1)
        VideoLocalSocket.getInstance().cancelInterval()
        parkHandler = MyparkHandler(this)
        Utils.ALRETRA_AOA_APP_IS_START = 1
        // The temporary picture directory is emptied on every entry to this screen.
        FileUtil.deleteDir(PicFileParameter.tempFilePath)
        LocalBroadcastManager.getInstance(activity)
            .registerReceiver(getApp().mUSBBroadcastReceiver.getMUSBUpdateReceiver(), getApp().mUSBBroadcastReceiver.mUSBIntentFilter())

        askLocationPermissions()

        //获取IWXAPI实例
        wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        // Any one of three conditions marks the drone's GPS as virtual: GPS is off, a
        // mock-location provider is on, or isDoubleOpen reports true.
        if (!Utils.gpsIsOpen(activity) || Utils.isOpenVirtualPosition(activity) || Utils.isDoubleOpen(activity)) {
            drone.airGPS.setVirtualPosition(true)
        }

        initView()

        hpresenter = AirControlPresenter(this, this)
        // Restoring flips the saved tag: a saved 1 becomes 2 and any other value becomes 1. A
        // bundle without the key reads as 1 and so sets 2.
        if (mSavedInstanceState != null) {
            val windowsTag = mSavedInstanceState.getInt("WINDOWS_TAG", 1)
            if (windowsTag == 1) {
                hpresenter.setWindowsTag(2)
            } else {
                hpresenter.setWindowsTag(1)
            }
        }
        initCameraWH()
        change2RadarView()

        initMouseView()
        initMouseViewAvoid()

        // The flag limits the RTM token request to once per activity instance, and only when a 4G
        // serial number is present.
        if (!TextUtils.isEmpty(drone.air4GData.currentSN) && !isRequestRTMToken) {
            requestRTMToken(1)
            isRequestRTMToken = true
        }
        // registerForActivityResult has to run before the activity reaches STARTED, otherwise
        // AndroidX throws. That is why both launchers are registered here during setup.
        registerActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Returning with RESULT_OK re-runs the location permission request. Any other result
            // leaves permissions as they are.
            if (it.resultCode == Activity.RESULT_OK) {
                askLocationPermissions()
            }
        }

        //支付完成后，刷新购买状态
        payResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val intent = it.data
                intent?.let {
                    val payType = intent.getIntExtra("ALRETRA_PAY_TYPE", 0)
                    val wxPayType = intent.getIntExtra("WX_PAY_TYPE", -1)
                    // Pay type 6 clears the cached 4G data, dismisses the dialog and resets the
                    // module's local data. Pay type 7 resets both data sets and then pushes the
                    // promotion update.
                    if (payType == 6) {
                        if (wxPayType == 1) {
                            reset4GDataAndDismissDialog()
                        }
                        reset4GDataAndDismissDialog()
                        drone.air4GData.reset4GModuleLocalData()
                    }  else if (payType == 7) {//更新推广海报的信息
                        drone.air4GData.reset4GModuleData()
                        drone.air4GData.reset4GModuleLocalData()
                        // A null IMEI is sent as an empty string rather than null.
                        SamApi.updatePromotionModule(activity, mOnDataListener, drone.air4GData.imei ?: "", drone.airBaseParameters.activationSN)
                    }
                }
            }
        }

        initRTMRxbusObservable()
        initRTCRxbusObservable()
        initRTCStateRxbusObservable()

        val disposable = RxBus.getDefault().toObservableSticky(LiveResultBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // 处理接收到的事件
                if (it == null) {
                    return@subscribe
                }
                // The live-stream indicator is refreshed on every event, before the empty-result
                // check. An event with an empty result still updates it.
                if (!TextUtils.isEmpty(LiveStreamModel.rtmpAddress)) {
                    flyOptionFragment?.showLive(true)
                } else {
                    flyOptionFragment?.showLive(false)
                }

                if (TextUtils.isEmpty(it.result)) {
                    return@subscribe
                }
                // Known commands are handled here and return. Any other non-empty result falls
                // through and is shown as a suggestion notice.
                when(it.result) {
                    "loginYoutube" -> {
                        loginYoutube()
                        return@subscribe
                    }
                    "deleteBroad" -> {
                        flyOptionFragment?.showLive(false)
                        return@subscribe
                    }
                    "resetloginYoutube" -> {
                        // Clearing the selected account makes the next YouTube login ask for an
                        // account again instead of reusing the previous one.
                        if (YoutubeLoginUtils.mCredential != null) {
                            YoutubeLoginUtils.mCredential.selectedAccountName = null
                        }
                        loginYoutube()
                        return@subscribe
                    }
                    "getResultsFromApi" -> {
                        getResultsFromApi()
                        return@subscribe
                    }
                }

                hpresenter.noticeTip(it.result, AnimMessage.SUGGEST_TYPE, 3000)
            }

        addSubscription(disposable)

        val disposable2 = RxBus.getDefault().toObservableSticky(MessageBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.type == MessageBean.CLICK_NO_FLY_TEST) {
                    // The cast assumes CLICK_NO_FLY_TEST messages carry a Boolean. Any other
                    // payload throws ClassCastException inside the subscriber.
                    noFlyTestIsOpen = it.message as Boolean
                    isGestureDetectionNoFlyTest(noFlyTestIsOpen)
                    if (noFlyTestIsOpen) {//打开了禁飞测试，取消发送禁飞定位的超时计时
                        RxTimerUtil.cancel("sendNoFlyLocationToAirTimeOut")
                    }
                }
            }
        addSubscription(disposable2)

    }

    private fun aboutHWSiliconTest() {
        val hwSiliconTest = PreferencesUtils.getInstance().getBoolean("HW_SILICON_TEST", false)
        // The HW silicon test panel is shown only when the "HW_SILICON_TEST" preference is true.
        // Otherwise it stays hidden.
        if (hwSiliconTest) {
            mVBind.llHWSiliconTest.visibility = View.VISIBLE

            // The icon mapping is inverted: while the test is open, the "off" drawable is shown,
            // and while it is closed, the "on" drawable is shown.
            if (getApp().mTrackUtil.isHWSiliconTestIsOpen) {
                mVBind.ivHWSiliconTest.setImageResource(R.drawable.zino_grid_line_swith_off)
            } else {
                mVBind.ivHWSiliconTest.setImageResource(R.drawable.zino_grid_line_swith_on)
            }
            mVBind.ivHWSiliconTest.setOnClickListener {
                if (getApp().mTrackUtil.isHWSiliconTestIsOpen) {
                    getApp().mTrackUtil.isHWSiliconTestIsOpen = false
                    // Closing the test clears the file name. Opening it again takes a fresh
                    // directory name from FileRecord.
                    getApp().mTrackUtil.hwSiliconTestFileName = ""
                    mVBind.ivHWSiliconTest.setImageResource(R.drawable.zino_grid_line_swith_on)
                } else {
                    getApp().mTrackUtil.isHWSiliconTestIsOpen = true
                    getApp().mTrackUtil.hwSiliconTestFileName = FileRecord.getHWSiliconTestDirName()
                    mVBind.ivHWSiliconTest.setImageResource(R.drawable.zino_grid_line_swith_off)
                }
            }

            mVBind.btnSetHWChennel.setOnClickListener {
                // The channel is sent only when the field has text, and it is sent trimmed.
                if (mVBind.etHWChennel.text.toString().isNotEmpty()) {
                    drone.sendMsgAPIH517A.sendHWChennel(mVBind.etHWChennel.text.trim().toString())
                }
            }

        } else {
            mVBind.llHWSiliconTest.visibility = View.GONE
        }
    }

    override fun updateAirHWSiliconData() {
        // Because of the safe calls, a missing camera or heartbeat makes toString() print "null".
        // For example, the label would read "CPU温度: null".
        mVBind.tvHWCPUTemperature.text = "CPU温度: " + drone.hCamera?.camTemperature.toString()
        mVBind.tvHWAirRSSI.text = "飞行器RSSI: " + drone.airHeartBeat?.air_rssi.toString()
        mVBind.tvHWAirRateLevel.text = "飞行器rateLevel: " + drone.airHeartBeat?.air_rate_level.toString()
        mVBind.tvHWChennel.text = "信道: " + drone.airHeartBeat?.air_channel.toString()
    }

    /**
     * Shows the raw heartbeat values for bitrate, rate level and RSSI as debug text.
     */
    override fun updateRCHWSiliconData() {
        mVBind.tvHWSiliconBitrate.setText("码率: " + drone.airHeartBeat.fpv_bitrate)
        mVBind.tvHWRateLevel.setText("rateLevel: " + drone.airHeartBeat.rate_level)
        mVBind.tvHWRSSI.setText("RSSI: " + drone.airHeartBeat.rssi)
    }

    /**
     * Screen size changes on rotation, so the camera view is resized from the real dimensions
     * before the current view is reapplied.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setCameraDefult(9, HViewUtils.getRealWidth(activity), HViewUtils.getRealHeight(activity))
        initMapChange()
        //根据当前的用户selectTag
        if (windowsTag == 1) {
            hpresenter.selectMap()
        } else {
            hpresenter.selectPlayCamera()
        }
    }

    private fun askLocationPermissions() {
        // Unless isProhibit returns 1, an explanation dialog comes before the system request;
        // otherwise the request is made directly.
        if (PermissionUtil.isProhibit(activity, 1) != 1) {
            CommonDefaultDialog.Builder(activity)
                .addTitle(getString(R.string.warm_tip))
                .addContent(getString(R.string.google_shelves_updata_tip))
                .addCancelText(getString(R.string.google_shelves_updata_deny))
                .addConfirmText(getString(R.string.google_shelves_updata_accept))
                .addClickListener(object : CommonDefaultDialog.OnCommonClickListener {
                    // Cancelling leaves the location state unchanged: neither openLocation nor
                    // closeLocation is called.
                    override fun doCancel() {
                    }

                    override fun doConfirm() {
                        //申请权限
                        PermissionReq.with(activity).permissions(*locationPermissions)
                            .result(object : ResultListener() {
                                override fun onGranted() {
                                    super.onGranted()
                                    drone.gpsManager.openLocation()
                                }

                                // A denial actively turns location off rather than leaving the
                                // previous state in place.
                                override fun onDenied() {
                                    drone.gpsManager.closeLocation()
                                }
                            })
                            .request()
                    }

                }).build().show()
        } else {
            PermissionReq.with(activity).permissions(*locationPermissions)
                .result(object : ResultListener() {
                    override fun onGranted() {
                        super.onGranted()
                        drone.gpsManager.openLocation()
                    }

                    override fun onDenied() {
                        drone.gpsManager.closeLocation()
                    }
                }).request()
        }

    }

    /**
     * Creates a new RTMLoginUtil on every call, replacing the earlier one even when both flags are
     * already non-zero and no login is started.
     */
    private fun loginRTM(from: Int) {
        LogX.e("dev.user log loginRTM from:" + from)
        rtmLoginUtil = RTMLoginUtil(activity, this)
        if (drone.air4GData.isLoginRtmPlane == 0) {
            rtmLoginUtil?.doRTMLoginPhone(drone.air4GData.currentSN)
            // Set to 1 right after the request so a repeated call does not start a second phone
            // login while this one is pending.
            drone.air4GData.isLoginRtmPlane = 1
        }
        if (drone.air4GData.isLoginRtmJoystic == 0) {
            rtmLoginUtil?.doRTMLoginJoystick(drone.air4GData.currentSN)
            // Same guard for the joystick side; the two sessions are tracked independently, so one
            // can be retried without the other.
            drone.air4GData.isLoginRtmJoystic = 1
        }
    }

    private fun logoutRTM(from: Int) {
        LogX.e("dev.user log logoutRTM type:" + from)
        // Logout runs only when the flag is 2; a flag left at 1 is not reset here and blocks any
        // later loginRTM for that side.
        if (rtmLoginUtil != null && drone.air4GData.isLoginRtmPlane == 2) {
            rtmLoginUtil!!.doRTMLogoutPhone()
            drone.air4GData.isLoginRtmPlane = 0
        }
        if (rtmLoginUtil != null && drone.air4GData.isLoginRtmJoystic == 2) {
            rtmLoginUtil!!.doRTMLogoutJoystick()
            drone.air4GData.isLoginRtmJoystic = 0
        }
        // Runs even when neither side was logged out, so a pending login timeout is always
        // dropped.
        removeRTMLoginTimeoutRunnable()
    }

    private fun initRTMRxbusObservable() {
        // Work is subscribed on the io scheduler and observed on the main thread, because every
        // branch below posts notices or updates fragment and dialog views.
        var rxbusObservable: Observable<RTMSendMessageBus> =
            RxBus.getDefault().toObservableSticky<RTMSendMessageBus>(RTMSendMessageBus::class.java)
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
        addSubscription(rxbusObservable.subscribe(object : Consumer<RTMSendMessageBus?> {

            override fun accept(rtmSendMessageBus: RTMSendMessageBus?) {
                if (rtmSendMessageBus == null) return
                // errorType selects the event family: 1 login result, 2 send result, 3 token
                // request, 4 connection state. Other values are ignored.
                when (rtmSendMessageBus.errorType) {
                    1 -> { //  RTM 登录回调
                        when (rtmSendMessageBus.errorInfo.errorCode) {
                            0 -> { // 登录成功
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：登录成功", AnimMessage.DESC_TYPE, 3000
                                    )
                                }

                                // loginType 1 is the plane session and 2 the joystick session.
                                // State 2 means logged in and 0 logged out. Any other loginType
                                // leaves both states unchanged.
                                if (rtmSendMessageBus.loginType == 1) {
                                    drone.air4GData.isLoginRtmPlane = 2
                                } else if (rtmSendMessageBus.loginType == 2) {
                                    drone.air4GData.isLoginRtmJoystic = 2
                                }
                                // The login has been answered, so the pending login timeout is
                                // reset.
                                resetRTMLoginTimeout()
                                drone.air4GData.set4GLogInfo("LOG:RTM登录成功")
                            }

                            // SDK not initialised is only logged. Login states and the timeout are
                            // left as they are, and no retry is made.
                            101 -> { // SDK 未完成初始化
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：SDK未完成初始化", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                drone.air4GData.set4GLogInfo("LOG:RTMSDK未完成初始化")
                            }

                            1, 2, 3, 4, 9 -> { // 登录失败
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：登录失败", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                if (rtmSendMessageBus.loginType == 1) {
                                    drone.air4GData.isLoginRtmPlane = 0
                                } else if (rtmSendMessageBus.loginType == 2) {
                                    drone.air4GData.isLoginRtmJoystic = 0
                                }

                                // The timeout runnable is removed before a new token is requested,
                                // so the failed attempt's timeout cannot act on top of the retry.
                                removeRTMLoginTimeoutRunnable()
                                // A new login is tried only when a serial number is bound. With an
                                // empty currentSN the state simply stays at 0 and nothing is
                                // retried.
                                if (!TextUtils.isEmpty(drone.air4GData.currentSN)) {//已绑定
                                    requestRTMToken(2)
                                }
                                drone.air4GData.set4GLogInfo("LOG:RTM登录失败")
                            }

                            // "Already logged in" is handled like a success: the state becomes 2
                            // and the login timeout is reset.
                            8 -> {//已经处于登录状态，重复登录
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：已登录 重复登录", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                if (rtmSendMessageBus.loginType == 1) {
                                    drone.air4GData.isLoginRtmPlane = 2
                                } else if (rtmSendMessageBus.loginType == 2) {
                                    drone.air4GData.isLoginRtmJoystic = 2
                                }

                                resetRTMLoginTimeout()
                                drone.air4GData.set4GLogInfo("LOG:RTM已登录，重复登录")
                            }

                            5, 6, 7 -> { // Token已过期
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：Token已过期", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                if (rtmSendMessageBus.loginType == 1) {
                                    drone.air4GData.isLoginRtmPlane = 0
                                } else if (rtmSendMessageBus.loginType == 2) {
                                    drone.air4GData.isLoginRtmJoystic = 0
                                }

                                // An expired token takes the same path as a failed login. Only the
                                // request source differs (9 instead of 2).
                                removeRTMLoginTimeoutRunnable()
                                if (!TextUtils.isEmpty(drone.air4GData.currentSN)) {//已绑定
                                    requestRTMToken(9)
                                }
                                drone.air4GData.set4GLogInfo("LOG:RTMToken已过期")
                            }

                            // No retry is made here, so this handler adds no further login or
                            // logout calls while the rate limit applies.
                            10 -> { // 登录或登出过于频繁
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：登录或登出过于频繁", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                drone.air4GData.set4GLogInfo("LOG:RTM登陆或登出过于频繁")
                            }

                        }
                    }

                    2 -> { //  RTM 事件回调  发送失败 ，发送超时
                        when (rtmSendMessageBus.errorInfo.errorCode) {
                            1 -> { // 发送失败
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：发送失败", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                            }

                            2 -> { // 发送超时
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：发送超时", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                            }

                            3 -> { //离线
                                // The view refresh is skipped when Utils.isFastClick reports a
                                // recent call under the "onDrone4GHeartbeat" key within 1000 ms. A
                                // burst of offline events therefore redraws the head fragment and
                                // 4G dialog about once per second at most.
                                if (!Utils.isFastClick("onDrone4GHeartbeat", 1000)) {
                                    headDataFragment?.set4GViewData(drone.air4GData)
                                    module4GInfoDialog?.set4GDataView(drone.air4GData)
                                }
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：对方离线。", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                            }

                            4 -> { //离线，但服务器缓存
                                if (!Utils.isFastClick("onDrone4GHeartbeat", 1000)) {
                                    headDataFragment?.set4GViewData(drone.air4GData)
                                    module4GInfoDialog?.set4GDataView(drone.air4GData)
                                }
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：对方离线，但服务器缓存", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                            }

                            5 -> { // 发送太频繁
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：发送太频繁", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                            }

                            6 -> { // 无效的用户ID
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：无效的用户ID", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                            }

                            7 -> { // 消息为空或者超出32KB
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：消息为空或者超出32KB", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                            }
                            101 -> { // SDK 未完成初始化
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：SDK未完成初始化", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                            }
                            102 -> { //发送者未登录
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：发送者未登录", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                // Once isRequestRTMToken is true, further code 102 events skip the
                                // request, so a burst of failed sends leads to a single token
                                // request while the flag stays set.
                                if (!TextUtils.isEmpty(drone.air4GData.currentSN) && !isRequestRTMToken) {//已绑定
                                    // A request is made only when at least one of the plane or
                                    // joystick sessions is in state 0 (logged out).
                                    if (drone.air4GData.isLoginRtmPlane == 0 || drone.air4GData.isLoginRtmJoystic == 0) {
                                        requestRTMToken(7)
                                        isRequestRTMToken = true
                                    }
                                }
                            }

                        }
                    }

                    3 -> { //请求Token
                        SamApi.getRTMToken(
                            getActivity(),
                            object : OkHttpUtil.OnDataListener {
                                override fun onResponse(url: String, phoneJson: String, headers: Headers, response: Response) {
                                }

                                override fun onFailure(url: String?, error: String?) {
                                }
                            },
                            rtmSendMessageBus.channelName
                        )
                    }

                    4 -> { // RTM 连接状态
                        when (rtmSendMessageBus.errorInfo.errorCode) {
                            1 -> {
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：用户未连接", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                // This needs a bound serial number, 4G present and 4G switched on.
                                // Logout runs before the token request so the next login starts
                                // from a logged-out session.
                                if (!TextUtils.isEmpty(drone.air4GData.currentSN)&& drone.air4GData.isHas4G&& drone.air4GData.isOnoff4G) {
                                    logoutRTM(1)
                                    requestRTMToken(3)
                                }
                                drone.air4GData.set4GLogInfo("LOG:RTM用户未连接")
                            }

                            2 -> {
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：用户正在登录...", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                            }

                            3 -> {
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：已连接", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                drone.air4GData.set4GLogInfo("LOG:RTM已连接")
                            }

                            4 -> {
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：用户正在重连", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                drone.air4GData.set4GLogInfo("LOG:RTM用户正在重连")
                            }

                            5 -> {
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：用户被踢出", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                if (!TextUtils.isEmpty(drone.air4GData.currentSN)&& drone.air4GData.isHas4G && drone.air4GData.isOnoff4G) {
                                    // A kicked-out session logs in again only over a relay
                                    // connection. Otherwise agoraStateMessage(0) is sent and no
                                    // token is requested.
                                    if (drone.airConnectionStatus.isRelayConnection()) {
                                        logoutRTM(1)
                                        requestRTMToken(4)
                                    } else {
                                        agoraStateMessage(0)
                                    }
                                }
                                drone.air4GData.set4GLogInfo("LOG:RTM用户被提出")
                            }
                        }
                    }
                }
            }
        }))
    }

    /**
     * 请求RTMtoken
     * @param type 请求来源 2:登录失败 3:用户未连接 4:用户被踢出 5:网络失败重试 7:发送者未登录 9:Token过期
     */
    private fun requestRTMToken(type: Int) {
        // type only tags the request source in the log. The request itself is the same for every
        // source.
        LogX.e("dev.tester log requestRTMToken type:$type")
        // The channel is currentSN with "_phone" appended, e.g. serial "ABC123" gives
        // "ABC123_phone".
        SamApi.getRTMToken(
            getActivity(),
            object : OkHttpUtil.OnDataListener {
                override fun onResponse(url: String, phoneJson: String, headers: Headers, response: Response) {
                    try {
                        val gt = gson.fromJson(phoneJson, GetTokenBean::class.java)
                        // Only code 100 stores the token, and the joystick token is requested only
                        // after the user token is saved. Any other code, or a parse exception, is
                        // dropped without retry and leaves the previously stored token in place.
                        if (gt.code == 100) {
                            PreferencesUtils.getInstance().putString("RTM_USER_TOKEN", gt.data)
                            requestRTMJoysticToken()

                        }
                    } catch (_: Exception) {
                    }
                }

                override fun onFailure(url: String?, error: String?) {
                    // A network failure retries after 3000 ms on the main looper with source 5.
                    // Each failure schedules another attempt, so retries continue until a response
                    // arrives.
                    Handler(Looper.getMainLooper()).postDelayed({
                        requestRTMToken(5)
                    }, 3000)
                }
            },
            drone.air4GData.currentSN + "_phone"
        )
    }

    /**
     * Only a parsed response with code 100 stores the token and starts the RTM login. Any other
     * code, or a body that fails to parse, ends the attempt with no retry. A transport failure
     * retries after 3 seconds, and keeps retrying for as long as failures continue.
     */
    private fun requestRTMJoysticToken() {
        SamApi.getRTMToken(activity,
            object : OkHttpUtil.OnDataListener {
                override
                fun onResponse(apiCode: String, result: String, headers: Headers, response: Response) {
                    try {
                        var token = gson.fromJson(result, GetTokenBean::class.java)
                        if (token.code == 100) {
                            // The token is stored before loginRTM(1) runs, so the login step can
                            // read it under this key.
                            PreferencesUtils.getInstance().putString("RTM_JOYSTIC_USER_TOKEN", token.data)
                            loginRTM(1)
                        }
                    } catch (e: Exception) {
                    }
                }

                override
                fun onFailure(apiCode: String, error: String) {
                    // Each retry posts on the main looper, so the next request is always started
                    // from the main thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        requestRTMJoysticToken()
                    }, 3000)
                }
            },
            drone!!.air4GData.currentSN + "_joystic")
    }

    /**
     * The stream is sticky, so a token request posted before this subscription is still delivered
     * once it subscribes. Codes other than 1 and 2 are ignored.
     */
    private fun initRTCRxbusObservable() {
        var rtcTokenBus = RxBus.getDefault().toObservableSticky(RTCTokenBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addSubscription(
            rtcTokenBus.subscribe { rtcTokenBus: RTCTokenBus? ->
                if (rtcTokenBus == null) return@subscribe
                val code = rtcTokenBus.getCode()
                // Both branches set the RTC login flag to 1 before the request starts. Code 1
                // requests by serial with a listener that keeps the bus event. Code 2 passes the
                // whole event to a different request overload.
                if (code == 1) {
                    drone!!.air4GData.setIsLoginRtc(1)
                    SamApi.getRTCToken(
                        activity,
                        rtcTokenBus.sn,
                        RtcTokenBusListener(this@AirControlActivity, rtcTokenBus)
                    )
                } else if (code == 2) {
                    drone!!.air4GData.setIsLoginRtc(1)
                    SamApi.getRTCToken(
                        activity,
                        rtcTokenBus,
                        RtcTokenListener(this@AirControlActivity)
                    )
                }
            })
    }

    private fun initRTCStateRxbusObservable() {
        // Also sticky, so the most recent video or connection state is handled as soon as this
        // subscribes.
        var rtcVideoStateBus = RxBus.getDefault().toObservableSticky(RTCVideoStateBus::class.java).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addSubscription(
            rtcVideoStateBus.subscribe(
                Consumer<RTCVideoStateBus> { rtcVideoStateBus: RTCVideoStateBus? ->
                    if (rtcVideoStateBus == null) return@Consumer

                    // In test mode, type 1 states are shown as video notices and type 2 states as
                    // connection notices.
                    when (rtcVideoStateBus.type) {
                        1 -> {
                            when (rtcVideoStateBus.state) {
                                // The freeze notice and sound fire only while the motors are
                                // rotating, and only once per run of state-3 events. Any other
                                // state sets isFirstFrozen back to true, so the next freeze is
                                // announced again. A state 3 while the motors are stopped leaves
                                // the flag unchanged.
                                3 -> {
                                    if (drone!!.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value){
                                        if (isFirstFrozen){
                                            noticeTip(getString(R.string.fpv_freezing), AnimMessage.SUGGEST_TYPE, 5000)
                                            // The sound is skipped when the stored country name is
                                            // "MY". The notice above still shows. Otherwise the
                                            // clip is chosen by Constants.isForeign().
                                            if (PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "") != "MY"){
                                                if (Constants.isForeign()){
                                                    Utility.playSound(app,R.raw.fpv_freezing_network_pool_cn)
                                                }else{
                                                    Utility.playSound(app,R.raw.fpv_freezing_network_pool_en)
                                                }
                                            }

                                        }
                                        isFirstFrozen = false
                                    }
                                }
                                else -> {
                                    isFirstFrozen = true
                                }
                            }

                            // Test-mode notices are diagnostic only. One event can show both a
                            // state notice and a reason notice, and values not listed show
                            // nothing.
                            if (isTestMode) {
                                when (rtcVideoStateBus.state) {
                                    0 -> {
                                        noticeTip(
                                            "RTC ：视频停止！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    1 -> {
                                        noticeTip(
                                            "RTC ：视频开始！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    3 -> {
                                        noticeTip(
                                            "RTC ：视频冻结！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    4 -> {
                                        noticeTip(
                                            "RTC ：视频无法启动！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                }

                                when (rtcVideoStateBus.reason) {
                                    0 -> {
                                        noticeTip(
                                            "RTC ：内部原因！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    1 -> {
                                        noticeTip(
                                            "RTC ：网络拥堵！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    2 -> {
                                        noticeTip(
                                            "RTC ：网络恢复！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    3 -> {
                                        noticeTip(
                                            "RTC ：本地用户停止接收远程视频或禁用视频模块！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    4 -> {
                                        noticeTip(
                                            "RTC ：本地用户恢复接收远程视频或启用视频模块！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    5 -> {
                                        noticeTip(
                                            "RTC ：远程用户停止接收远程视频或禁用视频模块！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    6 -> {
                                        noticeTip(
                                            "RTC ：远程用户恢复接收远程视频或启用视频模块！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    7 -> {
                                        noticeTip(
                                            "RTC ：远程用户离开频道！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    8 -> {
                                        noticeTip(
                                            "RTC ：由于网络状况不佳，远程媒体流会回退到仅音频流！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    9 -> {
                                        noticeTip(
                                            "RTC ：由于网络条件改善之后，远程媒体流切回视频流！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                }
                            }
                        }
                        2 -> {
                            when (rtcVideoStateBus.reason) {
                                // Reason 8, which test mode reports as an invalid token, triggers
                                // a fresh RTC token request. It happens only when 4G is switched
                                // on, in use, and a serial is known. Otherwise the event is
                                // ignored here.
                                8 -> {
                                    if (drone!!.air4GData.isOnoff4G && drone!!.air4GData.isUse4G && !TextUtils.isEmpty(drone!!.air4GData.currentSN)) {
                                        // Code 1 sends this request back through
                                        // initRTCRxbusObservable, which calls getRTCToken with
                                        // this serial. Because the post is sticky, a subscriber
                                        // added later also receives it.
                                        val rtcTokenBus = RTCTokenBus(1)
                                        rtcTokenBus.setSn(drone!!.air4GData.currentSN)
                                        RxBus.getDefault().postSticky(rtcTokenBus)
                                        isRequestRTCToken = true
                                    }
                                }
                            }

                            // This block runs after the reason-8 token request, so in test mode
                            // the request is already posted before the notice appears.
                            if (isTestMode) {
                                when (rtcVideoStateBus.state) {
                                    1 -> {
                                        noticeTip(
                                            "RTC ：断开连接！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    2 -> {
                                        noticeTip(
                                            "RTC ：连接中！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    3 -> {
                                        noticeTip(
                                            "RTC ：已连接！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    4 -> {
                                        noticeTip(
                                            "RTC ：正在重连！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    5 -> {
                                        noticeTip(
                                            "RTC ：无法加入！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                }

                                when (rtcVideoStateBus.reason) {
                                    0 -> {
                                        noticeTip(
                                            "RTC ：正在连接到Agora服务器！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    1 -> {
                                        noticeTip(
                                            "RTC ：加入成功！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    2 -> {
                                        noticeTip(
                                            "RTC ：SDK与Agora服务器中断！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    3 -> {
                                        noticeTip(
                                            "RTC ：Agora服务器禁止与SDK连接！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    4 -> {
                                        noticeTip(
                                            "RTC ：SDK无法加入频道超过20分钟，并停止重新连接到频道！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    5 -> {
                                        noticeTip(
                                            "RTC ：离开频道！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    6 -> {
                                        noticeTip(
                                            "RTC ：APPID无效！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    7 -> {
                                        noticeTip(
                                            "RTC ：频道名无效！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    8 -> {
                                        noticeTip(
                                            "RTC ：token无效！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    10 -> {
                                        noticeTip(
                                            "RTC ：Agora服务器拒接连接！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    11 -> {
                                        noticeTip(
                                            "RTC ：由于SDK已设置代理服务器，连接已更改为重新连接！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    12 -> {
                                        noticeTip(
                                            "RTC ：当SDK连接失败时，续订令牌操作将使其连接！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    13 -> {
                                        noticeTip(
                                            "RTC ：SDK客户端的IP地址已更改！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    14 -> {
                                        noticeTip(
                                            "RTC ：SDK与Agora边缘服务器之间的连接保持活动超时！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            )
        )
    }

    /**
     * Type 1 marks the plane login and type 2 the joystick login, each set to 2. Any other type
     * only restarts the timeout tick.
     */
    override fun onRTMLoginSuccess(type: Int) {
        LogX.e("dev.tester log onRTMLoginSuccess type:$type")
        if (type== 1) {
            drone!!.air4GData.setIsLoginRtmPlane(2)
        }else if (type== 2){
            drone!!.air4GData.setIsLoginRtmJoystic(2)
        }
        // Every successful login restarts the count from 0 and the one-second tick from a full
        // second.
        resetRTMLoginTimeout()
    }

    /**
     * Removing before posting keeps at most one copy of loginRtmRunnable queued. Without it, each
     * extra success would add another self-reposting chain and the messages to rtmHandler would
     * arrive twice as often, then three times, and so on.
     */
    private fun resetRTMLoginTimeout(){
        rtmLoginTimeout = 0
        removeRTMLoginTimeoutRunnable()
        loginRtmHandler.postDelayed(loginRtmRunnable, 1000)
    }

    private fun removeRTMLoginTimeoutRunnable(){
        loginRtmHandler.removeCallbacks(loginRtmRunnable)
    }

    /**
     * A failure is only logged. It neither stops the running tick nor schedules another attempt
     * here.
     */
    override fun onRTMLoginFailure(type: Int) {
        LogX.e("dev.tester log onRTMLoginFailure type:$type")
    }

    // Queries the server with the aircraft's IMEI and activation SN. Every outcome other than code
    // 1 ends in a 3 s suggestion tip and leaves the cached entity untouched, so a later call
    // queries again.
    private fun get4GModuleData() {
        SamApi.get4GModule2Enable(
            getActivity(),
            object : OkHttpUtil.OnDataListener {
                override fun onResponse(
                    url: String,
                    json: String,
                    headers: Headers,
                    response: Response
                ) {
                    LogX.e("alex.wu log 查询4g模块 内置4G启用 jsonStr: ${json}");
                    try {
                        // Only code 1 counts as success. -999 to -991 (except -997) share one
                        // message, -997 and -990 share another, and any other code, unparsable
                        // JSON or network failure gets the generic one.
                        if (JSONObject(json).getInt("code") == 1) {
                            val data = gson.fromJson(json, Module4G2EnableEntity::class.java)
                            drone.air4GData.module4G2EnableEntity = data
                            // The raw JSON is cached in preferences as well as the parsed entity
                            // on the drone.
                            PreferencesUtils.getInstance().putString("DATA_4G_MODULE_ENABLE", json)
                            // Set to 2 only on a code-1 response, after the entity and cache are
                            // stored.
                            drone.air4GData.isGet4GModuleEnableData = 2
                            // Must follow the assignment above, because to4GModuleDialog reads
                            // module4G2EnableEntity without a null check.
                            to4GModuleDialog()
                        } else if (JSONObject(json).getInt("code") == -999
                            || JSONObject(json).getInt("code") == -998
                            || JSONObject(json).getInt("code") == -996
                            || JSONObject(json).getInt("code") == -995
                            || JSONObject(json).getInt("code") == -994
                            || JSONObject(json).getInt("code") == -993
                            || JSONObject(json).getInt("code") == -992
                            || JSONObject(json).getInt("code") == -991
                        ) {
                            noticeTip(
                                getString(R.string.renew_4g_response_type12),
                                AnimMessage.SUGGEST_TYPE,
                                3 * 1000
                            )
                        } else if (JSONObject(json).getInt("code") == -997) {
                            noticeTip(
                                getString(R.string.renew_4g_response_type11),
                                AnimMessage.SUGGEST_TYPE,
                                3 * 1000
                            )
                        } else if (JSONObject(json).getInt("code") == -990) {
                            noticeTip(
                                getString(R.string.renew_4g_response_type11),
                                AnimMessage.SUGGEST_TYPE,
                                3 * 1000
                            )
                        } else {
                            noticeTip(
                                getString(R.string.renew_4g_response_type10),
                                AnimMessage.SUGGEST_TYPE,
                                3 * 1000
                            )
                        }
                    } catch (e: JSONException) {
                        noticeTip(
                            getString(R.string.renew_4g_response_type10),
                            AnimMessage.SUGGEST_TYPE,
                            3 * 1000
                        )
                    }

                }

                override fun onFailure(url: String, error: String) {
                    noticeTip(
                        getString(R.string.renew_4g_response_type10),
                        AnimMessage.SUGGEST_TYPE,
                        3 * 1000
                    )
                    LogX.e("alex.wu log mOnDataListener onFailure : $error");
                }
            },
            drone.air4GData.imei,
            drone.airBaseParameters.activationSN
        )
    }

    // Without the renew flow or in OQC test mode, this goes straight to the purchase dialog. With
    // a missing IMEI, it only asks the aircraft for it, and nothing is shown on this call.
    override fun toSet4GModule() {
        if (drone.air4GData.isRenewFlowPath) {
            if (Utils.isTestOQCAgentMode()) {
                showModule4GInfoDialog()
            } else {
                if (drone.air4GData.imei == null || drone.air4GData.imei.isEmpty()) {
                    LogX.e("alex.wu log send4GGetIMEI");
                    drone.sendMsgAPIH517A.send4GGetIMEI()
                } else if (drone.air4GData.isExternal4G == 1) {
                    // The server is hit only while no entity is cached on the drone; afterwards
                    // the cached answer is reused.
                    if (drone.air4GData.module4G2EnableEntity == null) {
                        get4GModuleData()
                    } else {
                        to4GModuleDialog()
                    }
                } else {
                    showModule4GInfoDialog()
                }

            }

        } else {
            showModule4GInfoDialog()
        }
    }

    // Callers reach this only with a non-null module4G2EnableEntity (just parsed, or checked for
    // null). Only its data field may be null.
    private fun to4GModuleDialog() {
        if (drone.air4GData.module4G2EnableEntity.data != null) {
            // 查询到了4G模块信息
            if (!(drone.air4GData.module4G2EnableEntity.data != null
                        && drone.air4GData.module4G2EnableEntity.data.paytouse_4g == 0)
                && (drone.air4GData.module4G2EnableEntity.data != null
                        && drone.air4GData.module4G2EnableEntity.data.activated_4g == 0)
            ) {
                showInternal4GEnableDialog()
                return
            }
            // 无法启用内置4G，跳出4G模块购买页面
            showModule4GInfoDialog()
        } else {
            // With no data, the stored code maps to the same three messages as a live response in
            // get4GModuleData.
            val code = drone.air4GData.module4G2EnableEntity?.code
            if (code == -999
                || code == -998
                || code == -996
                || code == -995
                || code == -994
                || code == -993
                || code == -992
                || code == -991
            ) {
                noticeTip(getString(R.string.renew_4g_response_type12), AnimMessage.SUGGEST_TYPE, 3000)
            } else if (code == -997) {
                noticeTip(getString(R.string.renew_4g_response_type11), AnimMessage.SUGGEST_TYPE, 3000)
            } else if (code == -990) {
                noticeTip(getString(R.string.renew_4g_response_type11), AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                noticeTip(getString(R.string.renew_4g_response_type10), AnimMessage.SUGGEST_TYPE, 3000)
            }
        }
    }

    // Skipped while the purchase dialog is up or the H717 creativity video menu is visible.
    // payResultLauncher must already be assigned, or the !! throws.
    private fun showModule4GInfoDialog() { // 需要購買4G模块
        if (module4GInfoDialog != null && module4GInfoDialog!!.isShowing) {
            return
        }
        if(orgVideoMemuFragment != null && orgVideoMemuFragment!!.isVisible){
            return
        }

        // On these plane types an extra 10 s link tip is issued before the dialog. The 8 s tip
        // after show() is issued for every type.
        if(AirType.isSetShow4GPlaneType(drone)){
            // 10s
            noticeTip(
                getString(R.string.rk_4g_link_tip),
                AnimMessage.DESC_TYPE,
                10 * 1000
            )
        }
        module4GInfoDialog = Module4GInfoDialog(
            getActivity(),
            module4GInfoDialogListener, payResultLauncher!!
        )

        module4GInfoDialog!!.show()
        noticeTip(getString(R.string.agora_4g_tip1), AnimMessage.SUGGEST_TYPE, 8 * 1000)
    }

    // No dismiss listener clears this reference, so the duplicate check relies on isShowing alone.
    private fun showInternal4GEnableDialog() { // 需求启用内置4G模块
        if (mInternal4GEnableDialog != null && mInternal4GEnableDialog!!.isShowing) {
            return
        }
        mInternal4GEnableDialog = Internal4GEnableDialog(getActivity(),
            mInternal4GEnableDialogEvent,payResultLauncher!!);
        mInternal4GEnableDialog!!.show();
    }

    // When the airdropper reports closure, the user first picks a drop point (dialog type 2).
    // Otherwise the closure command is sent directly.
    override fun airdrop(airdropperIsClosure: Boolean) {
        if(airdropperIsClosure){
            showAirdropPointDialog(2)
        }else{
            drone.sendMsgAPIH517A.sendAirDropOperate(Common.AIRDROP_ON_OFF.USER_ACT_CLOSURE.value)
        }

    }

    // Sends the opposite of the current state, toggling closure.
    override fun clickAirdrop(airdropperIsClosure: Boolean) {
        if(airdropperIsClosure){
            drone.sendMsgAPIH517A.sendAirDropOperate(Common.AIRDROP_ON_OFF.USER_ACT_UN_CLOSURE.value)
        }else{
            drone.sendMsgAPIH517A.sendAirDropOperate(Common.AIRDROP_ON_OFF.USER_ACT_CLOSURE.value)
        }
    }

    private fun showAirdropPointDialog(type : Int) {
        if (airdropPointDialog != null && airdropPointDialog!!.isShowing) {
            return
        }
        airdropPointDialog = AirdropPointDialog(getActivity(),type,
            airdropPointDialogEvent
        )
        // Clearing the reference on dismiss makes the next call build a fresh dialog, not reuse a
        // dismissed one.
        airdropPointDialog!!.setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? ->
            airdropPointDialog = null
        })
        if (airdropPointDialog != null) airdropPointDialog?.show()
    }

    override fun toRIDInspect() {
        if (mRIDInspectDialog != null && mRIDInspectDialog!!.isShowing) {
            return
        }
        mRIDInspectDialog = RIDInspectDialog(getActivity(), mRIDInspectDialogEvent)
        // Same pattern as the airdrop dialog: the reference lives only while the dialog is open.
        mRIDInspectDialog?.setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? ->
            mRIDInspectDialog = null
        })
        if (mRIDInspectDialog != null) mRIDInspectDialog?.show()
    }

    override fun setRIDInspectStutas(isShow: Boolean, status: Int) {
        headDataFragment?.setRIDInspectStutas(isShow,status)
    }

    override fun isReturnHomePage() {
        // Runs the interface's default behaviour before asking the presenter to return home.
        super<BaseHeadFragment.HeadDataListener>.isReturnHomePage()
        hpresenter.isReturnHome()
    }

    private fun showInitializing4GDialog() {
        if (initializing4GDialog != null && initializing4GDialog?.isShowing!!) {
            return
        }
        initializing4GDialog = DarkCommonDialog.BuilderType(getActivity())
            .setDialogType(DarkCommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(R.string.hbs_4g_manual)
            .setRightButton(R.string.i_got_it) { dialog, _ -> dialog.dismiss() }
            .setDisListener { initializing4GDialog = null }
            .build()
        initializing4GDialog?.show()
    }

    // True only for the H817DR when the service config has closezmpr set to "1"
    private fun isTipAirNotOpen(): Boolean {
        if (!AirType.isH817DRAir(drone)) {
            return false
        }
        val serviceConfig: ServiceConfigBean? = PreferencesUtils.getInstance().serviceConfig
        if (serviceConfig != null && serviceConfig.config != null) {
            val closezmpr = serviceConfig.config.closezmpr
            return !TextUtils.isEmpty(closezmpr) && closezmpr == "1"
        }
        return false
    }

    // The compass rotation goes to the drone's shared parameters. The angle offset is kept in
    // angelDev so it remains available after this callback, and the VS fragment receives it
    // directly.
    override fun currentCompassAngle(compassRotate: Float, angel: Float) {
        drone.airBaseParameters.currentCompassAngle = compassRotate
        angelDev = angel;
        if(is717VsView()){
            airControlVSFragment?.setRemoteDirectiontips(angelDev);
        }else{
            remoteDirectiontips()
        }

    }

    /**
     * 前端页面设置相机
     */
    override fun toSettingCamera() {
        // Camera settings stay blocked while the delay-camera page is shown. The user gets the same
        // 3-second tip as for a running delay or scenery capture.
        if (delayCamFragment != null) {
            if (delayCamFragment!!.isVisible) {
                noticeTip(
                     getString(R.string.zino_album_tip3), AnimMessage.SUGGEST_TYPE,
                     3000
                )
                return
            }
        }
        if (drone.airMode.originalityMode.isDelayCamRunning || isFSceneryPicModeRunning) {
            noticeTip(
                 getString(R.string.zino_album_tip3), AnimMessage.SUGGEST_TYPE,
                 3000
            )
            return
        }
        hpresenter.toSettingCamera()
    }

    /**
     * 事件屏幕
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                removeItemDetail()
                 removeAirDropItemDetail()
            }
        }
        // Every touch that reaches the activity is consumed. A first-finger press also closes any
        // open item and air-drop detail views.
        return true
    }

    /**
     * 返回事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the motors spinning and the aircraft connected, Back only opens the exit dialog
            // and the event is consumed. Leaving this screen then has to go through the dialog's
            // confirm button.
            if ((drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                         && drone.airConnectionStatus.isAirConnection)
            ) {
                showExitDialog()
                return true
            }
            // In the vertical layout, Back returns to the horizontal layout instead of closing the
            // screen.
            if (hpresenter.isVerticalScreen()) {
                val activity = activity
                Jzvd.showSupportActionBar(activity)
                JZUtils.setRequestedOrientation(activity, Jzvd.FULLSCREEN_ORIENTATION)
                mVBind.h717HScreen.setVisibility(View.VISIBLE)
                mVBind.h717VScreen.setVisibility(View.GONE)
                hpresenter.setVerticalScreen(false)
                if (videoFragment != null) {
                    videoFragment!!.setScreenMode(false)
                }
                if (airControlVSFragment != null) {
                    // The VS fragment is removed only if it is currently shown. commitAllowingStateLoss
                    // lets the removal go through even after state has been saved.
                    if (airControlVSFragment!!.isVisible) {
                        val fragmentTransaction = supportFragmentManager.beginTransaction()
                        fragmentTransaction.remove(airControlVSFragment!!).commitAllowingStateLoss()
                    }
                }
                // The real screen size is read after the landscape orientation request and passed on
                // to the camera frame setup.
                val kp_Width: Int = HViewUtils.getRealWidth(activity)
                val kp_Height: Int = HViewUtils.getRealHeight(activity)
                setCameraDefult(10, kp_Width, kp_Height)
                initMapChange()
                // Window tag 1 puts the map in the main view. Any other value puts the camera view
                // there.
                if (getWindowsTag() == 1) {
                    hpresenter.selectMap()
                } else {
                    hpresenter.selectPlayCamera()
                }

                noticeTip(
                     getString(R.string.verit_shoot_exit),
                     AnimMessage.DESC_TYPE,
                     3000
                )
                return true
            }
            // Back is always consumed here, so the default activity finish never runs. Closing always
            // goes through the delayed mFinish.
            mFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showExitDialog() {
        val exitDialog: CommonDialog = CommonDialog(
             activity,
             getString(R.string.hubsna_zino_exit_title),
             getString(R.string.hubsna_zino_exit_content),
             getString(R.string.hubsna_zino_exit_next),
             getString(R.string.cancel),
             R.drawable.alretra_zino_exit_pic,
             R.drawable.alretra_lock_logo
        )
        exitDialog.setCanceledOnTouchOutside(false)
        exitDialog.setCancelable(false)
        exitDialog.show()
        exitDialog.setClicklistener(object : CommonDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                // The return-home check runs before the dismiss and the delayed close, so it is issued
                // while the activity is still alive.
                hpresenter.isReturnHome()
                exitDialog.dismiss()
                mFinish()
            }

            override fun doCancel() {
                exitDialog.dismiss()
            }
        })
    }

    /**
     * 关闭界面
     */
    override fun mFinish() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
             DataReceive.getInstance().setIsNeedDecoding(false)
             VideoLocalSocket.getInstance().stopRunning(2)
             VideoLocalSocket.getInstance().cancelInterval()
             finish()
        }, 1000)
    }

    /**
     * 设置拍照
     */
    override fun setCameraType(type: Int) {
        // In the vertical layout only the VS fragment gets the type. Otherwise both right-side
        // fragments get it, and any fragment that is still null is skipped.
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setCameraType(type)
            }
        } else {
            if (rightOptionFragment != null) {
                rightOptionFragment!!.setCameraType(type)
            }
            if (optionRightDataFragment != null) {
                optionRightDataFragment!!.setCameraType(type)
            }
        }
    }

    /**
     * 是否启用相机拍照或者录像功能
     */
    override fun enableCameraPhotosOrVideo(enable: Boolean) {
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.enableCameraPhotosOrVideo(enable)
            }
        } else {
            if (rightOptionFragment != null) {
                rightOptionFragment!!.enablecameraPhotosOrVideo(enable)
            }
        }
    }

    /**
     * 更新变焦距离以及地勤高度
     *
     * @param zoom     变焦距离
     * @param latitude 地平高度
     */
    override fun updateSizeBar(zoom: Double, latitude: Double) {
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.updateSizeBar(zoom, latitude)
            }
        } else {
            // The values are stored before the message is sent, because the handler reads them from
            // these fields. mMyHandler must already be set, or the !! throws.
            zoomSize = zoom
            latitudeSize = latitude
            val message = mMyHandler!!.obtainMessage()
            message.what = AirConstant.H717_HEAD_WHAT_1
            mMyHandler?.sendMessage(message)
        }
    }

    /**
     * 航线改变
     */
    override fun onMarkerDrag() {
        // Sending stays off while a marker is dragged. The route is rebuilt only once the drag
        // finishes.
        hpresenter.setisSendWaypoint(false) // 拖动Marker时不发送航点
    }

    /**
     * 航点更新之后修改航线
     */
    override fun onMarkerDragFinished() {
        hpresenter.updateWaypointLine(drone)
    }

    fun initView() {
        LiveStreamModel.liveStreamModel?.setInit()
        mVBind.slideViewController.mActivity = this
        initsetCameraFrame()
        initDetection()
        initOption()

        initMap()
        initVideo()

        mVBind.switchCircleLay.setOnClickListener(this)

        mVBind.slideButtonLeft.setOnClickListener(this)
        mVBind.btnClearTrajectory.setOnClickListener(this)
        mVBind.radarChangeMap.setOnClickListener(this)
        mVBind.thumbnailChange.setOnClickListener(this)
        mVBind.thumbnailMapChange.setOnClickListener(this)
        mVBind.radarChange.setOnClickListener(this)
        mVBind.globalCalibFrame.setOnClickListener(this)
        mVBind.cancelFocus.setOnClickListener(this)
        mVBind.lockRes.setOnClickListener(this)
        mVBind.centerLock.setOnClickListener(this)
        mVBind.imgCalHistogramclose.setOnClickListener(this)
        mVBind.imgCloseView.setOnClickListener(this)
        switchRadarChangeMap()
        mVBind.radarBg.setListener(this)
        NoticeAnimationManager.getInstance(activity)
        val instance: NoticeAnimationManager = NoticeAnimationManager.getInstance(activity)
        instance.addGiftContainer(mVBind.noitceLayout)
        mVBind.container.setOnTouchListener(onTouchListener)

        focusInit()

        initTest()
        aboutHWSiliconTest()
    }

    /**
     * 从数据库读取空投点
     */
    private fun initAirDropPoint() {
        // The database read runs on the io scheduler, and the import into airDrop runs on the main
        // thread. The flag is set on the io thread after the list is emitted, and the database is
        // closed only after that.
        val observable = Observable.create<List<AirDropPointh?>> { e: ObservableEmitter<List<AirDropPointh?>> ->
            val db = DBHelper(activity).writableDatabase
            e.onNext(app.dao!!.listAirDropPoint(app.dao!!.getAirDropPoint(db)))
            isQueryAirDropPoint = true
            db.close()
            e.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        addSubscription(observable.subscribe({ airDropPoints: List<AirDropPointh?>? ->
            app.airDrop!!.imporAirDrop(
                 airDropPoints
            )
        }))
    }

    /**
     * A stored value of 2 selects the shrink icon and mode 2. Any other value, including the
     * default 1, selects the enlarge icon and mode 1.
     */
    private fun switchRadarChangeMap() {
        if (PreferencesUtils.getInstance().getInt("CURRENT_MAP_RADARCHANGE", 1) == 2) {
            mVBind.radarChangeMap.setImageResource(R.drawable.radar_shrink_new)
            airMapFragment?.radarChangeMap(2)
        } else {
            mVBind.radarChangeMap.setImageResource(R.drawable.radar_enlarge_new)
            airMapFragment?.radarChangeMap(1)
        }
    }

    private fun initCameraWH() {
        if (hpresenter.isVerticalScreen()) {
            setCameraDefult(3, HViewUtils.getRealWidth(activity), HViewUtils.getRealHeight(activity))
        } else {
            setCameraDefult(4, HViewUtils.getRealWidth(activity), HViewUtils.getRealHeight(activity))
        }

        // Runs 200 ms later so contextLay has been laid out and has a real width and height.
        mVBind.contextLay.postDelayed({
            LogX.e("contextLay.post============================= screenWidth:" +
                    "${HViewUtils.getRealWidth(activity)} ${mVBind.contextLay.width} height${mVBind.contextLay.height}")
            // The size keys are written only when the measured width differs from screenWidth.
            if(screenWidth!=mVBind.contextLay.width) {
                PreferencesUtils.getInstance().putInt("SCREENWIDTH", mVBind.contextLay.width)
                PreferencesUtils.getInstance().putInt("SCREENHEIGHT", mVBind.contextLay.height)

            }
            if (HViewUtils.getRealWidth(activity) != mVBind.contextLay.width) {  //刘海屏
                val statusHeight = HViewUtils.getStatusBarHeight(activity!!)
                LogX.e("dev.tester log 异型屏 获取顶部statusBar高度：$statusHeight")
                PreferencesUtils.getInstance().putInt("BARHEIGHT", statusHeight)
            }else{
                // Resets the bar height so a value stored on an earlier run does not carry over.
                PreferencesUtils.getInstance().putInt("BARHEIGHT", 0)
            }
        }, 200)

        // The 300 ms delay puts this after the 200 ms block above. It replaces the real-screen
        // sizes passed to setCameraDefult with the measured rootView size, again picking the first
        // argument by orientation.
        mVBind.rootView.postDelayed(({
            if (hpresenter.isVerticalScreen()) {
                setCameraDefult(5, mVBind.rootView.width, mVBind.rootView.height)
            } else {
                setCameraDefult(6, mVBind.rootView.width, mVBind.rootView.height)
            }
            hpresenter.switchPlay()
            airName = drone.airBaseParameters.airSelectMode
            drone.airBaseParameters.modelName = ""
            // Only one startup tip is shown, in this order: the not-open tip, then the temporary
            // no-fly tip, then the Wi-Fi and Bluetooth tips. Test mode skips the first two.
            if (isTipAirNotOpen() && !isTestMode()) {
                showNotOpenTips()
            } else if (PreferencesUtils.getInstance().getBoolean("USER_TYPE_TEMPORARY_NOFLY", false) && !isTestMode()) {
                showTemporaryNoflyTips()
            } else {
                showWifiAndBluetoothTips();
            }

            hpresenter.setupView()
            showUploadFlightRecordTipDialog()

            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SHOW_SLIDEVIEW, PreferencesUtils.getInstance().getBoolean("REALDATASET", false))

            initAirDropPoint()
            // Two periodic tasks start: InitCameraWhTask1 every 1 s after 1 s, and
            // InitCameraWhTask2 every 3 s after 3 s.
            fpvWakeUpTimer = Timer()
            fpvWakeUpTimer!!.schedule(CameraWakeUpTask(this), 1000, 1000)
            showWakeUpTipsTimer = Timer()
            showWakeUpTipsTimer!!.schedule(CameraWakeUpNoticeTask(this), 3000, 3000)
        }), 300)
    }

    /**
     * Shows the flight-record upload tip. It is skipped for drones where
     * AirType.isUploadFlightRecord is false, while a previous tip is still showing, or once the
     * user has chosen the left "don't prompt again" button.
     */
    private fun showUploadFlightRecordTipDialog() {
        if (!AirType.isUploadFlightRecord(drone)) {
            return
        }
        if (tipUploadFlightRecordDialog != null) {
            if (tipUploadFlightRecordDialog!!.isShowing) {
                return
            }
        }
        if (PreferencesUtils.getInstance().getBoolean("OPEN_FLIGHT_INTERFACE_FLAG_FLIGHT_RECORD", false)) {
            return
        }

        // The counter is the number of earlier showings. The left label is set only when it
        // exceeds 5: with counts 0 to 5 the label stays empty, and on the seventh showing the
        // stored count is 6, so the label is set.
        var count = PreferencesUtils.getInstance().getInt("OPEN_FLIGHT_INTERFACE_COUNT_FLIGHT_RECORD", 0)
        var leftStr = ""
        if (count > 5) {
            leftStr = getString(R.string.title_dont_prompt_again)
        }
        tipUploadFlightRecordDialog = DarkCommonDialog.BuilderType(activity!!).setDialogType(DarkCommonDialog.PIC_TITLE_TIPS).setTitle(R.string.warm_tip).setContent(R.string.pop_image_flight_record_yuntongbu_tip)
            .setPic(R.drawable.pop_image_flight_record_yuntongbu)
            .setLeftButton(leftStr) { dialog, _ ->
                PreferencesUtils.getInstance().putBoolean("OPEN_FLIGHT_INTERFACE_FLAG_FLIGHT_RECORD", true)
                dialog.dismiss()
            }.setRightButton(R.string.i_got_it) { dialog, _ ->
                dialog.dismiss()

            }.setDisListener { tipUploadFlightRecordDialog = null }.build()

        tipUploadFlightRecordDialog?.show()
        // Counts this showing after show(); the early returns above never increment it.
        PreferencesUtils.getInstance().putInt("OPEN_FLIGHT_INTERFACE_COUNT_FLIGHT_RECORD", ++count)
    }

    fun setRootViewClickListener() {
        if (optionRightDataFragment?.isShowFunctionDeployment()!!) {
            optionRightDataFragment?.hintFunctionDeployment()
        }

    }

    fun getDialogs(): OpenAudioDialog? {
        return dialogs
    }

    fun setDialogs(dialogs: OpenAudioDialog?) {
        this.dialogs = dialogs
    }

    /**
     * Needs the audio permissions before opening the live dialog. The dialog is created once and
     * reused, and setinit() runs before every show.
     */
    override fun setLiveOpt() {
        PermissionReq.with(activity)
            .permissions(*audioPermissions)
            .result(object : ResultListener() {
                override fun onGranted() {
                    if (getDialogs() == null) {
                        setDialogs(OpenAudioDialog(getAirControlActivity()))
                    }
                    dialogs!!.setinit()
                    dialogs!!.show()
                }

                override fun onDenied() {
                    // On denial, the user is offered the settings page instead.
                    PermissionUtil.showGoSetDialog(getAirControlActivity(), 7, false)
                }
            })
            .request()
    }

    /**
     * 显示九宫格
     */
    override fun isShowGridLine(isShow:Boolean) {
        if (isShow) {
            // Stored values 1, 2 and 3 pick the grid drawable. Any other value keeps the current
            // drawable, but the view is still made visible.
            when (PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0)) {
                1 -> mVBind.alretraZinoGridLine.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.image_landscape_mode_grid_lines))
                2 -> mVBind.alretraZinoGridLine.setImageDrawable(
                    ContextCompat.getDrawable(activity!!, R.drawable.image_landscape_mode_grid_line_plus_diagonal)
                )
                3 -> {
                    mVBind.alretraZinoGridLine.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_gray_cross))
                }
            }
            mVBind.alretraZinoGridLine.visibility = View.VISIBLE
            if(!is717VsView()) {
                initTopView()
            }
        } else
            mVBind.alretraZinoGridLine.visibility = View.GONE
        // In the 717 VS layout the flag is also forwarded to the VS fragment, whether it shows or
        // hides the grid.
        if(is717VsView()){
            airControlVSFragment?.isShowGridLine(isShow)
        }
    }

    /**
     * A stored grid value of 0 hides the grid whatever isTop is. Otherwise isTop decides between
     * showing and hiding.
     */
    private fun setGridLine(isTop:Boolean) {

        val gradValue= PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0)
        if (gradValue != 0) {
            if (isTop) {
                when (gradValue) {
                    1 -> mVBind.alretraZinoGridLine.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.image_landscape_mode_grid_lines))
                    2 -> mVBind.alretraZinoGridLine.setImageDrawable(
                        ContextCompat.getDrawable(activity!!, R.drawable.image_landscape_mode_grid_line_plus_diagonal)
                    )
                    3 -> {
                        mVBind.alretraZinoGridLine.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_gray_cross))
                    }
                }
                mVBind.alretraZinoGridLine.visibility = View.VISIBLE
                if (!is717VsView()) {
                    initTopView()
                }
            } else{
                mVBind.alretraZinoGridLine.visibility = View.GONE
            }
        }else{
            mVBind.alretraZinoGridLine.visibility = View.GONE
        }
    }

    override fun commNiticeMessage(tipContent: String, tipType: Int, tipShowTime: Int) {
        if (tipContent == getString(R.string.h_gz_tips_1)) {
            if (originalityType != 19 || originalityType != 11 || originalityType != 20 || originalityType != 30
                || originalityType != 22 || !drone.airMode.isImageWrapping) {
                return
            }

        }

        // Callers may be off the main thread, so the view changes are posted to the UI thread.
        runOnUiThread {
            if (is717VsView()) {
                airControlVSFragment?.noticeTip(tipContent, tipType, tipShowTime)
            } else {
                // The notice layer is raised only while the option panel is hidden, so notices
                // never cover that panel.
                if (mVBind.fragmentOptionSet.visibility != View.VISIBLE) {
                    mVBind.h717HScreen.bringChildToFront(mVBind.otherLay)
                    mVBind.otherLay.bringChildToFront(mVBind.noitceLayout)
                }
                NoticeAnimationManager.getInstance(activity).addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime))
            }

        }
    }

    override fun commNiticeMessage(tipContent: String, tipType: Int, tipShowTime: Int, showState: Int) {
        if(tipContent==this.getString(R.string.h_gz_tips_1)){
            // This tip is only shown for these originality types while image wrapping is on
            if((originalityType!=19 && originalityType!=11 && originalityType!=20 && originalityType!=22) || !getDrone().airMode.isImageWrapping){
                return
            }
        }
        // Callers may run off the main thread, so all view work here is posted to the UI thread.
        runOnUiThread {
            // The VS layout shows notices in its own fragment. Every other layout goes through the
            // shared NoticeAnimationManager.
            if (is717VsView()){
                airControlVSFragment?.noticeTipLongTime(tipContent, tipType, tipShowTime, showState)
            }else{
                // With the option set hidden, otherLay is raised inside h717HScreen first, then
                // noticeLayout inside otherLay, so the notice draws above sibling views. Raising
                // only the inner child would leave it under whatever covers otherLay.
                if(mVBind.fragmentOptionSet.visibility!= View.VISIBLE){
                    mVBind.h717HScreen.bringChildToFront(mVBind.otherLay)
                    mVBind.otherLay.bringChildToFront(mVBind.noitceLayout)
                }
                NoticeAnimationManager.getInstance(activity).addAnimalMessage(AnimMessage(tipContent,tipType,tipShowTime,showState))
            }
        }
    }

    override fun removeNiticeMessage(animMessage: AnimMessage) {
        runOnUiThread {
            if (is717VsView()){
                airControlVSFragment?.removeNiticeMessage(animMessage)
            }else{
                NoticeAnimationManager.getInstance(activity).removeView(animMessage)
            }
        }
    }

    override fun showStudy(show: Boolean) {
        if (show) {
            mVBind.alretraFirstShowBg.visibility = View.VISIBLE
            addStudyFragment()
        } else {
            // The background is always hidden and GPS tips always opened. Removing the study
            // fragment only takes effect when one exists.
            mVBind.alretraFirstShowBg.run {
                visibility = View.GONE
                removerStudyFragment()
                openGPSTips()
            }
        }

    }

    override fun removeItemDetail() {
        rightOptionFragment?.removeItemDetail()
    }

    override fun removeAirDropItemDetail() {
        // The airdrop selection is cleared first, then ALRETRA_AIRDROP_UPDATE is sent so listeners
        // redraw without it, then the detail panel is removed.
        getApp().airDrop
            .setSelect(null)
        getDrone().events.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIRDROP_UPDATE,
            CommonNotify.DEFAUL
        )
        rightOptionFragment?.removeAirDropItemDetail()
    }

    private fun initMap(){
        // The null check keeps this idempotent. Because the fragment is added rather than
        // replaced, clearing the field and calling again would stack a second map in the
        // container.
        if (null == airMapFragment) {
            airMapFragment = AirMapFragment()
            supportFragmentManager.beginTransaction().add(R.id.mapview, airMapFragment!!).commitAllowingStateLoss()
            // The commit is asynchronous, so the listener is set on the instance before it is
            // attached.
            airMapFragment!!.setOnPathFinishedListener(this)

        }

    }

    private fun initJoystick(){
        if (null == rcFragment) {
            rcFragment = AirControlRCFragment()
            supportFragmentManager.beginTransaction().add(R.id.virtualRockerView, rcFragment!!).commitAllowingStateLoss()
        }
    }

    private fun initOption() {
        if (null == headDataFragment) {
            // Unchecked cast to the generic base type the field is declared with.
            headDataFragment = AirHeadDataFragment() as BaseHeadFragment<BasePresenter, ViewBinding>
            supportFragmentManager.beginTransaction().replace(R.id.fragmentOptionHeadView, headDataFragment!!).commitAllowingStateLoss()
            headDataFragment?.setHeadDataListener(this)
        }
        if (null == aireAttitudeFragment) {
            aireAttitudeFragment = AireAttitudeFragment()
            supportFragmentManager.beginTransaction().replace(R.id.optionLeftDataFragment, aireAttitudeFragment!!).commitAllowingStateLoss()
        }
        if (null == optionRightDataFragment) {
            optionRightDataFragment = OptionRightDataFragment()
            supportFragmentManager.beginTransaction().replace(R.id.optionRightDataFragment, optionRightDataFragment!!).commitAllowingStateLoss()
            optionRightDataFragment?.setOptionRightDataListener(this)
        }
        if (null == flyOptionFragment) {
            flyOptionFragment = FlyOptionFragment()
            supportFragmentManager.beginTransaction().replace(R.id.optionLeftFragment, flyOptionFragment!!).commitAllowingStateLoss()
        }

        if (null == rightOptionFragment) {
            rightOptionFragment = RightOptionFragment() as BaseRightFragment<BasePresenter, ViewBinding>
            supportFragmentManager.beginTransaction().replace(R.id.optionRightFragment, rightOptionFragment!!).commitAllowingStateLoss()
            rightOptionFragment?.setRightOptionListener(this)
        }
        if (null == modeFragment) {
            // The instance is committed inside also, and the same instance is then assigned to
            // modeFragment.
            modeFragment = ModeFragment().
            also {
                supportFragmentManager.beginTransaction().replace(R.id.alretra501FiveMode, it).commitAllowingStateLoss()
            }
        }
        
    }

    private fun initVideo(){
        if (null == videoFragment){
            // The decoder choice is fixed when the fragment is first created. ffDecode records
            // that choice, and the decode-thread setup below reads it.
            if (!Utils.usSoftwareDecode(getDrone())) {
                videoFragment = CustomVideoFragment() as VideoFragment<BasePresenter, ViewBinding>
                ffDecode = false
                LogX.e("alex.river log decode meidocodec=============================")
            } else {
                videoFragment = FFVideoFragment() as VideoFragment<BasePresenter, ViewBinding>
                ffDecode = true
                LogX.e("alex.river log decode so decode=============================")
            }
            supportFragmentManager.beginTransaction().replace(R.id.alretraPlayCamera, videoFragment!!).commitAllowingStateLoss()
        }
        if (avoidanceVideoFragment==null){
            avoidanceVideoFragment = CustomAvoidVideoFragment() as BaseAvoidVideoFragment<BasePresenter, ViewBinding>
            supportFragmentManager.beginTransaction().replace(R.id.avoidanceVideo, avoidanceVideoFragment!!).commitAllowingStateLoss()
        }
        // The decode thread lives on the application and is created and started only once, so
        // re-entering this screen reuses the running thread. It is stored before start() so the
        // getter returns the new instance.
        if (getApp().decodeThread == null) {
            getApp().decodeThread = DecodeThread(getApp())
            getApp().decodeThread!!.start()
            // The cache interval runs only with hardware decoding and when VIDEO_CACHE is set. The
            // preference defaults to false when absent.
            if (!ffDecode && PreferencesUtils.getInstance().getBoolean("VIDEO_CACHE", false)) {
                getApp().decodeThread!!.startInterval()
            }
        }

    }

    private fun addStudyFragment(){
        if (studyFragment==null){
            // The screen is raised first, then otherLay and the study background within it, so the
            // study overlay sits on top.
            mVBind.h717HScreen.bringToFront()
            if(mVBind.fragmentOptionSet.visibility!= View.VISIBLE){
                mVBind.h717HScreen.bringChildToFront(mVBind.otherLay)
                mVBind.otherLay.bringChildToFront(mVBind.alretraFirstShowBg)
            }
            studyFragment = StudyFragment()
            supportFragmentManager.beginTransaction().replace(R.id.alretraFirstShowBg, studyFragment!!).commitAllowingStateLoss()
        }
    }

    private fun removerStudyFragment(){
        if (studyFragment!=null){
            // This hides the background itself, so onStudyOver leaves no overlay behind.
            mVBind.alretraFirstShowBg.visibility= View.GONE
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(studyFragment!!).commitAllowingStateLoss()
            // Cleared so a later showStudy(true) builds a fresh fragment instead of being skipped
            // by the null check.
            studyFragment = null
            initTopView()
        }
    }

    override fun onStudyOver() {
        removerStudyFragment()
        // Writes 1 under ALRETRA_FIRST_207s_START once the study flow is finished.
        PreferencesUtils.getInstance().putInt("ALRETRA_FIRST_207s_START", 1)
        showGuideDialog()
        openGPSTips()
    }

    override fun setCameraFocus(manager: PointAnnotationManager?) {
        hpresenter.setCameraFocus(manager)
    }

    override fun getFocusMark(): PointAnnotation? = hpresenter.getFocusMark()

    override fun setTopRotateIcon(running: Boolean) {
        if (is717VsView()){
            airControlVSFragment?.setTopRotateIcon(running)
        }else{
            headDataFragment?.setTopRotateIcon(running)
        }
    }

    override fun showFollowModeView() {
        if (is717VsView()){
            airControlVSFragment?.showFollowModeView()
        }else{
            // The dialog is created once and reused. An open one is dismissed before it is shown
            // again.
            followModeDialog?.let {

                if (it.isShowing){
                    followModeDialog?.dismiss()
                }
            }
            showSelectModle(false)
            hintLeftRightView(true)
            // The listener and dismiss callback are attached only at creation, so they stay bound
            // to this activity for every reuse.
            if(followModeDialog==null){
                followModeDialog = FollowModeDialog(this).apply {
                    setFollowModeDialogListener(this@AirControlActivity)
                    // Any dismissal, including backFollow, restores the left and right views.
                    setOnDismissListener {
                        hintLeftRightView(false)
                    }
                }

            }

            followModeDialog?.show()
            // The GPS satellite count is pushed after show() and converted to Float for the
            // dialog.
            followModeDialog?.setFollowGpsSign(getApp().localLatLon.localGPSNumber.toFloat())
        }

    }

    override fun backFollow() {
        hintLeftRightView(false)
        // hintLeftRightView(false) also runs from the dismiss callback. The explicit call covers
        // the case where the dialog was never created.
        dismissFollowModeDialog()
    }

    private fun dismissFollowModeDialog(){
        followModeDialog?.dismiss()
    }

    override fun setFollowType(type: Int) {
        hpresenter.setFollowType(type)
    }

    override fun startFollow() {
        hpresenter.startFollow()
    }

    override fun startFollowCallBack(status: Boolean) {
        if (is717VsView()){
            airControlVSFragment?.startFollowCallBack(status)
        }else{
            // Only a successful start advances the dialog to step two. On failure the dialog stays
            // as it is.
            if(status)
                followModeDialog?.let {
                    it.stepTwo()
                }
        }

    }

    override fun cancelFollow() {
        hpresenter.cancelFollow()
    }

    /** 取消跟随*/
    override fun cancelFollowCallBack(status: Boolean) {
        // When is717VsView() is true, follow events are forwarded to the VS fragment. Otherwise
        // the local follow dialog and side bars handle them. The other callbacks below use the
        // same split.
        if (is717VsView()) {
            airControlVSFragment?.cancelFollowCallBack(status)
        } else {
            // A failed cancel (status false) leaves the follow dialog and side bars as they are.
            if (status) {
                followModeDialog?.cancelFollow()
                hintLeftRightView(false)
                backFollow()
            }
        }
    }

    /** 收起跟随性质栏*/
    override fun hintFollow(type: Int) {
        // Only type 1 is forwarded to the VS fragment. Any other type collapses the local side
        // bars and leaves follow mode, even in the VS view.
        if (type == 1 && is717VsView()) {
            airControlVSFragment?.hintFollow(type)
        } else {
            hintLeftRightView(false)
            backFollow()
        }
    }

    /** 隐藏左右栏*/
    override fun hintLeftRightView(show: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.hintLeftRightView(show)
            airControlVSFragment?.opentBtnEnable(!show)
        } else {
            isFullScreen = show
            showSlidingDrawerRightEnable(show)
            modeFragment?.opentBtnEnable(!show)
            // Each time the side bars come back, the presenter's follow type is reset to 2 and its
            // surround type to 1.
            if (!show) {
                hpresenter.setFollowType(2)
                hpresenter.setSurroundType(1)
            }
        }
    }

    /** 设置跟随gps信号*/
    override fun setFollowGpsSign(gpsSign: Float) {
        if (is717VsView()) {
            airControlVSFragment?.setFollowGpsSign(gpsSign)
        } else {
            // Values that arrive while the follow dialog is hidden are dropped, not stored.
            followModeDialog?.let {
                if (it.isShowing()) it.setFollowGpsSign(gpsSign)
            }
        }
    }

    /** 设置跟随空中高度*/
    override fun setFollowAirHight(airHight: Float) {
        if (is717VsView()) {
            airControlVSFragment?.setFollowAirHight(airHight)
        } else {
            followModeDialog?.let {
                if (it.isShowing()) it.setFollowAirHight(airHight)
            }
        }
    }

    /** 设置跟随空中距离*/
    override fun setFollowAirDistance(dist: Double) {
        if (is717VsView()) {
            airControlVSFragment?.setFollowAirDistance(dist)
        } else {
            followModeDialog?.let {
                if (it.isShowing()) it.setFollowAirDastinct(dist)
            }
        }
    }

    /**
     * 显示环绕模式
     */
    override fun showSurroundModeView(type: Int) {
        // Any surround dialog still showing is closed first, so only one stays on screen before a
        // new one replaces the field.
        surroundDialog?.let {
            if (it.isShowing()) it.dismiss()
        }
        showSelectModle(false)
        hintLeftRightView(true)
        surroundDialog = SurroundModeDialog(this,type)
                .apply { setSurroundModeDialogListener(this@AirControlActivity) }
        // However the dialog is closed, the side bars are restored.
        surroundDialog?.setOnDismissListener{
            hintLeftRightView(false)
        }
        surroundDialog?.show()
        // The flag is set only after show(). stepTwoSurround and surroundMapstepTwo read it to
        // decide whether the dialog must be reopened.
        isShowingSurroundDialog(true)
        surroundDialog?.apply {
            // Types 2 and 22 open the dialog and go straight to its second step.
            if (type == 2 || type == 22) {
                stepTwoSurround()
            }
        }

    }

    private fun removeSurrouwModeDialogFragment() {
        surroundDialog?.dismiss()
        isShowingSurroundDialog(false)
    }

    /** 环绕模式返回*/
    override fun backSurround() {
        hintLeftRightView(false)
        removeSurrouwModeDialogFragment()
        cleanMapPoint()
    }

    /** 设置环绕类型*/
    override fun setSurroundType(surroundType: Int) {
        LogX.e("alex.doe log setSurroundType surroundType:$surroundType")
        hpresenter.setSurroundType(surroundType)
    }

    /** 环绕模式下一步*/
    override fun forwardSurround() {
        surroundDialog?.stepOne()
    }

    /** 环绕模式第二步*/
    override fun stepTwoSurround() {
        // While the centre is to be picked on the map, the dialog is closed and the user gets a
        // 4-second hint. With window tag 2 the views are switched first.
        if (FuntionModes.isSurroundModeMapPoint) {
            if(getWindowsTag() == 2){
                setSwitchViewOpt()
                hpresenter.switchPlay()
            }
            commNiticeMessage(getString(R.string.sorround_tip4), AnimMessage.SUGGEST_TYPE, 4000)
            hintSurround(2)
        } else {
            // If no surround dialog is showing, it is reopened as type 1 before stepping to two.
            if (!showingSurroundDialog) {
                showSurroundModeView(1)
            }
            surroundDialog?.stepTwo()
        }
    }

    private fun surroundMapstepTwo(){
        if (!showingSurroundDialog) {
            showSurroundModeView(22)
        }
        surroundDialog?.stepTwo()
    }

    /** 环绕模式第三步，开始环绕*/
    override fun stepThteeSurround() {
        hpresenter.startSurround()
    }

    /** 地图选点设置环绕中心，按飞行半径校验*/
    override fun setSurroundPoint(lat: Double, lng: Double) {
        // The radius is the distance from the picked point to the drone's current GPS position.
        // The callback gets it as a number.
        getApp().utils.convertAirDistance(
                Point.fromLngLat(lng, lat),
                Point.fromLngLat(getDrone().airGPS.airLon, getDrone().airGPS.airLat)){
            LogX.e("alex.doe log 飞行半径："+it)
            if (is717VsView()) {
                airControlVSFragment?.setSurroundPoint(lat, lng, it)
            } else {
                // toInt() truncates, so 4.9 counts as 4 and is rejected, while 500.9 counts as 500
                // and is accepted.
                if(it.toInt() < 5){
                    commNiticeMessage(getString(R.string.sorround_tip8), AnimMessage.SUGGEST_TYPE, 4000)
                    return@convertAirDistance
                }
                // The over-1000 check must run before the over-500 check, or it would never be
                // reached. For example, 1200 shows tip6, and 700 shows tip7 with "700" filled in.
                if(it.toInt() > 1000){
                    commNiticeMessage(getString(R.string.sorround_tip6), AnimMessage.SUGGEST_TYPE, 4000)
                    return@convertAirDistance
                }
                if(it.toInt() > 500){
                    commNiticeMessage(String.format(getString(R.string.sorround_tip7),it.toInt().toString()), AnimMessage.SUGGEST_TYPE, 4000)
                    return@convertAirDistance
                }

                // The flag is cleared before surroundMapstepTwo. Later stepTwoSurround calls then
                // take the dialog branch instead of asking for a map pick again.
                FuntionModes.isSurroundModeMapPoint = false
                hpresenter.setSurroundMapPoint(lat, lng)
                surroundMapstepTwo()
                // The circle is drawn only for a radius that passed all three checks.
                airMapFragment?.showSurroundCircle(it)
            }
        }

    }

    override fun cleanMapPoint() {
        airMapFragment?.cleanSurroundCircle()
    }

    /** 开始环绕*/
    override fun startSurroundCallBack(status: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.startSurroundCallBack(status)
        } else {
            if (status) {
                surroundDialog?.stepThree()
            }
        }
    }

    /** 取消环绕*/
    override fun cancelSurroundCallBack(status: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.cancelSurroundCallBack(status)
        } else {
            if (status) {
                surroundDialog?.cancelFollow()
                // After a confirmed cancel, the side bars come back, the dialog closes and the map
                // circle is removed.
                backSurround()
            }
        }
    }

    /** 取消环绕*/
    override fun cancelSurround() {
        // The user action is recorded before the presenter is asked to cancel.
        AirConstant.cUserAction = AirConstant.UserAction.UA_CancerSurround.value
        hpresenter.cancelSurround()
    }

    /** 收起环绕性质栏*/
    override fun hintSurround(type: Int) {
        if (type == 1 && is717VsView()) {
            airControlVSFragment?.hintSurround(type)
        } else {
            // The side bars are restored and the dialog is removed, with no call to the presenter.
            // A running surround is not cancelled here.
            hintLeftRightView(false)
            removeSurrouwModeDialogFragment()
            hintLeftRightView(false)
        }
    }

    /**环绕模式暂停*/
    override fun suspendSurround() {
        hpresenter.suspendSurroundMode()
    }

    /** 开启环绕*/
    override fun startSurround() {
        hpresenter.reStartSurround()
    }

    override fun supentCalback(status: Boolean) {
        surroundDialog?.setSuspendText(status)
    }

    override fun restartCalback(status: Boolean) {
        surroundDialog?.setRestart(status)
    }

    override fun surroundSuspend(suspend: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.surroundSuspend(suspend)
        } else {
            surroundDialog?.surroundSuspend(suspend)
        }
    }

    override fun centerSurround() {
        hpresenter.centerSurround()
    }

    /**环绕模式速度设置*/
    override fun setSpeedSurround(speed: Float) {
        hpresenter.setSpeedSurround(speed)
    }

    override fun setMaxSpeek(speed: Float) {
        if (is717VsView()) {
            airControlVSFragment?.setMaxSpeek(speed)
        } else {
            surroundDialog?.setMaxSpeek(speed)
        }
    }

    /** 设置环绕模式空中高度*/
    override fun setSurrowAirHight(airHight: Float) {
        if (is717VsView()) {
            airControlVSFragment?.setSurrowAirHight(airHight)
        } else {
            surroundDialog?.let {
                if (it.isShowing()) it.setSrroundAriHightData(airHight)
            }
        }
    }

    /** 设置环绕模式空中距离*/
    override fun setSrroundAriRadiusData(airRadius: Double) {
        if (is717VsView()) {
            airControlVSFragment?.setSrroundAriRadiusData(airRadius)
        } else {
            surroundDialog?.setSrroundAriRadiusData(airRadius)
        }
    }

    /** 设置环绕模式bar信息*/
    override fun setSrroundAriRadiusDataShow(radiu: Float, speed: Float) {
        if (is717VsView()) {
            airControlVSFragment?.setSrroundAriRadiusDataShow(radiu, speed)
        } else {
            // Outside the VS view, the dialog takes radius and speed through two separate setters.
            surroundDialog?.setSrroundAriRadiusDataShow(radiu)
            surroundDialog?.setSpeek(speed)
        }
    }

    /**
     * This keeps the local flag and the presenter's copy in step. Set it only through this method.
     */
    private fun isShowingSurroundDialog(show: Boolean) {
        showingSurroundDialog = show
        hpresenter.setShowdSurroundnDialog(show)
    }

    override fun showWaypointModeView() {
        showSelectModle(false)
        // Opening waypoint mode clears the surround flag, so a later step two reopens the surround
        // dialog.
        isShowingSurroundDialog(false)
        waypointModeDialog = WaypointModeDialog(activity)
                .apply { setWaypointModeDialogListener(this@AirControlActivity) }
        waypointModeDialog?.show()
    }

    override fun cancelWaypoint() {
        hpresenter.cancelWaypoint()
    }

    override fun hintWaypoint() {
        backWaypoint()
        hintLeftRightView(false)
    }

    private fun backWaypoint() {
        hintLeftRightView(false)
        removeWaypointModeDialogFragment()
    }

    /**
     * 移除航点模式
     */
    private fun removeWaypointModeDialogFragment() {
        // The dialog is dismissed only while this activity is in the foreground, as checked
        // against its own class name. Otherwise the call does nothing and the dialog stays open.
        if (waypointModeDialog != null && Utils.isForeground(getActivity(), "com.alretra.alretra3.module.control.AirControlActivity")) {
            waypointModeDialog?.dismiss()
        }
    }

    override fun suspendWaypoint() {
        hpresenter.suspendWaypoint()
    }

    override fun startWaypoint() {
        hpresenter.reStartWaypoint()
    }

    override fun waypointSuspend(status: Boolean) {
        if (waypointModeDialog != null) {
            waypointModeDialog!!.waypointSuspend(status)
        }
    }

    override fun setSpeedWaypoint(speed: Float) {
        hpresenter.setSpeedWaypoint(speed)
    }

    override fun setWaypointSpeekSuccess(status: Boolean) {
        if (waypointModeDialog != null) {
            waypointModeDialog!!.setSpeekSuccess(status)
        }
    }

    override fun setWaypointAirHight(airHight: Float) {
        // Altitude updates are forwarded only while the dialog is visible. The other waypoint
        // updates need only that the dialog exists.
        if (waypointModeDialog != null && waypointModeDialog!!.isShowing) {
            waypointModeDialog!!.setAriHightData(airHight)
        }
    }

    override fun setWaypointSpeektNextPoint(speek: Float, nextPoint: Int) {
        if (waypointModeDialog != null) {
            waypointModeDialog!!.setSpeek(speek, nextPoint)
        }
    }

    // The waypoint view is torn down only when the cancel succeeded. On failure it stays open.
    override fun cancelWayPointCallBack(status: Boolean) {
        if (status) {
            backWaypoint()
        }
    }

    override fun showWaypointHisModeView(step: Int) {
        // Any history dialog still showing is closed before the reference is replaced, so the old
        // one is not left on screen.
        if (waypointHisModeDialog != null && waypointHisModeDialog!!.isShowing) {
            waypointHisModeDialog!!.dismiss()
        }
        showSelectModle(false)
        hintLeftRightView(true)
        // A new history dialog is built on every call, unlike the line dialog, which is reused.
        waypointHisModeDialog = WaypointHisModeDialog(getActivity())
        waypointHisModeDialog!!.setWaypointHisModeDialogListener(this)
        // Every way of dismissing the dialog, including the back key, undoes the earlier
        // hintLeftRightView(true).
        waypointHisModeDialog!!.setOnDismissListener { hintLeftRightView(false) }
        waypointHisModeDialog!!.show()
    }

    override fun hintWaypointHis() {
        backWaypointHis()
        hintLeftRightView(false)
    }

    override fun backWaypointHis() {
        hintLeftRightView(false)
        removeWaypointHisDialogFragment()
    }

    private fun removeWaypointHisDialogFragment() {
        if (waypointHisModeDialog != null && waypointHisModeDialog!!.isShowing) {
            waypointHisModeDialog!!.dismiss()
        }
    }

    override fun addWapointHis(lastPoint: AirWaypointh?): AirMissionItem? {
        return hpresenter.recordOneWapoint(lastPoint)
    }

    override fun deletWaypoint(item: AirMissionItem) {
        hpresenter.deleteWaypoint(item)
    }

    override fun updateDistanceToFirst(airPoint: Point) {
        if (waypointHisModeDialog != null && waypointHisModeDialog!!.isShowing) {
            waypointHisModeDialog!!.updateDistanceToFirst(airPoint)
        }
    }

    override fun uploadWaypointHis(type: Int) {
        hpresenter.uploadWaypointHis(type)
    }

    override fun uploadWaypointHisResult(success: Boolean) {
        if (waypointHisModeDialog != null) {
            waypointHisModeDialog!!.uploadResult(success)
        }
    }

    override fun startWaypointHis() {
        hpresenter.startWaypointHis()
    }

    override fun startWaypointHisResult(succeess: Boolean) {
        if (waypointHisModeDialog != null) {
            waypointHisModeDialog!!.startWaypointHisResult(succeess)
        }
        // The dialog always gets the result first, but the history view is closed only when the
        // start succeeded.
        if (succeess) {
            hintWaypointHis()
        }
    }

    /**
     * 打开左边油面栏
     */
    override fun isOpenDrawer(openLeft: Boolean, isOpenWaypointh: Boolean) {
        if (openLeft) {
            if (editMapTypeFragment != null) {
                // The previous drawer fragment is removed first, so each opening gets a fresh
                // fragment built with the current isOpenWaypointh flag.
                supportFragmentManager.beginTransaction().remove(editMapTypeFragment!!).commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            editMapTypeFragment = EditMapTypeFragment()
            editMapTypeFragment!!.setOpenWaypointh(isOpenWaypointh)
            editMapTypeFragment!!.setVerticalScreen(false)
            // commitAllowingStateLoss does not throw if the activity state was already saved. In
            // that case the transaction may be lost when the activity is restored.
            supportFragmentManager.beginTransaction().replace(R.id.slidingDrawerContent, editMapTypeFragment!!)
                    .commitAllowingStateLoss()
            mVBind.slidingDrawerContent.visibility = View.VISIBLE
            mVBind.slideButtonLeft.setBackgroundResource(R.drawable.icon_bar_right_bg)

            // With fromLeft set to false, the drawer content and its button both slide in from the
            // right edge.
            mVBind.slidingDrawerContent.animation = AnimationUtils.makeInAnimation(getActivity(), false)
            mVBind.slideButtonLeft.animation = AnimationUtils.makeInAnimation(getActivity(), false)

            // The clear-trajectory button is hidden while the drawer is open and shown again when
            // it closes.
            mVBind.btnClearTrajectory.visibility = View.GONE
        } else {
            if (editMapTypeFragment != null) {
                supportFragmentManager.beginTransaction().remove(editMapTypeFragment!!).commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            mVBind.slidingDrawerContent.visibility = View.GONE
            mVBind.slideButtonLeft.setBackgroundResource(R.drawable.icon_bar_left_bg)
            mVBind.btnClearTrajectory.visibility = View.VISIBLE
        }
    }

    override fun showLineModeView() {
        if (lineDialog != null && lineDialog!!.isShowing) {
            lineDialog!!.dismiss()
        }
        showSelectModle(false)
        hintLeftRightView(true)
        // The line dialog is created once and then reused, so its listeners are attached only on
        // that first call.
        if (lineDialog == null) {
            lineDialog = LineModeDialog(this)// 新建对话框
            lineDialog!!.setLineModeDialogListener(this)
            lineDialog!!.setOnDismissListener { hintLeftRightView(false) }
        }
        lineDialog!!.show()
    }

    override fun showRangeModeView() {
        mVBind.originalityLay.visibility = View.VISIBLE
        modeFragment?.setModeViewClick(true)
        showSelectModle(false)
        // A new range fragment replaces whatever is in originalityLay on each call.
        rangeModeFragment = RangeModeFragment()
        supportFragmentManager.beginTransaction().replace(R.id.originalityLay, rangeModeFragment!!).commitAllowingStateLoss()
        // The commit is only scheduled, so this listener is attached before the fragment goes
        // through its lifecycle.
        rangeModeFragment!!.setRangeModeDialogListener(object : RangeModeFragment.RangeModeDialogListener {
            override fun closeRangeDialog(type: String) {
                removeOriginalityFrag()
                hintRangeModeView()
            }

            override fun goRange(height: Float) {
                // If the presenter reports that range mode cannot start, the request is silently
                // dropped.
                if (hpresenter.checkCanRangeMode()) {
                    hpresenter.sendShowRangeStart(height)
                }
            }
        })
    }

    private fun hintRangeModeView() {
        mVBind.originalityLay.visibility = View.GONE
        modeFragment?.setModeViewClick(false)
        rangeModeFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    /**
     * 重新显示绘制线模式图层
     */
    fun reshowLineModeView() {
        if (lineDialog != null && lineDialog!!.isShowing) {
            lineDialog!!.dismiss()
        }
        showSelectModle(false)
        hintLeftRightView(true)
        if (lineDialog == null) {
            lineDialog = LineModeDialog(this)// 新建对话框
            lineDialog!!.setLineModeDialogListener(this)
            lineDialog!!.setOnDismissListener { hintLeftRightView(false) }
        }
        lineDialog!!.show()
    }

    override fun closeLineDialog(type: String) {
        // Only the "start" close type keeps the drawn line on the map. Every other type clears it.
        if ("start" != type) {
            cleanLineModeMap()
        }
        hintLeftRightView(false)
        lineDialog?.dismiss()
    }

    override fun showLine(article: Int, distance: Int, height: Int, speed: Int) {
        // The map is cleared and the setup dialog closed before the step-two dialog and the line
        // command are shown.
        cleanLineModeMap()
        hintLeftRightView(false)
        lineDialog?.dismiss()
        showLineModeStepTwoDialog()

        // When getWindowsTag() returns 2, the views are switched and playback is switched before
        // the line command is sent.
        if (getWindowsTag() == 2) {
            setSwitchViewOpt()
            hpresenter.switchPlay()
        }
        hpresenter.sendShowLinePre(article.toFloat(), speed.toFloat(), height.toFloat(), distance.toFloat())
        // This flag is set as soon as the command is sent and does not wait for any reply.
        showingLine = true
    }

    /// 航线编辑管理弹窗
    private fun showLineModeStepTwoDialog() {
        mVBind.originalityLay.visibility = View.VISIBLE
        // The mode view stays blocked while the overlay is open, and every close path unblocks it.
        modeFragment?.setModeViewClick(true)
        lineModeStepTwo = LineModeStepTwoFragment()
        // The listener is set on the same instance after the commit; the transaction runs later,
        // so the fragment has its listener before it is shown.
        supportFragmentManager.beginTransaction().replace(R.id.originalityLay, lineModeStepTwo as LineModeStepTwoFragment).commitAllowingStateLoss()
        lineModeStepTwo?.setClicklistener(object : LineModeStepTwoFragment.LineStepTwoFragmentInterface {
            override fun lmClose() {
                closeLineDialog("exit")
                mVBind.originalityLay.visibility = View.GONE
                modeFragment?.setModeViewClick(false)
                firstShowLine = true
            }

            override fun lineReEdit() {
                reshowLineModeView()
                mVBind.originalityLay.visibility = View.GONE
                modeFragment?.setModeViewClick(false)
                hpresenter.reEditLine()
                firstShowLine = true
            }

            override fun lineStart() {
                hpresenter.sendShowLineStart()
                AirConstant.cUserAction = AirConstant.UserAction.UA_LineFly.value
                firstShowLine = true
            }
        })
    }

    override fun closeLineModeTwo() {
        mVBind.originalityLay.visibility = View.GONE
        modeFragment?.setModeViewClick(false)
        closeLineDialog("start")
    }

    /**
     * 更新线路和飞机
     */
    override fun updateLineModeMap(mLat: Double, mLon: Double) {
        // Position updates are ignored unless a line is being shown; cleanLineModeMap turns this
        // off.
        if (showingLine) {
            airMapFragment?.updateLineModeMap(mLat, mLon)
            // Centres on the aircraft once per showing; the dialog callbacks set firstShowLine
            // again so the next showing centres too.
            if (firstShowLine) {
                airMapFragment?.airToCenter()
                firstShowLine = false
            }
        }
    }

    override fun cleanLineModeMap() {
        // Cleared first so updates arriving during the clean are dropped.
        showingLine = false
        airMapFragment?.cleanLineModeMap()
    }

    /**
     * 开始巡线结果
     */
    override fun startLineModeResult(success: Boolean) {
        // On failure the overlay stays visible and the mode view keeps its blocked state.
        if (success) {
            mVBind.originalityLay.visibility = View.GONE
            modeFragment?.setModeViewClick(false)
        }
    }

    /**
     * flag is used only in the log line.
     */
    private fun setCameraDefult(flag: Int, width: Int, height: Int) {
        screenWidth = width
        screenHeight = height
        if (isTestMode()) {
            drone.deBugBean.setScreenInfo(screenWidth, screenHeight)
        }
        LogX.e("sam.rivers log setCameraDefult flag:$flag 屏幕宽高:screenWidth:${screenWidth} screenHeight:${screenHeight}")
        windowSpacing = resources.getDimension(R.dimen.dp4).toInt()
        minWindowWidth = resources.getDimension(R.dimen.dp100).toInt()
        minWindowHeight = resources.getDimension(R.dimen.dp100).toInt()
        //开始做对焦区域 进行坐标计算并显示 做对焦圈布局尺寸设置
        val relativeParams = RelativeLayout.LayoutParams((screenHeight / 3f * 1.2f).toInt(), (screenHeight / 3f).toInt())
        // The focus box is a third of the screen height tall and 1.2 times that wide; a height of
        // 1080 gives 432 x 360.
        mVBind.focusCenter.layoutParams = relativeParams
        if (hpresenter.isVerticalScreen()) {
            // Both orientations store the same screen size so other screens can read it back.
            PreferencesUtils.getInstance().putInt("SCREENWIDTH", screenWidth)
            PreferencesUtils.getInstance().putInt("SCREENHEIGHT", screenHeight)
            leftMargin = 0
            // Integer division runs before the multiply, so a notch of 80 adds 52, not 53, on top
            // of dp40.
            topMargin = if (NotchUtils.hasNotchScreen(activity)) {
                (NotchUtils.getNotchHeight(activity) / 3 * 2 + resources.getDimension(R.dimen.dp40).toInt())
            } else {
                resources.getDimension(R.dimen.dp40).toInt()
            }
        } else {
            PreferencesUtils.getInstance().putInt("SCREENWIDTH", screenWidth)
            PreferencesUtils.getInstance().putInt("SCREENHEIGHT", screenHeight)
            // The focus sizes are derived only in landscape; a portrait call keeps whatever values
            // were set before. A height of 1080 gives 216, 108 and 54.
            val focuslongSide = screenHeight / 5
            focusWidth = focuslongSide
            focusCenterWidth = focuslongSide / 2
            focusCancelWidth = focuslongSide / 4
            // In landscape every left-anchored window is shifted right by the notch height.
            leftMargin = 0+ NotchUtils.getNotchHeight(activity)
            // Puts the switch circle flush with the bottom edge, since the circle is
            // minWindowHeight + 2 * windowSpacing tall.
            topMargin = screenHeight - minWindowHeight - windowSpacing * 2
        }
        if (hpresenter.isVerticalScreen()) {
            mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_bl_bg)
            val radarChangeMapParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp20).toInt(), resources.getDimension(R.dimen.dp20).toInt())
            radarChangeMapParams.gravity = Gravity.TOP or Gravity.LEFT
            mVBind.radarChangeMap.layoutParams = radarChangeMapParams
            val thumbnailChangeParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp20).toInt(), resources.getDimension(R.dimen.dp20).toInt())
            thumbnailChangeParams.gravity = Gravity.TOP or Gravity.RIGHT
            mVBind.thumbnailChange.layoutParams = thumbnailChangeParams
            val radarChangeParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp20).toInt(), resources.getDimension(R.dimen.dp20).toInt())
            radarChangeParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
            mVBind.radarChange.layoutParams = radarChangeParams
            val thumbnailMapParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp60).toInt(), resources.getDimension(R.dimen.dp60).toInt())
            thumbnailMapParams.topMargin = topMargin + windowSpacing
            // Both leftMargin and rightMargin are set with RIGHT gravity; the thumbnail's right
            // edge ends up windowSpacing from the screen edge.
            thumbnailMapParams.leftMargin = screenWidth - thumbnailMapParams.width - windowSpacing
            thumbnailMapParams.rightMargin = windowSpacing
            thumbnailMapParams.gravity = Gravity.RIGHT
            mVBind.thumbnailMapChange.layoutParams = thumbnailMapParams
            // The switch circle is the minimum window plus windowSpacing on each side, so the
            // radar, offset by one windowSpacing, sits centred inside it.
            val switchCircleParams = FrameLayout.LayoutParams(minWindowWidth + windowSpacing * 2, minWindowHeight + windowSpacing * 2)
            switchCircleParams.gravity = Gravity.RIGHT
            switchCircleParams.topMargin = topMargin
            switchCircleParams.leftMargin = screenWidth - minWindowWidth - windowSpacing * 2
            //初始化雷达地图的控件宽高
            mVBind.switchCircleLay.layoutParams = switchCircleParams
            // One LayoutParams instance is shared by all three views, so mutating it later moves
            // and resizes every one of them together.
            mVBind.radarMapFpvBg.layoutParams = switchCircleParams
            mVBind.radarButton.layoutParams = switchCircleParams

            val floatRradarParams = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
            floatRradarParams.gravity = Gravity.RIGHT
            // Leaves one windowSpacing between the radar's right edge and the screen edge, inside
            // the circle placed at screenWidth - minWindowWidth - 2 * windowSpacing.
            floatRradarParams.leftMargin = screenWidth - minWindowWidth - windowSpacing
            floatRradarParams.rightMargin = windowSpacing
            floatRradarParams.topMargin = topMargin + windowSpacing
            mVBind.radarPlane.layoutParams = floatRradarParams
            mVBind.radarBg.layoutParams = floatRradarParams
            // The radar background is resized to the window height before it is attached to the
            // plane view.
            mVBind.radarBg.resetSize(minWindowHeight)
            mVBind.radarBg.resetSuperView(mVBind.radarPlane)
            // Rotation is set in both branches because the view keeps it between calls; landscape
            // resets it to 0 after a portrait call.
            mVBind.thumbnailChange.rotation = 180f
        } else {
            mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_tr_bg)
            val radarChangeMapParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp20).toInt(), resources.getDimension(R.dimen.dp20).toInt())
            radarChangeMapParams.gravity = Gravity.TOP or Gravity.LEFT
            mVBind.radarChangeMap.layoutParams = radarChangeMapParams
            val thumbnailChangeParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp20).toInt(), resources.getDimension(R.dimen.dp20).toInt())
            thumbnailChangeParams.gravity = Gravity.LEFT or Gravity.BOTTOM
            mVBind.thumbnailChange.layoutParams = thumbnailChangeParams
            val radarChangeParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp20).toInt(), resources.getDimension(R.dimen.dp20).toInt())
            radarChangeParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
            mVBind.radarChange.layoutParams = radarChangeParams
            val thumbnailMapParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp60).toInt(), resources.getDimension(R.dimen.dp60).toInt())
            thumbnailMapParams.leftMargin = leftMargin
            thumbnailMapParams.bottomMargin = windowSpacing
            // topMargin and bottomMargin both put the thumbnail windowSpacing above the bottom
            // edge.
            thumbnailMapParams.topMargin = screenHeight - thumbnailMapParams.height - windowSpacing
            thumbnailMapParams.gravity = Gravity.BOTTOM
            mVBind.thumbnailMapChange.layoutParams = thumbnailMapParams
            val switchCircleParams = FrameLayout.LayoutParams(minWindowWidth + windowSpacing * 2, minWindowHeight + windowSpacing * 2)
            switchCircleParams.leftMargin = leftMargin
            switchCircleParams.topMargin = topMargin
            switchCircleParams.gravity = Gravity.LEFT
            //初始化雷达地图的控件宽高
            mVBind.radarMapFpvBg.layoutParams = switchCircleParams
            mVBind.radarButton.layoutParams = switchCircleParams
            mVBind.switchCircleLay.layoutParams = switchCircleParams

            val floatRradarParams = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
            floatRradarParams.leftMargin = leftMargin + windowSpacing
            // Matches the switch circle's top plus one windowSpacing, keeping the radar inset
            // inside the circle.
            floatRradarParams.topMargin = screenHeight - minWindowHeight - windowSpacing
            floatRradarParams.gravity = Gravity.LEFT
            mVBind.radarPlane.layoutParams = floatRradarParams
            mVBind.radarBg.layoutParams = floatRradarParams
            mVBind.radarBg.resetSize(minWindowHeight)
            mVBind.radarBg.resetSuperView(mVBind.radarPlane)
            mVBind.thumbnailChange.rotation = 0f
        }
    }

    override fun selectMap() {
        cancelFullScreen()
        // The current windows tag is saved under SHOW_WINDOW_TAG before any view is rearranged.
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", getWindowsTag())
        mVBind.radarChangeMap.visibility = View.GONE
        mVBind.thumbnailChange.visibility = View.GONE
        mVBind.ClearTrajectoryRight.visibility = View.VISIBLE
        mVBind.scaleView.visibility = View.VISIBLE
        if (hpresenter.isVerticalScreen()) {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams.gravity = Gravity.CENTER
            mVBind.mapview.layoutParams = layoutParams
            // The oval outline now belongs to the camera window below, so the full-screen map gets
            // no outline provider.
            mVBind.mapview.setOutlineProvider(null)
            val childLayoutParams = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
            // topMargin holds the top margin recorded when the window was moved temporarily.
            // windowSpacing adds a gap from the edge.
            childLayoutParams.topMargin = topMargin+windowSpacing
            // With screenWidth 1080, minWindowWidth 300 and windowSpacing 20, leftMargin is 760,
            // so the window's right edge lands at 1060. Under Gravity.RIGHT, FrameLayout places
            // the view from rightMargin, which gives that same edge.
            childLayoutParams.leftMargin = screenWidth-minWindowWidth-windowSpacing
            childLayoutParams.rightMargin = windowSpacing
            childLayoutParams.bottomMargin = windowSpacing
            childLayoutParams.gravity = Gravity.RIGHT
            mVBind.cameraCircleLay.layoutParams = childLayoutParams
            mVBind.cameraCircleLay.setOutlineProvider(OvalViewOutlineProvider())

            // The video view and videoFragment are given the same min-window size, so the
            // fragment's notion of its size matches the view.
            val childLayoutParamsVideo = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
            childLayoutParamsVideo.gravity = Gravity.RIGHT
            mVBind.alretraPlayCamera.layoutParams = childLayoutParamsVideo
            videoFragment?.setMinWindow(minWindowWidth, minWindowHeight)

            // Order matters here. The map is raised first and the screen overlay after it, so the
            // overlay controls stay drawn above the full-screen map.
            mVBind.mapview.bringToFront()
            mVBind.h717VScreen.bringToFront()
            airControlVSFragment?.selectMap()
        }
        else{//横屏
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams.gravity = Gravity.CENTER
            mVBind.mapview.layoutParams = layoutParams
            mVBind.mapview.setOutlineProvider(null)
            val childLayoutParams = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
            childLayoutParams.leftMargin = leftMargin+windowSpacing
            childLayoutParams.topMargin = topMargin+windowSpacing
            childLayoutParams.rightMargin = windowSpacing
            childLayoutParams.bottomMargin = windowSpacing
            childLayoutParams.gravity = Gravity.TOP
            mVBind.cameraCircleLay.layoutParams = childLayoutParams
            mVBind.cameraCircleLay.setOutlineProvider(OvalViewOutlineProvider())

            val childLayoutParamsVideo = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
            childLayoutParamsVideo.gravity = Gravity.LEFT
            mVBind.alretraPlayCamera.layoutParams = childLayoutParamsVideo
            videoFragment?.setMinWindow(minWindowWidth, minWindowHeight)

            mVBind.AvoidanceVideoRoot.visibility = View.GONE//隐藏避障
            // The drone parameter is cleared along with the view, so the avoidance video stays
            // marked as not visible.
            drone.airBaseParameters.setAvoidanceVideoVisible(false)

            // Order matters here. The map is raised first and h717HScreen after it, so the overlay
            // layer stays above the map.
            mVBind.mapview.bringToFront()
            mVBind.h717HScreen.bringToFront()
            // 0 marks the map as the front view.
            frontType = 0
            // Each bringChildToFront puts the child on top of its siblings, so the order of these
            // calls sets the stacking. otherLay ends topmost, and all of them sit above the map
            // that was just raised.
            mVBind.h717HScreen.bringChildToFront(mVBind.fragmentOptionHeadView)
            mVBind.h717HScreen.bringChildToFront(mVBind.optionRightDataFragment)
            mVBind.h717HScreen.bringChildToFront(mVBind.optionLeftDataFragment)
            mVBind.h717HScreen.bringChildToFront(mVBind.llHeightBelow)
            mVBind.h717HScreen.bringChildToFront(mVBind.contextLay)
            mVBind.h717HScreen.bringChildToFront(mVBind.alretra501FiveMode)
            mVBind.h717HScreen.bringChildToFront(mVBind.delayShow)
            mVBind.h717HScreen.bringChildToFront(mVBind.delayShowFullPic)
            mVBind.h717HScreen.bringChildToFront(mVBind.flCalHistogramRoot)
            mVBind.h717HScreen.bringChildToFront(mVBind.masterLensTip)
            mVBind.h717HScreen.bringChildToFront(mVBind.showLogInfoLay)
            mVBind.h717HScreen.bringChildToFront(mVBind.fragmentOptionSet)
            mVBind.h717HScreen.bringChildToFront(mVBind.otherLay)
        }
        initTopView()
        // The map fades in over 500 ms after the layout changes.
        SwitchLayout.getFadingIn(mVBind.mapview, 500) //淡入效果
    }

    /**
     * 切换小地图标记并刷新地图显示
     */
    private fun selectMapChange() {
        // Any tag other than "show", including no tag at all, switches to "show".
        if (mVBind.thumbnailMapChange.tag == "show") //地图到小地图
        {
            mVBind.thumbnailMapChange.tag = "hide"
        } else  //小地图到地图
        {
            mVBind.thumbnailMapChange.tag = "show"
        }
        initMapChange()
    }

    /**
     * 切换地图的显示
     */
    private fun initMapChange() {
        // Only the exact tag "show" takes the thumbnail branch. A missing tag is treated like
        // "hide".
        if (mVBind.thumbnailMapChange.tag == "show") //地图到小地图
        {
            mVBind.mapview.visibility = View.GONE
            airMapFragment?.showMap(false)

            mVBind.radarMapFpvBg.visibility = View.GONE
            mVBind.radarButton.visibility = View.GONE
            mVBind.radarBg.visibility = View.GONE
            mVBind.radarPlane.visibility = View.GONE

            mVBind.thumbnailMapChange.visibility = View.VISIBLE
            // The panel size is 273 x 80 in dp resources, converted to whole pixels.
            var layoutParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp273).toInt(), resources.getDimension(R.dimen.dp80).toInt())
            // This keeps the left data panel to the right of the thumbnail. getDimension returns
            // pixels as Float, and the total is truncated once at the end. Example: thumbnail
            // width 200, leftMargin 0, windowSpacing 10, dp16 = 32 px gives 252.
            layoutParams.leftMargin = (mVBind.thumbnailMapChange.layoutParams.width + leftMargin + windowSpacing*2 + resources.getDimension(
                R.dimen.dp16)).toInt()
            layoutParams.gravity = Gravity.BOTTOM or Gravity.LEFT
            mVBind.optionLeftDataFragment.layoutParams = layoutParams
        } else  //小地图到地图
        {
            if (getWindowsTag() == 1){
                mVBind.cameraCircleLay.visibility = View.VISIBLE
            }
            else{
                mVBind.mapview.visibility = View.VISIBLE
                airMapFragment?.showMap(true)
            }
            mVBind.radarMapFpvBg.visibility = View.VISIBLE
            mVBind.radarButton.visibility = View.VISIBLE
            mVBind.radarBg.visibility = View.VISIBLE
            mVBind.radarPlane.visibility = View.VISIBLE

            mVBind.thumbnailMapChange.visibility = View.GONE
            var layoutParams = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp273).toInt(), resources.getDimension(R.dimen.dp80).toInt())
            // With the thumbnail gone, the panel is offset past the small window (minWindowWidth)
            // instead of past the thumbnail width.
            layoutParams.leftMargin = (minWindowWidth + leftMargin + windowSpacing*2 + resources.getDimension(
                R.dimen.dp16)).toInt()
            layoutParams.gravity = Gravity.BOTTOM or Gravity.LEFT
            mVBind.optionLeftDataFragment.layoutParams = layoutParams
        }
    }

    override fun selectPlayCamera() {
        // Persist the current window tag before any layout changes so the selected layout can be
        // restored later.
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", getWindowsTag())
        if (!is717VsView()) {
            if (optionRightDataFragment?.isShowFunctionDeployment()!!
                && getWindowsTag() == 2
            ) {
                optionRightDataFragment?.hintFunctionDeployment()
            }
        }
        mVBind.radarChangeMap.visibility = View.VISIBLE
        mVBind.thumbnailChange.visibility = View.VISIBLE
        mVBind.ClearTrajectoryRight.visibility = View.GONE
        mVBind.scaleView.visibility = View.GONE
        if (hpresenter.isVerticalScreen()) {
            //竖屏播放策略
            var ll = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            ll.gravity = Gravity.CENTER
            mVBind.cameraCircleLay.layoutParams = ll
            mVBind.cameraCircleLay.setOutlineProvider(null)
            ll = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            ll.gravity = Gravity.CENTER
            mVBind.alretraPlayCamera.layoutParams = ll
            if (videoFragment != null) {
                videoFragment!!.closeMinWindow()
            }
            // Floating mini map in portrait, pinned top-right. With screenWidth 1080,
            // minWindowWidth 300 and windowSpacing 20, leftMargin is 760, so the window spans
            // 760..1060 and leaves 20 px at the right edge.
            ll = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
            ll.topMargin = topMargin + windowSpacing
            ll.leftMargin = screenWidth - minWindowWidth - windowSpacing
            ll.rightMargin = windowSpacing
            ll.bottomMargin = windowSpacing
            ll.gravity = Gravity.RIGHT
            mVBind.mapview.layoutParams = ll
            // Only the small map gets the oval clip. The full-screen camera layer had its outline
            // cleared above so the video is not clipped.
            mVBind.mapview.outlineProvider = OvalViewOutlineProvider()
            // Order matters: the camera layer is raised first, then the overlay screen, so the
            // overlay controls stay above the video.
            mVBind.cameraCircleLay.bringToFront()
            mVBind.h717VScreen.bringToFront()
            if (airControlVSFragment != null) {
                airControlVSFragment!!.selectPlayCamera()
            }
        } else {
            // In landscape, detail popups are cleared before the map and video swap places.
            removeItemDetail()
            removeAirDropItemDetail()
            //横屏播放策略
            var ll = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            ll.gravity = Gravity.CENTER
            mVBind.cameraCircleLay.layoutParams = ll
            mVBind.cameraCircleLay.outlineProvider = null
            ll = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            ll.gravity = Gravity.CENTER
            mVBind.alretraPlayCamera.layoutParams = ll
            if (videoFragment != null) {
                videoFragment!!.closeMinWindow()
            }
            // Landscape mini map sits top-left, offset by leftMargin and topMargin plus the
            // spacing. For example, leftMargin 0 and spacing 20 put it 20 px from the left.
            ll = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
            ll.leftMargin = leftMargin + windowSpacing
            ll.topMargin = topMargin + windowSpacing
            ll.rightMargin = windowSpacing
            ll.bottomMargin = windowSpacing
            ll.gravity = Gravity.TOP
            mVBind.mapview.layoutParams = ll
            mVBind.mapview.outlineProvider = OvalViewOutlineProvider()

            // The avoidance video is only shown again when it was already initialised, window tag
            // is 2, the drone supports multichannel video and the avoidance channel is not the
            // main one. In every other case it is set up from scratch.
            if (isInitMouseViewAvoidVideo && getWindowsTag() == 2 &&
                drone.airBaseParameters.isSupportVideoMultichannel && Utils.getAvoidanceVideoChannelType() != AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value) {
                mVBind.AvoidanceVideoRoot.visibility = View.VISIBLE
                drone.airBaseParameters.setAvoidanceVideoVisible(true)
            } else {
                initMouseViewAvoid()
            }
            mVBind.cameraCircleLay.bringToFront()
            mVBind.h717HScreen.bringToFront()
            // Set to 1 because the overlay screen was just raised above the camera layer.
            frontType = 1
            // Each bringChildToFront puts its child on top, so the last call wins.
            // fragmentOptionSet comes last so the settings panel covers all other overlays, and
            // AvoidanceVideoRoot sits just under it.
            mVBind.h717HScreen.bringChildToFront(mVBind.focusLay)
            mVBind.h717HScreen.bringChildToFront(mVBind.alretraZinoGridLine)
            mVBind.h717HScreen.bringChildToFront(mVBind.globalLine)
            mVBind.h717HScreen.bringChildToFront(mVBind.detetionTest)
            mVBind.h717HScreen.bringChildToFront(mVBind.clBzRoot)
            mVBind.h717HScreen.bringChildToFront(mVBind.fragmentOptionHeadView)
            mVBind.h717HScreen.bringChildToFront(mVBind.optionRightDataFragment)
            mVBind.h717HScreen.bringChildToFront(mVBind.optionLeftDataFragment)
            mVBind.h717HScreen.bringChildToFront(mVBind.llHeightBelow)
            mVBind.h717HScreen.bringChildToFront(mVBind.contextLay)
            mVBind.h717HScreen.bringChildToFront(mVBind.alretra501FiveMode)
            mVBind.h717HScreen.bringChildToFront(mVBind.timerCamera)
            mVBind.h717HScreen.bringChildToFront(mVBind.cameraShutter)
            mVBind.h717HScreen.bringChildToFront(mVBind.delayShow)
            mVBind.h717HScreen.bringChildToFront(mVBind.delayShowFullPic)
            mVBind.h717HScreen.bringChildToFront(mVBind.flCalHistogramRoot)
            mVBind.h717HScreen.bringChildToFront(mVBind.masterLensTip)
            mVBind.h717HScreen.bringChildToFront(mVBind.showLogInfoLay)
            mVBind.h717HScreen.bringChildToFront(mVBind.otherLay)
            mVBind.h717HScreen.bringChildToFront(mVBind.AvoidanceVideoRoot)
            mVBind.h717HScreen.bringChildToFront(mVBind.fragmentOptionSet)
        }
        // 地图视图和播放视图换了，顶部这些窗口初始化也变了
        initTopView()
        // Fade the camera layer in over 500 ms to hide the layout jump.
        SwitchLayout.getFadingIn(mVBind.cameraCircleLay, 500L)
    }

    /**
     * Toggles between the radar view and the previous map or camera view. Each call flips
     * isOnRadarView, so two calls return to the starting state.
     */
    private fun change2RadarView() {
        if (is717VsView()) {
            mVBind.h717VScreen.bringToFront()
            frontType = 1
        } else {
            mVBind.h717HScreen.bringToFront()
            frontType = 1
            // Only raise these two layers when the settings panel is hidden, so they never cover
            // it.
            if (mVBind.fragmentOptionSet.visibility != View.VISIBLE) {
                // 主页面才显示 这两个，设置里不显示
                mVBind.h717HScreen.bringChildToFront(mVBind.otherLay)
                mVBind.h717HScreen.bringChildToFront(mVBind.showLogInfoLay)
            }
        }
        // Leaving radar. Window tag 1 restores the camera layer on top, and any other tag restores
        // the map view.
        if (isOnRadarView) {
            isOnRadarView = false
            if (getWindowsTag() == 1) {
                if (hpresenter.isVerticalScreen()) {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_bl_bg)
                } else {
                    // In landscape the background shape depends on the window tag: tlr for tag 1,
                    // tr otherwise.
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_tlr_bg)
                }
                mVBind.radarChange.setImageResource(R.drawable.radar_radar_new)
                mVBind.radarChange.visibility = View.VISIBLE
                // With tag 1 only the radar toggle stays visible. The thumbnail and map switches
                // appear only in the other branch.
                mVBind.thumbnailChange.visibility = View.GONE
                mVBind.radarChangeMap.visibility = View.GONE
                mVBind.cameraCircleLay.bringToFront()
                mVBind.switchCircleLay.bringToFront()
                mVBind.radarButton.bringToFront()
                mVBind.thumbnailMapChange.bringToFront()
            } else {
                if (hpresenter.isVerticalScreen()) {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_bl_bg)
                } else {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_tr_bg)
                }
                mVBind.radarChange.setImageResource(R.drawable.radar_radar_new)
                mVBind.thumbnailChange.visibility = View.VISIBLE
                mVBind.radarChangeMap.visibility = View.VISIBLE
                mVBind.mapview.bringToFront()
                mVBind.switchCircleLay.bringToFront()
                mVBind.radarButton.bringToFront()
                mVBind.thumbnailMapChange.bringToFront()
            }
        } else {
            // Entering radar. The toggle icon shows where the next tap leads: fpv for tag 1, the
            // attitude-ball map icon otherwise.
            isOnRadarView = true
            mVBind.radarChange.visibility = View.VISIBLE
            if (getWindowsTag() == 1) {
                if (hpresenter.isVerticalScreen()) {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_bl_bg)
                } else {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_tlr_bg)
                }
                mVBind.radarChange.setImageResource(R.drawable.radar_fpv_new)
            } else {
                if (hpresenter.isVerticalScreen()) {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_bl_bg)
                } else {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_tr_bg)
                }
                mVBind.radarChange.setImageResource(R.drawable.icon_main_interface_page_attitude_ball_map)
            }
            mVBind.thumbnailChange.visibility = View.GONE
            mVBind.radarChangeMap.visibility = View.GONE
            // The radar layers are raised background first, then the plane icon, and the switch
            // controls last so they stay clickable above the radar.
            mVBind.radarMapFpvBg.bringToFront()
            mVBind.radarBg.bringToFront()
            mVBind.radarPlane.bringToFront()
            mVBind.switchCircleLay.bringToFront()
            mVBind.radarButton.bringToFront()
            mVBind.thumbnailMapChange.bringToFront()
        }
    }

    /**
     * The background depends on the window tag and orientation, and vertical screens always use
     * the bl shape. Each bringToFront call raises a view above those before it, so
     * thumbnailMapChange ends up on top. In the non-radar branch with a tag other than 1, mapview
     * is raised above the radar layers.
     */
    private fun initTopView() {
        if (isOnRadarView) {
            mVBind.radarChange.visibility = View.VISIBLE
            if (getWindowsTag() == 1) {
                if (hpresenter.isVerticalScreen()) {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_bl_bg)
                } else {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_tlr_bg)
                }
                mVBind.radarChange.setImageResource(R.drawable.radar_fpv_new)
            } else {
                if (hpresenter.isVerticalScreen()) {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_bl_bg)
                } else {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_tr_bg)
                }
                mVBind.radarChange.setImageResource(R.drawable.icon_main_interface_page_attitude_ball_map)
            }
            mVBind.thumbnailChange.visibility = View.GONE
            mVBind.radarChangeMap.visibility = View.GONE
            mVBind.radarMapFpvBg.bringToFront()
            mVBind.radarBg.bringToFront()
            mVBind.radarPlane.bringToFront()
            mVBind.switchCircleLay.bringToFront()
            mVBind.radarButton.bringToFront()
            mVBind.thumbnailMapChange.bringToFront()
        } else {
            if (getWindowsTag() == 1) {
                if (hpresenter.isVerticalScreen()) {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_bl_bg)
                } else {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_tlr_bg)
                }
                mVBind.radarChange.setImageResource(R.drawable.radar_radar_new)
                mVBind.radarChange.visibility = View.VISIBLE
                mVBind.thumbnailChange.visibility = View.GONE
                mVBind.radarChangeMap.visibility = View.GONE
                mVBind.radarMapFpvBg.bringToFront()
                mVBind.radarBg.bringToFront()
                mVBind.radarPlane.bringToFront()
                mVBind.cameraCircleLay.bringToFront()
                mVBind.switchCircleLay.bringToFront()
                mVBind.radarButton.bringToFront()
                mVBind.thumbnailMapChange.bringToFront()
            } else {
                if (hpresenter.isVerticalScreen()) {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_bl_bg)
                } else {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_tr_bg)
                }
                mVBind.radarChange.setImageResource(R.drawable.radar_radar_new)
                mVBind.radarChange.visibility = View.VISIBLE
                mVBind.thumbnailChange.visibility = View.VISIBLE
                mVBind.radarChangeMap.visibility = View.VISIBLE
                mVBind.radarMapFpvBg.bringToFront()
                mVBind.radarBg.bringToFront()
                mVBind.radarPlane.bringToFront()
                mVBind.mapview.bringToFront()
                mVBind.switchCircleLay.bringToFront()
                mVBind.radarButton.bringToFront()
                mVBind.thumbnailMapChange.bringToFront()
            }
        }
    }

    override fun addGPStoMapLocation(lat: Double, lon: Double) {
        // The map is only updated when the position changes. addLat/addLon start at 0.0, so a
        // first fix of exactly (0, 0) is never forwarded.
        if (lat != addLat || addLon != lon) {
            airMapFragment?.addGPStoMapLocation(lat, lon)
            addLat = lat
            addLon = lon
        }
    }

    override fun toWayPointLocation(latitude: Double, longitude: Double) {
        airMapFragment?.findWaypointLoation(latitude, longitude)
    }

    /**
     * Type 1 uses the phone location; any other value defers to hpresenter.findAriLoction().
     */
    private fun findLocation(type: Int) {
        if (type == 1) {
            var lateFloat: Number = 0f
            var lngFloat: Number = 0f
            val phoneLat = getApp().localLatLon.notifyLat
            val phoneLon = getApp().localLatLon.notifyLon
            // Each axis falls back to the saved preference on its own when the phone value is zero
            // or negative, so latitude and longitude can come from different sources.
            if (phoneLat > 0) {
                lateFloat = phoneLat
            } else {
                lateFloat = PreferencesUtils.getInstance().getFloat("GET_LAT", 0f)
            }
            if (phoneLon > 0) {
                lngFloat = phoneLon
            } else {
                lngFloat = PreferencesUtils.getInstance().getFloat("GET_LNG", 0f)
            }
            LogX.e("dev.tester log updateView: lat:" + lateFloat + " lon:" + lngFloat)
            // Type 1 needs airMapFragment to be set, or this throws.
            airMapFragment!!.findLocation(
                lateFloat.toDouble(),
                lngFloat.toDouble()
            )

        } else {
            hpresenter.findAriLoction()
        }
    }

    fun getNoFlyTestSendSuccess(): Boolean {
        return noFlyTestSendSuccess
    }

    fun setNoFlyTestSendSuccess(noFlyTestSendSuccess: Boolean) {
        this.noFlyTestSendSuccess = noFlyTestSendSuccess
    }

    fun getSendCount(): Int {
        return sendCount
    }

    fun setSendCount(sendCount: Int) {
        this.sendCount = sendCount
    }

    override fun onPathFinished(path: MutableList<Point>) {
        if (noFlyTestIsOpen) {
            // The test flag is cleared first so the next finished path goes to the normal handler.
            // noFlyTestSendSuccess starts false so the timeout can tell whether a confirmation
            // came in through setNoFlyTestSendSuccess. sendCount starts at 0 so exactly three
            // sends happen.
            noFlyTestIsOpen = false
            noFlyTestSendSuccess = false
            hpresenter.onNoFlyTestPathFinished(path)
            airMapFragment?.setUplaodNoFlyTestStatu(path)
            sendCount = 0
            // A path of zero or one point sends nothing and starts no timeout, but the flags and
            // the upload status above are still reset.
            if (path.size > 1) {
                val start = path[0]
                val end = path[path.size - 1]
                val startLat = start.latitude()
                val startLng = start.longitude()
                val endLat = end.latitude()
                val endLng = end.longitude()
                // Min/max makes the box the same whichever way the path was drawn. Only the first
                // and last points count; points in between are ignored.
                val alon = Math.min(startLng, endLng)
                val blon = Math.max(startLng, endLng)
                val alat = Math.min(startLat, endLat)
                val blat = Math.max(startLat, endLat)
                val centerLat = (alat + blat) / 2.0
                val centerLng = (alon + blon) / 2.0
                // The east–west half-span is scaled by the cosine of the centre latitude (0.0174…
                // is π/180, degrees to radians), so it narrows away from the equator; the
                // north–south half-span on the next line has no such factor. Example: corners at
                // longitude 10.0 and 10.2 at latitude 60 give a half-span of 0.1, times 1.1515,
                // times cos 60° = 0.5, which is about 0.0576.
                val longitude = (blon - centerLng) * 1.1515 * Math.cos(0.017453292519943295 * centerLat)
                val latitude = (blat - centerLat) * 1.1515
                // Send the no-fly area to the aircraft up to three times
                RxTimerUtil.interval("sendNoFlyLocationToAir", 50) {
                    runOnUiThread {
                        // The counter only changes on the UI thread. Ticks 1 to 3 send, and the
                        // fourth tick cancels the interval.
                        sendCount++
                        if (sendCount <= 3) {
                            getDrone().sendMsgAPIH517A.sendNoFlyLocationToAir(
                                centerLat,
                                centerLng,
                                latitude,
                                longitude
                            )
                        } else {
                            RxTimerUtil.cancel("sendNoFlyLocationToAir")
                        }
                    }
                }
                // If no success was recorded when the 4000 timer fires, the drawn no-fly test is
                // removed from the map. A success leaves it in place.
                RxTimerUtil.timer("sendNoFlyLocationToAirTimeOut", 4000) {
                    runOnUiThread {
                        if (!noFlyTestSendSuccess) {
                            airMapFragment?.clearNoFlyTest()
                        }
                    }
                }
            }
        } else {
            hpresenter.onPathFinished(path)
        }
        // Scrolling comes back on in both branches; isGestureDetection(true) turns it off while
        // drawing.
        airMapFragment?.isScrollGestures(true)
    }

    override fun airReConnect() {
        airMapFragment?.airReconnect()
    }

    override fun onItemClick(item: AirMissionItem) {
        // With the delete tool (TRASH, set by the delete-point button) a tap removes the waypoint.
        // Any other tool is reset to NONE before the detail is shown.
        when (currentEditorTool) {
            Common.EditorTools.DELETE, Common.EditorTools.TRASH -> hpresenter.deleteWaypoint(item)
            else -> {
                editorToolChanged(Common.EditorTools.NONE)
                rightOptionFragment?.showItemDetail(item, currentMode)
            }
        }
    }

    override fun onAirDropItemClick(airDropItem: AirDropItem) {
        // In the 717 Vs view, airdrop items cannot be selected; a notice shows for 3000 instead.
        if (is717VsView()) {
            noticeTip(getString(R.string.Fuc_notopen_vershot), AnimMessage.DESC_TYPE, 3000)
            return
        }
        // The old detail is removed and the new selection is stored and announced before the new
        // detail is shown, so listeners see the new selection first.
        rightOptionFragment?.removeAirDropItemDetail()
        getApp().airDrop.setSelect(airDropItem)
        getDrone().events.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIRDROP_UPDATE,
            CommonNotify.DEFAUL
        )
        rightOptionFragment?.showAirDropItemDetail(airDropItem, currentMode)
    }

    fun getItemDetailFragment(): MissionDetailFragment? {
        return rightOptionFragment?.itemDetailFragment
    }

    fun switchItemDetail(item: AirMissionItem) {
        rightOptionFragment?.switchItemDetail(item, currentMode)
    }

    fun getAirDropDetailFragment(): AirDropDetailFragment? {
        return rightOptionFragment?.airDropDetailFragment
    }

    fun switchAirDropItemDetail(item: AirDropItem) {
        rightOptionFragment?.switchAirDropItemDetail(item, currentMode)
    }

    override fun coordValue(bearing: Double) {
        hpresenter.setBearing(bearing)
    }

    fun isLineFly(): Boolean {
        return isLineFly
    }

    fun setLineFly(lineFly: Boolean) {
        isLineFly = lineFly
    }

    override fun onMapClick(point: Point) {
        // While line flight is on, map taps do nothing, not even closing open detail panels.
        if (isLineFly) {
            return
        }
        removeItemDetail()
        removeAirDropItemDetail()
        when (currentEditorTool) {
            Common.EditorTools.MOVE, Common.EditorTools.LIGHTHOUSE -> hpresenter.addFocus(point)
            Common.EditorTools.ONEWAY, Common.EditorTools.MARKER -> {
                hpresenter.addOneWayPoint(point)
                // Adding a one-way point clears the waypoint-history flag.
                getDrone().commonButtonStatus.setWaypointHistory(false)
            }
            else -> {}
        }
    }

    override fun onFocusClick() {
        when (currentEditorTool) {
            //兴趣点删除
            Common.EditorTools.DELETE, Common.EditorTools.TRASH -> {
                // Only the delete tool (TRASH, set by the delete-point button) acts on a focus tap;
                // it disables the focus and zeroes its coordinates.
                getApp().cameraFocus.disable()
                getApp().localLatLon.focusLat = 0.0
                getApp().localLatLon.focusLon = 0.0
                hpresenter.setisSendWaypoint(false)
            }
            else -> {}
        }
    }

    override fun addMMarkerMap(lat: Double, lon: Double, rotate: Double, isSelect: Boolean) {
        airMapFragment?.addMMarkerMap(lat, lon, rotate, isSelect)
        mVBind.radarBg.setPlaneLocation(lat, lon)
    }

    override fun isGestureDetection(enable: Boolean) {
        airMapFragment?.isGestureDetection(enable)
        // Turning detection on also turns scrolling off so drags reach the detector. Turning it
        // off leaves scrolling as it was.
        if (enable) {
            airMapFragment?.isScrollGestures(false)
        }
    }

    /**
     * Enabling detection turns off map scrolling, so drags reach the detector instead of panning
     * the map.
     */
    fun isGestureDetectionNoFlyTest(enable: Boolean) {
        airMapFragment?.isGestureDetection(enable)
        airMapFragment?.isScrollGestures(!enable)
    }

    override fun setRemoteIconIcon(modeType: Int) {
        //遥控信号图标
        if(is717VsView()){
            // The icon is only pushed when the mode actually changes, which avoids redrawing on
            // every identical update.
            if(modeType!=airControlVSFragment?.getRemoteModeType()){
                airControlVSFragment?.setRemoteIconIcon(modeType)
            }
        }else{
            if(modeType!=headDataFragment?.remoteModeType){
                headDataFragment?.setRemoteIconIcon(modeType)
            }
        }
    }

    override fun showCalHistogram() {
        initMouseView()
    }

    override fun setCalHistogram(calHistogramArray: CalHistogramBean) {
        val data: MutableList<PointValue> = ArrayList()
        // If the histogram is hidden or has no array, the chart is left as it was rather than
        // cleared.
        if (!calHistogramArray.isShow){
            return
        }
        if ( calHistogramArray.histogramArray == null ) {
            return
        }
        var index = 0
        // The x value is the sample position and the y value is the count, so [5, 9] becomes
        // points (0, 5) and (1, 9).
        for (i in 0 until calHistogramArray.histogramArray.size) {
            val pointValue: PointValue = PointValue(index.toFloat(), calHistogramArray.histogramArray[i].toFloat())
            data.add(pointValue)
            index++
        }
        setCalhistogramData(data)

    }

    fun aircraftMaxMountTips(){
        // Only one tips dialog exists at a time. The dismiss listener nulls the field so the next
        // call can build a fresh one, and calls made while it is open do nothing.
        if (aircraftMaxMountTipsDig==null){
            aircraftMaxMountTipsDig= DarkCommonDialog.BuilderType(activity as Context)
                .setDialogType(DarkCommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.airdropper_mount_weight_reminder)
                .setLeftButton("",{dialog, which -> dialog.dismiss()})
                .setRightButton(R.string.i_got_it,{dialog, which -> dialog.dismiss()})
                .setDisListener({ aircraftMaxMountTipsDig = null })
                .build()
            aircraftMaxMountTipsDig?.show()
        }
    }

    override fun onDroneViewEvent(event: DroneEventsType, drone: AlretraDrone, mObject: Any) {
        /*固件版本为717时 单独响应操作*/
        if(is717VsView()){
            airControlVSFragment?.onDroneViewEvent(event, drone, mObject)
        }
        when (event) {
            DroneEventsType.ALRETRA_HEARTBEAT_NO_FLY_TEST -> {
                // This acknowledges that the aircraft received the no-fly test. Cancelling the
                // named timer stops the repeated sending of the no-fly location.
                noFlyTestSendSuccess = true
                RxTimerUtil.cancel("sendNoFlyLocationToAir")
            }
            DroneEventsType.ALRETRA_HEARTBEAT_NO_FLY_TEST_TOAST -> {
                // The payload must be an Int status. Status 0 shows nothing and 1 to 4 show a
                // fixed tip for 6 s. Any other code is shown with its raw number for 3 s.
                val status = mObject as Int
                when (status) {
                     0x0 -> {  }
                    0x1 -> noticeTip(getString(R.string.tw_forbid_area_tip), AnimMessage.SUGGEST_TYPE,6000)
                    0x2 -> noticeTip(getString(R.string.fly_caution_dueto_no_fly_zone), AnimMessage.SUGGEST_TYPE,6000)
                    0x3 -> noticeTip(getString(R.string.forbid_fly_in_dueto_no_fly_zone), AnimMessage.SUGGEST_TYPE,6000)
                    0x4 -> noticeTip(getString(R.string.forced_land_dueto_no_fly_zone), AnimMessage.SUGGEST_TYPE,6000)
                    else -> {
                        noticeTip(String.format(getString(R.string.no_fly_zone_status), status), AnimMessage.SUGGEST_TYPE, 3000)
                    }
                }
            }
            DroneEventsType.AIR_SN -> {
                val airActivationSN: String? = drone.airBaseParameters.activationSN
                // An empty 4G SN means there is no session to tear down. Otherwise a mismatch with
                // the activation SN ends the RTM login and leaves the RTC channel.
                if (!TextUtils.isEmpty(drone.air4GData.currentSN) && airActivationSN != drone.air4GData.currentSN) {
                    logoutRTM(7)
                    videoFragment?.rtcLeaveChannel(3)
                }
            }
            DroneEventsType.MODULE4GINFODIALOG_SHOW -> {
                reset4GDataAndDismissDialog()
            }
            DroneEventsType.ALRETRA_ZINO_TIPS -> {
                // The tips that fragments, dialogs and the drone's beans post are shown here.
                val tip = mObject as NotifyBean
                commNiticeMessage(tip.message, tip.type, tip.showTime)
            }
            DroneEventsType.ALRETRA_AIRDROP_HB -> {
                if (drone.airdropData.isAirdropperIsInstalled()) {
                    rightOptionFragment?.setAirdropData()
                    // 查找投弹器点
                    if (!isQueryAirDropPoint) {
                        initAirDropPoint()
                    }
                } else {
                    // This also hides any drop points already on the map, because they no longer
                    // apply once the airdropper is gone.
                    isQueryAirDropPoint = false
                    if (!app.airDrop.isEmpty()) {
                        app.airDrop.hintAirDrop()
                    }
                }
            }
            DroneEventsType.ALRETRA_AIRDROP_TIP -> {
                if (drone.airdropData.isAirdropperIsInstalled()) {
                    showAirdropPointDialog(1)
                }
            }
            DroneEventsType.ALRETRA_AIRDROP_CLOSE_WINDOW -> {
                removeAirDropItemDetail()
            }
            DroneEventsType.ALRETRA_AIRDROP_CLEAR -> {
                // The payload must be an AirDropPointh, or the cast throws.
                val airDropPointh = mObject as AirDropPointh
                app.airDrop.removeAirDrop(airDropPointh)
                removeAirDropItemDetail()
            }
            DroneEventsType.ALRETRA_AIRDROP_CLEAR_ALL -> {
                hpresenter.deleteAllAirDrop()
                removeAirDropItemDetail()
            }
            DroneEventsType.ALRETRA_AIRDROP_START -> {
                val airStartPoint = mObject as AirDropPointh
                // Altitude and speed are sent in meters. Latitude and longitude are narrowed to
                // Float, which keeps only about seven significant digits.
                drone.sendMsgAPIH517A.sendAirDropOperate(
                    Common.USER_ACT_TYPE.USER_ACT_OPEN.value,
                    airStartPoint.getAltitude().valueInMeters().toFloat(),
                    airStartPoint.getSpeed().valueInMeters().toFloat(),
                    airStartPoint.getCoordinate().latitude().toFloat(),
                    airStartPoint.getCoordinate().longitude().toFloat()
                )
                removeAirDropItemDetail()
            }
            DroneEventsType.ALRETRA_HEARTBEAT->{
                //H170AC 官方机型提示
                if(AirType.isH170ACOfficialAir(drone)){
                    isShowH170ATips()
                }
            }
            else -> {}
        }
    }

    override fun reset4GModuleDataAndDismissDialog() {
        reset4GDataAndDismissDialog()
    }

    private fun reset4GDataAndDismissDialog() {
        drone.air4GData.reset4GModuleData()
        // The dialog is dismissed only while it is showing. The 4G data above is reset regardless.
        if (module4GInfoDialog != null) {
            if (module4GInfoDialog!!.isShowing) {
                if (module4GInfoDialog != null) module4GInfoDialog!!.dismiss()
            }
        }
    }

    override fun setSwitchViewOpt() {
        /*隐藏操作*/
        if(mVBind.thumbnailMapChange.tag=="show"){
            // Window tag 1 restores the camera circle; any other tag restores the map and tells
            // the map fragment to show it.
            when (getWindowsTag()){
                1->mVBind.cameraCircleLay.visibility =View.VISIBLE
                else-> {
                    mVBind.mapview.visibility =View.VISIBLE
                    airMapFragment?.showMap(true)
                }
            }
            mVBind.radarMapFpvBg.visibility =View.VISIBLE //地图背景
            mVBind.radarButton.visibility =View.VISIBLE //雷达
            mVBind.radarBg.visibility =View.VISIBLE  //小球
            mVBind.radarPlane.visibility =View.VISIBLE //小飞机
            mVBind.thumbnailMapChange.visibility =View.GONE //隐藏按钮
            mVBind.thumbnailMapChange.tag="hide"

            //调整左侧数据面板位置
            var mFly1Params = FrameLayout.LayoutParams(
                resources.getDimension(R.dimen.dp273).toInt(),
                resources.getDimension(R.dimen.dp80).toInt()
            )
            // The panel is placed past the small window plus two spacings and 16 dp. For example,
            // 200 + 10 + 2·8 + 16 gives a margin of 242 px.
            mFly1Params.leftMargin = (
                minWindowWidth + leftMargin + windowSpacing*2 + resources.getDimension(R.dimen.dp16)
            ).toInt()
            mFly1Params.gravity = Gravity.BOTTOM or Gravity.LEFT
            mVBind.optionLeftDataFragment.layoutParams = mFly1Params

            mFly1Params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // Integer division runs before the multiply, so 100 gives 33·2 = 66, and so does 101.
            mFly1Params.height = minWindowHeight/3*2
            mFly1Params.gravity =Gravity.BOTTOM or Gravity.RIGHT
            mVBind.optionRightDataFragment.layoutParams = mFly1Params
        }
    }

    override fun isOpen4GHeartbeat(air4GData: Air4GData) {
        // Aircraft types that support the 4G setting follow the stored preference, which defaults
        // to shown. Other types show the 4G view when a module is present or switched on.
        if (AirType.isSetShow4GPlaneType(drone)) {
            isShow4GSet(
                PreferencesUtils.getInstance().getBoolean(
                    "SET_SHOW_4G_PARAMETER",
                    true
                )
            )
        } else {
            headDataFragment?.set4GViewShow(air4GData.isHas4G() || air4GData.isOnoff4G)
        }
    }

    override fun agoraStateMessage(state: Int) {
        when (state) {
            // State 0 is the full teardown: it clears the stored SN, logs out RTM, leaves RTC,
            // resets the token flags and resets the 4G parameters. States 1 and 2 keep the stored
            // SN and parameters, and state 3 only resets the token flags.
            0 -> {
                if (!TextUtils.isEmpty(
                        PreferencesUtils.getInstance().getString("COMMUNICATION_4G_RECORD_SN", "")
                    )
                ) {
                    LogX.e("alex.chen log agoraStateMessage 清除本地存储的SN码")
                    PreferencesUtils.getInstance().putString("COMMUNICATION_4G_RECORD_SN", "")
                }
                // Logout happens only when either login state equals 2.
                if (drone.air4GData.getIsLoginRtmPlane() == 2
                    || drone.air4GData.getIsLoginRtmJoystic() == 2
                ) {
                    LogX.e("alex.chen log agoraStateMessage 退出RTM登录")
                    logoutRTM(4)
                }
                if (videoFragment != null && videoFragment!!.isJoined()) {
                    LogX.e("alex.chen log agoraStateMessage 退出RTC通道")
                    videoFragment?.rtcLeaveChannel(1)
                }
                if (isRequestRTCToken) {
                    LogX.e("alex.chen log agoraStateMessage RTCtoken 请求重置")
                    isRequestRTCToken = false
                }
                if (isRequestRTMToken) {
                    LogX.e("alex.chen log agoraStateMessage RTCtoken 请求重置")
                    isRequestRTMToken = false
                }
                drone.air4GData.resetParameters()
            }
            1, 2 -> {
                if (drone.air4GData.getIsLoginRtmPlane() == 2
                    || drone.air4GData.getIsLoginRtmJoystic() == 2
                ) {
                    logoutRTM(5)
                }
                // This assumes videoFragment is set here. If it is null, the `!!` throws rather
                // than skipping the channel leave.
                val joined = videoFragment?.isJoined()!!
                if (joined) {
                    videoFragment?.rtcLeaveChannel(2)
                }
                if (isRequestRTCToken) {
                    isRequestRTCToken = false
                }
                if (isRequestRTMToken) {
                    isRequestRTMToken = false
                }
            }
            3 -> {
                if (isRequestRTCToken) {
                    isRequestRTCToken = false
                }
                if (isRequestRTMToken) {
                    isRequestRTMToken = false
                }
            }
            else -> {}
        }
    }

    override fun isShow4GSet(isShow: Boolean) {
        headDataFragment?.set4GViewShow(isShow)
    }

    override fun againLoginRTM() {
        // A re-login is requested only once a 4G SN is known.
        if (!TextUtils.isEmpty(drone.air4GData.currentSN)) {
            requestRTMToken(8)
        }
    }

    override fun onDrone4GHeartbeat(air4GData: Air4GData) {
        // View refresh is gated by Utils.isFastClick keyed on this method name with 800 ms; the
        // token logic below still runs on every heartbeat.
        if (Utils.isFastClick("onDrone4GHeartbeat",800)) {
            headDataFragment?.set4GViewData(air4GData)
            module4GInfoDialog?.set4GDataView(air4GData)
        }
        if (air4GData.isOnoff4G) {
            if (!TextUtils.isEmpty(air4GData.currentSN)) {
                // The flag latches, so the sticky RTCTokenBus for this SN is posted once rather
                // than on every heartbeat.
                if (!isRequestRTCToken) {
                    val rtcTokenBus = RTCTokenBus(1)
                    rtcTokenBus.sn = air4GData.currentSN
                    RxBus.getDefault().postSticky(rtcTokenBus)
                    isRequestRTCToken = true
                }
                if (!isRequestRTMToken) {
                    // The RTM token is requested only while the plane or the joystick is not
                    // logged in (value 0), and only once per flag latch.
                    if (drone.air4GData.isLoginRtmPlane == 0 || drone.air4GData.isLoginRtmJoystic == 0) {
                        requestRTMToken(6)
                        isRequestRTMToken = true
                    }
                }
            }
            // This runs on every heartbeat with 4G on, even when currentSN is empty.
            showVideoBackground(3000)
        } else {
            agoraStateMessage(0)
        }
    }

    override fun isShow4GIT(isShow: Boolean) {
        if (isShow && AirType.isSetShow4GPlaneType(drone) && ISSHOW_ONLY_4G_SERIES_INIT_TIP) {
            removeNoticeTip(getString(R.string.only_4g_series_init_tip), AnimMessage.DESC_TYPE, 0)
            ISSHOW_ONLY_4G_SERIES_INIT_TIP = false
        }
        if (headDataFragment != null) {
            this.headDataFragment!!.isShow4GIT(isShow)
        }
    }

    override fun setRemoteSignalImg(status: Int, type: Int) {
        if (status == 0) {
            // The local val shadows the property, so every access below in this branch uses one
            // reference.
            val drone = drone
            drone.airBaseParameters.aircraftMCSClass = 0
            drone.airBaseParameters.remoteMCSClass = 0
            // Because the relay flag was just set false, signal parameters are reset only when
            // use4GState is not AUTO and isUse4G is false.
            drone.airConnectionStatus.isRelayConnection=(false)
            if ((AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value == drone.air4GData.use4GState && !drone.airConnectionStatus.isRelayConnection) || drone.air4GData.isUse4G) {
            } else {
                drone.air4GData.resetSignalParameters(1)
            }
            if (Utils.isFastClick("setRemoteSignalImg",800)) {
                if (headDataFragment != null) {
                    headDataFragment!!.set4GViewData(drone.air4GData)
                }
                module4GInfoDialog?.set4GDataView(drone.air4GData)
            }
        } else {
            // A non-zero status mirrors the repeater state into isRelayConnection, which drives
            // every joystick decision below.
            drone.airConnectionStatus.isRelayConnection=(drone.airConnectionStatus.isRepeaterConnection)
        }
        app.mTrackUtil.setIsUSB(Utils.boolean2IntStr(drone.relayHeartBeat.isUSBConected))
        if (!drone.airConnectionStatus.isRelayConnection) {
            // Plays once per loss of relay connection in AUTO mode; the flag is cleared when the
            // relay returns, so the tip can play again after a reconnect.
            if (!isTipSwitchUseVirtualJoystick && drone.air4GData.use4GState == AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value) {
                noticeTip(
                    getString(R.string.switch_use_virtual_joystick_tip),
                    AnimMessage.DESC_TYPE,
                    10000
                )
                if (Utils.isLunarSetting()) {
                    Utility.playSound(app, R.raw.switch_use_virtual_joystick_tip_cn)
                } else {
                    Utility.playSound(app, R.raw.switch_use_virtual_joystick_tip_en)
                }
                isTipSwitchUseVirtualJoystick = true
            }
        } else {
            isTipSwitchUseVirtualJoystick = false
        }
        // The virtual rocker is shown only with no relay connection and 4G state OPEN; in any
        // other state it is hidden and closed.
        if (!drone.airConnectionStatus.isRelayConnection
            && AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value == drone.air4GData.use4GState
        ) {
            if (mVBind.virtualRockerView.visibility != View.VISIBLE) {
                mVBind.virtualRockerView.visibility = View.VISIBLE
            }

            // Both guards keep repeated signal updates from reopening the rocker or replaying the
            // tip and sound.
            if (!hpresenter.isToggleOpen && !isOpenVirtualRocker) {
                initJoystick()
                hpresenter.openOrCloseRocker(true, 0)
                noticeTip(
                    getString(R.string.virtual_joystick_opened_tip),
                    AnimMessage.DESC_TYPE,
                    10000
                )
                if (Utils.isLunarSetting()) {
                    Utility.playSound(app, R.raw.virtual_joystick_opened_tip_cn)
                } else {
                    Utility.playSound(app, R.raw.virtual_joystick_opened_tip_en)
                }
                drone.joystick.resetJoystickData(10)

            }
            // Joystick data is reset with 10 whenever the joystick is not in use, not only on
            // first open.
            if (!drone.airBaseParameters.isUsingJoystick) {
                drone.joystick.resetJoystickData(10)
            }
            // Set after the open branch, so later calls in the same state skip the announcement.
            isOpenVirtualRocker = true
        } else {
            if (mVBind.virtualRockerView.visibility != View.GONE) {
                mVBind.virtualRockerView.visibility = View.GONE
            }
            // Closing is announced only if the presenter reports the rocker open.
            if (hpresenter.isToggleOpen) {
                hpresenter.openOrCloseRocker(false, 0)
                noticeTip(
                    getString(R.string.virtual_joystick_closeed_tip),
                    AnimMessage.DESC_TYPE,
                    10000
                )
                if (Utils.isLunarSetting()) {
                    Utility.playSound(app, R.raw.virtual_joystick_closeed_tip_cn)
                } else {
                    Utility.playSound(app, R.raw.virtual_joystick_closeed_tip_en)
                }
            }
            isOpenVirtualRocker = false
        }
        // Signal status goes to the VS fragment on the 717 VS view, otherwise to the head
        // fragment; a null target drops the update.
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setRemoteSignalImg(status)
            }
        } else {
            if (headDataFragment != null) {
                headDataFragment!!.setRemoteSignalImg(status)
            }
        }
    }

    /**
     * Hides and closes the virtual rocker when a remote connects.
     */
    override fun connectRemote() {
        if (mVBind.virtualRockerView.visibility != View.GONE) {
            mVBind.virtualRockerView.visibility = View.GONE
        }
        // isToggleOpen is read after this close request, so whether the tip plays depends on
        // presenter state after the call.
        hpresenter.openOrCloseRocker(false, 0)
        if (hpresenter.isToggleOpen) {
            noticeTip(
                getString(R.string.virtual_joystick_closeed_tip),
                AnimMessage.DESC_TYPE,
                10000
            )
            if (Utils.isLunarSetting()) {
                Utility.playSound(app, R.raw.virtual_joystick_closeed_tip_cn)
            } else {
                Utility.playSound(app, R.raw.virtual_joystick_closeed_tip_en)
            }
        }
        // Cleared so that the next switch to OPEN state in setRemoteSignalImg announces the rocker
        // again.
        isOpenVirtualRocker = false
    }

    override fun setBatteryView(mBattery: Int, dist: Int) {
        // Same routing as signal status: the VS fragment on the 717 VS view, otherwise the head
        // fragment.
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setBatteryView(mBattery, dist)
            }
        } else {
            if (headDataFragment != null) {
                headDataFragment!!.setBatteryView(mBattery, dist)
            }
        }
    }

    // Reacts to a new air connection status: updates the fragments, the draw views,
    // the mode flags, the FPV resolution and the auto-park state.
    override fun setairConnectionStatusView(status: Int) {
        // The mode is read once, so every branch below works on the same value; isImageWrapping()
        // is re-read on each use and so sees the reset made in the non-17 branch.
        val airCurrentMode = getDrone().airMode.getAirCurrentMode()
        // Every status except 101 leaves full screen. In modes 3, 2, 1 and 16 with no picture
        // tracking running, it does so only while the presenter's toggle is open.
        if (status != AirModeConstant.ALRETRA_DISCONNECT) {
            if ((!isPicGZRuning) && (airCurrentMode == 3 || airCurrentMode == 2 || airCurrentMode == 1 || airCurrentMode == 16)) {
                if (hpresenter.isToggleOpen()) {
                    cancelFullScreen()
                }
            } else {
                cancelFullScreen()
            }
        }
        // On the VS layout only the VS fragment gets the status. The mode flags, draw views and
        // head data below are skipped, but the FPV resolution and auto-park steps still run.
        if (is717VsView()) {
            airControlVSFragment?.setairConnectionStatusView(status)
        } else {
            // Outside modes 16, 2, 3, 17 and image wrapping, a visible delay-cam fragment is
            // removed, unless the originality mode was clicked in the mode fragment.
            if (!(airCurrentMode == 16 || airCurrentMode == 2 || airCurrentMode == 3 || airCurrentMode == 17 || getDrone().airMode.isImageWrapping())) {
                if (delayCamFragment != null && (delayCamFragment?.isVisible() == true) && !modeFragment!!.isOriginalityModeClick) {
                    mVBind.delayCamLay.visibility = View.GONE
                    // The reference is cleared after removal, so later checks in this method see
                    // no fragment.
                    supportFragmentManager.beginTransaction().remove(delayCamFragment!!).commitAllowingStateLoss()
                    delayCamFragment = null
                }
            }

            if (status == AirModeConstant.ALRETRA_DISCONNECT) {
                airIsConnection = false
                onDisconnectionStatus()
            } else {
                // Status 1012 also resets the 4G data and closes dialogs, then is handled like any
                // other connected status.
                if (status == AirModeConstant.ALRETRA_AIR_DISCONNECT) {
                    reset4GDataAndDismissDialog()
                }
                // The video size switch is sent only on the change from disconnected to connected
                // and not while tracking, so repeated connected statuses do not resend it.
                if ((!airIsConnection) && (!isGZing)) {
                    sendSwichVideoSize(0)
                }
                airIsConnection = true
                flyOptionFragment?.airConnect(true)
            }
            headDataFragment?.setairConnectionStatusView(status)
            // Mode 21 or a running detect v2 uses gz type 0 with finger drawing. The modes in the
            // next branch use gz type 1 with the creativity draw view. All other modes hide both
            // draw views.
            if (airCurrentMode == 21 || detectRunningV2) {
                getDrone().airMode.setGzType(0)
                // Each visibility is written only when it differs, so repeated statuses leave
                // unchanged views alone.
                if (mVBind.fingerDrawView.visibility != View.VISIBLE) {
                    mVBind.fingerDrawView.visibility = View.VISIBLE
                }
                if (mVBind.creativityDrawView.visibility != View.GONE) {
                    mVBind.creativityDrawView.visibility = View.GONE
                }
            } else {
                if (airCurrentMode == 11 || airCurrentMode == 19 || airCurrentMode == 20 ||
                    airCurrentMode == 30 || airCurrentMode == 22 || getDrone().airMode.isImageWrapping()) {
                    isShowFollowTip = true
                    getDrone().airMode.setGzType(1)
                    if (mVBind.fingerDrawView.visibility != View.GONE) {
                        mVBind.fingerDrawView.visibility = View.GONE
                    }
                    if (mVBind.viewFollowModeSelect.visibility != View.GONE) {
                        mVBind.viewFollowModeSelect.visibility = View.GONE
                    }
                    if (mVBind.creativityDrawView.visibility != View.VISIBLE) {
                        mVBind.creativityDrawView.visibility = View.VISIBLE
                    }
                } else {
                    isShowFollowTip = true
                    if (mVBind.fingerDrawView.visibility != View.GONE) {
                        mVBind.fingerDrawView.visibility = View.GONE
                    }
                    if (mVBind.viewFollowModeSelect.visibility != View.GONE) {
                        mVBind.viewFollowModeSelect.visibility = View.GONE
                    }
                    if (mVBind.creativityDrawView.visibility != View.GONE) {
                        mVBind.creativityDrawView.visibility = View.GONE
                    }
                }
            }

            if (airCurrentMode == 17) {
                modeFragment?.setDelaynMode(true)
                // In mode 17 a zoom above 10 is dropped back to 1.0 and app-set zoom is cleared.
                if (airCurrentMode == 17 && getDrone().hCamera.getCamZoom() > 10) {
                    getDrone().hCamera.setAppSetCamZoom(false)
                    sentFocalData(1.0)
                }
            } else {
                // Leaving mode 17 stops the surround and clears image wrapping. It also removes
                // the cam fragment unless the originality mode was clicked.
                hpresenter.stopDCamSurround()
                modeFragment?.setDelaynMode(false)
                getDrone().airMode.setImageWrapping(false)
                if (delayCamFragment != null || mVBind.delayCamLay.visibility == View.VISIBLE) {
                    if (!modeFragment!!.isOriginalityModeClick) {
                        removeCamFrag(0)
                    }
                }
            }

            // Every status sets every mode-fragment flag: true for the one matching the current
            // mode, false for the rest. Full scenery also stays on while its click flag is set.
            if (isFSceneryPicModeClick || airCurrentMode == 18) {
                modeFragment?.setFullSceneryMode(true)
            } else {
                modeFragment?.setFullSceneryMode(false)
            }
            if (airCurrentMode == 19) {
                modeFragment?.setEllipseMode(true)
            } else {
                modeFragment?.setEllipseMode(false)
            }
            if (airCurrentMode == 11) {
                modeFragment?.setRoketMode(true)
            } else {
                modeFragment?.setRoketMode(false)
            }
            if (airCurrentMode == 20) {
                modeFragment?.setGoAwayMode(true)
            } else {
                modeFragment?.setGoAwayMode(false)
            }
            if (airCurrentMode == 30) {
                modeFragment?.setMasterLensMode(true)
            } else {
                modeFragment?.setMasterLensMode(false)
                if (mVBind.masterLensTip.visibility != View.GONE) {
                    mVBind.masterLensTip.visibility = View.GONE
                }
                // Leaving mode 30 hides the master lens tip and clears its go flag.
                masterLensShowGo = false
            }
            if (airCurrentMode == 31) {
                modeFragment?.setRangeMode(true)
            } else {
                modeFragment?.setRangeMode(false)
            }
            if (airCurrentMode == 22) {
                modeFragment?.setDriftMode(true)
            } else {
                modeFragment?.setDriftMode(false)
            }
            if (airCurrentMode == 15) {
                modeFragment?.setSceneryVideoMode(true)
            } else {
                modeFragment?.setSceneryVideoMode(false)
            }
            if (beginnerRunning) {
                modeFragment?.setBeginnerMode(true)
            } else {
                modeFragment?.setBeginnerMode(false)
            }
            if (airCurrentMode == 32) {
                modeFragment?.setAirDropMode(true)
            } else {
                modeFragment?.setAirDropMode(false)
            }
            // The attitude fragment gets the raw status together with the auto-park state.
            aireAttitudeFragment?.setAirMode(status, hpresenter.isAutoParking())
        }

        // Picks the FPV stream resolution for the current mode and video resolution.
        if (AirType.isDetect817DorC9or717D(getDrone())) {
            // The FPV stream size is only adjusted while connected and not on DR-mode plane types.
            if (airIsConnection && (!AirType.is817or717DRModePlaneType(getDrone()))) {
                when (getDrone().hCamera.getIsVerShoot()) {
                    // With vertical shooting on, the current FPV resolution is kept.
                    CameraParamenter.CamOnOff.VPS_CAM_ON.value -> {
                        // Vertical shooting keeps the current FPV resolution.
                    }
                    else -> {
                        // This branch handles modes other than 21, 19, 11, 20, 30, 22 and image
                        // wrapping. When not parking and unable to park, a 720p video resolution
                        // with a 720x480 stream requests FPV720. Any other video resolution with a
                        // 1280x720 or 720x480 stream requests FPV1080.
                        if (airCurrentMode != 21 && airCurrentMode != 19 && airCurrentMode != 11 && airCurrentMode != 20 &&
                            airCurrentMode != 30 && airCurrentMode != 22 && !getDrone().airMode.isImageWrapping()) {
                            if (!hpresenter.isAutoParking() && !hpresenter.checkCanPark()) {
                                if (AirType.isResolution720P25FPS(getDrone()) || AirType.isResolution720P30FPS(getDrone()) || AirType.isResolution720P60FPS(getDrone()) || AirType.isResolution720P90FPS(getDrone()) ||
                                        AirType.isResolution720P120FPS(getDrone())) {
                                    // All resolution requests use the same "fpvRes" key, so they
                                    // share one throttle window.
                                    if (playWidth == 720 && playHeight == 480 && !Utils.isFastClick("fpvRes", 200)) {
                                        getDrone().sendMsgAPIH517A.sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, CameraParamenter.COMP_FPV_RES.FPV720.value)
                                    }
                                } else if ((playWidth == 1280 && playHeight == 720) || (playWidth == 720 && playHeight == 480) && (!Utils.isFastClick("fpvRes", 200))) {
                                    getDrone().sendMsgAPIH517A.sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, CameraParamenter.COMP_FPV_RES.FPV1080.value)
                                }
                            } else if (playWidth != 1280 && playHeight != 720 && playWidth != 0 && playHeight != 0 && !Utils.isFastClick("fpvRes", 200)) {
                                getDrone().sendMsgAPIH517A.sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, CameraParamenter.COMP_FPV_RES.FPV720.value)
                            }
                        } else if (airCurrentMode == 30) {
                            if (AirType.isResolution720P25FPS(getDrone()) || AirType.isResolution720P30FPS(getDrone()) || AirType.isResolution720P60FPS(getDrone()) || AirType.isResolution720P90FPS(getDrone()) ||
                                    AirType.isResolution720P120FPS(getDrone())) {
                                if (playWidth == 720 && playHeight == 480 && !Utils.isFastClick("fpvRes", 200)) {
                                    getDrone().sendMsgAPIH517A.sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, CameraParamenter.COMP_FPV_RES.FPV720.value)
                                }
                            } else if ((playWidth == 1280 && playHeight == 720) || (playWidth == 720 && playHeight == 480) && (!Utils.isFastClick("fpvRes", 200))) {
                                getDrone().sendMsgAPIH517A.sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, CameraParamenter.COMP_FPV_RES.FPV1080.value)
                            }
                        } else if (playWidth != 720 && playHeight != 480 && playWidth != 0 && playHeight != 0 && !Utils.isFastClick("fpvRes", 200)) {
                            getDrone().sendMsgAPIH517A.sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, CameraParamenter.COMP_FPV_RES.FPV480.value)
                        }
                    }
                }
            }
        }

        // Any mode other than 4 and 10 clears quitAutoPark. If auto-parking is active, it is
        // stopped and quick park mode is applied. This runs on the VS layout and on disconnection
        // too.
        if (airCurrentMode != 4 && airCurrentMode != 10) {
            quitAutoPark = false
            if (hpresenter.isAutoParking()) {
                stopPark()
                quickParkMode()
            }
        }
        // Track mode is set last, after the flags and views above have been updated.
        setTrackMode(status)
    }

    /**
     * Maps the head mode to the status string given to the track util. Any value without a branch
     * leaves the previous status in place. For example, 65539 truncates to 3 and reports "3",
     * while 65535 truncates to -1 and matches nothing.
     */
    private fun setTrackMode(mAirHeadMode: Int) {
        // The head mode is compared after truncation to a short
        when (mAirHeadMode.toShort().toInt()) {
            0 -> getApp().mTrackUtil.setAirStatus("0")
            // Both 21 and 47 report the same status, "21".
            21,
            47 -> getApp().mTrackUtil.setAirStatus("21")
            1 -> getApp().mTrackUtil.setAirStatus("1")
            2 -> getApp().mTrackUtil.setAirStatus("2")
            3 -> getApp().mTrackUtil.setAirStatus("3")
            4 -> getApp().mTrackUtil.setAirStatus("4")
            5 -> getApp().mTrackUtil.setAirStatus("5")
            6 -> getApp().mTrackUtil.setAirStatus("6")
            7 -> getApp().mTrackUtil.setAirStatus("7")
            8 -> getApp().mTrackUtil.setAirStatus("8")
            9 -> getApp().mTrackUtil.setAirStatus("9")
            10 -> getApp().mTrackUtil.setAirStatus("10")
            11 -> getApp().mTrackUtil.setAirStatus("11")
            12 -> getApp().mTrackUtil.setAirStatus("12")
            13 -> getApp().mTrackUtil.setAirStatus("13")
            14 -> getApp().mTrackUtil.setAirStatus("14")
            128 -> getApp().mTrackUtil.setAirStatus("128")
            15 -> getApp().mTrackUtil.setAirStatus("15")
            16 -> getApp().mTrackUtil.setAirStatus("16")
            17 -> getApp().mTrackUtil.setAirStatus("17")
            18 -> getApp().mTrackUtil.setAirStatus("18")
            19 -> getApp().mTrackUtil.setAirStatus("19")
            20 -> getApp().mTrackUtil.setAirStatus("20")
            30 -> getApp().mTrackUtil.setAirStatus("30")
            31 -> getApp().mTrackUtil.setAirStatus("31")
            22 -> getApp().mTrackUtil.setAirStatus("22")
            32 -> getApp().mTrackUtil.setAirStatus("32")
        }
    }

    override fun isCalibrationWrong(is_success: Boolean) {
        // Calibration and status updates go to the VS fragment in the 717 VS layout, and otherwise
        // to the head fragment. If the target fragment is null, the update is dropped.
        if (is717VsView()) {
                airControlVSFragment?.isCalibrationWrong(is_success)
        } else {
            if (headDataFragment != null) {
                headDataFragment!!.isCalibrationWrong(is_success)
            }
        }
    }

    override fun toCalibration() {
        hpresenter.toCalibrationSetting()
    }

    override fun setGPSNum(gpsNum: Int) {
        if (is717VsView()) {
                airControlVSFragment?.setGPSImg(gpsNum)
        } else {
            if (headDataFragment != null) {
                headDataFragment!!.setGPSImg(gpsNum)
            }
        }
    }

    /**
     * Wi-Fi state is forwarded only while 4G is not in use.
     */
    override fun setWifiState(ping: Int, mBSSID: String?) {
        if (!getDrone().air4GData.isUse4G()) {
            if (is717VsView()) {
                    airControlVSFragment?.setWifiState(ping, mBSSID)
            } else {
                if (headDataFragment != null) {
                    headDataFragment!!.setWifiState(ping, mBSSID)
                }
            }
        }
    }

    override fun videoWifiSignal(wifiSingal: Int) {
        // This check uses isShow4G, not isUse4G, yet the background timer is reset either way.
        if (!getDrone().air4GData.isShow4G()) {
            if (is717VsView()) {
                    airControlVSFragment?.videoWifiSignal(wifiSingal)
            } else {
                if (headDataFragment != null) {
                    headDataFragment!!.videoWifiSignal(wifiSingal)
                }
            }
        }
        // Each signal report pushes the background show back by another 3000 ms, so it appears 3 s
        // after the last report.
        showVideoBackground(3000);
    }

    /**
     * When FPV is shown, the background is hidden at once and nothing is scheduled. Otherwise, any
     * pending show is cancelled and rescheduled, so the background appears only after `delayed` ms
     * pass with no further call.
     */
    override fun showVideoBackground(delayed: Long) {
        if (getDrone().airBaseParameters.isShowFpv()) {
            if (mVBind.videoBg.visibility != View.GONE) {
                mVBind.videoBg.visibility = View.GONE
            }
            return
        }
        // This handler posts only vbgsDelayedRunnable, so clearing all of its callbacks cancels
        // just the pending background show.
        vbgsDelayedHandler.removeCallbacksAndMessages(null)
        vbgsDelayedHandler.postDelayed(vbgsDelayedRunnable, delayed)
    }

    override fun setAttitude(roll: Float, pitch: Float, yaw: Float) {
        // The radar view is updated in every layout, before the update is routed to a fragment.
        mVBind.radarBg.setRollAngle(roll);
        mVBind.radarBg.setPitchAngle(pitch);
        mVBind.radarBg.setYawAngle(yaw);
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setAttitude(roll, pitch, yaw)
            }
        } else {
            if (optionRightDataFragment != null) {
                optionRightDataFragment!!.setAttitude(roll, pitch, yaw)
            }
        }
        // Attitude debug data is published only in test mode, while ELE and barometer data are
        // also published for maintenance devices.
        if (isTestMode()) {
            getDrone().deBugBean.setAttitude(roll, pitch, yaw)
            getDrone().events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_ATTITUDE_INFO, CommonNotify.DEFAUL)
        }
    }

    override fun setELE(elw39: Long, elw35: Long, speed: Int, isEen: Short) {
        if (isTestMode() || isMaintenanceDevice) {
            getDrone().deBugBean.setELE(elw39, elw35, speed, isEen)
            getDrone().events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_ELE_INFO, CommonNotify.DEFAUL)
        }
    }

    override fun setBarometerHeight(barometerH: Float) {
        if (isTestMode() || isMaintenanceDevice) {
            getDrone().deBugBean.setBarometerH(barometerH)
            getDrone().events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_BAROMETERHEIGHT_INFO, CommonNotify.DEFAUL)
        }
    }

    override fun isExhaustionMode(isExhaustionMode: Boolean, isFollowMode: Boolean) {
        if (modeFragment != null) {
            modeFragment!!.opentBtnShow(isExhaustionMode, isFollowMode)
        }
    }

    /**
     * Coordinates are shown only in the VS layout; other layouts ignore them.
     */
    override fun setAirLatLon(lat_lon: String) {
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setAirLatLon(lat_lon)
            }
        }
    }

    override fun setHNAValueAlretraHeight(hnaValue: String, altitudeV1: String) {
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setHNAValueAlretraHeight(hnaValue, altitudeV1)
            }
        } else {
            if (waypointHisModeDialog != null && waypointHisModeDialog != null) {
                waypointHisModeDialog!!.setAirHight(altitudeV1)
            }
            if (aireAttitudeFragment != null) {
                aireAttitudeFragment!!.setHNAValue(hnaValue)
            }
        }
    }

    override fun setSpeakAirhight(annunciatorSpeed: String, airhightValue: String) {
        // The radar distance is set in every layout.
        mVBind.radarBg.setDistance(airhightValue)
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setSpeakAirhight(annunciatorSpeed, airhightValue)
            }
        } else {
            if (aireAttitudeFragment != null) {
                aireAttitudeFragment!!.setSpeak(annunciatorSpeed)
            }
            if (aireAttitudeFragment != null) {
                aireAttitudeFragment!!.setAirhight(airhightValue)
            }
            // Direction tips are refreshed only in the non-VS layout.
            remoteDirectiontips()
        }
    }

    override fun showSelectModle(isModle: Boolean) {
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.showSelectModle(isModle)
            }
        } else {
            if (modeFragment != null) {
                modeFragment!!.showModeView()
            }
            // In the non-VS layout, the mode view is shown and the right drawer is then updated
            // from the same flag.
            showRightMapHistoryView(isModle)
        }
    }

    override fun showRightMapHistoryView(isShow: Boolean) {
        // The right drawer opens only when isShow is false and the window tag is 1.
        if (isShow || getWindowsTag() != 1) {
            showSlidingDrawerRight(false)
        } else {
            showSlidingDrawerRight(true)
        }
    }

    override fun setMode(mode: Int) {
        hpresenter.setMode(mode)
    }

    override fun openOrCloseRocker(isOpen: Boolean, type: Int) {
        // The status is recorded before the views change, so it holds even if a later fragment
        // call fails.
        rockerStatus = isOpen;
        if (isOpen) {
            openRocker()
        } else {
            closeRocker(type)
        }
    }

    private fun openRocker() {
        setOpenRockerView(true)
        touchRockerOne(true)
        if (flyOptionFragment != null) {
            flyOptionFragment!!.showVirtualRocker(true)
        }
        if (flyOptionFragment != null) {
            flyOptionFragment!!.openVirtualRocker(true)
        }
    }

    /**
     * A type of 0 hides the rocker button; any other type keeps the button visible while the
     * rocker itself closes.
     */
    private fun closeRocker(type: Int) {
        setOpenRockerView(false)
        touchRockerOne(false)
        if (type == 0) {
            if (flyOptionFragment != null) {
                flyOptionFragment!!.showVirtualRocker(false)
            }
        } else {
            if (flyOptionFragment != null) {
                flyOptionFragment!!.showVirtualRocker(true)
            }
        }
        if (flyOptionFragment != null) {
            flyOptionFragment!!.openVirtualRocker(false)
        }
    }

    private fun setOpenRockerView(isRocker: Boolean) {
        if (flyOptionFragment != null) {
            flyOptionFragment!!.openVirtualRocker(isRocker)
        }
    }

    /**
     * Shows the virtual rocker fragment, creating it on demand, or hides it. If a remote type
     * change was flagged, the old fragment is dropped and rebuilt on the next show.
     */
    private fun touchRockerOne(isCreate: Boolean) {
        if (isCreate) {
            if (remoteTypeChangeOne) {
                supportFragmentManager.beginTransaction().remove(rcFragment!!).commitAllowingStateLoss()
                // The flag is consumed here, so one type change causes exactly one rebuild.
                remoteTypeChangeOne = false
                rcFragment = null
            }
            if (rcFragment == null) {
                rcFragment = AirControlRCFragment()
                // commitAllowingStateLoss lets these transactions run after state is saved without
                // throwing, but such a change may not survive recreation.
                supportFragmentManager.beginTransaction()
                    .add(R.id.virtualRockerView, rcFragment!!).commitAllowingStateLoss()
            }
            if (rcFragment!!.isHidden) {
                supportFragmentManager.beginTransaction().show(rcFragment!!).commitAllowingStateLoss()
            }
        } else {
            if (rcFragment != null) {
                // Hide failures are logged and swallowed so closing the rocker never aborts the
                // caller.
                try {
                    if (rcFragment!!.isVisible) {
                        supportFragmentManager.beginTransaction().hide(rcFragment!!).commitAllowingStateLoss()
                    }
                } catch (e: java.lang.Exception) {
                    LogX.e(e.message)
                }
            }
        }
    }

    /**
     * Only records the change; the fragment is rebuilt the next time the rocker opens.
     */
    override fun remoteTypeChange(isChange: Boolean) {
        remoteTypeChangeOne = isChange
    }

    override fun setLockFly(type: Int) {
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setLockFly(type)
            }
        } else {
            if (flyOptionFragment != null) {
                flyOptionFragment!!.setLockFly(type)
            }
            if (optionRightDataFragment != null) {
                // The album button is enabled only when the lock type is 1.
                optionRightDataFragment!!.albumBtEnable(type == 1)
            }
        }
    }

    /**
     * Each open mode dialog is closed through its back handler rather than being dismissed
     * directly.
     */
    override fun closeAllModeDialog() {
        if (is717VsView()) {
            airControlVSFragment?.closeAllModeDialog()
        } else {
            if (followModeDialog != null) {
                if (followModeDialog!!.isShowing) {
                    backFollow()
                }
            }
            // The surround dialog is tracked by a flag instead of a dialog reference.
            if (showingSurroundDialog) {
                backSurround()
            }
            if (waypointModeDialog != null) {
                if (waypointModeDialog!!.isShowing) {
                    backWaypoint()
                }
            }
        }
    }

    /**
     * airMapFragment must already be set, or the !! throws.
     */
    override fun clearWaypointLine() {
        airMapFragment!!.clearWaypointLine()
    }

    override fun setRightFragment(window: Int, mode: Int) {
        currentMode = mode
        // The window is saved before the layout branch, so both the VS and the normal layout
        // record the last selected window.
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", window)
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setRightFragment(window, currentMode)
            }
        } else {
            // Window 2 turns on the grid lines. The photometric overlay appears only while the
            // camera settings panel is not open.
            if (window == 2) {
                setGridLine(true)
                val isShowCameraSet = rightOptionFragment?.isShowCameraSet()
                if (!isShowCameraSet!!) {
                    if (optionRightDataFragment != null) {
                        optionRightDataFragment!!.showPhotometric(true)
                    }
                }
            } else {
                setGridLine(false)
                if (optionRightDataFragment != null) {
                    optionRightDataFragment!!.showPhotometric(false)
                }
            }
            // modes that count as a running flight mode
            if (currentMode != 3 && currentMode != 4 && currentMode != 5 && currentMode != 11 && currentMode != 12
                && currentMode != 15 && currentMode != 18 && currentMode != 14 && currentMode != 32
                && currentMode != 17 && currentMode != 19 && currentMode != 20 && currentMode != 21
                && currentMode != 22 && currentMode != 30 && currentMode != 31 && currentMode != 47
            ) {
                // Modes outside the list get button state 1 and runningMode(false). Listed modes
                // get state 2 and runningMode(true). Adding a mode value means extending this
                // condition.
                if (flyOptionFragment != null) {
                    flyOptionFragment!!.modeButtonStatu(1)
                }
                if (modeFragment != null) {
                    modeFragment!!.runningMode(false, currentMode)
                }
            } else {
                if (flyOptionFragment != null) {
                    flyOptionFragment!!.modeButtonStatu(2)
                }
                if (modeFragment != null) {
                    modeFragment!!.runningMode(true, currentMode)
                }
            }
            if (rightOptionFragment != null) {
                rightOptionFragment!!.setModeImage(currentMode)
            }
            if (rightOptionFragment != null) {
                rightOptionFragment!!.currentStatus(window, currentMode)
            }
        }
    }

    override fun sendWayPointResult(result: Boolean) {
        showWaitDialogLay(false)
        // The wait layer is hidden before either notice. The third argument is 5000 for success
        // and 3000 for failure.
        if (result) {
            noticeTip(
                getString(R.string.tip_send_successfully),
                AnimMessage.DESC_TYPE, 5000
            )
        } else {
            noticeTip(
                getString(R.string.tip_send_fail),
                AnimMessage.SUGGEST_TYPE, 3000
            )
        }
    }

    override fun showWaitDialogLay(show: Boolean) {
        //显示隐藏 alretraWaypointDialog
        if (show) {
            // The wait layer is raised only while the settings panel is hidden, so an open
            // settings panel stays on top of it.
            if (mVBind!!.fragmentOptionSet.visibility != View.VISIBLE) {
                mVBind!!.h717HScreen.bringChildToFront(mVBind!!.otherLay)
                mVBind!!.otherLay.bringChildToFront(mVBind!!.alretraWaypointDialogLay)
            }
            mVBind!!.alretraWaypointDialogLay.visibility = View.VISIBLE
        } else {
            mVBind!!.alretraWaypointDialogLay.visibility = View.GONE
        }
    }

    override fun showWaitDialogLay(show: Boolean, textStr: String) {
        if (show) {
            if (mVBind!!.fragmentOptionSet.visibility != View.VISIBLE) {
                mVBind!!.h717HScreen.bringChildToFront(mVBind!!.otherLay)
                mVBind!!.otherLay.bringChildToFront(mVBind!!.alretraWaypointDialogLay)
            }
            mVBind!!.alretraWaypointDialogLay.visibility = View.VISIBLE
            mVBind!!.alretraCommTitle.text = textStr
        } else {
            mVBind!!.alretraWaypointDialogLay.visibility = View.GONE
            // Hiding restores the default title, so a later show without text does not display the
            // previous custom title.
            mVBind!!.alretraCommTitle.text = getString(R.string.alretra_603_coordinates_ing)
        }
    }

    override fun showCamShutter() {
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.showCamShutter()
            }
        } else {
            var message: Message? = null
            if (mVBind!!.cameraShutter.visibility != View.VISIBLE) {
                mVBind!!.cameraShutter.visibility = View.VISIBLE
            }
            if (mMyHandler != null) {
                message = mMyHandler!!.obtainMessage()
            }
            message!!.what = AirConstant.VSF_CON_WHAT_103
            if (mMyHandler != null) {
                // The shutter overlay is made visible at once, and MyHandler receives
                // VSF_CON_WHAT_103 100 * 2 = 200 ms later.
                mMyHandler!!.sendMessageDelayed(message, 100 * 2.toLong())
            }
        }
    }

    override fun setUplaodStatu(enable: Boolean) {
        if (rightOptionFragment != null) {
            rightOptionFragment!!.setUplaodStatu(enable)
        }
    }

    override fun setAlretraCameraRecTime(recTime: String) {
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setAlretraCameraRecTime(recTime)
            }
        } else {
            if (rightOptionFragment != null) {
                rightOptionFragment!!.setAlretraCameraRecTime(recTime)
            }
        }
    }

    override fun showRecTime(show: Boolean) {
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.showRecTime(show)
            }
        } else {
            if (rightOptionFragment != null) {
                rightOptionFragment!!.showRecTime(show)
            }
        }
    }

    /**
     * 地图回调监听.
     */
    override fun maptype(type: Int) {
        // The map type is saved before it is applied, so it is kept even when airMapFragment is
        // null.
        PreferencesUtils.getInstance().putInt(Constants.H517A_MAP_MODE, type)
        if (airMapFragment != null) {
            airMapFragment!!.setMapType(type)
        }
    }

    /**
     * 定位回调监听.
     */
    override fun findLocationClick(type: Int) {
        findLocation(type)
    }

    override fun setHeadModel(status: Int) {
        if (rightOptionFragment != null) {
            rightOptionFragment!!.showhubsanHeadImage(status)
        }
    }

    override fun setRockerData()  {
        // Runs only when at least one of the four raw axes differs from the cached value, so
        // repeated identical stick samples trigger no view update and no test event.
        if (tempAileronRaw != drone.joystick.aileronRaw
            || tempElevatorRaw != drone.joystick.elevatorRaw
            || tempThrottleRaw != drone.joystick.throttleRaw
            || tempRudderRaw != drone.joystick.rudderRaw
        ) {
            if (is717VsView()) {
                if (airControlVSFragment != null) {
                    airControlVSFragment!!.setRockerData()
                }
            }
            if (isTestMode) {
                drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_HANDLERSETROCKERDATA_INFO,
                    CommonNotify.DEFAUL
                )
            }
            // The cache is refreshed only after forwarding. A sample that matches the cache is
            // never forwarded again.
            tempAileronRaw = drone.joystick.aileronRaw
            tempElevatorRaw = drone.joystick.elevatorRaw
            tempThrottleRaw = drone.joystick.throttleRaw
            tempRudderRaw = drone.joystick.rudderRaw
        }
    }

    override fun setAlretraTopRockerLatLon(latlonstr: String) {
        // Returns early whenever Utils.isFastClick reports true for this key and a 500 ms window,
        // so rapid coordinate strings are dropped rather than queued.
        if (Utils.isFastClick("setAlretraTopRockerLatLon", 500)) {
            return
        }
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.setAlretraTopRockerLatLon(latlonstr)
            }
        }
    }

    override fun dismissRightOption() {
        if (rightOptionFragment != null) {
            rightOptionFragment!!.dismissAllSecondView()
        }
    }

    private fun onDisconnectionStatus() {
        if (airMapFragment != null) {
            airMapFragment!!.airDisconnection()
        }
        if (flyOptionFragment != null) {
            flyOptionFragment!!.airConnect(false)
        }
        drone.airMode.isBeginnerMode = false
        beginnerStartSuccess(false)
        // The height-below row is hidden and its value reset only if it is showing. A hidden row
        // leaves airHeightBelow untouched.
        if (mVBind!!.llHeightBelow.visibility != View.GONE) {

            mVBind!!.llHeightBelow.visibility = View.GONE
            airHeightBelow = 0f
        }
        if (mVBind!!.timerCamera.visibility != View.GONE) {
            mVBind!!.timerCamera.visibility = View.GONE
            tempTimerCamTime = 0
        }

        if (headDataFragment != null) {
            headDataFragment!!.disconnectionStatus()
        }

        if (rightOptionFragment != null) {
            rightOptionFragment!!.onDisconnection()
        }
        if (optionRightDataFragment != null) {
            optionRightDataFragment!!.onDisconnection()
        }
        airIsConnection = false
        // avod is stopped only when its root view was visible.
        if(mVBind!!.clBzRoot.visibility!=View.GONE){
            mVBind!!.clBzRoot.visibility=View.GONE
            avod?.stop()
        }
        // Clears the stored coordinate and the identity, version and mode fields of the aircraft,
        // so values from this link are not kept into the next connection.
        app.freshcoordinate.lat = 0.0
        app.freshcoordinate.lon = 0.0
        drone.airConnectionStatus.airConnection = false
        drone.air4GData.resetSignalParameters(2)
        drone.avoidanceData.avoidanceTargetSystem = AirConstant.HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.value
        drone.airBaseParameters.tmepAirSN = ""
        drone.airBaseParameters.batSN = ""
        drone.airBaseParameters.tmepBatSN = ""
        drone.airBaseParameters.activationSN = ""
        drone.airMode.isRecord = false
        drone.airConnectionStatus.isReceiveBSSID = false
        drone.airMode.isReturnBackMode = false
        drone.airMode.isSurroundFly = false
        drone.airMode.isFollowMode = false
        drone.airMode.isWaypointMode = false
        drone.airBaseParameters.autopilotVer = ""
        drone.airBaseParameters.cloudVersion = ""
        drone.airBaseParameters.airBaseVersion = ""
        drone.relayHeartBeat.remotoBaseVersion = ""
        drone.compassCalibration.horizontalCalibration = false
        drone.airBaseParameters.isSupportVideoMultichannel = false
        drone.air4GData.isExternal4G = 0
        // isAvoidanceVideoVisible is reset only together with hiding a visible avoidance video
        // view.
        if(mVBind!!.AvoidanceVideoRoot.visibility!=View.GONE){
            mVBind!!.AvoidanceVideoRoot.visibility=View.GONE
            drone.airBaseParameters.isAvoidanceVideoVisible = false
        }
        if (rightOptionFragment != null)
            rightOptionFragment!!.showRecTime(false)
        drone.hCamera.cameraVessionID = 0
        drone.hCamera.cameraMode = CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value
        drone.hCamera.delayCamStatus = CameraParamenter.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value
        isDelayCamRUn(-1)
        fullSceneryCamOnDisC()
        // Any running detection or creative mode is stopped with argument 11. When none is
        // running, startOrStopDetectionMode is not called.
        if (isDetectionMode || detectRunningV2 || ellipseRunning
            || roketRunning || goAwayRunning || driftRunning
            || delayDigicamRunning || masterLensRunning
        ) {
            startOrStopDetectionMode(false, 11)

        }
        drone.airMode.originalityMode.isFullSceneryCamRunning = false
        drone.airMode.originalityMode.isDelayCamRunning = false
        // Pending vbgs callbacks are removed first, so repeated disconnects leave a single run
        // scheduled 3 * 1000 = 3000 ms after the last one.
        vbgsDelayedHandler.removeCallbacksAndMessages(null)
        vbgsDelayedHandler.postDelayed(vbgsDelayedRunnable, (3 * 1000).toLong())
        hpresenter.disconnectionSaveRealImage()
    }

    fun showSlidingDrawerRight(show: Boolean) {
        if (is717VsView()) {
            if (airControlVSFragment != null) {
                airControlVSFragment!!.showSlidingDrawerRight(show)
            }
        } else {
            if (show) {
                // The drawer is raised only while the settings panel is hidden, the same rule as
                // for the wait layer.
                if (mVBind!!.fragmentOptionSet.visibility != View.VISIBLE) {
                    mVBind!!.h717HScreen.bringChildToFront(mVBind!!.contextLay)
                    mVBind!!.contextLay.bringChildToFront(mVBind!!.SlidingDrawerRight)
                }
                mVBind!!.SlidingDrawerRight.visibility = View.VISIBLE
                mVBind!!.ClearTrajectoryRight.visibility = View.VISIBLE
                // In full screen the drawer is shown but its slide button is disabled.
                if (isFullScreen) {
                    showSlidingDrawerRightEnable(false)
                } else {
                    showSlidingDrawerRightEnable(true)
                }
            } else {
                mVBind!!.SlidingDrawerRight.visibility = View.GONE
                mVBind!!.ClearTrajectoryRight.visibility = View.GONE
            }
        }
    }

    /**
     * Showing the drawer hides the PTZ/zoom controls and the right data panel. Hiding the drawer
     * brings both back.
     */
    override fun showMapOrFpvChange(show: Boolean) {
        showSlidingDrawerRight(show)
        if (show) {
            if (aireAttitudeFragment != null) {
                aireAttitudeFragment!!.showPTZandZoom(false)
            }
            mVBind!!.optionRightDataFragment!!.visibility=View.GONE
        } else {
            if (aireAttitudeFragment != null) {
                aireAttitudeFragment!!.showPTZandZoom(true)
            }
            mVBind!!.optionRightDataFragment!!.visibility=View.VISIBLE
        }
    }

    private fun showSlidingDrawerRightEnable(isSlidingDrawerRightEnable: Boolean) {
        mVBind!!.slideButtonLeft.isEnabled = isSlidingDrawerRightEnable
    }

    override fun editorToolChanged(tool: Common.EditorTools) {
        currentEditorTool = tool
        when (tool) {
            EditorTools.stopDetectionMode -> {
                // The cancel action is recorded only while detection mode is on and airCurrentMode
                // is not 4.
                if (isDetectionMode && drone.airMode.airCurrentMode != 4) {
                    AirConstant.cUserAction = AirConstant.UserAction.UA_CancerImageFollow.value
                }
                // Returns early, so the presenter never receives stopDetectionMode.
                startOrStopDetectionMode(false, 12)
                return
            }
            //如果当前是检测模式
            EditorTools.PreviewPic -> {
                // While detection mode is on, PreviewPic is swallowed before it reaches the
                // presenter.
                if (isDetectionMode) {
                    return
                }
            }

            // videoOrPic is ignored while the originality layout is shown, while any sub-mode
            // runs, while the delay camera is visible, or in mode 17 while image wrapping.
            EditorTools.videoOrPic -> {
                if (mVBind.originalityLay.visibility == View.VISIBLE) {
                    return
                }
                //子模式正在执行
                if (masterLensRunning || ellipseRunning || roketRunning || goAwayRunning || driftRunning) {
                    return
                }

                if (delayCamFragment != null && delayCamFragment!!.isVisible) {
                    return
                }

                if (drone.airMode.airCurrentMode == 17
                    && drone.airMode.isImageWrapping()) {
                    return
                }
            }
            else -> {
            }
        }

        //开始执行模式
        hpresenter.option(tool)
        // The presenter has already handled the tool by this point. The branches below only do
        // follow-up work on the screen.
        when (tool) {
            EditorTools.MODE -> { if (!is717VsView()){
                // An open function-deployment panel is hidden first, but only when windowsTag is
                // 2.
                if (optionRightDataFragment?.isShowFunctionDeployment()!! && windowsTag == 2){
                    optionRightDataFragment?.hintFunctionDeployment()
                }

            }
                // The paid-function request replaces the mode dialog only for H717F aircraft with
                // the preference on and test mode active. Its result goes to mOnDataListener.
                if (AirType.isH717FAir(drone) && PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", false) && isTestMode()) {
                    SamApi.getPaidFunction(this, mOnDataListener, drone.airBaseParameters.activationSN)
                } else {
                    showModeDialog()
                    showSelectModle(true)
                }
            }
            EditorTools.stopDelayMode -> {
                removeCamFrag(0)
            }
            EditorTools.delayCamSuspend -> {
                // clickGo is set only while image wrapping is in progress.
                if (drone.airMode.isImageWrapping()) {
                    clickGo = true
                }
            }
            EditorTools.restartDelayMode -> {
                if (drone.airMode.isImageWrapping()) {
                    clickGo = true
                }
            }
            EditorTools.stopFullSceneryMode -> {
                removefSceneryPicFrag()
            }
            EditorTools.stopOriginalityModeClick -> {
                // This stop removes both the camera fragment and the originality fragment.
                removeCamFrag(0)
                removeOriginalityFrag()
            }
            EditorTools.stopEllipseMode -> {
                removeOriginalityFrag()
            }
            EditorTools.stopRoket -> {
                removeOriginalityFrag()
            }
            EditorTools.stopGoAway -> {
                removeOriginalityFrag()
            }
            EditorTools.stopMasterLens -> {
                startOrStopDetectionMode(false, 24)

            }
            EditorTools.stopDrift -> {
                removeOriginalityFrag()
            }
            EditorTools.stopSceneryVideo -> {
                removeOriginalityFrag()
            }
            EditorTools.stopAirDropMode -> {
                // The close action sends zero for every numeric argument.
                drone.sendMsgAPIH517A.sendAirDropOperate(Common.USER_ACT_TYPE.USER_ACT_CLOSE.value, 0.0f, 0.0f, 0.0f, 0.0f)
            }
            //新手模式上报
            EditorTools.stopBeginnerMode -> {
                drone!!.sendMsgAPIH517A.sendStopBeginnerMode()
                AirConstant.cUserAction = AirConstant.UserAction.FlyRecord_UserAction_stop_BeginnerMode.value
            }
            EditorTools.stopRangeMode -> {
                removeOriginalityFrag()
                hintRangeModeView()
            }
            else -> {
            }
        }
    }

    override fun startExhaustionModeView() {
        hpresenter.startExhaustionMode(true)
    }

    override fun maintenancePromptTips(crashTime:String) {
        hpresenter.maintenancePromptTips(crashTime)
    }

    override fun initAgentDevicePromptTips(lastCrashTime: Long, limitdays: Long) {
        // Prevents stacking a second tip dialog while one is still on screen.
        if (agentDevicePromptTipsDialog != null && agentDevicePromptTipsDialog!!.isShowing) {
            return
        }
        // limitdays is added to millisecond timestamps, so it must be a millisecond span (7 days
        // is 604,800,000). lastCrashTime + limitdays is also the deadline shown in the message.
        var isTimeOut = System.currentTimeMillis() - lastCrashTime > limitdays
        var msg = String.format(getString(R.string.agent_device_prompt_tips1), TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, lastCrashTime + limitdays))
        if (isTimeOut) {
            msg = getString(R.string.agent_device_prompt_tips2)
        }
        agentDevicePromptTipsDialog = DarkCommonDialog.BuilderType(this)
                .setDialogType(DarkCommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(msg)
                .setRightButton(R.string.i_got_it) { di, i ->
                    di.dismiss()
                    // Both dismiss paths clear the reference, so the next call can build a fresh
                    // dialog.
                    agentDevicePromptTipsDialog = null
                    if (isTimeOut) {
                        // Once the limit has passed, acknowledging the tip closes this screen.
                        // Before that it only dismisses.
                        mFinish()
                    }
                }.setDisListener { di ->
                    agentDevicePromptTipsDialog = null
                }.build()
        agentDevicePromptTipsDialog?.show()
    }

    override fun onResume() {
        LogX.e("alex.doe log AirControlActivity onResume")
        super.onResume()
        app.mTrackUtil.setReturnHome(0)
        TypeCommon.isInUpdate = false
        TypeCommon.isInAblum = false
        // Paired with the clear in onStop, so the flags are only held while this screen is
        // visible.
        Utils.addFlagsOrClearFlags(activity!!, true)

        // The orientation is left unchanged for the 717 VS view. The preference picks sensor
        // landscape, which follows the device to either side, over fixed landscape.
        if (!is717VsView()) {
            requestedOrientation =
                    if (PreferencesUtils.getInstance().getBoolean("SETTING_ROTATING_SCREEN_117a", false)) {
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
        }

        hpresenter.onResume()
        // The saved map mode is reapplied on each resume and falls back to NORMAL when none is
        // stored.
        maptype(PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, AirConstant.ALRETRA_MAP_MODE.NORMAL.value))
        setMapLineSeekBar()
        //从后台唤醒，进入前台
        if (!isActive) {
            isActive = true
            // firstLifeCycle counts only the resumes that follow an inactive state, so the first
            // resume sets it to 1 and skips this block. From the second one on, a return from the
            // background is handled here.
            if (++firstLifeCycle > 1) {
                LogX.e("AirControlActivity 从后台唤醒，进入前台")
                // A virtual position is forced when GPS is off, a virtual-position app is on, or
                // the app runs dual-opened.
                if (!Utils.gpsIsOpen(activity) || Utils.isOpenVirtualPosition(activity) || Utils.isDoubleOpen(activity)) {
                    drone.airGPS.setVirtualPosition(true)
                }
                //记录进入前台用户动作
                hpresenter.recordUserBehavior(AirConstant.UserAction.UA_APP_BACK_TO_FOREGROUND.value)
            }
        }
    }

    override fun onStop() {
        LogX.e("alex.doe log AirControlActivity onStop")
        super.onStop()
        Utils.addFlagsOrClearFlags(activity!!, false)
        // isActive is cleared only when the whole app has left the foreground, so moving between
        // this app's own screens never counts as a return to the foreground.
        if (!app.isForegroundMethod()) {//进入后台
            LogX.e("AirControlActivity 进入后台")
            isActive = false
            //记录进入后台用户动作
            hpresenter.recordUserBehavior(AirConstant.UserAction.UA_APP_ENTERS_THE_BACKGROUND.value)
        }
    }

    override fun onPause() {
        LogX.e("alex.doe log AirControlActivity onPause")
        super.onPause()
        // Joystick data is reset on every pause, so old stick input is not kept while the screen
        // is hidden.
        drone.joystick.resetJoystickData(5)
        // Detection-mode follow is stopped on pause, except on DetectV2 aircraft.
        if (!AirType.isDetectV2(drone) && isDetectionMode) {
            //图传跟随。退出时要停止跟随
            fnStopAllMode()
        }
    }

    private fun setMapLineSeekBar() {
        // Does nothing until the map fragment has been created.
        airMapFragment?.resetTolreance()
    }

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

    /** Steps the gimbal: 1 one way, 2 the other, 0 stops stepping. */
    private fun movePosition(type: Int) {
        if (type != 0) sentCloundClick(type)
    }

    private fun sendSpeekToCloundKKC() {
        hpresenter.sendCloudPlatform(lastServoRaw)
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

    /**
     * Called on every TOF update. In test mode or on a maintenance device the raw TOF event is
     * also re-broadcast before any of the display logic below.
     */
    override fun refreshTOF() {
        if (isTestMode || isMaintenanceDevice) {
            getDrone().events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.TEST_REFRESHTOF_INFO,
                CommonNotify.DEFAUL
            )
        }

        // The ground-clearance panel only shows while the motors spin and the bottom distance is
        // at most 5 m. Above that, or on the ground, it is hidden.
        if (getDrone().tofParameterV2.getBottomDis() > 5 || (getDrone().airMode.getMotorStatus()
                    != AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value)
        ) {
            if (mVBind.llHeightBelow.visibility != View.GONE) {
                mVBind.llHeightBelow.visibility = View.GONE
                // Clearing the cached distance forces the text and colour to be rewritten the next
                // time the panel appears.
                airHeightBelow = 0.0f
            }
            return
        }

        // The user setting can hide the panel too. The cached distance is kept here, so the shown
        // text still matches it when re-enabled.
        if (!PreferencesUtils.getInstance().getBoolean("HEIGHT_ABOVE_GROUND_OPTION", false)) {
            if (mVBind.llHeightBelow.visibility != View.GONE) mVBind.llHeightBelow.visibility =
                View.GONE
            return
        }

        if (mVBind.llHeightBelow.visibility != View.VISIBLE) {
            mVBind.llHeightBelow.visibility = View.VISIBLE
        }
        // Skip the string formatting and resource updates when the distance has not changed since
        // the last draw.
        if (getDrone().tofParameterV2.getBottomDis() != airHeightBelow) {
            mVBind.tvHeightBelow.text =
                (getString(R.string.air_below_height) + " " + CommonTools.floatFormatOneFloat(
                    getDrone().tofParameterV2.getBottomDis()
                ) + "m")

            // Bands are tested in order, so a shared edge goes to the earlier band: 1.0 m is red,
            // 2.5 m is orange, 3.0 m is yellow. A negative distance matches no band; the text
            // updates but colour and icon keep their previous values.
            if (0.0 <= getDrone().tofParameterV2.getBottomDis() && getDrone().tofParameterV2.getBottomDis() <= 1) {
                mVBind.tvHeightBelow.setTextColor(
                    activity!!.let {
                        ContextCompat.getColor(
                            it,
                            R.color.red
                        )
                    }
                )
                mVBind.imgHeightBelow.setImageResource(R.drawable.image_drone_ground_clearance_red)
            } else if (1.0 <= getDrone().tofParameterV2.getBottomDis() && getDrone().tofParameterV2.getBottomDis() <= 2.5) {
                mVBind.tvHeightBelow.setTextColor(
                    activity!!.let {
                        ContextCompat.getColor(
                            it,
                            R.color.orange
                        )
                    }
                )
                mVBind.imgHeightBelow.setImageResource(R.drawable.image_drone_ground_clearance_orange)
            } else if (2.5 <= getDrone().tofParameterV2.getBottomDis() && getDrone().tofParameterV2.getBottomDis() <= 5) {
                mVBind.tvHeightBelow.setTextColor(
                    activity!!.let {
                        ContextCompat.getColor(
                            it,
                            R.color.yellow
                        )
                    }
                )
                mVBind.imgHeightBelow.setImageResource(R.drawable.image_drone_ground_clearance_yellow)
            }
            airHeightBelow = getDrone().tofParameterV2.getBottomDis()
        }
    }

    /**
     * The mode picker is not opened while globalHorShow is set.
     */
    private fun showModeDialog() {
        if (!globalHorShow) {
            modeChooseDialog()
        }
    }

    private fun modeChooseDialog() {
        // Any surround circle on the map is removed before the picker opens, whether or not a mode
        // is then chosen.
        airMapFragment?.cleanSurroundCircle()
        // The dialog is built once and reused until it is dismissed. Dismissal nulls the field, so
        // the next call builds a new one.
        if (modeChooseDialog == null) {
            modeChooseDialog = ModeChooseDialog(this@AirControlActivity)
            modeChooseDialog!!.setClicklistener(object :
                ModeChooseDialog.OnCommonClickListenerInterface {
                override fun selectMode(type: String?) {
                    // The paid-mode check only runs for H717F aircraft with the paid-function
                    // preference on and in test mode. Otherwise every mode is chosen directly.
                    if (AirType.isH717FAir(drone) && PreferencesUtils.getInstance().getBoolean(
                            "ALRETRA_IS_SHOW_PAIDFUNCTION",
                            false
                        ) && Utils.isTestMode()
                    ) {
                        // The dialog is expected to always pass a non-null type; a null here
                        // throws.
                        val mPaidMode: PaidModesBean.DataBean? =
                            PaidModesUtil.isNeedPaid(type!!, PaidModesUtil.getPaidModesBean())
                        LogX.e("alex.doe log 模式是否需要付费：" + PaidModesUtil.isNotEmpty(mPaidMode!!))
                        if (PaidModesUtil.isNotEmpty(mPaidMode)) {
                            showModePayDialog(mPaidMode!!)
                        } else {
                            chooseMode(type)
                        }
                    } else {
                        chooseMode(type!!)
                    }

                    // The dismiss listener below also clears the field and resets the mode-select
                    // state. Nulling it here as well leaves no stale reference.
                    if (modeChooseDialog != null) {
                        modeChooseDialog!!.dismiss()
                    }
                    modeChooseDialog = null
                }

                override fun event(type: String?) {
                    if (modeChooseDialog != null) {
                        modeChooseDialog!!.dismiss()
                    }
                    modeChooseDialog = null
                }
            })
            if (modeChooseDialog != null) {
                modeChooseDialog!!.setOnDismissListener {
                    showSelectModle(false)
                    modeChooseDialog = null
                }
            }
        }
        if (modeChooseDialog != null) {
            modeChooseDialog!!.show()
        }
    }

    override fun showPaidModesDialog(mPaidMode: PaidModesBean.DataBean) {
        showModePayDialog(mPaidMode)
    }

    /**
     * Dispatches on the picker's type strings. An unknown type does nothing.
     */
    private fun chooseMode(type: String) {
        if (type == "NORMAL") {
            editorToolChanged(Common.EditorTools.NONE)
            setMode(1)
        } else if (type == "WAYPOINT") {
            selectWaypointMode()
        } else if (type == "FOLLOW") {
            selectFollowMode()
        } else if (type == "SURROUND") {
            selectSurroundMode()
        } else if (type == "ORIGINALITY") {
            selectOriginalityMode()
        } else if (type == "LINE") {
            chooseLineMode()
        } else if (type == "MASTER_LENS") {
            selectMasterMode()
        } else if (type == "DELAYCAM") {
            selectDelaycamMode()
        } else if (type == "RANGE_MOD") {
            // Range mode needs a live aircraft link, unless developer mode or developer test is
            // on.
            if (!isDeveloperMode && !isDeveloperTest && !getDrone().airConnectionStatus.isAirConnection) {
                noticeTip(
                    getString(R.string.disconnected),
                    AnimMessage.SUGGEST_TYPE,
                    3000
                )
            } else {
                editorToolChanged(Common.EditorTools.NONE)
                setMode(16)
            }
        } else if (type == "FULLSCENERY") {
            chooseFullScreenPicMode()
        } else if (type == AirConstant.helixCameraStr) {
            chooseOriginalMode(2)
        }
    }

    /**
     * Only one pay dialog is shown at a time. A new dialog is created for each call when none is
     * showing.
     */
    private fun showModePayDialog(mPaidMode: PaidModesBean.DataBean) {
        if ((mModePayDialog != null) && mModePayDialog!!.isShowing) {
            return
        }
        mModePayDialog =
            ModePayDialog(this@AirControlActivity, mModePayDialogEvent, mPaidMode)
        mModePayDialog!!.show()
    }

    /**
     * 选择智能跟随模式
     */
    private fun selectFollowMode() {
        // Follow mode is refused while the 4G link is on, except in test mode.
        if (getDrone().air4GData.isOnoff4G && !isTestMode) {
            noticeTip(
                getString(R.string.agora_4g_no_feature_tip),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
            return
        }

        // Follow needs the phone position sent to the aircraft; gz type 0 is set before the mode
        // switch.
        TypeCommon.sendPhoneLat = true
        editorToolChanged(Common.EditorTools.NONE)
        getDrone().airMode.setGzType(0)
        setMode(11)
        hadDraw = false
    }

    /**
     * 选择航点模式
     */
    private fun selectWaypointMode() {
        editorToolChanged(Common.EditorTools.NONE)
        setMode(10)
    }

    /**
     * 选择环绕模式
     */
    private fun selectSurroundMode() {
        editorToolChanged(Common.EditorTools.NONE)
        TypeCommon.sendPhoneLat = true
        // Aircraft of the surround plane type, or the NEW_IT_SURROUNDDELAY preference, use mode 15
        // instead of 4.
        if (AirType.isSurroundTypePlaneType(drone) || PreferencesUtils.getInstance()
                .getBoolean("NEW_IT_SURROUNDDELAY", false)
        ) {
            setMode(15)
        } else {
            setMode(4)
        }
    }

    /**
     * 选择定时拍摄模式
     */
    private fun selectDelaycamMode() {
        // When the config reports TimeLapse for this model name, the mode is refused with a tip.
        // The checks run in order: config, connection, then camera state.
        if (FunctionServiceConfig.showFunction(
                getDrone().airBaseParameters.getModelName(),
                FunctionServiceConfig.Function.TimeLapse
            )
        ) {
            noticeTip(
                getString(R.string.cam_unuse_text1),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
            return
        }
        if (!isDeveloperMode && !isDeveloperTest && !getDrone().airConnectionStatus.isAirConnection
        ) {
            noticeTip(
                getString(R.string.disconnected),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
            return
        }

        // A time-lapse snap mode in photo mode blocks this mode until it is turned off.
        if ((getDrone().hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                    ) && (getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value
                    )
        ) {
            noticeTip(
                getString(R.string.Fuc_Operation_NeedCloseCTtis),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
            return
        }
        chooseDelayCamMode()
    }

    /**
     * 【创意摄影】
     */
    private fun selectOriginalityMode() {
        // The checks run in a fixed order and only the first failing one shows a tip. The last
        // check requires a non-empty gimbal version that also reports good.
        if (!getDrone().airConnectionStatus.isAirConnection) {
            noticeTip(
                getString(R.string.disconnected),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
        } else if (getDrone().air4GData.isOnoff4G && !isTestMode) {
            noticeTip(
                getString(R.string.agora_4g_no_feature_tip),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
        } else if ((getDrone().hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                    ) && (getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value
                    )
        ) {
            noticeTip(
                getString(R.string.Fuc_Operation_NeedCloseCTtis),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
        } else if (!TextUtils.isEmpty(getDrone().airBaseParameters.getCloudVersion())
            && getDrone().airBaseParameters.isCloudGood()
        ) {
            // Vertical shooting blocks the mode; its tip stays up for 5 s rather than 3 s.
            if (getDrone().hCamera.isVerShoot == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
                noticeTip(
                    getString(R.string.Fuc_notopen_vershot),
                    AnimMessage.SUGGEST_TYPE,
                    5000
                )
            } else {
                chooseOriginalMode(1)
            }
        } else {
            noticeTip(
                getString(R.string.Fuc_notopen_gimbalerror),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
        }
        // Reset on every path, including the refused ones.
        hadDraw = false
    }

    /**
     * 【飞轨摄影】
     */
    private fun selectMasterMode() {
        // The same connection, 4G, time-lapse and gimbal checks apply as in selectOriginalityMode.
        if (!getDrone().airConnectionStatus.isAirConnection) {
            noticeTip(
                getString(R.string.disconnected),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
        } else if (getDrone().air4GData.isOnoff4G && !isTestMode) {
            noticeTip(
                getString(R.string.agora_4g_no_feature_tip),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
        } else if ((getDrone().hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                    ) && (getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value
                    )
        ) {
            noticeTip(
                getString(R.string.Fuc_Operation_NeedCloseCTtis),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
        } else if (!TextUtils.isEmpty(getDrone().airBaseParameters.getCloudVersion())
            && getDrone().airBaseParameters.isCloudGood()
        ) {
            if (getDrone().hCamera.isVerShoot == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
                noticeTip(
                    getString(R.string.Fuc_notopen_vershot),
                    AnimMessage.SUGGEST_TYPE,
                    5000
                )
            } else {
                // An SD-card request is sent before the line-mode check, so it goes out even if
                // the mode is then refused.
                getDrone().sendMsgAPIH517A.sendSDCardRequestd()
                if (hpresenter.checkCanLineMode()) {
                    val heigt = getDrone().airBaseParameters.getAltitude()
                    // Below 5 m altitude the mode is refused.
                    if (heigt < 5) {
                        noticeTip(
                            getString(R.string.gz_low_heigt_error_one),
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    } else if (getDrone().airMode.isRecord) {
                        noticeTip(
                            getString(R.string.full_scenery_tips4),
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    } else {
                        // This is the only refusal that returns early, so hadDraw is not reset on
                        // this path.
                        if (getDrone().hCamera.fpvMode == CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.value) {
                            noticeTip(
                                getString(R.string.need_close_27kfpv),
                                AnimMessage.SUGGEST_TYPE,
                                3000
                            )
                            return
                        }
                        // A missing SD card on a non-storage aircraft only shows a tip; setup
                        // still continues.
                        if (!AirType.isStoragePlaneType(
                                drone
                            ) && !getDrone().sdCardStatus.isSdcardStatus
                        ) {
                            noticeTip(
                                getString(R.string.hbs_sdcard_absence),
                                AnimMessage.SUGGEST_TYPE,
                                3000
                            )
                        }

                        // Photo mode is switched with recording mode 12 before the mode is
                        // prepared.
                        if (getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value
                        ) {
                            getDrone().sendMsgAPIH517A.sendRecordingMode(12)
                        }
                        // The tip dialog is shown and masterLensShowGo cleared before the PREPARE
                        // request, so the request goes out with that state in place.
                        showTipMasterLensDialog()
                        AirConstant.obtModeSwitchRxTime()
                        originalityType = 30
                        getDrone().airMode.setGzType(1)
                        masterLensShowGo = false
                        // PREPARE carries only the great-master-lens mode id; the two floats and
                        // the last int are sent as zero.
                        hpresenter.detectOption(
                            AirConstant.DetectOption.PREPARE.value,
                            AirModeConstant.OriginalityMode.GREAT_MASTER_LENS.value.toShort(),
                            0.0f,
                            0.0f,
                            0
                        )
                    }
                }
            }
        } else {
            noticeTip(
                getString(R.string.Fuc_notopen_gimbalerror),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
        }
        hadDraw = false
    }

    override fun dismissModeDialog() {
        // On the 717 VS view, the VS fragment owns the mode dialog. Otherwise the local chooser is
        // dismissed.
        if (is717VsView()){
            airControlVSFragment?.dismissModeDialog()
        }else{
            modeChooseDialog?.dismiss()
        }
    }

    /**
     * 显示大师镜头提示
     */
    private fun showTipMasterLensDialog() {
        // Once the user picks "don't prompt again", this flag keeps the dialog from showing on any
        // later call.
        if (PreferencesUtils.getInstance().getBoolean("NOTTIP_TIPMASTERLENS", false)) return
        // This check stops a second dialog from being stacked while one is visible.
        if (tipMasterLensDialog != null && tipMasterLensDialog!!.isShowing) return
        tipMasterLensDialog = DarkCommonDialog.BuilderType(activity)
            .setDialogType(DarkCommonDialog.PIC_TIPS)
            .setContent(R.string.originality_master_lens_tip)
            .setPicGif(R.drawable.image_master_lens_tips)
            .setLeftButton(R.string.title_dont_prompt_again) { di, _ ->
                PreferencesUtils.getInstance()
                    .putBoolean("NOTTIP_TIPMASTERLENS", true)
                di.dismiss()
            }.setRightButton(R.string.i_got_it) { di, _ ->
                di.dismiss()
            }.setDisListener { tipMasterLensDialog = null }
            .build()
        tipMasterLensDialog?.show()
    }

    private fun chooseOriginalMode(type: Int) {
        // The card request is sent on every call, before the checks below that may still reject
        // the mode.
        getDrone().sendMsgAPIH517A.sendSDCardRequestd() //判断是否有卡
        if (hpresenter.checkCanLineMode()) {
            // Altitude under 5.0 ends the attempt with a tip. The recording and UHD FPV checks
            // that follow also return early.
            if (getDrone().airBaseParameters.getAltitude() < 5.0f) {
                noticeTip(
                        getString(R.string.gz_low_heigt_error_one),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                )
                return
            }
            if (getDrone().airMode.isRecord) {
                noticeTip(
                        getString(R.string.full_scenery_tips4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                )
                return
            }
            if (getDrone().hCamera.getFpvMode() == CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.value) {
                noticeTip(
                        getString(R.string.need_close_27kfpv),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                )
                return
            }
            // A missing SD card only shows a tip here and does not return, so the mode menu still
            // opens. Storage plane types skip this check.
            if (!AirType.isStoragePlaneType(getDrone()) && !getDrone().sdCardStatus.isSdcardStatus) {
                noticeTip(
                        getString(R.string.hbs_sdcard_absence),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                )
            }
            // The switch to recording mode is sent without waiting, and the menu opens straight
            // after.
            if (getDrone().hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                // 如果相机是在拍照模式,切换成录像模式
                getDrone().sendMsgAPIH517A.sendRecordingMode(13)
            }
            showOriginalityVideoMemuDialog(type)
        }
    }

    /**
     * 显示全景拍照提示
     */
    private fun chooseFullScreenPicMode() {
        // Every later check also tests canRun, so only the first failing condition shows a tip and
        // the rest stay silent.
        var canRun = true
        if (!getDrone().airConnectionStatus.isAirConnection) {
            noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
            canRun = false
        }
        if (canRun && !AirType.isStoragePlaneType(getDrone()) && !getDrone().sdCardStatus.isSdcardStatus) {
            noticeTip(
                    getString(R.string.hbs_sdcard_absence),
                    AnimMessage.SUGGEST_TYPE,
                    3000
            )
            canRun = false
        }
        if (canRun) {
            if (getDrone().hCamera.getFormat() == CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value) {
                noticeTip(
                        getString(R.string.camera_tip4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                )
                canRun = false
            }
        }

        // Both branches below always overwrite this default. Newer protocol planes report
        // resolution and frame rate separately in the SD card status. Older ones encode both in
        // one resolution value. Either way, 1080p at any frame rate other than 30 is rejected.
        var is1080p = true //1080p 30帧才能全景拍照
        if (AirType.isNewRESFPSAgreementAir(getDrone())) {
            val sdCardResolution1 = getDrone().sdCardStatus.camRes
            val sdCardFrame = getDrone().sdCardStatus.camFPS
            is1080p = sdCardResolution1 == CameraParamenter.HBS_RES_E.HBS_RES_1080P.value && sdCardFrame == CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value
            if (canRun && !is1080p) {
                noticeTip(
                        getString(R.string.delay_cam_tips8),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                )
                canRun = false
            }
        } else {
            val hResolution1 = getDrone().hCamera.getResolution()
            is1080p = hResolution1 == CameraParamenter.Resolution.RES_1080P_30FPS.value
            if (canRun && !is1080p) {
                noticeTip(
                        getString(R.string.delay_cam_tips8),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                )
                canRun = false
            }
        }

        //判断快门优先，就不能全景拍照
        if (canRun && CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.value == getDrone().hCamera.getAeMode()) {
            noticeTip(
                    getString(R.string.h517_tip31),
                    AnimMessage.SUGGEST_TYPE,
                    3000
            )
            canRun = false
        }

        if (canRun) {
            // When this fails, this method shows no tip of its own.
            if (!hpresenter.isGPSMode()) {
                canRun = false
            }
        }
        if (canRun) {
            hpresenter.showFullSceneryPicTips()
        }
    }

    /**
     * 延时摄影判断
     */
    private fun chooseDelayCamMode() {
        var canRun = true
        if (!getDrone().airConnectionStatus.isAirConnection) {
            noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
            canRun = false
        }
        // DetectV2 planes skip the SD card check entirely.
        if (!AirType.isDetectV2(getDrone())) {
            if (canRun && !AirType.isStoragePlaneType(getDrone()) && !getDrone().sdCardStatus.isSdcardStatus) {
                noticeTip(
                        getString(R.string.hbs_sdcard_absence),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                )
                canRun = false
            }
        }

        //判断是否正在拍摄
        if (canRun && getDrone().airMode.isRecord) {
            noticeTip(
                    getString(R.string.full_scenery_tips4),
                    AnimMessage.SUGGEST_TYPE,
                    3000
            )
            canRun = false
        }

        //判断云台版本号是否OK，是否开机自检通过
        if (canRun && (TextUtils.isEmpty(getDrone().airBaseParameters.getCloudVersion())
                        || !getDrone().airBaseParameters.isCloudGood)
        ) {
            noticeTip(
                    getString(R.string.Fuc_notopen_gimbalerror),
                    AnimMessage.SUGGEST_TYPE,
                    3000
            )
            canRun = false
        }
        //判断是否开启竖拍
        if (canRun && getDrone().hCamera.getIsVerShoot() == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
            // This tip uses 5000 instead of 3000, so it stays up longer than the others.
            noticeTip(
                    getString(R.string.Fuc_notopen_vershot),
                    AnimMessage.SUGGEST_TYPE,
                    5000
            )
            canRun = false
        }
        //判断是否在定时拍照
        if (canRun && getDrone().hCamera.getTimerCamStatus() == CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
            noticeTip(
                    getString(R.string.Fuc_Operation_NeedCloseCTtis),
                    AnimMessage.SUGGEST_TYPE,
                    3000
            )
            canRun = false
        }
        if (canRun) {
            delayCamDialog()
        }
        // 延时摄影模式
        setMode(13)
    }

    /**
     * 判断航线状态到航线模式
     */
    private fun chooseLineMode() {
        // The editor tool is cleared before the line mode check, so it is cleared even when line
        // mode is refused.
        editorToolChanged(Common.EditorTools.NONE)
        if (hpresenter.checkCanLineMode()) {
            // 航线模式
            setMode(7)
            // A missing card only warns, and the mode has already been set to 7 by this point.
            if (!AirType.isStoragePlaneType(getDrone()) && !getDrone().sdCardStatus.isSdcardStatus) {
                noticeTip(
                        getString(R.string.hbs_sdcard_absence),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                )
            }
        }
    }

    private fun showGuideDialog() {
        val tempMode = getDrone().airBaseParameters.getAirSelectMode()
        val guideDialog = NewGuideDialog(activity,
                tempMode)
        // The presenter is told the guide is over however the dialog was closed.
        guideDialog.setOnDismissListener {
            hpresenter.showGuideOver()
        }
        guideDialog.show()
    }

    private fun openGPSTips() {

        // Below API 23, no GPS prompt is shown at all.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkGPSIsOpen()) {
            } else {
                val cancelDialog = DarkCommonDefaultDialog.Builder(activity)
                        .addTitle(getString(R.string.title_alert))
                        .addContent(getString(R.string.alretra_GPS_dont_opoen))
                        .addConfirmText(getString(R.string.go_to_setting))
                        .addCancelText(getString(R.string.cancel))
                        .addClickListener(object : DarkCommonDefaultDialog.OnCommonClickListener {
                            override fun doConfirm() {
                                val intent =
                                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // If the launcher was never registered, the confirm button does
                                // nothing.
                                registerActivity?.launch(intent)
                            }

                            override fun doCancel() {
                            }
                        }).build()
                cancelDialog.show()
            }
        }
    }

    private fun checkGPSIsOpen(): Boolean {
        var isOpen = false
        if (Utils.hasGPSDevice(activity)) {
            val locationManager = getSystemService(
                    Context.LOCATION_SERVICE
            ) as LocationManager
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                isOpen = true
            }
        } else {
            noticeTip(
                    getString(R.string.alretra_no_gps_drvier),
                    AnimMessage.SUGGEST_TYPE,
                    3000
            )
            // With no GPS hardware, the tip is shown and true is returned, so openGPSTips never
            // offers the location settings dialog on such devices.
            isOpen = true
        }

        return isOpen
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            5002 -> {
                // Request codes 5001 and 5002 only retry the API call. utils must already be set
                // when these results arrive, or the !! throws.
                utils!!.getResultsFromApi(activity, false)
            }
            5001 -> {
                utils!!.getResultsFromApi(activity, false)
            }
            5000 -> {
                // Only request code 5000 carries an account. The name is saved under
                // PREF_ACCOUNT_NAME in this activity's private preferences before the retry. A
                // null name changes nothing.
                if (data != null && data.extras != null) {
                    val accountName =
                        data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                    accountName?.let {
                        val settings: SharedPreferences = getPreferences(MODE_PRIVATE)
                        val editor = settings.edit()
                        editor.putString(PREF_ACCOUNT_NAME, it)
                        editor.apply()
                        utils!!.setAccountName(it)
                        utils!!.getResultsFromApi(activity, false)
                    }
                }
            }
        }
    }

    /**
     * 显示跟随拍摄提示
     */
    private fun showImageFollowMe() {
        hpresenter.disChooseFollowTypeWDialog()
        val content = getString(R.string.h501m_choose_fllow)
        val title = getString(R.string.alretra_image_follow_dialog)
        val dialog = OriginalityGuideDialog(activity, content, title, 1)
        dialog.show()
        dialog.setClicklistener(ImageFollowGuideClickListener(dialog, this))
    }

    private fun sendCloudData(lat: Int) {
        // Both entry points store the raw value before sending it, so lastServoRaw holds the last
        // value sent.
        lastServoRaw = lat;
        hpresenter.sendCloudPlatform(lat)
    }

    fun sendCloudPlatform(lastServo_raw: Int) {
        lastServoRaw = lastServo_raw
        hpresenter.sendCloudPlatform(lastServo_raw)
    }

    /**
     * 启动智能停车
     */
    override fun startPark() {
        // Repeated calls while detection mode is already on do nothing.
        if (!isDetectionMode) {
            val tag: Int = getWindowsTag()
            // With window tag 1, the presenter switches play before detection mode starts.
            if (tag == 1) {
                hpresenter.switchPlay()
            }
            startOrStopDetectionMode(true)
            mVBind.parkingLay.setParkLayListener(screenWidth, screenHeight)
            if (videoFragment != null){
                videoFragment!!.parkInit()
            }
            hpresenter.isParking(true)
            aireAttitudeFragment?.setAirMode(getDrone().airMode.airCurrentMode,hpresenter.isAutoParking)
            val notiecTxt = getString(R.string.park_tips1)
            commNiticeMessage(notiecTxt, AnimMessage.SUGGEST_TYPE, 2000)
        }
    }

    // Takes a park target given in video pixels. It rescales it for both the on-screen marker and
    // the detection box, then forwards the box to the presenter.
    override fun updateParkPosition(videoType: Int, position: ParkPosition, dealTime: Long) {
        // DetectV2 drones skip this path entirely: no box is sent and no handler message is
        // posted.
        if (AirType.isDetectV2(getDrone())){
            return
        }
        // Only opt_code 1 carries a target. Any other code clears the box to zeros.
        if (position.opt_code == 1) {
            // Maps video pixels to screen pixels. With screenWidth 2400, playWidth 1280 and c_x
            // 640, tagX is 1200.
            tagX = (screenWidth.toDouble() * position.c_x / playWidth).toInt()
            tagY = (screenHeight.toDouble() * position.c_y / playHeight).toInt()
            // The box edges are c_x ± radius and c_y ± radius, rescaled from the play size to the
            // fixed DT_PIC size passed to sendDetectPosition.
            parkX = ((position.c_x - position.radius).toDouble() * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            parkX2 = ((position.c_x + position.radius).toDouble() * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            parkY = ((position.c_y - position.radius).toDouble() * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
            parkY2 = ((position.c_y + position.radius).toDouble() * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
            // The box is computed and sent even when this fails. Only the PARK_WHAT_2 message
            // needs a positive center and radius.
            if (position.c_x > 0 && position.c_y > 0 && position.radius > 0) {
                val event = parkHandler!!.obtainMessage()
                event.what = AirConstant.PARK_WHAT_2
                parkHandler?.sendMessage(event)
            }
        } else {
            // A zero box still reaches sendDetectPosition below, so the presenter always gets one
            // update per call.
            parkX = 0
            parkX2 = 0
            parkY = 0
            parkY2 = 0
            val event = parkHandler!!.obtainMessage()
            event.what = AirConstant.PARK_WHAT_3
            parkHandler?.sendMessage(event)
        }
        //参数分别是标记框的左上角坐标(x,y)，右下角坐标(x.y)，画面分辨率(长，宽)，以及时间戳
        hpresenter.sendDetectPosition(parkX, parkY, parkX2, parkY2, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2, System.currentTimeMillis())
        // dealTime only goes into this log message. The position sent above is stamped with the
        // current time instead.
        val msg = parkHandler!!.obtainMessage()
        msg.what = AirConstant.PARK_WHAT_1
        msg.obj = "position = $position time = $dealTime"
        parkHandler?.sendMessage(msg)
    }

    // Hiding the layout, sending QUIT and setting quitAutoPark always happen. The presenter and
    // video fragment are only told to stop when a park is in progress.
    override fun stopPark() {
        val parking = hpresenter.isAutoParking
        if (parking) {
            hpresenter.isParking(false)
            videoFragment?.stopPark()
        }
        mVBind.parkingLay.visibility = View.GONE
        hpresenter.detectOption(AirConstant.DetectOption.QUIT.value, AirModeConstant.OriginalityMode.AUTO_PARK_SEND.value.toShort(), 0f, 0f, 0)
        quitAutoPark = true
    }

    // Both flags on airBaseParameters are reset before detection mode 14 is turned off.
    override fun quickParkMode() {
        drone.airBaseParameters.setGZRuning(false)
        drone.airBaseParameters.setParkDownSpeek(-1)
        startOrStopDetectionMode(false, 14)
    }

    override fun updateHomeMarker(latitude: Double, longitude: Double) {
        // The map fragment may not exist yet. The radar home location is updated regardless.
        airMapFragment?.updateHomeMarker(latitude, longitude)
        mVBind.radarBg.setHomeLocation(latitude, longitude)
    }

    override fun updateCustomizeReturnMarker(latitude: Double, longitude: Double) {
        airMapFragment?.updateCustomizeReturnMarker(latitude, longitude)
    }

    /**
     * 測試功能
     */
    private fun initTest() {
        // With no service config, isMaintenanceDevice keeps whatever value it had before.
        val serviceConfigBean = PreferencesUtils.getInstance().serviceConfig
        serviceConfigBean?.let {
            val mIds = it.config.maintenance_equipment
            val testerID = PreferencesUtils.getInstance().getString("PHONE_ID_FORTEST", "")
            // Reset before each check, so a device dropped from the list loses maintenance status.
            isMaintenanceDevice = false
            if(!TextUtils.isEmpty(testerID)){
                if(!TextUtils.isEmpty(mIds)){
                    // This is a text match, so a tester ID found anywhere in maintenance_equipment
                    // counts.
                    if(mIds.contains(testerID)){
                        LogX.e("dev.tester log testerID----- 维修设备$testerID")
                        isMaintenanceDevice = true
                    }
                }
            }
        }
        if (isTestMode() || isMaintenanceDevice) {
            // The debug info and dialog are created once. Screen, play size and decode type are
            // captured at that moment and not refreshed on later calls.
            if (debugDialog == null) {
                drone.deBugBean.setItImageInfo(screenWidth, screenHeight, NotchUtils.hasNotchScreen(activity), NotchUtils.getNotchHeight(activity), playWidth, playHeight, if (ffDecode) "软解码" else "硬解码")
                debugDialog = DebugDialog(activity)
                mVBind.showLogInfoLay.visibility = View.VISIBLE
                initMouseDeBugView()
            }
        } else {
            mVBind.showLogInfoLay.visibility = View.GONE
        }
    }

    private fun delayCamDialog() {
        drone.airMode.isImageWrapping = false
        hpresenter.focusChangeCam(true)
        mVBind.delayCamLay.visibility = View.VISIBLE
        modeFragment?.setModeViewClick(true)
        delayCamFragment = DelayCamFragment()
        // Each call replaces the previous fragment with a fresh one. commitAllowingStateLoss
        // avoids an exception when the activity state is already saved, at the cost of losing the
        // transaction on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.delayCamLay, delayCamFragment!!).commitAllowingStateLoss()
        delayCamFragment?.setClicklistener(object : DelayCamFragment.OnCommonClickListenerInterface {
            override fun onDelayClose() {
                editorToolChanged(Common.EditorTools.stopDelayMode)
            }
            override fun selectCamMode(type: Int) {
                // With 4G on, only the free delay mode is allowed, except in test mode.
                if (drone.air4GData.isOnoff4G && type != ViewConstant.TIPSFREEDELAYCAM && !isTestMode()){
                    noticeTip(getString(R.string.agora_4g_no_feature_tip), AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                if (type == ViewConstant.NEWTIPSRROUNDDELAYCAM) {
                    if (hpresenter.lowBatteryNumber()) return
                    if (!hpresenter.isGPSMode) return
                    if (drone.airBaseParameters.altitude < 5) {
                        noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    // Surround delay needs enough battery, GPS mode, at least 5 altitude units and
                    // no UHD FPV. Each failed check returns, and only the altitude and FPV checks
                    // show a tip.
                    if (drone.hCamera.fpvMode == CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.value) {
                        noticeTip(getString(R.string.need_close_27kfpv), AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    // The paid-mode lookup only runs on H717F with the paid-function flag set and
                    // in test mode. Every other case starts the mode directly.
                    if (AirType.isH717FAir(drone) && PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", false)){
                        if (isTestMode()){
                            val modeBean = PaidModesUtil.surroundDelaycamIsNeedPaid(PaidModesUtil.getPaidModesBean())
                            LogX.e("dev.tester log 模式是否需要付费：" + PaidModesUtil.isNotEmpty(modeBean))
                            if (PaidModesUtil.isNotEmpty(modeBean)){
                                showModePayDialog(modeBean)
                            }else{
                                doNewtipSrroundDelayCam(type)
                            }
                        }else{
                            doNewtipSrroundDelayCam(type)
                        }
                    }else{
                        doNewtipSrroundDelayCam(type)
                    }

                } else {
                    hpresenter.showDelayTips(type)
                }
            }
            override fun startDelayMode(
                shutterSpeed: Int,
                videoLength: Int,
                speed: Float,
                radius: Int,
                turnDirection: Int,
                yaw: Int,
                type: Int,
                action: Int
            ) {
                if (hpresenter.lowBatteryNumber()) return
                // Free and image delay types skip the GPS and altitude checks. The battery check
                // applies to every type.
                if (type == CameraParamenter.DELAY_PHOTOGRAPHY_TYPE.DELAY_PHOTOGRAPHY_FREE.value ||
                    type == CameraParamenter.DELAY_PHOTOGRAPHY_TYPE.DELAY_PHOTOGRAPHY_IMAGE.value
                ) {
                } else {
                    if (!hpresenter.isGPSMode) return
                    if (drone.airBaseParameters.altitude < 5) {
                        noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                }
                hpresenter.focusChangeCam(true)
                hpresenter.startDelayMode(
                    shutterSpeed,
                    videoLength,
                    speed,
                    radius,
                    turnDirection,
                    yaw,
                    type,
                    action
                )
            }

            override fun setSurroundRadio(radio: Int) {
                firstShowSDCam = true
                hpresenter.setSurroundRadio(radio)
            }
        })

        if (AirType.isDetect817DorC9or717D(drone)) {
            // Stabilization counts as on when the preference was never stored.
            if (PreferencesUtils.getInstance()
                    .getBoolean(Constants.H_IS_IMAGE_STABILIZATION, true)
            ) {
                noticeTip(
                    getString(R.string.Timelapse_image_stability_openedtip),
                    AnimMessage.DESC_TYPE,
                    5000
                )
            } else {
                noticeTip(
                    getString(R.string.Timelapse_image_stability_closedtip),
                    AnimMessage.DESC_TYPE,
                    5000
                )
            }
        }
    }

    private fun doNewtipSrroundDelayCam(type: Int) { //进入定时拍摄逻辑
        hpresenter.focusChangeCam(true)
        hpresenter.showDelayTips(type)
        delayCamFragment?.parameterMode()
        // Mode buttons are locked here and unlocked again in removeCamFrag.
        modeFragment?.setModeViewClick(true)
        mVBind.delayCamLay.visibility = View.GONE

        AirConstant.obtModeSwitchRxTime()
        originalityType = 17
        getDrone().airMode.gzType = 1
        hpresenter.startDelayMode(0, 0, 0F, 0, 0, 0,
            CameraParamenter.DELAY_PHOTOGRAPHY_TYPE.DELAY_PHOTOGRAPHY_IMAGE.value, CameraParamenter.DelayCamStatus.VPS_TLAPSE_VISION_ENTER.value)
    }

    private fun removeCamFrag(type: Int) { //退出延迟拍摄逻辑
        hpresenter.focusChangeCam(false)
        modeFragment?.setModeViewClick(false)
        // Type 1 only hides the layout and keeps delayCamFragment. Any other type removes the
        // fragment and drops the reference. commitAllowingStateLoss lets this run after state is
        // saved, but the removal can be lost if the activity is restored.
        if (type != 1) { // 0是直接关闭界面  1 是自动回到原始模式界面 不用 事先清除帧布局
            if (delayCamFragment != null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(delayCamFragment!!).commitAllowingStateLoss()
                delayCamFragment = null
            }
        }
        mVBind.delayCamLay.visibility = View.GONE
    }

    override fun updateDelayCamShow(timeStr
                                    : String,
                                    numberStr: String,
                                    process: Int,
                                    processCam: Int) {
        mVBind.delayShow.setDelayStatusH717(timeStr, numberStr, process)
        // The finish tip fires once per run. Any update below 100 arms the flag and the first 100
        // clears it, so later 100 reports stay silent.
        if (process == 100 && needdelayCamShowFinish) { //控制器是否接收到一条
            needdelayCamShowFinish = false
            noticeTip(getString(R.string.delay_cam_tips5), AnimMessage.SUGGEST_TYPE, 3000)
        }
        if (process < 100) {
            needdelayCamShowFinish = true
        }
        if (process == 100) {
            showDelayCamProcess(processCam)
            // The flag is cleared before posting, so repeated 100% reports post the runnable only
            // once per arming.
            if (needdelayCamTimer) {
                needdelayCamTimer = false
                // Delay is delayTotalNumble / 125 * 85 seconds, in ms. For example, 250 gives 2 *
                // 85 = 170 s, posted as 170000 ms.
                delayCamHandler.postDelayed(delayCamRunnable,
                    (getDrone().hCamera.delayTotalNumble / 125.0 * 85.0 * 1000.0).toLong()) // 预计消耗时间
            }
        }
    }

    //显示当前拍摄进度
    private fun showDelayCamProcess(processCam: Int) {
        // Values above 100 match neither branch and leave the overlay untouched.
        if (processCam < 100) {
            if (mVBind.alretraDelayCamProgress.visibility != View.VISIBLE) {
                mVBind.alretraDelayCamProgress.visibility = View.VISIBLE
            }
            // tempProcessCam holds the last drawn percent, so the bar and text change only when
            // the value changes. It is reset to 0 when the overlay hides, so the next run redraws
            // from the start.
            if (tempProcessCam != processCam) {
                mVBind.cpvDelayCamProgress.progress = processCam
                mVBind.tvDelayCamProgress.text = "$processCam%"
                tempProcessCam = processCam
            }
        }
        if (processCam == 100) {
            if (mVBind.alretraDelayCamProgress.visibility != View.GONE) {
                mVBind.alretraDelayCamProgress.visibility = View.GONE
                tempProcessCam = 0
            }
        }
    }

    override fun isDelayCamRUn(isRunning: Int) {
        val statusStart = CameraParamenter.DelayCamCurrentStatus.CAM_TLAPSE_STATUS_STARTING.value
        val statusPause = CameraParamenter.DelayCamCurrentStatus.CAM_TLAPSE_STATUS_PAUSE.value
        val statusNoStart = CameraParamenter.DelayCamCurrentStatus.CAM_TLAPSE_STATUS_NOSTART.value
        // Paused counts as running, so a paused run keeps the overlay and the running flag.
        if (isRunning == statusStart || isRunning == statusPause) {
            getDrone().airMode.originalityMode.isDelayCamRunning = true
            mVBind.delayShow.visibility = View.VISIBLE
            if (mVBind.fragmentOptionSet.visibility != View.VISIBLE) {
                // delayShow is raised only while fragmentOptionSet is not visible.
                mVBind.h717HScreen.bringChildToFront(mVBind.delayShow)
            }
            rightOptionFragment?.isDelayCamRunning(isRunning)
            if (mVBind.delayCamLay.visibility == View.VISIBLE) {
                // Once a run is reported, an open setup layout is hidden but its fragment is kept
                // (type 1).
                removeCamFrag(1)
            }
        } else if (isRunning == statusNoStart) {
            // NOSTART resets mode state only when a run was flagged, so repeated NOSTART reports
            // do not call setDelaynMode again.
            if (getDrone().airMode.originalityMode.isDelayCamRunning) {
                modeFragment?.setDelaynMode(false)
                getDrone().airMode.originalityMode.isDelayCamRunning = false
                rightOptionFragment?.isDelayCamRunning(isRunning)
            }
            if (mVBind.delayShow.visibility != View.GONE) {
                mVBind.delayShow.setGoneDelayView()
                mVBind.delayShow.visibility = View.GONE
            }
        } else if (isRunning == -1) {
            modeFragment?.setDelaynMode(false)
            getDrone().airMode.originalityMode.isDelayCamRunning = false
            mVBind.delayShow.visibility = View.GONE
            mVBind.delayShow.setGoneDelayView()
            rightOptionFragment?.isDelayCamRunning(isRunning)
            if (delayCamFragment != null || mVBind.delayCamLay.visibility == View.VISIBLE) { //一切已经打开了
                // This closes the setup fragment only when modeFragment reports no
                // originality-mode click.
                if (!modeFragment?.isOriginalityModeClick!!) {
                    removeCamFrag(0)
                }
            }
        }
    }

    //sd卡拍摄完成 地图的定点处理
    override fun updateSDCamModeMap(mLat: Double, mLon: Double) {
        // Map updates are ignored unless a delay run is flagged.
        if (getDrone().airMode.originalityMode.isDelayCamRunning) {
            airMapFragment?.updateSDCamModeMap(mLat, mLon)
            // Only the first fix after firstShowSDCam is set centres the map. Later fixes only
            // call updateSDCamModeMap.
            if (firstShowSDCam) {
                airMapFragment?.airToCenter()
                firstShowSDCam = false
            }
        }
    }

    //全景拍摄模式点击 ,界面弹出
    override fun showFSceneryPicDialog() {
        fSceneryPicDialog()
    }

    //特殊区域禁飞提示
    override fun showForbidAreaTips() {
        showTemporaryNoflyTips()
    }

    //特殊区域机场禁飞提示
    override fun showAirportForbidAreaTips() {
        showTemporaryAirportNoflyTips()
    }

    private fun showTemporaryAirportNoflyTips() {
        // A dialog is built only when none exists or the last one is no longer showing, so
        // repeated warnings do not stack. Both the button and the dismiss listener call mFinish.
        if (null == temporaryAirportNoflyTipsDialog || !temporaryAirportNoflyTipsDialog!!.isShowing) {
            temporaryAirportNoflyTipsDialog = DarkCommonDialog.BuilderType(this)
                .setDialogType(DarkCommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.nofly_zone_remind)
                .setRightButton(R.string.i_got_it) { darkCommonDialog, what ->
                    darkCommonDialog.dismiss()
                    temporaryNoflyTipsDialog = null
                    mFinish()
                }
                .setDisListener { dialog ->
                    temporaryNoflyTipsDialog = null
                    mFinish()
                }
                .build()
            temporaryAirportNoflyTipsDialog?.show()
        }
    }

    private fun showTemporaryNoflyTips() {
        // A dialog is built only when none exists or the last one is no longer showing. Both the
        // button and the dismiss listener call mFinish.
        if (null == temporaryNoflyTipsDialog || !temporaryNoflyTipsDialog!!.isShowing) {
            temporaryNoflyTipsDialog = DarkCommonDialog.BuilderType(this)
                .setDialogType(DarkCommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.prohibited_from_flying_tip)
                .setRightButton(R.string.i_got_it) { darkCommonDialog, what ->
                    darkCommonDialog.dismiss()
                    temporaryNoflyTipsDialog = null
                    mFinish()
                }
                .setDisListener { dialog ->
                    temporaryNoflyTipsDialog = null
                    mFinish()
                }
                .build()
            temporaryNoflyTipsDialog?.show()
        }
    }

    //显示全景拍摄弹框
    private fun fSceneryPicDialog() {
        mVBind.delayCamLay.visibility = View.VISIBLE
        modeFragment?.setModeViewClick(true)
        fSceneryPicFragment = FullSceneryPicFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // replace drops whatever fragment already sits in delayCamLay.
        transaction.replace(R.id.delayCamLay, fSceneryPicFragment!!).commitAllowingStateLoss()
        fSceneryPicFragment?.setClicklistener(object : FullSceneryPicFragment.OnCommonClickListenerInterface {
            override fun startFullSceneryPicMode(type: Int) { //发起全景拍摄
                // Checks run in order and the first failure returns without starting: recording,
                // GPS mode, battery, altitude below 5, then free space. GPS and battery failures
                // show no tip here.
                if (getDrone().airMode.isRecord) {
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                if (!hpresenter.isGPSMode()) { //判断GPS模式
                    return
                }
                if (hpresenter.lowBatteryNumber()) { //判断低电量
                    return
                }
                if (getDrone().airBaseParameters.altitude < 5) {
                    noticeTip(getString(R.string.gz_low_heigt_error_one),
                        AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                //判断存储卡内存
                if (AirType.isSDAndInternalStoragePlaneType(getDrone()) || AirType.isInternalStorageDrone(
                        getDrone())) {
                    if (getDrone().sdCardStatus.storageMode == CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value) {
                        if (getDrone().sdCardStatus.drone_surplus <= 420) {
                            noticeTip(getString(R.string.download_error_sdcard_not_free_817D),
                                AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    } else {
                        //sd卡存储，判断sd卡剩余空间
                        if (getDrone().sdCardStatus.sd_surplus <= 420) {
                            noticeTip(getString(R.string.download_error_sdcard_not_free_817D),
                                AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    }
                } else {
                    // Other drones check only SD space, and sdStatus 7 also blocks. The tip text
                    // depends on isFpvCloseTips.
                    if (getDrone().sdCardStatus.sd_surplus <= 420 || getDrone().sdCardStatus.sdStatus == 7) {
                        //判断是否是817D机型
                        val tips: String = if (AirType.isFpvCloseTips(getDrone())) {
                            getString(R.string.download_error_sdcard_not_free_817D)
                        } else { //原定义
                            getString(R.string.download_error_sdcard_not_free)
                        }
                        noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                }
                hpresenter.startFullSceneryPic(type)
            }
        })
        isFSceneryPicModeClick = true
    }

    //移除全景拍摄
    private fun removefSceneryPicFrag() {
        // A second call does nothing, and the layout is hidden only when a fragment was present.
        if (fSceneryPicFragment != null) {
            mVBind.delayCamLay.visibility = View.GONE
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(fSceneryPicFragment!!).commitAllowingStateLoss()
            fSceneryPicFragment = null
        }
    }

//---------------创意模式

    override fun updateFullSceneryPic(numbStr: String, toInt: Int) {
        mVBind.delayShowFullPic.updateFullScenery(numbStr, toInt)
        // The panel reopens only while a run is active, so progress that arrives before a start or
        // after a stop does not show it again.
        if(mVBind.delayShowFullPic.visibility != View.VISIBLE && isFSceneryPicModeRunning){
            // The panel is raised only while the option set panel is hidden, so progress updates
            // never cover an open settings panel.
            if(mVBind.fragmentOptionSet.visibility != View.VISIBLE)mVBind.h717HScreen.bringChildToFront(mVBind.delayShowFullPic)
            mVBind.delayShowFullPic.visibility = View.VISIBLE
        }
    }

    override fun fullSceneryPicRunning(started: Boolean) {
        if(started){
            isFSceneryPicModeRunning = true
            getDrone().airMode.originalityMode.isFullSceneryCamRunning = true
            if(mVBind.delayShowFullPic.visibility != View.VISIBLE){
                mVBind.delayShowFullPic.visibility = View.VISIBLE
                if(mVBind.fragmentOptionSet.visibility != View.VISIBLE)mVBind.h717HScreen.bringChildToFront(mVBind.delayShowFullPic)
            }
        }else{
            // On stop, DetectV2 aircraft get their snap mode set back to normal. Other aircraft
            // get no camera command here.
            if(AirType.isDetectV2(drone)){
                drone.sendMsgAPIH517A.sendCameraParameterH717(
                    CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                    CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
                )
            }
            isFSceneryPicModeRunning = false
            getDrone().airMode.originalityMode.isFullSceneryCamRunning = false
            if(mVBind.delayShowFullPic.visibility != View.GONE){
                mVBind.delayShowFullPic.visibility = View.GONE
                mVBind.delayShowFullPic.setGoneDelayView()
            }
        }
        // Both start and stop clear the click flag and remove the full-scenery fragment, so a
        // second tap is accepted only after the aircraft answers.
        isFSceneryPicModeClick = false
        removefSceneryPicFrag()
    }

    /**
     * This matches the stop branch of fullSceneryPicRunning but sends no camera command and does
     * not check the aircraft type.
     */
    private fun fullSceneryCamOnDisC() {
        isFSceneryPicModeRunning = false
        getDrone().airMode.originalityMode.isFullSceneryCamRunning = false
        if(mVBind.delayShowFullPic.visibility != View.GONE){
            mVBind.delayShowFullPic.visibility = View.GONE
            mVBind.delayShowFullPic.setGoneDelayView()
        }
        isFSceneryPicModeClick = false
        removefSceneryPicFrag()
    }

    private fun showOriginalityVideoMemuDialog(type: Int) {
        mVBind.originalityLay.visibility = View.VISIBLE
        if(modeFragment!=null)modeFragment!!.setModeViewClick(true)
        // A new fragment is built on every call and replaces whatever is in originalityLay. The
        // old reference is overwritten.
        orgVideoMemuFragment = OriginalityVideoDialogH717Fragment()
        val b = Bundle()
        b.putString("args", type.toString())
        orgVideoMemuFragment!!.arguments = b
        // When the camera is in photo mode, the recording mode is switched before the menu opens.
        if(drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value){
            drone.sendMsgAPIH517A.sendRecordingMode(14)
        }
        // commitAllowingStateLoss does not throw after state is saved, but the transaction may be
        // lost if the activity is restored.
        supportFragmentManager.beginTransaction().replace(R.id.originalityLay, orgVideoMemuFragment!!).commitAllowingStateLoss()
        // The commit above runs asynchronously, so this listener is attached before the
        // transaction executes.
        orgVideoMemuFragment?.setClicklistener(object :
            OriginalityVideoDialogH717Fragment.OnCommonClickListenerInterface {
            override fun startFlickMode(type: Int) {
                flickMode = type
            }

            override fun setRocketDistance(dis: Int) {
                this@AirControlActivity.rocketDistance = dis
            }

            // The turn value is sent to the aircraft first and then kept locally.
            override fun ellipseTurn(type: Int) {
                hpresenter.sendEllipseTurn(type)
                this@AirControlActivity.ellipseTurn = type
            }

            override fun helixStart() {
                // While the aircraft is recording, the start is refused with a tip and nothing is
                // sent.
                if(getDrone().airMode.isRecord){
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                hpresenter.sendFullSceneryStart()
            }

            override fun helixSetSpeed(speed: Int) {
                hpresenter.sendFullScenerySpeed(speed.toFloat())
            }

            override fun helixSetAngle(angle: Int) {
                hpresenter.sendFullSceneryAngle(angle.toFloat())
            }

            override fun selectMode(type: String) {
                // A selection equal to backStr is ignored.
                if(backStr == type)return
                if (AirConstant.helixCameraStr == type) {
                    // Below an altitude of 5, helix mode is refused and no type or guide is set.
                    if(getDrone().airBaseParameters.altitude < 5){
                        noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    originalityType = 18
                    // The guide is shown until SHOW_GUIDE_FULLSCENERY is stored as false. The
                    // default is true.
                    if(PreferencesUtils.getInstance().getBoolean("SHOW_GUIDE_FULLSCENERY", true)){
                        showOriginalityGuide(AirConstant.helixCameraStr)
                    }
                } else if(AirConstant.ellipseStr == type){
                    // The paid check runs only for H717F aircraft, with
                    // ALRETRA_IS_SHOW_PAIDFUNCTION set (default false) and isTestMode on. In every
                    // other case the mode starts directly.
                    if(AirType.isH717FAir(drone)&&PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", false)&&isTestMode){
                        val mPaidMode = PaidModesUtil.flyCometIsNeedPaid(PaidModesUtil.getPaidModesBean())
                        LogX.e("sam.lee log 模式是否需要付费：" + PaidModesUtil.isNotEmpty(mPaidMode))
                        // A non-empty paid-mode bean opens the pay dialog instead of starting the
                        // mode. The same pattern repeats for the "11", "20" and "22" selections.
                        if (PaidModesUtil.isNotEmpty(mPaidMode)) {
                            showModePayDialog(mPaidMode)
                        } else {
                            doFlyComet()
                        }
                    }else{
                        doFlyComet()
                    }
                }else if("11" == type){
                    if(AirType.isH717FAir(drone)&&PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", false)&&isTestMode){
                        val mPaidMode = PaidModesUtil.flySkyIsNeedPaid(PaidModesUtil.getPaidModesBean())
                        LogX.e("sam.lee log 模式是否需要付费：" + PaidModesUtil.isNotEmpty(mPaidMode))
                        if (PaidModesUtil.isNotEmpty(mPaidMode)) {
                            showModePayDialog(mPaidMode)
                        } else {
                            doFlySky()
                        }
                    }else{
                        doFlySky()
                    }
                }else if("20" == type){
                    if(AirType.isH717FAir(drone)&&PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", false)&&isTestMode){
                        val mPaidMode = PaidModesUtil.flyFarAwayIsNeedPaid(PaidModesUtil.getPaidModesBean())
                        LogX.e("sam.lee log 模式是否需要付费：" + PaidModesUtil.isNotEmpty(mPaidMode))
                        if (PaidModesUtil.isNotEmpty(mPaidMode)) {
                            showModePayDialog(mPaidMode)
                        } else {
                            doFlyFarAway()
                        }
                    }else{
                        doFlyFarAway()
                    }
                }else if("22" == type){
                    if(AirType.isH717FAir(drone)&&PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", false)&&isTestMode){
                        val mPaidMode = PaidModesUtil.trackDriftIsNeedPaid(PaidModesUtil.getPaidModesBean())
                        LogX.e("sam.lee log 模式是否需要付费：" + PaidModesUtil.isNotEmpty(mPaidMode))
                        if (PaidModesUtil.isNotEmpty(mPaidMode)) {
                            showModePayDialog(mPaidMode)
                        } else {
                            doTrackDrift()
                        }
                    }else{
                        doTrackDrift()
                    }
                }
            }

        })
        // Type 2 opens the menu and also runs the helix pre-checks at once. If the altitude is
        // below 5, the menu stays open and originalityType is left unchanged.
        if (type == 2) {
            if(getDrone().airBaseParameters.altitude < 5){
                noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
            originalityType = 18
            if(PreferencesUtils.getInstance().getBoolean("SHOW_GUIDE_FULLSCENERY", true)){
                showOriginalityGuide(AirConstant.helixCameraStr)
            }
        }
    }

    /**
     * 彗星模式
     */
    private fun doFlyComet() {
        AirConstant.obtModeSwitchRxTime()
        showStepTwo = true
        originalityType = 19
        getDrone().airMode.gzType = 1
        hpresenter.detectOption(AirConstant.DetectOption.PREPARE.value, AirModeConstant.OriginalityMode.ELLIPSE.value.toShort(),0f,0f,0)
    }

    /**
     * 直上直下
     */
    private fun doFlySky() {
        AirConstant.obtModeSwitchRxTime()
        showStepTwo = true
        originalityType = 11
        getDrone().airMode.gzType = 1
        hpresenter.detectOption(AirConstant.DetectOption.PREPARE.value, AirModeConstant.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(),0f,0f, 0)
    }

    /**
     * 远离
     */
    private fun doFlyFarAway() {
        AirConstant.obtModeSwitchRxTime()
        showStepTwo = true
        originalityType = 20
        getDrone().airMode.gzType = 1
        hpresenter.detectOption(AirConstant.DetectOption.PREPARE.value, AirModeConstant.OriginalityMode.GO_AWAY.value.toShort(), 0f,0f,0)
    }

    /**
     * 追光
     */
    private fun doTrackDrift() {
        AirConstant.obtModeSwitchRxTime()
        showStepTwo = true
        originalityType = 22
        getDrone().airMode.gzType = 1
        hpresenter.detectOption(AirConstant.DetectOption.PREPARE.value, AirModeConstant.OriginalityMode.DRIFT_DIGICAM.value.toShort(),0f,0f,0)
    }

    /**
     * This undoes showOriginalityVideoMemuDialog: it hides the layout and clears the mode view
     * click flag. The removal is skipped if one is already in progress, and the reference is
     * always cleared.
     */
    private fun removeOriginalityFrag() {
        mVBind.originalityLay.visibility = View.GONE
        if(modeFragment!=null)modeFragment!!.setModeViewClick(false)
        if (orgVideoMemuFragment != null) {
            if (!orgVideoMemuFragment!!.isRemoving) {
                supportFragmentManager.beginTransaction().remove(orgVideoMemuFragment!!).commitAllowingStateLoss()
            }
            orgVideoMemuFragment = null
        }
    }

    internal fun goEllipseDraw() {
        // The threshold here is above 4 and is skipped in developer mode. The menu checks use
        // "below 5" instead, so an altitude of 4.5 passes here but is refused in selectMode.
        if(getDrone().airBaseParameters.altitude > 4f || gzDeveloperMode){
            // When windowsTag is 1, switchPlay is called before detection and finger drawing
            // start.
            if(windowsTag == 1)hpresenter.switchPlay()
            noticeTip(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 3000)
            startOrStopDetectionMode(true)
            startFingerDraw()
        }else{
            noticeTip(getString(R.string.tips49), AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    /**
     * Only a start closes the menu and sets originalityType to 18. A stop just clears the running
     * flag.
     */
    override fun fullSceneryVideoStarted(started: Boolean) {
        fullSceneryVideoRunning = started
        if(started){
            originalityType = 18
            removeOriginalityFrag()
        }
    }

    // Each start callback below follows the same pattern. The 717 VS layout hands the result to
    // its own fragment. Otherwise a success pulls camera zoom above 10 back to 1.0 and runs the
    // one-time UI setup only on the first success, so repeated success reports do not redraw. A
    // failure stops detection with a code that differs from the type number set on success; for
    // example, ellipse sets 19 but stops with 15.
    override fun ellipseStartSuccess(ellipseSuccess: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.ellipseStartSuccess(ellipseSuccess)
        } else {
            if (ellipseSuccess) {
                // Zoom above 10 is reset to 1.0 before the mode starts.
                if (drone.hCamera.camZoom > 10) sentFocalData(1.0)
                if (!ellipseRunning) {
                    goEllipseDraw()
                    mVBind.originalityLay.visibility = View.GONE
                    modeFragment?.setModeViewClick(false)
                }
                ellipseRunning = true
                originalityType = 19
            } else {
                startOrStopDetectionMode(false, 15)
            }
        }
    }

    override fun rocketStartSuccess(rocketSuccess: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.rocketStartSuccess(rocketSuccess)
        } else {
            if (rocketSuccess) {
                if (drone.hCamera.camZoom > 10) sentFocalData(1.0)
                if (!roketRunning) {
                    goEllipseDraw()
                    mVBind.originalityLay.visibility = View.GONE
                    modeFragment?.setModeViewClick(false)
                }
                roketRunning = true
                originalityType = 11
            } else {
                startOrStopDetectionMode(false, 16)
            }
        }
    }

    override fun goAwayStartSuccess(goAwaySuccess: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.goAwayStartSuccess(goAwaySuccess)
        } else {
            if (goAwaySuccess) {
                if (drone.hCamera.camZoom > 10) sentFocalData(1.0)
                if (!goAwayRunning) {
                    goEllipseDraw()
                    mVBind.originalityLay.visibility = View.GONE
                    modeFragment?.setModeViewClick(false)
                }
                goAwayRunning = true
                originalityType = 20
            } else {
                startOrStopDetectionMode(false, 17)
            }
        }
    }

    override fun masterLensStartSuccess(masterSuccess: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.masterLensStartSuccess(masterSuccess)
        } else {
            if (masterSuccess) {
                if (drone.hCamera.camZoom > 10) sentFocalData(1.0)
                // Unlike ellipse, rocket, go-away and drift, this mode leaves originalityLay
                // visible and the mode view clickable.
                if (!masterLensRunning) {
                    goEllipseDraw()
                }
                masterLensRunning = true
                originalityType = 30
            } else {
                startOrStopDetectionMode(false, 22)
            }
        }
    }

    override fun rangeModeStartSuccess(isStart: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.rangeModeStartSuccess(isStart)
        } else {
            if (isStart) {
                if (drone.hCamera.camZoom > 10) sentFocalData(1.0)
                if (!rangeModeRunning) {
                    noticeTip(getString(R.string.start_stretching_distance), AnimMessage.SUGGEST_TYPE, 3000)
                    removeOriginalityFrag()
                    hintRangeModeView()
                }
                rangeModeRunning = true
            } else {
                hpresenter.sendShowRangeStop()
                rangeModeRunning = false
                removeOriginalityFrag()
                hintRangeModeView()
            }
        }
    }

    //空投模式开关回调
    override fun startAirDropModeResult(isStart: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.startAirDropModeResult(isStart)
        } else {
            if (isStart) {
                if (drone.hCamera.camZoom > 10) sentFocalData(1.0)
                if (!airDropModeRunning) {
                    noticeTip(getString(R.string.pointing_flight_distance), AnimMessage.SUGGEST_TYPE, 3000)
                }
                airDropModeRunning = true
            } else {
                hpresenter.sendShowAirDropStop()
                airDropModeRunning = false
            }
        }
    }

    override fun driftStartSuccess(driftSuccess: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.driftStartSuccess(driftSuccess)
        } else {
            if (driftSuccess) {
                if (drone.hCamera.camZoom > 10) sentFocalData(1.0)
                if (!driftRunning) {
                    goEllipseDraw()
                    mVBind.originalityLay.visibility = View.GONE
                    modeFragment?.setModeViewClick(false)
                }
                driftRunning = true
                originalityType = 22
            } else {
                startOrStopDetectionMode(false, 20)
            }
        }
    }

    // This callback has no 717 VS branch, so it always runs the standard-layout handling.
    override fun delayDigicamSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) sentFocalData(1.0)
            if (!delayDigicamRunning) {
                goEllipseDraw()
            }
            delayDigicamRunning = true
            originalityType = 17
        } else {
            startOrStopDetectionMode(false, 21)
        }
    }

    override fun beginnerStartSuccess(isSuccess: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.beginnerStartSuccess(isSuccess)
        } else {
            if (isSuccess) {
                beginnerRunning = true
            } else {
                beginnerRunning = false
                modeFragment?.setBeginnerMode(false)
            }
        }
    }

    override fun updateAvoidanceView() {
        // The panel shows only when the drone is connected, avoidance status is not
        // HBS_CLOSE_UNKOWN, and at least one of the forward or back sensors reports a non-zero
        // health value.
        if (AirType.isAvoidancePlaneType(drone)) {
            if (airIsConnection && drone.airMode.avoidanceStatus !=
                AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value &&
                (drone.avoidanceData.forward.isHealth != 0 || drone.avoidanceData.back.isHealth != 0)) {
                // AvoidanceShow is created once and reused on later updates.
                if (avod == null) avod = AvoidanceShow()
                if (mVBind.clBzRoot.visibility != View.VISIBLE) {
                    mVBind.clBzRoot.visibility = View.VISIBLE
                    // The WIND_OPTION preference is cleared only when the panel first becomes
                    // visible, not on every update.
                    if (PreferencesUtils.getInstance().getBoolean("WIND_OPTION", false)) {
                        PreferencesUtils.getInstance().putBoolean("WIND_OPTION", false)
                    }
                }
                avod?.updateAvoidanceView(drone, activity, mVBind, isTestMode)
            } else {
                // stop() runs only when the panel goes from visible to gone, not on every hidden
                // update.
                if (mVBind.clBzRoot.visibility != View.GONE) {
                    mVBind.clBzRoot.visibility = View.GONE
                    avod?.stop()
                }
            }
        }
    }

    private fun showOriginalityGuide(type: String) {
        // Any type other than ellipse or helix opens the dialog with empty title and text.
        var title = ""; var text = ""
        when (type) {
            AirConstant.ellipseStr -> {//环绕
                title = getString(R.string.circleCamera)
                text = getString(R.string.h_rocket_mode_guide_2)
            }
            AirConstant.helixCameraStr -> {//螺旋
                title = getString(R.string.helixCamera)
                text = getString(R.string.h_rocket_mode_guide_3)
            }
        }
        val originalityGuideDialog = OriginalityGuideDialog(activity, title, text, 2)
        originalityGuideDialog.show()
        originalityGuideDialog.setClicklistener(OriginalityGuideClickListener(originalityGuideDialog,type,this))
    }

    //停止所有的模式
    override fun fnStopAllMode() {
        if (is717VsView()) {
            airControlVSFragment?.fnStopAllMode()
        } else {
            // The three specific stops are sent before the general STOP_ALLMODE.
            editorToolChanged(Common.EditorTools.stopDetectionMode)
            editorToolChanged(Common.EditorTools.stopDelayMode)
            editorToolChanged(Common.EditorTools.stopFullSceneryMode)
            editorToolChanged(Common.EditorTools.STOP_ALLMODE)
        }
    }

    override fun showCameraSet() {
        // rightOptionFragment must be set here; the !! throws if it is null.
        if (!rightOptionFragment?.isShowCameraSet()!!) {
            if (isShowViewDialog()) {
                removeOriginalityFrag()
            }
            rightOptionFragment?.showCameraSet()
            optionRightDataFragment?.showPhotometric(false)
        } else {
            cancelFragment()
        }
    }

    override fun cancelFragment() {
        if (is717VsView()) {
            airControlVSFragment?.cancelFragment()
        } else {
            // Camera settings close only if they are open, and photometric display is restored
            // first.
            if (rightOptionFragment?.isShowCameraSet()!!) {
                optionRightDataFragment?.showPhotometric(true)
                rightOptionFragment?.cancelFragment()
            }
        }
    }

    override fun updateTimerCamera(timerCamShow: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.updateTimerCamera(timerCamShow)
        } else if (!timerShow) {
            if (timerCamShow) {//延时拍照
                // The text is rewritten only when the count changes; tempTimerCamTime holds the
                // last value shown.
                if (tempTimerCamTime != drone.hCamera.timerCamTime) {
                    if (mVBind.timerCamera.visibility != View.VISIBLE) mVBind.timerCamera.visibility = View.VISIBLE
                    mVBind.timerCamera.text = "" + drone.hCamera.timerCamTime
                    tempTimerCamTime = drone.hCamera.timerCamTime
                }
            } else {
                if (mVBind.timerCamera.visibility != View.GONE) mVBind.timerCamera.visibility = View.GONE
            }
        }
    }

    override fun closeAirTimer(timerShow: Boolean) {
        // The flag is stored before the 717 check, so updateTimerCamera sees it on both layouts.
        this.timerShow = timerShow
        if (is717VsView()) {
            airControlVSFragment?.closeAirTimer(timerShow)
        } else {
            if (timerShow) {
                // A close time of 0 hides the countdown even while timerShow is true.
                if (drone.airMode.closeTime == 0) {
                    if (mVBind.timerCamera.visibility != View.GONE) mVBind.timerCamera.visibility = View.GONE
                } else {
                    if (mVBind.timerCamera.visibility != View.VISIBLE) mVBind.timerCamera.visibility = View.VISIBLE
                    // For example, if closeTime is 5 and the drone reports 5 again, the view is
                    // left unchanged. A report of 4 rewrites the text to "4".
                    if (closeTime != drone.airMode.closeTime) {
                        mVBind.timerCamera.text = "" + drone.airMode.closeTime
                        closeTime = drone.airMode.closeTime
                    }
                }
            } else {
                if (mVBind.timerCamera.visibility != View.GONE) mVBind.timerCamera.visibility = View.GONE
            }
        }
    }

    override fun globalSet() {
        // Calibration needs a live connection; when disconnected, the user gets a tip and nothing
        // opens.
        if (!drone.airConnectionStatus.isAirConnection) {
            noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
            return
        }

        showGlobalHorCalib()
    }

    override fun showGlobalHorCalib() {
        // When the window tag is 1, switchPlay runs before the calibration overlay is shown.
        if (getWindowsTag() == 1) {
            hpresenter.switchPlay()
        }
        mVBind.globalCalibFrame.visibility = View.VISIBLE
        mVBind.globalLine.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.image_landscape_mode_grid_lines))
        mVBind.globalLine.visibility = View.VISIBLE
        if (!is717VsView()) initTopView()
        // A new GlobalHorFragment replaces any fragment already in globalCalibFrame on every call.
        globalC = GlobalHorFragment()
        // commitAllowingStateLoss lets this run after state has been saved; the transaction may
        // then be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.globalCalibFrame, globalC!!).commitAllowingStateLoss()
        globalHorShow = true
        globalC?.setClicklistener(object : GlobalHorFragment.GlobalHorFragmentInterface {
            // Closing from inside the fragment goes through removeGlobalHorF.
            override fun lmClose() {
                removeGlobalHorF()
            }
        })
    }

    fun removeGlobalHorF() {
        // The null check and reset make repeated calls harmless. commitAllowingStateLoss lets
        // removal proceed even after the activity state is saved.
        if (globalC != null) {
            globalHorShow = false
            mVBind.globalLine.visibility = View.GONE
            supportFragmentManager.beginTransaction().remove(globalC!!).commitAllowingStateLoss()
            mVBind.globalCalibFrame.visibility = View.GONE
            globalC = null
        }

    }

    override fun photometricFocus(auto: Boolean) {
        // The frame is always placed at the screen centre, not where the user touched, so the
        // camera point sent below is the middle of the preview.
        val touchX = screenWidth / 2f
        val touchY = screenHeight / 2f
        photometricLock = auto
        removeFocusArea()
        // Raising the focus layer only while the settings panel is hidden keeps the frame from
        // covering that panel.
        if (mVBind.fragmentOptionSet.visibility != View.VISIBLE) {
            mVBind.h717HScreen.bringChildToFront(mVBind.focusLay) //放置置顶一层
        }
        mVBind.focusLay.visibility = View.VISIBLE

        if (photometricLock) {
            mVBind.touchFocusLay.visibility = View.GONE
            mVBind.centerFocusLay.visibility = View.VISIBLE
        } else {
            mVBind.touchFocusLay.visibility = View.VISIBLE
            mVBind.centerFocusLay.visibility = View.GONE
        }
        // The touch frame is focusWidth square and centred on the point. The cancel button shares
        // its top edge and is right-aligned to it, e.g. focusWidth 200, focusCancelWidth 60,
        // touchX 1200 gives frame left 1100 and cancel left 1240.
        val rlp = RelativeLayout.LayoutParams(focusWidth, focusWidth)
        rlp.leftMargin = (touchX - focusWidth / 2.0).toInt()
        rlp.topMargin = (touchY - focusWidth / 2.0).toInt()
        mVBind.focusTouch.layoutParams = rlp
        val rlp1 = RelativeLayout.LayoutParams(focusCancelWidth, focusCancelWidth)
        rlp1.leftMargin = (touchX + focusWidth / 2.0 - focusCancelWidth).toInt()
        rlp1.topMargin = (touchY - focusWidth / 2.0).toInt()
        mVBind.cancelFocus.layoutParams = rlp1
        val rlp2 = RelativeLayout.LayoutParams(focusCenterWidth, focusCenterWidth)
        rlp2.leftMargin = (touchX - focusCenterWidth / 2.0).toInt()
        rlp2.topMargin = (touchY - focusCenterWidth / 2.0).toInt()
        mVBind.lockRes.layoutParams = rlp2
        //光度测量锁定不改变实际的对焦点 就是对焦框对焦框到了中央 也是对中央点进行对焦

        if (photometricLock) {
            vps_blc_mode_default()
        } else {
            sendCamFocusPosition(touchX, touchY)
        }

        // Removing first leaves at most one pending 104 message, so each call pushes the deadline
        // 3000 ms past the latest interaction.
        mMyHandler?.removeMessages(AirConstant.VSF_CON_WHAT_104)
        mMyHandler?.sendEmptyMessageDelayed (AirConstant.VSF_CON_WHAT_104, 3000)

    }

    private fun focusInit() {

        if (photometricLock) {
            vps_blc_mode_default()
        } else {
            sendCamFocusPosition(screenWidth / 2f, screenHeight / 2f)
        }

        // Both EV bars share one listener, so either bar sends the same custom metering command.
        mVBind.EVSeek.setOnSeekBarChangeListener(EVSeekBarChangeListener)
        mVBind.EVSeekDef.setOnSeekBarChangeListener(EVSeekBarChangeListener)
    }

    private fun send_VSF_CON_104() {
        mMyHandler?.removeMessages(AirConstant.VSF_CON_WHAT_104)
        mMyHandler?.sendEmptyMessageDelayed(AirConstant.VSF_CON_WHAT_104, 3000)
    }

    /**
     * 恢复默认的中央测光
     */
    private fun vps_blc_mode_default() {
        // Marked as showing because cancelFocus below makes the centre frame visible. The default
        // mode is sent with value 0.
        focusShowing = true //锁定点以后 就是显示状态
        send_VSF_CON_104()
        cancelFocus()
        sendSettingparam(CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_DEFAULT.value, 0)
        drone.deBugBean.setMeteringInfo("自动测光 默认正中央测光 0")
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_METERING_INFO, CommonNotify.DEFAUL)

    }

    /**
     * 隐藏画点对焦框 显示中央测光框
     */
    private fun cancelFocus() {
        mVBind.touchFocusLay.visibility = View.GONE
        mVBind.centerFocusLay.visibility = View.VISIBLE
    }

    /**
     * 发送相机测光设置指令
     */
    private fun sendSettingparam(type: Int, value: Int) {
        // Mode changes go through sendCamFocusLock, while point metering goes through
        // sendCamFocusParameter. Both target the BLC component.
        drone.sendMsgAPIH517A.sendCamFocusLock(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_BLC.value, type, value)
    }

    /**
     * 设置对焦位置
     */
    private fun sendCamFocusPosition(touchX: Float, touchY: Float) {
        val touchXcam = xToCamPostion(touchX)
        val touchYcam = yToCamPostion(touchY)
        val s = "x:" + touchX + " tX:" + touchXcam + " y:" + touchY + " tY:" + touchYcam
        drone.deBugBean.setMeteringInfo(s)
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_METERING_INFO, CommonNotify.DEFAUL)
        drone.sendMsgAPIH517A.sendCamFocusParameter(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_BLC.value, CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_CUSTOM.value, touchXcam, touchYcam)
    }

    /**
     * 将画面的x轴 转换回相机的x轴
     *
     * @param touchX
     * @return
     */
    private fun xToCamPostion(touchX: Float): Int {
        // Any ratio other than 4:3 is treated as 16:9. The preview is fitted to screen height,
        // with equal bars left and right. For example, screen 2400x1080 at 16:9 gives a picture
        // 1920 wide and winPlus 240, so touchX 1200 becomes 0.5 of playWidth. A touch inside a bar
        // gives a negative value.
        var winPlus = 0f
        var fs = 0f
        if (drone.hCamera.picratio != CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.value) {
            winPlus = (screenWidth - screenHeight * (16.0f / 9.0f)) / 2f
            fs = playWidth * (touchX - winPlus) / (screenHeight * (16.0f / 9.0f))
        } else {
            winPlus = (screenWidth - screenHeight * (4.0f / 3.0f)) / 2f
            fs = playWidth * (touchX - winPlus) / (screenHeight * (4.0f / 3.0f))
        }
        return fs.toInt()
    }

    private fun yToCamPostion(touchY: Float): Int {
        var fs1 = 0f
        if (drone.hCamera.picratio == CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.value) {
            // Only the ratio of the scale is used, e.g. touchY 540 on a 1080-high screen with
            // playHeight 1080 gives 540.
            fs1 = playHeight * touchY / screenHeight
        } else {
            fs1 = playHeight * touchY / screenHeight
        }
        return fs1.toInt()
    }

    /**
     * 测光模式
     */
    override fun focusLock(mode: Int) {
        // This runs in single-view mode only. Lock flags change even when the icon is hidden, and
        // only visible icons get a new drawable.
        if (!is717VsView()) { //单画面
            if (mode == CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_CUSTOM.value) { //自定义测光模式
                focusCamLockAuto = false
                if (mVBind.focusCenter.visibility == View.VISIBLE) {
                    mVBind.focusCenter.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.exposure_m_unlocked))
                }
            } else if (mode == CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value) { //锁定测光模式
                if (photometricLock) { //光度模式
                    focusCamLockAuto = false
                    if (mVBind.focusCenter.visibility == View.VISIBLE) {
                        mVBind.focusCenter.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.exposure_m_unlocked))
                    }
                } else { //画面点 测量
                    focusCamLock = false
                    if (mVBind.focusTouch.visibility == View.VISIBLE) { //圆形点离可能被隐藏
                        mVBind.focusTouch.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.exposure_locked_pre))
                    }
                }
            } else if (mode == CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_BUTT.value) { //切换锁定状态
                // BUTT flips the lock of whichever metering mode is active: the centre lock in
                // photometric mode, the point lock otherwise.
                if (photometricLock) { //光度模式
                    if (focusCamLockAuto) {
                        focusCamLockAuto = false
                        mVBind.focusCenter.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.exposure_m_unlocked))
                    } else {
                        focusCamLockAuto = true
                        mVBind.focusCenter.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.exposure_m_locked))
                    }
                } else { //画点
                    if (focusCamLock) {
                        focusCamLock = false //发送自定义测光 隐藏指针 有可能已经被隐藏了
                        if (mVBind.focusTouch.visibility == View.VISIBLE) {
                            mVBind.focusTouch.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.exposure_locked_pre))
                        }
                    } else { //发送锁定测光
                        focusCamLock = true
                        if (mVBind.focusTouch.visibility == View.VISIBLE) { //圆形点离可能被隐藏
                            mVBind.focusTouch.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.exposure_locked))
                        }
                    }
                }

            }
        }
    }

    /**
     * 判断点击的x y 是否在合理的画点区域内
     * @param x
     * @param y
     */
    private fun checkFocusIsInArea(x: Float, y: Float): Boolean {
        // The valid area spans 2/15 to 13/15 of the 16:9 picture in both axes, offset by the side
        // bar d1. For 2400x1080 that is x 496..1904 and y 144..936.
        val picWidth = screenHeight * (16 / 9.0) //按高计算画面宽
        val d1 = (screenWidth - picWidth) / 2.0 //计算横向差值
        LogX.e("dev.tester log sTemp=$d1")
        var left = (2 * picWidth / 15.0 + d1).toInt()
        val top = (screenHeight * 2 / 15.0).toInt()
        var right = (13 * picWidth / 15.0 + d1).toInt()
        val bottom = (screenHeight * 13 / 15.0).toInt()
        // In vertical shooting the horizontal range narrows to 5.5/15..9.5/15 of the picture
        // width.
        if (drone.hCamera.isVerShoot == CameraParamenter.CamOnOff.VPS_CAM_ON.value) { //竖拍
            left = (5.5 * picWidth / 15.0 + d1).toInt()
            right = (9.5 * picWidth / 15.0 + d1).toInt()
        }
        var inArea = false
        // The x test keeps a 1 px margin inside left and right. The y bounds are exclusive.
        if (x > left + 1 && x < right - 1 && y > top && y < bottom) {
            inArea = true
        }
        if (!inArea) {
            // The hint grid is added once, at index 0, for an outside touch and kept until a touch
            // lands inside.
            if (focusArea == null) {
                focusArea = FocusRelativeLayout(activity, left, top, right, bottom)
                mVBind.focusLay.addView(focusArea, 0)
            }
        } else {
            removeFocusArea()
        }
        LogX.e("dev.tester log sTemp:$d1 $picWidth screenWidth:$screenWidth isIn$inArea")
        return inArea
    }

    /**
     * 移除测光区域提示
     */
    private fun removeFocusArea() {
        if (focusArea != null) { //已添加测光栅格
            // This relies on the grid being child 0 of focusLay. Inserting another view at index 0
            // would remove the wrong child.
            mVBind.focusLay.removeViewAt(0)
        }
        focusArea = null
    }

    override fun cancelFullScreen() {
        // This acts only while fullScreen is set.
        if (fullScreen) {
            setFullScreen()
        }
    }

    /**
     * 设置面板
     *
     * @param todo
     */
    override fun toSetting(todo: String) {
        // otherLay is raised after the settings container so it stays above it.
        mVBind.h717HScreen.bringChildToFront(mVBind.fragmentOptionSet)
        mVBind.h717HScreen.bringChildToFront(mVBind.otherLay)

        if (droneSettingFragment != null) {
            supportFragmentManager.beginTransaction().remove(droneSettingFragment!!).commitAllowingStateLoss()
            droneSettingFragment = null
        }

        droneSettingFragment = DroneSettingFragment()
        val bundle = Bundle()
        bundle.putString("todo", todo)
        droneSettingFragment?.arguments = bundle

        supportFragmentManager.beginTransaction().replace(R.id.fragmentOptionSet, droneSettingFragment!!).commitAllowingStateLoss()
        // The callback is assigned right after the transaction is scheduled.
        // commitAllowingStateLoss runs it later on the main thread, so the fragment has the
        // listener once attached.
        droneSettingFragment?.setDroneSettingFinish(this)

        val optionAnim: Animation = AnimationUtils.loadAnimation(activity, R.anim.stv_fadein)
        mVBind.fragmentOptionSet.visibility = View.VISIBLE
        mVBind.fragmentOptionSet.startAnimation(optionAnim)

    }

    private fun setFullScreen() {
        // fullScreen true means the controls are currently hidden, so this branch brings them back and
        // clears the flag.
        if (fullScreen) {
            if (is717VsView()) {
                airControlVSFragment?.setFullScreen()
            } else {
                mVBind.fragmentOptionHeadView.visibility = View.VISIBLE
                val animation = AnimationUtils.loadAnimation(activity, R.anim.fs_head_in)
                mVBind.fragmentOptionHeadView.startAnimation(animation)
                val animation1 = AnimationUtils.loadAnimation(activity, R.anim.fs_btm_in)
                mVBind.optionLeftDataFragment.visibility = View.VISIBLE
                mVBind.optionLeftDataFragment.startAnimation(animation1)
                mVBind.optionRightDataFragment.visibility = View.VISIBLE
                mVBind.optionRightDataFragment.startAnimation(animation1)
                mVBind.optionLeftFragment.visibility = View.VISIBLE
                val animation2 = AnimationUtils.loadAnimation(activity, R.anim.fs_left_in)
                mVBind.optionLeftFragment.startAnimation(animation2)
                mVBind.optionRightFragment.visibility = View.VISIBLE
                val animation3 = AnimationUtils.loadAnimation(activity, R.anim.fs_right_in)
                mVBind.optionRightFragment.startAnimation(animation3)
                mVBind.alretra501FiveMode.visibility = View.VISIBLE
                val animation4 = AnimationUtils.loadAnimation(activity, R.anim.fs_left2_in)
                mVBind.alretra501FiveMode.startAnimation(animation4)
            }
            // A "hide" tag on the thumbnail switch means the map and radar were showing before; they are
            // restored. Otherwise the map stays hidden and only the switch button returns.
            if (mVBind.thumbnailMapChange.tag == "hide") {
                mVBind.cameraCircleLay.visibility = View.VISIBLE
                mVBind.mapview.visibility = View.VISIBLE
                airMapFragment?.showMap(true)
                mVBind.radarMapFpvBg.visibility = View.VISIBLE
                mVBind.radarButton.visibility = View.VISIBLE
                mVBind.radarBg.visibility = View.VISIBLE
                mVBind.radarPlane.visibility = View.VISIBLE
                mVBind.thumbnailMapChange.visibility = View.GONE
            } else {
                mVBind.mapview.visibility = View.GONE
                airMapFragment?.showMap(false)
                mVBind.radarMapFpvBg.visibility = View.GONE
                mVBind.radarButton.visibility = View.GONE
                mVBind.radarBg.visibility = View.GONE
                mVBind.radarPlane.visibility = View.GONE
                mVBind.thumbnailMapChange.visibility = View.VISIBLE
            }
            fullScreen = false
        } else {
            // The 717 VS layout handles its own full-screen toggle; the map and radar handling below
            // still applies.
            if (is717VsView()) {
                airControlVSFragment?.setFullScreen()
            } else {
                mVBind.fragmentOptionHeadView.visibility = View.GONE
                val animation = AnimationUtils.loadAnimation(activity, R.anim.fs_head_out)
                mVBind.fragmentOptionHeadView.startAnimation(animation)
                val animation1 = AnimationUtils.loadAnimation(activity, R.anim.fs_btm_out)
                mVBind.optionLeftDataFragment.visibility = View.GONE
                mVBind.optionLeftDataFragment.startAnimation(animation1)
                mVBind.optionRightDataFragment.visibility = View.GONE
                mVBind.optionRightDataFragment.startAnimation(animation1)
                mVBind.optionLeftFragment.visibility = View.GONE
                val animation2 = AnimationUtils.loadAnimation(activity, R.anim.fs_left_out)
                mVBind.optionLeftFragment.startAnimation(animation2)
                mVBind.optionRightFragment.visibility = View.GONE
                val animation3 = AnimationUtils.loadAnimation(activity, R.anim.fs_right_out)
                mVBind.optionRightFragment.startAnimation(animation3)
                mVBind.alretra501FiveMode.visibility = View.GONE
                val animation4 = AnimationUtils.loadAnimation(activity, R.anim.fs_left2_out)
                mVBind.alretra501FiveMode.startAnimation(animation4)
            }
            // When windowsTag is 1 the camera circle is hidden; otherwise the map is, so the small
            // window goes away in both cases.
            if (windowsTag == 1) {
                mVBind.cameraCircleLay.visibility = View.GONE
            } else {
                mVBind.mapview.visibility = View.GONE
                airMapFragment?.showMap(false)
            }
            mVBind.radarMapFpvBg.visibility = View.GONE
            mVBind.radarButton.visibility = View.GONE
            mVBind.radarBg.visibility = View.GONE
            mVBind.radarPlane.visibility = View.GONE
            mVBind.thumbnailMapChange.visibility = View.GONE
            fullScreen = true
        }
    }

    /**
     * 图传大小
     */
    fun sendSwichVideoSize(size: Int) {
        if (!airIsConnection) {
            return
        }
        // Only a size different from the last one recorded is sent. Since the field starts at 50, a
        // first request of 50 is never sent; while disconnected nothing is sent or recorded.
        if (autoVideoSize != size) {
            autoVideoSize = size
            LogX.e("dev.user log 设置码流大小：$size")

            drone.sendMsgAPIH517A.sendSwichVideoSize(size)
        }
    }

    private fun getResultsFromApi() {
        if (utils == null) {
            val dialog = DefaultDialog(activity)
            dialog.showDialogForLoading(getString(R.string.Living_start_auth))
            utils = YoutubeLoginUtils(activity, dialog)
        }

        val preferences = getPreferences(Context.MODE_PRIVATE)
        val authtoken = preferences.getString("authtoken", "")
        val authresult = preferences.getString("authresult", "")
        val authtime = preferences.getLong("authtime", 0L)
        // Re-authorise when the token or result is missing or the stored time is 30 minutes old or
        // more (30 * 60 * 1000 = 1,800,000 ms). A missing "authtime" reads as 0, so it always counts
        // as expired.
        if (TextUtils.isEmpty(authtoken) || TextUtils.isEmpty(authresult)
            || System.currentTimeMillis() - authtime >= 30 * 60 * 1000) {
            utils!!.getResultsFromApi(activity, true)
        } else {
            // With a valid cached login, a broadcast is requested only when none exists or no RTMP
            // address is set; otherwise nothing is done.
            if (CreateBroadcast.broadcast == null || TextUtils.isEmpty(LiveStreamModel.rtmpAddress)) {
                val accountName = preferences.getString(PREF_ACCOUNT_NAME, "")
                // An empty stored account name is not passed on, so the helper keeps whatever account it
                // already holds.
                if (!TextUtils.isEmpty(accountName)) {
                    utils!!.setAccountName(accountName)
                }
                utils!!.sendBroadcast()
            }
        }
    }

    fun showYoutobehelp() {
        // The help dialog is created once and reused on later calls.
        if (helpdialogs == null) {
            helpdialogs = YoutobeHelpDialog(activity)
        }
        helpdialogs!!.show()
    }

    fun loginYoutube() {
        // Needs getResultsFromApi to have run first, because utils is created only there.
        utils!!.getResultsFromApi(activity, false)
    }

    fun sentFocalData(value: Double) {
        LogX.e("dev.user log AirControlActivity 设置飞机的相机焦距 value = $value")
        drone.hCamera.setAppSetCamZoom(false)
        // The drone takes the zoom value scaled by 100, e.g. 1.5 becomes 150f.
        hpresenter.setCameraZoom((value * 100).toFloat())
    }

    override fun camZoomUpdate() {
        if (is717VsView()) {
            airControlVSFragment?.camZoomUpdate(drone.hCamera.camZoom)
        }
    }

    override fun backToAlternatePoint() {
        if (is717VsView()) {
            airControlVSFragment?.backToAlternatePoint()
        } else if (airIsConnection) {
            // Returning to the alternate point is only sent while the motors run; on the ground a tip is
            // shown instead.
            if (!drone.airHeartBeat.isMotorRunning) {
                noticeTip(getString(R.string.alretra_501_open_fly), AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                hpresenter.backToAlternatePoint(2)
            }
        } else {
            noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    override fun setCustomizeReturn() {
        hpresenter.setCustomizeReturn()
    }

    override fun cancelCustomizeReturn() {
        hpresenter.cancelCustomizeReturn()
    }

    override fun setCustomizeReturnSuc() {
        airMapFragment?.setCustomizeReturnPoint()
    }

    override fun cancelCustomizeReturnSuc() {
        airMapFragment?.cancelCustomizeReturnPoint()
    }

    override fun TWForbidAreaTip(msg: String) {
        noticeTip(msg, AnimMessage.SUGGEST_TYPE, 3000)
    }

    /**
     * 人脸跟随
     */
    private fun initDetection() {
        gzDeveloperMode =
            PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)

        if (isTestMode()) {
            // Read only in test mode, with 100 as the default; otherwise it keeps its initial 0.
            maxDetectLimixTExit =
                PreferencesUtils.getInstance().getInt(Constants.MAX_DETECTION_TIME, 100)
        }
        // Copies the libraries the detection needs before the draw and mode-select listeners are
        // attached.
        initDetectionSO()
        mVBind.fingerDrawView.setFingerDrawListener(this)
        mVBind.creativityDrawView.setCreativityDrawListener(this)
        mVBind.viewFollowModeSelect.setOnModeListener(this)
    }

    private fun initDetectionSO() {
        FileUtils.copySo(activity)
    }

    override fun choosePicFollow() {
        // Set before any check, so it is already true when the intro is shown and the method returns
        // early.
        isPicGZRuning = true

        // These extension types and image wrapping get a warning tip, but image following still starts
        // below.
        if (originalityType == 19
                || originalityType == 11
                || originalityType == 20
                || originalityType == 30
                || originalityType == 22
                || originalityType == 17
                || drone.airMode.isImageWrapping) {
            val string = getString(R.string.zino_gz_tips1)
            commNiticeMessage(string, AnimMessage.SUGGEST_TYPE, 5000)
        }
        // Until the "SHOW_IMAG_FOLLOW" preference is true, supported modes show the intro and return
        // without starting detection. Unsupported modes skip the intro and go straight on.
        if (!PreferencesUtils.getInstance()
                .getBoolean("SHOW_IMAG_FOLLOW", false)){
            if (originalityType != 19
                    && originalityType != 11
                    && originalityType != 20
                    && originalityType != 30
                    && originalityType != 22
                    && originalityType != 17
                    && !drone.airMode.isImageWrapping){
                showImageFollowMe()
                return
                    }
                    }
        goImageFollow()
    }

    fun goImageFollow(){
        // When windowsTag is 1, playback is switched before detection starts.
        if (windowsTag == 1){
            hpresenter.switchPlay()
        }
        startOrStopDetectionMode(true)
        startFingerDraw()
        isPicGZRuning = true

    }

    private fun setCreativityStatus(status: Int) {
        // Status 3 is the lost state. The warning and the delayed runnable fire only when entering it,
        // not on every repeated 3. They also need AirConstant.isCloseRefresh.
        if (status == 3) {
            if (!isLost && AirConstant.isCloseRefresh) {
                val notice = getString(R.string.h_gz_error_1)
                noticeTip(notice, AnimMessage.WARNING_TYPE, 5000)
                lostHandler.postDelayed(lostRunnable, 5000)
            }
            // isLost is shared with setFingerDetectStatus, so a loss already flagged by one view
            // silences the warning from the other.
            isLost = true
        } else {
            isLost = false
        }
        mVBind.creativityDrawView.setDetectStatus(status)
    }

    private fun setFingerDetectStatus(status: Int) {
        // Same rule as setCreativityStatus: warn and post lostRunnable after 5000 ms only when
        // entering status 3 from a non-lost state.
        if (status == 3) {
            if (!isLost && AirConstant.isCloseRefresh) {
                val notice = getString(R.string.h_gz_error_1)
                noticeTip(notice, AnimMessage.WARNING_TYPE, 5000)
                lostHandler.postDelayed(lostRunnable, 5000)
            }
            isLost = true
        } else {
            isLost = false
        }
        mVBind.fingerDrawView.setDetectStatus(status)
        // The mode selector also receives every status so it stays in step with the finger draw view.
        mVBind.viewFollowModeSelect.setDetectStatus(drone, status)
    }

    override fun startOrStopDetectionMode(status: Boolean, type: Int) {
        // The drone flag and the presenter are updated before the branch, so this happens for the
        // VS view too. The local detection state below does not.
        drone.airBaseParameters.detectioning = status

        hpresenter.startOrStopDetectionMode(status)

        // The VS view handles the whole detection switch itself. isDetectionMode, the draw views
        // and the mode flags here are left untouched.
        if (is717VsView()) {
            airControlVSFragment?.startOrStopDetectionMode(status, type)
        } else {
            isDetectionMode = status
            modeFragment?.detectionMode(status)

            // Pending lost-target callbacks are dropped on both start and stop, so none fires
            // after the state changes.
            lostHandler.removeCallbacksAndMessages(null)

            // Stopping resets every mode that is currently running. A type of 1 clears only the
            // local flags and cUserAction and sends nothing to the drone.
            if (!status) {
                // The operands short-circuit, so isFastClick is checked only when the earlier
                // conditions hold. It then limits this test notice to one per 2000 ms.
                if (isTestMode() && type != 1 && !Utils.isFastClick("startOrStopDetectionMode", 2000L) && PreferencesUtils.getInstance()
                        .getBoolean("DETECT_LOG", false)
                ) {
                    noticeTip("退出跟踪状态 type：$type", AnimMessage.SUGGEST_TYPE, 2000)
                }

                // gzType picks the overlay. 0 means the finger draw view and 1 means the
                // creativity view. Any other value resets neither.
                if (drone.airMode.gzType == 0) {
                    setFingerDetectStatus(0)
                } else if (drone.airMode.gzType == 1) {
                    setCreativityStatus(0)
                }
                showStepTwo = false
                sendSwichVideoSize(0)
                removeOriginalityFrag()
                videoFragment?.stopThread()
                // Each case acts only when its running flag is set, so a repeated stop for the
                // same mode does nothing.
                when (originalityType) {
                    19 -> {
                        if (ellipseRunning) {
                            if (type != 1) {
                                hpresenter.detectOption(
                                    AirConstant.DetectOption.QUIT.value, AirModeConstant.OriginalityMode.ELLIPSE.value.toShort(), 0f,
                                    0f, 0
                                )
                            }
                            AirConstant.cUserAction = AirConstant.UserAction.UA_ELLIPSE_FINISH.value
                            ellipseRunning = false
                        }
                    }

                    20 -> {
                        if (goAwayRunning) {
                            if (type != 1) {
                                hpresenter.detectOption(
                                    AirConstant.DetectOption.QUIT.value, AirModeConstant.OriginalityMode.GO_AWAY.value.toShort(), 0f,
                                    0f, 0
                                )
                            }
                            AirConstant.cUserAction = AirConstant.UserAction.UA_GOAWAY_FINISH.value
                            goAwayRunning = false
                        }
                    }

                    21 -> {
                        if (detectRunningV2) {
                            if (type != 1) {
                                hpresenter.detectOption(
                                    AirConstant.DetectOption.QUIT.value, AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(), 0f,
                                    0f, getDetectMode()
                                )
                            }
                            // When airCurrentMode is 4, the detect QUIT may still be sent, but
                            // cUserAction keeps its previous value.
                            if (drone.airMode.airCurrentMode != 4) {
                                AirConstant.cUserAction = AirConstant.UserAction.UA_CancerImageFollow.value
                            }
                            detectRunningV2 = false
                        }
                    }

                    30 -> {
                        if (masterLensRunning) {
                            if (type != 1) {
                                hpresenter.detectOption(
                                    AirConstant.DetectOption.QUIT.value, AirModeConstant.OriginalityMode.GREAT_MASTER_LENS.value.toShort(),
                                    0f, 0f, 0
                                )
                            }
                            AirConstant.cUserAction = AirConstant.UserAction.UA_CLOSE_MASTER_LENS.value
                            masterLensRunning = false
                        }
                    }

                    11 -> {
                        if (roketRunning) {
                            if (type != 1) {
                                hpresenter.detectOption(
                                    AirConstant.DetectOption.QUIT.value, AirModeConstant.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(),
                                    0f, 0f, 0
                                )
                            }
                            AirConstant.cUserAction = AirConstant.UserAction.UA_ROKET_FINISH.value
                            roketRunning = false
                        }
                    }

                    17 -> {
                        if (delayDigicamRunning) {
                            if (type != 1) {
                                hpresenter.stopDelayMode()
                            }
                            AirConstant.cUserAction = AirConstant.UserAction.Close_Delay_Photography_image.value
                            delayDigicamRunning = false
                        }
                    }

                    22 -> {
                        if (driftRunning) {
                            if (type != 1) {
                                hpresenter.detectOption(
                                    AirConstant.DetectOption.QUIT.value, AirModeConstant.OriginalityMode.DRIFT_DIGICAM.value.toShort(), 0f,
                                    0f, 0
                                )
                            }
                            AirConstant.cUserAction = AirConstant.UserAction.UA_DRIFT_DIGICAM_FINISH.value
                            driftRunning = false
                        }
                    }

                    18 -> {
                        // This case sends its own stop command and does not set cUserAction.
                        if (fullSceneryVideoRunning) {
                            if (type != 1) {
                                hpresenter.sendFullSceneryStop()
                            }
                            fullSceneryVideoRunning = false
                        }
                    }

                    else -> {}
                }

                // Auto parking is stopped and then restarted through quickParkMode after detection
                // ends.
                if (hpresenter.isAutoParking) {
                    stopPark()
                    quickParkMode()
                }
            }

        }
    }

    private fun startFingerDraw() {
        videoFragment?.stopThread()
        // The draw centre is set only for the finger overlay, and only when detect logging is on.
        if (drone.airMode.gzType == 0 && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
            mVBind.fingerDrawView.setCenter(screenWidth / 2, screenHeight / 2)
        }
        fingerDrawEnableAndClean(1, true)
    }

    override fun fingerDrawEnableAndClean(from: Int, enable: Boolean) {
        if (is717VsView()){
            airControlVSFragment?.fingerDrawEnableAndClean(from,enable)
            return
        }

        // If gzType is neither 0 nor 1, neither draw view is touched.
        if (drone.airMode.gzType == 0) {
            mVBind.fingerDrawView.fingerDrawEnableAndClean(from, enable)
        } else if (drone.airMode.gzType == 1) {
            mVBind.creativityDrawView.fingerDrawEnableAndClean(from, enable)
        }
    }

    private fun fingerDrawEnable(enable: Boolean) {
        mVBind.fingerDrawView.fingerDrawEnable(enable)
    }

    private fun creativityDrawEnable(enable: Boolean) {
        mVBind.creativityDrawView.fingerDrawEnable(enable)
    }

    override fun screeUpdateTime(screeT: Long) {
        if (is717VsView()){
            airControlVSFragment?.screeUpdateTime(screeT)
        }else{
            // The time is handed to mMyDetetionHandler as a boxed Long under DETETION_WHAT_2 and
            // is handled on that handler's looper.
            val touchMsg = mMyDetetionHandler.obtainMessage()
            touchMsg.what = AirConstant.DETETION_WHAT_2
            touchMsg.obj = screeT
            mMyDetetionHandler.sendMessage(touchMsg)
        }
    }

    override fun fingerDrawOver(x1Old: Int, y1Old: Int, x2Old: Int, y2Old: Int) {
        // Without V2 detection or HW track contrast, the video must be exactly the detection
        // picture size. The check is skipped while playWidth or playHeight is still 0.
        if (!AirType.isDetectV2(drone) && playWidth != 0 && playHeight != 0 && !AirType.isTrackContrastHW(drone) &&
            (playWidth != Constants.DETECTION_PIC_WIDTH || playHeight != Constants.DETECTION_PIC_HEIGHT)
        ) {
            noticeTip(getString(com.alretra.alretra3.R.string.tips41), AnimMessage.SUGGEST_TYPE, 3000)
            mVBind.fingerDrawView.resetDrawingFrame()
            return
        }
        // In V2, detect96Width is removed from x and the result goes through phone2PicPosition
        // against screenWidth96 x screenHeight. y is not offset.
        if (AirType.isDetectV2(drone)) {
            fingerDrawEnable(false)
            var x1 = x1Old - detect96Width
            val y1 = y1Old
            var x2 = x2Old - detect96Width

            // Only the lower bound is clamped here. Values past the right or bottom edge go to
            // phone2PicPosition unchanged.
            if (x1 < 0) {
                x1 = 0
            }
            if (x2 < 0) {
                x2 = 0
            }
            val target = TargetPositionV2(x1, y1, x2, y2Old, System.currentTimeMillis())
            val picP = DetectUtils.phone2PicPosition(
                target,
                screenWidth96,
                screenHeight,
                Constants.DT_PIC_WIDTH_640_V2,
                Constants.DT_PIC_HEIGHT_360_V2
            )
            picP.custom = 1
            hpresenter.sendDetectPosition(picP, 0, 0, 0)

            if (isTestMode() && isDetectLog()) {
                drone.deBugBean.detectLog4 =
                    "screenWidth:" + screenWidth + ",screenHeight:" + screenHeight + ",playWidth:" + playWidth + ",playHeight:" + playHeight + ",screenWidth96:" + screenWidth96 + ",detect96Width:" + detect96Width
                drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG4_INFO,
                    CommonNotify.DEFAUL
                )
                val log1 = "屏幕画框去黑边的坐标： x1:$x1,y1:$y1,x2:$x2,y2:$y2Old"
                val log2 = "图像识别的坐标：" + "picP:" + picP
                drone.deBugBean.detectLog5 = "$log1\n$log2"
                drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG5_INFO,
                    CommonNotify.DEFAUL
                )
            }
        } else {
            fingerDrawEnable(false)
            // map the screen frame onto the video picture, dropping the side black bars and clamping to its bounds
            val widthScalling = screenHeight / playHeight.toFloat()
            val x1_black = (screenWidth - playWidth * widthScalling) / 2
            var x1 = ((x1Old - x1_black) / widthScalling)
            var y1 = (y1Old / widthScalling)
            var x2 = ((x2Old - x1_black) / widthScalling)
            var y2 = (y2Old / widthScalling)
            // Each corner is clamped to 0..play size - 1, so a frame drawn over the black bars
            // still lands inside the picture.
            if (x1 < 0) {
                x1 = 0F
            } else if (x1 > playWidth - 1) {
                x1 = (playWidth - 1).toFloat()
            }
            if (y1 < 0) {
                y1 = 0F
            } else if (y1 > playHeight - 1) {
                y1 = (playHeight - 1).toFloat()
            }
            if (x2 < 0) {
                x2 = 0F
            } else if (x2 > playWidth - 1) {
                x2 = (playWidth - 1).toFloat()
            }
            if (y2 < 0) {
                y2 = 0F
            } else if (y2 > playHeight - 1) {
                y2 = (playHeight - 1).toFloat()
            }
            // The clamped floats are truncated toward zero by toInt.
            videoFragment?.gzInit(x1.toInt(), y1.toInt(), x2.toInt(), y2.toInt(), 0)

            if (isTestMode() && isDetectLog()) {
                drone.deBugBean.detectLog4 =
                    "screenWidth:" + screenWidth + ",screenHeight:" + screenHeight + ",playWidth:" + playWidth + ",playHeight:" + playHeight + ",detect96Width:" + detect96Width
                drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG4_INFO,
                    CommonNotify.DEFAUL
                )
                val log1 = "屏幕画框的坐标： x1Old:$x1Old,y1Old:$y1Old,x2Old:$x2Old,y2Old:$y2Old"
                val log2 = "图像识别的坐标：" + "x1:" + x1.toInt() + ",y1:" + y1.toInt() + ",x2:" + x2.toInt() + ",y2:" + y2.toInt()
                drone.deBugBean.detectLog5 = "$log1\n$log2"
                drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG5_INFO,
                    CommonNotify.DEFAUL
                )
            }

        }
        // A finished frame resets the surface timing counters and the cancel flag, and marks that
        // a frame exists.
        canShowGo = true
        clickCancel = false
        pjSurfaceTime2 = 0
        totalSurfaceTime2 = 0
        hadDraw = true
    }

    override fun fingerDrawing() {
        // A new frame while tracking stops the running video thread right away, before the frame
        // is finished.
        if (isGZing) {
            videoFragment?.stopThread()
        }
    }

    override fun updateGZTagPosition(
        position: TargetPosition,
        dealTime: Long
    ) {
        // In the VS view the fragment handles the box on its own, so targetPosition and dealTime
        // are left unchanged here.
        if (is717VsView()) {
            airControlVSFragment?.updateGZTagPosition(position, dealTime)
        } else {
            // targetPosition is lateinit and only set here, so reading it before the first non-VS
            // update throws UninitializedPropertyAccessException.
            this.targetPosition = position
            this.dealTime = dealTime

            pinjun( dealTime)
            // Scale the target box from the play view to the detection picture size
            val x1 = (targetPosition.x1 * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            val y1 = (targetPosition.y1 * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
            val x2 = (targetPosition.x2 * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            val y2 = (targetPosition.y2 * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
            // While canShowGo is false an all-zero box is still sent, so an update goes out on
            // every call. The scaled values are still worked out for the log text.
            if (!canShowGo) {
                // The timestamp is the send time, not dealTime.
                hpresenter.sendDetectPosition(
                    0, 0, 0, 0,
                    0, 0, System.currentTimeMillis()
                )

            } else {
                hpresenter.sendDetectPosition(
                    x1, y1, x2, y2,
                    0, 0, System.currentTimeMillis()
                )
            }

            // The message carries the raw and scaled boxes for display. Center and size use
            // integer math: x1 100, x2 301 gives center 250, w 201.
            val msg = mMyDetetionHandler.obtainMessage()
            msg.what = AirConstant.DETETION_WHAT_1
            val str1 =
                "x1=" + targetPosition.x1 + ", y1=" + targetPosition.y1 + ", x2=" + targetPosition.x2 + ", y2=" + targetPosition.y2
            val str2 =
                "x1 = $x1 y1 = $y1 x2 = $x2 y2 = $y2"
            msg.obj = HandlerResult(
                (
                        "canShowGo = $canShowGo \n 转换前："
                                + str1
                                + " \n转换后："
                                + str2)
                ,
                "发送:(" + x1 + "," + y1 + ")\n中心:(" + (((x2 - x1) / 2) + x1) + "," + (((y2 - y1) / 2) + y1) + ")\nw:" + (x2 - x1) + "  h:" + (y2 - y1)
            )

            mMyDetetionHandler.sendMessage(msg)
        }

    }

    /**
     * Detection mode is started here only when no other detect or originality mode is flagged as
     * running.
     */
    fun dealDetectionPosition() {
        if (isDetectionMode || detectRunningV2 || ellipseRunning || roketRunning || goAwayRunning || driftRunning || delayDigicamRunning || masterLensRunning) {
        } else {
            startOrStopDetectionMode(false, 18)
        }

        // The timer is armed only on the first call of a burst and is not pushed back by later
        // calls. isGZing therefore drops to false at most about 1000 ms after it was set, and the
        // next call re-arms it.
        if (!isGZing) {
            setRockerTimerHander.removeCallbacksAndMessages(null)
            setRockerTimerHander.postDelayed(setRockerTimerRun, 1000)
        }

        isGZing = true

        // A y2 of 0 is treated as no target, so both detection time averages restart from zero.
        if (targetPosition.y2 == 0) {
            pjDetectTime = 0
            totalDetectTime = 0
        } else {
            if (!clickCancel) {
                if (drone.airMode.gzType == 0) {
                    fingerDrawEnable(false)
                } else if (drone.airMode.gzType == 1) {
                    creativityDrawEnable(false)
                }
            }

            // Types 11, 19, 20 and 22 each advance the menu fragment to their step two. This is
            // skipped when its originalityMode is already 1, 3, 4 or 5 respectively, so a repeated
            // call does not restart the step.
            if (originalityType == 11 && showStepTwo) {
                modeFragment?.setModeViewClick(true)

                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }

                if (orgVideoMemuFragment != null) {
                    if (orgVideoMemuFragment?.originalityMode != 1) {
                        orgVideoMemuFragment?.rocketStepTwo()
                    }
                }

            }

            if (originalityType == 19 && showStepTwo) {
                modeFragment?.setModeViewClick(true)

                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }

                if (orgVideoMemuFragment != null) {
                    if (orgVideoMemuFragment?.originalityMode != 3) {
                        orgVideoMemuFragment?.ellipseStepTwo()
                    }
                }

            }

            if (originalityType == 20 && showStepTwo) {
                modeFragment?.setModeViewClick(true)

                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }

                if (orgVideoMemuFragment != null) {
                    if (orgVideoMemuFragment?.originalityMode != 4) {
                        orgVideoMemuFragment?.goawayStepTwo()
                    }
                }

            }

            if (originalityType == 22 && showStepTwo) {
                modeFragment?.setModeViewClick(true)

                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }

                if (orgVideoMemuFragment != null) {
                    if (orgVideoMemuFragment?.originalityMode != 5) {
                        orgVideoMemuFragment?.goDriftStepTwo()
                    }
                }

            }

        }

        // Map the target box from video frame coordinates to screen coordinates
        val scale = screenHeight / playHeight.toFloat()
        val widthHalf = (screenWidth - playWidth * scale) / 2

        var picX = (targetPosition.x1 * scale + widthHalf).toInt()
        var picY = (targetPosition.y1 * scale).toInt()
        var picX2 = (targetPosition.x2 * scale + widthHalf).toInt()
        var picY2 = (targetPosition.y2 * scale).toInt()
        // The scaled box can fall outside the screen when the video is wider than it fits, because
        // widthHalf goes negative. Every corner is clamped to 0..size-1.
        if (picX < 0) picX = 0 else if (picX > screenWidth - 1) picX = screenWidth - 1
        if (picY < 0) picY = 0 else if (picY > screenHeight - 1) picY = screenHeight - 1
        if (picX2 < 0) picX2 = 0 else if (picX2 > screenWidth - 1) picX2 = screenWidth - 1
        if (picY2 < 0) picY2 = 0 else if (picY2 > screenHeight - 1) picY2 = screenHeight - 1
        if (isTestMode() && isDetectLog()) {
            drone.deBugBean.detectLog6 =
                "跟踪库返回的坐标： x1 = ${targetPosition.x1} y1 = ${targetPosition.y1} x2 = ${targetPosition.x2} y2 = ${targetPosition.y2} \n 转换后的坐标：" +
                        " picX = $picX picY = $picY picX2 = $picX2 picY2 = $picY2"
            drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG6_INFO,
                CommonNotify.DEFAUL
            )
        }

        if (drone.airMode.gzType == 0) {
            mVBind.fingerDrawView.setPositon(picX, picY, picX2, picY2)
        } else if (drone.airMode.gzType == 1) {
            // With type 30 and masterLensShowGo set, a fixed 60x60 box centred on the screen is
            // drawn instead of the tracked box.
            if (originalityType == 30) {
                if (masterLensShowGo) {
                    mVBind.creativityDrawView.setPositon(
                        screenWidth / 2 - 30,
                        screenHeight / 2 - 30,
                        screenWidth / 2 + 30,
                        screenHeight / 2 + 30
                    )
                } else {
                    mVBind.creativityDrawView.setPositon(picX, picY, picX2, picY2)
                }
            } else {
                mVBind.creativityDrawView.setPositon(picX, picY, picX2, picY2)
            }
        }

        // Counts consecutive calls whose averaged detection time is at least maxDetectLimixTExit +
        // 1 and below 1500 while in detection mode. Any other call resets it, so one fast or
        // out-of-range average clears the streak. With the limit still 0, any average from 1 to
        // 1499 counts.
        if (maxDetectLimixTExit + 1 <= pjDetectTime && pjDetectTime < 1500 && isDetectionMode) {
            overCountExt++
        } else {
            overCountExt = 0
        }
        if (maxDetectLimixTTip + 1 <= pjDetectTime && pjDetectTime < 1500 && isDetectionMode) {
            overCountTip++
        } else {
            overCountTip = 0
        }

        // The exit check comes before the tip check, so once both streaks pass 5 (the sixth slow
        // call), only the exit path runs.
        if (overCountExt > 5) {
            if (!Utils.isCheckGZFastTips2(15000)) {
                if (drone.airMode.isImageWrapping) {
                    // This is the same report as the normal branch below, with 1 instead of 0 in
                    // the fourth delayCam717 or third detectOption argument. Image wrapping
                    // decides which of the two channels carries it.
                    drone.sendMsgAPIH517A.delayCam717(
                        0,
                        0,
                        0f,
                        1,
                        0,
                        0,
                        CameraParamenter.DELAY_PHOTOGRAPHY_TYPE.DELAY_PHOTOGRAPHY_IMAGE.value,
                        CameraParamenter.DelayCamStatus.VPS_TLAPSE_VISION_APPCPU.value
                    )
                } else {
                    hpresenter.detectOption(
                        AirConstant.DetectOption.HEIGHT_LOAD.value,
                        AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(),
                        1f,
                        0f,
                        getDetectMode()
                    )
                }
                noticeTip(
                    getString(R.string.automatically_exited),
                    AnimMessage.WARNING_TYPE,
                    10000
                )
                startOrStopDetectionMode(false, 23)
            }
        } else if (overCountTip > 5) {
            if (!Utils.isCheckGZFastTips3(15000)) {
                // The tip branch sends the report and shows the warning only while the drone
                // reports detection in progress.
                if (drone.airBaseParameters.isDetectioning) {
                    noticeTip(
                        getString(R.string.h_gz_error_9),
                        AnimMessage.WARNING_TYPE,
                        5000
                    )
                    if (drone.airMode.isImageWrapping) {
                        drone.sendMsgAPIH517A.delayCam717(
                            0,
                            0,
                            0f,
                            1,
                            0,
                            0,
                            CameraParamenter.DELAY_PHOTOGRAPHY_TYPE.DELAY_PHOTOGRAPHY_IMAGE.value,
                            CameraParamenter.DelayCamStatus.VPS_TLAPSE_VISION_APPCPU.value
                        )
                    } else {
                        hpresenter.detectOption(
                            AirConstant.DetectOption.HEIGHT_LOAD.value,
                            AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(),
                            1f,
                            0f,
                            getDetectMode()
                        )
                    }
                }
            }
        } else {
            // In the normal case the 0-valued report is rate-limited under the key "detect_t" with
            // 2000.
            if (!Utils.isFastClick("detect_t", 2000)) {
                if (drone.airMode.isImageWrapping) {
                    drone.sendMsgAPIH517A.delayCam717(
                        0,
                        0,
                        0f,
                        0,
                        0,
                        0,
                        CameraParamenter.DELAY_PHOTOGRAPHY_TYPE.DELAY_PHOTOGRAPHY_IMAGE.value,
                        CameraParamenter.DelayCamStatus.VPS_TLAPSE_VISION_APPCPU.value
                    )
                } else {
                    hpresenter.detectOption(
                        AirConstant.DetectOption.HEIGHT_LOAD.value,
                        AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(),
                        0f,
                        0f,
                        getDetectMode()
                    )
                }
            }
        }
    }

    /**
     * Returns 1 whenever conductMode is nonzero. Otherwise it returns 0 for followingMode 0 and 2
     * for any other followingMode.
     */
    private fun getDetectMode(): Int {
        return if (mVBind.viewFollowModeSelect.conductMode == 0) {
            if (mVBind.viewFollowModeSelect.followingMode == 0) {
                0
            } else {
                2
            }
        } else {
            1
        }
    }

    // Averages the detection time over tCount samples
    private fun pinjun(dealTime: Long) {
        // The first tCount calls accumulate. Call tCount + 1 computes the average and resets, and
        // its own sample is discarded. Example: tCount = 10 with a total of 300 gives pjDetectTime
        // = 30.
        count++
        if (count < tCount + 1) {
            totalDetectTime += dealTime
        } else {
            // An average is stored only when the batch total is under 5000. Otherwise the previous
            // pjDetectTime is kept and the batch is dropped.
            if (totalDetectTime < 5000) {
                pjDetectTime = totalDetectTime / tCount
            }
            totalDetectTime = 0
            count = 0
        }
    }

    // Averages the surface time over tSurfaceCount samples
    private fun pinjun2(dealTime2: Long) {
        // The latest raw sample is kept separately, because the log below reports it next to the
        // average.
        dealTime2Temp = dealTime2
        count2++
        if (count2 < tSurfaceCount + 1) {
            // This works like pinjun but has no upper bound on the total, so every completed batch
            // replaces pjSurfaceTime2.
            totalSurfaceTime2 += dealTime2
        } else {
            pjSurfaceTime2 = totalSurfaceTime2 / tSurfaceCount
            totalSurfaceTime2 = 0
            count2 = 0
        }
        if (isTestMode() && isDetectLog()) {
            // This logs the class field dealTime, not the dealTime2 argument.
            drone.deBugBean.setDetectLog(
                dealTime,
                pjDetectTime,
                dealTime2Temp,
                pjSurfaceTime2,
                overCountExt,
                overCountTip
            )
            drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG1_INFO,
                CommonNotify.DEFAUL
            )
        }
    }

    override fun detectModeRunning(runing: Boolean) {
        // On the VS view the call is fully delegated, and the local flags and modeFragment are
        // left unchanged.
        if (is717VsView()) {//VS
            if (airControlVSFragment != null) {
                airControlVSFragment?.detectModeRunning(runing)
            }
        } else {
            if (runing) {
                // Zoom above 10 is reset to 1.0 before tracking starts, and appSetCamZoom is
                // cleared first.
                if (drone.hCamera.camZoom > 10) {
                    drone.hCamera.isAppSetCamZoom = false
                    sentFocalData(1.0)
                }

                // 跟踪
                if (!detectRunningV2) {
                    // goImageFollow runs only on the transition into running, so repeated start
                    // notifications do not restart following.
                    goImageFollow()
                }
                detectRunningV2 = true
                originalityType = 21

            } else {
                detectRunningV2 = false

                startOrStopDetectionMode(false, 19)
                // Stopping also returns the drone's detect state and selected detect mode to 0.
                drone.airMode.setDetectStateMode(0)// 关闭飞行器的AI跟踪
                drone.airMode.selectDetectMode = 0 // 默认是中心
                isPicGZRuning = false

            }

            modeFragment?.detectionMode(runing)
        }
    }

    /**
     * Handles each detect status report. The VS view takes the whole report and nothing below runs
     * for it. Otherwise this one report drives the tips, the master lens tip, the draw views and
     * the target box.
     */
    override fun fkDetectStatus(status: DetectStatusBean) {
        if (is717VsView()) {
            airControlVSFragment?.fkDetectStatus(status)
            return
        }

        // Logs only when the status changes, so a repeated status is not logged again.
        if (airDetectStatus != status.detectStatus) {
            if (isTestMode() && isDetectLog()) noticeTip("图像跟踪状态 param1:" + status.detectStatus, AnimMessage.SUGGEST_TYPE, 2000)
            airDetectStatus = status.detectStatus
        }

        val string = when (status.detectStatus) {
            DeStatus.CANCEL.value -> {
                // sendCancle817C is set by any non-CANCEL report further down. A run of CANCEL
                // reports therefore sends the custom-2 position only once per tracking session,
                // and only on V2 detect drones.
                if (AirType.isDetectV2(drone) && sendCancle817C) {
                    sendCancle817C = false
                    val v = TargetPositionV2()
                    v.setCustom(2)
                    hpresenter.sendDetectPosition(v, 0, 0, 0)
                }
                ""
            }
            DeStatus.TOO_MIN.value -> getString(R.string.h_gz_error_5)
            DeStatus.TOO_MAX.value -> getString(R.string.h_gz_error_4)
            DeStatus.TOO_LOW.value -> getString(R.string.h501m_air_height_notenough)
            DeStatus.NOT_GPS_MODE.value -> getString(R.string.h501m_start_mode_false)
            DeStatus.BATTERY_LOW.value -> getString(R.string.Low_battery_exit_tip)
            DeStatus.NOT_FLY.value -> getString(R.string.alretra_501_open_fly)
            DeStatus.CLOUD_LOW.value -> {
                // The follow/wrapping dialogs are only offered when airCurrentMode is 21. Each
                // dialog is skipped once its isTip flag is already true.
                if (drone.airMode.airCurrentMode == 21) {
                    if (drone.airMode.userOptDetectState == 2) {
                        if (!drone.airMode.isTipImageWrapping) {
                            showTipImageWrappingDialog()
                        }
                    } else {
                        if (!drone.airMode.isTipFllow) {
                            showTipFllowDialog()
                        }
                    }
                }
                getString(R.string.detect_2)
            }
            DeStatus.TOO_LOW2.value -> getString(R.string.detect_1)
            DeStatus.GIMBAL_ERROR.value -> getString(R.string.tips51)
            DeStatus.SURROUND_MODE.value -> {
                if (drone.airMode.airCurrentMode == 21 && drone.airMode.userOptDetectState == 2
                        && !drone.airMode.isTipImageWrapping) {
                    showTipImageWrappingDialog()
                }
                getString(R.string.current_surround_radius_too_small)
            }
            DeStatus.TARGET_FAR_AWAY.value -> getString(R.string.track_dragTooFaraway)
            DeStatus.MASTER_LENS_QUIT.value -> getString(R.string.greate_master_exti_obs)
            else -> ""
        }

        // An empty string means this status has no tip. All tips are held back once the user has
        // cancelled tracking by hand.
        if ("" != string && !clickCancel) noticeTip(string, AnimMessage.SUGGEST_TYPE, 2000)

        // The master lens tip is shown only for originality type 30 with a positive
        // mastercamStatus. In every other case it is hidden and masterLensShowGo is cleared.
        if (originalityType == 30) {//大师镜特殊处理
            if (status.mastercamStatus > 0) {
                if (mVBind.masterLensTip.visibility != View.VISIBLE) {
                    mVBind.masterLensTip.visibility = View.VISIBLE
                }
                when (status.mastercamStatus) {
                    MastercamStatus.POSITION_ADJUSTMENT.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_location))//调整位置
                    MastercamStatus.READY_START.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_ready))
                    MastercamStatus.DRIFT_AWAY.value -> mVBind.masterLensTip.setText(getString(R.string.originality_drift_away_tip))
                    MastercamStatus.SURROUNDING.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_farSurround))
                    MastercamStatus.FLY_FORWARD.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_snapForward))
                    MastercamStatus.CLOSE_UP_SURROUND.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_nearSurround))
                    MastercamStatus.ASYMPTOTIC_SURROUND.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_middleSurround))
                    MastercamStatus.SOAR.value -> mVBind.masterLensTip.setText(getString(R.string.originality_soar_tip))//拉高
                    MastercamStatus.FLY_BEFORE.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_snapForwardFly))
                    MastercamStatus.SPIRAL_UP.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_spiralAsc))
                    MastercamStatus.FLAT_BEAT_DOWN.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_flatBeatDesc))
                    MastercamStatus.SLAP_DOWN.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_climpDown))
                    MastercamStatus.BACK_TO_START.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_backOrigin))
                    MastercamStatus.EXIT_MASTER_SHOT.value -> mVBind.masterLensTip.setText(getString(R.string.greate_master_finished))
                }
                // From mastercamStatus 3 upward the target box is drawn at the screen centre
                // instead of the reported target position.
                masterLensShowGo = status.mastercamStatus >= 3
            } else {
                if (mVBind.masterLensTip.visibility != View.GONE) {
                    mVBind.masterLensTip.visibility = View.GONE
                }
                masterLensShowGo = false
            }
        } else {
            if (mVBind.masterLensTip.visibility != View.GONE) {
                mVBind.masterLensTip.visibility = View.GONE
            }
            masterLensShowGo = false
        }

        if (status.detectStatus != DeStatus.CANCEL.value) {
            sendCancle817C = true
        } else {//和结束和取消复位
            // Throttled by Utils.isFastClick under its own key with a 500 ms window. Repeated
            // CANCEL reports therefore do not re-enable and clean the draw view each time.
            if (!Utils.isFastClick("FKDETECTSTATUS_CANCEL", 500)) {
                if (drone.airMode.getGzType() == 0) {//正方形跟踪画框
                    if (!mVBind.fingerDrawView.isDrawEnable) {
                        fingerDrawEnableAndClean(4, true)
                    }
                } else if (drone.airMode.getGzType() == 1) {//创新四边形跟踪
                    if (!mVBind.creativityDrawView.isDrawEnable) {
                        fingerDrawEnableAndClean(5, true)
                    }
                }
            }
        }
        // The follow mode selector follows the finger frame. It is shown only while fingerDrawView
        // has a frame.
        if (drone.airMode.getGzType() == 0) {
            //取消跟踪时，不再显示跟踪锁定框状态
            if (mVBind.fingerDrawView.isShowFrame) {
                if (mVBind.viewFollowModeSelect.visibility != View.VISIBLE) {
                    mVBind.viewFollowModeSelect.visibility = View.VISIBLE
                }
            } else {
                if (mVBind.viewFollowModeSelect.visibility != View.GONE) {
                    mVBind.viewFollowModeSelect.visibility = View.GONE
                }
            }

            mVBind.viewFollowModeSelect.setImageWrappingMode(drone)

            // When not tracking and the camera is in VPS_CAM_MODE_PHOTOS, recording mode 15 is
            // sent again on every such report.
            if (status.detectStatus != DeStatus.TRACKING.value) {//当前没有自动录制，显示照相机
                if (drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                    //跟踪失败时，会关闭录像，录像切换到拍照
                    drone.sendMsgAPIH517A.sendRecordingMode(15)
                }
            }
        }

        // While canShowGo is false, a SHOW_GO report reaches the draw views as status 0.
        if (status.detectStatus == DeStatus.SHOW_GO.value && !canShowGo) {
            if (drone.airMode.getGzType() == 0) {//正方形跟踪画框
                setFingerDetectStatus(0)
            } else if (drone.airMode.getGzType() == 1) {//创新四边形跟踪
                setCreativityStatus(0)
            }
        } else {
            if (status.detectStatus == DeStatus.TRACKING.value) {
                // closeRefresh is only ever set to true here, never cleared.
                AirConstant.isCloseRefresh = true
            }
            if (drone.airMode.getGzType() == 0) {//正方形跟踪画框
                setFingerDetectStatus(status.detectStatus)
            } else if (drone.airMode.getGzType() == 1) {//创新四边形跟踪
                setCreativityStatus(status.detectStatus)
            }
        }

        // Picture follow is switched only for V2 detect runs, and not while picture follow is
        // already running.
        if (detectRunningV2 && !isPicGZRuning) {
            if (status.detectStatus == DeStatus.TRACKING.value) {
                goImageFollow()
            } else if (status.detectStatus == DeStatus.NO_TRACK.value) {
                choosePicFollow()
            }
        }

        // Throttled by Utils.isFastClick with an 8000 ms window, so the GO tip is not repeated on
        // every SHOW_GO report.
        if (status.detectStatus == DeStatus.SHOW_GO.value && !Utils.isFastClick("DETECT_GO", 8000)) {
            noticeTip(getString(R.string.go_tip1), AnimMessage.SUGGEST_TYPE, 3000)
        }

        if (DeStatus.TRACKING.value == status.detectStatus) {
            // Without a pending GO click, the rest is skipped, including the target box update
            // below. The box is only positioned for reports that arrive after GO.
            if (!clickGo) {
                return
            }
            // Each type shows its tip once and clears clickGo. Type 17 clears it only once image
            // wrapping is on, so it keeps checking on later reports. Types not listed leave
            // clickGo true, so every later TRACKING report still reaches the box update.
            when (originalityType) {
                11 -> {
                    noticeTip(getString(R.string.originalityText_3), AnimMessage.DESC_TYPE, 3000)
                    clickGo = false//已提示，可以重置
                }
                17 -> {
                    if (drone.airMode.isImageWrapping) {
                        noticeTip(getString(R.string.turn_surround_time_lapse), AnimMessage.DESC_TYPE, 3000)
                        clickGo = false//已提示，可以重置
                    }
                }
                19 -> {
                    noticeTip(getString(R.string.ellipse_mode_tips), AnimMessage.DESC_TYPE, 3000)
                    clickGo = false//已提示，可以重置
                }
                30 -> {
                    noticeTip(getString(R.string.greate_master_start), AnimMessage.DESC_TYPE, 3000)
                    clickGo = false//已提示，可以重置
                }
                22 -> {
                    noticeTip(getString(R.string.drift_mode_tips), AnimMessage.DESC_TYPE, 3000)
                    clickGo = false//已提示，可以重置
                }
                20 -> {
                    noticeTip(getString(R.string.originality_tip2), AnimMessage.DESC_TYPE, 3000)
                    clickGo = false//已提示，可以重置
                }
            }
            if (drone.airMode.getGzType() == 1) {
                val targetPositionV2 = drone.airMode.detectMode.targetPositionV2
                if (originalityType == 30) {//大师镜特殊处理
                    // For a 1920×1080 screen this box is (930, 510, 990, 570).
                    if (masterLensShowGo) {//屏幕中心60*60矩形框
                        setCreativityPointShow(screenWidth / 2 - 30, screenHeight / 2 - 30, screenWidth / 2 + 30, screenHeight / 2 + 30)
                    } else {
                        // Maps the target rectangle from the detect picture size
                        // (DT_PIC_WIDTH_640_V2 × DT_PIC_HEIGHT_360_V2) into phone coordinates. It
                        // uses screenWidth96 as the width and detect96Width as the horizontal
                        // offset.
                        val v = DetectUtils.pic2PhonePosition(
                                targetPositionV2, screenWidth96, screenHeight, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2, detect96Width)
                        setCreativityPointShow(v.phX1, v.phY1, v.phX2, v.phY2)
                    }
                } else {
                    val v = DetectUtils.pic2PhonePosition(
                            targetPositionV2, screenWidth96, screenHeight, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2, detect96Width)
                    setCreativityPointShow(v.phX1, v.phY1, v.phX2, v.phY2)
                }
            }
        } else if (drone.airMode.getGzType() == 1) {//创新跟踪
            // Outside tracking, the target box is hidden again so a stale position is not left on
            // screen.
            if (mVBind.creativityDrawView.isPointShow) {//其他状态取消自动跟踪框偏移量展示
                mVBind.creativityDrawView.isPointShow = false
            }
        }
    }

    /**
     * Status 4 ends parking only while the parking layout is showing, so a repeated status 4 after
     * it is hidden does nothing.
     */
    override fun autoParkStatus(status: Int) {
        if (status == 4) {
            if (mVBind.parkingLay.visibility == View.VISIBLE) {
                stopPark()
            }
        }
    }

    private fun showTipImageWrappingDialog() {
        // Skips rebuilding while a previous tip is still on screen; the dismiss listener nulls the
        // field so the next call can build a fresh one.
        if (tipImageWrappingDialog != null && tipImageWrappingDialog!!.isShowing) {
            return
        }
        tipImageWrappingDialog = DarkCommonDialog.BuilderType(activity).setDialogType(DarkCommonDialog.PIC_TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.affecting_surrounding_effect)
                .setPicGif(R.drawable.pop_follow_page_image_wrapping)
                .setRightButton(R.string.i_got_it) { di, _ -> di.dismiss() }
                .setDisListener { tipImageWrappingDialog = null }
                .build()
        tipImageWrappingDialog?.show()
        // Marks the tip as shown once it has been displayed.
        drone.airMode.isTipImageWrapping = true
    }

    private fun showTipFllowDialog() {
        // Same guard as the image-wrapping tip: at most one instance on screen, and the field is
        // cleared on dismiss.
        if (tipFllowDialog != null && tipFllowDialog!!.isShowing) {
            return
        }
        tipFllowDialog = DarkCommonDialog.BuilderType(activity).setDialogType(DarkCommonDialog.PIC_TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.horizontal_plane_greater_25)
                .setPicGif(R.drawable.pop_follow_page_image_follow)
                .setRightButton(R.string.i_got_it) { di, _ -> di.dismiss() }
                .setDisListener { tipFllowDialog = null }
                .build()
        tipFllowDialog?.show()
        drone.airMode.isTipFllow = true
    }

    override fun updateDetectPosition() {
        // These drone types take no position updates here at all.
        if (AirType.isDetect817DorC9or717DHistory(drone)) {
            return
        }
        if (is717VsView()) {
            // The VS layout draws its own boxes, so the update is handed to that fragment and the
            // local views are not touched.
            airControlVSFragment?.updateDetectPosition()
            return
        }
        val pPos = drone.airMode.detectMode.targetPositionV2
        // Maps the target box from the 640x360 detection frame onto the phone preview, using the
        // width of the 96 area and the screen height.
        val phPos = DetectUtils.pic2PhonePosition(pPos, screenWidth96, screenHeight, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2, detect96Width)
        if (isTestMode() && isDetectLog()) {
            drone.deBugBean.detectLog6 = "screenWidth:" + screenWidth + ",screenHeight:" + screenHeight + ",playWidth:" + playWidth + ",playHeight:" + playHeight + ",screenWidth96:" + screenWidth96 + ",detect96Width:" + detect96Width
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG6_INFO, CommonNotify.DEFAUL)
            val d1 = "pPos:$pPos"
            val d2 = "phPos:$phPos"
            drone.deBugBean.detectLog7 = d1 + "\n" + d2
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG7_INFO, CommonNotify.DEFAUL)
        }
        // custom == 2 means a target is locked: drop the candidate boxes and draw only the locked
        // one.
        if (pPos.custom == 2) {
            if (positons.size > 0) {
                positons.clear()
                mVBind.fingerDrawView.setPositons(positons)
            }
            if (originalityType == 11 && showStepTwo) {
                modeFragment?.setModeViewClick(true)
                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }
                // The step-two call runs only when the menu is not already in the matching mode
                // (1/3/4/5 for types 11/19/20/22). With no menu fragment the safe call does
                // nothing.
                if (!(orgVideoMemuFragment != null && orgVideoMemuFragment!!.originalityMode == 1)) {
                    orgVideoMemuFragment?.rocketStepTwo()
                }
            }
            if (originalityType == 19 && showStepTwo) {
                modeFragment?.setModeViewClick(true)
                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }
                if (!(orgVideoMemuFragment != null && orgVideoMemuFragment!!.originalityMode == 3)) {
                    orgVideoMemuFragment?.ellipseStepTwo()
                }
            }
            if (originalityType == 20 && showStepTwo) {
                modeFragment?.setModeViewClick(true)
                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }
                if (!(orgVideoMemuFragment != null && orgVideoMemuFragment!!.originalityMode == 4)) {
                    orgVideoMemuFragment?.goawayStepTwo()
                }
            }
            if (originalityType == 22 && showStepTwo) {
                modeFragment?.setModeViewClick(true)
                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }
                if (!(orgVideoMemuFragment != null && orgVideoMemuFragment!!.originalityMode == 5)) {
                    orgVideoMemuFragment?.goDriftStepTwo()
                }
            }
            if (drone.airMode.gzType == 0) {//手指
                mVBind.fingerDrawView.setPositon(phPos.phX1, phPos.phY1, phPos.phX2, phPos.phY2)
            } else if (drone.airMode.gzType == 1) {//创意
                if (originalityType == 30) {
                    // Target-lens mode with Go shown draws a fixed 60x60 box at screen centre
                    // instead of the tracked box, e.g. on 1920x1080: (930,510)-(990,570).
                    if (masterLensShowGo) {//标靶中心
                        val x1 = screenWidth / 2 - 30
                        val y1 = screenHeight / 2 - 30
                        val x2 = screenWidth / 2 + 30
                        val y2 = screenHeight / 2 + 30
                        mVBind.creativityDrawView.setPositon(x1, y1, x2, y2)
                    } else {//标靶选中目标
                        mVBind.creativityDrawView.setPositon(phPos.phX1, phPos.phY1, phPos.phX2, phPos.phY2)
                    }
                } else {
                    mVBind.creativityDrawView.setPositon(phPos.phX1, phPos.phY1, phPos.phX2, phPos.phY2)
                }
            }
            // phY1 of 0 is treated as "no box", so drawing stays enabled until a real box arrives.
            if (phPos.phY1 != 0) {
                if (originalityType != 21) {
                    // After the user cancels, a locked box must not turn drawing off again, so the
                    // user can draw a new frame.
                    if (!clickCancel) {
                        if (drone.airMode.gzType == 0) {//手指
                            fingerDrawEnable(false)
                        } else if (drone.airMode.gzType == 1) {//创意
                            creativityDrawEnable(false)
                        }
                    }
                } else {
                    if (!clickCancel) {
                        if (drone.airMode.gzType == 0) {//手指
                            fingerDrawEnable(false)
                        } else if (drone.airMode.gzType == 1) {//创意
                            creativityDrawEnable(false)
                        }
                    }
                }
            }
            // Candidate boxes are cleared after the locked box is drawn so they do not linger
            // behind it.
            if (positonsTemp.size > 0) {
                positonsTemp.clear()
                mVBind.fingerDrawView.setPositons(positonsTemp)
            }
        } else {
            if (drone.airMode.gzType == 0) {//手指
                val rect = mVBind.fingerDrawView.rect
                if (rect != null) {
                    // A non-empty frame the user drew is removed once the lock is gone. 6 and 7
                    // tell the finger and creativity cases apart.
                    if (!mVBind.fingerDrawView.isCleanFrame) {
                        val width = rect.right - rect.left
                        val hight = rect.bottom - rect.top
                        if (width != 0 && hight != 0) {
                            fingerDrawEnableAndClean(6, true)
                        }
                    }
                }
            } else if (drone.airMode.gzType == 1) {//创意
                val rect = mVBind.creativityDrawView.rect
                if (rect != null) {
                    if (!mVBind.creativityDrawView.isCleanFrame) {
                        val width = rect.right - rect.left
                        val hight = rect.bottom - rect.top
                        if (width != 0 && hight != 0) {
                            fingerDrawEnableAndClean(7, true)
                        }
                    }
                }
            }

            // A new usec marks a new batch of detections. The finished batch becomes positons and
            // collection starts over in positonsTemp.
            if (pPos.usec != privTimeTask) {//收到新坐标
                positons.clear()
                positons.addAll(positonsTemp)
                positonsTemp.clear()
            }
            dealAutoTag(phPos)
            // Only the batch still being collected is drawn, so boxes appear as they arrive in the
            // current batch.
            mVBind.fingerDrawView.setPositons(positonsTemp)
            // Stored after the comparison above so the next call can tell whether its timestamp is
            // new.
            privTimeTask = pPos.usec
        }
        // In mode 21 a zero corner means the target was lost, so the frame is cleared even while a
        // lock is reported.
        if ((phPos.phX1 == 0 || phPos.phY1 == 0) && originalityType == 21) {
            fingerDrawEnableAndClean(8, true)
        }
    }

    private fun dealAutoTag(tag: TargetPositionV2) {
        // A box with zero or negative size means nothing is detected. All candidates, both the
        // current and the previous batch, are cleared instead of added.
        if (tag.phW > 0 && tag.phH > 0) {
            positonsTemp.add(tag)
        } else {
            positons.clear()
            positonsTemp.clear()
            mVBind.fingerDrawView.setPositons(positonsTemp)
        }
    }

    override fun fingerClickPosition(tag: TargetPositionV2) {
        // Resets the lock flag so the tapped box is treated as a user selection until the drone
        // reports a lock.
        tag.custom = 0
        if (drone.airMode.gzType == 0){
            fingerDrawEnable(false)
            if (AirType.isDetectV2(drone)){
                // Only V2 detection accepts a position. The last argument is 0 for finger
                // selection and 3 for creativity selection.
                hpresenter.sendDetectPosition(tag, 0, 0, 0)
            }
        }else if (drone.airMode.gzType == 1){
            creativityDrawEnable(false)
            if (AirType.isDetectV2(drone)){
                hpresenter.sendDetectPosition(tag, 0, 0, 3)
            }
        }
        // Setting clickCancel false lets later locked positions disable drawing again.
        canShowGo = true

        clickCancel = false
    }

    override fun fingerCancel() {
        AirConstant.isCloseRefresh = false
        commNiticeMessage(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 5000)
        startFingerDraw()
        // Blocks updateDetectPosition from disabling drawing while the user re-selects a target.
        clickCancel = true
        canShowGo = false

        // Tells the drone to drop the current target; the local state above is reset first.
        hpresenter.detectOption(AirConstant.DetectOption.CANCEL.value, AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, getDetectMode())
    }

    override fun showTemperature() {
        CPUTemperatureDialog.showDialog(this)
    }

    override fun showScreenSwitching() {
        Jzvd.showSupportActionBar(activity)
        JZUtils.setRequestedOrientation(activity, Jzvd.NORMAL_ORIENTATION)
        mVBind.h717HScreen.visibility = View.GONE
        mVBind.h717VScreen.visibility = View.VISIBLE
        // Any visible vertical-screen fragment is removed before a fresh one is created, so two
        // never sit in h717VScreen together.
        if (airControlVSFragment != null) {
            if (airControlVSFragment!!.isVisible) supportFragmentManager.beginTransaction()
                .remove(airControlVSFragment!!).commitAllowingStateLoss()
        }
        // The presenter is told the screen is vertical before the new fragment is created and the
        // camera defaults are applied.
        hpresenter.isVerticalScreen = true//更新竖屏的状态
        videoFragment?.setScreenMode(true)
        mVBind.h717VScreen.bringToFront()
        airControlVSFragment = AirControlVSFragment.newInstance(this,playWidth,playHeight)
        supportFragmentManager.beginTransaction().replace(R.id.h717VScreen, airControlVSFragment!!)
            .commitAllowingStateLoss()
        // The listener is set after the replace is queued. commitAllowingStateLoss does not run at
        // once, so the listener is in place before the fragment is attached.
        airControlVSFragment?.setListener(h717VSOptionListener)
        setCameraDefult(7, HViewUtils.getRealWidth(activity), HViewUtils.getRealHeight(activity))
        selectPlayCamera()
        removeItemDetail()//从横屏切到竖屏的时候，竖屏不展示点选画线
        removeAirDropItemDetail()
        hpresenter.getMission()?.clearSelection()
        // The time of leaving full screen is stored in a shared constant for code that reads it
        // elsewhere.
        Constants.ALRETRA_CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis()
    }

    override fun fkParkPosition() {
        startParkH817C()
        //根据返回结果计算展示X,Y坐标
        val userPoint = DetectUtils.pic2PhonePosition(drone.airMode.detectMode.parkPosition,
            screenWidth96, screenHeight, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2, detect96WidthPark)
        // The tag is placed at the centre of the mapped park box. Example: phX1 100 and phX2 300
        // give tagX 200.
        tagX = userPoint.phX1 + (userPoint.phX2 - userPoint.phX1) / 2
        tagY = userPoint.phY1 + (userPoint.phY2 - userPoint.phY1) / 2
        mVBind.parkingLay.setTagPosition(tagX, tagY, 0)
        val msgp = parkHandler?.obtainMessage()
        msgp?.what = AirConstant.PARK_WHAT_2
        // PARK_WHAT_2 follows one second after the tag is placed. When parkHandler is null, the
        // safe call skips the send, so msgp!! is never evaluated.
        parkHandler?.sendMessageDelayed(msgp!!, 1000)
        if (isTestMode && isDetectLog) {
            drone.deBugBean.detectLog2="tagX:$tagX\ntagY$tagY"
            drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG2_INFO,
                CommonNotify.DEFAUL
            )
        }

    }

    override fun cameraParamenter() {
        // While the delay-cam panel is visible, or in air mode 17, a photo snap mode other than
        // normal is forced back to normal.
        if (delayCamFragment != null && delayCamFragment!!.isVisible && drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value && drone.hCamera.snap_mode != CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value) {
            LogX.e("sam.lee log cameraParamenter 准备进入延时摄影模式")
            sendCamSettingparam(
               CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
            )
        } else if (drone.airMode.airCurrentMode == 17 && drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value && drone.hCamera.snap_mode != CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value) {
            LogX.e("sam.lee log cameraParamenter 延时摄影模式")
            sendCamSettingparam(
               CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
            )
        }
        // When time-lapse reports idle, the progress bar is hidden and its saved position is reset
        // to 0.
        if (drone.hCamera.delayCamStatus == CameraParamenter.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value && mVBind.alretraDelayCamProgress.visibility != View.GONE) {
            mVBind.alretraDelayCamProgress.visibility = View.GONE
            tempProcessCam = 0
        }
    }

    override fun switchFollowMode() {
        if (is717VsView()) {
            airControlVSFragment?.switchFollowMode()
        }else{
            fingerDrawEnableAndClean(9,false)
        }
    }

    override fun switchFocalData(value: Double) {
        if (is717VsView()) {
            airControlVSFragment?.switchFocalData(value)
        }else{
            // Outside the dual-screen view, focal data is sent only when camZoom is above 10.
            if (drone.hCamera.camZoom > 10) {
                sentFocalData(value)
            }
        }
    }

    override fun cancelFrameDrawView() {
        if (is717VsView()) {
           airControlVSFragment?.cancelFrameDrawView()
        }else{
            mVBind.creativityDrawView.setCancelFrame(true)
        }
    }

    override fun showAbnormalData() {
        modeFragment?.showPromptTips()
    }

    override fun showPromptTipsView(crashTime: String) {
        modeFragment?.initPromptTipsView(crashTime)
    }

    private fun sendCamSettingparam(type: Int, value: Int) {
        drone.sendMsgAPIH517A.sendCameraParameterH717(type, value)
    }

    private fun startParkH817C() {
        // Parking starts only once: not while detection mode is already on, and not after auto
        // park was quit.
        if (!isDetectionMode && !quitAutoPark) {
            val windowTag = getWindowsTag()
            // With window tag 1 the playback view is switched first, so detection starts on the
            // switched view.
            if (windowTag == 1) {
                hpresenter.switchPlay()
            }
            startOrStopDetectionMode(true)
            mVBind.parkingLay.setParkLayListener(screenWidth, screenHeight)
            hpresenter.isParking(true)
            commNiticeMessage(getString(R.string.park_tips1), AnimMessage.SUGGEST_TYPE, 2000)
        }
    }

    /*
  创意绘制画正方形框选模式中。
  left：起始点X
  top：起始点Y
  right：终点X
  bottom：终点Y
   */
    override fun creativityDrawOver(left: Int, top: Int, right: Int, bottom: Int) {
        // A box is rejected only when the play size is known (both non-zero), the drone is neither
        // detect V2 nor track-contrast HW, and the play size differs from the detection picture
        // size. The drawing frame is then reset instead of being sent.
        if (!AirType.isDetectV2(drone) && playWidth != 0 && playHeight != 0 && !AirType.isTrackContrastHW(drone) &&
                    (playWidth != Constants.DETECTION_PIC_WIDTH || playHeight != Constants.DETECTION_PIC_HEIGHT)
        ) {
            // The tip is skipped while isFastClick reports a repeat under this key within 3000 ms,
            // so repeated rejected boxes do not stack the same notice.
            if (!Utils.isFastClick("DRAWOVER_FPVTIP", 3000)) {
                noticeTip(getString(R.string.tips41),
                   AnimMessage.SUGGEST_TYPE,
                    3000
                )
            }
            mVBind.creativityDrawView.resetDrawingFrame()
        } else {
            mVBind.creativityDrawView.setPointShow(false)
            if (AirType.isDetectV2(drone)) {

                creativityDrawEnable(false)
                // Screen X is shifted left by detect96Width so it is measured from the start of
                // the screenWidth96 area. A box starting inside that offset is pinned to 0 rather
                // than going negative.
                var startX = left - detect96Width
                var endX = right - detect96Width
                if (startX < 0) startX = 0
                if (endX < 0) endX = 0
                val drawPosition = TargetPositionV2(startX, top, endX, bottom, System.currentTimeMillis())
                val userPoint = DetectUtils.phone2PicPosition(
                    drawPosition, screenWidth96, screenHeight, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2)
                // The position is marked custom = 1 before sending, setting it apart from
                // positions built elsewhere.
                userPoint.custom = 1
                hpresenter.sendDetectPosition(userPoint, 0, 0, 3)
                if (isTestMode && isDetectLog) {
                    drone.deBugBean.detectLog4 =
                        "screenWidth:" + screenWidth + ",screenHeight:" + screenHeight + ",playWidth:" + playWidth + ",playHeight:" + playHeight + ",screenWidth96:" + screenWidth96 + ",detect96Width:" + detect96Width
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG4_INFO,
                        CommonNotify.DEFAUL
                    )
                    val log1 = "屏幕画框的坐标： left:$left,top:$top,right:$right,bottom:$bottom"
                    val log2 =
                        "图像识别的坐标：x1:$startX,y1:$top,x2:$endX,y2:$bottom"
                    drone.deBugBean.detectLog5 =
                        """
                        $log1
                        $log2
                        """.trimIndent()
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG5_INFO,
                        CommonNotify.DEFAUL
                    )
                }
            } else {
                creativityDrawEnable(false)
                // The box is mapped back from screen to frame pixels, assuming the frame is scaled
                // to full screen height and centred with equal side bars. Example: screenHeight
                // 1080 and playHeight 720 give scale 1.5; screenWidth 2340 and playWidth 1280 give
                // bars of (2340 - 1920) / 2 = 210, so left 510 maps to (510 - 210) / 1.5 = 200.
                val scaleSizeH = screenHeight.toFloat() / playHeight
                val blackSize = (screenWidth - playWidth * scaleSizeH) / 2
                val startX = (left - blackSize) / scaleSizeH
                val startY = top / scaleSizeH
                val endX = (right - blackSize) / scaleSizeH
                val endY = bottom / scaleSizeH
                // Each corner is clamped to 0..playWidth-1 or 0..playHeight-1, so a box drawn over
                // a side bar or past the frame edge still reaches gzInit with in-frame
                // coordinates.
                val x1 = when {
                    startX < 0 -> 0
                    startX > playWidth - 1 -> playWidth - 1
                    else -> startX.toInt()
                }
                val y1 = when {
                    startY < 0 -> 0
                    startY > playHeight - 1 -> playHeight - 1
                    else -> startY.toInt()
                }
                val x2 = when {
                    endX < 0 -> 0
                    endX > playWidth - 1 -> playWidth - 1
                    else -> endX.toInt()
                }
                val y2 = when {
                    endY < 0 -> 0
                    endY > playHeight - 1 -> playHeight - 1
                    else -> endY.toInt()
                }
                // Tracking type 1 is used only when originalityType is 19; every other type sends
                // 0.
                val trackType =
                    if (originalityType == 19) 1 else 0
                videoFragment?.gzInit(x1, y1, x2, y2, trackType)
                if (isTestMode && isDetectLog) {
                    drone.deBugBean.detectLog4 = "screenWidth:$screenWidth,screenHeight:$screenHeight,playWidth:$playWidth,playHeight:$playHeight,detect96Width:$detect96Width"
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG4_INFO, CommonNotify.DEFAUL)
                    val log1 = "x:$x1,y:$y1,x2:$x2,y2:$y2"
                    val log2 = "x1:$startX,y1:$top,x2:$endX,y2:$bottom"
                    drone.deBugBean.detectLog5 = """
                   $log1
                   $log2
                   """.trimIndent()
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG5_INFO, CommonNotify.DEFAUL)
                }
            }
            // Go becomes clickable, and the delay-cam layout shows, only in originalityType 17
            // while image wrapping is on.
            if (originalityType == 17&&drone.airMode.isImageWrapping) {//目标锁定模式下框选
                clickGo = true //表示是可点击Go功能的
                mVBind.delayCamLay.visibility = View.VISIBLE//延时摄影的图标UI一直需要显示
                modeFragment?.setModeViewClick(true)
            }
            // Any accepted box, on either branch, allows Go to show and clears an earlier cancel.
            canShowGo = true
            clickCancel = false

        }

    }

    override fun creativityDrawing() {
        // An ongoing drag stops the tracking thread while tracking is active.
        if (isGZing) videoFragment?.stopThread()
    }

    // Cancels the current creativity mode. The notice stays for 5000 ms and finger drawing is
    // restarted. clickCancel is set and canShowGo is cleared so the GO control does not come
    // back.
    override fun creativityCancel(  ) {
        AirConstant.isCloseRefresh = false
        commNiticeMessage(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 5000)
        startFingerDraw()
        clickCancel = true
        canShowGo = false
        // While time-lapse image capture is active, the cancel goes to the camera as a
        // delay-cam stop. Otherwise it goes to the detect channel with zero parameters.
        if (drone.airMode.isImageWrapping) { //延时拍摄取消
            drone.sendMsgAPIH517A.delayCamStop717(CameraParamenter.DELAY_PHOTOGRAPHY_TYPE.DELAY_PHOTOGRAPHY_IMAGE.value, CameraParamenter.DelayCamStatus.VPS_TLAPSE_VISION_CANCEL.value)
        } else {
            hpresenter.detectOption(AirConstant.DetectOption.CANCEL.value, AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(), 0.0f, 0.0f, 0)
        }
    }

    // Dispatches on originalityType. The values 19, 11, 20, 30, 22 and 17 each start a
    // different mode. Any other value does nothing and leaves clickGo false. clickGo is
    // cleared first, so it ends up true only when a mode really started.
    override fun creativityGO(  ) {
        clickGo = false
        when (originalityType) {
            19 -> {
                // The recording-mode command goes out before the isRecord check
                // below. So a photo-mode camera is switched even when the start is
                // then refused. Each case sends its own value: 16, 17, 18, 19 or
                // 20.
                if (drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                    drone.sendMsgAPIH517A.sendRecordingMode(16)
                }
                if (drone.airMode.isRecord) {
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                // The altitude must be strictly above 5. Exactly 5 is refused with
                // the low-height tip and nothing is sent.
                if (drone.airBaseParameters.getAltitude() > 5f) {
                    clickGo = true
                    // ellipseTurn goes into the float parameter here. The
                    // cases below pass rocketDistance or flickMode in the same
                    // slot.
                    hpresenter.detectOption(AirConstant.DetectOption.BEGIN.value, AirModeConstant.OriginalityMode.ELLIPSE.value.toShort(), ellipseTurn.toFloat(), 0.0f, 0)
                    if (AirType.isDetectV2(drone)) {
                        // Only detect-V2 drones get a separate position
                        // message. The target is marked with custom = 1
                        // before sending, and the last argument is 4 for
                        // these modes. The follow and surround starts below
                        // use 5.
                        var firstPoint = drone.airMode.detectMode.targetPositionV2
                        firstPoint.custom = 1
                        hpresenter.sendDetectPosition(firstPoint, 0, 0, 4)
                    }
                    removeOriginalityFrag()
                    AirConstant.cUserAction = AirConstant.UserAction.UA_ELLIPSE.value
                    // Once a mode has started, both detection flags are
                    // cleared so the detecting state ends together with the
                    // hand-off.
                    drone.airBaseParameters.isDetectioning = false
                    drone.airBaseParameters.setGZRuning(false)
                } else {
                    noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                }
            }
            11 -> {
                if (drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                    drone.sendMsgAPIH517A.sendRecordingMode(17)
                }
                if (drone.airMode.isRecord) {
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                if (drone.airBaseParameters.getAltitude() > 5f) {
                    clickGo = true
                    hpresenter.detectOption(AirConstant.DetectOption.BEGIN.value, AirModeConstant.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(), rocketDistance.toFloat(), 0.0f, 0)
                    if (AirType.isDetectV2(drone)) {
                        var firstPoint = drone.airMode.detectMode.targetPositionV2
                        firstPoint.custom = 1
                        hpresenter.sendDetectPosition(firstPoint, 0, 0, 4)
                    }
                    removeOriginalityFrag()
                    AirConstant.cUserAction = AirConstant.UserAction.UA_ROKET.value
                    drone.airBaseParameters.isDetectioning = false
                    drone.airBaseParameters.setGZRuning(false)
                } else {
                    noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                }
            }
            20 -> {
                if (drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                    drone.sendMsgAPIH517A.sendRecordingMode(18)
                }
                if (drone.airMode.isRecord) {
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                if (drone.airBaseParameters.getAltitude() > 5f) {
                    clickGo = true
                    hpresenter.detectOption(AirConstant.DetectOption.BEGIN.value, AirModeConstant.OriginalityMode.GO_AWAY.value.toShort(), rocketDistance.toFloat(), 0.0f, 0)
                    if (AirType.isDetectV2(drone)) {
                        var firstPoint = drone.airMode.detectMode.targetPositionV2
                        firstPoint.custom = 1
                        hpresenter.sendDetectPosition(firstPoint, 0, 0, 4)
                    }
                    removeOriginalityFrag()
                    AirConstant.cUserAction = AirConstant.UserAction.UA_GOAWAY.value
                    drone.airBaseParameters.isDetectioning = false
                    drone.airBaseParameters.setGZRuning(false)
                } else {
                    noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                }
            }
            // This case sets the same state as the others but does not call
            // removeOriginalityFrag().
            30 -> {
                if (drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                    drone.sendMsgAPIH517A.sendRecordingMode(19)
                }
                if (drone.airMode.isRecord) {
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                if (drone.airBaseParameters.getAltitude() > 5f) {
                    clickGo = true
                    hpresenter.detectOption(AirConstant.DetectOption.BEGIN.value, AirModeConstant.OriginalityMode.GREAT_MASTER_LENS.value.toShort(), rocketDistance.toFloat(), 0.0f, 0)
                    if (AirType.isDetectV2(drone)) {
                        var firstPoint = drone.airMode.detectMode.targetPositionV2
                        firstPoint.custom = 1
                        hpresenter.sendDetectPosition(firstPoint, 0, 0, 4)
                    }
                    AirConstant.cUserAction = AirConstant.UserAction.UA_OPEN_MASTER_LENS.value
                    drone.airBaseParameters.isDetectioning = false
                    drone.airBaseParameters.setGZRuning(false)
                } else {
                    noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                }
            }
            22 -> {
                if (drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                    drone.sendMsgAPIH517A.sendRecordingMode(20)
                }
                if (drone.airMode.isRecord) {
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                if (drone.airBaseParameters.getAltitude() > 5f) {
                    clickGo = true
                    hpresenter.detectOption(AirConstant.DetectOption.BEGIN.value, AirModeConstant.OriginalityMode.DRIFT_DIGICAM.value.toShort(), flickMode.toFloat(), 0.0f, 0)
                    if (AirType.isDetectV2(drone)) {
                        var firstPoint = drone.airMode.detectMode.targetPositionV2
                        firstPoint.custom = 1
                        hpresenter.sendDetectPosition(firstPoint, 0, 0, 4)
                    }
                    removeOriginalityFrag()
                    AirConstant.cUserAction = AirConstant.UserAction.UA_DRIFT_DIGICAM.value
                    drone.airBaseParameters.isDetectioning = false
                    drone.airBaseParameters.setGZRuning(false)
                } else {
                    noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                }
            }
            // Time-lapse starts only while isImageWrapping is set. Otherwise case 17
            // does nothing at all. There is no camera-mode switch here.
            17 -> if (drone.airMode.isImageWrapping) {
                if (drone.airMode.isRecord) {
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                if (drone.airBaseParameters.getAltitude() > 5f) { //延时拍摄
                    clickGo = true
                    // The delay-cam layout is hidden before the fragment
                    // starts. If the fragment is null, the layout is still
                    // hidden and the action still recorded.
                    mVBind.delayCamLay.setVisibility(View.GONE)
                    delayCamFragment?.startDelayMode()
                    AirConstant.cUserAction = AirConstant.UserAction.Delay_Photography_image.value
                    if (AirType.isDetectV2(drone)) {
                        var firstPoint = drone.airMode.detectMode.targetPositionV2
                        firstPoint.custom = 1
                        hpresenter.sendDetectPosition(firstPoint, 0, 0, 4)
                    }
                    drone.airBaseParameters.isDetectioning = false
                    drone.airBaseParameters.setGZRuning(false)
                } else {
                    noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                }
            }
        }
    }

    // The point is moved at once if it is already visible. Otherwise it is shown and placed
    // only after a 3000 ms delay. The four edges are captured now, so a later call with new
    // edges only affects its own timer.
    private fun setCreativityPointShow(left: Int, top: Int, right: Int, bottom: Int) {
        if (mVBind.creativityDrawView.isPointShow()) {
            mVBind.creativityDrawView.setPositon(left, top, right, bottom)
        } else { //定时器器
            // Timer tag for RxTimerUtil. Any other call that uses the same tag refers
            // to this timer.
            RxTimerUtil.timer("AirControlActivity_1", 3000) { l ->
                mVBind.creativityDrawView.setPointShow(true)
                mVBind.creativityDrawView.setPositon(left, top, right, bottom)
            }
        }
    }

    // Starts image follow only when originalityType is 21. For other types it only clears
    // clickGo and may show the tip.
    override fun startFollowMode(  ) {
        clickGo = false
        // The bypass-avoidance speed tip is shown at most once per time isShowFollowTip is
        // set. It is cleared right after showing.
        if (isShowFollowTip && drone.airMode.getAvoidanceStatus() == AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_BYPASS_STATUS.value) {
            noticeTip(getString(R.string.maxspeed_under_obs_around), AnimMessage.SUGGEST_TYPE, 5000)
            isShowFollowTip = false
        }
        if (originalityType == 21) {
            // The follow start passes getDetectMode() as its last argument. The
            // surround start passes a fixed 1.
            hpresenter.detectOption(AirConstant.DetectOption.BEGIN.value, AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(), 0.0f, 0.0f, getDetectMode())
            if (AirType.isDetectV2(drone)) {
                var firstPoint = drone.airMode.detectMode.targetPositionV2
                firstPoint.custom = 1
                hpresenter.sendDetectPosition(firstPoint, 0, 0, 5)
            }
            AirConstant.cUserAction = AirConstant.UserAction.UA_ImageFollow.value
            drone.airBaseParameters.isDetectioning = false
            drone.airBaseParameters.setGZRuning(false)
        }
    }

    // Surround is started only when originalityType is 21. It records the same user action as
    // follow, UA_ImageFollow.
    override fun startSurroundMode(  ) {
        clickGo = false
        if (originalityType == 21) {
            hpresenter.detectOption(AirConstant.DetectOption.BEGIN.value, AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(), 0.0f, 0.0f, 1)
            if (AirType.isDetectV2(drone)) {
                var firstPoint = drone.airMode.detectMode.targetPositionV2
                firstPoint.custom = 1
                hpresenter.sendDetectPosition(firstPoint, 0, 0, 5)
            }
            AirConstant.cUserAction = AirConstant.UserAction.UA_ImageFollow.value
            drone.airBaseParameters.isDetectioning = false
            drone.airBaseParameters.setGZRuning(false)
        }
    }

    // A speed change is sent as a RESTART on the detect channel with mode argument 1. This is
    // the same value the surround start uses.
    override fun setSurroundSpeed( speed : Int ) {
        hpresenter.detectSpeedOption(AirConstant.DetectOption.RESTART.value, AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(), speed.toFloat(), 1)
    }

    // Pause uses getDetectMode(), so it goes out with the value current at the time of the
    // pause.
    override fun onFollowPause(  ) {
        hpresenter.detectOption(AirConstant.DetectOption.PAUSE.value, AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(), 0.0f, 0.0f, getDetectMode())
    }

    private fun initMouseDeBugView() {
        // This puts the log panel last in drawing order, so it draws above its siblings.
        mVBind.h717HScreen.bringChildToFront(mVBind.showLogInfoLay)
        mVBind.showLogInfo.setOnTouchListener { v, event ->
            Log.d("ActivityTouch", "onTouchListener 333333")
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    //获取按下时的X偏移，调用getRawX()是获取整个屏幕的位置，而调用getX()是获取相对于按钮左上角的位置
                    lastDeBugX = event.rawX.toInt()
                    lastDeBugY = event.rawY.toInt()
                    // This is the press time that the UP handler uses to tell a tap from a drag.
                    clickDeBugTime = System.currentTimeMillis()
                }

                MotionEvent.ACTION_MOVE -> {
                    //获取手指拖动时当前的X偏移
                    val dx = event.rawX.toInt()
                    val dy = event.rawY.toInt()
                    //计算出手指拖动时的变化值
                    val offsetX = dx - lastDeBugX
                    val offsetY = dy - lastDeBugY
                    //获取当前按钮离布局左侧的边距
                    var left = mVBind.showLogInfo.left + offsetX
                    var right = mVBind.showLogInfo.right + offsetX
                    var top = mVBind.showLogInfo.top + offsetY
                    var bottom = mVBind.showLogInfo.bottom + offsetY
                    //判断是否超出了布局的范围，如果超出范围就将其取值变为0，防止出现按钮拖到布局外看不见的位置
                    if (left < 0) {
                        left = 0
                        right = mVBind.showLogInfo.width
                    }
                    if (top < 0) {
                        bottom = mVBind.showLogInfo.height
                        top = 0
                    }
                    // The right edge is clamped after the left one. With a parent 1000 wide and a
                    // view 200 wide, a left of 850 gives right 1050, which becomes right 1000 and
                    // left 800.
                    if (right > mVBind.showLogInfoLay.width) {
                        right = mVBind.showLogInfoLay.width
                        left = right - mVBind.showLogInfo.width
                    }
                    if (bottom > mVBind.showLogInfoLay.height) {
                        bottom = mVBind.showLogInfoLay.height
                        top = bottom - mVBind.showLogInfo.height
                    }
                    //设置按钮到指定位置
                    val layoutParams =
                        FrameLayout.LayoutParams(
                            mVBind.showLogInfo.width,
                            mVBind.showLogInfo.height
                        )
                    // The view is positioned only by its left and top margins. New params with no
                    // gravity put it at the top-left of the parent, so these margins are its
                    // absolute place.
                    layoutParams.setMargins(left, top, 0, 0)
                    mVBind.showLogInfo.layoutParams = layoutParams
                    //记录下一次按下时X，Y的偏移
                    lastDeBugX = event.rawX.toInt()
                    lastDeBugY = event.rawY.toInt()
                }

                MotionEvent.ACTION_UP -> {
                    //更新top,left,right及bottom,具体数值根据实际情况而定
                    val top = mVBind.showLogInfo.top
                    val left = mVBind.showLogInfo.left
                    val layoutParams =
                        FrameLayout.LayoutParams(
                            mVBind.showLogInfo.width,
                            mVBind.showLogInfo.height
                        )
                    layoutParams.setMargins(left, top, 0, 0)
                    mVBind.showLogInfo.layoutParams = layoutParams
                    //短按时打开调试视图
                    val timeInterval = System.currentTimeMillis() - clickDeBugTime
                    // Only a release 30 to 200 ms after the press counts as a tap and opens the
                    // debug view. A press released after 150 ms opens it, while one held for 500
                    // ms is treated as a drag and only moves the view.
                    if (timeInterval > 30 && timeInterval < 200) {
                        debugDialog?.showDebugView()
                    }
                }

                else -> {}
            }
            // Returning true consumes the DOWN event, so the MOVE and UP events of the same
            // gesture keep reaching this listener.
            true
        }
    }

    /**
     * Histogram calibration data view
     */
    private fun initMouseView() {
        // In the vertical layout these overlays are not set up at all. For 300 ms after leaving
        // fullscreen, is717VsView is false, so setup still runs in that window.
        if (is717VsView()) return
        val isShowCalhistogram = PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false)
        if (isShowCalhistogram) {
            mVBind.flCalHistogramRoot.visibility = View.VISIBLE
            mVBind.h717HScreen.bringChildToFront(mVBind.flCalHistogramRoot)
            // The chart starts with one line that has no points and stays empty until data is
            // passed in.
            setCalhistogramData(ArrayList<PointValue>())
            // The chart only displays data, so touch, zoom, scroll and value selection are all
            // off.
            mVBind.flCalHistogramChart.isInteractive = false
            mVBind.flCalHistogramChart.isZoomEnabled = false
            mVBind.flCalHistogramChart.isScrollEnabled = false
            mVBind.flCalHistogramChart.isValueTouchEnabled = false
            // This is black with alpha 0x7f, about half transparent.
            mVBind.flCalHistogramChart.setBackgroundColor(Color.parseColor("#7f000000"))
            mVBind.rlCalHistogramRoot.setOnTouchListener { v, event ->
                Log.d("ActivityTouch", "onTouchListener 44444")
                if (v.id == R.id.rlCalHistogramRoot) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            //获取按下时的X偏移，调用getRawX()是获取整个屏幕的位置，而调用getX()是获取相对于按钮左上角的位置
                            lastX = event.rawX.toInt()
                            lastY = event.rawY.toInt()
                        }

                        MotionEvent.ACTION_MOVE -> {
                            //获取手指拖动时当前的X偏移
                            val dx = event.rawX.toInt()
                            val dy = event.rawY.toInt()
                            //计算出手指拖动时的变化值
                            val offsetX = dx - lastX
                            val offsetY = dy - lastY
                            //获取当前按钮离布局左侧的边距
                            var left = mVBind.rlCalHistogramRoot.left + offsetX
                            var right = mVBind.rlCalHistogramRoot.right + offsetX
                            var top = mVBind.rlCalHistogramRoot.top + offsetY
                            var bottom = mVBind.rlCalHistogramRoot.bottom + offsetY
                            //判断是否超出了布局的范围，如果超出范围就将其取值变为0，防止出现按钮拖到布局外看不见的位置
                            if (left < 0) {
                                left = 0
                                right = mVBind.rlCalHistogramRoot.width
                            }
                            if (top < 0) {
                                bottom = mVBind.rlCalHistogramRoot.height
                                top = 0
                            }
                            if (right > mVBind.flCalHistogramRoot.width) {
                                right = mVBind.flCalHistogramRoot.width
                                left = right - mVBind.rlCalHistogramRoot.width
                            }
                            if (bottom > mVBind.flCalHistogramRoot.height) {
                                bottom = mVBind.flCalHistogramRoot.height
                                top = bottom - mVBind.rlCalHistogramRoot.height
                            }
                            //设置按钮到指定位置
                            val layoutParams =
                                FrameLayout.LayoutParams(
                                    mVBind.rlCalHistogramRoot.width,
                                    mVBind.rlCalHistogramRoot.height
                                )
                            layoutParams.setMargins(left, top, 0, 0)
                            mVBind.rlCalHistogramRoot.layoutParams = layoutParams
                            //记录下一次按下时X，Y的偏移
                            lastX = event.rawX.toInt()
                            lastY = event.rawY.toInt()
                        }

                        MotionEvent.ACTION_UP -> {
                            //更新top,left,right及bottom,具体数值根据实际情况而定
                            val top = mVBind.rlCalHistogramRoot.top
                            val left = mVBind.rlCalHistogramRoot.left
                            val layoutParams =
                                FrameLayout.LayoutParams(
                                    mVBind.rlCalHistogramRoot.width,
                                    mVBind.rlCalHistogramRoot.height
                                )
                            layoutParams.setMargins(left, top, 0, 0)
                            mVBind.rlCalHistogramRoot.layoutParams = layoutParams
                        }

                        else -> {}
                    }
                }
                true
            }
        } else {
            mVBind.flCalHistogramRoot.visibility = View.GONE
        }
    }

    private fun initMouseViewAvoid() {
        if (is717VsView()) return
        // The avoidance overlay is shown only when the avoidance channel is not the main one, the
        // drone supports several video channels, and windowsTag is 2. Both branches write the same
        // flag to airBaseParameters, so it always matches the overlay's visibility.
        if (Utils.getAvoidanceVideoChannelType() != AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value && getDrone()
                .airBaseParameters.isSupportVideoMultichannel && windowsTag==2
        ) {
            isInitMouseViewAvoidVideo = true
            mVBind.AvoidanceVideoRoot.visibility = View.VISIBLE
            getDrone().airBaseParameters.setAvoidanceVideoVisible(true)
            // The overlay's corner radius comes from windowSpacing.
            mVBind.avoidanceVideoLay.setmRadius(windowSpacing.toFloat())
            mVBind.h717HScreen.bringChildToFront(mVBind.AvoidanceVideoRoot)
            // This is brought to the front after the overlay, so the option panel stays drawn
            // above the video. Swapping these two calls would hide it.
            mVBind.h717HScreen.bringChildToFront(mVBind.fragmentOptionSet)
            mVBind.avoidanceVideoLay.setOnTouchListener { v, event ->
                Log.d("ActivityTouch", "onTouchListener 555555")
                if (v.id == R.id.avoidanceVideoLay) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            lastXAvoidVideo = event.rawX.toInt()
                            lastYAvoidVideo = event.rawY.toInt()
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val dx = event.rawX.toInt()
                            val dy = event.rawY.toInt()
                            val offsetX = dx - lastXAvoidVideo
                            val offsetY = dy - lastYAvoidVideo
                            var left = mVBind.avoidanceVideoLay.left + offsetX
                            var right = mVBind.avoidanceVideoLay.right + offsetX
                            var top = mVBind.avoidanceVideoLay.top + offsetY
                            var bottom = mVBind.avoidanceVideoLay.bottom + offsetY
                            if (left < 0) {
                                left = 0
                                right = mVBind.avoidanceVideoLay.width
                            }
                            if (top < 0) {
                                bottom = mVBind.avoidanceVideoLay.height
                                top = 0
                            }
                            if (right > mVBind.AvoidanceVideoRoot.width) {
                                right = mVBind.AvoidanceVideoRoot.width
                                left = right - mVBind.avoidanceVideoLay.width
                            }
                            if (bottom > mVBind.AvoidanceVideoRoot.height) {
                                bottom = mVBind.AvoidanceVideoRoot.height
                                top = bottom - mVBind.avoidanceVideoLay.height
                            }
                            val layoutParams =
                                FrameLayout.LayoutParams(
                                    mVBind.avoidanceVideoLay.width,
                                    mVBind.avoidanceVideoLay.height
                                )
                            layoutParams.setMargins(left, top, 0, 0)
                            mVBind.avoidanceVideoLay.layoutParams = layoutParams
                            lastXAvoidVideo = event.rawX.toInt()
                            lastYAvoidVideo = event.rawY.toInt()
                        }

                        MotionEvent.ACTION_UP -> {
                            val top = mVBind.avoidanceVideoLay.top
                            val left = mVBind.avoidanceVideoLay.left
                            val layoutParams =
                                FrameLayout.LayoutParams(
                                    mVBind.avoidanceVideoLay.width,
                                    mVBind.avoidanceVideoLay.height
                                )
                            layoutParams.setMargins(left, top, 0, 0)
                            mVBind.avoidanceVideoLay.layoutParams = layoutParams
                        }

                        else -> {}
                    }
                }
                true
            }
        } else {
            // When the conditions are not met, the overlay is hidden and the drone is told it is
            // not visible.
            mVBind.AvoidanceVideoRoot.visibility = View.GONE
            getDrone().airBaseParameters.setAvoidanceVideoVisible(false)
        }
    }

    private fun setCalhistogramData(mPointValues: List<PointValue>) {
        val lines: MutableList<Line> = ArrayList()
        lines.add(getCalhistogramLine(mPointValues))
        // Each call replaces the chart data as a whole with a single line and does not append to
        // the old one.
        mChartData = LineChartData()
        mChartData!!.lines = lines
        mVBind.flCalHistogramChart.lineChartData = mChartData
    }

    /**
     * Drawing a line
     */
    private fun getCalhistogramLine(mPointValues: List<PointValue>): Line {
        // The fill is fully opaque because area transparency is 255. The circle shape and point
        // radius only take effect if points are turned on.
        val line = Line(mPointValues).setColor(Color.WHITE).setShape(ValueShape.CIRCLE)
            .setCubic(true).setStrokeWidth(1).setPointRadius(2).setFilled(true).setHasLabels(false)
            .setAreaTransparency(255).setHasLines(true).setHasPoints(false)
        return line
    }

    private fun showWifiAndBluetoothTips() {
        // This skips showing a dialog on an activity that is already finishing, because its window
        // may be gone.
        if (isFinishing) return
        // The tip is shown at most once while isNoShow stays true. The flag is set only when the
        // dialog is shown, so with Wi-Fi and Bluetooth both off it stays false and the check
        // repeats on the next call.
        if (!DataHolder.getInstance().isNoShow) {
            if (Utils.isOpenWifi(activity) || Utils.isOpenBluetooth(activity)) {
                // The dialog is built once and reused. Its dismiss listener clears the field, so
                // the next call builds a fresh one.
                if (wifiAndBluetoothTipsDialog == null) {
                    wifiAndBluetoothTipsDialog =
                        DarkCommonDialog.BuilderType(activity).setDialogType(DarkCommonDialog.TITLE_TIPS)
                            .setTitle(R.string.warm_tip)
                            .setContent(R.string.TurnOff_WifiBluetooth_Reminders)
                            .setLeftButton("") { di: DialogInterface, i: Int -> di.dismiss() }
                            .setRightButton(R.string.i_got_it) { di: DialogInterface, i: Int ->
                                di.dismiss()
                            }.setDisListener { dialog: DialogInterface? ->
                                wifiAndBluetoothTipsDialog = null
                            }.build()
                }
                wifiAndBluetoothTipsDialog?.show()
                DataHolder.getInstance().isNoShow = true
            }
        }
    }

    private fun showNotOpenTips() {
        // This does nothing while the tip is on screen, so repeated calls cannot stack dialogs.
        if ((notOpenTipsDialog?.isShowing ?: false)) return
        notOpenTipsDialog = DarkCommonDialog.BuilderType(activity).setDialogType(DarkCommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip).setContent(R.string.zmpr_notopen)
            .setRightButton(R.string.i_got_it) { di: DialogInterface?, i: Int ->
                di?.dismiss()
            }.setDisListener { dialog: DialogInterface? ->
                notOpenTipsDialog = null
                // Closing the tip in any way, by the button or otherwise, finishes this screen.
                mFinish()
            }.build()
        notOpenTipsDialog?.show()
    }

    override fun updateVideoWH(videoType: Int, width: Int, height: Int) {
        // The VS layout forwards every size report, along with the current decode flag, and skips
        // the change check.
        if (is717VsView()) {
            airControlVSFragment?.updateVideoWH(width, height, ffDecode)
        } else if (playWidth != width || playHeight != height) {
            playWidth = width
            playHeight = height
            // Video width scaled to fill the screen height while keeping aspect ratio. Example: a
            // 1280x720 stream on a 1080-px-high screen gives 1280*1080/720 = 1920. The product is
            // computed in Int before the float divide.
            widthT = (playWidth * screenHeight!!) / (playHeight * 1.0f)
            // Left margin of the scaled video. On a 2340-px-wide screen with widthT 1920, this is
            // (2340 - 1920) / 2 = 210. It goes negative when the scaled video is wider than the
            // screen.
            detect96Width = ((screenWidth - widthT) / 2.0).toInt()
            screenWidth96 = widthT.toInt()
            // Same formula as detect96Width, so the two margins always hold equal values here.
            detect96WidthPark = ((screenWidth - widthT) / 2.0).toInt()
            if (isTestMode()) {
                getDrone().deBugBean
                    .setItImageInfo(
                        screenWidth,
                        screenHeight,
                        NotchUtils.hasNotchScreen(getActivity() as Activity?),
                        NotchUtils.getNotchHeight(getActivity() as Activity?),
                        playWidth,
                        playHeight,
                        if (ffDecode) "软解码" else "硬解码"
                    )
                getDrone().events
                    .notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.TEST_ITIMAGE_INFO,
                        CommonNotify.DEFAUL
                    )
            }
        }
    }

    override fun log(log: String) {
        if (is717VsView()) {
            airControlVSFragment?.log(log)
        } else {
            // mMyHandler must be set before this runs, or the !! throws. The log text is posted
            // through the handler instead of being shown directly.
            val message = mMyHandler?.obtainMessage()!!
            message.what = AirConstant.H717_HEAD_WHAT_2
            message.obj = log
            mMyHandler?.sendMessage(message)
        }
    }

    override fun clearAlternateLanding() {
        // airMapFragment must be set, or the !! throws.
        airMapFragment!!
            .alternateLandingClear()
    }

    override fun alternateLandingItemClick(alternatePointPlanning: AlternatePointPlanning) {
        // airMapFragment must be set, or the !! throws.
        airMapFragment!!
            .alternateLandingItemClick(alternatePointPlanning)
    }

    override fun consumeMode1FreeNum(mPaidMode: PaidModesBean.DataBean) {
        // Delegates to consumeModeFreeNum, which sends the activation SN and the mode's
        // identification code.
        consumeModeFreeNum(mPaidMode)
    }

    private fun consumeModeFreeNum(mPaidMode: PaidModesBean.DataBean) {
        SamApi.consumeModeFreeNum(
            getActivity() as Context,
            mOnDataListener,
            getDrone().airBaseParameters.getActivationSN(),
            mPaidMode.getIdentification_code()
        )
    }

    /**
     * call this function to pay wechat type.
     */
    fun wxPayReq(weixinPay: WXPayOrderBean.ResponseDataBean.AppResponseBean, wxType: Int) {
        // Kept in a static field so that onNewIntent can copy it into ALRETRA_PAY_TYPE once the
        // payment result comes back.
        WXPayEntryActivity.WXTYPE = wxType
        val req: PayReq = PayReq()
        req.appId = "YOUR_WECHAT_APP_ID"
        req.partnerId = weixinPay.getPartnerid()
        req.prepayId = weixinPay.getPrepayid()
        req.packageValue = weixinPay.getPackageX()
        req.nonceStr = weixinPay.getNoncestr()
        // The timestamp is sent as a string.
        req.timeStamp = weixinPay.getTimestamp().toString() + ""
        req.sign = weixinPay.getSign()
        // The app is registered before the request is sent. If wxapi is null, neither call runs
        // and no payment request goes out.
        wxapi?.registerApp("YOUR_WECHAT_APP_ID")
        wxapi?.sendReq(req)
    }

    /**
     * wechat pay result callback function.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra reads as -1 and a null intent gives null. Both match no branch, so no
        // result screen opens.
        val integer = intent?.getIntExtra("WX_PAY_TYPE", -1)
        // Result code 2 is passed on as WX_PAY_TYPE 1. Codes 1 and 0 below are both passed on as
        // 0.
        if (integer != null && integer == 2) {
            val bundle: Bundle = Bundle()
            bundle.putInt("WX_PAY_TYPE", 1)
            bundle.putInt("ALRETRA_PAY_TYPE", WXPayEntryActivity.WXTYPE)
            val intent = Intent(getActivity() as Context?, PayResultActivity::class.java)
            intent.putExtras(bundle)
            // Nothing opens if payResultLauncher has not been set.
            payResultLauncher?.launch(intent)
        } else if (integer != null && integer == 1) {
            val bundle: Bundle = Bundle()
            bundle.putInt("WX_PAY_TYPE", 0)
            bundle.putInt("ALRETRA_PAY_TYPE", WXPayEntryActivity.WXTYPE)
            val intent = Intent(getActivity() as Context?, PayResultActivity::class.java)
            intent.putExtras(bundle)
            payResultLauncher?.launch(intent)
        } else if (integer != null && integer == 0) {
            val bundle: Bundle = Bundle()
            bundle.putInt("WX_PAY_TYPE", 0)
            bundle.putInt("ALRETRA_PAY_TYPE", WXPayEntryActivity.WXTYPE)
            val intent = Intent(getActivity() as Context?, PayResultActivity::class.java)
            intent.putExtras(bundle)
            payResultLauncher?.launch(intent)
        }
    }

    /**
     * The RID SN label becomes visible only on OQC or test devices with OQC turned on. Otherwise
     * the label is left as it is.
     */
    override fun showRIDSN4OQC() {
        //show sn
        if ((Utils.isOQCODevice() || Utils.isTestDevice())
            && Utils.isOpenOQC()
        ) {
            mVBind.tvRIDSN.setVisibility(View.VISIBLE)
            // A null or empty RID SN is shown as unknown in red. Any other value is shown in light
            // blue.
            if (getDrone().ridData
                    .getRIDSN() == null || getDrone().ridData
                    .getRIDSN().isEmpty()
            ) {
                mVBind.tvRIDSN.setText("RID SN:未知")
                mVBind.tvRIDSN
                    .setTextColor(
                        ContextCompat.getColor(
                            (getActivity() as Context?)!!,
                            R.color.red
                        )
                    )
            } else {
                mVBind.tvRIDSN
                    .setText(
                        ("RID SN:"
                                + getDrone().ridData.getRIDSN())
                    )
                mVBind.tvRIDSN
                    .setTextColor(
                        ContextCompat.getColor(
                            (getActivity() as Context?)!!,
                            R.color.light_blue
                        )
                    )
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnClearTrajectory -> {
                // airMapFragment must be set, or the !! throws.
                airMapFragment!!.clearTrajectory()
            }

            R.id.cancelFocus -> {
                LogX.e("alex.chen log cancelFocus  click 取消")
                // The three focus actions all set focusShowing and call send_VSF_CON_104 before
                // sending their camera setting.
                focusShowing = true
                send_VSF_CON_104()
                cancelFocus()
                // Cancelling resets the BLC mode to default and turns the photometric switch back
                // on.
                sendSettingparam(CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_DEFAULT.value, 0)

                // optionRightDataFragment must exist when this button is clicked.
                optionRightDataFragment!!
                    .setPhotometricSwitch(true)
                photometricLock = true
            }

            R.id.centerLock -> {
                focusShowing = true
                send_VSF_CON_104()
                // When focusCamLockAuto is true, the same LOCK mode is sent with 0 to release it.
                // When false, 1 is sent to engage it.
                if (focusCamLockAuto) {
                    LogX.e("alex.chen log cancelFocus  lockcenter 解锁")
                    sendSettingparam(CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 0)
                } else {
                    LogX.e("alex.chen log cancelFocus  lockcenter 锁定")
                    sendSettingparam(CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 1)
                }
            }

            R.id.globalCalibFrame -> {
                if (mVBind.globalCalibFrame.getVisibility() == View.VISIBLE) {
                    removeGlobalHorF()
                }
            }

            R.id.imgCalHistogramclose -> {
                PreferencesUtils.getInstance().putBoolean(Constants.IS_SHOW_CALHISTOGRAM, false)
                mVBind.flCalHistogramRoot.setVisibility(View.GONE)
                getDrone().events
                    .notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.SHOW_CALHISTOGRAM,
                        CommonNotify.DEFAUL
                    )
            }

            // The main-lens channel is written to preferences first. The cached channel type below
            // is then re-read from that stored value.
            R.id.imgCloseView -> {
                // fall back to the main lens stream
                PreferencesUtils.getInstance()
                    .putInt(
                        "AVOIDANCE_VIDEO_CHANNEL_TYPE",
                        AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value
                    )
                // This keeps avoidanceVideoTypeTemp in step with the stored preference.
                avoidanceVideoTypeTemp = Utils.getAvoidanceVideoChannelType()
                mVBind.AvoidanceVideoRoot.setVisibility(View.GONE)
                getDrone().airBaseParameters.setAvoidanceVideoVisible(false)

                noticeTip(
                    getString(R.string.avoidance_video_str6),
                    AnimMessage.DESC_TYPE,
                    6 * 1000
                )
            }

            R.id.lockRes -> {
                focusShowing = true
                send_VSF_CON_104()
                // Same toggle as centerLock, but driven by focusCamLock.
                if (focusCamLock) {
                    LogX.e("alex.chen log cancelFocus  lock 解锁")
                    sendSettingparam(CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 0)
                } else {
                    LogX.e("alex.chen log cancelFocus  lock 锁定")
                    sendSettingparam(CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 1)
                }
            }

            R.id.radarChange -> {
                change2RadarView()
            }

            R.id.radarChangeMap -> {
                // Toggles the stored value between 1 and 2. When nothing is stored it reads as 1,
                // so the first click stores 2. The value is written before switchRadarChangeMap
                // runs.
                if (PreferencesUtils.getInstance().getInt("CURRENT_MAP_RADARCHANGE", 1)
                    == 1
                ) {
                    PreferencesUtils.getInstance().putInt("CURRENT_MAP_RADARCHANGE", 2)
                    switchRadarChangeMap()
                } else {
                    PreferencesUtils.getInstance().putInt("CURRENT_MAP_RADARCHANGE", 1)
                    switchRadarChangeMap()
                }
            }

            R.id.slideButtonLeft -> {
                hpresenter.isOpenDrawer()
            }

            // Clicks are ignored while the thumbnail map's tag is "show".
            R.id.switchCircleLay -> if (mVBind.thumbnailMapChange.getTag() == "show") {
            } else if (isOnRadarView) {
                change2RadarView()
            } else {
                // Detection mode blocks switching only on drones that are not DetectV2. Which tip
                // appears depends on masterLensRunning and air mode 30.
                if (!AirType.isDetectV2(getDrone()) && isDetectionMode) {
                    if (!masterLensRunning && getDrone().airMode.getAirCurrentMode() != 30) {
                        noticeTip(
                            getString(R.string.h_detectioning_mode),
                            AnimMessage.SUGGEST_TYPE,
                            3 * 1000
                        )
                    } else {
                        noticeTip(
                            getString(R.string.originality_tip7),
                            AnimMessage.SUGGEST_TYPE,
                            3 * 1000
                        )
                    }
                } else if (globalHorShow) {
                } else if (driftRunning || getDrone().airMode
                        .getAirCurrentMode() == 22
                ) {
                    noticeTip(
                        getString(R.string.track_notswitchmapmodeindrift),
                        AnimMessage.SUGGEST_TYPE,
                        3 * 1000
                    )
                } else if (goAwayRunning || getDrone().airMode
                        .getAirCurrentMode() == 20
                ) {
                    noticeTip(
                        getString(R.string.originality_tip1),
                        AnimMessage.SUGGEST_TYPE,
                        3 * 1000
                    )
                } else if (masterLensRunning || getDrone().airMode
                        .getAirCurrentMode() == 30
                ) {
                    noticeTip(
                        getString(R.string.originality_tip7),
                        AnimMessage.SUGGEST_TYPE,
                        3 * 1000
                    )
                } else {
                    // Reached only when none of the blocking states above apply.
                    hpresenter.switchPlay()
                }
            }

            R.id.thumbnailMapChange, R.id.thumbnailChange -> {
                selectMapChange()
            }

            else -> {}
        }
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * The settings fragment is removed before anything resumes. Map type and line settings are
     * then reapplied from preferences, because the settings screen may have changed them.
     */
    override fun finishSet() {
        val upoutanim = AnimationUtils.loadAnimation(activity, R.anim.stv_fadeout);
        mVBind.fragmentOptionSet.visibility = View.GONE
        mVBind.fragmentOptionSet.startAnimation(upoutanim);
        if (droneSettingFragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            // Allows the removal even after state has been saved, accepting that it may not
            // survive a restore. The field is cleared so a later finishSet skips this block.
            transaction.remove(droneSettingFragment!!).commitAllowingStateLoss()
            droneSettingFragment = null
        }
        hpresenter.onResume()
        // Falls back to NORMAL when no map mode has been stored.
        maptype(PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, AirConstant.ALRETRA_MAP_MODE.NORMAL.value))
        setMapLineSeekBar()
        if (aireAttitudeFragment != null) aireAttitudeFragment!!.updateUnit()
        if (rcFragment != null) rcFragment!!.resumeControlRC()
        if (airControlVSFragment != null) airControlVSFragment!!.resumeControlVS()
        if (airMapFragment != null) airMapFragment!!.resumeAirMapBox()
    }

    override fun updateAvoidanceVideo() {
        // Acts only when the channel type crosses into or out of MAIN_SNS. avoidanceVideoTypeTemp
        // holds the last type that was applied, so repeated calls with an unchanged type do
        // nothing.
        if (Utils.getAvoidanceVideoChannelType() != AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value &&
            avoidanceVideoTypeTemp == AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value) {
            if (drone.airBaseParameters.isSupportVideoMultichannel() && windowsTag == 2) {
                // The stored type is updated only once the view can actually be shown. If
                // multichannel is unsupported or windowsTag is not 2, the switch away from
                // MAIN_SNS is retried on the next call.
                avoidanceVideoTypeTemp = Utils.getAvoidanceVideoChannelType()
                // initMouseViewAvoid builds the avoidance view the first time. After that, only
                // the root's visibility and the drone flag are switched back on.
                if (isInitMouseViewAvoidVideo) {
                    mVBind.AvoidanceVideoRoot.visibility = View.VISIBLE
                    drone.airBaseParameters.isAvoidanceVideoVisible = true
                } else {
                    initMouseViewAvoid()
                }
            }
        } else if (Utils.getAvoidanceVideoChannelType() == AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value &&
            avoidanceVideoTypeTemp != AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value) {
            // Switching to MAIN_SNS hides the avoidance video under any window or support
            // condition.
            avoidanceVideoTypeTemp = Utils.getAvoidanceVideoChannelType()
            mVBind.AvoidanceVideoRoot.visibility = View.GONE
            drone.airBaseParameters.isAvoidanceVideoVisible = false
        }
    }

    override fun closeAvoidanceVideo() {
        // Skips the update when the view is already gone, so the drone flag is written only on a
        // real change.
        if (mVBind.AvoidanceVideoRoot.visibility != View.GONE) {
            mVBind.AvoidanceVideoRoot.visibility = View.GONE
            drone.airBaseParameters.isAvoidanceVideoVisible = false
        }
    }

    override fun supportVideoMultichannel() {
        // Shows the avoidance video only in window 2, with multichannel support, on a channel
        // other than MAIN_SNS, and only when it is not already visible.
        if (windowsTag == 2 && drone.airBaseParameters.isSupportVideoMultichannel() &&
            Utils.getAvoidanceVideoChannelType() != AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value &&
            mVBind.AvoidanceVideoRoot.visibility != View.VISIBLE) {
            if (isInitMouseViewAvoidVideo) {
                mVBind.AvoidanceVideoRoot.visibility = View.VISIBLE
                drone.airBaseParameters.isAvoidanceVideoVisible = true
            } else {
                initMouseViewAvoid()
            }
        }
    }

    override fun setPresenter(presenter: AirControlContract.Presenter) {

    }

    override fun clearTrajectory() {
        airMapFragment!!.clearTrajectory()
    }

    override fun messageReceived4G() {
        // Requests a token only while not logged in (flag 0) and when a serial number is known.
        if (drone.air4GData.isLoginRtmJoystic == 0 && !TextUtils.isEmpty(drone.air4GData.currentSN)) {
            requestRTMToken(10)
        }
    }

    override fun updateWirelessStatus() {
        if (headDataFragment != null) headDataFragment!!.updateWirelessStatus()
    }

    override fun logAvoid(log: String?) {
    }

    override fun updateMap(newPath: List<Point>) {
    }

    override fun updateAvoidVideoWH(videoType: Int, width: Int, height: Int) {

    }

    /**
     * Holds the activity weakly and drops messages once that reference is cleared. It runs on the
     * main looper, so views can be touched directly.
     */
    inner class MyHandlerDetectin(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                when (msg.what) {
                    AirConstant.DETETION_WHAT_1 -> {
                        if (isTestMode() && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                            // DETETION_WHAT_1 messages must carry a HandlerResult in obj, or this
                            // cast throws.
                            val result = msg.obj as HandlerResult
                            drone.deBugBean.detectLog2 = result.result_b
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG2_INFO, CommonNotify.DEFAUL)
                            drone.deBugBean.detectLog3 = result.result_a
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG3_INFO, CommonNotify.DEFAUL)
                        }
                        // Runs on every DETETION_WHAT_1 message. The log steps around it apply
                        // only in test mode.
                        dealDetectionPosition()
                        if (isTestMode() && isDetectLog()) {
                            drone.deBugBean.setDetectLog(dealTime, pjDetectTime, dealTime2Temp, pjSurfaceTime2, overCountExt, overCountTip)
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG1_INFO, CommonNotify.DEFAUL)
                        }
                    }
                    AirConstant.DETETION_WHAT_2 -> {
                        // pinjun2 runs first, so the check below uses the updated pjSurfaceTime2.
                        // obj must be a Long.
                        pinjun2(msg.obj as Long)
                        // Warns only for values from maxDetectSurfaceLimixT + 1 up to, but not
                        // including, 1000. The warning also needs detection mode and something
                        // already drawn.
                        if ((maxDetectSurfaceLimixT + 1 <= pjSurfaceTime2 && pjSurfaceTime2 < 1000) && isDetectionMode && hadDraw) {
                            // The tip is suppressed whenever isCheckGZFastTips(10000) returns
                            // true.
                            if (!Utils.isCheckGZFastTips(10000)) noticeTip(getString(R.string.detection_error_1), AnimMessage.WARNING_TYPE, 5000)
                        }
                    }
                }
            }
        }
    }

    override fun setFragmentBgStatus(playing: Boolean, windowsTag: Int) {

    }

    override fun initViews(view: View?) {

    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun screeUpdateTimeAvoid(dealTime: Long?) {

    }

    override fun receiveInstructions(msg: Message?) {

    }

    fun getAirControlActivity(): AirControlActivity {
        return this
    }

    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                when {
                    msg.what == AirConstant.H717_HEAD_WHAT_1 -> {
                        // Redraws the scale only for a positive zoom. This assumes latitudeSize is
                        // set whenever zoomSize is, otherwise the !! throws.
                        if (zoomSize != null && zoomSize!! > 0) mVBind.scaleView.update(zoomSize!!, latitudeSize!!)
                    }
                    msg.what == AirConstant.H717_HEAD_WHAT_2 -> {
                        if (isTestMode() && isDetectLog()) {
                            drone.deBugBean.detectLog7 = msg.obj as String
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG7_INFO, CommonNotify.DEFAUL)
                        }
                    }
                    msg.what == AirConstant.VSF_CON_WHAT_103 -> {
                        mVBind.cameraShutter.visibility = View.GONE
                    }
                    msg.what == AirConstant.VSF_CON_WHAT_104 -> {
                        // The focus panel is hidden only when EVSeekNoDone is set. Otherwise this
                        // message leaves the exposure UI unchanged.
                        if (EVSeekNoDone) {
                            mVBind.focusLay.visibility = View.GONE
                            mVBind.focusTouch.setImageDrawable((ContextCompat.getDrawable(activity, R.drawable.exposure_locked_pre)))
                            focusShowing = false
                        }
                    }
                }
            }
        }
    }

    override fun needShow170ABatTips() {
        // Returns early while the dialog is on screen, so repeated calls do not stack dialogs. The
        // reference is not cleared on dismiss, so later calls build a new dialog.
        if (bat170aTipsDialog != null && bat170aTipsDialog!!.isShowing) return
        val builder = DarkCommonDialog.BuilderType(activity)
                .setDialogType(DarkCommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent("当前电池，为了飞行安全，请勿在温度低于0°C的环境下使用！")
                .setDisListener { dialog: DialogInterface? -> }
                .setRightButton(com.alretra.alretra3.R.string.i_got_it) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
        bat170aTipsDialog = builder.build()
        bat170aTipsDialog!!.show()
    }

    private fun isShowH170ATips() {
        // Offered only while connected with motors stopped.
        if (drone.airConnectionStatus.isAirConnection && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            if (DataHolder.getInstance().isFirstShowH170ADialog) {
                // The flag is cleared before the dialog is shown, so the tip appears at most once
                // for as long as DataHolder keeps the flag.
                DataHolder.getInstance().isFirstShowH170ADialog = false
                showH170ATipsDialog()
                if (Constants.isForeign()) Utility.playSound(app, R.raw.max_payload_tip_cn)
                else Utility.playSound(app, R.raw.max_payload_tip_en)
            }
        }
    }

    private fun showH170ATipsDialog() {
        // Same guard as the battery tip. Here the dismiss listener also nulls the reference.
        if (h170ATipsDialog != null && h170ATipsDialog!!.isShowing) return
        val builder = DarkCommonDialog.BuilderType(activity)
                .setDialogType(DarkCommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.h170a_first_connect_tips)
                .setRightButton(com.alretra.alretra3.R.string.i_got_it) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                .setDisListener { h170ATipsDialog = null }
        h170ATipsDialog = builder.build()
        if (h170ATipsDialog != null) h170ATipsDialog!!.show()
    }

    private fun remoteDirectiontips() {
    }

    // Runs on the main looper, so handleMessage may touch views directly. Messages that arrive
    // after the referenced activity has been cleared are dropped without effect.
    inner class MyparkHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity>
        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                if (msg.what == AirConstant.PARK_WHAT_1) {
                    if (isTestMode && isDetectLog) {
                        // Cast without a check: a PARK_WHAT_1 sender must put a String in obj
                        // while test mode and detect logging are both on, or this throws
                        // ClassCastException.
                        val position = msg.obj as String
                        val bean1 =
                            "停机坪返回的数据： position:$position"
                        val bean2 =
                            "屏幕显示的数据： w:$playWidth h:$playHeight  tagX:$tagX  tagY:$tagY radius:$tagRadius "
                        drone.deBugBean.detectLog6 = "$bean1\n$bean2"
                        drone.events
                            .notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG6_INFO, CommonNotify.DEFAUL)
                    }
                    if (tagX > 0) { //only place the marker once a tag position is known
                        // For DetectV2 drones the x position is shifted right by detect96Width
                        // before it is handed to the parking layout.
                        if(AirType.isDetectV2(drone)) tagX += detect96Width
                        mVBind.parkingLay.setTagPosition(tagX, tagY, tagRadius)
                    }
                }else if(msg.what == AirConstant.PARK_WHAT_2){ //show or hide the parking overlay to match the auto-parking state
                    if(hpresenter.isAutoParking()){
                        // Visibility is only written when it differs from the wanted state, so
                        // repeated PARK_WHAT_2 messages leave the layout untouched.
                        if(mVBind.parkingLay.visibility != View.VISIBLE)
                            mVBind.parkingLay.visibility = View.VISIBLE
                    }else{
                        if(mVBind.parkingLay.visibility != View.GONE)
                            mVBind.parkingLay.visibility = View.GONE
                    }
                }else if(msg.what == AirConstant.PARK_WHAT_3){//hide the parking overlay
                    if(mVBind.parkingLay.visibility != View.GONE)
                        mVBind.parkingLay.visibility = View.GONE
                }
            }
        }

        init {
            mActivityReference = WeakReference(activity)
        }
    }
}
