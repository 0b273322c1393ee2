// Stand-in for WifiUtils' com.thanosfisherman.wifiutils.WifiUtils (not served): joins a WPA network by SSID and key
// through WifiManager (from Android 10 a WifiNetworkSpecifier request), answering on the main thread.
package com.thanosfisherman.wifiutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;

public class WifiUtils {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String ssid;
    private String password;
    private long timeoutMillis = 30000;
    private ConnectionSuccessListener listener;

    private WifiUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static WifiUtils withContext(Context context) {
        return new WifiUtils(context);
    }

    public WifiUtils connectWith(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
        return this;
    }

    public WifiUtils setTimeout(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    public WifiUtils onConnectionResult(ConnectionSuccessListener listener) {
        this.listener = listener;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void start() {
        // No scan runs before joining in this stub, and the network is always treated as WPA.
        // WifiUtils instead first looks for the SSID among scan results, fails with its own
        // not-found code when the SSID is absent, and takes the security type from that scan
        // result.
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (!wifi.isWifiEnabled()) {
            report(ConnectionErrorCode.COULD_NOT_ENABLE_WIFI);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest request = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .setNetworkSpecifier(new WifiNetworkSpecifier.Builder().setSsid(ssid).setWpa2Passphrase(password).build())
                    .build();
            cm.requestNetwork(request, new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    cm.bindProcessToNetwork(network);
                    main.post(listener::success);
                }

                @Override
                public void onUnavailable() {
                    report(ConnectionErrorCode.TIMEOUT_OCCURRED);
                }
            }, (int) timeoutMillis);
            return;
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        config.preSharedKey = "\"" + password + "\"";
        int id = wifi.addNetwork(config);
        if (id == -1 || !wifi.enableNetwork(id, true) || !wifi.reconnect()) {
            report(ConnectionErrorCode.COULD_NOT_CONNECT);
            return;
        }
        long deadline = System.currentTimeMillis() + timeoutMillis;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (("\"" + ssid + "\"").equals(wifi.getConnectionInfo().getSSID())
                        && wifi.getConnectionInfo().getSupplicantState() == android.net.wifi.SupplicantState.COMPLETED) {
                    listener.success();
                } else if (System.currentTimeMillis() > deadline) {
                    listener.failed(ConnectionErrorCode.TIMEOUT_OCCURRED);
                } else {
                    main.postDelayed(this, 500);
                }
            }
        });
    }

    private void report(ConnectionErrorCode code) {
        main.post(() -> listener.failed(code));
    }
}
