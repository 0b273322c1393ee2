/*
 * Shows a full-screen waypoint menu with two entries and a close button, and forwards each tap to
 * the handler set through setClicklistener. initWidget gives every view its own ClickListener,
 * which sends waypointHisLay to doConfirm(1), waypointWriteLay to doConfirm(2) and wcclose to
 * doCancel. Unlike the surround chooser, it runs no drone check, so both entries are always shown.
 */
package com.alretra.alretra3.module.control.dialog

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogChooseWaypointTypeBinding

/**
 * Describe: 航点管理
 */
class ChooseWaypointTypeDialog(activity: FragmentActivity?) :
    BaseDialog<DialogChooseWaypointTypeBinding>(
        activity!!,
        R.style.TranslucentDialogStyle
    ) {
    /**
     * Dereferenced with !! on every tap, so it must be set before the dialog is used.
     */
    private var clickListenerInterface: OnCommonClickListenerInterface? = null

    override fun initViewBinding(): DialogChooseWaypointTypeBinding = DialogChooseWaypointTypeBinding.inflate(inflater)

    override fun initWidget() {
        binding.waypointHisLay
            .setOnClickListener(ClickListener())
        binding.waypointWriteLay
            .setOnClickListener(ClickListener())
        binding.wcclose
            .setOnClickListener(ClickListener())
    }

    private inner class ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.waypointHisLay -> clickListenerInterface!!.doConfirm(1)
                R.id.waypointWriteLay -> clickListenerInterface!!.doConfirm(2)
                R.id.wcclose -> clickListenerInterface!!.doCancel()
            }
        }
    }

    fun setClicklistener(clickListenerInterface: OnCommonClickListenerInterface?) {
        this.clickListenerInterface = clickListenerInterface
    }

    interface OnCommonClickListenerInterface {
        fun doCancel()
        /**
         * The type is 1 for waypointHisLay and 2 for waypointWriteLay.
         */
        fun doConfirm(type: Int)
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
