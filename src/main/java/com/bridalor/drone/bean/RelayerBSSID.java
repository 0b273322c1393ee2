/*
 * Collects the relay's six address bytes one setter at a time into a fixed array, and formats them
 * on demand as a colon-separated hex string. The setters can be called in any order, and a byte
 * not yet set reads as 0.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The six MAC bytes of the relay's video side, as the TIMESYNC message carries them, most significant first.
 */
public class RelayerBSSID extends AlretraDroneVariable {

    /**
     * Index 0 is written by setRelayerMac1 and printed first; index 5 is written by setRelayerMac6
     * and printed last.
     */
    private final long[] mac = new long[6];
    private long relayerTc1;

    public RelayerBSSID(AlretraDrone drone) {
        super(drone);
    }

    public void setRelayerMac1(long value) {
        mac[0] = value;
    }

    public void setRelayerMac2(long value) {
        mac[1] = value;
    }

    public void setRelayerMac3(long value) {
        mac[2] = value;
    }

    public void setRelayerMac4(long value) {
        mac[3] = value;
    }

    public void setRelayerMac5(long value) {
        mac[4] = value;
    }

    public void setRelayerMac6(long value) {
        mac[5] = value;
    }

    public void setRelayerTc1(long relayerTc1) {
        this.relayerTc1 = relayerTc1;
    }

    /**
     * The address as "aa:bb:cc:dd:ee:ff".
     */
    public String getMac() {
        // Each group is padded to two lowercase hex digits, so bytes 10, 255, 0, 1, 2, 171 give
        // 0a:ff:00:01:02:ab.
        return String.format("%02x:%02x:%02x:%02x:%02x:%02x", mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]);
    }
}
