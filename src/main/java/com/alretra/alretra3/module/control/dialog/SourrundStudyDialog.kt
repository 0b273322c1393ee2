/*
 * Shows a full-screen tutorial for surround flight with a "don't show again" toggle and a confirm
 * button. When the stored SETTING_REMOTE_US_JP flag is false, it swaps the two stick images and
 * replaces the labels; otherwise the layout's own text and images stay. The toggle state lives
 * only in imgNoShow's selected flag, and confirm hands that flag to the listener.
 */
package com.alretra.alretra3.module.control.dialog

import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogSourrundStudyBinding
import com.alretra.alretra3.utils.PreferencesUtils

//环绕飞行学习弹框
class SourrundStudyDialog : BaseDialog<DialogSourrundStudyBinding> {

    private var clickListenerInterface: ClickListenerInterface? = null

    constructor(activity: FragmentActivity) : super(
        activity, R.style.TranslucentDialogStyle
    )

    fun setClicklistener(clickListenerInterface: ClickListenerInterface?) {
        this.clickListenerInterface = clickListenerInterface
    }

    override fun initViewBinding(): DialogSourrundStudyBinding {
        return DialogSourrundStudyBinding.inflate(inflater)
    }

    override fun initWidget() {
        // When the flag has never been stored it reads as true, so the layout's default images and
        // labels are kept.
        var isJP = PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_US_JP", true)
        if (!isJP) {
            binding.rockType.text = getString(R.string.h501m_surround_study_tip3)
            binding.leftImg.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.icon_mode2_right
                )
            )
            binding.rightImg.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_mode2_left))
            binding.leftLeft.text = getString(R.string.h501m_surround_study_tip10)
            binding.leftRight.text = getString(R.string.h501m_surround_study_tip9)
            binding.rightLeft.text = getString(R.string.h501m_surround_study_tip5)
            binding.rightRight.text = getString(R.string.h501m_surround_study_tip6)
        }
        binding.rlNoShow.setOnClickListener(ClickListener())
        binding.alretraConfirmConfirm.setOnClickListener(ClickListener())
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    private inner class ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                // Each tap flips the selected state, and confirm later reads that state as the
                // "don't show again" choice.
                R.id.rlNoShow -> binding.imgNoShow.setSelected(!binding.imgNoShow.isSelected())

                // setClicklistener must be given a non-null listener before confirm is tapped,
                // because the !! throws a NullPointerException otherwise.
                R.id.alretraConfirmConfirm -> clickListenerInterface!!.doConfirm(binding.imgNoShow.isSelected())
            }
        }
    }

    interface ClickListenerInterface {
        fun doConfirm(noShowAgain: Boolean)

        fun doCancel()
    }
}
