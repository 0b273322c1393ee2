package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * Whether the aircraft and the relay are certified (authenticated) equipment; false until
 * certified.
 */
public class AirRelayEquipmentCertification extends AlretraDroneVariable {

    public AirRelayEquipmentCertification(AlretraDrone drone) {
        super(drone);
    }

    public boolean airEquipmentCertification;
    public boolean authentication;
    public boolean repeaterEquipmentCertification;

    public boolean isAirEquipmentCertification() {
        return airEquipmentCertification;
    }

    public boolean isAuthentication() {
        return authentication;
    }

    public boolean isRepeaterEquipmentCertification() {
        return repeaterEquipmentCertification;
    }

}
