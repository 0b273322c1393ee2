/*
 * Full-screen dialog for syncing flight records: the user picks a range of 1, 6 or 120, then
 * starts a sync or clears local records, and each choice is posted as a sticky RecordMessage with
 * code 3 carrying the range as text. The sign of that number tells the two actions apart, positive
 * for sync and negative for local clear. Start does not dismiss the dialog, so progress can be
 * shown on the exposed buttons. Cancel sets DataHolder's isQuit flag and clears
 * RecordActivity.synThread.
 */
package com.alretra.alretra3.module.recordpath.dialog

import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogSynFlyBinding
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.module.recordpath.bean.RecordMessage
import com.alretra.alretra3.module.recordpath.ui.RecordActivity

/**
 * 同步飞行纪录的dialog
 */
internal class UpDownRecordDialog(activity: FragmentActivity) :
    BaseDialog<DialogSynFlyBinding>(activity, R.style.CommonActionBarDialogStyle) {

    /**
     * Range sent with each action; stays 1 until one of the three select buttons changes it.
     */
    private var synScope: Long = 1//默认同步范围
    internal var activity: FragmentActivity = activity

    override fun initViewBinding(): DialogSynFlyBinding {
        return DialogSynFlyBinding.inflate(inflater)
    }

    override fun initWidget() {
        // Cancel dismisses and also sets isQuit and nulls the shared synThread, so code reading
        // them can see the sync was cancelled.
        binding.cancel.setOnClickListener {
            this.dismiss()
            //是否允许循环
            DataHolder.getInstance().isQuit = true
            RecordActivity.synThread = null
        }
        // Negating the range marks a local clear, e.g. range 6 posts "-6" while start posts "6";
        // dismisses first.
        binding.cleanLocalFly.setOnClickListener {
            this.dismiss()
            RxBus.getDefault().postSticky(
                RecordMessage(
                    3,
                    (synScope * (-1)).toString() + ""
                )
            )
        }
        // Stays open after posting, unlike cancel and clear.
        binding.startSyn.setOnClickListener {
            RxBus.getDefault().postSticky(
                RecordMessage(
                    3,
                    synScope.toString() + ""
                )
            )
        }
        // The three select handlers highlight their own button and clear the other two, so only
        // the current range looks selected.
        binding.selectOne.setOnClickListener {
            binding.selectOne.setBackgroundResource(R.drawable.shap_syn_have_sekect_time)
            binding.selectSix.background = null
            binding.selectAll.background = null
            synScope = 1
        }
        binding.selectSix.setOnClickListener {
            binding.selectSix.setBackgroundResource(R.drawable.shap_syn_have_sekect_time)
            binding.selectOne.background = null
            binding.selectAll.background = null
            synScope = 6
        }
        binding.selectAll.setOnClickListener {
            binding.selectAll.setBackgroundResource(R.drawable.shap_syn_have_sekect_time)
            binding.selectSix.background = null
            binding.selectOne.background = null
            synScope = 120
        }
    }

    /**
     * Both getters expose the action buttons so code outside the dialog can change them while it
     * is open.
     */
    fun getStartSynView(): TextView {
        return binding.startSyn
    }

    fun getCleanLocalFlyView(): TextView {
        return binding.cleanLocalFly
    }

    /**
     * Back is not passed to the superclass and returns false; every other key goes to the
     * superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isShowStatusBars(): Boolean {
        return true
    }
}
