/*
 * Immutable holder for one scanned network name, set once in the constructor and read through its
 * getter.
 */
package com.bridalor.drone.bean;

/**
 * One Wi-Fi network name in the list the relay scanned.
 */
public class RelayWifiItem {

    private String relayWifiListItem;

    public RelayWifiItem(String relayWifiListItem) {
        this.relayWifiListItem = relayWifiListItem;
    }

    public String getRelayWifiListItem() {
        return relayWifiListItem;
    }
}
