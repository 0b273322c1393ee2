/*
 * enabled starts false and disable sets it to false; the drone is passed to the
 * AlretraDroneVariable base.
 */
package com.alretra.bean.variables;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/** Whether the camera is locked on a map focus point. */
public class CameraFocus extends AlretraDroneVariable {
    private boolean enabled;

    public CameraFocus(AlretraDrone myDrone) {
        super(myDrone);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void disable() {
        enabled = false;
    }
}
