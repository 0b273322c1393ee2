/*
 * Runs a full-screen landscape screen that guides the user through an IMU calibration of the
 * drone. Tapping the start button only sends the calibration command; after that the screen
 * changes only when the drone reports IMU_CALIBRATION events. Each reported status picks one step
 * view, which swaps the prompt text, image, step-number drawable and progress value, and the
 * finish status swaps to the finish layout. Attitude events keep a roll readout current, and
 * calibration failure acks appear as a toast. The code depends on the base class to supply drone
 * and mVBind and to call droneEvent.
 */
package com.alretra.alretra3.module.control.activity

import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityImuCalibrationBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonStauts
import com.bridalor.utils.AirImage

class IMUCalibrationActivity : BaseParamEventActivity<BasePresenter, ActivityImuCalibrationBinding>(),
    View.OnClickListener {

    /**
     * Returns no presenter, so commands go straight through the drone field supplied by the base
     * class.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun initWidget() {
        // A value of -1 is MATCH_PARENT, so the window fills both width and height; dimAmount 1
        // makes any dimming behind the window fully opaque.
        window.setLayout(-1, -1)
        val params = window.attributes
        params.alpha = 1f
        params.dimAmount = 1f
        window.attributes = params
        // Shows the first step's image before any status event arrives, matching what the prepare
        // and nor statuses show.
        AirImage.optYuntaiCalibrationImage01(activity, drone, mVBind.airPic)
        mVBind.close.setOnClickListener(this)
        mVBind.startBtn.setOnClickListener(this)
        mVBind.finishBt.setOnClickListener(this)
    }

    /**
     * Close and finish both just end the activity; start only sends the command, and the views
     * change when the drone answers.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Both buttons share this branch, so they behave the same at every stage of the
            // calibration.
            R.id.close,R.id.finishBt-> {
                finish()
            }
            R.id.startBtn -> {
                drone.sendMsgAPIH517A.imuCalibration()
            }
        }
    }

    /**
     * Each status method hides the intro views (startBtn, text1, ctitle), shows the progress
     * views, and sets the prompt, image, step drawable and progress together so they always agree.
     * The prepare and nor statuses both land on step 1 with progress 1.
     */
    private fun status1() {
        mVBind.startBtn.visibility = View.GONE
        mVBind.text1.visibility = View.GONE
        mVBind.ctitle.visibility = View.GONE
        mVBind.processText.visibility = View.VISIBLE
        mVBind.delayProgress.visibility = View.VISIBLE
        mVBind.stepNotice.visibility = View.VISIBLE
        mVBind.stepNotice.text = getString(R.string.sixSideCal_nor)
        AirImage.optYuntaiCalibrationImage01(activity, drone, mVBind.airPic)
        mVBind.processText.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.image_number_01))
        mVBind.delayProgress.progress = 1
    }

    private fun status2() {
        mVBind.startBtn.visibility = View.GONE
        mVBind.text1.visibility = View.GONE
        mVBind.ctitle.visibility = View.GONE
        mVBind.processText.visibility = View.VISIBLE
        mVBind.delayProgress.visibility = View.VISIBLE
        mVBind.stepNotice.visibility = View.VISIBLE
        mVBind.stepNotice.text = getString(R.string.sixSideCal_nor)
        AirImage.optYuntaiCalibrationImage01(activity, drone, mVBind.airPic)
        mVBind.processText.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.image_number_01))
        mVBind.delayProgress.progress = 1
    }

    /**
     * Step 2: the left-side prompt, image 02 and progress 2.
     */
    private fun status3() {
        mVBind.startBtn.visibility = View.GONE
        mVBind.text1.visibility = View.GONE
        mVBind.ctitle.visibility = View.GONE
        mVBind.processText.visibility = View.VISIBLE
        mVBind.delayProgress.visibility = View.VISIBLE
        mVBind.stepNotice.visibility = View.VISIBLE
        mVBind.stepNotice.text = getString(R.string.sixSideCal_left)
        AirImage.optYuntaiCalibrationImage02(activity, drone, mVBind.airPic)
        mVBind.processText.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.image_number_02))
        mVBind.delayProgress.progress = 2
    }

    /**
     * Step 3: the right-side prompt, image 03 and progress 3.
     */
    private fun status4() {
        mVBind.startBtn.visibility = View.GONE
        mVBind.text1.visibility = View.GONE
        mVBind.ctitle.visibility = View.GONE
        mVBind.processText.visibility = View.VISIBLE
        mVBind.delayProgress.visibility = View.VISIBLE
        mVBind.stepNotice.visibility = View.VISIBLE
        mVBind.stepNotice.text = getString(R.string.sixSideCal_right)
        AirImage.optYuntaiCalibrationImage03(activity, drone, mVBind.airPic)
        mVBind.processText.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.image_number_03))
        mVBind.delayProgress.progress = 3
    }

    /**
     * Step 4: the rear prompt, image 04 and progress 4.
     */
    private fun status5() {
        mVBind.startBtn.visibility = View.GONE
        mVBind.text1.visibility = View.GONE
        mVBind.ctitle.visibility = View.GONE
        mVBind.processText.visibility = View.VISIBLE
        mVBind.delayProgress.visibility = View.VISIBLE
        mVBind.stepNotice.visibility = View.VISIBLE
        mVBind.stepNotice.text = getString(R.string.sixSideCal_rear)
        AirImage.optYuntaiCalibrationImage04(activity, drone, mVBind.airPic)
        mVBind.processText.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.image_number_04))
        mVBind.delayProgress.progress = 4
    }

    /**
     * Step 5: the prompt for the side above, image 05 and progress 5.
     */
    private fun status6() {
        mVBind.startBtn.visibility = View.GONE
        mVBind.startBtn.visibility = View.GONE
        mVBind.text1.visibility = View.GONE
        mVBind.ctitle.visibility = View.GONE
        mVBind.processText.visibility = View.VISIBLE
        mVBind.delayProgress.visibility = View.VISIBLE
        mVBind.stepNotice.visibility = View.VISIBLE
        mVBind.stepNotice.text = getString(R.string.sixSideCal_above)
        AirImage.optYuntaiCalibrationImage05(activity, drone, mVBind.airPic)
        mVBind.processText.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.image_number_05))
        mVBind.delayProgress.progress = 5
    }

    /**
     * Step 6: the front prompt, image 06 and progress 6, the highest progress any step sets.
     */
    private fun status7() {
        mVBind.startBtn.visibility = View.GONE
        mVBind.startBtn.visibility = View.GONE
        mVBind.text1.visibility = View.GONE
        mVBind.ctitle.visibility = View.GONE
        mVBind.processText.visibility = View.VISIBLE
        mVBind.delayProgress.visibility = View.VISIBLE
        mVBind.stepNotice.visibility = View.VISIBLE
        mVBind.stepNotice.text = getString(R.string.sixSideCal_front)
        AirImage.optYuntaiCalibrationImage06(activity, drone, mVBind.airPic)
        mVBind.processText.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.image_number_06))
        mVBind.delayProgress.progress = 6
    }

    /**
     * The drone parameter hides the class field inside this method, so every read here uses the
     * instance passed with the event.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_ATTITUDE -> {
                // Roll becomes a Float, and toInt then drops the fraction toward zero, so 12.7
                // shows as 12 and -3.9 as -3.
                var xangle=drone.attitude.getRoll().toFloat()
                mVBind.rollTv.text = getString(R.string.roll_angle) + xangle.toInt() + "°"
            }
            AlretraDroneInterfaces.DroneEventsType.IMU_CALIBRATION -> {
                // The status is compared in turn against each ImuStatus value; a value that
                // matches none of them leaves the screen as it is.
                val status: Int = drone.compassCalibration.getImuStatus()
                if (status == CommonStauts.ImuStatus.prepare.value) {
                    status1()
                } else if (status == CommonStauts.ImuStatus.nor.value) {
                    status2()
                } else if (status == CommonStauts.ImuStatus.left.value) {
                    status3()
                } else if (status == CommonStauts.ImuStatus.right.value) {
                    status4()
                } else if (status == CommonStauts.ImuStatus.back.value) {
                    status5()
                }else if (status == CommonStauts.ImuStatus.obover.value) {
                    status6()
                }else if (status == CommonStauts.ImuStatus.forward.value) {
                    status7()
                }else if (status == CommonStauts.ImuStatus.finish.value) {
                    // Completion switches the visible layout rather than updating the step views,
                    // so the user ends on the finish layout, where finishBt closes the screen.
                    mVBind.finishLay.visibility=View.VISIBLE
                    mVBind.calibartionLay.visibility=View.GONE
                }
            }
            // The event payload's text is shown as is; mObject is typed non-null, so toString is
            // called directly.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_FALSE_ACK -> showShortToast(mObject.toString())
            else -> {
            }
        }
    }
}
