/*
 * Runs the last step of password recovery, after the account and verification code have been
 * chosen on an earlier screen and passed in as intent extras. The "next" button validates the two
 * password fields, then builds a form body and sends it through the presenter's email or telephone
 * reset call. A wait indicator is shown when the request starts, and each presenter callback below
 * hides it again. On a 200 response it closes ForgetPasswordActivity through AppManager and then
 * finishes itself.
 */
package com.alretra.alretra3.module.login.activity

import com.briverel.hubsanlib.baseapp.AppManager
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityResetPasswordBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.api.RsaSecret
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.hutils.ResponseTip
import com.alretra.alretra3.mvp.contract.ResetPasswordContract
import com.alretra.alretra3.mvp.presenterimpl.ResetPasswordPresenterImpl
import okhttp3.FormBody

class ResetPasswordActivity : BasePermissionActivity<ResetPasswordPresenterImpl, ActivityResetPasswordBinding>(),
    ResetPasswordContract.View {

    private var type = ""
    private var numberStr = ""
    private var codeStr = ""

    override fun initPreData() = ResetPasswordPresenterImpl(this)

    override fun initWidget() {
        // The !! makes a missing "type", "codeStr" or "numberStr" extra throw when the screen
        // starts, so the caller must always supply all three.
        type = intent.getStringExtra("type")!!
        codeStr = intent.getStringExtra("codeStr")!!
        numberStr = intent.getStringExtra("numberStr")!!
        mVBind.tvBack.setOnClickListener {
            finish()
        }
        mVBind.next.setOnClickListener {
            if (check()) {
                requestResetPassword()
            }
        }
    }

    private fun check(): Boolean {
        val password = mVBind.edPassword.text.toString().trim()
        // Checks the trimmed length, so the valid range is 6 to 20 characters inclusive; for
        // example "  abc12  " trims to 5 characters and is rejected.
        if (password.isEmpty() || password.length < 6 || password.length > 20) {
            showShortToast(getString(R.string.login_password_tip2))
            return false
        }
        val rePassword = mVBind.edRePassword.text.toString().trim()
        // Both fields are trimmed before they are compared, so differing leading or trailing
        // spaces alone do not cause a mismatch.
        if (password != rePassword) {
            showShortToast(getString(R.string.login_password_no_equal))
            return false
        }
        return true
    }

    private fun requestResetPassword() {
        showWait(true)
        val builder = FormBody.Builder()
        builder.add("password", mVBind.edPassword.text.toString().trim())
        // Only the verification code goes through RsaSecret; the password is added as the trimmed
        // field text.
        val wPasswordCodeStr = RsaSecret.encryptByPublic(codeStr, 20)
        builder.add("code", wPasswordCodeStr)
        // Any type other than exactly "email", including an empty string, takes the telephone
        // branch and sends the account under "number".
        if ("email" == type) {
            builder.add("email", numberStr)
            mPresenter.emailResetPassword(builder.build())
        } else {
            builder.add("number", numberStr)
            mPresenter.telephoneResetPassword(builder.build())
        }
    }

    /**
     * A null response only hides the wait indicator. Otherwise a toast chosen by ResponseTip from
     * the code is shown for every code, and only code 200 also closes the screens.
     */
    override fun resetPassword(commonRsp: CommonResponse?) {
        showWait(false)
        commonRsp?.apply {
            showShortToast(ResponseTip.getErrorMsg(getActivity(), commonRsp.code, "resetPassword"))
            if (commonRsp.code == 200) {
                AppManager.getAppManager().finishActivity(ForgetPasswordActivity::class.java)
                finish()
            }
            LogX.e("dev.user log checkEmail onSuccess $commonRsp")
        }
    }

    override fun showErrorView(msg: String?) {

    }

    override fun showMessage(message: String?, method: String?) {
        showWait(false)
        showShortToast(message)
    }

    /**
     * The method strings match the presenter calls made in requestResetPassword; any other method
     * only hides the wait indicator.
     */
    override fun showMessage(code: Int, method: String) {
        showWait(false)
        if ("emailResetPassword" == method) {
            showShortToast(getString(R.string.network_error))
        } else if ("telephoneResetPassword" == method) {
            showShortToast(getString(R.string.network_error))
        }
    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

}
