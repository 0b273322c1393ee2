/*
 * Holds four string values, each null until its setter runs; the public no-argument constructor
 * sets nothing, and values are stored without conversion.
 */
package com.alretra.alretra3.module.recordpath.bean;

public class RecordMotorValue {

    private String idx;
    private String dtime;
    private String MotorValue;
    private String otime;

    public RecordMotorValue() {
    }

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

    public String getMotorValue() {
        return MotorValue;
    }

    public void setMotorValue(String motorValue) {
        this.MotorValue = motorValue;
    }

    public String getOtime() {
        return otime;
    }

    public void setOtime(String otime) {
        this.otime = otime;
    }

}
