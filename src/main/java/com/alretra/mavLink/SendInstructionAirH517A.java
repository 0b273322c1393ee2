/*
 * Maps a RelayerType to one call on drone.sendMsgAPIH517A; any value other than the three handled
 * sends nothing.
 */
package com.alretra.mavLink;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces.RelayerType;

/**
 * Sends one relay request by kind. ALRETRA_SET_WIFI takes the SSID and key from drone.relayList,
 * so they must be written there first.
 */
public class SendInstructionAirH517A {

    private final AlretraDrone drone;

    public SendInstructionAirH517A(AlretraDrone drone) {
        this.drone = drone;
    }

    public void sendRelayerInstruction(RelayerType type) {
        switch (type) {
            case ALRETRA_REQUEST_WIFI_LIST:
                drone.sendMsgAPIH517A.sendRequestWifiList();
                break;
            case ALRETRA_SET_WIFI:
                // The key is passed before the SSID. Both are read when this runs, so the latest
                // values in relayList are sent.
                drone.sendMsgAPIH517A.sendSetWifi(drone.relayList.getRelayerKey(), drone.relayList.getRelayerSSID());
                break;
            case ALRETRA_REQUEST_RELAYER_VERSION_INFO:
                drone.sendMsgAPIH517A.sendRequesRelayVersion();
                break;
        }
    }
}
