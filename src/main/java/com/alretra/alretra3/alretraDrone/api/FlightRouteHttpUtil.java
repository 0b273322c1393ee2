/*
 * Sends signed JSON POST requests over OkHttp and delivers the results on the Android main thread.
 * initOkHttp must be called first. It builds the shared static client with fixed timeouts, a
 * connection pool, and TLS whose certificate checks are delegated to the platform's default trust
 * manager. postFlightRoute signs the body with SM3Util, adds fixed headers and enqueues the call.
 * OkHttpCallback then routes the outcome through onFail or onResp, which post to the main-thread
 * handler before calling the OnDataListener.
 */
package com.alretra.alretra3.alretraDrone.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.utils.SM3Util;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 后台访问， 使用okhttp库
 */
public class FlightRouteHttpUtil {
    //主线程handle
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Built by initOkHttp and shared by every request, so it must be set before postFlightRoute is
     * called.
     */
    private static OkHttpClient okHttpClient;

    //初始化okhttpclient
    public static void initOkHttp() {
        // Because retryOnConnectionFailure is false, a failed connection goes to onFailure once
        // instead of being retried.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .sslSocketFactory(FlightRouteHttpUtil.sslSocketFactory(),FlightRouteHttpUtil.x509TrustManager())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectionPool(pool())
                .retryOnConnectionFailure(false);
        okHttpClient = builder.build();
    }

    /**
     * 获取连接池中地连接，如果超时自动回收
     *
     * @return
     */
    public static ConnectionPool pool() {
        // Keeps at most 32 idle connections, and each one is evicted after 5 seconds idle.
        return new ConnectionPool(32, 5l, TimeUnit.SECONDS); //members of the pool   最多允许几个空闲的连接
    }

    /**
     * https的证书校验规则，交由系统默认的信任管理器校验
     *
     * @return
     */
    public static X509TrustManager x509TrustManager() {
        // The platform manager is looked up once here and captured by the anonymous manager. If
        // the lookup gives null, every client or server check throws and no issuers are reported.
        X509TrustManager systemManager = systemTrustManager();
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
                if (systemManager == null) {
                    throw new CertificateException("No system trust manager");
                }
                systemManager.checkClientTrusted(x509Certificates, s);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
                if (systemManager == null) {
                    throw new CertificateException("No system trust manager");
                }
                systemManager.checkServerTrusted(x509Certificates, s);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return systemManager == null ? new X509Certificate[0] : systemManager.getAcceptedIssuers();
            }
        };
    }

    //系统默认的X509信任管理器，获取失败时返回null
    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted CA
            // certificates.
            factory.init((KeyStore) null);
            // Only the first X509TrustManager found is returned. Any other managers are ignored.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }
        // Reached when the lookup threw or no X509TrustManager was offered.
        return null;
    }

    /**
     * 使用上面的信任管理器创建SSLSocketFactory
     *
     * @return
     */
    public static SSLSocketFactory sslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // With null key managers, no client certificate is presented. x509TrustManager()
            // builds a fresh wrapper here, separate from the one that initOkHttp passes alongside
            // this factory.
            sslContext.init(null, new TrustManager[]{x509TrustManager()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
        // Returned when a TLS context cannot be created or initialized.
        return null;
    }

    /**
     * 异步post请求
     *
     * @param context 上下文参数
     * @param url     请求地址url
     * @param json    请求参数
     */
    public static void postFlightRoute(Context context, String url, String json, OnDataListener listener) {
        try {
            // The signature is computed over the exact JSON string that becomes the body, so the
            // body must not be changed after this step.
            String signature = SM3Util.encrypt(json, "YOUR_SIGNATURE_KEY");

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("signature", signature)
                    .addHeader("source", "1")
                    .addHeader("platform", "Alretra3")
                    .addHeader("programVersion", "version1.0")
                    .build();
            //enqueue 异步post请求
            okHttpClient.newCall(request).enqueue(new OkHttpCallback(url, listener));
        } catch (Exception e) {
            // Any exception thrown while signing, building or enqueuing is only printed. In that
            // case the listener gets neither callback.
            e.printStackTrace();
        }
    }

    private static void onFail(OnDataListener listener, String url, IOException e) {
        // Posting to the main-looper handler moves the callback off OkHttp's worker thread. With a
        // null listener the result is dropped.
        handler.post(() -> {
            if (listener != null) {
                LogX.e("jane.doe log onFailure: " + url + "\n" + e.getMessage());
                listener.onFailure(url, e.getMessage());
            }
        });
    }

    private static void onResp(OnDataListener listener, String url, String resp, Headers headers, Response response) {
        handler.post(() -> {
            if (listener != null) {
                try {
                    listener.onResponse(url, resp, headers, response);
                } catch (Exception e) {
                    // Exceptions from the listener are caught and logged so they do not escape on
                    // the main thread. The log keeps at most the last 40 characters of the body; a
                    // 100-character body logs characters 60 to 99.
                    LogX.e(resp.substring(resp.length() - Math.min(40, resp.length())) + "\nE: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Binds one request's url and listener, so that OkHttp's worker-thread callbacks can be
     * forwarded to onFail or onResp.
     */
    static class OkHttpCallback implements Callback {
        private String url;
        private OnDataListener dataListener;

        public OkHttpCallback(String url, OnDataListener dataListener) {
            this.url = url;
            this.dataListener = dataListener;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            onFail(dataListener, url, e);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // The body is read fully into a String on the worker thread, before the switch to the
            // main thread. This consumes the body, so listeners must use the data argument rather
            // than reading response.body() again.
            onResp(dataListener, url, response.body().string(), response.headers(), response);
        }
    }

    //okhttp3异步发起请求方法，需要并发请求与数据回调接口
    public interface OnDataListener {
        /**
         * Called on the main thread when the request could not be executed,
         * with the request url and the error message.
         */
        void onFailure(String url, String msg);

        /**
         * Called on the main thread when the server returned a response. The
         * body has already been read into {@code data}; {@code response} may
         * still carry an HTTP error code like 404 or 500.
         */
        void onResponse(String url, String data, Headers header, Response response);


    }
}
