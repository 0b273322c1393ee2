/*
 * A timer task that runs wholly on the UI thread and refreshes activity.isWakeUpAir from
 * AirType.isWakeUpAir; for wake-up aircraft it may also send an FPV wake-up and remove the tip.
 */
package com.alretra.alretra3.module.control

import com.alretra.alretra3.R
import com.alretra.alretra3.utils.APPSetting
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.utils.AirType
import java.util.TimerTask

class CameraWakeUpTask(private val activity: AirControlActivity) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            if (AirType.isWakeUpAir(
                    activity.drone
                )
            ) {
                // A touch is recent if it came less than 3000 ms ago: 2500 ms ago sends true, 3500
                // ms ago sends nothing, and a down time of 0 sends nothing.
                if (APPSetting.fingerActionDownTime != 0L && System.currentTimeMillis() - APPSetting.fingerActionDownTime < 3000) {
                    activity.drone.sendMsgAPIH517A.sendFpvWakeUp(true)
                }
                // A nonzero strategy removes the tip that CameraWakeUpNoticeTask shows when the
                // strategy is 0.
                if (activity.drone.hCamera.powerStrategy != 0) {
                    activity.removeNoticeTip(
                        activity.getString(R.string.h817y_wake_up_tips),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                }
                activity.isWakeUpAir = true
            } else {
                activity.isWakeUpAir = false
            }
        }
    }
}
