/*
 * Shows a full-screen panel for switching a drone's obstacle avoidance between HBS_CLOSE_UNKOWN,
 * HBS_STOP_STATUS and HBS_BYPASS_STATUS, and keeps its buttons in step with the status the drone
 * reports. A tap on a mode button runs a fixed chain of checks, sets three flags to record which
 * transition was requested, and sends setAvoidance with 2, 1 or 0. The drone's later
 * AVOIDANCE_STATUS event repaints the panel through setAssistedFlightView, which uses those flags
 * to show a one-time toast and set AirConstant.cUserAction. When the sensors report pending
 * updates or calibration, a confirmation dialog appears instead, and its confirm button goes
 * through startAvoidance to send the mode. The panel is visible only for assisted-flight drone
 * types.
 */
package com.alretra.alretra3.module.control.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
import com.alretra.common.AirConstant
import com.alretra.common.AirConstant.HBS_AVOIDANCESTATUS_TYPE
import com.alretra.common.AirConstant.HBS_CalibRequired
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogAvoidingObstaclesBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventDialog
import com.alretra.alretra3.module.control.utils.OverallUtils
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Gets its drone and binding from BaseParamEventDialog and receives drone events through
 * droneEvent; it acts as the click listener for every view registered in initClickListener.
 */
class AvoidingObstaclesDialog(activity: FragmentActivity) : BaseParamEventDialog<DialogAvoidingObstaclesBinding>(activity, R.style.TranslucentDialogStyle), View.OnClickListener {

    /**
     * Main-looper handler that holds the activity weakly; it is created in initWidget and emptied
     * in onStop.
     */
    private var myHandler: MyHandler? = null
    /**
     * Set by a tap made while the status was STOP_STATUS or BYPASS_STATUS; when CLOSE_UNKOWN is
     * reported next, setAssistedFlightView records UA_Close_ObstacleStop, shows av_tips2 and
     * clears the flag.
     */
    private var isClickAVBt_close = false
    /**
     * Set by a tap made in CLOSE_UNKOWN or BYPASS_STATUS; it is used when STOP_STATUS is reported
     * next, giving UA_Open_ObstacleStop and av_tips1.
     */
    private var isClickAVBt_open = false
    /**
     * Set by a tap made in CLOSE_UNKOWN or STOP_STATUS; it is used when BYPASS_STATUS is reported,
     * giving UA_Open_AssistedFlightStop and av_tips3. Together the three flags mark the two states
     * other than the current one, so whichever of them arrives gets its toast once.
     */
    private var isClickAFBt_open = false
    /**
     * Guide dialog for required calibration; while it exists, bzGuidTips does not build a second
     * one, and its dismiss listener clears the field.
     */
    private var bzGuidTipsDig: DarkCommonDialog? = null
    /**
     * Confirmation dialog for the updateStatus check in bzUpdateTips; its dismiss listener sets it
     * back to null.
     */
    private var bzUpdateTipsDig: DarkCommonDialog? = null
    /**
     * Confirmation dialog built by bzUpdateNewTips for the avoidanceTargetSystem check.
     */
    private var bzUpdateNewTipsDig: DarkCommonDialog? = null


    override fun initViewBinding(): DialogAvoidingObstaclesBinding =
        DialogAvoidingObstaclesBinding.inflate(inflater)

    override fun setDialogAnimations() {
        dialogWindow.setWindowAnimations(R.style.fs_right_200_anim) //动画样式
        // OverallUtils.isShowDialog is a shared flag that is reset 200 ms later. The post goes
        // through a fresh main-looper Handler rather than myHandler, so onStop does not cancel it.
        Handler(Looper.getMainLooper()).postDelayed({
            OverallUtils.isShowDialog = false
        }, 200)
    }

    override fun initWidget() {
        // The flags are cleared on every setup, so a tap from an earlier showing cannot produce a
        // toast on the first status report.
        isClickAVBt_open = false
        isClickAVBt_close = false
        isClickAFBt_open = false
        myHandler = MyHandler(activity!!)

        // The window is stretched to the full screen with a zero dim amount, so the content behind
        // it is not darkened.
        dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        dialogWindow.setDimAmount(0.0f)

        // The panel is first painted from the status the drone already holds, so it is correct
        // before any AVOIDANCE_STATUS event arrives; other drone types hide the panel entirely.
        if (AirType.isAssistedFlightPlaneType(drone)) {
            binding.rootAvoidingObstaclesLay.visibility = View.VISIBLE
            setAssistedFlightView(drone.airMode.avoidanceStatus)
        } else {
            binding.rootAvoidingObstaclesLay.visibility = View.GONE
        }
        initClickListener()
    }

    /**
     * rootAvoidingObstaclesLay is registered but has no case in onClick, so a tap on it is handled
     * without any action.
     */
    private fun initClickListener() {
        binding.mainAvoidingObstaclesLay.setOnClickListener(this)
        binding.rootAvoidingObstaclesLay.setOnClickListener(this)
        binding.imgAvoidingObstaclesClose.setOnClickListener(this)
        binding.tvBypassBtn.setOnClickListener(this)
        binding.tvAirStopBtn.setOnClickListener(this)
        binding.tvAFCloseBtn.setOnClickListener(this)
        binding.imgNoLateralFlight.setOnClickListener(this)
    }


    override fun onStop() {
        // Passing null removes every pending message and callback on myHandler before the base
        // class stops.
        myHandler?.removeCallbacksAndMessages(null)
        super.onStop()
    }


    private fun sendCameraParameterH717(type: Int, value: Int) {
        LogX.e("dev.user log =========相机设置====type:\$type value:\$value")
        drone.sendMsgAPIH517A.sendCameraParameterH717(type, value)
    }

    private fun sendCameraParameterH717(type: Int, param1: Int, param2: Int) {
        LogX.e("dev.user log =========相机设置====type:$type param1:$param1 param2:$param2")
        drone.sendMsgAPIH517A.sendCameraValueH717(type, param1, param2)
    }

    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        /**
         * The activity is held through a WeakReference so that queued messages do not keep it
         * alive.
         */
        private val contextReflect: WeakReference<Activity>

        init {
            contextReflect = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (contextReflect.get() != null) {
                when (msg.what) {
                }
            }

        }
    }

    /**
     * Only AVOIDANCE_STATUS is handled. The type check and the repaint use the drone passed with
     * the event, which shadows the dialog's drone field.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_STATUS ->                 //避障状态
                if (AirType.isAssistedFlightPlaneType(drone)) {
                    binding.rootAvoidingObstaclesLay.visibility = View.VISIBLE
                    setAssistedFlightView(drone.airMode.getAvoidanceStatus())
                } else {
                    binding.rootAvoidingObstaclesLay.visibility = View.GONE
                }
            else -> {}
        }

    }

    /**
     * Paints the panel for one status. The matching button is selected and gets its own background
     * (bg3, bg2 or bg1), the other two get bg0, and exactly one of the three is selected. Any mode
     * value other than the three named ones leaves the views unchanged.
     */
    private fun setAssistedFlightView(mode: Int) {
        if (mode == HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value) {
            binding.imgAFLable.setImageResource(R.drawable.bz_faster_close)
            binding.imgAFTipLable.setImageResource(R.drawable.image_graphic_obstacle_avoidance_not_connected)

            binding.tvAFCloseBtn.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg3)
            binding.tvAirStopBtn.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            binding.tvBypassBtn.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)

            binding.tvBypassBtn.isSelected = false
            // vAFBtnLine1 is visible only in CLOSE_UNKOWN and vAFBtnLine2 only in BYPASS_STATUS;
            // both are hidden in STOP_STATUS.
            binding.vAFBtnLine1.visibility = View.VISIBLE
            binding.tvAirStopBtn.isSelected = false
            binding.vAFBtnLine2.visibility = View.GONE
            binding.tvAFCloseBtn.isSelected = true
            binding.assistedFlightTip.text = activity?.getString(R.string.bz_tip3)

            // This runs only when a tap set the flag, so a status change not started from this
            // dialog repaints without a toast. Clearing the flag means repeated reports of the
            // same status toast only once.
            if (isClickAVBt_close) {
                AirConstant.cUserAction = AirConstant.UserAction.UA_Close_ObstacleStop.value
                isClickAVBt_close = false
                showShortToast(R.string.av_tips2)
            }

        } else if (mode == HBS_AVOIDANCESTATUS_TYPE.HBS_STOP_STATUS.value) {
            binding.imgAFLable.setImageResource(R.drawable.bz_faster_open)
            binding.imgAFTipLable.setImageResource(R.drawable.image_graphic_obstacle_avoidance)

            binding.tvAFCloseBtn.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            binding.tvAirStopBtn.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg2)
            binding.tvBypassBtn.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)

            binding.tvBypassBtn.isSelected = false
            binding.vAFBtnLine1.visibility = View.GONE
            binding.tvAirStopBtn.isSelected = true
            binding.vAFBtnLine2.visibility = View.GONE
            binding.tvAFCloseBtn.isSelected = false
            binding.assistedFlightTip.text = activity?.getString(R.string.bz_tip2)

            // Example: a stop tap made in CLOSE_UNKOWN set isClickAVBt_open, so the first
            // STOP_STATUS report sets UA_Open_ObstacleStop and shows av_tips1.
            if (isClickAVBt_open) {
                AirConstant.cUserAction = AirConstant.UserAction.UA_Open_ObstacleStop.value
                isClickAVBt_open = false
                showShortToast(R.string.av_tips1)
            }
        } else if (mode == HBS_AVOIDANCESTATUS_TYPE.HBS_BYPASS_STATUS.value) {
            binding.imgAFLable.setImageResource(R.drawable.icon_obstacle_avoidance_detour_02)
            binding.imgAFTipLable.setImageResource(R.drawable.image_obstacle_avoidance_detour)

            binding.tvAFCloseBtn.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            binding.tvAirStopBtn.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            binding.tvBypassBtn.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)

            binding.tvBypassBtn.isSelected = true
            binding.vAFBtnLine1.visibility = View.GONE
            binding.tvAirStopBtn.isSelected = false
            binding.vAFBtnLine2.visibility = View.VISIBLE
            binding.tvAFCloseBtn.isSelected = false
            binding.assistedFlightTip.text = getString(R.string.obstacle_avoidance_behavior_tip1)

            // Uses isClickAFBt_open, which is set by a tap made in CLOSE_UNKOWN or STOP_STATUS.
            if (isClickAFBt_open) {
                AirConstant.cUserAction = AirConstant.UserAction.UA_Open_AssistedFlightStop.value
                isClickAFBt_open = false
                showShortToast(R.string.av_tips3)
            }
        }
    }

    /**
     * The three mode buttons follow the same order: lock the buttons and show a spinner for 3
     * seconds, run the checks, set the flags, then send setAvoidance. The lock comes before the
     * checks, so a rejected tap also keeps the buttons disabled until the timer fires.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgNoLateralFlight -> {
                airIsConnection()
            }
            // Both the outer layout and the close icon clear the shared isShowDialog flag before
            // dismissing.
            R.id.mainAvoidingObstaclesLay, R.id.imgAvoidingObstaclesClose -> {
                OverallUtils.isShowDialog = false
                dismiss()
            }
            // airIsConnection gates the whole branch; when it returns false, nothing else happens.
            R.id.tvBypassBtn -> if (airIsConnection()) {
                // Only this button's progress view is shown, and the option area fades to 0.3
                // alpha while the request is pending.
                binding.bypassProgress.visibility = View.VISIBLE
                binding.airStopProgress.visibility = View.GONE
                binding.aFCloseProgress.visibility = View.GONE
                binding.bzOperateContent.alpha = 0.3f

                binding.tvBypassBtn.isEnabled = false
                binding.tvAirStopBtn.isEnabled = false
                binding.tvAFCloseBtn.isEnabled = false
                // After 3000 ms the spinners are hidden, alpha goes back to 1.0 and the buttons
                // are re-enabled, whether or not a command was sent.
                RxTimerUtil.timer("bzFasterProgress", 3000) {
                    binding.bypassProgress.visibility = View.GONE
                    binding.airStopProgress.visibility = View.GONE
                    binding.aFCloseProgress.visibility = View.GONE
                    binding.bzOperateContent.alpha = 1.0f

                    binding.tvBypassBtn.isEnabled = true
                    binding.tvAirStopBtn.isEnabled = true
                    binding.tvAFCloseBtn.isEnabled = true
                }


                // The checks run in a fixed order. The first one that fails shows its notice for
                // 3000 ms and returns before any flag is set or command sent. The motor check
                // applies in every state.
                if (!drone.airHeartBeat.isMotorRunning) {
                    commNotify(R.string.alretra_501_open_fly, 3000)
                    return
                }
                // This check and the three after it apply only while the status is CLOSE_UNKOWN;
                // from STOP_STATUS or BYPASS_STATUS, only the motor check runs.
                val winEnableOption = PreferencesUtils.getInstance().getBoolean("WIND_OPTION", false)
                if (drone.airMode.avoidanceStatus == HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value && winEnableOption) {
                    commNotify(R.string.bz_tip7, 3000)
                    return
                }
                if (drone.airMode.avoidanceStatus == HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value && drone.ht016.remoteModeType == Constants.RemoteModeType.remote_mode_sport.value) {
                    commNotify(R.string.bz_tip6, 3000)
                    return
                }
                // If camTemperature is fractional, toInt truncates it before the comparison: 95.9
                // becomes 95 and passes, while 96 is rejected.
                if (drone.airMode.avoidanceStatus == HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value
                    && AirType.isAvoidanceFeaturesPlaneType(drone) && drone.hCamera.camTemperature.toInt() > 95) {
                    commNotify(R.string.tips27, 3000)
                    return
                }
                // When isAvoidanceNewVersion is 1, any avoidanceTargetSystem other than
                // HBS_CALIB_REQUIRED_BUTT opens bzUpdateNewTips. Otherwise, a forward or back
                // updateStatus above 0 opens bzUpdateTips. The mode passed along (2 here) is what
                // the dialog's confirm button later sends.
                if (drone.airMode.avoidanceStatus == HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value) {
                    if (drone.hCamera.isAvoidanceNewVersion == 1) {
                        if (drone.avoidanceData.avoidanceTargetSystem != HBS_CalibRequired.HBS_CALIB_REQUIRED_BUTT.value) {
                            bzUpdateNewTips(2)
                            return
                        }
                    } else {
                        if (drone.avoidanceData.forward.updateStatus > 0 || drone.avoidanceData.back.updateStatus > 0) {
                            bzUpdateTips(2)
                            return
                        }
                    }
                }
                // The status read here, before sending, decides which flags are set.
                if (drone.airMode.avoidanceStatus == HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value) {
                    isClickAVBt_open = true
                    isClickAVBt_close = false
                    isClickAFBt_open = true
                } else if (drone.airMode.avoidanceStatus == HBS_AVOIDANCESTATUS_TYPE.HBS_STOP_STATUS.value) {
                    isClickAVBt_close = true
                    isClickAVBt_open = false
                    isClickAFBt_open = true
                } else if (drone.airMode.avoidanceStatus == HBS_AVOIDANCESTATUS_TYPE.HBS_BYPASS_STATUS.value) {
                    isClickAVBt_close = true
                    isClickAVBt_open = true
                    isClickAFBt_open = false
                }
                // APP_CONTLOR is read from preferences with default 0 and passed as setAvoidance's
                // second argument; 2 is the first argument this button sends.
                val appControl = PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
                drone.sendMsgAPIH517A.setAvoidance(2, appControl)
            }
            // Same flow as the bypass button, except that it sends 1 and passes 1 to the update
            // dialogs.
            R.id.tvAirStopBtn -> if (airIsConnection()) {
                binding.bypassProgress.visibility = View.GONE
                binding.airStopProgress.visibility = View.VISIBLE
                binding.aFCloseProgress.visibility = View.GONE
                binding.bzOperateContent.alpha = 0.3f

                binding.tvBypassBtn.isEnabled = false
                binding.tvAirStopBtn.isEnabled = false
                binding.tvAFCloseBtn.isEnabled = false
                RxTimerUtil.timer("bzFasterProgress", 3000) {
                    binding.bypassProgress.visibility = View.GONE
                    binding.airStopProgress.visibility = View.GONE
                    binding.aFCloseProgress.visibility = View.GONE
                    binding.bzOperateContent.alpha = 1.0f

                    binding.tvBypassBtn.isEnabled = true
                    binding.tvAirStopBtn.isEnabled = true
                    binding.tvAFCloseBtn.isEnabled = true
                }


                if (!drone.airHeartBeat.isMotorRunning) {
                    commNotify(R.string.alretra_501_open_fly, 3000)
                    return
                }
                val winEnableOption = PreferencesUtils.getInstance().getBoolean("WIND_OPTION", false)
                if (drone.airMode.avoidanceStatus == HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value && winEnableOption) {
                    commNotify(R.string.bz_tip7, 3000)
                    return
                }
                if (drone.airMode.avoidanceStatus == HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value && drone.ht016.remoteModeType == Constants.RemoteModeType.remote_mode_sport.value) {
                    commNotify(R.string.bz_tip6, 3000)
                    return
                }
                if (drone.airMode.avoidanceStatus == HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value
                    && AirType.isAvoidanceFeaturesPlaneType(drone) && drone.hCamera.camTemperature.toInt() > 95) {
                    commNotify(R.string.tips27, 3000)
                    return
                }
                if (drone.airMode.avoidanceStatus == HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value) {
                    if (drone.hCamera.isAvoidanceNewVersion == 1) {
                        if (drone.avoidanceData.avoidanceTargetSystem != HBS_CalibRequired.HBS_CALIB_REQUIRED_BUTT.value) {
                            bzUpdateNewTips(1)
                            return
                        }
                    } else {
                        if (drone.avoidanceData.forward.updateStatus > 0 || drone.avoidanceData.back.updateStatus > 0) {
                            bzUpdateTips(1)
                            return
                        }
                    }
                }
                if (drone.airMode.avoidanceStatus == HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value) {
                    isClickAVBt_open = true
                    isClickAVBt_close = false
                    isClickAFBt_open = true
                } else if (drone.airMode.avoidanceStatus == HBS_AVOIDANCESTATUS_TYPE.HBS_STOP_STATUS.value) {
                    isClickAVBt_close = true
                    isClickAVBt_open = false
                    isClickAFBt_open = true
                } else if (drone.airMode.avoidanceStatus == HBS_AVOIDANCESTATUS_TYPE.HBS_BYPASS_STATUS.value) {
                    isClickAVBt_close = true
                    isClickAVBt_open = true
                    isClickAFBt_open = false
                }
                val appControl = PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
                drone.sendMsgAPIH517A.setAvoidance(1, appControl)

            }
            // The close button skips the motor, wind, remote-mode, temperature and sensor checks,
            // so only the connection check gates it.
            R.id.tvAFCloseBtn -> if (airIsConnection()) {
                binding.bypassProgress.visibility = View.GONE
                binding.airStopProgress.visibility = View.GONE
                binding.aFCloseProgress.visibility = View.VISIBLE
                binding.bzOperateContent.alpha = 0.3f

                binding.tvBypassBtn.isEnabled = false
                binding.tvAirStopBtn.isEnabled = false
                binding.tvAFCloseBtn.isEnabled = false
                RxTimerUtil.timer("bzFasterProgress", 3000) {
                    binding.bypassProgress.visibility = View.GONE
                    binding.airStopProgress.visibility = View.GONE
                    binding.aFCloseProgress.visibility = View.GONE
                    binding.bzOperateContent.alpha = 1.0f

                    binding.tvBypassBtn.isEnabled = true
                    binding.tvAirStopBtn.isEnabled = true
                    binding.tvAFCloseBtn.isEnabled = true
                }


                // The flags are set before the CLOSE_UNKOWN return below, so tapping close while
                // already closed sends nothing but still sets isClickAVBt_open and
                // isClickAFBt_open.
                if (drone.airMode.avoidanceStatus == HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value) {
                    isClickAVBt_open = true
                    isClickAVBt_close = false
                    isClickAFBt_open = true
                } else if (drone.airMode.avoidanceStatus == HBS_AVOIDANCESTATUS_TYPE.HBS_STOP_STATUS.value) {
                    isClickAVBt_close = true
                    isClickAVBt_open = false
                    isClickAFBt_open = true
                } else if (drone.airMode.avoidanceStatus == HBS_AVOIDANCESTATUS_TYPE.HBS_BYPASS_STATUS.value) {
                    isClickAVBt_close = true
                    isClickAVBt_open = true
                    isClickAFBt_open = false
                }
                // Nothing is sent when the status is already CLOSE_UNKOWN; the 3-second button
                // lock still runs.
                if (drone.airMode.avoidanceStatus == HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value) {
                    return
                }
                val appControl = PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
                drone.sendMsgAPIH517A.setAvoidance(0, appControl)


            }
        }
    }

    /**
     * Both branches build the same dialog shape and differ only in which status values pick the
     * message. A status of 2 in forward or back is tested first and wins over the others.
     */
    private fun bzUpdateTips(mode: Int) {
        // title: dialog content text, content: right button text, cancel: left button text
        var title: String
        var content = ""
        var cancel: Int
        // Example: forward 4 and back 0 give the tips33 body with the upper-cased model name, a
        // tips32 right button and an h501m_surround_study_tip14 left button. Forward 1 and back 0
        // fall to the else case, which keeps the tips33 body and uses a plain cancel button.
        if (AirType.isSet717BzUpdateTips(drone)) {
            title = getString(R.string.tips33)
            title = String.format(title, drone.airBaseParameters.modelName?.uppercase(Locale.ROOT))
            // When status 2 is found, content keeps its initial value; only the body and the left
            // button change.
            if (drone.avoidanceData.forward.updateStatus == 2 || drone.avoidanceData.back.updateStatus == 2) {
                title = getString(R.string.tips35)
                title = String.format(title, drone.airBaseParameters.modelName?.uppercase(Locale.ROOT))
                cancel = R.string.h501m_surround_study_tip14
            } else if (drone.avoidanceData.forward.updateStatus == 4 || drone.avoidanceData.back.updateStatus == 4) {
                title = getString(R.string.tips33)
                title = String.format(title, drone.airBaseParameters.modelName?.uppercase(Locale.ROOT))
                content = getString(R.string.tips32)
                cancel = R.string.h501m_surround_study_tip14
            } else {
                content = getString(R.string.tips32)
                cancel = R.string.cancel
            }
            // Confirming calls startAvoidance with the tapped button's mode, which checks
            // temperature and motor state again before sending; the dismiss listener clears the
            // field.
            bzUpdateTipsDig = DarkCommonDialog.BuilderType(activity)
                .setDialogType(DarkCommonDialog.TITLE_TIPS)
                .setTitle(R.string.title_alert)
                .setContent(title)
                .setDisListener { bzUpdateTipsDig = null }
                .setLeftButton(cancel) { dialog1, which -> dialog1.dismiss() }
                .setRightButton(content) { dialog1, which ->
                    startAvoidance(mode)
                    dialog1.dismiss()
                }.build()

            if (bzUpdateTipsDig != null) {
                bzUpdateTipsDig!!.show()
            }
        } else {
            // Same as the branch above, except that status 3 rather than 4 selects the second
            // case, and its body is tips39.
            title = getString(R.string.tips33)
            title = String.format(title, drone.airBaseParameters.modelName?.uppercase(Locale.ROOT))
            if (drone.avoidanceData.forward.updateStatus == 2 || drone.avoidanceData.back.updateStatus == 2) {
                title = getString(R.string.tips35)
                title = String.format(title, drone.airBaseParameters.modelName?.uppercase(Locale.ROOT))
                cancel = R.string.h501m_surround_study_tip14
            } else if (drone.avoidanceData.forward.updateStatus == 3 || drone.avoidanceData.back.updateStatus == 3) {
                title = getString(R.string.tips39)
                title = String.format(title, drone.airBaseParameters.modelName?.uppercase(Locale.ROOT))
                content = getString(R.string.tips32)
                cancel = R.string.h501m_surround_study_tip14
            } else {
                content = getString(R.string.tips32)
                cancel = R.string.cancel
            }
            bzUpdateTipsDig = DarkCommonDialog.BuilderType(activity)
                .setDialogType(DarkCommonDialog.TITLE_TIPS)
                .setTitle(R.string.title_alert)
                .setContent(title)
                .setDisListener { bzUpdateTipsDig = null }
                .setLeftButton(cancel) { dialog1, which -> dialog1.dismiss() }
                .setRightButton(content) { dialog1, which ->
                    startAvoidance(mode)
                    dialog1.dismiss()
                }.build()

            if (bzUpdateTipsDig != null) {
                bzUpdateTipsDig!!.show()
            }
        }
    }

    /**
     * Called only when avoidanceTargetSystem is not HBS_CALIB_REQUIRED_BUTT. MUST opens a guide
     * dialog whose right button only dismisses, so avoidance cannot be started from it. NEED or
     * UNKNOWN offers a confirm that calls startAvoidance, and any other value shows tips41.
     */
    private fun bzUpdateNewTips(mode: Int) {
        if (drone.avoidanceData.avoidanceTargetSystem == HBS_CalibRequired.HBS_CALIB_REQUIRED_MUST.value) {
            bzGuidTips(R.string.hubsna_zino_exit_title, R.string.avoidance_data_tip)
        } else if (drone.avoidanceData.avoidanceTargetSystem == HBS_CalibRequired.HBS_CALIB_REQUIRED_NEED.value ||
            drone.avoidanceData.avoidanceTargetSystem == HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.value
        ) {
            if (AirType.isSet717BzUpdateTips(drone)) {
                bzUpdateNewTipsDig = DarkCommonDialog.BuilderType(activity)
                    .setDialogType(DarkCommonDialog.TITLE_TIPS)
                    .setTitle(R.string.title_alert)
                    .setContent(String.format(getString(R.string.tips33), drone.airBaseParameters.modelName?.uppercase(Locale.ROOT)))
                    .setLeftButton(R.string.h501m_surround_study_tip14) { dialog, which -> dialog.dismiss() }
                    .setRightButton(R.string.tips32) { dialog, which ->
                        startAvoidance(mode)
                        dialog.dismiss()
                    }.build()

                if (bzUpdateNewTipsDig != null) {
                    bzUpdateNewTipsDig!!.show()
                }
            } else {
                bzUpdateNewTipsDig = DarkCommonDialog.BuilderType(activity)
                    .setDialogType(DarkCommonDialog.TITLE_TIPS)
                    .setTitle(R.string.title_alert)
                    .setContent(String.format(getString(R.string.tips33), drone.airBaseParameters.modelName?.uppercase(Locale.ROOT)))
                    .setLeftButton(R.string.h501m_surround_study_tip14) { dialog, which -> dialog.dismiss() }
                    .setRightButton(R.string.tips32) { dialog, which ->
                        startAvoidance(mode)
                        dialog.dismiss()
                    }.build()

                if (bzUpdateNewTipsDig != null) {
                    bzUpdateNewTipsDig!!.show()
                }
            }

        } else {
            showShortToast(R.string.tips41)
        }
    }

    /**
     * Does nothing while a guide dialog already exists; the dismiss listener resets the field so
     * the next call can show a new one.
     */
    private fun bzGuidTips(title: Int, content: Int) {
        if (bzGuidTipsDig == null) {
            bzGuidTipsDig = DarkCommonDialog.BuilderType(activity)
                .setDialogType(DarkCommonDialog.TITLE_TIPS)
                .setTitle(title)
                .setContent(content)
                .setDisListener { bzGuidTipsDig = null }
                .setLeftButton("") { dialog, which -> }
                .setRightButton(R.string.h501m_surround_study_tip14) { dialog, which -> dialog.dismiss() }.build()

            if (bzGuidTipsDig != null) {
                bzGuidTipsDig!!.show()
            }
        }
    }

    /**
     * Confirm path of the update dialogs. It checks again for a temperature above 95 after toInt
     * and for running motors, showing a short toast instead of a 3000 ms notice. It then records
     * UA_ForceOpen_Obstacle and sends the mode. It skips the wind and sport-mode checks and sets
     * no click flags, so the following status report toasts only if flags remain from an earlier
     * tap.
     */
    fun startAvoidance(mode: Int) {
        if (AirType.isAvoidanceFeaturesPlaneType(drone)
            && drone.hCamera.camTemperature.toInt() > 95
        ) {
            showShortToast(R.string.tips27)
        } else if (!drone.airHeartBeat.isMotorRunning) {
            showShortToast(R.string.alretra_501_open_fly)
        } else {
            AirConstant.cUserAction = AirConstant.UserAction.UA_ForceOpen_Obstacle.value
            val appControl = PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
            drone.sendMsgAPIH517A.setAvoidance(mode, appControl)
        }
    }

    /**
     * Tells BaseParamEventDialog that this dialog is full screen; the override below marks it
     * cancelable.
     */
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isCancelable(): Boolean {
        return true
    }


}
