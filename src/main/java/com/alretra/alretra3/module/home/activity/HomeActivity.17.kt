package com.alretra.alretra3.module.home.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.bean.TryOrderBean
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityHomeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.module.equipmentManage.activity.PayResultActivity
import com.alretra.alretra3.module.equipmentManage.bean.OrderBean
import com.alretra.alretra3.module.equipmentManage.bean.ProductBySku
import com.alretra.alretra3.module.equipmentManage.dialog.PayCostDialog
import com.alretra.alretra3.module.equipmentManage.dialog.PayExpAirDialog
import com.alretra.alretra3.module.equipmentManage.utils.DeviceBusinessUtil
import com.alretra.alretra3.module.home.bean.CarefreeBean
import com.alretra.alretra3.module.home.dialog.BuyExchangeDialog
import com.alretra.alretra3.module.other.activity.CommWebActivity
import com.alretra.alretra3.module.user.utils.UCenterCallBack
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.presenterimpl.HomePresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.Utils
import com.tencent.mm.opensdk.openapi.IWXAPI
import okhttp3.FormBody

class HomeActivity : BaseParamEventActivity<HomePresenterImpl,ActivityHomeBinding>(), HomeContract.View, View.OnClickListener,
        UCenterCallBack {
    private var isMalaysiaBuyCarefree = false

    /**
     * 支付
     */
    private var payDialog: PayCostDialog? = null
    private var payExpDialog: PayExpAirDialog? = null
    private var wxapi: IWXAPI? = null
    private var registerActivity: ActivityResultLauncher<Intent>? = null

    /**
     * 购买弹窗
     */
    private var buyExchangeDialog: BuyExchangeDialog? = null//线下换新
    private var productBySku: ProductBySku? = null//换新
    private var orderBean: OrderBean? = null
    /**
     * 是否可以购买换新
     */
    private var mBuyCarefreeResult: BaseResponseBean<CarefreeBean>? = null
    /**
     * Code 100 is the normal purchase flow and 200 is the Malaysia-only flow. Any other code, or a
     * null result, hides the banner. The result is kept so onBuyYet can check it later.
     */
    override fun onCanBuyCarefree(mBuyCarefreeResult: BaseResponseBean<CarefreeBean>?) {
        showWait(false)
        this.mBuyCarefreeResult = mBuyCarefreeResult
        if (mBuyCarefreeResult != null && mBuyCarefreeResult.code == 100) {
            LogX.e("dev.tester log code : " + mBuyCarefreeResult!!.code)
            // Reset so that an earlier 200 result cannot send a later purchase to the Malaysia web
            // page.
            isMalaysiaBuyCarefree = false
            mVBind.llBuyNowDevice.visibility = View.VISIBLE
            if (mBuyCarefreeResult.data != null && !TextUtils.isEmpty(mBuyCarefreeResult.data!!.lastBuyTime)) {
                // lastBuyTime fills the placeholder in the re-buy tip.
                val remindTip = String.format(getString(R.string.devicemanager_reBuyTip), mBuyCarefreeResult.data!!.lastBuyTime)
                mVBind.tvBuyNowDeviceTip.text = remindTip
                mVBind.tvBuyNowDevice.text = getString(R.string.devicemanager_reBuyNow)
            } else {
                if (Constants.isForeignTaiWan()) {
                    mVBind.tvBuyNowDeviceTip.text = getString(R.string.devicemanager_buyNowTip1)
                } else {
                    mVBind.tvBuyNowDeviceTip.text = getString(R.string.devicemanager_buyNowTip)
                }
                mVBind.tvBuyNowDevice.text = getString(R.string.alretra_care_refresh4)
            }
            getCarefreeProductBySn()
        } else if (mBuyCarefreeResult != null && mBuyCarefreeResult!!.code == 200) {
            LogX.e("dev.tester log onCanBuyCarefree code : " + mBuyCarefreeResult!!.code + " isMalaysia:" + Constants.isMalaysia())
            if (Constants.isMalaysia()) {
                isMalaysiaBuyCarefree = true
                mVBind.llBuyNowDevice.visibility = View.VISIBLE
                mVBind.tvBuyNowDeviceTip.text = getString(R.string.devicemanager_Malaysia_buyNowTip)
                mVBind.tvBuyNowDevice.text = getString(R.string.alretra_care_refresh4)
                getCarefreeProductBySn()
            }
        } else if (mBuyCarefreeResult != null && mBuyCarefreeResult!!.code == 98) {
            mVBind.llBuyNowDevice.visibility = View.GONE
        } else if (mBuyCarefreeResult != null && mBuyCarefreeResult!!.code == 999) {
            mVBind.llBuyNowDevice.visibility = View.GONE
        } else {
            mVBind.llBuyNowDevice.visibility = View.GONE
        }
    }

    override fun onCarefreeProductBySn(bean: BaseResponseBean<ProductBySku>?) {
        // The response must not be null. Only code 100 with data replaces productBySku and the
        // dialog. The dialog is only built here, not shown.
        if (bean!!.code == 100 && bean.data != null) {
            productBySku = bean.data!!
            buyExchangeDialog = BuyExchangeDialog(
                activity, productBySku!!, object : BuyExchangeDialog.SelectProductSkuListener {
                    override fun onSelectProductSku(productBySku: ProductBySku) {
                        //进入选择支付方式界面
                        showWait(true)
                        // The flag is read when the user picks a product, so it follows the most
                        // recent onCanBuyCarefree result and not the one used to build the dialog.
                        if (isMalaysiaBuyCarefree) {
                            val bundle = Bundle()
                            bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_MALAYSIA_URL)
                            openActivity(CommWebActivity::class.java, bundle)
                        } else {
                            postCarefreeProductService(1)
                        }
                    }

                    override fun onBuyYet() {
                        //已购买,提示
                        if (mBuyCarefreeResult != null && mBuyCarefreeResult!!.code == 100 && mBuyCarefreeResult!!.data != null && !TextUtils.isEmpty(mBuyCarefreeResult!!.data!!.lastBuyTime)) {
                            // No toast is shown when a last purchase time exists, because the
                            // banner tip already shows the re-buy message with that time.
                            return;
                        }
                        if (Constants.isForeignTaiWan()) {
                            showShortToast(getString(R.string.alretra_care_refresh18))
                        } else {
                            showShortToast(getString(R.string.alretra_care_refresh5))
                        }
                    }
                }, isMalaysiaBuyCarefree)
        }
    }

    override fun onCarefreeProductService(bean: BaseResponseBean<OrderBean>?, type: Int) {
        LogX.e("dev.tester log onCarefreeProductService result:" + bean)
        showWait(false)
        // This call reports success as code 1, unlike the 100 used by the other responses. The pay
        // dialog opens only for an unpaid order (pay_status 0).
        if (bean!!.code == 1) {
            if (bean.data != null && bean.data!!.pay_status == 0) {
                showPayDialog(bean.data!!, type)
            } else {
                showShortToast(R.string.device_net_tip22)
            }
        } else {
            showShortToast(DeviceBusinessUtil.obtainProductServiceNetTip(activity, bean.code))
        }
    }

    /**
     * 查询是否换新订单回调
     */
    override fun onCarefreeOrderDetails(bean: BaseResponseBean<OrderBean>?) {
        showWait(false)
        val intent = Intent(activity, PayResultActivity::class.java)
        if (bean != null) {
            if (100 == bean.code) {
                orderBean = bean.data
                // Only pay_status 1 sends the product to the result screen. Every other outcome
                // sends ALRETRA_NET_CODE instead, with 1 for an unpaid order or a null response.
                if (orderBean != null && orderBean!!.pay_status == 1) {//支付成功
                    val bundle = Bundle()
                    bundle.putInt("WX_PAY_TYPE", 1)
                    bundle.putParcelable("WX_PAY_SKU", productBySku)
                    intent.putExtras(bundle)
                    // The result screen opens only if registerActivity has been assigned.
                    // Otherwise nothing is launched.
                    if (registerActivity != null) {
                        registerActivity!!.launch(intent)
                    }
                } else {//没有支付
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", 1)
                    bundle.putInt("ALRETRA_PAY_TYPE", 1)
                    intent.putExtras(bundle)
                    if (registerActivity != null) {
                        registerActivity!!.launch(intent)
                    }
                }
            } else {
                val bundle = Bundle()
                bundle.putInt("ALRETRA_NET_CODE", bean.code)
                bundle.putInt("ALRETRA_PAY_TYPE", 1)
                intent.putExtras(bundle)
                if (registerActivity != null) {
                    registerActivity!!.launch(intent)
                }
            }
        } else {
            val bundle = Bundle()
            bundle.putInt("ALRETRA_NET_CODE", 1)
            bundle.putInt("ALRETRA_PAY_TYPE", 1)
            intent.putExtras(bundle)
            if (registerActivity != null) {
                registerActivity!!.launch(intent)
            }
        }
    }

    /**
     * 获取订单详情,看是否有生成的订单
     */
    private fun getOrderDetails() {
        // orderBean must hold an orderid before this runs, or the non-null assertion throws.
        val formBody2 = FormBody.Builder()
            .add("orderid", orderBean?.orderid!!)
            .build()
        mPresenter.onCarefreeOrderDetails(formBody2)
    }

    private fun showPayDialog(tempOrderDate: OrderBean, type: Int) {
        // While a pay dialog is showing, a new order is ignored and the open dialog keeps its own
        // order.
        if (payDialog != null && payDialog!!.isShowing) {
            return
        }
        payDialog = PayCostDialog(
            activity,
            tempOrderDate,
            1,
            object : PayCostDialog.PayCallBack {
                override fun payCall(mOrderBean: OrderBean) {
                    //调用第三方支付网页端
                    if (!TextUtils.isEmpty(mOrderBean.currency_type)) {
                        // A "usd" order is paid in the web page. Foreign Taiwan builds use a fixed
                        // URL instead of the order's payUrl. Any other currency, including an
                        // empty one, goes to WeChat.
                        if ("usd" == mOrderBean.currency_type) {//美元
                            val bundle = Bundle()
                            if (Constants.isForeignTaiWan()) {
                                bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_TW_URL)
                            } else {
                                bundle.putString("ALRETRA_COMM_WEB_URL", mOrderBean.payUrl)
                            }
                            openActivity(CommWebActivity::class.java, bundle)
                            // Only the web-page path dismisses here. The WeChat path leaves the
                            // dialog in place.
                            dismissDialog()
                        } else {
                            // WeChat payment needs the client to be installed and supported.
                            // Otherwise the user only gets a toast and the order stays unpaid.
                            if (Utils.isWxAppInstalledAndSupported(activity, wxapi)) {
                                //调微信支付
                                requestWxappapiPayUrl(mOrderBean.payUrl, type)
                            } else {
                                showShortToast(R.string.wechat_client_not_installed)
                            }
                        }
                    } else {//没有角标 默认是人民币
                        if (Utils.isWxAppInstalledAndSupported(activity, wxapi)) {
                            //调微信支付
                            requestWxappapiPayUrl(mOrderBean.payUrl, type)
                        } else {
                            showShortToast(R.string.wechat_client_not_installed)
                        }
                    }
                }
            })
        payDialog!!.show()
    }

    private fun showPayExpDialog(bean: TryOrderBean) {
        if (payExpDialog != null && payExpDialog!!.isShowing) {
            return
        }

        payExpDialog = PayExpAirDialog(
            activity, bean, 1,
            object : PayExpAirDialog.PayCallBack {

                override fun payCall(mTryOrderBean: TryOrderBean?) {
                    //调用第三方支付网页端
                    if (mTryOrderBean != null) {
                        if (!TextUtils.isEmpty(mTryOrderBean.currency)) {
                            // A trial order with "usd" opens its own payUrl with a payment title.
                            // There is no Taiwan override here, unlike the pay dialog.
                            if ("usd" == mTryOrderBean.currency) {//美元
                                val bundle = Bundle()
                                bundle.putString("ALRETRA_COMM_WEB_URL", mTryOrderBean.payUrl)
                                bundle.putString("ALRETRA_COMM_WEB_TITLE", getString(R.string.order_payment))
                                openActivity(CommWebActivity::class.java, bundle)
                                dismissDialog()
                            } else {
                                if (Utils.isWxAppInstalledAndSupported(activity, wxapi)) {
                                    //调微信支付
                                    val message = Message()
                                    // For a trial order, WeChat payment is posted to mHandler as
                                    // what 11 with the order as obj, rather than requested
                                    // directly.
                                    message.what = 11
                                    message.obj = mTryOrderBean
                                    mHandler.sendMessage(message)
                                } else {
                                    showShortToast(R.string.wechat_client_not_installed)
                                }
                            }
                        } else {//没有角标 默认是人民币
                            if (Utils.isWxAppInstalledAndSupported(activity, wxapi)) {
                                //调微信支付
                                val message = Message()
                                message.what = 11
                                message.obj = mTryOrderBean
                                mHandler.sendMessage(message)
                            } else {
                                showShortToast(R.string.wechat_client_not_installed)
                            }
                        }
                    } else {
                        // The dialog can hand back a null order, which is reported as a payment
                        // failure.
                        showShortToast(R.string.pay_failure)
                    }
                }
            })
        payExpDialog!!.show()
    }
}
