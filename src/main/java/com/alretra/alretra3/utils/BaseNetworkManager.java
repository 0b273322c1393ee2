/*
 * Singleton that records whether a test request to the server succeeds, as a shared status: 0
 * before any result, 1 after a failure and 2 after a response. start registers a system network
 * callback once. Gaining or losing a network calls pingNetWork, which is throttled to one probe
 * per 5 seconds. A failed probe schedules resetNetWork on the main thread 5 seconds later.
 * resetNetWork is not throttled and reschedules itself after every failure, so retries continue
 * every 5 seconds until a response arrives.
 */
package com.alretra.alretra3.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.briverel.hubsanlib.basemvp.network.RxOkHttpUtil;
import com.alretra.alretra3.module.user.bean.Config;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class BaseNetworkManager {
    private int isConnected = 0; //0:init 1:no network,2:network
    private static BaseNetworkManager networkManager = null;
    private boolean isStart = false;
    /**
     * Lazy singleton: the first call creates the instance under the class lock, and later calls
     * return the same object.
     */
    public static BaseNetworkManager getInstance() {
        if (networkManager == null) {
            synchronized (BaseNetworkManager.class) {
                if (networkManager == null) {
                    networkManager = new BaseNetworkManager();
                }
            }
        }
        return networkManager;
    }

    public void start(Context context) {
        // A second call returns early, so only one network callback is ever registered.
        if (isStart) return;
        isStart = true;
        NetworkRequest build = new NetworkRequest.Builder().build();
        ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).
                registerNetworkCallback(build, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                // Gaining a network and losing one both start the same probe; only the server's
                // answer decides the stored status.
                pingNetWork(1);
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                pingNetWork(2);
            }

            @Override
            public void onCapabilitiesChanged(
                    Network network, NetworkCapabilities networkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities);
                if (networkCapabilities.
                        hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    // Indicates this network uses a Wi-Fi transport,
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {

                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {

                    }
                } else {//连接异常
                }
            }
        });
    }

    /**
     * Returns 0 until the first probe completes, 1 after a failure and 2 after any response.
     */
    public int isNetworkConnected() {
        return isConnected;
    }

    /**
     * Runs on the main looper. A message with what == 1 triggers resetNetWork, which is how the
     * retry delay is carried out.
     */
    private Handler refreshNetHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                resetNetWork();
            }
            super.handleMessage(msg);
        }
    };

    public void pingNetWork(int state) {
        // Utils.isFastClick with the key "pingNetWork" drops a probe that comes within 5000 ms of
        // the one before.
        if (Utils.isFastClick("pingNetWork", 5000)) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // Posts an empty body to Config.APPversion_url; the request serves only to test
        // reachability.
        RxOkHttpUtil.getInstance().postBody(Config.APPversion_url, hashMap, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                isConnected = 1;
                // Schedules the first retry 5 seconds later through the handler.
                refreshNetHandler.sendEmptyMessageDelayed(1, 5000);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response status is not checked, so any reply from the server, including an
                // error code, counts as connected.
                isConnected = 2;
            }
        });
    }

    /**
     * Called by the handler's retry loop. Each failure posts another message 5 seconds later, so
     * the loop only stops when a response sets the status to 2.
     */
    public void resetNetWork() {
        HashMap<String, String> hashMap = new HashMap<>();
        RxOkHttpUtil.getInstance().postBody(Config.APPversion_url, hashMap, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                isConnected = 1;
                refreshNetHandler.sendEmptyMessageDelayed(1, 5000);
            }

            @Override
            public void onResponse(Call call, Response response) {
                isConnected = 2;
            }
        });
    }
}
