/*
 * Shows a terms page in a WebView: reads the page URL and term type from the launching Intent,
 * sets the title, shows a loading state, then configures and loads the WebView. A WebChromeClient
 * swaps the loading state for the content once progress reaches 100, and a WebViewClient
 * re-enables images on each finished page and asks the user about certificate errors. The toolbar
 * back button and the hardware back key share the same rule for stepping back or closing, and the
 * "more" button hands the starting URL to an external browser.
 */
package com.alretra.alretra3.module.other.activity;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog;
import com.briverel.hubsanlib.commonwidget.dialog.CommonActionDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActivityUpdateWebTermBinding;
import com.alretra.alretra3.alretraDrone.BasePermissionActivity;
import com.alretra.alretra3.utils.Utils;

public class WebUpdateActivity extends BasePermissionActivity<BasePresenter, ActivityUpdateWebTermBinding> {

    private String url;
    private String termType;

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.white));
        StatusBarUtil.changStatusIconCollor(this,true);
    }

    @Override
    public void initWidget() {
        // Both extras may be absent; a missing or unknown termType leaves the title empty rather
        // than failing.
        url = getIntent().getStringExtra("termUrl");
        termType = getIntent().getStringExtra("termType");
        if ("term_us".equals(termType)){
            mVBind.alretraWebViewTitle.setText(getString(R.string.h_terms5));
        }else if ("term_private".equals(termType)){
            mVBind.alretraWebViewTitle.setText(getString(R.string.h_terms6));
        }else {
            mVBind.alretraWebViewTitle.setText("");
        }
        // The page goes back only when history reaches at least two entries behind; with history
        // [A, B] at B, canGoBackOrForward(-2) is false, so the screen closes instead of returning
        // to A.
        mVBind.webBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVBind.web.canGoBack() && mVBind.web.canGoBackOrForward(-2)) {
                    mVBind.web.goBack();

                } else {
                    // Cookies are flushed before finishing so they reach persistent storage.
                    clearWebViewCache();
                    finish();
                }
            }
        });
        mVBind.webMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Always opens the URL the screen was started with, not the page currently shown,
                // since the url field is never updated by navigation.
                Utils.openBrowser(getActivity(), url);
            }
        });

        // The loading state must be shown before show() starts the load, because MyWebViewClient
        // calls showContent() at 100% progress to replace it.
        setLoadSir(mVBind.web);
        showLoading();
        show();
    }

    public void show() {
        WebSettings settings = mVBind.web.getSettings();
        mVBind.web.getSettings().setLoadsImagesAutomatically(true);
        // Replaces the whole user-agent string with "android", so servers get no WebView or
        // browser version details.
        mVBind.web.getSettings().setUserAgentString("android");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(false);
        mVBind.web.requestFocus();
        mVBind.web.setHorizontalScrollBarEnabled(false);
        mVBind.web.setVerticalScrollBarEnabled(false);
        mVBind.web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setDefaultTextEncodingName("UTF-8");
        // LOAD_NO_CACHE makes every visit fetch the page from the network, so a changed terms
        // document appears on the next open.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // An initial scale of 1 together with wide viewport and overview mode below lets the page
        // be zoomed out to fit the screen width.
        mVBind.web.setInitialScale(1);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);

        settings.setDisplayZoomControls(false);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);
        settings.setTextZoom(100);
        // The clients are attached right after the load is requested in this same method.
        loadMyUrl(url);
        LogX.e("sam.lee log load url："+url);
        mVBind.web.setWebChromeClient(new MyWebViewClient());
        mVBind.web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Makes sure image loading and network images are turned on after every finished
                // page, whatever was set while it loaded.
                if (!mVBind.web.getSettings().getLoadsImagesAutomatically()) {
                    mVBind.web.getSettings().setLoadsImagesAutomatically(true);
                }
                mVBind.web.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

            // Load errors get only the default handling, so the loading state stays until progress
            // reaches 100.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            // The dialog type depends on whether the status bar is shown; both variants cancel the
            // handler from either button, so a page with an invalid certificate never loads.
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError error) {
                if (StatusBarUtil.isStatusBarShown(getActivity())){
                    CommonActionDialog dialog = new CommonActionDialog.BuilderType(getActivity())
                            .setDialogType(CommonActionDialog.Companion.getTITLE_TIPS())
                            .setTitle(R.string.warm_tip)
                            .setContent(R.string.notification_error_ssl_cert_invalid)
                            .setLeftButton(R.string.hubsna_zino_exit_next, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    handler.cancel();
                                    dialogInterface.dismiss();
                                }
                            })
                            .setRightButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    handler.cancel();
                                    dialogInterface.dismiss();
                                }
                            })
                            .build();
                    // The isFinishing check and catch stop a dialog from being shown on a closing
                    // Activity, which can raise a window exception.
                    try {
                        if(!isFinishing()){
                            dialog.show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    final BaseCommonDialog dialog = new BaseCommonDialog.BuilderType(getActivity())
                            .setDialogType(BaseCommonDialog.Companion.getTITLE_TIPS())
                            .setTitle(R.string.warm_tip)
                            .setContent(R.string.notification_error_ssl_cert_invalid)
                            .setLeftButton(R.string.hubsna_zino_exit_next, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    handler.cancel();
                                    dialogInterface.dismiss();
                                }
                            })
                            .setRightButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    handler.cancel();
                                    dialogInterface.dismiss();
                                }
                            })
                            .build();
                    try {
                        if(!isFinishing()){
                            dialog.show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Despite its name this is a WebChromeClient; it only watches load progress and reveals the
     * content when it reaches 100.
     */
    private class MyWebViewClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                showContent();
            }
        }



    }

    private void loadMyUrl(String url) {
        mVBind.web.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is taken over only while the WebView has history; otherwise the key goes to the
        // default handling. It then follows the same two-step rule as the toolbar back button and
        // returns true to consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && mVBind.web.canGoBack()) {
            if (mVBind.web.canGoBack() && mVBind.web.canGoBackOrForward(-2)) {
                mVBind.web.goBack();

            } else {

                clearWebViewCache();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only flushes cookies to storage; it deletes neither cookies nor the WebView cache.
     */
    public void clearWebViewCache() {
        CookieManager.getInstance().flush();
    }

    @Override
    public BasePresenter initPreData() {
        // The screen has no presenter, so null is returned.
        return null;
    }

    @Override
    public boolean isShowState() {
        return true;
    }


}
