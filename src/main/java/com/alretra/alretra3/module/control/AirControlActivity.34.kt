package com.alretra.alretra3.module.control

import android.os.Handler
import android.os.Looper
import android.view.View
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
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
import com.alretra.alretra3.module.control.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.alretra3.module.control.vs.AirControlVSFragment
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CommonNotify

open class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
    RTMLoginUtil.RTMLoginCallback,
    AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener,
    BaseAirMapFragment.MapFragmentListener,
    BaseRightFragment.RightOptionListener,
    EditMapTypeFragment.RockMapTypeListener,
    AirMapBoxFragment.OnCameraCoordListener,
    BaseCamFragment.CameraSetListener,
    StudyFragment.OnStudyVoerListener,
    FingerDrawViewListener,
    BaseHeadFragment.HeadDataListener,
    VideoFragment.VideoFragmentListener,
    BaseAvoidVideoFragment.VideoFragmentListener,
    CreativityDrawViewListener,
    LineModeDialog.LineModeDialogListener,
    SurroundModeDialog.SurroundModeDialogListener,
    FollowModeDialog.FollowModeDialogListener,
    WaypointModeDialog.WaypointModeDialogListener,
    FollowModeSelectView.OnFollowModeClickListener,
    WaypointHisModeDialog.WaypointHisModeDialogListener,
    OptionRightDataFragment.OptionRightDataListener,
    View.OnClickListener,
    DroneSettingFinishListener,
    AirControlContract.View, OnMapInteraction {


    /**
     * While any of these flags is true, dealDetectionPosition does not start detection mode
     * itself.
     */
    private var goAwayRunning = false
    private var driftRunning = false
    private var detectRunningV2 = false
    private var isDetectionMode = false
    private var roketRunning = false
    private var ellipseRunning = false
    private var delayDigicamRunning = false
    private var masterLensRunning = false

    private var airControlVSFragment: AirControlVSFragment? = null
    private var modeFragment: ModeFragment? = null
    private lateinit var hpresenter: AirControlPresenter
    private lateinit var targetPosition: TargetPosition
    private var clickCancel = false
    private var isPicGZRuning = false
    private var originalityType = 0
    private var screenWidth = 0
    private var screenHeight = 0
    private var playWidth = 0
    private var playHeight = 0
    private var dealTime: Long = 0

    var setRockerTimerHander = Handler(Looper.getMainLooper())

    var setRockerTimerRun = Runnable {
        isGZing = false
    }

    private var isGZing = false

    private var showStepTwo = false

    private var orgVideoMemuFragment: OriginalityVideoDialogH717Fragment? = null

    var masterLensShowGo = false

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

    var lostHandler = Handler(Looper.getMainLooper())

    var lostRunnable = Runnable { }

    /**
     * Detection time thresholds in the units of pjDetectTime. They stay 0 unless set elsewhere in
     * the class.
     */
    private var maxDetectLimixTTip = 0
    private var maxDetectLimixTExit = 0

    private var overCountTip = 0
    private var overCountExt = 0

    private var totalDetectTime: Long = 0
    private var pjDetectTime: Long = 0

    private var totalSurfaceTime2: Long = 0
    private var pjSurfaceTime2: Long = 0

    private var tCount = 0
    private var count = 0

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

    var dealTime2Temp = 0L

    private var tSurfaceCount = 0
    private var count2 = 0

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
                    drone.hCamera.appSetCamZoom = false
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

}
