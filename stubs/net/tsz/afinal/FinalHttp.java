// Stand-in for afinal's net.tsz.afinal.FinalHttp (not served): GET/POST/download handed on to OkHttp, callbacks on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;
import net.tsz.afinal.http.HttpHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FinalHttp {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private OkHttpClient client = new OkHttpClient();

    public void configTimeout(int timeout) {
        client = client.newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS).writeTimeout(timeout, TimeUnit.MILLISECONDS).build();
    }

    public void get(String url, AjaxCallBack<? extends Object> callBack) {
        send(new Request.Builder().url(url).build(), callBack);
    }

    public void post(String url, AjaxCallBack<? extends Object> callBack) {
        post(url, null, callBack);
    }

    public void post(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
        send(new Request.Builder().url(url).post(body(params)).build(), callBack);
    }

    public Object postSync(String url, AjaxParams params) {
        try (Response response = client.newCall(new Request.Builder().url(url).post(body(params)).build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            return null;
        }
    }

    public HttpHandler<File> download(String url, String target, AjaxCallBack<File> callBack) {
        Call call = client.newCall(new Request.Builder().url(url).build());
        MAIN.post(callBack::onStart);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                MAIN.post(() -> callBack.onFailure(e, 0, e.toString()));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        int code = response.code();
                        MAIN.post(() -> callBack.onFailure(null, code, response.message()));
                        return;
                    }
                    long count = body.contentLength();
                    File file = new File(target);
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        long current = 0;
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            current += n;
                            long done = current;
                            // Here onLoading is posted after every chunk of up to 8192 bytes,
                            // while afinal calls it only when progress is switched on for the
                            // callback, and then at most once per the callback's rate.
                            MAIN.post(() -> callBack.onLoading(count, done));
                        }
                    }
                    MAIN.post(() -> callBack.onSuccess(file));
                } catch (IOException e) {
                    MAIN.post(() -> callBack.onFailure(e, 0, e.toString()));
                }
            }
        });
        return new HttpHandler<>(call);
    }

    private RequestBody body(AjaxParams params) {
        return params == null ? new FormBody.Builder().build() : params.getEntity();
    }

    @SuppressWarnings("unchecked")
    private void send(Request request, AjaxCallBack<? extends Object> callBack) {
        AjaxCallBack<Object> cb = (AjaxCallBack<Object>) callBack;
        MAIN.post(cb::onStart);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> cb.onFailure(e, 0, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body.string();
                    int code = response.code();
                    if (response.isSuccessful()) MAIN.post(() -> cb.onSuccess(text));
                    else MAIN.post(() -> cb.onFailure(null, code, text));
                } catch (IOException e) {
                    MAIN.post(() -> cb.onFailure(e, 0, e.toString()));
                }
            }
        });
    }
}
