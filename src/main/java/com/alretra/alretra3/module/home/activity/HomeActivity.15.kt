package com.alretra.alretra3.module.home.activity

import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.BasePreferencesUtils
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.network.RxOkHttpUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.language.AppLanguageUtils
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog
import com.alretra.bean.TryOrderBean
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityHomeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.equipmentManage.activity.DeviceAssAccountDesActivity
import com.alretra.alretra3.module.equipmentManage.activity.PayResultActivity
import com.alretra.alretra3.module.equipmentManage.bean.AirCarefreeBean
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.equipmentManage.bean.ProductBySku
import com.alretra.alretra3.module.home.dialog.BuyExperienceMachineDialog
import com.alretra.alretra3.module.home.dialog.BuyPaymentBalanceDialog
import com.alretra.alretra3.module.login.activity.LoginActivity
import com.alretra.alretra3.module.picPre.bean.TypeCommon
import com.alretra.alretra3.module.recordpath.util.OSUtils
import com.alretra.alretra3.module.user.utils.UCenterCallBack
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.presenterimpl.HomePresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.LocaleUtil
import com.alretra.alretra3.utils.MD5Util
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.wxapi.WXPayEntryActivity
import java.io.IOException
import java.util.ArrayList
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class HomeActivity : BaseParamEventActivity<HomePresenterImpl, ActivityHomeBinding>(),
    HomeContract.View,
    View.OnClickListener, UCenterCallBack {

    private val recordRecords = ArrayList<String>()

    private var buyExperienceMachineDialog: BuyExperienceMachineDialog? = null

    private var buyPaymentBalanceDialog: BuyPaymentBalanceDialog? = null

    private var bindingAccountDialog: BaseCommonDialog? = null

    private var firstTime: Long = 0
    private var isShowActivation: Boolean = false
    private var isShowed: Boolean = false
    private var device: MyEquipment? = null
    private var locationManager: LocationManager? = null

    private var sendIndex = 0

    fun requestBuyPaymentBalance() {
        if (Utils.isFastClick("requestBuyPaymentBalance", 3000)) {
            return
        }
        if (TextUtils.isEmpty(getDrone().airBaseParameters.activationSN)) {
            showShortToast(R.string.oqc_sn_code_none)
            return
        }
        startProgressDialog()
        val map = hashMapOf<String, String>()

        userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
        // Request signature: MD5 of the user's e-mail followed by the signing salt
        val sign = MD5Util.getMD5String(userInfo?.email.toString() + "SIGN_SALT_PLACEHOLDER")

        map.put("email", userInfo?.email!!)
        map.put("serial_number", getDrone().airBaseParameters.activationSN)
        val url = if (Constants.isForeignDomestic()) {
            map.put("currency_type", "cny")
            "https://mall.example/index/api/tryOrder.html"
        } else {
            map.put("currency_type", "usd")
            "https://shop.example/index/api/tryOrder.html"
        }
        map.put("check_sign", sign)
        RxOkHttpUtil.getInstance().postBody(url, map, (object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    showShortToast(R.string.network_error)
                    stopProgressDialog()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                runOnUiThread {
                    stopProgressDialog()
                    try {
                        val responseString =
                            response.body!!.string()
                        val baseResponse: BaseResponseBean<TryOrderBean>? =
                            Gson().fromJson(
                                responseString,
                                object : TypeToken<BaseResponseBean<TryOrderBean>>() {}.type
                            )
                        if (baseResponse != null && baseResponse.code == 1) {
                            showPayExpDialog(baseResponse.data!!)
                        } else {
                            showShortToast("Request Fail code:${baseResponse!!.code}")
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }))
    }

    private var userInfo: UserInfoResponse? = null

    fun showBuyPaymentBalance(
        droneTryState: Int,
        bean: AirCarefreeBean
    ) {
        if (buyPaymentBalanceDialog != null && buyPaymentBalanceDialog!!.isShowing) {
            return
        }
        buyPaymentBalanceDialog = BuyPaymentBalanceDialog(
            this, droneTryState, bean,
            object : BuyPaymentBalanceDialog.BuyPaymentBalanceListener {
                override fun onBuyPaymentBalance(
                    droneTryState: Int,
                    bean: AirCarefreeBean
                ) {
                    requestBuyPaymentBalance()
                }

                override fun onBuyYet() {

                }
            })
        buyPaymentBalanceDialog?.show()
    }

    private var isCustomerMode = false

    /**
     * Opens the login screen when no logged-in user with an e-mail is available.
     */
    private fun isGotoLogin(): Boolean {
        var isGotoLogin = false
        if (isCustomerMode) {
            openActivity(LoginActivity::class.java)
            Constants.isSHowExperienceMachineTermsDialog = false
            isGotoLogin = true
        } else {
            userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
            if (userInfo == null) {
                openActivity(LoginActivity::class.java)
                Constants.isSHowExperienceMachineTermsDialog = false
                isGotoLogin = true
            } else {
                val userEmail = userInfo?.email
                if (TextUtils.isEmpty(userEmail)) {
                    openActivity(LoginActivity::class.java)
                    Constants.isSHowExperienceMachineTermsDialog = false
                    isGotoLogin = true
                }
            }
        }
        return isGotoLogin
    }

    private var isFront: Boolean = false
    private var isOnShow: Boolean = false

    override fun onResume() {
        isFront = true
        setUserType()
        isOnShow = true
        TypeCommon.isInUpdate = false
        TypeCommon.isInAblum = false
        val userModeChange =
            PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)
        isCustomerMode = userModeChange
        if (!isActive) {
            isActive = true
        }
        checkanguageChange()

        if (OSUtils.isOppo()) {
            dismissDialog()
            val resultIntent = Intent(activity, PayResultActivity::class.java)
            val bundle = Bundle()

            when (WXPayEntryActivity.WXYUANSHENGPEI) {
                0 -> {
                    bundle.putInt("ALRETRA_NET_CODE", 0)
                    if (WXPayEntryActivity.WXTYPE == 3 || WXPayEntryActivity.WXTYPE == 4) {
                        bundle.putInt("ALRETRA_PAY_TYPE", 2)
                    } else {
                        bundle.putInt("ALRETRA_PAY_TYPE", 1)
                    }
                    resultIntent.putExtras(bundle)
                    registerActivity?.launch(resultIntent)
                }
                1 -> {
                    bundle.putInt("ALRETRA_NET_CODE", 1)
                    if (WXPayEntryActivity.WXTYPE == 3 || WXPayEntryActivity.WXTYPE == 4) {
                        bundle.putInt("ALRETRA_PAY_TYPE", 2)
                    } else {
                        bundle.putInt("ALRETRA_PAY_TYPE", 1)
                    }
                    resultIntent.putExtras(bundle)
                    registerActivity?.launch(resultIntent)
                }
                2 -> {
                    bundle.putInt("WX_PAY_TYPE", 1)
                    bundle.putParcelable("WX_PAY_SKU", productBySku)
                    resultIntent.putExtras(bundle)
                    registerActivity?.launch(resultIntent)
                }
            }
        }
        uploadFlyLog()
        isShowActivation = true
        super.onResume()
    }

    private var registerActivity: ActivityResultLauncher<Intent>? = null
    override fun onBackPressed() {
        val secondTime = System.currentTimeMillis()
        if (secondTime - firstTime > 1000) {
            showShortToast(getString(R.string.alretra_again_exit))
            firstTime = secondTime
        } else {
            exitApp()
        }
    }

    private fun exitApp() {
        getDrone().mavLinkClient.stopBindService()
        getApp().mAlretraUSBClient.stopBindService()
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_HEIGHT, 0)
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_WIDTH, 0)
        System.exit(0)
    }

    override fun onPause() {
        isFront = false
        isOnShow = false
        RxOkHttpUtil.getInstance().cancelRequest("NSTA_ProductBySn")
        RxOkHttpUtil.getInstance().cancelRequest("NSMF_ProductBySn")
        onPauseActivity()
        super.onPause()
    }

    private fun onPauseActivity() {
        if (buyExperienceMachineDialog != null) {
            if (buyExperienceMachineDialog!!.isShowing) {
                buyExperienceMachineDialog?.dismiss()
            }
        }
        if (buyPaymentBalanceDialog != null) {
            if (buyPaymentBalanceDialog!!.isShowing) {
                buyPaymentBalanceDialog?.dismiss()
            }
        }
    }

    override fun onStop() {
        isOnShow = false
        super.onStop()
        if (!getApp().isForegroundMethod()) {
            isActive = false
        }
    }

    private var isActive = false

    fun gpsIsOpen(): Boolean {
        val gps = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (gps || network!!) {
            return true
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        if (BasePreferencesUtils.getInstance().getBoolean(com.briverel.hubsanlib.commonutils.Constants.AGREE_PRIVACY_PERMISSIONS)) {
            if (gpsIsOpen()) {
                if (PermissionUtil.isProhibit(activity, 1) == 1) {
                    getDrone().gpsManager.openLocation()
                }
            }
        }
    }

    private var productBySku: ProductBySku? = null

    /**
     * Applies the app language setting against the system language.
     */
    private fun checkanguageChange() {
        LocaleUtil.checkSysLanguageC(
            activity,
            AppLanguageUtils.getAppLanguage(activity)
        )
    }

    override fun showMessage(message: String?, method: String?) {
        showWait(false)
        when (method) {
            "onCanBuyCarefree" -> {
                mVBind.llBuyNowDevice.setVisibility(View.GONE)
            }
            "onCanReplaceService" -> {
                mVBind.llBindNowDevice.setVisibility(View.GONE)
                mVBind.llBuyNowDevice.setVisibility(View.GONE)
            }
            "getEquipmentDetails" -> {
                mVBind.llBindNowDevice.setVisibility(View.GONE)
                mVBind.llBuyNowDevice.setVisibility(View.GONE)
            }
            "onCarefreeOrderDetails" -> {
                stopProgressDialog()
                showShortToast(getString(R.string.wechat_payment_failed))
            }
            "onCarefreeProductService" -> {
                showShortToast(message)
            }
            "getServiceConfig" -> {
            }
            "onWxappapiPay" -> {
                stopProgressDialog()
                showShortToast(getString(R.string.wechat_payment_failed))
            }
            "getPromotingEvent" -> {
                mVBind.pllPromotingEvent.setVisibility(View.GONE)
                getFunctionalPushData()
            }
            "uploadJsonRecordFileNew" -> {
                LogX.e("dev.log fallLog===失败:${recordRecords[sendIndex] + "  " + message}")
                uploadNext()
            }
        }
    }

    override fun getEquipmentDetails(bean: BaseResponseBean<MyEquipment>?) {
        if (bean != null) {
            if (bean.code == 100) {
                device = bean.data
                onSynchronizeAirData(0)
                if (device?.email == null || TextUtils.isEmpty(device?.email)) {
                    showBindingAccountDialog()
                }
            } else if (bean.code == 998 && !TextUtils.isEmpty(getDrone().airBaseParameters.activationSN)) {
                device = MyEquipment()
                onSynchronizeAirData(1)
                showBindingAccountDialog()
            } else {
                mVBind.llBindNowDevice.setVisibility(View.GONE)
                mVBind.llBuyNowDevice.setVisibility(View.GONE)
            }
        } else {
            mVBind.llBindNowDevice.setVisibility(View.GONE)
            mVBind.llBuyNowDevice.setVisibility(View.GONE)
        }
    }

    private fun showBindingAccountDialog() {
        if (bindingAccountDialog != null && bindingAccountDialog!!.isShowing) {
            return
        }
        if (isShowed) {
            return
        }
        if (Utils.isScreenChange(activity)) {
            return
        }

        bindingAccountDialog =
            BaseCommonDialog.BuilderType(activity)
                .setDialogType(BaseCommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.binding_account_tip)
                .setRightButton(R.string.cancel) { dialog1: DialogInterface?, which: Int ->
                    isShowed = true
                    bindingAccountDialog!!.dismiss()
                }
                .setLeftButton(R.string.binding_account) { dialog1: DialogInterface?, which: Int ->
                    if (isCustomerMode) {
                        gotoLogin()
                    } else {
                        userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
                        if (device == null || userInfo == null) {
                            // Keeps the dialog open when no device or user is available
                            showShortToast(R.string.equ_text3)
                            return@setLeftButton
                        } else {
                            if (!TextUtils.isEmpty(device!!.email)
                                && device!!.email != userInfo!!.email
                            ) {
                                showShortToast(getString(R.string.device_net_tip10))
                            } else {
                                val bundle = Bundle()
                                bundle.putParcelable("AIRBEAN", device)
                                openActivity(
                                    DeviceAssAccountDesActivity::class.java,
                                    bundle
                                )
                            }
                        }
                    }
                    isShowed = true
                    bindingAccountDialog!!.dismiss()
                }
                .build()
        bindingAccountDialog!!.show()
    }

    private fun bindingAccountDialogDis() {
        bindingAccountDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

}
