/*
 * Shows a purchase prompt for one paid mode, built on BaseDialog with view binding. initWidget
 * reads the mode bean to show how many free trials remain and what activation fee applies. It
 * shows either the continue-trial button or the not-buy-yet button, depending on whether any trial
 * is left. Every button click is passed to the ModePayDialogEvent listener with the clicked
 * button's view id and the same mode bean, so the caller decides what each button does.
 */
package com.alretra.alretra3.module.paidMode.view

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogModePayBinding
import com.alretra.alretra3.module.paidMode.bean.PaidModesBean
import com.alretra.alretra3.utils.Constants

class ModePayDialog(activity: FragmentActivity,
                    mListener: ModePayDialogEvent,
                    paidMode: PaidModesBean.DataBean)
    : BaseDialog<DialogModePayBinding>(activity, R.style.CommonDialogStyle) {
    /**
     * The listener and the bean are kept in fields because the click lambdas set up in initWidget
     * read them later, on each click.
     */
    private var listener: ModePayDialogEvent = mListener
    private var mPaidMode: PaidModesBean.DataBean = paidMode

    override fun initViewBinding(): DialogModePayBinding =
        DialogModePayBinding.inflate(inflater)

    override fun initWidget() {
        // remaining free trials
        val ft = mPaidMode.try_num - mPaidMode.already_try_num
        // If already_try_num equals or exceeds try_num, ft is 0 or negative and the no-trial
        // branch runs. For example, 3 and 1 give ft = 2.
        if(ft>0){
            // String.replace swaps every literal "%d" for the count, so a string with 3 and 1
            // shows 2 where "%d" was.
            binding.tvPaidModeFreeNum.text = getString(R.string.paid_mode_txt3).replace("%d", ft.toString())
            binding.btnContinueExperience.visibility = View.VISIBLE
            binding.btnNotBuyYet.visibility = View.GONE
        }else{
            binding.tvPaidModeFreeNum.text = getString(R.string.paid_mode_txt4)
            binding.btnContinueExperience.visibility = View.GONE
            binding.btnNotBuyYet.visibility = View.VISIBLE
        }

        if(Constants.isForeign()){
            binding.tvModeActivationFee.text = "¥ ${mPaidMode.cny}"
        }else{
            binding.tvModeActivationFee.text = "$ ${mPaidMode.usd}"
        }
        // All four buttons report through the same callback, so the receiver must compare
        // eventType against the button view ids to tell them apart.
        binding.btnShowMorePaidModes.setOnClickListener {
            listener.onModePayDialogEvent(binding.btnShowMorePaidModes.id, mPaidMode)
        }
        binding.btnBuyNow.setOnClickListener {
            listener.onModePayDialogEvent(binding.btnBuyNow.id, mPaidMode)
        }
        binding.btnContinueExperience.setOnClickListener {
            listener.onModePayDialogEvent(binding.btnContinueExperience.id, mPaidMode)
        }
        binding.btnNotBuyYet.setOnClickListener {
            listener.onModePayDialogEvent(binding.btnNotBuyYet.id, mPaidMode)
        }
    }

    override fun isFullScreen(): Boolean  = true

    /**
     * eventType carries the view id of the clicked button, not a separate event code.
     */
    interface ModePayDialogEvent{
        fun onModePayDialogEvent(eventType: Int, mPaidMode: PaidModesBean.DataBean)
    }
}
