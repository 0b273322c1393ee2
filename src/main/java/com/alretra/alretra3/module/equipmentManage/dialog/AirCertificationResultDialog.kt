/*
 * Shows a certification result whose title and content text are chosen by an integer state, and
 * reports presses of its confirm button to an optional event listener.
 */
package com.alretra.alretra3.module.equipmentManage.dialog

import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogAirCertificationResultBinding

/**
 * 认证结果对话框
 */
class AirCertificationResultDialog(
    activity: FragmentActivity,
    style: Int,
    mAirCertificationResultDialogEvent: AirCertificationResultDialogEvent,
    state: Int
) : BaseDialog<DialogAirCertificationResultBinding>(activity, style) {
    var mEvent: AirCertificationResultDialogEvent? = mAirCertificationResultDialogEvent
    /**
     * Set once from the constructor's state; within this class it is read only in initWidget, so
     * changing it later does not update the shown text.
     */
    var certificationState = 0

    init {
        this.certificationState = state
    }

    override fun initViewBinding(): DialogAirCertificationResultBinding =
        DialogAirCertificationResultBinding.inflate(inflater)

    override fun initWidget() {
        // States 1 to 4 each set a title and a content string, and states 3 and 4 share the same
        // title. Any other value leaves both texts as the layout defines them.
        when (certificationState) {
            1 -> {
                binding.atvTitle.text = this.getString(R.string.certification_str22)
                binding.atvContent.text = this.getString(R.string.certification_str22)
            }
            2 -> {
                binding.atvTitle.text = this.getString(R.string.certification_str13)
                binding.atvContent.text = this.getString(R.string.certification_str14)
            }
            3 -> {
                binding.atvTitle.text = this.getString(R.string.certification_str12)
                binding.atvContent.text = this.getString(R.string.certification_str15)
            }
            4 -> {
                binding.atvTitle.text = this.getString(R.string.certification_str12)
                binding.atvContent.text = this.getString(R.string.certification_str24)
            }
        }
        // Always reports type 1 and does not dismiss the dialog itself, so closing is left to the
        // listener.
        binding.atvYes.setOnClickListener {
            mEvent?.onAirCertificationResultDialogEvent(1)
        }
    }

    /**
     * 确认按钮点击回调
     */
    interface AirCertificationResultDialogEvent {
        fun onAirCertificationResultDialogEvent(type: Int)
    }
}
