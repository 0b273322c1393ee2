/*
 * Shows customer-service options, either as a three-column grid of service entries (foreign and
 * Taiwan builds) or as a WebView FAQ page that hands WhatsApp chat links to the WhatsApp app. The
 * entry points marked internal all follow one pattern: read the stored user info, go to
 * LoginActivity if there is none, otherwise start a progress dialog and call HubApi.webLogin with
 * a callback tied to one target page. On code 200 each callback puts the synced list and a fixed
 * page URL into a Bundle and opens NTWebInfoActivity. Any other code shows errorMsg, and code 417
 * also sends the user to login and finishes the host. A separate path opens a WeChat
 * customer-service chat.
 */
package com.alretra.alretra3.module.service.fragment

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StringUtils
import com.briverel.hubsanlib.commonwidget.dialog.CommonActionDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentFaqServiceBinding
import com.alretra.alretra3.alretraDrone.api.HubApi
import com.alretra.alretra3.alretraDrone.api.RSAsecurity
import com.alretra.alretra3.alretraDrone.api.bean.WebLoginResponse
import com.alretra.alretra3.alretraDrone.hutils.DeviceIdUtil
import com.alretra.alretra3.alretraDrone.hutils.ValidateHelper
import com.alretra.alretra3.module.login.activity.LoginActivity
import com.alretra.alretra3.module.other.activity.NTWebInfoActivity
import com.alretra.alretra3.module.service.bean.UserServiceBean
import com.alretra.alretra3.module.service.utils.UserServiceUtil
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import net.tsz.afinal.http.AjaxCallBack

/**
 * A fragment with no presenter, since initPresenter returns null. The binding mVBind holds both
 * the grid and the WebView, so both views exist whichever branch initWidget takes.
 */
class FaqServiceFragment :
    BaseFragment<BasePresenter, FragmentFaqServiceBinding>() {

    /**
     * The same list instance is handed to the adapter in initAdapter. initWidget clears and
     * refills it from UserServiceUtil, so running it again does not stack duplicate entries.
     */
    private var mUserServiceList = mutableListOf<UserServiceBean>()
    /**
     * Assigned only on the grid branch. On the WebView branch it stays null.
     */
    private var mRvAdapter: RvCommonAdapter<UserServiceBean>? = null
    /**
     * Installed as the WebView's chrome client, not as its WebViewClient. URL and error handling
     * come from the anonymous client set in initWebView.
     */
    private val myWebViewClient = MyWebViewClient()

    /**
     * Exactly one of the two views is made visible and the other is set to GONE. Only the visible
     * one is set up: either the adapter or the WebView settings, client and first page load.
     */
    override fun initWidget() {
        if (Constants.isForeign() || Constants.isForeignTaiWan()) {
            mVBind.rvFaqService.visibility = View.VISIBLE
            mVBind.webFaqServiceRoot.visibility = View.GONE

            // Clearing first means the grid mirrors exactly what optUserServiceList returns on
            // this call.
            mUserServiceList.clear()
            val optList = UserServiceUtil.optUserServiceList(context)
            mUserServiceList.addAll(optList)
            initAdapter()
        } else {
            mVBind.rvFaqService.visibility = View.GONE
            mVBind.webFaqServiceRoot.visibility = View.VISIBLE
            initWebView()
        }
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        // Vertical grid, not reversed, with span 3. For example, 7 entries lay out as rows of 3, 3
        // and 1.
        mVBind.rvFaqService.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        // The adapter gets this fragment along with the list that initWidget just filled.
        mRvAdapter = FaqServiceAdapter(this@FaqServiceFragment, context, mUserServiceList)
        mVBind.rvFaqService.adapter = mRvAdapter

    }

    /**
     * 初始化 WebView
     *
     */
    private fun initWebView() {
        // JavaScript, DOM storage and file and content access are enabled for the FAQ page.
        // LOAD_NO_CACHE makes every visit fetch the page from the network.
        val settings = mVBind.webFaqServiceRoot.settings
        settings.javaScriptEnabled = true
        settings.defaultZoom = WebSettings.ZoomDensity.MEDIUM
        settings.defaultTextEncodingName = "UTF-8" // 解决编码问题
        settings.allowContentAccess = true
        settings.builtInZoomControls = false                //是否缩放
        settings.useWideViewPort = true                     //支持 viewport 宽度
        settings.loadWithOverviewMode = true               //设定WebView是否为概览模式，即WebView是否使用概览模式加载页面
        settings.cacheMode = WebSettings.LOAD_NO_CACHE     //不使用缓存
        // Lets page scripts open windows without a user gesture. Any window opening is handled
        // through the chrome client set below.
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        settings.allowFileAccess = true
        settings.domStorageEnabled = true

        // Chrome callbacks go to myWebViewClient, while navigation, error and SSL callbacks go to
        // the object below.
        mVBind.webFaqServiceRoot.webChromeClient = myWebViewClient
        mVBind.webFaqServiceRoot.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val toUrlStr = request!!.url.toString()
                if (toUrlStr.contains("https://api.whatsapp.com/send?phone=")) {
                    val numStr = Uri.parse(toUrlStr).getQueryParameter("phone")
                    val mobileNum = numStr!!.toString()
                    chatInWhatsApp(mobileNum)
                    return true
                }
                // Any non-WhatsApp URL gets the default WebViewClient decision and loads inside
                // the WebView.
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Once a page finishes, image loading is forced on and network images are unblocked.
            // This applies even if something changed those settings while the page was loading.
            override fun onPageFinished(view: WebView, url: String) {
                if (!mVBind.webFaqServiceRoot.settings.loadsImagesAutomatically) {
                    mVBind.webFaqServiceRoot.settings.loadsImagesAutomatically = true
                }

                mVBind.webFaqServiceRoot.settings.blockNetworkImage = false
                super.onPageFinished(view, url)
            }

            // Covers a WhatsApp send link that reached the error path instead of being intercepted
            // above. The same phone extraction and hand-off is used, after the default error
            // handling runs.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                val errorStr = request.url.toString()
                if (errorStr.contains("https://api.whatsapp.com/send?phone=")) {
                    val numStr = Uri.parse(request.url.toString()).getQueryParameter("phone")
                    val mobileNum = numStr!!.toString()
                    chatInWhatsApp(mobileNum)
                }
            }

            // The load waits until the user chooses: either button calls cancel, so the page with
            // the invalid certificate is not loaded. If the dialog is not shown, this method answers the handler
            // with neither.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                val dialog = CommonActionDialog.BuilderType(context)
                    .setDialogType(CommonActionDialog.TITLE_TIPS)
                    .setTitle(R.string.warm_tip)
                    .setContent(R.string.notification_error_ssl_cert_invalid)
                    .setLeftButton(R.string.hubsna_zino_exit_next, DialogInterface.OnClickListener { di, i ->
                        handler.cancel()
                        di.dismiss()
                    })
                    .setRightButton(R.string.cancel, DialogInterface.OnClickListener { di, i ->
                        handler.cancel()
                        di.dismiss()
                    })
                    .build()
                // The dialog is shown only while the host is not finishing. An exception from show
                // is caught and printed so it does not escape the WebView callback.
                try {
                    if (context?.isFinishing == false) {
                        dialog.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The first and only page this fragment loads, through loadMyUrl.
        val pageUrl = Constants.ALRETRA_USER_FAQSERVICE_EN_URL
        loadMyUrl(pageUrl)
    }

    /**
     * Rebuilds the send URL from the number alone and limits the VIEW intent to the com.whatsapp
     * package. If that package cannot handle it, startActivity throws and the catch prints the
     * error, so the user sees nothing happen.
     */
    fun chatInWhatsApp(mobileNum: String) {
        try {
            val intent1 = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://api.whatsapp.com/send?phone=$mobileNum")
            )
            // Starts the activity in a new task, so it can be launched from this call path without
            // sharing the current task.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent1.setPackage("com.whatsapp")
            startActivity(intent1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The single place that loads a URL into the FAQ WebView.
     */
    private fun loadMyUrl(url: String) {
        mVBind.webFaqServiceRoot.loadUrl(url)
    }

    /**
     * Keeps the WebView's timers and scripts in step with the fragment. This also runs on the grid
     * branch, where the WebView exists but is GONE.
     */
    override fun onResume() {
        super.onResume()
        mVBind.webFaqServiceRoot.onResume()
    }

    override fun onPause() {
        super.onPause()
        mVBind.webFaqServiceRoot.onPause()
    }

    /**
     * The WebView is destroyed before super.onDestroy. This also clears the companion's mFragment,
     * whichever instance it currently points to.
     */
    override fun onDestroy() {
        mVBind.webFaqServiceRoot.destroy()
        mFragment = null
        super.onDestroy()
    }

    /**
     * 跳转登录页面
     * */
    internal fun gotoLogin() {
        // Used by every login-backed entry point when no user info is stored.
        openActivity(LoginActivity::class.java)
    }

    /**
     * Unlike toSelfService, there is no network check and no fast-click guard here, so each call
     * can start another request.
     */
    internal fun toExperienceMachineLink() {
        // A null prefUserInfo means no login is stored, and the user is sent to the login page
        // instead of making a request.
        val saveUserInfo = PreferencesUtils.getInstance().prefUserInfo
        if (saveUserInfo == null) {
            gotoLogin()
        } else {
            // The progress dialog opened here is closed by the callback's stopProgressDialog on
            // both success and failure, but only while the fragment is still added.
            startProgressDialog()
            // The arguments are username, the saved country name (empty if none was saved), the
            // token encrypted by RSAsecurity.getDESAndRSAEncrypt, the device id, and the callback
            // that decides the target page.
            HubApi.webLogin(
                saveUserInfo.username,
                PreferencesUtils.getInstance()
                    .getString(Constants.ALRETRA_COUNTRY_NAME, ""),
                RSAsecurity.getDESAndRSAEncrypt(saveUserInfo.token),
                DeviceIdUtil.getDeviceId(this@FaqServiceFragment.context),
                experienceMachineLinkCallBack
            )
        }
    }

    /**
     * Built when the fragment is constructed, so it exists before any entry point passes it to
     * HubApi.webLogin. One instance is reused for every request.
     */
    private val experienceMachineLinkCallBack = object : AjaxCallBack<String>() {
        override fun onStart() {
            super.onStart()
        }

        override fun onSuccess(t: String) {
            super.onSuccess(t)
            // If the fragment is no longer added, nothing runs, and that includes stopping the
            // progress dialog.
            if (this@FaqServiceFragment.isAdded) {
                // The progress dialog, parsing and navigation are moved to the host's UI thread.
                // If context is null, the block is skipped.
                this@FaqServiceFragment.context?.runOnUiThread {
                    stopProgressDialog()
                    // If parsing yields null, no toast or navigation follows. The dialog has
                    // already been stopped.
                    val loginResponse = Gson().fromJson(t, WebLoginResponse::class.java)
                    if (loginResponse != null) {
                        if (loginResponse.code == 200) {
                            // The list from getTongbuWebUrl travels under INP_ALRETRA_COMM_SYN_URL,
                            // and the page to open travels under ALRETRA_COMM_WEB_URL.
                            // NTWebInfoActivity reads both keys.
                            val cookies = StringUtils.getTongbuWebUrl(loginResponse.tongbu)
                            val bundle = Bundle()
                            bundle.putStringArrayList(
                                "INP_ALRETRA_COMM_SYN_URL",
                                cookies
                            )
                            bundle.putString(
                                "ALRETRA_COMM_WEB_URL",
                                "https://mall.vendor.example/index/refund/app"
                            )
                            // Opens the web page activity with the refund page URL and the synced
                            // list.
                            openActivity(NTWebInfoActivity::class.java, bundle)
                        } else {
                            // For example, code 500 only shows errorMsg. Code 417 shows it, opens
                            // LoginActivity and then finishes the host activity.
                            showShortToast(loginResponse.errorMsg)
                            if (loginResponse.code == 417) {
                                openActivity(LoginActivity::class.java)
                                context?.finish()
                            }
                        }
                    }
                }
            }
        }

        // Network failure gives the generic network error toast instead of the server's message.
        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            if (this@FaqServiceFragment.isAdded) {
                this@FaqServiceFragment.context?.runOnUiThread {
                    stopProgressDialog()
                    showShortToast(getString(R.string.network_error))
                }
            }
        }
    }

    /**
     * Same request flow as toExperienceMachineLink, with results going to tryOrderLinkCallBack.
     */
    internal fun toTryOrderLink() {
        val saveUserInfo = PreferencesUtils.getInstance().prefUserInfo
        if (saveUserInfo == null) {
            gotoLogin()
        } else {
            startProgressDialog()
            HubApi.webLogin(
                saveUserInfo.username,
                PreferencesUtils.getInstance()
                    .getString(Constants.ALRETRA_COUNTRY_NAME, ""),
                RSAsecurity.getDESAndRSAEncrypt(saveUserInfo.token),
                DeviceIdUtil.getDeviceId(this@FaqServiceFragment.context),
                tryOrderLinkCallBack
            )
        }
    }

    /**
     * Handles results the same way as experienceMachineLinkCallBack, but without the runOnUiThread
     * hop, and with an isAdded check only before the failure toast.
     */
    private val tryOrderLinkCallBack = object : AjaxCallBack<String>() {
        override fun onStart() {
            super.onStart()
        }

        override fun onSuccess(t: String) {
            super.onSuccess(t)
            // The dialog is stopped before the response is parsed, so it closes even when parsing
            // gives null.
            this@FaqServiceFragment.stopProgressDialog()
            val loginResponse = Gson().fromJson(t, WebLoginResponse::class.java)
            if (loginResponse != null) {
                if (loginResponse.code == 200) {
                    val cookies = StringUtils.getTongbuWebUrl(loginResponse.tongbu)
                    val bundle = Bundle()
                    bundle.putStringArrayList(
                        "INP_ALRETRA_COMM_SYN_URL",
                        cookies
                    )
                    bundle.putString(
                        "ALRETRA_COMM_WEB_URL",
                        "https://mall.vendor.example/index/try_order/app.html"
                    )
                    // Opens the try-order page with the synced list.
                    openActivity(NTWebInfoActivity::class.java, bundle)
                } else {
                    showShortToast(loginResponse.errorMsg)
                    if (loginResponse.code == 417) {
                        openActivity(LoginActivity::class.java)
                        context?.finish()
                    }
                }
            }
        }

        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            this@FaqServiceFragment.stopProgressDialog()
            // The progress dialog is always stopped, but the toast is skipped once the fragment is
            // detached.
            if (this@FaqServiceFragment.isAdded) showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * Creates a WeChat API handle for the app id. If Utils.isWxAppInstalledAndSupported is false,
     * it shows a not-installed toast and stops.
     */
    internal fun onLoadOnlineCustomer() {
        // 微信 AppID
        val appId = "YOUR_WECHAT_APP_ID"
        val wx = WXAPIFactory.createWXAPI(context, appId)
        // 判断是否安装微信
        val isWxInstalledAndSupported = Utils.isWxAppInstalledAndSupported(context, wx)
        if (!isWxInstalledAndSupported) {
            showShortToast(R.string.wechat_client_not_installed)
            return
        }
        // The chat request is sent only when the installed WeChat reports an API level at or above
        // this threshold. Below it, the method returns with no toast or other feedback.
        if (wx.wxAppSupportAPI >= 671090490) {
            // The request carries the corp id and the customer-service URL, and sendReq hands it
            // to WeChat.
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = "YOUR_WECOM_CORP_ID"// 企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
            wx.sendReq(req)
        }
    }

    /**
     * Goes ahead only when ValidateHelper reports a network and Utils.isFastClick returns false
     * for the key toSelfService with 1000. Otherwise the call is dropped without any message.
     */
    internal fun toSelfService() {
        if (ValidateHelper.isNetworkAvailable(context) && !Utils.isFastClick("toSelfService", 1000)) {
            selfServiceLoginRequest()
        }
    }

    /**
     * Same login-backed flow, with results going to selfServiceLoginCallBack.
     */
    private fun selfServiceLoginRequest() {
        val saveUserInfo = PreferencesUtils.getInstance().prefUserInfo
        if (saveUserInfo == null) {
            gotoLogin()
        } else {
            startProgressDialog()
            HubApi.webLogin(
                saveUserInfo.username,
                PreferencesUtils.getInstance()
                    .getString(Constants.ALRETRA_COUNTRY_NAME, ""),
                RSAsecurity.getDESAndRSAEncrypt(saveUserInfo.token),
                DeviceIdUtil.getDeviceId(this@FaqServiceFragment.context),
                selfServiceLoginCallBack
            )
        }
    }

    /**
     * Stops the dialog first and then parses on the thread that delivered the callback, like
     * tryOrderLinkCallBack.
     */
    private val selfServiceLoginCallBack = object : AjaxCallBack<String>() {
        override fun onStart() {
            super.onStart()
        }

        override fun onSuccess(t: String) {
            super.onSuccess(t)
            this@FaqServiceFragment.stopProgressDialog()
            val loginResponse = Gson().fromJson(t, WebLoginResponse::class.java)
            if (loginResponse != null) {
                if (loginResponse.code == 200) {
                    val cookies = StringUtils.getTongbuWebUrl(loginResponse.tongbu)
                    val bundle = Bundle()
                    bundle.putStringArrayList(
                        "INP_ALRETRA_COMM_SYN_URL",
                        cookies
                    )
                    // Taiwan builds open the distributor service page with uid=10. All other
                    // builds open the after-sale service page.
                    if (Constants.isForeignTaiWan()) {
                        bundle.putString(
                            "ALRETRA_COMM_WEB_URL",
                            "https://distributor.vendor.example/index/service/service1.html?uid=10"
                        )
                    } else {
                        bundle.putString(
                            "ALRETRA_COMM_WEB_URL",
                            "https://after-sale.vendor.example/index/service/service1.html"
                        )
                    }
                    openActivity(NTWebInfoActivity::class.java, bundle)
                } else {
                    showShortToast(loginResponse.errorMsg)
                    if (loginResponse.code == 417) {
                        openActivity(LoginActivity::class.java)
                        context?.finish()
                    }
                }
            }
        }

        // Stops the progress dialog on every failure. The network error toast appears only while
        // the fragment is added.
        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            this@FaqServiceFragment.stopProgressDialog()
            if (this@FaqServiceFragment.isAdded) showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * There is a network check but no fast-click guard, so repeated taps can start several login
     * requests.
     */
    internal fun toCarefreeService() {
        if (ValidateHelper.isNetworkAvailable(context)) {
            carefreeServiceLoginRequest()
        }
    }

    /**
     * Same login-backed flow, with results going to carefreeServiceLoginCallBack.
     */
    private fun carefreeServiceLoginRequest() {
        val saveUserInfo = PreferencesUtils.getInstance().prefUserInfo
        if (saveUserInfo == null) {
            gotoLogin()
        } else {
            startProgressDialog()
            HubApi.webLogin(
                saveUserInfo.username,
                PreferencesUtils.getInstance()
                    .getString(Constants.ALRETRA_COUNTRY_NAME, ""),
                RSAsecurity.getDESAndRSAEncrypt(saveUserInfo.token),
                DeviceIdUtil.getDeviceId(this@FaqServiceFragment.context),
                carefreeServiceLoginCallBack
            )
        }
    }

    private val carefreeServiceLoginCallBack = object : AjaxCallBack<String>() {
        override fun onStart() {
            super.onStart()
        }

        override fun onSuccess(t: String) {
            super.onSuccess(t)
            this@FaqServiceFragment.stopProgressDialog()
            val loginResponse = Gson().fromJson(t, WebLoginResponse::class.java)
            if (loginResponse != null) {
                if (loginResponse.code == 200) {
                    val cookies = StringUtils.getTongbuWebUrl(loginResponse.tongbu)
                    val bundle = Bundle()
                    bundle.putStringArrayList(
                        "INP_ALRETRA_COMM_SYN_URL",
                        cookies
                    )
                    // Taiwan builds open the reseller service page. All other builds open the
                    // after-sale carefree page.
                    if (Constants.isForeignTaiWan()) {
                        bundle.putString(
                            "ALRETRA_COMM_WEB_URL",
                            "https://www.reseller.example/pages/service-fm"
                        )
                    } else {
                        bundle.putString(
                            "ALRETRA_COMM_WEB_URL",
                            "https://after-sale.vendor.example/index/service/carefree.html"
                        )
                    }
                    openActivity(NTWebInfoActivity::class.java, bundle)
                } else {
                    showShortToast(loginResponse.errorMsg)
                    if (loginResponse.code == 417) {
                        openActivity(LoginActivity::class.java)
                        context?.finish()
                    }
                }
            }
        }

        // Stops the progress dialog on every failure. The network error toast appears only while
        // the fragment is added.
        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            this@FaqServiceFragment.stopProgressDialog()
            if (this@FaqServiceFragment.isAdded) showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * Makes the request only when ValidateHelper reports a network. Otherwise nothing is shown.
     */
    internal fun toMaintenanceInspectionService() {
        if (ValidateHelper.isNetworkAvailable(context)) {
            maintenanceInspectionLoginRequest()
        }
    }

    /**
     * Same login-backed flow, with results going to maintenanceInspectionLoginCallBack.
     */
    private fun maintenanceInspectionLoginRequest() {
        val saveUserInfo = PreferencesUtils.getInstance().prefUserInfo
        if (saveUserInfo == null) {
            gotoLogin()
        } else {
            startProgressDialog()
            HubApi.webLogin(
                saveUserInfo.username,
                PreferencesUtils.getInstance()
                    .getString(Constants.ALRETRA_COUNTRY_NAME, ""),
                RSAsecurity.getDESAndRSAEncrypt(saveUserInfo.token),
                DeviceIdUtil.getDeviceId(this@FaqServiceFragment.context),
                maintenanceInspectionLoginCallBack
            )
        }
    }

    private val maintenanceInspectionLoginCallBack = object : AjaxCallBack<String>() {
        override fun onStart() {
            super.onStart()
        }

        // The body is nullable here. Gson returns null for a null string, so a null body ends
        // after the dialog is stopped.
        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            this@FaqServiceFragment.stopProgressDialog()
            val loginResponse = Gson().fromJson(t, WebLoginResponse::class.java)
            if (loginResponse != null) {
                if (loginResponse.code == 200) {
                    val cookies = StringUtils.getTongbuWebUrl(loginResponse.tongbu)
                    val bundle = Bundle()
                    bundle.putStringArrayList(
                        "INP_ALRETRA_COMM_SYN_URL",
                        cookies
                    )
                    bundle.putString(
                        "ALRETRA_COMM_WEB_URL",
                        "https://after-sale.vendor.example/index/service/maintenance.html"
                    )
                    // Opens the maintenance page with the synced list.
                    openActivity(NTWebInfoActivity::class.java, bundle)
                } else {
                    showShortToast(loginResponse.errorMsg)
                    if (loginResponse.code == 417) {
                        openActivity(LoginActivity::class.java)
                        context?.finish()
                    }
                }
            }
        }

        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            this@FaqServiceFragment.stopProgressDialog()
            if (this@FaqServiceFragment.isAdded) showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * Makes the request only when ValidateHelper reports a network. Otherwise nothing is shown.
     */
    internal fun toTradeInService() {
        if (ValidateHelper.isNetworkAvailable(context)) {
            tradeInLoginRequest()
        }
    }

    /**
     * Same login-backed flow, with results going to tradeInLoginCallBack.
     */
    private fun tradeInLoginRequest() {
        val saveUserInfo = PreferencesUtils.getInstance().prefUserInfo
        if (saveUserInfo == null) {
            gotoLogin()
        } else {
            startProgressDialog()
            HubApi.webLogin(
                saveUserInfo.username,
                PreferencesUtils.getInstance()
                    .getString(Constants.ALRETRA_COUNTRY_NAME, ""),
                RSAsecurity.getDESAndRSAEncrypt(saveUserInfo.token),
                DeviceIdUtil.getDeviceId(this@FaqServiceFragment.context),
                tradeInLoginCallBack
            )
        }
    }

    private val tradeInLoginCallBack = object : AjaxCallBack<String>() {
        override fun onStart() {
            super.onStart()
        }

        // Works like experienceMachineLinkCallBack: an isAdded check and a UI-thread hop come
        // before any dialog, parsing or navigation work.
        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            if (this@FaqServiceFragment.isAdded) {
                this@FaqServiceFragment.context?.runOnUiThread {
                    stopProgressDialog()
                    val loginResponse = Gson().fromJson(t, WebLoginResponse::class.java)
                    if (loginResponse != null) {
                        if (loginResponse.code == 200) {
                            val cookies = StringUtils.getTongbuWebUrl(loginResponse.tongbu)
                            val bundle = Bundle()
                            bundle.putStringArrayList(
                                "INP_ALRETRA_COMM_SYN_URL",
                                cookies
                            )
                            bundle.putString(
                                "ALRETRA_COMM_WEB_URL",
                                "https://after-sale.vendor.example/index/service/oldtonew.html"
                            )
                            // Opens the trade-in page with the synced list.
                            openActivity(NTWebInfoActivity::class.java, bundle)
                        } else {
                            showShortToast(loginResponse.errorMsg)
                            if (loginResponse.code == 417) {
                                openActivity(LoginActivity::class.java)
                                context?.finish()
                            }
                        }
                    }
                }
            }
        }

        // Stops the dialog and shows the toast on the UI thread, and only while the fragment is
        // added.
        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            if (this@FaqServiceFragment.isAdded) {
                this@FaqServiceFragment.context?.runOnUiThread {
                    stopProgressDialog()
                    showShortToast(getString(R.string.network_error))
                }
            }
        }
    }

    /**
     * Holds the most recent instance created by newInstance.
     */
    companion object {
        private var mFragment: FaqServiceFragment? = null

        @JvmStatic
        fun newInstance(): FaqServiceFragment? {
            // Each call makes a new fragment, replaces the stored reference and attaches an empty
            // arguments Bundle. The result is never null here, despite the nullable return type.
            mFragment = FaqServiceFragment()
            val args = Bundle()
            mFragment!!.arguments = args
            return mFragment
        }
    }
}
