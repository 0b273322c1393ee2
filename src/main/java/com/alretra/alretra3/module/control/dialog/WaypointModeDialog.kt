/*
 * Full-screen dialog for a running waypoint flight that shows speed, next waypoint number and
 * altitude, and forwards the user's commands to a WaypointModeDialogListener. initWidget wires the
 * speed seek bar and the buttons, then loads the drone's current waypoint speed and status. Later
 * ALRETRA_WAYPOINT_STATUS events refresh those values again. currentSpeed, currentStatus and
 * tempHight cache the last shown values, so views are touched only when a value changes. Each
 * listener call is skipped while listener is null, so the host must set it for the buttons and
 * seek bar to have any effect.
 */
package com.alretra.alretra3.module.control.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogModeWaypointBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventDialog
import com.alretra.alretra3.alretraDrone.hutils.CommonTools
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class WaypointModeDialog(activity: FragmentActivity) :
    BaseParamEventDialog<DialogModeWaypointBinding>(activity, R.style.TranslucentDialogStyle) {

    override fun initViewBinding(): DialogModeWaypointBinding  {
        return DialogModeWaypointBinding.inflate(inflater)
    }

    /**
     * These start values make the first updateSpeek draw both speed and status, except when the
     * drone already reports exactly 0 speed or status -1.
     */
    var currentSpeed = 0f
    var currentStatus = -1

    override fun initWidget() {
        this.binding.mainWaypointModeLay.setOnClickListener { dismiss() }
        // An empty handler consumes taps on the inner layout, so only taps on the outer layout
        // reach dismiss().
        this.binding.rootWaypointModeLay.setOnClickListener { }
        this.binding.alretraMapSeekbar.customTickTexts(activity!!.resources
            .getStringArray(R.array.waypointSpeedNumber2))
        // The bar spans 1 to 5, the same range updateSpeek clamps the drone's speed to.
        this.binding.alretraMapSeekbar.min = 1.0f
        this.binding.alretraMapSeekbar.max = 5.0f
        this.binding.alretraMapSeekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
            // Both while dragging and on release, the progress is sent to the listener as a Float
            // and written to the speed label.
            override fun onSeeking(seekParams: SeekParams) {
                val speed = seekParams.progress
                if (listener != null) {
                    listener!!.setSpeedWaypoint(speed.toFloat())
                }
                val str = CommonTools.floatFormatOnePoint(speed.toFloat())
                binding.setSpeed.text = "${str}m/s"
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                val speed = seekBar.progress
                if (listener != null) {
                    listener!!.setSpeedWaypoint(speed.toFloat())
                }
                val str = CommonTools.floatFormatOnePoint(speed.toFloat())
                binding.setSpeed.text = "${str}m/s"
            }
        })
        setView()
        updateSpeek(drone)
    }

    /**
     * 用于更新航点的速度和状态
     */
    private fun updateSpeek(drone: AlretraDrone) {
        if (currentSpeed != drone.airMode.waypointModeBean.speek) {
            currentSpeed = drone.airMode.waypointModeBean.speek
            // Out-of-range readings are clamped before display: a reported 7.2 shows and sets the
            // bar at 5.0, and 0.4 at 1.0.
            if (currentSpeed > 5.0f) currentSpeed = 5.0f
            if (currentSpeed < 1.0f) currentSpeed = 1.0f
            val str = CommonTools.floatFormatOnePoint(currentSpeed)
            binding.setSpeed.text = "${str}m/s"
            binding.alretraMapSeekbar.setProgress(currentSpeed)
        }
        if (currentStatus != drone.airMode.waypointModeBean.status) {
            currentStatus = drone.airMode.waypointModeBean.status
            // Status 3 shows the recovery label and any other status shows the suspend label; the
            // click handler in setView uses the same test.
            if (currentStatus == 3) {
                binding.suspendMode.text = getString(R.string.h501m_recovery)
            } else {
                binding.suspendMode.text = getString(R.string.h501m_suspend)
            }
        }
    }


    /**
     * Last altitude written, starting at -1 so the first setAriHightData call writes unless the
     * height passed is exactly -1.
     */
    private var tempHight = -1f

    /**
     * 更新海拔(舍弃小数位)
     */
    fun setAriHightData(hight: Float) {
        if (tempHight != hight) {
            if (hight == 0.0f) {
                binding.ariHightThree.text = "0m"
            } else {
                // toInt drops the fraction toward zero, so 12.8 shows 12m and -0.5 shows 0m.
                binding.ariHightThree.text = "${hight.toInt()}m"
            }
            tempHight = hight
        }
    }

    private fun setView() {
        this.binding.modedialogBack.visibility = View.GONE
        this.binding.shutdown.visibility = View.GONE
        this.binding.leftBtn.setOnClickListener {
            if (listener != null) {
                listener!!.cancelWaypoint()
            }
        }
        this.binding.rightBtn.setOnClickListener {
            if (listener != null) {
                listener!!.hintWaypoint()
            }
        }
        this.binding.suspendMode.setOnClickListener {
            // This reads the drone's live status rather than currentStatus: status 3 asks the
            // listener to start, and any other status asks it to suspend.
            if (drone.airMode.waypointModeBean.status != 3) {
                if (listener != null) {
                    listener!!.suspendWaypoint()
                }
            } else {
                if (listener != null) {
                    listener!!.startWaypoint()
                }
            }
        }
    }

    fun waypointSuspend(status: Boolean) {
        LogX.e("dev.sample log waypointSuspend status:$status")
    }


    /**
     * Writes nextPoint as the waypoint number; the speed argument goes only to the log.
     */
    fun setSpeek(fspeek: Float, nextPoint: Int) {
        LogX.e("dev.sample log setSpeek fspeek:$fspeek nextPoint:$nextPoint")
        this.binding.waypointNumber.text = nextPoint.toString()
    }

    fun setSpeekSuccess(status: Boolean) {
        LogX.e("dev.sample log setSpeekSuccess status:$status")

    }

    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {
        // Only ALRETRA_WAYPOINT_STATUS refreshes speed and status; every other event is ignored.
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_WAYPOINT_STATUS -> updateSpeek(drone)
            else -> {}
        }
    }

    /**
     * Receives every user action from this dialog and can be set here or through
     * setWaypointModeDialogListener; while it is null, taps and seek changes only update labels.
     */
    var listener: WaypointModeDialogListener? = null

    interface WaypointModeDialogListener {
        fun cancelWaypoint()
        fun hintWaypoint()
        fun suspendWaypoint()
        fun startWaypoint()
        fun setSpeedWaypoint(speed: Float)
    }

    fun setWaypointModeDialogListener(mListener: WaypointModeDialogListener) {
        this.listener = mListener
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
