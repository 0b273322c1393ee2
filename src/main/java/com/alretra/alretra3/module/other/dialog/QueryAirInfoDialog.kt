/*
 * Dialog asking the user for an aircraft serial number, with title, content, button texts and a
 * callback supplied through the nested Builder. build() passes the builder to the constructor,
 * which keeps it. initWidget copies the texts into the views and attaches a click handler to
 * confirm, cancel and the root view. Confirm needs a non-empty serial when a listener is set, then
 * passes it to doQuery and dismisses. Cancel calls doCancel and dismisses, and a tap on the root
 * only hides the soft keyboard.
 */
package com.alretra.alretra3.module.other.dialog

import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogQueryAirInfoBinding

/**
 * 查询无人机信息提示弹窗
 */
class QueryAirInfoDialog(builder: Builder) : BaseDialog<DialogQueryAirInfoBinding>(builder.activity, R.style.CommonDialogStyle) {
    /**
     * Read when the views are filled and on every click; its listener may be null.
     */
    private var mBuilder: Builder = builder

    private fun initDialog() {
        binding.tvDialogTitle.text = mBuilder.title
        binding.tvDialogContent.text = mBuilder.content
        binding.tvConfirm.text = mBuilder.confirmText
        binding.tvCancel.text = mBuilder.cancelText
    }

    /**
     * The setters are private, so values can only be set through the chained add methods; texts
     * left null are assigned to the TextViews as null.
     */
    class Builder(val activity: FragmentActivity) {
        var title: String? = null
            private set
        var content: String? = null
            private set
        var confirmText: String? = null
            private set
        var cancelText: String? = null
            private set
        var clickListener: OnCommonClickListener? = null
            private set

        fun addTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun addContent(content:String?): Builder {
            this.content = content
            return this
        }

        fun addConfirmText(confirmText: String?): Builder {
            this.confirmText = confirmText
            return this
        }

        fun addCancelText(cancelText: String?): Builder {
            this.cancelText = cancelText
            return this
        }

        /**
         * Unlike the text setters, this one takes a non-null listener.
         */
        fun addClickListener(clickListener: OnCommonClickListener): Builder {
            this.clickListener = clickListener
            return this
        }

        fun build(): QueryAirInfoDialog {
            return QueryAirInfoDialog(this)
        }
    }

    override fun initViewBinding(): DialogQueryAirInfoBinding {
        return DialogQueryAirInfoBinding.inflate(inflater)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initWidget() {
        initDialog()
        binding.tvDialogContent.viewTreeObserver.addOnPreDrawListener { true }
        // Each view gets its own ClickListener instance; they all dispatch on the clicked view's
        // id.
        binding.tvConfirm.setOnClickListener(ClickListener())
        binding.tvCancel.setOnClickListener(ClickListener())
        binding.rootQueryAirInfo.setOnClickListener(ClickListener())
    }

    private inner class ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // When AntiShake.check returns true, the click is dropped as a repeat on the same id.
            if (AntiShake.check(v.id)) return
            when (v.id) {
                R.id.tvConfirm -> {
                    if (mBuilder.clickListener != null) {
                        // The empty check only runs when a listener is set; without one, confirm
                        // dismisses without checking. An empty serial shows a toast and returns
                        // before dismiss, so the dialog stays open.
                        if (TextUtils.isEmpty(binding.etAirSn.text.toString())){
                            showShortToast(R.string.enter_aircraft_sncode)
                            return
                        }
                        // The entered text is passed untrimmed.
                        mBuilder.clickListener!!.doQuery(binding.etAirSn.text.toString())
                    }
                    dismiss()
                }
                R.id.tvCancel -> {
                    if (mBuilder.clickListener != null) {
                        mBuilder.clickListener!!.doCancel()
                    }
                    dismiss()
                }
                R.id.rootQueryAirInfo -> {
                    // Tapping outside the fields does nothing unless the soft keyboard is showing.
                    if (StatusBarUtil.isSoftShowing(activity)){
                        StatusBarUtil.hideSoftKeyboard(activity,binding.root)
                    }
                }
            }
        }
    }

    /**
     * Callbacks for the two buttons; doQuery receives the serial exactly as typed, and the dialog
     * dismisses itself after either call.
     */
    interface OnCommonClickListener {
        fun doQuery(content:String)
        fun doCancel()
    }

}
