/*
 * Holds a flight record's summary, mostly as string fields: line count, total distance, end city,
 * last WGS84 position, maximum altitude, a code, maximum speed, a kill flag, a return-home flag
 * and start, end and data times. Numeric values stay as text with defaults of "0" (or "0.0,0.0"
 * for the position), so readers must parse them. AbnormalRecordAdapter parses num with
 * Double.parseDouble and formats sumDis and maxAlt. isKill defaults to "1", so a foot that is
 * never updated reads as not normally ended.
 */
package com.alretra.alretra3.module.recordpath.bean;

import java.io.Serializable;

public class RecordFoot implements Serializable {

    /**
     * 	文件总行数
     */
    public String num = "0";
    /**
     *总距离
     */
    public String sumDis = "0";
    /**
     * 结束地点
     */
    public String city  = "";
    /**
     * 飞机最后位置WGS84经纬度
     */
    public String planeLAL  = "0.0,0.0";
    /**
     * 最大飞行高度
     */
    public String maxAlt  = "0";
    /**
     * 上一次文件最后一次的航行记录行数
     */
    public String code  = "";
    /**
     * 最大速度
     */
    public String maxSpeed  = "0";
    /**
     * 是否正常结束 0：是   1：否（异常或强制杀死飞行器）
     */
    public String isKill  = "1";
    /**
     * 是否使用一键返航
     */
    public int returnHomePage;
    /**
     * 飞行开始时间
     */
    public String timestart   = "";
    /**
     * 飞行结束时间
     */
    public String timeend   = "";
    /**
     *数据结束时间
     */
    public String time   = "";

    public int getReturnHomePage() {
        return returnHomePage;
    }

    public void setReturnHomePage(int returnHomePage) {
        this.returnHomePage = returnHomePage;
    }

    public String getTimestart() {
        return timestart;
    }

    public void setTimestart(String timestart) {
        this.timestart = timestart;
    }

    public String getTimeend() {
        return timeend;
    }

    public void setTimeend(String timeend) {
        this.timeend = timeend;
    }

    public String getSumDis() {
        return sumDis;
    }

    public void setSumDis(String sumDis) {
        this.sumDis = sumDis;
    }

    /**
     * Defaults to empty text, which the adapter handles the same way as the unknown-city
     * placeholder.
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPlaneLAL() {
        return planeLAL;
    }

    public void setPlaneLAL(String planeLAL) {
        this.planeLAL = planeLAL;
    }

    public String getMaxAlt() {
        return maxAlt;
    }

    public void setMaxAlt(String maxAlt) {
        this.maxAlt = maxAlt;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getIsKill() {
        return isKill;
    }

    public void setIsKill(String isKill) {
        this.isKill = isKill;
    }

    /**
     * Returns "0" by default, which AbnormalRecordAdapter turns into a duration of 0; any value
     * set here must parse as a number there.
     */
    public String getNum() {
        return num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
