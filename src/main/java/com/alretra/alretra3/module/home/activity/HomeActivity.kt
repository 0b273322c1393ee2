/*
 * Runs the home screen of the drone app, where drone-link events, server replies and taps all
 * meet. initWidget starts everything. It stores a device id, fetches server config, update,
 * firmware and no-fly-zone data, moves stored media and flight logs, uploads error and crash logs,
 * and begins looking for a connected, activated aircraft. droneEvent handles link, activation and
 * file-transfer events: no-fly files go to the aircraft one at a time through sendCountList and
 * sendPosition, and lock or remote-binding commands are re-sent after each mismatching AIR_NO_FLY
 * report. Payment, trial-aircraft and promotion flows chain network calls to dialogs and to
 * PayResultActivity through launchers registered at the end of initWidget. Most state lives in
 * fields of this activity and in PreferencesUtils keys.
 */
package com.alretra.alretra3.module.home.activity

import android.content.Intent
import android.database.ContentObserver
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.Gson
import com.briverel.feedback.helper.SystemErrorUpload
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog
import com.alretra.alretra3.databinding.ActivityHomeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.bean.ServiceConfigBean
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.cutvideo.db.VideoPhotos
import com.alretra.alretra3.module.equipmentManage.bean.AirCarefreeBean
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.equipmentManage.bean.OrderBean
import com.alretra.alretra3.module.equipmentManage.bean.ProductBySku
import com.alretra.alretra3.module.equipmentManage.dialog.PayCostDialog
import com.alretra.alretra3.module.equipmentManage.dialog.PayExpAirDialog
import com.alretra.alretra3.module.firmwareUpdate.bean.SendFileInfoBean
import com.alretra.alretra3.module.home.bean.CanBuyCareFreeBean
import com.alretra.alretra3.module.home.bean.CarefreeBean
import com.alretra.alretra3.module.home.bean.FunctionalPushBean
import com.alretra.alretra3.module.home.bean.PromotingEventBean
import com.alretra.alretra3.module.home.bean.PromotionalActivitiesBean
import com.alretra.alretra3.module.home.dialog.BuyExchangeDialog
import com.alretra.alretra3.module.home.dialog.BuyExperienceMachineDialog
import com.alretra.alretra3.module.home.dialog.BuyPaymentBalanceDialog
import com.alretra.alretra3.module.home.dialog.CheckAirPaddleDialog
import com.alretra.alretra3.module.home.dialog.FunctionalPushDialog
import com.alretra.alretra3.module.home.dialog.PromotionalActivitiesDialog
import com.alretra.alretra3.module.home.dialog.UpdateSoftDialog
import com.alretra.alretra3.module.home.dialog.WorryFreeExchangeDialog
import com.alretra.alretra3.module.home.listener.PromotionalActivitiesDialogListener
import com.alretra.alretra3.module.user.utils.UCenterCallBack
import com.alretra.alretra3.module.user.utils.UcPreserter
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.presenterimpl.HomePresenterImpl
import com.alretra.alretra3.utils.GitImageOriginWidthAndHeight
import com.bridalor.drone.bean.CommonActivation
import com.tencent.mm.opensdk.openapi.IWXAPI
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import net.tsz.afinal.FinalHttp
import okhttp3.OkHttpClient
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.text.TextUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.alretra.bean.TryOrderBean
import com.alretra.alretra3.R
import com.alretra.alretra3.module.cutvideo.util.CutUtil
import com.alretra.alretra3.module.flysch.activity.CourseActivity
import com.alretra.alretra3.module.flysch.activity.PlayMediaActivity
import com.alretra.alretra3.module.instructions.helpers.StartActivityManager
import com.alretra.alretra3.module.other.activity.CommWebActivity
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.module.service.activity.DealerRegistrationActivity
import com.alretra.alretra3.module.service.activity.DealerRegistrationLoginActivity
import com.alretra.alretra3.module.service.activity.OQCDetectActivity
import com.alretra.alretra3.module.service.activity.OQCUserLoginActivity
import com.alretra.alretra3.module.service.bean.OQCIsLoginBean
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.LocationUtils
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import com.alretra.alretra3.module.equipmentManage.activity.PayResultActivity
import com.alretra.alretra3.wxapi.WXPayEntryActivity
import com.MAVLink.common.msg_file_transfer_protocol
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.alretra3.module.equipmentManage.bean.AirFlyBindBean
import com.alretra.alretra3.module.equipmentManage.bean.SynAirBus
import com.alretra.alretra3.module.firmwareUpdate.utils.FirmwareUtils
import com.alretra.alretra3.module.noFlyFile.NoFlyFileSend
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.utils.AirType
import android.app.Activity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.alretra.bean.variables.Version
import com.alretra.alretra3.module.home.bean.UpdateBean
import com.bridalor.utils.AirName
import android.content.Context
import android.graphics.Typeface
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.briverel.hubsanlib.BasePreferencesUtils
import com.briverel.hubsanlib.commonutils.Constants as CONS
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.alretraDrone.hutils.ValidateHelper
import com.alretra.alretra3.module.control.bean.ExpAirResultBus
import com.alretra.alretra3.module.equipmentManage.bean.BindDeviceBus
import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter
import com.alretra.alretra3.utils.BaseNetworkManager
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import java.util.concurrent.TimeUnit
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.basemvp.network.RxOkHttpUtil
import com.alretra.alretra3.module.equipmentManage.bean.AirCertificationInfoBean
import com.alretra.alretra3.module.home.dialog.Module4GPublicityDialog
import com.bridalor.drone.AlretraDroneInterfaces
import com.alretra.alretra3.module.equipmentManage.bean.AbnormalList
import com.bridalor.drone.bean.CommonNotify
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import java.io.IOException
import com.briverel.hubsanlib.commonutils.language.AppLanguageUtils
import com.alretra.alretra3.alretraDrone.api.RSAsecurity
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.hutils.DeviceIdUtil
import com.alretra.alretra3.module.equipmentManage.bean.DroneTryBean
import com.alretra.alretra3.module.recordpath.file.FileRecord
import net.tsz.afinal.http.AjaxCallBack
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.alretra.common.AirConstant
import com.alretra.alretra3.alretraDrone.api.bean.ForbidAreaInfoBean
import com.alretra.alretra3.module.forbidFlyArea.utils.MapUtil
import com.alretra.alretra3.utils.VideoUtil
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.Request
import okhttp3.RequestBody
import com.alretra.alretra3.utils.APPSetting
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import com.google.common.io.Files
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.alretra3.BuildConfig
import com.alretra.alretra3.module.activation.activity.ActivationActivity
import com.alretra.alretra3.module.equipmentManage.activity.BindRemoteControlDesActivity
import com.alretra.alretra3.module.rid.ui.Test1Activity
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import kotlin.system.exitProcess
import android.net.Uri
import com.briverel.hubsanlib.commonutils.HViewUtils
import com.alretra.alretra3.module.cutvideo.db.DBDao
import com.alretra.alretra3.module.cutvideo.util.AlxImageLoader
import com.alretra.alretra3.module.findPlane.ui.FindAirActivity
import com.alretra.alretra3.module.login.activity.LoginActivity
import com.alretra.alretra3.module.newCut.utils.CutConstants
import com.alretra.alretra3.module.user.bean.UserBean
import com.briverel.hubsanlib.commonutils.ConvertUtils
import com.alretra.alretra3.database.GsonUtils
import com.alretra.alretra3.database.model.ListNoflyArea
import com.alretra.alretra3.database.model.NoflyArea
import com.alretra.alretra3.module.instructions.activity.FlyTipsWebActivity
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.annotations.NonNull
import io.reactivex.disposables.Disposable
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Calendar
import com.alretra.alretra3.module.equipmentManage.activity.DeviceAssAccountDesActivity
import com.alretra.alretra3.module.picPre.bean.TypeCommon
import com.alretra.alretra3.module.recordpath.util.OSUtils
import com.alretra.alretra3.utils.LocaleUtil
import com.alretra.alretra3.utils.MD5Util
import com.alretra.alretra3.module.equipmentManage.bean.DeviceRemote
import com.alretra.alretra3.module.equipmentManage.utils.DeviceBusinessUtil
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.commonutils.StringUtils
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.UploadLogFileResponse
import com.alretra.alretra3.alretraDrone.api.bean.WebLoginResponse
import com.alretra.alretra3.alretraDrone.hutils.ResponseTip
import com.alretra.alretra3.module.other.activity.NTWebInfoActivity
import com.alretra.alretra3.module.other.activity.WebInfoActivity
import com.alretra.alretra3.wxapi.bean.PayBean
import com.alretra.alretra3.wxapi.bean.WPayBean
import com.tencent.mm.opensdk.modelpay.PayReq
import com.alretra.alretra3.module.cutvideo.ui.GalleryActivity
import com.alretra.alretra3.module.login.activity.FirstOpenAppActivity
import com.alretra.alretra3.module.recordpath.ui.RecordActivity
import com.alretra.alretra3.module.service.activity.ServiceActivity
import com.alretra.alretra3.module.user.activity.PersonalActivity
import com.bridalor.drone.bean.FunctionStatistics
import java.util.Collections
import java.util.Locale

/**
 * Home screen: receives drone events and routes them to file transfer, activation, and account and
 * remote-binding handling.
 *
 * It also checks for app updates, looks up the state of the connected trial drone by serial number
 * and uploads saved flight logs.
 */
@Suppress("NAME_SHADOWING", "DEPRECATION", "LocalVariableName")
open class HomeActivity : BaseParamEventActivity<HomePresenterImpl, ActivityHomeBinding>(),
    HomeContract.View, View.OnClickListener, UCenterCallBack {
    /**
     * Background thread used only by moveMedia2Pri for copying media. That method shuts it down
     * and sets it to null when its work ends, so it serves a single copy run for each activity
     * instance.
     */
    private var single: ExecutorService? = Executors.newSingleThreadExecutor()

    /**
     * WeChat API handle created in initWidget. wxPayReq and the install checks in the pay dialogs
     * read it, so those paths rely on initWidget having run first.
     */
    private var wxapi: IWXAPI? = null

    /**
     * Builds a WeChat PayReq from the prepay fields the server returned and sends it.
     * WXPayEntryActivity.WXTYPE is set first, so the later result handling in onNewIntent and
     * onResume can map it: WXTYPE 3 or 4 becomes ALRETRA_PAY_TYPE 2, any other value becomes 1.
     * onWxappapiPay passes 2, 3 or 4 for its payment types 1, 2 and 3.
     */
    private fun wxPayReq(weixinPay: PayBean, wxType: Int) {
        WXPayEntryActivity.WXTYPE = wxType
        val payRequest = PayReq()
        payRequest.appId = "WECHAT_APP_ID_PLACEHOLDER"
        payRequest.partnerId = weixinPay.partnerid
        payRequest.prepayId = weixinPay.prepayid
        payRequest.packageValue = weixinPay.wx_package
        payRequest.nonceStr = weixinPay.noncestr
        payRequest.timeStamp = weixinPay.timestamp
        payRequest.sign = weixinPay.sign
        // The app id is registered again before every request. The payment outcome does not come
        // back from sendReq; it arrives later through onNewIntent or, when OSUtils.isOppo() is
        // true, through onResume.
        wxapi!!.registerApp("WECHAT_APP_ID_PLACEHOLDER")
        wxapi!!.sendReq(payRequest)
        // Two seconds after sending, the progress dialog and all pay dialogs are closed on the
        // main looper, whether or not WeChat has answered by then.
        Handler(Looper.getMainLooper()).postDelayed({
            stopProgressDialog()
            dismissDialog()
        }, 2000)
    }

    /**
     * 用户信息
     */
    private var userInfo: UserInfoResponse? = null

    /**
     * Shows the balance-payment dialog for a trial aircraft; a call while one is already showing
     * is ignored. Only onBuyPaymentBalance acts: it calls requestBuyPaymentBalance, which reads
     * the serial number from the drone rather than from bean. droneTryState and bean only shape
     * what the dialog shows, and onBuyYet does nothing.
     */
    fun showBuyPaymentBalance(
        droneTryState: Int,
        bean: AirCarefreeBean
    ) {
        if (buyPaymentBalanceDialog != null && buyPaymentBalanceDialog!!.isShowing) {
            return
        }
        buyPaymentBalanceDialog = BuyPaymentBalanceDialog(
            this, droneTryState, bean,
            listener = object : BuyPaymentBalanceDialog.BuyPaymentBalanceListener {
                override fun onBuyPaymentBalance(
                    droneTryState: Int,
                    bean: AirCarefreeBean?
                ) {
                    requestBuyPaymentBalance()
                }

                override fun onBuyYet() {

                }
            })
        buyPaymentBalanceDialog?.show()
    }

    /**
     * 获取当前位置
     */
    private fun getMyLocation() {
        // Calls within one second of each other are dropped by the "getMyLocation" throttle. The
        // location read and the country lookup run on the io scheduler. A non-empty result is
        // posted to mHandler as message 3, which stores it under ALRETRA_COUNTRY_NAME and stops
        // location updates.
        if (Utils.isFastClick("getMyLocation", 1000)) return
        Observable.create { e: ObservableEmitter<String?> ->
            val location = LocationUtils.getInstance(activity).showLocation()
            // In developer or tester mode the two DEV_POSITIONING flags replace the phone's
            // position with fixed coordinates; the first flag wins when both are set. Without
            // either flag, and in normal mode, the last location from LocationUtils is used.
            if (isDeveloperMode || isDeveloperTest) {//开发模式 设置海外
                if (PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)) {
                    Utils.getCountryCode(activity, 41.387036, -105.992575) { name: String? ->
                        e.onNext(name!!)
                        e.onComplete()
                    }
                } else if (PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)) {
                    Utils.getCountryCode(activity, 4.575728, 102.034665) { name: String? ->
                        e.onNext(name!!)
                        e.onComplete()
                    }
                } else {
                    Utils.getCountryCode(activity, location.latitude, location.longitude) { name: String? ->
                        e.onNext(name!!)
                        e.onComplete()
                    }
                }
            } else {
                Utils.getCountryCode(activity, location.latitude, location.longitude) { name: String? ->
                    e.onNext(name!!)
                    e.onComplete()
                }
            }
        }
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //最后在主线程中执行
                .subscribe(object : Observer<String?> {
                    // Kept so that onError and onComplete can dispose the subscription; both
                    // callbacks run the same clean-up and set it back to null.
                    var cacheDisposable: Disposable? = null
                    override fun onSubscribe(@NonNull d: Disposable) {
                        cacheDisposable = d
                    }

                    // An empty country code is ignored, so a failed lookup never overwrites a
                    // country stored earlier.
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

                    // A failed lookup only disposes the subscription. No message is posted, so the
                    // previously stored ALRETRA_COUNTRY_NAME stays in place.
                    override fun onError(@NonNull e: Throwable) {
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
        // Parses the bundled nofly.json on the io scheduler and adds the areas to app.airDao on
        // the main thread. @Synchronized covers only building and subscribing the stream; the
        // parse itself runs later on an io thread. If parsing yields null nothing is emitted and
        // the stream just completes, so the database is left as it was.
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

                    override fun onNext(@NonNull noflyAreas: List<NoflyArea>) {
                        // Runs on the main thread because of observeOn; addNewAirs receives the
                        // whole list in one call.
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
     * Re-read on every access. It joins every line of assets/nofly.json with no line breaks
     * between them. A read error is swallowed, and whatever was read up to that point is returned
     * and handed to GsonUtils.fromJson.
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
            return builder.toString()
        }//显示 温馨提示

//获取当前日期
    /**
     * 是否显示温馨提示
     *
     * @return true 显示 false 不显示
     */
    private fun checkShowTips(): Boolean {
        // Opens the flight-tips page at most once per day number. DAY_TIPS holds the day of month
        // (1 to 31) of the last showing. For example, if the tips were last shown on the 5th, a
        // start later on the 5th finds the same string and opens nothing. A start on the 6th
        // stores "6" and opens FlyTipsWebActivity with from=index.
        var bol = false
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

    /**
     * Applies the server configuration: stores settings, user type flags and no-fly zone data.
     */
    private fun initServerConfig(data: String) {
        try {
            // Everything below is inside one try. Bad JSON, a null config field reached through !!
            // or split, or a non-numeric Limitdays aborts the rest silently; any keys not yet
            // written keep their values from the previous run. The app-update request is started
            // as soon as the JSON parses, before any settings are stored.
            currentServiceConfig = Gson().fromJson<ServiceConfigBean>(data, ServiceConfigBean::class.java)
            requestUpdatePost()
            LogX.e("sam.lee log 服务器配置信息解析结果：" + currentServiceConfig)
            val config = currentServiceConfig!!.config
            val password: String = config.test_mode_key
            SystemErrorUpload.apperr_autoup = (config.apperr_autoup)

            var tempPass: String? = PreferencesUtils.getInstance().getString("DEV_DEVELOPER_PASSWORD", "")
            // A stored test key that differs from the server's test_mode_key resets every
            // developer switch through resetDevSet. An empty stored value, as on first start,
            // skips the reset.
            if ("" != tempPass && tempPass != password) {
                resetDevSet()
            }
            // The current key is stored every time, so the next config is compared with it.
            PreferencesUtils.getInstance().putString("DEV_DEVELOPER_PASSWORD", password)

            // The force-update and latest-version values below are copied into preferences
            // unconditionally. The X3 and alretra3 force-update keys are written only when the
            // server value is non-empty, so an empty value there keeps the previous one.
            PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_117M", config
                    .h117m_fcforcever)
            PreferencesUtils.getInstance().putString("SERVICE_VERSION_FORBIDDEN_117M", config
                    .h117m_forbidver)
            PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_117M_CONTENT_EN", config
                    .h117m_fcvermsg_en)
            PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_117M_CONTENT_CN", config
                    .h117m_fcvermsg_cn)
            PreferencesUtils.getInstance().putString("FREQUENCY_SWITCH", config
                    .frequencySwitch)

            //强制升级X3
            if(!TextUtils.isEmpty(config.andriodforcever_x3)){
                PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_ZINO_PRO_CONTENT_X3", config
                    .andriodforcever_x3)
            }

            //强制升级-alretra3
            if(!TextUtils.isEmpty(config.alretra3andriodupgrate)){
                PreferencesUtils.getInstance().putString("ALRETRA3_ANDRIOD_UPGRATE", config
                    .alretra3andriodupgrate)
            }

            PreferencesUtils.getInstance().putString("FK_UPDATE_VERSION_117M", config
                    .h117m_latestver)
            PreferencesUtils.getInstance().putString("FK_UPDATE_INFO_117M_CN", config
                    .h117m_latestverdes_cn)
            PreferencesUtils.getInstance().putString("FK_UPDATE_INFO_117M_EN", config
                    .h117m_latestverdes_en)
            PreferencesUtils.getInstance().putString("SHOW_FLY_LOG", config
                    .showFlyLog)

            if (!TextUtils.isEmpty(config.need_contacted_user)) {
                PreferencesUtils.getInstance().putString("NEED_CONTACTED_USER", config.need_contacted_user)
                val need_contacted_user = config
                        .need_contacted_user
                val tipsArr = need_contacted_user.split(";")
                if (tipsArr.size >= 3 && userInfo != null) {
                    if (!TextUtils.isEmpty(userInfo!!.email) && tipsArr[0].contains(
                            userInfo!!.email!!) && !isFinishing) {
                        if (Constants.isForeign()) {
                            val enTipsArr = tipsArr[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            if (enTipsArr.size >= 2) {
                                needUserTipsDialog(enTipsArr[1], true)
                            }
                        } else {
                            val cnTipsArr = tipsArr[2].split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            if (cnTipsArr.size >= 2) {
                                needUserTipsDialog(cnTipsArr[1], false)
                            }
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(config.need_auto_upload)) {
                PreferencesUtils.getInstance().putString("NEED_AUTO_UPLOAD", config.need_auto_upload)
            }

            PreferencesUtils.getInstance().putString("NOFLY_ZONE_TEST_ACCOUNT", config
                    .nofly_zone_test_account)
            PreferencesUtils.getInstance().putString("CANNOT_USEAPP_NOFLY_AREA",config
                    .cannot_useapp_nofly_area)
            // initWidget writes PHONE_ID_FORTEST, and writes it empty until privacy terms are
            // accepted. While it is empty, none of the role flags below are refreshed; they keep
            // the values they had before.
            val phoneId = PreferencesUtils.getInstance().getString(
                    "PHONE_ID_FORTEST", "")

            if (TextUtils.isEmpty(phoneId)) {
                LogX.e("sam.lee log 服务器配置信息 无tPhoneID用户")
            } else {

                // Each server list is tested with contains, so the phone id only has to appear
                // somewhere inside the list string. An empty list clears the matching flag.
                val oqcIds: String = config.oqctestid
                val testIds: String = config.factorytestid
                val liveDevice: String = config.livedevice
                val agent: String = config.agentDevice
                val hwSiliconTest: String = config.hw_silicon_test
                //Oqc 设备ID配置
                if (!TextUtils.isEmpty(oqcIds)) {
                    if (oqcIds.contains(phoneId)) {
                        LogX.e("sam.lee log 服务器配置信息 -----oqcIds用户$phoneId")
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_OQC_DEVICE", true)
                    } else {
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_OQC_DEVICE", false)
                    }
                } else {
                    PreferencesUtils.getInstance().putBoolean("USER_TYPE_OQC_DEVICE", false)
                }
                //海思设备ID配置
                if (!TextUtils.isEmpty(hwSiliconTest)) {
                    if (hwSiliconTest.contains(phoneId)) {
                        LogX.e("服务器配置信息 -----hwSiliconTest:华为海思测试用 $phoneId")
                        PreferencesUtils.getInstance().putBoolean("HW_SILICON_TEST", true)
                    } else {
                        PreferencesUtils.getInstance().putBoolean("HW_SILICON_TEST", false)
                    }
                } else {
                    PreferencesUtils.getInstance().putBoolean("HW_SILICON_TEST", false)
                }
                //售前试飞设备
                if (!TextUtils.isEmpty(agent)) {
                    if (agent.contains(phoneId)) {
                        LogX.e("服务器配置信息 -----售前试飞设备用户$phoneId")
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_AGENT_DEVICE", true)
                    } else {
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_AGENT_DEVICE", false)
                    }
                    LogX.e("服务器配置信息 ----- agentDevice:$agent")
                    // Only an agent list that contains ";" is searched for a limit. The first part
                    // holding both "Limitdays" and ":" supplies the value: "id1;Limitdays:30"
                    // stores 30 under USER_TYPE_AGENT_DEVICE_LIMIT_DAYS. A non-numeric value
                    // throws into the outer catch.
                    if (agent.contains(";")) {
                        val tipsArr = agent.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        for (i in tipsArr.indices) {
                            if (tipsArr[i].contains("Limitdays")) {
                                if (tipsArr[i].contains(":")) {
                                    val agentTipsArr = tipsArr[i].split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                            .toTypedArray()
                                    val days = agentTipsArr[1]
                                    PreferencesUtils.getInstance()
                                            .putInt("USER_TYPE_AGENT_DEVICE_LIMIT_DAYS", days.toInt())
                                    LogX.e("服务器配置信息 ----- agentDevice  Limitdays:  $days")
                                    break
                                }
                            }
                        }
                    }
                } else {
                    PreferencesUtils.getInstance().putBoolean("USER_TYPE_AGENT_DEVICE", false)
                }
                // The dealer-registration entry follows Utils.isAgentOQCMode(). This check only
                // runs when a phone id is stored; setUserType below refreshes the other role views
                // in every case.
                if (Utils.isAgentOQCMode()) {
                    mVBind.trvDealers.setVisibility(View.VISIBLE)
                } else {
                    mVBind.trvDealers.setVisibility(View.GONE)
                }
                //工厂测试设备ID配置
                if (!TextUtils.isEmpty(testIds)) {
                    if (testIds.contains(phoneId)) {
                        LogX.e("sam.lee log 服务器配置信息 -----工厂测试用户$phoneId")
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEST_DEVICE", true)
                    } else {
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEST_DEVICE", false)
                    }
                } else {
                    PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEST_DEVICE", false)
                }
                //哈博森直播设备
                if (!TextUtils.isEmpty(liveDevice)) {
                    if (liveDevice.contains(phoneId)) {
                        LogX.e("sam.lee log 服务器配置信息 -----哈博森直播设备$phoneId")
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_LIVE_DEVICE", true)
                    } else {
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_LIVE_DEVICE", false)
                    }
                } else {
                    PreferencesUtils.getInstance().putBoolean("USER_TYPE_LIVE_DEVICE", false)
                }

                LogX.e("sam.lee log 服务器配置信息 ----- 设备ID = " + phoneId +
                        "  oqcIds:" + oqcIds +
                        "  testIds:" + testIds +
                        "  liveDevice:" + liveDevice)
            }
            //判断是否属于某种用户类型 可使用的功能选项
            setUserType()
            // Expected shape: ";"-separated parts tagged "coordinates:", "content_cn:" and
            // "content_en:". Coordinates are "/"-separated "lat,lon,radius" triples, for example
            // "coordinates:22.5,113.9,500/23.1,114.0,800". The text parts are only logged.
            if (!TextUtils.isEmpty(config.temporary_nofly_zone)) {
                LogX.e("sam.lee log 服务器禁飞区数据 = " + config.temporary_nofly_zone)
                val noflyGroupArr: List<String> = config.temporary_nofly_zone.split(";")
                var contentCn: String? = ""
                var contentEn: String? = ""
                val coordinatesArr = ArrayList<String>()
                for (item in noflyGroupArr) {
                    if (item.contains("coordinates:")) {
                        val noflyDetailArr: Array<String> =
                                item.replace("coordinates:", "").split("/")
                                        .dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                        coordinatesArr.addAll(noflyDetailArr.toList())
                    } else if (item.contains("content_cn:")) {
                        contentCn = item.replace("content_cn:", "")
                    } else if (item.contains("content_en:")) {
                        contentEn = item.replace("content_en:", "")
                    }
                }
                // The shared APPSetting.noflyAreaList is cleared and refilled in one step.
                // initServerConfig always runs inside runOnUiThread, so this happens on the main
                // thread.
                APPSetting.noflyAreaList.clear()
                APPSetting.noflyAreaList.addAll(coordinatesArr)
                LogX.e("sam.lee log 禁飞区中文描述 contentCn = $contentCn")
                LogX.e("sam.lee log 禁飞区英文描述 contentEn = $contentEn")
                //判断手机所在位置是否在临时禁飞区内
                val latitude = getApp().localLatLon.getNotifyLat()
                val longtitude = getApp().localLatLon.getNotifyLon()
                LogX.e("sam.lee log 手机经纬度 latitude - longtitude = $latitude - $longtitude")

                // A phone latitude or longitude of exactly 0.0 is treated as unknown and skips the
                // zone test. A hit in any triple sets USER_TYPE_TEMPORARY_NOFLY. Only this code
                // sets that flag to true, and initWidget resets it to false on each start.
                if (latitude != 0.0 && longtitude != 0.0) {
                    for (it in coordinatesArr) {
                        val noflyDetailArr: Array<String> =
                                it.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                        // Triples without exactly three fields are skipped. A field that is not a
                        // number still throws and ends the whole method. Utils.getMapDistance
                        // takes the longitude before the latitude for both points.
                        if (noflyDetailArr.size == 3) {
                            val lat = noflyDetailArr[0].toDouble()
                            val lon = noflyDetailArr[1].toDouble()
                            val radius = noflyDetailArr[2].toInt()
                            val isNofly: Boolean = Utils.getMapDistance(longtitude, latitude, lon, lat, radius)
                            LogX.e(
                                    "sam.lee log 禁飞区经纬度 lonlat = " + lon + " " + lat)
                            LogX.e("sam.lee log 禁飞区半径 radius = $radius")
                            LogX.e("sam.lee log 是否属于禁飞区 isNofly = $isNofly")

                            if (isNofly) {
                                PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEMPORARY_NOFLY", true)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Posts the fixed form fields to the config endpoint. On success the raw body is cached as
     * SERVICE_CONFIG_TEXT and applied. On failure the cached copy, if there is one, is applied
     * instead, so starts without a network reuse the last config.
     */
    private fun getServiceConfig(){
        //获取配置参数
        val formBuilder = FormBody.Builder()
        formBuilder.add("username","appuser")
        formBuilder.add("password","<PASSWORD>")
        RxOkHttpUtil.getInstance().postBody("https://www.vendor.example/account/Home/Appconfig/index.html",formBuilder.build(),object:
            Callback {
            // Besides replaying the cached config, the failure path also reads SHOW_FLY_LOG. It
            // has the same "emails;label:text;label:text" shape as need_contacted_user and can
            // open the same tip dialog.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread{
                    val historyConfig = PreferencesUtils.getInstance().getString("SERVICE_CONFIG_TEXT","")
                    if (!TextUtils.isEmpty(historyConfig)){
                        initServerConfig(historyConfig)
                    }

                    //国内和国外版本都要判断是否有需要弹出提示
                    var showFlyLog = PreferencesUtils.getInstance().getString("SHOW_FLY_LOG","")
                    if (!TextUtils.isEmpty(showFlyLog)){
                        var configContent = showFlyLog.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        // Fewer than three parts, no user, or a user without an e-mail ends the
                        // block with no dialog.
                        if (configContent.size<3) return@runOnUiThread
                        if (userInfo==null||TextUtils.isEmpty(userInfo?.email)) return@runOnUiThread
                        if (configContent[0].contains(userInfo?.email!!)){
                            //判断跳转的分区内容
                            if (Constants.isForeign()){
                                val jumpcontent = configContent[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (jumpcontent.size<2) return@runOnUiThread
                                needUserTipsDialog(jumpcontent[1],true)
                            }else{
                                val jumpcontent = configContent[2].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (jumpcontent.size<2) return@runOnUiThread
                                needUserTipsDialog(jumpcontent[1],false)
                            }
                        }
                    }

                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read on the OkHttp thread, where string() may block; only storing,
                // parsing and UI work move to the main thread.
                var data = response.body!!.string()
                runOnUiThread{
                    if (!TextUtils.isEmpty(data)){
                        LogX.e("dev.user log 服务器配置信息："+data)
                        PreferencesUtils.getInstance().putString("SERVICE_CONFIG_TEXT",data)
                        initServerConfig(data)
                    }

                }
            }
        })
    }

    /**
     * Finishes the activity, then calls exitApp, which stops the bound services and ends the
     * process with System.exit. The update dialog's exit button uses this.
     */
    fun doExitApp() {
        finish()
        exitApp()
    }

    /**
     * flat购买产品 请求接口
     */
    private fun postCarefreeProductService(type: Int) {
        // The stored user is reloaded before the form is built; userInfo?.email!! throws if no
        // user with an e-mail is stored. isForeignDomestic builds order in cny, others in usd.
        // type is passed unchanged to onCarefreeProductService and from there to payment: 1 comes
        // from the exchange dialog, 2 from claiming a trial aircraft.
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        val builder = FormBody.Builder()
        builder.add("email", userInfo?.email!!)
        builder.add("serial_number", drone.airBaseParameters.activationSN)
        builder.add("json", "1")
        if (Constants.isForeignDomestic()) {
            builder.add("currency_type", "cny")
        } else {
            builder.add("currency_type", "usd")
        }
        mPresenter.onCarefreeProductService(builder.build(), type)
    }

    /**
     * 微信支付
     *
     * @param payUrl
     */
    private fun requestWxappapiPayUrl(payUrl: String, type: Int) {
        if (TextUtils.isEmpty(payUrl)) return
        startProgressDialog()
        val params = HashMap<String, Any>()
        // The suffix is appended with "&", so payUrl is expected to already carry a query string.
        // For example, "pay?id=7" becomes "pay?id=7&app_source=alretra3".
        mPresenter.onWxappapiPay("$payUrl&app_source=alretra3", params, type)
    }

    /**
     * 是否可以购买换新
     */
    private var mBuyCarefreeResult: BaseResponseBean<CarefreeBean>? = null

    /**
     * Sets the buy-now row from the server code. Code 100 shows it, with re-buy text when
     * lastBuyTime exists and first-buy text otherwise. Code 200 shows it only in Malaysia builds,
     * where buying goes to a web page. Any other code, or null, hides it. Both visible cases go on
     * to fetch the product with getCarefreeProductBySn. The whole reply is kept in
     * mBuyCarefreeResult for the later "already bought" checks.
     */
    override fun onCanBuyCarefree(mBuyCarefreeResult: BaseResponseBean<CarefreeBean>?) {
        showWait(false)
        this.mBuyCarefreeResult = mBuyCarefreeResult
        if (mBuyCarefreeResult != null && mBuyCarefreeResult.code == 100) {
            LogX.e("dev.tester log code : " + mBuyCarefreeResult!!.code)
            isMalaysiaBuyCarefree = false
            mVBind.llBuyNowDevice.visibility = View.VISIBLE
            if (mBuyCarefreeResult.data != null && !TextUtils.isEmpty(mBuyCarefreeResult.data!!.lastBuyTime)) {
                val remindTip = String.format(getString(R.string.devicemanager_reBuyTip), mBuyCarefreeResult.data!!.lastBuyTime)
                mVBind.tvBuyNowDeviceTip.text = remindTip
                mVBind.tvBuyNowDevice.text = getString(R.string.devicemanager_reBuyNow)
            } else {
                if (Constants.isForeignTaiWan()) {
                    mVBind.tvBuyNowDeviceTip.text = getString(R.string.devicemanager_buyNowTip1)
                } else {
                    mVBind.tvBuyNowDeviceTip.text = getString(R.string.devicemanager_buyNowTip)
                }
                mVBind.tvBuyNowDevice.text = getString(R.string.alretra_care_refresh4)
            }
            getCarefreeProductBySn()
        } else if (mBuyCarefreeResult != null && mBuyCarefreeResult!!.code == 200) {
            LogX.e("dev.tester log onCanBuyCarefree code : " + mBuyCarefreeResult!!.code + " isMalaysia:" + Constants.isMalaysia())
            if (Constants.isMalaysia()) {
                isMalaysiaBuyCarefree = true
                mVBind.llBuyNowDevice.visibility = View.VISIBLE
                mVBind.tvBuyNowDeviceTip.text = getString(R.string.devicemanager_Malaysia_buyNowTip)
                mVBind.tvBuyNowDevice.text = getString(R.string.alretra_care_refresh4)
                getCarefreeProductBySn()
            }
        } else if (mBuyCarefreeResult != null && mBuyCarefreeResult!!.code == 98) {
            mVBind.llBuyNowDevice.visibility = View.GONE
        } else if (mBuyCarefreeResult != null && mBuyCarefreeResult!!.code == 999) {
            mVBind.llBuyNowDevice.visibility = View.GONE
        } else {
            mVBind.llBuyNowDevice.visibility = View.GONE
        }
    }

    /**
     * A non-100 code or null data does nothing, so any earlier dialog stays in buyExchangeDialog.
     * The dialog is only built here, not shown; the tvBuyNowDevice tap shows it. bean!! throws on
     * a null reply, and the catch in getCarefreeProductBySn absorbs that.
     */
    override fun onCarefreeProductBySn(bean: BaseResponseBean<ProductBySku>?) {
        if (bean!!.code == 100 && bean.data != null) {
            productBySku = bean.data!!
            buyExchangeDialog = BuyExchangeDialog(
                activity, productBySku!!, object : BuyExchangeDialog.SelectProductSkuListener {
                    override fun onSelectProductSku(productBySku: ProductBySku) {
                        //进入选择支付方式界面
                        showWait(true)
                        // isMalaysiaBuyCarefree is read when the user picks a SKU. The 200 branch
                        // of onCanBuyCarefree sets it to true; the 100 branch sets it to false.
                        if (isMalaysiaBuyCarefree) {
                            val bundle = Bundle()
                            bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_MALAYSIA_URL)
                            openActivity(CommWebActivity::class.java, bundle)
                        } else {
                            postCarefreeProductService(1)
                        }
                    }

                    // A toast is shown only when no earlier purchase time is known; with a
                    // recorded lastBuyTime the callback returns silently.
                    override fun onBuyYet() {
                        //已购买,提示
                        if (mBuyCarefreeResult != null && mBuyCarefreeResult!!.code == 100 && mBuyCarefreeResult!!.data != null && !TextUtils.isEmpty(mBuyCarefreeResult!!.data!!.lastBuyTime)) {
                            return;
                        }
                        if (Constants.isForeignTaiWan()) {
                            showShortToast(getString(R.string.alretra_care_refresh18))
                        } else {
                            showShortToast(getString(R.string.alretra_care_refresh5))
                        }
                    }
                }, isMalaysiaBuyCarefree)
        }
    }

    /**
     * Code 1 with pay_status 0 opens the pay dialog. Code 1 with any other status shows
     * device_net_tip22. Any other code gets a message that DeviceBusinessUtil maps from the code.
     */
    override fun onCarefreeProductService(bean: BaseResponseBean<OrderBean>?, type: Int) {
        LogX.e("dev.tester log onCarefreeProductService result:" + bean)
        showWait(false)
        if (bean!!.code == 1) {
            if (bean.data != null && bean.data!!.pay_status == 0) {
                showPayDialog(bean.data!!, type)
            } else {
                showShortToast(R.string.device_net_tip22)
            }
        } else {
            showShortToast(DeviceBusinessUtil.obtainProductServiceNetTip(activity, bean.code))
        }
    }

    /**
     * 查询是否换新订单回调
     */
    override fun onCarefreeOrderDetails(bean: BaseResponseBean<OrderBean>?) {
        showWait(false)
        // Every outcome opens PayResultActivity through registerActivity. Its result callback does
        // nothing with the reply, so the result screen only displays the outcome.
        val intent = Intent(activity, PayResultActivity::class.java)
        if (bean != null) {
            if (100 == bean.code) {
                orderBean = bean.data
                // Only pay_status 1 sends the product to the result screen. Every other outcome
                // sends ALRETRA_NET_CODE instead, with 1 for an unpaid order or a null response.
                if (orderBean != null && orderBean!!.pay_status == 1) {//支付成功
                    val bundle = Bundle()
                    bundle.putInt("WX_PAY_TYPE", 1)
                    bundle.putParcelable("WX_PAY_SKU", productBySku)
                    intent.putExtras(bundle)
                    if (registerActivity != null) {
                        registerActivity!!.launch(intent)
                    }
                } else {//没有支付
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", 1)
                    bundle.putInt("ALRETRA_PAY_TYPE", 1)
                    intent.putExtras(bundle)
                    if (registerActivity != null) {
                        registerActivity!!.launch(intent)
                    }
                }
            } else {
                val bundle = Bundle()
                bundle.putInt("ALRETRA_NET_CODE", bean.code)
                bundle.putInt("ALRETRA_PAY_TYPE", 1)
                intent.putExtras(bundle)
                if (registerActivity != null) {
                    registerActivity!!.launch(intent)
                }
            }
        } else {
            val bundle = Bundle()
            bundle.putInt("ALRETRA_NET_CODE", 1)
            bundle.putInt("ALRETRA_PAY_TYPE", 1)
            intent.putExtras(bundle)
            if (registerActivity != null) {
                registerActivity!!.launch(intent)
            }
        }
    }

    /**
     * 获取订单详情,看是否有生成的订单
     */
    private fun getOrderDetails() {
        val formBody2 = FormBody.Builder()
            .add("orderid", orderBean?.orderid!!)
            .build()
        mPresenter.onCarefreeOrderDetails(formBody2)
    }

    /**
     * Ignored while a pay dialog is open. The currency decides the route. "usd" opens a web page
     * and closes the dialogs; the page is a fixed one in Taiwan builds and the order's payUrl
     * elsewhere. Any other or empty currency goes to WeChat Pay, but only if the WeChat app is
     * installed and supported; otherwise a toast is shown.
     */
    private fun showPayDialog(tempOrderDate: OrderBean, type: Int) {
        if (payDialog != null && payDialog!!.isShowing) {
            return
        }
        payDialog = PayCostDialog(
            activity,
            tempOrderDate,
            1,
            object : PayCostDialog.PayCallBack {
                override fun payCall(mOrderBean: OrderBean) {
                    //调用第三方支付网页端
                    if (!TextUtils.isEmpty(mOrderBean.currency_type)) {
                        if ("usd" == mOrderBean.currency_type) {//美元
                            val bundle = Bundle()
                            if (Constants.isForeignTaiWan()) {
                                bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_TW_URL)
                            } else {
                                bundle.putString("ALRETRA_COMM_WEB_URL", mOrderBean.payUrl)
                            }
                            openActivity(CommWebActivity::class.java, bundle)
                            dismissDialog()
                        } else {
                            if (Utils.isWxAppInstalledAndSupported(activity, wxapi)) {
                                //调微信支付
                                requestWxappapiPayUrl(mOrderBean.payUrl, type)
                            } else {
                                showShortToast(R.string.wechat_client_not_installed)
                            }
                        }
                    } else {//没有角标 默认是人民币
                        if (Utils.isWxAppInstalledAndSupported(activity, wxapi)) {
                            //调微信支付
                            requestWxappapiPayUrl(mOrderBean.payUrl, type)
                        } else {
                            showShortToast(R.string.wechat_client_not_installed)
                        }
                    }
                }
            })
        payDialog!!.show()
    }

    /**
     * Uses the same routing as showPayDialog, for a trial-aircraft order. The WeChat branch posts
     * message 11 to mHandler, which calls requestWxappapiPayUrl with type 3. A null order shows
     * the pay_failure toast.
     */
    private fun showPayExpDialog(bean: TryOrderBean) {
        if (payExpDialog != null && payExpDialog!!.isShowing) {
            return
        }

        payExpDialog = PayExpAirDialog(
            activity, bean, 1,
            object : PayExpAirDialog.PayCallBack {

                override fun payCall(mTryOrderBean: TryOrderBean?) {
                    //调用第三方支付网页端
                    if (mTryOrderBean != null) {
                        if (!TextUtils.isEmpty(mTryOrderBean.currency)) {
                            if ("usd" == mTryOrderBean.currency) {//美元
                                val bundle = Bundle()
                                bundle.putString("ALRETRA_COMM_WEB_URL", mTryOrderBean.payUrl)
                                bundle.putString("ALRETRA_COMM_WEB_TITLE", getString(R.string.order_payment))
                                openActivity(CommWebActivity::class.java, bundle)
                                dismissDialog()
                            } else {
                                if (Utils.isWxAppInstalledAndSupported(activity, wxapi)) {
                                    //调微信支付
                                    val message = Message()
                                    message.what = 11
                                    message.obj = mTryOrderBean
                                    mHandler.sendMessage(message)
                                } else {
                                    showShortToast(R.string.wechat_client_not_installed)
                                }
                            }
                        } else {//没有角标 默认是人民币
                            if (Utils.isWxAppInstalledAndSupported(activity, wxapi)) {
                                //调微信支付
                                val message = Message()
                                message.what = 11
                                message.obj = mTryOrderBean
                                mHandler.sendMessage(message)
                            } else {
                                showShortToast(R.string.wechat_client_not_installed)
                            }
                        }
                    } else {
                        showShortToast(R.string.pay_failure)
                    }
                }
            })
        payExpDialog!!.show()
    }

    /**
     * The no-fly file currently in transfer. dealSendNoFlyFileToAir and the two ack senders set it
     * from sendCountList[sendPosition]; the re-transfer branch of droneEvent reads its size.
     */
    private var itemFile: SendFileInfoBean? = null//当前项

    /**
     * Zip of the log folder being uploaded; uploadNext deletes it before the next entry is sent.
     */
    private var zipfile: File? = null

    /**
     * Video rows (DBDao type "0") read by moveMedia2Pri. Its background pass reads them again
     * later to copy the files.
     */
    private val videolist: MutableList<VideoPhotos> = ArrayList()

    /**
     * Picture rows (DBDao type "1"), handled by moveMedia2Pri in the same two passes as videolist.
     */
    private val piclist: MutableList<VideoPhotos> = ArrayList()

    private var txtrecordFilePath: String = Environment.getExternalStorageDirectory().path + "/data/hubsan3/txtrecordFile/test"

    /**
     * Chosen once, when the activity is constructed: API 33 (TIRAMISU) and above use
     * storageMT33Permissions, older releases use storageBELOW33Permissions.
     *
     * The permission set is chosen once, when the activity is constructed: one list for API 33 and
     * above, another for lower levels.
     */
    private var storagePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) storageMT33Permissions else storageBELOW33Permissions

    /**
     * Index into activitiesBeans of the next promotion to show. Every step that takes a banner
     * increments it, and it is never reset, so each queued promotion is offered at most once per
     * activity instance.
     */
    private var currentPosition: Int = 0

    /**
     * Non-null while the contact-support tip exists. The dismiss listener clears it, so a new tip
     * can appear only after the previous one is gone.
     */
    private var needUserTips: BaseCommonDialog? = null

    /** 需要联系客户代表的异常提示 */
    private fun needUserTipsDialog(contentTip: String, isJump: Boolean){
        // isJump chooses the button: the WeChat customer-service button, which opens the support
        // chat, or a plain OK. A call while a tip is still open is dropped, even when its text
        // differs.
        val btn = if (isJump){
            getString(R.string.go_wechat_customer_service)
        }else{
            getString(R.string.ok)
        }
        if (needUserTips == null){
            needUserTips = BaseCommonDialog.BuilderType(activity)
                .setDialogType(BaseCommonDialog.TITLE_TIPS)
                .setContent(contentTip)
                .setTitle(R.string.warm_tip)
                .setLeftButton(btn, DialogInterface.OnClickListener { di, _ ->
                    if (isJump){
                        onLoadOnlineCustomer()
                    }
                    di.dismiss()
                }
                ).setDisListener {
                    needUserTips = null
                }.build()
            needUserTips?.setCancelable(true)
            needUserTips?.setCanceledOnTouchOutside(true)
            needUserTips?.show()
        }
    }

    /**
     * 拉起企业微信聊天
     */
    private fun onLoadOnlineCustomer() {
        // Creates its own WeChat handle rather than reusing wxapi. When WeChat is missing or
        // unsupported, a toast is shown and nothing else happens.
        val iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        if (!Utils.isWxAppInstalledAndSupported(activity, iwxapi)) {
            showShortToast(R.string.wechat_client_not_installed)
            return
        }
        val wXCustomerService = WXOpenCustomerServiceChat.Req().apply {
            corpId = "YOUR_WECOM_CORP_ID" ; url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID" }
        // 微信客户端版本需支持客服会话
        if (iwxapi.wxAppSupportAPI >= 671090490){
            iwxapi.sendReq(wXCustomerService)
        }
    }

    /** 重置跟开发者模式相关的设置  */
    private fun resetDevSet() {
        // Turns off every developer switch. initServerConfig calls this when the server's test key
        // differs from the one stored.
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_TESTER", false)
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_YUNTAI_TEST", false)
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_WIFI_SET", false)
        PreferencesUtils.getInstance().putBoolean("CLOSE_FORCE_UPDATE", false)
        PreferencesUtils.getInstance().putBoolean("DEVELOPER_MODE", false)
        PreferencesUtils.getInstance().putBoolean("IGNORE_WAYPOINT_CONTROL", false)
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_UPDATE_TEST", false)
        PreferencesUtils.getInstance().putBoolean("AIR_RECORD_DEBUG", false)
    }

    /**
     * Set back to null by doCancel and by confirm option 1, so showUpdateDialog builds a fresh
     * dialog next time.
     */
    private var updateDialog: UpdateSoftDialog? = null

    /**
     * Counts relay-connection events since the last relay disconnect. The first event re-enables
     * the care-free prompt through DataHolder.
     */
    private var onceTime = 0

    /**
     * Time of the previous back press; a second press within 1000 ms exits the app.
     */
    private var firstTime: Long = 0

    /**
     * Holds back repeated OQC activation toasts. It is set when message 203 is queued and cleared
     * by message 204, which 203 schedules three seconds later.
     */
    private var showTiping = false

    /**
     * Dispatches events from the drone link. File-transfer events are acted on only when
     * isCurPageData finds their id in sendCountList and the message targets the forbidden-area
     * file function. Activation, link and binding events drive the account, trial-aircraft and
     * remote-binding flows. UI work in several branches is passed to mHandler as numbered
     * messages.
     */
    override fun droneEvent(event: DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            DroneEventsType.TRANSFER_STEP_GET_UPLOAD_STATUS -> {
                // Answers the aircraft's upload-status request for the file at sendPosition, using
                // the current errorCode and sendFileProgress.
                sendTransferStepUploadStatusAck(mObject as msg_file_transfer_protocol)
            }
            DroneEventsType.TRANSFER_STEP_DOWNLOAD -> {
                sendTransferStepDownloadAck(mObject as msg_file_transfer_protocol)
            }
            DroneEventsType.TRANSFER_STEP_BEGIN_ACK -> {
                val msg = mObject as msg_file_transfer_protocol
                // The file id of a begin ack sits at payload[99]; the re-transfer message below
                // carries it at payload[0].
                if (isCurPageData(msg.payload[99].toInt(), msg)) {
                    getTransferStepBeginAck(msg)
                }
            }
            DroneEventsType.TRANSFER_STEP_RE_TRANSFER -> {
                val msg = mObject as msg_file_transfer_protocol
                if (isCurPageData(msg.payload[0].toInt(), msg)) {
                    NoFlyFileSend.getInstance(this).clearTimerOut()
                    var sequenceTrans = HashSet<Int>()
                    // defaultCount caps the indices accepted from the aircraft. fileSize 1000
                    // gives ceil(1000 / 246.0) = 5, so a reported index of 6 is ignored.
                    var defaultCount = Math.ceil(itemFile!!.fileSize / 246.0);
                    var num = 0
                    // Lost packet indices come as groups of three values after the first two entries
                    for (index in msg.payload.indices) {
                        if (index > 1) {
                            num++;
                            if (num == 3) {
                                var startPosition =
                                    Utils.shotArrayToInt(
                                        msg.payload[index - 2],
                                        msg.payload[index - 1],
                                        msg.payload[index]
                                    )
                                // The HashSet drops duplicate indices, so repeats do not count
                                // toward the cap of 83 checked just below.
                                if (startPosition <= defaultCount) {
                                    sequenceTrans.add(startPosition)
                                }
                                if (sequenceTrans.size >= 83) {
                                    break
                                }
                                num = 0
                            }
                        }
                    }

                    // The list follows the set's hash order, not sorted order. The running send is
                    // stopped first; then only the missing indices are sent again for the same
                    // file.
                    var mList = ArrayList<Int>(sequenceTrans);
                    NoFlyFileSend.getInstance(this).exit(true)
                    NoFlyFileSend.getInstance(activity).sendFileLost(
                        itemFile!!, mList, drone
                    )
                }
            }
            DroneEventsType.TRANSFER_STEP_END_ACK -> {
                val msg = mObject as msg_file_transfer_protocol
                if (isCurPageData(msg.payload[99].toInt(), msg)) {
                    NoFlyFileSend.getInstance(this).clearTimerOut()
                    // A payload[0] of 0 moves sendPosition on and starts the next file. Any other
                    // value starts nothing, so the send rests until a new START_UPDATE_NO_FLY_FILE
                    // arrives.
                    if (msg.payload[0].toInt() == 0) {
                        sendPosition += 1
                        dealSendNoFlyFileToAir()
                    }
                }
            }
            // Restarts the whole list from the first file, after stopping any running send.
            DroneEventsType.START_UPDATE_NO_FLY_FILE -> {
                sendPosition = 0
                NoFlyFileSend.getInstance(this).exit(true)
                dealSendNoFlyFileToAir()
            }

            DroneEventsType.TRANSFER_STEP_DOWNLOAD_STATUS_ACK -> {
                val msg = mObject as msg_file_transfer_protocol
                // Only errorCode is kept from this message. sendTransferStepUploadStatusAck and
                // sendTransferStepDownloadAck echo it back to the aircraft.
                errorCode = msg.payload[1].toInt();
                val taskId = msg.payload[10].toString()
                val statusData =
                    FirmwareUtils.subArray(msg.payload, 11, 12)
                val resultData = IntArray(statusData.size)
                var i = 0
                val length = statusData.size
                while (i < length) {
                    resultData[i] = statusData[i].toInt() and 0xffff
                    i++
                }
                val status = resultData[0]
            }
            // Each ALRETRA_CODE_MAIN event refreshes the country code, subject to the one-second
            // throttle in getMyLocation.
            DroneEventsType.ALRETRA_CODE_MAIN -> {
                getMyLocation()
            }
            DroneEventsType.NEED_ACTIVATION -> {
                // For an activated aircraft in agent OQC mode with OQC on, a toast explains the SN
                // state. Outside agent mode, an SN longer than 18 characters whose character at
                // index 11 is "1" starts the trial lookup with isActive true. An empty SN asks the
                // aircraft for its serial number first.
                val acticationStatus = mObject as Int
                if (acticationStatus == CommonActivation.ActicationStatus.ACTIVATION_FILISHED.value) {
                    val isAgent = Utils.isAgentOQCMode()
                    if (isAgent) {
                        //当前是代理商的OQC模式，激活判断
                        if (Utils.isOpenOQC()) {
                            //代理商的OQC模式，且开启了OQC模式，激活判断，未激活的飞机，sn为FFFFFFFFFFF的时候提示用户输入
                            if (drone.airBaseParameters.activationSN.contains("FFFFFFFFFF") && !showTiping) {
                                // showTiping is set by whichever toast is queued first and keeps
                                // the second one back, so one event queues at most one toast.
                                showTiping = true
                                var msg = Message()
                                msg.what = 203
                                msg.obj = getString(com.alretra.alretra3.R.string.warn_sn_not_enter)
                                mHandler.sendMessage(msg)
                            }
                            if (acticationStatus == CommonActivation.ActicationStatus.ACTIVATION_FILISHED.value && !showTiping) {
                                showTiping = true
                                var msg = Message()
                                msg.what = 203
                                msg.obj = getString(com.alretra.alretra3.R.string.warn_sn_activated)
                                mHandler.sendMessage(msg)
                            }
                        }
                    } else if (!Utils.isTestDevice()) {
                        Utils.isLiveDevice()
                    }

                    if (!TextUtils.isEmpty(drone.airBaseParameters.activationSN)) {
                        if (!drone.airBaseParameters.activationSN.contains("FFFFFFFFFF") && !isAgent) {
                            if (drone.airBaseParameters.activationSN.length > 18) {
                                var string =
                                    drone.airBaseParameters.activationSN.substring(11, 12)
                                if (!TextUtils.isEmpty(string) && string == "1") {
                                    //获取绑定飞机信息
                                    getProductBySn(true)
                                }
                            }
                        }
                    } else {
                        // 激活飞机执行的东西
                        drone.sendMsgAPIH517A.activationAir(
                            CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value,
                            ""
                        );
                    }
                } else if (acticationStatus == CommonActivation.ActicationStatus.ACTIVATION_NOT_FILISHED.value) {
                    //未激活，请求sn
                    if (!TextUtils.isEmpty(drone.airBaseParameters.activationSN)) {
                        // For an aircraft not yet activated, the same SN test sends it to
                        // getProductBySn(false), and any other SN opens the activation screen. An
                        // SN containing the run of F characters, or agent mode, does neither.
                        val isAgent = Utils.isAgentOQCMode()
                        if (!drone.airBaseParameters.activationSN.contains("FFFFFFFFFF") && !isAgent) {
                            if (drone.airBaseParameters.activationSN.length > 18) {
                                var string =
                                    drone.airBaseParameters.activationSN.substring(11, 12)
                                if (!TextUtils.isEmpty(string) && string == "1") {
                                    getProductBySn(false)
                                } else {
                                    showActivation()
                                }
                            } else {
                                showActivation()
                            }
                        }
                    } else {
                        // 激活飞机执行的东西
                        drone.sendMsgAPIH517A.activationAir(
                            CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value,
                            ""
                        );
                    }
                }
            }

            // The aircraft can ask the app to close this screen.
            DroneEventsType.CLOSE_APP -> {
                finish()
            }
            DroneEventsType.ALRETRA_AIR_CONNECTION -> { //飞机连接
                // When this screen is in front, the one-shot trial dialog flags are cleared, so
                // the next trial lookup may show its dialog again.
                if (isFront) {
                    LogX.e("sam.lee log NewSelectTableActivity ALRETRA_AIR_CONNECTION");
                    Constants.isSHowExperienceMachineTermsDialog = false;
                    isShowBuyPaymentBalance = false;
                }
                // Files downloaded before the aircraft linked are sent now.
                drone.events.notifyDroneEvent(DroneEventsType.START_UPDATE_NO_FLY_FILE, CommonNotify.DEFAUL)
            }
            // Message 8 only hides the wait dialog.
            DroneEventsType.ALRETRA_INALID_NETWORK -> {
                var msg = Message()
                msg.what = 8
                mHandler.sendMessage(msg)
                LogX.e("sam.lee log ***********ALRETRA_INALID_NETWORK***********");
            }

            DroneEventsType.ALRETRA_TIME_OVER -> {
                LogX.e("sam.lee log ***********ALRETRA_TIME_OVER***********" + mObject);
            }

            DroneEventsType.ALRETRA_TIME_TASK_TAG -> {
                LogX.e("sam.lee log ***********ALRETRA_TIME_TASK_TAG***********" + mObject);
            }

            // The event object names the aircraft mode. Message 101, posted one second later,
            // stores the mode and opens the control screen after a further five seconds.
            DroneEventsType.RESTART_CONTROL -> {
                var msg = Message();
                msg.obj = mObject.toString();
                msg.what = 101;
                mHandler.sendMessageDelayed(msg, 1000)
            }
            // Every heartbeat re-checks the model name, so the select button text follows the
            // connected aircraft.
            DroneEventsType.ALRETRA_HEARTBEAT -> {
                autoChooseProduct()
            }
            DroneEventsType.ALRETRA_CONNECTION_RELAY -> {
                // The first relay connection after a disconnect lets the care-free prompt show
                // again.
                if (onceTime == 0) {
                    DataHolder.getInstance().setNoShowBuyCarefree(false)
                }
                onceTime++
                if (isOnShow) {
                    // While shown, the relay is asked for its version until a model name arrives.
                    // After that, a remote that needs activation and has no control SN is asked
                    // for its serial number, at most once every two seconds.
                    if (TextUtils.isEmpty(drone.relayHeartBeat.h501m_modelName)) {
                        LogX.e("sam.lee log 请求获取遥控器版本号")
                        drone.sendMsgAPIH517A.sendRequesRelayVersion()
                    } else if (
                        AirType.isGetRemoteActivation(drone) &&
                        TextUtils.isEmpty(drone.airBaseParameters.controlSN)
                        && !Utils.isFastClick("remoteActivation", 2000)
                    ) {
                        drone.sendMsgAPIH517A.remoteActivation(
                            CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value,
                            ""
                        );
                    }
                }
            }
            DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                onceTime = 0
                if (isOnShow) {
                    // Auto-choose is cleared only when the aircraft is not connected as well.
                    if (!drone.airConnectionStatus.isAirConnection) {
                        disAutoChoose()
                    }
                }
                // Model names are blanked, so the next connection reads them again before
                // auto-choose applies.
                getDrone().airBaseParameters.modelName = "";
                getDrone().relayHeartBeat.h501m_modelName = "";
            }
            // Message 9 re-runs setUserType on the main thread.
            DroneEventsType.OQC_TIP_INFO -> {
                var msg = Message()
                msg.what = 9
                mHandler.sendMessage(msg)
            }

            // Resets everything tied to the aircraft: the cached device record, the bind and buy
            // rows, the bind dialog, the polling in compositeDisposable, and the four command
            // retry chains with their counters.
            DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                if (isOnShow) {
                    disAutoChoose()
                }
                device = null
                // isGetDevice true lets obtainBindDevice fetch the binding again after the next
                // connection.
                isGetDevice = true
                getDrone().airBaseParameters.modelName = "";
                (mVBind as ActivityHomeBinding).llBindNowDevice.visibility = View.GONE
                (mVBind as ActivityHomeBinding).llBuyNowDevice.visibility = View.GONE

                bindingAccountDialogDis()


                if (compositeDisposable.size() > 0) {
                    // clear() disposes the current subscriptions but keeps the container usable
                    // for polling started after a reconnect.
                    compositeDisposable.clear()
                }


                //禁飞线程
                if (actionForbid != null && actionForbid!!.size() > 0) {
                    actionForbid!!.dispose()
                }
                actionForbidCount = 0
                //取消禁飞线程
                if (actionCancerforbid != null && actionCancerforbid!!.size() > 0) {
                    actionCancerforbid!!.dispose()
                }
                actionCancerforbidCount = 0
                //飞机绑定遥控器线程
                if (aircraftBindRemote != null && aircraftBindRemote!!.size() > 0) {
                    aircraftBindRemote!!.dispose()
                }
                aircraftBindRemoteCount = 0
                //解除飞机绑定遥控器线程
                if (aircraftCancerRemote != null && aircraftCancerRemote!!.size() > 0) {
                    aircraftCancerRemote!!.dispose()
                }
                aircraftCancerRemoteCount = 0
            }
            DroneEventsType.AIR_NO_FLY -> {

                // The aircraft reports its lock or binding state here. Types 4 and 5 compare the
                // server's losted flag with the aircraft's isFlyforbid; types 7 and 8 compare the
                // server's remote record with isRemoteBinded. A mismatch schedules another command
                // through onSynAirService. Agreement posts a sticky SynAirBus and stops the
                // matching retry chain.
                val bean = mObject as AirFlyBindBean
                when (bean.type) {
                    //禁止飞行
                    4 -> {
                        // Still mismatched: the server marks the device lost (losted 1) but the
                        // aircraft is not locked, so the lock command is scheduled again.
                        if (device != null
                            && device!!.losted == 1
                            && !drone.airBaseParameters.isFlyforbid
                        ) {
                            LogX.e("sam.lee log sendActionAircraftSnAPI 申请禁飞指令发送次数：$actionForbidCount")
                            onSynAirService(1)

                        } else {
                            LogX.e("sam.lee log sendActionAircraftSnAPI 申请禁飞成功")
                            RxBus.getDefault().postSticky(SynAirBus())

                            //禁飞成功,关闭监听
                            if (actionForbid != null && actionForbid!!.size() > 0) {
                                actionForbid!!.dispose()
                                actionForbidCount = 0
                            }
                        }

                    }
                    //取消禁飞
                    5 -> {
                        // Still mismatched: the server says not lost but the aircraft is locked,
                        // so unlocking is scheduled again.
                        if (device != null
                            && device!!.losted == 0
                            && drone.airBaseParameters.isFlyforbid
                        ) {
                            LogX.e("sam.lee log sendActionAircraftSnAPI 申请取消禁飞指令发送次数：$actionCancerforbidCount")
                            onSynAirService(2)

                        } else {
                            LogX.e("sam.lee log sendActionAircraftSnAPI 申请取消禁飞成功")
                            RxBus.getDefault().postSticky(SynAirBus())

                            //取消禁飞成功,关闭监听
                            if (actionCancerforbid != null && actionCancerforbid!!.size() > 0) {
                                actionCancerforbid!!.dispose()
                                actionCancerforbidCount = 0
                            }

                        }
                    }
                    //飞机绑定遥控器
                    7 -> {
                        // The server has a remote on record but the aircraft is not bound, so
                        // binding is scheduled again.
                        if (!drone.airBaseParameters.isRemoteBinded
                            && (device != null && device!!.remote != null)
                        ) {
                            LogX.e("sam.lee log sendActionAircraftSnAPI 申请绑定遥控器指令发送次数：$aircraftBindRemoteCount")
                            onSynAirService(3)
                        } else {
                            LogX.e("sam.lee log sendActionAircraftSnAPI 申请绑定遥控器成功")
                            RxBus.getDefault().postSticky(SynAirBus())
                            if (aircraftBindRemote != null && aircraftBindRemote!!.size() > 0) {
                                aircraftBindRemote!!.dispose()
                                aircraftBindRemoteCount = 0
                            }


                        }
                    }

                    //解除绑定遥控器
                    8 -> {
                        // The aircraft is bound but the server has no device or no remote, so
                        // unbinding is scheduled again.
                        if (drone.airBaseParameters.isRemoteBinded
                            && (device == null || device!!.remote == null)
                        ) {
                            LogX.e("sam.lee log sendActionAircraftSnAPI 申请解除绑定遥控器指令发送次数：$aircraftCancerRemoteCount")
                            onSynAirService(4)
                        } else {
                            LogX.e("sam.lee log sendActionAircraftSnAPI 申请解除绑定遥控器成功")
                            RxBus.getDefault().postSticky(SynAirBus())
                            if (aircraftCancerRemote != null && aircraftCancerRemote!!.size() > 0) {
                                aircraftCancerRemote!!.dispose()
                                aircraftCancerRemoteCount = 0
                            }

                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * onPauseActivity dismisses this dialog whenever the activity pauses.
     */
    private var buyPaymentBalanceDialog: BuyPaymentBalanceDialog? = null

    /**
     * True until getBindDevice has been sent, and set back to true on aircraft disconnect.
     * obtainBindDevice starts polling only while it is true.
     */
    private var isGetDevice: Boolean = true

	/**
	 * Starts polling only when no device record is held and a lookup is still wanted. Every tick
	 * without an activated aircraft closes the bind-account dialog. The first tick with one
	 * fetches binding and certification, then clears the polling.
	 */
	private fun obtainBindDevice(){
		if(device==null && isGetDevice){
			// Polls every 2 seconds until an activated aircraft is connected
			compositeDisposable.add(Observable.interval(2000, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe {
					if (getDrone().airConnectionStatus.isAirConnection && !TextUtils.isEmpty(drone.airBaseParameters.activationSN)) {
						if (isGetDevice){
							getBindDevice()
							getAirCertificationState()
						}
						// Clearing the composite stops this interval and keeps the container
						// usable, so later calls to obtainBindDevice can start new polling.
						compositeDisposable.clear()
					} else {
						bindingAccountDialogDis()
					}
				})
		}
	}

    /**
     * URL of the care-free promotion that was shown; webLogin's "worryFree" branch opens it after
     * login.
     */
    private var activityUrl: String? = null

    /**
     * Ignored while the dialog is showing. width and height come from the banner image size,
     * measured by the caller before this is called.
     */
    private fun showWorryFreeExchangeDialog(activity_banner: String, url: String, width: Int, height: Int) {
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
	 * Runs the start-up sequence. The WeChat handle and SystemErrorUpload are created before the
	 * calls that use them. PHONE_ID_FORTEST is stored before getServiceConfig reads it.
	 * USER_TYPE_TEMPORARY_NOFLY is reset before the config can set it again. The three
	 * activity-result launchers are registered at the very end.
	 */
	override fun initWidget() {
		wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
		systemErrorUpload = SystemErrorUpload()
		// Starts the MAV client service unless DataHolder reports it already started.
		if (!DataHolder.getInstance().isStartService) {
			app.mAVClient.startService()
		}

		// The device id is only read once the user has agreed to the privacy terms
		val phoneIdfortest: String
		if (BasePreferencesUtils.getInstance().getBoolean(CONS.AGREE_PRIVACY_PERMISSIONS)){
			phoneIdfortest = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
		} else {
			phoneIdfortest = ""
		}
		// An empty id, or the all-zero id, is stored as empty, which switches off the phone-id
		// matching in initServerConfig.
		if (TextUtils.isEmpty(phoneIdfortest) || phoneIdfortest == "0000000000000000") {
			PreferencesUtils.getInstance().putString("PHONE_ID_FORTEST", "")
		} else {
			PreferencesUtils.getInstance().putString("PHONE_ID_FORTEST", phoneIdfortest)
			// When Utils.isTestOQCAgentMode() is true, a license is requested; onDataListener
			// stores the reply under OQC_TESTL_LICESE.
			if (Utils.isTestOQCAgentMode()) {
				SamApi.getTestLicese(this, onDataListener, phoneIdfortest)
			}
		}

		// Cleared on every start; only initServerConfig sets it back to true.
		PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEMPORARY_NOFLY", false)

		// Guest mode is read here and again in onResume.
		isCustomerMode = PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)

		ucpreserter = UcPreserter()

		(mVBind as ActivityHomeBinding).tvSelectDevice
			.typeface = Typeface.createFromAsset(Objects.requireNonNull(activity).assets, "fonts/lan_ting_hei_jian.TTF")
		userInfo = PreferencesUtils.getInstance().getPrefUserInfo()


		// On the first start, FLYERRORLOGS is emptied once and the flag is turned off.
		if (PreferencesUtils.getInstance().getBoolean("FLYE_RROR_LOGS_FRESH", true)) {
			PreferencesUtils.getInstance().putBoolean("FLYE_RROR_LOGS_FRESH", false).putString("FLYERRORLOGS", "")
		}

		locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
		this.http = FinalHttp()
		// Loads the bundled no-fly areas into the database in the background.
		getJsonGPS()
		// The token refresh needs a network and is skipped in guest mode.
		if (ValidateHelper.isNetworkAvailable(activity) && !isCustomerMode) {
			updateTokenInfo()
		}
		Utils.ALRETRA_AOA_APP_IS_START = 1

		// Removes temporary picture-transfer files left from an earlier run.
		FileUtil.deleteDir(PicFileParameter.tempFilePath)

		// The USB receiver is registered with LocalBroadcastManager here and unregistered in
		// onDestroy.
		val mUSBUpdateIntentFilter = app.mUSBBroadcastReceiver.mUSBIntentFilter()
		LocalBroadcastManager.getInstance(activity).registerReceiver(app.mUSBBroadcastReceiver.mUSBUpdateReceiver, mUSBUpdateIntentFilter)
		PreferencesUtils.getInstance()
			.putBoolean("IS_FIRST_IN", false)

		PreferencesUtils.getInstance().putLong("STS_UPDATA_TIME", 0L)
		(AlretraDroneApplication.application as AlretraDroneApplication).mAlretraUSBClient.opneConnectedUSB(2)
		// The network fetches started here finish asynchronously in no fixed order.
		// getUpdateConfig only reads the cached UPDATE_INFO; requestUpdatePost refreshes that
		// cache once the server config has been parsed.
		getFirmwareUpdate()

		getForbidAreaInfo()

		getServiceConfig()

		getUpdateConfig()

		submitPrivacyGrantResult()

		// INSTALL_TIME is written only when absent, so it keeps the time of the first start.
		if (PreferencesUtils.getInstance().getLong("INSTALL_TIME", 0L) == 0L) {
			PreferencesUtils.getInstance().putLong("INSTALL_TIME", System.currentTimeMillis())
		}
		// The logs are moved here, before onResume calls uploadFlyLog, so the upload finds them in
		// the per-user or no-login folders it reads from.
		moveMedia2Pri()
		moveFlylog2UserDir()

		uploadErrorLog()

		LocationUtils.getInstance(activity).location

		// The network-settings tip needs isNetworkConnected() other than 2, airplane mode off, and
		// Constants.isTipNetworking false. isTipNetworking is set when the tip shows, so it does
		// not appear again while that flag stays set.
		if (BaseNetworkManager.getInstance().isNetworkConnected() != 2 && !Utils.getAirplaneMode(activity) && !Constants.isTipNetworking) {
			val tips = BaseCommonDialog.BuilderType(activity)
				.setDialogType(BaseCommonDialog.TITLE_TIPS)
				.setTitle(R.string.permission_set_title)
				.setContent(
					"""
                            ${getString(R.string.permission_set_context11)}
                            ${getString(R.string.permission_set_context12)}
                            """.trimIndent()
				)
				.setLeftButton(
					getString(R.string.give_away_tips1)
				) { dialog, which -> dialog.dismiss() }.setRightButton(
					getString(R.string.go_to_setting)
				) { dialog, which ->
					if (registerActivity != null)
						registerActivity!!.launch(
							PermissionUtil.getAppDetailSettingIntent(activity)
						)
					dialog.dismiss()
				}.build()
			if (!this@HomeActivity.isFinishing) {
				tips.show()
				Constants.isTipNetworking = true
			}
		}
		// The remaining start work: crash-log upload, screen size, click listeners, the
		// paddle-check counter and the dated 4G dialog.
		uploadCrashLog()
		getScreenValue()
		widgetListener()
		checkCount()
		show4GModulePublicityDialog()

		// If an activated aircraft is already linked, binding and certification are fetched at
		// once; otherwise obtainBindDevice polls until one appears.
		if (getDrone().airConnectionStatus.isAirConnection && !TextUtils.isEmpty(drone.airBaseParameters.activationSN)) {
			getBindDevice()
			getAirCertificationState()
		} else {
			obtainBindDevice()
		}
		// Each BindDeviceBus repeats the same check. The stream is sticky, so an event posted
		// before this subscription also arrives.
		val bindDeviceBusObservable = RxBus.getDefault().toObservableSticky(
			BindDeviceBus::class.java
		)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
		addSubscription(bindDeviceBusObservable.subscribe {
			if (getDrone().airConnectionStatus.isAirConnection && !TextUtils.isEmpty(drone.airBaseParameters.activationSN)) {
				getBindDevice()
				getAirCertificationState()
			} else {
				obtainBindDevice()
			}
		})

		// Half a second after start, the daily tips page opens unless NEED_FLY_TIPS is false.
		RxTimerUtil.timer("HomeActivity_1", 500L) {
			if (!PreferencesUtils.getInstance().getBoolean("NEED_FLY_TIPS", true)) {
				return@timer
			}
			checkShowTips()
		}

		// The last connected SN drives promotion and feature-push matching through its first two
		// characters.
		this.recentConnectDroneSn = PreferencesUtils.getInstance().getString("RECENT_CONNECT_DRONE_SN", "")

		getPromotingEvent()
		( mVBind as ActivityHomeBinding).pllPromotingEvent.setOnClickListener {
			if (PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)) {
				gotoLogin()
			} else {
				toPromotingEvent()
			}
		}

		// A sticky ExpAirResultBus clears the trial-dialog flags, so the next lookup may show its
		// dialog again.
		val expAirResultBusObservable = RxBus.getDefault().toObservableSticky(
			ExpAirResultBus::class.java
		)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
		addSubscription(expAirResultBusObservable.subscribe {
			if (it == null) {
				return@subscribe
			}
			LogX.e("luca.zhong log NewSelectTableActivity expAirResultBus")
			Constants.isSHowExperienceMachineTermsDialog = false
			isShowBuyPaymentBalance = false
		})
		// Handles the result returned by the payment page
		registerModeActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result: ActivityResult ->
			if (result.resultCode == Activity.RESULT_OK) {
				val data = result.data
				// ALRETRA_NET_CODE defaults to -1 when absent, so without a WX_PAY_TYPE it counts
				// as a result only if the page sent a non-negative code.
				val payResultFromWX = data!!.getIntExtra("ALRETRA_NET_CODE", -1)
				val payResultFromWXPayType = data.getIntExtra("ALRETRA_PAY_TYPE", 0)
				val payType = data.getIntExtra("WX_PAY_TYPE", 0)
				// For example, a result with WX_PAY_TYPE 1 and no code (-1) is skipped. A result
				// with ALRETRA_NET_CODE 0 and ALRETRA_PAY_TYPE 1 shows the "not yet opened" toast
				// when no earlier purchase is recorded.
				if (payType == 0 || payResultFromWX >= 0) {
					if (payResultFromWXPayType == 1) {
						//如果目前未开通，显示一个开通消息；
						if (mBuyCarefreeResult == null || mBuyCarefreeResult!!.code != 100 || mBuyCarefreeResult!!.data == null
							|| mBuyCarefreeResult!!.data != null && TextUtils.isEmpty(mBuyCarefreeResult!!.data!!.lastBuyTime)) {
							if (Constants.isForeignTaiWan()) {
								showShortToast(getString(R.string.alretra_care_refresh18))
							} else {
								showShortToast(getString(R.string.alretra_care_refresh5))
							}
						}
					}
				}
			}
		}
		// The callback ignores the result; this launcher only starts the result and settings
		// screens.
		registerActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result: ActivityResult ->
			result.resultCode
		}
		// When the terms screen returns OK and this activity is not finishing, the no-argument
		// getProductBySn starts the purchase lookup.
		emtaRegisterActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result: ActivityResult ->
			if (result.resultCode == Activity.RESULT_OK && !isFinishing) {
				getProductBySn()
			}
		}

	}

	private fun askLocationPermissions() {
		if (PermissionUtil.isProhibit(activity, 1) != 1) {
			val mCommonDialog = CommonDefaultDialog.Builder(activity)
				.addTitle(getString(R.string.warm_tip))
				.addContent(getString(R.string.google_shelves_updata_tip))
				.addCancelText(getString(R.string.google_shelves_updata_deny))
				.addConfirmText(getString(R.string.google_shelves_updata_accept))
				.addClickListener(object : CommonDefaultDialog.OnCommonClickListener {
					override fun doConfirm() {
						PermissionReq.with(activity).permissions(*locationPermissions).result(object : ResultListener() {
							override fun onGranted() {
								super.onGranted()
								drone.gpsManager.openLocation()
							}

							override fun onDenied() {
								drone.gpsManager.closeLocation()
							}
						}).request()
					}

					override fun doCancel() {

					}
				})
				.build()
			mCommonDialog!!.show()
		} else {
			PermissionReq.with(activity).permissions(*locationPermissions).result(object : ResultListener() {
				override fun onGranted() {
					super.onGranted()
					drone.gpsManager.openLocation()
				}

				override fun onDenied() {
					drone.gpsManager.closeLocation()
				}
			}).request()
		}
	}

	private fun toPromotingEvent() {
		if (ValidateHelper.isNetworkAvailable(activity)) {
			promotingEventLoginRequest()
		}
	}

	/**
	 * Needs a stored user. Without one the login screen opens; otherwise
	 * webLoginRequest("promotingEvent") fetches the sync URLs before the page opens.
	 */
	private fun promotingEventLoginRequest() {
		this.userInfo = PreferencesUtils.getInstance().prefUserInfo
		if (this.userInfo == null) {
			gotoLogin()
		} else {
			webLoginRequest("promotingEvent")
		}
	}

    /**
     * Binding record of the connected aircraft from getDroneBySn. It is null until fetched and
     * null again after a disconnect. Code 998 stores an empty MyEquipment here, which has no
     * email.
     */
    private var device: MyEquipment? = null

    private var currentServiceConfig: ServiceConfigBean? = null

    /**
     * 支付
     */
    private var payDialog: PayCostDialog? = null

    private var registerActivity: ActivityResultLauncher<Intent>? = null

    /**
     * The first press shows a toast and records the time. A second press within one second calls
     * exitApp, which ends the process instead of just finishing this screen.
     */
    override fun onBackPressed() {
        val secondTime = System.currentTimeMillis()
        if (secondTime - firstTime > 1000) {
            showShortToast(getString(R.string.alretra_again_exit))
            firstTime = secondTime
        } else {
            exitApp()
        }
    }

    /**
     * Stops both bound services and zeroes the stored screen size before System.exit ends the
     * process.
     */
    private fun exitApp() {
        getDrone().mavLinkClient.stopBindService()
        getApp().mAlretraUSBClient.stopBindService()
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_HEIGHT, 0)
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_WIDTH, 0)
        System.exit(0)
    }

    /**
     * Pending trial lookups are cancelled by tag. getProductBySn(isActive) uses NSTA_ProductBySn
     * and getProductBySn() uses NSMF_ProductBySn.
     */
    override fun onPause() {
        isFront = false
        isOnShow = false
        RxOkHttpUtil.getInstance().cancelRequest("NSTA_ProductBySn")
        RxOkHttpUtil.getInstance().cancelRequest("NSMF_ProductBySn")
        onPauseActivity()
        super.onPause()
    }

    /**
     * Dismisses the trial and balance dialogs. It also runs before opening the terms screen and
     * before the product lookup.
     */
    private fun onPauseActivity() {
        if (buyExperienceMachineDialog != null) {
            if (buyExperienceMachineDialog!!.isShowing) {
                buyExperienceMachineDialog?.dismiss()
            }
        }
        if (buyPaymentBalanceDialog != null) {
            if (buyPaymentBalanceDialog!!.isShowing) {
                buyPaymentBalanceDialog?.dismiss()
            }
        }
    }

    override fun onStop() {
        isOnShow = false
        super.onStop()
        // isActive is cleared only when the whole app has left the foreground, not when another
        // screen of the app covers this one.
        if (!getApp().isForegroundMethod()) {
            isActive = false
        }
    }

    private var registerModeActivity: ActivityResultLauncher<Intent>? = null

    // Handles returning from a payment flow: reads the WeChat pay result type from a
    // new intent, closes any open payment dialogs and launches the result screen with
    // the matching payment extras.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // intent!! throws on a null intent. An intent without WX_PAY_TYPE gives -1 and matches no
        // branch, but the pay dialogs are still dismissed.
        val payType = intent!!.getIntExtra("WX_PAY_TYPE", -1)
        dismissDialog()
        val intent = Intent(activity, PayResultActivity::class.java)
        val bundle = Bundle()
        when (payType) {
            0 ->{
                bundle.putInt("ALRETRA_NET_CODE", 0)
                // WXTYPE 3 and 4 are account payments, everything else is a product payment
                when (WXPayEntryActivity.WXTYPE) {
                    3,
                    4 ->{
                        bundle.putInt("ALRETRA_PAY_TYPE", 2)
                    } else ->
                        bundle.putInt("ALRETRA_PAY_TYPE", 1)
                }
                intent.putExtras(bundle)
                registerModeActivity?.launch(intent)
            }
            1 -> {
                // This uses the same ALRETRA_PAY_TYPE mapping as type 0; only the net code differs.
                bundle.putInt("ALRETRA_NET_CODE", 1)
                when (WXPayEntryActivity.WXTYPE) {
                    3,
                    4 ->{
                        bundle.putInt("ALRETRA_PAY_TYPE", 2)
                    } else ->
                        bundle.putInt("ALRETRA_PAY_TYPE", 1)
                }
                intent.putExtras(bundle)
                registerModeActivity?.launch(intent)
            }
            // Type 2 sends no ALRETRA_NET_CODE or ALRETRA_PAY_TYPE, only WX_PAY_TYPE 1 and the
            // current SKU, which may be null.
            2 ->{
                bundle.putInt("WX_PAY_TYPE", 1)
                bundle.putParcelable("WX_PAY_SKU", productBySku)
                intent.putExtras(bundle)
                registerModeActivity?.launch(intent)
            }
        }
    }

    /**
     * Dismisses the pay, trial-pay and exchange dialogs if they exist. The objects are kept, so
     * the buy button can show the exchange dialog again.
     */
    private fun dismissDialog(){
        if (payDialog != null && payDialog !== null){
            payDialog?.dismiss()
        }
        if (payExpDialog != null && payExpDialog !== null){
            payExpDialog?.dismiss()
        }
        if (buyExchangeDialog != null && buyExchangeDialog !== null){
            buyExchangeDialog?.dismiss()
        }
    }

    private var productBySku: ProductBySku? = null//换新

    /**
     * Applies the app language setting against the system language.
     */
    private fun checkanguageChange() {
        LocaleUtil.checkSysLanguageC(
            activity,
            AppLanguageUtils.getAppLanguage(activity)
        )
    }

    /**
     * Error path from the presenter, keyed by the name of the call that failed. Most cases hide
     * the rows that depended on it. A promotion failure goes on to the feature push, and a failed
     * log upload moves to the next file, so one failure does not stop the queue.
     */
    override fun showMessage(message: String?, method: String?) {
        showWait(false)
        when (method) {
            "onCanBuyCarefree" -> {
                mVBind.llBuyNowDevice.setVisibility(View.GONE)
            }
            "onCanReplaceService" -> {
                mVBind.llBindNowDevice.setVisibility(View.GONE)
                mVBind.llBuyNowDevice.setVisibility(View.GONE)
            }
            "getEquipmentDetails" -> {
                mVBind.llBindNowDevice.setVisibility(View.GONE)
                mVBind.llBuyNowDevice.setVisibility(View.GONE)
            }
            "onCarefreeOrderDetails" -> {
                stopProgressDialog()
                showShortToast(getString(R.string.wechat_payment_failed))
            }
            "onCarefreeProductService" -> {
                showShortToast(message)
            }
            "getServiceConfig" -> {
            }
            "onWxappapiPay" -> {
                stopProgressDialog()
                showShortToast(getString(R.string.wechat_payment_failed))
            }
            "getPromotingEvent" -> {
                mVBind.pllPromotingEvent.setVisibility(View.GONE)
                getFunctionalPushData()
            }
            "uploadJsonRecordFileNew" -> {
                LogX.e("dev.log fallLog===失败:${recordRecords[sendIndex] + "  " + message}")
                uploadNext()
            }
        }
    }

    /**
     * Code 100 stores the record and syncs lock and binding with the aircraft; a record without an
     * e-mail also prompts the user to bind an account. Code 998 with a known SN is handled as a
     * new aircraft: an empty MyEquipment is stored, and the sync runs with newAir 1 so
     * onCanReplaceService fills it from the aircraft. Other codes and null hide both rows.
     */
    override fun getEquipmentDetails(bean: BaseResponseBean<MyEquipment>?) {
        if (bean != null) {
            if (bean.code == 100) {
                device = bean.data
                onSynchronizeAirData(0)
                if (device?.email == null || TextUtils.isEmpty(device?.email)) {
                    showBindingAccountDialog()
                }
            } else if (bean.code == 998 && !TextUtils.isEmpty(getDrone().airBaseParameters.activationSN)) {
                device = MyEquipment()
                onSynchronizeAirData(1)
                showBindingAccountDialog()
            } else {
                mVBind.llBindNowDevice.setVisibility(View.GONE)
                mVBind.llBuyNowDevice.setVisibility(View.GONE)
            }
        } else {
            mVBind.llBindNowDevice.setVisibility(View.GONE)
            mVBind.llBuyNowDevice.setVisibility(View.GONE)
        }
    }

    /**
     * Not shown while one is already open, after the user has answered once (isShowed), or while
     * Utils.isScreenChange reports a change. Both buttons set isShowed, except when the bind
     * button returns early because no device or user is available.
     */
    private fun showBindingAccountDialog() {
        if (bindingAccountDialog != null && bindingAccountDialog!!.isShowing) {
            return
        }
        if (isShowed) {
            return
        }
        if (Utils.isScreenChange(activity)) {
            return
        }

        bindingAccountDialog =
            BaseCommonDialog.BuilderType(activity)
                .setDialogType(BaseCommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.binding_account_tip)
                .setRightButton(R.string.cancel) { dialog1: DialogInterface?, which: Int ->
                    isShowed = true
                    bindingAccountDialog!!.dismiss()
                }
                .setLeftButton(R.string.binding_account) { dialog1: DialogInterface?, which: Int ->
                    if (isCustomerMode) {
                        gotoLogin()
                    } else {
                        userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
                        if (device == null || userInfo == null) {
                            // Keeps the dialog open when no device or user is available
                            showShortToast(R.string.equ_text3)
                            return@setLeftButton
                        } else {
                            // A device bound to another e-mail only gets a toast. An unbound
                            // device, or one bound to this user, opens the account-binding screen
                            // with the record.
                            if (!TextUtils.isEmpty(device!!.email)
                                && device!!.email != userInfo!!.email
                            ) {
                                showShortToast(getString(R.string.device_net_tip10))
                            } else {
                                val bundle = Bundle()
                                bundle.putParcelable("AIRBEAN", device)
                                openActivity(
                                    DeviceAssAccountDesActivity::class.java,
                                    bundle
                                )
                            }
                        }
                    }
                    isShowed = true
                    bindingAccountDialog!!.dismiss()
                }
                .build()
        bindingAccountDialog!!.show()
    }

    private fun bindingAccountDialogDis() {
        bindingAccountDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    private var orderBean: OrderBean? = null

    /**
     * Each successful getPromotingEvent adds one string that joins every event name; the scrolling
     * ticker shows this list.
     */
    private val promotingEventNames: MutableList<String> = ArrayList()

    /**
     * Product code chosen from the connected model name. When empty, the select button opens the
     * product list instead of entering a device.
     */
    private var autoAirName = ""

    /**
     * Maps the model name reported by the aircraft to a product code by exact, case-sensitive
     * comparison with the listed spellings. A name that differs from every listed spelling, even
     * only in case or punctuation, clears the choice. Test mode always clears it.
     */
    private fun autoChooseProduct() {
        if (Utils.isTestMode()) {
            disAutoChoose()
            return
        }
        val new_product = drone!!.airBaseParameters.modelName
        if (!TextUtils.isEmpty(new_product)) {
            if ("HUBSANACE2".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("ALRETRA ACE 2".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("HUBSANACE2C".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("HUBSANACE2D".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("HUBSANACE2+".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("ALRETRA ACE 2+".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("HUBSANACE-2+".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("ALRETRA ACE-2+".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("ALRETRA. ACE. 2".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("Alretra. Ace. 2.".equals(new_product)) {
                showAutoChoose("H717E")
            } else if ("MINI1INCH".equals(new_product)) {
                showAutoChoose("H817E")
            } else if ("MINI 1 INCH".equals(new_product)) {
                showAutoChoose("H817E")
            } else if ("Mini 1Inch".equals(new_product)) {
                showAutoChoose("H817E")
            } else if ("MINI 1 INCH.".equals(new_product)) {
                showAutoChoose("H817E")
            } else if ("Mini1Inch".equals(new_product)) {
                showAutoChoose("H817E")
            } else if ("OCEAN1.".equals(new_product)) {
                showAutoChoose("H170A")
            } else if ("OCEAN1".equals(new_product)) {
                showAutoChoose("H170A")
            } else if ("OCEAN 1".equals(new_product)) {
                showAutoChoose("H170A")
            } else if ("OCEAN.1".equals(new_product)) {
                showAutoChoose("H170A")
            } else if ("ALRETRA ACE 2 PRO".equals(new_product)) {
                showAutoChoose("H717G")
            } else if ("BLACKHAWK-2+".equals(new_product)) {
                showAutoChoose("H717SWC")
            } else if ("ALRETRA ACE 2 PLUS".equals(new_product)) {
                showAutoChoose("H717K")
            } else if ("Alretra Ace 2 Plus".equals(new_product)) {
                showAutoChoose("H717K")
            } else if ("MINI PRO".equals(new_product)) {
                showAutoChoose("H817Y")
            } else if ("Mini Pro".equals(new_product)) {
                showAutoChoose("H817Y")
            } else if ("MINI PRO.".equals(new_product)) {
                showAutoChoose("H817Y")
            } else if ("Mini Pro.".equals(new_product)) {
                showAutoChoose("H817Y")
            } else if ("Mini Pro CY".equals(new_product)) {
                showAutoChoose("H817Y")
            } else {
                disAutoChoose()
            }
        } else {
            disAutoChoose()
        }
    }

    private fun showAutoChoose(airName: String) {
        mVBind.tvSelectDevice.setText(getString(R.string.home_text_into))
        autoAirName = airName
    }

    private fun disAutoChoose() {
        mVBind.tvSelectDevice.setText(getString(R.string.home_text_select_device))
        autoAirName = ""
    }

    /**
     * Decides whether an app update must be shown before the control screen.
     * ALRETRA3_ANDRIOD_UPGRATE holds ";"-separated "model:version_flag" entries. For example, take
     * app 110, server app 130 and entry "M1:120_1" for model M1: 110 < 120, so the update is
     * forced (isFocusUpdate 2). With app 125 the same entry gives isFocusUpdate 1, and flag 1
     * shows the dialog at most once a day.
     */
    private fun enterDevice() {
        val curAirName = AirName.optGetRecordAirName(activity, autoAirName) //获取上次制定的机型飞机
        val curNoCode = Version.getVersionCode(activity)
        val info = PreferencesUtils.getInstance().getString("ALRETRA3_ANDRIOD_UPGRATE", "")
        val updateStr = PreferencesUtils.getInstance().getString("UPDATE_INFO", "")
        // Without cached update info the control screen opens directly.
        if (TextUtils.isEmpty(updateStr)) {
            gotoAirControl()
            return
        }
        val gson = Gson()
        val updateBean: UpdateBean = gson.fromJson(updateStr, UpdateBean::class.java)
        try {
            var dowloadUrl = ""
            var desc = ""
            // Only code 600 supplies the download URL and the description; with other codes they
            // stay empty, but the version comparison still runs.
            if (updateBean.code == 600) {
                dowloadUrl = updateBean.data.appurl //APP升级地址
                desc = updateBean.data.description //APP升级描述
            }
            val versionCode = updateBean.data.getAppCodeVersion(activity as Activity)//版本号
            if (curNoCode < versionCode.toLong()) { //版本有更新
                if (TextUtils.isEmpty(info)) {
                    gotoAirControl()
                } else {
                    val modules = info.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    var openModule = 0 //模糊更新，默认0
                    var versionNo: Long = 0
                    for (i in modules.indices) {
                        val module = modules[i].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        // Entries without exactly one ":" are skipped. If a model appears twice,
                        // the later entry wins, because the loop does not stop at a match.
                        if (module.size != 2) {
                            continue
                        }
                        if (curAirName == module[0]) {
                            val arr = module[1].split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (arr.size == 2) {
                                versionNo = arr[0].trim().toLong()
                                openModule = arr[1].trim().toInt()
                            }
                        }
                    }
                    if (curNoCode < versionNo) { //强制更新标签
                        Constants.isFocusUpdate = 2
                        showUpdateDialog(dowloadUrl, desc)
                    } else {
                        Constants.isFocusUpdate = 1
                        if (openModule == 1) { //模糊升级
                            // The daily marker key is the model name without spaces plus
                            // "_UPDATETIME"; its value is today's midnight from
                            // TimeUtil.getTodayZero.
                            val uploadTime = PreferencesUtils.getInstance().getLong(curAirName.replace(" ", "") + "_UPDATETIME", 0)
                            if (uploadTime == TimeUtil.getTodayZero()) { //判断提示时间是否当天
                                gotoAirControl()
                            } else {
                                PreferencesUtils.getInstance().putLong(curAirName.replace(" ", "") + "_UPDATETIME", TimeUtil.getTodayZero())
                                showUpdateDialog(dowloadUrl, desc)
                            }

                        } else {
                            gotoAirControl()
                        }
                    }
                }

            } else {
                gotoAirControl()
            }
        } catch (e: Exception) {
            gotoAirControl()
        }

    }

    /**
     * Stores the chosen product code as the aircraft's select mode, records it as the last product
     * and opens the control screen. An empty autoAirName is passed through as it is.
     */
    private fun gotoAirControl() {
        PreferencesUtils.getInstance().putBoolean("SHOWBATTERYPROTECTAIR", false)
        drone!!.airBaseParameters.setAirSelectMode(autoAirName)
        AirName.lastProductChoose(activity, drone)
        StartActivityManager.getActivityManager().startControlActivity(activity, drone!!.airBaseParameters.airSelectMode, false)
    }

    //*******************相关事件********************//
    override fun initPreData(): HomePresenterImpl {
        return HomePresenterImpl(this)
    }

    fun setRootViewClickListener() {
        hideMoreLayout()
    }

    /**
     * Every listed view shares onClick; only the More button has its own toggle.
     */
    private fun widgetListener() {
        mVBind.trvMy.setOnClickListener(this)
        mVBind.trvGallery.setOnClickListener(this)
        mVBind.trvCourse.setOnClickListener(this)
        mVBind.trvService.setOnClickListener(this)
        mVBind.trvShop.setOnClickListener(this)
        mVBind.trvDealers.setOnClickListener(this)
        mVBind.tvSelectDevice.setOnClickListener(this)
        mVBind.headImage.setOnClickListener(this)
        mVBind.tvBindNowDevice.setOnClickListener(this)
        mVBind.tvBuyNowDevice.setOnClickListener(this)
        mVBind.tvOQCDetect.setOnClickListener(this)
        mVBind.llFlyRecordLay.setOnClickListener(this)
        mVBind.llFindAirplaneLay.setOnClickListener(this)
        mVBind.llCustomerServiceLay.setOnClickListener(this)
        mVBind.tvSNRegistrationAndEntry.setOnClickListener(this)
        // The panel is made visible when the fade-in starts and hidden only when the fade-out
        // ends, so both animations play on a visible view.
        mVBind.trvMore.setOnClickListener { v ->
            if (mVBind.rlMoreLay.visibility == View.GONE) {
                val showAnimation = AnimationUtils.loadAnimation(activity, R.anim.act_fade_in_center_100)
                showAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        mVBind.rlMoreLay.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                mVBind.rlMoreLay.startAnimation(showAnimation)
            } else {
                val hideAnimation = AnimationUtils.loadAnimation(activity, R.anim.act_fade_out_center_100)
                hideAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        mVBind.rlMoreLay.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                mVBind.rlMoreLay.startAnimation(hideAnimation)
            }
        }
    }

    //region 无忧以换
    private var worryFreeExchangeDialog: WorryFreeExchangeDialog? = null //无忧以换引导视图

    private var promotingEventBeans: PromotingEventBean? = null

    /**
     * On code 1, every event name is collected for the ticker. In foreign builds, events marked
     * publicity 1 with a banner become popup entries when their sn matches the first two
     * characters of the last connected SN, ignoring case. An sn of "AB;CD" matches drones whose SN
     * starts with "ab" or "CD". promotingEventBeans!! throws on a null reply.
     */
    override fun getPromotingEvent(promotingEventBeans: PromotingEventBean?) {
        showWait(false)
        this.promotingEventBeans = promotingEventBeans
        if (promotingEventBeans!!.code == 1) {
            var strings = ""
            for (i in 0 until this.promotingEventBeans!!.data.size) {
                strings += this.promotingEventBeans!!.data[i].name.toString() + "     "
                if (Constants.isForeign() && this.promotingEventBeans!!.data[i].publicity == 1) {
                    if (this.promotingEventBeans!!.data[i].banner_url != null) {
                        // An SN of two characters or fewer matches no event.
                        if (!TextUtils.isEmpty(recentConnectDroneSn) && recentConnectDroneSn.length > 2) {
                            val sn = this.promotingEventBeans!!.data[i].sn
                            if (sn.contains(";")) {
                                val snArr = sn.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                for (j in snArr.indices) {
                                    val droneSn = recentConnectDroneSn.substring(0, 2)
                                    if (droneSn.equals(sn.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[j], ignoreCase = true)) {
                                        val promotionalActivitiesBean = PromotionalActivitiesBean()
                                        promotionalActivitiesBean.url = this.promotingEventBeans!!.data[i].url
                                        promotionalActivitiesBean.bannerImg = this.promotingEventBeans!!.data[i].banner_url
                                        promotionalActivitiesBean.id = this.promotingEventBeans!!.data[i].id
                                        activitiesBeans.add(promotionalActivitiesBean)
                                    }
                                }
                            } else {
                                val droneSn = recentConnectDroneSn.substring(0, 2)
                                if (droneSn.equals(sn, ignoreCase = true)) {
                                    val promotionalActivitiesBean = PromotionalActivitiesBean()
                                    promotionalActivitiesBean.url = this.promotingEventBeans!!.data[i].url
                                    promotionalActivitiesBean.bannerImg = this.promotingEventBeans!!.data[i].banner_url
                                    promotionalActivitiesBean.id = this.promotingEventBeans!!.data[i].id
                                    activitiesBeans.add(promotionalActivitiesBean)
                                }
                            }
                        }
                    }
                }
            }
            // The ticker shows only in foreign builds; domestic builds hide it but still keep the
            // name list.
            promotingEventNames.add(strings)
            if (!TextUtils.isEmpty(strings)) {
                if (Constants.isForeign()) {
                    mVBind?.pllPromotingEvent!!.visibility = View.VISIBLE
                    mVBind?.scrollTextView!!.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_E06900))
                    mVBind?.scrollTextView!!.setList(promotingEventNames)
                    mVBind?.scrollTextView!!.startScroll()
                } else {
                    mVBind?.pllPromotingEvent!!.visibility = View.GONE
                }
            }
            if (activitiesBeans.size > currentPosition) {
                //若存在多个推广活动，需依次弹出，为活动图片请求宽高
                bannerUrl = activitiesBeans[currentPosition]?.url
                bannerImg = activitiesBeans[currentPosition]?.bannerImg
                bannerId = activitiesBeans[currentPosition]?.id!!
                currentPosition++
                GitImageOriginWidthAndHeight.getPicSize(bannerImg, onPicPromotionalActivitiesDialogListener)
            } else {
                getFunctionalPushData()
            }
        } else {
            mVBind?.pllPromotingEvent!!.visibility = View.GONE
            getFunctionalPushData()
        }
    }

    /**
     * 购买弹窗
     */
    private var buyExchangeDialog: BuyExchangeDialog? = null//线下换新

    /**
     * The dialog cannot be cancelled. Confirm with option 1 and cancel both drop it, any other
     * confirm option keeps it open, and its exit button ends the app through doExitApp.
     */
    private fun showUpdateDialog(dowloadUrl: String, desc: String) {
        if (updateDialog != null && updateDialog?.isShowing == true) {
            return
        }
        updateDialog = UpdateSoftDialog(activity, dowloadUrl, desc)
        updateDialog?.setCancelable(false)
        updateDialog?.setClicklistener(object : UpdateSoftDialog.OnUpdateClickListenerInterface {
            override fun doConfirm(opt: Int) {
                if (opt == 1) {
                    updateDialog?.dismiss()
                    updateDialog = null
                }
            }

            override fun doCancel() {
                updateDialog?.dismiss()
                updateDialog = null
            }

            override fun exitApp() {
                doExitApp()
            }
        })
        updateDialog?.show()
    }

    /**
     * Fades out the More panel only when it is visible; the panel stays visible until the fade-out
     * ends.
     */
    private fun hideMoreLayout() {
        if (mVBind.rlMoreLay.visibility != View.GONE) {
            val animation = AnimationUtils.loadAnimation(activity, R.anim.act_fade_out_center_100)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    mVBind.rlMoreLay.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    mVBind.rlMoreLay.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            mVBind.rlMoreLay.startAnimation(animation)
        }
    }

    private var checkDialog: CheckAirPaddleDialog? = null

    /**
     * Set in initWidget; gpsIsOpen reads it with !!.
     */
    private var locationManager: LocationManager? = null

    //购买体验机逻辑
    private var buyExperienceMachineDialog: BuyExperienceMachineDialog? = null

    /**
     * 显示购买体验机弹窗
     */
    private fun showBuyExperienceMachine(bean: BaseResponseBean<AirCarefreeBean>) {
        // bean.data!! must be present; the only caller passes a code-1 reply. buyType 0 claims the
        // trial aircraft through postCarefreeProductService(2); any other value buys it through
        // requestBuyPaymentBalance. Both paths first go through isGotoLogin.
        if (buyExperienceMachineDialog != null && buyExperienceMachineDialog?.isShowing!!) return
        val airCarefreeBean:AirCarefreeBean = bean.data!!
        val listener: BuyExperienceMachineDialog.BuyExperienceMachineListener = object : BuyExperienceMachineDialog.BuyExperienceMachineListener {
            override fun onBuyYet() {
            }

            override fun onBuyExperienceMachine(buyType: Int, bean: AirCarefreeBean?) {
                if (isGotoLogin()) return  //如果未登录跳转到登录界面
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

    private var locationPermissionsApplyDialog: CommonDefaultDialog? = null

    /**
     * Guest mode, from IS_CUSTOMER_MODE. In guest mode most actions open the login screen instead
     * of their target.
     */
    private var isCustomerMode = false

    /**
     * Opens the login screen when no logged-in user with an e-mail is available.
     */
    private fun isGotoLogin(): Boolean {
        // Returns true after opening the login screen, which happens in guest mode, with no stored
        // user, or with an empty e-mail. It also clears isSHowExperienceMachineTermsDialog, so the
        // trial terms can appear again later.
        var isGotoLogin = false
        if (isCustomerMode) {
            openActivity(LoginActivity::class.java)
            Constants.isSHowExperienceMachineTermsDialog = false
            isGotoLogin = true
        } else {
            userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
            if (userInfo == null) {
                openActivity(LoginActivity::class.java)
                Constants.isSHowExperienceMachineTermsDialog = false
                isGotoLogin = true
            } else {
                val userEmail = userInfo?.email
                if (TextUtils.isEmpty(userEmail)) {
                    openActivity(LoginActivity::class.java)
                    Constants.isSHowExperienceMachineTermsDialog = false
                    isGotoLogin = true
                }
            }
        }
        return isGotoLogin
    }

    /**
     * AntiShake drops rapid repeats for each view id. Entries that need storage go through
     * checkstoragePermissions with a type: 1 gallery, 2 device select, 3 personal page, 4 service,
     * 5 flight records. Guest mode sends shop, find-plane, records, bind and buy to the login
     * screen.
     */
    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) {
            return
        }
        when (v.id) {

            //头像：测试模式下进入测试页
            R.id.headImage -> {
                hideMoreLayout()
                // The head image leads to the test page only in test mode; otherwise it just
                // closes the More panel.
                if (Utils.isTestMode()){
                    openActivity(Test1Activity::class.java)
                }
            }

            //在线客服
            R.id.llCustomerServiceLay -> {
                hideMoreLayout()
                onLoadOnlineCustomer()
            }

            //拍照图库界面
            R.id.trvGallery -> {
                hideMoreLayout()
                checkstoragePermissions(1)
            }

            //用户信息界面，登录，我的
            R.id.trvMy -> {
                hideMoreLayout()
                checkstoragePermissions(3)
            }

            //服务
            R.id.trvService -> {
                // This entry does not close the More panel itself; checkstoragePermissions closes
                // it for type 4 once permission is present or granted.
                checkstoragePermissions(4)
            }

            //产品购买
            R.id.trvShop -> {
                hideMoreLayout()
                if (isCustomerMode) {
                    gotoLogin()
                    return
                }
                toShopping()
            }

            //飞行课程
            R.id.trvCourse -> {
                hideMoreLayout()
                openActivity(CourseActivity::class.java)
            }

            //查找飞机
            R.id.llFindAirplaneLay -> {
                hideMoreLayout()
                if (isCustomerMode){
                    gotoLogin()
                    return
                }
                toFindPlane()
            }

            //飞行记录
            R.id.llFlyRecordLay -> {
                hideMoreLayout()
                if (isCustomerMode) {
                    gotoLogin()
                    return
                }
                checkstoragePermissions(5)
            }

            //手动选择设备
            R.id.tvSelectDevice -> {
                hideMoreLayout()
                checkstoragePermissions(2)
            }

            //绑定设备
            R.id.tvBindNowDevice -> {
                hideMoreLayout()
                if (isCustomerMode) {
                    gotoLogin()
                    return
                }
                // Opens the remote-binding screen only for a known device that is unbound or bound
                // to the current user's e-mail.
                userInfo = PreferencesUtils.getInstance().prefUserInfo
                if (device == null || userInfo == null) {
                    showShortToast(R.string.equ_text3)
                    return
                }
                if (!TextUtils.isEmpty(device?.email) && device?.email != userInfo?.email) {
                    showShortToast(R.string.device_net_tip10)
                    return
                }
                val bundle = Bundle()
                bundle.putParcelable("AIRBEAN", device)
                openActivity(BindRemoteControlDesActivity::class.java,bundle)
            }

            //购买设备
            R.id.tvBuyNowDevice -> {
                hideMoreLayout()
                if (isCustomerMode) {
                    gotoLogin()
                    return
                }
                // An exchange dialog that has already been built is shown again. Otherwise the
                // product is fetched, and onCarefreeProductBySn only builds the dialog for the
                // next tap.
                if (buyExchangeDialog != null) buyExchangeDialog?.show()
                else {
                    showWait(true)
                    getCarefreeProductBySn()
                }
            }

            //OQC检测
            R.id.tvOQCDetect -> {
                hideMoreLayout()
                // OQCType tells onDataListener which screen to open after the login check: 1 opens
                // detection, 2 opens SN entry.
                OQCType = 1
                SamApi.OQCIsLogin(activity, onDataListener)
            }

            //SN码注册录入
            R.id.tvSNRegistrationAndEntry -> {
                hideMoreLayout()
                OQCType = 2
                SamApi.OQCIsLogin(activity, onDataListener)
            }

            //经销商注册
            R.id.trvDealers -> {
                hideMoreLayout()
                // The dealer login check answers through onDataListener, which opens registration
                // or its login screen.
                SamApi.salesChannelRegistrationIsLogin(activity,onDataListener)
            }
            else -> {}
        }
    }

    /**
     * Created lazily by showWifiAndBluetoothTips and cleared by its dismiss listener.
     */
    private var worryFreeExchangeTipsDialog: BaseCommonDialog? = null // 换机需知

    /**
     * Created in initWidget; getResult uses it to turn a user-center code into a message.
     */
    private var ucpreserter: UcPreserter? = null

    private var emtaRegisterActivity: ActivityResultLauncher<Intent>? = null

    /**
     * bannerId, bannerUrl and bannerImg describe the promotion being prepared. They are set
     * together before each image-size lookup and read when it returns.
     */
    private var bannerId: Int = 0

    /**
     * Filled by getScreenValue from the real display size.
     */
    private var screenWidth = 0

    private var bannerUrl: String? = null

    private var bannerImg: String? = null

    /**
     * Join URL from the promotion dialog, opened by webLogin after login.
     */
    private var webUrl: String? = null

    private val gson: Gson = Gson()

    /**
     * Last canBuyCarefree reply with code 100; the worry-free image listener reads its banner and
     * activity URL.
     */
    private var careFreeBean: CanBuyCareFreeBean? = null

    private var recentConnectDroneSn: String = ""

    /**
     * True when the care-free offer came from the Malaysia branch of onCanBuyCarefree; buying then
     * goes to a web page.
     */
    private var isMalaysiaBuyCarefree: Boolean = false

    /**
     * Data from the last successful trial lookup by SN; it is passed to the balance dialog.
     */
    private var tempAirCarefreeBean: AirCarefreeBean? = null

    /**
     * Queue of popup promotions. Every getPromotingEvent can add to it, and currentPosition marks
     * how far it has been shown.
     */
    private val activitiesBeans: MutableList<PromotionalActivitiesBean> = ArrayList()

    /**
     * Promotion ids the user chose not to see again, loaded from NO_PROMPTS_ACTIVE_IDS before each
     * popup.
     */
    private var activeIds: MutableList<String> = ArrayList()

    private var promotionalActivitiesDialog: PromotionalActivitiesDialog? = null

    /**
     * The size callback is bound to this activity and always shows the dialog for the current
     * bannerImg and bannerUrl.
     *
     * bannerImg and bannerUrl are assigned before getPicSize is called, which the !! operators
     * rely on.
     */
    private val onPicPromotionalActivitiesDialogListener = GitImageOriginWidthAndHeight.OnPicListener { width, height ->
        runOnUiThread { onPicSizeLoaded(width, height, this@HomeActivity) }
    }

    private var screenHeight = 0

    /**
     * Feature chosen by getFunctionalPushData; the dialog's play button reads its video address.
     */
    private var functionalPushBean: FunctionalPushBean? = null

    private var functionalPushDialog: FunctionalPushDialog? = null

    /**
     * Features for the connected SN prefix, sorted with Utils.FunctionalPushComparator before one
     * is chosen.
     */
    private val functionalPushList: MutableList<FunctionalPushBean> = ArrayList()

    /**
     * Holds only the polling started by obtainBindDevice.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Set when the balance dialog is shown from a trial lookup. It is cleared on aircraft
     * connection while in front and by ExpAirResultBus, so the dialog is offered once per
     * connection.
     */
    private var isShowBuyPaymentBalance = false

    /**
     * Trial state parsed from the server's droneTry.description, defaulting to 1. expAirRunnable
     * keeps sending it to the aircraft until expAircraftStatus matches.
     */
    private var droneTryState: Int = 1 //体验机状态

    private val expAirHandler: Handler = Handler(Looper.getMainLooper())

    // Re-sends the experience-aircraft status every second until the drone reports the wanted state
    private val expAirRunnable: Runnable = object : Runnable {
        override fun run() {
            // Removing itself first leaves at most one pending copy. It posts itself again only
            // while the states differ, so the loop ends once the aircraft agrees; there is no
            // attempt limit.
            expAirHandler.removeCallbacks(this)
            if (droneTryState != drone.airBaseParameters.expAircraftStatus) {
                drone.sendMsgAPIH517A.activationExpAir(CommonActivation.activationMsg.HBS_SERIALNUM_SET_EXP_STATUS.value, "", droneTryState)
                expAirHandler.postDelayed(this, 1000)
            }
        }
    }

    // 上传文件
    /**
     * 待上传的文件列表
     */
    private var needUploadMap: MutableMap<String, String> = HashMap() //一个名字记录是哪个app ，一个记录路径

    /**
     * 所有日志记录名称
     */
    private val recordRecords: MutableList<String> = ArrayList()

    /**
     * type is the caller's payment kind: 1 exchange product, 2 trial claim, 3 trial purchase. Code
     * 99 or a non-zero errorCode goes straight to the result screen with that code and
     * ALRETRA_PAY_TYPE equal to type. errorCode 0 sends the WeChat request with WXTYPE set to type
     * + 1. Any other type only stops the progress dialog.
     */
    override fun onWxappapiPay(bean: BaseResponseBean<WPayBean>?, type: Int) {
        when (type) {
            1 -> {
                if (bean!!.code == 99) {
                    stopProgressDialog()
                    dismissDialog()
                    val intent1 = Intent(getActivity(), PayResultActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", bean.code)
                    bundle.putInt("ALRETRA_PAY_TYPE", 1)
                    intent1.putExtras(bundle)
                    registerActivity?.launch(intent1)
                } else if (bean.errorCode == 0) {
                    wxPayReq(bean.responseData?.app_response!!, 2)

                } else {
                    stopProgressDialog()
                    dismissDialog()
                    //通知失败时的界面
                    val intent1 = Intent(getActivity(), PayResultActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", bean.errorCode)
                    bundle.putInt("ALRETRA_PAY_TYPE", 1)
                    intent1.putExtras(bundle)
                    registerActivity?.launch(intent1)
                }
            }
            2 -> {
                if (bean!!.code == 99) {
                    stopProgressDialog()
                    dismissDialog()
                    val intent1 = Intent(getActivity(), PayResultActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", bean.code)
                    bundle.putInt("ALRETRA_PAY_TYPE", 2)
                    intent1.putExtras(bundle)
                    registerActivity?.launch(intent1)
                } else if (bean.errorCode == 0) {

                    wxPayReq(bean.responseData?.app_response!!, 3)

                } else {
                    stopProgressDialog()
                    dismissDialog()
                    //通知失败时的界面
                    val intent1 = Intent(getActivity(), PayResultActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", bean.errorCode)
                    bundle.putInt("ALRETRA_PAY_TYPE", 2)
                    intent1.putExtras(bundle)
                    registerActivity?.launch(intent1)
                }
            }
            3 -> {
                if (bean!!.code == 99) {
                    stopProgressDialog()
                    dismissDialog()
                    val intent1 = Intent(getActivity(), PayResultActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", bean.code)
                    bundle.putInt("ALRETRA_PAY_TYPE", 3)
                    intent1.putExtras(bundle)
                    registerActivity?.launch(intent1)
                } else if (bean.errorCode == 0) {
                    wxPayReq(bean.responseData?.app_response!!, 4)

                } else {
                    stopProgressDialog()
                    dismissDialog()
                    //通知失败时的界面
                    val intent1 = Intent(getActivity(), PayResultActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", bean.errorCode)
                    bundle.putInt("ALRETRA_PAY_TYPE", 3)
                    intent1.putExtras(bundle)
                    registerActivity?.launch(intent1)
                }
            }
            else -> {
                stopProgressDialog()
            }
        }
    }

    /**
     * A code-200 reply carries "tongbu" sync data, which StringUtils turns into URLs that the web
     * screen loads before the target page; type picks the target. Code 417 sends the user to login
     * and closes this screen. A null reply shows a network error.
     */
    override fun webLogin(webLoginResponse: WebLoginResponse?, type: String) {
        showWait(false)
        if (webLoginResponse != null) {
            if (webLoginResponse.code == 200) {
                val tongbu = webLoginResponse.tongbu
                when (type) {
                    "promotingEvent" -> {
                        val webUrl1 = StringUtils.getTongbuWebUrl(tongbu)
                        val data = Bundle()
                        data.putStringArrayList("INP_ALRETRA_COMM_SYN_URL", webUrl1)
                        data.putString("ALRETRA_COMM_WEB_URL", "https://after-sale.example/index/activity/index")
                        openActivity(NTWebInfoActivity::class.java, data)
                    }
                    "worryFree" -> {
                        val webUrl1 = StringUtils.getTongbuWebUrl(tongbu)
                        val data = Bundle()
                        data.putStringArrayList("INP_ALRETRA_COMM_SYN_URL", webUrl1)
                        data.putString("ALRETRA_COMM_WEB_URL", activityUrl)
                        openActivity(NTWebInfoActivity::class.java, data)
                    }
                    "promotionalActivitiesLoginRequest" -> {
                        val webUrl1 = StringUtils.getTongbuWebUrl(tongbu)
                        val data = Bundle()
                        data.putStringArrayList("INP_ALRETRA_COMM_SYN_URL", webUrl1)
                        data.putString("ALRETRA_COMM_WEB_URL", webUrl)
                        openActivity(NTWebInfoActivity::class.java, data)
                    }
                    "toShop" -> {
                        val webUrl1 = StringUtils.getTongbuWebUrl(tongbu)
                        val data = Bundle()
                        data.putStringArrayList("INP_ALRETRA_COMM_SYN_URL", webUrl1)
                        data.putString("INP_ALRETRA_COMM_INTOWEBTYPE", "mall")
                        data.putString("ALRETRA_COMM_WEB_URL", webLoginResponse.shopurl)
                        openActivity(WebInfoActivity::class.java, data)
                    }
                }

            } else {
                showShortToast(webLoginResponse.errorMsg)
                if (webLoginResponse.code == 417) {
                    gotoLogin()
                    finish()
                }
            }
        } else {
            showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * Only failures act here. A non-200 code is shown through ResponseTip, and 417 also forces a
     * new login and closes this screen.
     */
    override fun updateAppToken(commonResponse: CommonResponse?) {
        if (commonResponse == null || commonResponse.code != 200) {
            if (commonResponse != null) ResponseTip.getErrorMsg(getActivity(), commonResponse.code, "updateToken")
            if (commonResponse?.code == 417) {
                gotoLogin()
                finish()
            }
        }
    }

    /**
     * On status "100", the uploaded entry is removed from the pending map. The map is saved back,
     * or the key is cleared when the map is empty. Any result then moves on through uploadNext.
     */
    override fun uploadJsonRecordFileNew(commonRsp: UploadLogFileResponse?) {
        LogX.e("dev.user log fallLog===成功:" + recordRecords[sendIndex])
        LogX.e("dev.user log 上传onSuccess 结果----------------" + commonRsp)
        if (commonRsp != null && !TextUtils.isEmpty(commonRsp.status) && commonRsp.status == "100") {
            if (needUploadMap.containsKey(recordRecords[sendIndex])) {
                needUploadMap.remove(recordRecords[sendIndex])
                if (!needUploadMap.isEmpty()) {
                    PreferencesUtils.getInstance().putHashMap(needUploadMap, "FLYERRORLOGS_NEED_UPLOAD")
                } else {
                    PreferencesUtils.getInstance().putString("FLYERRORLOGS_NEED_UPLOAD", "")
                }
            }
        }
        uploadNext()
    }

    /**
     * Generic failure overload: whatever the method, it hides the wait dialog and shows a network
     * error.
     */
    override fun showMessage(code: Int, method: String) {
        showWait(false)
        showShortToast(getString(R.string.network_error))
    }

    private var sendFileProgress = 0

    /**
     * Index into recordRecords of the log being uploaded; uploadFlyLog sets it to 0 and uploadNext
     * advances it.
     */
    private var sendIndex = 0

    /**
     * Creates a trial-aircraft order. It is throttled to once every three seconds and refused
     * without an SN. The form carries the e-mail, SN, currency and check_sign. Domestic builds
     * order in cny from the mall host, others in usd from the shop host. A code-1 reply opens
     * showPayExpDialog; other codes show the code in a toast.
     */
    fun requestBuyPaymentBalance() {
        if (Utils.isFastClick("requestBuyPaymentBalance", 3000)) {
            return
        }
        if (TextUtils.isEmpty(getDrone().airBaseParameters.activationSN)) {
            showShortToast(R.string.oqc_sn_code_none)
            return
        }
        startProgressDialog()
        val map = hashMapOf<String, String>()

        userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
        // Request signature: MD5 of the user's e-mail followed by the signing salt
        val sign = MD5Util.getMD5String(userInfo?.email.toString() + "SIGN_SALT_PLACEHOLDER")

        map.put("email", userInfo?.email!!)
        map.put("serial_number", getDrone().airBaseParameters.activationSN)
        val url = if (Constants.isForeignDomestic()) {
            map.put("currency_type", "cny")
            "https://mall.example/index/api/tryOrder.html"
        } else {
            map.put("currency_type", "usd")
            "https://shop.example/index/api/tryOrder.html"
        }
        map.put("check_sign", sign)
        RxOkHttpUtil.getInstance().postBody(url, map, (object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    showShortToast(R.string.network_error)
                    stopProgressDialog()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                runOnUiThread {
                    // The progress dialog is stopped before parsing, so a parse error leaves no
                    // spinner behind.
                    stopProgressDialog()
                    try {
                        val responseString =
                            response.body!!.string()
                        val baseResponse: BaseResponseBean<TryOrderBean>? =
                            Gson().fromJson(
                                responseString,
                                object : TypeToken<BaseResponseBean<TryOrderBean>>() {}.type
                            )
                        if (baseResponse != null && baseResponse.code == 1) {
                            showPayExpDialog(baseResponse.data!!)
                        } else {
                            showShortToast("Request Fail code:${baseResponse!!.code}")
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }))
    }

    /**
     * Uploads one folder of a logged-in user's logs. The upload name prefix is the user's e-mail,
     * or the username when the e-mail is empty. The folder itself is looked up under the e-mail,
     * or under "Unknown". If the folder does not exist, the queue moves straight on.
     */
    private fun sendLogToUs(filePath: String) {
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
        var user:String = ""
        if (userInfo != null){
            if (userInfo!!.email!= null && ""!= userInfo!!.email) {
                user = userInfo!!.email!!
            }else {
                user = userInfo!!.username!!
            }
        }

        var folderName: String? = ""
        if(needUploadMap.containsKey(filePath)){
            folderName = needUploadMap[filePath]
        }
        newName = user + "_" + folderName + "_" + filePath
        if(newName.endsWith("/")){
            newName=newName.substring(0,newName.length-1)
        }
        if(!File(FileRecord.txtrecordFilePath).exists()){
            File(FileRecord.txtrecordFilePath).mkdirs()
        }

        var userName = "Unknown"
        if(userInfo!= null && !TextUtils.isEmpty(userInfo!!.email)){
            userName = userInfo!!.email!!
        }else{
            userName = "Unknown"
        }

        val recordPath = FileRecord.txtrecordFilePath + userName + File.separator + filePath


        if(File(recordPath).exists()){
            this.zipfile = FileRecord.getFileRecord().zipFile(recordPath, "$newName.zip")
            LogX.e("alex.kim log 自动上传：$recordPath   $newName.zip")
            if(this.zipfile!=null){
                LogX.e("alex.kim log path2:"+this.zipfile!!.absolutePath)
                // createTime is the current time in seconds.
                var fileTime = ((System.currentTimeMillis() + 0.0f) / 1000).toLong()
                newName = "$newName.zip"
                // The sign covers the final ".zip" name plus a fixed suffix, hashed by
                // SystemErrorUpload.digest.
                var sign = SystemErrorUpload.digest(newName + "SIGN_SALT_PLACEHOLDER")
                var fileBody = this.zipfile!!.asRequestBody("application/zip".toMediaTypeOrNull());

                var multipartBodyBuilder = MultipartBody.Builder()
                multipartBodyBuilder.setType(MultipartBody.FORM);
                multipartBodyBuilder.addFormDataPart("file", this.zipfile!!.name, fileBody);
                multipartBodyBuilder.addFormDataPart("act", "upload")
                multipartBodyBuilder.addFormDataPart("createTime", "$fileTime");
                multipartBodyBuilder.addFormDataPart("fileName", newName)
                // Only the "Alretra3Analysis" folder is sent as the common log type; every other
                // folder is sent as special.
                if (folderName == "Hubsan3Analysis") {
                    multipartBodyBuilder.addFormDataPart("folderOpt", Common.FlyLog_type.FLYLOG_COMMON.value.toString())

                } else {
                    multipartBodyBuilder.addFormDataPart("folderOpt", Common.FlyLog_type.FLYLOG_SPECIAL.value.toString())

                }
                multipartBodyBuilder.addFormDataPart("sign", sign)
                var userName = "Unknown"
                if(userInfo!= null && !TextUtils.isEmpty(userInfo!!.email)){
                    userName = userInfo!!.email!!
                }else{
                    userName = "Unknown"
                }
                multipartBodyBuilder.addFormDataPart("user", userName)
                // The presenter's reply comes back to uploadJsonRecordFileNew, or to
                // showMessage("uploadJsonRecordFileNew") on failure; both continue the queue.
                mPresenter!!.uploadJsonRecordFileNew(multipartBodyBuilder.build())
            }
        }else{
            uploadNext()
        }

    }

    /**
     * Number of no-fly files actually downloaded in the current walk; above zero, the map data is
     * rebuilt at the end.
     */
    private var downloadCount = 0

    /**
     * Index in sendCountList of the file being sent to the aircraft.
     */
    private var sendPosition = 0

    /**
     * Index in the server list of the file being checked or downloaded.
     */
    private var downloadPosition = 0

    /**
     * No-fly files to send, reloaded from FirmwareUtils.getNoFlyFileInfo at the end of each
     * download walk.
     */
    private val sendCountList = java.util.ArrayList<SendFileInfoBean?>()

    /**
     * Upload name built by sendLogToUs or sendLogToNoLogin and extended with ".zip" before
     * signing.
     */
    private var newName: String = ""

    override fun onDestroy() {
        isOnShow = false
        // Pending mHandler messages, including delayed 101 and 204 messages, are removed before
        // the drone listener is detached.
        mHandler.removeCallbacksAndMessages(null)
        drone.commonButtonStatus.deletePageValue(0)
        drone.gpsManager.closeLocation()
        drone.events.removeDroneListener(this)
        // The WeChat result statics are reset to -1, so onResume and onNewIntent match no branch
        // until a new payment sets them.
        WXPayEntryActivity.WXYUANSHENGPEI = -1
        WXPayEntryActivity.WXTYPE = -1
        registerActivity?.unregister()
        emtaRegisterActivity?.unregister()
        registerModeActivity?.unregister()
        Utils.ALRETRA_AOA_APP_IS_START = 0

        //注销USB
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(
            app.mUSBBroadcastReceiver.mUSBUpdateReceiver
        )
        LogX.e("alex.kim log ------------->程序退出 NewSelectTableActivity onDestroy")
        super.onDestroy()
    }

    /**
     * Fetches app update info in the app's language. Success, or failure with a cached copy, posts
     * message 1, which stores the text in UPDATE_INFO and re-runs getUpdateConfig. Without a
     * network only the cached copy is replayed.
     */
    private fun requestUpdatePost() {
        if (!ValidateHelper.isNetworkAvailable(activity)) {
            val data: String = PreferencesUtils.getInstance().getString("UPDATE_INFO", "")
            if ("" != data) {
                val message = Message()
                val bundle = Bundle()
                bundle.putString("msg", data)
                message.data = bundle
                message.what = 1
                mHandler.sendMessage(message)
            }
            return
        }
        val utl: String = Constants.alretra_app_update_url + "?language=" + AppLanguageUtils.getAppLanguage(activity)
        http!!.get(utl, object : AjaxCallBack<String>() {
            override fun onStart() {}
            override fun onLoading(count: Long, current: Long) {}
            override fun onSuccess(data: String?) {
                val message = Message()
                val bundle = Bundle()
                bundle.putString("msg", data)
                message.data = bundle
                message.what = 1
                mHandler.sendMessage(message)
            }

            override fun onFailure(t: Throwable, errorNo: Int, strMsg: String) {
                super.onFailure(t, errorNo, strMsg)
                LogX.e("alex.kim log APP检查更新 请求onFailure:$strMsg")
                val data = PreferencesUtils.getInstance().getString("UPDATE_INFO", "")
                if (!TextUtils.isEmpty(data)) {
                    val message = Message()
                    val bundle = Bundle()
                    bundle.putString("msg", data)
                    message.data = bundle
                    message.what = 1
                    mHandler.sendMessage(message)
                }
            }
        })

    }

    /**
     * 读取缓存的更新信息，设置强制更新状态
     */
    private fun getUpdateConfig() {
        // Sets Constants.isFocusUpdate from the cached info. An app below the X3 force version
        // gets 2 and the update dialog; below the latest server version it gets 1; otherwise 0.
        // For example, app 100 with force value 105 is forced; app 106 with force 105 and latest
        // 110 gets 1. Without the X3 value nothing is set.
        val versionCode = Version.getVersionCode(activity)
        // A version code of 0 stops the check before anything is read.
        if (versionCode == 0L) {
            return
        }
        val updateString = PreferencesUtils.getInstance().getString("UPDATE_INFO", "")
        if (TextUtils.isEmpty(updateString)) {
            return
        }
        val updateBean = try {
            Gson().fromJson(updateString, UpdateBean::class.java)
        } catch (e: Exception) {
            return
        }
        if (updateBean.code == 600) {
            val appurl: String = updateBean.data.appurl
            val appCodeVersion = updateBean.data.getAppCodeVersion(activity).toLong()
            val description: String = updateBean.data.description
            val lastinfo = PreferencesUtils.getInstance().getString("FK_FORCE_UPDATE_ZINO_PRO_CONTENT_X3", "")
            if (!TextUtils.isEmpty(lastinfo)) {
                try {
                    // A non-numeric force value throws and is ignored, leaving isFocusUpdate as it
                    // was.
                    if (versionCode < lastinfo.toLong()) {
                        Constants.isFocusUpdate = 2
                        showUpdateDialog(appurl, description)
                    } else if (versionCode < appCodeVersion) {
                        Constants.isFocusUpdate = 1
                    } else {
                        Constants.isFocusUpdate = 0
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * 根据序列号查询体验机信息
     */
    fun getProductBySn(isActive: Boolean) {
        // Looks up the trial state of the connected SN. isSHowExperienceMachineTermsDialog blocks
        // repeats: it is set right after the request is sent and cleared on aircraft connection,
        // by ExpAirResultBus or by isGotoLogin. With isActive true, state 1 opens the terms screen
        // and states 2, 3 and 4 the balance dialog. With false, 0 and 2 open activation, 3 and 4
        // the balance dialog, and anything else the terms screen.
        if (Constants.isSHowExperienceMachineTermsDialog) {
            return
        }
        val map: MutableMap<String, String> = HashMap()
        map["serial_number"] = drone.airBaseParameters.activationSN
        map["currency_type"] = "cny"
        RxOkHttpUtil.getInstance().postBody(
            "https://mall.vendor.example/index/api/getProductBySn.html",
            map,
            "NSTA_ProductBySn",
            object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    runOnUiThread {
                        try {
                            val data = response.body!!.string()
                            LogX.e("alex.kim log 体验机  ProductBySn：$data")
                            val airCarefreeBean: BaseResponseBean<AirCarefreeBean>? = Gson().fromJson(
                                data,
                                object : TypeToken<BaseResponseBean<AirCarefreeBean>>() {}.type
                            )
                            if (airCarefreeBean != null && airCarefreeBean.code == 1) {
                                tempAirCarefreeBean = airCarefreeBean.data
                                if (tempAirCarefreeBean != null) {
                                    val droneTry: DroneTryBean? = tempAirCarefreeBean?.droneTry
                                    if (droneTry != null) {
                                        // description is parsed as an int; a non-numeric value
                                        // throws into the catch and nothing further happens.
                                        droneTryState = droneTry.description.toInt()
                                    }
                                    // Any earlier resend loop is cancelled; a new one starts only
                                    // when the aircraft's status differs from the server state.
                                    expAirHandler.removeCallbacks(expAirRunnable)
                                    if (droneTryState != drone.airBaseParameters.expAircraftStatus) {
                                        expAirHandler.postDelayed(expAirRunnable, 1000L)
                                    }
                                    if (isActive) {
                                        if (droneTryState == 1) {
                                            if (isFront) {
                                                showExperienceMachineTerms()
                                            }
                                        } else if (droneTryState == 2) {
                                            if (!isShowBuyPaymentBalance && isFront) {
                                                showBuyPaymentBalance(droneTryState, tempAirCarefreeBean!!)
                                                isShowBuyPaymentBalance = true
                                            }
                                        } else if ((droneTryState == 3 || droneTryState == 4) && !isShowBuyPaymentBalance && isFront) {
                                            showBuyPaymentBalance(droneTryState, tempAirCarefreeBean!!)
                                            isShowBuyPaymentBalance = true
                                        }
                                    } else {
                                        when (droneTryState) {
                                            0, 2 -> showActivation()
                                            3, 4 -> if (!isShowBuyPaymentBalance && isFront) {
                                                showBuyPaymentBalance(droneTryState, tempAirCarefreeBean!!)
                                                isShowBuyPaymentBalance = true
                                            }
                                            else -> if (isFront) {
                                                showExperienceMachineTerms()
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                }
            })
        // The flag is set as soon as the request is queued, before the reply arrives.
        Constants.isSHowExperienceMachineTermsDialog = true
    }

    /**
     * Opens the terms screen only when it is not already in front and the current package is not a
     * home launcher. The trial dialogs are closed first. An OK result leads to getProductBySn().
     */
    fun showExperienceMachineTerms() {
        if (!Utils.isForeground(activity, "com.alretra.alretra3.module.home.activity.ExperienceMachineTermsActivity") && !isLauncherWindow()) {
            onPauseActivity()
            val bundle = Bundle()
            val intent = Intent(activity, ExperienceMachineTermsActivity::class.java)
            intent.putExtras(bundle)
            emtaRegisterActivity!!.launch(intent)
            Constants.isSHowExperienceMachineTermsDialog = true
        }
    }

    /**
     * Refreshes the login token by sending the username, the encrypted token and the device id;
     * updateAppToken handles the reply.
     */
    private fun updateTokenInfo() {
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
        if (userInfo != null) {
            val formBody = FormBody.Builder()
            formBody.add("username", userInfo!!.username!!)
            formBody.add("token", RSAsecurity.getDESAndRSAEncrypt(userInfo!!.token!!))
            val deviceId = DeviceIdUtil.getDeviceId(activity)
            formBody.add("deviceid", deviceId)
            mPresenter.updateAppToken(formBody.build())
        }
    }

    private fun getFirmwareUpdate() {
        var url: String = if (Constants.isForeign()) {
            "https://cnfirmware.vendor.example/index/index/info"
        } else {
            "https://firmware.vendor.example/index/index/info"
        }
        var formBody = FormBody.Builder().build()
        RxOkHttpUtil.getInstance().postBody(url, formBody, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // Stored as the update screens store it, for the versions page and the firmware checks.
                PreferencesUtils.getInstance().putString("FIRMWARE_VERSIONS", response.body!!.string())
            }

            override fun onFailure(call: Call, e: IOException) {
            }
        })
    }

    /**
     *  获取需要上传的飞行记录
     */
    private fun uploadFlyLog() {
        // Chooses the pending-log map by login state and copies its keys into recordRecords in the
        // map's order. It then starts at index 0 with the sender that matches the login state;
        // uploadNext walks the rest.
        if (userInfo != null) {
            needUploadMap = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_NEED_UPLOAD")
        } else {
            needUploadMap = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_NEED_UPLOAD_TO_COMMON")
        }

        recordRecords.clear()
        var iterator: Iterator<MutableMap.MutableEntry<String, String>> = needUploadMap.entries.iterator()
        while (iterator.hasNext()) {
            var entry = iterator.next()
            var key = entry.key
            var value = entry.value
            LogX.e("alex.kim log fallLog-----需要上传飞行记录 key:$key value:$value")
            recordRecords.add(entry.key)

        }
        if (!needUploadMap.isEmpty() && recordRecords.size > 0) {
            sendIndex = 0
            if (userInfo != null) {
                sendLogToUs(recordRecords.get(0))
            } else {
                sendLogToNoLogin(recordRecords.get(0))
            }
        }
    }

    private var errorCode: Int = -1

    /**
     * Main-thread handler keyed by what: 1 update info, 2 toast, 3 country code, 5 register
     * timeout, 7 open the user center with a mall URL, 8 hide wait, 9 user type, 11 WeChat pay for
     * a trial order, 101 delayed control screen, and 203 and 204 for the OQC toast and its
     * cool-down.
     */
    private var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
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
                    // Once a country is known, location updates are stopped.
                    LocationUtils.getInstance(app).removeLocationUpdatesListener()
                }

                5 -> {
                    showWait(false)
                    stopRegisterTime()
                    showShortToast(getString(R.string.alretra_501_setting_relay_timeout_notify))
                }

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
                    val pay = msg.obj as TryOrderBean
                    requestWxappapiPayUrl(pay.payUrl, 3)
                }

                101 -> {
                    if (msg.obj != null) {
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
                    // The toast shows only when a screen with that class name is in front; the 204
                    // cool-down is queued either way.
                    if (Utils.isForeground(activity, "com.alretra.alretra3.module.home.activity.NewSelectTableActivity")) {
                        val msgEvent = msg.obj.toString()
                        ToastUitl.show(msgEvent, 5000)
                    }
                    sendEmptyMessageDelayed(204, 3000)
                }

                204 -> {
                    showTiping = false
                }
            }
        }
    }

    // Polls the download status of itemFile every two seconds while the aircraft is connected
    private var noFlyHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1 && drone.airConnectionStatus.isAirConnection()) {
                drone.sendMsgAPIH517A.sendGetDownloadStatus(itemFile!!.name, itemFile!!.id)
                sendMessageDelayed(Message.obtain(this, 1), 2000)
            }
        }
    }

    private var outputs: String = Environment.getExternalStorageDirectory().path + "/data/alretra3/txtrecordFile/ttt.zip"

    /**把飞行日志文件移动到用户目录下*/
    private fun moveFlylog2UserDir() {
        // Moves each ".alretra" folder from the shared log root into the logged-in user's folder,
        // or into the no-login folder when no user is stored. Files are copied, overwriting files
        // of the same name, and then deleted. The emptied source folder is removed. A folder that
        // still holds a subfolder stays, because File.delete does not remove a non-empty
        // directory.
        val noLogin = File(FileRecord.txtrecordFilePathNoLogin)
        if (!noLogin.exists()){
            noLogin.mkdirs()
        }
        val mDIR = File(FileRecord.txtrecordFilePath)
        // listFiles() returns null when mDIR is missing or unreadable; then nothing is moved.
        val filesList = mDIR.listFiles() ?: return
        var dirs: ArrayList<File> = arrayListOf()
        filesList.forEach {
            // Matches ".alretra" anywhere in the name, not only as a suffix.
            if (it.name.contains(".alretra")) {
                dirs.add(it)
            }
        }
        val userInfo = PreferencesUtils.getInstance().prefUserInfo
        if (userInfo == null) {
            dirs.forEachIndexed { index, streamInfoLogDir ->
                val fileName = streamInfoLogDir.name
                // The name is appended with no separator, so txtrecordFilePathNoLogin must end
                // with one; e.g. entry "12.alretra" holding "f.txt" ends up at
                // txtrecordFilePathNoLogin + "12.alretra/f.txt".
                val dirEmail = File(FileRecord.txtrecordFilePathNoLogin + fileName)
                //目标目录不存在则创建
                if (!dirEmail.exists()) {
                    dirEmail.mkdirs()
                }
                //如果找到用户目录下已经存在这个文件夹，同文件名直接覆盖
                val files = streamInfoLogDir.listFiles() ?: return@forEachIndexed
                files.forEachIndexed { fileIndex, streamInfoLogTxt ->
                    if (!streamInfoLogTxt.isDirectory) {
                        try {
                            val copy =
                                File(FileRecord.txtrecordFilePathNoLogin + fileName + File.separator + streamInfoLogTxt.name)
                            Files.copy(streamInfoLogTxt, copy)
                            //删除旧的飞行txt文件
                            streamInfoLogTxt.delete()
                        } catch (e: Exception) {
                        }
                    }
                }
                streamInfoLogDir.delete()
            }
        }else{
            val email = userInfo.email
            dirs.forEachIndexed { index, streamInfoLogDir ->
                val fileName = streamInfoLogDir.name
                val dirEmail = File(FileRecord.txtrecordFilePath + email + File.separator + fileName)
                //目标目录不存在则创建
                if (!dirEmail.exists()) {
                    dirEmail.mkdirs()
                }
                //如果找到用户目录下已经存在这个文件夹，同文件名直接覆盖
                val files = streamInfoLogDir.listFiles() ?: return@forEachIndexed
                files.forEachIndexed { fileIndex, streamInfoLogTxt ->
                    if (!streamInfoLogTxt.isDirectory) {
                        try {
                            val copy =
                                File(FileRecord.txtrecordFilePath + email + File.separator + fileName + File.separator + streamInfoLogTxt.name)
                            Files.copy(streamInfoLogTxt, copy)
                            //删除旧的飞行txt文件
                            streamInfoLogTxt.delete()
                        } catch (e: Exception) {
                        }
                    }
                }
                streamInfoLogDir.delete()
            }
        }
    }

    /**
     * One-shot gate for showActivation. onResume and both exit-dialog buttons set it to true, and
     * each showActivation call uses it up.
     */
    private var isShowActivation: Boolean = false

    private fun showActivation() {
        // Consumes the gate. A second call before the next resume returns at once.
        if (isShowActivation) isShowActivation = false else return
        val isForegrounds = Utils.isForeground(activity, ActivationActivity::class.java.name)
        //检查GPS权限
        val locPms = PermissionReq.getDeniedPermissions(activity, locationPermissions)
        val isAllow = locPms.isEmpty()
        if (!isAllow) {
            //防止重复申请
            if (locationPermissionsApplyDialog != null) return
            locationPermissionsApplyDialog = CommonDefaultDialog.Builder(activity)
                .addTitle(getString(R.string.warm_tip))
                .addContent(getString(R.string.google_shelves_updata_tip))
                .addCancelText(getString(R.string.google_shelves_updata_deny))
                .addConfirmText(getString(R.string.google_shelves_updata_accept))
                .addClickListener(object : CommonDefaultDialog.OnCommonClickListener {
                    override fun doConfirm() {
                        val isForbid = PreferencesUtils.getInstance().getBoolean("LOCATIONPERMISSIONSFORBID",false)
                        if (isForbid){
                            showToSettingPermissionDialog(2)
                        }else{
                            PermissionReq.with(activity).permissions(*locationPermissions)
                                .result(object : ResultListener(){
                                    override fun listener(isAllGranted: Boolean, isAllDenied: Boolean, grantedList: ArrayList<String>?, deniedList: ArrayList<String>?) {
                                        val isAllow: Boolean = if (!BuildConfig.isDomestic) {
                                            isAllGranted
                                        } else {
                                            isAllGranted && !isAllDenied
                                        }
                                        if (isAllow) {
                                            if (!isForegrounds && !isLauncherWindow()) {
                                                openActivity(ActivationActivity::class.java)
                                            }
                                        } else {
                                            PreferencesUtils.getInstance().putBoolean("LOCATIONPERMISSIONSFORBID",true)
                                        }
                                    }
                                })
                                .request()
                        }
                        // Cleared whichever way the dialog ends, so a later call may ask again.
                        locationPermissionsApplyDialog = null
                    }

                    override fun doCancel() {
                        showExitAppDialog()
                        locationPermissionsApplyDialog = null
                    }
                }
                ).build()
            locationPermissionsApplyDialog?.show()
        } else {
            if (!isForegrounds) {
                if (!isLauncherWindow()) {
                    openActivity(ActivationActivity::class.java)
                }
            }
        }
    }

    /**
     * Both buttons re-arm isShowActivation; the right button ends the process with exitProcess(0).
     */
    fun showExitAppDialog(){
        BaseCommonDialog.BuilderType(activity)
            .setDialogType(BaseCommonDialog.TIPS)
            .setContent("\n"+getString(R.string.authority_phone_tip5)+"\n")
            .setLeftButton(getString(R.string.cancel), DialogInterface.OnClickListener { di, _ ->
                di.dismiss()
                isShowActivation = true
            })
            .setRightButton(getString(R.string.terms_explain4), DialogInterface.OnClickListener { di, _ ->
                di.dismiss()
                isShowActivation = true
               exitProcess(0)
            })
            .build().apply {
                if (!activity!!.isFinishing){
                    this.show()
                }
            }
    }

    /**
     * True when the foreground package is one of the home launchers; screens are not opened
     * automatically then.
     */
    private fun isLauncherWindow(): Boolean = getLauncherWindows(activity).contains(Utils.getCurrentPkgName(activity))

    /**
     * Lists the packages that handle the HOME intent. Before privacy consent it returns an empty
     * list without querying the package manager, so isLauncherWindow is then false.
     */
    fun getLauncherWindows(context: Context): List<String> {
        val resultList = mutableListOf<String>()
        if (BasePreferencesUtils.getInstance()
                .getBoolean(com.briverel.hubsanlib.commonutils.Constants.AGREE_PRIVACY_PERMISSIONS)
        ) {
            val packageManager = context.packageManager
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
            val resolveInfo: List<ResolveInfo> = packageManager.queryIntentActivities(
                intent,
                PackageManager.GET_INTENT_FILTERS
            )
            for (res in resolveInfo) {
                val activityInfo = res.activityInfo
                resultList.add(activityInfo.packageName)
            }
        }
        return resultList
    }

    /**
     * Shared by several SamApi calls, which are told apart by URL. The OQC and dealer checks store
     * a token and open the work screen on code 1, or the matching login screen otherwise. The
     * care-free check may load the promotion image. The license call stores or clears
     * OQC_TESTL_LICESE. Any failure shows a network toast.
     */
    private var onDataListener: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(url: String, json: String, headers: Headers, response: Response) {
            try {
                if (url.contains("https://after-sale.vendor.example/index/oqc_login/isLogin.html")) {
                    LogX.e("alex.chen log 判断OQC用户是否登陆: $json")
                    val jsonObject = JSONObject(json)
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
                        val bundle = Bundle()
                        bundle.putInt("OQCType", OQCType)
                        openActivity(OQCUserLoginActivity::class.java, bundle)
                    }
                } else if (url.contains("https://carefree.vendor.example/index/api/canBuyCarefree")) {
                    LogX.e("alex.chen log 获取无忧换购买详情: $json")
                    val jsonObject = JSONObject(json)
                    if (jsonObject.getInt("code") == 100) {
                        careFreeBean = gson.fromJson(json, CanBuyCareFreeBean::class.java)
                        if (careFreeBean?.other != null && careFreeBean?.other?.activity != null && Constants.isForeign()) {
                            GitImageOriginWidthAndHeight.getPicSize(
                                careFreeBean?.other?.activity_banner,
                                onPicWorryFreeExchangeDialogListener
                            )
                            // Marks the care-free popup as handled, so onCanReplaceService skips
                            // canBuyCarefree; the next relay connection after a disconnect clears
                            // it.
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

        override fun onFailure(url: String?, error: String?) {
            showShortToast(R.string.net_error_tip)
        }
    }

    /**
     * 查询是否激活
     */
    private fun getAirCertificationState() {
        // Codes 100 and 101 give fresh certification data, which is saved with the SN under
        // AIR_CERTIFICATION_DATA. Code 104 also starts the aircraft's keep timer. Any other code,
        // a parse error or a network failure falls back to the data stored locally for this SN, if
        // there is any.
        SamApi.getAirCertificationState(
            this,
            object : OkHttpUtil.OnDataListener {
                override fun onResponse(
                    url: String?,
                    json: String?,
                    headers: Headers?,
                    response: Response?
                ) {
                    // 100、101：保存服务器返回的认证信息；其他情况使用本地缓存
                    try {
                        when (JSONObject(json).getInt("code")) {
                            100, 101 -> {
                                val airCertificationBean =
                                    gson.fromJson(json, AirCertificationInfoBean::class.java)
                                airCertificationBean.data.snCode = drone.airBaseParameters.activationSN
                                drone.airBaseParameters.airCertificationBean = airCertificationBean
                                PreferencesUtils.getInstance().putString(
                                    "AIR_CERTIFICATION_DATA",
                                    gson.toJson(airCertificationBean)
                                )
                            }

                            104 -> {
                                if (!drone.airBaseParameters.keepTimeStarted) {
                                    drone.airBaseParameters.startKeepTime()
                                }
                                if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.activationSN) != null) {
                                    drone.airBaseParameters.airCertificationBean =
                                        drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.activationSN)
                                }


                            }
                            else -> {
                                if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.activationSN) != null) {
                                    drone.airBaseParameters.airCertificationBean =
                                        drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.activationSN)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.activationSN) != null) {
                            drone.airBaseParameters.airCertificationBean =
                                drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.activationSN)
                        }
                    }
                }

                override fun onFailure(url: String?, error: String?) {
                    if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.activationSN) != null) {
                        drone.airBaseParameters.airCertificationBean =
                            drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.activationSN)
                    }
                }
            },
            drone.airBaseParameters.activationSN
        )
    }

    /**
     * 查询飞机绑定信息
     */
    private fun getBindDevice() {
        // Posts the SN to the binding lookup and hands the parsed reply to getEquipmentDetails.
        // Failures and parse errors hide both rows.
        val sendParams = HashMap<String, String>()
        sendParams["sn"] = drone.airBaseParameters.activationSN
        RxOkHttpUtil.getInstance().postBody(
            "https://dl.vendor.example/index/api/getDroneBySn", sendParams,
            "NSMF_BindDevice", object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread {
                        showWait(false)
                        mVBind.llBindNowDevice.visibility = View.GONE
                        mVBind.llBuyNowDevice.visibility = View.GONE
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    runOnUiThread {
                        showWait(false)
                        try {
                            val bindDeviceResult: BaseResponseBean<MyEquipment> = Gson().fromJson(
                                response.body!!.string(),
                                object : TypeToken<BaseResponseBean<MyEquipment>>() {}.type
                            )
                            getEquipmentDetails(bindDeviceResult)
                        } catch (e: Exception) {
                            mVBind.llBindNowDevice.visibility = View.GONE
                            mVBind.llBuyNowDevice.visibility = View.GONE
                        }
                    }
                }
            }
        )
        // isGetDevice is cleared as soon as the request is queued, before any reply.
        isGetDevice = false
    }

    /**
     * 判断是否可以更换新机
     */
    private fun getCanReplaceService(newAir: Int) {
        // Same pattern for the replace check; newAir is passed through to onCanReplaceService.
        val sendParams = HashMap<String, String>()
        sendParams["sn"] = drone.airBaseParameters.activationSN
        RxOkHttpUtil.getInstance().postBody(
            "https://dl.vendor.example/index/api/canReplace", sendParams,
            "NSMF_CanReplaceService",
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread {
                        showWait(false)
                        mVBind.llBindNowDevice.visibility = View.GONE
                        mVBind.llBuyNowDevice.visibility = View.GONE
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    runOnUiThread {
                        showWait(false)
                        try {
                            val serviceResult: BaseResponseBean<String> = Gson().fromJson(
                                response.body!!.string(),
                                object : TypeToken<BaseResponseBean<String>>() {}.type
                            )
                            onCanReplaceService(serviceResult, newAir)
                        } catch (e: Exception) {
                            mVBind.llBindNowDevice.visibility = View.GONE
                            mVBind.llBuyNowDevice.visibility = View.GONE
                        }
                    }
                }
            }
        )
    }

    /**
     * The reply goes to onCarefreeProductBySn; a failure only hides the wait dialog, and parse
     * errors are ignored.
     */
    private fun getCarefreeProductBySn() {
        val sendParams = HashMap<String, String>()
        sendParams["sn"] = drone.airBaseParameters.activationSN
        RxOkHttpUtil.getInstance().postBody("https://carefree.vendor.example/index/api/getCarefreeProductBySn",
            sendParams, "NSMF_CarefreeProductBySn",
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread { showWait(false) }
                }

                override fun onResponse(call: Call, response: Response) {
                    runOnUiThread {
                        showWait(false)
                        try {
                            val serviceResult: BaseResponseBean<ProductBySku> = Gson().fromJson(
                                response.body!!.string(),
                                object : TypeToken<BaseResponseBean<ProductBySku>>() {}.type
                            )
                            onCarefreeProductBySn(serviceResult)
                        } catch (e: Exception) {

                        }
                    }
                }
            }
        )
    }

    /**
     * The reply goes to onCanBuyCarefree; failures and parse errors hide the rows.
     */
    private fun getCanBuyCarefree() {
        val sendParams = HashMap<String, String>()
        sendParams["sn"] = drone.airBaseParameters.activationSN
        RxOkHttpUtil.getInstance().postBody(
            "https://carefree.vendor.example/index/api/canBuyCarefree", sendParams, "NSMF_CanBuyCarefree",
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread {
                        showWait(false)
                        mVBind.llBuyNowDevice.visibility = View.GONE
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    runOnUiThread {
                        showWait(false)
                        try {
                            val canBuyResult: BaseResponseBean<CarefreeBean> = Gson().fromJson(
                                response.body!!.string(),
                                object : TypeToken<BaseResponseBean<CarefreeBean>>() {}.type
                            )
                            onCanBuyCarefree(canBuyResult)
                        } catch (e: Exception) {
                            mVBind.llBindNowDevice.visibility = View.GONE
                            mVBind.llBuyNowDevice.visibility = View.GONE
                        }
                    }
                }
            }
        )
    }

    /**
     * Asks the same question through SamApi; onDataListener gets the reply and may show the
     * worry-free popup.
     */
    private fun canBuyCarefree() {
        SamApi.canBuyCarefree(activity, onDataListener, drone.airBaseParameters.activationSN)
    }

    /**
     * Sends no parameters; the reply reaches getPromotingEvent, or
     * showMessage("getPromotingEvent") on failure.
     */
    private fun getPromotingEvent() {
        val params = HashMap<String, Any>()
        mPresenter.getPromotingEvent(params)
    }

    private val mTimeHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Register timeout; firing posts message 5, which hides the wait dialog and shows the
     * relay-timeout toast. stopRegisterTime removes it.
     */
    private val mTimeRunnable: Runnable = Runnable {
        val message = Message()
        message.what = 5
        mHandler.sendMessage(message)
    }

    /**
     * When PermissionUtil.isProhibit does not return 1, an explanation dialog comes before the
     * request. Otherwise permission is requested directly, and a refusal opens the settings
     * dialog. In both cases the find-plane screen opens only after the grant.
     */
    private fun toFindPlane() {
        if (PermissionUtil.isProhibit(activity, 1) != 1) {
            CommonDefaultDialog.Builder(activity)
                .addTitle(getString(R.string.warm_tip))
                .addContent(getString(R.string.google_shelves_updata_tip))
                .addCancelText(getString(R.string.google_shelves_updata_deny))
                .addConfirmText(getString(R.string.google_shelves_updata_accept))
                .addClickListener(object : CommonDefaultDialog.OnCommonClickListener {
                    override fun doCancel() {
                    }
                    override fun doConfirm() {
                        PermissionReq.with(activity).permissions(*locationPermissions)
                            .result(object : ResultListener() {
                                override fun onGranted() {
                                    super.onGranted()
                                    drone.gpsManager.openLocation()
                                    openActivity(FindAirActivity::class.java)
                                }

                                override fun onDenied() {
                                    drone.gpsManager.closeLocation()
                                }
                            }).request()
                    }
                }).build().show()
        } else {
            PermissionReq.with(activity).permissions(*locationPermissions)
                .result(object : ResultListener() {
                    override fun onGranted() {
                        super.onGranted()
                        drone.gpsManager.openLocation()
                        openActivity(FindAirActivity::class.java)
                    }

                    override fun onDenied() {
                        drone.gpsManager.closeLocation()
                        PermissionUtil.showGoSetDialog(
                            activity,
                            1,
                            false
                        )
                    }
                }).request()
        }
    }

    /**
     * 进入商城
     */
    private fun toShopping(){
        webLoginRequest("toShop")
    }

    /**
     * User-center callback. Codes 209, 210 and 211 store the API version, mall URL and language in
     * app.gsonBean and post message 7 to open the mall. Any other non-zero code posts message 2
     * with the processed text. Code 0 does nothing, and parse errors are ignored.
     */
    override fun getResult(content: String?) {
        try {
            val gson = Gson()
            val bean: UserBean = gson.fromJson<UserBean>(content, UserBean::class.java)
            val message = mHandler.obtainMessage()
            if (bean.code != 0) {
                var resultStatus = "" + bean.code
                val resultValueNotify: String = ucpreserter!!.processingInfo(bean, bean.code)
                LogX.e(
                    "jane.doe log r------------------" + bean.code + "  ,resultValueNotify:" + resultValueNotify
                )
                when (resultStatus) {
                    "209", "210", "211" -> {
                        app.gsonBean.apiversion = bean.apiversion
                        app.gsonBean.mallurl = bean.data.mallurl
                        app.gsonBean.lang = bean.data.applang
                        val paramet = app.ucPreserter.directAccessMallLink(2)
                        val bundle = Bundle()
                        bundle.putString("url", app.gsonBean.mallurl)
                        bundle.putString("paramet", paramet)
                        message.data = bundle
                        message.what = 7
                        mHandler.sendMessage(message)
                        LogX.e("jane.doe log ======209=====")
                    }
                    else -> {
                        message.what = 2
                        message.obj = resultValueNotify
                        mHandler.sendMessage(message)
                    }
                }
            }
        } catch (e: java.lang.Exception) {

        }
    }

    private fun startRegisterTimerTask() {
        stopRegisterTime()
        mTimeHandler.postDelayed(mTimeRunnable, 6000)
    }

    fun stopRegisterTime() {
        mTimeHandler.removeCallbacks(mTimeRunnable)
    }

    /**
     * Sends the username, the stored country, the encrypted token and the device id;
     * webLogin(type) receives the reply. The country is whatever getMyLocation stored, empty if
     * nothing yet. username!! and token!! need a stored user.
     */
    private fun webLoginRequest(type: String) {
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        showWait(true)
        val formbody = FormBody.Builder()
        formbody.add("username", userInfo?.username!!)
        val country = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
        formbody.add("country", country)
        formbody.add(
            "token",
            RSAsecurity.getDESAndRSAEncrypt(userInfo?.token!!)
        )
        val deviceId = DeviceIdUtil.getDeviceId(activity)
        formbody.add("deviceid", deviceId)
        mPresenter.webLogin(formbody.build(),type)
    }

    private fun gotoLogin() {
        openActivity(LoginActivity::class.java)
    }

    /**
     * Gives error reports the user's e-mail when one is known, then starts the automatic upload;
     * initWidget creates systemErrorUpload before this runs.
     */
    private fun uploadErrorLog() {
        val user = PreferencesUtils.getInstance().prefUserInfo
        if (user != null) {
            if (!TextUtils.isEmpty(user.email)) {
                SystemErrorUpload.useremail = user.email
            }
        }
        systemErrorUpload!!.autoUploadError()
    }

    /**
     * After five or more counted flights, the paddle-check dialog shows and the counter goes back
     * to 0.
     */
    private fun checkCount() {
        val count = PreferencesUtils.getInstance().getInt("CHECK_FLY_COUNT", 0)
        if (count >= 5) {
            PreferencesUtils.getInstance().putInt("CHECK_FLY_COUNT", 0)
            checkDialog = CheckAirPaddleDialog(activity)
            checkDialog?.show()
        }
    }

    /**
     * Moves media records whose files lie outside the app's private data folder
     * into the private crop folders and re-saves them with the new paths.
     */
    private fun moveMedia2Pri() {
        var isStart = false
        try {
            // First pass, on the calling thread: rows whose path lies outside the private folder
            // are deleted from the database, and isStart records that at least one was found. The
            // row objects stay in the lists for the copy pass.
            videolist.addAll(DBDao.selectData("0"))
            val size = videolist.size
            for (i in 0 until size) {
                val photos = videolist[i]
                if (photos.photoVideoPath.contains("com.alretra.alretra3/files/alretra3/data/alretra")) {
                    continue
                }
                if (!isStart) {
                    isStart = true
                }
                DBDao.deletePathData(photos.photoVideoPath)
            }
            piclist.addAll(DBDao.selectData("1"))
            val size2 = piclist.size
            for (i in 0 until size2) {
                val photos: VideoPhotos = piclist[i]
                if (photos.photoVideoPath.contains("com.alretra.alretra3/files/alretra3/data/alretra")) {
                    continue
                }
                if (!isStart) {
                    isStart = true
                }
                DBDao.deletePathData(photos.photoVideoPath)
            }
        } catch (e: Exception) {
        }
        if (isStart) {
            showWait(true)
            // Second pass, on the single thread after a two-second pause. Each outside file that
            // still exists is copied into the private crop folder and saved as a new row with the
            // same attributes and the new path. Files that no longer exist are dropped, since
            // their rows were already deleted. The executor is then shut down.
            single!!.execute {
                try {
                    Thread.sleep(2000)
                    val size: Int = videolist.size
                    for (i in 0 until size) {
                        var photos: VideoPhotos = videolist.get(i)
                        if (photos.photoVideoPath.contains("com.alretra.alretra3/files/alretra3/data/alretra")) {
                            continue
                        }
                        if (File(photos.photoVideoPath).exists()) {
                            if (!File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).exists()) {
                                File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).mkdirs()
                            }
                            val uri: Uri =
                                AlxImageLoader.getVideoContentUri(activity, photos.photoVideoPath)
                            // The copy helper depends on the API level: from O upward the copy
                            // goes through the content Uri.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                CutUtil.uriToFileApiQ(activity, uri, photos.photoVideoPath)
                            } else {
                                CutUtil.pathToFileApiQ(photos.photoVideoPath)
                            }
                            // The new path keeps only the file name, so two outside files with the
                            // same name map to one private path.
                            var strNewPriVideoPath: String =
                                CutConstants.ALRETRA_CROP_ORIGIN_VIDEO + File(photos.photoVideoPath).name
                            var photo: VideoPhotos = VideoPhotos();
                            photo.setType(photos.type)
                            photo.setPhotoVideoPath(strNewPriVideoPath)
                            photo.setDurring(photos.durring)
                            photo.setIsCollect(photos.isCollect)
                            photo.setPhotoVideoPlayTime(photos.photoVideoPlayTime)
                            photo.setSelect(photos.select)
                            photo.setPhotoVideoDate(photos.photoVideoDate)
                            DBDao.saveData(photo)
                        }
                    }
                    val size2: Int = piclist.size
                    for (i in 0 until size2) {
                        var photos: VideoPhotos = piclist.get(i)
                        if (photos.photoVideoPath.contains("com.alretra.alretra3/files/alretra3/data/alretra")) {
                            continue
                        }
                        if (File(photos.photoVideoPath).exists()) {
                            if (!File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).exists()) {
                                File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).mkdirs()
                            }
                            var uri: Uri =
                                AlxImageLoader.getImageContentUri(activity, photos.photoVideoPath)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                CutUtil.uriToFileApiQ(activity, uri, photos.photoVideoPath)
                            } else {
                                CutUtil.pathToFileApiQ(photos.photoVideoPath)
                            }
                            var strNewPriVideoPath: String =
                                CutConstants.ALRETRA_CROP_ORIGIN_PIC + File(photos.photoVideoPath).name
                            var photo: VideoPhotos = VideoPhotos();
                            photo.setType(photos.type)
                            photo.setPhotoVideoPath(strNewPriVideoPath)
                            photo.setDurring(photos.durring)
                            photo.setIsCollect(photos.isCollect)
                            photo.setPhotoVideoPlayTime(photos.photoVideoPlayTime)
                            photo.setSelect(photos.select)
                            photo.setPhotoVideoDate(photos.photoVideoDate)
                            DBDao.saveData(photo)
                        }
                    }
                } catch (e: Exception) {
                    LogX.e(e.message)
                    showWait(false);
                    if (single != null) {
                        single?.shutdown()
                        single = null
                    }
                }
                showWait(false);
                if (single != null) {
                    single?.shutdown()
                    single = null
                }
            }
        } else {
            showWait(false)
        }
    }

    /**
     * On the first start this only turns SHEARE_SDK_PRIVACY from true to false; afterwards it
     * returns at once.
     */
    private fun submitPrivacyGrantResult() {
        var agree =
            PreferencesUtils.getInstance().getBoolean("SHEARE_SDK_PRIVACY", true)
        if (!agree) return
        PreferencesUtils.getInstance().putBoolean("SHEARE_SDK_PRIVACY", false)
    }

    /**
     * Stores the real display size under SCREEN_REAL_WIDTH and SCREEN_REAL_HEIGHT.
     */
    private fun getScreenValue() {
        screenWidth = HViewUtils.getRealWidth(activity!!)
        screenHeight = HViewUtils.getRealHeight(activity!!)
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_REAL_WIDTH, screenWidth)
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_REAL_HEIGHT, screenHeight)
    }

    /**
     * True from onResume until onPause or onStop; relay and disconnect events change the select
     * button only while it is set.
     */
    private var isOnShow: Boolean = false

    /**
     * Refreshes the role labels, guest mode and language. When OSUtils.isOppo() is true, it also
     * reads the payment result from WXPayEntryActivity.WXYUANSHENGPEI, using the same mapping as
     * onNewIntent. Pending flight logs are uploaded and the activation gate is re-armed on every
     * resume.
     */
    override fun onResume() {
        isFront = true
        setUserType()
        isOnShow = true
        TypeCommon.isInUpdate = false
        TypeCommon.isInAblum = false
        val userModeChange =
            PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)
        isCustomerMode = userModeChange
        if (!isActive) {
            isActive = true
        }
        checkanguageChange()

        if (OSUtils.isOppo()) {
            dismissDialog()
            val resultIntent = Intent(activity, PayResultActivity::class.java)
            val bundle = Bundle()

            when (WXPayEntryActivity.WXYUANSHENGPEI) {
                0 -> {
                    bundle.putInt("ALRETRA_NET_CODE", 0)
                    if (WXPayEntryActivity.WXTYPE == 3 || WXPayEntryActivity.WXTYPE == 4) {
                        bundle.putInt("ALRETRA_PAY_TYPE", 2)
                    } else {
                        bundle.putInt("ALRETRA_PAY_TYPE", 1)
                    }
                    resultIntent.putExtras(bundle)
                    registerActivity?.launch(resultIntent)
                }
                1 -> {
                    bundle.putInt("ALRETRA_NET_CODE", 1)
                    if (WXPayEntryActivity.WXTYPE == 3 || WXPayEntryActivity.WXTYPE == 4) {
                        bundle.putInt("ALRETRA_PAY_TYPE", 2)
                    } else {
                        bundle.putInt("ALRETRA_PAY_TYPE", 1)
                    }
                    resultIntent.putExtras(bundle)
                    registerActivity?.launch(resultIntent)
                }
                2 -> {
                    bundle.putInt("WX_PAY_TYPE", 1)
                    bundle.putParcelable("WX_PAY_SKU", productBySku)
                    resultIntent.putExtras(bundle)
                    registerActivity?.launch(resultIntent)
                }
            }
        }
        uploadFlyLog()
        isShowActivation = true
        super.onResume()
    }

    /**
     * Runs when the banner size is known and shows the worry-free dialog at that size, with the
     * banner and activity URL from careFreeBean.
     */
    private val onPicWorryFreeExchangeDialogListener: GitImageOriginWidthAndHeight.OnPicListener = GitImageOriginWidthAndHeight.OnPicListener { width, height ->
        runOnUiThread {
            showWorryFreeExchangeDialog(
                careFreeBean?.other?.activity_banner!!,
                careFreeBean?.other?.activity?.url!!,
                width,
                height
            )
        }
    }

    /**
     * Any click in a promotion dialog first queues the next promotion, or the feature push after
     * the last one. It then handles Join: guests go to login, everyone else opens the page after
     * the web login.
     */
    private var promotionalActivitiesDialogListener: PromotionalActivitiesDialogListener =
        object : PromotionalActivitiesDialogListener {
            override fun promotionalActivitiesDialogEvent(v: View, mWebUrl: String) {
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
     * "Learn more" opens the course list. Play opens the video player for a playable address and a
     * web page otherwise; without a chosen feature it shows a toast.
     */
    private var functionalPushDialogListener: PromotionalActivitiesDialogListener =
        object : PromotionalActivitiesDialogListener {
            override fun promotionalActivitiesDialogEvent(v: View, mWebUrl: String) {
                when (v.id) {
                    R.id.tvMoveFunctional -> {
                        openActivity(CourseActivity::class.java)
                    }

                    R.id.imgFullPlay -> {
                        if (functionalPushBean != null) {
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

    /**
     * Reloads the suppressed ids each time. It does nothing when finishing or while a dialog is
     * already showing, and moves on to the next promotion when bannerId is suppressed.
     */
    private fun showPromotionalActivitiesDialog(activityBanner:String,url:String,width: Int, height:Int) {
        if (!TextUtils.isEmpty(PreferencesUtils.getInstance().getString("NO_PROMPTS_ACTIVE_IDS", ""))){
            activeIds= gson.fromJson(
                PreferencesUtils.getInstance().getString("NO_PROMPTS_ACTIVE_IDS", "[]"),
                object : TypeToken<MutableList<String>>() {}.type
            )
        }

        if (isFinishing) {
            return
        }
        if (this.promotionalActivitiesDialog != null && promotionalActivitiesDialog!!.isShowing) {
            return
        }
        // A banner the user asked not to be prompted about again: move on to the next one
        for (id in activeIds) {
            if (id == "" + bannerId) {
                if (activitiesBeans.size > currentPosition) {
                    bannerUrl = activitiesBeans.get(currentPosition).url
                    bannerImg = activitiesBeans.get(currentPosition).bannerImg
                    bannerId = activitiesBeans.get(currentPosition).id
                    currentPosition += 1
                    GitImageOriginWidthAndHeight.getPicSize(bannerImg, onPicPromotionalActivitiesDialogListener)
                } else {
                    getFunctionalPushData()
                }
                return
            }
        }
        promotionalActivitiesDialog = PromotionalActivitiesDialog(activity, activityBanner,url,promotionalActivitiesDialogListener,width, height,bannerId)
        promotionalActivitiesDialog!!.show()
    }

    private fun toPromotionalActivities() {
        if (ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
            promotionalActivitiesLoginRequest()
        }
    }

    private fun promotionalActivitiesLoginRequest() {
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        if (userInfo == null) {
            gotoLogin()
        } else {
            webLoginRequest("promotionalActivitiesLoginRequest")
        }
    }

    /**
     * Passes the measured size to the dialog of owner, using the banner fields set just before
     * getPicSize.
     */
    private fun onPicSizeLoaded(width: Int, height: Int, owner: HomeActivity) {
        LogX.e("dev.tester log PromotionalActivities banner width: "+width+" height: "+height)
        owner.showPromotionalActivitiesDialog(bannerImg!!, bannerUrl!!,width, height)
    }

    /**
     * functionalPush 弹窗策略：
     * 按优先级排序后，推送第一个未使用且显示次数未达推送次数的功能；
     * 同一天最多自动显示一次，直至次数为止。
     */
    private fun getFunctionalPushData(){
        // Runs only in test mode, in isForeignDomestic builds, with a last connected SN, and when
        // no push has been shown today. The server data is keyed by the SN's first two characters
        // in upper case: SN "ab123" reads array "AB".
        if (!Utils.isTestMode()) {
            return
        }
        if (!Constants.isForeignDomestic()){
            return
        }
        if (TextUtils.isEmpty(recentConnectDroneSn)){
            return
        }
        val showedDate= PreferencesUtils.getInstance().getLong("SHOW_FUNCTIONALPUSH_TIME",0)
        if (TimeUtil.getSameDay(System.currentTimeMillis(),showedDate)) {
            return
        }
        val httpMap: MutableMap<String, Any?> = HashMap()
        RxOkHttpUtil.getInstance().getBody("https://academyapi.example/index/api/getFunctions.html", httpMap, object : Callback {
            override fun onFailure(call: Call, e: IOException) {}
            override fun onResponse(call: Call, response: Response) {
                runOnUiThread {
                    try{
                        val jsonStr = response.body!!.string()
                        LogX.e("dev.tester log getFunctionalPushData jsonStr:" + jsonStr)
                        if (!TextUtils.isEmpty(jsonStr)) {
                            val result = com.alibaba.fastjson.JSONObject.parseObject(jsonStr)
                            if (result != null && result.getIntValue("code") == 100) {
                                val jsonObject = result.getJSONObject("data")
                                if (jsonObject != null && recentConnectDroneSn.length > 2) {
                                    val functionalPushJson = jsonObject.getJSONArray(
                                        recentConnectDroneSn.substring(
                                            0,
                                            2
                                        ).uppercase(Locale.ROOT)
                                    )
                                    if (functionalPushJson != null) {
                                        functionalPushList.clear()
                                        functionalPushList.addAll(
                                            Gson().fromJson(functionalPushJson.toJSONString(), object : TypeToken<MutableList<FunctionalPushBean>>() {}.type)
                                        )
                                    }
                                    if (functionalPushList.isNotEmpty()) {
                                        // Features are tried in comparator order; the first one
                                        // not yet used and shown fewer than pushes_num times is
                                        // displayed, and the loop stops.
                                        Collections.sort(functionalPushList, Utils.FunctionalPushComparator())
                                        for (functionalPushBean: FunctionalPushBean in functionalPushList) {
                                            val statisticsMode = FunctionStatistics.getInstance()
                                                .getStatisticsMode(functionalPushBean.function_tag)
                                            if (!statisticsMode.isUsed) {
                                                if (statisticsMode.displayedTimes < functionalPushBean.pushes_num) {
                                                    this@HomeActivity.functionalPushBean =
                                                        functionalPushBean
                                                    showFunctionalPushDialog()
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }catch (ex: Exception) {
                    }
                }
            }
        })

    }

    /**
     * Shown once per call. Today is stored as SHOW_FUNCTIONALPUSH_TIME, and the feature's display
     * count goes up by one, which getFunctionalPushData checks against pushes_num.
     */
    private fun showFunctionalPushDialog() {
        if (this.functionalPushBean == null) {
            return
        }
        if (isFinishing) {
            return
        }
        if (this.functionalPushDialog != null && functionalPushDialog!!.isShowing) {
            return
        }
        this.functionalPushDialog = FunctionalPushDialog(activity,functionalPushBean!!,functionalPushDialogListener)
        functionalPushDialog!!.show()
        PreferencesUtils.getInstance().putLong("SHOW_FUNCTIONALPUSH_TIME",System.currentTimeMillis())
        val statisticsMode = FunctionStatistics.getInstance().getStatisticsMode(functionalPushBean!!.function_tag)
        val displayedTimes: Int = statisticsMode.displayedTimes
        statisticsMode.displayedTimes = displayedTimes+1
        FunctionStatistics.getInstance().setStatisticsMode(statisticsMode)
    }

    /**
     * With storage granted, type picks the screen directly. After an earlier refusal
     * (STORAGEPERMISSIONSFORBID), the settings dialog opens. Otherwise an explanation dialog
     * appears, whose right button requests the permission, opens the screen on grant and records a
     * refusal.
     */
    private fun checkstoragePermissions(type: Int) {
        if (PermissionReq.getDeniedPermissions(activity, storagePermissions).isEmpty()) {
            when (type) {
                1 -> {
                    openActivity(GalleryActivity::class.java)
                }

                2 -> {
                    toSelectDeviceWithPermissions(false)
                }

                3 -> {
                    openActivity(PersonalActivity::class.java)
                }

                4 -> {
                    hideMoreLayout()
                    openActivity(ServiceActivity::class.java)
                }

                5 ->{
                    openActivity(RecordActivity::class.java)

                }
                else -> {
                }
            }
        } else {
            if (PreferencesUtils.getInstance().getBoolean("STORAGEPERMISSIONSFORBID", false)) {
                showToSettingPermissionDialog(1)
            } else {
                // Only one explanation dialog at a time; both of its buttons set the field back to
                // null.
                if (storagePermissionsDialog != null) {
                    return
                }
                storagePermissionsDialog = BaseCommonDialog.BuilderType(activity)
                    .setDialogType(BaseCommonDialog.TITLE_TIPS)
                    .setTitle(R.string.permission_set_title)
                    .setContent(getString(R.string.permission_set_context13))
                    .setLeftButton(getString(R.string.button_setup_cancel)) { dialog, which ->
                        dialog.dismiss()
                        storagePermissionsDialog = null
                    }
                    .setRightButton(getString(R.string.permission_set_context14)) { dialog, which ->
                        when (type) {
                            1 -> {
                                toGalleryActivity()
                            }

                            2 -> {
                                toSelectDeviceWithPermissions(true)
                            }

                            3 -> {
                                toPersonalActivity()
                            }

                            4 -> {
                                PermissionReq.with(activity)
                                    .permissions(*storagePermissions)
                                    .result(object : ResultListener() {
                                        override fun onGranted() {
                                            hideMoreLayout()
                                            openActivity(ServiceActivity::class.java)
                                        }

                                        override fun onDenied() {
                                            PreferencesUtils.getInstance().putBoolean("STORAGEPERMISSIONSFORBID", true)
                                        }
                                    })
                                    .request()
                            }

                            5->{
                                PermissionReq.with(activity)
                                    .permissions(*storagePermissions)
                                    .result(object : ResultListener() {
                                        override fun onGranted() {
                                            openActivity(RecordActivity::class.java)
                                        }

                                        override fun onDenied() {
                                            PreferencesUtils.getInstance().putBoolean("STORAGEPERMISSIONSFORBID", true)
                                        }
                                    })
                                    .request()
                            }
                        }
                        dialog.dismiss()
                        storagePermissionsDialog = null
                    }
                    .build()
                storagePermissionsDialog?.setCancelable(false)
                storagePermissionsDialog?.show()
            }
        }
    }

    private fun toGalleryActivity() {
        PermissionReq.with(activity)
            .permissions(*storagePermissions)
            .result(object : ResultListener() {
                override fun onGranted() {
                    openActivity(GalleryActivity::class.java)
                }

                override fun onDenied() {
                    PreferencesUtils.getInstance().putBoolean("STORAGEPERMISSIONSFORBID", true)
                }
            })
            .request()
    }

    /**
     * true requests storage first; false goes straight on, for when permission is already present.
     */
    private fun toSelectDeviceWithPermissions(isSetStoragePermissions: Boolean) {
        if (isSetStoragePermissions) {
            PermissionReq.with(activity)
                .permissions(*storagePermissions)
                .result(object : ResultListener() {
                    override fun onGranted() {
                        toSelectDevice()
                    }

                    override fun onDenied() {
                        PreferencesUtils.getInstance().putBoolean("STORAGEPERMISSIONSFORBID", true)
                    }
                })
                .request()
        } else {
            toSelectDevice()
        }
    }

    /**
     * Without privacy consent, the first-run screen opens with type 1. When a product was chosen
     * from the model name, the device is entered after the update check; otherwise the product
     * list opens.
     */
    private fun toSelectDevice() {
        if (!PreferencesUtils.getInstance().getBoolean(com.briverel.hubsanlib.commonutils.Constants.AGREE_PRIVACY_PERMISSIONS, false)) {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            openActivity(FirstOpenAppActivity::class.java, bundle)
            return
        }
        if (!TextUtils.isEmpty(autoAirName)) {
            enterDevice()
        } else {
            openActivity(ProductSelectActivity::class.java)
        }
    }

    private fun toPersonalActivity() {
        PermissionReq.with(activity)
            .permissions(*storagePermissions)
            .result(object : ResultListener() {
                override fun onGranted() {
                    openActivity(PersonalActivity::class.java)
                }

                override fun onDenied() {
                    PreferencesUtils.getInstance().putBoolean("STORAGEPERMISSIONSFORBID", true)
                }
            })
            .request()
    }

    /**
     * type 1 explains storage and type 2 location; other values leave the text empty. Only one
     * such dialog exists at a time, and cancelling the location version also offers to exit.
     */
    fun showToSettingPermissionDialog(type: Int) {
        var tips = ""
        when (type) {
            1 -> tips = getString(R.string.permission_set_context13)
            2 -> tips = getString(R.string.google_shelves_updata_tip)
            else -> {}
        }
        if (alertDialog != null) {
            return
        }
        alertDialog = BaseCommonDialog.BuilderType(activity)
            .setDialogType(BaseCommonDialog.TITLE_TIPS)
            .setTitle(R.string.permission_set_title)
            .setContent(tips)
            .setLeftButton(getString(R.string.button_setup_cancel)) { dialog, which ->
                dialog.dismiss()
                alertDialog = null
                if (type == 2) {
                    showExitAppDialog()
                }
            }
            .setRightButton(getString(R.string.go_to_setting)) { dialog, which ->
                startActivity(PermissionUtil.getAppDetailSettingIntent(activity))
                dialog.dismiss()
                alertDialog = null
            }
            .build()
        alertDialog?.setCancelable(false)
        alertDialog?.show()
    }

    /**
     * Contract callbacks with no body; the work they name is done by the private methods of the
     * same name.
     */
    override fun getFirmwareUpdate(airSn: String) {}

    override fun getServiceConfig(service: String) {}

    override fun isUseFullScreenMode(): Boolean = true

    override fun isLandscapeMode(): Boolean = true

    override fun showErrorView(msg: String) {}

    /**
     * Created in initWidget before getServiceConfig, whose parse step calls requestUpdatePost,
     * which uses it.
     */
    private var http: FinalHttp? = null

    /**
     * Created for the first no-fly download and reused for every later file.
     */
    private var httpClient: OkHttpClient? = null

    private fun sendLogToNoLogin(filePath: String) {
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        // Without a stored user the name prefix is "UnknownUser"; the form's user field is always
        // "UnknownUser".
        val user = userInfo?.let {
            if (it.email != null && "" != userInfo!!.email) {
                userInfo!!.email!!
            }else{
                userInfo!!.username!!
            }
        }?: run {
            "UnknownUser"
        }
        val item = if (needUploadMap.containsKey(filePath)) {
            needUploadMap[filePath]
        } else ""
        // The name is user_item_path with any trailing slash dropped; user "a", item
        // "Alretra3Analysis" and path "log1/" give "a_Alretra3Analysis_log1".
        newName= user+"_"+item+"_"+filePath
        if (newName.endsWith("/")){
            newName= newName.substring(0, newName.length-1)
        }
        if (!File(FileRecord.txtrecordFilePathNoLogin).exists()) {
            File(FileRecord.txtrecordFilePathNoLogin).mkdirs()
        }
        // The folder is read from the no-login root; when it is missing, the queue moves straight
        // to the next entry.
        val path = FileRecord.txtrecordFilePathNoLogin + filePath
        if (File(path).exists()) {
            zipfile = FileRecord.getFileRecord().zipFile(path, "$newName.zip")
            LogX.e("sam.lee log 自动上传：$path   $newName.zip")
            if (zipfile == null) return
            // Only entries tagged "Alretra3Analysis" are uploaded here; other tags return without
            // moving on to the next entry.
            if ((item == "Hubsan3Analysis")){
                LogX.e("sam.lee log path2:${zipfile!!.absolutePath}")
                val createTime = ((System.currentTimeMillis()/1000.toFloat())).toLong()
                newName += ".zip"
                val sign = SystemErrorUpload.digest("${newName}YOUR_SIGN_KEY")
                val fileBody: RequestBody =
                    zipfile!!.asRequestBody("application/zip".toMediaTypeOrNull())
                //2.构建MultipartBody
                val requestBody: MultipartBody.Builder = MultipartBody.Builder()
                requestBody.setType(MultipartBody.FORM)
                requestBody.addFormDataPart("file", zipfile!!.name, fileBody)
                requestBody.addFormDataPart("act", "upload")
                requestBody.addFormDataPart("createTime", createTime.toString(10))
                requestBody.addFormDataPart("fileName", newName)
                // Every upload from this path is sent with the common folder type.
                requestBody.addFormDataPart("folderOpt", Common.FlyLog_type.FLYLOG_COMMON.value.toString())
                requestBody.addFormDataPart("sign", sign)
                requestBody.addFormDataPart("user", "UnknownUser")
                mPresenter.uploadJsonRecordFileNew(requestBody.build() )
            }
        } else uploadNext()
    }

    /**
     * Deletes the previous zip and upload temp files, then sends the next entry with the sender
     * that matches the login state. After the last entry it stops, leaving sendIndex on it.
     */
    private fun uploadNext() {
        zipfile?.delete()
        FileRecord.cleanUpload()
        if (recordRecords.size > sendIndex +1) {
            sendIndex++
            if (userInfo != null) {
                sendLogToUs(recordRecords[sendIndex]!!)
            } else sendLogToNoLogin(recordRecords[sendIndex]!!)
        }

    }

    /**
     * 查询更新禁飞区文件列表
     */
    private fun getForbidAreaInfo() {
        // Fetches the list of no-fly files and caches the raw reply as FORBID_RESULT. When the
        // list has entries, the download walk starts at position 0 with a zero download count.
        RxOkHttpUtil.getInstance()
            .get("https://api.example/droneactive/drone_stop.php", "getForbidAreaInfo", object : Callback {
                override fun onFailure(call: Call, e: IOException) {}
                override fun onResponse(call: Call, response: Response) {
                    runOnUiThread {
                        val result = response.body!!.string()
                        if (TextUtils.isEmpty(result)) return@runOnUiThread
                        val bean: ForbidAreaInfoBean =
                            Gson().fromJson(result, ForbidAreaInfoBean::class.java)
                        PreferencesUtils.getInstance().putString("FORBID_RESULT", result)
                        if (bean.data.isEmpty()) return@runOnUiThread
                        downloadCount = 0
                        downloadPosition = 0
                        downloadForbidAreaFile(bean.data)

                    }
                }
            })
    }

    /**
     * 下载禁飞区文件
     */
    private fun downloadForbidAreaFile(ruList: List<ForbidAreaInfoBean.ForbidAreaInfo?>) {
        // Walks the list one file at a time. A file whose stored update time, keyed by its
        // filename, is at least the server's update_time is skipped. For example, stored 1000 and
        // server 900 skips, while server 1200 downloads. Past the last file, the map data is
        // rebuilt if anything was downloaded, the send list is reloaded and sending to the
        // aircraft starts.
        val after = PreferencesUtils.getInstance().getLong(ruList[downloadPosition]!!.filename, 0)
        if (after >= Utils.getTimeLong(ruList[downloadPosition]!!.update_time)) {
            downloadPosition = downloadPosition + 1
            if (downloadPosition > ruList.size - 1) {
                if (downloadCount > 0) MapUtil.updateForbidJsonData()
                sendCountList.clear()
                sendPosition = 0
                sendCountList.addAll(FirmwareUtils.getNoFlyFileInfo(mBContext))
                dealSendNoFlyFileToAir()
            } else downloadForbidAreaFile(ruList)
            return
        }
        val path = mBContext.filesDir.toString() + ruList[downloadPosition]!!.filename
        val tempPath = File(path).parent + "/temp_" + File(path).name
        val filesDir = mBContext.filesDir
        // The paths are joined to filesDir without a separator, as FirmwareUtils.getNoFlyFileInfo
        // and MapUtil read them, so the final file and its "temp_" copy beside it land inside
        // filesDir only if the filename starts with one. On failure the chain stops silently.
        if (!isWithin(filesDir, path) || !isWithin(filesDir, tempPath)) {
            return
        }
        var before = false
        if (httpClient == null) {
            httpClient = OkHttpClient()
        }
        // Blocking network and file work runs on a new thread. If getActivity() is null there, the
        // walk stops.
        synThread = Thread(Runnable {
            try {
                if (getActivity() == null) {
                    synThread = null
                    return@Runnable
                }
                // ruList[downloadPosition] is read on the worker thread; downloadPosition changes
                // only on the main thread after this download has finished.
                val request: Request = Request.Builder().url(ruList[downloadPosition]!!.url).build()
                val response: Response = httpClient!!.newCall(request).execute()
                if (response.code == 200) {
                    val file = File(tempPath)
                    if (file.exists()) file.delete()
                    val `is`: InputStream = response.body!!.byteStream()
                    val buf = ByteArray(1024)
                    var len: Int
                    var fos: FileOutputStream? = null
                    try {
                        fos = FileOutputStream(File(tempPath))
                        while (`is`.read(buf).also { len = it } != -1) {
                            fos.write(buf, 0, len)
                            fos.flush()
                        }
                    } catch (e: Exception) {
                        before = true
                        e.printStackTrace()
                    } finally {
                        try {
                            `is`.close()
                        } catch (e: IOException) {
                            before = true
                        }
                        try {
                            fos?.close()
                        } catch (e: IOException) {
                            before = true
                        }
                        // The temp file is copied over the final path in finally, only when the
                        // body was written and both streams closed without error.
                        if (!before) {
                            val fileTest = File(path)
                            if (fileTest.exists()) fileTest.delete()
                            VideoUtil.copyFile(tempPath, path)
                        }
                    }
                }
            } catch (e: Exception) {
                before = true
            } finally {
                // The result is applied on the main thread, and only while the activity exists. A
                // failure records nothing, and the walk stops at this file.
                if (getActivity() != null){
                    runOnUiThread(Runnable {
                        if (!before){//下载
                            downloadCount++;
                            PreferencesUtils.getInstance().putLong(ruList[downloadPosition]!!.filename, Utils.getTimeLong(ruList[downloadPosition]!!.update_time))
                            // The walk now skips this file and, past the last one, sends to the aircraft.
                            downloadForbidAreaFile(ruList)
                        }
                    })
                }
            }
        })
        synThread!!.start()
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved. The separator suffix
     * keeps a sibling such as filesDir2 from passing. An IOException counts as outside.
     */
    private fun isWithin(base: File, target: String): Boolean {
        return try {
            File(target).canonicalPath.startsWith(base.canonicalPath + File.separator)
        } catch (e: IOException) {
            false
        }
    }

//=========================================================禁飞区文件发送===========================================================
    /**
     * 处理发送禁飞区文件到飞机
     */
    private fun dealSendNoFlyFileToAir() {
        // Starts the transfer of the file at sendPosition if the aircraft is linked and the index
        // is in range. Past the end it does nothing, which ends the send. The begin ack then
        // drives getTransferStepBeginAck.
        noFlyHandler!!.removeMessages(1)
        if (drone!!.airConnectionStatus.isAirConnection) {
            if (sendCountList.size > sendPosition) {
                //开始发送
                itemFile = sendCountList[sendPosition]
                //发送命令开始传输文件
                drone!!.sendMsgAPIH517A.sendTransferStepBegin(itemFile!!.name, itemFile!!.fileSize.toInt(), itemFile!!.updateTime, itemFile!!.id,false)
            }
        }
    }

    /**
     * 发送文件状态Ack到飞机
     */
    private fun sendTransferStepUploadStatusAck(msg: msg_file_transfer_protocol) {
        // Answers the aircraft's status request for the file at sendPosition.
        itemFile = sendCountList[sendPosition]
        drone!!.sendMsgAPIH517A.sendAckNoFLyFile(itemFile!!.name, errorCode, itemFile!!.fileSize.toInt(), sendFileProgress, itemFile!!.id)
    }

    /**
     * 发送下载文件Ack
     */
    private fun sendTransferStepDownloadAck(msg: msg_file_transfer_protocol) {
        // Answers the aircraft's download request for the file at sendPosition, with the same
        // fields as the status ack.
        itemFile = sendCountList[sendPosition]
        drone!!.sendMsgAPIH517A.sendAckDownloadFile(itemFile!!.name, errorCode, itemFile!!.fileSize.toInt(), sendFileProgress, itemFile!!.id)
    }

    /**
     * 处理开始传输文件到飞控回调
     */
    private fun getTransferStepBeginAck(msg: msg_file_transfer_protocol) {
        // Success hands the file to NoFlyFileSend to stream. The "not update" result skips to the
        // next file. Any other result stops the sender and with it the whole send.
        val transferAckResult = msg.payload[0]
        if (transferAckResult.toInt() == AirConstant.TransferAckResult.TransferAckResultSuccess.value) {
            NoFlyFileSend.getInstance(activity as Context?)!!.sendFile(itemFile!!, drone!!)
        } else if (transferAckResult.toInt() == AirConstant.TransferAckResult.TransferAckResultNotUpdateError.value) {
            sendPosition = sendPosition + 1
            dealSendNoFlyFileToAir()
        } else {
            noFlyHandler!!.removeMessages(1)
            NoFlyFileSend.getInstance(activity as Context?)!!.exit(true)
        }
    }

    /**
     * True only when id matches a queued file and the message targets the forbidden-area file
     * function, so transfers of other file types are ignored here.
     */
    private fun isCurPageData(id: Int, msg: msg_file_transfer_protocol): Boolean {
        var isHave = false
        for (item in sendCountList) {
            if (id == item?.id) {
                isHave = true
                break
            }
        }
        if (isHave) {
            return msg.target_component.toInt() == AirConstant.FileFuncType.HBSFileFuncTypeForbidArea.value
        }
        return false
    }

//=========================================================禁飞区文件发送===========================================================

    /**
     * 无忧以换点击回调
     */
    private var onWorryFreeExchangeListener: WorryFreeExchangeDialog.WorryFreeExchangeDialogListener =
        object : WorryFreeExchangeDialog.WorryFreeExchangeDialogListener {
            // The image opens the worry-free page, with login first for guests; the close button
            // shows the exchange tips dialog.
            override fun worryFreeExchangeDialogOnClick(v: View) {
                when (v.id) {
                    R.id.ivActivityImg -> {
                        if (PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)) {
                            gotoLogin()
                        } else {
                            toBuyWorryFreeExchange()
                        }
                    }

                    R.id.ivClose -> {
                        showWifiAndBluetoothTips()
                    }
                }
            }
        }

    /**
     * 无忧以换 登录请求
     */
    private fun worryFreeExchangeLoginRequest() {
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        if (userInfo == null) {
            gotoLogin() //跳转到登录界面去登录
        } else {
            webLoginRequest("worryFree")
        }
    }

    private fun showWifiAndBluetoothTips() {
        if (worryFreeExchangeTipsDialog == null) {
            // Built once and reused until dismissed. The left button has empty text and does
            // nothing.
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
        // Two-step lookup for buying the trial aircraft. First the product by SN, from the cny or
        // usd host by build. On code 1, the care-free SKU is fetched, and its code-100 reply
        // stores productBySku and opens the trial buy dialog. The progress dialog covers both
        // steps.
        if (TextUtils.isEmpty(drone.airBaseParameters.activationSN)) {
            showShortToast(R.string.oqc_sn_code_none)
            return
        }
        onPauseActivity()
        startProgressDialog()
        val params: MutableMap<String, String> = HashMap()
        val activationSN: String = drone.airBaseParameters.activationSN
        params["serial_number"] = activationSN
        val url_api: String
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

            override fun onResponse(@NonNull call: Call, @NonNull response: Response) {
                runOnUiThread {
                    try {
                        val body = response.body!!
                        val res = body.string()
                        val airCarefreeBean: BaseResponseBean<AirCarefreeBean> = Gson().fromJson(res, object : TypeToken<BaseResponseBean<AirCarefreeBean>>() {}.type)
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
                        if (mResponseBean.code == 100 && mResponseBean.data != null) {
                            productBySku = mResponseBean.data
                            showBuyExperienceMachine(airCarefreeBean)
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
        })
    }

    private val mGpsMonitor: ContentObserver = object : ContentObserver(null) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            gpsIsOpen()
        }
    }

    /**
     * Lets onCanReplaceService show the bind-remote prompt once per activity instance.
     */
    private var isShowBindDialog: Boolean = true

    /**
     * Holds the pending one-second resend of the lock command, with actionForbidCount counting
     * attempts. The unlock, bind and unbind pairs declared further down follow the same pattern.
     */
    private var actionForbid: CompositeDisposable = CompositeDisposable()

    private var actionForbidCount: Int = 0 //控制秒发送+1，无人机禁用

    /**
     * Reconciles the server record with the aircraft after getEquipmentDetails. Without a remote
     * on record, a lost device hides the rows, otherwise the replace check runs, and an aircraft
     * that reports itself bound is told to unbind. With a remote, the replace check runs only for
     * an unowned, not-lost device.
     */
    private fun onSynchronizeAirData(newAir: Int) {

        if (device?.remote == null) {
            if (device?.losted  == 1) {
                mVBind.llBindNowDevice.visibility = View.GONE
                mVBind.llBuyNowDevice.visibility=View.GONE
            } else {
                getCanReplaceService(newAir)
            }
            if (getDrone().airBaseParameters.isRemoteBinded) {
                sendActionAircraftSnAPI(
                    CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE.value,
                    getDrone().airBaseParameters.activationSN
                )
            }
        } else {
            //远控器绑定了普通模式，不能在绑定当前飞行器
            if (!TextUtils.isEmpty(device?.email)) {
                mVBind.llBindNowDevice.visibility = View.GONE
                mVBind.llBuyNowDevice.visibility=View.GONE
            } else {
                if (device?.losted  == 1) {
                    mVBind.llBindNowDevice.visibility = View.GONE
                    mVBind.llBuyNowDevice.visibility=View.GONE
                } else {
                    getCanReplaceService(newAir)
                }
            }
        }

        //@流程:@3 判断远控器绑定状态
        if (Utils.isAgentOQCMode()) {
            //经销商OQC模式

        } else {
            // Outside agent OQC mode, an unbound aircraft whose recorded remote SN equals the
            // linked control SN is told to bind.
            if (!getDrone().airBaseParameters.isRemoteBinded) {
                //远控器和飞行器没有绑定
                //判断服务器返回的数据中，远控器和无人机是否是绑定状态
                val remoteSn: String? =
                    device?.remote?.remote_sn
                if (!TextUtils.isEmpty(remoteSn)) {
                    // The SN comparisons here and below are case-sensitive (ignoreCase false).
                    if (device?.remote?.remote_sn.equals(
                            getDrone().airBaseParameters.getControlSN(),
                            false
                        )
                    ) {
                        //无人机和远控器是绑定关系，发送自动绑定指令到无人机
                        sendActionAircraftSnAPI(
                            CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_BIND_REMOTE.value,
                            getDrone().airBaseParameters.activationSN
                        )
                    }
                }
            }
        }
        //如果服务器返回的数据中找到自己，校验禁飞状态，如果服务器返回的禁飞状态和无人机反馈的不一致，就强制同步
        if (device != null && !TextUtils.isEmpty(
                device?.serial_number
            )
        ) {
            // When the record matches this aircraft, the lock state follows losted: 0 unlocks a
            // locked aircraft and 1 locks an unlocked one. A record for a different SN changes
            // nothing.
            if (device?.serial_number.equals(
                    getDrone().airBaseParameters.activationSN,
                    false
                )
            ) {
                if (device?.losted ==0) {
                    if (getDrone().airBaseParameters.isFlyforbid) {
                        //解禁
                        sendActionAircraftSnAPI(
                            CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_CANCERFORBID.value,
                            getDrone().airBaseParameters.activationSN
                        )
                    }
                }else{
                      if (device?.losted ==1) {
                          if (!getDrone().airBaseParameters.isFlyforbid) {
                              //禁飞
                              sendActionAircraftSnAPI(
                                  CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_FORBID.value,
                                  getDrone().airBaseParameters.activationSN
                              )
                          }

                      }
                }
            }
        } else {
            //服务器返回的数据中找不到自己，无人机自动解禁
            if (getDrone().airBaseParameters.isFlyforbid) {
                //解禁
                sendActionAircraftSnAPI(
                    CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_CANCERFORBID.value,
                    getDrone().airBaseParameters.activationSN
                )
            }
            //远控器和飞行器之前绑定，服务器返回数据中没有，自动解绑
            if (getDrone().airBaseParameters.isRemoteBinded) {
                //解绑
                sendActionAircraftSnAPI(
                    CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE.value,
                    getDrone().airBaseParameters.activationSN
                )
            }
        }
    }

    /**
     * Bind-remote prompt. Confirm applies the same login and ownership checks as the bind button
     * before opening the binding screen.
     */
    private fun showBindDialog(){

        CommonDefaultDialog.Builder(activity)
            .addTitle(
                getString(R.string.warm_tip)
            )
            .addContent(
                getString(R.string.please_bind_remote_control))
            .addConfirmText(
                getString(R.string.bind_now)
            )
            .addCancelText(
                getString(R.string.no_bind_now)
            )
            .addClickListener(object :
                CommonDefaultDialog.OnCommonClickListener {
                override fun doConfirm() {
                    if (isCustomerMode) {
                        gotoLogin()
                    } else {
                        userInfo = PreferencesUtils.getInstance().prefUserInfo
                        if (device == null || userInfo == null) {
                            showShortToast(R.string.equ_text3)
                            return
                        }
                        if (!TextUtils.isEmpty(device?.email) && !device?.email.equals(
                                userInfo!!.email,
                                false
                            )
                        ) {
                            showShortToast(getString(R.string.device_net_tip10))
                        } else {
                            val bundle = Bundle()
                            bundle.putParcelable("AIRBEAN", device)
                            openActivity(BindRemoteControlDesActivity::class.java, bundle)
                        }
                    }
                }

                override fun doCancel() {
                }
            })
            .build()
            .show()
    }

    /*
    操作HBS_ACTIVATION_SERIALNUM_FORBID 飞行器禁飞
            HBS_ACTIVATION_SERIALNUM_CANCERFORBID 取消飞行器禁飞
            HBS_SERIALNUM_AIRCRAFT_BIND_REMOTE 飞行器请求绑定遥控器
            HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE 飞行器取消绑定遥控器
     */
    private fun onSynAirService(type: Int) {
        // Types: 1 lock, 2 unlock, 3 bind remote, 4 unbind remote. Each call counts one attempt
        // and schedules the command one second later; the eleventh call disposes the chain and
        // resets its counter. The next AIR_NO_FLY report makes the next call, so retries continue
        // only while the aircraft keeps reporting a mismatch.
        when (type) {
            3 -> {
                if (++aircraftBindRemoteCount > 10) {
                    if (aircraftBindRemote !=null) {
                        if (aircraftBindRemote!!.size() > 0) {
                            aircraftBindRemote!!.dispose()
                            aircraftBindRemoteCount = 0
                        }
                    }
                    return
                }
                aircraftBindRemote!!.add( Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribe {
                        sendActionAircraftSnAPI(
                            CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_BIND_REMOTE.value,
                            getDrone().airBaseParameters.activationSN
                        )
                    })
            }
            4 -> {
                if (++aircraftCancerRemoteCount > 10) {
                    if (aircraftCancerRemote !=null) {
                        if (aircraftCancerRemote!!.size() > 0) {
                            aircraftCancerRemote!!.dispose()
                            aircraftCancerRemoteCount = 0
                        }
                    }
                    return
                }
                aircraftCancerRemote!!.add(Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribe {
                        sendActionAircraftSnAPI(
                            CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE.value,
                            getDrone().airBaseParameters.activationSN
                        )
                    })
            }
            1 -> {
                if (++actionForbidCount > 10) {
                    if (actionForbid !=null) {
                        if (actionForbid!!.size() > 0) {
                            actionForbid!!.dispose()
                            actionForbidCount = 0
                        }
                    }
                    return
                }
                actionForbid!!.add(Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribe {
                        sendActionAircraftSnAPI(
                            CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_FORBID.value,
                            getDrone().airBaseParameters.activationSN
                        )
                    })
            }
            2 -> {
                if (++actionCancerforbidCount > 10) {
                    if (actionCancerforbid !=null) {
                        if (actionCancerforbid!!.size() > 0) {
                            actionCancerforbid!!.dispose()
                            actionCancerforbidCount = 0
                        }
                    }
                    return
                }
                actionCancerforbid!!.add( Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribe {
                        sendActionAircraftSnAPI(
                            CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_CANCERFORBID.value,
                            getDrone().airBaseParameters.activationSN
                        )
                    }
                )
            }
            else -> {
            }
        }
    }

    /*
          操作HBS_ACTIVATION_SERIALNUM_FORBID 飞行器禁飞
                 HBS_ACTIVATION_SERIALNUM_CANCERFORBID 取消飞行器禁飞
                 HBS_SERIALNUM_AIRCRAFT_BIND_REMOTE 飞行器请求绑定遥控器
                 HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE 飞行器取消绑定遥控器
        */
    private fun sendActionAircraftSnAPI(option: Int, sn: String) {
        // The when only logs by option number; every option, including unlisted ones, is sent to
        // the aircraft through activationAir with the SN.
        when (option) {

            5 -> {
                LogX.e("sam.porter log sendActionAircraftSnAPI 发送取消飞行器禁用指令")
            }
            4->{
                LogX.e("sam.porter log sendActionAircraftSnAPI 发送飞行器禁用指令")
            }
            8 ->{
                LogX.e("sam.porter log sendActionAircraftSnAPI 取消解除遥控器绑定指令")
            }
            7 ->{

                LogX.e("sam.porter log sendActionAircraftSnAPI 发送绑定遥控器指令")
            }
            else -> {
            }
        }
        getDrone().sendMsgAPIH517A.activationAir(option, sn)
    }

    /**
     * Code 100 shows the bind row and the one-time prompt. With newAir 1, the empty record is
     * first filled from the aircraft: model, SN, SKU and the linked control SN as the remote.
     * Codes 72 and 73 hide the bind row and, when DeviceBusinessUtil allows care-free for this SN,
     * query the care-free purchase. Codes 71 and 74 hide both rows; other codes leave them.
     */
    override fun onCanReplaceService(
        baseResponseBean: BaseResponseBean<String>?,
        newAir: Int
    ) {
        when (baseResponseBean!!.code) {
            100 -> {
                if (newAir==1) {
                    if (device == null) {
                        device = MyEquipment()
                    }
                    // For example, SN "AB1234" gives sku "AB". An SN of two characters or fewer
                    // leaves serial_number and sku unset.
                    device?.name = getDrone().airBaseParameters.modelName
                    if (!TextUtils.isEmpty(
                            getDrone().airBaseParameters.activationSN
                        ) && getDrone().airBaseParameters.activationSN.length > 2
                    ) {
                        device?.serial_number =
                            getDrone().airBaseParameters.activationSN
                        device?.sku =
                            getDrone().airBaseParameters.activationSN.substring(0, 2)
                    }
                    device?.email = ""
                    device?.isSelect = true
                    device?.losted = 0
                    val remote = DeviceRemote()
                    remote.remote_sn = getDrone().airBaseParameters.getControlSN()
                    remote.drone_sn = device?.serial_number
                    remote.bind_time = "0"
                    device?.remote = remote
                }
                mVBind.llBindNowDevice.visibility = View.VISIBLE
                if (isShowBindDialog){
                    isShowBindDialog=false
                    showBindDialog()
                }
                mVBind.llBuyNowDevice.visibility=View.GONE
            }
            72  ->{
                mVBind.llBindNowDevice.visibility = View.GONE
                if (DeviceBusinessUtil.obtainDevicCareRefresh(
                        activity,
                        getDrone().airBaseParameters.activationSN
                    )
                ) {
                    getCanBuyCarefree()
                    if (!DataHolder.getInstance().isNoShowBuyCarefree) {
                        canBuyCarefree()
                    }
                } else {
                    mVBind.llBuyNowDevice.visibility=View.GONE
                }
            }
            73 -> {
                mVBind.llBindNowDevice.visibility = View.GONE
                if (DeviceBusinessUtil.obtainDevicCareRefresh(
                        activity,
                    getDrone().airBaseParameters.activationSN
                    )
                ) {
                    getCanBuyCarefree()
                    if (!DataHolder.getInstance().isNoShowBuyCarefree) {
                        canBuyCarefree()
                    }
                } else {
                    mVBind.llBuyNowDevice.visibility=View.GONE
                }
            }
            74  ->{
                mVBind.llBindNowDevice.visibility = View.GONE
                mVBind.llBuyNowDevice.visibility=View.GONE
            }
            71 ->{                              //禁用
                mVBind.llBindNowDevice.visibility = View.GONE
                mVBind.llBuyNowDevice.visibility=View.GONE
            }
            else -> {
            }
        }
    }

    private var actionCancerforbid: CompositeDisposable = CompositeDisposable()

    private var actionCancerforbidCount: Int = 0

    private var aircraftBindRemote: CompositeDisposable = CompositeDisposable()

    private var aircraftBindRemoteCount: Int = 0

    private var aircraftCancerRemote: CompositeDisposable = CompositeDisposable()

    private var aircraftCancerRemoteCount: Int = 0

    private var OQCType: Int = 0

    /**
     * Thread of the current no-fly download, replaced for each file.
     */
    private var synThread: Thread? = null

    /**
     * Counts successful crash-log upload replies in uploadCrashLog; reset at the start of each
     * upload.
     */
    var index: Int = 0

    /**
     * 展示用户类别
     */
    fun setUserType() {
        // Builds the role label from the OQC, agent, live and factory-test flags, joined by "/":
        // OQC plus factory test gives device_OQC + "/" + device_factorytest. The OQC buttons are
        // visible only for OQC devices with OQC switched on. An empty label hides the view.
        var typeTx = ""
        if (Utils.isOpenOQC()) {
            if (Utils.isOQCODevice()) {
                typeTx = getString(R.string.device_OQC)
                mVBind.tvOQCDetect.visibility = View.VISIBLE
                mVBind.tvSNRegistrationAndEntry.visibility = View.VISIBLE
            } else {
                mVBind.tvOQCDetect.visibility = View.GONE
                mVBind.tvSNRegistrationAndEntry.visibility = View.GONE
            }
            if (Utils.isAgentDevice()) {
                if (!TextUtils.isEmpty(typeTx)) {
                    typeTx += "/" + getString(R.string.agent_device)
                } else {
                    typeTx = getString(R.string.agent_device)
                }
            }
            if (Utils.isLiveDevice()) {
                if (!TextUtils.isEmpty(typeTx)) {
                    typeTx += "/Live"
                } else {
                    typeTx = "Live"
                }
            }
        } else {
            mVBind.tvOQCDetect.visibility = View.GONE
            mVBind.tvSNRegistrationAndEntry.visibility = View.GONE
        }
        if (Utils.isTestDevice()) {
            if (!TextUtils.isEmpty(typeTx)) {
                typeTx += "/" + getString(R.string.device_factorytest)
            } else {
                typeTx = getString(R.string.device_factorytest)
            }
        }
        if (TextUtils.isEmpty(typeTx)) {
            mVBind.userType.visibility = View.GONE
        } else {
            mVBind.userType.visibility = View.VISIBLE
            mVBind.userType.text = typeTx
        }
    }

    private fun show4GModulePublicityDialog() {
        val data =  PreferencesUtils.getInstance().getString("USER_TYPE_4GMODULEPUBLICITY","")
        // In foreign builds, while TimeUtil.getYearDate() is below the year in the condition, the
        // 4G module dialog shows once per calendar day. The day is remembered as the formatted
        // date in USER_TYPE_4GMODULEPUBLICITY.
        if(Constants.isForeign() && TimeUtil.getYearDate() < 2023 && data != TimeUtil.strFormatData(TimeUtil.dateFormatYMD, System.currentTimeMillis()) ){
            val module4GPublicityDialog = Module4GPublicityDialog(this)
            module4GPublicityDialog.show()
            module4GPublicityDialog.setCancelable(true)
            module4GPublicityDialog.setClicklistener(object : Module4GPublicityDialog.On4gModulePublicityClickListener {
                override fun doCancel() {
                }

                override fun onBuyNow() {
                }
            })
            PreferencesUtils.getInstance().putString("USER_TYPE_4GMODULEPUBLICITY",TimeUtil.strFormatData(TimeUtil.dateFormatYMD, System.currentTimeMillis()))
        }
    }

    private fun uploadCrashLog() {
        // Each stored map is posted on its own, and index counts successful replies. A failed
        // request never increments it, so after any failure the stored list stays as it was for
        // the next start.
        index = 0
        val datas = PreferencesUtils.getInstance().getListHashMap("SUBMITED_CRASH_LOG")
        if (datas != null && datas.size > 0) {
            for (data in datas) {
                RxOkHttpUtil.getInstance().postBody(
                    "https://dl.vendor.example/index/api/droneLog.html", data,
                    object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                        }

                        override fun onResponse(call: Call, response: Response) {
                            ++index
                            // 全部上传完成后，只保留上传期间新产生的日志
                            if (index == datas.size) {
                                PreferencesUtils.getInstance().putString("crash", "crashlogs is uploaded")
                                datas.clear()
                                val tempDatas = PreferencesUtils.getInstance().getListHashMap("SUBMITED_CRASH_LOG_TEMP")
                                if (tempDatas != null && tempDatas.size > 0) {
                                    datas.addAll(tempDatas)
                                }
                                PreferencesUtils.getInstance().putListHashMap("SUBMITED_CRASH_LOG", datas)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Fetches the abnormal-event list for the SN, stores it on the aircraft parameters and
     * announces ABNORMAL_DATA. Parse errors are ignored, and the previous list is kept.
     */
    internal fun refreshDroneLog() {
        if (TextUtils.isEmpty(drone.airBaseParameters.activationSN)) {
            return
        }
        val sendParams = HashMap<String, String>()
        sendParams["serial_number"] = drone.airBaseParameters.activationSN
        RxOkHttpUtil.getInstance().postBody(
            "https://dl.vendor.example/index/api/getDroneLog.html", sendParams,
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                }

                override fun onResponse(call: Call, response: Response) {
                    val body = response.body!!.string()
                    try {
                        val gson = Gson()
                        val refreshDroneLogResult = gson.fromJson<BaseResponseBean<AbnormalList>?>(
                            body,
                            object : TypeToken<BaseResponseBean<AbnormalList>>() {}.type
                        )
                        drone.airBaseParameters.setAirAbnormalList(refreshDroneLogResult)
                        drone.events
                            .notifyDroneEvent(
                                AlretraDroneInterfaces.DroneEventsType.ABNORMAL_DATA,
                                CommonNotify.DEFAUL
                            )
                    } catch (e: Exception) {
                    }
                }
            }
        )
    }

    /**
     * True from onResume to onPause; dialogs opened from network replies appear only while it is
     * set.
     */
    private var isFront: Boolean = false

    private var systemErrorUpload: SystemErrorUpload? = null

    /**
     * Set once the user has answered the bind-account prompt; it blocks the prompt for the rest of
     * this activity.
     */
    private var isShowed: Boolean = false

    /* Set Storage Permission*/
    private var storagePermissionsDialog: BaseCommonDialog? = null

    /**
     * Keeps showToSettingPermissionDialog from stacking dialogs; its buttons set it back to null.
     */
    private var alertDialog: BaseCommonDialog? = null

    /**
     * Set on resume and cleared in onStop only when the whole app is in the background.
     */
    private var isActive: Boolean = false

    /**
     * True if either the GPS or the network provider is enabled.
     */
    fun gpsIsOpen(): Boolean {
        val gps = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (gps || network!!) {
            return true
        }
        return false
    }

    /**
     * With privacy consent, an enabled provider and PermissionUtil.isProhibit returning 1,
     * location is started on every start.
     */
    override fun onStart() {
        super.onStart()
        if (BasePreferencesUtils.getInstance().getBoolean(com.briverel.hubsanlib.commonutils.Constants.AGREE_PRIVACY_PERMISSIONS)) {
            if (gpsIsOpen()) {
                if (PermissionUtil.isProhibit(activity, 1) == 1) {
                    getDrone().gpsManager.openLocation()
                }
            }
        }
    }

    private var bindingAccountDialog: BaseCommonDialog? = null

    private var payExpDialog: PayExpAirDialog? = null
}
