/*
 * Wraps one shared OkHttpClient for asynchronous GET, form POST, JSON POST and image upload. Every
 * request goes through enqueue, which reads the response on OkHttp's thread and delivers success
 * or failure to the listener on the main thread through handler. initOkHttp must run before any
 * request, because okHttpClient stays null until then and enqueue would throw.
 */
package com.alretra.alretra3.alretraDrone.api;

import android.os.Handler;
import android.os.Looper;

import com.briverel.hubsanlib.commonutils.LogX;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 后台访问， 使用okhttp库；回调都在主线程
 */
public class OkHttpUtil {
    //主线程handle
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Assigned only by initOkHttp; its SSL settings and connection pool come from
     * FlightRouteHttpUtil.
     */
    private static OkHttpClient okHttpClient;

    //初始化okhttpclient
    public static void initOkHttp() {
        okHttpClient = new OkHttpClient.Builder()
                .sslSocketFactory(FlightRouteHttpUtil.sslSocketFactory(), FlightRouteHttpUtil.x509TrustManager())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectionPool(FlightRouteHttpUtil.pool())
                .build();
    }

    //异步get请求，参数拼在url后
    public static void get(String url, Map<String, String> params, OnDataListener listener) {
        // HttpUrl.parse returns null for a malformed URL, which makes this line throw. Parameters
        // are appended encoded, yet enqueue still gets the original url, so listeners see it
        // without the query.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        enqueue(url, new Request.Builder().url(builder.build()).get().build(), listener);
    }

    //异步post表单请求
    public static void post(String url, Map<String, String> params, OnDataListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Null values become empty strings because FormBody rejects null; {log=null} is sent
            // as log= with nothing after it.
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        enqueue(url, new Request.Builder().url(url).post(form.build()).build(), listener);
    }

    //异步post json请求
    public static void postJson(String url, String json, OnDataListener listener) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        enqueue(url, new Request.Builder().url(url).post(body).build(), listener);
    }

    //上传图片，token为空时不带
    public static void uploadImageFile(String url, File file, String token, OnDataListener listener) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        // A null or empty token leaves out the token part, so only the file part is sent.
        if (token != null && !token.isEmpty()) {
            builder.addFormDataPart("token", token);
        }
        enqueue(url, new Request.Builder().url(url).post(builder.build()).build(), listener);
    }

    private static void enqueue(String url, Request request, OnDataListener listener) {
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // e.getMessage() may be null, and that null reaches the listener as the error.
                handler.post(() -> {
                    LogX.e("onFailure: " + url + "\n" + e.getMessage());
                    if (listener != null) listener.onFailure(url, e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the main thread, because string() does I/O and can
                // consume the body only once, so the Response handed on has its body already read.
                // Any HTTP status, 4xx and 5xx included, arrives here rather than in onFailure.
                String body = response.body().string();
                handler.post(() -> {
                    if (listener != null) listener.onResponse(url, body, response.headers(), response);
                });
            }
        });
    }

    //okhttp3异步发起请求方法，需要并发请求与数据回调接口
    public interface OnDataListener {
        void onResponse(String url, String data, Headers headers, Response response);

        void onFailure(String url, String error);
    }
}
