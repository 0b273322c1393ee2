/*
 * Password recovery screen that sends a verification code to a phone number or email and checks
 * the entered code before opening ResetPasswordActivity. Tapping send classifies the input as
 * email or telephone and calls the matching presenter request, and the presenter answers through
 * the View callbacks below. A successful answer starts a 60-second countdown on the send button
 * and stores the decrypted key, and the next button proceeds only when the typed code equals that
 * key. The countdown runs on a main-looper Handler that codeRunnable and senddingCode share.
 */
package com.alretra.alretra3.module.login.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityForgetPasswordBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.api.RsaSecret
import com.alretra.alretra3.alretraDrone.api.bean.FindPsswordCodeResponse
import com.alretra.alretra3.mvp.contract.ForgetPasswordContract
import com.alretra.alretra3.mvp.presenterimpl.ForgetPasswordPresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import okhttp3.FormBody

class ForgetPasswordActivity :
    BasePermissionActivity<ForgetPasswordPresenterImpl, ActivityForgetPasswordBinding>(),
    ForgetPasswordContract.View {
    /**
     * Set to "email" or "telephone" by checkSendCode and passed on to ResetPasswordActivity.
     */
    private var type = ""
    private var numberCode = ""
    /**
     * Decrypted key from the latest successful code response; check() compares the typed code with
     * it.
     */
    private var key = ""
    /**
     * Seconds left on the send button. codeRunnable decrements before displaying, so the label
     * runs from 59 s down to 1 s, and the button resets about 59 seconds after the start.
     */
    private var timeCount = 60
    private val codeHandler = Handler(Looper.getMainLooper())
    /**
     * Each run reposts itself one second later while time remains; when timeCount reaches 0 it
     * calls senddingCode(false) instead, which ends the chain.
     */
    private val codeRunnable = object : Runnable {
        override fun run() {
            timeCount--
            if (timeCount > 0) {
                mVBind.sendCode.text = "${timeCount} s"
                codeHandler.postDelayed(this, 1000)
            } else {
                senddingCode(false)
            }
        }
    }

     override fun initPreData()= ForgetPasswordPresenterImpl(this)

     override fun initWidget() {
        mVBind.tvBack.setOnClickListener { finish() }
        mVBind.sendCode.setOnClickListener {
            if (checkSendCode()) {
                if ("email" == type) {
                    requestgetEmailCode()
                } else {
                    requestTelephoneCode()
                }
            }
        }
        mVBind.next.setOnClickListener {
            if (check()) {
                val bundle = Bundle()
                bundle.putString("type", type)
                bundle.putString("codeStr", mVBind.edCode.text.toString().trim())
                bundle.putString("numberStr", mVBind.edNumber.text.toString().trim())
                openActivity(ResetPasswordActivity::class.java, bundle)
            }
        }
        // Constants.isCnForeign() decides whether the number field's hint shows the login name
        // prompt or the login email prompt.
        if (Constants.isCnForeign()) {
            mVBind.edNumber.hint = getString(R.string.login_name)
        } else {
            mVBind.edNumber.hint = getString(R.string.login_email)
        }
    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    /**
     * Requires a non-blank number and a non-blank code equal to key, and shows a toast with the
     * matching message on failure.
     */
    private fun check(): Boolean {
        val etNumber = mVBind.edNumber.text.toString().trim()
        if (etNumber.isEmpty()) {
            showShortToast(getString(R.string.login_no_number))
            return false
        }
        val etCode = mVBind.edCode.text.toString().trim()
        if ("" != etCode && etCode == key) {
            return true
        }
        showShortToast(getString(R.string.login_code_tip3))
        return false
    }

    /**
     * Stores the trimmed input in numberCode and picks the request type: Utils.isEmail decides,
     * and any other input counts as a telephone number.
     */
    private fun checkSendCode(): Boolean {
        numberCode = mVBind.edNumber.text.toString().trim()
        if (numberCode.isEmpty()) {
            showShortToast(getString(R.string.login_no_number))
            return false
        } else if (Utils.isEmail(numberCode)) {
            type = "email"
        } else {
            type = "telephone"
        }
        return true
    }

    private fun requestTelephoneCode() {
        showWait(true)
        val builder: FormBody.Builder = FormBody.Builder()
        builder.add("number",numberCode)
        mPresenter.getFindPsswordTelephoneCode(builder.build())
    }

    /**
     * Besides the email, sends the saved country name (empty when none is stored) and fixed app
     * and company fields.
     */
    private fun requestgetEmailCode() {
        showWait(true)
        val builder: FormBody.Builder = FormBody.Builder()
        builder.add("email", numberCode)
        // 国家名字
        val country = PreferencesUtils.getInstance().getString(
            Constants.ALRETRA_COUNTRY_NAME, ""
        )
        builder.add("country",country)
        builder.add("appname", "xhubsan3")
        builder.add("company", "Alretra")
        mPresenter.getEmailCode(builder.build())

    }


    /**
     * The Boolean parameter shadows the type field here. True restarts the countdown from 60 with
     * the button disabled, and false stops it and restores the button. Both paths clear pending
     * callbacks first, so only one countdown runs at a time.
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
     * A failure with a numeric code shows a generic network error, while the string variant below
     * shows the server's message.
     */
    override fun showMessage(code: Int, method: String) {
        showWait(false)
        showShortToast(getString(R.string.network_error))
    }

    override fun showMessage(message: String?, method: String?) {
        showWait(false)
        showShortToast(message)
    }

    /**
     * A null response only hides the wait indicator. Code 200 starts the countdown and stores the
     * key, and any other code shows errorMsg and leaves the previous key in place.
     */
    override fun getEmailCode(commonRsp: FindPsswordCodeResponse?) {
        showWait(false)
        commonRsp?.let {
            if (commonRsp.code == 200) {
                senddingCode(true)
                key = RsaSecret.decryptByPublic(commonRsp.key, 20)
            } else {
                showShortToast(commonRsp.errorMsg)
            }
            LogX.e("dev.tester log checkEmail onSuccess $commonRsp")
        }
    }

    /**
     * Same handling as getEmailCode, for telephone requests.
     */
    override fun getFindPsswordTelephoneCode(commonRsp: FindPsswordCodeResponse?) {
        showWait(false)
        commonRsp?.let {
            if (commonRsp.code == 200) {
                senddingCode(true)
                key = RsaSecret.decryptByPublic(commonRsp.key, 20)
                LogX.e("dev.tester log key received")
            } else {
                showShortToast(commonRsp.errorMsg)
            }
        }
    }

    override fun showErrorView(msg: String?) {
        // 不需要实现
    }


}
