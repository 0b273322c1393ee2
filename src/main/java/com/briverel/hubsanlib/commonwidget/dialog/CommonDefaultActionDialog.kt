/*
 * Shows a full-screen confirm/cancel dialog in the CommonActionBarDialogStyle theme, filled from a
 * Builder. Callers chain the add* methods and call build(). The dialog keeps that same Builder
 * and, in initWidget, copies its four strings into the inflated DialogCommonDefaultBinding views
 * and attaches a ClickListener to each button. A click first goes through AntiShake.check. It then
 * calls the matching OnCommonClickListener method, if one was set, and dismisses the dialog. It
 * differs from CommonDefaultDialog in its style and in returning true from isShowStatusBars.
 */
package com.briverel.hubsanlib.commonwidget.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.R
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.briverel.hubsanlib.databinding.DialogCommonDefaultBinding

/**
 *
 * @ClassName: CommonDefaultActionDialog.kt
 * @Description: 默认包含的操作Dialog
 */
class CommonDefaultActionDialog(builder: Builder) : BaseDialog<DialogCommonDefaultBinding>(
    builder.activity,
    R.style.CommonActionBarDialogStyle
) {
    /**
     * The Builder object itself, not a copy of its values. The texts and the listener are read
     * from it when initDialog and onClick run.
     */
    private var mBuilder: Builder = builder

    /**
     * A text left null in the Builder is passed to setText as null, which a TextView shows as
     * empty.
     */
    private fun initDialog() {
        binding.tvDialogTitle.text = mBuilder.title
        binding.tvDialogContent.text = mBuilder.content
        binding.tvConfirm.text = mBuilder.confirmText
        binding.tvCancel.text = mBuilder.cancelText
    }

    override fun initWidget() {
        initDialog()
        // The listener returns true, so each draw pass proceeds unchanged.
        binding.tvDialogContent.viewTreeObserver.addOnPreDrawListener {
            true
        }
        // Each button gets its own ClickListener instance. The instances hold no state, and
        // onClick tells the buttons apart by view id.
        binding.tvConfirm.setOnClickListener(ClickListener())
        binding.tvCancel.setOnClickListener(ClickListener())
    }

    override fun initViewBinding(): DialogCommonDefaultBinding {
        return DialogCommonDefaultBinding.inflate(inflater)
    }

    override fun isShowStatusBars(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    interface OnCommonClickListener {
        fun doConfirm()
        fun doCancel()
    }

    /**
     * Every field has a private setter, so only the add* methods change it. Each of those methods
     * returns this same Builder so the calls can be chained.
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

        fun addContent(content: String?): Builder {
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

        fun addClickListener(clickListener: OnCommonClickListener): Builder {
            this.clickListener = clickListener
            return this
        }

        fun build(): CommonDefaultActionDialog {
            return CommonDefaultActionDialog(this)
        }
    }

    private inner class ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // When AntiShake.check returns true for this id, the click is dropped: no callback
            // runs and the dialog stays open.
            if (AntiShake.check(v.id)) {
                return
            }
            // Any other view id matches no branch and does nothing.
            when (v.id) {
                R.id.tvConfirm -> {
                    // The callback runs before dismiss(). With no listener set, the button still
                    // closes the dialog.
                    if (mBuilder.clickListener != null) mBuilder.clickListener!!.doConfirm()
                    dismiss()
                }

                R.id.tvCancel -> {
                    if (mBuilder.clickListener != null) mBuilder.clickListener!!.doCancel()
                    dismiss()
                }
            }
        }
    }
}
