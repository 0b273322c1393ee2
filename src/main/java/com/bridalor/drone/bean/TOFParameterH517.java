/*
 * Decodes the same safety_allowed_area message for a variant in which one message carries front,
 * bottom and rear distances together with optical-flow and TOF status. setTOFParameter logs
 * non-bottom frames to app.mTrackUtil and runs the per-side Utils.isFastClick check under 4G. It
 * then overwrites every field from the payload and fires HE_TOF_REFRESH. The event is skipped only
 * when 4G filtering is on and this message's side was flagged. Unlike TOFParameter, there is no
 * sysid check, so every message updates the fields.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_safety_allowed_area;
import com.alretra.alretra3.alretraDrone.bean.Common;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * 应HE项目，存在光流和TOF模块不同
 */
public class TOFParameterH517 extends AlretraDroneVariable {
    //位置连续性
    private int glQuality = 0;
    //定位模块状态(0：正常 1：低环境光 2：超出定位范围 3：定位模块异常)
    private int glStatus;
    //前方距离
    private float frontDistance;
    //后方距离
    private float behindDistance;
    //TOF传感器状态(bit 0)
    private int tofStatus;
    //下方距离
    private float bottoomDistance = 0;

    /**
     * Named codes for the glStatus values 0 to 3; compare glStatus with getValue() rather than the
     * ordinal.
     */
    public enum OPTFLOW_STATUS{
        OPTFLOW_NORMAL(0),//正常
        OPTFLOW_LOW_LIGHT(1),//低环境光
        OPTFLOW_RANGE_LIMIT(2),//超出定位范围
        OPTFLOW_ERROR(3);//定位模块异常


        private int value;
        OPTFLOW_STATUS(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    public TOFParameterH517(AlretraDrone drone) {
        super(drone);
    }

    /**
     * Uses the same two-decimal log format as TOFParameter, with all six coordinates and the
     * frame.
     */
    private String getTOFLog(msg_safety_allowed_area m) {
        return String.format("p1x:%.2f,p1y:%.2f,p1z:%.2f,p2x:%.2f,p2y:%.2f,p2z:%.2f,frame:%d,",
                m.p1x,m.p1y,m.p1z,m.p2x,m.p2y,m.p2z,m.frame);
    }

    public void setTOFParameter(msg_safety_allowed_area msg) {
        boolean front_click = false;
        boolean behind_click = false;
        boolean left_click = false;
        boolean right_click = false;
        boolean top_click = false;
        boolean bottom_click = false;
        // Bottom frames get the 4G check but are not logged. Frames matching none of the six sides
        // get neither, yet still update the fields below.
        if(msg.frame== Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_BOTTOM.getValue()){
            if(myDrone.air4GData.isUse4G()){
                bottom_click = Utils.isFastClick("TOF_BOTTOM", 150L);
            }
        }else if(msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_FORWARD.getValue()){
            app.mTrackUtil.setTofLog_forward(getTOFLog(msg));
            if(myDrone.air4GData.isUse4G()){
               front_click = Utils.isFastClick("TOF_FORWARD", 150L);
            }
        }else if(msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_REAR.getValue()){
            app.mTrackUtil.setTofLog_rear(getTOFLog(msg));
            if(myDrone.air4GData.isUse4G()){
                behind_click = Utils.isFastClick("TOF_REAR", 150L);
            }
        }else if(msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_LEFT.getValue()){
            app.mTrackUtil.setTofLog_left(getTOFLog(msg));
            if(myDrone.air4GData.isUse4G()){
                left_click = Utils.isFastClick("TOF_LEFT", 150L);
            }
        }else if(msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_RIGHT.getValue()){
            app.mTrackUtil.setTofLog_right(getTOFLog(msg));
            if(myDrone.air4GData.isUse4G()){
                right_click = Utils.isFastClick("TOF_RIGHT", 150L);
            }
        }else if(msg.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_TOP.getValue()){
            app.mTrackUtil.setTofLog_top(getTOFLog(msg));
            if(myDrone.air4GData.isUse4G()){
                top_click = Utils.isFastClick("TOF_TOP", 150L);
            }
        }

        // Distances come from fixed payload fields whatever the frame, scaled by 1/100, e.g. a p1x
        // of 250 gives 2.5. Left, right and top frames affect only their log and flag.
        frontDistance = msg.p1x/100;
        bottoomDistance = msg.p1y/100;
        behindDistance = msg.p1z/100;
        // The cast binds before the mask, so p2z is truncated and then reduced to bit 0: 3.0 gives
        // 1 and 2.0 gives 0.
        tofStatus = (int) msg.p2z & 0b1;
        // Both casts truncate toward zero, e.g. 2.9 becomes 2.
        glStatus = (int) msg.p2y;
        glQuality = (int) msg.p2x;
        if(myDrone.air4GData.isUse4G()){
            // The preference is read on every message, with Constants.dataFiltering4G as the
            // default.
            boolean dataFiltering4G = PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G);
            if(dataFiltering4G){
                // A flagged side drops only the event, because the fields above were already
                // overwritten.
                if(!front_click && !behind_click && !left_click && !right_click && !top_click && !bottom_click){
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.HE_TOF_REFRESH, CommonNotify.DEFAUL);
                }
            }else{
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.HE_TOF_REFRESH, CommonNotify.DEFAUL);
            }
        }else{
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.HE_TOF_REFRESH, CommonNotify.DEFAUL);
        }
    }

    public int getGlQuality() {
        return glQuality;
    }

    public void setGlQuality(int glQuality) {
        this.glQuality = glQuality;
    }

    public int getGlStatus() {
        return glStatus;
    }

    public void setGlStatus(int glStatus) {
        this.glStatus = glStatus;
    }

    public int getTofStatus() {
        return tofStatus;
    }

    public void setTofStatus(int tofStatus) {
        this.tofStatus = tofStatus;
    }

    public float getFrontDistance() {
        return frontDistance;
    }

    public void setFrontDistance(float frontDistance) {
        this.frontDistance = frontDistance;
    }

    public float getBottoomDistance() {
        return bottoomDistance;
    }

    public void setBottoomDistance(float bottoomDistance) {
        this.bottoomDistance = bottoomDistance;
    }

    public float getBehindDistance() {
        return behindDistance;
    }

    public void setBehindDistance(float behindDistance) {
        this.behindDistance = behindDistance;
    }
}
