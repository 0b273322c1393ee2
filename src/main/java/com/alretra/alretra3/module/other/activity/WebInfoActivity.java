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

import java.util.ArrayList;

/**
 * Mall or forum page after web login: each "INP_ALRETRA_COMM_SYN_URL" sync-login URL is loaded in
 * its own WebView to set the session, then "ALRETRA_COMM_WEB_URL" is shown once they have all finished
 * loading, so the page opens with the session's cookies. The title follows
 * "INP_ALRETRA_COMM_INTOWEBTYPE" ("mall" or "forum").
 */
public class WebInfoActivity extends BasePermissionActivity<BasePresenter, ActivityWebInfoBinding> {

    private String url;
    private int synLeft;

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtil.changStatusIconCollor(this, true);
    }

    @Override
    public void initWidget() {
        url = getIntent().getStringExtra("ALRETRA_COMM_WEB_URL");
        String title = getString("mall".equals(getIntent().getStringExtra("INP_ALRETRA_COMM_INTOWEBTYPE"))
                ? R.string.alretra_person_mall_buttom : R.string.alretra_person_forum_buttom);
        mVBind.alretraWebViewTitle.setText(title);
        ArrayList<String> synUrls = getIntent().getStringArrayListExtra("INP_ALRETRA_COMM_SYN_URL");
        if (synUrls != null) {
            synLeft = synUrls.size();
            for (String synUrl : synUrls) {
                WebView synView = new WebView(this);
                synView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String finishedUrl) {
                        if (--synLeft == 0) {
                            mVBind.web.loadUrl(url);
                        }
                    }
                });
                synView.loadUrl(synUrl);
            }
        }
        mVBind.webBack.setOnClickListener(v -> onBack());
        mVBind.webClose.setOnClickListener(v -> finish());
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
        mVBind.web.setWebViewClient(new WebViewClient());
        mVBind.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    showContent();
                }
            }
        });
        if (synLeft == 0) {
            mVBind.web.loadUrl(url);
        }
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
