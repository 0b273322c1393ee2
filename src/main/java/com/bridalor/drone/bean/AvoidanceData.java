/*
 * Keeps the latest obstacle-avoidance reading for six directions and a calibration target value,
 * both taken from MAVLink SET_ACTUATOR_CONTROL_TARGET messages. setParameter routes each message
 * by sysid. From the flight-control system, target_component 1 to 6 picks the forward, back, left,
 * right, top or bottom AvoidanceItem to update, and an AVOIDANCE event follows. From the video
 * system, with the calibration-release group value, it stores target_system and raises
 * AVOIDANCE_CALL. Messages from any other sysid, or video messages with another group, change
 * nothing.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_set_actuator_control_target;
import com.alretra.common.AirConstant;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

public class AvoidanceData extends AlretraDroneVariable {
    /**
     * Field initializers run after super(alretraDrone) returns, so these items get whatever
     * myDrone the superclass constructor left.
     */
    private AvoidanceItem forward = new AvoidanceItem(this.myDrone);
    private AvoidanceItem back = new AvoidanceItem(this.myDrone);
    private AvoidanceItem left = new AvoidanceItem(this.myDrone);
    private AvoidanceItem right = new AvoidanceItem(this.myDrone);
    private AvoidanceItem top = new AvoidanceItem(this.myDrone);
    private AvoidanceItem bottom = new AvoidanceItem(this.myDrone);
    /**
     * Stays at the HBS calibration-unknown value until a matching video message or the setter
     * replaces it.
     */
    private int avoidanceTargetSystem = AirConstant.HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.getValue();

    public AvoidanceData(AlretraDrone alretraDrone) {
        super(alretraDrone);
    }

    public void setParameter(msg_set_actuator_control_target msg_set_actuator_control_target) {
        // The six filter flags stay false unless 4G is in use, so without 4G every flight-control
        // message raises AVOIDANCE.
        boolean forwardFiltered = false;
        boolean backFiltered = false;
        boolean leftFiltered = false;
        boolean rightFiltered = false;
        boolean topFiltered = false;
        boolean bottomFiltered = false;
        short target_component = msg_set_actuator_control_target.target_component;
        float[] controls = msg_set_actuator_control_target.controls;
        short group_mlx = msg_set_actuator_control_target.group_mlx;
        // time_usec is narrowed to int and split: timeLowBits keeps bits 0 to 2 (0 to 7) and
        // timeBit3 keeps bit 3 in place, so it is 0 or 8, not 0 or 1; for time_usec 13 these are 5
        // and 8.
        int timeLowBits = ((int) msg_set_actuator_control_target.time_usec) & 7;
        int timeBit3 = ((int) msg_set_actuator_control_target.time_usec) & 8;
        if (msg_set_actuator_control_target.sysid == AirConstant.INSTANCE.getPLANE_SYSID_PLANE_FLY_CONTROL()) {
            switch (target_component) {
                case 1:
                    // The item is updated before any filtering, so a skipped event still leaves
                    // the new data readable through the getter.
                    this.forward.update(target_component, controls, group_mlx, timeLowBits, timeBit3);
                    if (this.myDrone.air4GData.isUse4G()) {
                        forwardFiltered = Utils.isFastClick("ORIENTATION_FORWARD", 150L);
                    }
                    break;
                case 2:
                    this.back.update(target_component, controls, group_mlx, timeLowBits, timeBit3);
                    if (this.myDrone.air4GData.isUse4G()) {
                        backFiltered = Utils.isFastClick("ORIENTATION_REAR", 150L);
                    }
                    break;
                case 3:
                    this.left.update(target_component, controls, group_mlx, timeLowBits, timeBit3);
                    if (this.myDrone.air4GData.isUse4G()) {
                        leftFiltered = Utils.isFastClick("ORIENTATION_LEFT", 150L);
                    }
                    break;
                case 4:
                    this.right.update(target_component, controls, group_mlx, timeLowBits, timeBit3);
                    if (this.myDrone.air4GData.isUse4G()) {
                        rightFiltered = Utils.isFastClick("ORIENTATION_RIGHT", 150L);
                    }
                    break;
                case 5:
                    this.top.update(target_component, controls, group_mlx, timeLowBits, timeBit3);
                    if (this.myDrone.air4GData.isUse4G()) {
                        topFiltered = Utils.isFastClick("ORIENTATION_TOP", 150L);
                    }
                    break;
                case 6:
                    this.bottom.update(target_component, controls, group_mlx, timeLowBits, timeBit3);
                    if (this.myDrone.air4GData.isUse4G()) {
                        bottomFiltered = Utils.isFastClick("ORIENTATION_BOTTOM", 150L);
                    }
                    break;
                // An unknown component updates no item, but the event below still fires because no
                // flag was set.
                default:
                    break;
            }
            if (this.myDrone.air4GData.isUse4G()) {
                // with 4G data filtering on, skip the event for updates that arrive too quickly
                if (PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G)) {
                    // At most one flag can be true, the one for the direction just updated,
                    // because each message runs only its own case.
                    if (forwardFiltered || backFiltered || leftFiltered || rightFiltered || topFiltered || bottomFiltered) {
                        return;
                    }
                }
            }
            this.myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AVOIDANCE, CommonNotify.DEFAUL);
        } else if (msg_set_actuator_control_target.sysid == AirConstant.INSTANCE.getPLANE_SYSID_PLANE_VIDEO() && group_mlx == AirConstant.HBS_MsgMode.HBS_MSG_MODE_CALIB_RELEASE.getValue()) {
            // The last video calibration message wins, and its target_system is also the event
            // payload.
            this.avoidanceTargetSystem = msg_set_actuator_control_target.target_system;
            this.myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_CALL, this.avoidanceTargetSystem);
        }
    }

    public AvoidanceItem getForward() {
        return this.forward;
    }

    public AvoidanceItem getBack() {
        return this.back;
    }

    public AvoidanceItem getLeft() {
        return this.left;
    }

    public AvoidanceItem getRight() {
        return this.right;
    }

    public AvoidanceItem getTop() {
        return this.top;
    }

    public AvoidanceItem getBottom() {
        return this.bottom;
    }

    public int getAvoidanceTargetSystem() {
        return this.avoidanceTargetSystem;
    }

    public void setAvoidanceTargetSystem(int avoidanceTargetSystem) {
        this.avoidanceTargetSystem = avoidanceTargetSystem;
    }

    /**
     * The setters swap the item that later updates go to; the getters return these same objects
     * rather than copies.
     */
    public void setForward(AvoidanceItem forward) {
        this.forward = forward;
    }

    public void setBack(AvoidanceItem back) {
        this.back = back;
    }

    public void setLeft(AvoidanceItem left) {
        this.left = left;
    }

    public void setRight(AvoidanceItem right) {
        this.right = right;
    }

    public void setTop(AvoidanceItem top) {
        this.top = top;
    }

    public void setBottom(AvoidanceItem bottom) {
        this.bottom = bottom;
    }
}
