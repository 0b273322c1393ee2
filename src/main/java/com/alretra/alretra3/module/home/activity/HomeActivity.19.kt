package com.alretra.alretra3.module.home.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.basemvp.network.RxOkHttpUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityHomeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.hutils.ValidateHelper
import com.alretra.alretra3.module.cutvideo.ui.GalleryActivity
import com.alretra.alretra3.module.home.bean.FunctionalPushBean
import com.alretra.alretra3.module.home.bean.PromotionalActivitiesBean
import com.alretra.alretra3.module.home.dialog.FunctionalPushDialog
import com.alretra.alretra3.module.home.dialog.PromotionalActivitiesDialog
import com.alretra.alretra3.module.home.listener.PromotionalActivitiesDialogListener
import com.alretra.alretra3.module.login.activity.FirstOpenAppActivity
import com.alretra.alretra3.module.recordpath.ui.RecordActivity
import com.alretra.alretra3.module.service.activity.ServiceActivity
import com.alretra.alretra3.module.user.activity.PersonalActivity
import com.alretra.alretra3.module.user.utils.UCenterCallBack
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.presenterimpl.HomePresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.GitImageOriginWidthAndHeight
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.bean.FunctionStatistics
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

// This file shows part of the class HomeActivity: the promotional activities and
// functional push dialogs, the storage permission flows and the navigation that
// follows them. Members used here but declared in other parts of the class:
//   private fun enterDevice()
//   fun showExitAppDialog()
//   fun hideMoreLayout()
//   private fun webLoginRequest(type: String)
//   private fun gotoLogin()
class HomeActivity : BaseParamEventActivity<HomePresenterImpl?, ActivityHomeBinding?>(), HomeContract.View, View.OnClickListener, UCenterCallBack {
    private var alertDialog: BaseCommonDialog? = null
    private var promotionalActivitiesDialog:PromotionalActivitiesDialog? = null
    private var bannerImg: String? = null
    private var bannerUrl: String? = null
    private var bannerId = 0;
    private var currentPosition = 0
    private var functionalPushDialog: FunctionalPushDialog? = null
    private var functionalPushBean: FunctionalPushBean? = null

    /* Set Storage Permission*/
    private var storagePermissionsDialog: BaseCommonDialog? = null
    private var userInfo: UserInfoResponse? = null
    /**
     * The permission set is chosen once, when the activity is constructed: one list for API 33 and
     * above, another for lower levels.
     */
    private var storagePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        storageMT33Permissions
    } else {
        storageBELOW33Permissions
    }

    private var autoAirName = ""
    private var gson = Gson()
    private var recentConnectDroneSn = ""
    private var activitiesBeans: MutableList<PromotionalActivitiesBean> = ArrayList()
    private var activeIds: MutableList<String> = ArrayList()
    private var functionalPushList: MutableList<FunctionalPushBean> = ArrayList()

    private var promotionalActivitiesDialogListener: PromotionalActivitiesDialogListener? = null
    /**
     * The size callback is bound to this activity and always shows the dialog for the current
     * bannerImg and bannerUrl.
     */
    private val onPicPromotionalActivitiesDialogListener=GitImageOriginWidthAndHeight.OnPicListener { width, height -> this.onPicSizeLoaded(width, height, this@HomeActivity) }
    private var functionalPushDialogListener: PromotionalActivitiesDialogListener? =null

    private fun showPromotionalActivitiesDialog(activityBanner:String,url:String,width: Int, height:Int) {
        // The list is replaced from preferences only when a value is stored. Otherwise the
        // in-memory activeIds is kept.
        if (!TextUtils.isEmpty(PreferencesUtils.getInstance().getString("NO_PROMPTS_ACTIVE_IDS", ""))){
            activeIds= gson.fromJson(
                PreferencesUtils.getInstance().getString("NO_PROMPTS_ACTIVE_IDS", "[]"),
                object : TypeToken<MutableList<String>>() {}.type
            )
        }

        if (isFinishing) {
            return
        }
        // Prevents a second promotional dialog from stacking on one that is still visible.
        if (this.promotionalActivitiesDialog != null && promotionalActivitiesDialog!!.isShowing) {
            return
        }
        // A banner the user asked not to be prompted about again: move on to the next one
        for (id in activeIds) {
            // bannerId starts at 0, so a stored id "0" matches before any banner has been
            // assigned.
            if (id == "" + bannerId) {
                if (activitiesBeans.size > currentPosition) {
                    bannerUrl = activitiesBeans.get(currentPosition).url
                    bannerImg = activitiesBeans.get(currentPosition).bannerImg
                    bannerId = activitiesBeans.get(currentPosition).id
                    currentPosition += 1
                    // bannerImg and bannerUrl must be assigned before this call, because
                    // onPicSizeLoaded dereferences both with !!.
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
        // Without a network, nothing happens and no message is shown.
        if (ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
            promotionalActivitiesLoginRequest()
        }
    }

    private fun promotionalActivitiesLoginRequest() {
        // The user info is re-read on every call. With no stored user, login is started instead of
        // the web request.
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        if (userInfo == null) {
            gotoLogin()
        } else {
            webLoginRequest("promotionalActivitiesLoginRequest")
        }
    }

    private fun onPicSizeLoaded(width: Int, height: Int, owner: HomeActivity) {
        LogX.e("dev.tester log PromotionalActivities banner width: "+width+" height: "+height)
        // This only works after bannerImg and bannerUrl are set. A size callback arriving before
        // then throws a NullPointerException.
        owner.showPromotionalActivitiesDialog(bannerImg!!, bannerUrl!!,width, height)
    }

    /**
     * functionalPush 弹窗策略：
     * 按优先级排序后，推送第一个未使用且显示次数未达推送次数的功能；
     * 同一天最多自动显示一次，直至次数为止。
     */
    private fun getFunctionalPushData(){
        // The push is offered only in test mode, only when Constants.isForeignDomestic is set, and
        // only after a drone serial is known.
        if (!Utils.isTestMode()) {
            return
        }
        if (!Constants.isForeignDomestic){
            return
        }
        if (TextUtils.isEmpty(recentConnectDroneSn)){
            return
        }
        val showedDate= PreferencesUtils.getInstance().getLong("SHOW_FUNCTIONALPUSH_TIME",0)
        // At most one automatic push per day. The timestamp is written only when a dialog is
        // actually shown.
        if (TimeUtil.getSameDay(System.currentTimeMillis(),showedDate)) {
            return
        }
        val httpMap: MutableMap<String, Any?> = HashMap()
        RxOkHttpUtil.getInstance().getBody("https://academyapi.example/index/api/getFunctions.html", httpMap, object : Callback {
            // Network failures are dropped, so no dialog appears and nothing is retried.
            override fun onFailure(call: Call, e: IOException) {}
            override fun onResponse(call: Call, response: Response) {
                // Parsing and showing the dialog both happen on the UI thread, because the dialog
                // has to be created there. Any exception inside means no dialog.
                runOnUiThread {
                    try{
                        val jsonStr = response.body!!.string()
                        LogX.e("dev.tester log getFunctionalPushData jsonStr:" + jsonStr)
                        if (!TextUtils.isEmpty(jsonStr)) {
                            val result = JSONObject.parseObject(jsonStr)
                            // Only a response with code 100 is used. Any other code leaves the
                            // screen unchanged.
                            if (result != null && result.getIntValue("code") == 100) {
                                val jsonObject = result.getJSONObject("data")
                                // The data object is keyed by the first two characters of the
                                // drone serial, uppercased with Locale.ROOT. For example,
                                // "ab12345" becomes key "AB". A serial of exactly two characters
                                // is not used, because the check is strictly greater than 2.
                                if (jsonObject != null && recentConnectDroneSn.length > 2) {
                                    val functionalPushJson = jsonObject.getJSONArray(
                                        recentConnectDroneSn.substring(
                                            0,
                                            2
                                        ).uppercase(Locale.ROOT)
                                    )
                                    if (functionalPushJson != null) {
                                        // The list is cleared only when this serial prefix has an
                                        // entry. With no entry, the list from an earlier response
                                        // stays and is still evaluated below.
                                        functionalPushList.clear()
                                        functionalPushList.addAll(
                                            Gson().fromJson(functionalPushJson.toJSONString(), object : TypeToken<MutableList<FunctionalPushBean>>() {}.type)
                                        )
                                    }
                                    if (functionalPushList.isNotEmpty()) {
                                        // After sorting, the first entry that is unused and whose
                                        // displayedTimes is below pushes_num wins. For example,
                                        // with pushes_num 3 and displayedTimes 2 it is shown once
                                        // more, and then it stops qualifying.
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
        // The day gate and the display counter are updated only after show(). A push that was
        // blocked by the guards above therefore does not use up a daily slot or a count.
        PreferencesUtils.getInstance().putLong("SHOW_FUNCTIONALPUSH_TIME",System.currentTimeMillis())
        val statisticsMode = FunctionStatistics.getInstance().getStatisticsMode(functionalPushBean!!.function_tag)
        val displayedTimes: Int = statisticsMode.displayedTimes
        // The counter is written back through setStatisticsMode. Without that write, the
        // pushes_num limit would never be reached.
        statisticsMode.displayedTimes = displayedTimes+1
        FunctionStatistics.getInstance().setStatisticsMode(statisticsMode)
    }

    /**
     * Type codes are 1 gallery, 2 device selection, 3 personal, 4 service and 5 record. Any other
     * value does nothing when permissions are already granted.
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
            // After a denial has been recorded, the request is not repeated. The user is sent to
            // the settings dialog instead.
            if (PreferencesUtils.getInstance().getBoolean("STORAGEPERMISSIONSFORBID", false)) {
                showToSettingPermissionDialog(1)
            } else {
                // Only one explanation dialog at a time. The field is reset to null only by its
                // two buttons.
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
                                // true asks for storage permission before selecting a device. The
                                // granted path at the top passes false and skips the request.
                                toSelectDeviceWithPermissions(true)
                            }

                            3 -> {
                                toPersonalActivity()
                            }

                            4 -> {
                                PermissionReq.with(activity)
                                    .permissions(*storagePermissions)
                                    .result(object : ResultListener {
                                        override fun onGranted() {
                                            hideMoreLayout()
                                            openActivity(ServiceActivity::class.java)
                                        }

                                        override fun onDenied() {
                                            // Every denial path sets this flag, which routes later
                                            // attempts to the settings dialog.
                                            PreferencesUtils.getInstance().putBoolean("STORAGEPERMISSIONSFORBID", true)
                                        }
                                    })
                                    .request()
                            }

                            5->{
                                PermissionReq.with(activity)
                                    .permissions(*storagePermissions)
                                    .result(object : ResultListener {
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
                // The dialog cannot be cancelled, so one of the buttons always clears
                // storagePermissionsDialog. A dismiss by the back key would leave the field set
                // and block every later prompt.
                storagePermissionsDialog?.setCancelable(false)
                storagePermissionsDialog?.show()
            }
        }
    }

    private fun toGalleryActivity() {
        PermissionReq.with(activity)
            .permissions(*storagePermissions)
            .result(object : ResultListener {
                override fun onGranted() {
                    openActivity(GalleryActivity::class.java)
                }

                override fun onDenied() {
                    PreferencesUtils.getInstance().putBoolean("STORAGEPERMISSIONSFORBID", true)
                }
            })
            .request()
    }

    private fun toSelectDeviceWithPermissions(isSetStoragePermissions: Boolean) {
        if (isSetStoragePermissions) {
            PermissionReq.with(activity)
                .permissions(*storagePermissions)
                .result(object : ResultListener {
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

    private fun toSelectDevice() {
        // Device selection requires the privacy agreement first. type 1 is passed to
        // FirstOpenAppActivity.
        if (!PreferencesUtils.getInstance().getBoolean(com.briverel.hubsanlib.commonutils.Constants.AGREE_PRIVACY_PERMISSIONS, false)) {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            openActivity(FirstOpenAppActivity::class.java, bundle)
            return
        }
        // A non-empty autoAirName goes straight into the device, skipping the product list.
        if (!TextUtils.isEmpty(autoAirName)) {
            enterDevice()
        } else {
            openActivity(ProductSelectActivity::class.java)
        }
    }

    private fun toPersonalActivity() {
        PermissionReq.with(activity)
            .permissions(*storagePermissions)
            .result(object : ResultListener {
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
     * type 1 uses the storage text and type 2 the update text. Any other type shows an empty
     * message.
     */
    fun showToSettingPermissionDialog(type: Int) {
        var tips = ""
        when (type) {
            1 -> tips = getString(R.string.permission_set_context13)
            2 -> tips = getString(R.string.google_shelves_updata_tip)
            else -> {}
        }
        // Only one settings dialog exists at a time, and alertDialog is cleared by both buttons.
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
                // With type 2, cancelling leads on to the exit-app prompt.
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
        // The dialog cannot be cancelled, so alertDialog is always cleared by a button.
        alertDialog?.setCancelable(false)
        alertDialog?.show()
    }

    override fun getFirmwareUpdate(airSn: String) {}
    override fun getServiceConfig(service: String) {}
    override val isUseFullScreenMode: Boolean
        get() = true
    override val isLandscapeMode: Boolean
        get() = true
    override fun showErrorView(msg: String) {}
}
