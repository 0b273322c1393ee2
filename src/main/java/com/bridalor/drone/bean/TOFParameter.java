/*
 * Decodes safety_allowed_area MAVLink messages that carry TOF distance reports, and keeps the
 * latest values in fields for other code to read through getters. setTOFParameter first writes a
 * log string for the side named by frame to app.mTrackUtil. It then branches on the high nibble of
 * the sender's sysid. Flight-controller messages update one directional distance and the packed
 * sensor status, then fire TOFDATA. Gimbal messages copy frame, the p2 vector and p1x, then fire
 * CLOUDTOFDATA. Fields are plain and unsynchronized, so readers see whatever the last message
 * wrote.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_safety_allowed_area;
import com.alretra.common.AirConstant;
import com.alretra.alretra3.alretraDrone.bean.Common;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * @description TOF参数
 */
public class TOFParameter extends AlretraDroneVariable {
    /**
     * hotStatus comes from bit 16 of p1y's raw bits; position is the frame of the last
     * flight-controller message.
     */
    private int hotStatus, position;
    /**
     * temperature and isHealth are unpacked from p1y's bits and quality from p1z; frame is set
     * only by gimbal messages.
     */
    private int temperature, isHealth, quality,frame;
    /**
     * Each message updates only the side its frame names, so the other sides keep older readings
     * and start at 0.
     */
    private float forwardDis = 0, behindDis = 0,
            leftDis = 0, rightDis = 0,
            topDis = 0, bottomDis = 0;
    /**
     * Filled only from gimbal-sourced messages and left at 0 until one arrives.
     */
    private float p2x,p2y,p2z;
    /**
     * Holds p1x truncated to a whole number but stored as float, e.g. 3.7 becomes 3.0 and -3.7
     * becomes -3.0.
     */
    private float p1x;

    public TOFParameter(AlretraDrone drone) {
        super(drone);
    }

    /**
     * Formats the six coordinates with two decimals, plus frame, as the text for the per-side
     * track log.
     */
    private String getTOFLog(msg_safety_allowed_area m) {
        return String.format("p1x:%.2f,p1y:%.2f,p1z:%.2f,p2x:%.2f,p2y:%.2f,p2z:%.2f,frame:%d,",
                m.p1x,m.p1y,m.p1z,m.p2x,m.p2y,m.p2z,m.frame);
    }

    public void setTOFParameter(msg_safety_allowed_area msg) {

        // Bottom readings and frames outside the five listed sides are not logged. Logging runs
        // before the sysid check, so gimbal messages are logged too.
        if(msg.frame!= Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_BOTTOM.getValue()){
            if (msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_FORWARD.getValue()) {
                app.mTrackUtil.setTofLog_forward(getTOFLog(msg));
            }else if(msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_REAR.getValue()){
                app.mTrackUtil.setTofLog_rear(getTOFLog(msg));
            }else if (msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_LEFT.getValue()) {
                app.mTrackUtil.setTofLog_left(getTOFLog(msg));
            }else if (msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_RIGHT.getValue()) {
                app.mTrackUtil.setTofLog_right(getTOFLog(msg));
            }else if (msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_TOP.getValue()) {
                app.mTrackUtil.setTofLog_top(getTOFLog(msg));
            }
        }

        // A flag becomes true only when 4G is in use and this message's side is checked, so at
        // most one is true per call.
        boolean front_click = false;
        boolean behind_click = false;
        boolean left_click = false;
        boolean right_click = false;
        boolean top_click = false;
        boolean bottom_click = false;
        // Takes bits 4 to 7 of sysid, e.g. sysid 0x35 gives 3, and compares it with the low nibble
        // of each constant.
        int sysid = (msg.sysid >> 4) & 0xf;

        if (sysid == (AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL() & 0xf)) {
            // position is stored even for frames outside 1 to 6; such a frame changes no distance,
            // but TOFDATA still fires.
            position = msg.frame;
            float data = msg.p1x;
            // position: 1 前, 2 后, 3 左, 4 右, 5 上, 6 下
            switch (position) {
                case 1:
                    forwardDis = data;
                    // isFastClick is called only under 4G, and each side uses its own key, so one
                    // side's rate does not affect another's.
                    if(myDrone.air4GData.isUse4G()){
                        front_click = Utils.isFastClick("TOF_FORWARD", 150L);
                    }
                    break;

                case 2:
                    behindDis = data;
                    if(myDrone.air4GData.isUse4G()){
                        behind_click = Utils.isFastClick("TOF_REAR", 150L);
                    }
                    break;

                case 3:
                    leftDis = data;
                    if(myDrone.air4GData.isUse4G()){
                        left_click = Utils.isFastClick("TOF_LEFT", 150L);
                    }
                    break;

                case 4:
                    rightDis = data;
                    if(myDrone.air4GData.isUse4G()){
                        right_click = Utils.isFastClick("TOF_RIGHT", 150L);
                    }
                    break;

                case 5:
                    topDis = data;
                    if(myDrone.air4GData.isUse4G()){
                        top_click = Utils.isFastClick("TOF_TOP", 150L);
                    }
                    break;

                case 6:
                    bottomDis = data;
                    if(myDrone.air4GData.isUse4G()){
                        bottom_click = Utils.isFastClick("TOF_BOTTOM", 150L);
                    }
                    break;
            }

            // Reinterprets p1y's raw bits as an int rather than converting the value: bit 16 is
            // hotStatus, bits 8 to 15 temperature and bits 0 to 7 isHealth. For example, bits
            // 0x00011A05 give 1, 26 and 5.
            int time = Float.floatToIntBits(msg.p1y);
            hotStatus = (time >> 16) & 0x1;
            temperature = (time >> 8) & 0XFF;
            isHealth = time & 0XFF;
            // The cast truncates toward zero, e.g. 87.9 becomes 87.
            quality = (int) msg.p1z;
            if(myDrone.air4GData.isUse4G()){
               // The preference is read on every message, with Constants.dataFiltering4G as the
               // default.
               boolean dataFiltering4G = PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G);
               if(dataFiltering4G){
                   // With filtering on, a message whose side was flagged still updates the fields
                   // above but raises no event.
                   if(!front_click && !behind_click && !left_click && !right_click && !top_click && !bottom_click){
                       myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TOFDATA, CommonNotify.DEFAUL);
                   }
               }else{
                   myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TOFDATA, CommonNotify.DEFAUL);
               }
            }else{
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TOFDATA, CommonNotify.DEFAUL);
            }
        } else if (sysid == (AirConstant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL() & 0xf)){
            // Gimbal messages skip the direction switch and the status unpacking, and their event
            // is never filtered.
            frame = msg.frame;
            p2x = msg.p2x;
            p2y = msg.p2y;
            p2z = msg.p2z;
            p1x = (int)msg.p1x;
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CLOUDTOFDATA, CommonNotify.DEFAUL);
        }
    }

    public int getHotStatus() {
        return hotStatus;
    }

    public int getPosition() {
        return position;
    }

    public float getForwardDis() {
        return forwardDis;
    }

    public float getBehindDis() {
        return behindDis;
    }

    public float getLeftDis() {
        return leftDis;
    }

    public float getRightDis() {
        return rightDis;
    }

    public float getTopDis() {
        return topDis;
    }

    public float getBottomDis() {
        return bottomDis;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getIsHealth() {
        return isHealth;
    }

    public int getQuality() {
        return quality;
    }

    /**
     * These setters overwrite values only until the next matching message replaces them.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setForwardDis(float forwardDis) {
        this.forwardDis = forwardDis;
    }

    public void setBehindDis(float behindDis) {
        this.behindDis = behindDis;
    }

    public void setLeftDis(float leftDis) {
        this.leftDis = leftDis;
    }

    public void setRightDis(float rightDis) {
        this.rightDis = rightDis;
    }

    public void setTopDis(float topDis) {
        this.topDis = topDis;
    }

    public void setBottomDis(float bottomDis) {
        this.bottomDis = bottomDis;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setIsHealth(int isHealth) {
        this.isHealth = isHealth;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setHotStatus(int hotStatus) {
        this.hotStatus = hotStatus;
    }

    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public float getP2x() {
        return p2x;
    }

    public void setP2x(float p2x) {
        this.p2x = p2x;
    }

    public float getP2y() {
        return p2y;
    }

    public void setP2y(float p2y) {
        this.p2y = p2y;
    }

    public float getP2z() {
        return p2z;
    }

    public void setP2z(float p2z) {
        this.p2z = p2z;
    }

    public float getP1x() {
        return p1x;
    }

    public void setP1x(float p1x) {
        this.p1x = p1x;
    }
}
