/*
 * Hosts a WebView page whose address arrives in the launching Intent, plus optional extra URLs
 * that are first loaded in detached WebViews. After a 2000 ms delay, show() configures the main
 * WebView, installs its navigation and chrome clients, exposes this activity to page scripts as
 * android, and loads the page. The page can ask for a code scan, whose text is passed back through
 * its saomiaoExpress function. It can also open an image file input: the picked images are
 * compressed, uploaded one by one and handed back through addImage. Back presses, a home-marker
 * URL or a main-frame load error close the activity.
 */
package com.alretra.alretra3.module.other.activity;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.aliyun.vod.common.utils.FileUtils;
import com.google.gson.Gson;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog;
import com.briverel.hubsanlib.commonwidget.dialog.CommonActionDialog;
import com.alretra.bean.CallBackImgUrlBean;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActivityNtWebInfoBinding;
import com.alretra.alretra3.alretraDrone.BasePermissionActivity;
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil;
import com.alretra.alretra3.utils.Utils;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * No presenter is used, because initPreData returns null.
 */
public class NTWebInfoActivity extends BasePermissionActivity<BasePresenter, ActivityNtWebInfoBinding> {
    private String url;
    /**
     * Replaced in initWidget by the INP_ALRETRA_COMM_SYN_URL extra, so it can be null afterwards;
     * the empty list only holds until then.
     */
    private ArrayList<String> synUrl = new ArrayList<>();
    /**
     * Pending file-input callback from onShowFileChooser, completed and, on cancel, cleared by the
     * registerCSPActivity result handler.
     */
    private ValueCallback<Uri[]> filesPathCallback;
    /**
     * loadTimes counts uploads started in the current batch and maxLoadTimes is the batch size;
     * onResponse hides the wait state only once the first reaches the second.
     */
    private int loadTimes=0;
    private int maxLoadTimes=0;
    /**
     * Launchers for the scanner and for the image picker, registered in initWidget and
     * unregistered in onDestroy.
     */
    private ActivityResultLauncher<Intent> registerActivity = null;
    private ActivityResultLauncher<Intent> registerCSPActivity = null;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtil.changStatusIconCollor(this, true);
    }

    @Override
    public void initWidget() {
        // A missing extra leaves url null, and show() still passes that value to loadUrl.
        url = getIntent().getStringExtra("ALRETRA_COMM_WEB_URL");
        synUrl = getIntent().getStringArrayListExtra("INP_ALRETRA_COMM_SYN_URL");

        setLoadSir(mVBind.web);
        // The loading state stays until onProgressChanged reports 100.
        showLoading();
        // Load each sync URL in its own throwaway WebView
        if (synUrl != null && synUrl.size() > 0) {
            for (int i = 0; i < synUrl.size(); i++) {
                // Each detached WebView is referenced only inside this loop and keeps default
                // settings, not the ones show() applies later.
                WebView webView2 = new WebView(this);
                LogX.e("WebInfoActivity webView url = " + url);
                webView2.loadUrl(synUrl.get(i));
            }
        }

        // Set up and load the main page after a short delay
        thandler.postDelayed(tRunnable, 2000);

        // Only a RESULT_OK result with data is forwarded; a missing scanResult extra becomes the
        // text null through String.valueOf.
        registerActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                String scanCode=result.getData().getStringExtra("scanResult");
                // Escape the scanned text so it stays a JS string literal
                String safeCode = String.valueOf(scanCode).replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                // Example: a scan of it's becomes saomiaoExpress('it\'s'), so the quote no longer
                // ends the literal; backslashes are doubled first so the ones added afterwards are
                // not doubled again.
                mVBind.web.post(()->{
                    String jsUrl = "javascript:saomiaoExpress('" + safeCode+ "')";
                    mVBind.web.loadUrl(jsUrl);
                });
            }
        });

        // On RESULT_OK the page's file callback is completed with an empty array at once, so the
        // file input itself receives no files; the chosen images reach the page only through
        // addImage after upload.
        registerCSPActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        filesPathCallback.onReceiveValue(new Uri[]{});
                        if (result.getData() != null) {
                            showLoading();
                            // Counters are reset before every batch, so a new pick never inherits
                            // counts from the previous one.
                            loadTimes=0;
                            ClipData clipData = result.getData().getClipData();
                            // A multi-select result arrives as ClipData; a single pick comes back
                            // through getData() instead.
                            if (clipData != null) {
                                File[] files = new File[clipData.getItemCount()];
                                maxLoadTimes=clipData.getItemCount();
                                for (int i = 0; i < files.length; i++) {
                                    ClipData.Item item = clipData.getItemAt(i);
                                    // Each item is copied to a local file and compressed here, on
                                    // the main thread, before any upload starts; files keeps the
                                    // picker's order.
                                    files[i] = CompressHelper.getDefault(this).compressToFile(uriToFileApiQ(item.getUri(), this));
                                }
                                // Uploads start 2000 ms later; loadTimes rises inside the loop, so
                                // with three items it goes 1, 2, 3 as uploads are started and
                                // reaches maxLoadTimes = 3 after the last.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < files.length; i++) {
                                            uploadImageFile(files[i]);
                                            loadTimes++;
                                        }
                                    }
                                }, 2000);
                            } else {
                                // Single pick: loadTimes and maxLoadTimes are both 1 before
                                // uploading, so the first response already satisfies loadTimes >=
                                // maxLoadTimes.
                                loadTimes++;
                                maxLoadTimes=1;
                                uploadImageFile(CompressHelper.getDefault(this).compressToFile(uriToFileApiQ(result.getData().getData(), this)));
                            }
                        }
                    } else {
                        // On cancel the callback receives an empty array and is cleared, so the
                        // next chooser request starts without a stale callback.
                        if (filesPathCallback != null) {
                            filesPathCallback.onReceiveValue(new Uri[]{});
                            filesPathCallback = null;
                        }
                    }


                }
        );
    }

    int count = 0;
    Handler thandler = new Handler(Looper.getMainLooper());
    /**
     * Runs once, 2000 ms after initWidget posts it; count only records how many times it has run.
     */
    Runnable tRunnable = () -> {
        show();
        count++;
    };


    /**
     * Settings, clients and the script bridge are applied only here, so none of them exist before
     * the delayed post runs; thandler uses the main looper, where WebView calls belong.
     */
    public void show() {
        WebSettings webSettings = mVBind.web.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        webSettings.setAllowContentAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//最小缩放等级

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // File and content access are both enabled for pages loaded in this view.
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        // Despite its name, MyWebViewClient is the WebChromeClient: it handles alerts, file inputs
        // and progress.
        mVBind.web.setWebChromeClient(new MyWebViewClient());
        mVBind.web.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String loadUrl = request.getUrl().toString();
                // A URL containing either marker ends the activity instead of navigating;
                // returning true cancels that load.
                if (loadUrl.contains("/index/index/index.html") || loadUrl.contains("?back=home")) {
                    clearWebViewCache();
                    finish();
                    return true;
                }
                // Web links load normally in this WebView; every other scheme is handled below and
                // always cancelled by the final return true.
                if (loadUrl.startsWith("http") || loadUrl.startsWith("https")) {
                    return super.shouldOverrideUrlLoading(view, request);
                }
                // Other schemes open an external app only when Utils.isFastClick("ToPay", 3000)
                // returns false, otherwise the URL is dropped; if no app can handle it,
                // startActivity throws and a toast is shown instead.
                if (!Utils.isFastClick("ToPay", 3000)) {
                    if (loadUrl.startsWith("weixin:")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(loadUrl));
                            startActivity(intent);
                        } catch (Exception e) {
                            showShortToast("\u672a\u68c0\u6d4b\u5230\u5fae\u4fe1\u5ba2\u6237\u7aef\uff0c\u8bf7\u5b89\u88c5\u540e\u91cd\u8bd5\u3002");
                        }
                    } else if (loadUrl.startsWith("alipays:") || loadUrl.startsWith("alipay")) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(loadUrl)));
                        } catch (Exception e) {
                            showShortToast("\u672a\u68c0\u6d4b\u5230\u652f\u4ed8\u5b9d\u5ba2\u6237\u7aef\uff0c\u8bf7\u5b89\u88c5\u540e\u91cd\u8bd5\u3002");
                        }
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Makes sure images are allowed once a page finishes: automatic image loading is
                // switched back on if it was off, and network images are unblocked.
                if (!mVBind.web.getSettings().getLoadsImagesAutomatically())
                    mVBind.web.getSettings().setLoadsImagesAutomatically(true);
                mVBind.web.getSettings().setBlockNetworkImage(false);

                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main document closes the page; failed images, scripts or frames
                // are ignored.
                if (request.isForMainFrame()) {
                    showShortToast(R.string.load_fail);
                    clearWebViewCache();
                    finish();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError error) {
                // The dialog class depends on whether the status bar is shown; in both, each
                // button cancels the load, so a certificate error never proceeds, and the load
                // waits until a button is pressed.
                if (StatusBarUtil.isStatusBarShown(getActivity())) {
                    CommonActionDialog commonTwoActionDialog = new CommonActionDialog.BuilderType(getActivity())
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
                            }).build();
                    try {
                        // isFinishing keeps the dialog off a closing activity; any other failure
                        // to show it is caught and printed.
                        if (!isFinishing()) {
                            commonTwoActionDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    BaseCommonDialog commonTwoActionDialog = new BaseCommonDialog.BuilderType(getActivity())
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
                            }).build();
                    try {
                        if (!isFinishing()) {
                            commonTwoActionDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        // scan() is the annotated method in this class, so page scripts can call it as
        // android.scan().
        mVBind.web.addJavascriptInterface(this, "android");
        loadMyUrl(url);
    }

    @JavascriptInterface
    public void scan() {
        if(registerActivity!=null){
            registerActivity.launch(new Intent(NTWebInfoActivity.this,ScanCodeActivity.class));
        }

    }

    private void loadMyUrl(String url) {
        mVBind.web.loadUrl(url);
    }


    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: with history A, B and C shown, canGoBackOrForward(-2) is true and back returns
        // to B; with only A and B, it is false and the activity closes instead of showing A.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mVBind.web.canGoBack()) {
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


    @Override
    protected void onResume() {
        super.onResume();
        mVBind.web.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVBind.web.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering the launchers drops their result callbacks, so a scanner or picker that
        // returns after this point does not reach the destroyed WebView.
        mVBind.web.destroy();
        if(registerActivity!=null){
            registerActivity.unregister();
        }
        if(registerCSPActivity!=null){
            registerCSPActivity.unregister();
        }
        super.onDestroy();
    }

    /**
     * Despite its name, this only flushes cookies to persistent storage; cache and history are
     * left as they are.
     */
    public void clearWebViewCache() {
        CookieManager.getInstance().flush();
    }

    @Override
    public boolean isShowState() {
        return true;
    }

    private class MyWebViewClient extends WebChromeClient {
        /**
         * 1.处理JS警告信息
         */
        @Override
        public boolean onJsAlert(WebView view, final String url, String message, JsResult result) {
            // Every alert is confirmed at once without showing anything, so page scripts carry on
            // immediately.
            result.confirm();
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            filesPathCallback = filePathCallback;
            if(fileChooserParams!=null&&fileChooserParams.getAcceptTypes()!=null){
                openCustomServiceProcess(fileChooserParams.getAcceptTypes()[0]);
            }
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Ends the loading state from initWidget whenever a page reaches 100 percent.
            if (newProgress == 100) {
                showContent();
            }
        }
    }

    private void openCustomServiceProcess(String type) {
        // EXTRA_ALLOW_MULTIPLE lets the picker return several images as ClipData, which the result
        // handler uploads one by one.
        if(!TextUtils.isEmpty(type)&&type.equals("image/*")){
            Intent i = new Intent();
            i.setType("image/*");
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            i.setAction(Intent.ACTION_PICK);
            if(registerCSPActivity!=null){
                registerCSPActivity.launch(Intent.createChooser(i, "Select Picture"));
            }
        }
    }

    private void uploadImageFile(File pickedPhoto) {
        // Posts the file to the fixed upload endpoint; on success the JSON reply is parsed into
        // CallBackImgUrlBean and its data url is passed to the page's addImage function.
        OkHttpUtil.uploadImageFile("https://after-sale.vendor.example/index/activity/uploads.html", pickedPhoto, "", new OkHttpUtil.OnDataListener() {
            @Override
            public void onResponse(String url, String result, Headers headers, Response response) {
                CallBackImgUrlBean b = new Gson().fromJson(result, CallBackImgUrlBean.class);
                String jsUrl = "javascript:addImage('" + b.getData().getUrl() + "')";
                mVBind.web.loadUrl(jsUrl);
                // The wait state is hidden only when loadTimes has reached maxLoadTimes.
                if (loadTimes >= maxLoadTimes) {
                    showWait(false);

                }
            }

            @Override
            public void onFailure(String url, String errMsg) {

            }
        });
    }

    public static File uriToFileApiQ(Uri uri, Context context) {
        File file = null;
        if (uri == null) return file;
        // Only file and content schemes produce a file; any other scheme, like a null uri, returns
        // null.
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            // Copy the content into a file under the app's external pictures directory
            ContentResolver contentResolver = context.getContentResolver();
            // currentTimeMillis and the rounded value are added as longs before the string join:
            // 5000 plus round(1.5 * 1000) gives 6500, so image/jpeg yields 6500.jpg; the added
            // part lies between 1000 and 2000.
            String displayName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000) + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));

            try {
                InputStream is = contentResolver.openInputStream(uri);
                File cache = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), displayName);
                FileOutputStream fos = new FileOutputStream(cache);
                FileUtils.copyInputStreamToFile(is, cache);
                // file is set only after the copy completes, so an IOException leaves null to be
                // returned.
                file = cache;
                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
