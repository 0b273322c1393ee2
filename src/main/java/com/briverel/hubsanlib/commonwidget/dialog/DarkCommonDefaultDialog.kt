/*
 * Shows a full-screen confirm/cancel dialog in the DarkCommonDialogStyle theme, inflating
 * DialogDarkCommonDefaultBinding. A chained Builder collects the title, content, two button labels
 * and an optional OnCommonClickListener. The dialog keeps that Builder, and initWidget copies its
 * texts into the views and attaches a click handler to each button. On a click that
 * AntiShake.check does not block, the handler calls doConfirm or doCancel by view id and then
 * dismisses.
 */
package com.briverel.hubsanlib.commonwidget.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.R
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.briverel.hubsanlib.databinding.DialogDarkCommonDefaultBinding

/**
 *
 * @ClassName: DarkCommonDefaultDialog.kt
 * @Description: 默认包含的操作Dialog
 */
class DarkCommonDefaultDialog(builder: Builder) : BaseDialog<DialogDarkCommonDefaultBinding>(
    builder.activity,
    R.style.DarkCommonDialogStyle
) {
    /**
     * The same Builder instance passed to the constructor, so its values are read at use time
     * rather than copied.
     */
    private var mBuilder: Builder = builder

    /**
     * Each string may be null, in which case the TextView is left showing empty text.
     */
    private fun initDialog() {
        binding.tvDialogTitle.text = mBuilder.title
        binding.tvDialogContent.text = mBuilder.content
        binding.tvConfirm.text = mBuilder.confirmText
        binding.tvCancel.text = mBuilder.cancelText
    }

    override fun initWidget() {
        initDialog()
        // The pre-draw callback returns true, which lets the draw go ahead as normal.
        binding.tvDialogContent.viewTreeObserver.addOnPreDrawListener {
            true
        }
        // Two ClickListener instances, one per button. Neither holds state, and each dispatches on
        // the clicked view's id.
        binding.tvConfirm.setOnClickListener(ClickListener())
        binding.tvCancel.setOnClickListener(ClickListener())
    }

    override fun initViewBinding(): DialogDarkCommonDefaultBinding {
        return DialogDarkCommonDefaultBinding.inflate(inflater)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    interface OnCommonClickListener {
        fun doConfirm()
        fun doCancel()
    }

    /**
     * The private setters restrict changes to the add* methods. Each returns the Builder it was
     * called on.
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

        fun build(): DarkCommonDefaultDialog {
            return DarkCommonDefaultDialog(this)
        }
    }

    private inner class ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // The click is dropped entirely when AntiShake.check returns true for this view id.
            if (AntiShake.check(v.id)) {
                return
            }
            when (v.id) {
                R.id.tvConfirm -> {
                    // The listener is notified before the dialog closes. If none was set, the
                    // dialog closes anyway.
                    if (mBuilder.clickListener != null) mBuilder.clickListener!!.doConfirm()
                    dismiss()
                }

                R.id.tvCancel -> {
                    // Cancel follows the same order: doCancel first, then dismiss().
                    if (mBuilder.clickListener != null) mBuilder.clickListener!!.doCancel()
                    dismiss()
                }
            }
        }
    }
}
