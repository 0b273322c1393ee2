package com.alretra.alretra3.module.control

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityAirControlBinding
import com.alretra.alretra3.alretraDrone.BaseAirMapFragment
import com.alretra.alretra3.alretraDrone.BaseCamFragment
import com.alretra.alretra3.alretraDrone.BaseHeadFragment
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.BaseRightFragment
import com.alretra.alretra3.alretraDrone.DroneSettingFinishListener
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.OnMapInteraction
import com.alretra.alretra3.module.communication4G.model.GetTokenBean
import com.alretra.alretra3.module.communication4G.model.RTCTokenBus
import com.alretra.alretra3.module.communication4G.model.RTCVideoStateBus
import com.alretra.alretra3.module.communication4G.utils.RTMLoginUtil
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.LineModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.dialog.WaypointModeDialog
import com.alretra.alretra3.module.control.fragment.AirMapBoxFragment
import com.alretra.alretra3.module.control.fragment.AirMapFragment
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.fragment.FlyOptionFragment
import com.alretra.alretra3.module.control.fragment.ModeFragment
import com.alretra.alretra3.module.control.fragment.OptionRightDataFragment
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utility
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import okhttp3.Headers
import okhttp3.Response

/**
 * The activity is itself the listener for its fragments, dialogs and views, so their callbacks all
 * arrive in this class.
 */
open class AirControlActivity :
    BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
    AirControlContract.View,
    RTMLoginUtil.RTMLoginCallback,
    AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener,
    EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction,
    AirMapBoxFragment.OnCameraCoordListener,
    StudyFragment.OnStudyVoerListener,
    BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener,
    FollowModeDialog.FollowModeDialogListener,
    SurroundModeDialog.SurroundModeDialogListener,
    WaypointModeDialog.WaypointModeDialogListener,
    WaypointHisModeDialog.WaypointHisModeDialogListener,
    FingerDrawViewListener,
    VideoFragment.VideoFragmentListener,
    BaseAvoidVideoFragment.VideoFragmentListener,
    LineModeDialog.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack,
    BaseCamFragment.CameraSetListener,
    CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,
    OptionRightDataFragment.OptionRightDataListener,
    View.OnClickListener,
    DroneSettingFinishListener {
    var gson = Gson()
    /**
     * When true, the next state-3 video event during motor rotation shows the freezing notice. It
     * is cleared after that event and set again by any other state of the same type.
     */
    private var isFirstFrozen = true

    /**
     * This handler is bound to the main looper, so loginRtmRunnable always runs on the main
     * thread.
     */
    private val loginRtmHandler = Handler(Looper.getMainLooper())
    /**
     * Set back to 0 each time resetRTMLoginTimeout runs, which happens on every successful RTM
     * login.
     */
    private var rtmLoginTimeout = 0

    // Sends message 1 to rtmHandler once per second until removed
    private val loginRtmRunnable = object : Runnable {
        override
        fun run() {
            val message = Message()
            message.what = 1
            rtmHandler.sendMessage(message)
            // Reposting itself is what makes the tick repeat. removeRTMLoginTimeoutRunnable is the
            // only way shown to stop it.
            loginRtmHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Only a parsed response with code 100 stores the token and starts the RTM login. Any other
     * code, or a body that fails to parse, ends the attempt with no retry. A transport failure
     * retries after 3 seconds, and keeps retrying for as long as failures continue.
     */
    private fun requestRTMJoysticToken() {
        SamApi.getRTMToken(activity,
            object : OkHttpUtil.OnDataListener {
                override
                fun onResponse(apiCode: String, result: String, headers: Headers, response: Response) {
                    try {
                        var token = gson.fromJson(result, GetTokenBean::class.java)
                        if (token.code == 100) {
                            // The token is stored before loginRTM(1) runs, so the login step can
                            // read it under this key.
                            PreferencesUtils.getInstance().putString("RTM_JOYSTIC_USER_TOKEN", token.data)
                            loginRTM(1)
                        }
                    } catch (e: Exception) {
                    }
                }

                override
                fun onFailure(apiCode: String, error: String) {
                    // Each retry posts on the main looper, so the next request is always started
                    // from the main thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        requestRTMJoysticToken()
                    }, 3000)
                }
            },
            drone!!.air4GData.currentSN + "_joystic")
    }

    /**
     * The stream is sticky, so a token request posted before this subscription is still delivered
     * once it subscribes. Codes other than 1 and 2 are ignored.
     */
    private fun initRTCRxbusObservable() {
        var rtcTokenBus = RxBus.getDefault().toObservableSticky(RTCTokenBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addSubscription(
            rtcTokenBus.subscribe { rtcTokenBus: RTCTokenBus? ->
                if (rtcTokenBus == null) return@subscribe
                val code = rtcTokenBus.getCode()
                // Both branches set the RTC login flag to 1 before the request starts. Code 1
                // requests by serial with a listener that keeps the bus event. Code 2 passes the
                // whole event to a different request overload.
                if (code == 1) {
                    drone!!.air4GData.setIsLoginRtc(1)
                    SamApi.getRTCToken(
                        activity,
                        rtcTokenBus.sn,
                        RtcTokenRequestWithBusListener(this@AirControlActivity, rtcTokenBus)
                    )
                } else if (code == 2) {
                    drone!!.air4GData.setIsLoginRtc(1)
                    SamApi.getRTCToken(
                        activity,
                        rtcTokenBus,
                        RtcTokenRequestListener(this@AirControlActivity)
                    )
                }
            })
    }

    private fun initRTCStateRxbusObservable() {
        // Also sticky, so the most recent video or connection state is handled as soon as this
        // subscribes.
        var rtcVideoStateBus = RxBus.getDefault().toObservableSticky(RTCVideoStateBus::class.java).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addSubscription(
            rtcVideoStateBus.subscribe(
                Consumer<RTCVideoStateBus> { rtcVideoStateBus: RTCVideoStateBus? ->
                    if (rtcVideoStateBus == null) return@Consumer

                    // In test mode, type 1 states are shown as video notices and type 2 states as
                    // connection notices.
                    when (rtcVideoStateBus.type) {
                        1 -> {
                            when (rtcVideoStateBus.state) {
                                // The freeze notice and sound fire only while the motors are
                                // rotating, and only once per run of state-3 events. Any other
                                // state sets isFirstFrozen back to true, so the next freeze is
                                // announced again. A state 3 while the motors are stopped leaves
                                // the flag unchanged.
                                3 -> {
                                    if (drone!!.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value){
                                        if (isFirstFrozen){
                                            noticeTip(getString(R.string.fpv_freezing), AnimMessage.SUGGEST_TYPE, 5000)
                                            // The sound is skipped when the stored country name is
                                            // "MY". The notice above still shows. Otherwise the
                                            // clip is chosen by Constants.isForeign().
                                            if (PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "") != "MY"){
                                                if (Constants.isForeign()){
                                                    Utility.playSound(app,R.raw.fpv_freezing_network_pool_cn)
                                                }else{
                                                    Utility.playSound(app,R.raw.fpv_freezing_network_pool_en)
                                                }
                                            }

                                        }
                                        isFirstFrozen = false
                                    }
                                }
                                else -> {
                                    isFirstFrozen = true
                                }
                            }

                            // Test-mode notices are diagnostic only. One event can show both a
                            // state notice and a reason notice, and values not listed show
                            // nothing.
                            if (isTestMode) {
                                when (rtcVideoStateBus.state) {
                                    0 -> {
                                        noticeTip(
                                            "RTC ：视频停止！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    1 -> {
                                        noticeTip(
                                            "RTC ：视频开始！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    3 -> {
                                        noticeTip(
                                            "RTC ：视频冻结！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    4 -> {
                                        noticeTip(
                                            "RTC ：视频无法启动！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                }

                                when (rtcVideoStateBus.reason) {
                                    0 -> {
                                        noticeTip(
                                            "RTC ：内部原因！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    1 -> {
                                        noticeTip(
                                            "RTC ：网络拥堵！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    2 -> {
                                        noticeTip(
                                            "RTC ：网络恢复！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    3 -> {
                                        noticeTip(
                                            "RTC ：本地用户停止接收远程视频或禁用视频模块！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    4 -> {
                                        noticeTip(
                                            "RTC ：本地用户恢复接收远程视频或启用视频模块！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    5 -> {
                                        noticeTip(
                                            "RTC ：远程用户停止接收远程视频或禁用视频模块！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    6 -> {
                                        noticeTip(
                                            "RTC ：远程用户恢复接收远程视频或启用视频模块！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    7 -> {
                                        noticeTip(
                                            "RTC ：远程用户离开频道！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    8 -> {
                                        noticeTip(
                                            "RTC ：由于网络状况不佳，远程媒体流会回退到仅音频流！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    9 -> {
                                        noticeTip(
                                            "RTC ：由于网络条件改善之后，远程媒体流切回视频流！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                }
                            }
                        }
                        2 -> {
                            when (rtcVideoStateBus.reason) {
                                // Reason 8, which test mode reports as an invalid token, triggers
                                // a fresh RTC token request. It happens only when 4G is switched
                                // on, in use, and a serial is known. Otherwise the event is
                                // ignored here.
                                8 -> {
                                    if (drone!!.air4GData.isOnoff4G && drone!!.air4GData.isUse4G && !TextUtils.isEmpty(drone!!.air4GData.currentSN)) {
                                        // Code 1 sends this request back through
                                        // initRTCRxbusObservable, which calls getRTCToken with
                                        // this serial. Because the post is sticky, a subscriber
                                        // added later also receives it.
                                        val rtcTokenBus = RTCTokenBus(1)
                                        rtcTokenBus.setSn(drone!!.air4GData.currentSN)
                                        RxBus.getDefault().postSticky(rtcTokenBus)
                                        setRequestRTCToken(true)
                                    }
                                }
                            }

                            // This block runs after the reason-8 token request, so in test mode
                            // the request is already posted before the notice appears.
                            if (isTestMode) {
                                when (rtcVideoStateBus.state) {
                                    1 -> {
                                        noticeTip(
                                            "RTC ：断开连接！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    2 -> {
                                        noticeTip(
                                            "RTC ：连接中！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    3 -> {
                                        noticeTip(
                                            "RTC ：已连接！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    4 -> {
                                        noticeTip(
                                            "RTC ：正在重连！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    5 -> {
                                        noticeTip(
                                            "RTC ：无法加入！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                }

                                when (rtcVideoStateBus.reason) {
                                    0 -> {
                                        noticeTip(
                                            "RTC ：正在连接到Agora服务器！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    1 -> {
                                        noticeTip(
                                            "RTC ：加入成功！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    2 -> {
                                        noticeTip(
                                            "RTC ：SDK与Agora服务器中断！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    3 -> {
                                        noticeTip(
                                            "RTC ：Agora服务器禁止与SDK连接！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    4 -> {
                                        noticeTip(
                                            "RTC ：SDK无法加入频道超过20分钟，并停止重新连接到频道！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    5 -> {
                                        noticeTip(
                                            "RTC ：离开频道！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    6 -> {
                                        noticeTip(
                                            "RTC ：APPID无效！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    7 -> {
                                        noticeTip(
                                            "RTC ：频道名无效！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    8 -> {
                                        noticeTip(
                                            "RTC ：token无效！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    10 -> {
                                        noticeTip(
                                            "RTC ：Agora服务器拒接连接！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    11 -> {
                                        noticeTip(
                                            "RTC ：由于SDK已设置代理服务器，连接已更改为重新连接！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    12 -> {
                                        noticeTip(
                                            "RTC ：当SDK连接失败时，续订令牌操作将使其连接！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    13 -> {
                                        noticeTip(
                                            "RTC ：SDK客户端的IP地址已更改！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                    14 -> {
                                        noticeTip(
                                            "RTC ：SDK与Agora边缘服务器之间的连接保持活动超时！",
                                            AnimMessage.DESC_TYPE,
                                            3000
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            )
        )
    }


    override
    /**
     * Type 1 marks the plane login and type 2 the joystick login, each set to 2. Any other type
     * only restarts the timeout tick.
     */
    fun onRTMLoginSuccess(type: Int) {
        LogX.e("dev.tester log onRTMLoginSuccess type:$type")
        if (type== 1) {
            drone!!.air4GData.setIsLoginRtmPlane(2)
        }else if (type== 2){
            drone!!.air4GData.setIsLoginRtmJoystic(2)
        }
        // Every successful login restarts the count from 0 and the one-second tick from a full
        // second.
        resetRTMLoginTimeout()
    }

    /**
     * Removing before posting keeps at most one copy of loginRtmRunnable queued. Without it, each
     * extra success would add another self-reposting chain and the messages to rtmHandler would
     * arrive twice as often, then three times, and so on.
     */
    private fun resetRTMLoginTimeout(){
        rtmLoginTimeout = 0
        removeRTMLoginTimeoutRunnable()
        loginRtmHandler.postDelayed(loginRtmRunnable, 1000)
    }

    private fun removeRTMLoginTimeoutRunnable(){
        loginRtmHandler.removeCallbacks(loginRtmRunnable)
    }

    override
    /**
     * A failure is only logged. It neither stops the running tick nor schedules another attempt
     * here.
     */
    fun onRTMLoginFailure(type: Int) {
        LogX.e("dev.tester log onRTMLoginFailure type:$type")
    }
}
