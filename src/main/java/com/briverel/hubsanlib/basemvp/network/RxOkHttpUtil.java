/*
 * Runs OkHttp calls synchronously inside Observables on the io scheduler and hands the Response or
 * the failure to a plain OkHttp Callback on that io thread. A tag names a call. Starting a new
 * call with a tag cancels the call that held it, and a call's entry is cleared when it completes.
 */
package com.briverel.hubsanlib.basemvp.network;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp GET and POST run as Observables on the io scheduler. The outcome goes to the OkHttp
 * Callback on that thread; a request given a tag can be cancelled by it.
 */
public class RxOkHttpUtil {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile RxOkHttpUtil instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Maps each tag to the latest call started with it. Entries leave on completion or through
     * cancelRequest.
     */
    private final Map<String, Call> taggedCalls = new ConcurrentHashMap<>();

    public static RxOkHttpUtil getInstance() {
        if (instance == null) {
            synchronized (RxOkHttpUtil.class) {
                if (instance == null) {
                    instance = new RxOkHttpUtil();
                }
            }
        }
        return instance;
    }

    public void get(String url, String tag, Callback callback) {
        enqueue(new Request.Builder().url(url).build(), tag, callback);
    }

    /** GET with the map as query parameters. */
    public void getBody(String url, Map<String, ?> params, Callback callback) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // Values go through String.valueOf, so a null value is sent as the text "null".
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // No tag is given, so this request cannot be cancelled through cancelRequest.
        enqueue(new Request.Builder().url(builder.build()).build(), null, callback);
    }

    /** POST with the map as form fields. */
    public void postBody(String url, Map<String, ?> params, Callback callback) {
        postBody(url, params, null, callback);
    }

    public void postBody(String url, Map<String, ?> params, String tag, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            builder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        postBody(url, builder.build(), tag, callback);
    }

    public void postBody(String url, RequestBody body, Callback callback) {
        postBody(url, body, null, callback);
    }

    public void postBody(String url, RequestBody body, String tag, Callback callback) {
        enqueue(new Request.Builder().url(url).post(body).build(), tag, callback);
    }

    public void cancelRequest(String tag) {
        // The entry is removed before cancelling, so the cancelled call's late completion finds
        // nothing to clear.
        Call call = taggedCalls.remove(tag);
        if (call != null) {
            call.cancel();
        }
    }

    private void enqueue(Request request, String tag, Callback callback) {
        Call call = client.newCall(request);
        if (tag != null) {
            // Cancels any call still registered under this tag, so the newest request with a tag
            // wins.
            cancelRequest(tag);
            taggedCalls.put(tag, call);
        }
        // call::execute blocks an io thread until the response arrives. The Response body stays
        // open for the callback to read and close.
        Observable.fromCallable(call::execute)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    untag(tag, call);
                    callback.onResponse(call, response);
                }, e -> {
                    untag(tag, call);
                    // A cancelled call also ends up here. Errors that are not IOExceptions are
                    // wrapped so they fit the Callback signature.
                    callback.onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                });
    }

    private void untag(String tag, Call call) {
        if (tag != null) {
            // The two-argument remove clears the entry only while it still maps to this call, so a
            // newer call under the same tag keeps its entry.
            taggedCalls.remove(tag, call);
        }
    }
}
