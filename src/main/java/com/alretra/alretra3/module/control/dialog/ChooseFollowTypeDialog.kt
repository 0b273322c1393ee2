/*
 * Presents a choice between waypoint history and waypoint editing and reports the pick to one
 * optional listener. initWidget decides from the aircraft type whether the editing row appears. It
 * then wires all three clickable views to ClickListener, which maps them to doConfirm(1),
 * doConfirm(2) or doCancel. The click handler itself never dismisses the dialog.
 */
package com.alretra.alretra3.module.control.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogChooseFollowTypeBinding
import com.alretra.alretra3.alretraDrone.BaseParamDialog
import com.bridalor.utils.AirType

class ChooseFollowTypeDialog(activity: FragmentActivity) : BaseParamDialog<DialogChooseFollowTypeBinding>(activity, R.style.TranslucentDialogStyle){
    /**
     * The listener is read at click time, so it may be set before or after the dialog is shown.
     * While it is null, taps do nothing.
     */
    private var clickListenerInterface: OnCommonClickListenerInterface? = null

    fun setClicklistener(clickListenerInterface: OnCommonClickListenerInterface?) {
        this.clickListenerInterface = clickListenerInterface
    }

    override fun initViewBinding(): DialogChooseFollowTypeBinding {
        return DialogChooseFollowTypeBinding.inflate(inflater)
    }

    override fun initWidget() {
        if (AirType.isH717FAir(drone)) {
            if (AirType.isH717SOfficialAir(drone)) {
                //H717S 官方机型显示航点编辑
                binding.waypointWriteLay.visibility = View.VISIBLE
            } else {
                //H717F 不显示航点编辑
                binding.waypointWriteLay.visibility = View.GONE
            }
        } else if (AirType.isH817YAir(drone)) {
            //H817Y 默认不显示航点编辑
            binding.waypointWriteLay.visibility = View.GONE
            // The GONE set just above is the H817Y default, and this check overrides it for CY
            // aircraft, so the order of the two assignments matters.
            if (AirType.isH817YCYAir(drone)) {
                // H817Y CY 机型显示航点编辑
                binding.waypointWriteLay.visibility = View.VISIBLE
            }
        } else {
            // Air types matched by neither the H717F nor the H817Y check always show the editing
            // row.
            binding.waypointWriteLay.visibility = View.VISIBLE
        }

        binding.waypointHisLay.setOnClickListener(ClickListener())
        binding.waypointWriteLay.setOnClickListener(ClickListener())
        binding.wcclose.setOnClickListener(ClickListener())
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    private inner class ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.waypointHisLay -> clickListenerInterface?.doConfirm(1)
                R.id.waypointWriteLay -> clickListenerInterface?.doConfirm(2)
                R.id.wcclose -> clickListenerInterface?.doCancel()
                else -> {}
            }
        }
    }

    interface OnCommonClickListenerInterface {
        fun doCancel()
        fun doConfirm(type: Int)
    }
}
