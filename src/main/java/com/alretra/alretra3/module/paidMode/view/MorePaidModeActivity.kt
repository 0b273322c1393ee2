/*
 * Lets the user pick unpurchased paid modes from a list, shows their summed list price and a
 * server-quoted discounted price, and then creates an order and pays for it. The selection lives
 * on the shared mPaidModesBean items, which the adapter callback, the select-all toggle,
 * calculatePrice and confirmPay all read or write. Each selection change runs calculatePrice,
 * which asks the server for a discount, while confirmPay sends the selected codes to create an
 * order. Server replies arrive in mOnDataListener, which branches on the request URL. The WeChat
 * path then runs through payOrderCallBack, wxPayReq and finally onNewIntent, which forwards the
 * payment outcome to PayResultActivity.
 */
package com.alretra.alretra3.module.paidMode.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.bean.UserInfoBean
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityMorePaidModeBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.equipmentManage.activity.PayResultActivity
import com.alretra.alretra3.module.other.activity.CommWebActivity
import com.alretra.alretra3.module.paidMode.bean.ModesPreferentialPriceBean
import com.alretra.alretra3.module.paidMode.bean.PaidModesBean
import com.alretra.alretra3.module.paidMode.bean.PaidModesOrderBean
import com.alretra.alretra3.module.paidMode.bean.WXPayOrderBean
import com.alretra.alretra3.module.paidMode.utils.MorePaidModeAdapter
import com.alretra.alretra3.module.paidMode.utils.PaidModesUtil
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONObject

/**
 * Runs full screen in landscape with no presenter. All network work goes through SamApi, with one
 * of the two listener objects below receiving each reply.
 */
class MorePaidModeActivity : BasePermissionActivity<BasePresenter, ActivityMorePaidModeBinding>() {
    private var mMorePaidModeAdapter: MorePaidModeAdapter? = null
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    /**
     * The adapter is built from this list in initRecyclerView, so initWidget loads it first. Every
     * selection change passes it to setNewData again.
     */
    private var mPaidModesBean: MutableList<PaidModesBean.DataBean> = ArrayList()
    /**
     * Sent with every discount and order request. It keeps its initial value when the saved login
     * info does not parse to a bean.
     */
    private var email: String = ""
    private var userInfoBean: UserInfoBean? = null
    var userInfo: UserInfoResponse? = null
    private var wxapi: IWXAPI? = null
    /**
     * Only the latest discount reply is kept, and each new reply overwrites it.
     */
    private var mModesPreferentialPriceBean //优惠之后的价格数据实体类
            : ModesPreferentialPriceBean? = null
    private val gson = Gson()

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    fun isOrHorMode(): Boolean {
        return false
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        initTitle()
        // Loaded before initRecyclerView because the adapter receives this list when it is
        // constructed.
        mPaidModesBean = PaidModesUtil.getPaidModesBean().getData()
        initRecyclerView()
        // The saved login JSON is parsed with Gson. Only when it yields a non-null bean is its
        // email copied into the email field.
        userInfoBean = gson.fromJson(
            PreferencesUtils.getInstance().getString("LOGING_USER_INFO", ""),
            UserInfoBean::class.java
        )
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
        if (userInfoBean != null) {
            email = userInfoBean!!.getEmail()
        }

        // The same handle is used both to check for the WeChat client before paying and to send
        // the PayReq in wxPayReq.
        wxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID")
        // Registered during setup because ActivityResult launchers must be registered before the
        // activity starts. The callback only reads the result code and takes no action.
        registerActivity = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            result.resultCode
        }

        //全选
        mVBind?.ivSelectAll?.setOnClickListener {
            // The toggle follows the button's own selected state. Purchased rows (is_buy not 0)
            // are never touched, so they keep whatever selection flag they already had.
            if (mVBind?.ivSelectAll?.isSelected!!) { //已选则取消
                for (i in mPaidModesBean.indices) {
                    if (mPaidModesBean.get(i).getIs_buy() == 0) { //取消未购买的
                        mPaidModesBean.get(i).setSelect(false)
                    }
                }
                mVBind?.ivSelectAll?.setSelected(false)
            } else {
                for (i in mPaidModesBean.indices) {
                    if (mPaidModesBean.get(i).getIs_buy() == 0) { //全选未购买的
                        mPaidModesBean.get(i).setSelect(true)
                    }
                }
                mVBind?.ivSelectAll?.setSelected(true)
            }
            // Refreshes the adapter and reprices after each toggle. Repricing also fires a
            // discount request whenever at least one unpurchased row is selected.
            mMorePaidModeAdapter?.setNewData(mPaidModesBean)
            calculatePrice(mPaidModesBean)
        }

        //确认支付
        mVBind?.btnConfirmPay?.setOnClickListener {
            confirmPay()
        }
    }

    //确认支付
    private fun confirmPay() {
        // Builds a semicolon-separated list. For example, codes A and B give "A;B;", and the
        // substring below drops the last semicolon to send "A;B".
        var identificationCode = ""
        for (i in mPaidModesBean.indices) {
            if (mPaidModesBean.get(i).getIs_buy() == 0 && mPaidModesBean.get(i).isSelect()) {
                identificationCode =
                    identificationCode + mPaidModesBean.get(i).getIdentification_code() + ";"
            }
        }

        // With nothing selected, no order is made and only a toast is shown. This also keeps the
        // substring below from running on an empty string, where an end index of -1 would throw.
        if (identificationCode.isEmpty()) {
            showShortToast(getString(R.string.paid_mode_txt14))
        } else {
            // The currency is "cny" when Constants.isForeign() is true and "usd" otherwise,
            // matching calculatePrice. A missing activation SN is sent as an empty string, and the
            // reply is handled in the order branch of mOnDataListener.
            SamApi.createOrder(
                getActivity(), mOnDataListener,
                drone.airBaseParameters.activationSN ?: "",
                identificationCode.substring(0, identificationCode.length - 1),
                email, if (Constants.isForeign()) "cny" else "usd"
            )
        }
    }

    /**
     * 初始化标题
     */
    private fun initTitle() {
        // Back in the title bar just finishes the activity, so any selection is dropped.
        mVBind.ntbMorePaidMode.setNtbWhiteBg(true)
        mVBind.ntbMorePaidMode.setTitleText(getString(R.string.paid_mode_txt9))
        mVBind.ntbMorePaidMode.setOnBackListener { view: View? -> finish() }
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        //创建默认的线性LayoutManager
        mVBind.rvPaidModes.setLayoutManager(LinearLayoutManager(getActivity()))
        // 设置 Adapter
        mMorePaidModeAdapter = MorePaidModeAdapter(
            getActivity(),
            mMorePaidModeAdapterEvent,
            R.layout.item_more_paid_modes_list,
            mPaidModesBean
        )
        mVBind.rvPaidModes.setAdapter(mMorePaidModeAdapter)
    }

    /**
     * The adapter calls this with the clicked view id and row, and only taps on ivSelect flip that
     * row's flag. The position indexes mPaidModesBean directly, so it must match the list the
     * adapter shows.
     */
    var mMorePaidModeAdapterEvent: MorePaidModeAdapter.MorePaidModeAdapterEvent =
        MorePaidModeAdapter.MorePaidModeAdapterEvent { viewId, position ->
            if (viewId == R.id.ivSelect) {
                mPaidModesBean.get(position)
                    .setSelect(!mPaidModesBean.get(position).isSelect())
                mMorePaidModeAdapter?.setNewData(mPaidModesBean)
                // Syncs the select-all button after a single change, then reprices.
                isAllSelect()
                calculatePrice(mPaidModesBean)
            }
        }

    /**
     * 判断是否全部勾选
     */
    private fun isAllSelect() {
        // Purchased rows are skipped. As a result, an empty list or a list where every item is
        // purchased counts as all selected.
        var isAll = true
        for (i in mPaidModesBean.indices) {
            if (mPaidModesBean.get(i).getIs_buy() == 0 && !mPaidModesBean.get(i).isSelect()) { //只要有一个未勾选，那么不是全选状态
                isAll = false
                break
            }
        }
        mVBind?.ivSelectAll?.setSelected(isAll)
    }

    /**
     * 计算价格
     */
    private fun calculatePrice(paidModesBeanList: List<PaidModesBean.DataBean>) {
        try {
            var currencyType = ""
            var selectTaskIdentificationCode = ""
            // List prices are summed as Double. For example, two selected items priced 10 and 20
            // give 30.0, shown as "¥ 30.0" or "$ 30.0".
            var totalPrice = 0.0
            for (i in paidModesBeanList.indices) {
                if (paidModesBeanList.get(i).getIs_buy() == 0 && paidModesBeanList.get(i).isSelect()) {
                    if (Constants.isForeign()) {
                        totalPrice += paidModesBeanList.get(i).cny.toDouble()
                        currencyType = "cny"
                    } else {
                        totalPrice += paidModesBeanList.get(i).usd.toDouble()
                        currencyType = "usd"
                    }
                    selectTaskIdentificationCode =
                        selectTaskIdentificationCode + paidModesBeanList.get(i)
                            .getIdentification_code() + ";"
                }
            }

            // The original price shows the local sum at once, while the discounted price appears
            // only after the server replies.
            if (Constants.isForeign()) {
                mVBind?.tvOriginalPrice?.setText("¥ " + totalPrice)
            } else {
                mVBind?.tvOriginalPrice?.setText("$ " + totalPrice)
            }

            // An empty selection skips the network call and shows a zero discounted price
            // directly.
            if (selectTaskIdentificationCode.isEmpty()) {
                if (Constants.isForeign()) {
                    mVBind?.tvPreferentialPrice?.setText("¥ 0.0")
                } else {
                    mVBind?.tvPreferentialPrice?.setText("$ 0.0")
                }
            } else {
                // The trailing semicolon is removed as in confirmPay. The reply lands in the
                // discount branch of mOnDataListener, which rewrites tvPreferentialPrice, so after
                // several quick toggles the label shows whichever reply is handled last.
                SamApi.getPreferentialPrice(
                    this, mOnDataListener,
                    drone.airBaseParameters.activationSN ?: "",
                    selectTaskIdentificationCode.substring(0, selectTaskIdentificationCode.length - 1), email, currencyType
                )
            }
        } catch (e: Exception) {
            LogX.e("dev.user log Exception: $e")
        }
    }

    /**
     * Shared by the discount and create-order requests. It tells them apart by checking whether
     * the request URL contains each endpoint's address, and acts only when the JSON "code" is 1.
     * Other codes and failures are only logged.
     */
    private val mOnDataListener: OkHttpUtil.OnDataListener =
        object : OkHttpUtil.OnDataListener {
            override fun onResponse(
                url: String,
                json: String,
                headers: Headers,
                response: Response
            ) {
                try {
                    if ((url
                            ?: "").contains("https://functions.vendor.example/index/api/getDiscount.html")
                    ) {  //付费模式获取优惠后的价格
                        LogX.e("dev.user log 付费模式获取优惠后的价格: $json")
                        // JSONObject throws on a body that is not JSON or has no integer "code".
                        // The catch at the end of this method logs it.
                        val retNetBean = JSONObject(json).getInt("code")
                        if (retNetBean == 1) {
                            mModesPreferentialPriceBean =
                                gson.fromJson<ModesPreferentialPriceBean>(
                                    json,
                                    ModesPreferentialPriceBean::class.java
                                )
                            if (mModesPreferentialPriceBean != null) {
                                // The currency symbol follows currency_type in the reply, not
                                // Constants.isForeign(). A "cny" reply shows "¥" and anything else
                                // shows "$".
                                if (mModesPreferentialPriceBean?.getData()
                                        ?.getCurrency_type() == "cny"
                                ) {
                                    mVBind?.tvPreferentialPrice?.setText(
                                        "¥ " + mModesPreferentialPriceBean?.getData()
                                            ?.getProduct_price()
                                    )
                                } else {
                                    mVBind?.tvPreferentialPrice?.setText(
                                        "$ " + mModesPreferentialPriceBean?.getData()
                                            ?.getProduct_price()
                                    )
                                }
                            }
                        }
                    } else if ((url
                            ?: "").contains("https://functions.vendor.example/index/api/orderForApp.html")
                    ) {  //付费模式-生成订单
                        LogX.e("dev.user log 付费模式生成订单: $json")
                        val retNetBean = JSONObject(json).getInt("code")
                        if (retNetBean == 1) {
                            val paidModesOrderBean =
                                gson.fromJson<PaidModesOrderBean>(
                                    json,
                                    PaidModesOrderBean::class.java
                                )
                            // Null or empty order data is treated as a failed order and shows the
                            // toast in the else branch.
                            if (paidModesOrderBean != null && paidModesOrderBean.getData()
                                    ?.isNotEmpty() == true
                            ) {
                                // When isForeign is true, the order is paid through WeChat if the
                                // client check passes. Otherwise no payment request is sent here,
                                // and a web page is opened, its URL chosen by the Taiwan check.
                                if (Constants.isForeign()) {
                                    if (Utils.isWxAppInstalledAndSupported(
                                            getActivity(),
                                            wxapi
                                        )
                                    ) {
                                        // The order data gets "&app_source=alretra3" appended, and
                                        // the reply goes to payOrderCallBack rather than back to
                                        // this listener.
                                        SamApi.payOrder(
                                            getActivity(),
                                            payOrderCallBack,
                                            paidModesOrderBean.getData() + "&app_source=alretra3"
                                        )
                                    } else {
                                        showShortToast(R.string.wechat_client_not_installed)
                                    }
                                } else { //跳转到网页界面
                                    // This branch ignores the order data and opens one of two
                                    // fixed service URLs.
                                    val bundle = Bundle()
                                    if (Constants.isForeignTaiWan()) {
                                        bundle.putString(
                                            "ALRETRA_COMM_WEB_URL",
                                            Constants.ALRETRA_REPLACE_SERVICE_TW_URL
                                        )
                                    } else {
                                        bundle.putString(
                                            "ALRETRA_COMM_WEB_URL",
                                            Constants.ALRETRA_REPLACE_SERVICE_EN_URL
                                        )
                                    }
                                    openActivity(CommWebActivity::class.java, bundle)
                                }
                            } else {
                                showShortToast(R.string.renew_4g_response_type7)
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogX.e("dev.user log mOnDataListener Exception : $e")
                }
            }


            override fun onFailure(url: String?, error: String) {
                LogX.e("dev.user log mOnDataListener onFailure : $error")
            }
        }

    /**
     * Handles the pay-order reply. Error code 0 starts the WeChat payment with type 5. Any other
     * code opens PayResultActivity with that code and pay type 5, and a null parse result does
     * nothing.
     */
    var payOrderCallBack: OkHttpUtil.OnDataListener =
        object : OkHttpUtil.OnDataListener {
            override fun onResponse(
                url: String,
                json: String,
                headers: Headers,
                response: Response
            ) {
                LogX.e("dev.user log 付费模式调起支付: $json")
                val wxPayOrderBean =
                    gson.fromJson(json, WXPayOrderBean::class.java)

                if (wxPayOrderBean != null) {
                    if (wxPayOrderBean.getErrorCode() == 0) {
                        val weixinPay =
                            wxPayOrderBean.getResponseData().getApp_response()
                        wxPayReq(weixinPay, 5)
                    } else {
                        // Launched through registerActivity, whose result callback takes no
                        // action.
                        val payOrderIntent =
                            Intent(getActivity(), PayResultActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt(
                            "ALRETRA_NET_CODE",
                            wxPayOrderBean.getErrorCode()
                        )
                        bundle.putInt(
                            "ALRETRA_PAY_TYPE",
                            5
                        )
                        payOrderIntent.putExtras(bundle)
                        registerActivity?.launch(payOrderIntent)
                    }
                }
            }


            override fun onFailure(url: String?, error: String) {
                LogX.e("dev.user log mOnDataListener onFailure : $error")
            }
        }

    /**
     * Fills a PayReq from the fields of the pay-order reply. The numeric timestamp is turned into
     * a string for timeStamp, and WXPayEntryActivity.WXTYPE is set before the request is sent.
     */
    fun wxPayReq(weixinPay: WXPayOrderBean.ResponseDataBean.AppResponseBean, wxType: Int) {
        WXPayEntryActivity.WXTYPE = wxType
        val request = PayReq()
        request.appId = "YOUR_WECHAT_APP_ID"
        request.partnerId = weixinPay.getPartnerid()
        request.prepayId = weixinPay.getPrepayid()
        request.packageValue = weixinPay.getPackageX()
        request.nonceStr = weixinPay.getNoncestr()
        request.timeStamp = weixinPay.getTimestamp().toString()
        request.sign = weixinPay.getSign()
        // Registration happens on every payment, just before sendReq. If wxapi is null, neither
        // call runs and no payment starts.
        wxapi?.registerApp("YOUR_WECHAT_APP_ID") //将该app注册到微信
        wxapi?.sendReq(request)
    }

    /**
     * 回调的信息
     *
     * @param intent
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // -1 marks an intent without the extra. That value, and any value other than 0, 1 or 2,
        // falls through all branches with no action.
        val wxPayType = intent?.getIntExtra("WX_PAY_TYPE", -1)
        // Maps the incoming code to the one forwarded: 2 becomes WX_PAY_TYPE 1, while 1 and 0 both
        // become 0. Every branch sends ALRETRA_PAY_TYPE 4 and launches PayResultActivity through
        // registerActivity.
        if (wxPayType != null && wxPayType == 2) {
            val bundle = Bundle()
            bundle.putInt("WX_PAY_TYPE", 1)
            bundle.putInt(
                "ALRETRA_PAY_TYPE",
                4
            )
            val payOrderIntent =
                Intent(getActivity(), PayResultActivity::class.java)
            payOrderIntent.putExtras(bundle)
            registerActivity?.launch(payOrderIntent)
        } else if (wxPayType != null && wxPayType == 1) {
            val bundle = Bundle()
            bundle.putInt("WX_PAY_TYPE", 0)
            bundle.putInt(
                "ALRETRA_PAY_TYPE",
                4
            )
            val payOrderIntent =
                Intent(getActivity(), PayResultActivity::class.java)
            payOrderIntent.putExtras(bundle)
            registerActivity?.launch(payOrderIntent)
        } else if (wxPayType != null && wxPayType == 0) {
            val bundle = Bundle()
            bundle.putInt("WX_PAY_TYPE", 0)
            bundle.putInt(
                "ALRETRA_PAY_TYPE",
                4
            )
            val payOrderIntent =
                Intent(getActivity(), PayResultActivity::class.java)
            payOrderIntent.putExtras(bundle)
            registerActivity?.launch(payOrderIntent)
        }
    }
}
