package com.alretra.alretra3.module.control.vs

import android.os.Handler
import android.os.Looper
import android.view.View
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.FocusRelativeLayout
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify

class AirControlVSFragment : BasePermissionFragment<BasePresenter, FragmentAirControlVsBinding>(),
    CreativityDrawViewListener, FingerDrawViewListener, EditMapTypeFragment.RockMapTypeListener,
    FollowModeSelectView.OnFollowModeClickListener, FollowModeDialog.FollowModeDialogListener, SurroundModeDialog.SurroundModeDialogListener{

    var delayDrawing: Boolean = false
    private var clickCancel = false
    private var showStepTwo = false
    private var originalityType: Int = 1
    private var isOriginalityModeClick = false//原创特技模式中二级模式的布控判定。
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null//航拍视频

    private var vsfScreenWidth: Int = 0
    private var vsfScreenHeight: Int = 0
    private var vsfScale = 0f
    private var vsfDetect96Height: Int = 0
    private var listener: VSFOptionListener? = null
    private var isGZing = false
    private var masterLensShowGo = false
    private var isPicGZRuning = false
    private var isDetectionMode = false
    lateinit var lostRunnable: Runnable
    var lostHandler = Handler(Looper.getMainLooper())

    var trackDrawArea: FocusRelativeLayout? = null
    var sendCancle817C = false
    var airDetectStatus = 0
    lateinit var setRockerTimerRun: Runnable
    lateinit var setRockerTimerHander: Handler
    private var count = 0
    private var dealTime = 0L
    private var totalDetectTime = 0L
    private var pjDetectTime: Long = 0L
    private var count2 = 0
    var dealTime2Temp = 0L
    private var totalSurfaceTime2 = 0L
    private var pjSurfaceTime2: Long = 0L
    private var overCountExt = 0
    private var overCountTip = 0
    private var tCount = 30
    private var tSurfaceCount = 70
    private var detectRunningV2 = false
    private var maxDetectLimixTExit = 100//平均检测耗时超过此值时累计退出检测的计数
    private var maxDetectLimixTTip = 50//平均检测耗时超过此值时累计提示的计数
    private lateinit var targetPosition: TargetPosition
    fun dealDetectionPosition() {
        if (!isDetectionMode){
            startOrStopDetectionMode(false,18)
        }
        /**
         * 刷新跟踪图标的逻辑
         */
        if (!isGZing) {
            setRockerTimerHander.removeCallbacksAndMessages(null)
            setRockerTimerHander.postDelayed(setRockerTimerRun, 1000)
        }
        isGZing = true
        // A y2 of 0 clears both the running sum and the average. This also resets both over-count
        // checks further down on this call.
        if (targetPosition.y2 == 0) {
            pjDetectTime =0L
            totalDetectTime  = 0L
        } else {
            if (!clickCancel) {
                if (drone.airMode.gzType == 0) {
                    fingerDrawEnable(false)
                } else if (drone.airMode.gzType == 1) {
                    creativityDrawEnable(false)
                }
            }

            // Types 11, 19, 20 and 22 pair with dialog modes 1, 3, 4 and 5. The step-two call is
            // skipped when the dialog already reports the matching mode. It is a no-op when the
            // dialog is null.
            if (originalityType == 11) {
                if (showStepTwo) {
                    isOriginalityModeClick = true
                    if (mVBind.originalityLay.visibility != View.VISIBLE) {
                        mVBind.originalityLay.visibility = View.VISIBLE
                    }
                    if (orgVideoMemuDialog != null && orgVideoMemuDialog!!.getOriginalityMode() == 1) {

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
                    if (orgVideoMemuDialog != null && orgVideoMemuDialog!!.getOriginalityMode() == 3) {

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
                    if (orgVideoMemuDialog != null && orgVideoMemuDialog!!.getOriginalityMode() == 4) {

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
                    if (orgVideoMemuDialog != null && orgVideoMemuDialog!!.getOriginalityMode() == 5) {

                    } else {
                        orgVideoMemuDialog?.goDriftStepTwo()
                    }
                }
            }
        }
        // Maps tracker coordinates to screen space: multiply by vsfScale, then shift Y down by
        // vsfDetect96Height. For example, y1 = 50 with scale 2.0 and offset 96 gives 196.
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

        if (drone.airMode.gzType == 0) {
            mVBind.vsfFingerDrawView.setPositon(picX, picY, picX2, picY2)
        } else if (drone.airMode.gzType == 1) {
            // For type 30 with masterLensShowGo, a fixed 60x60 box centred on the screen is drawn
            // instead of the tracked target.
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

        // Counts consecutive calls where the average is above maxDetectLimixTExit and below 1500,
        // in detection mode. Any other call resets the count to 0, so only an unbroken run counts.
        if (maxDetectLimixTExit + 1 <= pjDetectTime && pjDetectTime < 1500 && isDetectionMode) {
            overCountExt++
        } else {
            overCountExt = 0
        }
        // Same run count as above, but against the lower maxDetectLimixTTip threshold. An average
        // above 100 therefore raises both counters.
        if (maxDetectLimixTTip + 1 <= pjDetectTime && pjDetectTime < 1500 && isDetectionMode) {
            overCountTip++
        } else {
            overCountTip = 0
        }

        // Exit has priority over the tip. If the exit count is above 5 but
        // Utils.isCheckGZFastTips2 returns true, neither the tip nor the routine 0f report is sent
        // on this call.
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
            // The routine report sends 0f where the exit and tip paths send 1f. It is gated by
            // Utils.isFastClick under the key "detect_t" with 2000 ms.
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
     * Returns 1 when the conduct mode is non-zero. Otherwise it returns 0 for following mode 0 and
     * 2 for any other following mode.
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
     * Averages over tCount samples. The first tCount calls accumulate; call tCount + 1 computes
     * the average, resets, and its own sample is dropped. With 30 samples summing to 1200 ms,
     * pjDetectTime becomes 40. If the sum reaches 5000 or more, the previous average is kept, but
     * the sum is still cleared.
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
     * Same windowed average as pinjun, over tSurfaceCount samples and with no upper cap on the
     * sum. dealTime2Temp keeps the latest raw sample for the log.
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

    fun detectModeRunning(running: Boolean) {
        if (running) {
            // A zoom above 10 is reset to 1.0 before following starts.
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera.setAppSetCamZoom(false)
                sentFocalData(1.0)
            }
            // goImageFollow runs only on the transition into running. Repeated true calls just
            // refresh the flag and set originalityType to 21.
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

}
