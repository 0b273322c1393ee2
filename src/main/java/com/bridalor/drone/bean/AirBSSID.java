/*
 * getAirBssid reads airPhoneBSSID on every call, so it matches that object's current MAC and
 * stores nothing itself.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The aircraft's Wi-Fi BSSID, built from the six bytes the relay reports for the air phone side.
 */
public class AirBSSID extends AlretraDroneVariable {

    public AirBSSID(AlretraDrone drone) {
        super(drone);
    }

    public String getAirBssid() {
        return myDrone.airPhoneBSSID.getMac();
    }
}
