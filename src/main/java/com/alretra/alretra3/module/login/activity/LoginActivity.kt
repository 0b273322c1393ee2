/*
 * Runs the login screen, which offers account name and password login, phone number plus one-time
 * code login, or a guest mode, and each of these requires the terms checkbox to be ticked first. A
 * login click validates with check, disables the button and hands a form body to the presenter.
 * The presenter answers through onLogin, telephoneLogin, getFindPsswordTelephoneCode or
 * showMessage, and each of these hides the wait dialog and restores the controls. On success,
 * dealRegisterSuccess decrypts and stores the token, moves records made while logged out into a
 * per-email folder, and then posts to MyHandler, whose jumpHome opens the home screen. loginType
 * decides which form is shown and sent, and codeRunnable drives the resend countdown on the main
 * looper.
 */
package com.alretra.alretra3.module.login.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.CycleInterpolator

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.google.common.io.Files
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityLoginBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.api.RSAsecurity
import com.alretra.alretra3.alretraDrone.api.RsaSecret
import com.alretra.alretra3.alretraDrone.api.bean.FindPsswordCodeResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.hutils.DeviceIdUtil
import com.alretra.alretra3.alretraDrone.hutils.ResponseTip
import com.alretra.alretra3.module.home.activity.HomeActivity
import com.alretra.alretra3.module.other.activity.WebTermActivity
import com.alretra.alretra3.module.recordpath.file.FileRecord
import com.alretra.alretra3.module.user.bean.PersonalBus
import com.alretra.alretra3.mvp.contract.LoginContract
import com.alretra.alretra3.mvp.presenterimpl.LoginPresenterImpl
import com.alretra.alretra3.utils.BaseNetworkManager
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.bean.CommonUrl

import java.io.File
import java.lang.ref.WeakReference

import okhttp3.FormBody

class LoginActivity : BasePermissionActivity<LoginPresenterImpl, ActivityLoginBinding>(),
    LoginContract.View {

    // 条款使用说明响应 点击回复
    private val clickableSpan: ClickableSpan = object : ClickableSpan() {
        // Picks "zh" or "en" from Utils.isLunarSetting and appends it to CommonUrl.term_us.
        // WebTermActivity receives the URL and the title under the keys "termUrl" and "termTitle".
        override fun onClick(view: View) {
            val lang = if (Utils.isLunarSetting()) "zh" else "en"
            val termUrl = CommonUrl.term_us + lang
            val bundle = Bundle()
            bundle.putString("termUrl", termUrl)
            bundle.putString("termTitle", getString(R.string.h_terms5))
            openActivity(WebTermActivity::class.java, bundle)
        }

        // Runs each time the span text is drawn; super sets the default link paint first, and the
        // two lines below then override it.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(getActivity(), R.color.main_color)//设置超链接的颜色
            ds.isUnderlineText = false //去掉下划线
        }
    }

    // 隐私保护政策 点击回复
    private val clickableSpan2: ClickableSpan = object : ClickableSpan() {
        // Works the same way as clickableSpan, but opens the privacy policy built from
        // CommonUrl.term_private with the h_terms6 title.
        override fun onClick(view: View) {
            val lang = if (Utils.isLunarSetting()) "zh" else "en"
            val termUrl = CommonUrl.term_private + lang
            val bundle = Bundle()
            bundle.putString("termUrl", termUrl)
            bundle.putString("termTitle", getString(R.string.h_terms6))
            openActivity(WebTermActivity::class.java, bundle)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(getActivity(), R.color.main_color)//设置超链接的颜色
            ds.isUnderlineText = false //去掉下划线
        }
    }

    /**
     * Seconds left in the resend countdown; senddingCode(true) resets it to 60 and codeRunnable
     * takes one off per tick.
     */
    private var timeCount = 60
    /**
     * Bound to the main looper so the runnable can touch views; senddingCode clears every callback
     * on it before starting or stopping, so at most one countdown chain is queued.
     */
    private val codeHandler = Handler(Looper.getMainLooper())
    private val codeRunnable = object : Runnable {
        // Decrements before it checks, so the first label shown is "59 s", posted with no delay.
        // After "1 s" the next tick reaches 0, and senddingCode(false) stops the chain and
        // re-enables the button.
        override fun run() {
            timeCount--
            if (timeCount > 0) {
                mVBind.sendCode.text = "$timeCount s"
                codeHandler.postDelayed(this, 1000)
            } else {
                senddingCode(false)
            }
        }
    }
    /**
     * Created at the top of initWidget and only read in dealRegisterSuccess, which runs after a
     * login response.
     */
    lateinit var mMyHandler: MyHandler


    /**
     * The presenter receives this activity as its view, so all network results come back through
     * the LoginContract.View overrides below.
     */
    override fun initPreData(): LoginPresenterImpl {
        return LoginPresenterImpl(this)
    }


    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }


    /**
     * 0 邮箱登录 1 手机号登录
     */
    private var loginType = 0

    /**
     * Sets the initial form and the terms text before any listener can fire, then wires the
     * clicks, the one-time network dialog, the settings launcher and the first-launch redirect.
     */
    override fun initWidget() {
        mMyHandler = MyHandler(this)
        //设置登录模式
        setLoginView()
        //设置条款说明字段
        setTermsView()

        // The button stays disabled from submit until a response callback or showMessage
        // re-enables it, which blocks duplicate requests. loginType 1 sends the phone form and
        // every other value sends the password form.
        mVBind.login.setOnClickListener {
            if (!mVBind.chooseImg.isSelected) {
                showChooseTip()
            } else {
                if (check()) {
                    mVBind.login.isEnabled = false
                    showWait(true)
                    if (loginType == 1) {
                        telephoneLogin()
                    } else {
                        loginRequest()
                    }
                }
            }
        }
        mVBind.tvForgetPassword.setOnClickListener {
            openActivity(ForgetPasswordActivity::class.java)
        }
        // Finishes this screen, so returning from registration does not land back here.
        mVBind.tvToRegist.setOnClickListener {
            openActivity(RegisterActivity::class.java)
            finish()
        }
        // Only checks that the phone field is non-empty; the countdown starts later, in
        // getFindPsswordTelephoneCode, when the server answers with code 200.
        mVBind.sendCode.setOnClickListener {
            if(checkSendCode()) {
                requestTelephoneCode()
            }
        }
        mVBind.tvLoginType.setOnClickListener {
            setLoginType()
        }
        // Guest entry stores IS_CUSTOMER_MODE as true; jumpHome writes false after a real login.
        mVBind.tvCustomerMode.setOnClickListener {
            if (!mVBind.chooseImg.isSelected) {
                showChooseTip()
            } else {
                PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", true)
                openActivity(HomeActivity::class.java)
                finish()
            }
        }
        // Hides the warning with INVISIBLE rather than GONE, so the layout keeps its space and
        // does not shift when the tip comes back.
        mVBind.chooseLay.setOnClickListener {
            mVBind.chooseImg.isSelected = !mVBind.chooseImg.isSelected
            if (mVBind.chooseImg.isSelected) {
                mVBind.tvTermsExplainTip.visibility = View.INVISIBLE
            } else {
                showChooseTip()
            }
        }

        //无网络判断
        if (BaseNetworkManager.getInstance().isNetworkConnected() != 2 && !Utils.getAirplaneMode(getActivity()) && !Constants.isTipNetworking) {
            // Shown at most once per process, because Constants.isTipNetworking blocks later
            // attempts. The condition above also requires a network state other than 2 and
            // airplane mode off.
            runOnUiThread {
                val dialog = BaseCommonDialog.BuilderType(getActivity())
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
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setRightButton(
                        getString(R.string.go_to_setting)
                    ) { dialog, _ ->
                        loginActivity?.launch(PermissionUtil.getAppDetailSettingIntent(getActivity()))
                        // The launcher is read only at click time, and by then initWidget has
                        // assigned it below; the safe call tolerates null.
                        dialog.dismiss()
                    }
                    .build()
                // Skips the dialog on a closing window. The flag is set only when the dialog is
                // really shown, so a skipped attempt can show it on a later visit.
                if (!this.isFinishing) {
                    dialog.show()
                    Constants.isTipNetworking = true
                }
            }
        }
        // The result is not used, because the lambda only reads resultCode. onDestroy unregisters
        // this launcher.
        loginActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            result.resultCode
        }
        // The first-launch screen opens with type 0 on top of this one, and this activity is not
        // finished.
        if (!PreferencesUtils.getInstance().getBoolean("FIRST_OPEN_APP", false)) {
            val bundle = Bundle()
            bundle.putInt("type", 0)
            openActivity(FirstOpenAppActivity::class.java, bundle)
        }
    }

    /**
     * 显示用户未勾选协议警告
     */
    private fun showChooseTip() {
        // CycleInterpolator(3f) maps progress through a sine of three cycles, so translationX
        // swings between -10 and 10. It first peaks at 10 about 42 ms in, which is 500 / 12, and
        // ends back at 0.
        mVBind.tvTermsExplainTip.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofFloat(
            mVBind.tvTermsExplainTip,
            "translationX",
            0f,
            10f
        )
        animator.duration = 500
        animator.interpolator = CycleInterpolator(3f)
        animator.start()
    }

    private fun setLoginType() {
        // Flips between 0 (account and password) and 1 (phone and code); setLoginView then redraws
        // the form.
        loginType = if (loginType == 1) {
            0
        } else {
            1
        }
        setLoginView()
    }

    /**
     * Hides both forms, then fades in only the one for the current loginType. The toggle text
     * names the other mode, the one a click would switch to.
     */
    private fun setLoginView() {
        if (loginType == 1) {
            //手机号登录
            setLoginTypeView(getString(R.string.login_account_password))

            mVBind.loginPasswordLay.visibility = View.INVISIBLE
            mVBind.loginTelephoneLay.visibility = View.INVISIBLE
            val animation = AnimationUtils.loadAnimation(getActivity(), R.anim.stv_fadein)
            animation.setAnimationListener(object : Animation.AnimationListener {
                // Keeps the layout invisible until the fade ends, then shows it for good.
                override fun onAnimationStart(animation: Animation) {
                    mVBind.loginTelephoneLay.visibility = View.INVISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                    mVBind.loginTelephoneLay.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            mVBind.loginTelephoneLay.startAnimation(animation)
        } else {
            //邮箱登录
            setLoginTypeView(getString(R.string.login_telephone_code))

            mVBind.loginPasswordLay.visibility = View.INVISIBLE
            mVBind.loginTelephoneLay.visibility = View.INVISIBLE
            val animation = AnimationUtils.loadAnimation(getActivity(), R.anim.stv_fadein)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    mVBind.loginPasswordLay.visibility = View.INVISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                    mVBind.loginPasswordLay.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            mVBind.loginPasswordLay.startAnimation(animation)
        }
    }

    private fun setLoginTypeView(btnContext: String) {
        // When isCnForeign is false, the toggle is GONE and cannot be clicked, so loginType stays
        // 0 and only email and password login are available.
        if (Constants.isCnForeign()) {
            mVBind.tvLoginType.visibility = View.INVISIBLE
            mVBind.edLoginName.hint = getString(R.string.login_name)
            // The listener hides the toggle and swaps its text at animation start, then shows it
            // again when the 300 ms animation ends.
            mVBind.tvLoginType.animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        mVBind.tvLoginType.visibility = View.INVISIBLE
                        mVBind.tvLoginType.text = btnContext
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        mVBind.tvLoginType.visibility = View.VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
        } else {
            mVBind.tvLoginType.visibility = View.GONE
            mVBind.edLoginName.hint = getString(R.string.login_email)
        }
    }

    private fun setTermsView() {
        val terms1 = getString(R.string.h_terms1)
        val terms2 = getString(R.string.h_terms2)
        val terms3 = getString(R.string.h_terms3)
        val terms4 = getString(R.string.h_terms4)
        val terms8 = getString(R.string.h_terms8)
        val spannableBuilder = SpannableStringBuilder()
        // The Japanese variant appends terms8 after the two links and leaves it unclickable.
        val str =
            if (Utils.isJapaneseLunarSetting()) {
                "$terms1$terms2$terms3$terms4$terms8"
            } else {
                "$terms1$terms2$terms3$terms4"
            }
        spannableBuilder.append(
            str
        )
        // Span offsets come from the string lengths, so the concatenation order must match. For
        // example, lengths 10, 5, 3 and 6 give [10, 15) for the terms link and [18, 24) for the
        // privacy link.
        spannableBuilder.setSpan(clickableSpan, terms1.length, terms1.length + terms2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableBuilder.setSpan(
            clickableSpan2, terms1.length + terms2.length + terms3.length,terms1.length + terms2.length + terms3.length + terms4.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //使条款链接可点击
        mVBind.tvLoginTermsExplain.movementMethod = LinkMovementMethod.getInstance()
        mVBind.tvLoginTermsExplain.text = spannableBuilder
    }

    /**
     * When PermissionUtil.isProhibit(..., 1) returns something other than 1, an explanatory dialog
     * appears before the location permission request. Cancel does nothing. Either permission
     * outcome opens RegisterActivity and finishes this screen, and a grant also turns location on
     * through gpsManager.
     */
    private fun toRegitst() {
        if (PermissionUtil.isProhibit(getActivity(),1)!=1){
            val dialog = CommonDefaultDialog.Builder(getActivity())
                .addTitle(getString(R.string.warm_tip))
                .addContent(
                    getString(R.string.google_shelves_updata_tip)
                )
                .addCancelText(getString(R.string.google_shelves_updata_deny))
                .addConfirmText(getString(R.string.google_shelves_updata_accept))
                .addClickListener(object : CommonDefaultDialog.OnCommonClickListener {
                    override fun doConfirm() {
                        PermissionReq.with(getActivity())
                            .permissions(
                                *locationPermissions
                            )
                            .result(object : ResultListener() {
                                override fun onGranted() {
                                    (AlretraApplication.getApplication() as AlretraDroneApplication).drone.gpsManager.openLocation()
                                    openActivity(RegisterActivity::class.java)
                                    finish()
                                }

                                override fun onDenied() {
                                    openActivity(RegisterActivity::class.java)
                                    finish()
                                }
                            }).request()
                    }

                    override fun doCancel() {
                    }
                }).build()
            dialog.show()

        }else{
            // Asks for the permission directly, with the same outcomes as the dialog branch.
            PermissionReq.with(getActivity())
                .permissions(
                    *locationPermissions
                )
                .result(object : ResultListener() {
                    override fun onGranted() {
                        (AlretraApplication.getApplication() as AlretraDroneApplication).drone.gpsManager.openLocation()
                        openActivity(RegisterActivity::class.java)
                        finish()
                    }

                    override fun onDenied() {
                        openActivity(RegisterActivity::class.java)
                        finish()
                    }
                }).request()

        }

    }

    /**
     * Turns location off and releases the launcher before the base class tears down.
     */
    override fun onDestroy() {
        (AlretraApplication.getApplication() as AlretraDroneApplication).drone.gpsManager.closeLocation()
        loginActivity?.unregister()
        super.onDestroy()
    }

    override fun showErrorView(msg: String?) {
    }

    /**
     * Failure path: it always hides the wait dialog and shows the network error toast, then
     * restores the control for the request named by method. "checkTelephone" calls
     * senddingCode(true), which starts the same 60-second countdown a successful code request
     * does.
     */
    override fun showMessage(message: String?, method: String?) {
        showWait(false)
        showShortToast(getString(R.string.network_error))
        when (method) {
            //登录
            "onLogin" -> {
                mVBind.login.isEnabled = true
            }
            //发送验证码
            "checkTelephone" -> {
                senddingCode(true)
            }
            //手机号登录
            "telephoneLogin" -> {
                mVBind.login.isEnabled = true
            }

            else -> {

            }
        }
    }

    /**
     * Behaves exactly like the String overload; code is not read.
     */
    override fun showMessage(code: Int, method: String) {
        showWait(false)
        showShortToast(getString(R.string.network_error))
        when (method) {
            //登录
            "onLogin" -> {
                mVBind.login.isEnabled = true
            }
            //发送验证码
            "checkTelephone" -> {
                senddingCode(true)
            }
            //手机号登录
            "telephoneLogin" -> {
                mVBind.login.isEnabled = true
            }
            else -> {

            }
        }
    }

    private fun checkSendCode(): Boolean {
        val account = mVBind.edTelephone.text.toString().trim()

        if (account.isEmpty()) {
            showShortToast(getString(R.string.login_no_number))
            return false
        }
        return true
    }

    /**
     * Phone mode trims before the empty checks, while password mode tests the raw text;
     * loginRequest trims both values before sending.
     */
    fun check(): Boolean {
        if (loginType == 1) {
            //手机号登录
            val account = mVBind.edTelephone.text.toString()
            if (account.trim().isEmpty()) {
                showShortToast(getString(R.string.login_no_number))
                return false
            }
            val code = mVBind.edCode.text.toString()
            if (code.trim().isEmpty()) {
                showShortToast(getString(R.string.login_code_tip2))
                return false
            }
        } else {
            val userName = mVBind.edLoginName.text.toString()
            if (userName.isEmpty()) {
                showShortToast(getString(R.string.login_no_number))
                return false
            }
            val password = mVBind.edLoginPassword.text.toString()
            if (password.isEmpty()) {
                showShortToast(getString(R.string.login_no_password))
                return false
            }
        }
        return true
    }

    /**
     * Posts the trimmed number under "number". No wait dialog is opened here, though the callback
     * still calls showWait(false).
     */
    private fun requestTelephoneCode() {
        val builder = FormBody.Builder()
        val phone = mVBind.edTelephone.text.toString().trim()
        builder.add("number", phone)
        mPresenter.getFindPsswordTelephoneCode(builder.build())
    }

    /**
     * Nullable because it is assigned partway through initWidget; every use goes through a safe
     * call.
     */
    private var loginActivity: ActivityResultLauncher<Intent>? = null
    /**
     * The country falls back to an empty string when none is saved. Only the code is passed
     * through RSAsecurity.getDESAndRSAEncrypt; the number and device id are sent as read.
     */
    private fun telephoneLogin() {
        val builder = FormBody.Builder()
        builder.add("number", mVBind.edTelephone.text.toString().trim())
        val mCountry =
            PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
        builder.add("country", mCountry)
        val code = RSAsecurity.getDESAndRSAEncrypt(mVBind.edCode.text.toString().trim())
        builder.add("code", code)
        val deviceid = DeviceIdUtil.getDeviceId(getActivity())
        builder.add("deviceid", deviceid)
        mPresenter.telephoneLogin(builder.build())
    }

    /**
     * Sends the trimmed username and password with the device id and the saved country, which
     * defaults to an empty string.
     */
    private fun loginRequest() {
        val builder = FormBody.Builder()
        builder.add("username", mVBind.edLoginName.text.toString().trim())
        builder.add("password", mVBind.edLoginPassword.text.toString().trim())
        val deviceid = DeviceIdUtil.getDeviceId(getActivity())
        builder.add("deviceid", deviceid)
        val mCountry =
            PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
        builder.add("country", mCountry)
        if (mPresenter != null) {
            mPresenter.onLogin(builder.build())
        }
    }

    /**
     * Writes the decrypted token back into userBean, so USERBEAN here and LOGING_USER_INFO in the
     * callers both store it decrypted. Record copying runs synchronously. Navigation is queued
     * through MyHandler with what 1, so it happens on a later main-loop pass, after the caller has
     * written its preferences.
     */
    private fun dealRegisterSuccess(userBean: UserInfoResponse) {
        val token = RsaSecret.decryptByPublic(userBean.token, 20)
        userBean.token = token
        PreferencesUtils.getInstance().putString("USERBEAN", JSON.toJSONString(userBean))
        //将token保存在sp下
        PreferencesUtils.getInstance().putString("TOKEN", token)
        copyNoLogin2Current(userBean)
        val msg = Message()
        msg.what = 1
        mMyHandler.sendMessage(msg)
    }

    /**
     * true disables the button, resets the count to 60 and starts ticking at once; false restores
     * the label and enables the button. Both first clear all pending callbacks on codeHandler.
     */
    private fun senddingCode(type: Boolean) {
        if (type) {
            mVBind.sendCode.setEnabled(false)
            codeHandler.removeCallbacksAndMessages(null)
            timeCount = 60
            codeHandler.postDelayed(codeRunnable, 0L)
        } else {
            codeHandler.removeCallbacksAndMessages(null)
            mVBind.sendCode.text = getString(R.string.login_send_code)
            mVBind.sendCode.setEnabled(true)
        }
    }

    /**
     * Re-enables the button before looking at the response, so a failed login can be retried right
     * away. Codes other than 200 are turned into text by ResponseTip.getLoginErrorMsg, and the log
     * line runs for any non-null response.
     */
    override fun onLogin(userBean: UserInfoResponse?) {
        showWait(false)
        mVBind.login.isEnabled = true
        if (userBean != null) {
            if (userBean.code == 200) {
                // 登录成功后解密token并保存登录信息
                dealRegisterSuccess(userBean)
                PreferencesUtils.getInstance()
                    .putString("LOGING_USER_INFO", JSON.toJSONString(userBean))
            } else {
                showShortToast(
                    ResponseTip.getLoginErrorMsg(
                        this,
                        userBean.code
                    )
                )
            }
            LogX.e("alex.doe log onSuccess 登录成功 ##########${userBean.code}")
        } else {
            showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * Follows the same flow as onLogin, except that error text comes from ResponseTip.getErrorMsg
     * tagged "telephoneLogin".
     */
    override fun telephoneLogin(userBean: UserInfoResponse?) {
        showWait(false)
        mVBind.login.isEnabled = true
        if (userBean != null) {
            if (userBean.code == 200) {
                dealRegisterSuccess(userBean)
                PreferencesUtils.getInstance()
                    .putString("LOGING_USER_INFO", JSON.toJSONString(userBean))
            } else {
                showShortToast(ResponseTip.getErrorMsg(this, userBean.code, "telephoneLogin"))
            }
        } else {
            showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * Only code 200 starts the countdown; any other code shows the server's errorMsg and leaves
     * the button enabled.
     */
    override fun getFindPsswordTelephoneCode(findPsswordCodeResponse: FindPsswordCodeResponse?) {
        showWait(false)
        if (findPsswordCodeResponse != null) {
            if (findPsswordCodeResponse.code == 200) {
                senddingCode(true)
                LogX.e("alex.doe log key received")
            } else {
                showShortToast(findPsswordCodeResponse.errorMsg)
            }
        } else {
            showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * Runs on the main looper. Only what 1 acts, and only while the weak reference still returns
     * the activity.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() != null) {
                if (msg.what == 1) {
                    jumpHome()
                }
            }
        }
    }

    /**
     * Clears guest mode and posts a sticky PersonalBus(0) on RxBus before finishing, so the home
     * screen opens with the logged-in state.
     */
    fun jumpHome() {
        showShortToast(getString(R.string.alretra_person_user_login_success))
        PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", false)
        openActivity(HomeActivity::class.java)
        RxBus.getDefault().postSticky(PersonalBus(0))
        finish()
    }

    /**
     * Moves logged-out records into FileRecord.txtrecordFilePath + email. The email is
     * concatenated with no separator, so that base path must end with one.
     */
    private fun copyNoLogin2Current(userInfo: UserInfoResponse) {
        val email = userInfo.email
        //步骤1：获取未登录状态下的数据列表
        if (!File(FileRecord.txtrecordFilePathNoLogin).exists()) {
            File(FileRecord.txtrecordFilePathNoLogin).mkdirs()
        }
        val noLoginFiles =
            File(FileRecord.txtrecordFilePathNoLogin).listFiles()
        val txtList = ArrayList<File>()
        for (msg in noLoginFiles) {
            val alretra = msg.name
            // Matches any name containing ".alretra", not only names ending with it. Each match is
            // treated as a folder of record files.
            if (alretra.contains(".alretra")) {
                txtList.add(msg)
            }
        }
        //步骤2：这个email是要拷贝的文件和目录的最后一级目录的
        if (!File(FileRecord.txtrecordFilePath + email).exists()) {
            File(FileRecord.txtrecordFilePath + email).mkdirs()
        }
        //步骤3：把list文件里的数据拷贝到新文件中去
        for (file in txtList) {
            val email_alretraFolderName = file.name
            if (!File(
                    FileRecord.txtrecordFilePath + email +
                            File.separator + email_alretraFolderName
                ).exists()
            ) {
                File(
                    FileRecord.txtrecordFilePath + email +
                            File.separator + email_alretraFolderName
                ).mkdirs()
            }
            //先复制，后删除
            val eachFlightRecordFiles = file.listFiles() ?: continue
            for (eachFlightRecordFile in eachFlightRecordFiles) {
                // Nested directories are not copied and stay in the source folder.
                if (!eachFlightRecordFile.isDirectory) {
                    try {
                        // Each source file is deleted only after its copy succeeds; a file whose
                        // copy throws stays where it was.
                        Files.copy(
                            eachFlightRecordFile,
                            File(
                                FileRecord.txtrecordFilePath + email +
                                        File.separator + email_alretraFolderName +
                                        File.separator + eachFlightRecordFile.name
                            )
                        )
                        //删除文件
                        eachFlightRecordFile.delete()
                    } catch (e: Throwable) {
                        // 忽略复制失败的文件
                    }
                }
            }
            // File.delete removes a directory only when it is empty, so a folder that still holds
            // failed copies or subdirectories remains.
            file.delete()
        }
    }

}
