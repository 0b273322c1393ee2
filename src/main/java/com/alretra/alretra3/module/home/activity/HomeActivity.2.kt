package com.alretra.alretra3.module.home.activity

import android.database.ContentObserver
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.alretra.bean.TryOrderBean
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityHomeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.module.cutvideo.util.CutUtil
import com.alretra.alretra3.module.firmwareUpdate.bean.SendFileInfoBean
import com.alretra.alretra3.module.flysch.activity.CourseActivity
import com.alretra.alretra3.module.flysch.activity.PlayMediaActivity
import com.alretra.alretra3.module.home.bean.CanBuyCareFreeBean
import com.alretra.alretra3.module.home.bean.FunctionalPushBean
import com.alretra.alretra3.module.home.bean.PromotionalActivitiesBean
import com.alretra.alretra3.module.home.dialog.FunctionalPushDialog
import com.alretra.alretra3.module.home.dialog.WorryFreeExchangeDialog
import com.alretra.alretra3.module.home.listener.PromotionalActivitiesDialogListener
import com.alretra.alretra3.module.instructions.helpers.StartActivityManager
import com.alretra.alretra3.module.other.activity.CommWebActivity
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.module.service.activity.DealerRegistrationActivity
import com.alretra.alretra3.module.service.activity.DealerRegistrationLoginActivity
import com.alretra.alretra3.module.service.activity.OQCDetectActivity
import com.alretra.alretra3.module.service.activity.OQCUserLoginActivity
import com.alretra.alretra3.module.service.bean.OQCIsLoginBean
import com.alretra.alretra3.module.user.utils.UCenterCallBack
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.presenterimpl.HomePresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.GitImageOriginWidthAndHeight
import com.alretra.alretra3.utils.LocationUtils
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import io.reactivex.disposables.CompositeDisposable
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class HomeActivity : BaseParamEventActivity<HomePresenterImpl, ActivityHomeBinding>(), HomeContract.View,
    View.OnClickListener, UCenterCallBack {

    private var OQCType = 0

    private var gson = Gson()

    /**
     * Responses are routed by matching a fixed URL substring. Only JSONException is caught here,
     * so other failures while parsing a response are not handled in this listener.
     */
    private var onDataListener: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(url: String, json: String, headers: Headers, response: Response) {
            try {
                if (url.contains("https://after-sale.vendor.example/index/oqc_login/isLogin.html")) {
                    LogX.e("alex.chen log 判断OQC用户是否登陆: $json")
                    val jsonObject = JSONObject(json)
                    // A code of 1 means the OQC user is still logged in. OQCType picks the next
                    // screen: 1 opens detection, 2 opens SN settings, and any other value
                    // (including the initial 0) opens nothing after the token is saved.
                    if (jsonObject.getInt("code") == 1) {
                        val bean = gson.fromJson(json, OQCIsLoginBean::class.java)
                        PreferencesUtils.getInstance().putString("OQC_Token", bean.data.token)
                        when (OQCType) {
                            1 -> {
                                openActivity(OQCDetectActivity::class.java)
                            }

                            2 -> {
                                openActivity(SnSetActivity::class.java)
                            }
                        }
                    } else {
                        // OQCType is passed on so the login screen can route to the same target.
                        val bundle = Bundle()
                        bundle.putInt("OQCType", OQCType)
                        openActivity(OQCUserLoginActivity::class.java, bundle)
                    }
                } else if (url.contains("https://carefree.vendor.example/index/api/canBuyCarefree")) {
                    LogX.e("alex.chen log 获取无忧换购买详情: $json")
                    val jsonObject = JSONObject(json)
                    // This endpoint reports success with code 100, not 1 like the other endpoints
                    // here.
                    if (jsonObject.getInt("code") == 100) {
                        careFreeBean = gson.fromJson(json, CanBuyCareFreeBean::class.java)
                        // The dialog is offered only on foreign builds when both other and
                        // other.activity are present. The banner's size is fetched first, and the
                        // dialog is shown from that size callback.
                        if (careFreeBean?.other != null && careFreeBean?.other?.activity != null && Constants.isForeign()) {
                            GitImageOriginWidthAndHeight.getPicSize(
                                careFreeBean?.other?.activity_banner,
                                onPicWorryFreeExchangeDialogListener
                            )
                            // The flag is set once the size request is started, before the dialog
                            // appears.
                            DataHolder.getInstance().isNoShowBuyCarefree = true
                        }
                    }
                } else if (url.contains("https://after-sale-distributor.vendor.example/index/login/isLogin.html")) {
                    LogX.e("alex.chen log 判断销售渠道登记是否登录: $json")
                    val jsonObject = JSONObject(json)
                    if (jsonObject.getInt("code") == 1) {
                        val bean = gson.fromJson(json, OQCIsLoginBean::class.java)
                        PreferencesUtils.getInstance()
                            .putString("SALES_CHANNEL_REGISTRATION_TOKEN", bean.data.token)
                        openActivity(DealerRegistrationActivity::class.java)
                    } else {
                        openActivity(DealerRegistrationLoginActivity::class.java)
                    }
                } else if (url.contains("https://4g.vendor.example/index/api/getOqcLicese.html")) {
                    LogX.e("获取OQC/代理设备/产测设备的Licese: $json")
                    val jsonObject = JSONObject(json)
                    // Any code other than 1 stores an empty license, so a license saved earlier
                    // does not remain.
                    if (jsonObject.getInt("code") == 1) {
                        val data = jsonObject.getJSONObject("data")
                        val licese = data.getString("license")
                        LogX.e("OQC/代理设备/产测设备的Licese: $licese")
                        PreferencesUtils.getInstance().putString("OQC_TESTL_LICESE", licese)
                    } else {
                        PreferencesUtils.getInstance().putString("OQC_TESTL_LICESE", "")
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                LogX.e("exception: $e")
            }
        }

        // The same generic network toast is shown whatever the URL was.
        override fun onFailure(url: String?, error: String?) {
            showShortToast(R.string.net_error_tip)
        }
    }

    private var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // A missing "msg" is stored as an empty string.
                    val msg1 = msg.data.getString("msg", "")
                    PreferencesUtils.getInstance().putString("UPDATE_INFO", msg1)
                    getUpdateConfig()
                }

                2 -> {
                    if (msg.obj != null && !TextUtils.isEmpty(msg.obj.toString())) {
                        showShortToast(msg.obj.toString())
                    }
                }

                3 -> {
                    val name = msg.data.getString("name")
                    PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, name)
                    LogX.e("alex.chen log 当前区域Code：$name")
                    // Location updates stop once a country name has been stored, so this case runs
                    // only once per listener registration.
                    LocationUtils.getInstance(app).removeLocationUpdatesListener()
                }

                // This is posted by mTimeRunnable when the registration timer expires.
                5 -> {
                    showWait(false)
                    stopRegisterTime()
                    showShortToast(getString(R.string.alretra_501_setting_relay_timeout_notify))
                }

                // The timer is stopped here too, so message 5 cannot follow a successful result.
                7 -> {
                    showWait(false)
                    stopRegisterTime()
                    val url = msg.data.getString("url")
                    val paramet = msg.data.getString("paramet")
                    val bundle = Bundle()
                    bundle.putString("one", "7")
                    bundle.putString("ALRETRA_COMM_WEB_URL", url)
                    bundle.putString("paramet", paramet)
                    LogX.e("alex.chen log urlMall:$url    ,parametMall:$paramet")
                    openActivity(AlretraUcenterActivity::class.java, bundle)
                }

                8 -> {
                    showWait(false)
                }

                9 -> {
                    setUserType()
                }

                11 -> {
                    // obj must be a TryOrderBean; any other type makes this cast throw.
                    val pay = msg.obj as TryOrderBean
                    requestWxappapiPayUrl(pay.payUrl, 3)
                }

                101 -> {
                    if (msg.obj != null) {
                        // Without obj, the previously stored select mode is used.
                        drone.airBaseParameters.airSelectMode = msg.obj.toString()
                    }
                    // Wait five seconds before opening the control screen
                    runOnUiThread {
                        showWait(true)
                        Handler(Looper.getMainLooper()).postDelayed({
                            showWait(false)
                            StartActivityManager.getActivityManager().startControlActivity(
                                activity,
                                drone.airBaseParameters.getAirSelectMode(),
                                false
                            )
                        }, 5000)
                    }
                }

                203 -> {
                    // The toast is shown only while NewSelectTableActivity is in front. Message
                    // 204 is scheduled either way, so the tip flag clears 3000 ms later even when
                    // no toast appears.
                    if (Utils.isForeground(activity, "com.alretra.alretra3.module.home.activity.NewSelectTableActivity")) {
                        val msgEvent = msg.obj.toString()
                        ToastUitl.show(msgEvent, 5000)
                    }
                    sendEmptyMessageDelayed(204, 3000)
                }

                204 -> {
                    setShowTiping(false)
                }
            }
        }
    }
    /**
     * This is kept separate from mHandler so the timeout runnable can be posted and removed on its
     * own.
     */
    private val mTimeHandler = Handler(Looper.getMainLooper())
    private val mTimeRunnable = Runnable {
        val message = Message()
        message.what = 5
        mHandler.sendMessage(message)
    }
    private var careFreeBean: CanBuyCareFreeBean? = null
    private val onPicWorryFreeExchangeDialogListener = GitImageOriginWidthAndHeight.OnPicListener { width, height ->
        runOnUiThread {
            showWorryFreeExchangeDialog(
                careFreeBean?.other?.activity_banner!!,
                careFreeBean?.other?.activity?.url!!,
                width,
                height
            )
        }
    }

    private var onWorryFreeExchangeListener: WorryFreeExchangeDialog.WorryFreeExchangeDialogListener =
        object : WorryFreeExchangeDialog.WorryFreeExchangeDialogListener {
            override fun worryFreeExchangeDialogOnClick(v: View) {
                when (v.id) {
                    R.id.ivActivityImg -> {
                        // In customer mode the user must log in before buying.
                        if (PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)) {
                            gotoLogin()
                        } else {
                            toBuyWorryFreeExchange()
                        }
                    }

                    R.id.ivClose -> {
                        // Closing the dialog moves on to the Wi-Fi and Bluetooth tips.
                        showWifiAndBluetoothTips()
                    }
                }
            }
        }

    /**
     * No Handler is given, so onChange runs on whichever thread delivers the change rather than on
     * the main looper.
     */
    private val mGpsMonitor: ContentObserver = object : ContentObserver(null) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            gpsIsOpen()
        }
    }

    private var isShowBindDialog = true
    private var actionForbid = CompositeDisposable()
    private var actionCancerforbid = CompositeDisposable()
    private var aircraftBindRemote = CompositeDisposable()
    private var aircraftCancerRemote = CompositeDisposable()
    private var itemFile: SendFileInfoBean? = null

    // Polls the download status of itemFile every two seconds while the aircraft is connected
    private var noFlyHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Polling stops by itself once the aircraft disconnects, because no new message is
            // queued. itemFile must be set before message 1 is sent.
            if (msg.what == 1 && drone.airConnectionStatus.isAirConnection()) {
                drone.sendMsgAPIH517A.sendGetDownloadStatus(itemFile!!.name, itemFile!!.id)
                sendMessageDelayed(Message.obtain(this, 1), 2000)
            }
        }
    }

    private var txtrecordFilePath: String = Environment.getExternalStorageDirectory().path + "/data/hubsan3/txtrecordFile/test"
    private var outputs: String = Environment.getExternalStorageDirectory().path + "/data/alretra3/txtrecordFile/ttt.zip"
    private var isShowActivation = true

    private var activitiesBeans = mutableListOf<PromotionalActivitiesBean>()
    private var currentPosition = 0
    private var bannerImg: String? = null
    private var bannerUrl: String? = null
    private var bannerId = 0

    private var webUrl: String? = null
    private var promotionalActivitiesDialogListener: PromotionalActivitiesDialogListener =
        object : PromotionalActivitiesDialogListener {
            override fun promotionalActivitiesDialogEvent(v: View, mWebUrl: String) {
                // Every dialog event, including close, shows the next banner. For example, with
                // two beans and currentPosition 0, the first event shows index 0, the second shows
                // index 1, and the third fetches the functional push data instead.
                if (activitiesBeans.size > currentPosition) {
                    bannerUrl = activitiesBeans[currentPosition].url
                    bannerImg = activitiesBeans[currentPosition].bannerImg
                    bannerId = activitiesBeans[currentPosition].id
                    currentPosition++
                    GitImageOriginWidthAndHeight.getPicSize(bannerImg, onPicPromotionalActivitiesDialogListener)
                } else {
                    getFunctionalPushData()
                }

                when (v.id) {
                    R.id.tvJoinActivity -> {
                        // The URL is saved before the login check, so it is set on both paths.
                        webUrl = mWebUrl
                        if (PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)) {
                            gotoLogin()
                        } else {
                            toPromotionalActivities()
                        }
                    }
                }
            }
        }

    /**
     * bannerImg and bannerUrl are assigned before getPicSize is called, which the !! operators
     * rely on.
     */
    private val onPicPromotionalActivitiesDialogListener = GitImageOriginWidthAndHeight.OnPicListener { width, height ->
        runOnUiThread {
            FunctionalPushDialog(
                bannerImg!!,
                width,
                height,
                bannerUrl!!,
                promotionalActivitiesDialogListener
            ).show(supportFragmentManager, "PromotionalActivitiesDialog")
        }
    }

    private var functionalPushBean: FunctionalPushBean? = null

    private var functionalPushDialogListener: PromotionalActivitiesDialogListener =
        object : PromotionalActivitiesDialogListener {
            override fun promotionalActivitiesDialogEvent(v: View, mWebUrl: String) {
                when (v.id) {
                    R.id.tvMoveFunctional -> {
                        openActivity(CourseActivity::class.java)
                    }

                    R.id.imgFullPlay -> {
                        // With no push data loaded, only the network tip is shown.
                        if (functionalPushBean != null) {
                            // Addresses that CutUtil can play open in the media player; all others
                            // are opened as a web page.
                            if (CutUtil.isPlayVideo(functionalPushBean!!.video_adress)) {
                                PlayMediaActivity.startVideoPagerActivity(
                                    activity,
                                    functionalPushBean!!.video_adress,
                                    functionalPushBean!!.function_name
                                )
                            } else {
                                val bundle = Bundle()
                                bundle.putString("ALRETRA_COMM_WEB_URL", functionalPushBean!!.video_adress)
                                openActivity(CommWebActivity::class.java, bundle)
                            }
                        } else {
                            showShortToast(R.string.device_net_tip2)
                        }
                    }
                }
            }
        }
}
