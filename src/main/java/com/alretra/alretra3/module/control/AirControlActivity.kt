package com.alretra.alretra3.module.control

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBinding
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
import com.alretra.alretra3.databinding.ActivityAirControlBinding
import com.alretra.alretra3.alretraDrone.BaseAirMapFragment
import com.alretra.alretra3.alretraDrone.BaseCamFragment
import com.alretra.alretra3.alretraDrone.BaseHeadFragment
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.BaseRightFragment
import com.alretra.alretra3.alretraDrone.DroneSettingFinishListener
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.listioner.CloundMoveListener
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.OnMapInteraction
import com.alretra.alretra3.module.communication4G.dialog.Internal4GEnableDialog
import com.alretra.alretra3.module.communication4G.dialog.Module4GInfoDialog
import com.alretra.alretra3.module.communication4G.utils.RTMLoginUtil
import com.alretra.alretra3.module.control.activity.DroneSettingFragment
import com.alretra.alretra3.module.control.bean.AvoidanceShow
import com.alretra.alretra3.module.control.dialog.AirdropPointDialog
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.LineModeDialog
import com.alretra.alretra3.module.control.dialog.ModeChooseDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.dialog.WaypointModeDialog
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
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.alretra3.module.control.vs.AirControlVSFragment
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.module.devMode.dialog.DebugDialog
import com.alretra.alretra3.module.livestream.dialog.OpenAudioDialog
import com.alretra.alretra3.module.livestream.dialog.YoutobeHelpDialog
import com.alretra.alretra3.module.livestream.utils.YoutubeLoginUtils
import com.alretra.alretra3.module.paidMode.bean.PaidModesBean
import com.alretra.alretra3.module.paidMode.view.ModePayDialog
import com.alretra.alretra3.module.rid.dialog.RIDInspectDialog
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.utils.detection.TargetPositionV2
import com.alretra.alretra3.widgets.FocusRelativeLayout
import com.alretra.alretra3.widgets.RaderShowView
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.util.ArrayList
import java.util.Timer
import lecho.lib.hellocharts.model.LineChartData

/***************************************************************************************************
 *
 * 功能描述：AirControlActivity
 *
 *==================================================================================================
 */
open class AirControlActivity : BasePermissionActivity<BasePresenter?, ActivityAirControlBinding?>(), AirControlContract.View, RTMLoginUtil.RTMLoginCallback,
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
    CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,
    OptionRightDataFragment.OptionRightDataListener,
    View.OnClickListener,
    DroneSettingFinishListener {



    /**
     * Window size and margin values all start at 0. Any division or ratio built from them must run
     * only after they have been assigned real sizes.
     */
    private var windowSpacing = 0
    private var minWindowWidth = 0
    private var leftMargin = 0
    private var minWindowHeight = 0
    private var topMargin = 0
    private var screenWidth = 0
    private var screenHeight = 0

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


    /**
     * This is lateinit, so handing it messages before it is assigned throws instead of silently
     * dropping them.
     */
    private lateinit var mMyHandler: MyHandler

    private var helpdialogs: YoutobeHelpDialog? = null
    private var mChartData: LineChartData? = null
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    /**
     * These three tip flags start false, so each tip counts as not yet shown when the activity is
     * created.
     */
    private var ISSHOW_ONLY_4G_SERIES_INIT_TIP = false

    private var ISSHOW_INITIALIZING_4G = false

    private var ISSHOW_ONLY_4G_SERIES_CLOSE_TIP = false


    private lateinit var hpresenter: AirControlPresenter
    private var gzDeveloperMode = false

    private var wxapi: IWXAPI? = null
    private var airIsConnection = false

    private var airDetectStatus = 0

    /**
     * Read once, when this activity object is constructed. A later change to the stored avoidance
     * video channel type is not seen here unless this field is assigned again.
     */
    private var avoidanceVideoTypeTemp = Utils.getAvoidanceVideoChannelType()
    private var isFirstFrozen = true
    /**
     * One Gson instance is created per activity and reused for every conversion in it.
     */
    private var gson = Gson()
    private var initializing4GDialog: DarkCommonDialog? = null
    private var module4GInfoDialog: Module4GInfoDialog? = null
    private var module4GInfoDialogListener: Module4GInfoDialog.Module4GInfoDialogListener? = null
    private var notOpenTipsDialog: DarkCommonDialog? = null
    private var temporaryAirportNoflyTipsDialog: DarkCommonDialog? = null
    private var temporaryNoflyTipsDialog: DarkCommonDialog? = null
    private var aircraftMaxMountTipsDig: DarkCommonDialog? = null
    private var mModePayDialog: ModePayDialog? = null
    private var agentDevicePromptTipsDialog: DarkCommonDialog? = null
    private var wifiAndBluetoothTipsDialog: DarkCommonDialog? = null
    private var tipMasterLensDialog: DarkCommonDialog? = null
    private var tipImageWrappingDialog: DarkCommonDialog? = null
    private var tipFllowDialog: DarkCommonDialog? = null
    private var bat170aTipsDialog: DarkCommonDialog? = null
    private var h170ATipsDialog: DarkCommonDialog? = null
    /**
     * Reading any of these lateinit fragment references before it is assigned throws
     * UninitializedPropertyAccessException. Code that runs before setup must not touch them.
     */
    private lateinit var modeFragment: ModeFragment
    private lateinit var optionRightDataFragment: OptionRightDataFragment
    private lateinit var rightOptionFragment: BaseRightFragment<BasePresenter, ViewBinding>
    private lateinit var rcFragment: AirControlRCFragment
    private lateinit var airMapFragment: AirMapFragment
    private lateinit var headDataFragment: BaseHeadFragment<BasePresenter, ViewBinding>
    private lateinit var studyFragment: StudyFragment
    private lateinit var droneSettingFragment: DroneSettingFragment
    private lateinit var avoidanceVideoFragment: BaseAvoidVideoFragment<BasePresenter, ViewBinding>
    private lateinit var aireAttitudeFragment: AireAttitudeFragment
    private lateinit var airControlVSFragment: AirControlVSFragment
    private lateinit var delayCamFragment: DelayCamFragment
    private lateinit var globalC: GlobalHorFragment
    private lateinit var fSceneryPicFragment: FullSceneryPicFragment
    private lateinit var orgVideoMemuFragment: OriginalityVideoDialogH717Fragment
    private var rangeModeFragment: RangeModeFragment? = null
    private var avod: AvoidanceShow? = null
    private var dialogs: OpenAudioDialog? = null
    private var editMapTypeFragment: EditMapTypeFragment? = null

    private var globalHorShow = false


    private var isFullScreen = false

    //Control type
    private var currentEditorTool = Common.EditorTools.DRAG

    //rtm
    private lateinit var rtmLoginUtil: RTMLoginUtil

    /**
     * Starts at 0 for each new activity instance.
     */
    private var rtmLoginTimeout = 0

    //connection gets rtc token
    private var isRequestRTCToken = false

    //connection gets rtm token
    private var isRequestRTMToken = false

    private var isLineFly = false

    private var fpvWakeUpTimer: Timer? = null
    private var showWakeUpTipsTimer: Timer? = null

    private var closeTime = 0

    /**
     * Starts at 50 and keeps that value until it is reassigned.
     */
    private var autoVideoSize = 50

    private var airName = ""

    private lateinit var payResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var utils: YoutubeLoginUtils


    /**
     * Bound to the main looper, so loginRtmRunnable and every message it triggers run on the UI
     * thread.
     */
    private val loginRtmHandler = Handler(Looper.getMainLooper())
    /**
     * Posts a message with what = 1 to rtmHandler on every run, then reschedules itself 1000 ms
     * later. The loop keeps going until loginRtmRunnable is removed from loginRtmHandler. Removing
     * callbacks from rtmHandler does not stop it, because the repost goes through loginRtmHandler.
     */
    private val loginRtmRunnable: Runnable = object : Runnable {
        override fun run() {
            // A new Message is built on every tick. Only what is set, so the receiver can tell
            // this tick apart only by the value 1.
            val message = Message()
            message.what = 1
            rtmHandler.sendMessage(message)
            // Rescheduling goes after the send, so the first message goes out right away when the
            // runnable is posted. Each later one follows about 1000 ms after the one before.
            loginRtmHandler.postDelayed(this, 1000)
        }
    }
    private var rockerStatus = false
    private var test = 0

    private var mInternal4GEnableDialog: Internal4GEnableDialog? = null

    /**
     * Drop points are capped at this value, 50.
     */
    private var maxAirDropPoint = 50 // Supports up to 50 points

    private var airdropPointDialog: AirdropPointDialog? = null
    private var followModeDialog: FollowModeDialog? = null
    private var surroundDialog: SurroundModeDialog? = null
    private var waypointModeDialog: WaypointModeDialog? = null
    private var waypointHisModeDialog: WaypointHisModeDialog? = null
    private var modeChooseDialog: ModeChooseDialog? = null
    private var lineDialog: LineModeDialog? = null
    private var lineModeStepTwo: LineModeStepTwoFragment? = null
    private var debugDialog: DebugDialog? = null
    private var mRIDInspectDialog: RIDInspectDialog? = null


    private var mInternal4GEnableDialogEvent: Internal4GEnableDialog.Internal4GEnableDialogEvent? = null
    private var mRIDInspectDialogEvent: RIDInspectDialog.RIDInspectDialogEvent? = null
    private var airdropPointDialogEvent: AirdropPointDialog.AirdropPointDialogEvent? = null

    private var article: String? = null
    private var distance: String? = null
    private var speed: String? = null

    private var firstShowLine = false
    private var isShowFollowTip = false
    private var canShowGo = false
    private var showStepTwo = false
    private var showingLine = false
    private var showingSurroundDialog = false
    private lateinit var h717VSOptionListener: AirControlVSFragment.H717VSOptionListener

    /**
     * Whether it is a maintenance page
     */
    private var isMaintenanceDevice = false

    /**
     * Declared below loginRtmRunnable, but that runnable reads it only inside run(). So as long as
     * the runnable is not posted during construction, this field is already set when it is used.
     */
    private val rtmHandler = RtmHandler(this)

    private var cloundMoveListener: CloundMoveListener? = null

    private var mModePayDialogEvent: ModePayDialog.ModePayDialogEvent? = null

    private var mOnDataListener: OkHttpUtil.OnDataListener? = null
    private var payOrderCallBack: OkHttpUtil.OnDataListener? = null

    private var needdelayCamTimer = false
    private var delayCamHandler: Handler? = null
    private var delayCamRunnable: Runnable? = null
    private lateinit var PREF_ACCOUNT_NAME: String

    private var angelDev = 0f


    //If the aircraft generates rotation data and then receives the state quickly, the original data will be replaced and the last state will not be triggered in time
    private var speekLastServoRaw = 0

    private var targetPosition: TargetPosition? = null

    private var positons: ArrayList<TargetPositionV2>? = null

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

    private var originalityType = 0


    private var needdelayCamShowFinish: Boolean = false
    private var firstShowSDCam: Boolean = false

    /**
     * Detection limits. 500 and 200 are the exit and surface thresholds, and maxDetectLimixTTip is
     * written as 3 * 1000, which is 3000.
     */
    private var maxDetectLimixTExit = 500
    private var maxDetectLimixTTip = 3 * 1000
    /**
     * Starts at 1500 and keeps that value unless it is reassigned.
     */
    private var tempTimerCamTime = 1500
    private var maxDetectSurfaceLimixT = 200

    /**
     * Counters start at 0 and are compared against the limits above. Reset them along with any
     * mode change that restarts counting.
     */
    private var tCount = 0
    private var tSurfaceCount = 0


    private var lastDeBugX = 0
    private var lastDeBugY = 0


    private var backStr: String? = null
    private var focusArea: FocusRelativeLayout? = null
    private var focusCamLock = false
    private var focusCamLockAuto = false


    /**
     * Internal and nullable, so code outside this class has to null-check it before use.
     */
    internal var videoFragment: VideoFragment<BasePresenter, ViewBinding>? = null

    private lateinit var mMyDetetionHandler: MyHandlerDetectin
    private lateinit var lostRunnable: Runnable
    private lateinit var lostHandler: Handler
    private var isLost = false

    private var tempProcessCam = 0

    private lateinit var delayDrawRunnable: Runnable
    private var delayDrawHandler: Handler? = null
    private var delayDrawing = false
    private var hadDraw = false
    private var setRockerTimerHander: Handler? = null

    /**
     * Totals are Long, so summing many time samples does not overflow the way an Int could.
     */
    private var totalDetectTime = 0L
    private var totalSurfaceTime2 = 0L

    private var setRockerTimerRun: Runnable? = null

    private var positonsTemp: ArrayList<TargetPositionV2>? = null

    private var dealTime = 0L
    private var dealTime2Temp = 0L

    /**
     * Averages start at 0, so nothing meaningful can be read from them until samples have been
     * added.
     */
    private var pjDetectTime = 0L
    private var pjSurfaceTime2 = 0L

    /**
     * The default tag circle has radius 80, centred at (300, 200) until it is reassigned.
     */
    private var tagRadius = 80

    private var tagX = 300
    private var tagY = 200


    private var isFSceneryPicModeRunning = false
    private var isFSceneryPicModeClick = false
    private var fullSceneryVideoRunning = false
    private var isPicGZRuning = false

    private var currentMode = 0

    /**
     * Bound to the main looper, so vbgsDelayedRunnable changes currentMode and showStepTwo on the
     * UI thread. It needs no extra synchronisation with UI code that reads them.
     */
    private val vbgsDelayedHandler = Handler(Looper.getMainLooper())
    /**
     * Does nothing until it is posted. If it is left queued, it can still switch currentMode and
     * set showStepTwo after the user has moved on, unless it is removed from vbgsDelayedHandler.
     */
    private val vbgsDelayedRunnable: Runnable = Runnable {
        currentMode = 0x60// Follow player mode
        showStepTwo = true
    }

    /**
     * Raw stick values start at 0 until they are assigned.
     */
    private var tempAileronRaw = 0
    private var tempElevatorRaw = 0
    private var tempThrottleRaw = 0
    private var tempRudderRaw = 0

    private lateinit var onTouchListener: View.OnTouchListener

    /**
     * Constructed with a reference to this activity. It is created with the object, before any
     * view exists.
     */
    private var parkHandler = MyparkHandler(this)
    private var parkStatus = 0
    private var parkX = 0
    private var parkY = 0
    private var parkX2 = 0
    private var parkY2 = 0
    private var quitAutoPark = false

    private var flyOptionFragment: FlyOptionFragment? = null
    private var vibrate = false

    private var  delayDigicamRunning = false
    private var  rangeModeRunning = false
    private var  goAwayRunning = false
    private var  roketRunning = false
    private var  driftRunning = false
    private var  beginnerRunning = false
    private var  masterLensRunning = false
    private var  ellipseRunning = false
    private var  airDropModeRunning = false
    private var  detectRunningV2 = false
    private var  isDetectionMode = false
    private var  isQueryAirDropPoint = false
    /**
     * Starts at 0 and is kept apart from speekLastServoRaw.
     */
    private var  lastServoRaw = 0
    private var  count = 0
    private var  sendCancle817C = false
    private var  count2 = 0
    private var  clickCancel = false
    private var  clickGo = false
    private var  rocketDistance = 0
    private var  driftType = 0
    private var  ellipseTurn = 0
    private var  photometricLock = false
    private var  EVSeekNoDone = false
    private var EVSeekBarChangeListener: SeekBar.OnSeekBarChangeListener? = null

    private var airHeightBelow = 0.0f
    private var isOpenVirtualRocker = false
    private var clickDeBugTime = 0L
    private var  overCountExt = 0
    private var  overCountTip = 0
    private var  noFlyTestIsOpen = false
    private var  noFlyTestSendSuccess = false
    private var flickMode = 0
    private var frontType = 0
    private var remoteTypeChangeOne = false
    private var tipUploadFlightRecordDialog: DarkCommonDialog? = null
    private var isGZing = false
    private var focusShowing = false
    private var masterLensShowGo:Boolean = false
    private var sendCount = 0
    private var focusWidth = 0
    private var focusCancelWidth = 0
    private var focusCenterWidth = 0


    private var playWidth = 0
    private var playHeight = 0
    private var lastX = 0
    private var lastY = 0
    private var widthT = 0f
    private var ffDecode = false
    private var isActive = false
    private var isOnRadarView = false
    private var timerShow = false


    private var privTimeTask = 0L
    private var detect96Width = 0
    private var detect96WidthPark = 0
    private var isTipSwitchUseVirtualJoystick = false
    private var screenWidth96 = 0

    private var lastXAvoidVideo = 0
    private var lastYAvoidVideo = 0
    private var isInitMouseViewAvoidVideo = false

    private var fullScreen = false

    /**
     * Each call inflates a new binding from this activity's layoutInflater. Nothing is cached
     * here, so calling it twice gives two separate view trees.
     */
    override fun getIViewBinding(): ActivityAirControlBinding {
        return ActivityAirControlBinding.inflate(layoutInflater)
    }



}
