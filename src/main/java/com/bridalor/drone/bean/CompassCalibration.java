/*
 * Keeps the IMU calibration step and a horizontal-calibration flag, and turns compass and IMU
 * progress messages into drone events. Compass progress is only forwarded, while the IMU step is
 * also stored so it can be read later.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_command_long;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * Compass, IMU and horizontal calibration state.
 */
public class CompassCalibration extends AlretraDroneVariable {

    public CompassCalibration(AlretraDrone drone) {
        super(drone);
    }

    public boolean horizontalCalibration;
    public int imuStatus;

    public boolean getHorizontalCalibration() {
        return horizontalCalibration;
    }

    /** Whether the drone asks for a horizontal calibration. */
    public boolean isNeedHorizontalCalibration() {
        // Reads the same field as getHorizontalCalibration; both return false until
        // setHorizontalCalibration is called.
        return horizontalCalibration;
    }

    public void setHorizontalCalibration(boolean horizontalCalibration) {
        this.horizontalCalibration = horizontalCalibration;
    }

    public int getImuStatus() {
        return imuStatus;
    }


    /**
     * Compass calibration progress (command 241): param2 is the calibration step.
     */
    public void setCompassCalibrationStatusH501M(msg_command_long msg) {
        // param2 is truncated to int and not kept, so the last compass step cannot be read back
        // later.
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_COMPASS_CALIBRATION, (int) msg.param2);
    }

    /**
     * IMU calibration progress (command 241 with param1 = 7): param2 is the step, one of
     * CommonStauts.ImuStatus.
     */
    public void setIMUCalibration(msg_command_long msg) {
        // The step is stored before notifying, so a listener that calls getImuStatus sees the new
        // step. param2 is truncated, so 3.0 gives 3, which is right in ImuStatus.
        imuStatus = (int) msg.param2;
        myDrone.events.notifyDroneEvent(DroneEventsType.IMU_CALIBRATION, imuStatus);
    }
}
