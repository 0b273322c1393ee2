package com.alretra.alretra3.module.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.location.LocationManager
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.briverel.feedback.helper.SystemErrorUpload
import com.briverel.hubsanlib.BasePreferencesUtils
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.commonutils.Constants as CONS
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityHomeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.hutils.ValidateHelper
import com.alretra.alretra3.module.control.bean.ExpAirResultBus
import com.alretra.alretra3.module.equipmentManage.bean.BindDeviceBus
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.home.bean.CarefreeBean
import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.module.user.utils.UCenterCallBack
import com.alretra.alretra3.module.user.utils.UcPreserter
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.presenterimpl.HomePresenterImpl
import com.alretra.alretra3.utils.BaseNetworkManager
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.LocationUtils
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import java.util.concurrent.TimeUnit
import net.tsz.afinal.FinalHttp

class  HomeActivity :  BaseParamEventActivity<HomePresenterImpl, ActivityHomeBinding>(), HomeContract.View, View.OnClickListener, UCenterCallBack  {

	override fun initWidget() {
		wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
		systemErrorUpload = SystemErrorUpload()
		// The service is started only when DataHolder reports it is not already running.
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
		// When no usable id is read, PHONE_ID_FORTEST is cleared so a value from an earlier run is
		// not kept, and SamApi.getTestLicese is not called.
		if (TextUtils.isEmpty(phoneIdfortest) || phoneIdfortest == "0000000000000000") {
			PreferencesUtils.getInstance().putString("PHONE_ID_FORTEST", "")
		} else {
			PreferencesUtils.getInstance().putString("PHONE_ID_FORTEST", phoneIdfortest)
			if (Utils.isTestOQCAgentMode()) {
				SamApi.getTestLicese(this, onDataListener, phoneIdfortest)
			}
		}

		// Cleared on every start of this screen.
		PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEMPORARY_NOFLY", false)

		isCustomerMode = PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)

		ucpreserter = UcPreserter()

		(mVBind as ActivityHomeBinding).tvSelectDevice
			.typeface = Typeface.createFromAsset(Objects.requireNonNull(activity).assets, "fonts/lan_ting_hei_jian.TTF")
		userInfo = PreferencesUtils.getInstance().getPrefUserInfo()


		// FLYE_RROR_LOGS_FRESH defaults to true, so FLYERRORLOGS is cleared on the first run only.
		// The flag then stays false.
		if (PreferencesUtils.getInstance().getBoolean("FLYE_RROR_LOGS_FRESH", true)) {
			PreferencesUtils.getInstance().putBoolean("FLYE_RROR_LOGS_FRESH", false).putString("FLYERRORLOGS", "")
		}

		locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
		this.http = FinalHttp()
		getJsonGPS()
		// The token refresh is skipped offline and in customer mode.
		if (ValidateHelper.isNetworkAvailable(activity) && !isCustomerMode) {
			updateTokenInfo()
		}
		Utils.ALRETRA_AOA_APP_IS_START = 1

		// Temporary picture files are removed on every start of this screen.
		FileUtil.deleteDir(PicFileParameter.tempFilePath)

		val mUSBUpdateIntentFilter = app.mUSBBroadcastReceiver.mUSBIntentFilter()
		LocalBroadcastManager.getInstance(activity).registerReceiver(app.mUSBBroadcastReceiver.mUSBUpdateReceiver, mUSBUpdateIntentFilter)
		PreferencesUtils.getInstance()
			.putBoolean("IS_FIRST_IN", false)

		// Reset to 0 on every start of this screen.
		PreferencesUtils.getInstance().putLong("STS_UPDATA_TIME", 0L)
		(AlretraDroneApplication.application as AlretraDroneApplication).mAlretraUSBClient.opneConnectedUSB(2)
		getFirmwareUpdate()

		getForbidAreaInfo()

		getServiceConfig()

		getUpdateConfig()

		submitPrivacyGrantResult()

		// Written only while it is still 0, so it keeps the time of the first launch.
		if (PreferencesUtils.getInstance().getLong("INSTALL_TIME", 0L) == 0L) {
			PreferencesUtils.getInstance().putLong("INSTALL_TIME", System.currentTimeMillis())
		}
		moveMedia2Pri()
		moveFlylog2UserDir()

		uploadErrorLog()

		LocationUtils.getInstance(activity).location

		// The tip is skipped in airplane mode and while Constants.isTipNetworking is true. That
		// flag is set once the tip is shown.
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
						// The launcher is assigned later in initWidget. The null check covers a
						// click before that happens.
						registerActivity!!.launch(
							PermissionUtil.getAppDetailSettingIntent(activity)
						)
					dialog.dismiss()
				}.build()
			// Showing a dialog on a finishing activity can fail with a bad window token, so the
			// tip and its flag are skipped then.
			if (!this@HomeActivity.isFinishing) {
				tips.show()
				Constants.isTipNetworking = true
			}
		}
		uploadCrashLog()
		getScreenValue()
		widgetListener()
		checkCount()
		show4GModulePublicityDialog()

		if (getDrone().airConnectionStatus.isAirConnection && !TextUtils.isEmpty(drone.airBaseParameters.activationSN)) {
			getBindDevice()
			getAirCertificationState()
		} else {
			obtainBindDevice()
		}
		// Sticky, so the latest BindDeviceBus posted before this subscription is delivered too,
		// and the same connected-or-poll choice is made again.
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

		// Runs once after 500 ms. NEED_FLY_TIPS defaults to true, so the tips are checked unless
		// it was set to false.
		RxTimerUtil.timer("HomeActivity_1", 500L) {
			if (!PreferencesUtils.getInstance().getBoolean("NEED_FLY_TIPS", true)) {
				return@timer
			}
			checkShowTips()
		}

		this.recentConnectDroneSn = PreferencesUtils.getInstance().getString("RECENT_CONNECT_DRONE_SN", "")

		getPromotingEvent()
		( mVBind as ActivityHomeBinding).pllPromotingEvent.setOnClickListener {
			// Customer mode is re-read at click time, not taken from the cached isCustomerMode.
			if (PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)) {
				gotoLogin()
			} else {
				toPromotingEvent()
			}
		}

		val expAirResultBusObservable = RxBus.getDefault().toObservableSticky(
			ExpAirResultBus::class.java
		)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
		addSubscription(expAirResultBusObservable.subscribe {
			// Null events are ignored. Otherwise both flags are cleared so those dialogs can be
			// shown again.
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
				if (payType == 0 || payResultFromWX >= 0) {
					if (payResultFromWXPayType == 1) {
						//如果目前未开通，显示一个开通消息；
						if (mBuyCarefreeResult == null || mBuyCarefreeResult!!.code != 100 || mBuyCarefreeResult!!.data == null
							|| mBuyCarefreeResult!!.data != null && TextUtils.isEmpty(mBuyCarefreeResult!!.data!!.lastBuyTime)) {
							// The two regions use different message strings.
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
		registerActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result: ActivityResult ->
			result.resultCode
		}
		// Product data is refreshed only on RESULT_OK and while the activity is not finishing.
		emtaRegisterActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result: ActivityResult ->
			if (result.resultCode == Activity.RESULT_OK && !isFinishing) {
				getProductBySn()
			}
		}

	}
	private fun askLocationPermissions() {
		// Unless PermissionUtil.isProhibit returns 1, an explanation dialog comes first and the
		// request runs only on confirm. Cancel does nothing.
		if (PermissionUtil.isProhibit(activity, 1) != 1) {
			val mCommonDialog = CommonDefaultDialog.Builder(activity)
				.addTitle(getString(R.string.warm_tip))
				.addContent(getString(R.string.google_shelves_updata_tip))
				.addCancelText(getString(R.string.google_shelves_updata_deny))
				.addConfirmText(getString(R.string.google_shelves_updata_accept))
				.addClickListener(object : CommonDefaultDialog.OnCommonClickListener {
					override fun doConfirm() {
						// Granted opens drone GPS location and denied closes it. The direct
						// request below behaves the same way.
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
		// Without a network the tap does nothing.
		if (ValidateHelper.isNetworkAvailable(activity)) {
			promotingEventLoginRequest()
		}
	}

	private fun promotingEventLoginRequest() {
		// User info is re-read because login state may have changed since initWidget. With none
		// stored, the login page opens instead.
		this.userInfo = PreferencesUtils.getInstance().prefUserInfo
		if (this.userInfo == null) {
			gotoLogin()
		} else {
			webLoginRequest("promotingEvent")
		}
	}

	private var device: MyEquipment?=null
	private var isGetDevice = true
	private fun obtainBindDevice(){
		// Polling starts only while no device is held and isGetDevice is true.
		if(device==null && isGetDevice){
			// Polls every 2 seconds until an activated aircraft is connected
			compositeDisposable.add(Observable.interval(2000, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe {
					// On each tick, a connected aircraft with a non-empty activationSN triggers
					// the bind and certification lookups once. Otherwise the binding dialog is
					// dismissed again.
					if (getDrone().airConnectionStatus.isAirConnection && !TextUtils.isEmpty(drone.airBaseParameters.activationSN)) {
						if (isGetDevice){
							getBindDevice()
							getAirCertificationState()
						}
						// Disposing the whole composite stops this interval. A disposed
						// CompositeDisposable also disposes anything added to it later, so later
						// calls to obtainBindDevice start no new polling here.
						compositeDisposable.dispose()
					} else {
						bindingAccountDialogDis()
					}
				})
		}
	}

	private var mBuyCarefreeResult: BaseResponseBean<CarefreeBean>? = null
	private var isShowBuyPaymentBalance = false


	private var systemErrorUpload: SystemErrorUpload? = null
	private var wxapi: IWXAPI? = null
	private var http: FinalHttp? = null
	private var ucpreserter: UcPreserter? = null
	private var userInfo: UserInfoResponse? = null
	private var locationManager: LocationManager? = null

	private var isCustomerMode = false
	private var registerModeActivity:ActivityResultLauncher<Intent> ?=null
	private var registerActivity:ActivityResultLauncher<Intent> ?=null
	private var emtaRegisterActivity:ActivityResultLauncher<Intent> ?=null

	private var recentConnectDroneSn = ""

	private var compositeDisposable = CompositeDisposable()

	private var onDataListener: OkHttpUtil.OnDataListener? = null
}
