package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * Holds one drone's firmware update state: firmware id, progress and finish state. All three start
 * at zero, and the setters accept any value without checks.
 */
public class FirmwareUpdateInfo extends AlretraDroneVariable {

    /**
     * the id of firmware
     */
    private int firmwareID = 0;
    //the process
    private float process = 0;
    //end state
    private float finishState = 0f;

    public FirmwareUpdateInfo(AlretraDrone myDrone) {
        super(myDrone);
    }

    public int getFirmwareID() {
        return firmwareID;
    }

    public void setFirmwareID(int firmwareID) {
        this.firmwareID = firmwareID;
    }

    public float getProcess() {
        return process;
    }

    public void setProcess(float process) {
        this.process = process;
    }

    public float getFinishState() {
        return finishState;
    }

    public void setFinishState(float finishState) {
        this.finishState = finishState;
    }

    @Override
    public String toString() {
        // app and myDrone are inherited from AlretraDroneVariable, so the printed form also
        // includes the owning drone and application.
        return "FirmwareUpdateInfo{" +
                "app=" + app +
                ", myDrone=" + myDrone +
                ", firmwareID=" + firmwareID +
                ", process=" + process +
                ", finishState=" + finishState +
                '}';
    }
}
