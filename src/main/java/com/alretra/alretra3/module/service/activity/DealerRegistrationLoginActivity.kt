/*
 * Login screen for sales-channel registration. It prefills the last saved user name and checks
 * that the name and password are not empty. It then posts both through SamApi and shows a waiting
 * state. The result comes back through the OkHttpUtil listener as onResponse or onFailure, and
 * each of these clears the waiting state first. A reply with code 1 stores the token, the user
 * name and the excellent-agent flag in preferences, closes this screen and opens
 * DealerRegistrationActivity.
 */
package com.alretra.alretra3.module.service.activity

import android.view.View

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivitySalesChannelRegistrationLoginBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.module.service.bean.OQCLoginBean
import com.alretra.alretra3.utils.PreferencesUtils

import okhttp3.Headers
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * 销售渠道登记登录
 */
class DealerRegistrationLoginActivity:
    BasePermissionActivity<BasePresenter, ActivitySalesChannelRegistrationLoginBinding>(),
    OkHttpUtil.OnDataListener, View.OnClickListener {
    /**
     * Shared parser that turns a successful reply body into OQCLoginBean.
     */
    var gson: Gson = Gson()

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    override fun initWidget() {
        initTitle()
        mVBind.tvLogin.setOnClickListener(this)

        // Restores the user name saved by an earlier successful login, so only the password has to
        // be retyped; an empty stored value leaves the field as it is.
        if (PreferencesUtils.getInstance().getString("SALES_CHANNEL_REGISTRATION_USERNAME", "").isNotEmpty()) {
            mVBind.etUserName.setText(
                PreferencesUtils.getInstance().getString("SALES_CHANNEL_REGISTRATION_USERNAME", "")
            )
        }
    }

    private fun initTitle() {
        mVBind.ntbAccountManage.setNtbWhiteBg(true)
        mVBind.ntbAccountManage.setTitleText(getString(R.string.sales_channel_registration_login))
        mVBind.ntbAccountManage.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.tvLogin -> {
                // Validation stops at the first empty field, so an empty name shows only the name
                // tip and no request is sent.
                if (mVBind.etUserName.text.toString().isEmpty()) {
                    showShortToast(R.string.oqc_user_login_tip1)
                } else if (mVBind.etPsw.text.toString().isEmpty()) {
                    showShortToast(R.string.oqc_user_login_tip2)
                } else {
                    showWait(true)
                    SamApi.salesChannelRegistrationLogin(this@DealerRegistrationLoginActivity, this@DealerRegistrationLoginActivity,
                        mVBind.etUserName.text.toString(), mVBind.etPsw.text.toString())
                }
            }

            else -> {}
        }
    }

    override fun onResponse(url: String, json: String, headers: Headers, response: Response) {
        showWait(false)

        // Replies are matched by request URL; a reply from any other URL is ignored, but the
        // waiting state has already been cleared above.
        when (url) {
            "https://after-sale-distributor.example/index/login/login.html" -> {
                // the response carries the session token, so its body is not logged
                LogX.e("销售渠道登记登录")
                try {
                    val jsonObject = JSONObject(json)
                    // Only code 1 counts as success; any other code shows the server's message
                    // field and keeps the user on this screen.
                    if (jsonObject.getInt("code") == 1) {
                        val bean = gson.fromJson(json, OQCLoginBean::class.java)
                        showShortToast(bean.message)

                        // HIGH_QUALITY_AGENT is true only when is_excellent equals 1; the stored
                        // user name comes from the input field, not from the reply.
                        PreferencesUtils.getInstance()
                            .putString("SALES_CHANNEL_REGISTRATION_TOKEN", bean.data.token)
                            .putString("SALES_CHANNEL_REGISTRATION_USERNAME", mVBind.etUserName.text.toString())
                            .putBoolean("HIGH_QUALITY_AGENT", bean.data.is_excellent == 1)

                        // This screen finishes before the next one opens, so pressing back from
                        // the registration screen does not return to this login.
                        finish()
                        openActivity(DealerRegistrationActivity::class.java)
                    } else {
                        showShortToast(jsonObject.getString("message"))
                    }
                } catch (e: JSONException) {
                    // Malformed JSON, or a missing code or message field, is only printed, and the
                    // user sees no toast.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Every transport failure gets the same generic network-error tip.
     */
    override fun onFailure(url: String?, error: String?) {
        showWait(false)
        showShortToast(R.string.net_error_tip)
    }

    /**
     * No presenter is used; requests go straight through SamApi with this activity as the
     * listener.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun isShowState(): Boolean {
        return true
    }
}
