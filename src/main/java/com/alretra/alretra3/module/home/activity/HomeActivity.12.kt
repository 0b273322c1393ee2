package com.alretra.alretra3.module.home.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.google.common.io.Files
import com.briverel.hubsanlib.BasePreferencesUtils
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.alretra3.BuildConfig
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityHomeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.activation.activity.ActivationActivity
import com.alretra.alretra3.module.equipmentManage.activity.BindRemoteControlDesActivity
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.flysch.activity.CourseActivity
import com.alretra.alretra3.module.home.dialog.BuyExchangeDialog
import com.alretra.alretra3.module.home.dialog.UpdateSoftDialog
import com.alretra.alretra3.module.recordpath.file.FileRecord
import com.alretra.alretra3.module.rid.ui.Test1Activity
import com.alretra.alretra3.module.user.utils.UCenterCallBack
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.presenterimpl.HomePresenterImpl
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import java.util.ArrayList
import kotlin.system.exitProcess

class HomeActivity : BaseParamEventActivity<HomePresenterImpl, ActivityHomeBinding>(),
    HomeContract.View, View.OnClickListener, UCenterCallBack {

    var locationPermissionsApplyDialog: CommonDefaultDialog ?= null

    private var needUserTips : BaseCommonDialog ?= null

    /** 需要联系客户代表的异常提示 */
    private fun needUserTipsDialog(contentTip: String, isJump: Boolean){
        val btn = if (isJump){
            getString(R.string.go_wechat_customer_service)
        }else{
            getString(R.string.ok)
        }
        // Only one tips dialog at a time: a call while one is showing is dropped, including its
        // text; the dismiss listener clears the field so the next call can build a new one.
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
        val iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        // Without a usable WeChat client a toast is shown and no request is built.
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
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_TESTER", false)
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_YUNTAI_TEST", false)
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_WIFI_SET", false)
        PreferencesUtils.getInstance().putBoolean("CLOSE_FORCE_UPDATE", false)
        PreferencesUtils.getInstance().putBoolean("DEVELOPER_MODE", false)
        PreferencesUtils.getInstance().putBoolean("IGNORE_WAYPOINT_CONTROL", false)
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_UPDATE_TEST", false)
        PreferencesUtils.getInstance().putBoolean("AIR_RECORD_DEBUG", false)
    }

    var isShowActivation = false

    private fun showActivation() {
        // One-shot gate: the body runs only when isShowActivation is true and clears it at once,
        // so repeated calls do nothing until a button in showExitAppDialog sets it back to true.
        if (isShowActivation) isShowActivation = false else return
        // Taken once, before any permission prompt; the result callback uses this snapshot rather
        // than checking again.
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
                                .result(object : ResultListener{
                                    override fun listener(isAllGranted: Boolean, isAllDenied: Boolean, grantedList: ArrayList<String>?, deniedList: ArrayList<String>?) {
                                        // Non-domestic builds need every location permission
                                        // granted; domestic builds also require that not all of
                                        // them were denied.
                                        val isAllow: Boolean = if (!BuildConfig.isDomestic) {
                                            isAllGranted
                                        } else {
                                            isAllGranted && !isAllDenied
                                        }
                                        if (isAllow) {
                                            // Activation opens only if it was not already in front
                                            // when showActivation ran and the current package is
                                            // not a home launcher.
                                            if (!isForegrounds && !isLauncherWindow()) {
                                                openActivity(ActivationActivity::class.java)
                                            }
                                        } else {
                                            // A denial is stored for good here; from then on
                                            // confirm opens the settings dialog (type 2) instead
                                            // of requesting again.
                                            PreferencesUtils.getInstance().putBoolean("LOCATIONPERMISSIONSFORBID",true)
                                        }
                                    }
                                })
                                .request()
                        }
                        // Cleared as soon as confirm is handled, before the permission result
                        // arrives, so the guard above no longer blocks a new dialog while the
                        // system prompt is up.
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

    fun showExitAppDialog(){
        BaseCommonDialog.BuilderType(activity)
            .setDialogType(BaseCommonDialog.TIPS)
            .setContent("\n"+getString(R.string.authority_phone_tip5)+"\n")
            .setLeftButton(getString(R.string.cancel), DialogInterface.OnClickListener { di, _ ->
                di.dismiss()
                // Both buttons re-arm the gate so the next showActivation call runs again.
                isShowActivation = true
            })
            .setRightButton(getString(R.string.terms_explain4), DialogInterface.OnClickListener { di, _ ->
                di.dismiss()
                isShowActivation = true
               exitProcess(0)
            })
            .build().apply {
                // Not shown while the activity is finishing; activity must be non-null here.
                if (!activity!!.isFinishing){
                    this.show()
                }
            }
    }

    private fun isLauncherWindow(): Boolean = getLauncherWindows(activity).contains(Utils.getCurrentPkgName(activity))

    fun getLauncherWindows(context: Context): List<String> {
        val resultList = mutableListOf<String>()
        // Installed apps are queried only after the privacy agreement; before that the list is
        // empty and isLauncherWindow is always false.
        if (BasePreferencesUtils.getInstance()
                .getBoolean(com.briverel.hubsanlib.commonutils.Constants.AGREE_PRIVACY_PERMISSIONS)
        ) {
            val packageManager = context.packageManager
            // MAIN + HOME resolves every installed home-screen app, so the result lists launcher
            // packages.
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

    lateinit var txtrecordFilePath: String

    lateinit var outputs : String

    /**把飞行日志文件移动到用户目录下*/
    private fun moveFlylog2UserDir() {
        val noLogin = File(FileRecord.txtrecordFilePathNoLogin)
        if (!noLogin.exists()){
            noLogin.mkdirs()
        }
        val mDIR = File(FileRecord.txtrecordFilePath)
        // mDIR must exist as a readable directory; listFiles() returns null otherwise.
        val filesList = mDIR.listFiles()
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
                val files = streamInfoLogDir.listFiles()
                files.forEachIndexed { fileIndex, streamInfoLogTxt ->
                    if (!streamInfoLogTxt.isDirectory) {
                        try {
                            val copy =
                                File(FileRecord.txtrecordFilePathNoLogin + fileName + File.separator + streamInfoLogTxt.name)
                            // Guava's Files.copy overwrites an existing target; the source is
                            // deleted only when the copy did not throw, and failures are silently
                            // skipped.
                            Files.copy(streamInfoLogTxt, copy)
                            //删除旧的飞行txt文件
                            streamInfoLogTxt.delete()
                        } catch (e: Exception) {
                        }
                    }
                }
                // File.delete on a directory succeeds only when it is empty, so a folder keeps
                // existing if any copy failed or it holds subdirectories.
                streamInfoLogDir.delete()
            }
        }else{
            val email = userInfo.email
            dirs.forEachIndexed { index, streamInfoLogDir ->
                val fileName = streamInfoLogDir.name
                // Logged-in target is txtrecordFilePath + email + "/" + entry name, so
                // txtrecordFilePath must also end with a separator.
                val dirEmail = File(FileRecord.txtrecordFilePath + email + File.separator + fileName)
                //目标目录不存在则创建
                if (!dirEmail.exists()) {
                    dirEmail.mkdirs()
                }
                //如果找到用户目录下已经存在这个文件夹，同文件名直接覆盖
                val files = streamInfoLogDir.listFiles()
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


    private var updateDialog: UpdateSoftDialog? = null
    private var onDataListener: OkHttpUtil.OnDataListener? = null
    private var buyExchangeDialog : BuyExchangeDialog?= null

    private fun showUpdateDialog(dowloadUrl: String, desc: String) {
        // Keeps a single update dialog; a second call while it is showing is ignored.
        if (updateDialog != null && updateDialog?.isShowing == true) {
            return
        }
        updateDialog = UpdateSoftDialog(activity, dowloadUrl, desc)
        // Not cancelable, so it closes only through its own buttons.
        updateDialog?.setCancelable(false)
        updateDialog?.setClicklistener(object : UpdateSoftDialog.OnUpdateClickListenerInterface {
            override fun doConfirm(opt: Int) {
                // Only option 1 closes the dialog; other values leave it open.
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

    private fun hideMoreLayout() {
        if (mVBind.rlMoreLay.visibility != View.GONE) {
            val animation = AnimationUtils.loadAnimation(activity, R.anim.act_fade_out_center_100)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // Kept visible during the fade and set to GONE only when it ends; an already
                    // hidden layout is not animated.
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

    private var OQCType = 1

    private var userInfo: UserInfoResponse?= null

    private var device: MyEquipment?= null

    private var isCustomerMode = false

    override fun onClick(v: View) {
        // Clicks rejected by AntiShake are dropped before any handling.
        if (AntiShake.check(v.id)) {
            return
        }
        when (v.id) {

            //头像：测试模式下进入测试页
            R.id.headImage -> {
                hideMoreLayout()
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
                // Re-read on every tap so a login or logout since the last tap is seen.
                userInfo = PreferencesUtils.getInstance().prefUserInfo
                if (device == null || userInfo == null) {
                    showShortToast(R.string.equ_text3)
                    return
                }
                // A device with an owner email different from the current user's is refused; an
                // empty owner email is allowed.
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
                // The dialog is kept after the first fetch, so later taps reuse it without a new
                // request; the first tap shows a wait state and fetches.
                if (buyExchangeDialog != null) buyExchangeDialog?.show()
                else {
                    showWait(true)
                    getCarefreeProductBySn()
                }
            }

            //OQC检测
            R.id.tvOQCDetect -> {
                hideMoreLayout()
                // Both OQC entries run the same login check with the same listener; OQCType is the
                // only thing that differs between them.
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
                SamApi.salesChannelRegistrationIsLogin(activity,onDataListener)
            }
            else -> {}
        }
    }
}
