/*
 * Tracks the relay link from its heartbeats and keeps the model and version text it reports. Each
 * heartbeat marks the link up and restarts a main-thread timer. If no heartbeat follows within the
 * timeout, the timer marks the repeater and relay down and raises a disconnection event. Version
 * replies arrive one per message and fill one field each.
 */
package com.bridalor.drone.bean;

import android.os.Handler;
import android.os.Looper;

import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_param_value;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;
import java.nio.charset.StandardCharsets;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The relay's (remote controller's) heartbeat, model and versions.
 */
public class RelayHeartBeat extends AlretraDroneVariable {

    public RelayHeartBeat(AlretraDrone drone) {
        super(drone);
    }

    /**
     * Written together with modelName by a MODEL reply, so after one such reply both hold the same
     * text.
     */
    public String h501m_modelName = "";
    public int icmpNetWork;
    public int channel2_4G;
    public boolean suportRemoteFrebandSwitch;
    public boolean USBConected;
    public String modelName = "";
    public int newRemoteFrequencyband;
    public int relaySignal;
    public String remotoBaseVersion = "";
    public String remotoStickVer = "";
    public String softwareVer = "";
    public String wifiVersion = "";

    public String getH501m_modelName() {
        return h501m_modelName;
    }

    public void setH501m_modelName(String h501m_modelName) {
        this.h501m_modelName = h501m_modelName;
    }

    public int getIcmpNetWork() {
        return icmpNetWork;
    }

    public int getIsChannel2_4G() {
        return channel2_4G;
    }

    public boolean isSuportRemoteFrebandSwitch() {
        return suportRemoteFrebandSwitch;
    }

    public boolean isUSBConected() {
        return USBConected;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getNewRemoteFrequencyband() {
        return newRemoteFrequencyband;
    }

    /** Without a heartbeat for this long the relay counts as disconnected. */
    private static final long TIMEOUT_MS = 3000;

    /**
     * Bound to the main looper, so the lost runnable always runs on the main thread, whatever
     * thread delivers the heartbeats.
     */
    private final Handler watchdog = new Handler(Looper.getMainLooper());

    /**
     * Clears both link flags but leaves the connection type as the last heartbeat set it.
     */
    private final Runnable lost = () -> {
        myDrone.airConnectionStatus.setRepeaterConnection(false);
        myDrone.airConnectionStatus.setRelayConnection(false);
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_RELAY_DISCONNECTION, CommonNotify.DEFAUL);
    };

    /**
     * A relay (remote controller) heartbeat marks the relay link as up until TIMEOUT_MS pass
     * without one, and reports it connected each time (home counts these and asks the relay's
     * version and serial number on them until they arrive).
     */
    public void setRelayHeartBeat(msg_heartbeat heartbeat) {
        // Removing before posting keeps at most one timeout pending; for example, heartbeats at 0
        // s, 1 s and 2 s leave a single timeout due at 5 s.
        watchdog.removeCallbacks(lost);
        watchdog.postDelayed(lost, TIMEOUT_MS);
        // Every heartbeat sets all three values and raises both events, even when the link was
        // already up, so listeners see one connect event per heartbeat.
        myDrone.airConnectionStatus.setRepeaterConnection(true);
        myDrone.airConnectionStatus.setConnectionType(AirConnectionStatus.CONNECTION_RELAY);
        myDrone.airConnectionStatus.setRelayConnection(true);
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_CONNECTION_RELAY, CommonNotify.DEFAUL);
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_RELAYER_HEARTBEAT, CommonNotify.DEFAUL);
    }

    /**
     * The relay's version reply: param_id names the part (MODEL, SOFTWARE, STICK, BASE, WIFI) and
     * param_value carries the version number.
     */
    public void setRelayerVersion(msg_param_value msg) {
        // The id text ends at the first zero byte or at the array end.
        int len = 0;
        while (len < msg.param_id.length && msg.param_id[len] != 0) {
            len++;
        }
        String id = new String(msg.param_id, 0, len, StandardCharsets.UTF_8);
        // param_value is truncated to int, so 3.9 is stored as "3".
        String value = String.valueOf((int) msg.param_value);
        if (id.startsWith("MODEL")) {
            // The model name is what follows the five-letter prefix, trimmed, so an id of "MODEL
            // X1 " gives "X1".
            modelName = h501m_modelName = id.substring(5).trim();
        } else if (id.startsWith("SOFTWARE")) {
            softwareVer = value;
        } else if (id.startsWith("STICK")) {
            remotoStickVer = value;
        } else if (id.startsWith("BASE")) {
            remotoBaseVersion = value;
        } else if (id.startsWith("WIFI")) {
            wifiVersion = value;
        }
        // Fires for every reply, including ids that match no prefix and change nothing.
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_RELAYER_VERSION_INFO, CommonNotify.DEFAUL);
    }

    public int getRelaySignal() {
        return relaySignal;
    }

    public String getRemotoBaseVersion() {
        return remotoBaseVersion;
    }

    public void setRemotoBaseVersion(String remotoBaseVersion) {
        this.remotoBaseVersion = remotoBaseVersion;
    }

    public String getRemotoStickVer() {
        return remotoStickVer;
    }

    public String getSoftwareVer() {
        return softwareVer;
    }

    public String getWifiVersion() {
        return wifiVersion;
    }

}
