package com.alretra.alretra3.module.home.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.network.RxOkHttpUtil
import com.briverel.hubsanlib.commonutils.ConvertUtils
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.database.GsonUtils
import com.alretra.alretra3.database.model.ListNoflyArea
import com.alretra.alretra3.database.model.NoflyArea
import com.alretra.alretra3.databinding.ActivityHomeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.hutils.ValidateHelper
import com.alretra.alretra3.module.equipmentManage.bean.AirCarefreeBean
import com.alretra.alretra3.module.equipmentManage.bean.ProductBySku
import com.alretra.alretra3.module.home.dialog.BuyExperienceMachineDialog
import com.alretra.alretra3.module.home.dialog.WorryFreeExchangeDialog
import com.alretra.alretra3.module.instructions.activity.FlyTipsWebActivity
import com.alretra.alretra3.module.user.utils.UCenterCallBack
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.presenterimpl.HomePresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.LocationUtils
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.NonNull
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Calendar
import java.util.HashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

open class HomeActivity : BaseParamEventActivity<HomePresenterImpl, ActivityHomeBinding?>(), HomeContract.View, View.OnClickListener, UCenterCallBack {
    private var mHandler: Handler? = null
    private var productBySku: ProductBySku? = null
    private var userInfo: UserInfoResponse? = null

    /**
     * 获取当前位置
     */
    private fun getMyLocation() {
        // Ignores repeat calls within 1000 ms of the last one under the same key.
        if (Utils.isFastClick("getMyLocation", 1000)) return
        // The value is emitted from the getCountryCode callback, not returned, so the stream ends
        // only once that callback runs.
        Observable.create { e: ObservableEmitter<String?> ->
            val location = LocationUtils.getInstance(activity).showLocation()
            // In developer or test mode, a preference flag can swap the real location for fixed
            // coordinates; with neither flag set, the real location is used as in release mode.
            if (isDeveloperMode || isDeveloperTest) {//开发模式 设置海外
                if (PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)) {
                    Utils.getCountryCode(activity, 41.387036, -105.992575) { name: String? ->
                        e.onNext(name)
                        e.onComplete()
                    }
                } else if (PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)) {
                    Utils.getCountryCode(activity, 4.575728, 102.034665) { name: String? ->
                        e.onNext(name)
                        e.onComplete()
                    }
                } else {
                    Utils.getCountryCode(activity, location.latitude, location.longitude) { name: String? ->
                        e.onNext(name)
                        e.onComplete()
                    }
                }
            } else {
                Utils.getCountryCode(activity, location.latitude, location.longitude) { name: String? ->
                    e.onNext(name)
                    e.onComplete()
                }
            }
        }
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //最后在主线程中执行
                .subscribe(object : Observer<String?> {
                    var cacheDisposable: Disposable? = null
                    override fun onSubscribe(@NonNull d: Disposable) {
                        cacheDisposable = d
                    }

                    // An empty country code is dropped; anything else goes to mHandler as what = 3
                    // under the key "name", which the handler must read.
                    override fun onNext(@NonNull countryCode: String) {
                        if (!TextUtils.isEmpty(countryCode)) {
                            val message = Message()
                            val data = Bundle()
                            data.putString("name", countryCode) //传入国家名称
                            message.data = data
                            message.what = 3
                            mHandler?.sendMessage(message)
                        }
                    }

                    override fun onError(@NonNull e: Throwable) {
                        // The stream has already ended here; the disposable is cleared so this
                        // observer keeps no reference to it.
                        if (cacheDisposable != null) {
                            if (!cacheDisposable!!.isDisposed) {
                                cacheDisposable!!.dispose()
                                cacheDisposable = null
                            }
                        }
                    }

                    override fun onComplete() {
                        if (cacheDisposable != null) {
                            if (!cacheDisposable!!.isDisposed) {
                                cacheDisposable!!.dispose()
                                cacheDisposable = null
                            }
                        }
                    }
                })
    }

    /**
     * 获取禁飞区数据
     */
    @Synchronized
    fun getJsonGPS() {
        // A null parse result emits nothing and just completes, so no no-fly areas are stored.
        Observable.create { e: ObservableEmitter<List<NoflyArea>> ->
            val noflyAreas = GsonUtils.fromJson(jSONData, ListNoflyArea::class.java)
            if (noflyAreas != null) {
                e.onNext(noflyAreas.noflyAreas)
            }
            e.onComplete()
        }
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //最后在主线程中执行
                .subscribe(object : Observer<List<NoflyArea>> {
                    var noflyAreasDisposable: Disposable? = null
                    override fun onSubscribe(@NonNull d: Disposable) {
                        noflyAreasDisposable = d
                    }

                    // Runs on the main thread because of observeOn, so addNewAirs blocks the UI
                    // for its duration.
                    override fun onNext(@NonNull noflyAreas: List<NoflyArea>) {
                        app.airDao.addNewAirs(noflyAreas)
                    }

                    override fun onError(@NonNull e: Throwable) {
                        if (noflyAreasDisposable != null) {
                            if (!noflyAreasDisposable!!.isDisposed) {
                                noflyAreasDisposable!!.dispose()
                                noflyAreasDisposable = null
                            }
                        }
                    }

                    override fun onComplete() {
                        if (noflyAreasDisposable != null) {
                            if (!noflyAreasDisposable!!.isDisposed) {
                                noflyAreasDisposable!!.dispose()
                                noflyAreasDisposable = null
                            }
                        }
                    }
                })
    }//从assets 文件夹中获取nofly.json文件并解析

    /**
     * Reads the bundled nofly.json asset. readLine drops line breaks, which JSON does not need. A
     * read error is swallowed and whatever was read so far is returned.
     */
    private val jSONData: String
        get() {
            val assetManager = assets
            val builder = StringBuffer()
            try {
                val `is` = assetManager.open("nofly.json")
                val bufferedReader = BufferedReader(InputStreamReader(`is`))
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    builder.append(line)
                }
            } catch (ignored: Exception) {
            }
            val json = builder.toString()
            return json
        }//显示 温馨提示

//获取当前日期

    /**
     * 是否显示温馨提示
     *
     * @return true 显示 false 不显示
     */
    private fun checkShowTips(): Boolean {
        var bol = false
        // Only the day of the month is stored, e.g. "5". The tips page opens whenever today's
        // number differs from the stored one, then the new number is saved, so it opens at most
        // once per such change.
        val tips = Calendar.getInstance().get(Calendar.DATE).toString() + ""
        if (tips != PreferencesUtils.getInstance().getString("DAY_TIPS", "")) {
            PreferencesUtils.getInstance().putString("DAY_TIPS", tips)
            val bundle = Bundle()
            bundle.putString("from", "index")
            openActivity(FlyTipsWebActivity::class.java, bundle)
            bol = true
        }
        return bol
    }

    //region 无忧以换
    var worryFreeExchangeDialog: WorryFreeExchangeDialog? = null //无忧以换引导视图
    private var worryFreeExchangeTipsDialog: BaseCommonDialog? = null
    var activityUrl: String? = null
    private fun showWorryFreeExchangeDialog(activity_banner: String, url: String, width: Int, height: Int) {
        // Returns early while a dialog is still showing, so repeat calls never stack a second one.
        if (worryFreeExchangeDialog != null && worryFreeExchangeDialog?.isShowing!!) return
        activityUrl = url
        worryFreeExchangeDialog = WorryFreeExchangeDialog(activity, activity_banner, url, onWorryFreeExchangeListener, width, height)
        worryFreeExchangeDialog?.show()
    }

    /**
     * 到无忧以换
     */
    private fun toBuyWorryFreeExchange() {
        if (ValidateHelper.isNetworkAvailable(activity)) {
            worryFreeExchangeLoginRequest()
        }
    }

    /**
     * 无忧以换点击回调
     */
    private var onWorryFreeExchangeListener: WorryFreeExchangeDialog.WorryFreeExchangeDialogListener? = null

    /**
     * 无忧以换 登录请求
     */
    private fun worryFreeExchangeLoginRequest() {
        // User info is re-read from preferences on every call, so a login made since the last call
        // is seen.
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        if (userInfo == null) {
            gotoLogin() //跳转到登录界面去登录
        } else {
            webLoginRequest("worryFree")
        }
    }

    private fun showWifiAndBluetoothTips() {
        // Built lazily and reused. The dismiss listener clears the field, so the next call builds
        // a new dialog.
        if (worryFreeExchangeTipsDialog == null) {
            worryFreeExchangeTipsDialog = BaseCommonDialog.BuilderType(activity).setDialogType(BaseCommonDialog.TITLE_TIPS).setTitle(R.string.warm_tip).setContent(R.string.worry_free_exchange_tips).setLeftButton("") { _, _ -> }.setRightButton(R.string.i_got_it) { _, _ -> worryFreeExchangeTipsDialog!!.dismiss() }.setDisListener { worryFreeExchangeTipsDialog = null }.build()
            worryFreeExchangeTipsDialog!!.dialogData.setContentSize(14)
            worryFreeExchangeTipsDialog!!.dialogData.contentMaxHeight = ConvertUtils.toPx(350f)
        }
        worryFreeExchangeTipsDialog!!.show()
    }

    //endregion
    //region 设备管理相关 start=========


    /**
     * Requests the product info for the drone's serial number
     */
    fun getProductBySn() { //组装网络请求参数
        // Requires an activation serial; without one the user gets a toast and no request is sent.
        if (TextUtils.isEmpty(drone.airBaseParameters.activationSN)) {
            showShortToast(R.string.oqc_sn_code_none)
            return
        }
        // The progress dialog stays up across both requests; every exit path calls
        // stopProgressDialog.
        onPauseActivity()
        startProgressDialog()
        val params: MutableMap<String, String> = HashMap()
        val activationSN: String = drone.airBaseParameters.activationSN
        params["serial_number"] = activationSN
        val url_api: String
        // When isForeignDomestic() is true, the request uses the mall host and prices in cny;
        // otherwise it uses the shop host and prices in usd.
        if (Constants.isForeignDomestic()) {
            params["currency_type"] = "cny"
            url_api = "https://mall.dronemaker.example/index/api/getProductBySn.html"
        } else {
            params["currency_type"] = "usd"
            url_api = "https://shop.dronemaker.example/index/api/getProductBySn.html"
        }
        RxOkHttpUtil.getInstance().postBody(url_api, params, "NSMF_ProductBySn", object : Callback {
            override fun onFailure(@NonNull call: Call, @NonNull e: IOException) {
                runOnUiThread {
                    showShortToast(R.string.network_error)
                    stopProgressDialog()
                }
            }

            // OkHttp calls back off the main thread, so all UI work is posted through
            // runOnUiThread.
            override fun onResponse(@NonNull call: Call, @NonNull response: Response) {
                runOnUiThread {
                    try {
                        val body = response.body!!
                        val res = body.string()
                        val airCarefreeBean: BaseResponseBean<AirCarefreeBean> = Gson().fromJson(res, object : TypeToken<BaseResponseBean<AirCarefreeBean>>() {}.type)
                        // A code of 1 chains straight into getProductBySku and leaves the progress
                        // dialog showing; that request's callbacks close it.
                        if (airCarefreeBean.code == 1) { //get productBySku
                            getProductBySku(airCarefreeBean)
                        } else {
                            stopProgressDialog()
                            showShortToast("Request Fail code:" + airCarefreeBean.code)
                        }
                    } catch (e: Exception) {
                        stopProgressDialog()
                    }
                }
            }
        })
    }

    /**
     * Request product by sn
     *
     */
    private fun getProductBySku(airCarefreeBean: BaseResponseBean<AirCarefreeBean>) {
        if (TextUtils.isEmpty(drone.airBaseParameters.activationSN)) {
            showShortToast(R.string.oqc_sn_code_none)
            return
        }
        val params: MutableMap<String, Any> = HashMap()
        val activationSN: String = drone.airBaseParameters.activationSN
        params["sn"] = activationSN
        val url_api = "https://carefree.dronemaker.example/index/api/getCarefreeProductBySn"
        RxOkHttpUtil.getInstance().getBody(url_api, params, object : Callback {
            override fun onFailure(@NonNull call: Call, @NonNull e: IOException) {
                runOnUiThread {
                    showShortToast(R.string.network_error)
                    stopProgressDialog()
                }
            }

            override fun onResponse(@NonNull call: Call, @NonNull response: Response) {
                runOnUiThread {
                    stopProgressDialog()
                    try {
                        val body = response.body!!
                        val res = body.string()
                        val mResponseBean: BaseResponseBean<ProductBySku> = Gson().fromJson(res, object : TypeToken<BaseResponseBean<ProductBySku>>() {}.type)
                        // This endpoint reports success as 100, unlike the 1 checked in
                        // getProductBySn. Any other code or a parse error closes the progress
                        // dialog without a message.
                        if (mResponseBean.code == 100 && mResponseBean.data != null) {
                            productBySku = mResponseBean.data
                            // This call sits inside the try, so an exception thrown while building
                            // the dialog (such as missing data) is caught here.
                            showBuyExperienceMachine(airCarefreeBean)
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
        })
    }

    //购买体验机逻辑
    private var buyExperienceMachineDialog: BuyExperienceMachineDialog? = null

    /**
     * 显示购买体验机弹窗
     */
    private fun showBuyExperienceMachine(bean: BaseResponseBean<AirCarefreeBean>) {
        // Returns early while the dialog is still showing, so it is never stacked.
        if (buyExperienceMachineDialog != null && buyExperienceMachineDialog?.isShowing!!) return
        val airCarefreeBean:AirCarefreeBean = bean.data!!
        val listener: BuyExperienceMachineDialog.BuyExperienceMachineListener = object : BuyExperienceMachineDialog.BuyExperienceMachineListener {
            override fun onBuyYet() {
            }

            override fun onBuyExperienceMachine(buyType: Int, bean: AirCarefreeBean?) {
                // Either button needs a logged-in user; isGotoLogin returns true when the login
                // screen has been opened instead.
                if (isGotoLogin()) return  //如果未登录跳转到登录界面
                // buyType 0 claims the machine through postCarefreeProductService(2) behind a wait
                // indicator; any other value goes to the paid purchase flow.
                if (buyType == 0) { //领取
                    showWait(true) //显示加载框
                    postCarefreeProductService(2)
                } else { //购买
                    requestBuyPaymentBalance()
                }
            }
        }
        buyExperienceMachineDialog = BuyExperienceMachineDialog(this, airCarefreeBean, listener)
        buyExperienceMachineDialog!!.show()
    }
    //endregion 设备管理相关=========
}
