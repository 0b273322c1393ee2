// Stand-in for WifiUtils' com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode (not served): why a join failed.
package com.thanosfisherman.wifiutils.wifiConnect;

/**
 * Only three of WifiUtils' failure codes exist here.
 */
public enum ConnectionErrorCode {
    COULD_NOT_ENABLE_WIFI,
    COULD_NOT_CONNECT,
    TIMEOUT_OCCURRED
}
