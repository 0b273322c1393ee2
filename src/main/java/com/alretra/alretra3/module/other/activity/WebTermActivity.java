/*
 * Shows a terms page in the layout's WebView with the title taken from the intent. The page is
 * always fetched fresh, and back walks page history before closing.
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
import com.alretra.alretra3.databinding.ActivityWebTermBinding;
import com.alretra.alretra3.alretraDrone.BasePermissionActivity;
import com.alretra.alretra3.utils.Utils;

/**
 * Shows a terms page: extras "termUrl" (page) and "termTitle" (title bar text).
 */
public class WebTermActivity extends BasePermissionActivity<BasePresenter, ActivityWebTermBinding> {

    private String url;

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtil.changStatusIconCollor(this, true);
    }

    @Override
    public void initWidget() {
        url = getIntent().getStringExtra("termUrl");
        // A missing termTitle leaves the bar empty, because the page title is not used here.
        mVBind.alretraWebViewTitle.setText(getIntent().getStringExtra("termTitle"));
        // The title-bar back button and the system back key both go through onBack.
        mVBind.webBack.setOnClickListener(v -> onBack());
        // Opens the intent's URL externally, not the page now shown.
        mVBind.webMore.setOnClickListener(v -> Utils.openBrowser(getActivity(), url));
        setLoadSir(mVBind.web);
        showLoading();
        WebSettings settings = mVBind.web.getSettings();
        // Unlike the other web screens, DOM storage is left at its default.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // Skips the cache, so each visit downloads the current terms.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        mVBind.web.setWebViewClient(new WebViewClient());
        mVBind.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The loading view lifts only at progress 100.
                if (newProgress == 100) {
                    showContent();
                }
            }
        });
        mVBind.web.loadUrl(url);
    }

    /**
     * Shared by the title-bar back button and the system back key.
     */
    private void onBack() {
        if (mVBind.web.canGoBack()) {
            mVBind.web.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: page history first, then finish.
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
