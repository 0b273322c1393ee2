/*
 * Collects the six address bytes from the time-sync message, each written by its own setter into
 * one slot of a six-element array. getMac formats them as one colon-separated lowercase hex string
 * when asked.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The six MAC bytes of the air (phone) side, as the TIMESYNC message carries them, most significant first.
 */
public class AirPhoneBSSID extends AlretraDroneVariable {

    private final long[] mac = new long[6];
    private long airPhoneTs1;

    public AirPhoneBSSID(AlretraDrone drone) {
        super(drone);
    }

    public void setAirPhoneMac1(long value) {
        mac[0] = value;
    }

    public void setAirPhoneMac2(long value) {
        mac[1] = value;
    }

    public void setAirPhoneMac3(long value) {
        mac[2] = value;
    }

    public void setAirPhoneMac4(long value) {
        mac[3] = value;
    }

    public void setAirPhoneMac5(long value) {
        mac[4] = value;
    }

    public void setAirPhoneMac6(long value) {
        mac[5] = value;
    }

    public void setAirPhoneTs1(long airPhoneTs1) {
        this.airPhoneTs1 = airPhoneTs1;
    }

    /**
     * The address as "aa:bb:cc:dd:ee:ff".
     */
    public String getMac() {
        // Each slot prints as at least two lowercase hex digits, so each value must be 0..255 for
        // the usual form: 0x0A gives "0a" and an unset slot gives "00", while a negative value
        // prints as sixteen hex digits.
        return String.format("%02x:%02x:%02x:%02x:%02x:%02x", mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]);
    }
}
