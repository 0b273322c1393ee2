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

@Suppress("NAME_SHADOWING", "DEPRECATION", "LocalVariableName")
class HomeActivity : BaseParamEventActivity<HomePresenterImpl, ActivityHomeBinding>(),
    HomeContract.View, View.OnClickListener, UCenterCallBack {

    /**
     * One worker thread, so submitted tasks run one at a time in submission order and never
     * overlap.
     */
    private val single: ExecutorService = Executors.newSingleThreadExecutor()
    private var wxapi: IWXAPI? = null

    /**
     * 用户信息
     */
    private var userInfo: UserInfoResponse? = null
    private var mBuyCarefreeResult: BaseResponseBean<CarefreeBean>? = null
    private var itemFile: SendFileInfoBean? = null
    private var zipfile: File? = null
    private val videolist: MutableList<VideoPhotos> = ArrayList()
    private val piclist: MutableList<VideoPhotos> = ArrayList()
    private var txtrecordFilePath: String? = null

    /**
     * Chosen once, when the activity is constructed: API 33 (TIRAMISU) and above use
     * storageMT33Permissions, older releases use storageBELOW33Permissions.
     */
    private var storagePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) storageMT33Permissions else storageBELOW33Permissions
    private var currentPosition: Int = 0

    private var needUserTips: BaseCommonDialog? = null
    private var updateDialog: UpdateSoftDialog? = null
    private var onceTime = 0
    private var firstTime: Long = 0
    private var showTiping = false
    private var buyPaymentBalanceDialog: BuyPaymentBalanceDialog? = null

    private var isGetDevice = true

    private var activityUrl: String? = null
    private var device: MyEquipment? = null
    private var currentServiceConfig: ServiceConfigBean? = null
    private var payDialog: PayCostDialog? = null
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    private var registerModeActivity: ActivityResultLauncher<Intent>? = null
    private var productBySku: ProductBySku? = null
    private var orderBean: OrderBean? = null
    private val promotingEventNames: MutableList<String> = ArrayList()
    private var autoAirName = ""


    private var worryFreeExchangeDialog: WorryFreeExchangeDialog? = null
    private var promotingEventBeans: PromotingEventBean? = null
    private var buyExchangeDialog: BuyExchangeDialog? = null
    private var checkDialog: CheckAirPaddleDialog? = null
    private var locationManager: LocationManager? = null

    private var buyExperienceMachineDialog: BuyExperienceMachineDialog? = null
    private var locationPermissionsApplyDialog: CommonDefaultDialog? = null
    private var isCustomerMode = false
    private var worryFreeExchangeTipsDialog: BaseCommonDialog? = null // 换机需知

    private var ucpreserter: UcPreserter? = null
    private var emtaRegisterActivity: ActivityResultLauncher<Intent>? = null
    private var bannerId: Int = 0
    private var screenWidth = 0
    private var bannerUrl: String? = null
    private var bannerImg: String? = null
    private var webUrl: String? = null
    private val gson = Gson()
    private var careFreeBean: CanBuyCareFreeBean? = null

    private var recentConnectDroneSn = ""

    private var isMalaysiaBuyCarefree: Boolean = false
    private var tempAirCarefreeBean: AirCarefreeBean? = null

    private val activitiesBeans: MutableList<PromotionalActivitiesBean> = ArrayList()
    private val activeIds: MutableList<String> = ArrayList()
    private var promotionalActivitiesDialog: PromotionalActivitiesDialog? = null
    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var onPicPromotionalActivitiesDialogListener: GitImageOriginWidthAndHeight.OnPicListener
    private var screenHeight = 0

    private var functionalPushBean: FunctionalPushBean? = null
    private var functionalPushDialog: FunctionalPushDialog? = null
    private val functionalPushList: MutableList<FunctionalPushBean> = ArrayList()

    /**
     * Once this container is disposed, any disposable added to it later is disposed at once, so it
     * cannot be reused after disposal.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private var isShowBuyPaymentBalance = false

    /**
     * Target experience-aircraft state that expAirRunnable keeps sending until the drone reports
     * it back; starts at 1.
     */
    private var droneTryState: Int = 1

    /**
     * Bound to the main looper, so expAirRunnable and its state check run on the UI thread
     * whichever thread posts it.
     */
    private val expAirHandler: Handler = Handler(Looper.getMainLooper())

    // Re-sends the experience-aircraft status every second until the drone reports the wanted state
    private val expAirRunnable: Runnable = object : Runnable {
        override fun run() {
            // Clears any pending copy first, so calling run() directly while a post is still
            // queued leaves at most one scheduled retry instead of two parallel loops.
            expAirHandler.removeCallbacks(this)
            // The loop ends only by not reposting once the drone's reported expAircraftStatus
            // equals droneTryState; if the drone never reports that value, the message is resent
            // every second until the callbacks are removed.
            if (droneTryState != drone.airBaseParameters.expAircraftStatus) {
                drone.sendMsgAPIH517A.activationExpAir(CommonActivation.activationMsg.HBS_SERIALNUM_SET_EXP_STATUS.value, "", droneTryState)
                // Retries are spaced 1000 ms apart, so a drone that needs 3.5 s to switch receives
                // about four sends, at 0, 1, 2 and 3 s.
                expAirHandler.postDelayed(this, 1000)
            }
        }
    }

    // 上传文件
    private val needUploadMap: MutableMap<String, String> = HashMap()
    private val recordRecords: MutableList<String> = ArrayList()
    private var sendFileProgress = 0
    private var sendIndex = 0
    private var downloadCount = 0
    private var sendPosition = 0
    private var downloadPosition = 0
    /**
     * Elements are nullable, so code that reads this list has to handle null entries.
     */
    private val sendCountList = java.util.ArrayList<SendFileInfoBean?>()
    private var newName = ""

    private var errorCode: Int = -1
    private var mHandler: Handler? = null
    private var noFlyHandler: Handler? = null
    private var outputs: String? = null
    private var isShowActivation: Boolean = false
    private var onDataListener: OkHttpUtil.OnDataListener? = null

    /**
     * Both must be assigned before first use; lateinit access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTimeHandler: Handler
    private lateinit var mTimeRunnable: Runnable
    private var isOnShow: Boolean = false

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var onPicWorryFreeExchangeDialogListener: GitImageOriginWidthAndHeight.OnPicListener
    private var promotionalActivitiesDialogListener: PromotionalActivitiesDialogListener? = null
    private var functionalPushDialogListener: PromotionalActivitiesDialogListener? = null
    private var http: FinalHttp? = null
    private var httpClient: OkHttpClient? = null
    private var onWorryFreeExchangeListener: WorryFreeExchangeDialog.WorryFreeExchangeDialogListener? = null

    private var mGpsMonitor: ContentObserver? = null
    private var isShowBindDialog: Boolean = false
    private var actionForbid: CompositeDisposable? = null
    private var actionForbidCount: Int = 0
    private var actionCancerforbid: CompositeDisposable? = null
    private var actionCancerforbidCount: Int = 0
    private var aircraftBindRemote: CompositeDisposable? = null
    private var aircraftBindRemoteCount: Int = 0
    private var aircraftCancerRemote: CompositeDisposable? = null
    private var aircraftCancerRemoteCount: Int = 0

    private var OQCType: Int = 0
    private var synThread: Thread? = null
    var index: Int = 0
    private var isFront = false
    private var systemErrorUpload: SystemErrorUpload? = null
    private var isShowed: Boolean = false
    private var storagePermissionsDialog: BaseCommonDialog? = null
    private var alertDialog: BaseCommonDialog? = null
    private var isActive: Boolean = false
    private var bindingAccountDialog: BaseCommonDialog? = null
    private var payExpDialog: PayExpAirDialog? = null
}
