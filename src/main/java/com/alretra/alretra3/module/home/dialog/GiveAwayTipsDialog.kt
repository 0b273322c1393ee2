/*
 * Shows a full-screen tips dialog whose body text carries a link to a replacement-service page.
 * initWidget picks a region-specific builder. In test mode the lunar setting decides; otherwise
 * Constants.isForeign does. setZh and setUs build the same HTML and differ only in which URL they
 * use. Both parse the HTML, then rebuild the text so each link opens CommWebActivity inside the
 * app instead of the link's own target. The OK button only dismisses the dialog.
 */
package com.alretra.alretra3.module.home.dialog

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogGiveAwayTipsBinding
import com.alretra.alretra3.module.other.activity.CommWebActivity
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.Utils

class GiveAwayTipsDialog @JvmOverloads constructor(
    activity: FragmentActivity,
    style: Int = R.style.CommonDialogStyle,
) : BaseDialog<DialogGiveAwayTipsBinding>(activity, style) {

    override fun initViewBinding(): DialogGiveAwayTipsBinding {
        return DialogGiveAwayTipsBinding.inflate(inflater)
    }

    override fun initWidget() {
        if (Utils.isTestMode()) {
            if (Utils.isLunarCnSetting()) {
                setZh()
            } else {
                setUs()
            }
        } else {
            if (Constants.isForeign()) {
                setZh()
            } else {
                setUs()
            }
        }
        binding.tvTipsOK.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Builds the body with the ZH service URL. The layout is premise, a line break, the bold
     * label, the URL as a link, then the replacement text.
     */
    private fun setZh() {

        val premise = getString(R.string.give_away_tips2)
        val replacement = getString(R.string.give_away_tips3)
        val label = getString(R.string.alretra_care_refresh17)
        val url = Constants.ALRETRA_REPLACE_SERVICE_ZH_URL

        val source = "<font color =#333333>$premise<br></font>" +
                "<font color=#333333><b>$label</b></font>" +
                "<font color=#1fd1d5><a href=\"$url\">$url</a></font>" +
                "<font color =#333333>$replacement<br></font>"
        // API 24 and above need an explicit mode flag; older versions use the single-argument
        // call.
        val htmlText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(source)
        }
        // The parsed text is set first. It stays on screen if the result is not Spannable and the
        // link rewrite below is skipped.
        binding.tvGiveAwayTipsContent.text = htmlText
        if (htmlText is Spannable) {
            // Collects the link spans from the parsed text before the copy is cleared. Their
            // positions are also read from htmlText, because the copy no longer holds any spans.
            val spans = htmlText.getSpans(0, htmlText.length, URLSpan::class.java)
            val spannable = SpannableStringBuilder(htmlText)
            // Removes every span from the copy, including the colour and bold styling from the
            // font and b tags. Only the clickable spans added below remain.
            spannable.clearSpans()
            // Replace each link with an in-app web page span
            for (span in spans) {
                val clickable = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val bundle = Bundle()
                        // Passes the ZH URL under the key ALRETRA_COMM_WEB_URL, whatever the href
                        // of the clicked link.
                        bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_ZH_URL)
                        openActivity(CommWebActivity::class.java, bundle)
                    }

                    // Overrides the link's look with the app colour and turns off the default
                    // underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(activity, R.color.color_05e5ff)
                        ds.isUnderlineText = false
                    }
                }
                spannable.setSpan(
                    clickable, htmlText.getSpanStart(span),
                    htmlText.getSpanEnd(span),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Without LinkMovementMethod, the TextView would not send taps to the ClickableSpan.
            binding.tvGiveAwayTipsContent.movementMethod = LinkMovementMethod.getInstance()
            binding.tvGiveAwayTipsContent.text = spannable
        }
    }

    /**
     * Chooses the TW or EN URL for the link's shown text. The rest follows the same steps as
     * setZh.
     */
    private fun setUs() {
        val url: String = if (Constants.isForeignTaiWan()) {
            Constants.ALRETRA_REPLACE_SERVICE_TW_URL
        } else {
            Constants.ALRETRA_REPLACE_SERVICE_EN_URL
        }
        val premise = getString(R.string.give_away_tips2)
        val replacement = getString(R.string.give_away_tips3)
        val label = getString(R.string.alretra_care_refresh17)

        val source = "<font color =#333333>$premise<br></font>" +
                "<font color=#333333><b>$label</b></font>" +
                "<font color=#1fd1d5><a href=\"$url\">$url</a></font>" +
                "<font color =#333333>$replacement<br></font>"
        val htmlText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(source)
        }
        binding.tvGiveAwayTipsContent.text = htmlText
        if (htmlText is Spannable) {
            val spans = htmlText.getSpans(0, htmlText.length, URLSpan::class.java)
            val spannable = SpannableStringBuilder(htmlText)
            spannable.clearSpans()
            // Replace each link with an in-app web page span
            for (span in spans) {
                val clickable = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val bundle = Bundle()
                        // The region is checked again at tap time rather than reusing url. It
                        // picks the same TW or EN address as long as isForeignTaiWan returns the
                        // same value.
                        if (Constants.isForeignTaiWan()) {
                            bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_TW_URL)
                        } else {
                            bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_EN_URL)
                        }
                        openActivity(CommWebActivity::class.java, bundle)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(activity, R.color.color_05e5ff)
                        ds.isUnderlineText = false
                    }
                }
                spannable.setSpan(
                    clickable, htmlText.getSpanStart(span),
                    htmlText.getSpanEnd(span),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvGiveAwayTipsContent.movementMethod = LinkMovementMethod.getInstance()
            binding.tvGiveAwayTipsContent.text = spannable
        }
    }

    override fun isFullScreen() = true
}
