/*
 * Serves as the app's Application object. On creation it runs the full setup only if the user has
 * accepted the privacy policy; otherwise the setup waits for a later call to initAfter. initAfter
 * first runs initData, which builds the drone-bound helpers, subscribes to USB accessory grant,
 * attach and detach events, starts the USB client service and registers activity lifecycle
 * callbacks. It then sets up HTTP clients, video decoding, the LitePal database, and debug and
 * statistics modes. The public fields hold these shared helpers for other code to reach through
 * getInstance, and onTerminate tears down the USB and HTTP pieces in turn.
 */
package com.alretra.alretra3

import android.content.Context

import com.dordalix.hbsdrone.calHistogram.CalHistogram
import com.dordalix.hbsdrone.videoDecode.Decode
import com.briverel.hubsanlib.baseapp.ActivityLifecycleCallbacks
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rxusb.ConnectStatus
import com.briverel.hubsanlib.commonutils.rxusb.RxUsbManager
import com.alretra.bean.Freshcoordinate
import com.alretra.bean.LocalLatLon
import com.alretra.bean.units.Altitude
import com.alretra.bean.variables.AirLine
import com.alretra.bean.variables.CameraFocus
import com.alretra.decode.DecodeThread
import com.alretra.alretra3.database.data.Dao
import com.alretra.alretra3.database.db.AirDao
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDrop
import com.alretra.alretra3.alretraDrone.api.ApiHttpClient
import com.alretra.alretra3.alretraDrone.api.FlightRouteHttpUtil
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMission
import com.alretra.alretra3.module.communication4G.model.GlobalSettings
import com.alretra.alretra3.module.devMode.utils.DebugUtils
import com.alretra.alretra3.module.livestream.LiveStreamModel
import com.alretra.alretra3.module.recordpath.util.TrackUtil
import com.alretra.alretra3.module.usbmuxd.usb.AlretraUSBClient
import com.alretra.alretra3.module.usbmuxd.usb.USBBroadcastReceiver
import com.alretra.alretra3.module.usbmuxd.usb.USBConnectBroadcastReceiver
import com.alretra.alretra3.module.user.bean.Config
import com.alretra.alretra3.module.user.bean.GsonBean
import com.alretra.alretra3.module.user.bean.ThreeBean
import com.alretra.alretra3.module.user.utils.HttpThread
import com.alretra.alretra3.module.user.utils.UcPreserter
import com.alretra.alretra3.module.user.utils.WebViewSet
import com.alretra.alretra3.mvp.api.AcademyAPIManager
import com.alretra.alretra3.utils.BaseNetworkManager
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp
import com.bridalor.drone.bean.AirStatusManage
import com.bridalor.drone.bean.FunctionStatistics
import com.bridalor.service.VideoLocalSocket

import net.tsz.afinal.FinalHttp

import org.litepal.LitePal

open class AlretraDroneApplication : AlretraHandleMessageApp() {

    /**
     * Built on first use, either when initData registers it or when isForegroundMethod reads its
     * count. Of the seven callbacks, only the third and fourth act: each pings the network,
     * passing 3 or 4, and only while the privacy policy is accepted. The rest do nothing.
     */
    private val mActivityLifecycleCallbacks: com.briverel.hubsanlib.baseapp.ActivityLifecycleCallbacks by lazy {
        ActivityLifecycleCallbacks(
            { callback, savedInstanceState ->
            },
            { callback ->
            },
            { callback ->
                if (Utils.isAgreePrivacyPolicy()) {
                    BaseNetworkManager.getInstance().pingNetWork(3)
                }
            },
            { callback ->
                if (Utils.isAgreePrivacyPolicy()) {
                    BaseNetworkManager.getInstance().pingNetWork(4)
                }
            },
            { callback ->
            },
            { callback, outState ->
            },
            { act ->

            }

        )
    }

    override fun onCreate() {
        super.onCreate()
        LogX.e("alex.moss log --> AlretraDroneApplication onCreate")
        // Without consent, nothing beyond the base class is set up, so the lateinit fields stay
        // unassigned until initAfter is called from elsewhere.
        if (Utils.isAgreePrivacyPolicy()) {
            initAfter()
        }
    }
    /**
     * Public so it can run once consent is given later. initData runs first, so the drone-bound
     * helpers and USB listeners exist before the HTTP clients, decoder and database are created.
     */
    fun initAfter(){
        initData()
        ApiHttpClient.setHttpClient(FinalHttp())
        videoDecode = Decode()
        calHistogram = CalHistogram()
        VideoLocalSocket.getInstance().setApplication(this)
        LitePal.initialize(this)//数据库创建
        OkHttpUtil.initOkHttp()
        FlightRouteHttpUtil.initOkHttp()
        DebugUtils.getInstance().initDebugList()
        FunctionStatistics.getInstance().initStatisticsMode()//初始化功能统计模式 Statistics

    }

    var decodeThread: DecodeThread? = null
    var config: Config = Config()
    var webViewSet: WebViewSet = WebViewSet()
    var gsonBean: GsonBean = GsonBean()
    lateinit var threeBean: ThreeBean
    lateinit var httpThread: HttpThread
    var utils: Utils = Utils()
    var ucPreserter: UcPreserter = UcPreserter()
    lateinit var model: LiveStreamModel
    lateinit var cameraFocus: CameraFocus
    var currentAirline: AirLine = AirLine(-1)
    var altitude: Altitude = Altitude(0.00)
    var freshcoordinate: Freshcoordinate = Freshcoordinate()
    var localLatLon: LocalLatLon = LocalLatLon()
    lateinit var videoDecode: Decode
    lateinit var calHistogram: CalHistogram
    lateinit var dao: com.alretra.alretra3.database.data.Dao
    lateinit var airDao: AirDao
    lateinit var mTrackUtil: TrackUtil
    lateinit var mUSBBroadcastReceiver: USBBroadcastReceiver
    lateinit var mUSBConnectBroadcastReceiver: USBConnectBroadcastReceiver
    lateinit var airStatusManage: AirStatusManage
    lateinit var airMission: AirMission
    lateinit var airDrop: AirDrop
    var mGlobalSettings: GlobalSettings ?= null
    lateinit var rxUsbManager: RxUsbManager
    /**
     * Wires USB accessory events to the USB client and constructs the helpers that take drone. The
     * grant and attach handlers apply the same test: a matching model with permission and a serial
     * equal to the fixed value opens the connection with argument 1, while a matching model
     * without permission triggers a permission request.
     */
    fun initData(){
        // Get access to the Default RxUsbManager
        rxUsbManager = RxUsbManager.createManager(this)
        // and access the event streams
        rxUsbManager.listenGrantedAccessoryEvents().subscribe { accessory ->
            LogX.e("alex.moss log USB_TAG -> RxUsbManager accessories :" + accessory)
            if("android.hubsanaoa2" == accessory.model){
                LogX.e("alex.moss log USB_TAG -> RxUsbManager accessories Model:" + accessory.model)
                if(rxUsbManager.hasPermission(accessory)){
                    LogX.e("alex.moss log USB_TAG -> RxUsbManager 用户允许USB权限 开始配对")
                    // A null serial or any other serial leaves the accessory unopened, even when
                    // permission is held.
                    if (accessory.serial != null && "99999999" == accessory.serial) {
                        LogX.e("alex.moss log USB_TAG -> RxUsbManager accessories Serial:" + accessory.serial)
                        LogX.e("alex.moss log USB_TAG -> USBConnectBroadcastReceiver USB 检测插入重连 " + ConnectStatus.mIsStoped);
                        mAlretraUSBClient.opneConnectedUSB(1)
                    }
                } else {
                    // Only requests permission here. The granted-event handler performs the same
                    // checks, so the connection can still be opened there.
                    rxUsbManager.requestPermission(accessory)
                }
            }
        }
        // Mirrors the granted-event handler for newly attached accessories, so a device that
        // already has permission connects without waiting for a grant event.
        rxUsbManager.listenAttachedAccessoryEvents().subscribe { attachedUsbAccessory ->
            LogX.e("alex.moss log USB_TAG -> RxUsbManager Attached accessory = $attachedUsbAccessory")
            if("android.hubsanaoa2" == attachedUsbAccessory.model){
                LogX.e("alex.moss log USB_TAG -> RxUsbManager accessories Model:" + attachedUsbAccessory.model)
                if(rxUsbManager.hasPermission(attachedUsbAccessory)){
                    LogX.e("alex.moss log USB_TAG -> RxUsbManager 用户允许USB权限 开始配对")
                    if (attachedUsbAccessory.serial != null && "99999999" == attachedUsbAccessory.serial) {
                        LogX.e("alex.moss log USB_TAG -> RxUsbManager accessories Serial:" + attachedUsbAccessory.serial)
                        LogX.e("alex.moss log USB_TAG -> USBConnectBroadcastReceiver USB 检测插入重连 " + ConnectStatus.mIsStoped);
                        mAlretraUSBClient.opneConnectedUSB(1)
                    }
                } else {
                    rxUsbManager.requestPermission(attachedUsbAccessory)
                }
            }
        }
        // Any detach, whatever the model, closes the USB connection through the client.
        rxUsbManager.listenDetachedAccessoryEvents().subscribe { detachedAccessory ->
            LogX.e("alex.moss log USB_TAG -> RxUsbManager Detached accessory = $detachedAccessory")
            mAlretraUSBClient.closeUsbOnActivityStop()
        }

        model = LiveStreamModel()

        // Logging follows the stored flag and defaults to off when it was never saved.
        LogX.enabled = PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_LOG_INPUT", false)
        threeBean = ThreeBean(drone)
        httpThread = HttpThread(drone)

        cameraFocus = CameraFocus(drone)
        // These three preferences are reset to false or empty on every run, so values saved in an
        // earlier session are discarded.
        PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_TEST_GPS_IS_USCCESS, false)
        PreferencesUtils.getInstance().putString("ALRETRA_HT009_DEVICE_ADDRESS", "")
        PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_NO_GPS_CAN_UNLOCK, false)
        dao = Dao(drone, applicationContext)
        airDao = AirDao(applicationContext)
        mTrackUtil = TrackUtil(drone)
        mUSBBroadcastReceiver = USBBroadcastReceiver()
        mUSBConnectBroadcastReceiver = USBConnectBroadcastReceiver()
        airStatusManage = AirStatusManage(drone)
        airMission = AirMission(drone)
        airMission.init(30.0)
        airDrop = AirDrop(drone)
        airDrop.init()
        // Built from the base application object rather than this. It has to be assigned before
        // startService and before any USB event handler above calls into it.
        mAlretraUSBClient = AlretraUSBClient(AlretraApplication.getApplication())
        // test is logged before the increment at the end, so it shows how many earlier runs of
        // initData there were: 0 on the first run.
        LogX.e("alex.moss log -->  AlretraDroneApplication startService " + test)
        mAlretraUSBClient.startService()
        // The network manager is started and pinged only with consent, passing 5 for this ping.
        if (Utils.isAgreePrivacyPolicy()) {
            BaseNetworkManager.getInstance().start(this)
            BaseNetworkManager.getInstance().pingNetWork(5)
        }
        // Registration forces the lazy callbacks object to be created, and isForegroundMethod
        // depends on its count.
        this.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
        test++
    }
    lateinit var mAlretraUSBClient: AlretraUSBClient
    private var test = 0
    /**
     * Stops the socket's pending callbacks first, then releases the USB service binding, the
     * connect receiver, USB event listening and the academy HTTP client, and only then lets the
     * base class finish.
     */
    override fun onTerminate() {
        LogX.e("alex.moss log --> AlretraDroneApplication onTerminate")
        VideoLocalSocket.getInstance().stopCallbacksAndMessages()
        // This uses mAlretraUSBClient, mUSBConnectBroadcastReceiver and rxUsbManager, which are
        // assigned only in initData.
        mAlretraUSBClient.stopBindService()
        this.unregisterReceiver(mUSBConnectBroadcastReceiver)
        rxUsbManager.listenStopListening()
        AcademyAPIManager.getInstance().closeOkHttpClient()
        super.onTerminate()
    }

    /**
     * Created on the first read and kept in mGlobalSettings, so every later read returns the same
     * instance. It is open so subclasses can override it.
     */
    open val globalSettings: GlobalSettings
        get() {
            if (mGlobalSettings == null) {
                mGlobalSettings = GlobalSettings()
            }
            return mGlobalSettings!!
        }
   /**
    * Returns true when the lifecycle callbacks object reports a count above zero. Reading it also
    * creates that object if initData has not done so yet.
    */
   fun isForegroundMethod():Boolean{
       return mActivityLifecycleCallbacks.count > 0
   }

    companion object {
        /**
         * Delegates to AlretraApplication and exposes the base application typed only as Context.
         */
        @JvmStatic
        val application: Context
            get() = AlretraApplication.getApplication()

        /**
         * This throws ClassCastException if AlretraApplication.baseApp holds any other application
         * type.
         */
        @JvmStatic
        fun getInstance(): AlretraDroneApplication {
            return AlretraApplication.baseApp as AlretraDroneApplication
        }
    }
}
