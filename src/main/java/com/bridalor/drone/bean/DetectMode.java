/*
 * Decodes vision position messages into one of two detection results, a park target or a general
 * target, and announces each update through the drone's events. updatePositionInfo reads packed
 * integers out of the message's float fields and writes them into the matching TargetPositionV2 in
 * place. It then sends DETECT_PARK or DETECT_POSITION, and listeners read the refreshed object
 * through the getters.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_vision_position_estimate;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.utils.detection.TargetPositionV2;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

public class DetectMode extends AlretraDroneVariable {
    /**
     * Both objects are updated in place; replacing one through its setter sends later updates to
     * the new object.
     */
    private TargetPositionV2 targetPositionV2 = new TargetPositionV2();
    private TargetPositionV2 parkPosition = new TargetPositionV2();

    public DetectMode(AlretraDrone drone) {
        super(drone);

    }

    public TargetPositionV2 getParkPosition() {
        return parkPosition;
    }

    public void setParkPosition(TargetPositionV2 parkPosition) {
        this.parkPosition = parkPosition;
    }

    public TargetPositionV2 getTargetPositionV2() {
        return targetPositionV2;
    }

    public void setTargetPositionV2(TargetPositionV2 targetPositionV2) {
        this.targetPositionV2 = targetPositionV2;
    }

    public void updatePositionInfo(msg_vision_position_estimate msg) {

        // x, y and roll carry bit-packed integers rather than real floats: x and y each split into
        // a low 16-bit half and a high half, and roll splits into four bytes.
        int mx1 = Float.floatToIntBits(msg.x);
        int my1 = Float.floatToIntBits(msg.y);
        int mz1 = Float.floatToIntBits(msg.roll);
        int mx2 = mx1 & 0xffff;
        // The arithmetic shift keeps the sign, so raw bits 0xFFFF0010 give a low half of 16 and a
        // high half of -1.
        int mx3 = mx1 >> 16;
        int my2 = my1 & 0xffff;
        int my3 = my1 >> 16;
        int mz2 = mz1 & 0xff;
        int mz3 = (mz1 >> 8) & 0xff;
        int light = (mz1 >> 16) & 0xff;
        int ix = (mz1 >> 24) & 0xff;
        float pitch = msg.pitch;
        long usec = msg.usec;
        // Component id 9 routes the values to the park result; any other id updates the general
        // target.
        if (msg.compid == 9) {
            parkPosition.updateDate(mx2, mx3, my2, my3, mz2, mz3, light, usec, ix, pitch);
            LogX.e("alex.doe log park:" + parkPosition.toString());
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DETECT_PARK, CommonNotify.DEFAUL);
        } else {
            targetPositionV2.updateDate(mx2, mx3, my2, my3, mz2, mz3, light, usec, ix, pitch);

            float z = msg.z;

            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DETECT_POSITION, CommonNotify.DEFAUL);
        }

    }
}
