/*
 * Logs an OQC operator in, then hands control to the screen the caller chose. initWidget reads the
 * caller's OQCType extra once. After a successful login it decides whether the check screen (1),
 * the serial-setting screen (2) or no screen opens; this screen closes in all three cases. A
 * successful reply stores the token and user name in preferences, and the check screen later reads
 * the name from there.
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
import com.alretra.alretra3.databinding.ActivityOqcUserLoginBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.module.home.activity.SnSetActivity
import com.alretra.alretra3.module.service.bean.OQCLoginBean
import com.alretra.alretra3.utils.PreferencesUtils

import okhttp3.Headers
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * 描述：OQC用户登录
 */
class OQCUserLoginActivity : BasePermissionActivity<BasePresenter, ActivityOqcUserLoginBinding>(),
	View.OnClickListener, OkHttpUtil.OnDataListener {

	/**
	 * Stays 0 until initWidget reads the extra; any value other than 1 or 2 opens no follow-up
	 * screen.
	 */
	var OQCType: Int = 0
	var gson = Gson()

	override fun initPreData(): BasePresenter? {
		return null
	}

	override fun isShowState() = true

	override fun setStatusBar() {
		StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
		StatusBarUtil.changStatusIconCollor(this, true)
	}

	override fun initWidget() {
		initTitle()
		// Callers must pass an extras Bundle, or the assertion throws.
		OQCType = intent.extras!!.getInt("OQCType")
		mVBind.tvLogin.setOnClickListener(this)

		// Prefills the last saved user name, so only the password needs typing.
		if (PreferencesUtils.getInstance().getString("OQC_Username", "").isNotEmpty()) {
			mVBind.etUserName.setText(
				PreferencesUtils.getInstance().getString("OQC_Username", "")
			)
		}
	}

	private fun initTitle() {
		mVBind.ntbAccountManage.setNtbWhiteBg(true)
		mVBind.ntbAccountManage.setTitleText(getString(R.string.oqc_user_login))
		mVBind.ntbAccountManage.setOnBackListener(object : OnNoDoubleClickListener() {
			override fun onNoDoubleClick(v: View) {
				finish()
			}
		})
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.tvLogin -> {
				// Both fields must be non-empty before a request is sent; the user name is checked
				// first.
				if (mVBind.etUserName.text.toString().isEmpty()) {
					showShortToast(R.string.oqc_user_login_tip1)
				} else if (mVBind.etPsw.text.toString().isEmpty()) {
					showShortToast(R.string.oqc_user_login_tip2)
				} else {
					showWait(true)
					SamApi.OQCLogin(
						activity, this, mVBind.etUserName.text.toString(),
						mVBind.etPsw.text.toString()
					)
				}
			}
		}
	}

	override fun onResponse(url: String, json: String, headers: Headers, response: Response) {
		showWait(false)
		if (url == "https://service.example/index/oqc_login/login.html") {
			LogX.e("OQC用户登陆")
			try {
				val jsonObject = JSONObject(json)
				// The code is read with JSONObject first, so a failed login needs no full bean;
				// Gson maps OQCLoginBean only on success.
				if (jsonObject.getInt("code") == 1) {
					val bean: OQCLoginBean = gson.fromJson(json, OQCLoginBean::class.java)
					showShortToast(bean.message)
					// Both values are saved before finish, so the next screen can find the token
					// and the name.
					PreferencesUtils.getInstance().putString(
						"OQC_Token", bean.data.token
					)
					PreferencesUtils.getInstance().putString(
						"OQC_Username", mVBind.etUserName.text.toString()
					)
					finish()
					if (OQCType == 1) {
						openActivity(OQCDetectActivity::class.java)
					} else if (OQCType == 2) {
						openActivity(SnSetActivity::class.java)
					}
				} else {
					showShortToast(jsonObject.getString("message"))
				}
			} catch (e: JSONException) {
				// A malformed reply is only logged; the wait indicator was already hidden at the
				// top of the method.
				e.printStackTrace()
			}
		}
	}

	override fun onFailure(url: String, error: String) {
		showWait(false)
		showShortToast(R.string.net_error_tip)
	}
}
