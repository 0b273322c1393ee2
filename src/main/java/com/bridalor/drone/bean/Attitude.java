/*
 * Stores the latest roll, pitch and yaw, which setAttitude writes together, for readers through
 * the getters. All three read 0 until the first message is stored.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The aircraft's attitude from the ATTITUDE message, in radians.
 */
public class Attitude extends AlretraDroneVariable {

    private float roll;
    private float pitch;
    private float yaw;

    public Attitude(AlretraDrone drone) {
        super(drone);
    }

    public void setAttitude(float roll, float pitch, float yaw) {
        this.roll = roll;
        this.pitch = pitch;
        this.yaw = yaw;
    }

    public float getRoll() {
        return roll;
    }

    public float getPitch() {
        return pitch;
    }

    public float getYaw() {
        return yaw;
    }
}
