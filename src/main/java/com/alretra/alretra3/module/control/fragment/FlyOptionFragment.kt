/*
 * The fragment turns drone state pushed by the host into button appearance. It sends taps either
 * to the host through FlyOptionListener or, for the avoidance switch, straight to the aircraft.
 * setLockFly drives the lock button: on the main thread it picks the icon, frame animation and
 * enabled state, and it keeps a small landing state in landType across calls. airConnect shows the
 * avoidance switch and refreshes its icon only when the reported status changes.
 */
package com.alretra.alretra3.module.control.fragment

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.alretra.alretra3.R
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.databinding.FragmentFlyOptionBinding
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.common.AirConstant
import com.bridalor.utils.AirType
import com.briverel.hubsanlib.basemvp.BasePresenter

/**
 * Left button column of the flight screen: unlock / land / return-home button, virtual rocker,
 * obstacle avoidance switch and live stream. The host activity implements FlyOptionListener.
 */
class FlyOptionFragment : BasePermissionFragment<BasePresenter, FragmentFlyOptionBinding>() {

    interface FlyOptionListener {
        fun editorToolChanged(tool: Common.EditorTools)
        fun setLiveOpt()
    }

    private var listener: FlyOptionListener? = null
    /**
     * A main-looper handler, so setLockFly can be called from any thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var frameAnim: AnimationDrawable? = null
    /**
     * True while a frame animation runs on the lock button; it stops every status update from
     * restarting the animation.
     */
    private var lockBtnRunning = false
    /**
     * landType becomes 1 when a setLockFly call ends in air mode 10 with landType 0. It becomes 2
     * after a low-battery landing update seen from state 1. Statuses 1, 2, 3 and 5 reset it to 0.
     */
    private var landType = 0
    private var isModeTime = false
    /**
     * Last avoidance status whose icon was applied; -1 forces the icon to be set on the next
     * connect.
     */
    private var avoidanceChange = -1

    override fun initPresenter(): BasePresenter? = null

    override fun initWidget() {
        // The host activity must implement FlyOptionListener.
        listener = activity as FlyOptionListener
        mVBind.leftIsUnLock.setOnClickListener {
            // Ignored on a direct line and within 1500 ms of the previous press, and while the
            // rocker is being used.
            if (drone.airHeartBeat.getIsDirectLine() == 1 || Utils.isCameraChangeFastClick(1500)) {
                return@setOnClickListener
            }
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                listener?.editorToolChanged(Common.EditorTools.NONE)
                listener?.editorToolChanged(Common.EditorTools.UnLock)
            }
        }
        mVBind.alretraVirtualRocker.setOnClickListener {
            listener?.editorToolChanged(Common.EditorTools.ROCKER)
        }
        mVBind.liveOpt.setOnClickListener {
            listener?.setLiveOpt()
        }
        mVBind.bzFasterOp.setOnClickListener {
            // Nothing is sent when airIsConnectionToast returns false.
            if (!airIsConnectionToast()) {
                return@setOnClickListener
            }
            // Stopping on obstacles is switched off from the stop state, on from any other.
            val open = drone.airMode.avoidanceStatus != AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_STOP_STATUS.value
            // The first argument is 1 to turn stopping on and 0 to turn it off; the second is the
            // stored APP_CONTLOR value, or 0 when unset.
            drone.sendMsgAPIH517A.setAvoidance(if (open) 1 else 0, PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0))
            AirConstant.cUserAction =
                if (open) AirConstant.UserAction.UA_Open_ObstacleStop.value else AirConstant.UserAction.UA_Close_ObstacleStop.value
        }
    }

    fun showLive(isLive: Boolean) {
        mVBind.liveOpt.isSelected = isLive
    }

    fun showVirtualRocker(show: Boolean) {
        mVBind.alretraVirtualRocker.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun openVirtualRocker(open: Boolean) {
        mVBind.alretraVirtualRocker.isSelected = open
    }

    /**
     * 1: no timed mode is running, 2: a timed mode is running. Other values change nothing.
     */
    fun modeButtonStatu(type: Int) {
        when (type) {
            1 -> isModeTime = false
            2 -> isModeTime = true
        }
    }

    /**
     * Shows the avoidance switch for aircraft that have it, with the icon of the reported state.
     */
    fun airConnect(connect: Boolean) {
        // The switch is hidden and its state reset when the flag is false, the aircraft type has
        // no avoidance, or the link is down.
        if (!connect || !AirType.isAvoidancePlaneType(drone) || !drone.airConnectionStatus.isAirConnection) {
            avoidanceChange = -1
            mVBind.bzFasterOp.visibility = View.GONE
            return
        }
        mVBind.bzFasterOp.visibility = View.VISIBLE
        // The icon is changed only when the status differs from the last one applied.
        if (avoidanceChange != drone.airMode.avoidanceStatus) {
            val icon = when (drone.airMode.avoidanceStatus) {
                AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value -> R.drawable.bz_faster_close
                AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_STOP_STATUS.value -> R.drawable.bz_faster_open
                AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_BYPASS_STATUS.value -> R.drawable.icon_obstacle_avoidance_detour_02
                else -> 0
            }
            // An unknown status keeps the current icon but is still recorded, so later calls with
            // the same status skip this block.
            if (icon != 0) {
                mVBind.bzFasterOp.setImageDrawable(ContextCompat.getDrawable(requireContext(), icon))
            }
            avoidanceChange = drone.airMode.avoidanceStatus
        }
    }

    /**
     * 1 unlocked (shows the lock icon to lock), 2 locked, 3 returning home, 4 landing, 5 not
     * allowed to unlock. Runs on the main thread.
     */
    fun setLockFly(status: Int) {
        handler.post {
            when (status) {
                1, 2, 5 -> {
                    landType = 0
                    startAnimation(false)
                    // Status 2 shows icon_locks, while 1 and 5 show icon_unlocks; status 5 also
                    // disables the button.
                    mVBind.leftIsUnLock.setImageResource(if (status == 2) R.drawable.icon_locks else R.drawable.icon_unlocks)
                    setLockButtonEnable(status != 5)
                }
                3 -> {
                    landType = 0
                    startAnimation(true)
                    setLockButtonEnable(true)
                }
                4 -> {
                    val lowBattery = drone.battery.batteryFunction == 3 || drone.battery.batteryFunction == 4
                    // Example in air mode 10: a landing update with normal battery animates, and
                    // landType is 1 afterwards. The next landing update with battery function 3 or
                    // 4 sets it to 2, stops the animation and keeps the button enabled. Later
                    // low-battery landing updates take the else branch, animate again and disable
                    // the button.
                    if (landType == 1 && lowBattery) {
                        landType = 2
                        startAnimation(false)
                        setLockButtonEnable(true)
                    } else {
                        startAnimation(true)
                        setLockButtonEnable(!lowBattery)
                    }
                }
            }
            // This runs after the status handling, so a landType of 1 set here takes effect only
            // on the next call.
            if (drone.airMode.airCurrentMode == 10 && landType == 0) {
                landType = 1
            }
        }
    }

    private fun startAnimation(start: Boolean) {
        if (!start) {
            stopAnimation()
            return
        }
        // An animation already running is left alone, so repeated updates neither restart it nor
        // swap its drawable.
        if (lockBtnRunning) {
            return
        }
        // In air mode 10 the landing drawable depends on battery function 3 or 4; any other mode
        // uses the return-home drawable.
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
        // Each drawable set above must be an AnimationDrawable, or this cast throws.
        frameAnim = mVBind.leftIsUnLock.drawable as AnimationDrawable
        frameAnim!!.start()
        lockBtnRunning = true
    }

    private fun stopAnimation() {
        // Clearing the flag first lets the next startAnimation choose a drawable again, even if
        // nothing was running.
        lockBtnRunning = false
        if (frameAnim != null && frameAnim!!.isRunning) {
            frameAnim!!.stop()
        }
    }

    /**
     * Even when enabled, the button stays off while a connected aircraft without GPS has its
     * motors stopped.
     */
    private fun setLockButtonEnable(enable: Boolean) {
        // A direct line value of 1 turns the button off whatever enable says.
        val on = enable && drone.airHeartBeat.isDirectLine != 1 &&
            !(drone.airConnectionStatus.isAirConnection && AirType.isAllAirType(drone) && !drone.airGPS.isGpsSignalGood &&
                drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value)
        mVBind.leftIsUnLock.isClickable = on
        mVBind.leftIsUnLock.isEnabled = on
        // A disabled button is drawn at alpha 100 of 255, about 39 percent.
        mVBind.leftIsUnLock.imageAlpha = if (on) 255 else 100
    }

    override fun onDestroy() {
        // Queued setLockFly posts are dropped, so none runs against a destroyed view.
        handler.removeCallbacksAndMessages(null)
        stopAnimation()
        super.onDestroy()
    }
}
