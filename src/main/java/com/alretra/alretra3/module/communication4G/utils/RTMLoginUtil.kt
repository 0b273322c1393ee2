/*
 * Logs the app's two RTM clients in and out: the phone client and the joystick client held by
 * RTMManager. The constructor takes both clients from AlretraHandleMessageApp.getRTMManager(). It
 * throws if that manager is null. If the manager's init() has not run, the clients are null and
 * every method here does nothing. Each login reads a token from preferences and builds a user id
 * from the serial number. It reports the result to RTMLoginCallback with type 1 for phone and 2
 * for joystick. A failure is also posted as a sticky RxBus event.
 */
package com.alretra.alretra3.module.communication4G.utils

import android.content.Context
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.alretra3.module.communication4G.model.RTMSendMessageBus
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.application.AlretraHandleMessageApp
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient

class RTMLoginUtil(context : Context, rtmLoginCallback: RTMLoginCallback) {
    var mContext : Context = context
    var loginCallback :RTMLoginCallback
    var mRtmMAVLinkClient: RtmClient? = null
    var mRtmMAVLinkUDPClient: RtmClient? = null

    init{
        this.loginCallback = rtmLoginCallback
        val mRTManager = AlretraHandleMessageApp.getRTMManager()
        mRtmMAVLinkClient = mRTManager!!.rtmMAVLinkClient
        mRtmMAVLinkUDPClient = mRTManager!!.rtmMAVLinkJoysticClient
    }
    fun doRTMLoginPhone(sn : String){
        if(mRtmMAVLinkClient != null){
            val userName = PreferencesUtils.getInstance().getString("RTM_USER_TOKEN", "")
            // The first argument is the stored token and the second is the user id, so serial
            // "ABC" logs in as "ABC_phone". A missing preference gives an empty token.
            mRtmMAVLinkClient!!.login(userName,"${sn}_phone",object :ResultCallback<Void>{
                override fun onSuccess(responseInfo: Void?) {
                    loginCallback.onRTMLoginSuccess(1)
                }
                override fun onFailure(errorInfo: ErrorInfo) {
                    loginCallback.onRTMLoginFailure(1)
                    // The event is posted sticky, so a subscriber that registers after the failure
                    // still receives it.
                    RxBus.getDefault().postSticky(RTMSendMessageBus(errorInfo, 1, 1))
                }
            })
        }
    }

    fun doRTMLoginJoystick(sn : String){
        if(mRtmMAVLinkUDPClient != null){
            val userName = PreferencesUtils.getInstance().getString("RTM_JOYSTIC_USER_TOKEN", "")
            // Uses its own token preference and the "_joystic" suffix, so serial "ABC" logs in as
            // "ABC_joystic" alongside the phone session.
            mRtmMAVLinkUDPClient!!.login(userName,"${sn}_joystic",object :ResultCallback<Void>{
                override fun onSuccess(responseInfo: Void?) {
                    loginCallback.onRTMLoginSuccess(2)
                }
                override fun onFailure(errorInfo: ErrorInfo) {
                    loginCallback.onRTMLoginFailure(2)
                    RxBus.getDefault().postSticky(RTMSendMessageBus(errorInfo, 1, 2))
                }
            })
        }
    }

    fun doRTMLogoutPhone(){
        if(mRtmMAVLinkClient != null){
            // Logout passes no callback, so its result never reaches loginCallback.
            mRtmMAVLinkClient!!.logout(null)
        }
    }
    fun doRTMLogoutJoystick(){
        if(mRtmMAVLinkUDPClient != null){
            mRtmMAVLinkUDPClient!!.logout(null)
        }
    }
    interface RTMLoginCallback {
        fun onRTMLoginSuccess(type : Int)
        fun onRTMLoginFailure(type : Int)
    }
}
