package com.alretra.alretra3.module.control

import android.text.TextUtils
import com.alretra.common.AirConstant
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.module.communication4G.model.GetTokenBean
import okhttp3.Headers
import okhttp3.Response

class RtmTokenListener(private val activity: AirControlActivity) : OkHttpUtil.OnDataListener {
    override fun onResponse(url: String, json: String, headers: Headers, response: Response) {
        // Parsing runs on the UI thread; a body that is not the token's JSON is dropped there and,
        // like a code other than 100, leaves the flag unchanged.
        activity.runOnUiThread {
            try {
                val bean: GetTokenBean = activity.gson.fromJson(json, GetTokenBean::class.java)
                if (bean.code == 100) {
                    if (!TextUtils.isEmpty(bean.data)) {
                        activity.drone.sendMsgAPIH517A.sendAirRtcAndRtmToken(
                            AirConstant.MAVTransferType.MAVTransferTypeRTMToken.value,
                            bean.data
                        )
                        // Set to 2 only after a non-empty token is sent. A code other than 100 or
                        // empty data leaves the flag unchanged.
                        activity.drone.air4GData.setIsGetRtmToken(2);
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onFailure(url: String, error: String) {
        // Network failure resets the flag to 0.
        activity.drone.air4GData.setIsGetRtmToken(0);
    }
}
