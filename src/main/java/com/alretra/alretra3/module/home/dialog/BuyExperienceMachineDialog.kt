/*
 * Shows a full-screen purchase dialog in which the user picks one of two payment options for an
 * AirCarefreeBean and then confirms or declines. buyType holds the choice: 0 for the row shown by
 * imgBuyCareRefreshState, 1 for the final-payment row. onBuyExchangeState mirrors buyType into the
 * two selection images so exactly one is selected. Both bottom buttons dismiss the dialog and then
 * report through BuyExperienceMachineListener; the buy button passes the current buyType and the
 * bean.
 */
package com.alretra.alretra3.module.home.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogBuyExperienceMachineBinding
import com.alretra.alretra3.module.equipmentManage.bean.AirCarefreeBean

/**
 * 购买弹窗
 */
class BuyExperienceMachineDialog : BaseDialog<DialogBuyExperienceMachineBinding> {

    private var mListener: BuyExperienceMachineListener? = null
    private var mAirCarefreeBean: AirCarefreeBean? = null
    /**
     * Row taps set it to 0 or 1; it starts at 0, so the first option is preselected when the
     * dialog opens.
     */
    private var buyType = 0

    /**
     * style defaults to CommonDialogStyle but comes before listener, so positional callers use the
     * three-argument overload.
     */
    constructor(
        activity: FragmentActivity,
        airCarefreeBean: AirCarefreeBean,
        style: Int = R.style.CommonDialogStyle,
        listener: BuyExperienceMachineListener?
    ) : super(activity, style) {
        mListener = listener
        mAirCarefreeBean = airCarefreeBean
    }

    constructor(
        activity: FragmentActivity,
        airCarefreeBean: AirCarefreeBean,
        listener: BuyExperienceMachineListener?
    ) : this(activity, airCarefreeBean, R.style.CommonDialogStyle, listener)


    override fun initViewBinding(): DialogBuyExperienceMachineBinding {
        return DialogBuyExperienceMachineBinding.inflate(inflater)
    }

    override fun isFullScreen(): Boolean = true


    @SuppressLint("SetTextI18n")
    override fun initWidget() {
        // Wraps the description in parentheses and shows it in blue; the SDK check only picks the
        // fromHtml overload.
        binding.tvBuyExperienceMachineTip.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    "<font color =#0095eb>(" +
                            getString(R.string.experience_aircraft_open_des) + ")</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                Html.fromHtml(
                    "<font color =#0095eb>(" +
                            getString(R.string.experience_aircraft_open_des) + ")</font>"
                )
            }
        if (mAirCarefreeBean != null) {
            // The prefix is "$ " only when currency_type equals "usd" exactly, case-sensitively;
            // empty, null or any other value, such as "USD", gives "¥ ".
            val fixAmount =
                if (TextUtils.isEmpty(mAirCarefreeBean?.currency_type)) "¥ " else if (mAirCarefreeBean?.currency_type!!.equals(
                        "usd"
                    )
                ) "$ " else "¥ "
            // String.plus accepts null, so a missing price or balance is displayed as the text
            // "null" after the prefix.
            binding.tvBuyExchangeAmount.text = fixAmount.plus(mAirCarefreeBean?.carefree_price)
            binding.tvBuyFinalPaymentAmount.text = fixAmount.plus(mAirCarefreeBean?.balance)
        }

        // Applies the default buyType 0 to the images before any tap.
        onBuyExchangeState()

        binding.llBuyExchangeRoot.setOnClickListener {
            buyType = 0
            onBuyExchangeState()
        }

        binding.llBuyFinalPaymentRoot.setOnClickListener {
            buyType = 1
            onBuyExchangeState()
        }

        binding.tvBuyYet.setOnClickListener {
            dismiss()
            if (mListener != null) {
                if (mListener != null) {
                    mListener!!.onBuyYet()
                }
            }
        }

        // Dismisses first, then passes the option selected at that moment together with the bean.
        binding.tvBuyNow.setOnClickListener {
            dismiss()
            if (mListener != null) {
                if (mListener != null) {
                    mListener!!.onBuyExperienceMachine(buyType, mAirCarefreeBean)
                }
            }
        }
    }


    /**
     * Any buyType other than 1 selects the first option's image.
     */
    private fun onBuyExchangeState() {
        if (buyType == 1) {
            binding.imgBuyCareRefreshState.isSelected = false
            binding.imgBuyFinalPaymentState.isSelected = true
        } else {
            binding.imgBuyCareRefreshState.isSelected = true
            binding.imgBuyFinalPaymentState.isSelected = false
        }
    }


    /**
     * onBuyExperienceMachine receives 0 or 1 as set by the two row taps.
     */
    interface BuyExperienceMachineListener {
        fun onBuyExperienceMachine(buyType: Int, airCarefreeBean: AirCarefreeBean?)

        fun onBuyYet()
    }
}
