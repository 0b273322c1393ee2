/*
 * Carries a record's header values as plain fields, mostly strings plus ints, a long and a float,
 * each with one getter and one setter. The class does no parsing or checking of its own. Whatever
 * code fills it writes values through the setters or, for the public fields, directly, and readers
 * get them back unchanged. It implements Serializable, so every non-transient field, public or
 * not, goes along when the object is serialized. Fields with an initializer start as "", "0" or 0,
 * while object fields without one start as null, so readers must allow for both.
 */
package com.alretra.alretra3.module.recordpath.bean;

import java.io.Serializable;

public class RecordHead implements Serializable {

    /**
     * Unlike the public strings below it, this one has no initializer, so
     * getHistoryoverDischargedMsg returns null until a value is set.
     */
    public String historyoverDischargedMsg;
    /**
     * Public strings start as "" so their getters return an empty string rather than null until
     * something assigns them, and any caller can assign them directly without going through the
     * setters.
     */
    public String verFC = "";
    public String verFCHW = "";
    public String verPW = "";
    public String restartType = "";
    public String verApp = "";
    public String plat = "";
    public String planeType = "";
    public String verG = "";
    /**
     * Flag kept as a string, not a boolean; it starts as "0", and getIsDrop hands back whatever
     * string was stored, with no check on its value.
     */
    public String isDrop = "0";
    public String verCode = "";
    /**
     * Same string-flag form as isDrop, also starting as "0".
     */
    public String isPowOff = "0";
    public String FlyID = "";
    public String verRW = "";
    public String verRW1002 = "";
    public String verPW1002 = "";
    public String verIT = "";
    public String planeMac = "";
    public String batteryType = "";
    public String historyflyErrorMsg = "";
    public String verRS = "";
    public String verTOF = "";

    /**
     * These three also start as "" and use the same plain get and set pattern as the version
     * strings above.
     */
    public String SN = "";
    public String remoteSn = "";
    public String userEmail = "";

    /**
     * 总飞行时间
     */
    private float totalflytime;
    /**
     * Private ints with no initializer start at 0, so a 0 read back cannot be told apart from a
     * value never set.
     */
    private int useOriginalCharger;
    private int useNonOriginalChargerTimes;
    /**
     * Package-private strings with no initializer start as null, and classes in this package can
     * read or write them without the accessors.
     */
    String batSerialNum;
    String verBat;
    String batCoulomVer;

    /**
     * Also null until set; getAircraftName and getRemoteName return them unchanged.
     */
    String AircraftName;
    String RemoteName;

    /**
     * These package-private ints default to 0 when never set, the same value an actual code of 0
     * would have.
     */
    int ITErrorCode;// IT 测试错误码
    int RUSBErrorCode;// 电调USB测试错误码
    int ETimeMotorStatus;// 电机测试时间
    int FCtestTime;// 自检时间
    int FCtestFlag;// 自检故障码
    int batFcc;// 电池满电容量
    /**
     * The four BatLog strings are separate fields, each null until its own setter runs; nothing
     * here joins or orders them.
     */
    String BatLog_1;// 电池故障码
    String BatLog_2;
    String BatLog_3;
    String BatLog_4;
    // 电池老化相关
    long lastAgeDate;// 上次老化时间
    int ageTimes;// 已老化次数
    /**
     * One field per arm, 1 to 4, each starting at 0; there is no array, so every arm has its own
     * getter and setter.
     */
    int AgeStatus_arm1;// 老化状态
    int AgeStatus_arm2;
    int AgeStatus_arm3;
    int AgeStatus_arm4;

    /**
     * Unlike the package-private strings above, this one starts as "" rather than null.
     */
    String MainSnsType="";//所测试主传感器数据头
    /**
     * Stored as an int, not a boolean, starting at 0; its getter is named isSelect but returns
     * this int.
     */
    int isSelect = 0;// 是否有选择
    int AFreSwitch=0;//陀螺仪和重力计中断频率
    int RFreSwitch=0;//气压计中断频率

    public String getMainSnsType() {
        return MainSnsType;
    }

    public void setMainSnsType(String mainSnsType) {
        MainSnsType = mainSnsType;
    }

    public int getAFreSwitch() {
        return AFreSwitch;
    }

    public void setAFreSwitch(int AFreSwitch) {
        this.AFreSwitch = AFreSwitch;
    }

    public int getRFreSwitch() {
        return RFreSwitch;
    }

    public void setRFreSwitch(int RFreSwitch) {
        this.RFreSwitch = RFreSwitch;
    }

    /**
     * Returns the raw int, so callers must compare it with a number; Java does not accept an int
     * as a condition.
     */
    public int isSelect() {
        return isSelect;
    }

    public void setSelect(int select) {
        isSelect = select;
    }

    public String getVerBat() {
        return verBat;
    }

    public void setVerBat(String verBat) {
        this.verBat = verBat;
    }

    public String getBatSerialNum() {
        return batSerialNum;
    }

    public void setBatSerialNum(String batSerialNum) {
        this.batSerialNum = batSerialNum;
    }

    /**
     * Float total replaced as a whole by setTotalflytime; the class never adds to it.
     */
    public float getTotalflytime() {
        return totalflytime;
    }

    public void setTotalflytime(float totalflytime) {
        this.totalflytime = totalflytime;
    }

    /**
     * May return null, since this field has no initializer.
     */
    public String getHistoryoverDischargedMsg() {
        return historyoverDischargedMsg;
    }

    public void setHistoryoverDischargedMsg(String historyoverDischargedMsg) {
        this.historyoverDischargedMsg = historyoverDischargedMsg;
    }

    public int getUseOriginalCharger() {
        return useOriginalCharger;
    }

    public void setUseOriginalCharger(int useOriginalCharger) {
        this.useOriginalCharger = useOriginalCharger;
    }

    public int getUseNonOriginalChargerTimes() {
        return useNonOriginalChargerTimes;
    }

    public void setUseNonOriginalChargerTimes(int useNonOriginalChargerTimes) {
        this.useNonOriginalChargerTimes = useNonOriginalChargerTimes;
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getRemoteSn() {
        return remoteSn;
    }

    public void setRemoteSn(String remoteSn) {
        this.remoteSn = remoteSn;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getVerTOF() {
        return verTOF;
    }

    public void setVerTOF(String verTOF) {
        this.verTOF = verTOF;
    }

    public String getVerFC() {
        return verFC;
    }

    public void setVerFC(String verFC) {
        this.verFC = verFC;
    }

    public String getVerFCHW() {
        return verFCHW;
    }

    public void setVerFCHW(String verFCHW) {
        this.verFCHW = verFCHW;
    }

    public String getVerPW() {
        return verPW;
    }

    public void setVerPW(String verPW) {
        this.verPW = verPW;
    }

    public String getRestartType() {
        return restartType;
    }

    public void setRestartType(String restartType) {
        this.restartType = restartType;
    }

    public String getVerApp() {
        return verApp;
    }

    public void setVerApp(String verApp) {
        this.verApp = verApp;
    }

    public String getPlat() {
        return plat;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public String getPlaneType() {
        return planeType;
    }

    public void setPlaneType(String planeType) {
        this.planeType = planeType;
    }

    public String getVerG() {
        return verG;
    }

    public void setVerG(String verG) {
        this.verG = verG;
    }

    /**
     * Returns the stored string as is, "0" by default; no parsing to a number or boolean happens
     * here.
     */
    public String getIsDrop() {
        return isDrop;
    }

    public void setIsDrop(String isDrop) {
        this.isDrop = isDrop;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public String getIsPowOff() {
        return isPowOff;
    }

    public void setIsPowOff(String isPowOff) {
        this.isPowOff = isPowOff;
    }

    public String getFlyID() {
        return FlyID;
    }

    /**
     * Writes the capitalized field FlyID; the parameter name differs only in case, so no this
     * prefix is needed.
     */
    public void setFlyID(String flyID) {
        FlyID = flyID;
    }

    public String getVerRW() {
        return verRW;
    }

    public void setVerRW(String verRW) {
        this.verRW = verRW;
    }

    public String getVerRW1002() {
        return verRW1002;
    }

    public void setVerRW1002(String verRW1002) {
        this.verRW1002 = verRW1002;
    }

    public String getVerPW1002() {
        return verPW1002;
    }

    public void setVerPW1002(String verPW1002) {
        this.verPW1002 = verPW1002;
    }

    public String getVerIT() {
        return verIT;
    }

    public void setVerIT(String verIT) {
        this.verIT = verIT;
    }

    public String getPlaneMac() {
        return planeMac;
    }

    public void setPlaneMac(String planeMac) {
        this.planeMac = planeMac;
    }

    public String getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(String batteryType) {
        this.batteryType = batteryType;
    }

    public String getHistoryflyErrorMsg() {
        return historyflyErrorMsg;
    }

    public void setHistoryflyErrorMsg(String historyflyErrorMsg) {
        this.historyflyErrorMsg = historyflyErrorMsg;
    }

    public String getVerRS() {
        return verRS;
    }

    public void setVerRS(String verRS) {
        this.verRS = verRS;
    }

    public String getBatCoulomVer() {
        return batCoulomVer;
    }

    public void setBatCoulomVer(String batCoulomVer) {
        this.batCoulomVer = batCoulomVer;
    }

    public String getAircraftName() {
        return AircraftName;
    }

    public void setAircraftName(String aircraftName) {
        AircraftName = aircraftName;
    }

    public String getRemoteName() {
        return RemoteName;
    }

    public void setRemoteName(String remoteName) {
        RemoteName = remoteName;
    }

    public int getITErrorCode() {
        return ITErrorCode;
    }

    public void setITErrorCode(int ITErrorCode) {
        this.ITErrorCode = ITErrorCode;
    }

    public int getRUSBErrorCode() {
        return RUSBErrorCode;
    }

    public void setRUSBErrorCode(int RUSBErrorCode) {
        this.RUSBErrorCode = RUSBErrorCode;
    }

    public int getETimeMotorStatus() {
        return ETimeMotorStatus;
    }

    public void setETimeMotorStatus(int ETimeMotorStatus) {
        this.ETimeMotorStatus = ETimeMotorStatus;
    }

    public int getFCtestTime() {
        return FCtestTime;
    }

    public void setFCtestTime(int FCtestTime) {
        this.FCtestTime = FCtestTime;
    }

    public int getFCtestFlag() {
        return FCtestFlag;
    }

    public void setFCtestFlag(int FCtestFlag) {
        this.FCtestFlag = FCtestFlag;
    }

    public int getBatFcc() {
        return batFcc;
    }

    public void setBatFcc(int batFcc) {
        this.batFcc = batFcc;
    }

    /**
     * Returns null when setBatLog_1 was never called.
     */
    public String getBatLog_1() {
        return BatLog_1;
    }

    public void setBatLog_1(String batLog_1) {
        BatLog_1 = batLog_1;
    }

    public String getBatLog_2() {
        return BatLog_2;
    }

    public void setBatLog_2(String batLog_2) {
        BatLog_2 = batLog_2;
    }

    public String getBatLog_3() {
        return BatLog_3;
    }

    public void setBatLog_3(String batLog_3) {
        BatLog_3 = batLog_3;
    }

    public String getBatLog_4() {
        return BatLog_4;
    }

    public void setBatLog_4(String batLog_4) {
        BatLog_4 = batLog_4;
    }

    /**
     * Returns the value given to setLastAgeDate, or 0 if none was ever given.
     */
    public long getLastAgeDate() {
        return lastAgeDate;
    }

    public void setLastAgeDate(long lastAgeDate) {
        this.lastAgeDate = lastAgeDate;
    }

    /**
     * Plain stored count; nothing here increments it, so it changes only through setAgeTimes or
     * direct writes from this package.
     */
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
