/*
 * Handles the reply to an RTC token request. When the code is 100, it stores the token under
 * RTC_TOKEN on the UI thread and has an existing video fragment join the RTC view. When the
 * request fails, it reposts a sticky RTCTokenBus for the same serial after 3 seconds.
 */
package com.alretra.alretra3.module.control

import android.os.Handler
import android.os.Looper
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.module.communication4G.model.GetTokenBean
import com.alretra.alretra3.module.communication4G.model.RTCTokenBus
import com.alretra.alretra3.utils.PreferencesUtils
import okhttp3.Headers
import okhttp3.Response

class RtcTokenBusListener(private val activity: AirControlActivity, private val bus: RTCTokenBus) :
    OkHttpUtil.OnDataListener {
    override fun onResponse(url: String, json: String, headers: Headers, response: Response) {
        try {
            val bean: GetTokenBean = activity.gson.fromJson(json, GetTokenBean::class.java)
            // A code other than 100 does nothing and schedules no retry.
            if (bean.code == 100) {
                activity.runOnUiThread {
                    PreferencesUtils.getInstance().putString("RTC_TOKEN", bean.data)
                    // A null fragment skips the join, but the token is still stored.
                    if (null != activity.videoFragment) {
                        activity.videoFragment!!.joinRtcView()
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onFailure(url: String, error: String) {
        // Request the token again after 3 seconds
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val rtcTokenBus = RTCTokenBus(1)
            rtcTokenBus.setSn(bus.sn)
            RxBus.getDefault().postSticky(rtcTokenBus)
        }, 3000L)
    }
}
