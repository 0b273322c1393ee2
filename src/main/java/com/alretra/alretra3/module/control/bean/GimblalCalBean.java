/*
 * Keeps three axis values taken from a MAVLink command_long message and raises a GIMBLALCAL_BUS
 * drone event when they arrive.
 */
package com.alretra.alretra3.module.control.bean;

import com.MAVLink.common.msg_command_long;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.drone.bean.CommonNotify;

public class GimblalCalBean extends AlretraDroneVariable {
    public float axis_x;
    public float axis_y;
    public float axis_z;

    public GimblalCalBean(AlretraDrone alretraDrone) {
        super(alretraDrone);
    }

    /**
     * Copies param2, param3 and param4 into x, y and z and ignores the other params; the fields
     * are set before the event fires, so listeners that read the getters see the new values.
     */
    public void setGimblalCalParam(msg_command_long message) {
        axis_x = message.param2;
        axis_y = message.param3;
        axis_z = message.param4;
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.GIMBLALCAL_BUS, CommonNotify.DEFAUL);
    }

    public float getAxis_x() {
        return axis_x;
    }

    public void setAxis_x(float axis_x) {
        this.axis_x = axis_x;
    }

    public float getAxis_y() {
        return axis_y;
    }

    public void setAxis_y(float axis_y) {
        this.axis_y = axis_y;
    }

    public float getAxis_z() {
        return axis_z;
    }

    public void setAxis_z(float axis_z) {
        this.axis_z = axis_z;
    }
}
