/*
 * Shows a full-screen choice between two ways of flying around a target and reports the pick to
 * the handler registered with setClicklistener. initWidget first uses the AirType checks on the
 * connected drone to decide whether the image-surround option is offered. It then routes both
 * options and the close button through one ClickListener, which turns a tap into doConfirm(1),
 * doConfirm(2) or doCancel.
 */
package com.alretra.alretra3.module.control.dialog

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogChooseSurroundTypeBinding
import com.alretra.alretra3.alretraDrone.BaseParamDialog
import com.bridalor.utils.AirType

/**
 * Describe: 围绕方式选择框
 */
class ChooseSurroundTypeDialog(context: FragmentActivity?) :
    BaseParamDialog<DialogChooseSurroundTypeBinding>(context!!, R.style.TranslucentDialogStyle) {
    /**
     * Stays null until setClicklistener is called, and ClickListener dereferences it with !!, so
     * the handler must be registered before any tap.
     */
    private var clickListenerInterface: OnCommonClickListenerInterface? = null
    override fun initViewBinding(): DialogChooseSurroundTypeBinding {
        return DialogChooseSurroundTypeBinding.inflate(inflater)
    }

    override fun initWidget() {
        // Image surround is hidden for H717F drones unless they also pass the H717S official
        // check, is hidden for H817Y drones, and is shown for every other type.
        if (AirType.isH717FAir(getDrone())) {
            if (AirType.isH717SOfficialAir(getDrone())) {
                binding.imageSurroundingLay.setVisibility(View.VISIBLE)
            } else {
                binding.imageSurroundingLay.setVisibility(View.GONE)
            }
        } else if (AirType.isH817YAir(getDrone())) {
            binding.imageSurroundingLay.setVisibility(View.GONE)
        } else {
            binding.imageSurroundingLay.setVisibility(View.VISIBLE)
        }
        binding.pointInterestSurroundingLay
            .setOnClickListener(ClickListener())
        binding.imageSurroundingLay
            .setOnClickListener(ClickListener())
        binding.wcclose
            .setOnClickListener(ClickListener())
    }

    /**
     * One class serves all three views by switching on the clicked view's id, and any other id is
     * ignored.
     */
    private inner class ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.getId()) {
                R.id.pointInterestSurroundingLay -> clickListenerInterface!!.doConfirm(1)
                R.id.imageSurroundingLay -> clickListenerInterface!!.doConfirm(2)
                R.id.wcclose -> clickListenerInterface!!.doCancel()
            }
        }
    }

    fun setClicklistener(clickListenerInterface: OnCommonClickListenerInterface?) {
        this.clickListenerInterface = clickListenerInterface
    }

    /**
     * ClickListener passes doConfirm 1 for the point-of-interest option and 2 for the image
     * option.
     */
    interface OnCommonClickListenerInterface {
        fun doCancel()
        //围绕飞行（兴趣点  影像围绕）
        fun doConfirm(type: Int)
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
