package com.alretra.alretra3.module.control.vs

import android.graphics.drawable.AnimationDrawable
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.AirControlActivity
import com.alretra.alretra3.module.control.bean.AvoidanceShow
import com.alretra.alretra3.module.control.dialog.ChooseFollowTypeDialog
import com.alretra.alretra3.module.control.dialog.ChooseSurroundTypeDialog
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.dialog.VSCameraOtherParamDialog
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.alretra3.module.control.vs.dialog.VSFModeChooseDialog
import com.alretra.alretra3.module.devMode.dialog.DebugDialog
import com.alretra.alretra3.utils.detection.TargetPositionV2
import com.alretra.alretra3.widgets.FocusRelativeLayout
import com.bridalor.drone.bean.Joystick
import java.util.ArrayList

/**
 * Control fragment for the VS screen. It implements the map-type, finger-draw, creativity-draw,
 * follow-mode and surround-mode callback interfaces itself, so it can be registered directly as
 * any of those listeners.
 */
class AirControlVSFragment() : BasePermissionFragment<BasePresenter, FragmentAirControlVsBinding>(),
  EditMapTypeFragment.RockMapTypeListener, FingerDrawViewListener,
  CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialog.SurroundModeDialogListener, FollowModeDialog.FollowModeDialogListener {

  private var paintableAreaMinWidth: Int = 0
  private var paintableAreaMinHeight: Int = 0
  private var paintableAreaMaxWidth: Int = 0
  private var paintableAreaMaxHeight: Int = 0
  /**
   * Only this width and height start with nonzero values (480 by 720). The min, max and real
   * paintable sizes stay 0 until they are assigned, so code reading them must handle 0.
   */
  private var paintableAreaWidth: Int = 480
  private var paintableAreaHeight: Int = 720
  private var paintableAreaRealWidth: Int = 0
  private var paintableAreaRealHeight: Int = 0
  private var focusWidth: Int = 216
  private var selectMenuItem: Int = 1
  private var isPressing = false
  private var forwardClickMode: Int = 1
  private var touchX = 0F
  private var touchY = 0F
  private var downTimem = 0L
  private var tCount = 30
  private var tSurfaceCount = 70
  private var privTimeTask = 0L
  private var pjDetectTime = 0L
  private var pjSurfaceTime2 = 0L
  private var totalDetectTime = 0L
  private var totalSurfaceTime2 = 0L
  private var isClickAVBt_open = false
  private var isClickAVBt_close = false
  private var airStatus = 0
  /**
   * Starts as an empty list and is never null. In contrast, positonsTemp below may be null.
   */
  private var positons: ArrayList<TargetPositionV2> = arrayListOf()
  private var vibrate: Boolean = true
  private var isFullScreen: Boolean = false
  private var overCountTip: Int = 0
  private var overCountExt: Int = 0
  private var showCount: Int = 0
  private var count: Int = 0
  private var count2: Int = 0
  private var originalityType: Int = 1
  private var maxDetectLimixTExit: Int = 100
  /**
   * The tip limit (50) is half the exit limit (100), so with the defaults the tip threshold is
   * always crossed first.
   */
  private var maxDetectLimixTTip: Int = 50
  private var maxDetectSurfaceLimixT: Int = 100
  private var isLost: Boolean = false
  private var lostCount: Int = 0
  private var backStr: String = "backStr"
  private var dealTime = 0L
  private var targetPosition: TargetPosition? = null
  private var detectRunningV2: Boolean = false
  private var imgWidthTemp: Int = 0
  private var imgHeightTemp: Int = 0
  private var tempBatteryVlaue: Int = 0
  private var showingSurroundDialog: Boolean = false
  private var canShowGo: Boolean = true
  private var surroundLat: Double = 0.0
  private var surroundLon: Double = 0.0
  private var tipFllowDialog: DarkCommonDialog? = null
  private var isCalibrationWrong: Boolean = false
  private var sendCancle817C: Boolean = false
  private var showStepTwo: Boolean = false
  //range make
  private var isRangeMode: Boolean = false
  private var isLongClicking: Boolean = false
  private var rangeModeRunning: Boolean = false
  private var rocketDistance: Int = 10
  private var ellipseTurn: Int = 1
  private var fullScenerySetAngle = 90F
  private var fullScenerySetSpeed = 10F
  private var autoVideoSize: Int = 50
  private var tempZoom: Double = 0.0
  private var typeTemp: Int = 1
  private var airMode: Int = 0
  private var gzDeveloperMode = false
  private var isGZing = false
  private var chooseFollowType: Int = 0
  private var beginnerRunning = false
  private var goAwayRunning = false
  private var masterLensRunning = false
  private var masterLensShowGo = false
  private var roketRunning = false
  private var ellipseRunning = false
  private var driftRunning = false
  private var lockBtnRunning = false
  private var topRotateRunning = false
  private var isMaintenanceDevice: Boolean = false
  private var isModeTime: Boolean = false
  private var airDropModeRunning: Boolean = false
  private var chooseSurroundType = 0
  private var sysTimeTemp = 0L
  private var delayDrawing = false
  private var isDetectionMode: Boolean = false
  private var isBeginnerMode: Boolean = false
  private var isMasterLens: Boolean = false
  private var isRoket: Boolean = false
  private var isGoAway: Boolean = false
  private var isDelayMode: Boolean = false
  private var isAirDropMode: Boolean = false
  private var isEllipse: Boolean = false
  private var isDrift: Boolean = false
  private var isFullScenery: Boolean = false
  private var runningMode: Boolean = false//正在进行的任务
  private var ALRETRA_WIFI_STATU_10: Int = 0
  private var ALRETRA_WIFI_STATU_30: Int = 0
  private var airDistance: Double = 0.0
  private var airHeight: Float = 0F
  private var airIsConnection: Boolean = false
  private var airRadius: Double = 0.0
  private var angelDev: Float = 0F
  private var avod: AvoidanceShow? = null
  private var avoidClose: Int = 0
  private var ballHight: Int = 0
  private var ballHightFocal: Int = 0
  private var bgHight: Int = 0
  private var bgHightFocal: Int = 0
  private var cFTypeWDigShowing: Boolean = false
  private var cSTypeWDigShowing: Boolean = false
  private var cameraOtherParamDialog: VSCameraOtherParamDialog? = null
  private var cameraType: Int = 0
  private var chooseFollowTypeWDialog: ChooseFollowTypeDialog? = null
  private var chooseSurroundTypeWDialog: ChooseSurroundTypeDialog? = null
  private var clickCancel: Boolean = false
  private var clickDeBugTime = 0L
  private var clickGo: Boolean = false
  private var closeTime: Int = 0
  private var dealTime2Temp = 0L
  private var debugDialog: DebugDialog? = null
  private var editMapTypeFragment: EditMapTypeFragment? = null
  private var ffDecode: Boolean = false
  private var flickMode: Int = 0
  private var focusCancelWidth: Int = 0
  private var focusCenterWidth: Int = 0
  private var followModeDialog: FollowModeDialog? = null
  private var frameAnim: AnimationDrawable? = null
  private var hadDraw: Boolean = false
  private var isOpenLeft: Boolean = false
  private var isOriginalityModeClick: Boolean = false
  private var isPicGZRuning: Boolean = false
  private var isSceneryVideo: Boolean = false
  private var joystick: Joystick? = null
  private var landType: Int = 0
  private var lastDeBugX: Int = 0
  private var lastDeBugY: Int = 0
  private var lastServoRaw: Int = 0
  private var latitudeSize: Double? = null
  private var listener: VSFOptionListener? = null
  private var locationManager: LocationManager? = null
  private var mMyDetetionHandler: MyHandlerDetectin? = null
  private var mVSFDetectHandler: VSFDetectHandler? = null
  private var mVSFHandler: VSFHandler? = null
  private var modeChooseDialog: VSFModeChooseDialog? = null
  private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null
  private var phoneGPSNumber: Float = 0F
  /**
   * Pitch, roll and yaw are null until a value is assigned, and every reader has to handle that
   * null.
   */
  private var pitch: Float? = null
  private var playHeight: Int = 0
  private var playWidth: Int = 0
  private var relaysettingC: Boolean = false
  private var remoteModeType: Int = 0
  private var roll: Float? = null
  private var sendDetectThread: Thread? = null
  private var showLatlon: Boolean = false
  private var speekLastServoRaw: Int = 0
  private var startY: Int = 0
  private var startYFocal: Int = 0
  private var surrowDialog: SurroundModeDialog? = null
  private var tempTimerCamTime: Int = 0
  private var timerShow: Boolean = false
  private var tipImageWrappingDialog: DarkCommonDialog? = null
  private var tipMasterLensDialog: DarkCommonDialog? = null
  private var trackDrawArea: FocusRelativeLayout? = null
  private var translationYCurren: Float = 0F
  private var userSetZoom: Double = 0.0
  private var vsfDetect96Height: Int = 0
  private var vsfScale: Float = 0F
  private var vsfScreenHeight: Int = 0
  private var vsfScreenHeight96: Int = 0
  private var vsfScreenWidth: Int = 0
  private var x2Temp: Int = 0
  private var xTemp: Int = 0
  private var y2Temp: Int = 0
  private var yTemp: Int = 0
  private var yaw: Float? = null
  private var zoomSize: Double? = null
  private var driftType: Int = 10
  /**
   * This handler is bound to the main looper, so lostRunnable and anything else posted through it
   * runs on the UI thread.
   */
  private var lostHandler: Handler = Handler(Looper.getMainLooper())
  private var lostRunnable: Runnable? = null
  private var delayDrawHandler: Handler? = null
  private var delayDrawRunnable: Runnable? = null
  private var setRockerTimerHander: Handler? = null
  private var setRockerTimerRun: Runnable? = null
  private var airDetectStatus: Int = 0
  /**
   * This and the other lateinit handlers and runnables throw UninitializedPropertyAccessException
   * if they are read before they are assigned. They must be set up before any code posts or
   * removes callbacks on them.
   */
  private lateinit var camHandler: Handler
  private lateinit var camRunnable: Runnable
  private lateinit var longPressHandler: Handler
  private lateinit var longPressRunnable: Runnable
  private var onBallTouchListener: View.OnTouchListener? = null
  private var isUplongClickType: Boolean = false
  private lateinit var upLongPressHandler: Handler
  private lateinit var upLongPressRunnable: Runnable
  private var cameraUpTouchListener: View.OnTouchListener? = null
  private var cameraDownTouchListener: View.OnTouchListener? = null
  private var maxZoom: Double = 0.0
  private var minZoom: Double = 0.0
  private var onCameraFocalTouchListener: View.OnTouchListener? = null
  private var isShowFollowTip: Boolean = false
  private var parameterUnit: Int = 0
  private lateinit var onTouchListener: View.OnTouchListener
  private var tempSpeak: String? = null
  private var tempAirhight: String? = null
  private var tempHNAValue: String? = null
  private lateinit var zoomHandler: Handler
  private lateinit var zoomRunnable: Runnable
  private var totalPart: Int = 0
  private var airStatusName: String? = null
  private var currentMode: Int = 0
  private var tempBatteryVoltage: Int = 0
  private var remoteSignalType: Int = 0
  private var avoidanceChange: Int = 0
  /**
   * May be null, unlike positons, so readers must check it before iterating.
   */
  private var positonsTemp: ArrayList<TargetPositionV2>? = null
  private lateinit var checkLostHandler: Handler
  private lateinit var checkLostRunnable: Runnable
  private var mActivity: AirControlActivity? = null

  /**
   * This constructor is the only place mActivity is set. When the system re-creates the fragment,
   * it uses the no-argument constructor, so mActivity is null in that instance. Only the arguments
   * Bundle carries over.
   */
  constructor(activity: AirControlActivity) : this() {
    mActivity = activity
  }

  companion object {
    const val VSF_PIC_WIDTH = "VSF_PIC_WIDTH"
    const val VSF_PIC_HEIGHT = "VSF_PIC_HEIGHT"

    /**
     * Holds the most recently created instance. Every call to newInstance replaces it, and an
     * earlier fragment stays reachable only through references held elsewhere.
     */
    private var mFragment: AirControlVSFragment? = null
    /**
     * Builds the fragment with its host activity and stores the picture size in the arguments
     * under VSF_PIC_WIDTH and VSF_PIC_HEIGHT. For example, newInstance(activity, 1280, 720) stores
     * 1280 and 720 under those keys.
     */
    fun newInstance(activity: AirControlActivity, picWidth: Int, picHeight: Int): AirControlVSFragment {
      mFragment = AirControlVSFragment(activity)
      // The values go into arguments rather than fields because arguments are restored when the
      // fragment is re-created, while plain fields are not.
      val args = Bundle()
      args.putInt(VSF_PIC_WIDTH, picWidth)
      args.putInt(VSF_PIC_HEIGHT, picHeight)
      // Arguments must be attached before the fragment is added to a FragmentManager. Setting them
      // after the fragment's state is saved throws IllegalStateException.
      mFragment!!.arguments = args
      return mFragment!!
    }
  }
}
