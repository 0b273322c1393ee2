/*
 * Sends one blocking OkHttp form POST built from what setRequest stored, then passes the reply
 * body text to the callback. setRequest must be called before doPost, and a later setRequest
 * replaces an earlier one that has not been posted.
 */
package com.alretra.alretra3.module.user.utils;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用户中心同步请求：先由 UcPreserter 设置地址与参数，再在子线程调用 doPost
 */
public class HttpThread extends AlretraDroneVariable {
    private final OkHttpClient client = new OkHttpClient();
    private String url;
    private Map<String, String> params;

    public HttpThread(AlretraDrone drone) {
        super(drone);
    }

    public void setRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    public void doPost(UCenterCallBack callBack) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        String result = null;
        // The try closes the response; any failure prints a stack trace and leaves result null.
        try (Response response = client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            result = response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always called, on the thread that ran doPost, with null after a failure.
        callBack.getResult(result);
    }
}
