/*
 * Sits between the aircraft state that the host pushes in and the VSFOptionListener that carries
 * user actions out. Most telemetry setters only build a Message for VSFHandler, so header,
 * battery, signal and rocker views change on the main looper. Tracking results pass through
 * MyHandlerDetectin, and SendDetectDataThread resends the latest stored box to the listener for as
 * long as detection mode stays on. initWidget or updateVideoWH sets the screen and picture sizes.
 * From them come vsfScale and the band height vsfDetect96Height, which every screen-to-picture
 * conversion uses, so both must be set before boxes are drawn or received. Mode state is spread
 * over the is* flags, the *Running flags set by the start callbacks, originalityType and gzType.
 * Most stop paths go through startOrStopDetectionMode, which quits the shot named by
 * originalityType.
 */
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
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.R
import com.alretra.alretra3.widgets.CloundControlView
import com.alretra.alretra3.widgets.notice.AnimMessage
import kotlin.math.abs
import android.widget.RelativeLayout
import com.briverel.hubsanlib.commonutils.HViewUtils
import com.briverel.hubsanlib.commonutils.immersionbar.NotchUtils
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.common.AirConstant
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.notice.VSNoticeAnimationManager
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import android.text.TextUtils
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant
import com.alretra.alretra3.module.picPre.bean.TypeCommon
import android.content.Context
import com.alretra.alretra3.module.control.dialog.OriginalityGuideDialog
import com.alretra.bean.HandlerResult
import com.bridalor.drone.bean.CommonNotify
import com.alretra.common.AirConstant.DeStatus
import com.alretra.common.AirConstant.MastercamStatus
import com.alretra.alretra3.utils.detection.DetectUtils
import com.bridalor.drone.bean.DetectStatusBean
import android.content.res.Configuration
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.alretra.alretra3.module.control.dialog.CommonDialog
import android.os.Message
import android.view.animation.AnimationUtils
import com.alretra.bean.geoTools.GeoTools
import com.alretra.alretra3.alretraDrone.bean.FuntionModes
import com.mapbox.geojson.Point
import android.app.Activity
import android.content.DialogInterface
import com.briverel.hubsanlib.baseadapter.drag.utils.VibratorUtil
import com.alretra.alretra3.alretraDrone.hutils.CommonTools
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import android.widget.FrameLayout
import com.alretra.bean.variables.AlternatePointPlanning
import java.lang.ref.WeakReference

/**
 * Control fragment for the VS screen. It implements the map-type, finger-draw, creativity-draw,
 * follow-mode and surround-mode callback interfaces itself, so it can be registered directly as
 * any of those listeners.
 *
 * It runs the follow, surround and image-follow (GZ) start checks, shows the dialogs for each mode
 * and passes the user's choices to listener. Finger and creativity box selections or taps on the
 * video view are converted from screen to image coordinates and passed to listener, then the
 * lost-target check restarts. It also maps the air connection status code to the status text and
 * background shown to the user.
 */
class AirControlVSFragment() : BasePermissionFragment<BasePresenter, FragmentAirControlVsBinding>(),
  EditMapTypeFragment.RockMapTypeListener, //地图兴趣点
  FingerDrawViewListener,
  // 创意绘图监听
  CreativityDrawViewListener,
  // 跟随模式的监听
  FollowModeSelectView.OnFollowModeClickListener,
  // 环绕模式设置的监听
  SurroundModeDialog.SurroundModeDialogListener, //环绕点兴趣点
  // 跟随模式设置的监听
  FollowModeDialog.FollowModeDialogListener { //跟随模式
  /**
   * Left edge, in screen pixels, of the paintable area centered on the screen; updateVideoWH and
   * initWidget set it to (vsfScreenWidth - paintableAreaRealWidth) / 2. With a 1080-pixel-wide
   * screen and a 720-pixel-wide picture, vsfScale is 1.5, the real width 480 × 1.5 = 720 and this
   * value (1080 − 720) / 2 = 180.
   */
  private var paintableAreaMinWidth: Int = 0 //可绘制区域边界

  /**
   * Top edge of the same area: (vsfScreenHeight - paintableAreaRealHeight) / 2. With a 2340-pixel
   * screen height and vsfScale 1.5, the real height is 720 × 1.5 = 1080, so this value is (2340 −
   * 1080) / 2 = 630.
   */
  private var paintableAreaMinHeight: Int = 0

  /**
   * Right edge of the area, min width plus real width; 180 + 720 = 900 in the example above.
   */
  private var paintableAreaMaxWidth: Int = 0

  /**
   * Bottom edge of the area, min height plus real height; 630 + 1080 = 1710 in the example above.
   */
  private var paintableAreaMaxHeight: Int = 0

    // 按屏幕宽度缩放图传尺寸，算出居中的可绘制区域
    fun updateVideoWH(width: Int, height: Int, ffDecode: Boolean) {
        // ffDecode is stored even when the size is unchanged, so the decode mode later reported by
        // the test-mode text and by initTest follows the latest call.
        this.ffDecode = ffDecode
        // All derived sizes are rebuilt only when the picture size changes; a repeat call with the
        // same width and height recomputes nothing and sends no test event.
        if ((playWidth != width) || (playHeight != height)) {
            playWidth = width
            playHeight = height
            // The scale comes from widths alone, so the picture fills the screen width and any
            // spare height becomes bands above and below it. Example: a 1080-pixel screen and a
            // 720-pixel picture give 1.5. playWidth must be nonzero here, since it is the divisor.
            vsfScale = vsfScreenWidth.toFloat() / playWidth

            // Height of the picture once scaled to the screen width: a 1280-pixel-tall picture at
            // scale 1.5 becomes 1920 screen pixels.
            vsfScreenHeight96 = (playHeight * vsfScale).toInt()
            // Height of the band above the scaled picture, which the conversions subtract when
            // going from screen to picture and add when going back: (2340 − 1920) / 2 = 210. It
            // goes negative when the scaled picture is taller than the screen.
            vsfDetect96Height = (vsfScreenHeight - vsfScreenHeight96) / 2

            // The paintable sizes scale by the same factor and are truncated toward zero by toInt.
            paintableAreaRealWidth = (paintableAreaWidth * vsfScale).toInt()
            paintableAreaRealHeight = (paintableAreaHeight * vsfScale).toInt()
            paintableAreaMinWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2
            paintableAreaMinHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2
            paintableAreaMaxWidth =
                paintableAreaMinWidth + paintableAreaRealWidth
            paintableAreaMaxHeight =
                paintableAreaMinHeight + paintableAreaRealHeight
            // Only in test mode is a plain-text summary of screen, notch, picture size and decode
            // type pushed through the drone event bus as TEST_ITIMAGE_INFO, and only when the size
            // changed.
            if (isTestMode()) {
                this.drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_ITIMAGE_INFO, "屏幕宽度:" + vsfScreenWidth + "\n" +
                            "屏幕高度:" + vsfScreenHeight + "\n" +
                            "刘海屏:" + NotchUtils.hasNotchScreen(activity) + "\n" +
                            "刘海屏高度:" + NotchUtils.getNotchHeight(activity) + "\n" +
                            "图传宽度:" + playWidth + "\n" +
                            "图传高度:" + playHeight + "\n" +
                            "解码方式：" + if (ffDecode) "软解码" else "硬解码"
                )
            }
        }
    }

  /**
   * Only this width and height start with nonzero values (480 by 720). The min, max and real
   * paintable sizes stay 0 until they are assigned, so code reading them must handle 0.
   *
     * These sizes are in preview pixels; initWidget scales them by vsfScale into screen pixels.
   */
  private var paintableAreaWidth: Int = 480 //检测间距

  private var paintableAreaHeight: Int = 720 //检测间距

  /**
   * Paintable width in screen pixels, paintableAreaWidth × vsfScale truncated; 0 until a size has
   * been computed.
   */
  private var paintableAreaRealWidth: Int = 0

  /**
   * Paintable height in screen pixels, paintableAreaHeight × vsfScale truncated; 0 until a size
   * has been computed.
   */
  private var paintableAreaRealHeight: Int = 0

  /**
   * Base focus size; initWidget derives focusCenterWidth as half of it (108) and focusCancelWidth
   * as a quarter (54).
   */
  private var focusWidth: Int = 216

  /**
   * Menu item index; setMode and freeMenuMode reset it to 1 on every call.
   */
  private var selectMenuItem: Int = 1

  /**
   * True from a down on the gimbal ball until release, or until the finger moves more than 20
   * pixels before the long press starts; longPressRunnable turns the press into a drag only if
   * this is still true after 200 ms.
   */
  private var isPressing = false

  /**
   * Set to 1 when setMode(1) returns to the free menu.
   */
  private var forwardClickMode: Int = 1

  /**
   * Raw X of the last down on the gimbal ball or the zoom ball; the gimbal ball compares later
   * moves against it to cancel a long press.
   */
  private var touchX = 0F

  /**
   * Raw Y counterpart of touchX, used for the same 20-pixel move test.
   */
  private var touchY = 0F

  /**
   * Down time of the gimbal up or down button; the release subtracts it to measure how long the
   * button was held.
   */
  private var downTimem: Long = 0

    /**
     * Maps a camera type code from 1 to 5 to the shutter button image and the camType badge;
     * cameraType records the last applied code. Types 2 to 5 are applied only when the code
     * changes. Type 1 resets the button image on every call unless a timed shot is ongoing, which
     * keeps the shoot_01 image that TIMER_CAM_TIME sets during a timed shot.
     */
    fun setCameraType(type: Int) {
        when (type) {
            1 -> {
                if (getDrone().hCamera.timerCamStatus != CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.icon_camera_pic_mode_btn_bg)
                }
                // The camType badge is made visible only when switching into type 1; types 2, 4
                // and 5 hide it and type 3 leaves it as it was.
                if (cameraType != type) {
                    mVBind.camType.setVisibility(View.VISIBLE)
                    cameraType=type
                }
            }
            2
            ->if (cameraType != type) {
                mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.icon_shoot)
                mVBind.camType.setVisibility(View.GONE)
               // Switching to type 2 also hides the recording timer.
               showRecTime(false)
                cameraType=type
            }

            // Type 3 swaps only the button image and leaves the badge and timer alone.
            3 -> {
                if (cameraType != type) {
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.icon_videoing)
                    cameraType =type
                }
            }

            4 -> if (cameraType != type) {
                mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.delay_suspend)
                mVBind.camType.setVisibility(View.GONE)
                cameraType = type
            }

            5 -> if (cameraType != type) {
                mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.shoot_02)
                mVBind.camType.setVisibility(View.GONE)
                cameraType=type
            }
        }
    }

    /**
     * Enables the shutter button at full opacity or disables it at half opacity, touching the view
     * only when its enabled state actually changes, so repeated calls with the same value do
     * nothing.
     */
    fun enableCameraPhotosOrVideo(enable: Boolean) {
        if (enable) {
            if (!mVBind.cameraPhotosOrVideo.isEnabled()) {
                mVBind.cameraPhotosOrVideo.isEnabled = true
                mVBind.cameraPhotosOrVideo.alpha = 1f
            }
            return
        }
        if (mVBind.cameraPhotosOrVideo.isEnabled) {
            mVBind.cameraPhotosOrVideo.isEnabled = false
            mVBind.cameraPhotosOrVideo.alpha = 0.5f
        }
    }

  /**
   * Number of detection times averaged by pinjun. The 31st call computes the average of the 30
   * stored samples and discards its own sample.
   */
  private var tCount = 30

  /**
   * Number of surface times averaged by pinjun2, handled the same way with 70 samples.
   */
  private var tSurfaceCount = 70

  /**
   * Timestamp (usec) of the frame whose auto tags are being collected; updateDetectPosition starts
   * a new collection when a target arrives with a different usec.
   */
  private var privTimeTask: Long = 0

  /**
   * Average detection time from pinjun; dealDetectionPosition compares it with maxDetectLimixTExit
   * and maxDetectLimixTTip and treats 1500 or more as outside both ranges.
   */
  private var pjDetectTime: Long = 0L

  /**
   * Average surface time from pinjun2, reset to 0 by each finger box so the new box gets a fresh
   * window.
   */
  private var pjSurfaceTime2: Long = 0L

  /**
   * Running sum of detection times for the current 30-sample window; a result with no box (y2 of
   * 0) resets it along with pjDetectTime.
   */
  private var totalDetectTime = 0L

  /**
   * Running sum of surface times for the current 70-sample window.
   */
  private var totalSurfaceTime2 = 0L

  /**
   * Set when the user taps the avoidance button to turn it on; airConnect clears it and records
   * the open action once the reported status becomes a stop or bypass status.
   */
  private var isClickAVBt_open = false

  /**
   * Set when the user taps the avoidance button to turn it off; airConnect clears it and records
   * the close action once the status becomes HBS_CLOSE_UNKOWN.
   */
  private var isClickAVBt_close = false

    /**
     * Handles three drone events; others fall through. A delayed-camera status closes the mode
     * dialog and asks the listener to leave full screen, but only outside detection mode, with
     * vertical shooting off and DEV_SHOW_VERTICALSCREEN unset. A camera parameter event refreshes
     * the camType badge and the zoom range used by the zoom ball. A timer event swaps in the
     * timed-shot image while a timed shot is ongoing.
     */
    fun onDroneViewEvent(event: DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            DroneEventsType.H_DELAY_CAM_STATUS -> {
                if (!isDetectionMode && drone.hCamera.isVerShoot == CameraParamenter.CamOnOff.VPS_CAM_OFF.value && PreferencesUtils.getInstance().getBoolean("DEV_SHOW_VERTICALSCREEN", false).not()) {
                    dismissModeDialog()
                    listener?.closeFullscreen(true)
                }
            }
            DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                setCamType()
                // 6x-zoom models take their range from the camera state. Time-lapse photos are
                // held to 1.0–2.5x, and a camZoom above 25 at that moment sends the zoom back to
                // 2.5x. Other states use the resolution tables, picking the new or old agreement
                // by model.
                if (AirType.isSupport6XZoom(drone)) {
                    if (drone.hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value && drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                        minZoom = 1.0
                        maxZoom = 2.5
                        if (drone.hCamera.camZoom > 25) {
                            sentFocalData(maxZoom)
                        }
                    } else {
                        if (AirType.isNewRESFPSAgreementAir(drone)) {
                            setZoomRangeNew(drone.sdCardStatus.camRes)
                        } else {
                            setZoomRange(drone.hCamera.resolution)
                        }
                    }
                } else {
                    // Models without 6x zoom get a fixed 1.0–3.0x range from this event.
                    minZoom = 1.0
                    maxZoom = 3.0
                }
            }
            DroneEventsType.TIMER_CAM_TIME -> {
                if (drone.hCamera.timerCamStatus == CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.shoot_01)
                }
            }
            else -> {}
        }
    }

  /**
   * Last code passed to setAirConnectionStatusBg. Because it starts at 0, a first call with 0
   * changes nothing and the layout colors stay.
   */
  private var airStatus = 0

    /**
     * Colors the aircraft name, separator and status text together. Code 0 gives white text with a
     * color_808080 stroke, and code 1 color_ff9503 text with a color_945b17 stroke. Code 2 gives
     * color_0fbbfb text and code 3 color_ff4949 text, both with transparent strokes.
     * setAirConnectionView uses 3 for fault and warning states and 0 for normal flight. Codes
     * outside 0 to 3 change no color but are still stored in airStatus.
     */
    private fun setAirConnectionStatusBg(status: Int) {
        if (this.airStatus != status) {
            when (status) {
                0 -> {
                    mVBind.airNameText.setTextColor(ContextCompat.getColor(context as Context, R.color.white))
                    mVBind.airNameText.setStrokeColor(R.color.color_808080)
                    mVBind.airNameLine.setTextColor(ContextCompat.getColor(context as Context, R.color.white))
                    mVBind.airNameLine.setStrokeColor(R.color.color_808080)
                    mVBind.airConnectionStatus.setTextColor(ContextCompat.getColor(context as Context, R.color.white))
                    mVBind.airConnectionStatus.setStrokeColor(R.color.color_808080)
                }
                1 -> {
                    mVBind.airNameText.setTextColor(ContextCompat.getColor(context as Context, R.color.color_ff9503))
                    mVBind.airNameText.setStrokeColor(R.color.color_945b17)
                    mVBind.airNameLine.setTextColor(ContextCompat.getColor(context as Context, R.color.color_ff9503))
                    mVBind.airNameLine.setStrokeColor(R.color.color_945b17)
                    mVBind.airConnectionStatus.setTextColor(ContextCompat.getColor(context as Context, R.color.color_ff9503))
                    mVBind.airConnectionStatus.setStrokeColor(R.color.color_945b17)
                }
                2 -> {
                    mVBind.airNameText.setTextColor(ContextCompat.getColor(context as Context, R.color.color_0fbbfb))
                    mVBind.airNameText.setStrokeColor(R.color.transparent)
                    mVBind.airNameLine.setTextColor(ContextCompat.getColor(context as Context, R.color.color_0fbbfb))
                    mVBind.airNameLine.setStrokeColor(R.color.transparent)
                    mVBind.airConnectionStatus.setTextColor(ContextCompat.getColor(context as Context, R.color.color_0fbbfb))
                    mVBind.airConnectionStatus.setStrokeColor(R.color.transparent)
                }
                3 -> {
                    mVBind.airNameText.setTextColor(ContextCompat.getColor(context as Context, R.color.color_ff4949))
                    mVBind.airNameText.setStrokeColor(R.color.transparent)
                    mVBind.airNameLine.setTextColor(ContextCompat.getColor(context as Context, R.color.color_ff4949))
                    mVBind.airNameLine.setStrokeColor(R.color.transparent)
                    mVBind.airConnectionStatus.setTextColor(ContextCompat.getColor(context as Context, R.color.color_ff4949))
                    mVBind.airConnectionStatus.setStrokeColor(R.color.transparent)
                }
            }
            this.airStatus = status
        }
    }

  /**
   * Auto-tag boxes of the previous complete frame. updateDetectPosition moves positonsTemp into it
   * when a new frame timestamp arrives, and clears it when an H717 detection box (custom 2)
   * arrives.
   */
  private var positons: ArrayList<TargetPositionV2> = arrayListOf()

  private var vibrate: Boolean = true

  /**
   * Set by hintLeftRightView: true while the follow or surround dialog has taken over the screen.
   * showSlidingDrawerRight reads it to keep the left slide button disabled.
   */
  private var isFullScreen: Boolean = false // true是全屏， false是小窗口

  /**
   * Consecutive tracking results whose average time reached maxDetectLimixTTip + 1 while staying
   * below 1500; once it passes 5, the slow-detection warning fires.
   */
  private var overCountTip: Int = 0

  /**
   * Consecutive tracking results whose average time reached maxDetectLimixTExit + 1 while staying
   * below 1500; once it passes 5, tracking is exited.
   */
  private var overCountExt: Int = 0

  /**
   * Counter for ROCKER_WHAT_209 messages; the rocker text is refreshed on every third message, or
   * at once when all four sticks read 0.
   */
  private var showCount: Int = 0

  /**
   * Samples added to totalDetectTime in the current window; reset to 0 on the 31st call.
   */
  private var count: Int = 0

  /**
   * Samples added to totalSurfaceTime2 in the current window; reset to 0 on the 71st call.
   */
  private var count2: Int = 0

    //处理检测类型 图像识别 或 图像获取位置  检测信息
  private var originalityType: Int = 1

  /**
   * Test mode can replace this value from MAX_DETECTION_TIME in initDetection; outside test mode
   * it stays 100.
   */
  private var maxDetectLimixTExit: Int = 100 //平均检测耗时超过此值时累计退出检测的计数

    /**
     * Reads the developer detection flag and, in test mode only, the exit threshold. It then
     * registers this fragment as listener of both draw views and the follow-mode selector.
     * initWidget calls it after the views are bound, and no box or follow callback reaches the
     * fragment before it runs.
     */
    private fun initDetection() {
        gzDeveloperMode = PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)
        if (isTestMode())
            maxDetectLimixTExit = PreferencesUtils.getInstance().getInt(Constants.MAX_DETECTION_TIME, 100)
        mVBind.vsfFingerDrawView.setFingerDrawListener(this@AirControlVSFragment)
        mVBind.vsfCreativityDrawView.setCreativityDrawListener(this)
        mVBind.vsfViewFollowModeSelect.setOnModeListener(this)
    }

  private var maxDetectLimixTTip: Int = 50 //平均检测耗时超过此值时累计提示的计数

  /**
   * The surface-time warning in MyHandlerDetectin needs pjSurfaceTime2 of at least this value + 1,
   * so 101 by default.
   */
  private var maxDetectSurfaceLimixT: Int = 100 //检测面最大限制

    override fun initPresenter(): BasePresenter? = null

    /**
     * Starts the selected creative shot once the user presses GO on a box. Each branch follows the
     * same order. It asks for recording mode if the camera is in photo mode, refuses while
     * recording, and refuses unless altitude is above 5. It then sends BEGIN with the shot's
     * parameter, resends the V2 target, records the user action and clears the drone's detection
     * and GZ flags. clickGo is cleared first, so a refused start leaves no pending intro tip.
     */
    override fun creativityGO() {
        clickGo = false
        when(originalityType){
            30 -> {
                if(drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value)
                    // Each shot passes its own sendRecordingMode value; the photo-to-video request
                    // goes out before the recording check runs.
                    drone.sendMsgAPIH517A.sendRecordingMode(8)

                if(drone.airMode.isRecord()){
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE,3000)
                }else if(drone.airBaseParameters.altitude > 5){
                    // clickGo makes the next TRACKING status in fkDetectStatus show this shot's
                    // intro tip and schedule the point marker, after which fkDetectStatus clears
                    // it.
                    clickGo = true

                    // The master lens shot passes rocketDistance as its parameter, as the rocket
                    // and go-away shots do; ellipse uses ellipseTurn and drift uses flickMode.
                    listener?.detectVSFOption(
                            AirConstant.DetectOption.BEGIN.value,
                            AirModeConstant.OriginalityMode.GREAT_MASTER_LENS.value.toShort(),
                            rocketDistance.toFloat(),
                            0f,
                            0
                    )
                    // Only V2 models resend the current target. The !! needs
                    // drone.airMode.detectMode to hold a target at this point.
                    if(AirType.isDetectV2(drone)){
                        val targetPositionV2: TargetPositionV2 = drone.airMode.detectMode?.targetPositionV2!!
                        // custom 1 marks a drawn or started box here; taps send 0 and the cancel
                        // resend in fkDetectStatus sends 2.
                        targetPositionV2.custom = 1
                        // The last argument tags the sender: 0 for finger boxes and taps, 3 for
                        // creativity boxes and taps, 4 for creative shot starts and 5 for follow
                        // or surround starts.
                        listener?.sendDetectPosition(targetPositionV2,playWidth,playHeight,4)
                    }
                    // Unlike the other shots, master lens keeps the creative menu open, since this
                    // branch does not call removeOriginalityFrag.
                    AirConstant.cUserAction = AirConstant.UserAction.UA_OPEN_MASTER_LENS.value
                    // Clearing isDetectioning switches the gimbal buttons and drags back to speed
                    // commands, since sentLTBClound and the up and down listeners branch on it.
                    drone.airBaseParameters.isDetectioning = false
                    drone.airBaseParameters.isGZRuning = false
                }else{
                    noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE,3000)
                }
            }
            // Rocket shot, sent as CLIMB_TO_SKY_DIGICAM with rocketDistance as its parameter.
            11 -> {
                if(drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value)
                    drone.sendMsgAPIH517A.sendRecordingMode(6)

                if(drone.airMode.isRecord()){
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE,3000)
                }else if(drone.airBaseParameters.altitude> 5f){
                    clickGo = true

                    listener?.detectVSFOption(AirConstant.DetectOption.BEGIN.value,
                            AirModeConstant.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(),
                            rocketDistance.toFloat(),
                            0f,
                            0)

                    if(AirType.isDetectV2(drone)){
                        val targetPositionV2: TargetPositionV2 = drone.airMode.detectMode?.targetPositionV2!!
                        targetPositionV2.custom = 1
                        listener?.sendDetectPosition(targetPositionV2,playWidth,playHeight,4)
                    }
                    // Closes the creative menu fragment and clears isOriginalityModeClick once the
                    // shot starts.
                    removeOriginalityFrag()

                    AirConstant.cUserAction = AirConstant.UserAction.UA_ROKET.value
                    drone.airBaseParameters.isDetectioning = false
                    drone.airBaseParameters.isGZRuning = false
                }else {
                    noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE,3000)
                }
            }
            // Ellipse shot, sent as ELLIPSE with ellipseTurn as its parameter.
            19 -> {
                if(drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value)
                    drone.sendMsgAPIH517A.sendRecordingMode(5)

                if(drone.airMode.isRecord()){
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE,3000)
                }else if(drone.airBaseParameters.altitude > 5){
                    clickGo = true

                    listener?.detectVSFOption(
                            AirConstant.DetectOption.BEGIN.value,
                            AirModeConstant.OriginalityMode.ELLIPSE.value.toShort(),
                            ellipseTurn.toFloat(),
                            0f,
                            0
                    )
                    if(AirType.isDetectV2(drone)){
                        val targetPositionV2: TargetPositionV2 = drone.airMode.detectMode?.targetPositionV2!!
                        targetPositionV2.custom = 1
                        listener?.sendDetectPosition(targetPositionV2,playWidth,playHeight,4)
                    }
                    removeOriginalityFrag()

                    AirConstant.cUserAction = AirConstant.UserAction.UA_ELLIPSE.value
                    drone.airBaseParameters.isDetectioning = false
                    drone.airBaseParameters.isGZRuning = false
                }else {
                    noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE,3000)
                }
            }
            // Drift shot, sent as DRIFT_DIGICAM with flickMode as its parameter.
            22 -> {
                if(drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value)
                    drone.sendMsgAPIH517A.sendRecordingMode(9)

                if(drone.airMode.isRecord()){
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE,3000)
                }else if(drone.airBaseParameters.altitude > 5){
                    clickGo = true

                    listener?.detectVSFOption(AirConstant.DetectOption.BEGIN.value,
                            AirModeConstant.OriginalityMode.DRIFT_DIGICAM.value.toShort(),
                            flickMode.toFloat(),
                            0f,
                            0)

                    if(AirType.isDetectV2(drone)){
                        val targetPositionV2: TargetPositionV2 = drone.airMode.detectMode?.targetPositionV2!!
                        targetPositionV2.custom = 1
                        listener?.sendDetectPosition(targetPositionV2,playWidth,playHeight,4)
                    }

                    removeOriginalityFrag()

                    AirConstant.cUserAction = AirConstant.UserAction.UA_DRIFT_DIGICAM.value
                    drone.airBaseParameters.isDetectioning = false
                    drone.airBaseParameters.isGZRuning = false
                }else{
                    noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE,3000)
                }
            }
            // Go-away shot, sent as GO_AWAY with rocketDistance as its parameter.
            20 -> {
                if(drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value)
                    drone.sendMsgAPIH517A.sendRecordingMode(7)

                if(drone.airMode.isRecord()){
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE,3000)
                }else if(drone.airBaseParameters.altitude> 5f){
                    clickGo = true

                    listener?.detectVSFOption(
                            AirConstant.DetectOption.BEGIN.value,
                            AirModeConstant.OriginalityMode.GO_AWAY.value.toShort(),
                            rocketDistance.toFloat(), 0f, 0)

                    if(AirType.isDetectV2(drone)){
                        val targetPositionV2: TargetPositionV2 = drone.airMode.detectMode?.targetPositionV2!!
                        targetPositionV2.custom = 1
                        listener?.sendDetectPosition(targetPositionV2,playWidth,playHeight,4)
                    }
                    removeOriginalityFrag()

                    AirConstant.cUserAction = AirConstant.UserAction.UA_GOAWAY.value

                    drone.airBaseParameters.isDetectioning = false
                    drone.airBaseParameters.isGZRuning = false
                }else {
                    noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE,3000)
                }
            }
        }
    }

    /**
     * Shows the creativity view's point marker at the given screen box through RxTimerUtil.timer
     * with 3000 ms under the tag H717VSFragment_1, which onDestroy cancels. fkDetectStatus calls
     * it on TRACKING after GO.
     */
    private fun setCreativityPointShow(left: Int, top: Int, right: Int, bottom: Int){
        RxTimerUtil.timer("H717VSFragment_1",3000){
            mVBind.vsfCreativityDrawView.pointShow = true
            mVBind.vsfCreativityDrawView.setPositon(
                left,top,right,bottom
            )
        }
    }

    /**
     * Follow-mode selector callback. Apart from the obstacle tip it acts only when originalityType
     * is 21, the image-follow type set by detectModeRunning. setairConnectionStatusView re-arms
     * isShowFollowTip outside image follow, so the tip shows once per entry while avoidance is in
     * its stop state.
     */
    override fun startFollowMode() {

        clickGo = false
        if(isShowFollowTip && drone.airMode.avoidanceStatus == AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_STOP_STATUS.value){
            noticeTip(getString(R.string.maxspeed_under_obs_around), AnimMessage.SUGGEST_TYPE,5000)
            isShowFollowTip = false
        }
        when(originalityType){
            21->{
                // getDetectMode turns the selector state into 0, 1 or 2 for the listener.
                listener?.startVSFFollowMode(getDetectMode())
                if(AirType.isDetectV2(drone)){
                    val targetPositionV2: TargetPositionV2 = drone.airMode.detectMode?.targetPositionV2!!
                    targetPositionV2.custom = 1
                    listener?.sendDetectPosition(targetPositionV2,playWidth,playHeight,5)
                }
                AirConstant.cUserAction = AirConstant.UserAction.UA_ImageFollow.value
                drone.airBaseParameters.isDetectioning = false
                drone.airBaseParameters.isGZRuning = false
            }
        }
    }

    /**
     * Surround counterpart of startFollowMode, also limited to originalityType 21, and without the
     * obstacle tip.
     */
    override fun startSurroundMode() {
        clickGo = false

        when(originalityType){
            21->{
                listener?.startVSFSurroundMode()

                if(AirType.isDetectV2(drone)){
                    val targetPositionV2: TargetPositionV2 = drone.airMode.detectMode?.targetPositionV2!!
                    targetPositionV2.custom = 1
                    listener?.sendDetectPosition(targetPositionV2,playWidth,playHeight,5)
                }
                AirConstant.cUserAction = AirConstant.UserAction.UA_ImageFollow.value
                drone.airBaseParameters.isDetectioning = false
                drone.airBaseParameters.isGZRuning = false
            }
        }
    }

    /**
     * Forwards the speed from the follow-mode selector unchanged.
     */
    override fun setSurroundSpeed(speed: Int) {
        listener?.setVSFSurroundSpeed(speed)
    }

    /**
     * Forwards the pause together with the selector's current detect mode.
     */
    override fun onFollowPause() {

        listener?.onVSFFollowPause(this.getDetectMode())
    }

    override fun alternateLandingItemClick(alternatePointPlanning: AlternatePointPlanning) {
    }

    override fun clearAlternateLanding() {
    }

    private fun remoteDirectiontips() {
    }

    override fun clearTrajectory() {
    }

  /**
   * Whether the latest detect status was 3; lostRunnable checks it again when its 5 s timeout
   * fires, so a target found again in the meantime is not stopped.
   */
  private var isLost: Boolean = false

  /**
   * Ticks of checkLostRunnable since the last reset, one per 200 ms. Taps, drawn boxes and any
   * H717 box with a nonzero top reset it. If it passes 10, about 2.2 s after the first tick with
   * no reset, image follow clears the drawing.
   */
  private var lostCount: Int = 0

    fun getLostCount(): Int {
        return lostCount
    }

    /**
     * Lets the caller restart the lost-check window, for example by passing 0.
     */
    fun setLostCount(lostCount: Int) {
        this.lostCount = lostCount
    }

    /**
     * 正在画框
     */
    override fun fingerDrawing() {
        // While a tracking box is live (isGZing) and the user starts a new box,
        // listener.optVideoFragment(0) is called, the same call that startFingerDraw and
        // lostRunnable make.
        if (isGZing) {
            listener?.optVideoFragment(0)
        }
    }

    /**
     * 点击选取目标
     */
    override fun fingerClickPosition(tag: TargetPositionV2) {
        // A tap marks its target with custom 0. gzType selects the view: 0 is the finger view with
        // sender tag 0, and 1 is the creativity view with sender tag 3. Drawing is disabled on
        // both model kinds, but only V2 models send the tapped position.
        tag.custom = 0
        if (drone?.airMode?.gzType == 0) {
            fingerDrawEnable(false)

            if (AirType.isDetectV2(drone)) {
                //点击获取图像位置
                listener?.sendDetectPosition(tag, playWidth, playHeight, 0)
            }
        } else if (drone?.airMode?.gzType == 1) {
            creativityDrawEnable(false)
            if (AirType.isDetectV2(drone)) {
                //点击获取图像位置
                listener?.sendDetectPosition(tag, playWidth, playHeight, 3)
            }
        }

        // canShowGo lets updateGZTagPosition send real coordinates instead of the zero box.
        canShowGo = true
        // Clearing clickCancel lets status tips show again and lets incoming boxes disable
        // drawing.
        clickCancel = false
        lostCount = 0
        // checkLostRunnable reposts itself, so removing pending callbacks before posting keeps a
        // single 200 ms chain. Without it, each tap would start another chain and lostCount would
        // rise faster.
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable, 200)
    }

    /**
     * 取消画框
     */
    override fun fingerCancel() {
        // Clearing isCloseRefresh keeps a later loss status from showing the loss tip until
        // fkDetectStatus sees TRACKING again.
        AirConstant.isCloseRefresh = false
        noticeTip(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 5000)
        // startFingerDraw re-enables and clears the active draw view so the user can draw again.
        startFingerDraw()
        // clickCancel suppresses tip messages in fkDetectStatus and stops incoming boxes from
        // disabling drawing.
        clickCancel = true
        canShowGo = false
        // The finger cancel passes the selector's detect mode; creativityCancel passes 0.
        listener?.detectVSFOption(
            AirConstant.DetectOption.CANCEL.value,
            AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(),
            0.0f,
            0.0f,
            getDetectMode()
        )
    }

    /**
     * 完成画框
     */
    override fun creativityDrawOver(left: Int, top: Int, right: Int, bottom: Int) {
        // The box is rejected only when the picture size is known, the model is neither V2 nor an
        // 817/717 DR type, and the picture is not the 717 detection size. A zero playWidth or
        // playHeight skips the test, so the box goes on with an unknown size.
        if ((playWidth != 0) && (playHeight != 0) && !AirType.isDetectV2(drone) && !AirType.is817or717DRModePlaneType(
                drone
            ) &&
            (playWidth != Constants.DETECTION_VS_PIC_717_WIDTH || playHeight != Constants.DETECTION_VS_PIC_717_HEIGHT)
        ) {
            // The tip is guarded by Utils.isFastClick with the DRAWOVER_FPVTIP tag and 3000 ms,
            // while the drawing is reset on every rejected box.
            if (!Utils.isFastClick("DRAWOVER_FPVTIP", 3000L)
            ) {
                noticeTip(getString(R.string.tips41), AnimMessage.SUGGEST_TYPE, 3000)
            }
            mVBind.vsfCreativityDrawView.resetDrawingFrame()
            return
        }

        // Hides any point marker left over from a previous GO.
        mVBind.vsfCreativityDrawView.setPointShow(false)

        if (AirType.isDetectV2(drone)) {
            creativityDrawEnable(false)
            // Removes the upper band before conversion; with a band of 210, a top of 500 becomes
            // 290.
            val top = top - vsfDetect96Height
            val bottom = bottom - vsfDetect96Height

            // DetectUtils.phone2PicPositionVS converts the band-free screen box to picture
            // coordinates from the screen size, picture size and band height.
            val toPicPositionVS = DetectUtils.phone2PicPositionVS(
                TargetPositionV2(
                    left,
                    top,
                    right,
                    bottom,
                    System.currentTimeMillis()
                ),
                vsfScreenWidth, vsfScreenHeight, playWidth, playHeight,
                vsfDetect96Height
            )
            // The !! requires the conversion to return a position.
            toPicPositionVS!!.custom = 1
            // Sender tag 3 marks a creativity box.
            listener?.sendDetectPosition(toPicPositionVS, playWidth, playHeight, 3)

            // Test mode with detect logging pushes the sizes and both coordinate sets to the debug
            // bean as logs 4 and 5.
            if (isTestMode() && isDetectLog()) {
                val logStr = "vsfScreenWidth:$vsfScreenWidth,vsfScreenHeight:$vsfScreenHeight," +
                        "playWidth:$playWidth,playHeight:$playHeight," +
                        "vsfScreenHeight96:$vsfScreenHeight96," +
                        "vsfDetect96Height:$vsfDetect96Height"
                drone!!.deBugBean.setDetectLog4(logStr)
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG4_INFO,
                    CommonNotify.DEFAUL
                )

                var logStr2 = "屏幕画框的坐标： x1:$left,y1:$top,x2:$right,y2:$bottom"
                logStr2 += "\n图像识别的坐标：picP:$toPicPositionVS"
                drone!!.deBugBean.setDetectLog5(logStr2)
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG5_INFO,
                    CommonNotify.DEFAUL
                )
            }
        } else {
            creativityDrawEnable(false)
            // Non-V2 path: screen to picture is (screen − band) / vsfScale. With scale 1.5 and
            // band 210, left 300 gives 200 and top 500 gives 193.33, which truncates to 193.
            val x11 = left / vsfScale
            val y11 = (top - vsfDetect96Height) / vsfScale

            val x22 = right / vsfScale
            val y22 = (bottom - vsfDetect96Height) / vsfScale


            // Each coordinate is clamped to [0, playWidth − 1] or [0, playHeight − 1]; with a
            // 720-wide picture, right 1100 gives 733.3 and is clamped to 719.
            val x1: Int = if (x11 < 0) {
                0
            } else if (x11 > playWidth - 1) {
                playWidth - 1
            } else {
                x11.toInt()
            }

            val y1: Int = if (y11 < 0) {
                0
            } else if (y11 > playHeight - 1) {
                playHeight - 1
            } else {
                y11.toInt()
            }

            val x2: Int = if (x22 < 0) {
                0
            } else if (x22 > playWidth - 1) {
                playWidth - 1
            } else {
                x22.toInt()
            }

            val y2: Int = if (y22 < 0) {
                0
            } else if (y22 > playHeight - 1) {
                playHeight - 1
            } else {
                y22.toInt()
            }

            // videoDetectInit gets model 1 for the ellipse shot (originalityType 19) and 0 for
            // every other type.
            val model = if (originalityType == 19) 1 else 0
            listener?.videoDetectInit(x1, y1, x2, y2, model)

            if (isTestMode() && isDetectLog()) {
                val logStr = "vsfScreenWidth:$vsfScreenWidth,vsfScreenHeight:$vsfScreenHeight," +
                        "playWidth:$playWidth,playHeight:$playHeight," +
                        "vsfScreenHeight96:$vsfScreenHeight96," +
                        "vsfDetect96Height:$vsfDetect96Height"
                drone!!.deBugBean.setDetectLog4(logStr)
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG4_INFO,
                    CommonNotify.DEFAUL
                )

                val logStr2 = "x:$x11,y:$y11,x2:$x22,y2:$y22"
                val logStr3 = "left:$left,top:$top,right:$right,bottom:$bottom"
                drone!!.deBugBean.setDetectLog5("$logStr2\n$logStr3")
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG5_INFO,
                    CommonNotify.DEFAUL
                )
            }
        }
        // The same reset as after a tap: GO may show again, tips are accepted and the lost check
        // restarts after 200 ms.
        canShowGo = true

        clickCancel = false
        lostCount = 0
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable, 200)
    }

    /**
     * 正在画框
     */
    override fun creativityDrawing() {
        // Same rule as fingerDrawing, for the creativity view.
        if (isGZing) {
            listener?.optVideoFragment(0)
        }
    }

    /**
     * 取消画框
     */
    override fun creativityCancel() {
        // Same steps as fingerCancel, except that the cancel is sent with detect mode 0.
        AirConstant.isCloseRefresh = false
        noticeTip(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 5000)
        startFingerDraw()
        clickCancel = true
        canShowGo = false
        listener?.detectVSFOption(
            AirConstant.DetectOption.CANCEL.value,
            AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(),
            0.0f,
            0.0f,
            0
        )
    }

  /**
   * selectMode in the creative menu ignores a type equal to this string.
   */
  private var backStr: String = "backStr"

  /**
   * Duration of the latest tracking result, stored by updateGZTagPosition and reported in the test
   * logs.
   */
  private var dealTime: Long = 0

    /***********跟踪**************/
  private lateinit var targetPosition: TargetPosition

    /**
     * Runs on the main looper for each tracking result posted by updateGZTagPosition. It keeps the
     * isGZing heartbeat alive, disables drawing and advances any creative menu once a box exists,
     * and places the box on the active draw view. It then grades the average detection time to
     * choose between the normal HEIGHT_LOAD report, a slow-detection warning and an automatic
     * exit.
     */
    fun dealDetectionPosition() {
        // If detection mode is already off, the stop path runs again with caller tag 18, which
        // clears the draw status and quits any running creative shot.
        if (!isDetectionMode){
            startOrStopDetectionMode(false,18)
        }
        /**
         * 刷新跟踪图标的逻辑
         */
        if (!isGZing) {
            // On the first result after a pause, setRockerTimerRun is scheduled 1 s later; later
            // results only set isGZing again, which keeps that runnable reposting.
            setRockerTimerHander.removeCallbacksAndMessages(null)
            setRockerTimerHander.postDelayed(setRockerTimerRun, 1000)
        }
        isGZing = true
        // A y2 of 0 means no box: the detection averages start over and drawing stays enabled.
        if (targetPosition.y2 == 0) {
            pjDetectTime =0L
            totalDetectTime  = 0L
        } else {
            // After a cancel, boxes still arrive but drawing stays enabled.
            if (!clickCancel) {
                if (drone.airMode.gzType == 0) {
                    fingerDrawEnable(false)
                } else if (drone.airMode.gzType == 1) {
                    creativityDrawEnable(false)
                }
            }

            // For creative shots in step two, the menu is shown and moved to its second step
            // unless it already reports that shot's mode: 1 for rocket (11), 3 for ellipse (19), 4
            // for go-away (20) and 5 for drift (22).
            if (originalityType == 11) {
                if (showStepTwo) {
                    isOriginalityModeClick = true
                    if (mVBind.originalityLay.visibility != View.VISIBLE) {
                        mVBind.originalityLay.visibility = View.VISIBLE
                    }
                    if (orgVideoMemuDialog != null && orgVideoMemuDialog!!.originalityMode == 1) {

                    } else {
                        orgVideoMemuDialog?.rocketStepTwo()
                    }
                }
            }
            if (originalityType == 19) {
                if (showStepTwo) {
                    isOriginalityModeClick = true
                    if (mVBind.originalityLay.visibility != View.VISIBLE) {
                        mVBind.originalityLay.visibility = View.VISIBLE
                    }
                    if (orgVideoMemuDialog != null && orgVideoMemuDialog!!.originalityMode == 3) {

                    } else {
                        orgVideoMemuDialog?.ellipseStepTwo()
                    }
                }
            }
            if (originalityType == 20) {
                if (showStepTwo) {
                    isOriginalityModeClick = true
                    if (mVBind.originalityLay.visibility != View.VISIBLE) {
                        mVBind.originalityLay.visibility = View.VISIBLE
                    }
                    if (orgVideoMemuDialog != null && orgVideoMemuDialog!!.originalityMode == 4) {

                    } else {
                        orgVideoMemuDialog?.goawayStepTwo()
                    }
                }
            }
            if (originalityType == 22) {
                if (showStepTwo) {
                    isOriginalityModeClick = true
                    if (mVBind.originalityLay.visibility != View.VISIBLE) {
                        mVBind.originalityLay.visibility = View.VISIBLE
                    }
                    if (orgVideoMemuDialog != null && orgVideoMemuDialog!!.originalityMode == 5) {

                    } else {
                        orgVideoMemuDialog?.goDriftStepTwo()
                    }
                }
            }
        }
        // Picture to screen is picture × vsfScale + band. With scale 1.5 and band 210, (100, 200)
        // becomes (150, 510); each value is then clamped to the screen.
        var picX: Int = (targetPosition.x1 * vsfScale).toInt()
        var picY: Int = (targetPosition.y1 * vsfScale + vsfDetect96Height).toInt()
        var picX2: Int = (targetPosition.x2 * vsfScale).toInt()
        var picY2: Int = (targetPosition.y2 * vsfScale + vsfDetect96Height).toInt()
        //纠正方框的位置。
        if (picX < 0) {
            picX = 0
        } else if (picX > vsfScreenWidth - 1) {
            picX = vsfScreenWidth - 1
        }
        if (picY < 0) {
            picY = 0
        } else if (picY > vsfScreenHeight - 1) {
            picY = vsfScreenHeight - 1
        }
        if (picX2 < 0) {
            picX2 = 0
        } else if (picX2 > vsfScreenWidth - 1) {
            picX2 = vsfScreenWidth - 1
        }
        if (picY2 < 0) {
            picY2 = 0
        } else if (picY2 > vsfScreenHeight - 1) {
            picY2 = vsfScreenHeight - 1
        }
        if (isTestMode() && isDetectLog()) {
            drone.deBugBean.setDetectLog6("跟踪库返回的坐标： x1 = ${targetPosition.x1} y1 = ${targetPosition.y1} x2 = ${targetPosition.x2} y2 = ${targetPosition.y2} \n " +
                    "转换后的坐标：" + " picX = $picX picY = $picY picX2 = $picX2 picY2 = $picY2")
            drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG6_INFO,
                CommonNotify.DEFAUL
            )
        }

        // gzType 0 draws on the finger view. gzType 1 draws on the creativity view, where master
        // lens in its GO stage shows a fixed square 30 pixels around the screen center instead of
        // the box.
        if (drone.airMode.gzType == 0) {
            mVBind.vsfFingerDrawView.setPositon(picX, picY, picX2, picY2)
        } else if (drone.airMode.gzType == 1) {
            if (originalityType == 30) {
                if (masterLensShowGo) {
                    mVBind.vsfCreativityDrawView.setPositon(
                        vsfScreenWidth / 2 - 30,
                        vsfScreenHeight / 2 - 30,
                        vsfScreenWidth / 2 + 30,
                        vsfScreenHeight / 2 + 30
                    )
                } else {
                    mVBind.vsfCreativityDrawView.setPositon(picX, picY, picX2, picY2)
                }
            } else {
                mVBind.vsfCreativityDrawView.setPositon(picX, picY, picX2, picY2)
            }

        }

        // Each result whose average lies between the exit limit + 1 and 1499 while detecting adds
        // one; any other result resets the count. With the default 100, averages of 101 to 1499
        // count.
        if (maxDetectLimixTExit + 1 <= pjDetectTime && pjDetectTime < 1500 && isDetectionMode) {
            overCountExt++
        } else {
            overCountExt = 0
        }
        // The tip count works the same with maxDetectLimixTTip, so with the defaults an average of
        // 60 grows only this count.
        if (maxDetectLimixTTip + 1 <= pjDetectTime && pjDetectTime < 1500 && isDetectionMode) {
            overCountTip++
        } else {
            overCountTip = 0
        }

        // The sixth consecutive slow result exits: HEIGHT_LOAD with 1f, a 10 s warning and the
        // stop path with tag 23, guarded by Utils.isCheckGZFastTips2 with 15000 ms. The exit test
        // comes first, so a result over both limits takes this path.
        if (overCountExt>5){//退出跟踪
            if (!Utils.isCheckGZFastTips2(15000L)) {
                listener?.detectVSFOption(
                    AirConstant.DetectOption.HEIGHT_LOAD.value,
                    AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(),
                    1f, 0f,getDetectMode()
                )
                //跟踪畅想退出
                val errorStr = getString(R.string.automatically_exited)
                noticeTip(
                    errorStr,
                    AnimMessage.WARNING_TYPE,
                    10 * 1000
                )
                startOrStopDetectionMode(false, 23)
            }
        }else if (overCountTip > 5){
            // The tip path shows a 5 s warning and sends HEIGHT_LOAD with 1f, guarded by
            // Utils.isCheckGZFastTips3 with 15000 ms, and only while the drone reports detection
            // running.
            if (!Utils.isCheckGZFastTips3(15000L)) {
                if (drone.airBaseParameters.isDetectioning()) {

                    val errorStr = getString(R.string.h_gz_error_9)
                    noticeTip(
                        errorStr,
                        AnimMessage.WARNING_TYPE,
                        5 * 1000
                    )
                    listener?.detectVSFOption(
                        AirConstant.DetectOption.HEIGHT_LOAD.value,
                        AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(),
                        1f, 0f,getDetectMode()
                    )
                }
            }
        }else{
            // Otherwise HEIGHT_LOAD with 0f is sent, guarded by Utils.isFastClick with the
            // detect_t tag and 2000 ms.
            if (!Utils.isFastClick("detect_t",2000L)) {
                listener?.detectVSFOption(
                    AirConstant.DetectOption.HEIGHT_LOAD.value,
                    AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(),
                    0f, 0f,getDetectMode()
                )
            }
        }
    }

    /**
     * Maps the follow-mode selector to the detect mode the listener expects. Conduct mode 0 with
     * following mode 0 gives 0, conduct mode 0 with any other following mode gives 2, and any
     * other conduct mode gives 1.
     */
    private fun getDetectMode(): Int {
        var mode = 0
        if (mVBind.vsfViewFollowModeSelect.getConductMode()==0){
            if (mVBind.vsfViewFollowModeSelect.getFollowingMode()==0){
                mode = 0
            }else{
                mode = 2
            }
        }else{
            mode = 1
        }
        return mode
    }

    /**
     * Averages detection times over windows of tCount. Calls 1 to 30 add their time; call 31 sets
     * pjDetectTime to total / 30, drops its own sample and resets. Example: 30 samples of 40 sum
     * to 1200 and give 40. A total of 5000 or more keeps the previous average, though the window
     * still resets.
     */
    private fun pinjun(dealTime: Long) {
        count++
        if (count < tCount + 1) {
            totalDetectTime += dealTime
        } else {
            if (totalDetectTime < 5000) {
                pjDetectTime = totalDetectTime / tCount
            }
            totalDetectTime = 0
            count = 0
        }
    }

    /**
     * Same windowing over tSurfaceCount samples without the 5000 cap: 70 samples summing to 7000
     * give 100. Each sample is also kept in dealTime2Temp, and test mode with detect logging
     * pushes all timing values as debug log 1.
     */
    private fun pinjun2(dealTime2: Long) {
        dealTime2Temp = dealTime2
        count2++
        if (count2 < tSurfaceCount + 1) {
            totalSurfaceTime2 += dealTime2
        } else {
            pjSurfaceTime2 = totalSurfaceTime2 / tSurfaceCount
            totalSurfaceTime2 = 0
            count2 = 0
        }
        if (isTestMode() && isDetectLog()) {
            drone.deBugBean.setDetectLog(
                dealTime,
                pjDetectTime,
                dealTime2Temp,
                pjSurfaceTime2,
                overCountExt,
                overCountTip
            )
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG1_INFO, CommonNotify.DEFAUL)
        }
    }

    /**
     * Entry point for the drone's image-follow running state. True resets a zoom above 10 to 1x,
     * starts image follow only on the first true (detectRunningV2 still false) and sets
     * originalityType to 21. False clears the flag, runs the stop path with tag 19 and zeroes the
     * drone's detect state and selected mode. detectionMode then syncs the open and stop buttons.
     */
    fun detectModeRunning(running: Boolean) {
        if (running) {
            if (drone.hCamera.camZoom > 10) {
                // Clearing the app zoom flag lets camZoomUpdate accept the camera's zoom instead
                // of resending the user's value.
                drone.hCamera.setAppSetCamZoom(false)
                sentFocalData(1.0)
            }
            if (!detectRunningV2) {
                goImageFollow()
            }
            detectRunningV2 = true
            originalityType = 21
        } else {
            detectRunningV2 = false
            startOrStopDetectionMode(false, 19)
            drone.airMode.detectStateMode = 0
            drone.airMode.selectDetectMode = 0
            isPicGZRuning = false
        }
        detectionMode(running)
    }

  /**
   * True from the first detectModeRunning(true) until the stop path or detectModeRunning(false).
   * It keeps goImageFollow from repeating and makes setairConnectionStatusView show the finger
   * view. It also lets fkDetectStatus re-enter image follow while isPicGZRuning is false.
   */
  private var detectRunningV2: Boolean = false

  /**
   * Picture width of the latest box, read by SendDetectDataThread together with the other *Temp
   * fields.
   */
  private var imgWidthTemp: Int = 0

  private var imgHeightTemp: Int = 0

  /**
   * Last battery percentage shown; -1 forces the next value to be drawn, and the header reset sets
   * it back to -1.
   */
  private var tempBatteryVlaue: Int = -1

  /**
   * True while the surround dialog is open, kept in step with the listener by
   * isShowingSurroundDialog.
   */
  private var showingSurroundDialog: Boolean = false

    /**
     * Applies a connection or flight status to the whole screen. A disconnect runs
     * onDisconnectionStatus and leaves beginner mode, and any other status marks the aircraft
     * connected. The status text is then refreshed and the draw views chosen from airCurrentMode.
     * Each mode flag is synced through its setter, and mode 17 resets a zoom above 10 to 1x.
     */
    fun setairConnectionStatusView(status: Int) {
        val airCurrentMode = drone.airMode.airCurrentMode
        if (status == AirModeConstant.ALRETRA_DISCONNECT) {
            airIsConnection = false
            onDisconnectionStatus()
            drone.airMode.setBeginnerMode(false)
            beginnerStartSuccess(false)
        } else {
            if (!airIsConnection) {
                if (!isGZing) {
                    vsSendSwitchVideoSize(0)
                }
            }
            airIsConnection = true
        }
        setAirConnectionView(status)

        // Mode 21 or a running image follow uses the finger view (gzType 0), and the creative
        // modes 11, 19, 20, 30 and 22 use the creativity view (gzType 1). Other modes hide both
        // views and the follow selector.
        if (airCurrentMode == 21 || detectRunningV2) {
            drone.airMode.setGzType(0)
            if (mVBind.vsfFingerDrawView.visibility != View.VISIBLE) {
                mVBind.vsfFingerDrawView.visibility = View.VISIBLE
            }
            if (mVBind.vsfCreativityDrawView.visibility != View.GONE) {
                mVBind.vsfCreativityDrawView.visibility = View.GONE
            }
        } else if (airCurrentMode == 11 || airCurrentMode == 19 || airCurrentMode == 20 ||
            airCurrentMode == 30 || airCurrentMode == 22) {
            // Outside image follow, the obstacle tip in startFollowMode is armed again.
            isShowFollowTip = true
            drone.airMode.setGzType(1)
            if (mVBind.vsfFingerDrawView.visibility != View.GONE) {
                mVBind.vsfFingerDrawView.visibility = View.GONE
            }
            if (mVBind.vsfViewFollowModeSelect.visibility != View.GONE) {
                mVBind.vsfViewFollowModeSelect.visibility = View.GONE
            }
            if (mVBind.vsfCreativityDrawView.visibility != View.VISIBLE) {
                mVBind.vsfCreativityDrawView.visibility = View.VISIBLE
            }
        } else {
            isShowFollowTip = true
            if (mVBind.vsfFingerDrawView.visibility != View.GONE) {
                mVBind.vsfFingerDrawView.visibility = View.GONE
            }
            if (mVBind.vsfViewFollowModeSelect.visibility != View.GONE) {
                mVBind.vsfViewFollowModeSelect.visibility = View.GONE
            }
            if (mVBind.vsfCreativityDrawView.visibility != View.GONE) {
                mVBind.vsfCreativityDrawView.visibility = View.GONE
            }
        }

        if (airCurrentMode == 18) {
            setFullSceneryMode(true)
        } else {
            setFullSceneryMode(false)
        }

        if (airCurrentMode == 15) {
            setSceneryVideoMode(true)
        } else {
            setSceneryVideoMode(false)
        }

        if (drone.airMode.isImageWrapping || airCurrentMode == 17) {
            setDelaynMode(true)
        } else {
            setDelaynMode(false)
        }

        // isOriginalityModeClick forces the ellipse, rocket, go-away and drift flags on together
        // while the creative menu is open, whatever airCurrentMode says.
        if (isOriginalityModeClick || airCurrentMode == 19) {
            setEllipseMode(true)
        } else {
            setEllipseMode(false)
        }

        if (isOriginalityModeClick || airCurrentMode == 11) {
            setRoketMode(true)
        } else {
            setRoketMode(false)
        }
        if (isOriginalityModeClick || airCurrentMode == 20) {
            setGoAwayMode(true)
        } else {
            setGoAwayMode(false)
        }

        // Leaving master lens also hides its tip and drops the GO-stage flag.
        if (airCurrentMode == 30) {
            setMasterLensMode(true)
        } else {
            setMasterLensMode(false)
            if (mVBind.masterLensTip.visibility != View.GONE) {
                mVBind.masterLensTip.visibility = View.GONE
            }
            masterLensShowGo = false
        }

        if (airCurrentMode == 31) {
            setRangeMode(true)
        } else {
            setRangeMode(false)
        }
        if (airCurrentMode == 32) {
            setAirDropMode(true)
        } else {
            setAirDropMode(false)
        }
        if (isOriginalityModeClick || airCurrentMode == 22) {
            setDriftMode(true)
        } else {
            setDriftMode(false)
        }
        if (beginnerRunning) {
            setBeginnerMode(true)
        } else {
            setBeginnerMode(false)
        }
        // setAirMode receives the status code here as its mode argument.
        setAirMode(status, false)

        if (airCurrentMode == 17) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera.setAppSetCamZoom(false)
                sentFocalData(1.0)
            }
        }
    }

    /**
     * Enables the zoom ball only when the code is none of 11, 19, 20, 21, 22, 30 and 18. Image
     * wrapping must be off, no time-lapse paused or ongoing, and the aircraft not parked.
     * FPV-close-tip models also need their motors running.
     */
    fun setAirMode(airMode: Int, parking: Boolean) {
        val isAirRecord = airMode != 19 && airMode != 11 && airMode != 20 && airMode != 30 && airMode != 22 && airMode != 21 && !drone.airMode.isImageWrapping && drone.hCamera.delayCamStatus != CameraParamenter.VPS_TLAPSE_ST_E.VPS_TLAPSE_PAUSED.value && drone.hCamera.delayCamStatus != CameraParamenter.VPS_TLAPSE_ST_E.VPS_TLAPSE_ONGOING.value && airMode != 18 && (!AirType.isFpvCloseTips(drone) || drone.airHeartBeat.isMotorRunning) && !parking
        mVBind.setCameraBall.isEnabled = isAirRecord
    }

    /**
     * Stores the compass flag and posts VSF_HEAD_WHAT_9. The handler shows the compass exception
     * text only while the flag is set, so clearing it leaves the current text until the next
     * status.
     */
    fun isCalibrationWrong(status: Boolean) {
        isCalibrationWrong = status
        val message = Message()
        message.what = AirConstant.VSF_HEAD_WHAT_9
        mVSFHandler?.sendMessage(message)
    }

    /**
     * Posts the video signal level so setVideoSignal runs on the main looper.
     */
    fun videoWifiSignal(wifiSingal: Int) {
        val wifiTipMsg = Message()
        wifiTipMsg.what = AirConstant.VSF_HEAD_WHAT_10
        wifiTipMsg.arg1 = wifiSingal
        mVSFHandler?.sendMessage(wifiTipMsg)
    }

    /**
     * Shows attitude only when SHOWPICH is set, re-reading SHOW_LATITUDE_LONGITUDE on every call.
     * roll, pitch and yaw start null, so the first call writes all three. Later calls write only
     * changed values, truncated to whole degrees.
     */
    fun setAttitude(roll: Float, pitch: Float, yaw: Float) {
        if (PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)) {
            showLatlon = PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false)
            if (showLatlon) {
                if (mVBind.attitudeTestLay.visibility != View.VISIBLE) {
                    mVBind.attitudeTestLay.visibility = View.VISIBLE
                }
                if (this.roll != roll) {
                    mVBind.alretraRoll.text = "${roll.toInt()}°"
                    this.roll = roll
                }
                if (this.pitch != pitch) {
                    mVBind.alretraPitch.text = "${pitch.toInt()}°"
                    this.pitch = pitch
                }
                if (this.yaw != yaw) {
                    mVBind.alretraYaw.text = "${yaw.toInt()}°"
                    this.yaw = yaw
                }
            } else {
                if (mVBind.attitudeTestLay.visibility != View.GONE) {
                    mVBind.attitudeTestLay.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Posts the aircraft position text; the handler writes it only when it differs from the shown
     * text.
     */
    fun setAirLatLon(data: String) {
        val pilMsg = Message()
        pilMsg.what = AirConstant.ROCKER_WHAT_202
        pilMsg.obj = data
        mVSFHandler?.sendMessage(pilMsg)
    }

    /**
     * Only alitude is posted, to the HNA value view; alitudeT goes to the log only.
     */
    fun setHNAValueAlretraHeight(alitude: String, alitudeT: String) {
        LogX.e("jane.doe log setHNAValueAlretraHeight alitudeT:${alitudeT}")
        val pilMsg = Message()
        pilMsg.what = AirConstant.ROCKER_WHAT_208
        pilMsg.obj = alitude
        mVSFHandler?.sendMessage(pilMsg)
    }

    /**
     * Posts two messages: vx to the speed view and dist to the height view, each formatted in the
     * current unit.
     */
    fun setSpeakAirhight(vx: String, dist: String) {
        val speakMsg = Message()
        speakMsg.what = AirConstant.ROCKER_WHAT_206
        speakMsg.obj = vx
        mVSFHandler?.sendMessage(speakMsg)

        val speakMsg2 = Message()
        speakMsg2.what = AirConstant.ROCKER_WHAT_207
        speakMsg2.obj = dist
        mVSFHandler?.sendMessage(speakMsg2)
    }

    /**
     * Posts an empty message; the handler reads the four stick values from joystick itself.
     */
    fun setRockerData() {
        val pilMsg = Message()
        pilMsg.what = AirConstant.ROCKER_WHAT_209
        mVSFHandler?.sendMessage(pilMsg)
    }

    fun setAlretraTopRockerLatLon(latlonstr: String) {
        val pilMsg = Message()
        pilMsg.what = AirConstant.ROCKER_WHAT_203
        pilMsg.obj = latlonstr
        mVSFHandler?.sendMessage(pilMsg)
    }

    /**
     * Shows stick values as raw / 10 percent, so 480 shows as 48%. Rudder, elevator and aileron
     * have a dead band: a drone.joystick reading with absolute value under 50 shows 0%, while the
     * text otherwise uses the arguments. Throttle has no dead band. Nothing is written unless
     * showLatlon is set.
     */
    private fun handlerSetRockerData(throttleRaw: Int, rudderRaw: Int, elevatorRaw: Int, aileronRaw: Int) {
        if (showLatlon) {
            mVBind.alretraRockerThrottle.text = "${(throttleRaw.times(0.1)).toInt()}%"
            if (abs(drone.joystick.rudderRaw) < 50) {
                mVBind.alretraRockerRudder.text = "0%"
            } else {
                mVBind.alretraRockerRudder.text = "${(rudderRaw.times(0.1)).toInt()}%"
            }
            if (abs(drone.joystick.elevatorRaw) < 50) {
                mVBind.alretraRockerElevator.text = "0%"
            } else {
                mVBind.alretraRockerElevator.text = "${(elevatorRaw.times(0.1)).toInt()}%"
            }
            if (abs(drone.joystick.aileronRaw) < 50) {
                mVBind.alretraRockerAileron.text = "0%"
            } else {
                mVBind.alretraRockerAileron.text = "${(aileronRaw.times(0.1)).toInt()}%"
            }
        }
    }

    /**
     * Posts the lock and flight state; the handler switches the unlock button image, animation and
     * enabled state by code 1 to 5.
     */
    fun setLockFly(status: Int) {
        val pilMsg = Message()
        pilMsg.what = AirConstant.FLYOPTION_WHAT_301
        pilMsg.arg1 = status
        mVSFHandler?.sendMessage(pilMsg)
    }

    /**
     * Closes whichever of the follow and surround dialogs is open, going through backFollow or
     * backSurround so the side views and default types are restored.
     */
    fun closeAllModeDialog() {
        if (followModeDialog != null && followModeDialog!!.isShowing) {
            backFollow()
        }
        if (showingSurroundDialog) {
            backSurround()
        }
    }

    /**
     * Shows the grid only in window 2. Modes 3, 4, 5, 11, 12, 14, 31 and 32 count as running and
     * switch to the stop button. Other modes show the open button unless detection is running.
     */
    fun setRightFragment(window: Int, mode: Int) {
        currentMode = mode
        if (window == 2) {
            isShowGridLine(true)
        } else {
            isShowGridLine(false)
        }

        if (currentMode == 3 || currentMode == 4 || currentMode == 5 || currentMode == 11 || currentMode == 12 || currentMode == 14 || currentMode == 31 || currentMode == 32) {
            modeButtonStatu(2)
            runningMode(true, currentMode)
        } else {
            modeButtonStatu(1)
            if (!isDetectionMode) {
                runningMode(false, currentMode)
            }
        }
        currentStatus(window)
    }

    /**
     * Window 1 hides the left camera tools and the recording timer; other windows show the tools,
     * and the timer while recording.
     */
    fun currentStatus(window: Int) {
        if (window == 1) {
            showCameraLeftTools(false)
        } else {
            showCameraLeftTools(true)
            if (drone.airMode.isRecord) {
                showRecTime(true)
            }
        }
    }

    /**
     * The tools are shown only when the activity is not in full screen; hiding them also hides the
     * recording timer.
     */
    private fun showCameraLeftTools(show: Boolean) {
        if (show) {
            if (!mActivity.fullScreen) {
                mVBind.cameraPTZAngleTools.visibility = View.VISIBLE
                mVBind.alretraPhotoLay.visibility = View.VISIBLE
            }
        } else {
            mVBind.cameraPTZAngleTools.visibility = View.GONE
            mVBind.alretraPhotoLay.visibility = View.GONE
            showRecTime(false)
        }
    }

    /**
     * 环绕功能 弹框
     *
     * @param type 弹框类型，2 或 22 时直接进入第二步
     */
    fun showSurroundModeView(type: Int) {
        // Dismisses an open surround dialog first so only one exists.
        if (surrowDialog != null && surrowDialog!!.isShowing) {
            surrowDialog?.dismiss()
        }

        showSelectModle(false)
        hintLeftRightView(true)
        // Shows the mode dialog container behind the new dialog.
        mVBind!!.modeDialogView.visibility = View.VISIBLE

        this.surrowDialog = SurroundModeDialog(context, type)
        surrowDialog!!.setSurroundModeDialogListener(this)
        // Dismissing the dialog in any way restores the side view and the default types through
        // hintLeftRightView(false).
        surrowDialog?.setOnDismissListener { hintLeftRightView(false) }
        surrowDialog?.show()
        // Tells the listener that the dialog is open.
        isShowingSurroundDialog(true)

        //地图选点 第二步 绘制页面
        if (surrowDialog != null && (type == 2 || type == 22)) {
            stepTwoSurround()
        }
    }

    /**
     * true disables the left slide button while a mode dialog is open. false enables it again and
     * resets the listener to follow type 2 and surround type 1.
     */
    fun hintLeftRightView(show: Boolean) {
        isFullScreen = show
        showSlidingDrawerRightEnable(show)
        if (!show) {
            //关闭后恢复默认跟随与环绕类型
            listener?.setFollowType(2)
            listener?.setSurroundType(1)
        }
    }

    /**
     * Clears the open flag, notifies the listener and dismisses the dialog.
     */
    private fun removeSurrouwModeDialogFragment() {
        isShowingSurroundDialog(false)
        surrowDialog?.dismiss()
        showingSurroundDialog = false
    }

    //地图选点或默认选点返回
    override fun backSurround() {
        // Called from the surround dialog: it restores the side views, closes the dialog and
        // clears the map point.
        hintLeftRightView(false)
        removeSurrouwModeDialogFragment()
        cleanMapPoint()
    }

    // 选择 默认选点 || 地图选点
    override fun setSurroundType(surroundType: Int) {
        // Type 1 centers the surround on the aircraft position. Type 2 centers it on the phone and
        // measures the aircraft's distance to that point in meters with GeoTools, which becomes
        // airRadius and is shown in the dialog. Other types only set chooseSurroundType.
        LogX.e("sam.lee log AirControlActivity setSurroundType")
        chooseSurroundType = surroundType

        when (surroundType) {
            1 -> {
                surroundLat = drone.airGPS.airLat
                surroundLon = drone.airGPS.airLon
            }
            2 -> {
                surroundLat = drone.locationGPS.locationLat
                surroundLon = drone.locationGPS.locationLon
                airRadius = GeoTools.getDistance(
                        Point.fromLngLat(surroundLon, surroundLat),
                        Point.fromLngLat(drone.airGPS.airLon, drone.airGPS.airLat)
                ).valueInMeters()
                setSrroundAriRadiusData(airRadius)
            }
        }
    }

    //第一步 默认选点
    override fun forwardSurround() {
        // Step one stays inside the dialog.
        surrowDialog?.stepOne()
    }

    //地图选点
    override fun stepTwoSurround() {
        // With map point selection on, window 2 first switches the view; then a 4 s tip asks for a
        // map point and the dialog closes. Without it, the dialog is reopened with type 1 if
        // needed and moved to step two.
        if (FuntionModes.isSurroundModeMapPoint) {
            if (mActivity.windowsTag == 2) {
                //切换页面响应
                listener?.setVSFSwitchViewOpt()

                listener?.switchPlay()
            }
            //地图上选择环绕界面
            noticeTip(getString(R.string.sorround_tip4), AnimMessage.SUGGEST_TYPE, 4000)
            hintSurround(2)

        } else {
            if (!showingSurroundDialog) {
                showSurroundModeView(1)
            }
            surrowDialog?.stepTwo()
        }
    }

    /**
     * Used after a map point is accepted. Reopening with type 22 already runs stepTwoSurround,
     * which calls stepTwo because setSurroundPoint cleared the map flag, and stepTwo is then
     * called once more here.
     */
    private fun surroundMapstepTwo() {
        if (!showingSurroundDialog) {
            showSurroundModeView(22)
        }
        surrowDialog?.stepTwo()
    }

    //第二步完 起飞
    override fun stepThteeSurround() {
        // Starts the surround through the listener; startSurround does the same.
        listener?.startVSFSurround()
    }

    override fun cleanMapPoint() {
        listener?.vsfCleanMapPoint()
    }

    /**
     * 飞行开启环绕动画
     * @param status
     */
    fun startSurroundCallBack(status: Boolean) {
        // On a successful start the dialog moves to step three.
        if (status) {
            surrowDialog?.stepThree()
        }
    }

    /**
     * 飞行关闭环绕动画
     * @param status
     */
    fun cancelSurroundCallBack(status: Boolean) {
        // On a successful cancel the dialog is reset, the side views restored, the dialog closed
        // and the map point cleared.
        if (status) {
            surrowDialog?.cancelFollow()
            hintLeftRightView(false)
            backSurround()
            showingSurroundDialog = false
        }
    }

    //第三步取消
    override fun cancelSurround() {
        listener?.cancelVSFSurround()
    }

    //隐藏View
    override fun hintSurround(type: Int) {
        // The type argument is not read; the dialog is closed and the side views restored.
        hintLeftRightView(false)
        removeSurrouwModeDialogFragment()
        hintLeftRightView(false)
    }

    //暂停
    override fun suspendSurround() {
        listener?.suspendVSFSurround()
    }

    //开始环绕
    override fun startSurround() {
        listener?.startVSFSurround()
    }

    /**
     * 暂停飞行
     *
     * @param suspend
     */
    fun surroundSuspend(suspend: Boolean) {
        // Passes the suspend state to the dialog.
        surrowDialog?.surroundSuspend(suspend)
    }

    override fun centerSurround() {
        listener?.centerVSFSurround()
    }

    /**
     * 环绕 速度设置
     *
     * @param speed
     */
    override fun setSpeedSurround(speed: Float) {
        listener?.setVSFSpeedSurround(speed)
    }

    /**
     * Forwards the maximum speed to the dialog, if one exists.
     */
    fun setMaxSpeek(speed: Float) {
        surrowDialog?.setMaxSpeek(speed)
    }

    fun setSurrowAirHight(airHight: Float) {
        // Height is pushed only while the dialog is showing.
        if (surrowDialog != null && surrowDialog!!.isShowing) {
            surrowDialog?.setSrroundAriHightData(airHight)
        }
    }

    fun setSrroundAriRadiusData(airRadius: Double) {
        surrowDialog?.setSrroundAriRadiusData(airRadius)
    }

    /**
     * Shows the radius and speed in the dialog.
     */
    fun setSrroundAriRadiusDataShow(radiu: Float, speed: Float) {
        surrowDialog?.setSrroundAriRadiusDataShow(radiu)
        surrowDialog?.setSpeek(speed)
    }

    /**
     * Keeps showingSurroundDialog and the listener's copy in step.
     */
    private fun isShowingSurroundDialog(show: Boolean) {
        showingSurroundDialog = show
        listener?.setShowdSurroundnDialog(show)
    }

    fun setSurroundPoint(lat: Double, lng: Double, airRadius: Double) {
        // 半径须在 5 ~ 500 米之间
        val i = airRadius.toInt()
        if (i < 5) {
            noticeTip(getString(R.string.sorround_tip8), AnimMessage.SUGGEST_TYPE, 4000)
            return
        }
        if (i > 1000) {
            noticeTip(getString(R.string.sorround_tip6), AnimMessage.SUGGEST_TYPE, 4000)
            return
        }
        if (i > 500) {
            noticeTip(String.format(getString(R.string.sorround_tip7), i.toString()), AnimMessage.SUGGEST_TYPE, 4000)
            return
        }
        FuntionModes.isSurroundModeMapPoint = false
        listener?.setSurroundMapPoint(lat, lng)
        surroundMapstepTwo()
        listener?.showSurroundCircle(airRadius)
    }

    /**
     * Type 1 centers on the phone: a live latitude or longitude above 0.0 is used, otherwise the
     * saved GET_LAT or GET_LNG value, 0 if never saved. Any other type centers on the aircraft
     * through the listener.
     */
    private fun findLocation(type: Int) {
        if (type == 1) {
            val lat: Number = if (app.localLatLon.notifyLat > 0.0) app.localLatLon.notifyLat
            else PreferencesUtils.getInstance().getFloat("GET_LAT", 0f)
            val lng: Number = if (app.localLatLon.notifyLon > 0.0) app.localLatLon.notifyLon
            else PreferencesUtils.getInstance().getFloat("GET_LNG", 0f)
            listener?.findLocation(lat.toDouble(), lng.toDouble())
        } else {
            listener?.findAriLoction()
        }
    }

    fun setRemoteIconIcon(modeType: Int) {
        val message = Message()
        message.what = AirConstant.VSF_HEAD_WHAT_11
        message.obj = modeType
        mVSFHandler?.sendMessage(message)
    }

    fun setRemoteSignalImg(type: Int) {
        val message = Message()
        message.what = AirConstant.VSF_HEAD_WHAT_4
        message.arg1 = type
        mVSFHandler?.sendMessage(message)
    }

    /**
     * Posts battery and distance; the handler draws the percentage and icon only when the
     * percentage changed and reads the voltage itself.
     */
    fun setBatteryView(mBattery: Int, dist: Int) {
        val message = Message()
        message.what = AirConstant.VSF_HEAD_WHAT_8
        message.arg1 = mBattery
        message.arg2 = dist
        mVSFHandler?.sendMessage(message)
    }

  private var canShowGo: Boolean = true //轨迹是否能显示图标

    /**
     * Makes the debug button draggable inside showLogInfoLay and opens the debug view on a short
     * press. The touch listener consumes every event, so no click listener on the view would fire.
     */
    private fun initMouseDeBugView() {
        mVBind.showLogInfoLay.bringToFront()
        mVBind.showLogInfo.setOnTouchListener { view, event ->
            if (view.id == R.id.showLogInfo) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastDeBugX = event.rawX.toInt()
                        lastDeBugY = event.rawY.toInt()
                        clickDeBugTime = System.currentTimeMillis()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Moves the view by the finger's offset since the last event and stops it
                        // at the parent edges. A left below 0 becomes 0, and a right edge past the
                        // parent width puts the left at parent width − view width.
                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        val offsetX = x - lastDeBugX
                        val offsetY = y - lastDeBugY
                        var paddingLeft = mVBind.showLogInfo.left + offsetX
                        var paddingRight = mVBind.showLogInfo.right + offsetX
                        var paddingTop = mVBind.showLogInfo.top + offsetY
                        var paddingBottom = mVBind.showLogInfo.bottom + offsetY
                        if (paddingLeft < 0) {
                            paddingLeft = 0
                            paddingRight = mVBind.showLogInfo.width
                        }
                        if (paddingTop < 0) {
                            paddingTop = 0
                            paddingBottom = mVBind.showLogInfo.height
                        }
                        if (paddingRight > mVBind.showLogInfoLay.width) {
                            paddingLeft = mVBind.showLogInfoLay.width - mVBind.showLogInfo.width
                        }
                        if (paddingBottom > mVBind.showLogInfoLay.height) {
                            paddingTop = mVBind.showLogInfoLay.height - mVBind.showLogInfo.height
                        }
                        val filterLayoutParams = FrameLayout.LayoutParams(
                            mVBind.showLogInfo.width,
                            mVBind.showLogInfo.height
                        )
                        filterLayoutParams.setMargins(paddingLeft, paddingTop, 0, 0)
                        mVBind.showLogInfo.layoutParams = filterLayoutParams
                        lastDeBugX = event.rawX.toInt()
                        lastDeBugY = event.rawY.toInt()
                    }
                    MotionEvent.ACTION_UP -> {
                        // Re-applies the current position as margins so the view stays where it
                        // was dropped.
                        val paddingTop = mVBind.showLogInfo.top
                        val paddingLeft = mVBind.showLogInfo.left
                        val filterLayoutParams = FrameLayout.LayoutParams(
                            mVBind.showLogInfo.width,
                            mVBind.showLogInfo.height
                        )
                        filterLayoutParams.setMargins(paddingLeft, paddingTop, 0, 0)
                        mVBind.showLogInfo.layoutParams = filterLayoutParams
                        // 短按时打开调试视图
                        val pressTime = System.currentTimeMillis() - clickDeBugTime
                        // A press of 31 to 299 ms counts; exactly 30 or 300 ms does not.
                        if (pressTime > 30 && pressTime < 300) {
                            debugDialog?.showDebugView()
                        }
                    }
                }
            }
            return@setOnTouchListener true
        }
    }

    /**
     * 屏幕更新时间
     *
     * @param screeT 屏幕的更新一次的时间
     */
    fun screeUpdateTime(screeT: Long) {
        // Posts the surface update time to MyHandlerDetectin, where pinjun2 averages it and may
        // raise the slow-surface warning. The !! requires initWidget to have created the handler.
        val messageDetect = mMyDetetionHandler?.obtainMessage()
        messageDetect!!.what = AirConstant.DETETION_WHAT_2
        messageDetect.obj = screeT
        mMyDetetionHandler?.sendMessage(messageDetect)
    }

    /**
     *  完成画框
     */
    override fun fingerDrawOver(left: Int, top: Int, right: Int, bottom: Int) {
        // Same rejection rule and conversion as creativityDrawOver. Finger boxes differ: they use
        // sender tag 0 and model 0, and they restart the surface-time window.
        if (!AirType.isDetectV2(drone) && (playWidth != 0) && (playHeight != 0) && !AirType.is817or717DRModePlaneType(
                drone
            ) &&
            (playWidth != Constants.DETECTION_VS_PIC_717_WIDTH || playHeight != Constants.DETECTION_VS_PIC_717_HEIGHT)
        ) {
            if (!Utils.isFastClick(
                    "DRAWOVER_FPVTIP",
                    3000L
                )
            ) {
                noticeTip(getString(R.string.tips41), AnimMessage.SUGGEST_TYPE, 3000)
            }
            mVBind.vsfFingerDrawView.resetDrawingFrame()
            return
        }

        if (AirType.isDetectV2(drone)) {
            fingerDrawEnable(false)

            // Removes the band before conversion, as in creativityDrawOver.
            val top = top - vsfDetect96Height
            val bottom = bottom - vsfDetect96Height

            val toPicPositionVS = DetectUtils.phone2PicPositionVS(
                TargetPositionV2(
                    left,
                    top,
                    right,
                    bottom,
                    System.currentTimeMillis()
                ),
                vsfScreenWidth, vsfScreenHeight, playWidth, playHeight,
                vsfDetect96Height
            )

            // custom 1 marks a drawn box; the conversion must return a position for the !! to
            // pass.
            toPicPositionVS!!.custom = 1
            listener?.sendDetectPosition(toPicPositionVS, playWidth, playHeight, 0)

            if (isTestMode() && isDetectLog()) {
                val logStr = "vsfScreenWidth:$vsfScreenWidth,vsfScreenHeight:$vsfScreenHeight," +
                        "playWidth:$playWidth,playHeight:$playHeight," +
                        "vsfScreenHeight96:$vsfScreenHeight96," +
                        "vsfDetect96Height:$vsfDetect96Height"
                drone!!.deBugBean.setDetectLog4(logStr)
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG4_INFO,
                    CommonNotify.DEFAUL
                )

                var logStr2 = "屏幕画框去黑边的坐标： x1:$left,y1:$top,x2:$right,y2:$bottom"
                logStr2 += "\n图像识别的坐标：picP:$toPicPositionVS"
                drone!!.deBugBean.setDetectLog5(logStr2)
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG5_INFO,
                    CommonNotify.DEFAUL
                )
            }
        } else {
            fingerDrawEnable(false)
            // Non-V2 path: (screen − band) / vsfScale, clamped to the picture like the creativity
            // path.
            val x11 = left / vsfScale
            val y11 = (top - vsfDetect96Height) / vsfScale

            val x22 = right / vsfScale
            val y22 = (bottom - vsfDetect96Height) / vsfScale
            val x1: Int =
                if (x11 < 0) {
                    0
                } else if (x11 > playWidth - 1) {
                    playWidth - 1
                } else {
                    x11.toInt()
                }

            val y1: Int =
                if (y11 < 0) {
                    0
                } else if (y11 > playHeight - 1) {
                    playHeight - 1
                } else {
                    y11.toInt()
                }

            val x2: Int = if (x22 < 0) {
                0
            } else if (x22 > playWidth - 1) {
                playWidth - 1
            } else {
                x22.toInt()
            }
            val y2: Int = if (y22 < 0) {
                0
            } else if (y22 > playHeight - 1) {
                playHeight - 1
            } else {
                y22.toInt()
            }

            // Model 0 for every finger box.
            listener?.videoDetectInit(x1, y1, x2, y2, 0)
            if (isTestMode() && isDetectLog()) {
                val logStr = "vsfScreenWidth:$vsfScreenWidth,vsfScreenHeight:$vsfScreenHeight," +
                        "playWidth:$playWidth,playHeight:$playHeight," +
                        "vsfScreenHeight96:$vsfScreenHeight96," +
                        "vsfDetect96Height:$vsfDetect96Height"
                drone!!.deBugBean.setDetectLog4(logStr)
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG4_INFO,
                    CommonNotify.DEFAUL
                )

                var logStr2 = "屏幕画框的坐标： left:$left,top:$top,right:$right,bottom:$bottom"
                logStr2 += "\n图像识别的坐标：x1:$x11,y1:$y11,x2:$x22,y2:$y22"
                drone!!.deBugBean.setDetectLog5(logStr2)
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG5_INFO,
                    CommonNotify.DEFAUL
                )
            }
        }
        canShowGo = true

        clickCancel = false
        lostCount = 0
        // Restarts the single lost-check chain after 200 ms.
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable, 200)


        // The slow-surface warning averages from zero for the new box, and hadDraw must be true
        // for it to fire.
        totalSurfaceTime2 = 0L
        pjSurfaceTime2 = 0L
        hadDraw = true
    }

    /**
     * 环绕飞行 START
     */
  private var surroundLat: Double = 0.0

  /**
   * Surround center longitude; setSurroundType writes it together with surroundLat.
   */
  private var surroundLon: Double = 0.0

  /**
   * Image-follow height tip; showTipFllowDialog keeps one at a time, and the dismiss listener
   * clears the reference.
   */
  private var tipFllowDialog: DarkCommonDialog? = null

  /**
   * Compass flag from isCalibrationWrong; while set, most status texts in setAirConnectionView
   * stay unchanged and the compass exception text is shown.
   */
  private var isCalibrationWrong: Boolean = false

  /**
   * Armed by any status other than CANCEL. On the next CANCEL, V2 models send one empty target
   * with custom 2 and the flag is cleared, so a run of CANCEL statuses sends one cancel.
   */
  private var sendCancle817C: Boolean = false

  /**
   * Set when a creative shot is chosen in the menu; it lets incoming boxes move the menu to step
   * two, and the stop path clears it.
   */
  private var showStepTwo: Boolean = false

    //更新跟踪框的位置
    fun updateGZTagPosition(position: TargetPosition, dealTime: Long) {
        // Stores the result for dealDetectionPosition, which runs later on the main looper.
        this.targetPosition = position
        this.dealTime = dealTime

        // Adds this result's time to the 30-sample average.
        pinjun(dealTime)
        val nCameraWidth = Constants.DETECTION_VS_PIC_717_WIDTH.toDouble()
        val nCameraHeight = Constants.DETECTION_VS_PIC_717_HEIGHT.toDouble()
        // Rescales from the playWidth by playHeight picture to the 717 detection size; if
        // playWidth were twice the detection width, an x1 of 400 would become 200. The division
        // needs a nonzero picture size.
        val x = (this.targetPosition.x1 * nCameraWidth / playWidth).toInt()
        val y = (this.targetPosition.y1 * nCameraHeight / playHeight).toInt()
        val x2 = (this.targetPosition.x2 * nCameraWidth / playWidth).toInt()
        val y2 = (this.targetPosition.y2 * nCameraHeight / playHeight).toInt()
        // Without GO, a zero box goes to the listener directly; otherwise the box is stored for
        // SendDetectDataThread, which starts if none is running.
        if (!canShowGo) {
            listener?.sendDetectPosition2(0, 0, 0, 0, Constants.DETECTION_VS_PIC_717_WIDTH, Constants.DETECTION_VS_PIC_717_HEIGHT, System.currentTimeMillis())
        } else {
            sendDetectPosition(x, y, x2, y2, Constants.DETECTION_VS_PIC_717_WIDTH, Constants.DETECTION_VS_PIC_717_HEIGHT, System.currentTimeMillis())
        }

        // The result text is posted so the handler can log before-and-after coordinates and the
        // box center in test mode; center x is x + (x2 − x) / 2.
        val msg = mMyDetetionHandler?.obtainMessage()!!
        msg.what = AirConstant.DETETION_WHAT_1
        msg.obj = HandlerResult("canShowGo = $canShowGo \n 转换前：x1=" + this.targetPosition.x1 + ", y1=" + this.targetPosition.y1 + ", x2=" + this.targetPosition.x2 + ", y2=" + this.targetPosition.y2 +
                " \n转换后：x1 = $x y1 = $y x2 = $x2 y2 = $y2",
                "发送:($x,$y)\n中心:(${x + (x2 - x) / 2},${y + (y2 - y) / 2})\nw:${x2 - x}  h:${y2 - y}")
        mMyDetetionHandler?.sendMessage(msg)

    }

  //range make
  private var isRangeMode: Boolean = false //是否进入指点飞行模式

  /**
   * Set by longPressRunnable after a 200 ms hold; only then do moves on the gimbal ball set the
   * angle.
   */
  private var isLongClicking: Boolean = false

  /**
   * Limits the range start tip to the first successful result of a run.
   */
  private var rangeModeRunning: Boolean = false

  /**
   * Parameter for the rocket, go-away and master lens starts; the creative menu sets it through
   * setRocketDistance.
   */
  private var rocketDistance: Int = 10

  /**
   * Parameter for the ellipse start, set by the creative menu.
   */
  private var ellipseTurn: Int = 1

    /**
     * Passing false on window 1 shows the right drawer; every other combination hides it.
     */
    fun showRightMapHistoryView(show: Boolean) {
        if (!show && mActivity.getWindowsTag() == 1) {
            showSlidingDrawerRight(true)
        } else {
            showSlidingDrawerRight(false)
        }
    }

    /**
     * Dismisses the mode dialog only when it exists and is showing.
     */
    fun dismissModeDialog() {
        if (modeChooseDialog != null) {
            if (modeChooseDialog!!.isShowing == true) {
                modeChooseDialog!!.dismiss()
            }
        }
    }

    /**
     * INVISIBLE keeps the hidden views' layout space, so the screen layout does not shift.
     */
    private fun hintLeftView(hint: Boolean) {
        if (hint) {
            mVBind!!.alretraModeLayout.visibility = View.INVISIBLE
            mVBind!!.h501mOptionLeftFragment.visibility = View.INVISIBLE
        } else {
            mVBind!!.alretraModeLayout.visibility = View.VISIBLE
            mVBind!!.h501mOptionLeftFragment.visibility = View.VISIBLE
        }
    }

    /**
     * Each mode setter calls runningMode only when its flag changes, and does so before storing
     * the new value, so runningMode still sees this flag's old value.
     */
    fun detectionMode(status: Boolean) {
        if (isDetectionMode != status)
            runningMode(status, 0)
        isDetectionMode = status
    }

    fun setEllipseMode(status: Boolean) {
        if (isEllipse != status)
            runningMode(status, 0)
        isEllipse = status
    }

    fun setRoketMode(status: Boolean) {
        if (isRoket != status)
            runningMode(status, 0)
        isRoket = status
    }

    fun setMasterLensMode(status: Boolean) {
        if (isMasterLens != status)
            runningMode(status, 0)
        isMasterLens = status
    }

    fun setRangeMode(status: Boolean) {
        if (isRangeMode != status)
            runningMode(status, 0)
        isRangeMode = status
    }

    fun setAirDropMode(status: Boolean) {
        if (isAirDropMode != status)
            runningMode(status, 0)
        isAirDropMode = status
    }

    fun setGoAwayMode(status: Boolean) {
        if (isGoAway != status)
            runningMode(status, 0)
        isGoAway = status
    }

    fun setDriftMode(status: Boolean) {
        if (isDrift != status)
            runningMode(status, 0)
        isDrift = status
    }

    /**
     * Beginner mode goes through the single-argument runningMode, which looks only at detection
     * and master lens.
     */
    fun setBeginnerMode(status: Boolean) {
        if (isBeginnerMode != status)
            runningMode(status)
        isBeginnerMode = status
    }

    fun setDelaynMode(status: Boolean) {
        if (isDelayMode != status)
            runningMode(status, 0)
        isDelayMode = status
    }

    fun setFullSceneryMode(status: Boolean) {
        if (isFullScenery != status)
            runningMode(status, 0)
        isFullScenery = status
    }

    fun setSceneryVideoMode(status: Boolean) {
        if (isSceneryVideo != status)
            runningMode(status, 0)
        isSceneryVideo = status
    }

    /**
     * Unlike the other setters, this one stores the flag before runningMode runs.
     */
    fun setModeViewClick(status: Boolean) {
        if (isOriginalityModeClick != status) {
            isOriginalityModeClick = status
            runningMode(status, 0)
        }
    }

  /**
   * Helix angle sent with the helix start; helixSetAngle updates it and sends it at once.
   */
  private var fullScenerySetAngle = 90F

  /**
   * Helix speed, handled like the angle.
   */
  private var fullScenerySetSpeed = 10F

  /**
   * Last video size requested; it starts at 50 so the first request for 0 is not skipped as a
   * repeat.
   */
  private var autoVideoSize: Int = 50

    /**
     * Guide dialog for the ellipse or helix shot; any other type shows it with empty title and
     * content. Both buttons only dismiss it.
     */
    private fun showOriginalityGuide(type: String) {
        val title: String
        val content: String
        when (type) {
            AirConstant.ellipseStr -> {
                title = getString(R.string.circleCamera)
                content = getString(R.string.h_rocket_mode_guide_2)
            }
            AirConstant.helixCameraStr -> {
                title = getString(R.string.helixCamera)
                content = getString(R.string.h_rocket_mode_guide_3)
            }
            else -> {
                title = ""
                content = ""
            }
        }
        val dialog = OriginalityGuideDialog(context, title, content, 2)
        dialog.show()
        dialog.setClicklistener(object : OriginalityGuideDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                dialog.dismiss()
            }

            override fun doCancel() {
                dialog.dismiss()
            }
        })
    }

    /**
     * Stops detection first, then every mode, both through editorToolChanged.
     */
    fun fnStopAllMode() {
        editorToolChanged(Common.EditorTools.stopDetectionMode)
        editorToolChanged(Common.EditorTools.STOP_ALLMODE)
    }

    /**
     * Sends the size only while connected and only when it differs from the last one sent, so
     * repeated requests for 0 reach the aircraft once.
     */
    private fun vsSendSwitchVideoSize(size: Int) {
        if (airIsConnection) {
            if (autoVideoSize != size) {
                autoVideoSize = size
                LogX.e("alex.river log 设置码流大小：$size")
                getDrone().sendMsgAPIH517A.sendSwichVideoSize(size);
            }
        }
    }

    private fun setCreativityStatus(status: Int) {
        // Status 3 means the target is lost. The tip and the 5 s timeout are posted only on the
        // first 3 in a row, because isLost stays true until another status arrives. When the
        // timeout fires with the target still lost, lostRunnable stops detection mode.
        if (status == 3) {
            //目标丢失时只提示一次，之后延时处理
            if (!isLost && AirConstant.isCloseRefresh) {
                // isCloseRefresh must also be true. The first TRACKING status sets it and a cancel
                // clears it, so a loss before tracking began shows no tip and posts no timeout.
                val tips = getString(R.string.h_gz_error_1)
                noticeTip(tips, AnimMessage.WARNING_TYPE, 5000)
                lostHandler.postDelayed(lostRunnable, 5000L)
            }
            isLost = true
        } else {
            isLost = false
        }
        mVBind.vsfCreativityDrawView.setDetectStatus(status)
    }

    /**
     * Finger counterpart of setCreativityStatus with the same loss rule; the follow selector also
     * receives every status.
     */
    private fun setFingerDetectStatus(status: Int) {
        if (status == 3) {
            //目标丢失时只提示一次，之后延时处理
            if (!isLost && AirConstant.isCloseRefresh) {
                val tips = getString(R.string.h_gz_error_1)
                noticeTip(tips, AnimMessage.WARNING_TYPE, 5000)
                lostHandler.postDelayed(lostRunnable, 5000L)
            }
            isLost = true
        } else {
            isLost = false
        }
        mVBind.vsfFingerDrawView.setDetectStatus(status)
        mVBind.vsfViewFollowModeSelect.setDetectStatus(getDrone(), status)
    }

    /**
     * Starts or stops detection, and both directions cancel any pending loss timeout. Stopping
     * also ends the lost check, resets the draw status to 0, leaves step two and asks for video
     * size 0. It closes the creative menu, removes the track area and quits the running creative
     * shot or image follow. The type argument tags the caller: only 1 suppresses the QUIT message,
     * and the others appear only in the debug tip.
     */
    fun startOrStopDetectionMode(status: Boolean, type: Int = 0) {
        detectionMode(status)
        isDetectionMode = status
        lostHandler.removeCallbacksAndMessages(null)
        if (!status) {
            // The debug tip appears only in test mode with DETECT_LOG set, guarded by
            // Utils.isFastClick with 2000 ms.
            if (isTestMode() && !Utils.isFastClick("startOrStopDetectionMode", 2000)&& PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {//调试模式
                noticeTip("退出跟踪状态 type：$type", AnimMessage.SUGGEST_TYPE, 2000)

            }
            checkLostHandler.removeCallbacksAndMessages(null)
            if (getDrone().airMode.gzType == 0) {
                setFingerDetectStatus(0)
            } else if (getDrone().airMode.gzType == 1) {
                setCreativityStatus(0)
            }
            showStepTwo = false
            vsSendSwitchVideoSize(0)
            if (orgVideoMemuDialog != null) {
                removeOriginalityFrag()
            }
            if (trackDrawArea != null) {
                // The track area is child 0 of detetionTest whenever trackDrawArea is set.
                mVBind.detetionTest.removeViewAt(0)
                trackDrawArea = null
            }
            listener?.optVideoFragment(0)
            // Only the shot matching originalityType is quit, and only while its running flag is
            // set, so a second stop sends nothing.
            when (originalityType) {
                11 -> {
                    if (roketRunning) {
                        if (type != 1) {
                            listener?.detectVSFOption(AirConstant.DetectOption.QUIT.value, AirModeConstant.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(), 0f, 0f, 0)
                        }
                        AirConstant.cUserAction = AirConstant.UserAction.UA_ROKET_FINISH.value
                        roketRunning = false
                    }
                }
                19 -> {
                    if (ellipseRunning) {
                        if (type != 1) {
                            listener?.detectVSFOption(AirConstant.DetectOption.QUIT.value, AirModeConstant.OriginalityMode.ELLIPSE.value.toShort(), 0f, 0f, 0)
                        }
                    AirConstant.cUserAction = AirConstant.UserAction.UA_ELLIPSE_FINISH.value
                        ellipseRunning = false
                }
            }
                21 -> {
                    if (detectRunningV2) {
                        if (type != 1) {
                            listener?.detectVSFOption(AirConstant.DetectOption.QUIT.value, AirModeConstant.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, getDetectMode())
                        }
                        // Image follow records the cancel action except during mode 4.
                        if(getDrone().airMode.airCurrentMode != 4){
                            AirConstant.cUserAction = AirConstant.UserAction.UA_CancerImageFollow.value
                        }
                        detectRunningV2 = false
                    }
                }
                20 -> {
                    if (goAwayRunning) {
                        if (type != 1) {
                            listener?.detectVSFOption(AirConstant.DetectOption.QUIT.value, AirModeConstant.OriginalityMode.GO_AWAY.value.toShort(), 0f, 0f, 0)
                        }
                        AirConstant.cUserAction = AirConstant.UserAction.UA_GOAWAY_FINISH.value
                        goAwayRunning = false
                    }
                }
                22 -> {
                    if (driftRunning) {
                        if (type != 1) {
                            listener?.detectVSFOption(AirConstant.DetectOption.QUIT.value, AirModeConstant.OriginalityMode.DRIFT_DIGICAM.value.toShort(), 0f, 0f, 0)
                        }
                    AirConstant.cUserAction = AirConstant.UserAction.UA_DRIFT_DIGICAM_FINISH.value
                        driftRunning = false
                    }
                }
                30 -> {
                    if (masterLensRunning) {
                        if (type != 1) {
                            listener?.detectVSFOption(AirConstant.DetectOption.QUIT.value, AirModeConstant.OriginalityMode.GREAT_MASTER_LENS.value.toShort(), 0f, 0f, 0)
                        }
                    AirConstant.cUserAction = AirConstant.UserAction.UA_CLOSE_MASTER_LENS.value
                        masterLensRunning = false
                    }
                }
            }
        }
    }

    /**
     * On success, a zoom above 10 returns to 1x and the first success calls goEllipseDraw to open
     * box drawing; later successes only keep the flags. Failure runs the stop path with tag 22.
     */
    fun masterLensStartSuccess(success: Boolean) {
        if (success) {
            val camZoom = getDrone().hCamera.camZoom
            if (camZoom > 10) {
                //变焦过大时自动变回1倍
                getDrone().hCamera.setAppSetCamZoom(false);
                sentFocalData(1.0)
            }
            if (!masterLensRunning) {
                goEllipseDraw()
            }
            masterLensRunning = true
            originalityType = 30
        } else {
            startOrStopDetectionMode(false, 22)
        }
    }

    /**
     * Success shows the start tip only once per run. Failure sends the close command, records the
     * close action and tells the listener to stop mode 1.
     */
    fun rangeModeStartSuccess(success: Boolean) {
        if (success) {
            val camZoom = getDrone().hCamera.camZoom
            if (camZoom > 10) {
                //变焦过大时自动变回1倍
                getDrone().hCamera.setAppSetCamZoom(false);
                sentFocalData(1.0)
            }
            if (!rangeModeRunning) {
                val tips = getString(R.string.start_stretching_distance)
                noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
            }
            rangeModeRunning = true
            return
        }
        getDrone().sendMsgAPIH517A.sendRangeMode(Common.USER_ACT_TYPE.USER_ACT_CLOSE.value, 0f);
        AirConstant.cUserAction = AirConstant.UserAction.UA_CLOSE_RANGE_MODE.value
        rangeModeRunning = false
        listener?.stopMode(1)
    }

    /**
     * Like rangeModeStartSuccess, but failure only clears the flag and stops mode 3, without
     * sending a close command.
     */
    fun startAirDropModeResult(success:Boolean){

        if (success) {
            val camZoom = getDrone().hCamera.camZoom
            if (camZoom > 10) {
                //变焦过大时自动变回1倍
                getDrone().hCamera.setAppSetCamZoom(false);
                sentFocalData(1.0)
            }
            if (!airDropModeRunning) {
                val tips = getString(R.string.pointing_flight_distance)
                noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
            }
            airDropModeRunning = true
            return
        }
        airDropModeRunning = false
        listener?.stopMode(3)


    }

    /**
     * Re-opens drawing. With DETECT_LOG set, finger mode also marks the screen center on the
     * finger view.
     */
    private fun startFingerDraw() {
        listener?.optVideoFragment(0)
        if (getDrone().airMode.gzType == 0) {//手绘跟踪
            if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
            ) {
                mVBind.vsfFingerDrawView.setCenter(vsfScreenWidth / 2, vsfScreenHeight / 2)
            }
        }
        fingerDrawEnableAndClean(100, true)
    }

    fun fingerDrawEnableAndClean(from: Int, enable: Boolean) {
        if (getDrone().airMode.gzType == 0) {
            mVBind.vsfFingerDrawView.fingerDrawEnableAndClean(from, enable)
        } else if (getDrone().airMode.gzType == 1) {
            mVBind.vsfCreativityDrawView.fingerDrawEnableAndClean(from, enable)
        }
    }

    private fun fingerDrawEnable(enable: Boolean) {
        mVBind.vsfFingerDrawView.fingerDrawEnable(enable)
    }

    private fun creativityDrawEnable(enable: Boolean) {
        mVBind.vsfCreativityDrawView.fingerDrawEnable(enable)
    }

  private var tempZoom: Double = 0.0

  private var typeTemp: Int = 1

    //保存待发送的跟踪数据，并在需要时启动发送线程
    fun sendDetectPosition(x: Int, y: Int, x2: Int, y2: Int, imgWidth: Int, imgHeight: Int, sysTime: Long) {
        xTemp = x
        yTemp = y
        x2Temp = x2
        y2Temp = y2
        imgWidthTemp = imgWidth
        imgHeightTemp = imgHeight
        sysTimeTemp = sysTime
        typeTemp = 1
        if (sendDetectThread == null) {
            val thread = SendDetectDataThread()
            sendDetectThread = thread
            thread.start()
        }
    }

  private var airMode: Int = 0

  private var gzDeveloperMode = false

  private var isGZing = false

    //跟随类型
  private var chooseFollowType: Int = 0

  private var beginnerRunning: Boolean = false

  private var goAwayRunning: Boolean = false

  private var masterLensRunning: Boolean = false

  private var masterLensShowGo = false

  private var roketRunning: Boolean = false

  private var ellipseRunning: Boolean = false

  private var driftRunning: Boolean = false

    fun ellipseStartSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {  //关闭变焦
                drone.hCamera.isAppSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!ellipseRunning) {
                goEllipseDraw()
                isOriginalityModeClick = false
                mVBind!!.originalityLay.visibility = View.GONE
            }
            ellipseRunning = true
            originalityType = 19
            return
        }
        startOrStopDetectionMode(false, 15)

    }

    fun rocketStartSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {  //关闭变焦
                drone.hCamera.isAppSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!roketRunning) {
                goEllipseDraw()
                isOriginalityModeClick = false
                mVBind!!.originalityLay.visibility = View.GONE
            }
            roketRunning = true
            originalityType = 11
            return
        }
        startOrStopDetectionMode(false, 16)
    }

    fun goAwayStartSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {  //关闭变焦
                drone.hCamera.isAppSetCamZoom = false
                sentFocalData(1.0)
            }

            if (!goAwayRunning) {
                goEllipseDraw()
                isOriginalityModeClick = false
                mVBind!!.originalityLay.visibility = View.GONE
            }
            goAwayRunning = true
            originalityType = 20
            return
        }
        startOrStopDetectionMode(false, 17)
    }

    fun driftStartSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {  //关闭变焦
                drone.hCamera.isAppSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!driftRunning)
                if (!mVBind!!.vsfCreativityDrawView.cancelFrame) {
                    goEllipseDraw()
                    isOriginalityModeClick = false
                    mVBind!!.originalityLay.visibility = View.GONE
                }
            driftRunning = true
            originalityType = 22
            return
        }
        startOrStopDetectionMode(false, 20)
    }

    fun beginnerStartSuccess(success: Boolean) {
        if (success) {
            beginnerRunning = true
        } else {
            beginnerRunning = false
            setBeginnerMode(false)
            listener?.stopMode(2)
        }
    }

  private var lockBtnRunning = false

  private var topRotateRunning = false

    private fun setTopRotateIconView(isRotate: Boolean) {
        if (isRotate.equals(topRotateRunning).not()) {
            topRotateRunning = isRotate
        }
    }

    /**
     *维修设备ID
     *  **/
  private var isMaintenanceDevice: Boolean = false

  private var isModeTime: Boolean = false

    fun modeButtonStatu(type: Int) {
        when (type) {
            1 -> {
                isModeTime = false
            }
            2 -> {
                isModeTime = true
            }
        }
    }

    fun showCamShutter() {
        if (mVBind.cameraShutter.visibility != View.VISIBLE) {
            mVBind.cameraShutter.visibility = View.VISIBLE
        }
        val hideMsg = Message()
        hideMsg.what = AirConstant.VSF_CON_WHAT_103
        mVSFHandler?.sendMessageDelayed(hideMsg,200)
    }

    fun setAlretraCameraRecTime(recTime: String) {
        if (mVBind.alretraCameraRecTime.text != recTime) {
            mVBind.alretraCameraRecTime.text = recTime
        }
    }

    fun showRecTime(show: Boolean) {
        if (show) {
            if (mVBind.alretraRecTimeLay.visibility != View.VISIBLE) {
                mVBind.alretraRecTimeLay.visibility = View.VISIBLE
            }
        } else {
            if (mVBind.alretraRecTimeLay.visibility != View.GONE) {
                mVBind.alretraRecTimeLay.visibility = View.GONE
            }
        }
    }

    override fun editorToolChanged(tool: Common.EditorTools) {
        if (tool == Common.EditorTools.stopDetectionMode) {
            if (isDetectionMode) {
                if (drone.airMode.airCurrentMode != 4) {
                    AirConstant.cUserAction = AirConstant.UserAction.UA_CancerImageFollow.value
                }
            }
            startOrStopDetectionMode(false, 12)
        } else if ((tool == Common.EditorTools.PreviewPic && isDetectionMode) || (tool == Common.EditorTools.videoOrPic && isOriginalityModeClick) || ((tool == Common.EditorTools.videoOrPic) && masterLensRunning)) {
            // These tools are ignored while the matching mode is running
        } else {
            listener?.removeVSFItemDetail()
            when (tool) {
                Common.EditorTools.NONE -> {
                    showSelectModle(false)
                }
                Common.EditorTools.stopMasterLens -> {
                    startOrStopDetectionMode(false, 24)
                    listener?.editToolChanged(tool)
                }
                else -> {
                    listener?.editToolChanged(tool)
                }
            }
        }

        when (tool) {
            Common.EditorTools.stopMasterLens -> {
                if (isMasterLens) {
                    startOrStopDetectionMode(false, 24)
                }
            }
            Common.EditorTools.stopEllipseMode -> removeOriginalityFrag()
            Common.EditorTools.stopRoket -> removeOriginalityFrag()
            Common.EditorTools.stopGoAway -> removeOriginalityFrag()
            Common.EditorTools.stopRangeMode -> removeOriginalityFrag()
            Common.EditorTools.stopDrift -> removeOriginalityFrag()
            Common.EditorTools.stopSceneryVideo -> removeOriginalityFrag()
            else -> {}
        }

    }

    override fun maptype(type: Int) {
        PreferencesUtils.getInstance().putInt(Constants.H517A_MAP_MODE, type)
        listener?.setMapType(type)
    }

    override fun findLocationClick(type: Int) {
        findLocation(type)
    }

  private var airDropModeRunning: Boolean = false

    //环绕类型
    private var chooseSurroundType = 0

  private var sysTimeTemp: Long = 0

  private var delayDrawing: Boolean = false

  private var isDetectionMode: Boolean = false //是否进入检测 // 是否开启自动识别

  private var isBeginnerMode: Boolean = false //是否进入新手模式

  private var isMasterLens: Boolean = false //是否进入大师镜头模式

  private var isRoket: Boolean = false //是否进入火箭模式

  private var isGoAway: Boolean = false //是否进入离巢模式

  private var isDelayMode: Boolean = false //是否进入延迟模式

  private var isAirDropMode: Boolean = false //是否进入空投模式

  private var isEllipse: Boolean = false //是否进入椭圆模式

  private var isDrift: Boolean = false //是否进入漂移模式

  private var isFullScenery: Boolean = false //是否进入全景模式

    /**
     * 模式标志位
     */
  private var runningMode: Boolean = false //正在进行的任务 //是否已经进入模式

  private var ALRETRA_WIFI_STATU_10: Int = 0

  private var ALRETRA_WIFI_STATU_30: Int = 0

    /**
     * 更新 Wifi
     *
     * @param state     当前 Wifi 的强度
     * @param addressIp 目前连接的飞机的 ip
     */
    fun setWifiState(state: Int, addressIp: String?) {
        val m = Message()
        m.what = AirConstant.VSF_HEAD_WHAT_3
        m.arg1 = state
        m.obj = addressIp
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(m)
        }
    }

    /**
     * 设置 wifi view 的显示效果
     *
     * @param state 当前的 wifi 信号强度
     */
    fun setWifiStateView(state: Int) {
        when (state) {
            0 -> {
                mVBind.airTitleRemoteSignalSignal.setImageResource(
                    R.drawable.icon_remote_control_signal_not_use
                )
                when (remoteSignalType) {
                    0, 1 -> mVBind.alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_remotecontrol_4
                    )
                    2 -> mVBind.alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_statusba_relay_4
                    )
                    else -> {}
                }
            }
            4, 5 -> {
                mVBind.airTitleRemoteSignalSignal.setImageResource(
                    R.drawable.icon_signal_01
                )
                when (remoteSignalType) {
                    0, 1 -> mVBind.alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_remotecontrol_1
                    )
                    2 -> mVBind.alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_statusba_relay_1
                    )
                    else -> {}
                }
            }
            3 -> {
                mVBind.airTitleRemoteSignalSignal.setImageResource(
                    R.drawable.icon_signal_02
                )
                when (remoteSignalType) {
                    0, 1 -> mVBind.alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_remotecontrol_2
                    )
                    2 -> mVBind.alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_statusba_relay_2
                    )
                    else -> {}
                }
            }
            // Level 2 counts up ALRETRA_WIFI_STATU_30 and resets the level 1 counter. Other levels
            // leave both counters as they are.
            2 -> {
                ALRETRA_WIFI_STATU_30 += 1
                ALRETRA_WIFI_STATU_10 = 0
                mVBind.airTitleRemoteSignalSignal.setImageResource(
                    R.drawable.icon_signal_03
                )
                when (remoteSignalType) {
                    0, 1 -> mVBind.alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_remotecontrol_3
                    )
                    2 -> mVBind.alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_statusba_relay_3
                    )
                    else -> {}
                }
            }
            // Level 1 counts up ALRETRA_WIFI_STATU_10 and resets the level 2 counter.
            1 -> {
                ALRETRA_WIFI_STATU_10 += 1
                ALRETRA_WIFI_STATU_30 = 0
                mVBind.airTitleRemoteSignalSignal.setImageResource(
                    R.drawable.icon_signal_04
                )
                when (remoteSignalType) {
                    0, 1 -> mVBind.alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_remotecontrol_4
                    )
                    2 -> mVBind.alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_statusba_relay_4
                    )
                    else -> {}
                }
            }
            else -> {}
        }
        var remoteStrength = state
        if (remoteStrength >= 5) {
            remoteStrength = 4
        }
        // 埋点，返回telementry信号的级别
        getApp().mTrackUtil.setAirWifiSignal(remoteStrength)
    }

    /**
     * 设置图传的图标
     *
     * @param state 图传的强度
     */
    fun setVideoSignal(state: Int) {
        when (state) {
            0 -> {
                mVBind.airPicSingal.setImageResource(
                    R.drawable.icon_remote_control_signal_not_use
                )
                mVBind.alretraPicSingalImg.setImageResource(
                    R.drawable.icon_imagetransmission_4
                )
            }
            4, 5 -> {
                mVBind.airPicSingal.setImageResource(R.drawable.icon_signal_01)
                mVBind.alretraPicSingalImg.setImageResource(
                    R.drawable.icon_imagetransmission_1
                )
            }
            3 -> {
                mVBind.airPicSingal.setImageResource(R.drawable.icon_signal_02)
                mVBind.alretraPicSingalImg.setImageResource(
                    R.drawable.icon_imagetransmission_2
                )
            }
            2 -> {
                mVBind.airPicSingal.setImageResource(R.drawable.icon_signal_03)
                mVBind.alretraPicSingalImg.setImageResource(
                    R.drawable.icon_imagetransmission_3
                )
            }
            1 -> {
                mVBind.airPicSingal.setImageResource(R.drawable.icon_signal_04)
                mVBind.alretraPicSingalImg.setImageResource(
                    R.drawable.icon_imagetransmission_4
                )
            }
            else -> {}
        }

        var picResult = state
        if (picResult >= 5) {
            picResult = 4
        }
        // 埋点，返回视频信号的级别
        getApp().mTrackUtil.setAirHdSignal(picResult)
    }

  private var airDistance: Double = 0.0

    fun setFollowGpsSign(gpsSign: Float) {
        phoneGPSNumber = gpsSign
        if (followModeDialog != null && followModeDialog!!.isShowing) {
            followModeDialog?.setFollowGpsSign(phoneGPSNumber)
        }
    }

    fun setFollowAirHight(airHight: Float) {
        airHeight = airHight
        if (followModeDialog != null && followModeDialog!!.isShowing) {
            followModeDialog?.setFollowAirHight(airHeight)
        }
    }

    fun setFollowAirDistance(dist: Double) {
        airDistance = dist
        if (followModeDialog != null && followModeDialog!!.isShowing) {
            followModeDialog?.setFollowAirDastinct(airDistance)
        }
    }

  private var airHeight: Float = 0F

  private var airIsConnection: Boolean = false

  private var airRadius: Double = 0.0

  private var angelDev: Float = 0F

  private var avod: AvoidanceShow? = null

    fun updateAvoidanceView() {
        //判断飞机是否有avod功能
        if (AirType.isDetect817DorC9or717D(getDrone())) {
            //飞机已连接、避障状态有效，并且前后任一避障传感器可用
            if (this.airIsConnection
                && getDrone().airMode.avoidanceStatus != AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value
                && (getDrone().avoidanceData.forward.isHealth != 0 || getDrone().avoidanceData.back.isHealth != 0)){

                //显示图标 显示提示信息
                if (this.avod == null) {
                    this.avod= AvoidanceShow()
                }
                if (mVBind.bzLayout.getVisibility() != View.VISIBLE) {
                    mVBind.bzLayout.setVisibility(View.VISIBLE)
                    if (PreferencesUtils.getInstance().getBoolean("WIND_OPTION", false)) {
                        PreferencesUtils.getInstance()
                            .putBoolean("WIND_OPTION", false)
                    }
                }

                avod?.updateVsAvoidanceView(
                    getDrone(),
                    context as FragmentActivity,
                    mVBind,
                    PreferencesUtils.getInstance().getBoolean(
                        "DEVELOPER_MODE",
                        false
                    )
                )
            } else {
                if (mVBind.bzLayout.getVisibility() != View.GONE) {
                    mVBind.bzLayout.setVisibility(View.GONE)
                    avod?.stop()
                }
            }
        }
    }

    fun relaySettingCloud(relaysettingC: Boolean) {
        this.relaysettingC = relaysettingC
    }

    //设置拍照/录像按钮是否可用
    private fun cameraPhotosOrVideoBtEnable(enable: Boolean) {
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

    //初始化云台和变焦控制view
    private fun initCloundView() {
        mVBind.setCameraRightLay.visibility = View.VISIBLE
        mVBind.setCameraRightBall.setOnTouchListener(onBallTouchListener)
        mVBind.setCameraRightBall.alpha = 0.7f
        mVBind.cameraUp.setOnTouchListener(cameraUpTouchListener) //云台向上角度控制
        mVBind.cameraUp.setOnClickListener {
        }
        mVBind.cameraDown.setOnTouchListener(cameraDownTouchListener) //云台向下角度控制
        mVBind.cameraDown.setOnClickListener {
        }
        mVBind.setCameraBall.setOnTouchListener(onCameraFocalTouchListener)
        mVBind.setCameraBall.alpha = 0.7f

    }

    private fun setFocalBallPosition(translationY: Float) {

        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
            getViewFocalDatas()
        }
        translationYCurren = translationY
        try {
            if (translationY < 0) {
                translationYCurren = 0f
            }
            mVBind.setCameraBall
                .setTranslationY(translationYCurren)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun valueUpdateDis(dis: Float) {
        LogX.e("dev.tester log H717VSFragment valueUpdateDis  dis = $dis")
        userSetZoom = minZoom + dis / bgHightFocal * (maxZoom - minZoom)
        val value = Utils.formateDoubleOne(userSetZoom)
        mVBind.setCameraBall.setText(value + "x")

        //2.5到2.6之间的倍数按2.5处理
        if (userSetZoom > 2.5 && userSetZoom < 2.6) {
            userSetZoom = 2.5
        }
        if (Math.abs(userSetZoom - tempZoom) >= 0.1f) {
            tempZoom = userSetZoom
            sentFocalData(tempZoom)
        } else if (userSetZoom < minZoom + 0.1 && tempZoom != minZoom) {
            tempZoom = minZoom
            sentFocalData(minZoom)
        } else if (userSetZoom > maxZoom - 0.1 && tempZoom != maxZoom) {
            tempZoom = maxZoom
            sentFocalData(maxZoom)
        }
    }

    private fun getViewFocalDatas() {
        val locations = IntArray(2)
        mVBind.setCameraBg.getLocationInWindow(locations) //获取在当前窗口内的绝对坐标
        ballHightFocal = mVBind.setCameraBall.getHeight()
        bgHightFocal = mVBind.setCameraBg.getHeight()
        startYFocal = locations[1]
    }

    //根据最新的相机参数判断style
    private fun setCamType() {
        if (getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
            if (!getDrone().sdCardStatus.isSdcardStatus() && !AirType.isSDAndInternalStoragePlaneType(
                    getDrone()
                )
            ) {
                mVBind.camType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.no_sd
                    )
                )
                return
            }
            //判断是否是正在定时拍照
            if (getDrone().hCamera.timerCamStatus == CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                mVBind.camType.setImageDrawable(null)
                return
            }
            mVBind.timerCamTime.setVisibility(View.GONE)
            val snap_mode = getDrone().hCamera.snap_mode
            if (snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value) {
                mVBind.camType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.camera_single
                    )
                )
            } else if (snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.value) {
                mVBind.camType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.camera_hdr
                    )
                )
            } else if (snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value) {
                mVBind.camType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.camera_continuous
                    )
                )
            } else if (snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.value) {
                mVBind.camType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.camera_aeb
                    )
                )
            } else if (snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {
                mVBind.camType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.camera_timing
                    )
                )
            } else if (snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
                val mPanoMode = getDrone().hCamera.enPanoMode
                if (mPanoMode == CameraParamenter.FullSceneryType.PANORAMA_SPHERE.type) {
                    mVBind.camType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.camera_spherical
                        )
                    )
                } else if (mPanoMode == CameraParamenter.FullSceneryType.PANORAMA_180.type) {
                    mVBind.camType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.panorama_180_01
                        )
                    )
                } else if (mPanoMode == CameraParamenter.FullSceneryType.PANORAMA_VERTICALGRIP.type) {
                    mVBind.camType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.panorama_vertical_02
                        )
                    )
                } else if (mPanoMode == CameraParamenter.FullSceneryType.PANORAMA_ULTRA_WIDE_ANGLE.type) {
                    mVBind.camType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.panorama_wide_angle_03
                        )
                    )
                }
            } else {
                mVBind.camType.setImageDrawable(null)
            }
        } else {
            if (!getDrone().sdCardStatus.isSdcardStatus() && !AirType.isSDAndInternalStoragePlaneType(
                    getDrone()
                )
            ) {
                mVBind.camType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.no_sd
                    )
                )
                return
            }
            mVBind.camType.setImageDrawable(null)
        }
    }

    private fun setZoomRangeNew(camRes: Int) {
        if (camRes == CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {
            if (getDrone().airMode.isRecord) {
                if (AirType.isSupport6XFixedZoom(getDrone())
                ) {
                    minZoom = 1.0
                    maxZoom = 6.0
                } else if (getDrone().hCamera.camZoom <= 25
                ) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else {
            minZoom = 1.0
            maxZoom = 2.5
        }
    }

    private fun setZoomRange(resolution: Int) {
        if (resolution == CameraParamenter.Resolution.RES_4K_25FPS.value) {
            if (getDrone().airMode.isRecord) {
                if (getDrone().hCamera.camZoom <= 25
                ) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else if (resolution == CameraParamenter.Resolution.RES_4K_30FPS.value) {
            if (getDrone().airMode.isRecord) {
                if (getDrone().hCamera.camZoom <= 25
                ) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else if (resolution == CameraParamenter.Resolution.RES_4K_60FPS.value) {
            if (getDrone().airMode.isRecord) {
                if (getDrone().hCamera.camZoom <= 25
                ) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else if (resolution == CameraParamenter.Resolution.RES_2K7_25FPS.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_2K7_30FPS.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_2K7_60FPS.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_1080P_25FPS.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_1080P_30FPS.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_1080P_60FPS.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_1080P_90FPS.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_1080P_120FPS.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_720P_25FPS.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_720P_30FPS.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_720P_60FPS.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_720P_90FPS.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_720P_120FPS.value) {
            minZoom = 1.0
            maxZoom = 2.5
        }
    }

    private fun showExitDialog() {
        val dialog = CommonDialog(
            context,
            getString(R.string.hubsna_zino_exit_title),
            getString(
                R.string.hubsna_zino_exit_content
            ),
            getString(R.string.hubsna_zino_exit_next),
            getString(R.string.cancel),
            R.drawable.alretra_zino_exit_pic,
            R.drawable.alretra_lock_logo
        )
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()

        dialog.setClicklistener(object : CommonDialog.OnCommonClickListenerInterface {
            override fun doCancel() {
                dialog.dismiss()
            }

            override fun doConfirm() {
                if (getDrone().softWareUpgrade.isSoftWareUpdateFileBack()) {
                    //正在升级时返回也需要移除flag
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    }
                    if (isAdded) {
                        //升级过程中断开连接
                        PreferencesUtils.getInstance().putBoolean("upgrading", false)
                        //正在升级时突然断开连接
                        if (mContext != null) {
                            if (!PreferencesUtils.getInstance()
                                    .getBoolean("exp_remind_connect", false)
                            ) {
                                PreferencesUtils.getInstance().putInt("interrup", 0)
                            }
                            CommonDialog(
                                mContext,
                                mContext!!.getString(R.string.vps_firmware_upgrade_failed_title),
                                mContext!!.getString(R.string.vps_firmware_upgrade_failed_title),
                                mContext!!.getString(R.string.vps_retry),
                                mContext!!.getString(R.string.vps_annul)
                            ).show()
                        }
                    }
                } else if (getDrone().softWareUpgrade.isOSDUpgradeStage()
                ) {
                    //正在升级时返回也需要移除flag
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    }
                    if (isAdded) {
                        //遥控器升级过程中断开连接
                        PreferencesUtils.getInstance().putBoolean("upgrading", false)
                        //正在升级时突然断开连接
                        if (mContext != null) {
                            if (!PreferencesUtils.getInstance()
                                    .getBoolean("exp_remind_connect", false)
                            ) {
                                PreferencesUtils.getInstance().putInt("interrup", 0)
                            }
                            CommonDialog(
                                mContext,
                                mContext!!.getString(R.string.vps_firmware_upgrade_failed_title),
                                mContext!!.getString(R.string.upgrading_message_fail),
                                mContext!!.getString(R.string.vps_retry),
                                mContext!!.getString(R.string.vps_annul)
                            ).show()
                        }
                    }
                } else {
                    ActivityUtils.finishActivity(requireActivity(), true)
                }
            }
        })
    }

    /**
     * 避障
     * **/
  private var avoidClose: Int = 0

    private fun setIsAvoidance(status: Int) {
        if (drone.airConnectionStatus.isAirConnection()) {
            if (avoidClose != status) {
                avoidClose = status
                if (status == AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value) {
                    mVBind.bzFasterOp.setImageDrawable(
                        ContextCompat.getDrawable(
                            context as Context,
                            R.drawable.bz_faster_close
                        )
                    )
                    noticeTip(getString(R.string.bz_tip5), AnimMessage.DESC_TYPE, 1000)
                } else if (status == AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_STOP_STATUS.value) {
                    mVBind.bzFasterOp.setImageDrawable(
                        ContextCompat.getDrawable(
                            context as Context,
                            R.drawable.bz_faster_open
                        )
                    )
                    noticeTip(getString(R.string.bz_tip4), AnimMessage.DESC_TYPE, 1000)
                } else if (status == AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_BYPASS_STATUS.value) {
                    mVBind.bzFasterOp.setImageDrawable(
                        ContextCompat.getDrawable(
                            context as Context,
                            R.drawable.icon_obstacle_avoidance_detour_02
                        )
                    )
                    noticeTip(getString(R.string.bz_tip4), AnimMessage.DESC_TYPE, 1000)
                }
            }
        }
    }

    fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int) {
        if (tipContent == getString(R.string.h_gz_tips_1)) {
            return
        }
        VSNoticeAnimationManager.getInstance(context as Activity)
            .addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime))
    }

    fun noticeTipLongTime(
        tipContent: String,
        tipType: Int,
        tipShowTime: Int,
        showState: Int
    ) {
        if (tipContent == getString(R.string.h_gz_tips_1)) {
            return
        }
        VSNoticeAnimationManager.getInstance(context as Activity)
            .addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, showState))
    }

    fun removeNiticeMessage(animMessage: AnimMessage) {
        VSNoticeAnimationManager.getInstance(context as Activity)
            .removeView(animMessage)
    }

  private var ballHight: Int = 0

  private var ballHightFocal: Int = 0

  private var bgHight: Int = 0

  private var bgHightFocal: Int = 0

  private var cFTypeWDigShowing: Boolean = false

  private var cSTypeWDigShowing: Boolean = false

  private var cameraOtherParamDialog: VSCameraOtherParamDialog? = null

    fun showCameraSet() {
        if (cameraOtherParamDialog != null && cameraOtherParamDialog!!.isShowing) return
        cameraOtherParamDialog = VSCameraOtherParamDialog(context)
        cameraOtherParamDialog!!.setOnDismissListener { dialog1: DialogInterface? ->
            cameraOtherParamDialog = null
        }
        cameraOtherParamDialog!!.show()

        // 如果原创弹框显示，则关闭
        if (isShowViewDialog()) removeOriginalityFrag()
    }

    fun isShowCameraSet(): Boolean {
        return cameraOtherParamDialog?.isShowing == true
    }

    fun cancelFragment() {
        if (cameraOtherParamDialog != null && cameraOtherParamDialog!!.isShowing) cameraOtherParamDialog!!.dismiss()
    }

    private fun isShowViewDialog(): Boolean {
        return if (orgVideoMemuDialog != null && orgVideoMemuDialog!!.isVisible) {
            true
        } else false
    }

  private var cameraType: Int = 0

  private var chooseFollowTypeWDialog: ChooseFollowTypeDialog? = null

  private var chooseSurroundTypeWDialog: ChooseSurroundTypeDialog? = null

  private var clickCancel: Boolean = false

  private var clickDeBugTime: Long = 0

  private var clickGo: Boolean = false

  private var closeTime: Int = 0

  private var dealTime2Temp = 0L

  private var debugDialog: DebugDialog? = null

    private fun initTest() {
        val serviceConfigBean = PreferencesUtils.getInstance().getServiceConfig()
        serviceConfigBean?.run {
            //维修设备串
            val maintenanceEqStr: String = this.config.maintenance_equipment
            //线上测试APP,手机id缓存
            val testerID = PreferencesUtils.getInstance().getString("PHONE_ID_FORTEST", "")
            isMaintenanceDevice = false
            if (TextUtils.isEmpty(testerID).not() && TextUtils.isEmpty(maintenanceEqStr).not()) {
                if (maintenanceEqStr.contains(testerID)) {
                    LogX.e("dev.user log " + "testerID-----" + " 维修设备" + testerID)
                    isMaintenanceDevice = true
                }
            }
        }

        if (isTestMode() || isMaintenanceDevice) {
            if (debugDialog == null) {
                this.drone.deBugBean.setItImageInfo(
                    vsfScreenWidth,
                    vsfScreenHeight,
                    NotchUtils.hasNotchScreen(activity),
                    NotchUtils.getNotchHeight(activity),
                    playWidth,
                    playHeight,
                    if (ffDecode) "软解码" else "硬解码"
                )
                debugDialog = DebugDialog(context)
                mVBind.showLogInfoLay.visibility = View.VISIBLE

                initMouseDeBugView()
            }
        } else {
            mVBind.showLogInfoLay.visibility = View.GONE
        }
    }

    /**
     * 导航UI
     *
     */
    private var editMapTypeFragment: EditMapTypeFragment? = null

  private var ffDecode: Boolean = false

  private var flickMode: Int = 0

  private var focusCancelWidth: Int = 0

  private var focusCenterWidth: Int = 0

    //跟随弹框
    private var followModeDialog: FollowModeDialog? = null

    fun initView() {
        selectPlayCamera()
        // 左侧抽屉开关
        mVBind!!.slideButtonLeft.setOnClickListener {
            if (!isOpenLeft) {
                isOpenLeft = true
                isOpenDrawer(true, true)
            } else {
                isOpenLeft = false
                isOpenDrawer(false, false)
            }
        }
    }

    fun setTopRotateIcon(running: Boolean) {
        val message = Message()
        message.what = AirConstant.VSF_HEAD_WHAT_7
        message.obj = running
        mVSFHandler?.sendMessage(message)
    }

    fun isOpenDrawer(openLeft: Boolean, isOpenWaypointh: Boolean) {
        if (openLeft) {
            if (editMapTypeFragment != null) {
                childFragmentManager.beginTransaction().remove(editMapTypeFragment!!).commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            editMapTypeFragment = EditMapTypeFragment()
            editMapTypeFragment!!.setOpenWaypointh(isOpenWaypointh)
            editMapTypeFragment?.setVerticalScreen(true)
            childFragmentManager.beginTransaction().replace(R.id.sliding_drawer_content, editMapTypeFragment!!).commitAllowingStateLoss()
            mVBind!!.slidingDrawerContent.visibility = View.VISIBLE
            mVBind!!.slideButtonLeft.setBackgroundResource(R.drawable.icon_bar_right_bg)
            mVBind!!.slidingDrawerContent.animation = AnimationUtils.makeInAnimation(context, false)
            mVBind!!.slideButtonLeft.animation = AnimationUtils.makeInAnimation(context, false)
        } else {
            if (editMapTypeFragment != null) {
                childFragmentManager.beginTransaction().remove(editMapTypeFragment!!).commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            mVBind!!.slidingDrawerContent.visibility = View.GONE
            mVBind!!.slideButtonLeft.setBackgroundResource(R.drawable.icon_bar_left_bg)
        }
    }

  private var frameAnim: AnimationDrawable? = null

    private fun startAnimation(isStart: Boolean) {
        if (isStart) {
            if (lockBtnRunning) {
                return
            } else {
                if (drone.airMode.airCurrentMode == 10) {
                    if (drone.battery.batteryFunction == 3 || drone.battery.batteryFunction == 4) {
                        mVBind.leftIsUnLock.setImageResource(R.drawable.low_battery_land_anim)
                        setLockButtonEnable(false)
                    } else {
                        mVBind.leftIsUnLock.setImageResource(R.drawable.normal_land_anim)
                    }
                } else {
                    mVBind.leftIsUnLock.setImageResource(R.drawable.back_to_home_anim)
                }
                frameAnim = mVBind.leftIsUnLock.drawable as AnimationDrawable
                if (!frameAnim!!.isRunning) {
                    frameAnim!!.start()
                    lockBtnRunning = true
                } else {
                    stopAnimation()
                    startAnimation(true)
                }
            }
        } else {
            stopAnimation()
        }
    }

    private fun stopAnimation() {
        lockBtnRunning = false
        if (frameAnim != null && frameAnim!!.isRunning) {
            frameAnim!!.stop()
        }
    }

    private fun setLockButtonEnable(enable: Boolean) {
        if (enable && drone.airHeartBeat.isDirectLine != 1) {
            if (drone.airConnectionStatus.isAirConnection && AirType.isAllAirType(drone) && !drone.airGPS.isGpsSignalGood && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                mVBind.leftIsUnLock.isClickable = false
                mVBind.leftIsUnLock.isEnabled = false
                mVBind.leftIsUnLock.imageAlpha = 100
            } else {
                mVBind.leftIsUnLock.isClickable = true
                mVBind.leftIsUnLock.isEnabled = true
                mVBind.leftIsUnLock.imageAlpha = 255
            }
        } else {
            mVBind.leftIsUnLock.isClickable = false
            mVBind.leftIsUnLock.isEnabled = false
            mVBind.leftIsUnLock.imageAlpha = 100
        }
    }

    private fun setBatteryVlaue507A(value: Int) {
        when (value) {
            in 1..20 -> {
                mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context as Context, R.color.white))
                mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_20)
            }
            in 21..40 -> {
                mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context as Context, R.color.white))
                mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_40)
            }
            in 41..60 -> {
                mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context as Context, R.color.white))
                mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_60)
            }
            in 61..80 -> {
                mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context as Context, R.color.white))
                mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_80)
            }
            in 81..100 -> {
                mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context as Context, R.color.white))
                mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_100)
            }
            0 -> {
                mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_10)
            }
        }
    }

    private fun setGPSImgView(value: Int) {
        if (value > 0) {
            mVBind.airGPSSignal.text = value.toString()
        } else {
            if (drone.airConnectionStatus.isAirConnection) {
                mVBind.airGPSSignal.text = "0"
            } else {
                mVBind.airGPSSignal.text = "N/S"
            }
        }
        if (value == 0 || (drone.airConnectionStatus.isAirConnection && !drone.airGPS.isGpsSignalGood)) {
            mVBind.airGPSSignalImage.setImageResource(R.drawable.icon_title_gps_not_connected)
            mVBind.airGPSSignal.setTextColor(ContextCompat.getColor(context as Context, R.color.red))
        } else {
            mVBind.airGPSSignalImage.setImageResource(R.drawable.icon_title_gps_mormal)
            mVBind.airGPSSignal.setTextColor(ContextCompat.getColor(context as Context, R.color.white))
        }
    }

  private var hadDraw: Boolean = false

  private var isOpenLeft: Boolean = false

  private var isOriginalityModeClick: Boolean = false //是否进入自由模式 //原创特技模式中二级模式的布控判定。

  private var isPicGZRuning: Boolean = false

  private var isSceneryVideo: Boolean = false //是否进入风景线

  private var joystick: Joystick? = null

  private var landType: Int = 0

  private var lastDeBugX: Int = 0

  private var lastDeBugY: Int = 0

  private var lastServoRaw: Int = 0

    /**
     * 定位
     */
  private var latitudeSize: Double? = null

  private var listener: VSFOptionListener? = null
  fun setListener(listener: VSFOptionListener) {
    this.listener = listener
  }
  private val mContext: FragmentActivity?
    get() = activity

  private var locationManager: LocationManager? = null

  private var mMyDetetionHandler: MyHandlerDetectin? = null

    fun onDisconnectionStatus() {
        if (mVBind!!.timerCamera.visibility != View.GONE) {
            mVBind!!.timerCamera.visibility = View.GONE
            tempTimerCamTime = 0
        }
        disconnectionStatus()
        airIsConnection = false
        mVBind!!.cameraPhotosOrVideo.setImageResource(R.drawable.icon_click)
        app.freshcoordinate.lat = 0.0
        app.freshcoordinate.lon = 0.0
        drone.airConnectionStatus.setAirConnection(false)
        drone.air4GData.resetSignalParameters(4)
        drone.avoidanceData.setAvoidanceTargetSystem(AirConstant.HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.value)
        drone.airBaseParameters.tmepAirSN = "" // 设置SN码
        drone.airBaseParameters.activationSN = "" // 设置SN码
        drone.airMode.setRecord(false)
        drone.airConnectionStatus.setReceiveBSSID(false)
        drone.airMode.isReturnBackMode = false
        drone.airMode.isSurroundFly = false
        drone.airMode.setFollowMode(false)
        drone.airMode.setWaypointMode(false)
        drone.airBaseParameters.autopilotVer = ""
        drone.airBaseParameters.cloudVersion = ""
        drone.airBaseParameters.airBaseVersion = ""
        drone.relayHeartBeat.setRemotoBaseVersion("")
        drone.compassCalibration.setHorizontalCalibration(false)
        showRecTime(false)
        drone.hCamera.setCameraVessionID(0)
        drone.hCamera.setDelayCamStatus(CameraParamenter.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value)
        if (isDetectionMode) {
            startOrStopDetectionMode(false, 11)
        }
        listener?.onDisconnectionStatusView()
    }

    fun showSlidingDrawerRight(show: Boolean) {
        if (show && mActivity.getWindowsTag() == 1) {
            mVBind!!.SlidingDrawerRight.visibility = View.VISIBLE
            if (isFullScreen) {
                showSlidingDrawerRightEnable(false)
            } else {
                showSlidingDrawerRightEnable(true)
            }
        } else {
            mVBind!!.SlidingDrawerRight.visibility = View.GONE
        }
    }

    private fun showSlidingDrawerRightEnable(show: Boolean) {
        mVBind!!.slideButtonLeft.setEnabled(show)
    }

    override fun onResume() {
        super.onResume()
        LogX.e("dev.user log H717VSFragment onResume")
        resumeControlVS()
    }

    fun resumeControlVS() {
        maptype(
            PreferencesUtils.getInstance().getInt(
                Constants.H517A_MAP_MODE,
                AirConstant.ALRETRA_MAP_MODE.NORMAL.value
            )
        )
        val parameterUnits = PreferencesUtils.getInstance().getInt(Constants.H517A_PARAMETERS_UNIT, 0)
        if (parameterUnits != parameterUnit) {
            parameterUnit = parameterUnits
            updateUnit()
        }
        showLatlon = PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false)
    }

    private fun updateUnit() {
        setSpeakView("0.0")
        setAirhightView("0.0")
        setHNAValueView("0.0")
    }

    fun setSpeakView(speed: String) {
        if (parameterUnit == 0) {
            if (tempSpeak != speed) {
                mVBind!!.HSNAValue.text = speed + "m/s"
                tempSpeak = speed
            }
        } else if (2 == parameterUnit) {
            if (tempSpeak != speed) {
                mVBind!!.HSNAValue.text =
                    CommonTools.floatDoubleOnePoint(Utils.ms2km(speed.toDouble())) + "km/h"
                tempSpeak = speed
            }
        } else {
            if (tempSpeak != speed) {
                mVBind!!.HSNAValue.text =
                    CommonTools.floatDoubleOnePoint(Utils.ms2mph(speed.toDouble())) + "mph"
                tempSpeak = speed
            }
        }
    }

    fun setAirhightView(dist: String) {
        if (parameterUnit == 0) {
            if (tempAirhight != dist) {
                mVBind!!.VSNAValue.text = "${dist}m"
                tempAirhight = dist
            }
        } else {
            if (tempAirhight != dist) {
                mVBind!!.VSNAValue.text =
                    CommonTools.floatDoubleOnePoint(Utils.meters2Feet(dist.toDouble())) + "ft"
                tempAirhight = dist
            }
        }
    }

    fun setHNAValueView(dist: String) {
        if (parameterUnit == 0) {
            if (tempHNAValue != dist) {
                mVBind!!.HNAValue.text = "${dist}m"
                tempHNAValue = dist
            }
        } else {
            if (tempHNAValue != dist) {
                mVBind!!.HNAValue.text =
                    CommonTools.floatDoubleOnePoint(Utils.meters2Feet(dist.toDouble())) + "ft"
                tempHNAValue = dist
            }
        }
    }

    override fun onDestroy() {
        LogX.e("dev.user log H717VSFragment onDestroy")
        if (debugDialog != null) {
            debugDialog!!.onDetached()
            debugDialog!!.dismiss()
        }
        mVBind!!.slideViewController.onDetached()
        if (mVSFHandler != null) {
            mVSFHandler!!.removeCallbacksAndMessages(null)
        }
        upLongPressHandler.removeCallbacksAndMessages(null)
        zoomHandler.removeCallbacksAndMessages(null)
        if (mMyDetetionHandler != null) {
            mMyDetetionHandler!!.removeCallbacksAndMessages(null)
        }
        if (mVSFDetectHandler != null) {
            mVSFDetectHandler!!.removeCallbacksAndMessages(null)
        }
        if (avod != null) avod!!.stop()
        VSNoticeAnimationManager.getInstance(context as Activity?).release()

        RxTimerUtil.cancel("bzFasterProgress")
        RxTimerUtil.cancel("H717VSFragment_1")

        fnStopAllMode()
        super.onDestroy()
        mFragment = null
    }

    /**
     * 震动
     */
    fun vibrate() {
        VibratorUtil.Vibrate(this@AirControlVSFragment.context as Activity?, 60L)
    }

    /**
     * 拖拉云台后更改UI位置
     *
     * @param moveY
     */
    fun sentLTBClound(moveY: Float) {
        if (!drone.airBaseParameters.isDetectioning) {
            setH117ACloundSpeed(moveY)
        } else {
            setH117AClound(moveY)
        }
    }

    /**
     * 手指拖拉松开后，启动马达
     *
     * @param moveY 摄像头响应的度数。
     * @param total 摄像头总的转动度数
     */
    fun sentCloundStatic(moveY: Float, total: Float) {
        lastServoRaw = (moveY / total
                * (Constants.maxCloundAngle - Constants.minCloundAngle)).toInt()

        if (lastServoRaw > Constants.maxCloundAngle) {
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }

        sendCloudData(lastServoRaw)
    }

    /**
     * 拖拉云台,启动H117A的云台,刷新监视器显示数据,需要控制马达
     *
     * @param moveY 摄像头响应的度数
     */
    private fun setH117AClound(moveY: Float) {
        val moveYCloud: Int = Math.round((if (moveY > 400) 400f else moveY) / 10f)
        val ch: Int = moveYCloud * (Constants.maxCloundAngle - Constants.minCloundAngle) / 90
        lastServoRaw = lastServoRaw + ch
        if (lastServoRaw > Constants.maxCloundAngle) {
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }
        sendCloudData(lastServoRaw)
        setCloundBall(lastServoRaw)
    }

    /**
     * 拖拉云台,启动H117A的云台,刷新监视器显示数据,需要控制马达速度
     *
     * @param moveYCloud 摄像头响应的度数
     */
    private fun setH117ACloundSpeed(moveYCloud: Float) {
        var speed = 4500.0
        if (moveYCloud != 0f) {
            // 限制在 [-400, 400] 内，再映射到速度 0 ~ 9000
            var moveY = moveYCloud
            if (moveY > 400f) {
                moveY = 400f
            }
            if (moveY < -400f) {
                moveY = -400f
            }
            speed = if (moveY > 0f) 4500 + moveY / 400f * 4500.0 else (1 + moveY / 400f) * 4500.0
        } else {
            drone.airBaseParameters.ytSpeedValue = 4500
        }
        drone.airBaseParameters.ytScreenTouchSpeedValue = speed.toInt() // 屏幕上相关

        sendCloudData(lastServoRaw)
    }

    /**
     * 根据后台上报的Y值，刷新ui
     *
     * @param output_raw
     */
    fun setCloundBall(output_raw: Int) {
        lastServoRaw = output_raw
        setBall(
            output_raw.toFloat(),
            Constants.maxCloundAngle - Constants.minCloundAngle
        )
    }

    /**
     * H117S根据后台上报的Y值，刷新ui
     *
     * @param output_raw
     */
    fun setNewCloundBall(output_raw: Int) {
        val angle = if (output_raw > 9000) output_raw - 65536 else output_raw
        val tmp = angle.coerceAtLeast(-1500)
        mVBind!!.tvPTZAngle.text = "${(tmp / 100f).toInt()}°"
        mVBind!!.imgPTZAngle.rotation = (360 - tmp / 100f)
        val tmp2 =  if (output_raw > 9000) 0 else tmp
        speekLastServoRaw = tmp2
        lastServoRaw = tmp2
        setBall(
            tmp2.toFloat(),
            Constants.maxCloundAngle - Constants.minCloundAngle
        )
    }

    private fun getViewDatas() {
        val mLocation = IntArray(2)
        mVBind!!.setCameraRightLay.getLocationInWindow(mLocation)
        ballHight = mVBind!!.setCameraRightBall.height
        bgHight = mVBind!!.setCameraRightLay.height
        startY = mLocation[1]
    }

    private fun setBallPosition(translationY: Float) {
        translationYCurren = translationY
        try {
            if (translationY < 0) {
                translationYCurren = 0f
            }
            if (translationY > bgHight - ballHight) {
                translationYCurren = (bgHight - ballHight).toFloat()
            }

            if (mVBind!!.setCameraRightBall.translationY != translationYCurren) {
                mVBind!!.setCameraRightBall.translationY = translationYCurren
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setBall(angle: Float, total: Int) {
        if (this.ballHight == 0 || this.bgHight == 0 || this.startY == 0) {
            getViewDatas()
        }

        var per = ballHight.toFloat()
        per = angle / total * (this.bgHight - per)

        setBallPosition(per)
    }

    /**
     * 通过监听回调方式，将云台转换值回传
     *
     * @param lastServoRaw
     */
    private fun sendCloudData(lastServoRaw: Int) {
        this.lastServoRaw = lastServoRaw
        listener?.sendCloudPlatform(lastServoRaw)
    }

    fun sendCloudPlatform(lastServo_raw: Int) {
        lastServoRaw = lastServo_raw
        listener?.sendCloudPlatform(lastServo_raw)
    }

    fun sentCloundClick(type: Int) {
        lastServoRaw = if (type == 1) {
            lastServoRaw - 100
        } else {
            lastServoRaw + 100
        }
        if (lastServoRaw > Constants.maxCloundAngle) {
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }
        listener?.sendCloudPlatformClick(lastServoRaw)
    }

    fun sentCloundSpeek() {
        listener?.sendCloudPlatform(lastServoRaw)
    }

    override fun initWidget() {
        vsfScreenWidth = HViewUtils.getRealWidth(context)
        vsfScreenHeight = HViewUtils.getRealHeight(context)
        val params = RelativeLayout.LayoutParams(
            (vsfScreenHeight / 3f * 1.2f).toInt(),
            (vsfScreenHeight / 3f).toInt()
        )
        mVBind.focusCenter.layoutParams = params
        LogX.e("sam.taylor log H717VSFragment 屏幕宽高:vsfScreenWidth:$vsfScreenWidth vsfScreenHeight:$vsfScreenHeight")
        focusCenterWidth = focusWidth / 2
        focusCancelWidth = focusWidth / 4
        playWidth = arguments?.getInt("VSF_PIC_WIDTH", 0)!!
        playHeight = arguments?.getInt("VSF_PIC_HEIGHT", 0)!!

        //按屏幕宽度缩放预览画面，计算检测与可绘制区域
        vsfScale = vsfScreenWidth.toFloat() / playWidth//全屏比例计算
        vsfScreenHeight96 = (playHeight * vsfScale).toInt()//缩放后的预览真实高度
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
        mVBind.container.setOnTouchListener(onTouchListener)
        mVSFHandler = VSFHandler(context)
        mMyDetetionHandler = MyHandlerDetectin(context)
        mVSFDetectHandler = VSFDetectHandler(context)
        parameterUnit = PreferencesUtils
            .getInstance().getInt(Constants.H517A_PARAMETERS_UNIT, 0)

        //参数转换
        updateUnit()
        VSNoticeAnimationManager.getInstance(context)
        VSNoticeAnimationManager.getInstance(context).addGiftContainer(
            mVBind.noitceLayout
        )

        initTest()
        isClickAVBt_open = false
        isClickAVBt_close = false
        mVBind.airBackBtn.setOnClickListener {
            if (drone.airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && drone.airConnectionStatus.isAirConnection()) {
                showExitDialog()
            } else {
                context?.finish()
            }
        }

        //解锁按钮
        mVBind.leftIsUnLock.setOnClickListener {
            if (drone.airHeartBeat.getIsDirectLine() == 1) {
                return@setOnClickListener
            }
            if (Utils.isCameraChangeFastClick(1500)) {
                return@setOnClickListener
            }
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
            if (drone.airMode.getAvoidanceStatus() == AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_STOP_STATUS.value) {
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
                if (drone.airMode.getAvoidanceStatus() == AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value) {
                    if (AirType.isAvoidancePlaneType(drone) && drone.hCamera.getCamTemperature().toInt() > 95) {
                        val tips27: String = getString(R.string.tips27)
                        noticeTip(tips27, AnimMessage.SUGGEST_TYPE, 3000)
                        return@setOnClickListener
                    }
                    if (drone.hCamera.getIsAvoidanceNewVersion() == 1) {
                        //新避障版本
                        if (drone.avoidanceData.getAvoidanceTargetSystem() == AirConstant.HBS_CalibRequired.HBS_CALIB_REQUIRED_BUTT.value) {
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
            if (drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS
                    .value
            ) {
                cameraPhotosOrVideoBtEnable(false)
                camHandler.postDelayed(camRunnable, 1500)
            }
            editorToolChanged(Common.EditorTools.NONE)
            editorToolChanged(Common.EditorTools.selectPhotoVideo)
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
            if (drone.hCamera.getTimerCamStatus() == CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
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
                if (isDetectionMode ||
                    15 == drone.airMode.getAirCurrentMode() ||
                    19 == drone.airMode.getAirCurrentMode() ||
                    11 == drone.airMode.getAirCurrentMode() ||
                    20 == drone.airMode.getAirCurrentMode() ||
                    30 == drone.airMode.getAirCurrentMode() ||
                    22 == drone.airMode.getAirCurrentMode()
                ) {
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
        setLockButtonEnable(false)
    }

    /**
     * 检测的handler
     */
    /*****************************************************/
  private var mVSFDetectHandler: VSFDetectHandler? = null

  private var mVSFHandler: VSFHandler? = null

    // 全屏切换时各控件的显示与动画
    fun setFullScreen(  ) {
        if (mActivity.fullScreen) {
            mVBind.fragmentOptionHeadView.visibility = View.VISIBLE
            var animation = AnimationUtils.loadAnimation(
                context, R.anim.fs_head_in
            )
            mVBind.fragmentOptionHeadView.startAnimation(animation)
            animation = AnimationUtils.loadAnimation(context, R.anim.fs_left_in)
            mVBind.h501mOptionLeftFragment.setVisibility(View.VISIBLE)
            mVBind.h501mOptionLeftFragment.startAnimation(animation)
            mVBind.alretraModeLayout.setVisibility(View.VISIBLE)
            mVBind.alretraModeLayout.startAnimation(animation)
            animation = AnimationUtils.loadAnimation(context, R.anim.fs_right_in)
            mVBind.cameraPTZAngleTools.setVisibility(View.VISIBLE)
            mVBind.cameraPTZAngleTools.startAnimation(animation)
            animation = AnimationUtils.loadAnimation(context, R.anim.fs_btm_in)
            mVBind.alretraPhotoLay.setVisibility(View.VISIBLE)
            mVBind.alretraPhotoLay.startAnimation(animation)
            mVBind.airConnectBtn.setVisibility(View.VISIBLE)
            animation = AnimationUtils.loadAnimation(context, R.anim.fs_left_in)
            mVBind.airConnectBtn.startAnimation(animation)
            if (isTestMode || isMaintenanceDevice) {
                mVBind.showLogInfoLay.setVisibility(View.VISIBLE)
            } else {
                mVBind.showLogInfoLay.setVisibility(View.GONE)
            }
        } else {
            mVBind.fragmentOptionHeadView.visibility = View.GONE
            var animation = AnimationUtils.loadAnimation(
                context, R.anim.fs_head_out
            )
            mVBind.fragmentOptionHeadView.startAnimation(animation)
            animation = AnimationUtils.loadAnimation(context, R.anim.fs_left_out)
            mVBind.h501mOptionLeftFragment.setVisibility(View.GONE)
            mVBind.h501mOptionLeftFragment.startAnimation(animation)
            mVBind.alretraModeLayout.setVisibility(View.GONE)
            mVBind.alretraModeLayout.startAnimation(animation)
            animation = AnimationUtils.loadAnimation(context, R.anim.fs_right_out)
            mVBind.cameraPTZAngleTools.setVisibility(View.GONE)
            mVBind.cameraPTZAngleTools.startAnimation(animation)
            animation = AnimationUtils.loadAnimation(context, R.anim.fs_btm_out)
            mVBind.alretraPhotoLay.setVisibility(View.GONE)
            mVBind.alretraPhotoLay.startAnimation(animation)
            mVBind.airConnectBtn.setVisibility(View.GONE)
            animation = AnimationUtils.loadAnimation(context, R.anim.fs_left_out)
            mVBind.airConnectBtn.startAnimation(animation)
            mVBind.showLogInfoLay.setVisibility(View.GONE)
        }
    }

    /**
     * app发送设置的数据
     */
    fun sentFocalData(value: Double) {
        LogX.e("sam.rivers log H717VSFragment 设置飞机的相机焦距 value = " + value)
        mVBind.cameraZoom.text = Utils.formateDoubleOne(value) + "x"
        listener?.setCameraZoom((value * 100).toFloat())
        mVBind.cameraZoom.visibility = View.VISIBLE
        mVSFHandler?.removeMessages(AirConstant.CAMZOOM_WHAT_1001)
        mVSFHandler?.sendEmptyMessageDelayed(AirConstant.CAMZOOM_WHAT_1001, 800)
    }

    fun camZoomUpdate(value: Int) {
        if (getDrone().hCamera.isAppSetCamZoom) {
            if (value != (userSetZoom * 10).toInt()) {
                sentFocalData(userSetZoom)
                return
            }
        }
        val realZoom = value.toDouble() / 10
        if (value > 0 && value != (userSetZoom * 10).toInt()) {
            userSetZoom = realZoom
            tempZoom = userSetZoom
            if (userSetZoom < minZoom) {
                userSetZoom = minZoom
            } else if (userSetZoom > maxZoom) {
                userSetZoom = maxZoom
            } else if (userSetZoom > 2.5 && userSetZoom < 2.6) {
                userSetZoom = 2.5
            }
            mVBind.setCameraBall.text = Utils.formateDoubleOne(userSetZoom) + "x"
            // 更新相机焦距
            if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                getViewFocalDatas()
            }
            val translationY = (userSetZoom - minZoom) / (maxZoom - minZoom) * bgHightFocal
            translationYCurren = translationY.toFloat()
            try {
                if (translationY < 0) translationYCurren = 0f
                translationYCurren = translationY.toFloat()
                mVBind.setCameraBall.translationY = translationYCurren
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LogX.e(
                "sam.rivers log setFocalBallPosition userSetZoom=" + userSetZoom + " maxZoom=" + maxZoom + " minZoom=" + minZoom + " bgHightFocal=" + bgHightFocal + " translationY=" + translationY
            )
        }
    }

    // 显示网格线
    fun isShowGridLine(isShow: Boolean) {
        if (isShow) {
            val gridPosition = PreferencesUtils.getInstance()
                .getInt(Constants.ALRETRA_717_GRID_LINE, 0)
            if (gridPosition == 0) {
                mVBind.alretraZinoGridLine.visibility = View.GONE
            } else {
                mVBind.alretraZinoGridLine.visibility = View.VISIBLE
                when (gridPosition) {
                    1 -> mVBind.alretraZinoGridLine.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.image_vertical_screen_grid_lines)
                    )
                    2 -> mVBind.alretraZinoGridLine.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.image_vertical_screen_grid_line_plus_diagonal
                        )
                    )
                    3 -> mVBind.alretraZinoGridLine.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_gray_cross)
                    )
                    else -> {}
                }
            }
        } else {
            mVBind.alretraZinoGridLine.visibility = View.GONE
        }
    }

    // 返回替代点
    fun backToAlternatePoint() {
        if (airIsConnection) {
            if (!getDrone().airHeartBeat.isMotorRunning()) {
                val value = getString(R.string.alretra_501_open_fly)
                noticeTip(value, AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                listener?.backToAlternatePoint(2)
            }
        } else {
            val value = getString(R.string.disconnected)
            noticeTip(value, AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    // 根据手动设置还是自动来设置焦距
    fun switchFocalData(value: Double) {
        if (getDrone().hCamera.camZoom > 10) {
            getDrone().hCamera.setAppSetCamZoom(false)
            sentFocalData(value)
        }
    }

    // 连接断开时清空所有的信息
    fun disconnectionStatus() {
        val m = Message()
        m.what = AirConstant.VSF_HEAD_WHAT_0
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(m)
        }
    }

    // 更新 gps
    fun setGPSImg(gps: Int) {
        val m = Message()
        m.what = AirConstant.VSF_HEAD_WHAT_5
        m.arg1 = gps
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(m)
        }
    }

    /**
     * 提示遥控器调整方向
     */
    fun setRemoteDirectiontips(angelDev: Float) {
        val m = Message()
        m.what = AirConstant.VSF_HEAD_WHAT_12
        m.obj = angelDev
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(m)
        }
    }

  private var modeChooseDialog: VSFModeChooseDialog? = null

    private fun showModeDialog() {
        if (listener != null) {
            listener!!.cleanSurroundCircle()
        }

        if (modeChooseDialog == null) {
            modeChooseDialog = VSFModeChooseDialog(context)
            modeChooseDialog?.setClicklistener {
                if ("NORMAL" == it) {
                    editorToolChanged(Common.EditorTools.NONE)
                    setMode(1)
                } else if ("FOLLOW" == it) {
                    TypeCommon.sendPhoneLat = true
                    editorToolChanged(Common.EditorTools.NONE)
                    drone.airMode.gzType = 0
                    setMode(11)
                    hadDraw = false
                } else if ("SURROUND" == it) {
                    editorToolChanged(Common.EditorTools.NONE)
                    TypeCommon.sendPhoneLat = true
                    if (AirType.isSurroundTypePlaneType(drone)
                        || PreferencesUtils.getInstance().getBoolean("NEW_IT_SURROUNDDELAY", false)) {
                        setMode(15)
                    } else {
                        setMode(4)
                    }
                } else if ("ORIGINALITY" == it) {
                    if (!drone.airConnectionStatus.isAirConnection) {
                        val str = getString(R.string.disconnected)
                        noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                    } else {
                        if (drone.hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value && drone.hCamera.cameraMode
                            == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                            val str = getString(R.string.Fuc_Operation_NeedCloseCTtis)
                            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                        } else if (TextUtils.isEmpty(drone.airBaseParameters.cloudVersion)
                            || !drone.airBaseParameters.isCloudGood) {
                            val str = getString(R.string.Fuc_notopen_gimbalerror)
                            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                        } else {
                            chooseOriginalMode(1)
                        }
                    }
                    hadDraw = false
                } else if ("MASTER_LENS" == it) {
                    if (!drone.airConnectionStatus.isAirConnection) {
                        val str = getString(R.string.disconnected)
                        noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                    } else {
                        if (drone.hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value && drone.hCamera.cameraMode
                            == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                            val str = getString(R.string.Fuc_Operation_NeedCloseCTtis)
                            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                        } else if (TextUtils.isEmpty(drone.airBaseParameters.cloudVersion)
                            || !drone.airBaseParameters.isCloudGood) {
                            val str = getString(R.string.Fuc_notopen_gimbalerror)
                            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                        } else {
                            drone.sendMsgAPIH517A.sendSDCardRequestd()
                            if (checkCanLineMode()) {
                                if (drone.airBaseParameters.altitude < 5) {
                                    val str = getString(R.string.gz_low_heigt_error_one)
                                    noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                                } else if (drone.airMode.isRecord) {
                                    val str = getString(R.string.full_scenery_tips4)
                                    noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                                } else {
                                    // Missing SD card only produces a hint; the mode still starts
                                    if (!AirType.isStoragePlaneType(drone) && !drone.sdCardStatus.isSdcardStatus) {
                                        val str = getString(R.string.hbs_sdcard_absence)
                                        noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                                    }
                                    if (drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                                        drone.sendMsgAPIH517A.sendRecordingMode(1)
                                    }
                                    showTipMasterLensDialog()
                                    AirConstant.obtModeSwitchRxTime()
                                    originalityType = 30
                                    drone.airMode.gzType = 1
                                    masterLensShowGo = false
                                    listener?.detectVSFOption(
                                        AirConstant.DetectOption.BEGINMASTERLENS.value,
                                        AirModeConstant.OriginalityMode.GREAT_MASTER_LENS.value.toShort(),
                                        0f, 0f, 0)
                                }
                            }
                        }
                    }
                    hadDraw = false
                } else if (AirConstant.helixCameraStr == it) {
                    chooseOriginalMode(2)
                }
                if (modeChooseDialog != null) modeChooseDialog!!.dismiss()
            }
        }
        modeChooseDialog?.window?.setWindowAnimations(R.style.pic_scale_anim)
        modeChooseDialog?.show()
        if (mActivity.windowsTag == 1) {
            if (editMapTypeFragment != null) {
                val fragmentTransaction = childFragmentManager.beginTransaction()
                fragmentTransaction.remove(editMapTypeFragment!!).commitAllowingStateLoss()
            }
            mVBind.slidingDrawerContent.visibility = View.GONE
            mVBind.slideButtonLeft.setBackgroundResource(R.drawable.icon_bar_left_bg)
        }
    }

    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null//航拍视频

  private var phoneGPSNumber: Float = 0F

    fun selectMap() {
        if (mVBind == null) {
            return
        }
        mActivity.cancelFullScreen()
        mVBind!!.scaleView.visibility = View.VISIBLE
        showSlidingDrawerRight(true)
        mVBind!!.rootView.bringChildToFront(mVBind!!.contextLay)
        mVBind!!.rootView.bringChildToFront(mVBind!!.noitceLayout)
    }

    //打开拍照
    fun selectPlayCamera() {
        if (mVBind == null) {
            return
        }
        mVBind!!.scaleView.visibility = View.GONE
        mVBind!!.rootView.bringChildToFront(mVBind!!.alretraZinoGridLine)
        // Each bringChildToFront raises that child above all the others, so the last call wins.
        // Here alretraPhotoLay ends up topmost and the grid line lowest of these views.
        mVBind!!.rootView.bringChildToFront(mVBind!!.contextLay)
        mVBind!!.rootView.bringChildToFront(mVBind!!.timerCamera)
        mVBind!!.rootView.bringChildToFront(mVBind!!.cameraZoom)
        mVBind!!.rootView.bringChildToFront(mVBind!!.cameraShutter)
        mVBind!!.rootView.bringChildToFront(mVBind!!.noitceLayout)
        mVBind!!.rootView.bringChildToFront(mVBind!!.alretraPhotoLay)
        showSlidingDrawerRight(false)
    }

  private var pitch: Float? = null

  private var playHeight: Int = 0 //相机预览信息 // 回调图像高  注意这里目标检测框(变焦下除外) 和  点选框都是全图只是尺寸不一样，尺寸是回调图像实际高度

    /**
     * 检测的参数
     */
    /*********图传**************/
    // Stays 0 until the first image size arrives, and several paths treat 0 as an unknown size.
  private var playWidth: Int = 0 //相机预览信息 // 回调图像宽  注意这里目标检测框(变焦下除外) 和  点选框都是全图只是尺寸不一样， 尺寸是回调图像实际宽度

  private var relaysettingC: Boolean = false

  private var remoteModeType: Int = 0
  fun getRemoteModeType(): Int = remoteModeType

  private var roll: Float? = null

  private var sendDetectThread: Thread? = null

  private var showLatlon: Boolean = false

  private var speekLastServoRaw: Int = 0

  private var startY: Int = 0

  private var startYFocal: Int = 0

    //--------------跟随----------------------
    //--------------环绕----------------------
    private var surrowDialog: SurroundModeDialog? = null

  private var tempTimerCamTime: Int = 0

    /**
     * 更新延时倒计时显示
     *
     * @param timerCamShow
     */
    fun updateTimerCamera(timerCamShow: Boolean) {
        if (!timerShow) {
            if (timerCamShow) {
                if (tempTimerCamTime != drone.hCamera.getTimerCamTime()) {
                    if (mVBind!!.timerCamera.visibility != View.VISIBLE) {
                        mVBind!!.timerCamera.visibility = View.VISIBLE
                    }
                    mVBind!!.timerCamera.text = drone.hCamera.getTimerCamTime().toString()
                    tempTimerCamTime = drone.hCamera.getTimerCamTime()
                }
            } else {
                if (mVBind!!.timerCamera.visibility != View.GONE) {
                    mVBind!!.timerCamera.visibility = View.GONE
                }
            }
        }
    }

    fun closeAirTimer(timerShow: Boolean) {
        this.timerShow = timerShow
        if (timerShow) {
            if (mVBind!!.timerCamera.visibility != View.VISIBLE) {
                mVBind!!.timerCamera.visibility = View.VISIBLE
            }
            if (closeTime != drone.airMode.getCloseTime()) {
                mVBind!!.timerCamera.text = drone.airMode.getCloseTime().toString()
                closeTime = drone.airMode.getCloseTime()
            }
            if (drone.airMode.getCloseTime() == 0) mVBind!!.timerCamera.visibility = View.GONE
        } else {
            if (mVBind!!.timerCamera.visibility != View.GONE) {
                mVBind!!.timerCamera.visibility = View.GONE
            }
        }
    }

  private var timerShow: Boolean = false

  private var tipImageWrappingDialog: DarkCommonDialog? = null

  private var tipMasterLensDialog: DarkCommonDialog? = null

    private fun showTipMasterLensDialog() {
        if (PreferencesUtils.getInstance().getBoolean("NOTTIP_TIPMASTERLENS", false)) return
        if (tipMasterLensDialog != null) {
            if (tipMasterLensDialog!!.isShowing) return
        }
        tipMasterLensDialog =
            DarkCommonDialog.BuilderType(context).setDialogType(DarkCommonDialog.PIC_TIPS)
                .setContent(R.string.originality_master_lens_tip).setPicGif(R.drawable.image_master_lens_tips)
                .setLeftButton(R.string.title_dont_prompt_again) { dialog, _ ->
                    PreferencesUtils.getInstance().putBoolean("NOTTIP_TIPMASTERLENS", true)
                    dialog.dismiss()
                }.setRightButton(R.string.i_got_it) { dialog, _ -> dialog.dismiss() }.setDisListener { _ ->
                    tipMasterLensDialog = null
                }
                .build()
        tipMasterLensDialog?.show()
    }

    private fun chooseOriginalMode(type: Int) {
        drone.sendMsgAPIH517A.sendSDCardRequestd()
        if (checkCanLineMode()) {
            if (drone.airBaseParameters.altitude < 5) {
                val str = getString(R.string.gz_low_heigt_error_one)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            } else if (drone.airMode.isRecord) {
                val str = getString(R.string.full_scenery_tips4)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                if (!AirType.isStoragePlaneType(drone) && !drone.sdCardStatus.isSdcardStatus) {
                    val str = getString(R.string.hbs_sdcard_absence)
                    noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                }
                if (drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                    drone.sendMsgAPIH517A.sendRecordingMode(2)
                }
                showOriginalityVideoMemuDialog(type)
            }
        }
        setMode(12)
    }

    fun showSelectModle(show: Boolean) {
        showModeView()
        showRightMapHistoryView(show)
    }

    fun checkCanLineMode(): Boolean {
        return if (PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)) {
            true
        } else airISConnection() && airIsFly() && !lowBatteryNumber() && isGPSMode() && heightCheck()
    }

  private var trackDrawArea: FocusRelativeLayout? = null

  private var translationYCurren: Float = 0F

  private var userSetZoom: Double = 0.0

  private var vsfDetect96Height: Int = 0 //预览画面上下黑边的高度

  private var vsfScale: Float = 0F

  private var vsfScreenHeight: Int = 0 //点选框   默认组件尺寸 和 检框的除外  检测框尺寸为实际的

  private var vsfScreenHeight96: Int = 0

  private var vsfScreenWidth: Int = 0 //点选框    默认组件尺寸 和 检框的除外  检测框尺寸为实际的  当输入

  private var x2Temp: Int = 0

  private var xTemp: Int = 0

  private var y2Temp: Int = 0

  private var yTemp: Int = 0

  private var yaw: Float? = null

  private var zoomSize: Double? = null

    fun updateSizeBar(zoom: Double, latitude: Double) {
        zoomSize = zoom
        latitudeSize = latitude
        val message = Message()
        message.what = AirConstant.VSF_CON_WHAT_101
        mVSFHandler?.sendMessage(message)
    }

  private var driftType: Int = 10

    private fun showOriginalityVideoMemuDialog(type: Int) {
        isOriginalityModeClick = true
        mVBind!!.originalityLay.visibility = View.VISIBLE
        orgVideoMemuDialog = OriginalityVideoDialogH717Fragment()
        //设置参数到bundle
        val bundle = Bundle()
        bundle.putString("args", type.toString())
        orgVideoMemuDialog?.arguments = bundle
        if (drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value)   //切视频模式
            drone.sendMsgAPIH517A.sendRecordingMode(3)
        childFragmentManager.beginTransaction().replace(R.id.originalityLay, orgVideoMemuDialog!!).commitAllowingStateLoss()

        orgVideoMemuDialog?.setClicklistener(object : OriginalityVideoDialogH717Fragment.OnCommonClickListenerInterface {


            override fun selectMode(type: String) {
                if (backStr != type) {
                    when (type) {

                        AirConstant.helixCameraStr -> {
                            if (drone.airBaseParameters.getAltitude() < 5f) {
                                noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                                return
                            }
                            originalityType = 18
                            if (PreferencesUtils.getInstance().getBoolean("SHOW_GUIDE_FULLSCENERY", true)) {
                                showOriginalityGuide(AirConstant.helixCameraStr)
                            }
                        }
                        AirConstant.ellipseStr -> {
                            AirConstant.obtModeSwitchRxTime()
                            showStepTwo = true
                            originalityType = 19
                            drone.airMode.gzType = 1
                            listener?.detectVSFOption(AirConstant.DetectOption.PREPARE.value, AirModeConstant.OriginalityMode.ELLIPSE.value.toShort(), 0.0f, 0.0f, 0)
                        }
                        "11" -> {
                            AirConstant.obtModeSwitchRxTime()
                            showStepTwo = true
                            originalityType = 11
                            drone.airMode.gzType = 1
                            listener?.detectVSFOption(AirConstant.DetectOption.PREPARE.value,
                                    AirModeConstant.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(), 0.0f, 0.0f, 0)
                        }
                        "20" -> {
                            AirConstant.obtModeSwitchRxTime()
                            showStepTwo = true
                            originalityType = 20
                            drone.airMode.gzType = 1
                            listener?.detectVSFOption(AirConstant.DetectOption.PREPARE.value, AirModeConstant.OriginalityMode.GO_AWAY.value.toShort(), 0.0f, 0.0f, 0)
                        }
                        "22" -> {
                            AirConstant.obtModeSwitchRxTime()
                            showStepTwo = true
                            originalityType = 22
                            drone.airMode.gzType = 1
                            listener?.detectVSFOption(AirConstant.DetectOption.PREPARE.value, AirModeConstant.OriginalityMode.DRIFT_DIGICAM.value.toShort(), 0.0f, 0.0f, 0)
                        }
                    }
                }
            }

            override fun startFlickMode(type: Int) {
                flickMode = type
            }

            override fun setRocketDistance(dis: Int) {
                rocketDistance = dis
            }

            override fun ellipseTurn(type: Int) {
                ellipseTurn = type
            }

            override fun helixStart() {
                if (drone.airMode.isRecord) {
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                drone.sendMsgAPIH517A.sendFullSceneryStart(fullScenerySetAngle, fullScenerySetSpeed)
                AirConstant.cUserAction = AirConstant.UserAction.UA_FullScreen.value
            }

            override fun helixSetAngle(angle: Int) {
                fullScenerySetAngle = angle.toFloat()
                drone.sendMsgAPIH517A.sendFullScenerySetAngle(fullScenerySetAngle)
            }

            override fun helixSetSpeed(speed: Int) {
                fullScenerySetSpeed = speed.toFloat()
                drone.sendMsgAPIH517A.sendFullScenerySetSpeed(fullScenerySetSpeed)
            }
        })
        if (type == 2) {
            if (drone.airBaseParameters.getAltitude() < 5f) {
                noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                originalityType = 18
                if (PreferencesUtils.getInstance().getBoolean("SHOW_GUIDE_FULLSCENERY", true)) {
                    showOriginalityGuide(AirConstant.helixCameraStr)
                }
            }

        }
    }

    private fun removeOriginalityFrag() {
        isOriginalityModeClick = false
        mVBind!!.originalityLay.visibility = View.GONE
        if (orgVideoMemuDialog == null) return
        if (!orgVideoMemuDialog!!.isRemoving)
            childFragmentManager.beginTransaction().remove(orgVideoMemuDialog!!).commitAllowingStateLoss()
        orgVideoMemuDialog = null
    }

    internal fun goEllipseDraw() {
        if (drone.airBaseParameters.getAltitude() > 4f || gzDeveloperMode) {
            if (mActivity.getWindowsTag() == 1) {
                listener?.switchPlay()
            }
            noticeTip(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 3000)
            startOrStopDetectionMode(true)
            startFingerDraw()

        } else {
            noticeTip(getString(R.string.tips49), AnimMessage.SUGGEST_TYPE, 3000)
        }

    }

  private var lostHandler: Handler = Handler(Looper.getMainLooper())

    private var lostRunnable: Runnable = Runnable {
        if (isLost) {
            listener?.optVideoFragment(0)
            if (originalityType == 1 || originalityType == 21) {
                noticeTip(getString(R.string.h_gz_error_2), AnimMessage.SUGGEST_TYPE, 3000)
                delayDrawHandler.postDelayed(delayDrawRunnable, 500)
            }
            startOrStopDetectionMode(false)
        }
    }

  private var delayDrawHandler: Handler = Handler(Looper.getMainLooper())

  private var delayDrawRunnable: Runnable = Runnable {
        fingerDrawEnableAndClean(101, true)
        delayDrawHandler.removeCallbacksAndMessages(null)
    }

  private var setRockerTimerHander: Handler = Handler(Looper.getMainLooper())

    // Re-checks every 500 ms and stops once isGZing stayed false for a whole period
  private var setRockerTimerRun: Runnable = object : Runnable {
        override fun run() {
            if (!isGZing) {
                setRockerTimerHander.removeCallbacksAndMessages(null)
                drone.airBaseParameters.gzRuning = false
            } else {
                isGZing = false
                setRockerTimerHander.postDelayed(this, 500)
            }
        }
    }

  private var airDetectStatus: Int = 0

    /**
     * 拍照录像切换后延迟处理
     */
  private val camHandler: Handler = Handler(Looper.getMainLooper())

  private val camRunnable: Runnable = Runnable {
        camHandler.removeCallbacksAndMessages(null)
        cameraPhotosOrVideoBtEnable(true)
    }

  private val longPressHandler: Handler = Handler(Looper.getMainLooper())

  private val longPressRunnable: Runnable = Runnable {
        longPressHandler.removeCallbacksAndMessages(null)
        if (isPressing) {
            isLongClicking = true
        }
    }

  private var onBallTouchListener: View.OnTouchListener = View.OnTouchListener { v, event ->
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                         if(!relaysettingC)   {
                             mVBind.setCameraRightBall.setAlpha(0.7f)
                             isLongClicking = false
                             isPressing = false
                         }
            }
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                if(!relaysettingC) {
                    mVBind.setCameraRightBall.setAlpha(1f)
                    isLongClicking = false
                    isPressing = true
                    longPressHandler.postDelayed(longPressRunnable, 200)
                     touchX = event.rawX
                     touchY = event.rawY
                    if (ballHight == 0 || bgHight == 0 || startY == 0) {
                        getViewDatas()
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if(!relaysettingC){
                    if (!isLongClicking && (abs(event.rawX - touchX) > 20
                            || abs(event.rawY - touchY) > 20)
                    ) { //移动时，取消长按逻辑
                        isPressing = false
                    }

                    if (isLongClicking) { //长按触发拖动云台俯仰
                        if (event.rawY > startY) {
                            if (event.rawY < startY + bgHight - ballHight) {
                                setBallPosition(event.rawY - startY)
                                sentCloundStatic(
                                    event.rawY - startY,
                                    (bgHight - ballHight).toFloat()
                                )
                            } else {
                                setBallPosition((bgHight - ballHight).toFloat())
                                sentCloundStatic(
                                    (bgHight - ballHight).toFloat(),
                                    (bgHight - ballHight).toFloat()
                                )
                            }
                        }
                    }
                }
            }
        }
        true
    }

  private var isUplongClickType: Boolean = false

  private val upLongPressHandler: Handler = Handler(Looper.getMainLooper())

    // While detection is running, a held button moves the ball one step every 10 ms
  private val upLongPressRunnable: Runnable = object : Runnable {
        override fun run() {
            LogX.e("alex.mori log H717VSFragment ACTION_POINTER_DOWN--------------长按")
            if (isUplongClickType) {
                if (!drone.airBaseParameters.isDetectioning) {
                    CloundControlView.isScreenToach = true
                    drone.airBaseParameters.ytScreenTouchSpeedValue = 3500
                    sentCloundSpeek()
                } else {
                    translationYCurren = translationYCurren - 1
                    if (translationYCurren < 0) translationYCurren = 0f
                    setBallPosition(translationYCurren)
                    sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    upLongPressHandler.postDelayed(this, 10)
                }
            } else {
                if (!drone.airBaseParameters.isDetectioning) {
                    CloundControlView.isScreenToach = true
                    drone.airBaseParameters.ytScreenTouchSpeedValue = 5500
                    sentCloundSpeek()
                } else {
                    translationYCurren++
                    if (translationYCurren > (bgHight - ballHight)) translationYCurren =
                        (bgHight - ballHight).toFloat()
                    setBallPosition(translationYCurren)
                    sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    upLongPressHandler.postDelayed(this, 10)
                }
            }
        }
    }

  private var cameraUpTouchListener: View.OnTouchListener = View.OnTouchListener { v, event ->
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                upLongPressHandler.removeCallbacksAndMessages(null)
                val lastClickTime = System.currentTimeMillis() - downTimem
                // A press between 21 ms and 500 ms counts as a click
                if (lastClickTime>=21 && lastClickTime < 500) {
                    if (!drone.airBaseParameters.isDetectioning) {
                        sentCloundClick(1)
                    } else {
                        translationYCurren -= ((bgHight - ballHight) / totalPart).toFloat()
                        if (translationYCurren < 0) translationYCurren = 0f
                        setBallPosition(translationYCurren)
                        sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    }
                } else {
                    drone.airBaseParameters.ytScreenTouchSpeedValue = 4500
                    sentCloundSpeek()
                    CloundControlView.isScreenToach = false
                }
            }
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                isUplongClickType = true
                downTimem = System.currentTimeMillis()
                upLongPressHandler.postDelayed(upLongPressRunnable, 300)
            }
        }
        true
    }

  private var cameraDownTouchListener: View.OnTouchListener = View.OnTouchListener { v, event ->
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                upLongPressHandler.removeCallbacksAndMessages(null)
                val lastClickTime = System.currentTimeMillis() - downTimem
                if (lastClickTime >=21 && lastClickTime < 500) {
                    if (!drone.airBaseParameters.isDetectioning) {
                        sentCloundClick(2)
                    } else {
                        translationYCurren += ((bgHight - ballHight) / totalPart).toFloat()
                        if (translationYCurren > (bgHight - ballHight)) translationYCurren =
                            (bgHight - ballHight).toFloat()
                        setBallPosition(translationYCurren)
                        sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    }
                } else {
                    drone.airBaseParameters.ytScreenTouchSpeedValue = 4500
                    sentCloundSpeek()
                    CloundControlView.isScreenToach = false
                }
            }
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                isUplongClickType = false
                downTimem = System.currentTimeMillis()
                upLongPressHandler.postDelayed(upLongPressRunnable, 300)
            }
        }
        true
    }

  private var maxZoom: Double = 6.0

  private var minZoom: Double = 1.0

  private var onCameraFocalTouchListener: View.OnTouchListener = View.OnTouchListener { v, event ->
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mVBind.setCameraBall.alpha = 0.7f
            }
            MotionEvent.ACTION_DOWN -> {
                mVBind.setCameraBall.alpha = 1f
                touchX = event.rawX
                touchY = event.rawY
                if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                    getViewFocalDatas()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.rawY > startYFocal) {
                    if (event.rawY < startYFocal + bgHightFocal) {
                        setFocalBallPosition((event.rawY - startYFocal))
                        valueUpdateDis(event.rawY - startYFocal)
                    } else {
                        setFocalBallPosition((bgHightFocal).toFloat())
                        valueUpdateDis((bgHightFocal).toFloat())

                    }

                } else {
                    setFocalBallPosition(1f)
                    valueUpdateDis(1f)
                }
                // The app keeps control of the zoom until 2 s after the last move
                drone.hCamera.setAppSetCamZoom(true)
                zoomHandler.removeCallbacksAndMessages(null)
                zoomHandler.postDelayed(zoomRunnable, 2000)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                mVBind.setCameraBall.alpha = 1f
                touchX = event.rawX
                touchY = event.rawY
                if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                    getViewFocalDatas()
                }
            }
            MotionEvent.ACTION_POINTER_UP -> mVBind.setCameraBall.alpha = 0.7f
        }
        true
    }

  private var isShowFollowTip: Boolean = false

  private var parameterUnit: Int = 0 //参数的单位

  private val onTouchListener: View.OnTouchListener = View.OnTouchListener { v, event ->
        listener?.onTouchListener()
        if (editMapTypeFragment != null) {
            childFragmentManager.beginTransaction().remove((editMapTypeFragment as Fragment?)!!).commitAllowingStateLoss()
        }
        mVBind.slidingDrawerContent.visibility = View.GONE
        mVBind.slideButtonLeft.setBackgroundResource(R.drawable.icon_bar_left_bg)
        false
    }

    // 需要展示的字符串
  private var tempSpeak: String = ""

  private var tempAirhight: String = ""

  private var tempHNAValue: String = ""

  private val zoomHandler: Handler = Handler(Looper.getMainLooper())

  private val zoomRunnable: Runnable = Runnable {
        zoomHandler.removeCallbacksAndMessages(null)
        drone.hCamera.setAppSetCamZoom(false)
    }

  private var totalPart: Int = 100

  private var airStatusName: String = ""

    private fun setairConnectionStatusName(statusName: String) {
        if (airStatusName.equals(statusName).not()) {
            mVBind.airConnectionStatus.text = statusName
            airStatusName = statusName
        }
    }

    /**
     * 模式
     *
     * This holds the mode group from the last status that assigned it. Many different codes share
     * the value 1.
     */
  private var currentMode: Int = 0

    fun setAirConnectionView(status: Int) {
        val drone = drone
        if (status != AirModeConstant.ALRETRA_DISCONNECT && status != AirModeConstant.ALRETRA_AIR_DISCONNECT) {
            if (AirType.isH517PAir(drone) && drone.airHeartBeat.getIsDirectLine() == 1 && !drone.airConnectionStatus.isUSBConnect) {
                setAirConnectionStatusBg(0)
                setairConnectionStatusName(getString(R.string.direct_line_tip1))
            } else if (status == 2012) {
                setairConnectionStatusName(getString(R.string.battery_tip4))
                setAirConnectionStatusBg(3)
            } else if (!drone.battery.isBatteryReady) {
                setairConnectionStatusName(getString(R.string.h517_battery_tip3))
                setAirConnectionStatusBg(3)
            } else if (drone.battery.isSystemProtection) {
                setairConnectionStatusName(getString(R.string.h501m_sys_hot_ready))
                setAirConnectionStatusBg(3)
            } else if (status == AirModeConstant.ALRETRA_RID_ABNORMAL) {
                if ((drone.airGPS.isGpsSignalGood || drone.airMode.isBeginnerMode || drone.battery.isUnKnowBattery || !drone.battery.isBatteryEnough || isCalibrationWrong || drone.airMode.motorStatus != AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) && (!drone.airMode.isBeginnerMode || drone.airMode.airCurrentMode != 2)
                ) {
                    setAirConnectionStatusBg(3)
                    setairConnectionStatusName(getString(R.string.rid_status_error))
                }
            } else if (status == AirModeConstant.ALRETRA_AIR_LOW_BATTERY) {
                if (!drone.battery.isUnKnowBattery && !isCalibrationWrong && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    setAirConnectionStatusBg(3)
                    setairConnectionStatusName(getString(R.string.h501m_low_battery))
                }
            } else if (status == AirModeConstant.ALRETRA_COMPASS_EXCEPTION && !drone.battery.isUnKnowBattery) {
                if (AirType.is717LYAir(drone)) {
                    setairConnectionStatusName(getString(R.string.aceser_magnetic_field_abnormal_tip))
                } else {
                    setairConnectionStatusName(getString(R.string.calibration_wrong))
                }
                setAirConnectionStatusBg(3)
            } else if (status == AirModeConstant.ALRETRA_WEAK_GPS_SIGNAL) {
                if (!drone.battery.isUnKnowBattery && drone.battery.isBatteryEnough && !isCalibrationWrong && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    setAirConnectionStatusBg(3)
                    setairConnectionStatusName(getString(R.string.h501m_GPS_is_too_weak))
                }
            } else if (status == AirModeConstant.ALRETRA_MOTOR_LOCK) {
                if (!drone.battery.isUnKnowBattery && drone.battery.isBatteryEnough && drone.airGPS.isGpsSignalGood && !isCalibrationWrong) {
                    setAirConnectionStatusBg(0)
                    setairConnectionStatusName(getString(R.string.h501m_lock_mode))
                }
            } else if (status == AirModeConstant.ALRETRA_IDLE_SPEED) {
                if (!drone.battery.isUnKnowBattery && !isCalibrationWrong) {
                    setairConnectionStatusName(getString(R.string.h501m_idling))
                    if (drone.battery.isBatteryEnough) {
                        setAirConnectionStatusBg(0)
                    } else {
                        setAirConnectionStatusBg(3)
                    }
                }
                currentMode = 1
            } else if (drone.airMode.isBeginnerMode) {
                var airModeStr: String
                if (drone.airMode.airCurrentMode == 2) {
                    airModeStr = getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.mode_status_attitude) + ")"
                    setAirConnectionStatusBg(3)
                } else if (drone.airMode.airCurrentMode == 16) {
                    airModeStr = getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.mode_status_Visual) + ")"
                    setAirConnectionStatusBg(0)
                } else if (drone.airMode.airCurrentMode == 3) {
                    airModeStr = getString(R.string.h517_setting_newuser_mode) + "(GPS)"
                    setAirConnectionStatusBg(0)
                } else if (drone.airMode.airCurrentMode == 4) {
                    airModeStr = getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.h501m_turn_back) + ")"
                    setAirConnectionStatusBg(0)
                } else if (drone.airMode.airCurrentMode == 10) {
                    airModeStr = getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.h501m_mode_landing) + ")"
                    setAirConnectionStatusBg(0)
                } else {
                    airModeStr = getString(R.string.h517_setting_newuser_mode)
                }
                setairConnectionStatusName(airModeStr)
            } else if (status == 47) {
                if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                    if (drone.battery.isBatteryEnough) {
                        setAirConnectionStatusBg(0)
                    } else {
                        setAirConnectionStatusBg(3)
                    }
                    setairConnectionStatusName(getString(R.string.h501m_choose_fllow_pic))
                }
                currentMode = 47
            } else {
                when (status) {
                    128 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_free_head_mode))
                        }
                        currentMode = 1
                    }
                    1 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            setairConnectionStatusName(getString(R.string.h501m_mode_sel))
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                        }
                        currentMode = 1
                    }
                    2 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_altitude_hold_mode))
                        }
                        currentMode = 1
                    }
                    3 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_mode_hover))
                        }
                        currentMode = 1
                    }
                    4 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_turn_back))
                        }
                        currentMode = 4
                    }
                    5 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_follow_mode))
                        }
                        currentMode = 2
                    }
                    6 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_waypoint_mode))
                        }
                        currentMode = 5
                    }
                    7 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.alretra_603_surround_fly_mode))
                        }
                        currentMode = 3
                    }
                    8 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_mode_sports))
                        }
                        currentMode = 1
                    }
                    9 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_mode_skill))
                        }
                        currentMode = 1
                    }
                    10 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_mode_landing))
                        }
                        currentMode = 1
                    }
                    11 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.rocketCamera))
                        }
                        currentMode = 11
                    }
                    12 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.circleCamera))
                        }
                        currentMode = 12
                    }
                    14 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_line_mode))
                        }
                        currentMode = 14
                    }
                    15 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.helixCamera))
                        }
                        currentMode = 15
                    }
                    16 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_mode_vision))
                        }
                        currentMode = 1
                    }
                    17 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.delay_cam_mode))
                        }
                        currentMode = 17
                    }
                    18 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.full_scenery_mode))
                        }
                        currentMode = 18
                    }
                    19 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.ellipse_mode))
                        }
                        currentMode = 19
                    }
                    20 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.originality_go_away))
                        }
                        currentMode = 20
                    }
                    21 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_choose_fllow_pic))
                        }
                        currentMode = 21
                    }
                    22 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.track_drift_mode))
                        }
                        currentMode = 22
                    }
                    30 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.greate_master_mode))
                        }
                        currentMode = 30
                    }
                    31 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.auto_long_range_fly))
                        }
                        currentMode = 31
                    }
                    32 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.pointing_flight_mode_fly))
                        }
                        currentMode = 32
                    }
                }
            }
        } else if (!drone.airConnectionStatus.isUSBConnect) {
            setairConnectionStatusName(getString(R.string.usb_disconnected))
            setAirConnectionStatusBg(0)
            currentMode = 1
        } else if (drone.airConnectionStatus.isUSBConnect && !drone.airConnectionStatus.isAirConnection) {
            setairConnectionStatusName(getString(R.string.h_air_disconnected))
            setAirConnectionStatusBg(1)
            currentMode = 1
        }
    }

  private var tempBatteryVoltage: Int = -1

  private var remoteSignalType: Int = -1

    private fun setRemoteSignalImgView(value: Int) {
        if (drone.air4GData.isUse4G) {
            mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
            if (remoteSignalType != value) {
                remoteSignalType = value
                if (value == 1 || value == 0) {
                    mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_4)
                } else if (value == 2) {
                    mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_4)
                }
            }
        } else {
            if (remoteSignalType != value) {
                remoteSignalType = value
                if (drone.airBaseParameters.isSignalByRemote == 1) {
                    setWifiStateView(drone.airBaseParameters.remoteMCSClass)
                } else {
                    setWifiStateView(drone.relayHeartBeat.relaySignal)
                }
            }
        }
    }

    fun airConnect(conncet: Boolean) {
        if (AirType.isAvoidancePlaneType(drone)) {
            if (conncet && drone.airConnectionStatus.isAirConnection) {
                mVBind.bzFasterRoot.visibility = View.VISIBLE
                if (avoidanceChange != drone.airMode.avoidanceStatus) {
                    when (drone.airMode.avoidanceStatus) {
                        AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value -> {
                            mVBind.bzFasterOp.setImageDrawable(ContextCompat.getDrawable(context as Context, R.drawable.bz_faster_close))
                            if (isClickAVBt_close) {
                                AirConstant.cUserAction = AirConstant.UserAction.UA_Close_ObstacleStop.value
                                isClickAVBt_close = false
                            }
                        }
                        AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_STOP_STATUS.value -> {
                            mVBind.bzFasterOp.setImageDrawable(ContextCompat.getDrawable(context as Context, R.drawable.bz_faster_open))
                            if (isClickAVBt_open) {
                                AirConstant.cUserAction = AirConstant.UserAction.UA_Open_ObstacleStop.value
                                isClickAVBt_open = false
                            }
                        }
                        AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_BYPASS_STATUS.value -> {
                            mVBind.bzFasterOp.setImageDrawable(ContextCompat.getDrawable(context as Context, R.drawable.icon_obstacle_avoidance_detour_02))
                            if (isClickAVBt_open) {
                                AirConstant.cUserAction = AirConstant.UserAction.UA_Open_ObstacleStop.value
                                isClickAVBt_open = false
                            }
                        }
                    }
                }
                avoidanceChange = drone.airMode.avoidanceStatus
            } else {
                avoidanceChange = -1
                mVBind.bzFasterRoot.visibility = View.GONE
            }
        } else {
            avoidanceChange = -1
            mVBind.bzFasterRoot.visibility = View.GONE
        }
    }

  private var avoidanceChange: Int = -1

  /**
   * May be null, unlike positons, so readers must check it before iterating.
   *
     * Must be assigned before updateDetectPosition runs, since both branches read it.
   */
  private var positonsTemp: ArrayList<TargetPositionV2> = ArrayList<TargetPositionV2>()

    fun updateDetectPosition() {
        val targetPositionV2 = this.drone.airMode.detectMode?.targetPositionV2
        val phPos = DetectUtils.pic2PhonePositionVS(
            targetPositionV2!!, vsfScreenWidth, vsfScreenHeight,
            playWidth, playHeight, vsfDetect96Height
        )
        if (isTestMode() && isDetectLog()) {
            //调试日志
            this.drone.deBugBean.setDetectLog6(
                "vsfScreenWidth:${vsfScreenWidth},vsfScreenHeight:${vsfScreenHeight}," +
                        "playWidth:${playWidth},playHeight:${playHeight},vsfDetect96Height:${vsfDetect96Height}"
            )

            this.drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG6_INFO,
                CommonNotify.DEFAUL
            )

            val pstr = "pPos:$targetPositionV2"
            val phstr = "phPos:$phPos"
            //调试日志
            this.drone.deBugBean.setDetectLog7("$pstr\n$phstr")

            this.drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG7_INFO,
                CommonNotify.DEFAUL
            )
        }
        // H717 飞机检测框
        if (targetPositionV2.getCustom() == 2) {
            if (positons.size > 0) {
                positons.clear()
                mVBind.vsfFingerDrawView.setPositons(positons)
            }
            if (originalityType == 11 && showStepTwo) {
                isOriginalityModeClick = true
                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }
                if (!(orgVideoMemuDialog != null && orgVideoMemuDialog!!.originalityMode == 1)) {
                    orgVideoMemuDialog?.rocketStepTwo()
                }
            }

            if (originalityType == 19 && showStepTwo) {
                isOriginalityModeClick = true
                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }
                if (!(orgVideoMemuDialog != null && orgVideoMemuDialog!!.originalityMode == 3)) {
                    orgVideoMemuDialog?.ellipseStepTwo()
                }
            }
            if (originalityType == 20 && showStepTwo) {
                isOriginalityModeClick = true
                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }
                if (!(orgVideoMemuDialog != null && orgVideoMemuDialog!!.originalityMode == 4)) {
                    orgVideoMemuDialog?.goawayStepTwo()
                }
            }

            if (originalityType == 22 && showStepTwo) {
                isOriginalityModeClick = true
                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }
                if (!(orgVideoMemuDialog != null && orgVideoMemuDialog!!.originalityMode == 5)) {
                    orgVideoMemuDialog?.goDriftStepTwo()
                }
            }

            if (drone.airMode.gzType == 0) {
                mVBind.vsfFingerDrawView.setPositon(
                    phPos.phX1,
                    phPos.phY1,
                    phPos.phX2,
                    phPos.phY2
                )
            } else if (drone.airMode.gzType == 1) {
                if (originalityType == 30 && masterLensShowGo) {
                    mVBind.vsfCreativityDrawView.setPositon(
                        vsfScreenWidth / 2 - 30,
                        vsfScreenHeight / 2 - 30,
                        vsfScreenWidth / 2 + 30,
                        vsfScreenHeight / 2 + 30
                    )
                } else {
                    mVBind.vsfCreativityDrawView.setPositon(
                        phPos.phX1,
                        phPos.phY1,
                        phPos.phX2,
                        phPos.phY2
                    )
                }
            }
            if (phPos.phY1 != 0) {
                if (originalityType == 21) {
                    if (!clickCancel) {     //非取消跟随完成情况下
                        if (drone.airMode.gzType == 0) {
                            fingerDrawEnable(false)
                        } else if (drone.airMode.gzType == 1) {
                            creativityDrawEnable(false)
                        }
                    }
                } else {
                    if (!clickCancel) {
                        if (drone.airMode.gzType == 0) {
                            fingerDrawEnable(false)
                        } else if (drone.airMode.gzType == 1) {
                            creativityDrawEnable(false)
                        }
                    }
                }
                lostCount = 0
            }
            if (positonsTemp.size > 0) {
                positonsTemp.clear()
                mVBind.vsfFingerDrawView.setPositons(positonsTemp)
            }
            //自动标记
        } else {
            if (drone.airMode.gzType == 0) {
                if (mVBind.vsfFingerDrawView.rect != null && mVBind.vsfFingerDrawView.isCleanFrame == false) {
                    val widdt = mVBind.vsfFingerDrawView.rect.right - mVBind.vsfFingerDrawView.rect.left
                    val hhh = mVBind.vsfFingerDrawView.rect.bottom - mVBind.vsfFingerDrawView.rect.top
                    if(widdt !=0 && hhh !=0){
                        fingerDrawEnableAndClean(104, true)
                    }
                }
            } else if (drone.airMode.gzType == 1) {
                if (mVBind.vsfCreativityDrawView.rect != null && mVBind.vsfCreativityDrawView.isCleanFrame == false) {
                    val widddd =
                        mVBind.vsfCreativityDrawView.rect.right - mVBind.vsfCreativityDrawView.rect.left
                    val hhhhh =
                        mVBind.vsfCreativityDrawView.rect.bottom - mVBind.vsfCreativityDrawView.rect.top
                    if(widddd !=0 && hhhhh !=0){
                        fingerDrawEnableAndClean(105, true)
                    }
                }
            }
            if (targetPositionV2.getUsec() != privTimeTask) {
                positons.clear()
                positons.addAll(positonsTemp)
                positonsTemp.clear()
            }
            dealAutoTag(phPos)
            mVBind.vsfFingerDrawView.setPositons(positonsTemp)
            privTimeTask = targetPositionV2.getUsec()
        }

        if (phPos.phX1 == 0 || phPos.phY1 == 0) {
            if (originalityType == 21) {
                fingerDrawEnableAndClean(106, true)
            }
        }
    }

    private fun dealAutoTag(tag: TargetPositionV2) {
        if (tag.phW > 0 && tag.phH > 0) {
            positonsTemp.add(tag)
        } else {
            positons.clear()
            positonsTemp.clear()
            mVBind.vsfFingerDrawView.setPositons(positonsTemp)
        }
    }

    fun switchFollowMode() {
        fingerDrawEnableAndClean(107, false)
    }

    fun cancelFrameDrawView(){
        mVBind.vsfCreativityDrawView.setCancelFrame(true);
    }

    fun log(log:String){
        val msg = mVSFDetectHandler?.obtainMessage()
        msg!!.what = AirConstant.H717_HEAD_WHAT_2
        msg.obj = log
        mVSFDetectHandler?.sendMessage(msg)
    }

  private val checkLostHandler: Handler = Handler(Looper.getMainLooper())

  private val checkLostRunnable: Runnable = object : Runnable {
        override fun run() {
            lostCount++
            if (lostCount > 10) {
                if (originalityType == 21) {
                    fingerDrawEnableAndClean(108, true)
                }
                lostCount = 0
            }
            checkLostHandler.postDelayed(this, 200)
        }
    }

  private lateinit var mActivity: AirControlActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AirControlActivity) mActivity = context
    }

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
                if (Utils.isFastClick(
                        "detect",
                        2000L
                    )
                ) return
                if (type == 1) {
                    setMode(3)
                    chooseFollowTypeWDialog?.dismiss()
                } else {
                    if (getDrone().hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                        && getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value
                    ) {
                        val tips1 = getString(R.string.Fuc_Operation_NeedCloseCTtis)
                        noticeTip(tips1, 1, 3000)
                        return
                    }
                    if (checkCanGZ()) {
                        if (getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value
                            &&
                            getDrone().hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value
                        ) {
                            getDrone().sendMsgAPIH517A.sendCameraParameterH717(
                                CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                                CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
                            )

                        }
                        getDrone().airMode.userOptDetectState = 1
                        getDrone().airMode.selectDetectMode = 1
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
                        if (getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value
                            &&
                            getDrone().hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value
                        ) {
                            getDrone().sendMsgAPIH517A.sendCameraParameterH717(
                                CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                                CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
                            )
                        }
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
        if (mActivity.windowsTag == 1) {
            listener?.switchPlay()
        }
        startOrStopDetectionMode(true)
        startFingerDraw()
        isPicGZRuning = true
    }

    fun checkCanGZ(): Boolean {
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
        if (followModeDialog == null) {
            followModeDialog = FollowModeDialog(context)
            followModeDialog!!.setFollowModeDialogListener(this)
            followModeDialog?.setOnDismissListener { hintLeftRightView(false) }
        }
        followModeDialog?.show()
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

    fun startFollowCallBack(status: Boolean) {
        if (status) {
            followModeDialog?.stepTwo()
        }
    }

    override fun cancelFollow() {
        listener?.cancelVSFFollow()
    }

    fun cancelFollowCallBack(status: Boolean) {
        if (status) {
            followModeDialog?.cancelFollow()
            hintLeftRightView(false)
            backFollow()
        }
    }

    override fun hintFollow(type: Int) {
        hintLeftRightView(false)
        backFollow()
    }

  /**
   * This constructor sets mActivity directly. When the system re-creates the fragment, it uses
   * the no-argument constructor, and mActivity is then set in onAttach from the host activity.
   * Only the arguments Bundle carries over.
   *
   * A fragment the system recreates goes through the no-argument constructor, so mActivity is
   * taken from the host in onAttach in that case.
   */
  constructor(activity: AirControlActivity) : this() {
    this.mActivity = activity
  }

  companion object {
    const val VSF_PIC_WIDTH = "VSF_PIC_WIDTH"
    const val VSF_PIC_HEIGHT = "VSF_PIC_HEIGHT"

    private var mFragment: AirControlVSFragment? = null
    /**
     * Builds the fragment with its host activity and stores the picture size in the arguments
     * under VSF_PIC_WIDTH and VSF_PIC_HEIGHT. For example, newInstance(activity, 1280, 720) stores
     * 1280 and 720 under those keys.
     *
     * Each call replaces the single shared instance held in the companion object. The picture
     * width and height travel as arguments under the keys VSF_PIC_WIDTH and VSF_PIC_HEIGHT.
     *
     * The picture size travels in the arguments under "VSF_PIC_WIDTH" and "VSF_PIC_HEIGHT";
     * the companion keeps only the most recently created instance.
     */
    fun newInstance(activity: AirControlActivity, picWidth: Int, picHeight: Int): AirControlVSFragment {
      mFragment = AirControlVSFragment(activity)
      val args = Bundle()
      args.putInt(VSF_PIC_WIDTH, picWidth)
      args.putInt(VSF_PIC_HEIGHT, picHeight)
      mFragment!!.arguments = args
      return mFragment!!
    }
  }

    inner class MyHandlerDetectin(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> =
            WeakReference<Activity>(activity)
        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                if(msg.what== AirConstant.DETETION_WHAT_1){
                    dealDetectionPosition()
                    if(isTestMode && isDetectLog){
                        val dataMessage = msg.obj as HandlerResult
                        drone.deBugBean.detectLog2 = dataMessage.result_b
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG2_INFO, CommonNotify.DEFAUL)
                        drone.deBugBean.detectLog3 = dataMessage.result_a
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG3_INFO, CommonNotify.DEFAUL)
                        drone.deBugBean.setDetectLog(dealTime,pjDetectTime,dealTime2Temp,pjSurfaceTime2,overCountExt,overCountTip)
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG1_INFO, CommonNotify.DEFAUL)
                    }
                }else if(msg.what== AirConstant.DETETION_WHAT_2){
                    pinjun2(msg.obj as Long)
                    // warn only while the averaged surface time lies between the limit and 1000
                    if(!(maxDetectSurfaceLimixT+1 > pjSurfaceTime2 || pjSurfaceTime2 >= 1000)){
                        if(isDetectionMode && hadDraw){
                            if(!Utils.isCheckGZFastTips(10000))
                                noticeTip(getString(R.string.detection_error_1), AnimMessage.WARNING_TYPE,5000)
                        }
                    }
                }
            }
        }
    }

    inner class SendDetectDataThread: Thread(){
        override fun run() {
            while (isDetectionMode){
                listener?.sendDetectPosition2(xTemp,yTemp,x2Temp,y2Temp,imgWidthTemp,imgHeightTemp,sysTimeTemp)
                sleep(Constants.detect_time)
            }
            sendDetectThread = null
        }
    }

  fun fkDetectStatus(status: DetectStatusBean) {

    if (cFTypeWDigShowing) {
      if (chooseFollowTypeWDialog != null) {
        chooseFollowTypeWDialog!!.dismiss()
      }
      cFTypeWDigShowing = false
    }

    if (cSTypeWDigShowing) {
      if (chooseSurroundTypeWDialog != null) {
        chooseSurroundTypeWDialog!!.dismiss()
      }
      cSTypeWDigShowing = false
    }

    if (airDetectStatus != status.detectStatus) {
      if (isTestMode() && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
        noticeTip("图像跟踪状态 param1:" + status.detectStatus, AnimMessage.SUGGEST_TYPE, 2000)
      }
      airDetectStatus = status.detectStatus
    }

    var tipMessage = ""
    if (status.detectStatus == DeStatus.CANCEL.value) {
      if (AirType.isDetectV2(getDrone()) && sendCancle817C) {
        sendCancle817C = false
        val cancelTaPos = TargetPositionV2()
        cancelTaPos.custom = 2
        listener?.sendDetectPosition(cancelTaPos, playWidth, playHeight, 0)
      }


    } else if (status.detectStatus == DeStatus.TOO_MIN.value) {
      tipMessage = getString(R.string.h_gz_error_5)

    } else if (status.detectStatus == DeStatus.TOO_MAX.value) {
      tipMessage = getString(R.string.h_gz_error_4)
    } else if (status.detectStatus == DeStatus.TOO_LOW.value) {
      tipMessage = getString(R.string.h501m_air_height_notenough)
    } else if (status.detectStatus == DeStatus.NOT_GPS_MODE.value) {
      tipMessage = getString(R.string.h501m_start_mode_false)
    } else if (status.detectStatus == DeStatus.BATTERY_LOW.value) {
      tipMessage = getString(R.string.Low_battery_exit_tip)
    } else if (status.detectStatus == DeStatus.NOT_FLY.value) {
      tipMessage = getString(R.string.alretra_501_open_fly)
    } else if (status.detectStatus == DeStatus.CLOUD_LOW.value) {
      tipMessage = getString(R.string.detect_2)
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
    } else if (status.detectStatus == DeStatus.TOO_LOW2.value) {
      tipMessage = getString(R.string.detect_1)
    } else if (status.detectStatus == DeStatus.GIMBAL_ERROR.value) {
      tipMessage = getString(R.string.tips51)
    } else if (status.detectStatus == DeStatus.SURROUND_MODE.value) {
      tipMessage = getString(R.string.current_surround_radius_too_small)
      if (drone.airMode.airCurrentMode == 21 && drone.airMode.userOptDetectState == 2) {
        if (!drone.airMode.isTipImageWrapping) {
          showTipImageWrappingDialog()
        }
      }
    } else if (status.detectStatus == DeStatus.TARGET_FAR_AWAY.value) {
      tipMessage = getString(R.string.track_dragTooFaraway)
    } else if (status.detectStatus == DeStatus.MASTER_LENS_QUIT.value) {
      tipMessage = getString(R.string.greate_master_exti_obs)
    }

    if ("" != tipMessage && !clickCancel) {
      noticeTip(tipMessage, AnimMessage.SUGGEST_TYPE, 2000)
    }

    if (originalityType == 30) {
      if (status.mastercamStatus > 0) {
        if (mVBind!!.masterLensTip.visibility != View.VISIBLE) {
          mVBind!!.masterLensTip.visibility = View.VISIBLE
        }

        if (status.mastercamStatus == MastercamStatus.POSITION_ADJUSTMENT.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_location)
        } else if (status.mastercamStatus == MastercamStatus.READY_START.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_ready)
        } else if (status.mastercamStatus == MastercamStatus.DRIFT_AWAY.value) {
          mVBind!!.masterLensTip.text = getString(R.string.originality_drift_away_tip)
        } else if (status.mastercamStatus == MastercamStatus.SURROUNDING.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_farSurround)
        } else if (status.mastercamStatus == MastercamStatus.FLY_FORWARD.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_snapForward)
        } else if (status.mastercamStatus == MastercamStatus.CLOSE_UP_SURROUND.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_nearSurround)
        } else if (status.mastercamStatus == MastercamStatus.ASYMPTOTIC_SURROUND.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_middleSurround)
        } else if (status.mastercamStatus == MastercamStatus.SOAR.value) {
          mVBind!!.masterLensTip.text = getString(R.string.originality_soar_tip)
        } else if (status.mastercamStatus == MastercamStatus.FLY_BEFORE.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_snapForwardFly)
        } else if (status.mastercamStatus == MastercamStatus.SPIRAL_UP.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_spiralAsc)
        } else if (status.mastercamStatus == MastercamStatus.FLAT_BEAT_DOWN.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_flatBeatDesc)
        } else if (status.mastercamStatus == MastercamStatus.SLAP_DOWN.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_climpDown)
        } else if (status.mastercamStatus == MastercamStatus.BACK_TO_START.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_backOrigin)
        } else if (status.mastercamStatus == MastercamStatus.EXIT_MASTER_SHOT.value) {
          mVBind!!.masterLensTip.text = getString(R.string.greate_master_finished)
        }

        if (status.mastercamStatus >= 3) {
          masterLensShowGo = true
        } else {
          masterLensShowGo = false
        }
      } else {
        if (mVBind!!.masterLensTip.visibility != View.GONE) {
          mVBind!!.masterLensTip.visibility = View.GONE
        }
        masterLensShowGo = false
      }
    } else {
      if (mVBind!!.masterLensTip.visibility != View.GONE) {
        mVBind!!.masterLensTip.visibility = View.GONE
      }
      masterLensShowGo = false
    }

    if (status.detectStatus != DeStatus.CANCEL.value) {
      sendCancle817C = true
    } else {
      if (!Utils.isFastClick("FKDETECTSTATUS_CANCEL", 500)) {
        if (drone.airMode.getGzType() == 0) {
          if (!mVBind!!.vsfFingerDrawView.isDrawEnable) {
            fingerDrawEnableAndClean(102, true)
          }
        } else if (drone.airMode.getGzType() == 1) {
          if (!mVBind!!.vsfCreativityDrawView.isDrawEnable) {
            fingerDrawEnableAndClean(103, true)
          }
        }
      }
    }

    if (drone.airMode.getGzType() == 0) {
      if (mVBind!!.vsfFingerDrawView.isShowFrame && isDetectionMode) {
        if (mVBind!!.vsfViewFollowModeSelect.visibility != View.VISIBLE) {
          mVBind!!.vsfViewFollowModeSelect.visibility = View.VISIBLE
        }
      } else {
        if (mVBind!!.vsfViewFollowModeSelect.visibility != View.GONE) {
          mVBind!!.vsfViewFollowModeSelect.visibility = View.GONE
        }
      }
      mVBind!!.vsfViewFollowModeSelect.setImageWrappingMode(drone)
      if (status.detectStatus != DeStatus.TRACKING.value) {
        if (drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
          drone.sendMsgAPIH517A.sendRecordingMode(4)
        }
      }
    }

    if (status.detectStatus == DeStatus.SHOW_GO.value && !canShowGo) {
      // go is not shown yet
      if (drone.airMode.getGzType() == 0) {
        setFingerDetectStatus(0)
      } else if (drone.airMode.getGzType() == 1) {
        setCreativityStatus(0)
      }
    } else {
      if (status.detectStatus == DeStatus.TRACKING.value) {
        AirConstant.isCloseRefresh = true
      }

      if (drone.airMode.getGzType() == 0) {
        setFingerDetectStatus(status.detectStatus)
      } else if (drone.airMode.getGzType() == 1) {
        setCreativityStatus(status.detectStatus)
      }
    }

    if (detectRunningV2 && !isPicGZRuning) {
      if (status.detectStatus == DeStatus.TRACKING.value) {
        goImageFollow()
      } else if (status.detectStatus == DeStatus.NO_TRACK.value) {
        choosePicFollow()
      }
    }

    if (status.detectStatus == DeStatus.SHOW_GO.value) {
      if (!Utils.isFastClick("DETECT_GO", 8000)) {
        val tipGo = getString(R.string.go_tip1)
        noticeTip(tipGo, AnimMessage.SUGGEST_TYPE, 3000)
      }
    }
    if (DeStatus.TRACKING.value == status.detectStatus) {
      if (clickGo) {
        when (originalityType) {
          30 -> {
            val tipClickme = getString(R.string.greate_master_start)
            noticeTip(tipClickme, AnimMessage.DESC_TYPE, 3000)
            clickGo = false
          }
          11 -> {
            val tipText = getString(R.string.originalityText_3)
            noticeTip(tipText, AnimMessage.DESC_TYPE, 3000)
            clickGo = false
          }
          22 -> {
            val tips = getString(R.string.drift_mode_tips)
            noticeTip(tips, AnimMessage.DESC_TYPE, 3000)
            clickGo = false
          }
          19 -> {
            val tips = getString(R.string.ellipse_mode_tips)
            noticeTip(tips, AnimMessage.DESC_TYPE, 3000)
            clickGo = false
          }
          20 -> {
            val tips = getString(R.string.originality_tip2)
            noticeTip(tips, AnimMessage.DESC_TYPE, 3000)
            clickGo = false
          }
        }
        if (drone.airMode.getGzType() == 1) {
          var viewW: Int
          var viewH: Int
          val c1x: Int
          val c1y: Int
          val detectBean = drone.airMode.detectMode
          val pos1 = detectBean.targetPositionV2
          if (masterLensShowGo) {
            viewW = vsfScreenWidth / 2 - 30
            viewH = vsfScreenHeight / 2 - 30
            c1x = vsfScreenWidth / 2 + 30
            c1y = vsfScreenHeight / 2 + 30
          } else {
             // 手机屏幕（v96）
            val phonePos = DetectUtils.pic2PhonePositionVS(pos1, vsfScreenWidth,
                    vsfScreenHeight, playWidth, playHeight, vsfDetect96Height)
            viewW = phonePos.phX1
            viewH = phonePos.phY1
            c1x = phonePos.phX2
            c1y = phonePos.phY2
          }
          setCreativityPointShow(viewW, viewH, c1x, c1y)
        }
      }
    } else if (drone.airMode.getGzType() == 1 && mVBind!!.vsfCreativityDrawView.isPointShow) {
      mVBind!!.vsfCreativityDrawView.setPointShow(false)
    }
  }

  private fun showTipImageWrappingDialog() {
    if (tipImageWrappingDialog != null && tipImageWrappingDialog!!.isShowing) {
      return
    }
    tipImageWrappingDialog = DarkCommonDialog.BuilderType(context)
      .setDialogType(DarkCommonDialog.PIC_TITLE_TIPS)
      .setTitle(R.string.warm_tip)
      .setContent(R.string.affecting_surrounding_effect)
      .setPicGif(R.drawable.pop_follow_page_image_wrapping)
      .setRightButton(R.string.i_got_it) { di, _ ->
        di.dismiss()
      }
      .setDisListener {
        this.tipImageWrappingDialog = null
      }
      .build()
    tipImageWrappingDialog?.show()
    drone.airMode.isTipImageWrapping = true
  }

  private fun showTipFllowDialog() {
    if (tipFllowDialog != null && tipFllowDialog!!.isShowing) {
      return
    }
    tipFllowDialog = DarkCommonDialog.BuilderType(context)
      .setDialogType(DarkCommonDialog.PIC_TITLE_TIPS)
      .setTitle(R.string.warm_tip)
      .setContent(R.string.horizontal_plane_greater_25)
      .setPicGif(R.drawable.pop_follow_page_image_follow)
      .setRightButton(R.string.i_got_it) { di, _ ->
        di.dismiss()
      }
      .setDisListener {
        this.tipFllowDialog = null
      }
      .build()
    tipFllowDialog?.show()
    drone.airMode.isTipFllow = true
  }

    fun choosePicFollow() {
        isPicGZRuning = true
        // These originality types skip the image-follow intro and only get a hint
        if (originalityType == 19 || originalityType == 11 || originalityType == 20 || originalityType == 30
            || originalityType == 22) {
            val str = getString(R.string.zino_gz_tips1)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 5000)
        }

        val show = PreferencesUtils.getInstance().getBoolean("SHOW_IMAG_FOLLOW", false)
        if (!show && originalityType != 19 && originalityType != 11 && originalityType != 20
            && originalityType != 30 && originalityType != 22)
            showImageFollowMe()
        else
            goImageFollow()
    }

    fun runningMode(mRunning: Boolean, mode: Int) {
        var running = mRunning
        if (isOriginalityModeClick || isDetectionMode || isDelayMode || isFullScenery || isEllipse || isSceneryVideo
            || isRoket || isGoAway || isDrift || isMasterLens || isBeginnerMode || isRangeMode || isAirDropMode) {
            running = true
        }
        airMode = mode
        if (running) {
            if (mVBind.imgStopMode.visibility != View.VISIBLE)
                mVBind.imgStopMode.visibility = View.VISIBLE
            if (mVBind.imgOpenMode.visibility != View.GONE)
                mVBind.imgOpenMode.visibility = View.GONE
        } else {
            if (mVBind.imgStopMode.visibility != View.GONE)
                mVBind.imgStopMode.visibility = View.GONE
            if (mVBind.imgOpenMode.visibility != View.VISIBLE)
                mVBind.imgOpenMode.visibility = View.VISIBLE
            if (runningMode) {
                runningMode = running
                showModeView()
            }
        }
        runningMode = running
    }

    fun runningMode(mRunning: Boolean) {
        var running = mRunning
        if (isDetectionMode || isMasterLens) {
            running = true
        }
        if (running) {
            if (mVBind.imgStopMode.visibility != View.VISIBLE)
                mVBind.imgStopMode.visibility = View.VISIBLE
            if (mVBind.imgOpenMode.visibility != View.GONE)
                mVBind.imgOpenMode.visibility = View.GONE
        } else {
            if (mVBind.imgStopMode.visibility != View.GONE)
                mVBind.imgStopMode.visibility = View.GONE
            if (mVBind.imgOpenMode.visibility != View.VISIBLE)
                mVBind.imgOpenMode.visibility = View.VISIBLE
            if (runningMode) {
                runningMode = running
                showModeView()
            }
        }
        runningMode = running
    }

    fun showModeView() {
        if (!runningMode) {
            if (mVBind.imgStopMode.visibility != View.GONE)
                mVBind.imgStopMode.visibility = View.GONE
            if (mVBind.imgOpenMode.visibility != View.VISIBLE)
                mVBind.imgOpenMode.visibility = View.VISIBLE
        }
    }

    fun opentBtnEnable(enable: Boolean) {
        if (mVBind.imgOpenMode.isEnabled != enable)
            mVBind.imgOpenMode.isEnabled = enable
    }

    // Forwards detect log text to the debug bean while test mode and detect logging are on
    inner class VSFDetectHandler(activity: Activity): Handler(Looper.getMainLooper()) {
        val mActivityReference = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            if (null != mActivityReference.get() ){
                when (msg.what) {
                    AirConstant.H717_HEAD_WHAT_2 -> {
                        if (isTestMode&&isDetectLog) {
                            drone.deBugBean.detectLog7 = msg.obj as String
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG7_INFO, CommonNotify.DEFAUL)
                        }
                    }
                }
            }
        }

    }

    // Updates the battery, signal, remote, GPS, rocker and flight-option views from incoming messages.
    inner class VSFHandler(activity: Activity): Handler(Looper.getMainLooper()) {
        val mActivityReference = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() == null) {
                return
            } else {
                val what = msg.what
                if (what == AirConstant.VSF_HEAD_WHAT_0) {
                    mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_level_normal)
                    mVBind.alretraBatteryLevel.text = "N/A"
                    mVBind.batteryV.text = "N/A"
                    mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context, R.color.white))
                    setGPSImg(0)
                    when (remoteSignalType) {
                        0, 1 -> mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_4)
                        2 -> mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_4)
                    }
                    mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                    mVBind.alretraPicSingalImg.setImageResource(R.drawable.icon_imagetransmission_4)
                    mVBind.airPicSingal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                    tempBatteryVlaue = -1
                    tempBatteryVoltage = -1
                    remoteSignalType = -1
                } else if (what == AirConstant.VSF_HEAD_WHAT_1) {
                    setAirConnectionView(msg.arg1)
                } else if (what == AirConstant.VSF_HEAD_WHAT_2) {
                    setBatteryView(msg.arg1, msg.arg2)
                } else if (what == AirConstant.VSF_HEAD_WHAT_3) {
                    setWifiStateView(msg.arg1)
                } else if (what == AirConstant.VSF_HEAD_WHAT_4) {
                    setRemoteSignalImgView(msg.arg1)
                } else if (what == AirConstant.VSF_HEAD_WHAT_5) {
                    setGPSImgView(msg.arg1)
                } else if (what == AirConstant.VSF_HEAD_WHAT_7) {
                    setTopRotateIconView((msg.obj as Boolean))
                } else if (what == AirConstant.VSF_HEAD_WHAT_8) {
                    if (tempBatteryVlaue != msg.arg1) {
                        if (msg.arg1 >= 0) {
                            mVBind.alretraBatteryLevel.text = msg.arg1.toString() + "%"
                            setBatteryVlaue507A(msg.arg1)
                        } else {
                            mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_level_normal)
                            mVBind.alretraBatteryLevel.text = "N/A"
                        }
                        tempBatteryVlaue = msg.arg1
                    }
                    if (tempBatteryVoltage != drone.battery.voltage1) {
                        if (msg.arg1 >= 0) {
                            mVBind.batteryV.text = (drone.battery.voltage1 / 100.0f).toString() + "V"
                        } else {
                            mVBind.batteryV.text = "N/A"
                        }
                        tempBatteryVoltage = drone.battery.voltage1
                    }
                } else if (what == AirConstant.VSF_HEAD_WHAT_9) {
                    if (isCalibrationWrong) {
                        setAirConnectionView(AirModeConstant.ALRETRA_COMPASS_EXCEPTION)
                    }
                } else if (what == AirConstant.VSF_HEAD_WHAT_10) {
                    setVideoSignal(msg.arg1)
                } else if (what == AirConstant.VSF_HEAD_WHAT_11) {
                    remoteModeType = (msg.obj as Int)
                    if (remoteModeType == Constants.RemoteModeType.remote_mode_normal.value) {
                        mVBind.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.remote_normal))
                    } else if (remoteModeType == Constants.RemoteModeType.remote_mode_sport.value) {
                        mVBind.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.remote_s))
                    } else if (remoteModeType == Constants.RemoteModeType.remote_mode_film.value) {
                        mVBind.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.remote_f))
                    }
                } else if (what == AirConstant.VSF_HEAD_WHAT_12) {
                    angelDev = msg.obj as Float
                    remoteDirectiontips()
                } else if (what == AirConstant.VSF_CON_WHAT_101) {
                    if (zoomSize != null && zoomSize!! > 0) {
                        mVBind.scaleView.update(zoomSize!!, latitudeSize!!)
                    }
                } else if (what == AirConstant.VSF_CON_WHAT_103) {
                    mVBind.cameraShutter.visibility = View.GONE
                }else if (what == AirConstant.ROCKER_WHAT_201) {
                    if (showLatlon) {
                        mVBind.alretraPitch.text = "" + pitch?.toInt().toString() + "°"
                        mVBind.alretraRoll.text = "" + roll?.toInt().toString() + "°"
                        mVBind.alretraYaw.text = "" + yaw?.toInt().toString() + "°"
                    }
                } else if (what == AirConstant.ROCKER_WHAT_202) {
                    if (mVBind.alretraTopAirLatLon.text != msg.obj.toString()) {
                        mVBind.alretraTopAirLatLon.text = msg.obj.toString()
                    }
                } else if (what == AirConstant.ROCKER_WHAT_203) {
                    if (mVBind.alretraTopRockerLatLon.text != msg.obj.toString()) {
                        mVBind.alretraTopRockerLatLon.text =  msg.obj.toString()
                    }
                } else if (what == AirConstant.ROCKER_WHAT_206) {
                    if (!TextUtils.isEmpty(msg.obj?.toString())) {
                        setSpeakView(msg.obj.toString())
                    }
                } else if (what == AirConstant.ROCKER_WHAT_207) {
                    if (!TextUtils.isEmpty(msg.obj?.toString())) {
                        setAirhightView(msg.obj.toString())
                        remoteDirectiontips()
                    }
                } else if (what == AirConstant.ROCKER_WHAT_208) {
                    if (!TextUtils.isEmpty(msg.obj?.toString())) {
                        setHNAValueView(msg.obj.toString())
                    }
                } else if (what == AirConstant.ROCKER_WHAT_209) {
                    val throttleRaw = joystick?.throttleRaw
                    val rudderRaw = joystick?.rudderRaw
                    val elevatorRaw = joystick?.elevatorRaw
                    val aileronRaw = joystick?.aileronRaw
                    if ((showCount % 3 == 0) || (throttleRaw == 0 && rudderRaw == 0 && elevatorRaw == 0 && aileronRaw == 0)) {
                        handlerSetRockerData(throttleRaw!!, rudderRaw!!, elevatorRaw!!, aileronRaw!!)
                        showCount = 0
                    }
                    showCount++
                } else if (what == AirConstant.FLYOPTION_WHAT_301) {
                    when (msg.arg1) {
                        1 -> {
                            landType = 0
                            startAnimation(false)
                            mVBind.leftIsUnLock.setImageResource(R.drawable.icon_unlocks)
                            setLockButtonEnable(true)
                        }
                        2 -> {
                            landType = 0
                            startAnimation(false)
                            mVBind.leftIsUnLock.setImageResource(R.drawable.icon_locks)
                            setLockButtonEnable(true)
                        }
                        3 -> {
                            landType = 0
                            startAnimation(true)
                            setLockButtonEnable(true)
                        }
                        4 -> {
                            if (landType == 1 && (drone.battery.batteryFunction == 3 || drone.battery.batteryFunction == 4)) {
                                landType = 2
                                startAnimation(false)
                                setLockButtonEnable(true)
                            } else {
                                startAnimation(true)
                                if ((drone.battery.batteryFunction == 3 || drone.battery.batteryFunction == 4)) {
                                    setLockButtonEnable(false)
                                } else {
                                    setLockButtonEnable(true)
                                }
                            }
                        }
                        5 -> {
                            landType = 0
                            startAnimation(false)
                            mVBind.leftIsUnLock.setImageResource(R.drawable.icon_unlocks)
                            setLockButtonEnable(false)
                        }
                    }
                    if (drone.airMode.airCurrentMode == 10 && landType == 0) {
                        landType = 1
                    }
                } else if (what == AirConstant.CAMZOOM_WHAT_1001) {
                    mVBind.cameraZoom.visibility = View.GONE
                }
            }
        }
    }
}
