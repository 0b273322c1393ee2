/*
 * Shows a full-screen purchase confirmation for one product SKU. Its title, body text and price
 * depend on a region choice made once in initWidget. initWidget picks one of four content builders
 * (setMalaysia, setZh, setTw, setUs). Each fills the content view from HTML built out of string
 * resources, and all but setMalaysia also fill the price view from the SKU. A selectable agreement
 * image gates the buy button through onBuyExchangeState, and both bottom buttons dismiss the
 * dialog before reporting back through SelectProductSkuListener.
 */
package com.alretra.alretra3.module.home.dialog

import android.annotation.SuppressLint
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
import com.alretra.alretra3.databinding.DialogBuyExchangeBinding
import com.alretra.alretra3.module.equipmentManage.bean.ProductBySku
import com.alretra.alretra3.module.other.activity.CommWebActivity
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.Utils

/**
 * 购买弹窗
 */
class BuyExchangeDialog : BaseDialog<DialogBuyExchangeBinding> {

    /**
     * Receives the buy or not-now result; when it is null, button taps only dismiss the dialog.
     */
    private var mListener: SelectProductSkuListener? = null
    /**
     * Set from a non-null constructor argument and never reassigned here, which the !! in the
     * buy-now handler relies on; its cny and usd fields feed the price line.
     */
    private var mProductBySku: ProductBySku? = null
    /**
     * When true, initWidget skips every other region check and shows only the Malaysia terms, with
     * the line and amount rows hidden.
     */
    private var isMalaysiaBuyCarefree = false

    /**
     * style defaults to CommonDialogStyle, but it sits before required parameters, so callers that
     * skip it must use named arguments or the shorter constructor below.
     */
    constructor(
        activity: FragmentActivity,
        style: Int = R.style.CommonDialogStyle,
        productBySku: ProductBySku,
        listener: SelectProductSkuListener?,
        isMalaysia: Boolean
    ) : super(activity, style) {
        mListener = listener
        mProductBySku = productBySku
        isMalaysiaBuyCarefree = isMalaysia
    }

    /**
     * Overload for positional calls that always uses CommonDialogStyle.
     */
    constructor(
        activity: FragmentActivity,
        productBySku: ProductBySku,
        listener: SelectProductSkuListener?,
        isMalaysia: Boolean
    ) : this(activity, R.style.CommonDialogStyle, productBySku, listener, isMalaysia)


    override fun initViewBinding(): DialogBuyExchangeBinding {
        return DialogBuyExchangeBinding.inflate(inflater)
    }

    override fun isFullScreen(): Boolean = true

    /**
     * Fills only the content text with four grey lines, each ending in a line break; the amount
     * view is left untouched because initWidget hides its row on this path.
     */
    private fun setMalaysia() {
        // The SDK check only chooses between the flag-taking fromHtml available from API 24 and
        // the older single-argument form; the markup is identical in both branches.
        binding.tvBuyExchangeContent.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                "<font color =#666666>" + getString(R.string.alretra_care_Malaysia_refresh7) + "<br></font>" +
                        "<font color =#666666>" + getString(R.string.alretra_care_Malaysia_tip) + "<br></font>" +
                        "<font color =#666666>" + getString(R.string.alretra_care_Malaysia_tip1) + "<br></font>" +
                        "<font color =#666666>" + getString(R.string.alretra_care_Malaysia_tip2) + "<br></font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml(
                "<font color =#666666>" + getString(R.string.alretra_care_Malaysia_refresh7) + "<br></font>" +
                        "<font color =#666666>" + getString(R.string.alretra_care_Malaysia_tip) + "<br></font>" +
                        "<font color =#666666>" + getString(R.string.alretra_care_Malaysia_tip1) + "<br></font>" +
                        "<font color =#666666>" + getString(R.string.alretra_care_Malaysia_tip2) + "<br></font>"
            )
        }
    }

    /**
     * Builds two grey lines, a bold heading and a blue link whose href and visible text are both
     * ALRETRA_REPLACE_SERVICE_ZH_URL, then replaces the link's URLSpan with an in-app handler and
     * shows the price in yuan.
     */
    private fun setZh() {
        val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                "<font color =#333333>" + getString(R.string.alretra_care_refresh12) + "<br></font>" +
                        "<font color =#333333>" + getString(R.string.alretra_care_refresh16) + "<br></font>" +
                        "<font color=#333333><b>" + getString(R.string.alretra_care_refresh17) + "</b></font>" +
                        "<font color=#0881F2>" + "<a href=\"" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "\">" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "</a>" +
                        "</font>" ,
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml(
                "<font color =#333333>" + getString(R.string.alretra_care_refresh12) + "<br></font>" +
                        "<font color =#333333>" + getString(R.string.alretra_care_refresh16) + "<br></font>" +
                        "<font color=#333333><b>" + getString(R.string.alretra_care_refresh17) + "</b></font>" +
                        "<font color=#0881F2>" + "<a href=\"" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "\">" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "</a>" +
                        "</font>"
            )
        }
        // Set first so the parsed HTML is still shown if the result is not Spannable and the
        // rewrite below is skipped.
        binding.tvBuyExchangeContent.text = text
        if (text is Spannable) {
            // Link spans are collected from the original text because the copy's spans are cleared
            // next, and the start and end offsets are later read from text.
            val urls = text.getSpans(0, text.length, URLSpan::class.java)
            val spannableBuilder = SpannableStringBuilder(text)
            // Drops every span from the copy, including the colour and bold spans from the HTML,
            // so the final text carries only the clickable spans added below.
            spannableBuilder.clearSpans();
            for (urlSpan in urls) {
                // Every link gets a handler that opens CommWebActivity with the fixed ZH URL under
                // the key ALRETRA_COMM_WEB_URL, whatever the span's own href, in place of the
                // URLSpan default action.
                val mInfoClickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val bundle = Bundle()
                        bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_ZH_URL)
                        openActivity(CommWebActivity::class.java,bundle)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Colours the link with main_color and removes the underline that
                        // ClickableSpan draws by default.
                        ds.color = ContextCompat.getColor(activity,R.color.main_color)
                        ds.isUnderlineText = false
                    }
                }
                // Uses the original URLSpan's offsets; EXCLUSIVE_EXCLUSIVE keeps the span from
                // growing if text is inserted at its edges.
                spannableBuilder.setSpan(
                    mInfoClickableSpan,
                    text.getSpanStart(urlSpan),
                    text.getSpanEnd(urlSpan),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Without LinkMovementMethod the TextView does not route taps to
            // ClickableSpan.onClick.
            binding.tvBuyExchangeContent.movementMethod = LinkMovementMethod.getInstance()
            binding.tvBuyExchangeContent.text = spannableBuilder
        }

        // A cny of 99 shows as "¥ 99"; if the SKU's cny is null, Kotlin's nullable toString gives
        // the text "null", so the view shows "¥ null".
        binding.tvBuyExchangeAmount.text = "¥ " + mProductBySku?.cny.toString()
    }

    /**
     * Same flow as setZh, but the first line comes from care_refresh_terms_content, and both the
     * visible link and the in-app page use ALRETRA_REPLACE_SERVICE_TW_URL.
     */
    private fun setTw() {
        val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                "<font color =#333333>" + getString(R.string.care_refresh_terms_content) + "<br></font>" +
                        "<font color =#333333>" + getString(R.string.alretra_care_refresh16) + "<br></font>" +
                        "<font color=#333333><b>" + getString(R.string.alretra_care_refresh17) + "</b></font>" +
                        "<font color=#0881F2>" + "<a href=\"" + Constants.ALRETRA_REPLACE_SERVICE_TW_URL + "\">" + Constants.ALRETRA_REPLACE_SERVICE_TW_URL + "</a>" +
                        "</font>" ,
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml(
                "<font color =#333333>" + getString(R.string.care_refresh_terms_content) + "<br></font>" +
                        "<font color =#333333>" + getString(R.string.alretra_care_refresh16) + "<br></font>" +
                        "<font color=#333333><b>" + getString(R.string.alretra_care_refresh17) + "</b></font>" +
                        "<font color=#0881F2>" + "<a href=\"" + Constants.ALRETRA_REPLACE_SERVICE_TW_URL + "\">" + Constants.ALRETRA_REPLACE_SERVICE_TW_URL + "</a>" +
                        "</font>"
            )
        }
        binding.tvBuyExchangeContent.text = text
        if (text is Spannable) {
            val urls = text.getSpans(0, text.length, URLSpan::class.java)
            val spannableBuilder = SpannableStringBuilder(text)
            spannableBuilder.clearSpans();
            for (urlSpan in urls) {
                val mInfoClickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val bundle = Bundle()
                        bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_TW_URL)
                        openActivity(CommWebActivity::class.java,bundle)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(activity,R.color.main_color)
                        ds.isUnderlineText = false
                    }
                }
                spannableBuilder.setSpan(
                    mInfoClickableSpan,
                    text.getSpanStart(urlSpan),
                    text.getSpanEnd(urlSpan),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvBuyExchangeContent.movementMethod = LinkMovementMethod.getInstance()
            binding.tvBuyExchangeContent.text = spannableBuilder
        }

        // Written in yuan, although initWidget hides the amount row whenever isForeignTaiWan is
        // true.
        binding.tvBuyExchangeAmount.text = "¥ " + mProductBySku?.cny.toString()
    }

    // USD pricing, used when neither the CN nor the TW branch applies
    private fun setUs() {
        // Two grey lines with no link, so no span rewrite or movement method is needed.
        binding.tvBuyExchangeContent.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                "<font color =#333333>" + getString(R.string.alretra_care_refresh7) + "<br></font>" +
                        "<font color =#333333>" + getString(R.string.alretra_care_refresh16) + "<br></font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml(
                "<font color =#333333>" + getString(R.string.alretra_care_refresh7) + "<br></font>" +
                        "<font color =#333333>" + getString(R.string.alretra_care_refresh16) + "<br></font>"
            )
        }
        // Uses the SKU's usd field with a dollar prefix; a null value shows as "$ null".
        binding.tvBuyExchangeAmount.text = "$ " + mProductBySku?.usd.toString()
    }

    /**
     * Sets the title, row visibility and content once, then wires the agreement toggle and the two
     * buttons.
     */
    @SuppressLint("SetTextI18n")
    override fun initWidget() {
        if (isMalaysiaBuyCarefree){
            binding.tvTestDeviceTitle.text = getString(R.string.care_refresh_terms)
            binding.rlBuyExchangeLine.visibility = View.GONE
            binding.rlBuyExchangeAmount.visibility = View.GONE
            setMalaysia()
        }else {
            // Title and row visibility depend only on isForeignTaiWan, separately from which
            // content builder runs below, so in test mode the TW layout and the chosen text can
            // differ.
            if (Constants.isForeignTaiWan()) {   //为台湾
                binding.tvTestDeviceTitle.text = getString(R.string.care_refresh_terms)
                binding.rlBuyExchangeLine.visibility = View.GONE
                binding.rlBuyExchangeAmount.visibility = View.GONE
            } else {
                binding.tvTestDeviceTitle.text = getString(R.string.alretra_care_refresh1)
                binding.rlBuyExchangeLine.visibility = View.VISIBLE
                binding.rlBuyExchangeAmount.visibility = View.VISIBLE
            }

            // In test mode the content follows the Utils setting checks instead of the Constants
            // ones; in each when, the first true branch wins.
            if (Utils.isTestMode()) {
                when {
                    Utils.isLunarCnSetting() -> {
                        setZh()
                    }
                    Utils.isLunarTwSetting() -> {
                        setTw()
                    }
                    else -> {
                        setUs()
                    }
                }
            } else {
                when {
                    // isForeign is tested before isForeignTaiWan, so when both are true setZh runs
                    // and setTw is not reached.
                    Constants.isForeign() -> {
                        setZh()
                    }
                    Constants.isForeignTaiWan() -> {
                        setTw()
                    }
                    else -> {
                        setUs()
                    }
                }
            }
        }

        // Starts unchecked, so the buy button stays disabled until the user taps the agreement
        // row.
        binding.imgBuyExchangeState.isSelected = false
        onBuyExchangeState()

        binding.llBuyExchangeRoot.setOnClickListener {
            // Each tap flips the selection, and onBuyExchangeState then reapplies the matching
            // button state.
            binding.imgBuyExchangeState.isSelected = !binding.imgBuyExchangeState.isSelected
            onBuyExchangeState()
        }

        // Dismisses before notifying, so the listener runs after the dialog is closed.
        binding.tvBuyYet.setOnClickListener {
            dismiss()
            if (mListener != null) {
                if (mListener != null) {
                    mListener!!.onBuyYet()
                }
            }
        }

        // Reachable only while the agreement image is selected, because onBuyExchangeState
        // disables this button otherwise.
        binding.tvBuyNow.setOnClickListener {
            dismiss()
            if (mListener != null) {
                if (mListener != null) {
                    mListener!!.onSelectProductSku(mProductBySku!!)
                }
            }
        }
    }


    /**
     * Keeps the buy button in step with the agreement image: selected gives white text on
     * btn_right_radius and enables it, unselected gives grey text on btn_right_radius_ct66main and
     * disables it.
     */
    private fun onBuyExchangeState() {
        if (binding.imgBuyExchangeState.isSelected) {
            binding.tvBuyNow.setTextColor(ContextCompat.getColor(activity, R.color.white))
            binding.tvBuyNow.setBackgroundResource(R.drawable.btn_right_radius)
            binding.tvBuyNow.isEnabled = true
        } else {
            binding.tvBuyNow.setTextColor(ContextCompat.getColor(activity, R.color.color_dfdfdf))
            binding.tvBuyNow.setBackgroundResource(R.drawable.btn_right_radius_ct66main)
            binding.tvBuyNow.isEnabled = false
        }
    }


    /**
     * Both callbacks arrive after dismiss: onSelectProductSku with the dialog's SKU for the buy
     * button, and onBuyYet for the other button.
     */
    interface SelectProductSkuListener {
        fun onSelectProductSku(productBySku: ProductBySku)

        fun onBuyYet()
    }
}
