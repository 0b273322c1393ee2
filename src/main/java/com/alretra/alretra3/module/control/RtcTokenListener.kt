/*
 * Handles the reply to an RTC token request made for the aircraft. When the code is 100 and the
 * token is non-empty, it sends the token to the drone on the UI thread as an RTC token transfer.
 * On success or failure, the drone's RTC-token flag goes back to 0.
 */
package com.alretra.alretra3.module.control

import android.text.TextUtils
import com.alretra.common.AirConstant
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.module.communication4G.model.GetTokenBean
import okhttp3.Headers
import okhttp3.Response

class RtcTokenListener(private val activity: AirControlActivity) : OkHttpUtil.OnDataListener {
    override fun onResponse(url: String, json: String, headers: Headers, response: Response) {
        try {
            val bean: GetTokenBean = activity.gson.fromJson(json, GetTokenBean::class.java)
            // A code of 100 with an empty token sends nothing, yet the flag below is still reset.
            if (bean.code == 100) {
                activity.runOnUiThread {
                    if (!TextUtils.isEmpty(bean.data)) {
                        activity.drone.sendMsgAPIH517A.sendAirRtcAndRtmToken(
                            AirConstant.MAVTransferType.MAVTransferTypeRTCToken.value,
                            bean.data
                        )
                    }
                }
            }
            // The reset runs whatever the code is; only a parse exception skips it, which leaves
            // the flag unchanged.
            activity.drone.air4GData.setIsGetRtcToken(0);

        } catch (ignored: Exception) {
        }
    }

    override fun onFailure(url: String, error: String) {
        // A failed request also resets the flag to 0.
        activity.drone.air4GData.setIsGetRtcToken(0);
    }
}
