/*
 * Lets a user apply for a replacement service for a device passed in the intent, filling in
 * contact and shipping details, and then pay for the resulting order through WeChat Pay.
 * initWidget reads the device and user, starts loading the province list off the main thread, and
 * fills the form from any existing order. A valid apply tap builds a form body for the presenter,
 * and an unpaid order returned in onReplaceProductService opens VsPayCostDialog, whose callback
 * requests a pay URL and hands the answer to wxPayReq. The outcome returns through onNewIntent's
 * WX_PAY_TYPE extra or, when OSUtils.isOppo() is true, through the static
 * WXPayEntryActivity.WXYUANSHENGPEI read in onResume. Codes 0 and 1 open PayResultActivity, and
 * code 2 re-queries device details before deciding.
 */
package com.alretra.alretra3.module.equipmentManage.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.commonutils.FormatUtil
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.picker.AddressPicker
import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget.WheelView
import com.briverel.hubsanlib.commonwidget.finder.entity.City
import com.briverel.hubsanlib.commonwidget.finder.entity.County
import com.briverel.hubsanlib.commonwidget.finder.entity.Province
import com.briverel.hubsanlib.commonwidget.finder.helper.AddressHelper
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActReplacementServiceBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.equipmentManage.bean.DeviceBus
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.equipmentManage.bean.OrderBean
import com.alretra.alretra3.module.equipmentManage.dialog.VsPayCostDialog
import com.alretra.alretra3.module.equipmentManage.utils.DeviceBusinessUtil
import com.alretra.alretra3.module.recordpath.util.OSUtils
import com.alretra.alretra3.mvp.contract.ReplacementServiceContract
import com.alretra.alretra3.mvp.presenterimpl.ReplacementServicePresenterImpl
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.wxapi.WXPayEntryActivity
import com.alretra.alretra3.wxapi.bean.PayBean
import com.alretra.alretra3.wxapi.bean.WPayBean
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.FormBody

/**
 * View side of ReplacementServiceContract; the presenter comes from initPreData and the layout is
 * reached through mVBind.
 */
class ReplacementServiceActivity : BasePermissionActivity<ReplacementServicePresenterImpl, ActReplacementServiceBinding>(), ReplacementServiceContract.View {
    /**
     * Set by showPayDialog and dismissed when a payment result arrives in onNewIntent or onResume.
     */
    private var payDialog: VsPayCostDialog? = null

    /**
     * Created in initWidget; used both to check that WeChat is installed and to send the PayReq.
     */
    private var wxapi: IWXAPI? = null
    /**
     * Region currently chosen, filled either from an existing order in initView (names only) or
     * from the picker; replaceProductBySku sends these names.
     */
    private var mProvince: Province? = null
    /**
     * Replaced in initWidget by the intent's "AIRBEAN" extra, which is null when the extra is
     * absent.
     */
    private var device: MyEquipment? = MyEquipment()
    private var userInfo: UserInfoResponse? = null
    private var mCity: City? = null
    private var mCounty: County? = null
    /**
     * Mirrors the flight-log icon's selected state; the request itself reads the icon, not this
     * flag.
     */
    private var isUpdateRecord = false
    /**
     * Filled asynchronously by initData; initRegionDialog refuses to build the picker while it is
     * empty.
     */
    private val mProvinces: ArrayList<Province> = ArrayList()
    /**
     * Built lazily on the first tap on the shipping-region row.
     */
    private var picker: AddressPicker? = null

    override fun initPreData(): ReplacementServicePresenterImpl? {
        return ReplacementServicePresenterImpl(this)
    }

    override fun initWidget() {
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        // API 33 and above use the typed getParcelableExtra; older versions use the untyped form.
        device = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("AIRBEAN", MyEquipment::class.java)
        } else {
            intent.getParcelableExtra<MyEquipment>("AIRBEAN")
        }
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // initData only starts the province load, so the list may still be empty when the user
        // first taps the region row.
        initTitle()
        initData()
        initView()
        // If provinces are not loaded yet, initRegionDialog shows a toast and leaves picker null,
        // so showRegion does nothing and the next tap tries again.
        mVBind.rlShipAddressLayout.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (picker == null) {
                    initRegionDialog()
                }
                showRegion()
            }
        })
        mVBind.applyReplacementService.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // isCheck shows a toast for the first failing field and returns false, so nothing
                // is sent.
                if (isCheck) {
                    showWait(true)
                    // Reading this property sends the request; the wait indicator is hidden in
                    // onReplaceProductService, showMessage or showErrorView.
                    replaceProductBySku
                }
            }
        })
        // Only the local flag and icon change here; the value sent is the icon's selected state.
        mVBind.rlFlyRecordLayout.setOnClickListener {
            isUpdateRecord = !isUpdateRecord
            mVBind.imgFlyRecordLable.isSelected = isUpdateRecord
        }
    }

    /**
     * With an order, pay_status 0 or 2 gives an editable, prefilled form and 1 gives a read-only
     * one; any other status leaves the layout's defaults. Without an order only the product's cny
     * price is shown.
     */
    private fun initView() {
        if (device?.order != null) {
            device?.order?.let {
                // flight_log 1 means the flight-log option starts selected.
                isUpdateRecord = it.flight_log == 1
                mVBind.imgFlyRecordLable.isSelected = isUpdateRecord
                mVBind.tvReplacementServicePrice.text = "¥" + it.product_price
                val status = it.pay_status
                if (status == 0 || status == 2) {
                    mVBind.applyReplacementService.visibility = View.VISIBLE
                    mVBind.edEmail.isEnabled = true
                    mVBind.edName.isEnabled = true
                    mVBind.etTelephone.isEnabled = true
                    mVBind.rlShipAddressLayout.isEnabled = true
                    mVBind.imgShipAddress.visibility = View.VISIBLE
                    mVBind.tvDetailAddress.isEnabled = true
                    mVBind.rlFlyRecordLayout.isEnabled = true
                    mVBind.edEmail.setText(it.email_address)
                    mVBind.edName.setText(it.name)
                    mVBind.etTelephone.setText(it.phone)
                    // The region holders get names only, which is what replaceProductBySku sends
                    // if the user never opens the picker.
                    if (null == mProvince) {
                        mProvince = Province()
                    }
                    mProvince!!.name = it.province
                    if (null == mCity) {
                        mCity = City()
                    }
                    mCity!!.name = it.city
                    if (null == mCounty) {
                        mCounty = County()
                    }
                    // The address is stored as "county-detail"; limit 2 keeps later hyphens in the
                    // detail, so "Xihu-Road 5-2" gives county "Xihu" and detail "Road 5-2". With
                    // no hyphen the county is empty and the whole address becomes the detail.
                    val l = it.address?.split("-", limit = 2)
                    if (l != null && l.size > 1) {
                        mCounty!!.name = l[0]
                        mVBind.tvDetailAddress.setText(l[1])
                    } else {
                        mCounty!!.name = ""
                        mVBind.tvDetailAddress.setText(it.address)
                    }
                    mVBind.tvShipAddress.text = "${mProvince!!.name} ${mCity!!.name} ${mCounty!!.name}"
                    // Returning here skips the status 1 branch below.
                    return
                }
                // Paid order: the apply button is hidden and every input is disabled.
                if (status == 1) {
                    mVBind.applyReplacementService.visibility = View.GONE
                    mVBind.edEmail.setText(it.email_address)
                    mVBind.edName.setText(it.name)
                    mVBind.etTelephone.setText(it.phone)
                    val l = it.address?.split("-", limit = 2)
                    if (l != null && l.size > 1) {
                        // Same "county-detail" split as above; with no hyphen the region line
                        // stays empty.
                        mVBind.tvShipAddress.text = "${it.province} ${it.city} ${l[0]}"
                        mVBind.tvDetailAddress.setText(l[1])
                    } else {
                        mVBind.tvShipAddress.text = ""
                        mVBind.tvDetailAddress.setText(it.address)
                    }
                    mVBind.edEmail.isEnabled = false
                    mVBind.edName.isEnabled = false
                    mVBind.etTelephone.isEnabled = false
                    mVBind.rlShipAddressLayout.isEnabled = false
                    mVBind.imgShipAddress.visibility = View.GONE
                    mVBind.tvDetailAddress.isEnabled = false
                    mVBind.rlFlyRecordLayout.isEnabled = false
                    return
                }
            }
        } else {
            // No order yet, so the price comes from the product's cny value.
            device?.product?.let {
                mVBind.tvReplacementServicePrice.text = "¥" + it.cny
            }
        }
    }

    /**
     * Checks, in order, name, non-empty email, email format, region label and detail address; the
     * telephone field is not checked.
     */
    private val isCheck: Boolean
        get() {
            if (TextUtils.isEmpty(mVBind.edName.getText().toString() + "")) {
                showShortToast(getString(R.string.land_compellation))
                return false
            }
            if (TextUtils.isEmpty(mVBind.edEmail.getText().toString() + "")) {
                showShortToast(R.string.land_shipping_email)
                return false
            }
            if (!FormatUtil.isEmail(mVBind.edEmail.getText().toString() + "")) {
                showShortToast(R.string.please_fill_correct_email)
                return false
            }
            // The region label is only set by initView or the picker callback.
            if (TextUtils.isEmpty(mVBind.tvShipAddress.getText().toString())) {
                showShortToast(R.string.land_shipping_address)
                return false
            }
            if (TextUtils.isEmpty(mVBind.tvDetailAddress.getText().toString() + "")) {
                showShortToast(R.string.land_detailed_address)
                return false
            }
            return true
        }

    /**
     * Each read builds the form and sends it. The address is rebuilt in the "county-detail" form
     * that initView splits, so county "X" and detail "Y" send "X-Y".
     */
    private val replaceProductBySku: Unit
        private get() {
            val builder = FormBody.Builder()
            builder.add("email", userInfo!!.email!!)
            builder.add("name", mVBind.edName.getText().toString() + "")
            builder.add("email_address", mVBind.edEmail.getText().toString() + "")
            builder.add("phone", mVBind.etTelephone.getText().toString() + "")
            builder.add("post_code", "")
            // Country and currency are fixed values, matching the cny price shown in initView.
            builder.add("country", "中国")
            builder.add("province", mProvince!!.name!!)
            builder.add("city", mCity!!.name!!)
            builder.add("address", mCounty?.name.toString() + "-" + mVBind.tvDetailAddress.getText().toString())
            builder.add("serial_number", device!!.serial_number!!)
            // Sends "1" when the flight-log icon is selected, otherwise "0".
            builder.add("flight_log", if (mVBind.imgFlyRecordLable.isSelected) "1" else "0")
            builder.add("currency_type", "cny")
            // An existing order's id is sent, so a repeat application refers to that order.
            device!!.order?.let {
                if (null != it.orderid)
                    builder.add("orderid", it.orderid!!)
            }
            // The answer arrives in onReplaceProductService, or in showMessage under the method
            // name "onReplaceProductService".
            mPresenter.onReplaceProductService(builder.build())
        }

    private fun requestWxappapiPayUrl(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            val param: MutableMap<String, String> = HashMap()
            // The suffix is joined with "&", so the URL is expected to already carry a query
            // string, as in "...?id=5&app_source=alretra3". A null or empty URL sends nothing.
            mPresenter.onWxappapiPay(url + "&app_source=alretra3", param)
        }
    }


    /**
     * Confirming in the dialog requests a pay URL only when WeChat is installed and supported; any
     * dismissal re-enables the apply button.
     */
    private fun showPayDialog(tempOrderData: OrderBean?) {
        payDialog =
                VsPayCostDialog(this, tempOrderData!!, 0, object : VsPayCostDialog.PayCallBack {
                    override fun payCall(mOrderBean: OrderBean) {
                        if (Utils.isWxAppInstalledAndSupported(activity, wxapi)) {
                            requestWxappapiPayUrl(mOrderBean.payUrl)
                        } else {
                            showShortToast(R.string.wechat_client_not_installed)
                        }
                    }
                })
        payDialog?.let {
            it.setOnDismissListener {
                mVBind.applyReplacementService.isEnabled = true
            }
            it.show()
        }
    }

    /**
     * Sets the shared WXPayEntryActivity.WXTYPE flag to 0 (reset to -1 in onDestroy), copies the
     * PayBean fields into a PayReq, and registers the app before sending the request.
     */
    private fun wxPayReq(weixinPay: PayBean) {
        WXPayEntryActivity.WXTYPE = 0
        val payReq = PayReq()
        payReq.appId = "YOUR_WECHAT_APP_ID"
        payReq.partnerId = weixinPay.partnerid
        payReq.prepayId = weixinPay.prepayid
        payReq.packageValue = weixinPay.wx_package
        payReq.nonceStr = weixinPay.noncestr
        payReq.timeStamp = weixinPay.timestamp
        payReq.sign = weixinPay.sign
        wxapi!!.registerApp("YOUR_WECHAT_APP_ID")
        wxapi!!.sendReq(payReq)
    }

    /**
     * Reads province data on the io scheduler and delivers it on the main thread; the wait
     * indicator is hidden on error or completion, and after an error mProvinces stays empty.
     */
    private fun initData() {
        showWait(true)
        addSubscription(Observable.create(ObservableOnSubscribe<java.util.ArrayList<Province>> { emitter ->
            val addressProvice = AddressHelper.getAddressProvice(this)
            emitter.onNext(addressProvice)
            emitter.onComplete()
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ addressProvice ->
            mProvinces.clear()
            mProvinces.addAll(addressProvice)
        }, { throwable ->
            showWait(false)
        }) { showWait(false) })
    }

    /**
     * Sets a white title bar whose back button closes the activity.
     */
    private fun initTitle() {
        mVBind.ntbReplacementService.setNtbWhiteBg(true)
        mVBind.ntbReplacementService.setTitleText(getString(R.string.replacement_service_apply))
        mVBind.ntbReplacementService.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }


    override fun isShowState(): Boolean {
        return true
    }

    /**
     * Matches the status bar to the white title background.
     */
    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }


    /**
     * Does nothing while picker is null, for example before provinces have loaded.
     */
    private fun showRegion() {
        picker?.let {
            picker?.show()
        }
    }

    /**
     * Builds the picker once from mProvinces; the column weights 0.25, 3/8 and 3/8 add up to 1. It
     * preselects the current region when all three parts are set, otherwise the first province,
     * its first city and that city's first county.
     */
    private fun initRegionDialog() {
        if (mProvinces.size == 0) {
            showShortToast(getString(R.string.device_net_tip2))
            return
        }
        picker = AddressPicker(this, mProvinces)
        picker?.let {
            it.setTitleText(getString(R.string.select_shipping_region))
            it.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.home_text))
            it.setTitleTextSize(16)
            it.setCancelTextSize(14)
            it.setSubmitTextSize(14)
            it.setTopLineColor(ContextCompat.getColor(getActivity(), R.color.color_e0e0e0))
            it.setSubmitTextColor(ContextCompat.getColor(getActivity(), R.color.main_color))
            it.setCancelTextColor(ContextCompat.getColor(getActivity(), R.color.color_666666))
            it.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_text))
            val lineConfig = WheelView.DividerConfig()
            lineConfig.setRatio(1f)
            lineConfig.setVisible(true)
            lineConfig.setThick(2f)
            lineConfig.setColor(ContextCompat.getColor(getActivity(), R.color.color_e0e0e0))
            it.setDividerConfig(lineConfig)
            it.setColumnWeight(0.25f, 3 / 8f, 3 / 8f)
            val province1 = mProvince
            val city1 = mCity
            val county = mCounty
            // All three are set after initView's editable branch or after an earlier pick.
            if (province1 != null && city1 != null && county != null) {
                it.setSelectedItem(province1, city1, county)
            } else {
                it.setSelectedItem(mProvinces[0], mProvinces[0].districts[0] as City, (mProvinces[0].districts[0] as City).districts[0] as County)
            }
            it.setOnAddressPickListener(object : AddressPicker.OnAddressPickListener {
                override fun onAddressPicked(province: Province?, city: City?, county: County?) {
                    // The label joins non-empty names with single spaces and skips "其他" entries,
                    // so province "A", city "其他" and county "C" show "A C".
                    mProvince = province
                    mCity = city
                    mCounty = county
                    val sb = StringBuffer()
                    mProvince?.let {
                        sb.append(it.name)
                    }
                    // "其他" (other) entries are left out of the shown address
                    mCity?.let {
                        if (it.name.equals("其他")) {
                            sb.append("")
                        } else {
                            if (TextUtils.isEmpty(sb.toString())) {
                                sb.append(it.name)
                            } else {
                                sb.append(" " + mCity!!.name)
                            }
                        }

                    }
                    mCounty?.let {
                        if (it.name.equals("其他")) {
                            sb.append("")
                        } else {
                            if (TextUtils.isEmpty(sb.toString())) {
                                sb.append(it.name)
                            } else {
                                sb.append(" " + mCounty!!.name)
                            }
                        }
                    }
                    mVBind.tvShipAddress.setText(sb.toString())
                }
            })
        }
    }

    /**
     * Code 1 with data stores the order, disables the apply button and posts a DeviceBus;
     * pay_status 0 then opens the pay dialog, otherwise a toast is shown. Any other result
     * re-enables the button and shows a toast.
     */
    override fun onReplaceProductService(result: BaseResponseBean<OrderBean>?) {
        showWait(false)
        if (result != null && result.code == 1 && result.data != null) {
            device?.order = result.data
            mVBind.applyReplacementService.isEnabled = false
            // Posted sticky, so a subscriber that registers later still receives it.
            RxBus.getDefault().postSticky(DeviceBus())
            result.data?.let {
                if (it.pay_status == 0) {
                    showPayDialog(it)
                } else {
                    showShortToast(R.string.device_net_tip22)
                }
            }
        } else {
            mVBind.applyReplacementService.isEnabled = true
            if (result == null) {
                showShortToast(getString(R.string.device_net_tip2))
            } else {
                showShortToast(DeviceBusinessUtil.obtainProductServiceNetTip(this, result.code))
            }
        }
    }

    /**
     * Only hides the wait indicator; the apply button stays in whatever state it had.
     */
    override fun showErrorView(msg: String?) {
        showWait(false)
    }

    /**
     * Hides the wait indicator, re-enables applying, and picks a toast by the presenter method
     * name; other method names show no toast.
     */
    override fun showMessage(message: String, method: String) {
        showWait(false)
        mVBind.applyReplacementService.isEnabled = true
        if (method.equals("getEquipmentDetails") || method.equals("onWxappapiPay")) {
            showShortToast(getString(R.string.wechat_payment_failed))
        } else if (method.equals("onReplaceProductService") || method.equals("onUpdateProductService")) {
            showShortToast(message)
        }
    }

    /**
     * Code 100 with a paid order (pay_status 1) goes to jumpPayResult(1). Every other case opens
     * PayResultActivity with ALRETRA_NET_CODE set to 1 or to the response code, and each path
     * finishes this activity.
     */
    override fun getEquipmentDetails(result: BaseResponseBean<MyEquipment>?) {
        showWait(false)
        if (result != null) {
            if (result.code == 100) {
                device = result.data!!

                device?.order?.let {
                    if (null != it.pay_status && it.pay_status == 1) {
                        jumpPayResult(1)
                        return
                    }
                }

                mVBind.applyReplacementService.isEnabled = true
                val bundle = Bundle()
                bundle.putInt("ALRETRA_NET_CODE", 1)
                openActivity(PayResultActivity::class.java, bundle)
                finish()
            } else {
                mVBind.applyReplacementService.isEnabled = true
                val bundle = Bundle()
                bundle.putInt("ALRETRA_NET_CODE", result.code)
                openActivity(PayResultActivity::class.java, bundle)
                finish()
            }
        } else {
            mVBind.applyReplacementService.isEnabled = true
            val bundle = Bundle()
            bundle.putInt("ALRETRA_NET_CODE", 1)
            openActivity(PayResultActivity::class.java, bundle)
            finish()
        }
    }

    /**
     * Code 99, or a null result, or a non-zero errorCode opens PayResultActivity with that code (1
     * when null); a present app_response goes to wxPayReq. None of these paths finish this
     * activity, so the user can come back to it.
     */
    override fun onWxappapiPay(result: BaseResponseBean<WPayBean>?) {
        if (result != null && result.code == 99) {
            mVBind.applyReplacementService.isEnabled = true
            val bundle = Bundle()
            bundle.putInt("ALRETRA_NET_CODE", result.code)
            openActivity(PayResultActivity::class.java, bundle)
            return
        }
        if (null == result || result.errorCode != 0) {
            mVBind.applyReplacementService.isEnabled = true
            val bundle = Bundle()
            bundle.putInt("ALRETRA_NET_CODE", result?.errorCode ?: 1)
            openActivity(PayResultActivity::class.java, bundle)
            return
        }
        val responseData = result.responseData
        if (null != responseData?.app_response) {
            wxPayReq(responseData.app_response!!)
        } else {
            mVBind.applyReplacementService.isEnabled = true
            val bundle = Bundle()
            bundle.putInt("ALRETRA_NET_CODE", 1)
            openActivity(PayResultActivity::class.java, bundle)
        }
    }

    /**
     * A missing WX_PAY_TYPE extra gives -1, which only dismisses the dialog. 0 and 1 forward that
     * code and finish; 2 re-queries the device, whose answer arrives in getEquipmentDetails.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val wxType = intent.getIntExtra("WX_PAY_TYPE", -1)
        payDialog?.dismiss()
        when (wxType) {
            0 -> {
                val bundle = Bundle()
                bundle.putInt("ALRETRA_NET_CODE", 0)
                openActivity(PayResultActivity::class.java, bundle)
                finish()
            }
            1 -> {
                val bundle = Bundle()
                bundle.putInt("ALRETRA_NET_CODE", 1)
                openActivity(PayResultActivity::class.java, bundle)
                finish()
            }
            2 -> {
                showWait(true)
                deviceDetails
            }
        }
    }

    /**
     * Only when OSUtils.isOppo() is true, the result is read from the static
     * WXPayEntryActivity.WXYUANSHENGPEI; -1, set in onDestroy, matches no branch. On such devices
     * every resume dismisses the pay dialog.
     */
    override fun onResume() {
        super.onResume()
        if (OSUtils.isOppo()) {
            payDialog?.dismiss()
            when (WXPayEntryActivity.WXYUANSHENGPEI) {
                0 -> {
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", 0)
                    openActivity(PayResultActivity::class.java, bundle)
                    finish()
                }
                1 -> {
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", 1)
                    openActivity(PayResultActivity::class.java, bundle)
                    finish()
                }
                2 -> {
                    showWait(true)
                    deviceDetails
                }
            }
        }
    }

    /**
     * Unlike the other paths, this passes WX_PAY_TYPE and the product as "WX_PAY_SKU" rather than
     * ALRETRA_NET_CODE.
     */
    private fun jumpPayResult(result: Int) {
        val bundle = Bundle()
        bundle.putInt("WX_PAY_TYPE", result)
        bundle.putParcelable("WX_PAY_SKU", device?.product)
        openActivity(PayResultActivity::class.java, bundle)
        finish()
    }

    /**
     * Each read sends the device serial number as "sn"; the answer arrives in getEquipmentDetails.
     */
    private val deviceDetails: Unit
        private get() {
            val builder = FormBody.Builder()
            builder.add("sn", device!!.serial_number!!)
            mPresenter.getEquipmentDetails(builder.build())
        }

    /**
     * Resetting both static flags to -1 keeps a later instance's onResume from acting on an old
     * payment result.
     */
    override fun onDestroy() {
        WXPayEntryActivity.WXYUANSHENGPEI = -1
        WXPayEntryActivity.WXTYPE = -1
        super.onDestroy()
    }
}
