/*
 * A timer task for wake-up aircraft whose air link is connected: it shows the wake-up tip on the
 * UI thread for 4000 ms when the camera power strategy is 0, and returns early otherwise.
 */
package com.alretra.alretra3.module.control

import com.alretra.alretra3.R
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.utils.AirType
import java.util.TimerTask

class CameraWakeUpNoticeTask(private val activity: AirControlActivity) : TimerTask() {
    override fun run() {
        if (!AirType.isWakeUpAir(activity.drone)) {
            return
        }
        if (!activity.drone.airConnectionStatus.isAirConnection) return
        activity.runOnUiThread {
            if (activity.drone.hCamera.powerStrategy == 0) {
                activity.noticeTip(
                    activity.getString(R.string.h817y_wake_up_tips),
                    AnimMessage.SUGGEST_TYPE,
                    4000
                )
            }
        }
    }
}
