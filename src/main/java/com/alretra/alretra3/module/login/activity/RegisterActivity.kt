/*
 * Registers an account by phone number or email. The user requests a verification code, enters a
 * password and the code, and accepts the terms; the form is then posted through the presenter.
 * Each request disables its button. The presenter's callbacks (getTelephoneCode,
 * getRegisterEmailCode, registerTelephone, registerEmail and the showMessage overloads) hide the
 * wait indicator and either start the countdown, finish, or re-enable that button. A phone number
 * is only accepted when isLunarCnSetting is true; otherwise the same field holds an email. On
 * success the token is decrypted and stored, logs kept under the not-logged-in folder move to the
 * account's folder, and EditUserInfoActivity opens.
 */
package com.alretra.alretra3.module.login.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.google.common.io.Files
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.commonutils.FormatUtil.isMobileNO
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil.getAppDetailSettingIntent
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRegisterBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.api.RSAsecurity
import com.alretra.alretra3.alretraDrone.api.RsaSecret
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.hutils.DeviceIdUtil
import com.alretra.alretra3.alretraDrone.hutils.ResponseTip
import com.alretra.alretra3.module.other.activity.WebTermActivity
import com.alretra.alretra3.module.recordpath.file.FileRecord
import com.alretra.alretra3.module.user.activity.EditUserInfoActivity
import com.alretra.alretra3.mvp.contract.RegisterContract
import com.alretra.alretra3.mvp.presenterimpl.RegisterPresenterImpl
import com.alretra.alretra3.utils.BaseNetworkManager
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.Constants.isTipNetworking
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils.getAirplaneMode
import com.alretra.alretra3.utils.Utils.isJapaneseLunarSetting
import com.alretra.alretra3.utils.Utils.isLunarCnSetting
import com.alretra.alretra3.utils.Utils.isLunarSetting
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.bean.CommonUrl

import java.io.File

import okhttp3.FormBody

/**
 * Acts as the RegisterContract.View, so the presenter built in initPreData reports every request
 * result back to the overrides below.
 */
class RegisterActivity : BasePermissionActivity<RegisterPresenterImpl, ActivityRegisterBinding>(), RegisterContract.View {


    override fun initPreData(): RegisterPresenterImpl {
        return RegisterPresenterImpl(this@RegisterActivity)
    }

    override fun isLandscapeMode() = true

    override fun initWidget() {
        // Clears any stored user JSON before a new account is created; dealRegisterSuccess writes
        // the new one.
        PreferencesUtils.getInstance().putString("USERBEAN", "")
        setTermsView()

        // Under isLunarCnSetting the field may hold a phone number or an email, so the hint
        // changes; elsewhere it is email only.
        if (isLunarCnSetting()) {
            mVBind.edTelephone.hint = getString(R.string.login_name)
        } else {
            mVBind.edTelephone.hint = getString(R.string.login_email)
        }

        mVBind.tvBackLogin.setOnClickListener {
            openActivity(LoginActivity::class.java)
            finish()
        }

        // The selected state of chooseImg is the terms-acceptance flag that the register handler
        // checks.
        mVBind.chooseImg.setOnClickListener {
            mVBind.chooseImg.isSelected = !mVBind.chooseImg.isSelected
        }


        // Validation runs in a fixed order: check(), then terms acceptance, then routing. The
        // button stays disabled until a failure callback or showMessage re-enables it; on success
        // the activity finishes.
        mVBind.register.setOnClickListener {
            if (check()) {
                if (!mVBind.chooseImg.isSelected) {
                    showShortToast( getString(R.string.tips12))
                    return@setOnClickListener
                }

                if (isLunarCnSetting()) {
                    // Input that passes isMobileNO takes the phone path, where the server checks
                    // the code. Anything else is treated as an email, and the code is compared
                    // with mEmailCode here. Since check() rejects an empty code, an mEmailCode
                    // still holding its initial "" never matches, so email registration needs a
                    // successful code request first.
                    if (isMobileNO(mVBind.edTelephone.text.toString())) {
                        showWait(true)
                        mVBind.register.isEnabled = false
                        requestTelephoneRegister()
                    } else {
                        if (mEmailCode != mVBind.edCode.text.toString()) {
                            showShortToast(getString(R.string.login_code_tip3))
                            return@setOnClickListener
                        }
                        showWait(true)
                        mVBind.register.isEnabled = false
                        requestEmailRegister()
                    }
                } else {
                    if (mEmailCode != mVBind.edCode.text.toString()) {
                        showShortToast(getString(R.string.login_code_tip3))
                        return@setOnClickListener
                    }
                    showWait(true)
                    mVBind.register.isEnabled = false
                    requestEmailRegister()
                }
            }
        }
        // Only emptiness is checked before a code is requested. sendCode stays disabled until a
        // response arrives and senddingCode either starts the countdown or re-enables it.
        mVBind.sendCode.setOnClickListener {
            if (telCheckTelephone()) {
                showWait(true)
                mVBind.sendCode.isEnabled = false
                if (isLunarCnSetting()) {
                    if (isMobileNO(mVBind.edTelephone.text.toString())) {
                        requestTelephoneCode()
                    } else {
                        requestEmailCode()
                    }
                } else {
                    requestEmailCode()
                }
            }
        }
        // The settings prompt is skipped when isNetworkConnected() returns 2, in airplane mode, or
        // once isTipNetworking is already set.
        if (BaseNetworkManager.getInstance().isNetworkConnected() == 2 || getAirplaneMode(
                this
            ) || isTipNetworking
        ) {
            //无网络不提示   可能进了飞行模式
        } else {
            runOnUiThread {
                val dialog = BaseCommonDialog.BuilderType(getActivity())
                    .setDialogType(BaseCommonDialog.TITLE_TIPS)
                    .setTitle(R.string.permission_set_title)
                    .setContent(
                        ("\n" +
                                "                    ${getString(R.string.permission_set_context11)}\n" +
                                "                    ${getString(R.string.permission_set_context12)}\n" +
                                "                    ").trimIndent()
                    )
                    .setLeftButton(getString(R.string.give_away_tips1)) { dialog, which ->
                        dialog.dismiss()
                    }
                    .setRightButton(getString(R.string.go_to_setting)) { dialog, which ->
                        registerActivity?.launch(getAppDetailSettingIntent(getActivity()))
                        // registerActivity is assigned at the end of initWidget, before any tap on
                        // this button can happen.
                        dialog.dismiss()
                    }
                    .build()
                // The flag is set only when the dialog is actually shown, so a finishing activity
                // leaves the prompt for a later screen.
                if (!this@RegisterActivity.isFinishing) {
                    dialog.show()
                    isTipNetworking = true
                }
            }
        }
        // This launcher serves the dialog's settings button and is unregistered in onDestroy.
        registerActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            it.resultCode
        }

    }

    private var registerActivity: ActivityResultLauncher<Intent>? = null

    /**
     * Builds the terms line from concatenated strings and places the two links by character
     * offsets. For example, with lengths 10, 8, 3 and 6, the first link covers [10, 18) and the
     * second [21, 27). The Japanese-only suffix termsText4 comes after both links and stays plain
     * text.
     */
    private fun setTermsView() {

        val termsText = getString(R.string.h_terms7)
        val termsText1 = getString(R.string.h_terms2)
        val termsText2 = getString(R.string.h_terms3)
        val termsText3 = getString(R.string.h_terms4)

        val termsText4 = getString(R.string.h_terms8)

        val sb = SpannableStringBuilder()
        val terms = if (isJapaneseLunarSetting())
            termsText + termsText1 + termsText2 + termsText3+termsText4
        else termsText + termsText1 + termsText2 + termsText3

        sb.append(terms)
        sb.setSpan(clickableSpan, termsText.length, termsText.length + termsText1.length, 33)
        sb.setSpan(
            clickableSpan2,
            termsText.length + termsText1.length + termsText2.length,
            termsText.length + termsText1.length + termsText2.length + termsText3.length,
            33
        )

        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        mVBind.termsExplain.movementMethod = LinkMovementMethod.getInstance()
        mVBind.termsExplain.text = sb
    }

    /**
     * Colours the terms link with main_color, without underline. A tap opens WebTermActivity on
     * term_us with a "zh" or "en" suffix chosen by isLunarSetting.
     */
    private val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(getActivity(), R.color.main_color)
            ds.isUnderlineText = false

        }

        override fun onClick(widget: View) {
            val language = if (isLunarSetting()) {
                "zh"
            } else {
                "en"
            }
            val url = CommonUrl.term_us + language
            val bundle = Bundle().apply {
                putString("termUrl", url)
                putString("termTitle", getString(R.string.h_terms5))
            }
            openActivity(WebTermActivity::class.java, bundle)
        }
    }
    /**
     * Same as clickableSpan, but opens the privacy page term_private with its own title.
     */
    private val clickableSpan2: ClickableSpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(getActivity(), R.color.main_color)
            ds.isUnderlineText = false
        }


        override fun onClick(widget: View) {
            val language = if (isLunarSetting()) {
                "zh"
            } else {
                "en"
            }
            val url = CommonUrl.term_private + language
            val bundle = Bundle().apply {
                putString("termUrl", url)
                putString("termTitle", getString(R.string.h_terms6))
            }
            openActivity(WebTermActivity::class.java, bundle)
        }
    }


    /**
     * Checks run in order: account field, then password, then code. The first failure shows one
     * toast and returns false. The password length must be within 6 to 20 inclusive, so 5
     * characters fail and 20 pass.
     */
    private fun check(): Boolean {
        if (mVBind.edTelephone.text.toString().isEmpty()) {
            if (isLunarCnSetting()) {
                if (isMobileNO(mVBind.edTelephone.text.toString())) {
                    showShortToast(getString(R.string.tip_input_ture_emial_phone))
                } else {
                    showShortToast(getString(R.string.login_email_tip2))
                }
            } else {
                showShortToast(getString(R.string.login_email_tip2))
            }

            return false
        }
        // The isEmpty test is covered by the length test; a length of 0 also fails the "< 6"
        // check.
        if (mVBind.edTelPassword.text.toString().isEmpty() || mVBind.edTelPassword.text.toString().length < 6
                || mVBind.edTelPassword.text.toString().length > 20
        ) {
            showShortToast(getString(R.string.login_password_tip2))
            return false
        }
        if (mVBind.edCode.text.toString().isEmpty()) {
            showShortToast(getString(R.string.login_code_tip2))
            return false
        }
        return true
    }

    /**
     * Requesting a code needs only a non-empty account field; its format is decided later by
     * isMobileNO.
     */
    private fun telCheckTelephone(): Boolean {
        if (mVBind.edTelephone.text.toString().isEmpty()) {
            if (isLunarCnSetting()) {
                showShortToast(getString(R.string.tip_input_ture_emial_phone))
            } else {
                showShortToast(getString(R.string.login_email_tip2))
            }
            return false
        }
        return true
    }

    /**
     * The phone code request sends only the number; the server keeps the code, so nothing is
     * stored locally.
     */
    private fun requestTelephoneCode() {
        val map = FormBody.Builder().apply {
            add("number", mVBind.edTelephone.text.toString())
        }.build()
        mPresenter?.getTelephoneCode(map)
    }

    /**
     * The email code request reuses the account field as the email and adds fixed appname and
     * company fields.
     */
    private fun requestEmailCode() {
        val map = FormBody.Builder().apply {
            add("email", mVBind.edTelephone.text.toString())
            add("appname", "xhubsan3")
            add("company", "Alretra")
        }.build()
        mPresenter?.getRegisterEmailCode(map)
    }

    /**
     * The phone registration sends the code through RSAsecurity.getDESAndRSAEncrypt, along with
     * the device id and the stored country name. The country name defaults to "" when none is
     * saved.
     */
    private fun requestTelephoneRegister() {
        val map = FormBody.Builder().apply {
            add("number", mVBind.edTelephone.text.toString())
            add("password", mVBind.edTelPassword.text.toString())
            add("code", RSAsecurity.getDESAndRSAEncrypt(mVBind.edCode.text.toString()))
            val androidId = DeviceIdUtil.getDeviceId(getActivity())
            add("deviceid", androidId)
            val mCountryName =
                PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
            add("country", mCountryName)
        }.build()
        mPresenter?.registerTelephone(map)
    }

    /**
     * The email registration carries no code field, because the code was already matched against
     * mEmailCode in the register handler.
     */
    private fun requestEmailRegister() {
        val map = FormBody.Builder().apply {
            add("email", mVBind.edTelephone.text.toString())
            add("password", mVBind.edTelPassword.text.toString())
            val androidId = DeviceIdUtil.getDeviceId(getActivity())
            add("deviceid", androidId)
            val mCountryName =
                PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
            add("country", mCountryName)
        }.build()
        mPresenter?.registerEmail(map)
    }

    /**
     * A null response counts as a network error. Code 200 starts the countdown; any other code
     * shows the ResponseTip message for "getTelephoneCode" and re-enables sendCode.
     */
    override fun getTelephoneCode(commonRsp: CommonResponse?) {
        showWait(false)
        commonRsp?.let {
            if (it.code == 200) {
                senddingCode(true)
            } else {
                showShortToast(ResponseTip.getErrorMsg(getActivity(), it.code, "getTelephoneCode"))
                senddingCode(false)
            }
            LogX.e("alex.lee log onSuccess $it")
        } ?: let {
            showShortToast(
                getString(R.string.network_error)
            )
            senddingCode(false)
        }
    }

    /**
     * Holds the code returned by the last successful email-code request; the register handler
     * compares the entered code with it.
     */
    private var mEmailCode: String = ""

    /**
     * On 200, the response data becomes the expected code, replacing any earlier one, so only the
     * latest code is accepted.
     */
    override fun getRegisterEmailCode(commonRsp: BaseResponseBean<String>?) {
        showWait(false)
        commonRsp?.let {
            if (it.code == 200) {
                senddingCode(true)
                mEmailCode = commonRsp.data!!
            } else {
                showShortToast(ResponseTip.getErrorMsg(getActivity(), it.code, "getRegisterEmailCode"))
                senddingCode(false)
            }
            LogX.e("alex.lee log onSuccess $it")
        } ?: let {
            showShortToast(
                getString(R.string.network_error)
            )
            senddingCode(false)
        }
    }

    /**
     * Success hands the response to dealRegisterSuccess. A failure or null response re-enables the
     * register button so the user can retry.
     */
    override fun registerEmail(commonRsp: UserInfoResponse?) {
        showWait(false)
        commonRsp?.let {
            if (it.code == 200) {
                dealRegisterSuccess(commonRsp)
            } else {
                showShortToast(ResponseTip.getErrorMsg(getActivity(), it.code, "register"))
                mVBind.register.isEnabled = true
            }
            LogX.e("alex.lee log onSuccess $it")
        } ?: let {
            showShortToast(
                getString(R.string.network_error)
            )
            mVBind.register.isEnabled = true
        }
    }

    /**
     * Like registerEmail, but shows a prompt to complete the profile before continuing.
     */
    override fun registerTelephone(commonRsp: UserInfoResponse?) {
        showWait(false)
        commonRsp?.let {
            if (it.code == 200) {
                showShortToast(getString(R.string.login_register_add_info))
                dealRegisterSuccess(commonRsp)
            } else {
                showShortToast(ResponseTip.getErrorMsg(getActivity(), it.code, "register"))
                mVBind.register.isEnabled = true
            }
            LogX.e("alex.lee log onSuccess $it")
        } ?: let {
            showShortToast(
                getString(R.string.network_error)
            )
            mVBind.register.isEnabled = true
        }
    }

    /**
     * The token is replaced with its decrypted form before the bean is serialised, so the stored
     * USERBEAN and TOKEN hold the same value. The steps run in order: persist, move logs, open
     * EditUserInfoActivity with IS_FIRST_REGISTER, then finish.
     */
    private fun dealRegisterSuccess(userInfoBean: UserInfoResponse) {
        val token = RsaSecret.decryptByPublic(userInfoBean.token, 20)
        userInfoBean.token = token
        PreferencesUtils.getInstance()
            .putString("USERBEAN", JSON.toJSONString(userInfoBean))
            .putString("TOKEN", token)
        //复制  log  local_log
        copyNoLogin2Current(userInfoBean)
        val bundle = Bundle().apply {
            putBoolean("IS_FIRST_REGISTER",true)
        }
        openActivity(EditUserInfoActivity::class.java,bundle)//第一次注册  先填写个性信息
        finish()
    }

    /**
     * Releases the settings launcher and closes location updates on the application's drone GPS
     * manager before the base teardown.
     */
    override fun onDestroy() {
        registerActivity?.unregister()
        (AlretraApplication.getApplication() as AlretraDroneApplication).drone.gpsManager.closeLocation()
        super.onDestroy()
    }


    /**
     * Countdown seconds; senddingCode(true) resets it to 60 on each successful code request.
     */
    private var timeCount = 60

    private val codeHandler = Handler(Looper.getMainLooper())
    /**
     * The counter is decremented before it is shown, so the first tick shows "59 s". Each later
     * tick runs one second apart, and reaching 0 restores the button through senddingCode(false).
     */
    private val codeRunnable: Runnable = object : Runnable {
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
     * Pending callbacks are removed first in both branches, so two quick successes never run two
     * countdowns, and a reset stops any running one.
     */
    private fun senddingCode(type: Boolean) {
        if (type) {
            mVBind.sendCode.isEnabled = false
            codeHandler.removeCallbacksAndMessages(null)
            timeCount = 60
            codeHandler.postDelayed(codeRunnable, 0)
        } else {
            codeHandler.removeCallbacksAndMessages(null)
            mVBind.sendCode.text = getString(R.string.login_send_code)
            mVBind.sendCode.isEnabled = true
        }
    }

    /**
     * Moves every entry whose name contains ".alretra" from the not-logged-in folder into a folder
     * of the same name under the account's email path. Only plain files are copied, and each
     * source file is deleted after a successful copy. A copy error is swallowed and that file
     * stays behind; its folder then stays too, because File.delete does not remove a non-empty
     * directory.
     */
    private fun copyNoLogin2Current(userInfoBean: UserInfoResponse) {
        val path_noLogin = FileRecord.txtrecordFilePathNoLogin
        val userEmail = userInfoBean.email
        val path_current = FileRecord.txtrecordFilePath + userEmail
        //复制
        if (!File(path_noLogin).exists()) {
            // Creating the folder first means listFiles is called on an existing directory.
            File(path_noLogin).mkdirs()
        }
        val folderlist = File(path_noLogin).listFiles()
        val log_fist = ArrayList<File>()
        folderlist.forEach {
            if (it.name.contains(".alretra")) {
                log_fist.add(it)
            }
        }

        if (!File(path_current).exists()) {
            File(path_current).mkdirs()
        }
        //二级日志文件生成
        log_fist.forEach { log ->
            val name: String = log.name
            if (!File(path_current+File.separator+name).exists()){
                File(path_current+File.separator+name).mkdirs()
            }
            // listFiles returns null when the entry is not a directory; such an entry is skipped
            // and not deleted.
            val files = log.listFiles() ?: return@forEach
            files.forEach {
                if (!it.isDirectory) {
                    try {
                        Files.copy(it, File(path_current+ File.separator +name+File.separator+it.name))
                        it.delete()
                    } catch (e: Throwable) {
                    }
                }
            }
            log.delete()
        }
    }



    override fun isUseFullScreenMode() = true
    /**
     * This failure path is keyed by the presenter's method name. The toast is always the generic
     * network error, and only the button tied to that request is re-enabled; unknown names just
     * toast and hide the wait indicator.
     */
    override fun showMessage(code: Int, method: String) {
        when (method) {
            "getTelephoneCode" -> {
                showShortToast(getString(R.string.network_error))
                showWait(false)
                mVBind.sendCode.isEnabled = true
            }
            "getRegisterEmailCode" -> {
                showShortToast(getString(R.string.network_error))
                showWait(false)
                mVBind.sendCode.isEnabled = true
            }

            "registerTelephone", "registerEmail" -> {
                showShortToast(getString(R.string.network_error))
                showWait(false)
                mVBind.register.isEnabled = true
            }
            else -> {
                showShortToast(getString(R.string.network_error))
                showWait(false)
            }
        }
    }

    /**
     * Same dispatch as the code-based overload. The incoming message is ignored and network_error
     * is shown instead.
     */
    override fun showMessage(message: String?, method: String?) {
        when (method) {
            "getTelephoneCode" -> {
                showShortToast(getString(R.string.network_error))
                showWait(false)
                mVBind.sendCode.isEnabled = true
            }
            "getRegisterEmailCode" -> {
                showShortToast(getString(R.string.network_error))
                showWait(false)
                mVBind.sendCode.isEnabled = true
            }

            "registerTelephone" -> {
                showShortToast(getString(R.string.network_error))
                showWait(false)
                mVBind.register.isEnabled = true
            }
            "registerEmail" -> {
                showShortToast(getString(R.string.network_error))
                showWait(false)
                mVBind.register.isEnabled = true
            }
            else -> {
                showShortToast(getString(R.string.network_error))
                showWait(false)
            }
        }
    }

    /**
     * Error views are not used on this screen; failures surface through the showMessage toasts.
     */
    override fun showErrorView(msg: String?) {

    }
}
