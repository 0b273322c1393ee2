/*
 * Single helper that reads the SSID through the application context's WifiManager.
 */
package com.alretra.alretra3.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class ConnectWifiUtils {

    /** SSID of the connected Wi-Fi without quotes, "" when none. */
    public static String getConnectedWifiSSID(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return "";
        }
        // Android wraps named SSIDs in quotes; every quote character is removed.
        return info.getSSID().replace("\"", "");
    }
}
