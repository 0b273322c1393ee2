/*
 * Shows the signed-in user's profile screen, or a signed-out layout when no user is stored or
 * customer mode is on, and routes taps to device, record, feedback, settings, shop and forum
 * screens. The stored user from preferences is drawn first. A PersonalBus event then triggers a
 * profile request through the presenter, and its reply in getUserInfo decrypts the token, saves
 * the user and redraws through initData. Logout and web sign-in also go through the presenter and
 * return in logout and webLogin, where intoType, set just before the web sign-in request, picks
 * the shop or forum path. Hidden long-press gestures on two views open a developer login screen,
 * both timed by one main-thread handler.
 */
package com.alretra.alretra3.module.user.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.briverel.feedback.SuggestActivity
import com.briverel.feedback.helper.SystemErrorUpload
import com.briverel.hubsanlib.commonutils.CopyUtils
import com.briverel.hubsanlib.commonutils.NetWorkUtils
import com.briverel.hubsanlib.commonutils.StringUtils
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonutils.language.AppLanguageUtils
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.bean.ProductBean
import com.alretra.bean.variables.Version
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityPersonalBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.api.RSAsecurity
import com.alretra.alretra3.alretraDrone.api.RsaSecret
import com.alretra.alretra3.alretraDrone.api.bean.LogoutResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.api.bean.WebLoginResponse
import com.alretra.alretra3.alretraDrone.hutils.DeviceIdUtil
import com.alretra.alretra3.module.devMode.activity.DevLoginActivity
import com.alretra.alretra3.module.equipmentManage.activity.EquipmentListActivity
import com.alretra.alretra3.module.login.activity.LoginActivity
import com.alretra.alretra3.module.other.activity.MoreActivity
import com.alretra.alretra3.module.other.activity.WebInfoActivity
import com.alretra.alretra3.module.recordpath.ui.RecordActivity
import com.alretra.alretra3.module.user.bean.PersonalBus
import com.alretra.alretra3.mvp.contract.PersonalContract
import com.alretra.alretra3.mvp.presenterimpl.PersonalPresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.FileUtils
import com.alretra.alretra3.utils.LocaleUtil
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.utils.AirName
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import okhttp3.FormBody

/**
 * Description:  个人中心主页
 */
class PersonalActivity : BasePermissionActivity<PersonalPresenterImpl, ActivityPersonalBinding>(),
    PersonalContract.View,
    View.OnClickListener {

    /**
     * Built on the first logout prompt and reused by later prompts, so its confirm listener is
     * created only once.
     */
    private var commonDialog: CommonDefaultDialog? = null
    /**
     * After dealRegisterSuccess the token held here is the decrypted one; every request
     * re-encrypts it with RSAsecurity before sending.
     */
    private var userInfo: UserInfoResponse? = null
    /**
     * Base folder for user-center files; initWidget creates it and its userphoto subfolder, where
     * initData looks for a local portrait.
     */
    private val path = Constants.USERCENTER
    /**
     * Either "mall" or "forum", written by onClick just before webLoginRequest; webLogin treats
     * any value but "mall" as forum, and logout loads sync URLs only when it is "mall".
     */
    private var intoType = ""
    /**
     * When true, the signed-out layout is shown and most rows send the user to LoginActivity
     * instead of their own screen.
     */
    private var isCustomerMode = false
    /**
     * 2 while a finger is down on the More row, 1 otherwise; intoTestRunnable reads it to tell the
     * More hold apart from the long presses on intoTest.
     */
    private var delayType = 1
    private val timeHandler = Handler(Looper.getMainLooper())//清理缓存

    /**
     * Runs 3 s after a cache clear, hiding the wait indicator and emptying the size label.
     */
    private var timeRunnable: Runnable = Runnable {//清理缓存
        showWait(false)
        mVBind.tvRubbishSize.text = ""
    }
    /**
     * Both hidden gestures post to this handler, so either path's removeCallbacksAndMessages(null)
     * drops every pending run at once.
     */
    private val intoTestHandler = Handler(Looper.getMainLooper())
    /**
     * Fires 10 s after the More row is pressed or 5 s after a long press on intoTest; delayType
     * decides which case it handles.
     */
    private val intoTestRunnable = Runnable {
        // The More row was held for the full 10 s, because ACTION_UP or ACTION_CANCEL would have
        // removed this callback and reset delayType first.
        if (delayType == 2) {
            // Developer login is offered only when a user JSON is stored under USERBEAN; the
            // logout paths write an empty string there.
            if (!TextUtils.isEmpty(PreferencesUtils.getInstance().getString("USERBEAN", ""))) {
                if (clicking) {
                    delayType = 1
                    clicking = false
                    // Drops any other pending run, so one hold opens the screen once.
                    intoTestHandler.removeCallbacksAndMessages(null)
                    val bundle = Bundle()
                    bundle.putInt("inType", 1)
                    openActivity(DevLoginActivity::class.java, bundle)
                }
            } else {
                showShortToast(getString(R.string.devicemanager_pleaseLogin))
            }
        } else {
            // The long-press window on intoTest has ended: the count restarts from zero and
            // pending runs are dropped, so the four long presses must fall within 5 s of the first
            // one.
            tochuCount = 0
            intoTestHandler.removeCallbacksAndMessages(null)
        }
    }
    /**
     * True only between ACTION_DOWN and ACTION_UP or ACTION_CANCEL on the More row.
     */
    private var clicking = false


    /**
     * @Description 初始化P层
     */
    override fun initPreData(): PersonalPresenterImpl {
        return PersonalPresenterImpl(this)
    }


    /**
     * @Description 初始化控件
     */
    override fun initWidget() {
        // The stored account and the customer flag decide which layout shows before any network
        // reply arrives.
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        isCustomerMode = PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)
        initTitle()
        if (userInfo != null) {
            if (!isCustomerMode) {
                initData()
            } else {
                setNotLoginView()
            }
        } else {
            setNotLoginView()
        }
        // Passes the email to the feedback error uploader; it is null when no user is stored.
        SystemErrorUpload.useremail = userInfo?.email
        FileUtils.creatfileDir(path)
        FileUtils.creatfileDir(path + "userphoto/")
        initView()
        if ("demo.user@mail.example" == userInfo?.email) {//该账号不显示商城和学院入口
            mVBind.shopLay.visibility = View.GONE
            mVBind.schoolLay.visibility = View.GONE
        }
        getRubbishSize()
        val versionName = Version.getVersionNamse(this@PersonalActivity)
        mVBind.appVersion.text = "Alretra 3 V" + versionName
        //刷新个人中心
        val flowableBus = RxBus.getDefault().toObservableSticky(PersonalBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Each PersonalBus event re-requests the profile on the main thread, and the finishing
        // check keeps a closing screen from starting a request.
        addSubscription(
            flowableBus.subscribe {
                if (activity != null && !activity.isFinishing) {
                    //请求个人信息
                    getUserInfoRequest()
                }
            }
        )
    }

    private fun initTitle() {
        mVBind.ntbPersonal.setNtbWhiteBg(true)
        mVBind.ntbPersonal.setTitleText(getString(R.string.alretra_my))
        // OnNoDoubleClickListener filters repeated taps on back before finishing.
        mVBind.ntbPersonal.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    /**
     * Shows the total size of the firmware download folder as clearable cache; when the folder is
     * absent the label keeps its layout text.
     */
    private fun getRubbishSize() {
        val path = Constants.ALRETRA_FIRMWARE
        val file = File(path)
        if (file.exists()) {
            val sizes = FileUtils.getFileSizes(file)
            val showSize = Utils.convertFileSize(sizes)
            mVBind.tvRubbishSize.text = showSize
        }
    }


    /**
     * @Description 初始化控件点击事件
     */
    private fun initView() {
        // All these views share onClick, which dispatches on the view id.
        mVBind.rlFlyRecordLay.setOnClickListener(this)
        mVBind.rlFeedBackLay.setOnClickListener(this)
        mVBind.rlLanguageLay.setOnClickListener(this)
        mVBind.rlMoreLay.setOnClickListener(this)
        mVBind.llEditUserInfo.setOnClickListener(this)
        mVBind.outLogin.setOnClickListener(this)
        mVBind.mallLay.setOnClickListener(this)
        mVBind.forumLay.setOnClickListener(this)
        mVBind.toLogin.setOnClickListener(this)
        mVBind.rlEquipmentLay.setOnClickListener(this)
        mVBind.tvClear.setOnClickListener(this)
        mVBind.tvUserEmailCopy.setOnClickListener(this)
        // Each long press adds one; presses at 0, 1, 2 and 3 s give counts 1 to 4, and since 4 > 3
        // the fourth opens DevLoginActivity with inType 12. The runnable posted here resets the
        // count when it runs.
        mVBind.intoTest.setOnLongClickListener {//进入测试模式
            intoTestHandler.postDelayed(intoTestRunnable, 5000)
            tochuCount++
            if (tochuCount > 3) {
                val bundle = Bundle()
                bundle.putInt("inType", 12)
                openActivity(DevLoginActivity::class.java, bundle)
            }
            // Returning false reports the long press as not consumed.
            false
        }
        //长按“更多”进入开发者模式
        mVBind.rlMoreLay.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    delayType = 2
                    clicking = true
                    intoTestHandler.postDelayed(intoTestRunnable, 10000)
                    false
                }

                // Lifting or cancelling before 10 s removes the pending runnable, so no developer
                // screen opens.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    delayType = 1
                    clicking = false
                    intoTestHandler.removeCallbacksAndMessages(null)
                    false
                }

                else -> {
                    false
                }
            }
        }
    }

    /**
     * Deletes the folder whose size getRubbishSize reports; the deletion runs on the main thread.
     */
    private fun cleanRubbish() {
        val path = Constants.ALRETRA_FIRMWARE
        val file = File(path)
        if (file.exists()) {
            FileUtils.deleteDir(path)
        }
    }

    /**
     * Number of long presses on intoTest in the current 5 s window.
     */
    private var tochuCount = 0

    override fun onResume() {
        super.onResume()
        // Refreshes the mode label and reapplies the language whenever the screen returns, for
        // example after the system locale settings opened from onClick.
        intoTest()
        checkanguageChange()
    }

    private fun checkanguageChange() {
        LocaleUtil.checkSysLanguageC(getActivity(), AppLanguageUtils.getAppLanguage(getActivity()))
    }


    /*
    弹出退出提示框
     */
    private fun showDeleteDialog() {
        if (commonDialog == null) {
            commonDialog = CommonDefaultDialog.Builder(getActivity())
                .addTitle(getString(R.string.title_alert))
                .addContent(getString(R.string.h_is_login_out))
                .addConfirmText(getString(R.string.ok))
                .addCancelText(getString(R.string.cancel))
                .addClickListener(object : CommonDefaultDialog.OnCommonClickListener {
                    override fun doConfirm() {
                        //退出
                        if (NetWorkUtils.IsNetWorkEnable(getActivity())) {
                            logoutRequest()
                        } else {
                            PreferencesUtils.getInstance().putString("USERBEAN", "")
                            toLogin()
                        }
                    }

                    override fun doCancel() {

                    }
                }).build()
        }
        commonDialog?.show()
    }

    /**
     * Redraws the profile from userInfo; called on start, after each successful profile reply and
     * after a failed profile request.
     */
    private fun initData() {
        // Re-read from preferences, so every redraw uses the current flag rather than the value
        // initWidget read.
        isCustomerMode =
            PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)
        val isCustomer = isCustomerMode
        if (userInfo != null) {
            if (!isCustomer) {
                setLoginView()
            } else {
                setNotLoginView()
            }
        } else {
            setNotLoginView()
        }
        // The portrait comes from the large face URL, then the small one, then a local
        // userphoto/username.png, then the placeholder.
        if (!TextUtils.isEmpty(userInfo?.facebig)) {
            ImageLoaderUtils.displayCircle(
                mVBind.rivPortrait,
                userInfo?.facebig,
                R.drawable.image_head_is_not_login,
                R.drawable.image_head_is_not_login
            )
        } else if (!TextUtils.isEmpty(userInfo?.facesmall)) {
            ImageLoaderUtils.displayCircle(
                mVBind.rivPortrait,
                userInfo?.facesmall, R.drawable.image_head_is_not_login,
                R.drawable.image_head_is_not_login
            )
        } else {
            if (Utils.fileIsExists(path + "userphoto/" + "username.png")) {
                try {
                    ImageLoaderUtils.displayCircle(
                        mVBind.rivPortrait,
                        path + "userphoto/" + "username.png"
                    )
                } catch (e: Exception) {
                    // If loading the local file throws, the placeholder image is set directly.
                    mVBind.rivPortrait.setImageResource(R.drawable.image_head_is_not_login)
                }
            } else {
                ImageLoaderUtils.displayCircle(
                    mVBind.rivPortrait, "",
                    R.drawable.image_head_is_not_login,
                    R.drawable.image_head_is_not_login
                )
            }
        }

        // The nickname is shown when set; otherwise the account username is shown.
        if (userInfo?.app_nick.isNullOrEmpty()) {
            mVBind.tvUserName.text = userInfo?.username
        } else {
            mVBind.tvUserName.text = userInfo?.app_nick
        }
        mVBind.tvUserEmail.text = userInfo?.email
        val currentLocale: Locale
        // Android N and later expose a locale list; older versions use the single deprecated
        // locale field.
        currentLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            resources.configuration.locale
        }
        val language = currentLocale.language

        // Language "zh" gives true and picks the Chinese badge images; "en" gives false and picks
        // the English ones.
        val isZh = language.endsWith("zh")
        var resourceId = 0
        // Levels "1" to "4" map to the four badge images; any other level, or null, leaves
        // resourceId at 0 and hides the badge.
        when (userInfo?.level) {
            "1" -> {//普通
                resourceId = if (isZh) {
                    R.drawable.image_personal_center_regular_members
                } else {
                    R.drawable.image_personal_center_regular_members_en
                }
            }

            "2" -> {//黄金
                resourceId = if (isZh) {
                    R.drawable.image_personal_center_gold_members
                } else {
                    R.drawable.image_personal_center_gold_members_en
                }
            }

            "3" -> {//铂金
                resourceId = if (isZh) {
                    R.drawable.image_personal_center_platinum_members
                } else {
                    R.drawable.image_personal_center_platinum_members_en
                }
            }

            "4" -> {//钻石
                resourceId = if (isZh) {
                    R.drawable.image_personal_center_diamond_members
                } else {
                    R.drawable.image_personal_center_diamond_members_en
                }
            }
        }
        if (resourceId != 0) {
            mVBind.vipImage.visibility = View.VISIBLE
            mVBind.vipImage.setImageDrawable(ContextCompat.getDrawable(getApp(), resourceId))
        } else {
            mVBind.vipImage.visibility = View.GONE
        }
    }

    /*
    获取个人信息
     */
    private fun getUserInfoRequest() {
        // Without a stored user no profile request is sent.
        if (userInfo == null) {
            return
        }
        val builder = FormBody.Builder()
        builder.add("id", userInfo!!.id)
        builder.add("username", userInfo!!.username)
        // The token is sent encrypted; the presenter's reply arrives in getUserInfo, or in
        // showMessage on failure.
        builder.add("token", RSAsecurity.getDESAndRSAEncrypt(userInfo!!.token))
        val deviceID = DeviceIdUtil.getDeviceId(getActivity())
        builder.add("deviceid", deviceID)
        mPresenter.getUserInfo(builder.build())
    }

    private fun dealRegisterSuccess(userBean: UserInfoResponse) {
        userInfo = userBean
        // The response token arrives encrypted and is decrypted here, so USERBEAN and TOKEN both
        // hold the plain token that later requests re-encrypt.
        val token = RsaSecret.decryptByPublic(userBean.token, 20)//解密token
        userInfo?.token = token
        PreferencesUtils.getInstance().putString("USERBEAN", JSON.toJSONString(userInfo))
        PreferencesUtils.getInstance().putString("TOKEN", token)
        initData()
    }

    /*
    退出登陆请求
     */
    private fun logoutRequest() {
        // The wait indicator is hidden again in logout or, on failure, in showMessage.
        showWait(true)
        val builder = FormBody.Builder()
        builder.add("username", userInfo!!.username)
        builder.add("token", RSAsecurity.getDESAndRSAEncrypt(userInfo!!.token))
        val deviceID = DeviceIdUtil.getDeviceId(getActivity())
        builder.add("deviceid", deviceID)
        mPresenter.logout(builder.build())
    }

    /*
    网页登录请求（商城/论坛）
     */
    private fun webLoginRequest() {
        // Without a stored user there is no account to sign in with, so no request is sent.
        if (userInfo == null) {
            return
        }
        showWait(true)
        val builder = FormBody.Builder()
        builder.add("username", userInfo!!.username)
        // The country name saved under ALRETRA_COUNTRY_NAME goes with the request.
        val alretraCountryName = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
        builder.add("country", alretraCountryName)
        builder.add("token", RSAsecurity.getDESAndRSAEncrypt(userInfo!!.token))
        val deviceID = DeviceIdUtil.getDeviceId(getActivity())
        builder.add("deviceid", deviceID)
        // The reply arrives in webLogin, where intoType chooses shop or forum.
        mPresenter.webLogin(builder.build())
    }

    /*
    加载界面转到显示已登陆的界面
     */
    private fun setLoginView() {
        mVBind.rlNoLoginLay.visibility = View.GONE
        mVBind.rlLoginLay.visibility = View.VISIBLE
        mVBind.llEditUserInfo.visibility = View.VISIBLE
    }

    /*
    加载界面转到显示未登陆的界面
     */
    private fun setNotLoginView() {
        mVBind.rlNoLoginLay.visibility = View.VISIBLE
        mVBind.rlLoginLay.visibility = View.GONE
        mVBind.llEditUserInfo.visibility = View.GONE
    }

    /**
     * Finishing this screen means leaving the login screen does not come back here.
     */
    private fun toLogin() {
        openActivity(LoginActivity::class.java)
        finish()
    }

    /**
     * The label shows developer mode first, then tester mode, else nothing; developer mode wins
     * when both flags are set.
     */
    private fun intoTest() {
        val developerTester =
            PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
        if (PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)) {
            mVBind.intoTest.text = "当前为开发模式(长按4次进入设置)"
        } else if (developerTester) {
            mVBind.intoTest.text = "测试模式"
        } else {
            mVBind.intoTest.text = ""
        }
    }

    override fun getUserInfo(userInfoResponse: UserInfoResponse?) {
        if (userInfoResponse != null) {
            if (userInfoResponse.code == 200) {//成功
                // The raw response JSON is saved before dealRegisterSuccess replaces its token, so
                // this copy keeps the token as received.
                PreferencesUtils.getInstance().putString(
                    "LOGING_USER_INFO", JSON.toJSONString(
                        userInfoResponse
                    )
                )
                dealRegisterSuccess(userInfoResponse)
            } else {
                // A non-200 code switches to the signed-out layout but leaves the stored user
                // untouched.
                setNotLoginView()
            }
        } else {
            showShortToast(getString(R.string.network_error))
        }
    }

    override fun logout(logoutResponse: LogoutResponse?) {
        showWait(false)
        if (logoutResponse != null) {
            if (logoutResponse.code == 200) {//成功
                // Only when the last web sign-in target was the shop, each sync URL from tongbu is
                // loaded in its own new WebView; i runs 1..size, so index i - 1 covers every item.
                if ("mall" == intoType) {
                    val tongbuWebUrl = StringUtils.getTongbuWebUrl(logoutResponse.tongbu)
                    for (i in 1..tongbuWebUrl.size) {
                        WebView(getActivity()).loadUrl(tongbuWebUrl[i - 1])
                    }
                }
                // The stored user is cleared only after a 200 reply; other codes keep the session
                // and show the server message.
                PreferencesUtils.getInstance().putString("USERBEAN", "")
                toLogin()
            } else {
                showShortToast(logoutResponse.errorMsg)
            }
        } else {
            showShortToast(getString(R.string.network_error))
        }
    }


    override fun webLogin(webLoginResponse: WebLoginResponse?) {
        showWait(false)
        if (webLoginResponse != null) {
            if (webLoginResponse.code == 200) {//成功
                val tongbu = webLoginResponse.tongbu
                // Both branches pass the same sync URLs and tongbu string; only the type tag and
                // the page URL, shopurl or forumurl, differ.
                if ("mall" == intoType) {
                    val tongbuWebUrl = StringUtils.getTongbuWebUrl(tongbu)
                    val bundle = Bundle()
                    bundle.putStringArrayList("INP_ALRETRA_COMM_SYN_URL", tongbuWebUrl)
                    bundle.putString("INP_ALRETRA_COMM_INTOWEBTYPE", "mall")
                    bundle.putString("ALRETRA_COMM_WEB_URL", webLoginResponse.shopurl)
                    bundle.putString("INP_ALRETRA_COMM_TONGBU", tongbu)
                    openActivity(WebInfoActivity::class.java, bundle)
                } else {
                    val tongbuWebUrl = StringUtils.getTongbuWebUrl(tongbu)
                    val bundle = Bundle()
                    bundle.putStringArrayList("INP_ALRETRA_COMM_SYN_URL", tongbuWebUrl)
                    bundle.putString("INP_ALRETRA_COMM_INTOWEBTYPE", "forum")
                    bundle.putString("ALRETRA_COMM_WEB_URL", webLoginResponse.forumurl)
                    bundle.putString("INP_ALRETRA_COMM_TONGBU", tongbu)
                    openActivity(WebInfoActivity::class.java, bundle)
                }
            } else {
                showShortToast(webLoginResponse.errorMsg)
                // Code 417 also sends the user to the login screen after the message.
                if (417 == webLoginResponse.code) {
                    toLogin()
                }
            }
        } else {
            showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * Failure reported for a named presenter method: a failed profile refresh falls back to the
     * cached user, and any other call hides the wait indicator started by logoutRequest or
     * webLoginRequest.
     */
    override fun showMessage(code: Int, method: String) {
        if ("getUserInfo" == method) {
            if (userInfo != null) {
                initData()
            } else {
                setNotLoginView()
            }
        } else {
            showWait(false)
            showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * Same handling as the code overload, for failures reported with a message.
     */
    override fun showMessage(message: String?, method: String?) {
        if ("getUserInfo" == method) {
            if (userInfo != null) {
                initData()
            } else {
                setNotLoginView()
            }
        } else {
            showWait(false)
            showShortToast(getString(R.string.network_error))
        }
    }

    override fun showErrorView(msg: String?) {

    }

    override fun onDestroy() {
        // Removes a pending cache-clear runnable so it cannot touch views after destroy.
        timeHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    /**
     * @Description 设置是否为横屏模式
     * @note 用在子类的重写方法中 return fasle 则表示竖屏 return true 则表示横屏
     * @return 是否为横屏模式
     */
    override fun isLandscapeMode(): Boolean {//设置横屏
        return true
    }

    /**
     * @Description 设置是否为全屏模式
     * @return 是否为全屏模式
     */
    override fun isUseFullScreenMode(): Boolean {//设置全屏
        return true
    }

    /**
     * 单点触发
     *
     * @param v 点击的控件
     */
    override fun onClick(v: View) {
        // AntiShake.check returns true for a repeated tap on the same view id, and that tap is
        // ignored.
        if (AntiShake.check(v.id)) {
            return
        }
        when (v.id) {
            R.id.tvUserEmailCopy -> {
                CopyUtils.copyStringToClipBoard(getActivity(), mVBind.tvUserEmail.text.toString())
                showShortToast(getString(R.string.user_email_alreadcopy))
            }

            R.id.rlLanguageLay -> {
                startActivity(Intent(Settings.ACTION_LOCALE_SETTINGS))
            }

            // Only in customer mode does this button open the login screen; signed-in users stay
            // here.
            R.id.toLogin -> {
                if (isCustomerMode) {
                    toLogin()
                }
            }

            R.id.tvClear -> {
                // The wait indicator is shown now and hidden by timeRunnable 3 s later.
                timeHandler.postDelayed(timeRunnable, 3000)
                showWait(true)
                cleanRubbish()
                // After deleting firmware, each product's saved update time is reset to 0 under
                // its record name with spaces removed plus "_UPDATETIME"; a record name "A B"
                // gives the key "AB_UPDATETIME".
                val mAirProducts: ArrayList<ProductBean> =
                    AirName.optGetAirProductArray(getActivity(), isTestMode)
                for (mAirProductBean in mAirProducts) {
                    val optRecordAirName: String =
                        AirName.optGetRecordAirName(getActivity(), mAirProductBean.name)
                    PreferencesUtils.getInstance()
                        .putLong(optRecordAirName.replace(" ", "") + "_UPDATETIME", 0)
                }
            }

            R.id.rlEquipmentLay -> {
                // Customer mode redirects to login, and return leaves onClick without opening the
                // device list.
                if (isCustomerMode) {
                    toLogin()
                    return
                }
                //进入设备管理
                openActivity(EquipmentListActivity::class.java)
            }

            R.id.rlFlyRecordLay -> {//飞行成绩
                if (isCustomerMode) {
                    toLogin()
                    return
                }
                openActivity(RecordActivity::class.java)
            }

            R.id.rlFeedBackLay -> {//意见反馈
                if (isCustomerMode) {
                    toLogin()
                    return
                }
                openActivity(SuggestActivity::class.java)
            }

            R.id.rlMoreLay -> {//更多
                // A short tap on More; the touch listener in initView handles the 10 s hold
                // separately.
                openActivity(MoreActivity::class.java)
            }

            R.id.llEditUserInfo -> {
                if (isCustomerMode) {
                    toLogin()
                    return
                }
                openActivity(EditUserInfoActivity::class.java)
            }

            R.id.outLogin -> {//退出登陆
                showDeleteDialog()
            }

            R.id.mallLay -> {//商城
                if (isCustomerMode) {
                    toLogin()
                    return
                }
                // intoType is set before the request because webLogin and logout read it when
                // their replies arrive.
                intoType = "mall"
                webLoginRequest()
            }

            R.id.forumLay -> {//论坛
                if (isCustomerMode) {
                    toLogin()
                    return
                }
                intoType = "forum"
                webLoginRequest()
            }


        }
    }
}
