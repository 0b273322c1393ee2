/*
 * Opens one URL in the layout's WebView, with back stepping through page history before it closes
 * the screen, and a button that opens the starting URL in an external browser. A loading view
 * covers the WebView until progress reaches 100.
 */
package com.alretra.alretra3.module.other.activity;

import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActivityWebInfoBinding;
import com.alretra.alretra3.alretraDrone.BasePermissionActivity;
import com.alretra.alretra3.utils.Utils;

/**
 * General web page: extras "ALRETRA_COMM_WEB_URL" (page) and optional "ALRETRA_COMM_WEB_TITLE".
 * The title bar follows the page title when no title is given.
 */
public class CommWebActivity extends BasePermissionActivity<BasePresenter, ActivityWebInfoBinding> {

    private String url;

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtil.changStatusIconCollor(this, true);
    }

    @Override
    public void initWidget() {
        url = getIntent().getStringExtra("ALRETRA_COMM_WEB_URL");
        String title = getIntent().getStringExtra("ALRETRA_COMM_WEB_TITLE");
        // A missing title extra leaves the bar empty until onReceivedTitle fills it.
        mVBind.alretraWebViewTitle.setText(title);
        mVBind.webBack.setOnClickListener(v -> onBack());
        // Close finishes at once and skips the page history that back walks through.
        mVBind.webClose.setOnClickListener(v -> finish());
        // Utils.openBrowser gets the URL from the intent, not the page currently shown.
        mVBind.webMore.setOnClickListener(v -> Utils.openBrowser(getActivity(), url));
        setLoadSir(mVBind.web);
        showLoading();
        WebSettings settings = mVBind.web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        mVBind.web.setWebViewClient(new WebViewClient());
        mVBind.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only a full 100 lifts the loading view, so a page that never finishes keeps it
                // shown.
                if (newProgress == 100) {
                    showContent();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // title is the extra read above, so the page title is used only when no title was
                // passed.
                if (title == null) {
                    mVBind.alretraWebViewTitle.setText(pageTitle);
                }
            }
        });
        mVBind.web.loadUrl(url);
    }

    private void onBack() {
        if (mVBind.web.canGoBack()) {
            mVBind.web.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the default handling never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public boolean isShowState() {
        return true;
    }
}
