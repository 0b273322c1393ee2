/*
 * Full-screen dialog that asks which flight records to clear and reports the choice as a sticky
 * RecordMessage with code 5 on the RxBus. Each of the three clear buttons dismisses the dialog
 * first and then posts a string naming the target: remote, local, or both. Cancel only dismisses.
 * The dialog deletes nothing itself; the posted string is all the receiver gets.
 */
package com.alretra.alretra3.module.recordpath.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogRemoveFlyBinding
import com.alretra.alretra3.module.recordpath.bean.RecordMessage

/**
 * 清除飞行记录
 */
internal class RemoveRecordDialog(activity: FragmentActivity, private var isOld: Boolean) :
    BaseDialog<DialogRemoveFlyBinding>(activity, R.style.CommonActionBarDialogStyle) {
    internal var activity: FragmentActivity = activity

    override fun initViewBinding(): DialogRemoveFlyBinding {
        return DialogRemoveFlyBinding.inflate(inflater)
    }

    override fun initWidget() {
        // When isOld is true the combined local-and-remote option is hidden, leaving only the
        // separate local and remote buttons.
        if (isOld) binding.cleanLocalRemote.visibility = View.GONE else binding.cleanLocalRemote.visibility =
            View.VISIBLE
        binding.cancel.setOnClickListener { this.dismiss() }
        // The three clear handlers differ only in the payload string, so a receiver must match
        // these exact strings.
        binding.cleanRemote.setOnClickListener {
            this.dismiss()
            RxBus.getDefault().postSticky(
                RecordMessage(
                    5,
                    "clean_remote"
                )
            )
        }
        binding.cleanLocal.setOnClickListener {
            this.dismiss()
            RxBus.getDefault().postSticky(
                RecordMessage(
                    5,
                    "clean_local"
                )
            )
        }
        binding.cleanLocalRemote.setOnClickListener {
            this.dismiss()
            RxBus.getDefault().postSticky(
                RecordMessage(
                    5,
                    "clean_local_remote"
                )
            )
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isShowStatusBars(): Boolean {
        return true
    }


}
