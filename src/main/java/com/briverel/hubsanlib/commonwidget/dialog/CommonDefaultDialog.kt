/*
 * Shows a full-screen confirm/cancel dialog in the CommonDialogStyle theme, built from a chained
 * Builder. Its flow matches CommonDefaultActionDialog: initWidget reads the title, content and
 * button texts from the kept Builder into DialogCommonDefaultBinding, then wires both buttons to a
 * ClickListener. A click that passes AntiShake.check calls doConfirm or doCancel on the optional
 * listener and then closes the dialog. It does not override isShowStatusBars, so BaseDialog's own
 * setting applies.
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
 * @ClassName: CommonDefaultDialog.kt
 * @Description: 默认包含的操作Dialog
 */
class CommonDefaultDialog(builder: Builder) : BaseDialog<DialogCommonDefaultBinding>(
    builder.activity,
    R.style.CommonDialogStyle
) {
    /**
     * Holds the caller's Builder by reference. Edits made to it before initWidget runs are still
     * picked up.
     */
    private var mBuilder: Builder = builder

    /**
     * Null strings are allowed and show as empty text.
     */
    private fun initDialog() {
        binding.tvDialogTitle.text = mBuilder.title
        binding.tvDialogContent.text = mBuilder.content
        binding.tvConfirm.text = mBuilder.confirmText
        binding.tvCancel.text = mBuilder.cancelText
    }

    override fun initWidget() {
        initDialog()
        // Returning true lets drawing go ahead unchanged.
        binding.tvDialogContent.viewTreeObserver.addOnPreDrawListener {
            true
        }
        // A separate stateless listener is attached to each button. The branch it takes depends
        // only on the clicked view's id.
        binding.tvConfirm.setOnClickListener(ClickListener())
        binding.tvCancel.setOnClickListener(ClickListener())
    }

    override fun initViewBinding(): DialogCommonDefaultBinding {
        return DialogCommonDefaultBinding.inflate(inflater)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    interface OnCommonClickListener {
        fun doConfirm()
        fun doCancel()
    }

    /**
     * All setters are private, so state changes only through the add* calls. Each call returns the
     * same Builder.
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

        fun build(): CommonDefaultDialog {
            return CommonDefaultDialog(this)
        }
    }

    private inner class ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // A true result from AntiShake.check ends handling here, before any callback or
            // dismiss.
            if (AntiShake.check(v.id)) {
                return
            }
            when (v.id) {
                R.id.tvConfirm -> {
                    // The listener is optional: the null check skips the callback, but dismiss()
                    // still runs. The callback fires while the dialog is still showing.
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
