/*
 * Shows a full-screen, single-button dialog in the DarkCommonDialogStyle theme, inflating
 * DialogDarkCommonSingleBinding. The Builder collects a title, content, confirm label and an
 * optional, nullable OnCommonClickListener. It is passed to the constructor and kept as mBuilder.
 * initWidget writes the texts and attaches a ClickListener to the confirm button. A click that
 * passes AntiShake.check calls doConfirm if a listener is present, then dismisses.
 */
package com.briverel.hubsanlib.commonwidget.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.R
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.briverel.hubsanlib.databinding.DialogDarkCommonSingleBinding

/**
 *
 * @ClassName: DarkCommonSingleDialog.kt
 * @Description: 默认包含的操作Dialog
 */
class DarkCommonSingleDialog(private val mBuilder: Builder) : BaseDialog<DialogDarkCommonSingleBinding>(
    mBuilder.activity,
    R.style.DarkCommonDialogStyle
) {

    /**
     * Null texts are shown as empty. The texts are read from the Builder at this point, not when
     * build() was called.
     */
    override fun initWidget() {
        binding.tvDialogTitle.text = mBuilder.title
        binding.tvDialogContent.text = mBuilder.content
        binding.tvConfirm.text = mBuilder.confirmText
        // Returning true lets each draw pass continue unchanged.
        binding.tvDialogContent.viewTreeObserver.addOnPreDrawListener {
            true
        }
        binding.tvConfirm.setOnClickListener(ClickListener())
    }

    override fun initViewBinding(): DialogDarkCommonSingleBinding {
        return DialogDarkCommonSingleBinding.inflate(inflater)
    }


    override fun isFullScreen(): Boolean {
        return true
    }

    interface OnCommonClickListener {
        fun doConfirm()
    }

    /**
     * Fields can only be set through the add* methods. Each one returns the same Builder for
     * chaining.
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
         * Accepts null, so passing null removes a listener set earlier.
         */
        fun addClickListener(clickListener: OnCommonClickListener?): Builder {
            this.clickListener = clickListener
            return this
        }

        fun build(): DarkCommonSingleDialog {
            return DarkCommonSingleDialog(this)
        }
    }


    private inner class ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // A true result from AntiShake.check means the click is ignored: no doConfirm call and
            // no dismiss.
            if (AntiShake.check(v.id)) {
                return
            }
            when (v.id) {
                R.id.tvConfirm -> {
                    // doConfirm runs while the dialog is still showing, and dismiss() follows
                    // whether or not a listener exists.
                    if (mBuilder.clickListener != null) mBuilder.clickListener!!.doConfirm()
                    dismiss()
                }
            }
        }
    }
}
