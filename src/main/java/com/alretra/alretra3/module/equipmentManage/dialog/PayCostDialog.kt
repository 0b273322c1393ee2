/*
 * Shows a bottom-anchored payment sheet for an OrderBean, built from DialogPayCostBinding and
 * flagged full screen. initWidget picks the tip text from mType. It derives the currency symbol
 * and pay method from currency_type, prints product_price after the symbol and loads the product
 * image from product_sku. The close icon dismisses the sheet, while the confirm button only hands
 * the stored order to PayCallBack and leaves the sheet open. Both clicks go through
 * OnNoDoubleClickListener.
 */
package com.alretra.alretra3.module.equipmentManage.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogPayCostBinding
import com.alretra.alretra3.module.equipmentManage.bean.OrderBean
import com.bridalor.utils.AirImage
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

/**
 * 维修代付费
 */
class PayCostDialog : BaseDialog<DialogPayCostBinding> {

    private var mOrderBean: OrderBean
    private val mPayCallBack: PayCallBack?

    //0：显示更换服务提示，其他：显示购买费用提示
    private var mType: Int = 0

    constructor(activity: FragmentActivity, orderBean: OrderBean, type: Int, callBack: PayCallBack?) : this(activity, R.style.CommonDialogStyle, orderBean, type, callBack)
    constructor(activity: FragmentActivity, style: Int, orderBean: OrderBean, type: Int, mPayCallBack: PayCallBack?) : super(activity, style) {
        this.mPayCallBack = mPayCallBack
        this.mOrderBean = orderBean
        this.mType = type
    }

    override fun initViewBinding(): DialogPayCostBinding {
        return DialogPayCostBinding.inflate(inflater)
    }

    override fun initWidget() {
        if (mType == 0)
            binding.tvPayCostTip.text = getString(R.string.this_replacement_service)
        else
            binding.tvPayCostTip.text = getString(R.string.this_purchase_cost)

        binding.imgDialogClose.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismiss()
            }
        })

        binding.tvConfirmPay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // With a null callback this tap does nothing.
                mPayCallBack?.payCall(mOrderBean)
            }
        })
        // Only the exact lowercase "usd" switches to "$ " and credit card with the pay icon
        // hidden. "USD", any other code, null or empty keep "¥ " and WeChat Pay with the icon
        // shown.
        var monry = "¥ "
        if (!TextUtils.isEmpty(mOrderBean.currency_type)) {
            if (mOrderBean.currency_type.equals("usd")) {
                monry = "$ "
                binding.imgPayMode.isVisible = false
                binding.tvPayMode.text = getString(R.string.Credit_Card)
            } else {
                binding.imgPayMode.isVisible = true
                binding.tvPayMode.text = getString(R.string.wechat_pay)
            }
        } else {
            binding.imgPayMode.isVisible = true
            binding.tvPayMode.text = getString(R.string.wechat_pay)
        }
        // For example, currency_type "usd" with product_price 120 shows "$ 120", and any other
        // currency shows "¥ 120".
        binding.tvPayAmount.text = "$monry${mOrderBean.product_price}"

        // An empty or null SKU falls back to the placeholder drawable instead of asking AirImage
        // for a device image.
        if (!TextUtils.isEmpty(mOrderBean.product_sku)) {
            binding.imgPayCost.setImageBitmap(AirImage.obtainDevicImg(activity, mOrderBean.product_sku))
        } else {
            binding.imgPayCost.setImageResource(R.drawable.alretra_photo_bg)
        }
    }

    override fun initUseDirectionMode(): Int {
        return Gravity.BOTTOM
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    interface PayCallBack {
        fun payCall(mOrderBean: OrderBean)
    }
}
