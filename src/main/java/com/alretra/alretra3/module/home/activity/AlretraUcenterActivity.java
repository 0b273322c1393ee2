/*
 * Shows web pages in a WebView built at runtime and picks what to load from the "one" intent
 * extra: a fixed shop URL, a URL passed in, a POSTed form, or a mall or forum address fetched from
 * the server first. For that fetch, a runnable on UcenterThread asks the HTTP thread to post with
 * this activity as the callback. getResult stores the returned address and sends message 1 to
 * mHandler, which builds the form and posts it on the main looper. A wait overlay and a timer run
 * until loading reaches 100% or the user dismisses the overlay.
 */
package com.alretra.alretra3.module.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonwidget.dialog.CommonSingleDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActivityPersonUcenterBinding;
import com.alretra.alretra3.alretraDrone.BasePermissionActivity;
import com.alretra.alretra3.module.user.bean.Config;
import com.alretra.alretra3.module.user.bean.UserBean;
import com.alretra.alretra3.module.user.utils.Rsa;
import com.alretra.alretra3.module.user.utils.RsaMallForum;
import com.alretra.alretra3.module.user.utils.Secret;
import com.alretra.alretra3.module.user.utils.UCenterCallBack;
import com.alretra.alretra3.module.user.utils.UcPreserter;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.UcenterThread;

import java.util.Timer;
import java.util.TimerTask;

public class AlretraUcenterActivity extends BasePermissionActivity<BasePresenter, ActivityPersonUcenterBinding> implements UCenterCallBack {

    /**
     * intentOne selects the mode. mallurl holds the address taken from getResult, whether the
     * reply gave a mall address or a forum address.
     */
    private String uId, userName, userEmail, intentOne, mallurl;
    private UcenterThread ucenterThread;
    private Timer webviewTimer;
    private TimerTask webviewTimerTask;

    /**
     * Holds the form body last built for postUrl, in modes "3", "4" and "5".
     */
    public String postDate;
    private WebView webView;
    private UcPreserter ucPreserter;

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtil.changStatusIconCollor(this, true);
    }

    @Override
    public void initWidget() {
        // Stores this activity in the static instance so getInstance and finishWebView can reach
        // it; onDestroy clears it only if it still points here.
        instance = this;
        ucenterThread = new UcenterThread();
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        intentOne = intent.getStringExtra("one");
        webView = new WebView(this);
        // The WebView fills alretraWebViewLay; onDestroy destroys it and then empties that
        // container.
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mVBind.alretraWebViewLay.addView(webView);
        // 初始化 设置
        app.getWebViewSet().setWebView(webView, mBContext);
        //设置chromeClient
        webView.setWebChromeClient(new MyWebChromeClient());
        // The app-wide client from getWebViewSet handles navigation, while MyWebChromeClient
        // handles alerts and progress.
        webView.setWebViewClient(app.getWebViewSet().getWebViewClient());
        ucPreserter = new UcPreserter();
        uId = PreferencesUtils.getInstance().getString("login_user_id", "");
        userName = PreferencesUtils.getInstance().getString("login_user_name", "");
        userEmail = PreferencesUtils.getInstance().getString("login_user_email", "");

        LogX.e("intentOne:" + intentOne + "    ,uId:" + uId + "    ,userName:" + userName);

        // The "one" extra must be present, since each branch calls equals on it. In modes "3" and
        // "4" with no saved user name, no server request is made; only the overlay and the title
        // change.
        if (intentOne.equals("3")) {
            if (!userName.equals("")) {
                ucPreserter.getMallUrl(uId, userName);
                ucenterThread.post(mRunnable);
            }
            startRegisterTimerTask();
            mVBind.alretraWebViewTitle.setText(getString(R.string.alretra_person_mall_buttom));
        } else if (intentOne.equals("4")) {
            if (!userName.equals("")) {
                ucPreserter.getForumUrl(uId, userName);
                ucenterThread.post(mRunnable);
            }
            startRegisterTimerTask();
            mVBind.alretraWebViewTitle.setText(getString(R.string.alretra_person_forum_buttom));
        } else if (intentOne.equals("5")) {
            startRegisterTimerTask();
            String url = app.getGsonBean().getPassword_forgotten_url();
            String email = app.getGsonBean().getEmail();
            // The forgot-password form is built from the configured email and POSTed to the
            // configured URL.
            postDate = ucPreserter.getForget(email);
            webView.postUrl(url, postDate.getBytes());
        } else if (intentOne.equals("0")) {
            startRegisterTimerTask();
            webView.loadUrl(Constants.alretra_501_mall_url);
        } else if (intentOne.equals("1")) {
            startRegisterTimerTask();
            webView.loadUrl(Constants.alretra_507_mall_url);
        } else if (intentOne.equals("2")) {
            startRegisterTimerTask();
            String msgUrl = intent.getStringExtra("Msgurl");
            // isNetworkUrl accepts only http and https addresses; anything else leaves the view
            // empty behind the overlay.
            if (URLUtil.isNetworkUrl(msgUrl)) {
                webView.loadUrl(msgUrl);
            }
        } else if (intentOne.equals("501m")) {
            startRegisterTimerTask();
            webView.loadUrl(Constants.alretra_501m_mall_url);
        } else if (intentOne.equals("6")) {
            startRegisterTimerTask();
            String url = intent.getStringExtra("ALRETRA_COMM_WEB_URL");
            String paramet = intent.getStringExtra("paramet");
            if (URLUtil.isNetworkUrl(url)) {
                webView.postUrl(url, paramet.getBytes());
            }
        } else if (intentOne.equals("7")) {
            startRegisterTimerTask();
            String url = intent.getStringExtra("ALRETRA_COMM_WEB_URL");
            String paramet = intent.getStringExtra("paramet");
            if (URLUtil.isNetworkUrl(url)) {
                webView.postUrl(url, paramet.getBytes());
            }
        } else if (intentOne.equals("8")) {
            // Mode "8" hides the visible web area, keeps the overlay up and POSTs account data in
            // the background.
            mVBind.alretraWebViewFragment.setVisibility(View.GONE);
            // The stored uid is decrypted with the private key, re-encrypted with the public key,
            // then URL-encoded for the form body.
            String uid = Rsa.rsaUrlEncode(Rsa.encryptByPublic(Rsa.decryptByPrivate(app.getThreeBean().getUid())));
            mVBind.alretraWebviewWaitDialog.setVisibility(View.VISIBLE);
            // A null email is replaced with the literal text "email", so the form never carries
            // the word "null" from string concatenation.
            if (app.getThreeBean().getEmail() == null) {
                app.getThreeBean().setEmail("email");
            }
            String urlStr = "example=" + app.getThreeBean().getExample() + "&secret=" + new Secret().userSecret() +
                    "&apiversion=" + Config.user_apiversion + "&uid=" + uid + "&username=" + app.getThreeBean().getUsername() +
                    "&code=" + app.getThreeBean().getCode() + "&email=" + app.getThreeBean().getEmail() + "&device=android";
            webView.postUrl(app.getThreeBean().getUrl(), urlStr.getBytes());
            // If loading never reaches 100%, finishRunnable closes the activity after 10 seconds
            // (10*1000 ms).
            finishHandler.postDelayed(finishRunnable,10*1000);
        }
        mVBind.alretraUcenterWebviewHomeBack.setOnClickListener(onclickListener);
        mVBind.alretraWebviewWaitDialog.setOnClickListener(onclickListener);
        mVBind.alretraUcenterWebviewFinish.setOnClickListener(onclickListener);
    }

    /**
     * 访问服务器
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // doPost receives the activity as a UCenterCallBack, so the response comes back
            // through getResult.
            app.getHttpThread().doPost(AlretraUcenterActivity.this);
        }
    };

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (intentOne.equals("3")) {
                        // uId is overwritten with its encrypted, URL-encoded form before the form
                        // data is built from it and mallurl.
                        uId = Rsa.rsaUrlEncode(RsaMallForum.encryptByPublic(uId));
                        postDate = ucPreserter.getForumUrl(uId, userName, userEmail, mallurl);
                    } else {
                        uId = Rsa.rsaUrlEncode(RsaMallForum.encryptByPublic(uId));
                        postDate = ucPreserter.getMallUrl(uId, userName, userEmail, mallurl);
                    }
                    // Any exception while turning postDate into bytes or while posting is printed
                    // and dropped, and the page stays unloaded.
                    try {
                        webView.postUrl(mallurl, postDate.getBytes());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    private View.OnClickListener onclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Tapping the overlay hides it and stops the timer; in mode "8" it also closes the
                // activity.
                case R.id.alretraWebviewWaitDialog:
                    mVBind.alretraWebviewWaitDialog.setVisibility(View.GONE);
                    stopRegisterTime();
                    if (intentOne.equals("8")) {
                        finish();
                    }
                    break;
                case R.id.alretraUcenterWebviewHomeBack:
                    // Goes back in page history when it can. Otherwise it closes with result code
                    // -1 (RESULT_OK) and a "result" extra.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        mVBind.alretraWebviewWaitDialog.setVisibility(View.GONE);
                        stopRegisterTime();
                        Intent intent = new Intent();
                        intent.putExtra("result", "result");
                        AlretraUcenterActivity.this.setResult(-1, intent);
                        finish();
                    }
                    break;
                case R.id.alretraUcenterWebviewFinish:
                    // Closes without setting a result.
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    public static AlretraUcenterActivity instance;

    /**
     * instance is set in initWidget and cleared in onDestroy, so between those calls this returns
     * the running activity.
     */
    public static synchronized AlretraUcenterActivity getInstance() {
        if (instance == null) {
            instance = new AlretraUcenterActivity();
        }
        return instance;
    }

    @Override
    public void getResult(String json) {
        // Parses the server reply. A null result or a code of 0 leaves the page unloaded; any
        // other code goes on.
        UserBean bean = new Gson().fromJson(json, UserBean.class);
        if (bean != null && bean.code != 0) {
            String resultValue = ucPreserter.processingInfo(bean, bean.code);
            // Mode "3" takes data.mallurl; every other mode, "4" included, takes data.forumurl.
            // Both are stored in mallurl.
            if (intentOne.equals("3")) {
                LogX.e("mallurl:" + bean.data.mallurl + " ,resultValue:" + resultValue);
                mallurl = bean.data.mallurl;
            } else {
                LogX.e("forumurl:" + bean.data.forumurl + " ,resultValue:" + resultValue);
                mallurl = bean.data.forumurl;
            }
            // The WebView is driven from mHandler, whose main looper runs message 1 on the UI
            // thread.
            Message msg = mHandler.obtainMessage();
            if (msg != null) {
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        }
    }


    /**
     * Shows the overlay and restarts the timer; any earlier timer is cancelled first, so at most
     * one runs.
     */
    public void startRegisterTimerTask() {
        mVBind.alretraWebviewWaitDialog.setVisibility(View.VISIBLE);
        stopRegisterTime();
        webviewTimer = new Timer();
        webviewTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = mHandler.obtainMessage();
                if (msg != null) {
                    msg.what = 2;
                    mHandler.sendMessage(msg);
                }
            }
        };
        // The first tick comes after 8000 ms and then one every 1000 ms, each sending message 2 to
        // mHandler, until stopRegisterTime cancels it.
        webviewTimer.schedule(webviewTimerTask, 8000, 1000);
    }

    /**
     * Both fields are null-checked and then set to null, so repeated calls do nothing extra.
     */
    public void stopRegisterTime() {
        if (webviewTimer != null) {
            webviewTimer.cancel();
            webviewTimer = null;
        }
        if (webviewTimerTask != null) {
            webviewTimerTask.cancel();
            webviewTimerTask = null;
        }
    }


    class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            CommonSingleDialog mCommonSingleDialog = new CommonSingleDialog.Builder(mBContext)
                    .addTitle(getString(R.string.alretra_alter_dialog_title))
                    .addContent("\n\t\t" + message)
                    .addConfirmText(getString(R.string.ok))
                    .build();
            mCommonSingleDialog.show();
            // Confirming at once lets the page script go on while the native dialog stays open;
            // returning true suppresses WebView's own alert.
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LogX.e("newProgress:" + newProgress);
            mVBind.alretraWebViewtext.setText(newProgress + "%");
            // At 100% the overlay and the timer stop; mode "8" also cancels the 10-second fallback
            // and closes.
            if (newProgress == 100) {
                mVBind.alretraWebviewWaitDialog.setVisibility(View.GONE);
                stopRegisterTime();
                if (intentOne.equals("8")) {
                    // 加载到100 再关闭
                    LogX.e("alex.doe log newProgress    finish:");
                    finishHandler.removeCallbacks(finishRunnable);
                    finish();
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }
    }

    private Handler finishHandler = new Handler(Looper.getMainLooper());
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs after the delay set in mode "8"; removing its callbacks drops any duplicate
            // post before finishing.
            finishHandler.removeCallbacks(finishRunnable);
            finish();
        }
    };

    /**
     * 返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key moves back in page history only while there is some; otherwise the base
        // class handles it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                mVBind.alretraWebviewWaitDialog.setVisibility(View.VISIBLE);
                stopRegisterTime();
                Intent intent = new Intent();
                intent.putExtra("result", "result");
                AlretraUcenterActivity.this.setResult(RESULT_OK, intent);
                AlretraUcenterActivity.this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WebView.onResume and onPause follow the activity lifecycle, so the page's background
        // work pauses while the activity is hidden.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The fallback is removed first so finish is not called after destruction. The WebView is
        // then cleared, destroyed and dropped before its container is emptied.
        finishHandler.removeCallbacks(finishRunnable);
        if (null != webView) {
            // destoryWebView
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        mVBind.alretraWebViewLay.removeAllViews();
        // Ends UcenterThread and the timer, then releases the static reference only if it still
        // points here.
        ucenterThread.destoeyThread();
        stopRegisterTime();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    /**
     * Finishes whichever activity instance refers to, which may not be this one.
     */
    public void finishWebView() {
        if (instance != null) {
            instance.finish();
        }
    }

    @Override
    public boolean isShowState() {
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
