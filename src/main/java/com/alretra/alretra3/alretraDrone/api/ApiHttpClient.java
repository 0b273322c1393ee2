/*
 * Wraps a shared FinalHttp client in static helpers that send POST requests, either asynchronously
 * with an AjaxCallBack or synchronously by returning the raw result. Relative paths are joined
 * onto a fixed base URL by getAbsoluteApiUrl, while fullUrlpost sends the address unchanged.
 * setHttpClient must run before any post helper, because each one uses the static client field.
 */
package com.alretra.alretra3.alretraDrone.api;

import com.briverel.hubsanlib.commonutils.LogX;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 异步http请求，  使用afin库封装
 */
public class ApiHttpClient {


    private static String API_URL_COMM = "https://www.dronevendor.example/";
    public static FinalHttp client;


    public static FinalHttp getHttpClient() {
        return client;
    }

    public static void setHttpClient(FinalHttp client) {
        ApiHttpClient.client = client;
        // The timeout is 60000 ms, or 60 seconds, and is applied each time a client is installed.
        client.configTimeout(60000);
    }


    public static void post(String url, AjaxCallBack<?> callBack) {
        client.post(getAbsoluteApiUrl(url), callBack);
        LogX.e("POST " + url);
    }


    public static Object postSync(String url, AjaxParams params) {

        return client.postSync(getAbsoluteApiUrl(url), params);
    }

    public static void fullUrlpost(String url, AjaxCallBack<?> callBack) {
        client.post(url, callBack);
        LogX.e("同步访问url http POST " + url);
    }

    public static void post(String urlc, AjaxParams params, AjaxCallBack<?> callBack) {
        client.post(getAbsoluteApiUrl(urlc), params, callBack);
        LogX.e("http  POST " + urlc + "?" + params);
    }

    public static String getAbsoluteApiUrl(String relativeUrl) {
        return relativeUrl.startsWith("http:") || relativeUrl.startsWith("https:") ? relativeUrl : API_URL() + relativeUrl;
    }

    public static String API_URL() {
        return API_URL_COMM;
    }
}
