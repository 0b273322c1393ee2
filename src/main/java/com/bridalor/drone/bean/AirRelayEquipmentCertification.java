/*
 * Holds pairing flags for the aircraft and the relay, which setCertification sets from one relay
 * message. The flags are public fields, so other code can also write them directly.
 */
package com.bridalor.drone.bean;

import com.MAVLink.alretra.msg_alretra_set_wifi;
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

    /**
     * The relay's pairing state, in the message that sets it (setAuthen: alretra_set_wifi with
     * target_component 3): wifi_ssid[0] is 1 while the aircraft and the repeater are paired.
     */
    public void setCertification(msg_alretra_set_wifi msg) {
        // One byte drives both flags: 1 sets both true, and any other value, including 0, sets
        // both false.
        airEquipmentCertification = repeaterEquipmentCertification = msg.wifi_ssid[0] == 1;
    }

}
