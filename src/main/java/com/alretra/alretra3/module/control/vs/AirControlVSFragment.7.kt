package com.alretra.alretra3.module.control.vs

import android.os.Handler
import android.os.Looper

import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.bean.HandlerResult
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.OriginalityGuideDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.FocusRelativeLayout
import com.alretra.alretra3.widgets.notice.AnimMessage

class AirControlVSFragment : BasePermissionFragment<BasePresenter, FragmentAirControlVsBinding>()
    , EditMapTypeFragment.RockMapTypeListener
    , FingerDrawViewListener
    , CreativityDrawViewListener
    , FollowModeSelectView.OnFollowModeClickListener
    , SurroundModeDialog.SurroundModeDialogListener
    , FollowModeDialog.FollowModeDialogListener {

    private var listener: VSFOptionListener? = null
    private var airIsConnection: Boolean = false
    private var isDetectionMode: Boolean = false
    private var isLost: Boolean = false
    private var mMyDetetionHandler: MyHandlerDetectin? = null
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null
    private var trackDrawArea: FocusRelativeLayout? = null
    private var vsfScreenWidth: Int = 0
    private var vsfScreenHeight: Int = 0
    private var lostHandler: Handler = Handler(Looper.getMainLooper())
    // Both lost-target paths post this runnable on lostHandler, so clearing that handler cancels
    // any pending timeout.
    private var lostRunnable: Runnable = Runnable { startOrStopDetectionMode(false) }
    private val checkLostHandler: Handler = Handler(Looper.getMainLooper())

    private var originalityType: Int = 1

    /*********图传**************/
    private var playWidth = 0
    private var playHeight = 0

    private var detectRunningV2: Boolean = false
    private var goAwayRunning: Boolean = false
    private var canShowGo: Boolean = true
    private var ellipseRunning: Boolean = false
    private var roketRunning: Boolean = false
    private var masterLensRunning: Boolean = false
    private var rangeModeRunning: Boolean = false
    private var airDropModeRunning: Boolean = false
    private var driftRunning: Boolean = false


    private var autoVideoSize: Int = 50

    // For an unknown type, the guide dialog is still shown, with an empty title and content. Both
    // buttons only dismiss it.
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

    // The detection stop is issued before the stop of all modes.
    fun fnStopAllMode() {
        editorToolChanged(Common.EditorTools.stopDetectionMode)
        editorToolChanged(Common.EditorTools.STOP_ALLMODE)
    }

    // A size is sent only when connected and different from the last one sent. autoVideoSize
    // starts at 50, so a first request for 50 sends nothing. While disconnected, the stored size
    // is not touched.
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
        // timeout fires, lostRunnable stops detection mode.
        if (status == 3) {
            //目标丢失时只提示一次，之后延时处理
            if (!isLost && AirConstant.isCloseRefresh()) {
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

    private fun setFingerDetectStatus(status: Int) {
        if (status == 3) {
            //目标丢失时只提示一次，之后延时处理
            if (!isLost && AirConstant.isCloseRefresh()) {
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


    // lostHandler is cleared on both start and stop, so a pending lost timeout never fires after a
    // mode change. A type of 1 resets local state without sending QUIT to the aircraft. Other type
    // values only show up in the debug tip.
    fun startOrStopDetectionMode(status: Boolean, type: Int = 0) {
        detectionMode(status)
        isDetectionMode = status
        lostHandler.removeCallbacksAndMessages(null)
        if (!status) {
            // The debug tip appears only in test mode with DETECT_LOG set, and at most once every
            // 2000 ms.
            if (isTestMode() && !Utils.isFastClick("startOrStopDetectionMode", 2000)&& PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {//调试模式
                noticeTip("退出跟踪状态 type：$type", AnimMessage.SUGGEST_TYPE, 2000)

            }
            checkLostHandler.removeCallbacksAndMessages(null)
            // Status 0 also resets isLost, so the next loss shows the tip again. gzType 0 uses the
            // finger draw view and gzType 1 uses the creativity view.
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
                mVBind.detetionTest.removeViewAt(0)
                trackDrawArea = null
            }
            listener?.optVideoFragment(0)
            // Each branch acts only while its running flag is set and then clears it, so repeated
            // stop calls send QUIT and set cUserAction once.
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
                        // When airCurrentMode is 4, cUserAction is left unchanged.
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

    fun masterLensStartSuccess(success: Boolean) {
        if (success) {
            val camZoom = getDrone().hCamera.camZoom
            // Above 10x zoom, the camera is set back to 1x when the mode starts.
            if (camZoom > 10) {
                //变焦过大时自动变回1倍
                getDrone().hCamera.setAppSetCamZoom(false);
                sentFocalData(1.0)
            }
            // The ellipse drawing starts only on the first success. Repeated success callbacks
            // just keep the flags set.
            if (!masterLensRunning) {
                goEllipseDraw()
            }
            masterLensRunning = true
            originalityType = 30
        } else {
            // Failure stops detection with type 22, not 1, so QUIT is still sent if master lens
            // was running.
            startOrStopDetectionMode(false, 22)
        }
    }

    fun rangeModeStartSuccess(success: Boolean) {
        if (success) {
            val camZoom = getDrone().hCamera.camZoom
            if (camZoom > 10) {
                //变焦过大时自动变回1倍
                getDrone().hCamera.setAppSetCamZoom(false);
                sentFocalData(1.0)
            }
            // The tip appears only on the first success.
            if (!rangeModeRunning) {
                val tips = getString(R.string.start_stretching_distance)
                noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
            }
            rangeModeRunning = true
            return
        }
        // On failure, the close command is sent, cUserAction is set, and stopMode(1) is called,
        // whether or not the mode had started.
        getDrone().sendMsgAPIH517A.sendRangeMode(Common.USER_ACT_TYPE.USER_ACT_CLOSE.value, 0f);
        AirConstant.cUserAction = AirConstant.UserAction.UA_CLOSE_RANGE_MODE.value
        rangeModeRunning = false
        listener?.stopMode(1)
    }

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
        // On failure, the listener is told with stopMode(3). Unlike range mode, no close command
        // is sent here.
        airDropModeRunning = false
        listener?.stopMode(3)


    }

    private fun startFingerDraw() {
        listener?.optVideoFragment(0)
        if (getDrone().airMode.gzType == 0) {//手绘跟踪
            // The finger draw view is centred on the screen only when DETECT_LOG is set.
            if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
            ) {
                mVBind.vsfFingerDrawView.setCenter(vsfScreenWidth / 2, vsfScreenHeight / 2)
            }
        }
        fingerDrawEnableAndClean(100, true)
    }

    // gzType values other than 0 and 1 leave both draw views untouched.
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

    /***********跟踪**************/
    private lateinit var targetPosition: TargetPosition
    private var dealTime: Long = 0


    private var showStepTwo: Boolean = false
    //更新跟踪框的位置
    fun updateGZTagPosition(position: TargetPosition, dealTime: Long) {
        this.targetPosition = position
        this.dealTime = dealTime

        pinjun(dealTime)
        val nCameraWidth = Constants.DETECTION_VS_PIC_717_WIDTH.toDouble()
        val nCameraHeight = Constants.DETECTION_VS_PIC_717_HEIGHT.toDouble()
        // Scales box corners from player pixels to detection-image pixels; e.g. with a 640-wide
        // detection image and a 1280-wide player, x1 = 400 becomes 200. If playWidth or playHeight
        // is still 0, the Double division gives Infinity, so toInt() yields Int.MAX_VALUE, or 0
        // when the coordinate is 0.
        val x = (this.targetPosition.x1 * nCameraWidth / playWidth).toInt()
        val y = (this.targetPosition.y1 * nCameraHeight / playHeight).toInt()
        val x2 = (this.targetPosition.x2 * nCameraWidth / playWidth).toInt()
        val y2 = (this.targetPosition.y2 * nCameraHeight / playHeight).toInt()
        // When canShowGo is false, an all-zero box is sent directly with the full image size
        // instead of the scaled box, and it bypasses the sending thread.
        if (!canShowGo) {
            listener?.sendDetectPosition2(0, 0, 0, 0, Constants.DETECTION_VS_PIC_717_WIDTH, Constants.DETECTION_VS_PIC_717_HEIGHT, System.currentTimeMillis())
        } else {
            sendDetectPosition(x, y, x2, y2, Constants.DETECTION_VS_PIC_717_WIDTH, Constants.DETECTION_VS_PIC_717_HEIGHT, System.currentTimeMillis())
        }

        // Debug text only. Centre and size come from the scaled box; e.g. x=100, x2=300 gives
        // centre 200 and w 200.
        val msg = mMyDetetionHandler?.obtainMessage()!!
        msg.what = AirConstant.DETETION_WHAT_1
        msg.obj = HandlerResult("canShowGo = $canShowGo \n 转换前：x1=" + this.targetPosition.x1 + ", y1=" + this.targetPosition.y1 + ", x2=" + this.targetPosition.x2 + ", y2=" + this.targetPosition.y2 +
                " \n转换后：x1 = $x y1 = $y x2 = $x2 y2 = $y2",
                "发送:($x,$y)\n中心:(${x + (x2 - x) / 2},${y + (y2 - y) / 2})\nw:${x2 - x}  h:${y2 - y}")
        mMyDetetionHandler?.sendMessage(msg)

    }

    var sendDetectThread: Thread? = null
    var xTemp: Int = 0
    var yTemp: Int = 0
    var x2Temp: Int = 0
    var y2Temp: Int = 0
    var imgWidthTemp: Int = 0
    var imgHeightTemp: Int = 0
    var sysTimeTemp: Long = 0
    var typeTemp: Int = 1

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


}
