/*
 * Reports whether the active network advertises internet capability, using ConnectivityManager's
 * current default network.
 */
package com.alretra.alretra3.alretraDrone.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * 网络状态判断
 */
public class NetworkUtil {

    //当前网络可上网时返回true
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // A null capabilities result, as when no network is active, yields false; only the
        // INTERNET capability is checked, not whether the network is validated.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
