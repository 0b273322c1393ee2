/*
 * Hands out one Retrofit per base URL. Each one is built lazily on first use, cached for the life
 * of the process, and uses the shared OkHttp client with Gson conversion and RxJava2 call
 * adapters. The getters are instance methods but read only static state, so every HttpUtil sees
 * the same cache.
 */
package com.briverel.hubsanlib.basemvp.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit instances for the app's API hosts: Gson bodies, RxJava2 Observables, one shared
 * OkHttp client. Each host's instance is built once.
 */
public class HttpUtil {
    /**
     * Each base URL ends with "/", which Retrofit requires so that relative endpoint paths resolve
     * under it.
     */
    private static final String ACADEMY_URL = "https://academyapi.example/";
    private static final String ACCOUNT_URL = "https://www.vendor.example/";
    private static final String AUTH_URL = "https://after-sale.vendor.example/";
    private static final String CAREFREE_URL = "https://carefree.vendor.example/";
    private static final String EQUIPMENT_URL = "https://dl.vendor.example/";
    private static final String LOG_URL = "https://log.vendor.example/";

    /**
     * Connects get 15 s, and reads and writes get 30 s each; the limits apply to every host
     * because all Retrofits share this client.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Map<String, Retrofit> RETROFITS = new ConcurrentHashMap<>();

    private static Retrofit retrofit(String baseUrl) {
        // computeIfAbsent builds at most one instance per URL, even with concurrent callers. Later
        // calls return the cached instance.
        return RETROFITS.computeIfAbsent(baseUrl, url -> new Retrofit.Builder()
                .baseUrl(url)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build());
    }

    public Retrofit getRetrofitInstance() {
        return retrofit(ACADEMY_URL);
    }

    public Retrofit getAccountRetrofitInstance() {
        return retrofit(ACCOUNT_URL);
    }

    public Retrofit getAuthRetrofitInstance() {
        return retrofit(AUTH_URL);
    }

    public Retrofit getCarefreeRetrofitInstance() {
        return retrofit(CAREFREE_URL);
    }

    public Retrofit getEquipmentRetrofitInstance() {
        return retrofit(EQUIPMENT_URL);
    }

    public Retrofit getLogRetrofitInstance() {
        return retrofit(LOG_URL);
    }

    /**
     * Affects every cached Retrofit, since all of them share CLIENT; nothing here rebuilds the
     * client afterwards.
     */
    public void closeOkHttpClient() {
        CLIENT.dispatcher().executorService().shutdown();
        CLIENT.connectionPool().evictAll();
    }
}
