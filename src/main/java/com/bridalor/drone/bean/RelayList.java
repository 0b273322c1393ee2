/*
 * Holds the relay Wi-Fi credentials as two plain strings that start empty; callers fill them
 * through the setters and read them back through the getters, with no checks or events.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The relay Wi-Fi the user picked: SSID and key written before ALRETRA_SET_WIFI is sent.
 */
public class RelayList extends AlretraDroneVariable {

    private String relayerKey = "";
    private String relayerSSID = "";

    public RelayList(AlretraDrone drone) {
        super(drone);
    }

    public String getRelayerKey() {
        return relayerKey;
    }

    public void setRelayerKey(String relayerKey) {
        this.relayerKey = relayerKey;
    }

    public String getRelayerSSID() {
        return relayerSSID;
    }

    public void setRelayerSSID(String relayerSSID) {
        this.relayerSSID = relayerSSID;
    }
}
