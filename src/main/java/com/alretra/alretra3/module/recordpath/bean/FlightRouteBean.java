/*
 * Holds one flight path sample: order and device identifiers, flight status, timestamp, model
 * name, coordinate type, position, height type, height, altitude, vertical and ground speed, and
 * course. Every field is private, with a plain getter and setter that store the given value
 * without checks or conversion. Numeric fields use boxed Integer and Long, so an unset field is
 * null rather than 0, and toString prints it as null. FlightRouteRequestBean gathers a list of
 * these under one app ID.
 */
package com.alretra.alretra3.module.recordpath.bean;

public class FlightRouteBean {

    /**
     * 飞行记录ID 需要用唯一识别号防止重复
     */
    private String orderID;

    /**
     * 飞行器的sn码
     */
    private String sn;
    /**
     * 飞行过程的状态
     * takingoff、flying、landing、finished
     */
    private String flightStatus;
    /**
     * 飞行器制造商的唯一标识
     * 4-12位唯一识别码，申请加入接口的业务平台须上报对应的机型注册在某个业务平台的制造商的唯一标识
     */
    private String manufacturerID;
    /**
     * 飞行器的ID号
     * 为单机设置唯一标识的UasID（UasID可根据企业业务系统需求设置成自增长,也可以用uuid）,
     * 同一机型在运行过程中uasID保持不变，且必须保证6个月内相同UOM下不重复，超出6个月可以重复
     */
    private String uasID;
    /**
     * 当前的unix时间，单位ms。精确至毫秒。UTC标准时间
     */
    private String timeStamp;
    /**
     * 飞行器的机型型号
     * 机型注册填写的机型名称
     */
    private String uasModel;
    /**
     * 返回值坐标的类型
     * 0表示wgs84，1表示normalGPS
     */
    private Integer coordinate;
    /**
     * 飞行器所在经度，WGS84坐标系的精确度小数点八位，火星坐标的精确度保留小数点两位，保留两位小数点
     */
    private Long longitude;
    /**
     * 飞行器所在的纬度，WGS84坐标系的精确度小数点八位，火星坐标的精确度保留小数点两位，保留两位小数点
     */
    private Long latitude;
    /**
     * 且飞行器统一用绝对高度传
     * 0表示WGS84椭球高，1表示示GPS海拔高
     */
    private Integer heightType;
    /**
     * 飞行器相对于地面的高度，格林尼治海平面，单位：m，保留两位小数点
     */
    private Integer height;
    /**
     * 飞行器的绝对高度，立面高度，单位：m，保留两位小数点
     */
    private Integer altitude;
    /**
     * 飞行器的实时上升速度（为正）下降速度（为负），垂直方向上的速度，单位：m/s，保留两位小数点
     */
    private Integer VS;
    /**
     * 飞行器的速度，单位：m/s，保留两位小数点
     */
    private Integer GS;
    /**
     * 飞行器的航向，范围：【0，359.99】，顺时针，正北为0度，单位：度，没有位数限制
     */
    private Integer course;

    /**
     * Nothing here generates an ID or checks it for uniqueness; the caller supplies it.
     */
    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getFlightStatus() {
        return flightStatus;
    }

    /**
     * Accepts any string; the four statuses listed on the field are not enforced.
     */
    public void setFlightStatus(String flightStatus) {
        this.flightStatus = flightStatus;
    }

    public String getManufacturerID() {
        return manufacturerID;
    }

    public void setManufacturerID(String manufacturerID) {
        this.manufacturerID = manufacturerID;
    }

    public String getUasID() {
        return uasID;
    }

    public void setUasID(String uasID) {
        this.uasID = uasID;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Stored as text, so no numeric parsing or range check happens here.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getUasModel() {
        return uasModel;
    }

    public void setUasModel(String uasModel) {
        this.uasModel = uasModel;
    }

    /**
     * Returns a boxed value that is null until set; unboxing a null into an int throws
     * NullPointerException, and the same holds for every numeric getter below.
     */
    public Integer getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Integer coordinate) {
        this.coordinate = coordinate;
    }

    public Long getLongitude() {
        return longitude;
    }

    public void setLongitude(Long longitude) {
        this.longitude = longitude;
    }

    public Long getLatitude() {
        return latitude;
    }

    public void setLatitude(Long latitude) {
        this.latitude = latitude;
    }

    public Integer getHeightType() {
        return heightType;
    }

    public void setHeightType(Integer heightType) {
        this.heightType = heightType;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getAltitude() {
        return altitude;
    }

    public void setAltitude(Integer altitude) {
        this.altitude = altitude;
    }

    public Integer getVS() {
        return VS;
    }

    /**
     * The accessor names keep the upper-case field names VS and GS as they stand.
     */
    public void setVS(Integer VS) {
        this.VS = VS;
    }

    public Integer getGS() {
        return GS;
    }

    public void setGS(Integer GS) {
        this.GS = GS;
    }

    public Integer getCourse() {
        return course;
    }

    /**
     * The 0 to 359.99 range described on the field is not checked here.
     */
    public void setCourse(Integer course) {
        this.course = course;
    }

    /**
     * Builds brace-wrapped text with string values in single quotes and numeric values bare, for
     * example {orderID='A1', ..., coordinate=0, ...}. FlightRouteRequestBean.toString embeds this
     * text once for each path.
     */
    @Override
    public String toString() {
        return "{" +
                "orderID='" + orderID + '\'' +
                ", sn='" + sn + '\'' +
                ", flightStatus='" + flightStatus + '\'' +
                ", manufacturerID='" + manufacturerID + '\'' +
                ", uasID='" + uasID + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", uasModel='" + uasModel + '\'' +
                ", coordinate=" + coordinate +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", heightType=" + heightType +
                ", height=" + height +
                ", altitude=" + altitude +
                ", VS=" + VS +
                ", GS=" + GS +
                ", course=" + course +
                '}';
    }
}
