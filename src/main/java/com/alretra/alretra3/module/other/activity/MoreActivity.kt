/*
 * A full-screen landscape settings screen. It shows or hides sections based on app mode and stored
 * preferences, saves OQC toggle and slider values, switches the remote frequency band, and signs
 * the user out. initWidget runs first: it reads preferences and registers this activity as the
 * click listener. onClick then dispatches by view id, and every branch except the two mode buttons
 * first passes an AntiShake check. droneEvent paints the band that heartbeats report back onto the
 * mode buttons. Logout runs from the dialog to logoutRequest to the presenter, which answers
 * through logoutAccount or one of the showMessage overloads. Mode timers are named so onDestroy
 * can cancel them.
 */
package com.alretra.alretra3.module.other.activity

import android.os.Bundle
import android.provider.Settings
import android.view.View

import com.briverel.hubsanlib.BasePreferencesUtils
import com.briverel.hubsanlib.baseapp.AppManager
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityMoreBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.RSAsecurity
import com.alretra.alretra3.alretraDrone.api.bean.LogoutResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.hutils.DeviceIdUtil
import com.alretra.alretra3.alretraDrone.hutils.ValidateHelper
import com.alretra.alretra3.module.devMode.activity.HvTrackLibDebugActivity
import com.alretra.alretra3.module.equipmentManage.activity.AbnormalMaintenanceActivity
import com.alretra.alretra3.module.home.activity.HomeActivity
import com.alretra.alretra3.module.login.activity.LoginActivity
import com.alretra.alretra3.module.other.dialog.QueryAirInfoDialog
import com.alretra.alretra3.mvp.contract.MoreContract
import com.alretra.alretra3.mvp.presenterimpl.MorePresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.drone.bean.CommonUrl

import okhttp3.FormBody

class MoreActivity : BaseParamEventActivity<MorePresenterImpl, ActivityMoreBinding>(), MoreContract.View, View.OnClickListener {

    /**
     * Built on first use in showLogoutDialog and reused on every later logout tap.
     */
    private var commonDialog: CommonDefaultDialog? = null
    /**
     * Rebuilt on each query tap unless the current instance is still showing.
     */
    private var queryAirInfoDialog: QueryAirInfoDialog? = null
    /**
     * Loaded in initView; while null, the logout row stays hidden and logoutRequest does nothing.
     */
    private var userInfo: UserInfoResponse? = null
    private var strFrequencySwitch: String = ""
    /**
     * Default used until initOQCParView reads the stored OQC_START_LIVE_DISTANCE value.
     */
    private var startLiveDistance: Int = 1000
    /**
     * Default used until initOQCParView reads the stored OQC_D_MULTIPLE_SERVICE value.
     */
    private var dMultiple: Float = 1.1f

    /**
     * The presenter receives this activity as its view, so server results come back through
     * logoutAccount and showMessage.
     */
    override fun initPreData(): MorePresenterImpl {
        return MorePresenterImpl(this)
    }

    override fun showErrorView(msg: String?) {
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun initWidget() {
        compatNotchScreen(mVBind.llMoreContext)
        initTitle()
        initView()
        mVBind.tvModeA.setOnClickListener(this)
        mVBind.tvModeB.setOnClickListener(this)
        mVBind.termsUs.setOnClickListener(this)
        mVBind.termPrivate.setOnClickListener(this)
        mVBind.rlLogoutRoot.setOnClickListener(this)
        mVBind.hvTrackingLibraryDebug.setOnClickListener(this)
        mVBind.vvTrackingLibraryDebug.setOnClickListener(this)
        mVBind.openOQCTipInfo.setOnClickListener(this)
        mVBind.airInfoQuery.setOnClickListener(this)
        // OQC rows appear only in agent OQC mode, and the parameter sliders also require a live
        // device.
        if (Utils.isAgentOQCMode()) {
            mVBind.rlOQCTipInfo.visibility = View.VISIBLE
            initOQCTipView()
            if (Utils.isLiveDevice()) {
                mVBind.llOQCDLLab.visibility = View.VISIBLE
                initOQCParView()
            } else {
                mVBind.llOQCDLLab.visibility = View.GONE
            }
        } else {
            mVBind.rlOQCTipInfo.visibility = View.GONE
        }
        // The tracking-library test row needs both test mode and the stored flag, which defaults
        // to false.
        if (Utils.isTestMode() && PreferencesUtils.getInstance().getBoolean(Constants.SHOW_INDOOR_DETECTION_TEST, false)) {
            mVBind.llTrackingLibraryTest.visibility = View.VISIBLE
        } else {
            mVBind.llTrackingLibraryTest.visibility = View.GONE
        }

        // Diagnostic codes: install time, record delete time and device id
        val time1 = PreferencesUtils.getInstance().getLong("INSTALL_TIME", 0)
        // Both timestamps default to 0 when never stored, and the formatted dates form the code1
        // and code2 text.
        val time2 = PreferencesUtils.getInstance().getLong("RECORD_DELETE_TIME", 0)
        var code3 = ""
        // ANDROID_ID is read only after the privacy agreement flag is set; otherwise code3 stays
        // empty.
        if (BasePreferencesUtils.getInstance().getBoolean(com.briverel.hubsanlib.commonutils.Constants.AGREE_PRIVACY_PERMISSIONS)) {
            code3 = Settings.Secure.getString(
                activity.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }
        // Written on every open, so an empty code3 replaces any earlier stored id.
        PreferencesUtils.getInstance().putString("PHONE_ID_FORTEST", code3)
        mVBind.code.setText("code1:" + Utils.formatDate2(time1) + " code2:" + Utils.formatDate2(time2) + " \ncode3:" + code3)
    }

    override fun onDestroy() {
        // Cancelling the named timers before super stops a pending 1500 ms callback from touching
        // this screen's views after it is destroyed.
        RxTimerUtil.cancel("ModeAProgress")
        RxTimerUtil.cancel("ModeBProgress")
        super.onDestroy()
    }

    /**
     * Preferences are written only when the user releases a slider, not while dragging, so
     * onSeeking stays empty.
     */
    private fun initOQCParView() {
        startLiveDistance = PreferencesUtils.getInstance().getInt("OQC_START_LIVE_DISTANCE", 1000)
        dMultiple = PreferencesUtils.getInstance().getFloat("OQC_D_MULTIPLE_SERVICE", 1.1f)
        // Distance range is 1 to 6000, starting at the stored value or 1000.
        mVBind?.startDisSlider?.min = 1f
        mVBind?.startDisSlider?.max = 6000f
        mVBind?.startDisSlider?.setProgress(startLiveDistance.toFloat())
        mVBind?.startDisSlider?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val i = seekBar?.progress
                // Stored as an int, matching the getInt read above.
                PreferencesUtils.getInstance().putInt("OQC_START_LIVE_DISTANCE", i!!)
            }
        })

        mVBind?.multipleSlider?.min = 1f
        // Multiplier range is 1.0 to 1.5 with two decimals, starting at the stored value or 1.1.
        mVBind?.multipleSlider?.max = 1.5f
        mVBind?.multipleSlider?.setProgress(dMultiple)
        mVBind?.multipleSlider?.setDecimalScale(2)
        mVBind?.multipleSlider?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val multiple = seekBar?.progressFloat
                // progressFloat is read rather than the integer progress, so a value such as 1.25
                // keeps its decimals.
                PreferencesUtils.getInstance().putFloat("OQC_D_MULTIPLE_SERVICE", multiple!!)
            }
        })
    }

    private fun initOQCTipView() {
        // Mirrors Utils.isOpenOQC(); onClick calls this again after flipping the stored flag.
        mVBind?.openOQCTipInfo?.isSelected = Utils.isOpenOQC()
    }


    private fun initTitle() {
        mVBind.ntbMoreBar.setNtbWhiteBg(true)
        mVBind.ntbMoreBar.setTitleText(getString(R.string.alretra_more))

        // The no-double-click listener keeps a fast double tap on back from calling finish twice.
        mVBind.ntbMoreBar.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    fun initView() {
        // FREQUENCY_SWITCH is a stored string that is searched for this device's ANDROID_ID.
        strFrequencySwitch = PreferencesUtils.getInstance().getString("FREQUENCY_SWITCH", "")
        val myCode: String = if (BasePreferencesUtils.getInstance().getBoolean(com.briverel.hubsanlib.commonutils.Constants.AGREE_PRIVACY_PERMISSIONS)) {
            Settings.Secure.getString(
                activity.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } else {
            ""
        }
        // Mode selection is only shown for devices listed in FREQUENCY_SWITCH
        if (myCode.isNotEmpty()) {
            LogX.e("FREQUENCY_SWITCH：" + strFrequencySwitch + "  myCode:" + myCode)
            // contains is a substring test; for example, a stored "abc,def" matches the id "def".
            if (strFrequencySwitch.contains(myCode)) {
                mVBind.rlModeSelection.visibility = View.VISIBLE
            } else {
                mVBind.rlModeSelection.visibility = View.GONE
            }
        }
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        // The logout row is shown only when stored user info exists.
        if (userInfo != null) {
            mVBind.rlLogoutRoot.visibility = View.VISIBLE
        } else {
            mVBind.rlLogoutRoot.visibility = View.GONE
        }
    }

    private fun showLogoutDialog() {
        if (commonDialog == null) {
            commonDialog = CommonDefaultDialog.Builder(this)
                .addTitle(getString(R.string.title_alert1))
                .addContent(getString(R.string.usercenter_logout_tip))
                .addConfirmText(getString(R.string.delete))
                .addCancelText(getString(R.string.cancel))
                .addClickListener(object : CommonDefaultDialog.OnCommonClickListener {
                    override fun doConfirm() {
                        // Offline, the stored user is cleared locally without a server call, using
                        // the same steps as a 200 response in logoutAccount: open login, close
                        // HomeActivity, finish this screen.
                        if (ValidateHelper.isNetworkAvailable(activity)) {
                            logoutRequest()
                        } else {
                            PreferencesUtils.getInstance().putString("USERBEAN", "")
                            openActivity(LoginActivity::class.java)
                            AppManager.getAppManager().finishActivity(HomeActivity::class.java)
                            finish()
                        }
                    }

                    override fun doCancel() {
                    }
                }).build()
        }
        commonDialog?.show()
    }

    /**
     * Only heartbeats are handled; they confirm the active band, since the mode buttons never
     * change their own backgrounds in onClick.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                val newRemoteFrequencyband = drone.relayHeartBeat.newRemoteFrequencyband
                // 2.3G highlights mode A, on the left; 2.4G highlights mode B, on the right; any
                // other value leaves both backgrounds unchanged.
                if (newRemoteFrequencyband == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value) {
                    mVBind.tvModeA.setBackgroundResource(R.drawable.shape_solid_theme_left_round)
                    mVBind.tvModeB.setBackgroundResource(R.drawable.shape_solid_gray_right_round)
                } else if (newRemoteFrequencyband == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_4G.value) {
                    mVBind.tvModeA.setBackgroundResource(R.drawable.shape_solid_gray_left_round)
                    mVBind.tvModeB.setBackgroundResource(R.drawable.shape_solid_theme_right_round)
                }
            }
            else -> {}

        }
    }

    private fun logoutRequest() {
        // Returns silently without a stored user; the dialog path only reaches here when the
        // logout row was visible.
        if (userInfo == null) {
            return
        }
        // The token is sent encrypted through RSAsecurity, alongside the username and this
        // device's id.
        val body = FormBody.Builder()
            .add("username", userInfo?.username!!)
            .add("token", RSAsecurity.getDESAndRSAEncrypt(userInfo!!.token))
            .add("deviceid", DeviceIdUtil.getDeviceId(activity))
            .build()
        // The answer arrives at logoutAccount on success, or at a showMessage overload on failure.
        mPresenter.logoutAccount(body)
    }

    override fun showMessage(message: String?, method: String?) {
        // Any failure is shown as a generic network error, whatever the message text.
        showWait(false)
        showShortToast(getString(R.string.network_error))
    }

    override fun logoutAccount(logoutResponse: LogoutResponse?) {
        showWait(false)
        if (logoutResponse != null) {
            // Only code 200 clears USERBEAN and returns to login; any other code shows the
            // server's errorMsg and the user stays signed in.
            when (logoutResponse.code) {
                200 -> {
                    PreferencesUtils.getInstance().putString("USERBEAN", "")
                    openActivity(LoginActivity::class.java)
                    AppManager.getAppManager().finishActivity(HomeActivity::class.java)
                    finish()
                }
                else -> showShortToast(logoutResponse.errorMsg)
            }
        } else {
            // A null response is treated the same as a network failure.
            showShortToast(getString(R.string.network_error))
        }
    }

    override fun showMessage(code: Int, method: String) {
        showWait(false)
        showShortToast(getString(R.string.network_error))
        // Unlike the string overload, this one also logs the failure code.
        LogX.e("sam.lee log code = " + code)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.openOQCTipInfo -> {
                // AntiShake.check returns true for a repeat tap on the same id, and that tap is
                // dropped.
                if (AntiShake.check(v.id)) {
                    return
                }
                // The stored flag is set to the opposite of the current Utils.isOpenOQC() result,
                // then the toggle is refreshed and drone listeners are told through OQC_TIP_INFO.
                if (Utils.isOpenOQC()) {
                    PreferencesUtils.getInstance().putBoolean("OQC_TIP_INFO_SERVICE", false)
                } else {
                    PreferencesUtils.getInstance().putBoolean("OQC_TIP_INFO_SERVICE", true)
                }
                initOQCTipView()
                drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.OQC_TIP_INFO,
                    CommonNotify.DEFAUL
                )
            }
            R.id.termPrivate -> {
                if (AntiShake.check(v.id)) {
                    return
                }
                // The URL is the base plus a language suffix; for example, with a non-lunar
                // setting, term_private + "en".
                val languageUrl = if (Utils.isLunarSetting()) "zh" else "en"
                val termUrl = CommonUrl.term_private + languageUrl
                val bundles = Bundle()
                bundles.putString("termUrl", termUrl)
                bundles.putString("termTitle", getString(R.string.h_terms6))
                openActivity(WebTermActivity::class.java, bundles)
            }
            // Same flow as the privacy terms, using term_us and the h_terms5 title.
            R.id.termsUs -> {
                if (AntiShake.check(v.id)) {
                    return
                }
                val languageUrl = if (Utils.isLunarSetting()) "zh" else "en"
                val termUrl = CommonUrl.term_us + languageUrl
                val bundles = Bundle()
                bundles.putString("termUrl", termUrl)
                bundles.putString("termTitle", getString(R.string.h_terms5))
                openActivity(WebTermActivity::class.java, bundles)
            }
            R.id.hvTrackingLibraryDebug, R.id.vvTrackingLibraryDebug -> {
                if (AntiShake.check(v.id)) {
                    return
                }
                openActivity(HvTrackLibDebugActivity::class.java)
            }
            // Without an air connection, nothing is sent and only a toast is shown.
            R.id.tvModeA -> {
                if (!drone.airConnectionStatus.isAirConnection) {
                    //未连接
                    showShortToast(R.string.disconnected)
                    return
                }
                mVBind?.modeAProgress?.visibility = View.VISIBLE
                mVBind?.modeBProgress?.visibility = View.GONE
                // Both buttons are disabled so a second band switch cannot start while one is
                // pending.
                mVBind?.tvModeA?.isEnabled = false
                mVBind?.tvModeB?.isEnabled = false
                // After 1500 ms the spinners hide and the buttons re-enable whether or not the
                // drone answered; the new highlight comes only from a later heartbeat.
                RxTimerUtil.timer("ModeAProgress", 1500) {
                    mVBind?.modeAProgress?.visibility = View.GONE
                    mVBind?.modeBProgress?.visibility = View.GONE
                    mVBind?.tvModeA?.isEnabled = true
                    mVBind?.tvModeB?.isEnabled = true
                }
                drone.sendMsgAPIH517A.sendFrequencybandSwitch(Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value)
            }
            // Mirror of mode A, requesting the 2.4G band under its own timer name.
            R.id.tvModeB -> {
                if (!drone.airConnectionStatus.isAirConnection) {
                    //未连接
                    showShortToast(R.string.disconnected)
                    return
                }
                mVBind?.modeAProgress?.visibility = View.GONE
                mVBind?.modeBProgress?.visibility = View.VISIBLE
                mVBind?.tvModeA?.isEnabled = false
                mVBind?.tvModeB?.isEnabled = false
                RxTimerUtil.timer("ModeBProgress", 1500) {
                    mVBind?.modeAProgress?.visibility = View.GONE
                    mVBind?.modeBProgress?.visibility = View.GONE
                    mVBind?.tvModeA?.isEnabled = true
                    mVBind?.tvModeB?.isEnabled = true
                }
                drone.sendMsgAPIH517A.sendFrequencybandSwitch(Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_4G.value)
            }
            R.id.rlLogoutRoot -> {
                if (AntiShake.check(v.id)) {
                    return
                }
                showLogoutDialog()
            }
            R.id.airInfoQuery -> {
                if (AntiShake.check(v.id)) {
                    return
                }
                showAirInfoQueryDialog()
            }
        }
    }

    private fun showAirInfoQueryDialog() {
        // A query dialog that is already showing is kept, so repeat taps do not stack dialogs.
        if (queryAirInfoDialog != null && queryAirInfoDialog!!.isShowing) {
            return
        }
        queryAirInfoDialog = QueryAirInfoDialog.Builder(activity)
            .addTitle(getString(R.string.aircraft_information_query))
            .addContent(getString(R.string.enter_sncode_query))
            .addCancelText(getString(R.string.cancel))
            .addConfirmText(getString(R.string.act_query))
            .addClickListener(object : QueryAirInfoDialog.OnCommonClickListener {
                // The entered serial number is passed as-is, with obtain type 2, to
                // AbnormalMaintenanceActivity.
                override fun doQuery(content: String) {
                    val bundle = Bundle()
                    bundle.putString("ABNORMAL_DEVICESN", content)
                    bundle.putInt("ABNORMAL_OBTAIN_TYPE", 2)
                    openActivity(AbnormalMaintenanceActivity::class.java, bundle)
                }

                override fun doCancel() {
                }
            }).build()
        queryAirInfoDialog?.show()
    }
}
