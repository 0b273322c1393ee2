/*
 * Holds on/off flags for each link to the aircraft (aircraft, relay, repeater, USB) as public
 * fields that callers may set directly or through the setters. The airConnection flag is shared
 * state: AirHeartBeat sets it true on a heartbeat and false when heartbeats stop. isRelayControl
 * is the only value derived from the flags.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * Which links to the aircraft are up: the aircraft itself, the relay (remote controller / repeater)
 * and USB.
 */
public class AirConnectionStatus extends AlretraDroneVariable {

    /** connectionType when the app reaches the aircraft through the relay. */
    public static final int CONNECTION_RELAY = 1;

    public boolean airConnection;
    /**
     * Equals CONNECTION_RELAY when the app reaches the aircraft through the relay; no other value
     * is defined here.
     */
    public int connectionType;
    public boolean receiveBSSID;
    public boolean relayConnection;
    public boolean repeaterConnection;
    public boolean USBConnect;

    public AirConnectionStatus(AlretraDrone drone) {
        super(drone);
    }

    public boolean isAirConnection() {
        return airConnection;
    }

    public void setAirConnection(boolean airConnection) {
        this.airConnection = airConnection;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public boolean isReceiveBSSID() {
        return receiveBSSID;
    }

    public void setReceiveBSSID(boolean receiveBSSID) {
        this.receiveBSSID = receiveBSSID;
    }

    public boolean isRelayConnection() {
        return relayConnection;
    }

    public void setRelayConnection(boolean relayConnection) {
        this.relayConnection = relayConnection;
    }

    public boolean isRepeaterConnection() {
        return repeaterConnection;
    }

    public void setRepeaterConnection(boolean repeaterConnection) {
        this.repeaterConnection = repeaterConnection;
    }

    /**
     * The remote controller is connected but the aircraft is not.
     */
    public boolean isRelayControl() {
        // Example: relayConnection true and airConnection false gives true; once a heartbeat sets
        // airConnection true it gives false even with the relay still up.
        return relayConnection && !airConnection;
    }

    public boolean isUSBConnect() {
        return USBConnect;
    }

    public void setUSBConnect(boolean USBConnect) {
        this.USBConnect = USBConnect;
    }
}
