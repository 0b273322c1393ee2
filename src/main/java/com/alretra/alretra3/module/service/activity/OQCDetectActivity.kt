/*
 * Runs the OQC check screen: the operator gets a serial number by scanning a code or from the
 * connected aircraft, submits it for a statistics record, and can log out of the OQC account.
 * Scanner results come back through the activity-result launcher and aircraft data through
 * droneEvent. onResponse receives both server replies and tells them apart by URL. snCode is the
 * shared state: the scan callback and the aircraft version event write it, tvSNCode shows it, and
 * the check button reads it. isAirConnect and heartCount carry the aircraft link state from one
 * drone event to the next.
 */
package com.alretra.alretra3.module.service.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityOqcDetectBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.module.other.activity.ScanCodeActivity
import com.alretra.alretra3.module.service.bean.OQCBaseDataBean
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.widgets.CommonPopupWindow
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonActivation

import okhttp3.Headers
import okhttp3.Response

/**
 * 描述：OQC检测
 */
class OQCDetectActivity : BaseParamEventActivity<BasePresenter, ActivityOqcDetectBinding>(),
	View.OnClickListener, OkHttpUtil.OnDataListener,
	AlretraDroneInterfaces.OnDroneListener {

	private var gson = Gson()
	/**
	 * Heartbeats counted since the last serial-number request; after each request it is reset to
	 * 1, not 0.
	 */
	private var heartCount = 0
	private var snCode = ""
	private var registerActivity: ActivityResultLauncher<Intent>? = null

	/**
	 * Set true by an aircraft heartbeat and false by an aircraft disconnection; only the
	 * relay-connection branch reads it.
	 */
	private var isAirConnect = false

	/**
	 * Holds the logout confirmation so its buttons can dismiss it; a new one is built on every
	 * press of the right title.
	 */
	private var popupWindow: CommonPopupWindow? = null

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
		mVBind.tvScan.setOnClickListener(this)
		mVBind.tvOQCDetect.setOnClickListener(this)
		// Shows the account name the login screen stored, or the unknown label when none is
		// stored.
		mVBind.tvOQCLoginAccount.text =
			PreferencesUtils.getInstance().getString("OQC_Username", getString(R.string.unknown))
		// registerForActivityResult must be called before the activity is started, so this only
		// works while initWidget runs during creation.
		registerActivity = registerForActivityResult(
			ActivityResultContracts.StartActivityForResult()
		) {
			if (it.resultCode == Activity.RESULT_OK && it.data != null) {
				val result: String? = it.data?.getStringExtra("scanResult")
				snCode = result!!.trim()
				// Keeps only the text between the first and second colon, e.g. "ID:AB12" becomes
				// "AB12" and "a:b:c" becomes "b"; a code without a colon is kept whole.
				if (snCode.contains(":")) {
					snCode = snCode.split(":")[1]
				}
				mVBind.tvSNCode.text = snCode
			}
		}
	}

	private fun initTitle() {
		mVBind.ntbAccountManage.setNtbWhiteBg(true)
		mVBind.ntbAccountManage.setTitleText(getString(R.string.oqc_detect))
		mVBind.ntbAccountManage.setOnBackListener(object : OnNoDoubleClickListener() {
			override fun onNoDoubleClick(v: View) {
				finish()
			}
		})
		mVBind.ntbAccountManage.setRightTitleVisibility(true)
		mVBind.ntbAccountManage.setRightTitle(getString(R.string.alretra_person_user_login_out))
		mVBind.ntbAccountManage.setOnRightTextListener(object : OnNoDoubleClickListener() {
			override fun onNoDoubleClick(v: View) {
				initPopupWindow()
			}
		})
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.tvScan -> {
				registerActivity?.launch(
					Intent(
						activity,
						ScanCodeActivity::class.java,
					)
				)
			}

			R.id.tvOQCDetect -> {
				// Nothing is sent until a scan or the aircraft has filled snCode.
				if (snCode.isEmpty()) {
					showShortToast(R.string.oqc_sn_code_none)
				} else {
					// The wait indicator is cleared in onResponse or onFailure, whichever ends the
					// request.
					showWait(true)
					SamApi.OQCDetectStatistics(activity, this, snCode)
				}
			}
		}
	}

	/**
	 * 初始化PopupWindow
	 */
	private fun initPopupWindow() {
		val mContentView: View =
			LayoutInflater.from(activity).inflate(R.layout.popu_base_dialog, null)
		initPopupData(mContentView)
		// The builder's own click hook does nothing, because initPopupData wires the dialog's
		// buttons instead.
		popupWindow = CommonPopupWindow.Builder(activity).setView(mContentView)
			.setWidthAndHeight(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
			).setAnimationStyle(R.style.animTranslateCenter)
			.setBackGroundLevel(0.5f)//设置背景透明度
			.setOutsideTouchable(true)
			.setViewOnclickListener { view, layoutResId ->
				run { }
			}
			.create()
		popupWindow!!.showAsDropDown(mVBind.ntbAccountManage)
	}

	/**
	 * 给PopupWindow子View设置数据
	 *
	 * @param contentView
	 */
	private fun initPopupData(contentView: View) {
		// The popup layout must contain tv_submit, tv_cancel and tv_title, or the non-null
		// assertions throw.
		val tvSubmit = contentView.findViewById<TextView>(R.id.tv_submit)!!
		val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)!!
		contentView.findViewById<TextView>(R.id.tv_title)!!.text =
			getString(R.string.alretra_person_user_login_out)

		tvSubmit.setOnClickListener {
			// The logout request is started and the dialog closes at once, without waiting for the
			// reply.
			logout()
			popupWindow!!.dismiss()
		}

		tvCancel.setOnClickListener {
			popupWindow!!.dismiss()
		}
	}

	private fun logout() {
		showWait(true)
		SamApi.OQCLoginOut(this, this)
	}


	override fun onResponse(url: String, json: String, headers: Headers, response: Response) {
		// The indicator is hidden before the URL check, so a reply for an unmatched URL also
		// clears it.
		showWait(false)
		if (url == "https://service.example/index/oqc_login/logout.html") {
			LogX.e("OQC用户退出登录: $json")
			val bean = gson.fromJson(json, OQCBaseDataBean::class.java)
			if (bean.code == 1) {
				finish()
				// After a successful logout this screen closes and the login screen opens in its
				// place, set to come back here after the next login.
				openActivity(OQCUserLoginActivity::class.java, Bundle().apply { putInt("OQCType", 1) })
			} else {
				showShortToast(bean.message)
			}
		} else if (url == "https://after-sale.vendor.example/index/oqc/statistics.html") {
			LogX.e("OQC检测操作记录数据: $json")
			val bean = gson.fromJson(json, OQCBaseDataBean::class.java)
			// The server message is shown whether or not the record succeeded; only code 1 closes
			// the screen.
			showShortToast(bean.message)
			if (bean.code == 1) {
				finish()
			}
		}
	}

	override fun onFailure(url: String, error: String) {
		showWait(false)
		// Every failure, for either request, shows the same generic network message.
		showShortToast(R.string.net_error_tip)
	}

	override fun droneEvent(
		event: AlretraDroneInterfaces.DroneEventsType,
		drone: AlretraDrone,
		mObject: Any
	) {
		when (event) {
			AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
				isAirConnect = true
				mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_22)
				mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.green))
				// Worked count: starting from 0, the 5th heartbeat sends the request and sets the
				// count to 1. After that, a request goes out on every 4th heartbeat (counts 2, 3,
				// 4, 5).
				heartCount++
				if (heartCount % 5 == 0) {
					heartCount = 1
					//获取激活序列号
					sendActivationAPI(
						CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value,
						""
					)
				}
			}

			AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
				isAirConnect = false
				mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_21)
				mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.red))
			}

			AlretraDroneInterfaces.DroneEventsType.ALRETRA_CONNECTION_RELAY -> {
				// A relay connection shows the aircraft as disconnected unless an aircraft
				// heartbeat has already marked it connected.
				if (!isAirConnect) {
					mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_21)
					mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.red))
				}
			}

			// Unlike the aircraft disconnection branch, this leaves isAirConnect unchanged, so a
			// later relay connection keeps the status text as it is.
			AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
				mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_21)
				mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.red))
			}

			AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
				// The aircraft's activation serial replaces any scanned value and follows the same
				// colon rule as the scan callback.
				snCode = if (drone.airBaseParameters.activationSN.contains(":")) {
					drone.airBaseParameters.activationSN.split(":")[1]
				} else {
					drone.airBaseParameters.activationSN
				}
				mVBind.tvSNCode.text = snCode
			}

			else -> {

			}
		}
	}

	/**
	 * 发送激活指令
	 */
	private fun sendActivationAPI(option: Int, sn: String) {
		drone.sendMsgAPIH517A.activationAir(option, sn)
	}

	override fun onDestroy() {
		// Releases the scan launcher before the base class tears down.
		registerActivity?.unregister()
		super.onDestroy()
	}
}
