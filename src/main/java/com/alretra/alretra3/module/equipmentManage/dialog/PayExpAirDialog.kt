/*
 * Shows the shared payment sheet layout for a TryOrderBean, always with the purchase-cost tip.
 * initWidget wires the close icon to dismiss and the confirm button to pass the stored order,
 * possibly null, to PayCallBack. Only when an order is present does it derive the currency symbol
 * and pay method from currency, the amount from total and the image from the first two characters
 * of serial_number. When the order is null, the pay views keep whatever the layout defines.
 */
package com.alretra.alretra3.module.equipmentManage.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.bean.TryOrderBean
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogPayCostBinding
import com.bridalor.utils.AirImage
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

/**
 * 体验机
 */
class PayExpAirDialog : BaseDialog<DialogPayCostBinding> {

    /**
     * Nullable, so the dialog can open without an order; initWidget then skips all price,
     * pay-method and image setup.
     */
    private var mTryOrderBean: TryOrderBean? = null
    private val mPayCallBack: PayCallBack?

    private var mType: Int = 0

    constructor(activity: FragmentActivity, tryOrderBean: TryOrderBean?, type: Int, callBack: PayCallBack?) : this(activity, R.style.CommonDialogStyle, tryOrderBean, type, callBack)
    constructor(activity: FragmentActivity, style: Int, tryOrderBean: TryOrderBean?, type: Int, mPayCallBack: PayCallBack?) : super(activity, style) {
        this.mPayCallBack = mPayCallBack
        this.mTryOrderBean = tryOrderBean
        this.mType = type
    }

    override fun initViewBinding(): DialogPayCostBinding {
        return DialogPayCostBinding.inflate(inflater)
    }

    override fun initWidget() {
        binding.tvPayCostTip.text = activity.getString(R.string.this_purchase_cost)

        binding.imgDialogClose.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismiss()
            }
        })

        binding.tvConfirmPay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // When no order was given, the callback receives null here.
                mPayCallBack?.payCall(mTryOrderBean)
            }
        })
        if (mTryOrderBean != null) {
            var monry = "¥ "
            if (!TextUtils.isEmpty(mTryOrderBean?.currency)) {
                // An exact match on lowercase "usd" selects "$ " and credit card with the icon
                // hidden. Every other non-empty value keeps "¥ " and WeChat Pay.
                if (mTryOrderBean?.currency!! == "usd") {
                    monry = "$ "
                    binding.imgPayMode.isVisible = false
                    binding.tvPayMode.text = activity.getString(R.string.Credit_Card)
                } else {
                    binding.imgPayMode.isVisible = true
                    binding.tvPayMode.text = activity.getString(R.string.wechat_pay)
                }
            } else {
                binding.imgPayMode.isVisible = true
                binding.tvPayMode.text = activity.getString(R.string.wechat_pay)
            }
            // For example, currency "usd" with total 59.9 shows "$ 59.9".
            binding.tvPayAmount.text = "$monry${mTryOrderBean?.total}"
            if (!TextUtils.isEmpty(mTryOrderBean?.serial_number)) {
                // Serials shorter than two characters cannot yield a two-character prefix, so they
                // use the placeholder. "AB1234" gives the prefix "AB".
                if (mTryOrderBean?.serial_number?.length!! < 2) {
                    binding.imgPayCost.setImageResource(R.drawable.alretra_photo_bg)
                } else {
                    //序列号前两位对应机型图片
                    val sb = mTryOrderBean?.serial_number?.substring(0, 2)
                    binding.imgPayCost.setImageBitmap(AirImage.obtainDevicImg(activity, sb!!))
                }
            } else {
                binding.imgPayCost.setImageResource(R.drawable.alretra_photo_bg)
            }
        }
    }

    override fun initUseDirectionMode(): Int {
        return Gravity.BOTTOM
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    interface PayCallBack {
        fun payCall(mTryOrderBean: TryOrderBean?)
    }
}
