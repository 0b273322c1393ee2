/*
 * Binds a WebView and its host activity, then supplies two clients that customise how pages load
 * and how page dialogs appear. setWebView must run first, because both clients read the stored
 * settings, view and activity. At each page start, MyWebViewClient reapplies a fixed
 * configuration: JavaScript on, no cache, zoom off and network images blocked. Images are
 * unblocked when the page finishes, so text shows before pictures. MyWebChromeClient shows
 * JavaScript alert, confirm and prompt as app dialogs, and a certificate error shows a warning
 * whose buttons both cancel the load.
 */
package com.alretra.alretra3.module.user.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog;
import com.briverel.hubsanlib.commonwidget.dialog.CommonActionDialog;
import com.briverel.hubsanlib.commonwidget.dialog.CommonSingleDialog;
import com.alretra.alretra3.R;

public class WebViewSet {
    private WebView webView;
    /**
     * Taken from the bound WebView in setWebView and changed by the client callbacks, so every
     * change here applies to that one view.
     */
    private WebSettings setting;      //webview的设置.
    private FragmentActivity activity;


    /**
     * Must be called before any client callback runs. Both clients read webView, setting and
     * activity through the outer instance, and these stay null until this call.
     */
    public void setWebView(WebView webView, FragmentActivity activity) {
        this.webView = webView;
        this.setting = this.webView.getSettings();
        this.activity = activity;
    }

    private MyWebViewClient myWebViewClient;

    /**
     * Created on first call and reused after that, so one WebViewSet always hands out the same
     * client instance.
     */
    public MyWebViewClient getWebViewClient() {
        if (myWebViewClient == null) {
            myWebViewClient = new MyWebViewClient();
        }
        return myWebViewClient;
    }

    /**
     * 用于监听JavaScript defined dialogs. 用来告知主程序去处理一个Javascript Alerts
     *
     */
    public class MyWebChromeClient extends WebChromeClient {

        //===============================================================
        //回调方法
        //通知主程序javascript alert 消息
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

            // The dialog is only shown here; nothing waits for the user to close it.
            new CommonSingleDialog.Builder(activity).
                    addTitle(activity.getString(R.string.alretra_alter_dialog_title)).
                    addContent("\n\t\t" + message).
                    addConfirmText(activity.getString(R.string.ok)).
                    build().show();

            // The alert is settled at once, so the page's script resumes while the dialog may
            // still be on screen.
            result.confirm();

            // Returning true tells WebView the app has handled the dialog, so WebView does not
            // show its own.
            return true;
        }

        //===============================================
        //回调方法
        //通知程序当前页面需要确认的操作
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Each way of closing the dialog settles result exactly once: OK confirms, and the
            // Cancel button or a back press cancels. This lets the page's confirm() return.
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.alretra_alter_dialog_title)
                    .setMessage("\n\t\t" + message)
                    .setPositiveButton(R.string.ok, (d, w) -> result.confirm())
                    .setNegativeButton(R.string.cancel, (d, w) -> result.cancel())
                    .setOnCancelListener(d -> result.cancel())
                    .show();

            return true;
        }

        //=======================================
        //回调方法
        //通知应用程序当前javascript# prompt
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // The field starts with the page's default value, and OK passes whatever text is in
            // the field at that moment back to prompt().
            final EditText input = new EditText(activity);
            input.setText(defaultValue);
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.alretra_alter_dialog_title)
                    .setMessage("\n\t\t" + message)
                    .setView(input)
                    .setPositiveButton(R.string.ok, (d, w) -> result.confirm(input.getText().toString()))
                    .setNegativeButton(R.string.cancel, (d, w) -> result.cancel())
                    .setOnCancelListener(d -> result.cancel())
                    .show();

            return true;
        }

        //==============================================
        //回调方法
        //告诉主程序当前页面加载的进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }

        //==============================
        //回调方法
        //告诉主程序现在页面所使用的标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }

    }

    /**
     * 用于handle各种通知和请求事件。
     */
    public class MyWebViewClient extends WebViewClient {

        /**
         * The private constructor means only getWebViewClient can create this client.
         */
        private MyWebViewClient() {
        }

        //=============================================
        //回调方法：负责加载之后的处理。
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Undoes the image block set in onPageStarted, so network images load only after the
            // page itself has finished.
            setting.setBlockNetworkImage(false);//显示图片
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        //========================================================
        //回调方法：负责网页加载之前的处理。
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // These settings are reapplied at every page start rather than once, so a change made
            // elsewhere is overwritten by the next navigation.
            setting.setDefaultTextEncodingName("UTF-8");
            setting.setJavaScriptEnabled(true);
            setting.setCacheMode(WebSettings.LOAD_DEFAULT);              // LOAD_DEFAULT 默认的缓存使用模式，在不回退的情况下优先使用缓存。
            // This call comes after the line above and overrides it, so pages actually load with
            // LOAD_NO_CACHE.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//LOAD_NO_CACHE 不使用缓存，只从网络获取数据。
            // A scale of 1 percent, together with the wide viewport and overview mode below, makes
            // the page open zoomed out to fit the view's width.
            webView.setInitialScale(1);
            setting.setSupportZoom(false);                               //是否可缩放。
            setting.setBuiltInZoomControls(false);                       //设置放大缩小的功能。
            setting.setDisplayZoomControls(false);                       //设置隐藏自带的缩放控件。
            setting.setDomStorageEnabled(true);                          //Sets whether DOM Storage APIs are enabled. Note: HTML5 API
                                                                         //DomStorage. 跟cookie有些相似，但在客户端提供更大的容量（可达5-10MB）用以保存key/value对.
            setting.setBlockNetworkImage(true);                          //为true就是阻止从网络加载图片
            setting.setSaveFormData(false);                              //是否保存表单数据。
            setting.setUseWideViewPort(true);                            //设置可视屏宽和视窗(UserBrowser 可视窗口)
            setting.setLoadWithOverviewMode(true);                       //设置webview是否工作在缩小模式
            setting.setDatabaseEnabled(true);                            //开启数据库缓存功能。
            setting.setSupportMultipleWindows(false);                     //是否支持多窗口。
            setting.setJavaScriptCanOpenWindowsAutomatically(true);            //允许javascript自动加载新的window页面
            setting.setAllowFileAccess(false);                                     //是否允许访问本地文件
            // Fixed at 100 so the system font size setting does not scale the page text.
            setting.setTextZoom(100);


        }

        //证书错误时提示用户并取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The dialog class depends on whether the status bar is showing. Both variants have
            // the same title, message and buttons.
            if (StatusBarUtil.isStatusBarShown(activity)) {
                CommonActionDialog dialog = new CommonActionDialog.BuilderType(activity)
                        .setDialogType(CommonActionDialog.Companion.getTITLE_TIPS())
                        .setTitle(R.string.warm_tip)
                        .setContent(R.string.notification_error_ssl_cert_invalid)
                        .setLeftButton(R.string.hubsna_zino_exit_next, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // Both buttons cancel, so the page with the bad certificate never
                                // continues loading from this dialog.
                                handler.cancel();
                                dialogInterface.dismiss();
                            }
                        })
                        .setRightButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                handler.cancel();
                                dialogInterface.dismiss();
                            }
                        })
                        .build();
                // Show is skipped when the activity is finishing, and any exception it throws is
                // printed rather than passed on.
                try {
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                BaseCommonDialog dialog = new BaseCommonDialog.BuilderType(activity)
                        .setDialogType(BaseCommonDialog.Companion.getTITLE_TIPS())
                        .setTitle(R.string.warm_tip)
                        .setContent(R.string.notification_error_ssl_cert_invalid)
                        .setLeftButton(R.string.hubsna_zino_exit_next, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                handler.cancel();
                                dialogInterface.dismiss();
                            }
                        })
                        .setRightButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                handler.cancel();
                                dialogInterface.dismiss();
                            }
                        })
                        .build();
                // Same guard as the status-bar branch: no show while finishing, and exceptions are
                // only printed.
                try {
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }


    }



}
