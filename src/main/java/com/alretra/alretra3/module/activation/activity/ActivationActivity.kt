/*
 * Runs a landscape, full-screen wizard that activates the connected drone and then offers a paid
 * care service for it. The screen has four steps kept in currentStep (intro, contact form, in
 * progress, success), and setStep swaps the panels with a fade-in. While a fade-in runs,
 * isStickAnimation blocks every button. A main-thread handler asks the drone for its serial every
 * 500 ms. On Activate, a country code is found, either from preferences or from drone GPS through
 * an Rx chain, and checked with HbsAgentHelpers before register posts the form to the presenter.
 * Presenter callbacks then drive the care-eligibility check and the WeChat payment, and each
 * payment outcome is reported through PayResultActivity started with registerActivity.
 */
package com.alretra.alretra3.module.activation.activity

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityActivationBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.bean.ActivationResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.hutils.ValidateHelper
import com.alretra.alretra3.module.activation.helper.HbsAgentHelpers
import com.alretra.alretra3.module.equipmentManage.activity.PayResultActivity
import com.alretra.alretra3.module.equipmentManage.bean.BindDeviceBus
import com.alretra.alretra3.module.equipmentManage.bean.OrderBean
import com.alretra.alretra3.module.equipmentManage.bean.ProductBySku
import com.alretra.alretra3.module.equipmentManage.dialog.PayCostDialog
import com.alretra.alretra3.module.equipmentManage.utils.DeviceBusinessUtil
import com.alretra.alretra3.module.home.dialog.BuyExchangeDialog
import com.alretra.alretra3.module.home.dialog.GiveAwayTipsDialog
import com.alretra.alretra3.module.instructions.helpers.StartActivityManager
import com.alretra.alretra3.module.other.activity.CommWebActivity
import com.alretra.alretra3.module.recordpath.util.OSUtils
import com.alretra.alretra3.mvp.contract.BuyExchangeContract
import com.alretra.alretra3.mvp.presenterimpl.BuyExchangePresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.MD5Util
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.wxapi.WXPayEntryActivity
import com.alretra.alretra3.wxapi.bean.PayBean
import com.alretra.alretra3.wxapi.bean.WPayBean
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonActivation
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.FormBody

/**
 * Acts as click listener for the four wizard views, as receiver of drone events in droneEvent, and
 * as the BuyExchangeContract view whose callbacks the presenter invokes with network results.
 */
class ActivationActivity : BaseParamEventActivity<BuyExchangePresenterImpl,ActivityActivationBinding>(),
    View.OnClickListener, AlretraDroneInterfaces.OnDroneListener,
    BuyExchangeContract.View {
    /**
     * Drives the serial-number polling loop: initWidget sends the first message after 200 ms, and
     * each handled message schedules the next one 500 ms later until onDestroy clears the queue.
     */
    internal var mMyHandler: MyHandler? = null
    private var wxapi: IWXAPI? = null
    /**
     * Wizard step shown by setStep: 1 intro, 2 email/phone form, 3 activation in progress, 4
     * success; any other value leaves the layout unchanged.
     */
    private var currentStep = 1
    /**
     * Read once in initWidget with a default of true; when false, the animated entry to step 2
     * prefills email and phone from the stored user info.
     */
    private var isCustomerMode = true//是否是用户模式
    /**
     * Filled by check() from the email field just before register builds the form.
     */
    private var emailStr = ""
    /**
     * Filled by check(): the typed phone when isInAreaCheck() is true, otherwise the fixed text
     * "noNumber" so that the empty-phone check passes.
     */
    private var phoneStr = ""
    /**
     * Last eligibility response stored by onCanBuyCarefree; while it is non-null, obtainBindDevice
     * will not start another timer, and disconnection resets it to null.
     */
    private var mResult: BaseResponseBean<String>? = null
   /**
    * Makes sure getCanBuyCarefree is requested once per connection: the interval tick sets it
    * false after asking, and ALRETRA_AIR_DISCONNECTION sets it back to true.
    */
   private var isGetDevice = true
    /**
     * Set by onCanBuyCarefree. It picks the web-page branch when a product is selected and is
     * passed into BuyExchangeDialog.
     */
    private var isMalaysiaBuyCarefree = false//是否是马来西亚的续航关怀

    /**
     * Controller serial. It is set from REMOTE_SN events and again by check(), cleared on
     * disconnection, and sent as remote_sn only when non-empty.
     */
    private var remoteSn: String? = null
    /**
     * Loaded only on the animated entry to step 2 when not in customer mode;
     * postCarefreeProductService reads its email with !!, so it must be loaded before that call.
     */
    private var userInfo: UserInfoResponse? = null
    /**
     * Main-looper handler that runs expAirTimeRunnable after a successful registration.
     */
    private val expAirTimeHandler = Handler(Looper.getMainLooper())
    /**
     * Gates the endless progress animation: optAnimation returns at once when false, so clearing
     * it (step 4, onDestroy) stops the loop after the current 2-second pass.
     */
    private var isStartAnimation = false
    /**
     * onClick reads this and ignores every button until the fade-in started by setStep has ended.
     */
    private var isStickAnimation = false // 用于标记控件是否正在运行动画
    /**
     * After a successful registration, keeps sending the "serial finished" activation message with
     * droneTryStateTime once per second until the drone's activationStatus equals
     * ACTIVATION_FILISHED.
     */
    private val expAirTimeRunnable: Runnable = object : Runnable {
        override fun run() {
            //每隔1000毫秒执行此动作
            expAirTimeHandler.removeCallbacks(this)
            if (getDrone().airBaseParameters.activationStatus != CommonActivation.ActicationStatus.ACTIVATION_FILISHED.value) {

                getDrone().sendMsgAPIH517A.activationAir(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_FILISHED.value, "",droneTryStateTime)
                expAirTimeHandler.postDelayed(this, 1000)
            }

        }
    }
    private var payDialog: PayCostDialog? = null
    private var buyExchangeDialog: BuyExchangeDialog? = null
    private var giveTipsDialog: GiveAwayTipsDialog? = null
    /**
     * Holds at most the 2-second interval from obtainBindDevice; size() == 0 is used as "no timer
     * running", and clear() both stops the timer and leaves the container reusable.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Set by onCarefreeProductService and onCarefreeOrderDetails; getOrderDetails sends its
     * orderid.
     */
    private var orderBean: OrderBean? = null
    /**
     * Product returned by onCarefreeProductBySn; jumpPayResult passes it to PayResultActivity as
     * the WX_PAY_SKU parcelable.
     */
    private var productBySku: ProductBySku? = null
    /**
     * Cached by showAreaErrorTips; its dismiss listener sets it back to null so the next call
     * builds a fresh dialog.
     */
    private var areaErrorTipsDialog: BaseCommonDialog? = null
    /**
     * Packed date from the activation response: day in bits 0-7, month in bits 8-15, year from bit
     * 16 up, built in registerAir and sent by expAirTimeRunnable.
     */
    private var droneTryStateTime: Long = 0 //飞机体验的激活时间


    /**
     * Launcher for every PayResultActivity start on this screen. It is registered in initWidget
     * and unregistered in onDestroy, and its callback reads the returned result extras.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null

    /**
     * Supplies the presenter that the base activity keeps as mPresenter; it reports back to this
     * activity through the BuyExchangeContract.View callbacks.
     */
    override fun initPreData(): BuyExchangePresenterImpl {
        return BuyExchangePresenterImpl(this)
    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }


    /**
     * Order matters: step 1 is shown, one serial request goes out at once, and the handler loop
     * takes over after 200 ms. The listeners are then attached and the result launcher is
     * registered, which Android requires before the activity is started.
     */
    override fun initWidget() {
        // The same app id is registered again in wxPayReq right before each payment request is
        // sent.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        mMyHandler = MyHandler(this)
        // A missing preference counts as customer mode (true).
        isCustomerMode = PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", true)
        LogX.e("tom.lee log 飞机名字" + getDrone().airBaseParameters.modelName)

        currentStep = 1
        setStep(true)
        // Immediate first request; MyHandler repeats it every 500 ms from here on.
        sendActivationAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value)
        var myhe = Message()
        myhe.what = 1
        mMyHandler?.sendMessageDelayed(myhe, 200)

        mVBind!!.tvNextOne.setOnClickListener(this)
        mVBind!!.tvAction.setOnClickListener(this)
        mVBind!!.rootActionProcess.setOnClickListener(this)
        mVBind!!.tvEnterControl.setOnClickListener(this)

        // Callback for results coming back from PayResultActivity; only RESULT_OK results are
        // examined, and their data is read with !!, so such a result must carry an Intent.
        registerActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val wxJ_j = it.data!!.getIntExtra("ALRETRA_NET_CODE", -1)
                val wxType = it.data!!.getIntExtra("ALRETRA_PAY_TYPE", 0)
                val wxPayType = it.data!!.getIntExtra("WX_PAY_TYPE", 0)
                // Shows the "already bought" style toast only for pay type 1 when the pay type is
                // 0 or the net code is negative; for example, a missing ALRETRA_NET_CODE (-1) with
                // ALRETRA_PAY_TYPE 1 shows the toast, while code 5 with WX_PAY_TYPE 2 does not.
                if ((wxPayType == 0 || wxJ_j < 0) && wxType == 1) {
                    if (Constants.isForeignTaiWan()) {
                        showShortToast(getString(R.string.alretra_care_refresh18))
                    } else {
                        showShortToast(getString(R.string.alretra_care_refresh5))
                    }
                }
            }
        }
    }



    /**
     * Runs localRunnalble on the main thread once per second while waiting for a GPS fix.
     */
    var localHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Number of GPS reads that returned no location; it is reset to 0 before each start, and
     * polling gives up at 10.
     */
    private var countReq = 0
    private var mLocation: Location? = null
    fun getCountReq(): Int {
        return countReq
    }

    fun setCountReq(countReq: Int) {
        this.countReq = countReq
    }

   /**
    * Polls the drone GPS for a location, then checks whether the serial may be activated in the
    * resolved country.
    */
   internal val localRunnalble: Runnable = object : Runnable {
        override fun run() {
            mLocation = getDrone().gpsManager.location
            if (mLocation == null) {
                countReq += 1
                // After 10 empty reads (about 11 seconds counting the first 1-second delay), GPS
                // is abandoned and the area code from Utils.getAreaCode is used for the check.
                if (countReq >= 10) {
                    stopProgressDialog()
                    localHandler.removeCallbacks(this)

                    val serialNumber = getDrone().airBaseParameters.activationSN
                    LogX.e("tom.lee log ActionAir serialNumber:" + serialNumber)
                    // With no serial, the progress dialog is closed and nothing else happens.
                    if (!serialNumber.isNullOrEmpty()) {
                        val countryCode = Utils.getAreaCode(getActivity())
                        // true lets activation go ahead through register(); false shows the
                        // region-not-supported dialog.
                        if (HbsAgentHelpers.getInstance(countryCode).whethertRestrictActivationForSN(
                                serialNumber
                            )
                        ) {
                            register()
                        } else {
                            showAreaErrorTips()
                        }
                    }
                } else {
                    localHandler.postDelayed(this, 1000)
                }
            } else {
                // A fix was found: stop polling and turn the coordinates into a country code off
                // the main thread.
                localHandler.removeCallbacks(this)
                // Emits exactly one country code. Test mode with a developer flag set replaces the
                // GPS position with a fixed latitude/longitude pair, and otherwise the real fix is
                // used and its result is stored.
                val mMyObservable = Observable.create<String> { emitter ->
                    if(isTestMode()
                        && PreferencesUtils.getInstance()
                            .getBoolean("DEV_POSITIONING_ABROAD_FLAG",false)
                    ){
                        Utils.getCountryCode(
                            getActivity(),
                            41.387036,
                            -105.992575
                        )
                        { countryCode ->
                            emitter.onNext(countryCode)
                            emitter.onComplete()
                        }
                    }
                    else if(isTestMode()
                        && PreferencesUtils.getInstance()
                            .getBoolean("DEV_POSITIONING_MALAYSIA_FLAG",false)
                    ){
                        Utils.getCountryCode(
                            getActivity(),
                            4.575728,
                            102.034665
                        )
                        { countryCode ->
                            emitter.onNext(countryCode)
                            emitter.onComplete()
                        }
                    }
                    else{
                        Utils.getCountryCode(
                            getActivity(),
                            mLocation?.latitude!!,
                            mLocation?.longitude!!
                        )
                        { countryCode ->
                            LogX.e("tom.lee log 当前区域Code：$countryCode")
                            // Storing the code means the next Activate tap takes the stored-code
                            // branch in onClick and skips GPS.
                            PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, countryCode)
                            emitter.onNext(countryCode)
                            emitter.onComplete()
                        }
                    }
                }

                // The geocoding work runs on the io scheduler, while onNext runs on the main
                // thread because it touches dialogs and views.
                mMyObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<String> {
                        // Kept so the subscription can be disposed once the stream ends.
                        private var cacheDisposable: Disposable? = null

                        override fun onSubscribe(d: Disposable) {
                            cacheDisposable = d
                        }

                        override fun onNext(countryCode: String) {
                            LogX.e("tom.lee log ActionAir countryCode:" + countryCode)
                            stopProgressDialog()
                            // isDomestic returns 0 only for an empty code, so "US" (2) and every
                            // other non-empty code (1) both go on to the serial check.
                            val isCn = isDomestic(countryCode)
                            if (isCn == 0) {
                                showShortToast(getString(R.string.permissions_location_tip1))
                            } else {
                                val serialNumber = getDrone().airBaseParameters.activationSN
                                if (!serialNumber.isNullOrEmpty()) {
                                    if (HbsAgentHelpers.getInstance(countryCode)
                                            .whethertRestrictActivationForSN(serialNumber)
                                    ) {
                                        register()
                                    } else {
                                        showAreaErrorTips()
                                    }
                                }
                            }
                        }

                        // Closes the spinner and shows the location tip, so the user can tap
                        // Activate again.
                        override fun onError(e: Throwable) {
                            stopProgressDialog()
                            showShortToast(getString(R.string.permissions_location_tip1))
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
        }
    }

   /**
    * Shows the "not sold in this region" dialog, reusing the instance while it is open; both
    * buttons only dismiss it.
    */
   internal fun showAreaErrorTips() {
       if (areaErrorTipsDialog == null) {
           areaErrorTipsDialog = BaseCommonDialog.BuilderType(getActivity())
               .setDialogType(BaseCommonDialog.TITLE_TIPS)
               .setTitle(R.string.warm_tip)
               .setContent(R.string.does_not_support_local_sales)
               .setLeftButton("") { dialog: DialogInterface?, which: Int ->
                   dialog?.dismiss()
               }
               .setRightButton(R.string.i_got_it) { dialog: DialogInterface?, which: Int ->
                   dialog?.dismiss()
               }
               .setDisListener { dialog ->
                   areaErrorTipsDialog = null
               }.build()
       }
         areaErrorTipsDialog?.show()
    }

    /**
     * Asks for the care-service price for the current serial; the answer arrives in
     * onCarefreeProductBySn. No request is sent when the serial is empty.
     */
    private fun getCarefreeProductBySn() {
        val sn = getDrone().airBaseParameters.activationSN
        if (!sn.isNullOrEmpty()) {
            val bodyJson = HashMap<String, String>()
            bodyJson["sn"] = sn
            mPresenter?.onCarefreeProductBySn(bodyJson)
        }
    }

    /**
     * Asks whether the current serial may buy or renew the care service; the spinner shown here is
     * hidden in onCanBuyCarefree. With no serial, neither the request nor the spinner happens.
     */
    private fun getCanBuyCarefree() {
        val sn = getDrone().airBaseParameters.activationSN
        if (!sn.isNullOrEmpty()) {
            showWait(true)
            val bodyJson = HashMap<String, String>()
            bodyJson["sn"] = sn
            mPresenter?.onCanBuyCarefree(bodyJson)
        }
    }


    /**
     * Stops the progress animation loop, drone GPS, the serial polling and the location polling,
     * and sets both WXPayEntryActivity statics to -1. After that reset, a later onResume falls
     * into the branch that does nothing.
     */
    override fun onDestroy() {
        isStartAnimation = false
        getDrone().gpsManager.closeLocation()
        mMyHandler?.removeCallbacksAndMessages(null)
        localHandler.removeCallbacks(localRunnalble)
        //微信支付回调的
        WXPayEntryActivity.WXTYPE = -1
        WXPayEntryActivity.WXYUANSHENGPEI = -1
        registerActivity?.unregister()
        super.onDestroy()
    }

    /**
     * AntiShake.check returning true means a repeated tap, which is ignored; every branch also
     * ignores taps while a step fade-in runs.
     */
    override fun onClick(v: View) {
        if (AntiShake.check(v)) {
            return
        }
        when (v.id) {
            //下一步
            R.id.tvNextOne -> {
                if (isStickAnimation) {
                    return
                }
                // Moves from the intro panel to the email/phone form with a fade-in.
                currentStep = 2
                setStep(true)
            }

            //激活
            R.id.tvAction -> {
                LogX.e("tom.lee log ActionAir isStickAnimation:" + isStickAnimation)
                if (isStickAnimation) {
                    return
                }
                    // An empty stored country code sends the tap through the location permission
                    // and GPS polling; a stored code is used directly.
                    val countryCode = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
                    LogX.e("tom.lee log ActionAir countryCode:" + countryCode)

                    if (TextUtils.isEmpty(countryCode)) {
                        // When isProhibit returns 1, permission is requested at once; for any
                        // other value an explanation dialog comes first, and the request happens
                        // only on confirm.
                        val permissionHintType =
                            PermissionUtil.isProhibit(getActivity(), 1)
                        if (permissionHintType == 1) {
                            PermissionReq.with(getActivity())
                                .permissions(*locationPermissions)
                                .result(object : ResultListener() {
                                    override fun onGranted() {
                                        LogX.e("tom.lee log ActionAir 未获取地位onGranted")
                                        // Granted: turn on drone GPS, show a spinner, reset the
                                        // attempt counter and start polling after 1 second.
                                        getDrone().gpsManager.openLocation()
                                        startProgressDialog()
                                        setCountReq(0)
                                        localHandler.postDelayed(localRunnalble, 1000)
                                    }

                                    // Denied: offer a dialog that can open the app's system
                                    // settings page; dismissing it clears the activity's dialog
                                    // field.
                                    override fun onDenied() {
                                        BaseCommonDialog.BuilderType(getActivity())
                                            .setDialogType(BaseCommonDialog.TITLE_TIPS)
                                            .setTitle(R.string.warm_tip)
                                            .setContent(R.string.permissions_location_tip1)
                                            .setLeftButton(getString(R.string.button_setup_cancel)) { dialog: DialogInterface?, _ ->
                                                dialog?.dismiss()
                                            }
                                            .setRightButton(getString(R.string.go_to_setting)) { dialog: DialogInterface?, _ ->
                                                startActivity(
                                                    PermissionUtil.getAppDetailSettingIntent(
                                                        getActivity()
                                                    )
                                                )
                                                dialog?.dismiss()
                                            }
                                            .setDisListener { dialog ->
                                                this@ActivationActivity.dialog = null
                                            }.build().show()
                                    }
                                }).request()
                        } else {
                            // Explanation dialog shown before the permission request; cancelling
                            // it does nothing, so the tap simply ends.
                            CommonDefaultDialog.Builder(getActivity())
                                .addTitle(getActivity().getString(R.string.warm_tip))
                                .addContent(getActivity().getString(R.string.google_shelves_updata_tip))
                                .addCancelText(getActivity().getString(R.string.google_shelves_updata_deny))
                                .addConfirmText(getActivity().getString(R.string.google_shelves_updata_accept))
                                .addClickListener(object : CommonDefaultDialog.OnCommonClickListener {
                                    override fun doConfirm() {
                                        PermissionReq.with(getActivity())
                                            .permissions(*locationPermissions)
                                            .result(object : ResultListener() {
                                                override fun onGranted() {
                                                    LogX.e("tom.lee log ActionAir 未获取地位onGranted")
                                                    getDrone().gpsManager.openLocation()
                                                    startProgressDialog()
                                                    setCountReq(0)
                                                    localHandler.postDelayed(localRunnalble, 1000)
                                                }

                                                override fun onDenied() {
                                                    BaseCommonDialog.BuilderType(getActivity())
                                                        .setDialogType(BaseCommonDialog.TITLE_TIPS)
                                                        .setTitle(R.string.warm_tip)
                                                        .setContent(R.string.permissions_location_tip1)
                                                        .setLeftButton(getString(R.string.button_setup_cancel)) { dialog: DialogInterface?, _ ->
                                                            dialog?.dismiss()
                                                        }
                                                        .setRightButton(getString(R.string.go_to_setting)) { dialog: DialogInterface?, _ ->
                                                            startActivity(
                                                                PermissionUtil.getAppDetailSettingIntent(
                                                                    getActivity()
                                                                )
                                                            )
                                                            dialog?.dismiss()
                                                        }
                                                        .setDisListener { dialog ->
                                                            this@ActivationActivity.dialog = null
                                                        }.build().show()
                                                }
                                            }).request()
                                    }

                                    // Cancel leaves the screen unchanged; the user can tap
                                    // Activate again.
                                    override fun doCancel() {}
                                }).build().show()
                        }
                    } else {
                        // Same test-mode overrides as the GPS path; otherwise it emits the stored
                        // country code read again from preferences.
                        val mMyObservable = Observable.create<String> { emitter ->
                            if(isTestMode()
                                && PreferencesUtils.getInstance()
                                    .getBoolean("DEV_POSITIONING_ABROAD_FLAG",false)
                            ){
                                Utils.getCountryCode(
                                    getActivity(),
                                    41.387036,
                                    -105.992575
                                )
                                { countryCode ->
                                    emitter.onNext(countryCode)
                                    emitter.onComplete()
                                }
                            }
                            else if(isTestMode()
                                && PreferencesUtils.getInstance()
                                    .getBoolean("DEV_POSITIONING_MALAYSIA_FLAG",false)
                            ){
                                Utils.getCountryCode(
                                    getActivity(),
                                    4.575728,
                                    102.034665
                                )
                                { countryCode ->
                                    emitter.onNext(countryCode)
                                    emitter.onComplete()
                                }
                            }
                            else{
                                // No geocoding is needed here, so the value is emitted and
                                // completed synchronously inside the io thread.
                                emitter.onNext(
                                    PreferencesUtils.getInstance().getString(
                                        Constants.ALRETRA_COUNTRY_NAME,
                                        ""
                                    )
                                )

                                emitter.onComplete()
                            }
                        }

                        mMyObservable
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<String> {
                                private var cacheDisposable: Disposable? = null

                                override fun onSubscribe(d: Disposable) {
                                    cacheDisposable = d
                                }

                                override fun onNext(countryCode: String) {
                                    LogX.e("tom.lee log ActionAir countryCode:" + countryCode)
                                    // Called even though this path may not have shown a spinner.
                                    stopProgressDialog()
                                    val isCn = isDomestic(countryCode)
                                    if (isCn == 0) {
                                        showShortToast(getString(R.string.permissions_location_tip1))
                                    } else {
                                        val serialNumber = getDrone().airBaseParameters.activationSN
                                        LogX.e("tom.lee log ActionAir serialNumber:" + serialNumber)
                                        if (!serialNumber.isNullOrEmpty()) {

                                            if (HbsAgentHelpers.getInstance(countryCode)
                                                    .whethertRestrictActivationForSN(
                                                        serialNumber
                                                    )
                                            ) {
                                                LogX.e("tom.lee log ActionAir register")
                                                register()
                                            } else {
                                                LogX.e("tom.lee log ActionAir showAreaErrorTips")
                                                showAreaErrorTips()
                                            }
                                        } else {
                                            // Unlike the GPS path, an empty serial here shows a
                                            // toast.
                                            showShortToast(R.string.oqc_sn_code_none)
                                        }

                                    }
                                }

                                // Only disposes the subscription; no message is shown on this
                                // path.
                                override fun onError(e: Throwable) {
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
            }
            //进入控制
            R.id.tvEnterControl -> {
                if (isStickAnimation) {
                    return
                }
                // Chooses the control-screen mode from the serial-based name when the drone
                // reports no model name, otherwise from the model name, the same choice setStep
                // makes for the intro image.
                if (getDrone().airBaseParameters.modelName.isNullOrEmpty()) {
                    getDrone().airBaseParameters.airSelectMode =
                        AirName.optAirSnName(getDrone())
                } else {
                    getDrone().airBaseParameters.airSelectMode =
                        AirName.optAirModeName(getDrone())
                }

                // Opens the control screen for the selected mode; the boolean argument is passed
                // as true.
                StartActivityManager.getActivityManager().startControlActivity(
                    getActivity(),
                    getDrone().airBaseParameters.airSelectMode,
                    true
                )
            }
            else -> {}
        }
    }

    /**
     * Delegates to Utils.isLunarCnSetting. The result decides whether the phone field is shown and
     * checked, and whether the care purchase is paid in the app or opened as a web page.
     */
    private fun isInAreaCheck(): Boolean {
       return Utils.isLunarCnSetting()
    }

    /**
     * Runs only when check() passes. It switches to step 3 and posts a form with email, phone,
     * serial_number, sign, country, source and, if known, remote_sn. The reply arrives in
     * registerAir, or in showMessage with method "registerAir".
     */
    internal fun register() {
        if (check()) {
            LogX.e("tom.lee log ActionAir 开始激活")
            currentStep = 3
            setStep(true)
            val body = FormBody.Builder()
            body.add("email", emailStr)
            body.add("phone", phoneStr)
            val serialNumber = getDrone().airBaseParameters.activationSN
            body.add("serial_number", serialNumber)
            // The signature is MD5Util's MD5 of email, then phone, then a fixed suffix, so it
            // changes whenever either field changes.
            val sign = MD5Util.getMD5String(
                emailStr + phoneStr
                        + "SIGN_SALT_PLACEHOLDER"
            )
            body.add("sign", sign)
            // Falls back to the literal "UnkownCode" when no country code was ever stored.
            val countryName = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "UnkownCode" )
            body.add("country", countryName)
            body.add("source", "alretra")
            if (!TextUtils.isEmpty(remoteSn)) body.add(
                "remote_sn", remoteSn!!
            )
            mPresenter?.registerAir("https://activation.example/droneactive/index.php", body.build())
        }
    }

    /**
     * Fills emailStr, phoneStr and remoteSn as side effects, then validates in a fixed order:
     * controller serial, email, phone, drone serial, network. The first failure shows its toast
     * and returns false.
     */
    fun check(): Boolean {
        emailStr = mVBind!!.edEmail.text.toString()
        if(isInAreaCheck()){  phoneStr = mVBind!!.edPhone.text.toString()}
        else{phoneStr = "noNumber"}

        remoteSn = getDrone().airBaseParameters.controlSN
        // 控制器SN 检测
        if (AirType.isSnTipPlaneType(getDrone().airBaseParameters.modelName)) {
            if (remoteSn == null) {
                showShortToast(getString(R.string.devicemanager_notGetRemoteSn))
                return false
            } else if (remoteSn!!.isEmpty()) {
                showShortToast(getString(R.string.sn_tip1))
                return false
            }
        }
        // 邮箱检测
        if ("" == emailStr || !Utils.isEmail(emailStr)) {
            showShortToast(getString(R.string.login_email_tip2))
            return false
        }
        // 电话号码检测
        if ("" == phoneStr) {
            showShortToast(getString(R.string.login_telephone_tip))
            return false
        }
        val sn = getDrone().airBaseParameters.activationSN
        if (sn.isNullOrEmpty()) {
            showShortToast(getString(R.string.h_air_disconnected))
            return false
        }
        // 网络状态检测
        if (!ValidateHelper.isNetworkAvailable(getActivity())) {
            showShortToast(getString(R.string.network_error))
            return false
        }
        return true
    }

    /**
     * Two-argument form without a date value; only expAirTimeRunnable sends the finished message
     * with droneTryStateTime.
     */
    private fun sendActivationAPI(option: Int) {
       getDrone().sendMsgAPIH517A.activationAir(option, "")
    }


    /**
     * Reacts to drone events: a serial report may start the eligibility timer, a controller-serial
     * report enables or disables Activate, and disconnection resets all per-connection state.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.AIR_SN -> {
                val sn = drone.airBaseParameters.activationSN
                if (!sn.isNullOrEmpty()) {
                    // The eligibility timer starts only when
                    // DeviceBusinessUtil.obtainDevicCareRefresh returns true for this serial.
                    val isApi = DeviceBusinessUtil.obtainDevicCareRefresh(
                        getActivity(),
                        sn
                    )
                    if (isApi) {
                        obtainBindDevice()
                    }
                }
            }

            AlretraDroneInterfaces.DroneEventsType.REMOTE_SN -> {
                //获取远程SN
                if (AirType.isSnTipPlaneType(drone.airBaseParameters.modelName)) {
                    if (!TextUtils.isEmpty(drone.airBaseParameters.controlSN)) {
                        remoteSn = drone.airBaseParameters.controlSN
                        mVBind!!.tvAction.isEnabled = true
                    } else {
                        mVBind!!.tvAction.isEnabled = false
                        showShortToast(getString(R.string.sn_tip1))
                    }
                }
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                // Everything tied to the lost connection is reset, so the next connection runs the
                // eligibility check again.
                remoteSn = null
                mVBind!!.tvAction.isEnabled = false
                isGetDevice = true
                mResult = null
                compositeDisposable.clear()
            }

            else -> {}
        }
    }

    /**
     * Starts a 2-second interval only when no eligibility result is stored, the check is still
     * pending, no timer is running and a serial exists. For example, the first AIR_SN event starts
     * it, the first tick with a live connection sends getCanBuyCarefree and clears it, and later
     * AIR_SN events start nothing because isGetDevice is now false.
     */
    private fun obtainBindDevice() {
        //没有绑定成功过、有获取设备、没有开定时器，启动
        if ((mResult == null) && isGetDevice && compositeDisposable.size() == 0 && !TextUtils.isEmpty(
                getDrone().airBaseParameters.activationSN
            )
        ) {
            compositeDisposable.add(Observable.interval(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (getDrone().airConnectionStatus.isAirConnection && !TextUtils.isEmpty(
                            getDrone().airBaseParameters.activationSN
                        )
                    ) {
                        if (isGetDevice) {
                            getCanBuyCarefree()
                            isGetDevice = false
                        }
                        compositeDisposable.clear()
                    }
                }))
        }
    }

    /**
     * 判断用户是否可以购买或者续费
     *
     * @param result 返回是否可以购买或者续费的状态
     *//**************************Retrofit请求回调*****************************  */
    override fun onCanBuyCarefree(result: BaseResponseBean<String>?) {
        // Stores the response, even when it is null. Code 100 fetches the price for the normal
        // flow. Code 200 does the same only in Malaysia, in its web-page variant. Code 888 shows
        // the give-away tips. Any other code ends here.
        showWait(false)
        mResult = result
        when (result?.code) {
            100 -> {
                //显示一个是否购买关怀服务的页面
                isMalaysiaBuyCarefree = false
                getCarefreeProductBySn()
                // A sticky event, so RxBus subscribers that register later still receive it.
                RxBus.getDefault().postSticky(BindDeviceBus())
            }
            200 ->{
                //是马来西亚的话，显示一个弹框
                if(Constants.isMalaysia()){
                    isMalaysiaBuyCarefree = true
                    getCarefreeProductBySn()
                    RxBus.getDefault().postSticky(BindDeviceBus())
                }
            }
            888 ->                 //888表示变卖设备
                showGiveTipDialog()
        }
    }

    /**
     * 获取关怀服务价格
     *
     * @param result 返回关怀服务价格
     */
    override fun onCarefreeProductBySn(result: BaseResponseBean<ProductBySku>?) {
        // Only a code 100 response with data opens the purchase dialog; a new BuyExchangeDialog is
        // built on every call.
        if (result?.code == 100 && result.data != null) {
            productBySku = result.data
            buyExchangeDialog = BuyExchangeDialog(
                getActivity(),
                productBySku!!,
                object : BuyExchangeDialog.SelectProductSkuListener {
                    override fun onSelectProductSku(productBySku: ProductBySku) {
                        // The Malaysia flow always opens the service web page instead of paying in
                        // the app.
                        if (isMalaysiaBuyCarefree) {
                            //弹出webView
                            val bundle = Bundle()
                            bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_MALAYSIA_URL)
                            openActivity(CommWebActivity::class.java, bundle)
                        } else {
                            // In test mode the region comes from Utils.isLunarCnSetting directly,
                            // in release mode from isInAreaCheck, which returns the same value.
                            // In-region users create an order and pay in the app; others get the
                            // Taiwan or English web page.
                            if(isTestMode()){
                                //测试模式
                                //为了兼容测试人员进行快速测试，如果是回到国内，不弹出webView
                                if(Utils.isLunarCnSetting()){
                                    showWait(true)
                                    postCarefreeProductService()
                                }
                                else {
                                    //弹出webview
                                    val bundle = Bundle()
                                    if (Constants.isForeignTaiWan()) {
                                        bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_TW_URL)
                                    } else {
                                        bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_EN_URL)
                                    }
                                    openActivity(CommWebActivity::class.java, bundle)
                                    }
                                }
                            else{
                                //正式版
                                if (isInAreaCheck()) {
                                    showWait(true)
                                    postCarefreeProductService()
                                } else {
                                    //弹出webview
                                    val bundle = Bundle()
                                    if (Constants.isForeignTaiWan()) {
                                        bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_TW_URL)
                                    } else {
                                        bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_EN_URL)
                                    }
                                    openActivity(CommWebActivity::class.java, bundle)
                                }
                            }
                        }
                    }

                    // Tells the user the service was already bought, using the Taiwan wording when
                    // Constants.isForeignTaiWan() is true.
                    override fun onBuyYet() {
                        if (Constants.isForeignTaiWan()) {
                            showShortToast(getString(R.string.alretra_care_refresh18))
                        } else {
                            showShortToast(getString(R.string.alretra_care_refresh5))
                        }
                    }
                }, isMalaysiaBuyCarefree)
            buyExchangeDialog?.show()
        }
    }

    /**
     * 获取认证服务Domestic
     */
    private fun postCarefreeProductService() {
        // Creates a care-service order in the cny currency for the current serial, using the
        // stored user's email; the reply arrives in onCarefreeProductService.
        val sn = getDrone().airBaseParameters.activationSN
        if (!sn.isNullOrEmpty()) {
            val requestBody = FormBody.Builder()
            requestBody.add("email", userInfo?.email!!)
            requestBody.add("sn", sn)
            requestBody.add("currency_type", "cny")
            mPresenter?.onCarefreeProductService(requestBody.build())
        }

    }

    /**
     * Adds the app_source query parameter to the order's pay URL and asks the presenter for WeChat
     * pay data; an empty or null URL sends nothing.
     */
    private fun requestWxappapiPayUrl(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            val bodyJson = HashMap<String, String>()
            mPresenter?.onWxappapiPay("$url&app_source=alretra3", bodyJson)
        }
    }

    /**
     * 获取认证服务DomesticCallBack
     */
    override fun onCarefreeProductService(result: BaseResponseBean<OrderBean>?) {
        // Code 100 with pay_status 0 opens the payment dialog. Code 100 with any other status
        // shows device_net_tip22. Other codes get a message from DeviceBusinessUtil, with 998 used
        // when there is no response.
        showWait(false)
        if (result?.code == 100) {
            orderBean = result.data
            if (result.data != null && result.data!!.pay_status == 0) {
                showPayDialog(result.data!!)
            } else {
                showShortToast(R.string.device_net_tip22)
            }

        } else {
            showShortToast(DeviceBusinessUtil.obtainProductServiceNetTip(getActivity(), result?.code ?: 998))
        }
    }

    ////********************************回调************************************//

    /**
     * retrofit回调
     *
     * @param result 返回信息
     */
    override fun registerAir(result: ActivationResponse?) {
        // The button is re-enabled first in every case. A null result changes nothing else, so the
        // screen stays on step 3.
        mVBind!!.tvAction.isEnabled = true
        LogX.e("tom.lee log ActionAir 激活结果")
        if (result != null) {
            LogX.e("tom.lee log ActionAir onSuccess----------------$result")
            // "100" and "104" count as success: the date is packed, the finished message loop
            // starts after 100 ms, and step 4 appears 2 seconds later.
            if ("100" == result.msg || "104" == result.msg) {
                if (result.droneTry != null && !TextUtils.isEmpty(result.droneTry.addtime)) {
                    val dataValue = result.droneTry.addtime
                    // addtime is taken as a date part, a space, then the time, and only the date
                    // part is used; it must split on "-" into exactly three numbers.
                    val date = dataValue.split(" ".toRegex()).toTypedArray()
                    if (date.isNotEmpty()) {
                        val temp = date[0].split("-".toRegex()).toTypedArray()
                        //本地时间
                        if (temp.size == 3) {
                            val year = temp[0].toLong()
                            val month = temp[1].toLong()
                            val day = temp[2].toLong()
                            // The fields are ORed into droneTryStateTime, which starts at 0: month
                            // 5 and day 17 give (5 shl 8) or 17 = 1297 in the low 16 bits, and the
                            // year sits from bit 16 upward.
                            droneTryStateTime = droneTryStateTime or day or (month shl 8) or (year shl 16)
                        }

                    }
                }
                // Remove then post, so a second success reply does not queue a second loop.
                expAirTimeHandler.removeCallbacks(expAirTimeRunnable)
                expAirTimeHandler.postDelayed(expAirTimeRunnable, 100)
                Handler(Looper.getMainLooper()).postDelayed({
                    currentStep = 4
                    setStep(true)
                }, 2000)
            } else if ("103" == result.msg) {
                val string = getString(R.string.login_email_tip2)
                showShortToast(string)
                Handler(Looper.getMainLooper()).postDelayed({
                    currentStep = 2
                    setStep(false)
                }, 2000)
            } else if ("106" == result.msg) {
                val string = getString(R.string.activation_error_106)
                showShortToast(string)
                Handler(Looper.getMainLooper()).postDelayed({
                    currentStep = 2
                    setStep(false)
                }, 2000)
            } else {
                // Unknown codes are inserted into the acti_text8 format so the user sees the raw
                // msg value.
                val mag = String.format(
                    getString(R.string.acti_text8),
                    result.msg
                )
                showShortToast(mag)
                Handler(Looper.getMainLooper()).postDelayed({
                    currentStep = 2
                    setStep(false)
                }, 2000)
            }
        }

    }

    /**
     * 获取关怀服务的订单详情
     *
     * @param result 返回关怀服务的订单详情的状态
     */
    override fun onCarefreeOrderDetails(result: BaseResponseBean<OrderBean>?) {
        // Code 100 with pay_status 1 goes to the result screen through jumpPayResult(1). Any other
        // outcome opens PayResultActivity with pay type 1 and net code 1, or with the response
        // code when it is not 100.
        showWait(false)
        if (result != null) {
            if (result.code == 100) {
                orderBean = result.data
                if (result.data != null && result.data!!.pay_status == 1) {
                    jumpPayResult(1)
                } else {
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", 1)
                    bundle.putInt("ALRETRA_PAY_TYPE", 1)
                    val intent = Intent(
                        getActivity(),
                        PayResultActivity::class.java
                    )
                    intent.putExtras(bundle)
                    registerActivity?.launch(intent)
                }
            } else {
                val bundle = Bundle()
                bundle.putInt("ALRETRA_NET_CODE", result.code!!)
                bundle.putInt("ALRETRA_PAY_TYPE", 1)
                val intent = Intent(
                    getActivity(),
                    PayResultActivity::class.java
                )
                intent.putExtras(bundle)
                registerActivity?.launch(intent)
            }
        } else {
            val bundle = Bundle()
            bundle.putInt("ALRETRA_NET_CODE", 1)
            bundle.putInt("ALRETRA_PAY_TYPE", 1)
            val intent = Intent(
                getActivity(),
                PayResultActivity::class.java
            )
            intent.putExtras(bundle)
            registerActivity?.launch(intent)
        }
    }

    /**
     * Builds a new payment dialog for this order; the payment request is sent only when WeChat is
     * installed and supported, otherwise a toast is shown.
     */
    private fun showPayDialog(tempOrderData: OrderBean) {
        payDialog = PayCostDialog(
            getActivity(),
            tempOrderData,
            1,
            object : PayCostDialog.PayCallBack {
                override fun payCall(mOrderBean: OrderBean) {
                    if (Utils.isWxAppInstalledAndSupported(getActivity(), wxapi)) {
                        requestWxappapiPayUrl(mOrderBean.payUrl)
                    } else {
                        showShortToast(R.string.wechat_client_not_installed)
                    }
                }
            })
        payDialog?.show()
    }

    /**
     * The tips dialog is created once and reused on later calls.
     */
    private fun showGiveTipDialog() {
        if (giveTipsDialog == null) {
            giveTipsDialog = GiveAwayTipsDialog(getActivity())
        }
        giveTipsDialog?.show()
    }

    /**
     * 调用微信支付，或者支付宝支付后的结果
     *
     * @param result 返回调用微信支付，或者支付宝支付后的结果状态
     */
    override fun onWxappapiPay(result: BaseResponseBean<WPayBean>?) {
        // Code 99 closes both dialogs and reports 99 to PayResultActivity. errorCode 0 hands the
        // pay data to WeChat. Any other errorCode closes the dialogs and reports that code.
        if (result?.code == 99) {
            payDialog?.dismiss()
            buyExchangeDialog?.dismiss()
            val bundle = Bundle()
            bundle.putInt("ALRETRA_NET_CODE", result.code!!)
            bundle.putInt("ALRETRA_PAY_TYPE", 1)
            val intent = Intent(
                getActivity(),
                PayResultActivity::class.java
            )
            intent.putExtras(bundle)
            registerActivity?.launch(intent)
            return
        }
        if (result != null && result.errorCode == 0) {
            wxPayReq(result.responseData?.app_response!!)
        } else {
            payDialog?.dismiss()
            buyExchangeDialog?.dismiss()
            val bundle = Bundle()
            bundle.putInt("ALRETRA_NET_CODE", result?.errorCode!!)
            bundle.putInt("ALRETRA_PAY_TYPE", 1)
            val intent = Intent(
                getActivity(),
                PayResultActivity::class.java
            )
            intent.putExtras(bundle)
            registerActivity?.launch(intent)
        }
    }

    /**
     * Shared failure callback, dispatched by the exact, case-sensitive presenter method name;
     * methods not listed only hide the spinner.
     */
    override fun showMessage(message: String?, method: String?) {
        showWait(false)
        if (method.equals("onWxappapiPay", ignoreCase = false) || method.equals(
                "onCarefreeOrderDetails",
                ignoreCase = false
            )
        ) {
            showShortToast(getString(R.string.wechat_payment_failed))
        } else if (method.equals("onCarefreeProductService", ignoreCase = false)) {
            showShortToast(message)
        } else if (method.equals("registerAir", ignoreCase = false)) {
            // A failed activation request is shown with code 408 and sends the user back to the
            // form at once, unlike the 2-second delay in registerAir.
            LogX.e("tom.lee log onFailure----------------$message")
            val mag =
                String.format(getString(R.string.acti_text8), "408")
            showShortToast(mag)
            mVBind!!.tvAction.isEnabled = true
            currentStep = 2
            setStep(false)
        }
    }

    /**
     * Copies the server's pay fields into a WeChat PayReq and sends it. WXTYPE is set to 1 first,
     * and the result later arrives as WX_PAY_TYPE in onNewIntent or, when OSUtils.isOppo() is
     * true, as the static checked in onResume.
     */
    private fun wxPayReq(weixinPay: PayBean) {
        WXPayEntryActivity.WXTYPE = 1
        val req = PayReq()
        req.appId = "YOUR_WX_APP_ID"
        req.partnerId = weixinPay.partnerid
        req.prepayId = weixinPay.prepayid
        req.packageValue = weixinPay.wx_package
        req.nonceStr = weixinPay.noncestr
        req.timeStamp = weixinPay.timestamp
        req.sign = weixinPay.sign
        wxapi!!.registerApp("YOUR_WX_APP_ID")
        wxapi!!.sendReq(req)
    }


    /**
     * Both purchase dialogs are dismissed even when no WX_PAY_TYPE extra is present, which
     * defaults to -1 and launches nothing. 0 reports success (code 0), 1 reports failure (code 1),
     * and 2 goes to jumpPayResult(1).
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val wxType = intent.getIntExtra("WX_PAY_TYPE", -1)
        payDialog?.dismiss()
        buyExchangeDialog?.dismiss()
        when (wxType) {
            0 -> {
                //支付成功
                val bundle = Bundle()
                bundle.putInt("ALRETRA_NET_CODE", 0)
                bundle.putInt("ALRETRA_PAY_TYPE", 1)
                val intentPayResult = Intent(
                    getActivity(),
                    PayResultActivity::class.java
                )
                intentPayResult.putExtras(bundle)
                registerActivity?.launch(intentPayResult)
            }
            1 -> {
                //支付失败
                val bundle = Bundle()
                bundle.putInt("ALRETRA_NET_CODE", 1)
                bundle.putInt("ALRETRA_PAY_TYPE", 1)
                val intent1 = Intent(
                    getActivity(),
                    PayResultActivity::class.java
                )
                intent1.putExtras(bundle)
                registerActivity?.launch(intent1)
            }
            2 -> {
                //取消支付
                jumpPayResult(1)
            }
            else -> {
            }
        }
    }

    /**
     * Applies the same result mapping as onNewIntent, but reads the WXYUANSHENGPEI static, and
     * only when OSUtils.isOppo() is true; a value of -1 does nothing.
     */
    override fun onResume() {
        super.onResume()
        //OPPO 机型在返回时根据支付结果跳转
        if (OSUtils.isOppo() ) {
            payDialog?.dismiss()
            buyExchangeDialog?.dismiss()
            when (WXPayEntryActivity.WXYUANSHENGPEI) {
                0 -> {
                    //支付成功
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", 0)
                    bundle.putInt("ALRETRA_PAY_TYPE", 1)
                    val intentPayResult = Intent(
                        getActivity(),
                        PayResultActivity::class.java
                    )
                    intentPayResult.putExtras(bundle)
                    registerActivity?.launch(intentPayResult)
                }
                1 -> {
                    //支付失败
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", 1)
                    bundle.putInt("ALRETRA_PAY_TYPE", 1)
                    val intent1 = Intent(
                        getActivity(),
                        PayResultActivity::class.java
                    )
                    intent1.putExtras(bundle)
                    registerActivity?.launch(intent1)
                }
                2 -> {
                    //取消支付
                    jumpPayResult(1)
                }
                else -> {
                }
            }
        }
    }


    /**
     * Opens PayResultActivity with the given WX_PAY_TYPE and the selected product; the launcher
     * callback reads WX_PAY_TYPE back from the returned data.
     */
    private fun jumpPayResult(result: Int) {
        val bundle = Bundle()
        bundle.putInt("WX_PAY_TYPE", result)
        bundle.putParcelable("WX_PAY_SKU", productBySku)
        val intent = Intent(
            getActivity(),
            PayResultActivity::class.java
        )
        intent.putExtras(bundle)
        registerActivity?.launch(intent)
    }

    /**
     * Requests order details for the stored order; orderBean must already be set, because its
     * orderid is read with !!. The reply arrives in onCarefreeOrderDetails.
     */
    private fun getOrderDetails() {
        val bodyJson = HashMap<String, String>()
        bodyJson["orderid"] = orderBean?.orderid!!
        mPresenter?.onCarefreeOrderDetails(bodyJson)
    }

    /**
     * 区域为空返回0，美国返回2，其它返回1
     *
     * @param area
     * @return
     */
    internal fun isDomestic(area: String?): Int {
        // For example, null or "" gives 0, "US" gives 2, and "MY" gives 1; the comparison is
        // case-sensitive, so "us" gives 1.
        return if (TextUtils.isEmpty(area)) 0 else if ("US" == area) 2 else 1
    }


    /**
     * 根据 currentStep 切换激活步骤界面
     *
     * @param isAnimation
     */
    private fun setStep(isAnimation: Boolean) {
        // With animation, the target panel fades in while isStickAnimation blocks clicks. Without
        // it, the panel just appears, as the failure paths do when they return to step 2.
        when (currentStep) {
            //默认界面
            1 -> {
                mVBind!!.rootActionTwo.visibility = View.INVISIBLE
                if (isAnimation) {
                    mVBind!!.rootActionOne.visibility = View.INVISIBLE
                    val animation = AnimationUtils.loadAnimation(
                        getActivity(), R.anim.stv_fadein
                    )
                    animation.setAnimationListener(object :
                        Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            mVBind!!.rootActionOne.visibility = View.INVISIBLE
                            setStickAnimation(true)
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            mVBind!!.rootActionOne.visibility = View.VISIBLE
                            setStickAnimation(false)
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    mVBind!!.rootActionOne.startAnimation(animation)
                } else {
                    mVBind!!.rootActionOne.visibility = View.VISIBLE
                }

                // The intro image comes from the serial when no model name is known, matching the
                // mode choice in onClick.
                if (getDrone().airBaseParameters.modelName.isNullOrEmpty()) {
                       AirImage.optAirSNSetActivationImage(
                        getActivity(),
                        getDrone(),
                        mVBind!!.imgAirPic
                    )
                } else {
                     AirImage.optAirNameSetActivationImage(
                        getActivity(),
                        getDrone(),
                        mVBind!!.imgAirPic
                    )
                }
            }

            //填写邮箱等
            2 -> {
                // The phone field and its divider are shown only in-region; outside it, check()
                // sends "noNumber" instead.
                if (isInAreaCheck()) {
                    mVBind!!.edPhone.visibility = View.VISIBLE
                    mVBind!!.lineTwo.visibility = View.VISIBLE
                } else {
                    mVBind!!.edPhone.visibility = View.GONE
                    mVBind!!.lineTwo.visibility = View.GONE
                }
                mVBind!!.rootActionOne.visibility = View.INVISIBLE
                if (isAnimation) {
                    mVBind!!.rootActionTwo.visibility = View.INVISIBLE
                    //渐变展示启动
                    val animation = AnimationUtils.loadAnimation(
                        getActivity(), R.anim.stv_fadein
                    )
                    animation.setAnimationListener(object :
                        Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            mVBind!!.rootActionTwo.visibility = View.INVISIBLE
                            setStickAnimation(true)
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            mVBind!!.rootActionTwo.visibility = View.VISIBLE
                            setStickAnimation(false)
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    mVBind!!.rootActionTwo.startAnimation(animation)
                    // Prefill happens only on the animated entry, so returning with setStep(false)
                    // after a failure keeps what the user typed.
                    if (!isCustomerMode) {
                        userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
                        mVBind!!.edEmail.setText(userInfo?.email)
                        mVBind!!.edPhone.setText(userInfo?.mobile)
                    }
                } else {
                    mVBind!!.rootActionTwo.visibility = View.VISIBLE
                }
            }

            //激活中
            3 -> {
                mVBind!!.rootActionProcess.visibility = View.INVISIBLE
                if (isAnimation) {
                    val animation = AnimationUtils.loadAnimation(
                        getActivity(), R.anim.stv_fadein
                    )
                    animation.setAnimationListener(object :
                        Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            mVBind!!.rootActionProcess.visibility = View.INVISIBLE
                            setStickAnimation(true)
                        }

                        // The progress loop starts only after the fade-in ends; without animation
                        // it starts at once.
                        override fun onAnimationEnd(animation: Animation) {
                            mVBind!!.rootActionProcess.visibility = View.VISIBLE
                            setStartAnimation(true)
                            setStickAnimation(false)
                            optAnimation()
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    mVBind!!.rootActionProcess.startAnimation(animation)
                } else {
                    mVBind!!.rootActionProcess.visibility = View.VISIBLE
                    isStartAnimation = true
                    optAnimation()
                }
            }

            //激活成功
            4 -> {
                // Stops the progress loop after its current pass; the progress panel is hidden 1
                // second later so it does not vanish abruptly.
                isStartAnimation = false
                mVBind!!.rootActionTwo.visibility = View.INVISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    mVBind!!.rootActionProcess.visibility = View.INVISIBLE
                }, 1000)
                if (isAnimation) {
                    mVBind!!.rootActionSuccess.visibility = View.INVISIBLE
                    //渐变展示启动
                    val animation = AnimationUtils.loadAnimation(
                        getActivity(), R.anim.stv_fadein
                    )
                    animation.setAnimationListener(object :
                        Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            mVBind!!.rootActionSuccess.visibility = View.INVISIBLE
                            setStickAnimation(true)
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            mVBind!!.rootActionSuccess.visibility = View.VISIBLE
                            setStickAnimation(false)
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    mVBind!!.rootActionSuccess.startAnimation(animation)
                } else {
                    mVBind!!.rootActionSuccess.visibility = View.VISIBLE
                }
                // After success, the care eligibility is checked again, under the same
                // obtainDevicCareRefresh condition as the AIR_SN event.
                val sn = getDrone().airBaseParameters.activationSN
                if (!sn.isNullOrEmpty()) {
                    val isApi = DeviceBusinessUtil.obtainDevicCareRefresh(
                        getActivity(),
                        sn
                    )
                    if (isApi) {
                        getCanBuyCarefree()
                    }
                }
            }
            else -> {}
        }
    }

    fun isStickAnimation():Boolean{
        return isStickAnimation
    }

    fun setStickAnimation(isStickAnimation: Boolean){
        this.isStickAnimation = isStickAnimation
    }

    fun isStartAnimation():Boolean{
        return isStartAnimation
    }
    fun setStartAnimation(isStartAnimation:Boolean){
        this.isStartAnimation = isStartAnimation
    }

    /**
     * Moves imgProcess1 in from one width to the left and imgProcess2 out by one width to the
     * right, each over 2 seconds at constant speed. When the second finishes, the method calls
     * itself, so the sweep repeats until isStartAnimation turns false.
     */
    private fun optAnimation() {
        if (!isStartAnimation) {
            return
        }
        val animationProcess1 = AnimationSet(true)
        val animationProcess2 = AnimationSet(true)
        mVBind!!.imgProcess1.visibility = View.VISIBLE
        mVBind!!.imgProcess2.visibility = View.VISIBLE
        // Offsets are fractions of each view's own width; for a 200 px image, imgProcess1 travels
        // from -200 px to 0 and imgProcess2 from 0 to +200 px.
        val disAppear = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            -1.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f
        ) //设置移动的位置动画
        disAppear.duration = 2000 // 设置动画持续时间
        animationProcess1.addAnimation(disAppear)
        // fillAfter keeps each image at its end position between passes.
        animationProcess1.fillAfter = true
        animationProcess1.interpolator = LinearInterpolator()
        val appear = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f
        ) //设置移动的位置动画
        appear.duration = 2000 // 设置动画持续时间
        animationProcess2.addAnimation(appear)
        animationProcess2.interpolator = LinearInterpolator()
        animationProcess2.fillAfter = true
        mVBind!!.imgProcess1.startAnimation(animationProcess1)
        mVBind!!.imgProcess2.startAnimation(animationProcess2)
        // Only the second animation restarts the cycle, because both animations last the same 2
        // seconds.
        animationProcess2.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                optAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }


    override fun showErrorView(msg: String?) {

    }

    /**
     * Main-looper handler for the serial polling loop; it keeps a weak reference to the activity
     * and drops messages once that reference is cleared.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity>

        init {
            mActivityReference = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() == null) {
                return
            }
            when (msg.what) {
                // what = 1 sends the serial request and queues the next one 500 ms later, so the
                // loop runs until onDestroy removes all messages.
                1 -> {
                    //循环获取
                    sendActivationAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value)
                    val myhe = Message()
                    myhe.what = 1
                    mMyHandler?.sendMessageDelayed(myhe, 500)
                }

                else -> {}
            }
        }
    }


}
