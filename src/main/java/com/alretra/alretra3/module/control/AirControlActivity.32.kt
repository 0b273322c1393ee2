package com.alretra.alretra3.module.control

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.common.AirConstant
import com.alretra.alretra3.databinding.ActivityAirControlBinding
import com.alretra.alretra3.alretraDrone.BaseAirMapFragment
import com.alretra.alretra3.alretraDrone.BaseCamFragment
import com.alretra.alretra3.alretraDrone.BaseHeadFragment
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.BaseRightFragment
import com.alretra.alretra3.alretraDrone.DroneSettingFinishListener
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.OnMapInteraction
import com.alretra.alretra3.module.communication4G.utils.RTMLoginUtil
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
import com.alretra.alretra3.module.control.vs.AirControlVSFragment
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.utils.detection.DetectUtils
import com.alretra.alretra3.utils.detection.TargetPositionV2
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.AirType

class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(), AirControlContract.View,
    RTMLoginUtil.RTMLoginCallback,
    AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener,
    BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener, FollowModeDialog.FollowModeDialogListener,
    SurroundModeDialog.SurroundModeDialogListener, WaypointModeDialog.WaypointModeDialogListener, WaypointHisModeDialog.WaypointHisModeDialogListener,
    FingerDrawViewListener, VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener,
    LineModeDialog.LineModeDialogListener, RaderShowView.CompassRotateCallBack, BaseCamFragment.CameraSetListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener, OptionRightDataFragment.OptionRightDataListener, View.OnClickListener,
    DroneSettingFinishListener {

    var videoFragment: VideoFragment<BasePresenter, ViewBinding>? = null

    private lateinit var hpresenter: AirControlPresenter

    private var originalityType = 0

    private var hadDraw = false

    private var canShowGo: Boolean = false

    private var isGZing = false

    private var isDetectionMode = false

    private var modeFragment: ModeFragment? = null

    private var mMyDetetionHandler: MyHandlerDetectin = MyHandlerDetectin()

    private var lostHandler: Handler = Handler(Looper.getMainLooper())

    private var showStepTwo = false

    private var clickCancel = false

    private var delayDigicamRunning = false

    private var detect96Width = 0
    private var totalSurfaceTime2 = 0L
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

    fun screeUpdateTime(screeT: Long) {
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

    private var pjSurfaceTime2: Long = 0

    /**
     * A value of 0 means the video size is not known yet. fingerDrawOver skips its size check in
     * that case.
     */
    private var playWidth = 0

    private var playHeight = 0

    private var screenWidth = 0

    private var screenHeight = 0

    private var ellipseRunning = false

    private var goAwayRunning = false

    private var detectRunningV2 = false

    private var masterLensRunning = false

    private var roketRunning = false

    private var fullSceneryVideoRunning = false

    private var driftRunning = false

    /**
     * This is the screen width used for V2 mapping. It pairs with detect96Width, which is
     * subtracted from x.
     */
    private var screenWidth96 = 0

    private var airControlVSFragment: AirControlVSFragment? = null

}
