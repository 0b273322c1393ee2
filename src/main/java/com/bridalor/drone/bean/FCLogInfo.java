/*
 * Keeps the most recent flight-controller log snapshot for a drone, unpacked from a MAVLink
 * mission item message that serves as a carrier. setFCLogInfo overwrites every field from one
 * message and then sends FCLOGINFO_BUS, so listeners reading through the getters see values from
 * that message. The setters change single fields and send no notification. Before the first
 * message each field keeps its Java default, with verBat null.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_mission_item_int;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

public class FCLogInfo extends AlretraDroneVariable {
    /**
     * Set to an empty string rather than null once a message with param1 equal to zero has been
     * applied.
     */
    private String verBat;
    private float volDiffDt;
    private float batErrorCnt;
    private int accZ;
    private int pyhagorous3_ACC;
    private float pyhagorous3_GYRO;
    private int optFlowEnabled;
    private int imuSensorError;
    private int gpsPositionStatus;
    private int fcTestFlag;
    private int fcTestTime;
    private int ageTimes;
    private int AgeStatus_arm1;
    private int AgeStatus_arm2;
    private int AgeStatus_arm3;
    private int AgeStatus_arm4;


    /**
     * The drone goes to the base class, which supplies the myDrone reference whose events channel
     * setFCLogInfo uses.
     */
    public FCLogInfo(AlretraDrone droneOne) {
        super(droneOne);
    }

    public void setFCLogInfo(msg_mission_item_int item) {
        // A zero param1 maps to an empty string; otherwise the float's text form is stored, so
        // 3.5f becomes "3.5".
        if (item.param1 != 0f) {
            verBat = String.valueOf(item.param1);
        } else {
            verBat = "";
        }
        volDiffDt = item.param2;
        batErrorCnt = item.param3;
        // The cast drops the fraction toward zero, so 12.9f becomes 12 and -1.5f becomes -1.
        fcTestTime = (int) item.param4;
        // The message's position, sequence, command, target and frame fields carry counters and
        // flags and are copied without conversion; z stays a float.
        accZ = item.x;
        pyhagorous3_ACC = item.y;
        pyhagorous3_GYRO = item.z;
        optFlowEnabled = item.seq;
        imuSensorError = item.command;
        gpsPositionStatus = item.target_system;
        fcTestFlag = item.target_component;
        ageTimes = item.frame;
        // Bits 0 to 3 of current give one 0/1 flag per arm, and higher bits are ignored; current 5
        // (binary 0101) sets arm1 and arm3 to 1 and arm2 and arm4 to 0.
        AgeStatus_arm1 = item.current & 0x00000001;
        AgeStatus_arm2 =(item.current >>1) & 0x00000001;
        AgeStatus_arm3 = (item.current >> 2)& 0x00000001;
        AgeStatus_arm4 = (item.current >> 3)& 0x00000001;
        // Sent after every field is assigned, so a listener reacting to it reads values from this
        // message alone.
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.FCLOGINFO_BUS, CommonNotify.DEFAUL);
    }

    public String getVerBat() {
        return verBat;
    }

    public void setVerBat(String verBat) {
        this.verBat = verBat;
    }

    public float getVolDiffDt() {
        return volDiffDt;
    }

    public void setVolDiffDt(float volDiffDt) {
        this.volDiffDt = volDiffDt;
    }

    public float getBatErrorCnt() {
        return batErrorCnt;
    }

    public void setBatErrorCnt(float batErrorCnt) {
        this.batErrorCnt = batErrorCnt;
    }

    public int getAccZ() {
        return accZ;
    }

    public void setAccZ(int accZ) {
        this.accZ = accZ;
    }

    public int getPyhagorous3_ACC() {
        return pyhagorous3_ACC;
    }

    public void setPyhagorous3_ACC(int pyhagorous3_ACC) {
        this.pyhagorous3_ACC = pyhagorous3_ACC;
    }

    public float getPyhagorous3_GYRO() {
        return pyhagorous3_GYRO;
    }

    public void setPyhagorous3_GYRO(float pyhagorous3_GYRO) {
        this.pyhagorous3_GYRO = pyhagorous3_GYRO;
    }

    public int getOptFlowEnabled() {
        return optFlowEnabled;
    }

    public void setOptFlowEnabled(int optFlowEnabled) {
        this.optFlowEnabled = optFlowEnabled;
    }

    public int getImuSensorError() {
        return imuSensorError;
    }

    public void setImuSensorError(int imuSensorError) {
        this.imuSensorError = imuSensorError;
    }

    public int getGpsPositionStatus() {
        return gpsPositionStatus;
    }

    public void setGpsPositionStatus(int gpsPositionStatus) {
        this.gpsPositionStatus = gpsPositionStatus;
    }

    public int getFcTestTime() {
        return fcTestTime;
    }

    public void setFcTestTime(int fcTestTime) {
        this.fcTestTime = fcTestTime;
    }

    public int getFcTestFlag() {
        return fcTestFlag;
    }

    public void setFcTestFlag(int fcTestFlag) {
        this.fcTestFlag = fcTestFlag;
    }

    public int getAgeTimes() {
        return ageTimes;
    }

    public void setAgeTimes(int ageTimes) {
        this.ageTimes = ageTimes;
    }


    public int getAgeStatus_arm1() {
        return AgeStatus_arm1;
    }

    public void setAgeStatus_arm1(int ageStatus_arm1) {
        AgeStatus_arm1 = ageStatus_arm1;
    }

    public int getAgeStatus_arm2() {
        return AgeStatus_arm2;
    }

    public void setAgeStatus_arm2(int ageStatus_arm2) {
        AgeStatus_arm2 = ageStatus_arm2;
    }

    public int getAgeStatus_arm3() {
        return AgeStatus_arm3;
    }

    public void setAgeStatus_arm3(int ageStatus_arm3) {
        AgeStatus_arm3 = ageStatus_arm3;
    }

    public int getAgeStatus_arm4() {
        return AgeStatus_arm4;
    }

    public void setAgeStatus_arm4(int ageStatus_arm4) {
        AgeStatus_arm4 = ageStatus_arm4;
    }



}
