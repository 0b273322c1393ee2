package com.alretra.alretra3.module.control.vs

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.view.View
import com.briverel.hubsanlib.baseadapter.drag.utils.VibratorUtil
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.hutils.CommonTools
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.AirControlActivity
import com.alretra.alretra3.module.control.bean.AvoidanceShow
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.dialog.VSCameraOtherParamDialog
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.alretra3.module.devMode.dialog.DebugDialog
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.notice.VSNoticeAnimationManager
import com.bridalor.drone.bean.CameraParamenter

class AirControlVSFragment : BasePermissionFragment<BasePresenter<*, *>, FragmentAirControlVsBinding>(), EditMapTypeFragment.RockMapTypeListener, FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialog.SurroundModeDialogListener, FollowModeDialog.FollowModeDialogListener {
    private var listener: VSFOptionListener? = null

    private lateinit var mActivity: AirControlActivity

    private var parameterUnit = 0

    var startY = 0
    var bgHight = 0
    var ballHight = 0
    var translationYCurren = 0f

    private val upLongPressHandler = Handler()
    private val zoomHandler = Handler()

    var timerShow = false

    var closeTime = 0

    private var lastServoRaw = 0
    private var speekLastServoRaw = 0

    var totalPart: Int = 0

    private var isDetectionMode = false // 是否开启自动识别

    private var isFullScreen = false // true是全屏， false是小窗口

    private var airIsConnection = false
    private var showLatlon = false
    private var vibrate = true

    // 需要展示的字符串
    private var tempSpeak: String? = null
    private var tempAirhight: String? = null
    private var tempHNAValue: String? = null

    private var avod: AvoidanceShow? = null
    private var debugDialog: DebugDialog? = null
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null

    private var mVSFHandler: VSFHandler? = null
    private var mVSFDetectHandler: VSFDetectHandler? = null
    private var mMyDetetionHandler: MyHandlerDetectin? = null

    fun onDisconnectionStatus() {
        if (mVBind!!.timerCamera.visibility != View.GONE) {
            mVBind!!.timerCamera.visibility = View.GONE
            // Clearing the cached countdown makes the next countdown value redraw even if it
            // matches the last one.
            tempTimerCamTime = 0
        }
        disconnectionStatus()
        airIsConnection = false
        mVBind!!.cameraPhotosOrVideo.setImageResource(R.drawable.icon_click)
        // Clears the coordinates, SNs, versions and mode flags so nothing from the lost aircraft
        // survives into the next connection.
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
        // Detection is only stopped when it is active.
        if (isDetectionMode) {
            startOrStopDetectionMode(false, 11)
        }
        listener?.onDisconnectionStatusView()
    }

    fun showSlidingDrawerRight(show: Boolean) {
        // The drawer appears only when the window tag is 1; in full screen it is shown but its
        // slide button is disabled.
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
        // The labels are only rewritten when the stored unit preference differs from the one in
        // use.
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
            // The cache holds the raw metre value, not the shown text. An unchanged input skips
            // formatting in any unit.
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
        // For heights and distances every non-zero unit means feet.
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
        // The debug dialog is detached before dismissal so it stops receiving updates first.
        if (debugDialog != null) {
            debugDialog!!.onDetached()
            debugDialog!!.dismiss()
        }
        mVBind!!.slideViewController.onDetached()
        // Pending messages are dropped before super.onDestroy() so no queued callback runs against
        // released views.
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

        // The named Rx timers must be cancelled by the same keys they were started with.
        RxTimerUtil.cancel("bzFasterProgress")
        RxTimerUtil.cancel("H717VSFragment_1")

        fnStopAllMode()
        super.onDestroy()
        // Clears the static reference so the companion does not hold on to the destroyed fragment.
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
        // Outside detection the drag sets a rotation speed; during detection it steps the absolute
        // position and moves the ball too.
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
        // The drag fraction scales the span width, e.g. moveY 45 of total 90 gives half of (max -
        // min), and the result is then clamped into [min, max].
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
        // Only the upper side is capped before scaling. 400 becomes 40, so one call moves at most
        // 40/90 of the angle span, with integer truncation.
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
            // Maps the clamped drag onto 0..9000 with 4500 as standstill: +200 gives 4500 + 0.5 *
            // 4500 = 6750, -200 gives (1 - 0.5) * 4500 = 2250, ±400 gives 9000 or 0.
            speed = if (moveY > 0f) 4500 + moveY / 400f * 4500.0 else (1 + moveY / 400f) * 4500.0
        } else {
            drone.airBaseParameters.ytSpeedValue = 4500
        }
        drone.airBaseParameters.ytScreenTouchSpeedValue = speed.toInt() // 屏幕上相关

        // The position is unchanged here; the speed travels in ytScreenTouchSpeedValue set just
        // above.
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
        // Readings above 9000 are treated as negative 16-bit values, e.g. 65036 - 65536 = -500,
        // shown as "-5°" (hundredths of a degree). The angle is floored at -1500, i.e. -15°.
        val angle = if (output_raw > 9000) output_raw - 65536 else output_raw
        val tmp = angle.coerceAtLeast(-1500)
        mVBind!!.tvPTZAngle.text = "${(tmp / 100f).toInt()}°"
        mVBind!!.imgPTZAngle.rotation = (360 - tmp / 100f)
        // For a wrapped (negative) reading the ball and the stored servo value use 0, so the
        // slider only tracks the non-negative part.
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
            // Keeps the ball inside its track, [0, bgHight - ballHight].
            if (translationY < 0) {
                translationYCurren = 0f
            }
            if (translationY > bgHight - ballHight) {
                translationYCurren = (bgHight - ballHight).toFloat()
            }

            // Assigns only when the value changes, to avoid redundant view updates.
            if (mVBind!!.setCameraRightBall.translationY != translationYCurren) {
                mVBind!!.setCameraRightBall.translationY = translationYCurren
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setBall(angle: Float, total: Int) {
        // Sizes stay 0 until the views are laid out, so they are re-read until all three are
        // non-zero.
        if (this.ballHight == 0 || this.bgHight == 0 || this.startY == 0) {
            getViewDatas()
        }

        var per = ballHight.toFloat()
        // Scales the angle over the track length minus the ball, so angle 0 puts the ball at the
        // top and angle == total at bgHight - ballHight.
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
        // Type 1 lowers the value by 100, any other type raises it by 100. Either way it is
        // clamped to the angle limits.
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

    private var cameraOtherParamDialog: VSCameraOtherParamDialog? = null

    fun showCameraSet() {
        // Prevents stacking a second dialog. The dismiss listener clears the reference so the next
        // call builds a new one.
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

    private var tempTimerCamTime = 0

    /**
     * 更新延时倒计时显示
     *
     * @param timerCamShow
     */
    fun updateTimerCamera(timerCamShow: Boolean) {
        // While the close countdown owns the timer label, camera countdown updates are ignored.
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
            // A countdown of 0 hides the label straight after it is set.
            if (drone.airMode.getCloseTime() == 0) mVBind!!.timerCamera.visibility = View.GONE
        } else {
            if (mVBind!!.timerCamera.visibility != View.GONE) {
                mVBind!!.timerCamera.visibility = View.GONE
            }
        }
    }

    companion object {
        private var mFragment: AirControlVSFragment? = null
    }

}
