/*
 * Copies the quality and sensor_id fields of each optical-flow message into quality and isHealth,
 * then raises the OPTICALFLOW event so listeners can read them.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_optical_flow;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

public class OpticalFlowData extends AlretraDroneVariable {
    private int quality;
    private int isHealth;
    public OpticalFlowData(AlretraDrone alretraDrone) {
        super(alretraDrone);
    }

    public void setParameter(msg_optical_flow OpticalFlow){
        quality = OpticalFlow.quality;
        // isHealth holds the message's sensor_id value.
        isHealth = OpticalFlow.sensor_id;
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.OPTICALFLOW, CommonNotify.DEFAUL);
    }

    public int getQuality() {
        return quality;
    }

    public int getIsHealth() {
        return isHealth;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setIsHealth(int isHealth) {
        this.isHealth = isHealth;
    }
}
