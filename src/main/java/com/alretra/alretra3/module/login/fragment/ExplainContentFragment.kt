/*
 * Shows one of two legal texts, chosen by the type argument (0 or 1), inside a WebView with a
 * title and a back button. initWidget reads the type, picks the title and urlPath, sets up the
 * WebView through initWeb, and wires the back button. onResume then reloads urlPath each time the
 * fragment resumes. The WebViewClient keeps the back button in step with the WebView history and
 * sends outside links to the system browser until privacy consent is given. It also turns mailto
 * links into an email chooser and answers SSL errors with a dialog that cancels the load.
 * TermsExplainFragment calls clearWebViewCache on both pages when the user accepts or declines.
 */
package com.alretra.alretra3.module.login.fragment

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog
import com.briverel.hubsanlib.commonwidget.dialog.CommonActionDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentTermsExplainBinding
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.bean.CommonUrl

import java.util.regex.Pattern

class ExplainContentFragment : BaseFragment<BasePresenter,FragmentTermsExplainBinding>(){

    /**
     * Selects which text to show; any value other than 0 or 1 leaves the title unset and urlPath
     * empty.
     */
    private var type = 0
    /**
     * Set once in initWidget, then loaded by onResume and by the back button.
     */
    private var urlPath = ""

    companion object{
        /**
         * Holds the last instance built by newInstance and is cleared in onDestroyView and
         * onDestroy; nothing else in this class reads it.
         */
        private var mContentFragment: ExplainContentFragment? = null
        /**
         * The type travels in the arguments Bundle, which the system restores when it re-creates
         * the fragment.
         */
        fun newInstance(type:Int): ExplainContentFragment {
            mContentFragment = ExplainContentFragment()
            val bundle = Bundle()
            bundle.putInt("TERMS_EXPLAIN_TYPE",type)
            mContentFragment!!.arguments = bundle
            return mContentFragment!!
        }
    }
    override fun onDestroyView() {
        mContentFragment = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mContentFragment = null
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        // A missing key falls back to 0, the terms text; the !! throws if the fragment has no
        // arguments at all.
        type = arguments?.getInt("TERMS_EXPLAIN_TYPE",0)!!
        when(type){
            0->{
                mVBind.tvTermsExplainTitle.text = "“Skyflyer 3 APP ”"+getString(R.string.h_terms2)
                // Appends a language suffix to the base URL: when Utils.isLunarSetting() returns
                // true the result is CommonUrl.term_us followed by "zh", otherwise the same base
                // followed by "en".
                urlPath = CommonUrl.term_us+if (Utils.isLunarSetting()) "zh" else "en"
            }
            1->{
                mVBind.tvTermsExplainTitle.text = "“Skyflyer 3 APP ”"+getString(R.string.h_terms4)
                urlPath = CommonUrl.term_private+if (Utils.isLunarSetting()) "zh" else "en"
            }
        }
        // The settings and client must be in place before onResume issues the first loadUrl.
        initWeb()
        // Rather than stepping back one page, the back button reloads urlPath and hides itself;
        // onPageFinished shows it again only if the WebView then reports history to go back to.
        mVBind.imgTermsExplainBack.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                clearWebViewCache()
                mVBind.webTermsExplain.loadUrl(urlPath)
                mVBind.imgTermsExplainBack.visibility = View.GONE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        clearWebViewCache()
        // Every resume loads the page from its start; with LOAD_NO_CACHE set in initWeb this is
        // always a fresh network fetch.
        mVBind.webTermsExplain.loadUrl(urlPath)
    }

    private fun initWeb(){
        val webSetting = mVBind.webTermsExplain.settings
        // Image loading starts off; onPageFinished switches it on once the first page has
        // finished.
        mVBind.webTermsExplain.settings.setLoadsImagesAutomatically(false)
        mVBind.webTermsExplain.settings.setUserAgentString("android")

        webSetting.setJavaScriptEnabled(true)//支持js
        webSetting.setDomStorageEnabled(false)
        mVBind.webTermsExplain.requestFocus()
        mVBind.webTermsExplain.setHorizontalScrollBarEnabled(false)
        mVBind.webTermsExplain.setVerticalScrollBarEnabled(false)
        mVBind.webTermsExplain.setVerticalScrollbarOverlay(false)
        mVBind.webTermsExplain.setHorizontalScrollbarOverlay(false)
        mVBind.webTermsExplain.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)


        webSetting.setDefaultTextEncodingName("UTF-8")

        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE)
        // Together with the wide viewport and overview mode below, this tiny initial scale makes
        // the WebView open at its fit-to-width zoom.
        mVBind.webTermsExplain.setInitialScale(1)

        webSetting.setSupportZoom(false)
        webSetting.setBuiltInZoomControls(false)
        webSetting.setDisplayZoomControls(false)
        webSetting.setBlockNetworkImage(false)

        webSetting.setUseWideViewPort(true)
        webSetting.setLoadWithOverviewMode(true)//自适应屏幕

        webSetting.setDatabaseEnabled(true)
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        webSetting.setSupportMultipleWindows(false) //新建的窗口唯一
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true)
        webSetting.setAllowFileAccess(false)

        // A fixed 100 keeps page text at its own size instead of following the system font scale.
        webSetting.setTextZoom(100)

        mVBind.webTermsExplain.setWebViewClient(object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                // After a link is followed inside the WebView, canGoBack is true and the button
                // appears; on the first page it stays hidden.
                if (mVBind.webTermsExplain.canGoBack()) {
                    mVBind.imgTermsExplainBack.visibility = View.VISIBLE
                } else {
                    mVBind.imgTermsExplainBack.visibility = View.GONE
                }
                // Only the first finished page changes the flag; on later pages it is already
                // true.
                if (!mVBind.webTermsExplain.settings.loadsImagesAutomatically) {
                    mVBind.webTermsExplain.settings.loadsImagesAutomatically = true
                }
                mVBind.webTermsExplain.settings.blockNetworkImage = false
                // The injected script sets the body height to the window's inner height in pixels,
                // so the content is sized to the visible viewport.
                mVBind.webTermsExplain.loadUrl("javascript:(function(){document.getElementsByTagName('body')[0].style.height= window.innerHeight+'px';})()")
                super.onPageFinished(view, url)
            }

            // Both dialog buttons call handler.cancel, so a page with a certificate error is never
            // shown; the two branches differ only in which dialog class is used, chosen by whether
            // the status bar is shown.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                if (StatusBarUtil.isStatusBarShown(context)) {
                    val sslErrorDialog= CommonActionDialog.BuilderType(context)
                        .setDialogType(CommonActionDialog.TITLE_TIPS)
                        .setTitle(R.string.warm_tip).setContent(R.string.notification_error_ssl_cert_invalid)
                        .setLeftButton(R.string.hubsna_zino_exit_next,{ dialog , _->
                            handler.cancel()
                            dialog.dismiss()
                        }).setRightButton(R.string.cancel,{ dialog , _->
                            handler.cancel()
                            dialog.dismiss()
                        }).build()
                    // The show call is skipped when the activity is finishing, and any exception
                    // is caught so a closing activity does not crash the fragment.
                    try {
                        if (!context.isFinishing) {
                            sslErrorDialog.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    val sslErrorDialog=BaseCommonDialog.BuilderType(context)
                        .setDialogType(BaseCommonDialog.TITLE_TIPS)
                        .setTitle(R.string.warm_tip).setContent(R.string.notification_error_ssl_cert_invalid)
                        .setLeftButton(R.string.hubsna_zino_exit_next,{ dialog , _->
                            handler.cancel()
                            dialog.dismiss()
                        }).setRightButton(R.string.cancel,{ dialog , _->
                            handler.cancel()
                            dialog.dismiss()
                        }).build()
                    try {
                        if (!context.isFinishing) {
                            sslErrorDialog.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                // Until the user agrees to the privacy policy, a URL outside the app's own site is
                // handled here first. An http or https link opens in the system browser, and
                // returning true keeps the WebView on its page. Any other scheme returns false,
                // and the WebView tries to load it itself.
                val url = request.url.toString()
                // 未同意隐私政策时，外部链接交给系统浏览器打开
                if (!Utils.isAgreePrivacyPolicy()&&!url.contains("https://app.skyflyer.example")) {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        view!!.context.startActivity(intent)
                        return true
                    }
                    return false
                }
                // Once this check is reached, a mailto link is always consumed. The text after the
                // scheme must look like an email address (name, @, a domain ending in a dot and
                // letters), and only a match opens the chooser. True is returned either way, so
                // the WebView never loads the link.
                if (url.contains("mailto:")) {
                    val mCustomerMailAddress = url.replace("mailto:", "")
                    val pattern = Pattern
                        .compile("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$")
                    val matcher = pattern.matcher(mCustomerMailAddress)
                    if (matcher.matches()) {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "plain/text"
                        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mCustomerMailAddress))
                        intent.putExtra(Intent.EXTRA_SUBJECT, "")
                        intent.putExtra(Intent.EXTRA_TEXT, "")
                        startActivity(Intent.createChooser(intent, ""))
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            // A mailto link returned false above is handed to the WebView; if that load fails it
            // arrives here, where the same address check and chooser run so the link still opens
            // an email app.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                val url = request.url.toString()
                if (url.contains("mailto:")) {
                    val mCustomerMailAddress = request.url.toString().replace("mailto:", "")
                    val pattern = Pattern
                        .compile("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$")
                    val matcher = pattern.matcher(mCustomerMailAddress)
                    if (matcher.matches()) {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "plain/text"
                        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mCustomerMailAddress))
                        intent.putExtra(Intent.EXTRA_SUBJECT, "")
                        intent.putExtra(Intent.EXTRA_TEXT, "")
                        startActivity(Intent.createChooser(intent, ""))
                    }
                }
            }
        })
    }

    /**
     * Only flushes the cookie store to persistent storage; no cookies or cached pages are deleted.
     */
    fun clearWebViewCache() {
        CookieManager.getInstance().flush()
    }


}
