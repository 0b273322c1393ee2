/*
 * Holds a single flag, false until setZinoInControl is called. Nothing here changes it on its own,
 * so the screen must clear it when it leaves.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * Whether the flight-control screen is in front, so handlers know the control page is live.
 */
public class LifeHandler extends AlretraDroneVariable {

    private boolean zinoInControl;

    public LifeHandler(AlretraDrone drone) {
        super(drone);
    }

    public boolean isZinoInControl() {
        return zinoInControl;
    }

    public void setZinoInControl(boolean zinoInControl) {
        this.zinoInControl = zinoInControl;
    }
}
