/*
 * Shows a scrollable notice made of a title and four paragraphs from string resources, all
 * rendered in one dark grey color, and closes when the next button is pressed.
 */
package com.alretra.alretra3.module.equipmentManage.dialog

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogFcNoticeBinding

class FCNoticeDialog @JvmOverloads constructor(
    activity: FragmentActivity,
    style: Int = R.style.CommonDialogStyle
) : BaseDialog<DialogFcNoticeBinding>(activity, style) {
    override fun initViewBinding(): DialogFcNoticeBinding = DialogFcNoticeBinding.inflate(inflater)

    override fun initWidget() {
        val fromHtml: Spanned
        // From API 24 (N) the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used; older
        // versions have only the one-argument form. Both branches build the same markup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Each string is wrapped in a font tag, and every one except the last is followed by a
            // line break; the strings are inserted as they are, so any HTML inside them is parsed
            // too.
            fromHtml = Html.fromHtml(
                "<font color =#333333>" + activity.getString(R.string.fc_notice_title) + "<br></font>"
                        + "<font color =#333333>" + activity.getString(R.string.fc_notice_context1) + "<br></font>"
                        + "<font color =#333333>" + activity.getString(R.string.fc_notice_context2) + "<br></font>"
                        + "<font color =#333333>" + activity.getString(R.string.fc_notice_context3) + "<br></font>"
                        + "<font color =#333333>" + activity.getString(R.string.fc_notice_context4) + "</font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            fromHtml = Html.fromHtml(
                "<font color =#333333>" + activity.getString(R.string.fc_notice_title) + "<br></font>"
                        + "<font color =#333333>" + activity.getString(R.string.fc_notice_context1) + "<br></font>"
                        + "<font color =#333333>" + activity.getString(R.string.fc_notice_context2) + "<br></font>"
                        + "<font color =#333333>" + activity.getString(R.string.fc_notice_context3) + "<br></font>"
                        + "<font color =#333333>" + activity.getString(R.string.fc_notice_context4) + "</font>"
            )
        }
        binding.tvFcNoticeContent.text = fromHtml
        // Lets the TextView scroll its own text when the notice is longer than the view.
        binding.tvFcNoticeContent.movementMethod = ScrollingMovementMethod.getInstance()
        // The next button only dismisses and reports nothing back.
        binding.tvFcNoticeNext.setOnClickListener {
            dismiss()
        }
    }
}
