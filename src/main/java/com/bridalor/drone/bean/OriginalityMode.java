/*
 * Holds the state of the panorama and delay-camera shots. setFullSceneryStatus is the only method
 * that reads a message: it takes the current shot from param1, the total from param2 and the type
 * from target_component, logs them, and raises FULLSCENERY_UPDATE. The running flags, lock
 * coordinates and ackStatus change only through their setters; the coordinates start at 0.0 and
 * ackStatus at 0.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_command_long;
import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

public class OriginalityMode extends AlretraDroneVariable {
    /**
     * 全景图
     */
    private int fsTotalCount = 0;
    private int fsCurrent = 0;
    private int fsType = 0;
    private int ackStatus;          // 命令响应的状态
    private boolean isFullSceneryCamRunning;
    private boolean isDelayCamRunning;
    // 延时摄影相关
    private double surroundDelayCamLat;           // 延时摄影固定锁点的纬度
    private double surroundDelayCamLon;           // 延时摄影固定锁点的经度

    public OriginalityMode(AlretraDrone alretraDrone) {
        super(alretraDrone);
        this.isFullSceneryCamRunning = false;
        this.isDelayCamRunning = false;
    }

    public boolean isDelayCamRunning() {
        return isDelayCamRunning;
    }

    public void setDelayCamRunning(boolean delayCamRunning) {
        isDelayCamRunning = delayCamRunning;
    }

    public double getSurroundDelayCamLat() {
        return surroundDelayCamLat;
    }

    public void setSurroundDelayCamLat(double surroundDelayCamLat) {
        this.surroundDelayCamLat = surroundDelayCamLat;
    }

    public double getSurroundDelayCamLon() {
        return surroundDelayCamLon;
    }

    public void setSurroundDelayCamLon(double surroundDelayCamLon) {
        this.surroundDelayCamLon = surroundDelayCamLon;
    }

    public boolean isFullSceneryCamRunning() {
        return isFullSceneryCamRunning;
    }

    public void setFullSceneryCamRunning(boolean fullSceneryCamRunning) {
        isFullSceneryCamRunning = fullSceneryCamRunning;
    }

    public int getFsTotalCount() {
        return fsTotalCount;
    }

    public void setFsTotalCount(int fsTotalCount) {
        this.fsTotalCount = fsTotalCount;
    }

    public int getFsCurrent() {
        return fsCurrent;
    }

    public void setFsCurrent(int fsCurrent) {
        this.fsCurrent = fsCurrent;
    }

    public int getFsType() {
        return fsType;
    }

    public void setFsType(int fsType) {
        this.fsType = fsType;
    }

    public int getAckStatus() {
        return ackStatus;
    }

    public void setAckStatus(int ackStatus) {
        this.ackStatus = ackStatus;
    }

    public void setFullSceneryStatus(msg_command_long commandLong){
        // The float params are cast to int, which truncates toward zero; a param2 of 7.9 becomes a
        // total of 7.
        fsTotalCount = (int)commandLong.param2;
        fsCurrent = (int)commandLong.param1;
        fsType = commandLong.target_component;

        LogX.e("Dev.tester log "+"全景图 当前张数:"+fsCurrent+" 总张数："+fsTotalCount+" 类型："+fsType);
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.FULLSCENERY_UPDATE, CommonNotify.DEFAUL);
    }
}
