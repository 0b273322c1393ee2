/*
 * Shows a full-screen dialog that offers to enable the built-in 4G module and, based on the
 * module's paid status, either enables it directly or starts a payment. initWidget reuses the
 * enable data cached on drone.air4GData or fetches it, and myOnDataListener takes that reply and
 * the later order and update replies, telling them apart by URL. For a WeChat payment,
 * payOrderCallBack turns the order reply into a PayReq through wxPayReq or opens a result screen
 * through payResultLauncher. Results reach the host through Internal4GEnableDialogEvent, and wxapi
 * must be created in initWidget before any payment step uses it.
 */
package com.alretra.alretra3.module.communication4G.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogInternal4gEnableBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventDialog
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.module.communication4G.model.Module4G2EnableEntity
import com.alretra.alretra3.module.equipmentManage.activity.PayResultActivity
import com.alretra.alretra3.module.other.activity.CommWebActivity
import com.alretra.alretra3.module.paidMode.bean.PaidModesOrderBean
import com.alretra.alretra3.module.paidMode.bean.WXPayOrderBean
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.wxapi.WXPayEntryActivity
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONObject

/**
 * The activity goes to the base dialog and is used to start screens and run callbacks, mListener
 * receives the outcome messages, and resultLauncher opens the payment result screen.
 */
class Internal4GEnableDialog(
    activity: FragmentActivity,
    mListener: Internal4GEnableDialogEvent,
    resultLauncher: ActivityResultLauncher<Intent>
) :
    BaseParamEventDialog<DialogInternal4gEnableBinding>(activity, R.style.CommonDialogStyle) {
    /**
     * Stays null until initWidget runs; its null-safe calls in wxPayReq then send nothing.
     */
    private var wxapi: IWXAPI? = null
    private val listener: Internal4GEnableDialogEvent = mListener


    /**
     * Public and nullable, so a host can swap it out; when it is null, the error branch of
     * payOrderCallBack launches nothing.
     */
    var payResultLauncher: ActivityResultLauncher<Intent>? = resultLauncher

    /**
     * One listener serves the module query, the order request and the enable update, matched by
     * substring of the request URL; replies for any other URL are ignored. Parse errors and other
     * exceptions are caught and only logged.
     */
    private val myOnDataListener: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(
            url: String?,
            json: String?,
            headers: Headers?,
            response: Response?
        ) {
            try {
                if (!json.isNullOrEmpty()) {
                    // A null url turns into null here, so the !! throws, and the catch at the end
                    // logs it.
                    if (url?.contains("https://4g.drone-vendor.example/index/api3/getModule.html")!!
                    ) {
                        LogX.e(
                            "dev.user log ***** 查询4g模块  内置4G启用 ***** jsonStr: $json"
                        )
                        // The code is read with JSONObject apart from the Gson model, so a missing
                        // or non-integer code throws and is logged by the catch.
                        val code: Int =
                            JSONObject(json).getInt("code")
                        if (code == 1) {
                            val module4G2EnableEntity: Module4G2EnableEntity? =
                                gson.fromJson(
                                    json,
                                    Module4G2EnableEntity::class.java
                                )
                            // Storing the entity on the shared drone data lets later opens of this
                            // dialog and the activation button use it without another request; the
                            // raw JSON is also kept in preferences.
                            drone.air4GData?.module4G2EnableEntity = module4G2EnableEntity
                            // Cache the module enable data
                            PreferencesUtils.getInstance()
                                .putString("DATA_4G_MODULE_ENABLE", json)
                            drone.air4GData.isGet4GModuleEnableData = 2
                            // If Gson returned null, this !! throws and the catch logs it, so the
                            // view stays unchanged.
                            initModule4GRenewView(drone.air4GData?.module4G2EnableEntity!!)
                        } else {
                            // Failure codes map to three messages: -999, -998 and -996 to -991
                            // give type12 (e.g. -995), -990 and -997 give type11, and any other
                            // code (e.g. -5) gives type10 plus a log line. Each comparison parses
                            // the JSON again.
                            if (JSONObject(json)
                                    .getInt("code") == -999 || JSONObject(
                                    json
                                ).getInt("code") == -998 || JSONObject(
                                    json
                                ).getInt("code") == -996 || JSONObject(
                                    json
                                ).getInt("code") == -995 || JSONObject(
                                    json
                                ).getInt("code") == -994 || JSONObject(
                                    json
                                ).getInt("code") == -993 || JSONObject(
                                    json
                                ).getInt("code") == -992 || JSONObject(
                                    json
                                ).getInt("code") == -991
                            ) {
                                commNotify(getString(R.string.renew_4g_response_type12), 3000)
                            } else if ((JSONObject(json).getInt("code") == -990) || (JSONObject(
                                    json
                                ).getInt("code") == -997)
                            ) {
                                commNotify(getString(R.string.renew_4g_response_type11), 3000)
                            } else {
                                commNotify(getString(R.string.renew_4g_response_type10), 3000)
                                LogX.e(
                                    "dev.user log Error *****  code:" + JSONObject(
                                        json
                                    ).getInt(
                                        "code"
                                    ) + "  message: " + JSONObject(json).getString(
                                        "message"
                                    ) + " "
                                )
                            }
                        }
                    } else if (url?.contains("https://4g.drone-vendor.example/index/api3/orderForApp.html") == true) {
                        LogX.e(
                            "dev.user log 4G续费生成支付订单 ***** jsonStr: " + json
                        )
                        // On success, bean.data is a query string appended to the pay request; a
                        // code other than 1 is only logged, with no message to the user.
                        if ((JSONObject(json).getInt("code") == 1)) {
                            val bean: PaidModesOrderBean? =
                                gson.fromJson(
                                    json,
                                    PaidModesOrderBean::class.java
                                )
                            if (bean != null && !bean.data.isNullOrEmpty()) {
                                // When Constants.isForeign() is true, payment goes through WeChat;
                                // otherwise a web page opens instead and bean.data is not used.
                                if (Constants.isForeign()) {
                                    if (Utils.isWxAppInstalledAndSupported(activity, wxapi)) {
                                        // The app_source parameter is appended to the order data,
                                        // and the reply goes to payOrderCallBack, not back to this
                                        // listener.
                                        SamApi.payOrder(
                                            activity,
                                            payOrderCallBack,
                                            bean.data + "&app_source=droneapp3"
                                        )
                                    } else {
                                        listener.onInternal4GEnableDialogEvent(
                                            1, getString(R.string.wechat_client_not_installed)
                                        )
                                    }
                                } else {
                                    val intent: Intent? = Intent(
                                        activity,
                                        CommWebActivity::class.java
                                    )
                                    val bundle: Bundle? = Bundle()
                                    // The web URL depends only on the Taiwan check: the TW URL
                                    // when it is true, the EN URL otherwise.
                                    if (Constants.isForeignTaiWan()) {
                                        bundle?.putString(
                                            "ALRETRA_COMM_WEB_URL",
                                            Constants.ALRETRA_REPLACE_SERVICE_TW_URL
                                        )
                                    } else {
                                        bundle?.putString(
                                            "ALRETRA_COMM_WEB_URL",
                                            Constants.ALRETRA_REPLACE_SERVICE_EN_URL
                                        )
                                    }
                                    intent?.putExtras(bundle!!)
                                    activity.startActivity(intent)
                                }
                            } else {
                                // Code 1 with a null or empty data string is treated as a failed
                                // order.
                                showShortToast(R.string.renew_4g_response_type7)
                            }
                        } else {
                            LogX.e(
                                "dev.user log Error *****  code:" + JSONObject(
                                    json
                                ).getInt(
                                    "code"
                                ) + "  message: " + JSONObject(json).getString(
                                    "message"
                                ) + " "
                            )
                        }
                    } else if (url?.contains("https://4g.drone-vendor.example/index/api3/updatePromotionModule.html") == true) {
                        LogX.e(
                            "dev.user log 更新内置4G模块 ***** jsonStr: " + json
                        )
                        // Only code 1 acts here; any other code for the update request is dropped
                        // without a log or message.
                        if (JSONObject(json).getInt("code") == 1) {
                            // The dialog closes before the host is told that 4G was enabled.
                            dismiss()
                            listener.onInternal4GEnableDialogEvent(
                                1,
                                getString(R.string.agora_4g_successfully_enabled)
                            )
                        }
                    }
                } else {
                    LogX.e("dev.user log Error *****  Json is empty ")
                }
            } catch (e: Exception) {
                LogX.e("dev.user log Error *****: $e")
            }
        }

        // Network failures for all three requests are ignored, so the dialog keeps whatever view
        // it had.
        override fun onFailure(url: String?, error: String?) {}
    }

    /**
     * WXTYPE is a static field, so each call overwrites the value set by the previous one. It is
     * set before sendReq. The 7 passed from payOrderCallBack matches the ALRETRA_PAY_TYPE it sends
     * to PayResultActivity.
     */
    fun wxPayReq(weixinPay: WXPayOrderBean.ResponseDataBean.AppResponseBean, wxType: Int) {
        WXPayEntryActivity.WXTYPE = wxType
        val req: PayReq? = PayReq()
        req?.appId = "YOUR_WECHAT_APP_ID"
        req?.partnerId = weixinPay.partnerid
        req?.prepayId = weixinPay.prepayid
        req?.packageValue = weixinPay.packageX
        req?.nonceStr = weixinPay.noncestr
        // PayReq takes the timestamp as a string, so the numeric value from the order bean is
        // converted.
        req?.timeStamp = weixinPay.timestamp.toString()
        req?.sign = weixinPay.sign
        // registerApp runs on every call, right before sendReq.
        wxapi?.registerApp("YOUR_WECHAT_APP_ID")
        wxapi?.sendReq(req)
    }

    /**
     * paytouse_4g is read from drone.air4GData rather than from the parameter. Both callers pass
     * that same stored entity. 1 shows the paid tip and cost: ¥ with cny when isForeign() is true,
     * otherwise $ with usd, the same currency the order request sends. 2 shows the second tip and
     * hides the cost. Any other value, such as 0, leaves the layout as inflated.
     */
    private fun initModule4GRenewView(
        mModule4G2EnableEntity: Module4G2EnableEntity
    ) {
        val paytouse_4g: Int? = drone.air4GData?.module4G2EnableEntity?.data?.paytouse_4g
        if (paytouse_4g == 1) {
            binding.tvTips.text = getString(R.string.agora_4g_paid_activation_tip)
            binding.ll4GActivationCost.visibility = View.VISIBLE
            if (Constants.isForeign()) {
                binding.tv4gActivationCost.text = "¥ " + mModule4G2EnableEntity.data?.cny
            } else {
                binding.tv4gActivationCost.text = "$ " + mModule4G2EnableEntity.data?.usd
            }
        } else if (paytouse_4g == 2) {
            binding.tvTips.text = getString(R.string.agora_4g_paid_activation_tip2)
            binding.ll4GActivationCost.visibility = View.GONE
        }
    }

    override fun initViewBinding(): DialogInternal4gEnableBinding {
        return DialogInternal4gEnableBinding.inflate(inflater)
    }

    override fun initWidget() {
        // Created first so the install check and wxPayReq have a client by the time any reply
        // arrives.
        wxapi =
            WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        if (drone.air4GData?.module4G2EnableEntity != null) {
            initModule4GRenewView(drone.air4GData?.module4G2EnableEntity!!)
        } else {
            // A null IMEI is sent as an empty string, and a null airBaseParameters throws here.
            // The reply fills the view later through myOnDataListener.
            SamApi.get4GModule2Enable(
                activity,
                myOnDataListener,
                drone.air4GData?.imei ?: "",
                drone.airBaseParameters!!.activationSN
            )
        }
        binding.btnNo.setOnClickListener { dismiss() }
        // Does nothing while the enable data is missing, for example while the first query is
        // still pending or after it failed.
        binding.btnActivationYes.setOnClickListener {
            if (drone.air4GData?.module4G2EnableEntity != null) {
                val statusPaid: Int? =
                    drone.air4GData?.module4G2EnableEntity?.data?.paytouse_4g
                // Status 0 and status 2 both enable through updatePromotionModule without payment,
                // status 1 creates a paid order in the currency chosen by isForeign(), and any
                // other value does nothing.
                if (statusPaid == 0) {
                    SamApi.updatePromotionModule(
                        activity,
                        myOnDataListener,
                        drone.air4GData.imei ?: "",
                        drone.airBaseParameters.activationSN
                    )
                } else if (statusPaid == 1) {
                    SamApi.order4GForApp2Enable(
                        activity,
                        myOnDataListener,
                        drone.air4GData.imei ?: "",
                        if (Constants.isForeign()) "cny" else "usd",
                        drone.airBaseParameters.activationSN
                    )
                } else if (statusPaid == 2) {
                    SamApi.updatePromotionModule(
                        activity,
                        myOnDataListener,
                        drone.air4GData.imei ?: "",
                        drone.airBaseParameters.activationSN
                    )
                }
            }
        }
    }

    /**
     * Drone events are not used by this dialog.
     */
    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {}

    override fun setDialogAnimations() {
        dialogWindow.setWindowAnimations(R.style.animTranslateCenter)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Declared after myOnDataListener, but read only inside callbacks that run after construction,
     * so it is set by then; the same holds for payOrderCallBack.
     */
    var gson: Gson = Gson()
    var payOrderCallBack: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(
            url: String?,
            json: String?,
            headers: Headers?,
            response: Response?
        ) {
            // The reply is handled on the UI thread because it dismisses the dialog and launches
            // activities.
            activity.runOnUiThread {
                LogX.e("dev.user log 调起支付: $json")
                val bean: WXPayOrderBean? =
                    gson.fromJson(
                        json,
                        WXPayOrderBean::class.java
                    )
                // A null bean, such as one from a null json, ends handling silently.
                if (bean != null) {
                    // Error code 0 sends the WeChat request with type 7 and closes the dialog. Any
                    // other code opens PayResultActivity with that code and pay type 7, and the
                    // dialog stays open.
                    if (bean.getErrorCode() == 0) {
                        wxPayReq(bean.responseData.app_response, 7)
                        dismiss()
                    } else {
                        val intent = Intent(
                            activity,
                            PayResultActivity::class.java
                        )
                        val bundle: Bundle? = Bundle()
                        bundle?.putInt(
                            "ALRETRA_NET_CODE",
                            bean.getErrorCode()
                        )
                        bundle?.putInt(
                            "ALRETRA_PAY_TYPE",
                            7
                        )
                        intent.putExtras(bundle!!)
                        payResultLauncher?.launch(intent)
                    }
                }
            }
        }

        // Order-request failures are only logged; the user gets no message.
        override fun onFailure(url: String?, error: String?) {
            LogX.e("dev.user log mOnDataListener onFailure : " + error)
        }
    }

    /**
     * Every call shown passes type 1 with a localized message, either an error text or the success
     * text after enabling.
     */
    interface Internal4GEnableDialogEvent {
        fun onInternal4GEnableDialogEvent(type: Int, content: String)
    }
}
