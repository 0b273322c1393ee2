/*
 * Shows a full-screen dialog with a 4G renewal price, and hands both of its button clicks to a
 * listener supplied by the caller. The init block stores the price and the listener. initWidget
 * then formats the price, resets the terms image to unselected and wires the clicks. The buy-now
 * click is passed on only while the terms image is selected; otherwise a toast is shown.
 * onPayment4GState keeps the buy-now text color in step with that selection.
 */
package com.alretra.alretra3.module.communication4G.dialog

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogPayment4gRenewBinding
import com.alretra.alretra3.utils.Constants

class Payment4GRenewDialog(
    activity: FragmentActivity,
    style: Int,
    renew_price: String,
    mPayment4GRenewDialogEvent: Payment4GRenewDialogEvent,
) : BaseDialog<DialogPayment4gRenewBinding>(activity, style) {
    private var payment4GRenewDialogEvent: Payment4GRenewDialogEvent? = null
    private var renewPrice = ""

    override fun setDialogAnimations() {
        dialogWindow.setWindowAnimations(R.style.animTranslateCenter)
    }

    override fun initViewBinding(): DialogPayment4gRenewBinding {
        return DialogPayment4gRenewBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        // An empty price leaves the amount text as the layout sets it. Otherwise a symbol is put
        // in front: a price of "99" becomes "¥99" when Constants.isForeign() is true, and "$99"
        // otherwise.
        if(renewPrice.isNotEmpty()){
            if(Constants.isForeign()){
                binding.tvPaymentFeeAmount.text = "¥$renewPrice"
            }else{
                binding.tvPaymentFeeAmount.text = "$$renewPrice"
            }
        }
        // This is reset each time initWidget runs, so buy-now starts gray and blocked until the
        // user taps the terms row.
        binding.imgPayment4GState.isSelected = false
        onPayment4GState()
        binding.llPayment4GRoot.setOnClickListener {
            binding.imgPayment4GState.isSelected = !binding.imgPayment4GState.isSelected
            onPayment4GState()
        }
        binding.tvBuyYet.setOnClickListener {
            // Both buttons call the same listener method, so the listener can tell them apart only
            // by the view it is given.
            payment4GRenewDialogEvent?.onPayment4GRenewDialogEvent(it)
        }
        binding.tvBuyNow.setOnClickListener {
            if(!binding.imgPayment4GState.isSelected){
                showShortToast(R.string.agree_terms_tip)
                return@setOnClickListener
            }
            payment4GRenewDialogEvent?.onPayment4GRenewDialogEvent(it)
        }
    }

    /**
     * 同意《4G服务相关条款》
     */
    private fun onPayment4GState(){
        if(binding.imgPayment4GState.isSelected){
            binding.tvBuyNow.setTextColor(
                ContextCompat.getColor(activity,R.color.color_2991e2))
        }else{
            binding.tvBuyNow.setTextColor(
                ContextCompat.getColor(activity,R.color.color_999999))
        }
    }

    override fun isFullScreen(): Boolean = true

    /**
     * This block is declared after the property initializers and so runs after them, which means
     * these values are not overwritten with null and "".
     */
    init {
        payment4GRenewDialogEvent = mPayment4GRenewDialogEvent
        renewPrice = renew_price
    }

    interface Payment4GRenewDialogEvent{
        fun onPayment4GRenewDialogEvent(v: View)
    }
}
