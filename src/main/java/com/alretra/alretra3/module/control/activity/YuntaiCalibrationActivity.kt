/*
 * Runs a full-screen, landscape gimbal advanced-calibration screen whose variant comes from the
 * "type" intent extra. Pressing start polls on the main thread every 100 ms until the FPV stream
 * reports on, asking for the stream again on every eleventh poll, and then sends one calibration
 * command. Calibration status comes back through droneEvent as a CloudSetBean, which is kept in
 * cloudSetBean and drives the tip text and the button label. onClick reads that state to choose
 * what happens next. After success, start or close runs a second loop that turns the stream off
 * and finishes once it reports off, and onDestroy cancels the heartbeat timer and both loops.
 */
package com.alretra.alretra3.module.control.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.common.AirConstant.GIMBAL_CAL
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActYuntaiCalibrationBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.module.control.bean.CloudSetBean
import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter.STREAM_ON_OFF
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirType

import java.util.Timer
import java.util.TimerTask

class YuntaiCalibrationActivity : BaseParamEventActivity<BasePresenter, ActYuntaiCalibrationBinding>(), View.OnClickListener {

    /**
     * Separate handlers let each loop clear its own callbacks with
     * removeCallbacksAndMessages(null) without cancelling the other loop; both use the main
     * looper, so the runnables can touch views directly.
     */
    private val rqOnHandler =  Handler(Looper.getMainLooper())
    private val rqOffHandler =  Handler(Looper.getMainLooper())

    /**
     * Null until the first calibration event arrives. droneEvent assigns it for every calibration
     * event before filtering by type, so onClick checks the latest state whatever its type.
     */
    private var cloudSetBean: CloudSetBean? = null

    private var fpvWakeUpTimer: Timer? = null
    private var isWakeUpAir = false

    /**
     * 2 selects the horizontal advanced variant; every other value, including the default 1, takes
     * the plain advanced branches.
     */
    private var type = 1

    /**
     * Counts polls since the last stream request. It is reset only when a request is sent, so a
     * partial count carries over into the next button press.
     */
    var rqOnCount = 0
    var rqOffCount = 0

    /**
     * Each tick first stops the loop and hides the progress bar if the link is down. Once the
     * stream is on, it sends the calibration command exactly once and stops; otherwise it
     * reschedules itself.
     */
    private val rqOnRunnable = object : Runnable {
        override fun run() {
            if (!drone.airConnectionStatus.isAirConnection) {
                showProgressBar(false)
                showShortToast(R.string.disconnected)
                rqOnHandler.removeCallbacksAndMessages(null)
                return
            }
            if (drone.airBaseParameters.isFPVStreamOn) {
                showProgressBar(false)
                if (type == 2) {
                    drone.sendMsgAPIH517A.sendYunTaiAdvancedCalibration(GIMBAL_CAL.GIMBAL_CAL_ADVANCED_HOR.value)
                } else {
                    drone.sendMsgAPIH517A.sendYunTaiAdvancedCalibration(GIMBAL_CAL.GIMBAL_CAL_ADVANCED.value)
                }
                rqOnHandler.removeCallbacksAndMessages(null)
            } else {
                // The counter must exceed 10, so a stream-on request goes out on the 11th waiting
                // poll, about 1.1 s in, and again every 11 polls after that.
                rqOnCount++
                if (rqOnCount > 10) {
                    rqOnCount = 0
                    drone.sendMsgAPIH517A.requestPicStream(STREAM_ON_OFF.STREAM_ON.value)
                }
                rqOnHandler.postDelayed(this, 100)
            }
        }
    }

    /**
     * Loops while the stream is on and the link is up, asking for stream-off on every 11th poll.
     * When either condition fails, it closes the activity, so losing the link also ends the
     * screen.
     */
    private val rqOffRunnable = object : Runnable {
        override fun run() {
            if (drone.airBaseParameters.isFPVStreamOn && drone.airConnectionStatus.isAirConnection) {
                rqOffCount++
                if (rqOffCount > 10) {
                    rqOffCount = 0
                    // 关流
                    drone.sendMsgAPIH517A.requestPicStream(STREAM_ON_OFF.STREAM_OFF.value)
                }
                rqOffHandler.postDelayed(this, 100)
            } else {
                showProgressBar(false)
                rqOffHandler.removeCallbacksAndMessages(null)
                finish()
            }
        }
    }

    override fun initWidget() {
        // The variant is read before the title and the horizontal tip are chosen below.
        type = intent.getIntExtra("type", 1)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val lp = window.attributes
        lp.alpha = 1.0f
        // A dim amount of 1.0 fully darkens anything behind this window.
        lp.dimAmount = 1.0f
        window.attributes = lp

        if (type == 2) {
            mVBind.ctitle.text = getString(R.string.ptz_horizontal_advanced_calibration)
            mVBind.tvHorizontalAdvancedCalibrationTip.visibility = View.VISIBLE


        } else {
            mVBind.ctitle.text = getString(R.string.ptz_advanced_calibration)
            mVBind.tvHorizontalAdvancedCalibrationTip.visibility = View.GONE
        }

        AirImage.optYuntaiCalibrationImage01(activity, drone, mVBind.airPic)
        mVBind.close.setOnClickListener(this@YuntaiCalibrationActivity)
        mVBind.startBtn.setOnClickListener(this@YuntaiCalibrationActivity)
        mVBind.close.isEnabled = true
        mVBind.startBtn.isEnabled = true

        // 心跳包
        if (AirType.isWakeUpAir(drone)) {
            // The Timer runs on its own thread, so each tick posts to the UI thread. It starts
            // after 1000 ms, repeats every 1000 ms, and checks the aircraft type again before each
            // wake-up send.
            isWakeUpAir = true
            fpvWakeUpTimer = Timer()
            fpvWakeUpTimer?.schedule(object : TimerTask() {
                override fun run() {
                    this@YuntaiCalibrationActivity.runOnUiThread {
                        if (AirType.isWakeUpAir(drone)) {
                            drone.sendMsgAPIH517A.sendFpvWakeUp(true)
                        }
                    }
                }
            }, 1000, 1000)
        }
    }

    override fun isUseFullScreenMode(): Boolean = true

    override fun isLandscapeMode(): Boolean = true

    override fun initPreData(): BasePresenter? {
        return null
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the heartbeat and both polling loops, so no delayed runnable
        // touches the binding after destruction.
        fpvWakeUpTimer?.cancel()
        rqOnHandler.removeCallbacksAndMessages(null)
        rqOffHandler.removeCallbacksAndMessages(null)
    }


    override fun droneEvent(event: DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            DroneEventsType.ALRETRA_YUNTAI_CALIBRATION_BUS -> {
                // 接收吊舰校准状态
                cloudSetBean = mObject as CloudSetBean?
                if (cloudSetBean == null) {
                    return
                }
                // Only the two advanced calibration types update the UI; other types are stored
                // but leave the screen unchanged.
                if (cloudSetBean!!.type.toInt() == GIMBAL_CAL.GIMBAL_CAL_ADVANCED.value || cloudSetBean!!.type.toInt() == GIMBAL_CAL.GIMBAL_CAL_ADVANCED_HOR.value) {
                    // 校准完成
                    if (cloudSetBean!!.state == 1f) {
                        // Success re-enables the button. Because the stored state is now 1, the
                        // next start press takes the stream-off-and-finish path in onClick.
                        LogX.e("YuntaiCalibrationActivity 校准成功")
                        mVBind.tvYuntaiCalibrationTip.visibility = View.VISIBLE
                        if (type == 2) {
                            mVBind.tvYuntaiCalibrationTip.text = getString(R.string.gimbal_hor_advance_cal_complent)
                        } else {
                            mVBind.tvYuntaiCalibrationTip.text = getString(R.string.advanced_set_calibra_temperature_tip1)
                        }
                        mVBind.tvYuntaiCalibrationTip.setTextColor(ContextCompat.getColor(activity, R.color.red))
                        mVBind.startBtn.text = getString(R.string.alretra_horizontal_calibration_over)
                        mVBind.startBtn.isEnabled = true
                    } else if (cloudSetBean!!.state == 2f) {
                        // Failure re-enables the button. State 2 is not 1, so the next press runs
                        // the calibration sequence again.
                        LogX.e("YuntaiCalibrationActivity 校准失败")
                        mVBind.tvYuntaiCalibrationTip.visibility = View.VISIBLE
                        mVBind.tvYuntaiCalibrationTip.text = getString(R.string.h501m_horizontal_calibration_false)
                        mVBind.tvYuntaiCalibrationTip.setTextColor(ContextCompat.getColor(activity, R.color.red))
                        mVBind.startBtn.text = getString(R.string.ptz_advanced_calibration_tip4)
                        mVBind.startBtn.isEnabled = true
                    } else {
                        if (cloudSetBean!!.state == 0f) {
                            mVBind.tvYuntaiCalibrationTip.visibility = View.VISIBLE
                            mVBind.tvYuntaiCalibrationTip.text = "${cloudSetBean!!.progress.toInt()} / ${cloudSetBean!!.totalProgress.toInt()}"
                            mVBind.tvYuntaiCalibrationTip.setTextColor(ContextCompat.getColor(activity, R.color.home_text))
                            // 校准中
                            if (cloudSetBean!!.progress >= cloudSetBean!!.totalProgress) {
                                LogX.e("YuntaiCalibrationActivity 开始校准0%")
                                mVBind.startBtn.text = getString(R.string.ptz_advanced_calibration_tip3) + " 0%"
                            } else {
                                LogX.e("YuntaiCalibrationActivity 校准中 totalProgress = ${cloudSetBean!!.totalProgress.toInt()}   cloudSetBean!!.progress = ${cloudSetBean!!.progress.toInt()}")
                                // Example: total 200 and progress 50 give (200 - 50) / 200 = 0.75,
                                // shown as 75%. The percentage rises as progress falls toward
                                // zero.
                                val percentage = (cloudSetBean!!.totalProgress - cloudSetBean!!.progress).toFloat() / cloudSetBean!!.totalProgress
                                val progress = (percentage * 100).toInt()
                                LogX.e("YuntaiCalibrationActivity 校准中 percentage = $percentage  progress = $progress")
                                mVBind.startBtn.text = getString(R.string.ptz_advanced_calibration_tip3) + " $progress%"
                            }
                            // The button stays disabled while calibration runs; a success or
                            // failure event re-enables it.
                            mVBind.startBtn.isEnabled = false
                        } else {
                            // Any state other than 0, 1 or 2 hides the tip.
                            mVBind.tvYuntaiCalibrationTip.visibility = View.GONE
                        }
                    }
                }
            }

            // The camera temperature is scaled by 0.9 and truncated, so 50 becomes 45.
            DroneEventsType.H_DELAY_CAM_STATUS -> mVBind.tvCPUTemperatrueParameter.text = "CPU:" + (drone.hCamera.camTemperature * 0.9).toInt() + " ℃"
            DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> mVBind.tvYTTemperatrueParameter.text = "Gimbal:" + drone.airBaseParameters.ytTemperatrue + " ℃"
            DroneEventsType.GIMBLALCAL_BUS -> {
                // The axis readings are shown exactly as held in gimblalBean.
                mVBind.tvXParameter.text = "X:" + drone.gimblalBean.axis_x
                mVBind.tvYParameter.text = "Y:" + drone.gimblalBean.axis_y
                mVBind.tvZParameter.text = "Z:" + drone.gimblalBean.axis_z
            }
            else -> {}
        }
    }

    fun showProgressBar(isShow: Boolean) {
        // GONE rather than INVISIBLE, so the progress root gives up its layout space while hidden.
        mVBind.pbYTCalibratProcessRoot.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            // A disconnect check here stops any start loop already pending before returning.
            R.id.startBtn -> {
                if (!drone.airConnectionStatus.isAirConnection) {
                    showProgressBar(false)
                    showShortToast(R.string.disconnected)
                    rqOnHandler.removeCallbacksAndMessages(null)
                    return
                }

                // After a successful calibration the button acts as "finish": it turns the stream
                // off and leaves through rqOffRunnable.
                if (cloudSetBean != null) {
                    if (cloudSetBean!!.state == 1f) {
                        showProgressBar(true)
                        rqOffHandler.postDelayed(rqOffRunnable, 100)
                        return;
                    }
                }

                // A null, running, failed or unknown state starts the stream-on loop, which sends
                // the calibration command. While the state is 0 the button is disabled, so this
                // path is not reached then.
                showProgressBar(true)
                rqOnHandler.postDelayed(rqOnRunnable, 100)
            }

            R.id.close -> {
                // With no link the stream cannot be switched off, so the screen closes at once.
                if (!drone.airConnectionStatus.isAirConnection) {
                    showProgressBar(false)
                    rqOffHandler.removeCallbacksAndMessages(null)
                    finish()
                    return
                }

                // 0代表校准中，校准中不能点击返回
                if (cloudSetBean != null) {
                    // Blocks leaving mid-calibration. Null, success, failure and other states fall
                    // through to the stream-off exit.
                    if (cloudSetBean!!.state == 0f) {
                        showShortToast(getString(R.string.alretra_603_coordinates_ing))
                        return;
                    }
                }

                showProgressBar(true)
                // Close also waits for the stream to turn off before finishing; the finish call
                // comes from rqOffRunnable.
                rqOffHandler.postDelayed(rqOffRunnable, 100)
            }
        }
    }
}
