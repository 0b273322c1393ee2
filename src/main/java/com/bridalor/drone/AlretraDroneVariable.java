/*
 * Base class that gives subclasses a drone reference and the application instance, which is cast
 * from the static getApplication result.
 */
package com.bridalor.drone;

import com.alretra.alretra3.AlretraDroneApplication;

public class AlretraDroneVariable {

    protected AlretraDrone myDrone;
    protected AlretraDroneApplication app;

    public AlretraDroneVariable(AlretraDrone myDrone) {
        this.myDrone = myDrone;
        this.app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
    }

    /**
     * The no-argument form leaves both fields null, so subclasses built this way must not use
     * them.
     */
    public AlretraDroneVariable() {

    }

}
