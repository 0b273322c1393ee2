/*
 * Lets a logged-in sales-channel user register a product serial number, either through the
 * ordinary channel or through a promotion channel that appears only when the HIGH_QUALITY_AGENT
 * preference is true. Each scan button first asks the server whether the session is still logged
 * in, and the scanner opens only when that reply succeeds. The scanned code is then parsed into
 * snCode or snCode2, depending on scanType. The register buttons send the stored serial, and
 * onResponse routes each reply by its request URL. Drone events run alongside: they update the
 * connection label, periodically request the aircraft serial and copy it into both fields.
 */
package com.alretra.alretra3.module.service.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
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
import com.briverel.hubsanlib.commonwidget.dialog.CommonActionDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityDealerRegistrationBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil.OnDataListener
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.module.other.activity.ScanCodeActivity
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.CommonPopupWindow
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.drone.bean.CommonActivation
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONObject

/**
 * 经销商登记界面
 *
 */
class DealerRegistrationActivity :
    BasePermissionActivity<BasePresenter, ActivityDealerRegistrationBinding>(),
    OnClickListener, OnDataListener, OnDroneListener {

    /**
     * Serial for sales-channel registration, filled by a scan with scanType 1 or by the serial the
     * aircraft reports; while it is empty, registering only shows a tip.
     */
    private var snCode = ""
    /**
     * Serial for promotion registration, filled by a scan with scanType 2 or copied from snCode
     * when the aircraft reports its serial.
     */
    private var snCode2 = ""

    // 飞机相关
    var gson = Gson()
    /**
     * Counts heartbeats so that the serial request is sent only now and then rather than on every
     * heartbeat; see onDroneEvent for the cycle.
     */
    private var heartCount = 0
    /**
     * True from a heartbeat until an aircraft disconnection, so a relay-connection event does not
     * overwrite the live aircraft status with the disconnected label.
     */
    private var isAirConnect = false
    private var popupWindow: CommonPopupWindow? = null

    /**
     * Kept so that a repeated call reuses the built dialog; the dismiss listener clears it, so the
     * next call builds a fresh one.
     */
    private var registrationTipsDialog: CommonActionDialog? = null

    /**
     * Scanner launcher, registered in initWidget, launched from the login-check reply and
     * unregistered in onDestroy.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    /**
     * Set in onClick before the login check, so the scan callback knows which field to fill; any
     * other value drops the scan result.
     */
    var scanType: Int = 0      //  1：销售渠道登记  2：销售代理特定渠道登记
    /**
     * Only one tips dialog at a time; while it is showing, showTips returns early and the new
     * message is dropped.
     */
    private var tipsDialog: CommonActionDialog? = null


    /**
     * Paints the status bar white to match the white title bar set in initTitle.
     */
    override fun setStatusBar() {
        StatusBarUtil.setColor(this@DealerRegistrationActivity, ContextCompat.getColor(this@DealerRegistrationActivity, R.color.white))
        StatusBarUtil.changStatusIconCollor(this@DealerRegistrationActivity, true)
    }

    override fun isShowState(): Boolean {
        return true
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        drone.events.addDroneListener(this)

        initTitle()
        // The promotion row and its divider are hidden unless the HIGH_QUALITY_AGENT preference is
        // true; the preference defaults to false.
        if (PreferencesUtils.getInstance().getBoolean("HIGH_QUALITY_AGENT", false)) {
            mVBind.vPromotion.visibility = View.VISIBLE
            mVBind.llPromotionRegistration.visibility = View.VISIBLE
        } else {
            mVBind.vPromotion.visibility = View.GONE
            mVBind.llPromotionRegistration.visibility = View.GONE
        }
        mVBind.tvScan.setOnClickListener(this@DealerRegistrationActivity)
        mVBind.tvScanPromotion.setOnClickListener(this@DealerRegistrationActivity)
        mVBind.tvDealerRegistration.setOnClickListener(this@DealerRegistrationActivity)
        mVBind.tvRegistrationPromotion.setOnClickListener(this@DealerRegistrationActivity)
        // Shows the saved login name, or the unknown string when no name was stored.
        mVBind.tvOQCLoginAccount.text =
            PreferencesUtils.getInstance().getString("SALES_CHANNEL_REGISTRATION_USERNAME", getString(R.string.unknown))
        registerActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

                if (result.resultCode == RESULT_OK && result.data != null) {
                    // The scanner returns its text under "scanResult", and spaces are removed.
                    // Only the segment after the first colon is kept, so "PN: ABC123" becomes
                    // "PN:ABC123" and then "ABC123". Text without a colon is rejected.
                    var snCode = result.data!!.getStringExtra("scanResult")?.replace(" ", "")
                    if (snCode!!.contains(":")) {
                        snCode = snCode.split(":")[1]
                        // A segment longer than 22 characters is refused with a format tip, and
                        // neither field changes.
                        if (snCode.length > 22) {
                            showTips(getString(R.string.sn_format_abnormal))
                        } else {
                            // scanType, set by the button that started the scan, decides whether
                            // the ordinary or the promotion field receives the code.
                            if (scanType == 1) {
                                this.snCode = snCode
                                mVBind.tvSNCode.text = this.snCode
                            } else if (scanType == 2) {
                                snCode2 = snCode
                                mVBind.tvSNCodePromotion.text = snCode2
                            }
                        }
                    } else {
                        showTips(getString(R.string.sn_format_abnormal))
                    }
                }

            }
    }

    /**
     * In the title bar, back closes the screen, and the right-hand text opens the logout
     * confirmation popup rather than logging out at once.
     */
    private fun initTitle() {
        mVBind.ntbAccountManage.run {
            setNtbWhiteBg(true)
            setTitleText(getString(R.string.sales_channel_registration))
            setOnBackListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    finish()
                }
            })
            setRightTitleVisibility(true)
            setRightTitle(getString(R.string.alretra_person_user_login_out))
            setOnRightTextListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    initPopupWindow()
                }
            })
        }
    }

    /**
     * The scan buttons only record scanType and start the login check; the scanner itself is
     * opened from onResponse. The register buttons refuse an empty serial and otherwise show the
     * wait spinner, which onResponse or onFailure hides.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvScan -> {
                scanType = 1
                SamApi.salesChannelRegistrationIsLogin(this@DealerRegistrationActivity, this@DealerRegistrationActivity)
            }

            R.id.tvScanPromotion -> {
                scanType = 2
                SamApi.salesChannelRegistrationIsLogin(this@DealerRegistrationActivity, this@DealerRegistrationActivity)
            }

            R.id.tvDealerRegistration -> {
                if (snCode.isEmpty()) {
                    showTips(getString(R.string.oqc_sn_code_none))
                } else {
                    showWait(true)
                    SamApi.dealerRegistration(this@DealerRegistrationActivity, this@DealerRegistrationActivity, snCode)
                }
            }

            R.id.tvRegistrationPromotion -> {
                if (snCode2.isEmpty()) {
                    showTips(getString(R.string.oqc_sn_code_none))
                } else {
                    showWait(true)
                    SamApi.promotionRegistration(this@DealerRegistrationActivity, this@DealerRegistrationActivity, snCode2)
                }
            }
        }
    }

    /**
     * Builds a full-screen logout confirmation popup anchored below the title bar. The button
     * handlers wired in initPopupData run only after a click, and by then popupWindow has been
     * assigned.
     */
    private fun initPopupWindow() {
        val containView = LayoutInflater.from(this@DealerRegistrationActivity).inflate(R.layout.popu_base_dialog, null)
        initPopupData(containView)
        popupWindow = CommonPopupWindow.Builder(this@DealerRegistrationActivity)
            .setView(containView)
            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .setAnimationStyle(R.style.animTranslateCenter)
            .setBackGroundLevel(0.5f)
            .setOutsideTouchable(true)
            .setViewOnclickListener { contentView, view -> }
            .create()
        popupWindow!!.showAsDropDown(mVBind.ntbAccountManage)
    }

    private fun initPopupData(containView: View?) {
        val submit = containView?.findViewById<TextView>(R.id.tv_submit)
        val cancel = containView?.findViewById<TextView>(R.id.tv_cancel)
        val tvTitle = containView?.findViewById<TextView>(R.id.tv_title)
        tvTitle?.text = getString(R.string.alretra_person_user_login_out)
        // Starts the logout request and closes the popup; the screen closes only after the server
        // confirms.
        submit?.setOnClickListener { view ->
            logout()
            popupWindow!!.dismiss()
        }
        cancel?.setOnClickListener { view -> popupWindow!!.dismiss() }
    }

    /**
     * Shows the success message from a registration reply. It returns without showing anything
     * once the activity is finishing or the DataHolder flag is already set. Pressing the confirm
     * button also closes this screen.
     */
    private fun showRegistrationTips(content: String) {
        if (isFinishing) {
            return
        }
        //已显示过则不再显示
        if (DataHolder.getInstance().isNoShow) return
        // The dialog appears only when Wi-Fi or Bluetooth is on. The flag is set only in that
        // case, so a success while both are off leaves the next success free to show the dialog.
        if (Utils.isOpenWifi(this@DealerRegistrationActivity) || Utils.isOpenBluetooth(this@DealerRegistrationActivity)) {
            if (registrationTipsDialog == null) {
                registrationTipsDialog = CommonActionDialog.BuilderType(this@DealerRegistrationActivity)
                    .setDialogType(CommonActionDialog.TITLE_TIPS)
                    .setTitle(R.string.warm_tip)
                    .setContent(content)
                    .setLeftButton("") { dialog, which -> dialog.dismiss() }
                    .setRightButton(R.string.i_got_it) { dialog, which ->
                        dialog.dismiss()
                        finish()
                    }
                    .setDisListener { dialog ->
                        registrationTipsDialog = null
                    }
                    .build()
            }
            registrationTipsDialog?.show()

            DataHolder.getInstance().isNoShow = true
        }
    }

    private fun logout() {
        showWait(true)
        SamApi.salesChannelRegistrationLogout(this@DealerRegistrationActivity, this@DealerRegistrationActivity)
    }

    /**
     * Every reply first hides the spinner and is then matched by URL: exact equality for logout
     * and both registrations, a substring match for the login check. In each branch, code 1 marks
     * success. A URL matching no branch has no further effect.
     */
    override fun onResponse(url: String, json: String, headers: Headers, response: Response) {
        showWait(false)
        if (url == "https://after-sale-distributor.vendor.example/index/login/logout.html") {
            LogX.e("销售渠道登记退出登录: $json")
            // A confirmed logout closes this screen and opens the login screen; otherwise the
            // server message appears as a toast.
            if (JSONObject(json).getInt("code") == 1) {
                finish()
                openActivity(DealerRegistrationLoginActivity::class.java)
            } else {
                showShortToast(JSONObject(json).getString("message"))
            }
        } else if (url == "https://after-sale-distributor.vendor.example/index/sales_register/register.html") {
            LogX.e("销售渠道登记操作记录数据: $json")
            // Success goes to the one-time registration dialog, and failure shows the server
            // message in the tips dialog.
            if (JSONObject(json).getInt("code") == 1) {
                showRegistrationTips(JSONObject(json).getString("message"))
            } else {
                showTips(JSONObject(json).getString("message"))
            }
        } else if (url == "https://after-sale-distributor.vendor.example/index/excellent_register/register.html") {
            LogX.e("优质代理登记操作记录数据: $json")
            // Promotion registration replies are handled the same way as ordinary registration
            // replies.
            if (JSONObject(json).getInt("code") == 1) {
                showRegistrationTips(JSONObject(json).getString("message"))
            } else {
                showTips(JSONObject(json).getString("message"))
            }
        } else if (url.contains("https://after-sale-distributor.vendor.example/index/login/isLogin.html")) {
            LogX.e("判断销售渠道登记是否登录: $json")
            val jsonObject = JSONObject(json)
            // Code 1 opens the scanner through the launcher. Any other code, -999 included, closes
            // this screen and opens the login screen.
            if (jsonObject.getInt("code") == 1) {
                if (registerActivity != null) {
                    registerActivity!!.launch(Intent(this@DealerRegistrationActivity, ScanCodeActivity::class.java))
                }
            } else if (jsonObject.getInt("code") == -999) {
                finish()
                openActivity(DealerRegistrationLoginActivity::class.java)
            } else {
                finish()
                openActivity(DealerRegistrationLoginActivity::class.java)
            }
        }
    }

    /**
     * Any network failure hides the spinner and shows a generic toast; scanType and both serials
     * stay as they were.
     */
    override fun onFailure(url: String, error: String) {
        showWait(false)
        showShortToast(R.string.net_error_tip)
    }

    override fun onDroneEvent(event: DroneEventsType, drone: AlretraDrone, extraData: Any) {
        when (event) {
            DroneEventsType.ALRETRA_HEARTBEAT -> {
                run {
                    isAirConnect = true
                    mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_22)
                    mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this@DealerRegistrationActivity, R.color.green))
                    // heartCount starts at 0, so the fifth heartbeat gives 5 % 5 == 0, resets it
                    // to 1 and requests the serial. After that, counts 2, 3, 4 and 5 come around
                    // again, so each later request follows four heartbeats.
                    heartCount++
                    if (heartCount % 5 == 0) {
                        heartCount = 1
                        // Asks the aircraft for its activation serial with empty data; the value
                        // is read from airBaseParameters when the ALRETRA_AIR_SOFT_VERSION event
                        // arrives.
                        sendActivationAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value, "")
                    }
                }
            }

            DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                isAirConnect = false
                mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_21)
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this@DealerRegistrationActivity, R.color.red))
            }

            // A relay connection alone shows the disconnected label only while no aircraft
            // heartbeat has marked the aircraft connected.
            DroneEventsType.ALRETRA_CONNECTION_RELAY -> if (!isAirConnect) {
                mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_21)
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this@DealerRegistrationActivity, R.color.red))
            }

            DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_21)
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this@DealerRegistrationActivity, R.color.red))
            }

            DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
                // The aircraft serial is split on a colon like scanned codes and is taken whole if
                // it has none. It has no 22-character check, and it overwrites both fields,
                // replacing any scanned value.
                snCode = if (drone.airBaseParameters.activationSN.contains(":")) {
                    drone.airBaseParameters.activationSN.split(":")[1]
                } else {
                    drone.airBaseParameters.activationSN
                }
                mVBind.tvSNCode.text = snCode
                snCode2 = snCode
                mVBind.tvSNCodePromotion.text = snCode2
            }

            else -> {}
        }
    }


    // 发送激活相关的指令
    private fun sendActivationAPI(option: Int, data: String) {
        // When the sender object is null, the request is skipped without any notice.
        if (drone.sendMsgAPIH517A != null) {
            drone.sendMsgAPIH517A?.activationAir(option, data)
        }
    }


    private fun showTips(content: String) {
        // Returns early while the previous dialog is still showing. Both the confirm button and
        // the dismiss listener clear the field, so the next call builds a new dialog.
        if (tipsDialog != null && tipsDialog!!.isShowing) {
            return
        }
        tipsDialog = CommonActionDialog.BuilderType(this)
            .setDialogType(CommonActionDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(content)
            .setRightButton(R.string.i_got_it) { dialog, which ->
                dialog.dismiss()
                tipsDialog = null
            }
            .setDisListener { tipsDialog = null }
            .build()
        tipsDialog?.show()
    }


    override fun onDestroy() {
        // Releases the scanner launcher before the base class finishes destruction.
        registerActivity?.unregister()
        super.onDestroy()
    }
}
