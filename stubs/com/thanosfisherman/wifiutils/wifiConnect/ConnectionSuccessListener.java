// Stand-in for WifiUtils' com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener (not served): result of a join.
package com.thanosfisherman.wifiutils.wifiConnect;

public interface ConnectionSuccessListener {
    void success();

    void failed(ConnectionErrorCode errorCode);
}
