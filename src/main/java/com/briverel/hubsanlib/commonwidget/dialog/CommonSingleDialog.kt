/*
 * Shows a full-screen dialog with a single confirm button in the CommonDialogStyle theme. A
 * Builder gathers a title, content, button text and an optional OnCommonClickListener. The dialog
 * takes that Builder as a constructor property and reads it in initWidget to fill
 * DialogCommonSingleBinding. The confirm click passes through AntiShake.check, calls doConfirm if
 * a listener is set and then dismisses.
 */
package com.briverel.hubsanlib.commonwidget.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.R
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.briverel.hubsanlib.databinding.DialogCommonSingleBinding

/**
 *
 * @ClassName: CommonSingleDialog.kt
 * @Description: 默认包含的操作Dialog
 */
class CommonSingleDialog(private val mBuilder: Builder) : BaseDialog<DialogCommonSingleBinding>(
    mBuilder.activity,
    R.style.CommonDialogStyle
) {

    /**
     * Null texts show as empty. This class has no separate initDialog step, so the fields are set
     * inline before the button is wired.
     */
    override fun initWidget() {
        binding.tvDialogTitle.text = mBuilder.title
        binding.tvDialogContent.text = mBuilder.content
        binding.tvConfirm.text = mBuilder.confirmText
        // Returning true leaves each draw pass unaffected.
        binding.tvDialogContent.viewTreeObserver.addOnPreDrawListener {
            true
        }
        binding.tvConfirm.setOnClickListener(ClickListener())
    }

    override fun initViewBinding(): DialogCommonSingleBinding {
        return DialogCommonSingleBinding.inflate(inflater)
    }


    override fun isFullScreen(): Boolean {
        return true
    }

    interface OnCommonClickListener {
        fun doConfirm()
    }

    /**
     * Only the add* methods can set the fields, and each one returns this Builder for chaining.
     */
    class Builder(val activity: FragmentActivity) {
        var title: String? = null
            private set

        var content: String? = null
            private set

        var confirmText: String? = null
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

        /**
         * Unlike the two-button builders, this one accepts null, so a listener set earlier can be
         * cleared.
         */
        fun addClickListener(clickListener: OnCommonClickListener?): Builder {
            this.clickListener = clickListener
            return this
        }

        fun build(): CommonSingleDialog {
            return CommonSingleDialog(this)
        }
    }


    private inner class ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // If AntiShake.check returns true for the button id, the click is ignored and the
            // dialog stays open.
            if (AntiShake.check(v.id)) {
                return
            }
            when (v.id) {
                R.id.tvConfirm -> {
                    // The callback runs first and dismiss() second. Without a listener, the click
                    // only closes the dialog.
                    if (mBuilder.clickListener != null) mBuilder.clickListener!!.doConfirm()
                    dismiss()
                }
            }
        }
    }
}
