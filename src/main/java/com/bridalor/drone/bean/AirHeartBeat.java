/*
 * Tracks whether the aircraft is alive, together with its radio-link figures. Each heartbeat goes
 * to doHeartBeat, which updates the motor state and restarts a 3-second watchdog on the main
 * looper. On the first heartbeat after a loss it also sets the shared AirConnectionStatus flag,
 * asks for the autopilot version and announces the connection. If heartbeats stop, the lost
 * runnable clears the state, resets the flag and announces the disconnection. Radio figures arrive
 * separately, unpacked from repurposed COMMAND_INT and VIBRATION fields.
 */
package com.bridalor.drone.bean;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.MAVLink.common.msg_command_int;
import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_vibration;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The aircraft's heartbeat and radio-link state.
 */
public class AirHeartBeat extends AlretraDroneVariable {

    public AirHeartBeat(AlretraDrone drone) {
        super(drone);
    }

    public int RCHWSiliconData;
    public int airHWSiliconData;
    public int air_channel;
    public int air_rate_level;
    public int air_rssi;
    public double distance;
    public int fpv_bitrate;
    public int frame_index;
    public int frame_size;
    public int frame_time;
    public int frame_type;
    public double height;
    public int isDirectLine;
    public boolean motorRunning;
    public boolean suportRemoteFrebandSwitch;
    public long isWirelessMode;
    /**
     * 1 while heartbeats keep arriving, 0 once the watchdog fires.
     */
    public int is_connected;
    public int newRemoteFrequencyband;
    public int rate_level;
    public int rockUnlockStatus;
    public int rssi;
    public int succ_rate;
    public int usAirUSB;

    /**
     * The remote controller's radio report (COMMAND_INT): rssi in param1, rate level in param2,
     * success rate in param3, channel in x.
     */
    public void setRCHWSiliconData(msg_command_int msg) {
        // The float params are cast to int, which truncates toward zero; for example 12.7 becomes
        // 12.
        rssi = (int) msg.param1;
        rate_level = (int) msg.param2;
        succ_rate = (int) msg.param3;
        RCHWSiliconData = msg.x;
    }

    /**
     * The aircraft's radio report (VIBRATION): rssi, rate level and channel in the three axes,
     * FPV bitrate in clipping_0.
     */
    public void setAirHWSiliconData(msg_vibration msg) {
        air_rssi = (int) msg.vibration_x;
        air_rate_level = (int) msg.vibration_y;
        air_channel = (int) msg.vibration_z;
        fpv_bitrate = (int) msg.clipping_0;
        airHWSiliconData = (int) msg.clipping_1;
    }

    public int getAir_channel() {
        return air_channel;
    }

    public int getAir_rate_level() {
        return air_rate_level;
    }

    public int getAir_rssi() {
        return air_rssi;
    }

    public double getDistance() {
        return distance;
    }

    public int getFpv_bitrate() {
        return fpv_bitrate;
    }

    public int getFrame_index() {
        return frame_index;
    }

    public int getFrame_size() {
        return frame_size;
    }

    public int getFrame_time() {
        return frame_time;
    }

    public int getFrame_type() {
        return frame_type;
    }

    public double getHeight() {
        return height;
    }

    public int getIsDirectLine() {
        return isDirectLine;
    }

    public void setIsDirectLine(int isDirectLine) {
        this.isDirectLine = isDirectLine;
    }

    public boolean isMotorRunning() {
        return motorRunning;
    }

    public void setMotorRunning(boolean motorRunning) {
        this.motorRunning = motorRunning;
    }

    public boolean isSuportRemoteFrebandSwitch() {
        return suportRemoteFrebandSwitch;
    }

    public int getIs_connected() {
        return is_connected;
    }

    /**
     * Returns the int autoboxed, so the result is never null.
     */
    public Integer getNewRemoteFrequencyband() {
        return newRemoteFrequencyband;
    }

    public int getRate_level() {
        return rate_level;
    }

    public void setRockUnlockStatus(int rockUnlockStatus) {
        this.rockUnlockStatus = rockUnlockStatus;
    }

    public int getRssi() {
        return rssi;
    }

    public int getSucc_rate() {
        return succ_rate;
    }

    public int getUsAirUSB() {
        return usAirUSB;
    }


    /** Without a heartbeat for this long the aircraft counts as disconnected. */
    private static final long TIMEOUT_MS = 3000;

    /**
     * Bound to the main looper, so lost always runs on the main thread.
     */
    private final Handler watchdog = new Handler(Looper.getMainLooper());

    /**
     * Runs only when TIMEOUT_MS pass with no heartbeat. It also resets airConnection, so the next
     * heartbeat goes through the connect branch of doHeartBeat again.
     */
    private final Runnable lost = () -> {
        is_connected = 0;
        motorRunning = false;
        myDrone.airConnectionStatus.setAirConnection(false);
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_AIR_DISCONNECTION, CommonNotify.DEFAUL);
    };

    /**
     * An aircraft heartbeat: the motors run while the armed flag (0x80) of base_mode is set.
     * Every heartbeat also counts as a live connection until TIMEOUT_MS pass without one.
     */
    public void doHeartBeat(msg_heartbeat heartbeat) {
        // Example: base_mode 0x81 has the armed bit set, so motors count as running; 0x01 does
        // not.
        motorRunning = (heartbeat.base_mode & 0x80) != 0;
        is_connected = 1;
        // The pending timeout is removed before a new one is posted, so only one is ever queued.
        // lost therefore fires 3000 ms after the latest heartbeat, not after the first.
        watchdog.removeCallbacks(lost);
        watchdog.postDelayed(lost, TIMEOUT_MS);
        // Only the first heartbeat after startup or after a timeout takes this branch. The
        // connection event is therefore sent once per connection, not once per heartbeat.
        if (!myDrone.airConnectionStatus.isAirConnection()) {
            myDrone.airConnectionStatus.setAirConnection(true);
            myDrone.sendMsgAPIH517A.sendAutopilotVer();
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_AIR_CONNECTION, CommonNotify.DEFAUL);
        } else if (TextUtils.isEmpty(myDrone.airBaseParameters.modelName)) {
            // As home asks the relay's version: asked again until a model name arrives.
            myDrone.sendMsgAPIH517A.sendAutopilotVer();
        }
        // Sent on every heartbeat, after any connection event from the branch above.
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_HEARTBEAT, CommonNotify.DEFAUL);
    }
}
