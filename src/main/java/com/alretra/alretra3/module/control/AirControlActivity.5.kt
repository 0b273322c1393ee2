package com.alretra.alretra3.module.control

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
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
import com.alretra.alretra3.module.communication4G.dialog.Module4GInfoDialog
import com.alretra.alretra3.module.communication4G.model.GetTokenBean
import com.alretra.alretra3.module.communication4G.model.RTMSendMessageBus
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
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import okhttp3.Headers
import okhttp3.Response

open class AirControlActivity
    : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
    AirControlContract.View, RTMLoginUtil.RTMLoginCallback,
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
    LineModeDialog.LineModeDialogListener ,
    RaderShowView.CompassRotateCallBack,
    BaseCamFragment.CameraSetListener,
    CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,
    OptionRightDataFragment.OptionRightDataListener,
    View.OnClickListener,
    DroneSettingFinishListener {


    private var headDataFragment: BaseHeadFragment<BasePresenter, ViewBinding>? = null

    var isRequestRTMToken: Boolean = false

    var module4GInfoDialog: Module4GInfoDialog? = null


    private fun initRTMRxbusObservable() {
        // Work is subscribed on the io scheduler and observed on the main thread, because every
        // branch below posts notices or updates fragment and dialog views.
        var rxbusObservable: Observable<RTMSendMessageBus> =
            RxBus.getDefault().toObservableSticky<RTMSendMessageBus>(RTMSendMessageBus::class.java)
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
        addSubscription(rxbusObservable.subscribe(object : Consumer<RTMSendMessageBus?> {

            override fun accept(rtmSendMessageBus: RTMSendMessageBus?) {
                if (rtmSendMessageBus == null) return
                // errorType selects the event family: 1 login result, 2 send result, 3 token
                // request, 4 connection state. Other values are ignored.
                when (rtmSendMessageBus.errorType) {
                    1 -> { //  RTM 登录回调
                        when (rtmSendMessageBus.errorInfo.errorCode) {
                            0 -> { // 登录成功
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：登录成功", AnimMessage.DESC_TYPE, 3000
                                    )
                                }

                                // loginType 1 is the plane session and 2 the joystick session.
                                // State 2 means logged in and 0 logged out. Any other loginType
                                // leaves both states unchanged.
                                if (rtmSendMessageBus.loginType == 1) {
                                    drone.air4GData.isLoginRtmPlane = 2
                                } else if (rtmSendMessageBus.loginType == 2) {
                                    drone.air4GData.isLoginRtmJoystic = 2
                                }
                                // The login has been answered, so the pending login timeout is
                                // reset.
                                resetRTMLoginTimeout()
                                drone.air4GData.set4GLogInfo("LOG:RTM登录成功")
                            }

                            // SDK not initialised is only logged. Login states and the timeout are
                            // left as they are, and no retry is made.
                            101 -> { // SDK 未完成初始化
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：SDK未完成初始化", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                drone.air4GData.set4GLogInfo("LOG:RTMSDK未完成初始化")
                            }

                            1, 2, 3, 4, 9 -> { // 登录失败
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：登录失败", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                if (rtmSendMessageBus.loginType == 1) {
                                    drone.air4GData.isLoginRtmPlane = 0
                                } else if (rtmSendMessageBus.loginType == 2) {
                                    drone.air4GData.isLoginRtmJoystic = 0
                                }

                                // The timeout runnable is removed before a new token is requested,
                                // so the failed attempt's timeout cannot act on top of the retry.
                                removeRTMLoginTimeoutRunnable()
                                // A new login is tried only when a serial number is bound. With an
                                // empty currentSN the state simply stays at 0 and nothing is
                                // retried.
                                if (!TextUtils.isEmpty(drone.air4GData.currentSN)) {//已绑定
                                    requestRTMToken(2)
                                }
                                drone.air4GData.set4GLogInfo("LOG:RTM登录失败")
                            }

                            // "Already logged in" is handled like a success: the state becomes 2
                            // and the login timeout is reset.
                            8 -> {//已经处于登录状态，重复登录
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：已登录 重复登录", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                if (rtmSendMessageBus.loginType == 1) {
                                    drone.air4GData.isLoginRtmPlane = 2
                                } else if (rtmSendMessageBus.loginType == 2) {
                                    drone.air4GData.isLoginRtmJoystic = 2
                                }

                                resetRTMLoginTimeout()
                                drone.air4GData.set4GLogInfo("LOG:RTM已登录，重复登录")
                            }

                            5, 6, 7 -> { // Token已过期
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：Token已过期", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                if (rtmSendMessageBus.loginType == 1) {
                                    drone.air4GData.isLoginRtmPlane = 0
                                } else if (rtmSendMessageBus.loginType == 2) {
                                    drone.air4GData.isLoginRtmJoystic = 0
                                }

                                // An expired token takes the same path as a failed login. Only the
                                // request source differs (9 instead of 2).
                                removeRTMLoginTimeoutRunnable()
                                if (!TextUtils.isEmpty(drone.air4GData.currentSN)) {//已绑定
                                    requestRTMToken(9)
                                }
                                drone.air4GData.set4GLogInfo("LOG:RTMToken已过期")
                            }

                            // No retry is made here, so this handler adds no further login or
                            // logout calls while the rate limit applies.
                            10 -> { // 登录或登出过于频繁
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：登录或登出过于频繁", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                drone.air4GData.set4GLogInfo("LOG:RTM登陆或登出过于频繁")
                            }

                        }
                    }

                    2 -> { //  RTM 事件回调  发送失败 ，发送超时
                        when (rtmSendMessageBus.errorInfo.errorCode) {
                            1 -> { // 发送失败
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：发送失败", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                            }

                            2 -> { // 发送超时
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：发送超时", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                            }

                            3 -> { //离线
                                // The view refresh is skipped when Utils.isFastClick reports a
                                // recent call under the "onDrone4GHeartbeat" key within 1000 ms. A
                                // burst of offline events therefore redraws the head fragment and
                                // 4G dialog about once per second at most.
                                if (!Utils.isFastClick("onDrone4GHeartbeat", 1000)) {
                                    headDataFragment?.set4GViewData(drone.air4GData)
                                    module4GInfoDialog?.set4GDataView(drone.air4GData)
                                }
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：对方离线。", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                            }

                            4 -> { //离线，但服务器缓存
                                if (!Utils.isFastClick("onDrone4GHeartbeat", 1000)) {
                                    headDataFragment?.set4GViewData(drone.air4GData)
                                    module4GInfoDialog?.set4GDataView(drone.air4GData)
                                }
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：对方离线，但服务器缓存", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                            }

                            5 -> { // 发送太频繁
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：发送太频繁", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                            }

                            6 -> { // 无效的用户ID
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：无效的用户ID", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                            }

                            7 -> { // 消息为空或者超出32KB
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：消息为空或者超出32KB", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                            }
                            101 -> { // SDK 未完成初始化
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：SDK未完成初始化", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                            }
                            102 -> { //发送者未登录
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：发送者未登录", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                // Once isRequestRTMToken is true, further code 102 events skip the
                                // request, so a burst of failed sends leads to a single token
                                // request while the flag stays set.
                                if (!TextUtils.isEmpty(drone.air4GData.currentSN) && !isRequestRTMToken) {//已绑定
                                    // A request is made only when at least one of the plane or
                                    // joystick sessions is in state 0 (logged out).
                                    if (drone.air4GData.isLoginRtmPlane == 0 || drone.air4GData.isLoginRtmJoystic == 0) {
                                        requestRTMToken(7)
                                        isRequestRTMToken = true
                                    }
                                }
                            }

                        }
                    }

                    3 -> { //请求Token
                        SamApi.getRTMToken(
                            getActivity(),
                            object : OkHttpUtil.OnDataListener {
                                override fun onResponse(url: String, phoneJson: String, headers: Headers, response: Response) {
                                }

                                override fun onFailure(url: String?, error: String?) {
                                }
                            },
                            rtmSendMessageBus.channelName
                        )
                    }

                    4 -> { // RTM 连接状态
                        when (rtmSendMessageBus.errorInfo.errorCode) {
                            1 -> {
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：用户未连接", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                // This needs a bound serial number, 4G present and 4G switched on.
                                // Logout runs before the token request so the next login starts
                                // from a logged-out session.
                                if (!TextUtils.isEmpty(drone.air4GData.currentSN)&& drone.air4GData.isHas4G&& drone.air4GData.isOnoff4G) {
                                    logoutRTM(1)
                                    requestRTMToken(3)
                                }
                                drone.air4GData.set4GLogInfo("LOG:RTM用户未连接")
                            }

                            2 -> {
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：用户正在登录...", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                            }

                            3 -> {
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：已连接", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                drone.air4GData.set4GLogInfo("LOG:RTM已连接")
                            }

                            4 -> {
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：用户正在重连", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                drone.air4GData.set4GLogInfo("LOG:RTM用户正在重连")
                            }

                            5 -> {
                                if (isTestMode()) {
                                    noticeTip(
                                        "RTM ：用户被踢出", AnimMessage.DESC_TYPE, 3000
                                    )
                                }
                                if (!TextUtils.isEmpty(drone.air4GData.currentSN)&& drone.air4GData.isHas4G && drone.air4GData.isOnoff4G) {
                                    // A kicked-out session logs in again only over a relay
                                    // connection. Otherwise agoraStateMessage(0) is sent and no
                                    // token is requested.
                                    if (drone.airConnectionStatus.isRelayConnection()) {
                                        logoutRTM(1)
                                        requestRTMToken(4)
                                    } else {
                                        agoraStateMessage(0)
                                    }
                                }
                                drone.air4GData.set4GLogInfo("LOG:RTM用户被提出")
                            }
                        }
                    }
                }
            }
        }))
    }

    /**
     * 请求RTMtoken
     * @param type 请求来源 2:登录失败 3:用户未连接 4:用户被踢出 5:网络失败重试 7:发送者未登录 9:Token过期
     */
    private fun requestRTMToken(type: Int) {
        // type only tags the request source in the log. The request itself is the same for every
        // source.
        LogX.e("dev.tester log requestRTMToken type:$type")
        // The channel is currentSN with "_phone" appended, e.g. serial "ABC123" gives
        // "ABC123_phone".
        SamApi.getRTMToken(
            getActivity(),
            object : OkHttpUtil.OnDataListener {
                override fun onResponse(url: String, phoneJson: String, headers: Headers, response: Response) {
                    try {
                        val gt = gson.fromJson(phoneJson, GetTokenBean::class.java)
                        // Only code 100 stores the token, and the joystick token is requested only
                        // after the user token is saved. Any other code, or a parse exception, is
                        // dropped without retry and leaves the previously stored token in place.
                        if (gt.code == 100) {
                            PreferencesUtils.getInstance().putString("RTM_USER_TOKEN", gt.data)
                            requestRTMJoysticToken()

                        }
                    } catch (_: Exception) {
                    }
                }

                override fun onFailure(url: String?, error: String?) {
                    // A network failure retries after 3000 ms on the main looper with source 5.
                    // Each failure schedules another attempt, so retries continue until a response
                    // arrives.
                    Handler(Looper.getMainLooper()).postDelayed({
                        requestRTMToken(5)
                    }, 3000)
                }
            },
            drone.air4GData.currentSN + "_phone"
        )
    }
}
