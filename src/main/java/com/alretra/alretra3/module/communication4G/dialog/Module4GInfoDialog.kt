/*
 * Shows a full-screen dialog where the user switches the aircraft's 4G link between off, auto and
 * always-on, sees the sky and ground 4G signal levels, and can renew and pay for the 4G module's
 * service period. Each switch button runs a chain of guards, shows a spinner, calls
 * send4GParamSetMsgType and starts a 10-second timer under the shared key "4GSwitch" that
 * re-enables the button if no state report arrives. set4GDataView takes fresh Air4GData, repaints
 * the buttons, cancels that timer and reports to the listener. In the renewal flow the chosen mode
 * needs a license taken from the Module4GRenewBean cached on drone.air4GData; myOnDataListener
 * handles the module query, the order and the activation replies, and the activation reply sends
 * the mode with its license. Integer codes passed to
 * Module4GInfoDialogListener.module4GInfoDialogEvent tell the host what happened.
 */
package com.alretra.alretra3.module.communication4G.dialog

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
import com.alretra.common.AirConstant.AIR_MOTOR_STATUS
import com.alretra.common.AirConstant.MAV4GMsgType
import com.alretra.common.AirConstant.MAVParamSetMsgType
import com.alretra.common.AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS
import com.alretra.common.AirConstant.SET_STREAM_ON_OFF
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogModule4gInfoBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventDialog
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.module.communication4G.dialog.Payment4GRenewDialog.Payment4GRenewDialogEvent
import com.alretra.alretra3.module.communication4G.model.Module4GActiveEntity
import com.alretra.alretra3.module.communication4G.model.Module4GRenewBean
import com.alretra.alretra3.module.equipmentManage.activity.PayResultActivity
import com.alretra.alretra3.module.other.activity.CommWebActivity
import com.alretra.alretra3.module.paidMode.bean.PaidModesOrderBean
import com.alretra.alretra3.module.paidMode.bean.WXPayOrderBean
import com.alretra.alretra3.module.paidMode.bean.WXPayOrderBean.ResponseDataBean
import com.alretra.alretra3.utils.BaseNetworkManager
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.wxapi.WXPayEntryActivity
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.Air4GData
import com.bridalor.drone.bean.CameraParamenter.CamOnOff.VPS_CAM_ON
import com.bridalor.utils.AirType
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONObject

/**
 * The dialog uses the inherited drone, binding and activity members; mListener receives the event
 * codes, and resultLauncher is used only to open PayResultActivity when an order reply carries a
 * non-zero error code.
 */
class Module4GInfoDialog(activity: FragmentActivity, mListener: Module4GInfoDialogListener, resultLauncher: ActivityResultLauncher<Intent>): BaseParamEventDialog<DialogModule4gInfoBinding>(activity, R.style.CommonDialogStyle) {

    /**
     * Codes sent here: 0 from the close icon, 1 after any change of use4GState, 2 when switching
     * off is refused with motors rotating, 3 and 5 for set-view plane types on switch requests, 3
     * again when a requested switch-on has not taken effect, and 6 when the new mode is auto or
     * open above altitude 120.
     */
    var listener: Module4GInfoDialogListener = mListener

    /**
     * 4G模块选择
     */
    private var use4GState = SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value

    /**
     * Built lazily and set back to null on every dismiss path, so the next request builds a fresh
     * dialog.
     */
    private var virtualStickNotWorkDialog: DarkCommonDialog? = null
    /**
     * Armed by an auto or open click on non-set-view types; set4GDataView fires event 3 and
     * disarms it if the reported state is still OFF more than 1500 ms after clickTime.
     */
    private var isShowTips = false
    /**
     * Set from System.currentTimeMillis() when isShowTips is armed; only read by the 1500 ms check
     * in set4GDataView.
     */
    private var clickTime: Long = 0 // 点击时间

    //续费
    private var mPayment4GRenewDialog: Payment4GRenewDialog? = null
    /**
     * Non-null only while the first-use tip is showing; the dismiss listener clears it, which lets
     * the show guard allow a later dialog.
     */
    private var tip4gCommunicationDialog: DarkCommonDialog? = null

    /**
     * One Gson instance is shared by both network listeners to parse the module, order, activation
     * and payment replies.
     */
    var gson = Gson()

    /**
     * Launched only from payOrderCallBack when the payment reply has a non-zero errorCode.
     */
    var payResultLauncher: ActivityResultLauncher<Intent>? = resultLauncher

    override fun initViewBinding(): DialogModule4gInfoBinding {
        return DialogModule4gInfoBinding.inflate(inflater)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun setDialogAnimations() {
        dialogWindow.setWindowAnimations(R.style.animTranslateCenter)
    }

    /**
     * Runs the setup in order: snapshot the 4G state, create the WeChat API object, load or fetch
     * the renewal data, wire the three switch buttons, then paint the current mode and the signal
     * rows.
     */
    override fun initWidget() {
        // Seeds the field so set4GDataView repaints only when a later report differs from the
        // state shown at open.
        use4GState = drone.air4GData.use4GState
        // wxapi must exist before an order reply reaches the installation check in
        // myOnDataListener; registerApp is only called later, in wxPayReq.
        wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")

        // In the renewal flow a cached bean builds the renewal row at once; otherwise the module
        // query runs and its reply, in myOnDataListener, stores the bean and then builds the row.
        if(drone.air4GData.isRenewFlowPath) {
            if (drone.air4GData?.module4GRenewBean != null) {
                initModule4GRenewView(drone.air4GData?.module4GRenewBean!!)
            } else {
                SamApi.get4GModule(activity, myOnDataListener, drone.air4GData.imei?:"")
            }
        }

        // The dialog does not dismiss itself here; closing is left to the host through event 0.
        binding.ivClose.setOnClickListener {
            listener.module4GInfoDialogEvent(0)
        }

        //支持可视距，通过setview显示的機型，4G功能不显示
        if(AirType.isSetShow4GPlaneType(drone)&&!AirType.isH717LYGCOfficialAir(drone)){
            binding.llAuto4GProgress.visibility=View.GONE
            binding.ll4GAuto.visibility=View.GONE
        }

        // The close click stops at the first guard that matches: already off, open with motors
        // rotating, or auto actually in use with motors rotating. Only after all of them does it
        // send OFF.
        binding.tv4GClose.setOnClickListener {
            if (drone.air4GData.use4GState== SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value) {
                return@setOnClickListener
            }
            // With motors rotating, an always-on link cannot be turned off from here; the host
            // gets code 2 instead.
            if (drone.air4GData.use4GState== SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value
                && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                listener.module4GInfoDialogEvent(2)
                return@setOnClickListener
            }
            // Auto mode is refused only while isUse4G is true; auto that is not currently carrying
            // the link can still be turned off in flight.
            if (drone.air4GData.use4GState==SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value
                && drone.air4GData.isUse4G && drone.airMode.motorStatus== AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                listener.module4GInfoDialogEvent(2)
                return@setOnClickListener
            }

            //支持可视距，通过setview显示的機型，4G功能不显示
            if(AirType.isSetShow4GPlaneType(drone)){
                listener.module4GInfoDialogEvent(5)
            }else{
                isShowTips = false
            }

            binding.close4GProgress.visibility = View.VISIBLE
            binding.auto4GProgress.visibility = View.GONE
            binding.open4GProgress.visibility = View.GONE

            // The button stays disabled until set4GDataView sees a state change or the 10 s timer
            // below fires, which blocks repeated sends.
            binding.tv4GClose.isEnabled = false
            val msgType = SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value
            send4GParamSetMsgType(msgType)

            // The timer only hides the spinners and re-enables this one button; set4GDataView and
            // onStop cancel it through the shared "4GSwitch" key.
            RxTimerUtil.timer("4GSwitch", 10000) {
                binding.close4GProgress.visibility = View.GONE
                binding.auto4GProgress.visibility = View.GONE
                binding.open4GProgress.visibility = View.GONE
                binding.tv4GClose.isEnabled = true
            }
        }

        //自动开启
        binding.tv4GAuto.setOnClickListener {
            if (drone.air4GData.use4GState== SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value) {
                return@setOnClickListener
            }
            // The tip replaces this click entirely, so the user must tap again. After the first
            // showing per session, or once "don't prompt again" is stored, the check passes.
            if (!Constants.isShowEnable4gCommunication && !PreferencesUtils.getInstance().getBoolean("NOTTIP_ENABLE_4G_COMMUNICATION",false)) {
                showTip4gCommunicationDialog()
                return@setOnClickListener
            }

            // Only a return of 2 from isNetworkConnected lets the switch proceed; any other value
            // shows the phone-network error for 5000 ms.
            if (BaseNetworkManager.getInstance().isNetworkConnected() != 2) {
                commNotify(getString(R.string.phone_network_error), 5000)
                return@setOnClickListener
            }

            // A weak GPS signal blocks the switch only while the motors are rotating; on the
            // ground it is allowed.
            if (!drone.airGPS.isGpsSignalGood && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                commNotify(getString(R.string.gpspool_fly_forbid_open_4g), 5000)
                return@setOnClickListener
            }
            //开启4g：起飞和悬停瞬间不允许打开
            if (drone.airBaseParameters.vx > 1f) {
                commNotify(getString(R.string.unstable_hover_forbid_open_4g), 5000)
                return@setOnClickListener
            }
            //垂直拍摄增强信号模式下不能启动图片和视频的传输
            if (drone.hCamera.isVerShoot == VPS_CAM_ON.value) {
                commNotify(getString(R.string.vertical_shot_signal_enhancement_mode), 3000)
                return@setOnClickListener
            }
            //切换图传失败:反向影像用主流才能切换4G，否则不能
            if (drone.airBaseParameters.isAvoidanceVideoVisible) {
                if (Utils.getAvoidanceVideoChannelType() != MULTI_STREAM_CHAN_MAIN_SNS.value) {
                    commNotify(getString(R.string.need_close_Reverse_image), 5000)
                    return@setOnClickListener
                }
            }

            if(drone.airMode.isDetectRunningTemp){
                commNotify(getString(R.string.zino_album_tip3),3000)
                return@setOnClickListener
            }

            //支持可视距，通过setview显示的機型，4G功能不显示
            if(AirType.isSetShow4GPlaneType(drone)){
                listener.module4GInfoDialogEvent(3)
            }else{
                isShowTips = true
                clickTime = System.currentTimeMillis()
            }

            // Going from always-on to auto without a relay connection first asks for confirmation.
            // Its confirm button repeats the spinner, send and timer steps below, and isShowTips
            // is already armed by then.
            if (drone.air4GData.use4GState== SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value&&
                !drone.airConnectionStatus.isRelayConnection) {
                virtualStickNotWorkDialog()
                return@setOnClickListener
            }

            binding.close4GProgress.visibility = View.GONE
            binding.auto4GProgress.visibility = View.VISIBLE
            binding.open4GProgress.visibility = View.GONE

            binding.tv4GAuto.isEnabled = false
            val msgType = SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value
            // The mode is sent through send4GParamSetMsgType, which may first need a license, an
            // activation or a module query before any message reaches the aircraft.
            send4GParamSetMsgType(msgType)

            RxTimerUtil.timer("4GSwitch", 10000) {
                binding.close4GProgress.visibility = View.GONE
                binding.auto4GProgress.visibility = View.GONE
                binding.open4GProgress.visibility = View.GONE
                binding.tv4GAuto.isEnabled = true
            }
        }

        //一直开启
        binding.tv4GOpen.setOnClickListener {
            if (drone.air4GData.use4GState== SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value) {
                return@setOnClickListener
            }
            if (!Constants.isShowEnable4gCommunication && !PreferencesUtils.getInstance().getBoolean("NOTTIP_ENABLE_4G_COMMUNICATION",false)) {
                showTip4gCommunicationDialog()
                return@setOnClickListener
            }

            if (BaseNetworkManager.getInstance().isNetworkConnected() != 2) {
                commNotify(getString(R.string.phone_network_error), 5000)
                return@setOnClickListener
            }

            if (!drone.airGPS.isGpsSignalGood && drone.airMode.motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                commNotify(getString(R.string.gpspool_fly_forbid_open_4g), 5000)
                return@setOnClickListener
            }

            //开启4g：起飞和悬停瞬间不允许打开
            if (drone.airBaseParameters.vx > 1f) {
                commNotify(getString(R.string.unstable_hover_forbid_open_4g), 5000)
                return@setOnClickListener
            }

            if (drone.hCamera.isVerShoot == VPS_CAM_ON.value) {
                commNotify(getString(R.string.vertical_shot_signal_enhancement_mode), 3000)
                return@setOnClickListener
            }
            //切换图传失败:反向影像用主流才能切换4G，否则不能
            if (drone.airBaseParameters.isAvoidanceVideoVisible) {
                if (Utils.getAvoidanceVideoChannelType() != MULTI_STREAM_CHAN_MAIN_SNS.value) {
                    commNotify(getString(R.string.need_close_Reverse_image), 5000)
                    return@setOnClickListener
                }
            }

            if(drone.airMode.isDetectRunningTemp){
                commNotify(getString(R.string.zino_album_tip3),3000)
                return@setOnClickListener
            }

            //支持可视距，通过setview显示的機型，4G功能不显示
            if(AirType.isSetShow4GPlaneType(drone)){
                listener.module4GInfoDialogEvent(3)
            }else{
                isShowTips = true
                clickTime = System.currentTimeMillis()
            }

            binding.close4GProgress.visibility = View.GONE
            binding.auto4GProgress.visibility = View.GONE
            binding.open4GProgress.visibility = View.VISIBLE

            binding.tv4GOpen.isEnabled=false
            val msgType = SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value
            send4GParamSetMsgType(msgType)

            RxTimerUtil.timer("4GSwitch", 10000) {
                binding.close4GProgress.visibility = View.GONE
                binding.auto4GProgress.visibility = View.GONE
                binding.open4GProgress.visibility = View.GONE
                binding.tv4GOpen.isEnabled = true
            }
        }

        // This local shadows the field of the same name and only drives the initial paint; a value
        // matching none of the three modes leaves the layout's default look.
        val use4GState = drone.air4GData.use4GState
        if (use4GState == SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value) {
            binding.tv4GClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
            binding.tv4GAuto.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            binding.tv4GOpen.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            binding.tv4GClose.isSelected = true
            binding.tv4GAuto.isSelected = false
            binding.tv4GOpen.isSelected = false
        } else if (use4GState == SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value) {
            binding.tv4GClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            binding.tv4GAuto.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg2)
            binding.tv4GOpen.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            binding.tv4GClose.isSelected = false
            binding.tv4GAuto.isSelected = true
            binding.tv4GOpen.isSelected = false
        } else if (use4GState == SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value) {
            binding.tv4GClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            binding.tv4GAuto.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            binding.tv4GOpen.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg3)
            binding.tv4GClose.isSelected = false
            binding.tv4GAuto.isSelected = false
            binding.tv4GOpen.isSelected = true
        }

        // With 4G on, a sky and ground signal both at 0 shows the disconnect warning. Sky and
        // ground then get their own text and colour.
        if (drone.air4GData.isOnoff4G) {
            if (drone.air4GData.skySignal4G == 0 && drone.air4GData.rxGroundSignal4G == 0) {
                binding.llCommNotEstWarning.visibility = View.VISIBLE
                binding.tvCommNotEstWarning.setText(getString(R.string.agora_4g_disconnect_tip))
            } else {
                binding.llCommNotEstWarning.visibility = View.GONE
            }

            binding.tv4GmoduleSkySignal.setTextColor(getSignalColor(drone.air4GData.skySignal4G))
            binding.tv4GmoduleSkySignal.text = getSkySignalString(drone.air4GData.skySignal4G)

            binding.tv4GmoduleGroundSignal.setTextColor(getSignalColor(drone.air4GData.rxGroundSignal4G))
            // The ground label uses getSignalString, which can read "connecting" for unknown
            // levels; the sky label never does.
            binding.tv4GmoduleGroundSignal.text = getSignalString(drone.air4GData.rxGroundSignal4G)
        } else {
            // With 4G off, both signal labels read "off" in red whatever the levels are.
            binding.tv4GmoduleSkySignal.setTextColor(ContextCompat.getColor(activity, R.color.color_ff0d0d))
            binding.tv4GmoduleSkySignal.text = getString(R.string.agora_off)
            binding.tv4GmoduleGroundSignal.setTextColor(ContextCompat.getColor(activity, R.color.color_ff0d0d))
            binding.tv4GmoduleGroundSignal.text = getString(R.string.agora_off)

            //支持可视距，通过setview显示的機型，4G功能提示需要在模块启用界面打开
            if(AirType.isSetShow4GPlaneType(drone)) {
                // For set-view types the "enable it in the module screen" hint shows unless the
                // stored SET_SHOW_4G_PARAMETER flag is false; the flag defaults to true.
                if (PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true)) {
                    binding.llCommNotEstWarning.visibility = View.VISIBLE
                    binding.tvCommNotEstWarning.text = getString(R.string.setview_close_tip_4g)
                } else {
                    binding.llCommNotEstWarning.visibility = View.GONE
                }
            }else{
                binding.llCommNotEstWarning.visibility = View.GONE
            }
        }
    }

    /**
     * Cancelling the shared timer keeps a pending callback from touching the views after the
     * dialog stops.
     */
    override fun onStop() {
        super.onStop()
        RxTimerUtil.cancel("4GSwitch")
    }

    /**
     * An ALRETRA_AIR_SIGNAL event updates the sky label only when recentSignalTime is more than
     * 2000 past recent4GHeartBeatTime. For example, 10500 against 8000 gives 2500 and updates,
     * while 10500 against 9000 gives 1500 and is ignored.
     */
    override fun droneEvent(event: DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            DroneEventsType.ALRETRA_AIR_SIGNAL -> {
                // The event payload must be an Int; any other type throws here.
                val skySignal = mObject as Int
                if(drone.air4GData.recentSignalTime - drone.air4GData.recent4GHeartBeatTime > 2000 && drone.air4GData.isOnoff4G){
                    binding.tv4GmoduleSkySignal.setTextColor(getSignalColor(skySignal))
                    binding.tv4GmoduleSkySignal.text = getSkySignalString(skySignal)
                }
            }
            else -> {}
        }
    }

    //********************** 续费 **********************
    //region 续费
    private val myOnDataListener: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener{
        override fun onResponse(url:String?, jsonStr: String, headers: Headers, response: Response) {
            // All handling runs on the UI thread because every branch ends in view updates,
            // notifications or activity starts.
            activity.runOnUiThread {
                try {
                    // Code 1 stores the parsed bean on the shared Air4GData, caches the raw JSON
                    // under DATA_4G_MODULE_RENEW and builds the renewal row. Nothing here sends a
                    // switch message, so a query started by a switch click needs another click.
                    if (url?.contains("https://4g.vendor-api.example/index/api/getModule.html")!!) {
                        LogX.e("***** 查询4g模块 *****")
                        val code = JSONObject(jsonStr).getInt("code")
                        if(code == 1){
                            val bean = gson.fromJson(jsonStr, Module4GRenewBean::class.java)
                            drone.air4GData?.module4GRenewBean = bean
                            PreferencesUtils.getInstance().putString("DATA_4G_MODULE_RENEW",jsonStr)
                            initModule4GRenewView(drone.air4GData?.module4GRenewBean!!)
                        }else if(JSONObject(jsonStr).getInt("code") == -999 ||
                            JSONObject(jsonStr).getInt("code") == -998 ||
                            JSONObject(jsonStr).getInt("code") == -996 ||
                            JSONObject(jsonStr).getInt("code") == -995 ||
                            JSONObject(jsonStr).getInt("code") == -994 ||
                            JSONObject(jsonStr).getInt("code") == -993 ||
                            JSONObject(jsonStr).getInt("code") == -992 ||
                            JSONObject(jsonStr).getInt("code") == -991){
                            getString(R.string.renew_4g_response_type12).apply {
                                commNotify(this,3000)
                            }
                        }else if( JSONObject(jsonStr).getInt("code") == -990 ||
                            JSONObject(jsonStr).getInt("code") == -997){
                            getString(R.string.renew_4g_response_type11).apply {
                                commNotify(this,3000)
                            }
                        }
                        else {
                            activity.getString(R.string.renew_4g_response_type10).apply {
                                commNotify(this,3000)
                            }
                            LogX.e("***** Error *****  code:"+JSONObject(jsonStr).getInt("code") + "  message: "+ JSONObject(jsonStr).getString("message")+" ")
                        }
                    } else if (url?.contains("https://4g.vendor-api.example/index/api/orderForApp.html")!!) {
                        LogX.e("***** 4G续费生成支付订单 ***** jsonStr: $jsonStr")
                        val code = JSONObject(jsonStr).getInt("code")
                        if(code == 1){
                            val bean = gson.fromJson(jsonStr, PaidModesOrderBean::class.java)
                            if (bean != null && !bean.data.isNullOrEmpty()) {
                                if(Constants.isForeign()){
                                    if (Utils.isWxAppInstalledAndSupported(activity, wxapi)) {
                                        // bean.data is expected to already carry a query string.
                                        // For example, "x?a=1" becomes "x?a=1&app_source=alretra3".
                                        val url = "${bean.data}&app_source=alretra3"
                                        // The reply comes back in payOrderCallBack, which either
                                        // starts the WeChat payment or opens the result screen.
                                        SamApi.payOrder(activity, payOrderCallBack, url)
                                    } else {
                                        // This is the only place the listener's showToast is used.
                                        listener.showToast(getString(R.string.wechat_client_not_installed))
                                    }
                                }else {
                                    // This branch does not use bean.data; the page URL depends
                                    // only on isForeignTaiWan.
                                    val intent = Intent(activity, CommWebActivity::class.java)
                                    val bundle = Bundle()
                                    if (Constants.isForeignTaiWan()) {
                                        //台湾地区手机登陆
                                        bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_TW_URL)
                                    } else {
                                        //中国大陆以外的手机登陆
                                        bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_EN_URL)
                                    }
                                    intent.putExtras(bundle)
                                    activity.startActivity(intent)
                                }
                            }
                        }else{
                            LogX.e("***** Error *****  code:"+JSONObject(jsonStr).getInt("code") + "  message: "+ JSONObject(jsonStr).getString("message")+" ")
                        }
                    } else if (url?.contains("https://activation.vendor-api.example/droneactive/license.php")!!) {
                        LogX.e("***** 激活4g模块 *****")
                        val code = JSONObject(jsonStr).getInt("code")
                        if(code == 100 || code == 104){
                            val bean = gson.fromJson(jsonStr, Module4GActiveEntity::class.java)
                            sendMAV4GOnOffMsg(drone.air4GData.msgTypeTemp, bean.data.license)
                            drone.air4GData.reset4GModuleData()
                        }
                    }
                }catch (e: Exception){
                    LogX.e("alex.doe log Error *****: $e")
                    if (url?.contains("https://4g.vendor-api.example/index/api/getModule.html")!!) {
                        activity.getString(R.string.renew_4g_response_type10).apply {
                            commNotify(this,3000)
                        }
                    }
                }
            }
        }

        // Only a failed module query is reported to the user, and commNotify is called here
        // without posting to the UI thread; failed orders and activations stay silent.
        override fun onFailure(url: String?, error: String) {
            if (url?.contains("https://4g.vendor-api.example/index/api/getModule.html")!!) {
                activity.getString(R.string.renew_4g_response_type10).apply {
                    commNotify(this,3000)
                }
            }
        }
    }
    //endregion


    //********************** 续费 **********************
    //region 支付
    var wxapi: IWXAPI? = null

    /**
     * Parses the payment reply. errorCode 0 starts the WeChat payment with type 6 and closes this
     * dialog; any other code opens PayResultActivity with that code and type 6. A null parse
     * result does nothing.
     */
    var payOrderCallBack: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(url: String?, jsonStr: String, headers: Headers,
                                response: Response
        ) {
            LogX.e("***** 调起支付")
            activity.runOnUiThread(Runnable {
                val mWXPayOrderBean: WXPayOrderBean? = gson.fromJson(jsonStr, WXPayOrderBean::class.java)
                if (mWXPayOrderBean != null) {
                    if (mWXPayOrderBean.errorCode == 0) {
                        val weixinPay = mWXPayOrderBean.responseData.app_response
                        wxPayReq(weixinPay, 6)
                        dismiss()
                    } else {
                        val intent = Intent(activity, PayResultActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("ALRETRA_NET_CODE", mWXPayOrderBean.errorCode)
                        bundle.putInt("ALRETRA_PAY_TYPE", 6)
                        intent.putExtras(bundle)
                        payResultLauncher?.launch(intent)
                    }
                }
            })
        }

        // A network failure here is only logged, and the user sees no message.
        override fun onFailure(url: String?, error: String) {
            LogX.e("***** mOnDataListener onFailure : $error")
        }
    }

    /**
     * wxType is stored on the static WXPayEntryActivity.WXTYPE before the request is sent; if
     * wxapi is null, no request goes out.
     */
    fun wxPayReq(weixinPay: ResponseDataBean.AppResponseBean, wxType: Int) {
        WXPayEntryActivity.WXTYPE = wxType
        val req = PayReq()
        req.appId = "YOUR_WECHAT_APP_ID"
        req.partnerId = weixinPay.partnerid
        req.prepayId = weixinPay.prepayid
        req.packageValue = weixinPay.getPackageX()
        req.nonceStr = weixinPay.noncestr
        // PayReq takes the timestamp as a string, so the numeric value from the reply is
        // converted.
        req.timeStamp = weixinPay.timestamp.toString()
        req.sign = weixinPay.sign
        wxapi?.registerApp("YOUR_WECHAT_APP_ID")
        wxapi?.sendReq(req)
    }

    /**
     * 4g模块续费
     */
    fun initModule4GRenewView(mModule4GRenewBean: Module4GRenewBean) {
        //当前的返回状态
        //0：未到期 1：即将到期（请在1个月内续费，以免影响飞机的4G功能）  2:已完成续费
        if (mModule4GRenewBean.data.expireTime.isNullOrEmpty() || mModule4GRenewBean.data.status == 0) {
            // The row is hidden when there is no expiry time or the status is 0. Only statuses 1
            // and 2 change the button below.
            binding.ll4GRenew.visibility = View.GONE
        } else {
            binding.ll4GRenew.visibility = View.VISIBLE
            // The expiry text is parsed with the year-month-day-hour-minute-second format into
            // milliseconds, and the displayed text goes through TimeUtil.g0TimeTo8Time.
            val endDataLong: Long = TimeUtil.getDayMilliseconds(TimeUtil.dateFormatYMDHMS, mModule4GRenewBean.data.expireTime)
            binding.tv4GExpirationTime.text = TimeUtil.g0TimeTo8Time(TimeUtil.dateFormatYMDHMS, endDataLong)
            // Status 1 shows the renew button when the date has passed, in test mode, or when less
            // than 30 days remain. The limit is 30×24×60×60×1000 = 2,592,000,000 ms, so 10 days
            // left (864,000,000 ms) shows the button. Otherwise visibility is left as it was.
            when (mModule4GRenewBean.data.status) {
                1 -> {
                    binding.tv4GRenewBtn.isEnabled = true
                    if (endDataLong < System.currentTimeMillis()) {
                        binding.tv4GRenewBtn.visibility = View.VISIBLE
                        binding.tv4GRenewBtn.text = getString(R.string.to_renew_4g)
                        binding.tv4GRenewBtn.isSelected = false
                    } else if (Utils.isTestMode()) {
                        binding.tv4GRenewBtn.visibility = View.VISIBLE
                        binding.tv4GRenewBtn.text = getString(R.string.to_renew_4g)
                        binding.tv4GRenewBtn.isSelected = false
                    } else if ((endDataLong - System.currentTimeMillis()) < 30 * 24 * 60 * 60 * 1000L) {
                        binding.tv4GRenewBtn.visibility = View.VISIBLE
                        binding.tv4GRenewBtn.text = getString(R.string.to_renew_4g)
                        binding.tv4GRenewBtn.isSelected = false
                    }
                }
                // Status 2 shows a selected, disabled "renewed" button together with the renewal
                // tip.
                2 -> {
                    binding.tv4GRenewBtn.visibility = View.VISIBLE
                    binding.tv4GRenewBtn.text = getString(R.string.renewed_4g)
                    binding.tv4GRenewBtn.isSelected = true
                    binding.tv4GRenewBtn.isEnabled = false
                    binding.tvRenewTip.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
        // The click handler is attached even when the row is hidden and uses the renew_price of
        // the bean passed in.
        binding.tv4GRenewBtn.setOnClickListener {
            showPaymentDialog(mModule4GRenewBean.data.renew_price)
        }
    }

    private fun showPaymentDialog(renew_price: String){
        //续费弹窗
        if (mPayment4GRenewDialog != null && mPayment4GRenewDialog!!.isShowing) {
            return
        }
        mPayment4GRenewDialog = Payment4GRenewDialog(activity, R.style.CommonDialogStyle, renew_price, object : Payment4GRenewDialogEvent {
            override fun onPayment4GRenewDialogEvent(v: View) {
                when (v.id) {
                    R.id.tvBuyNow -> {
                        //生成支付订单
                        SamApi.order4GForApp(activity, myOnDataListener, drone.air4GData.imei?:"", if(Constants.isForeign()) "cny" else "usd", "4g", drone.airBaseParameters.activationSN)
                        mPayment4GRenewDialog?.dismiss()
                        mPayment4GRenewDialog = null
                        dismiss()
                    }
                    R.id.tvBuyYet -> {
                        // Cancelling closes only the payment dialog and leaves this dialog open.
                        mPayment4GRenewDialog?.dismiss()
                        mPayment4GRenewDialog = null
                    }
                }
            }
        })
        mPayment4GRenewDialog!!.show()
    }
    //endregion

    /**
     * 通知4G状态变化
     */
    fun set4GDataView(air4GData: Air4GData) {
        // Called with each 4G state report. Each recognised mode repaints, hides the spinners,
        // cancels the "4GSwitch" timer and re-enables all three buttons. An unrecognised value
        // still updates the field and fires event 1 without repainting.
        if (binding == null) return
        // Comparing with the stored state means repeated reports of the same mode skip the repaint
        // and event 1.
        if (use4GState != air4GData.use4GState) {
            use4GState = air4GData.use4GState
            when {
                use4GState == SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value -> {
                    binding.tv4GClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
                    binding.tv4GAuto.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                    binding.tv4GOpen.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                    binding.tv4GClose.isSelected = true
                    binding.tv4GAuto.isSelected = false
                    binding.tv4GOpen.isSelected = false

                    binding.close4GProgress.visibility = View.GONE
                    binding.auto4GProgress.visibility = View.GONE
                    binding.open4GProgress.visibility = View.GONE

                    RxTimerUtil.cancel("4GSwitch")
                    binding.tv4GClose.isEnabled = true
                    binding.tv4GAuto.isEnabled = true
                    binding.tv4GOpen.isEnabled = true
                }
                use4GState == SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value -> {
                    binding.tv4GClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                    binding.tv4GAuto.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg2)
                    binding.tv4GOpen.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                    binding.tv4GClose.isSelected = false
                    binding.tv4GAuto.isSelected = true
                    binding.tv4GOpen.isSelected = false

                    binding.close4GProgress.visibility = View.GONE
                    binding.auto4GProgress.visibility = View.GONE
                    binding.open4GProgress.visibility = View.GONE

                    RxTimerUtil.cancel("4GSwitch")
                    binding.tv4GClose.isEnabled = true
                    binding.tv4GAuto.isEnabled = true
                    binding.tv4GOpen.isEnabled = true

                    // In auto mode above altitude 120 the host gets event 6, the same code that
                    // always-on sends below.
                    if (drone.airBaseParameters.altitude>120) {
                        listener.module4GInfoDialogEvent(6)
                    }
                }
                use4GState == SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value -> {
                    binding.tv4GClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                    binding.tv4GAuto.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                    binding.tv4GOpen.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg3)
                    binding.tv4GClose.isSelected = false
                    binding.tv4GAuto.isSelected = false
                    binding.tv4GOpen.isSelected = true

                    binding.close4GProgress.visibility = View.GONE
                    binding.auto4GProgress.visibility = View.GONE
                    binding.open4GProgress.visibility = View.GONE

                    RxTimerUtil.cancel("4GSwitch")
                    binding.tv4GClose.isEnabled = true
                    binding.tv4GAuto.isEnabled = true
                    binding.tv4GOpen.isEnabled = true

                    //高于120m强制关闭4g
                    if (drone.airBaseParameters.altitude>120) {
                        listener.module4GInfoDialogEvent(6)
                    }
                }
            }
            // Event 1 follows any state change, after the mode-specific events above.
            listener.module4GInfoDialogEvent(1)
        }

        // The "still off" check: after a click at time t, a report at t+1000 does nothing, while a
        // report at t+1600 that is still OFF fires event 3 once and disarms. Set-view types never
        // fire here because they got event 3 at click time.
        if (air4GData.use4GState== SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value
            && isShowTips
            && (System.currentTimeMillis()-clickTime)>1500) {
            //支持可视距，通过setview显示的機型，4G功能不显示
            if(!AirType.isSetShow4GPlaneType(drone)){
                listener.module4GInfoDialogEvent(3)
                isShowTips = false
            }
        }

        // Same signal painting as at open, but it uses the levels from the report passed in rather
        // than drone.air4GData.
        if (air4GData.isOnoff4G) {
            if (air4GData.skySignal4G == 0 && air4GData.rxGroundSignal4G == 0) {
                binding.llCommNotEstWarning.visibility = View.VISIBLE
                binding.tvCommNotEstWarning.setText(getString(R.string.agora_4g_disconnect_tip))
            } else {
                binding.llCommNotEstWarning.visibility = View.GONE
            }
            binding.tv4GmoduleSkySignal.setTextColor(getSignalColor(air4GData.skySignal4G))
            binding.tv4GmoduleSkySignal.text = getSkySignalString(air4GData.skySignal4G)

            binding.tv4GmoduleGroundSignal.setTextColor(getSignalColor(air4GData.rxGroundSignal4G))
            binding.tv4GmoduleGroundSignal.text = getSignalString(air4GData.rxGroundSignal4G)
        } else {
            binding.tv4GmoduleSkySignal.setTextColor(ContextCompat.getColor(activity, R.color.color_ff0d0d))
            binding.tv4GmoduleSkySignal.text = getString(R.string.agora_off)
            binding.tv4GmoduleGroundSignal.setTextColor(ContextCompat.getColor(activity, R.color.color_ff0d0d))
            binding.tv4GmoduleGroundSignal.text = getString(R.string.agora_off)

            //支持可视距，通过setview显示的機型，4G功能提示需要在模块启用界面打开
            if(AirType.isSetShow4GPlaneType(drone)) {
                if (PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true)) {
                    binding.llCommNotEstWarning.visibility = View.VISIBLE
                    binding.tvCommNotEstWarning.text = getString(R.string.setview_close_tip_4g)
                } else {
                    binding.llCommNotEstWarning.visibility = View.GONE
                }
            }else{
                binding.llCommNotEstWarning.visibility = View.GONE
            }
        }
    }

    //region 信号状态
    private fun getSkySignalString(signal: Int): String {
        // Sky text: 4 is strong, 2 and 3 are normal, 1 is poor, and anything else, or a phone
        // network check other than 2, is invalid.
        if (BaseNetworkManager.getInstance().isNetworkConnected() != 2) {
            return getString(R.string.agora_invalid)
        }
        return when (signal) {
            3 -> getString(R.string.agora_signal_normal)
            2 -> getString(R.string.agora_signal_normal)
            1 -> getString(R.string.agora_signal_poor)
            4 -> getString(R.string.agora_signal_strong)
            else -> getString(R.string.agora_invalid)
        }
    }

    /**
     * Same mapping as the sky text, except unknown levels read "connecting" while isLoginRtc is
     * non-zero and invalid when it is 0.
     */
    private fun getSignalString(signal: Int): String {
        if (BaseNetworkManager.getInstance().isNetworkConnected() != 2) {
            return getString(R.string.agora_invalid)
        }
        return when (signal) {
            3 -> getString(R.string.agora_signal_normal)
            2 -> getString(R.string.agora_signal_normal)
            1 -> getString(R.string.agora_signal_poor)
            4 -> getString(R.string.agora_signal_strong)
            else -> if (drone.air4GData.isLoginRtc == 0) {
                getString(R.string.agora_invalid)
            } else {
                getString(R.string.agora_connecting)
            }
        }
    }

    /**
     * Colours follow the same levels: 4 white, 2 and 3 colour_ffea00, 1, unknown levels and a
     * failed network check colour_ff0d0d.
     */
    private fun getSignalColor(signal: Int): Int {
        if (BaseNetworkManager.getInstance().isNetworkConnected() != 2) {
            return ContextCompat.getColor(activity, R.color.color_ff0d0d)
        }
        return when (signal) {
            3 -> ContextCompat.getColor(activity, R.color.color_ffea00)
            2 -> ContextCompat.getColor(activity, R.color.color_ffea00)
            1 -> ContextCompat.getColor(activity, R.color.color_ff0d0d)
            4 -> ContextCompat.getColor(activity, R.color.white)
            else -> ContextCompat.getColor(activity, R.color.color_ff0d0d)
        }
    }
    //endregion

    /**
     * 确认是否开启4G功能提示窗
     */
    private fun showTip4gCommunicationDialog() {
        // The guard repeats the callers' check so it can be called safely from anywhere. The tip
        // is skipped once shown this session or after "don't prompt again" is stored.
        if (Constants.isShowEnable4gCommunication|| PreferencesUtils.getInstance().getBoolean("NOTTIP_ENABLE_4G_COMMUNICATION",false)) return

        if (tip4gCommunicationDialog != null && tip4gCommunicationDialog!!.isShowing) {
            return
        }
        // The left button stores NOTTIP_ENABLE_4G_COMMUNICATION for good, the right button only
        // closes, and the dismiss listener clears the field.
        tip4gCommunicationDialog = DarkCommonDialog.BuilderType(activity)
            .setDialogType(DarkCommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(R.string.using_4g_forbid_close_in_fly)
            .setLeftButton(R.string.title_dont_prompt_again) { dialog, _ ->
                PreferencesUtils.getInstance().putBoolean("NOTTIP_ENABLE_4G_COMMUNICATION",true)
                dialog.dismiss()
            }
            .setRightButton(R.string.i_got_it) { dialog, _ ->
                dialog.dismiss()
            }
            .setDisListener { _ ->
                tip4gCommunicationDialog = null
            }
            .build()
        tip4gCommunicationDialog?.show()
        // The session flag is set as soon as the tip shows, so the next switch click passes the
        // tip guard whichever button closes it.
        Constants.isShowEnable4gCommunication = true
    }

    /**
     * 虚拟摇杆提示窗
     */
    private fun virtualStickNotWorkDialog() {
        // The built dialog is reused while non-null; cancel, confirm and dismiss all clear it.
        if (virtualStickNotWorkDialog == null) {
            virtualStickNotWorkDialog = DarkCommonDialog.BuilderType(activity)
                .setDialogType(DarkCommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.virtual_stick_not_work)
                .setLeftButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    virtualStickNotWorkDialog = null
                }
                .setRightButton(R.string.confirm_the_switch) { dialog, _ ->
                    dialog.dismiss()
                    // Confirming repeats the auto click's spinner, send and 10 s timer steps,
                    // because the click handler returned before reaching them.
                    binding.close4GProgress.visibility = View.GONE
                    binding.auto4GProgress.visibility = View.VISIBLE
                    binding.open4GProgress.visibility = View.GONE
                    binding.tv4GAuto.isEnabled = false
                    val msgType = SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value
                    send4GParamSetMsgType(msgType)
                    RxTimerUtil.timer("4GSwitch", 10000) {
                        binding.close4GProgress.visibility = View.GONE
                        binding.auto4GProgress.visibility = View.GONE
                        binding.open4GProgress.visibility = View.GONE
                        binding.tv4GAuto.isEnabled = true
                    }
                    virtualStickNotWorkDialog = null
                }
                .setDisListener { _ ->
                    virtualStickNotWorkDialog = null
                }.build()
        }
        virtualStickNotWorkDialog?.show()
    }

    /**
     * OFF is always sent at once with an empty license. Auto and open send an empty license in the
     * old flow; in the renewal flow they first need the module bean and a license.
     */
    private fun send4GParamSetMsgType(msgType: Int) {
        if (msgType == SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value) {
            //关闭
            sendMAV4GOnOffMsg(SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value, "")
        } else if (msgType == SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value) {
            //自动开启；判断以下两种情况1. 是否存在并查询有效期；2. 不存在主动查询有效期
            /**
             * 用于判断从4g模块服务器返回的状态，
             * 当返回的status=1和2时表示有可用的4g模块，status=0时表示没有4g模块
             */
            if (drone.air4GData.isRenewFlowPath) {//续费流程
                if (drone.air4GData?.module4GRenewBean != null) {
                    // In test mode a stored OQC_TESTL_LICESE is sent first. Unless the bean status
                    // is 0, ALRETRA_4G_PROHIBIT_SHIPMENT is posted and, with no stored license, a
                    // non-empty bean license is sent. Status 0 with no stored license shows the
                    // missing-license dialog.
                    if (Utils.isTestOQCAgentMode()) {
                        //OQC测试授权证书有免疫，不用关注续费状态
                        val license = PreferencesUtils.getInstance().getString("OQC_TESTL_LICESE", "")
                        if (!license.isNullOrEmpty()) {
                            sendMAV4GOnOffMsg(SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value, license)
                        }

                        val data4GRenewA = drone.air4GData?.module4GRenewBean
                        // For example, status 0 gives false, status 1 or 2 gives true, and null
                        // data also gives true.
                        val use4G = !(data4GRenewA != null && data4GRenewA.data != null && (data4GRenewA.data.status == 0))
                        if (use4G) {
                            drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_4G_PROHIBIT_SHIPMENT, 1)
                            if (license.isNullOrEmpty()) {
                                drone.air4GData.module4GRenewBean.data.license?.let {
                                    if (it.isNotEmpty()) sendMAV4GOnOffMsg(SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value, getLicense())
                                }
                            }
                        }else if(license.isNullOrEmpty()) {
                            showNonLicenseDialog()
                        }

                    } else {
                        //非测试模式
                        val status = drone.air4GData?.module4GRenewBean?.data?.status
                        // Outside test mode, status 1 or 2 sends the bean license, status 0 starts
                        // activation with current_key, and any other value, including null, sends
                        // nothing.
                        when (status) {
                            1, 2 -> sendMAV4GOnOffMsg(SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value, getLicense())
                            0 -> {
                                //状态：0：未到期 1：即将到期（请在x日内续费，以免影响飞机的4G功能）  2:已完成续费
                                drone?.air4GData?.msgTypeTemp = SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value
                                SamApi.module4GActive(activity, myOnDataListener, drone.air4GData.module4GRenewBean.data.current_key)
                            }
                            else -> {}
                        }
                    }
                } else {//如果不存在，主动获取
                    SamApi.get4GModule(activity, myOnDataListener, drone.air4GData?.imei?:"")
                }
            } else {//老流程
                sendMAV4GOnOffMsg(SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value, "")
            }
        } else if (msgType == SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value) {
            // The always-on branch follows the auto branch step for step, only with
            // MAV_SET_STREAM_OPEN as the mode.
            if (drone.air4GData.isRenewFlowPath) {//续费流程
                if (drone.air4GData?.module4GRenewBean != null) {
                    if (Utils.isTestOQCAgentMode()) {
                        //OQC测试授权证书有免疫，不用关注续费状态
                        val license = PreferencesUtils.getInstance().getString("OQC_TESTL_LICESE", "")
                        if (!license.isNullOrEmpty()) {
                            sendMAV4GOnOffMsg(SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value, license)
                        }

                        val data4GRenewA = drone.air4GData?.module4GRenewBean
                        val use4G = !(data4GRenewA != null && data4GRenewA.data != null && (data4GRenewA.data.status == 0))
                        if (use4G) {
                            drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_4G_PROHIBIT_SHIPMENT, 1)
                            if (license.isNullOrEmpty()) {
                                drone.air4GData.module4GRenewBean.data.license?.let {
                                    if (it.isNotEmpty()) sendMAV4GOnOffMsg(SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value, getLicense())
                                }
                            }
                        }else if(license.isNullOrEmpty()) {
                            showNonLicenseDialog()
                        }
                    } else {
                        //非测试模式
                        val status = drone.air4GData?.module4GRenewBean?.data?.status
                        when (status) {
                            1, 2 -> sendMAV4GOnOffMsg(SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value, getLicense())
                            0 -> {
                                //状态：0：未到期 1：即将到期（请在x日内续费，以免影响飞机的4G功能）  2:已完成续费
                                drone.air4GData.msgTypeTemp = SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value
                                SamApi.module4GActive(activity, myOnDataListener, drone.air4GData.module4GRenewBean.data.current_key)
                            }
                            else -> {}
                        }
                    }
                } else {//如果不存在，主动获取
                    SamApi.get4GModule(activity, myOnDataListener, drone.air4GData.imei?:"")
                }
            } else {//老流程
                sendMAV4GOnOffMsg(SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value, "")
            }
        }
    }

    /**
     * Returns an empty string when the bean, its data or its license is missing, so callers can
     * pass the result straight to sendMAV4GOnOffMsg.
     */
    private fun getLicense(): String{
        if(drone.air4GData.module4GRenewBean == null)  return ""
        if(drone.air4GData.module4GRenewBean.data == null) return ""
        if(TextUtils.isEmpty(drone.air4GData.module4GRenewBean.data.license)) return ""

        return drone.air4GData.module4GRenewBean.data.license
    }

    /**
     * 发送设备指令
     */
    fun sendMAV4GOnOffMsg(msgType: Int, license: String) {
        // Packs the 4G param-set type, the on/off message type, the requested mode and the license
        // into one aircraft command.
        drone.sendMsgAPIH517A.sendParamSetMsgType4G(MAVParamSetMsgType.MAVParamSetMsgType4G.value, MAV4GMsgType.MAV4GMsgTypeOnoff.value, msgType, license.ifEmpty { "" })
    }

    /**
     * 缺少授权证书提示
     */
    private var nonLicenseDialog: BaseCommonDialog? = null
    /**
     * Only one instance at a time; it cannot be cancelled, so only its button closes it and clears
     * the field.
     */
    fun showNonLicenseDialog() {
        if(nonLicenseDialog != null) return
        nonLicenseDialog = BaseCommonDialog.BuilderType(activity).setDialogType(BaseCommonDialog.TITLE_TIPS)
            .setTitle(R.string.title_alert)
            .setContent(R.string.oqc_test_license_non_tips)
            .setLeftButton(getString(R.string.i_got_it)) { dialog, _ ->
                dialog.dismiss()
                nonLicenseDialog = null
            }.build()
        nonLicenseDialog?.setCancelable(false)
        nonLicenseDialog?.show()
    }


    /**
     * Implemented by the host; module4GInfoDialogEvent receives the integer codes listed on the
     * listener field, and showToast is used only when the WeChat client is missing.
     */
    interface Module4GInfoDialogListener {
        fun module4GInfoDialogEvent(type: Int)

        fun showToast(msg:String)
    }

}
