/*
 * Shows a two-button prompt and closes it after a ten-second countdown. The type passed in sets
 * the prompt's text, the go button's layout weight and the codes the buttons send. initWidget
 * fills in the views and wires the buttons to the listener with codes 1, 2 or 3. It then starts
 * the countdown by posting airdropRun on the main looper. Each run takes one second off
 * airdropTimer, redraws the label and posts itself again until the count reaches zero, then
 * dismisses. Only type 1 is treated specially; any other value takes the second layout.
 */
package com.alretra.alretra3.module.control.dialog

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogAirdropPointBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventDialog
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * 投放点弹窗
 */
class AirdropPointDialog(activity: FragmentActivity, type: Int, mListener: AirdropPointDialogEvent) :
    BaseParamEventDialog<DialogAirdropPointBinding>(activity, R.style.CommonDialogStyle) {

    private val listener = mListener

    private var mType = type

    interface AirdropPointDialogEvent {
        fun onAirdropPointDialogEvent(type: Int)
    }

    override fun initWidget() {
        // Type 1 gives the go button weight 1 and shows the text title; any other type gives it
        // weight 2 and shows the image title.
        if (mType == 1) {
            binding.tvAirDropTitle.visibility = View.VISIBLE
            binding.imgAirDropTitle.visibility = View.GONE
            binding.tvAirDropContent.text = getString(R.string.airdrop_tip_5)
            binding.tvGo.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1F)
            binding.tvCancelGo.text = getString(R.string.airdrop_tip_6)
            binding.tvGo.text = getString(R.string.airdrop_tip_7)
        } else {
            binding.tvAirDropTitle.visibility = View.GONE
            binding.imgAirDropTitle.visibility = View.VISIBLE
            binding.tvAirDropContent.text = getString(R.string.airdrop_tip_2)
            binding.tvGo.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2F)
            binding.tvCancelGo.text = getString(R.string.airdrop_tip_3)
            binding.tvGo.text = getString(R.string.airdrop_tip_4)
        }

        // For type 1, cancel only closes the dialog; otherwise it sends code 1 to the listener and
        // leaves the dialog open.
        binding.tvCancelGo.setOnClickListener {
            if (mType == 1) {
                dismiss()
            } else {
                listener.onAirdropPointDialogEvent(1)
            }
        }

        // Go sends code 2 for type 1 and code 3 for any other type, without dismissing, so closing
        // is left to the listener or the countdown.
        binding.tvGo.setOnClickListener {
            if (mType == 1) {
                listener.onAirdropPointDialogEvent(2)
            } else {
                listener.onAirdropPointDialogEvent(3)
            }
        }

        binding.closeDialog.setOnClickListener {
            dismiss()
        }

        //显示倒计时
        binding.tvAirDropCountdown.text =
            String.format(getString(R.string.bei_back_tip8), airdropTimer.toString())
        // The label starts at 10 and the first tick comes one second later.
        airdropHandler.postDelayed(airdropRun, 1000)
    }

    /**
     * 投放点对话框计时
     */
    private val airdropHandler = Handler(Looper.getMainLooper())
    /**
     * Seconds left: ten ticks take it from 10 to 0, the label shows 0 and the dialog dismisses.
     */
    private var airdropTimer = 10 //对话框显示时间
    private val airdropRun: Runnable = object : Runnable {
        override fun run() {
            airdropTimer--
            binding.tvAirDropCountdown.text =
                String.format(getString(R.string.bei_back_tip8), airdropTimer.toString())
            if (airdropTimer < 1) {
                // Clears any pending posts so no tick runs after dismissal.
                airdropHandler.removeCallbacksAndMessages(null)
                dismiss()
                return
            }
            airdropHandler.postDelayed(this, 1000)
        }
    }

    override fun initViewBinding(): DialogAirdropPointBinding {
        return DialogAirdropPointBinding.inflate(inflater)
    }

    /**
     * Drone events are ignored by this dialog.
     */
    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {
    }
}
