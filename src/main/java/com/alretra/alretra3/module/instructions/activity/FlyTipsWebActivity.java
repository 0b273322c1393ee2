package com.alretra.alretra3.module.instructions.activity;

import android.content.DialogInterface;
import android.content.Intent;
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

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog;
import com.briverel.hubsanlib.commonwidget.dialog.CommonActionDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActivityWebFlyTipBinding;
import com.alretra.alretra3.alretraDrone.BasePermissionActivity;
import com.alretra.alretra3.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class FlyTipsWebActivity extends BasePermissionActivity<BasePresenter, ActivityWebFlyTipBinding> {

    /**
     * Caller tag read from the "from" intent extra; only the value "index" turns on the countdown,
     * and any other value or a missing extra skips it.
     */
    private String from;
    /**
     * Countdown value shown in timeClock; each timer tick lowers it by one, and the button unlocks
     * when it reaches 0.
     */
    private int count = 4;
    /**
     * Created only by startTimer(), so it stays null when the countdown is skipped; onDestroy()
     * checks for that before cancelling.
     */
    private Timer timer;
    private TimerTask timerTask;

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public void initWidget() {
        from = getIntent().getStringExtra("from");
        // Comparing on the literal means a null extra is handled without an exception.
        if ("index".equals(from)) {
            mVBind.timeClock.setVisibility(View.VISIBLE);
            // The button stays disabled and dimmed until the countdown in startTimer() re-enables
            // it at full opacity.
            mVBind.iKnow.setEnabled(false);
            mVBind.iKnow.setAlpha(0.7f);
            startTimer();
        }

        show();
        // The back arrow appears only in test mode; otherwise the screen is left through iKnow or
        // webClose.
        if (Utils.isTestMode()) {
            mVBind.imgBack.setVisibility(View.VISIBLE);
        } else {
            mVBind.imgBack.setVisibility(View.GONE);
        }
        // Every exit button does the same two steps: flush cookies, then close the activity.
        mVBind.imgBack.setOnClickListener((v) -> {
            clearWebViewCache();
            finish();
        });
        mVBind.iKnow.setOnClickListener((v) -> {
            clearWebViewCache();
            finish();
        });
        mVBind.webClose.setOnClickListener((v) -> {
            clearWebViewCache();
            finish();
        });
    }

    /**
     * First run at 200 ms, then one run each 1000 ms: count goes 4→3 at 0.2 s, 2 at 1.2 s, 1 at
     * 2.2 s and 0 at 3.2 s, when the button unlocks.
     */
    private void startTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // count changes on the Timer thread, while the label update is posted to the UI
                // thread because views may only be touched there.
                count--;
                runOnUiThread(() -> {
                    mVBind.timeClock.setText(String.valueOf(count));

                    if (count <= 0) {
                        // Cancelling the Timer stops any further runs, so count does not go below
                        // 0 and the unlock code runs once.
                        timer.cancel();
                        mVBind.timeClock.setVisibility(View.GONE);
                        mVBind.iKnow.setEnabled(true);
                        mVBind.iKnow.setAlpha(1f);
                    }

                });
            }
        };
        timer.schedule(timerTask, 200, 1000);//延时200ms,每隔1000ms执行一次run方法
    }

    @Override
    public boolean isLandscapeMode() {
        return true;
    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

    /**
     * Configures the WebView settings, starts loading the language-specific page, then sets the
     * Chrome client and the WebViewClient that handles page completion, links and certificate
     * errors.
     */
    public void show() {
        WebSettings webSettings = mVBind.web.getSettings();
        mVBind.web.getSettings().setLoadsImagesAutomatically(true);
        mVBind.web.getSettings().setUserAgentString("android");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(false);
        mVBind.web.setHorizontalScrollBarEnabled(false);
        mVBind.web.setVerticalScrollBarEnabled(false);
        mVBind.web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // LOAD_NO_CACHE makes every load skip the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Scale 1 together with a wide viewport and overview mode lays the page out to fit the
        // WebView width.
        mVBind.web.setInitialScale(1);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // Network images stay blocked until onPageFinished lifts the block, so text can render
        // before the images load.
        webSettings.setBlockNetworkImage(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setTextZoom(100);

        loadMyUrl();
        mVBind.web.setWebChromeClient(new MyWebViewClient());
        mVBind.web.setWebViewClient(new CustomWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Once the page has finished, automatic image loading is turned back on if it was
                // off, and network images are unblocked so they now download.
                if (!mVBind.web.getSettings().getLoadsImagesAutomatically()) {
                    mVBind.web.getSettings().setLoadsImagesAutomatically(true);
                }
                mVBind.web.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The dialog class depends on whether the status bar is showing. Both branches use
                // the same text, and each button resolves the pending handler once: both buttons
                // cancel the load.
                if (StatusBarUtil.isStatusBarShown(getActivity())) {
                    CommonActionDialog dialog = new CommonActionDialog.BuilderType(getActivity())
                            .setDialogType(CommonActionDialog.Companion.getTITLE_TIPS())
                            .setTitle(R.string.warm_tip)
                            .setContent(R.string.notification_error_ssl_cert_invalid)
                            .setLeftButton(R.string.hubsna_zino_exit_next, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();// 证书无效，不建立连接
                                    dialog.dismiss();
                                }
                            })
                            .setRightButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();// 若有证书问题，不建立连接
                                    dialog.dismiss();
                                }
                            })
                            .build();
                    try {
                        if (!isFinishing()) {
                            dialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    BaseCommonDialog dialog = new BaseCommonDialog.BuilderType(getActivity())
                            .setDialogType(BaseCommonDialog.Companion.getTITLE_TIPS())
                            .setTitle(R.string.warm_tip)
                            .setContent(R.string.notification_error_ssl_cert_invalid)
                            .setLeftButton(R.string.hubsna_zino_exit_next, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();// 证书无效，不建立连接
                                    dialog.dismiss();
                                }
                            })
                            .setRightButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();// 若有证书问题，不建立连接
                                    dialog.dismiss();
                                }
                            })
                            .build();
                    try {
                        if (!isFinishing()) {
                            dialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Chooses the page in a fixed order: simplified Chinese setting first, then traditional
     * Chinese, with the English page as the fallback for every other setting.
     */
    private void loadMyUrl() {
        // 根据语言加载对应的网页
        if (Utils.isLunarCnSetting()) {
            // 中文简体
            mVBind.web.loadUrl("file:android_asset/fly_tip_cn.html");
        } else if (Utils.isLunarTwSetting()) {
            // 中文繁体
            mVBind.web.loadUrl("file:android_asset/fly_tip_cn_hant.html");
        } else {
            // 英文
            mVBind.web.loadUrl("file:android_asset/fly_tip_en.html");
        }
    }

    /**
     * Sends each navigation the page starts to an ACTION_VIEW intent, so other apps open links
     * instead of this WebView.
     */
    private class CustomWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // 链接交给外部应用打开
            Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
            startActivity(intent);
            // Returning true tells the WebView the navigation is handled, so the WebView itself
            // never loads the link.
            return true;
        }

    }

    /**
     * Only forwards progress updates to the default behaviour.
     */
    private class MyWebViewClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes back in the WebView only if history reaches two steps back. For example, with
        // history A, B, C at C it goes back to B; with A, B at B the check fails and the screen
        // closes after flushing cookies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mVBind.web.canGoBack()) {
            if (mVBind.web.canGoBack() && mVBind.web.canGoBackOrForward(-2)) {
                mVBind.web.goBack();
            } else {
                clearWebViewCache();
                finish();
            }
            return true;

        }
        // Other keys, and Back with no WebView history, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the WebView's pause and resume state matched to the activity's lifecycle.
        mVBind.web.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVBind.web.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView and stops a running countdown so the Timer thread does not touch
        // views after the activity is gone.
        mVBind.web.destroy();
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Only writes the in-memory cookies to persistent storage; no cached content is removed here.
     */
    public void clearWebViewCache() {
        // 将Cookie写入持久存储
        CookieManager.getInstance().flush();
    }

}
