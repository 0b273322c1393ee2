/*
 * Holds one record of flight-log telemetry as a flat set of fields, read and written either
 * through its accessors or by Gson, which maps JSON keys straight onto field names. Most of the
 * early public String fields start as empty strings, and the three coordinate-pair fields start as
 * "0.0,0.0", so readers get a non-null value even when a source leaves them out. Most fields
 * declared further down have no initializer and fall back to Java defaults: null, 0 or false.
 * Every method only returns or assigns one field, so an instance holds no other state and needs no
 * call order.
 */
package com.alretra.alretra3.module.recordpath.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets an instance be stored or passed as a whole; every field is a primitive or a
 * String, so each one serializes with the object. The class has only the implicit no-arg
 * constructor, which Gson runs before filling fields, so a key missing from the JSON leaves that
 * field at the initial value written here rather than at null or 0.
 */
public class RecordItem implements Serializable {
    /**
     * Public String fields from here to dis start as "", so string calls on an unfilled record do
     * not throw. A setter given null, or Gson reading an explicit JSON null, still replaces the ""
     * with a null reference.
     */
    public String sumDis = "";
    public String moJst = "";
    public String isGimnor = "";
    public String batStatus = "";
    public String isGpsPool = "";
    public String sgnFC = "";
    /**
     * Capitalized field names such as MotorValue, HomeLAL and Rmode are also the JSON keys Gson
     * uses under its default naming, so renaming the field changes the key it reads and writes.
     */
    public String MotorValue = "";
    public String ua = "";
    public String isHead = "";
    public String posture_PRY = "";
    public String qyjAlt = "";
    public String gpsNum = "";
    public String stTOF = "";
    /**
     * A comma-separated coordinate pair whose default is "0.0,0.0", so splitting on the comma
     * yields two parseable "0.0" parts even before a position is set.
     */
    public String HomeLAL = "0.0,0.0";
    public String magMsg = "";
    public String PPowAct = "";
    public String sgnIT = "";
    public String FCRecStick = "";
    public String errGim = "";
    public String batTimes = "";
    public String PPowstatus = "";
    public String hilst_tu = "";
    public String stGL = "";
    public String power = "";
    public String rmtPower = "";
    public String PVoltage = "";
    public String isUSB = "";
    public String Rmode = "";
    public String alt = "";
    public String disTOF = "";
    public String tofReflection = "";
    public String Sens_FHC = "";
    public String quGL = "";
    public String remPower = "";
    /**
     * Same "0.0,0.0" default as HomeLAL, so a record with no position still gives two numeric
     * parts when split on the comma.
     */
    public String PlaneLAL = "0.0,0.0";
    public String hil_state = "";
    public String stMotor = "";
    public String idx = "";
    /**
     * Shares the "0.0,0.0" default of the other coordinate pairs; a consumer comparing against
     * that string can tell that no value has been set.
     */
    public String PhoneLAL = "0.0,0.0";
    public String moFly = "";
    public String stMag = "";
    public String Joystick_RTAE = "";
    public String temprate = "";
    public String hil_sen = "";
    public String speed = "";
    public String dis = "";
    /**
     * The only public int field; the explicit 0 is the same as Java's default and is what
     * getBatEStatus returns until a value is set.
     */
    public int batEStatus = 0;
    /**
     * Starts as the four-letter text "null", not a null reference, so an unset value passes a null
     * check and must be detected by comparing with "null". Unlike HomeLAL, PlaneLAL and PhoneLAL,
     * it does not start as "0.0,0.0".
     */
    String AltpointLAL = "null";
    /**
     * Package-private like every field below, so code outside this package reaches it only through
     * getSystime and setSystime; Gson ignores access modifiers and fills it anyway.
     */
    String systime = "";
    String antiWind = "";
    /**
     * This and the next two ints start at -1 rather than 0, so their getters return -1 for a
     * record where no value was set, and 0 only when 0 was actually stored.
     */
    int tofEnabledSta = -1;
    int airdropperSta = -1;
    int batAdaptive = -1;
    /**
     * No initializer, so getImei returns null until setImei is called or Gson finds an "imei" key.
     */
    String imei;

    /**
     * sub_mode and main_mode default to 0; they are separate ints with their own accessor pairs.
     */
    int sub_mode;
    int main_mode;
    int actType;//返航类型

    String tips;

    boolean networkLogin;//飞机是否登录扩展

    boolean simInstall;//sim卡是否安装

    /**
     * Kept as a String, so nothing here parses it as a number; getBigIntervalNum returns null
     * until it is set.
     */
    String bigIntervalNum;//第几个大包

    int airLock;//起飞是否检测gps是否解锁

    int beginnerMode;//新手模式

    int movingTakeOff; //移动起飞

    int returnNewType;//新增返航模式

    /**
     * disconnectionBehaviorType and disc_behavior are two independent ints, each with its own
     * accessors and JSON key, and both default to 0.
     */
    int disconnectionBehaviorType;
    int disc_behavior;

    /**
     * Gson reads and writes this field under the JSON key "val" instead of "gimbalAngle"; renaming
     * the field keeps that key, while removing the annotation would switch the key to the field
     * name.
     */
    @SerializedName("val")
    int gimbalAngle;

    String batSN;
    int icmpNetWork;

    /**
     * rcfpvbitrate is an int and snrValue below is a float; both default to 0 when absent.
     */
    int rcfpvbitrate;
    float snrValue;

    /**
     * Float like snrValue, defaulting to 0.0f when the source gives no value.
     */
    float skySnr;
    int exhaustionMode;//枪数耗尽模式 0：减小直径 1: 矮胖 2:  高瘦
    /**
     * realTimeIT and realTimeRUSB are plain ints with their own getters, and they default to 0.
     */
    int realTimeIT;  //飞机的实时带宽
    int realTimeRUSB;  //遥控器的实时带宽
    /**
     * Public but with no initializer, so unlike the public Strings near the top it is null until
     * set.
     */
    public String overDischarged;  //飞机端的过流检测
    /**
     * Held as a float; getBatteryErrorMsg returns it unchanged and defaults to 0.0f.
     */
    float batteryErrorMsg;
    int useRSignal;
    int bat_power;
    int videoRefreshCount;
    /**
     * The five signal-quality ints csq_rssi through sqi_SINR default to 0, and their accessors
     * open the method list below.
     */
    int csq_rssi;
    int csq_ber;
    int sqi_RSRP;
    int sqi_RSRQ;
    int sqi_SINR;
    /**
     * Capitalized field, so its JSON key is "GpsInterf"; setGpsInterf assigns it with no
     * this-prefix because its parameter, gpsInterf, differs in case and does not shadow it.
     */
    int GpsInterf; //0用G星，1用B星
    String gpsPositionStatus;

    /**
     * imuSensorError and optFlowEnabled are Strings, null until set, even though the second one's
     * name reads like a flag.
     */
    String imuSensorError;
    String optFlowEnabled;

    String volDiffDt; //读取正负电源间的电压差
    //响应时间字段
    String pyhagorous3_ACC;
    String pyhagorous3_GYRO;
    String accZ;
    String FPVRate;
    String batErrorCnt;
    int KXWMCS;
    /**
     * Defaults to false; its accessor is isAbnormalPower rather than a get-prefixed name.
     */
    boolean abnormalPower;
    String binbot_dis;
    /**
     * RMCSValue, PMCSValue, RMCSClass and PMCSClass are four independent ints, each defaulting to
     * 0.
     */
    int RMCSValue;
    int PMCSValue;
    int RMCSClass;
    int PMCSClass;
    /**
     * The four settings Strings from here to batCapacity are null until set, unlike the ""
     * defaults of the public fields above.
     */
    String avoidanceSet; //避障设置
    String fillLightSet; //补光设置
    String returnHeight; //返航高度
    String batCapacity; //电池容量
    /**
     * skyAgc0, skyAgc1, agcValue0 and agcValue1 are Strings, so no numeric parsing happens in this
     * class.
     */
    String skyAgc0;
    String skyAgc1;
    String agcValue0;
    String agcValue1;
    String apscaltime;
    String batComStatus;
    /**
     * A float, while temprate near the top is a String that starts as ""; the two are stored
     * separately.
     */
    float planetemprate;

    /**
     * Like every accessor below, it returns or assigns a single field with no validation,
     * conversion or copying; Gson reads the fields themselves and never calls these methods.
     */
    public int getCsq_rssi() {
        return csq_rssi;
    }

    public void setCsq_rssi(int csq_rssi) {
        this.csq_rssi = csq_rssi;
    }

    public int getCsq_ber() {
        return csq_ber;
    }

    public void setCsq_ber(int csq_ber) {
        this.csq_ber = csq_ber;
    }

    public int getSqi_RSRP() {
        return sqi_RSRP;
    }

    public void setSqi_RSRP(int sqi_RSRP) {
        this.sqi_RSRP = sqi_RSRP;
    }

    public int getSqi_RSRQ() {
        return sqi_RSRQ;
    }

    public void setSqi_RSRQ(int sqi_RSRQ) {
        this.sqi_RSRQ = sqi_RSRQ;
    }

    public int getSqi_SINR() {
        return sqi_SINR;
    }

    public void setSqi_SINR(int sqi_SINR) {
        this.sqi_SINR = sqi_SINR;
    }

    public int getMain_mode() {
        return main_mode;
    }

    public void setMain_mode(int main_mode) {
        this.main_mode = main_mode;
    }

    public int getSub_mode() {
        return sub_mode;
    }

    public void setSub_mode(int sub_mode) {
        this.sub_mode = sub_mode;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public boolean isSimInstall() {
        return simInstall;
    }

    public void setSimInstall(boolean simInstall) {
        this.simInstall = simInstall;
    }

    public boolean isNetworkLogin() {
        return networkLogin;
    }

    public void setNetworkLogin(boolean networkLogin) {
        this.networkLogin = networkLogin;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getBatAdaptive() {
        return batAdaptive;
    }

    public void setBatAdaptive(int batAdaptive) {
        this.batAdaptive = batAdaptive;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getAirdropperSta() {
        return airdropperSta;
    }

    public void setAirdropperSta(int airdropperSta) {
        this.airdropperSta = airdropperSta;
    }

    public int getTofEnabledSta() {
        return tofEnabledSta;
    }

    public void setTofEnabledSta(int tofEnabledSta) {
        this.tofEnabledSta = tofEnabledSta;
    }

    public int getReturnNewType() {
        return returnNewType;
    }

    public void setReturnNewType(int returnNewType) {
        this.returnNewType = returnNewType;
    }

    public String getBatSN() {
        return batSN;
    }

    public void setBatSN(String batSN) {
        this.batSN = batSN;
    }

    public int getIcmpNetWork() {
        return icmpNetWork;
    }

    public void setIcmpNetWork(int icmpNetWork) {
        this.icmpNetWork = icmpNetWork;
    }

    public int getDisconnectionBehaviorType() {
        return disconnectionBehaviorType;
    }

    public void setDisconnectionBehaviorType(int disconnectionBehaviorType) {
        this.disconnectionBehaviorType = disconnectionBehaviorType;
    }

    public int getDisc_behavior() {
        return disc_behavior;
    }

    public void setDisc_behavior(int disc_behavior) {
        this.disc_behavior = disc_behavior;
    }

    /**
     * Returns the value Gson read from the "val" key, or whatever setGimbalAngle last stored.
     */
    public int getGimbalAngle() {
        return gimbalAngle;
    }

    public void setGimbalAngle(int gimbalAngle) {
        this.gimbalAngle = gimbalAngle;
    }

    public int getRcfpvbitrate() {
        return rcfpvbitrate;
    }

    public void setRcfpvbitrate(int rcfpvbitrate) {
        this.rcfpvbitrate = rcfpvbitrate;
    }

    public float getSnrValue() {
        return snrValue;
    }

    public void setSnrValue(float snrValue) {
        this.snrValue = snrValue;
    }


    public float getSkySnr() {
        return skySnr;
    }

    public void setSkySnr(float skySnr) {
        this.skySnr = skySnr;
    }

    public int getKXWMCS() {
        return KXWMCS;
    }

    public void setKXWMCS(int KXWMCS) {
        this.KXWMCS = KXWMCS;
    }

    public boolean isAbnormalPower() {
        return abnormalPower;
    }

    public void setAbnormalPower(boolean abnormalPower) {
        this.abnormalPower = abnormalPower;
    }

    public String getFPVRate() {
        return FPVRate;
    }

    public void setFPVRate(String FPVRate) {
        this.FPVRate = FPVRate;
    }

    public String getBigIntervalNum() {
        return bigIntervalNum;
    }

    public void setBigIntervalNum(String bigIntervalNum) {
        this.bigIntervalNum = bigIntervalNum;
    }

    public String getApscaltime() {
        return apscaltime;
    }

    public void setApscaltime(String apscaltime) {
        this.apscaltime = apscaltime;
    }

    public String getBatComStatus() {
        return batComStatus;
    }

    public void setBatComStatus(String batComStatus) {
        this.batComStatus = batComStatus;
    }

    /**
     * Returns the float field, not the String temprate.
     */
    public float getPlanetemprate() {
        return planetemprate;
    }

    public void setPlanetemprate(float planetemprate) {
        this.planetemprate = planetemprate;
    }

    public String getAgcValue0() {
        return agcValue0;
    }

    public void setAgcValue0(String agcValue0) {
        this.agcValue0 = agcValue0;
    }

    public String getAgcValue1() {
        return agcValue1;
    }

    public void setAgcValue1(String agcValue1) {
        this.agcValue1 = agcValue1;
    }

    public String getSkyAgc0() {
        return skyAgc0;
    }

    public void setSkyAgc0(String skyAgc0) {
        this.skyAgc0 = skyAgc0;
    }

    public String getSkyAgc1() {
        return skyAgc1;
    }

    public void setSkyAgc1(String skyAgc1) {
        this.skyAgc1 = skyAgc1;
    }

    public String getAntiWind() {
        return antiWind;
    }

    public void setAntiWind(String antiWind) {
        this.antiWind = antiWind;
    }


    public String getSystime() {
        return systime;
    }

    public void setSystime(String systime) {
        this.systime = systime;
    }

    /**
     * Returns the capitalized GpsInterf field; the lower-case getter name does not change its JSON
     * key.
     */
    public int getGpsInterf() {
        return GpsInterf;
    }

    public void setGpsInterf(int gpsInterf) {
        GpsInterf = gpsInterf;
    }

    public String getBatCapacity() {
        return batCapacity;
    }

    public void setBatCapacity(String batCapacity) {
        this.batCapacity = batCapacity;
    }

    public String getReturnHeight() {
        return returnHeight;
    }

    public void setReturnHeight(String returnHeight) {
        this.returnHeight = returnHeight;
    }

    public String getFillLightSet() {
        return fillLightSet;
    }

    public void setFillLightSet(String fillLightSet) {
        this.fillLightSet = fillLightSet;
    }

    public String getAvoidanceSet() {
        return avoidanceSet;
    }

    public void setAvoidanceSet(String avoidanceSet) {
        this.avoidanceSet = avoidanceSet;
    }

    public String getBinbot_dis() {
        return binbot_dis;
    }

    public void setBinbot_dis(String binbot_dis) {
        this.binbot_dis = binbot_dis;
    }

    // GPS B - 起飞点
    public String getAltpointLAL() {
        // Returns the text "null", not a null reference, when nothing has been set.
        return AltpointLAL;
    }

    /**
     * Passing null here replaces the "null" text default with a real null, which callers comparing
     * against "null" would then miss.
     */
    public void setAltpointLAL(String altpointLAL) {
        AltpointLAL = altpointLAL;
    }

    /**
     * Refers to obsFInfo, which is declared further down; Java lets methods use fields declared
     * anywhere in the class.
     */
    public String getObsFInfo() {
        return obsFInfo;
    }

    public void setObsFInfo(String obsFInfo) {
        this.obsFInfo = obsFInfo;
    }

    /*ttFinfo:T13,0
	TtRinfo:T15,0
	TtLifno:T17,0
	TtRInfo:T17,0
	TtTinfo:T83,0
	TtBinfo:T147,0*/
    String obsFInfo;
    /**
     * obsRInfo and the four side fields after it default to null like obsFInfo, and each has its
     * own accessor pair below.
     */
    String obsRInfo;
    String obsLeftInfo;
    String obsRightInfo;
    String obsTopInfo;
    String obsBottomInfo;


    public String getObsRInfo() {
        return obsRInfo;
    }

    public void setObsRInfo(String obsRInfo) {
        this.obsRInfo = obsRInfo;
    }

    public String getObsLeftInfo() {
        return obsLeftInfo;
    }

    public void setObsLeftInfo(String obsLeftInfo) {
        this.obsLeftInfo = obsLeftInfo;
    }

    public String getObsRightInfo() {
        return obsRightInfo;
    }

    public void setObsRightInfo(String obsRightInfo) {
        this.obsRightInfo = obsRightInfo;
    }

    public String getObsTopInfo() {
        return obsTopInfo;
    }

    public void setObsTopInfo(String obsTopInfo) {
        this.obsTopInfo = obsTopInfo;
    }

    public String getObsBottomInfo() {
        return obsBottomInfo;
    }

    public void setObsBottomInfo(String obsBottomInfo) {
        this.obsBottomInfo = obsBottomInfo;
    }

    /**
     * May return null, because overDischarged has no initializer.
     */
    public String getOverDischarged() {
        return overDischarged;
    }

    public void setOverDischarged(String overDischarged) {
        this.overDischarged = overDischarged;
    }

    /**
     * Returns 0 until a status is stored, the same as Java's default for an int.
     */
    public int getBatEStatus() {
        return batEStatus;
    }

    public void setBatEStatus(int batEStatus) {
        this.batEStatus = batEStatus;
    }

    public String getSumDis() {
        return sumDis;
    }

    public void setSumDis(String sumDis) {
        // Assigns whatever is passed, null included, which replaces the "" default that the other
        // getters near the top rely on.
        this.sumDis = sumDis;
    }

    public String getMoJst() {
        return moJst;
    }

    public void setMoJst(String moJst) {
        this.moJst = moJst;
    }

    public String getIsGimnor() {
        return isGimnor;
    }

    public void setIsGimnor(String isGimnor) {
        this.isGimnor = isGimnor;
    }

    public String getBatStatus() {
        return batStatus;
    }

    public void setBatStatus(String batStatus) {
        this.batStatus = batStatus;
    }

    public String getIsGpsPool() {
        return isGpsPool;
    }

    public void setIsGpsPool(String isGpsPool) {
        this.isGpsPool = isGpsPool;
    }

    public String getSgnFC() {
        return sgnFC;
    }

    public void setSgnFC(String sgnFC) {
        this.sgnFC = sgnFC;
    }

    public String getMotorValue() {
        return MotorValue;
    }

    public void setMotorValue(String motorValue) {
        // Assigns the capitalized field without this-prefix; the parameter motorValue starts with
        // a lower-case letter and so does not shadow it. HomeLAL, Rmode, Sens_FHC, PlaneLAL,
        // PhoneLAL and Joystick_RTAE use the same pattern.
        MotorValue = motorValue;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getIsHead() {
        return isHead;
    }

    public void setIsHead(String isHead) {
        this.isHead = isHead;
    }

    public String getPosture_PRY() {
        return posture_PRY;
    }

    public void setPosture_PRY(String posture_PRY) {
        this.posture_PRY = posture_PRY;
    }

    public String getQyjAlt() {
        return qyjAlt;
    }

    public void setQyjAlt(String qyjAlt) {
        this.qyjAlt = qyjAlt;
    }

    public String getGpsNum() {
        return gpsNum;
    }

    public void setGpsNum(String gpsNum) {
        this.gpsNum = gpsNum;
    }

    public String getStTOF() {
        return stTOF;
    }

    public void setStTOF(String stTOF) {
        this.stTOF = stTOF;
    }

    public String getHomeLAL() {
        return HomeLAL;
    }

    public void setHomeLAL(String homeLAL) {
        // Replaces the "0.0,0.0" default; after a null is stored, splitting the returned value on
        // the comma would throw.
        HomeLAL = homeLAL;
    }

    public String getMagMsg() {
        return magMsg;
    }

    public void setMagMsg(String magMsg) {
        this.magMsg = magMsg;
    }

    public String getPPowAct() {
        return PPowAct;
    }

    public void setPPowAct(String PPowAct) {
        this.PPowAct = PPowAct;
    }

    public String getSgnIT() {
        return sgnIT;
    }

    public void setSgnIT(String sgnIT) {
        this.sgnIT = sgnIT;
    }

    public String getErrGim() {
        return errGim;
    }

    public void setErrGim(String errGim) {
        this.errGim = errGim;
    }

    public String getBatTimes() {
        return batTimes;
    }

    public void setBatTimes(String batTimes) {
        this.batTimes = batTimes;
    }

    public String getPPowstatus() {
        return PPowstatus;
    }

    public void setPPowstatus(String PPowstatus) {
        this.PPowstatus = PPowstatus;
    }

    public String getHilst_tu() {
        return hilst_tu;
    }

    public void setHilst_tu(String hilst_tu) {
        this.hilst_tu = hilst_tu;
    }

    public String getStGL() {
        return stGL;
    }

    public void setStGL(String stGL) {
        this.stGL = stGL;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getRmtPower() {
        return rmtPower;
    }

    public void setRmtPower(String rmtPower) {
        this.rmtPower = rmtPower;
    }

    public String getPVoltage() {
        return PVoltage;
    }

    public void setPVoltage(String PVoltage) {
        this.PVoltage = PVoltage;
    }

    public String getIsUSB() {
        return isUSB;
    }

    public void setIsUSB(String isUSB) {
        this.isUSB = isUSB;
    }

    public String getRmode() {
        return Rmode;
    }

    public void setRmode(String rmode) {
        Rmode = rmode;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public String getDisTOF() {
        return disTOF;
    }

    public void setDisTOF(String disTOF) {
        this.disTOF = disTOF;
    }

    public String getTofReflection() {
        return tofReflection;
    }

    public void setTofReflection(String tofReflection) {
        this.tofReflection = tofReflection;
    }

    public String getSens_FHC() {
        return Sens_FHC;
    }

    public void setSens_FHC(String sens_FHC) {
        Sens_FHC = sens_FHC;
    }

    public String getQuGL() {
        return quGL;
    }

    public void setQuGL(String quGL) {
        this.quGL = quGL;
    }

    public String getRemPower() {
        return remPower;
    }

    public void setRemPower(String remPower) {
        this.remPower = remPower;
    }

    public String getPlaneLAL() {
        return PlaneLAL;
    }

    public void setPlaneLAL(String planeLAL) {
        // Like setHomeLAL, it overwrites the "0.0,0.0" default with exactly the string passed.
        PlaneLAL = planeLAL;
    }

    public String getHil_state() {
        return hil_state;
    }

    public void setHil_state(String hil_state) {
        this.hil_state = hil_state;
    }

    public String getStMotor() {
        return stMotor;
    }

    public void setStMotor(String stMotor) {
        this.stMotor = stMotor;
    }

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getPhoneLAL() {
        return PhoneLAL;
    }

    public void setPhoneLAL(String phoneLAL) {
        // Stores the given pair unchanged; nothing here checks that it has two comma-separated
        // parts.
        PhoneLAL = phoneLAL;
    }

    public String getMoFly() {
        return moFly;
    }

    public void setMoFly(String moFly) {
        this.moFly = moFly;
    }

    public String getStMag() {
        return stMag;
    }

    public void setStMag(String stMag) {
        this.stMag = stMag;
    }

    public String getJoystick_RTAE() {
        return Joystick_RTAE;
    }

    public void setJoystick_RTAE(String joystick_RTAE) {
        Joystick_RTAE = joystick_RTAE;
    }

    public String getTemprate() {
        return temprate;
    }

    public void setTemprate(String temprate) {
        this.temprate = temprate;
    }

    public String getHil_sen() {
        return hil_sen;
    }

    public void setHil_sen(String hil_sen) {
        this.hil_sen = hil_sen;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public String getVolDiffDt() {
        return volDiffDt;
    }

    public void setVolDiffDt(String volDiffDt) {
        this.volDiffDt = volDiffDt;
    }

    public String getBatErrorCnt() {
        return batErrorCnt;
    }

    public void setBatErrorCnt(String batErrorCnt) {
        this.batErrorCnt = batErrorCnt;
    }

    public String getAccZ() {
        return accZ;
    }

    public void setAccZ(String accZ) {
        this.accZ = accZ;
    }

    public String getPyhagorous3_ACC() {
        return pyhagorous3_ACC;
    }

    public void setPyhagorous3_ACC(String pyhagorous3_ACC) {
        this.pyhagorous3_ACC = pyhagorous3_ACC;
    }

    public String getPyhagorous3_GYRO() {
        return pyhagorous3_GYRO;
    }

    public void setPyhagorous3_GYRO(String pyhagorous3_GYRO) {
        this.pyhagorous3_GYRO = pyhagorous3_GYRO;
    }

    public String getOptFlowEnabled() {
        return optFlowEnabled;
    }

    public void setOptFlowEnabled(String optFlowEnabled) {
        this.optFlowEnabled = optFlowEnabled;
    }

    public String getImuSensorError() {
        return imuSensorError;
    }

    public void setImuSensorError(String imuSensorError) {
        this.imuSensorError = imuSensorError;
    }

    public String getGpsPositionStatus() {
        return gpsPositionStatus;
    }

    public void setGpsPositionStatus(String gpsPositionStatus) {
        this.gpsPositionStatus = gpsPositionStatus;
    }

    public String getFCRecStick() {
        return FCRecStick;
    }

    public void setFCRecStick(String FCRecStick) {
        this.FCRecStick = FCRecStick;
    }

    /**
     * Declared among the methods but still an ordinary instance field, null until setStrongWind or
     * Gson fills it.
     */
    String strongWind;

    public String getStrongWind() {
        return strongWind;
    }

    public void setStrongWind(String strongWind) {
        this.strongWind = strongWind;
    }

    /**
     * Five per-direction Strings, forward, rear, left, right and top, each null until set and each
     * mapped to the JSON key of the same name.
     */
    String tofLog_forward;
    String tofLog_rear;
    String tofLog_left;
    String tofLog_right;
    String tofLog_top;

    public String getTofLog_forward() {
        return tofLog_forward;
    }

    public void setTofLog_forward(String tofLog_forward) {
        this.tofLog_forward = tofLog_forward;
    }

    public String getTofLog_rear() {
        return tofLog_rear;
    }

    public void setTofLog_rear(String tofLog_rear) {
        this.tofLog_rear = tofLog_rear;
    }

    public String getTofLog_left() {
        return tofLog_left;
    }

    public void setTofLog_left(String tofLog_left) {
        this.tofLog_left = tofLog_left;
    }

    public String getTofLog_right() {
        return tofLog_right;
    }

    public void setTofLog_right(String tofLog_right) {
        this.tofLog_right = tofLog_right;
    }

    public String getTofLog_top() {
        return tofLog_top;
    }

    public void setTofLog_top(String tofLog_top) {
        this.tofLog_top = tofLog_top;
    }

    /**
     * Returns the float field unchanged.
     */
    public float getBatteryErrorMsg() {
        return batteryErrorMsg;
    }

    public void setBatteryErrorMsg(float batteryErrorMsg) {
        this.batteryErrorMsg = batteryErrorMsg;
    }

    public int getRealTimeIT() {
        return realTimeIT;
    }

    public void setRealTimeIT(int realTimeIT) {
        this.realTimeIT = realTimeIT;
    }

    public int getRealTimeRUSB() {
        return realTimeRUSB;
    }

    public void setRealTimeRUSB(int realTimeRUSB) {
        this.realTimeRUSB = realTimeRUSB;
    }

    public int getExhaustionMode() {
        return exhaustionMode;
    }

    public void setExhaustionMode(int exhaustionMode) {
        this.exhaustionMode = exhaustionMode;
    }

    public int getAirLock() {
        return airLock;
    }

    public void setAirLock(int airLock) {
        this.airLock = airLock;
    }

    public int getMovingTakeOff() {
        return movingTakeOff;
    }

    public void setMovingTakeOff(int movingTakeOff) {
        this.movingTakeOff = movingTakeOff;
    }

    public int getBeginnerMode() {
        return beginnerMode;
    }

    public void setBeginnerMode(int beginnerMode) {
        this.beginnerMode = beginnerMode;
    }

    /**
     * Reads RFreband, which is declared a few lines down; it defaults to 0.
     */
    public int getRFreband() {
        return RFreband;
    }

    public void setRFreband(int RFreband) {
        this.RFreband = RFreband;

    }

    /**
     * An int that defaults to 0 and is read and written by Gson under the key "RFreband".
     */
    int RFreband;   //遥控信号波段1.4 2.4 5.8

    /**
     * Returns has4G, one of the 4G ints declared after these accessors, each defaulting to 0.
     */
    public int getHas4G() {
        return has4G;
    }

    public void setHas4G(int has4G) {
        this.has4G = has4G;
    }

    public int getUse4G() {
        return use4G;
    }

    public void setUse4G(int use4G) {
        this.use4G = use4G;
    }

    public int getSignal4G() {
        return signal4G;
    }

    public void setSignal4G(int signal4G) {
        this.signal4G = signal4G;
    }

    public int getPhoneSignal4G() {
        return phoneSignal4G;
    }

    public void setPhoneSignal4G(int phoneSignal4G) {
        this.phoneSignal4G = phoneSignal4G;
    }

    public int getTypeUse4G() {
        return typeUse4G;
    }

    public void setTypeUse4G(int typeUse4G) {
        this.typeUse4G = typeUse4G;
    }

    public int getBitrate4G() {
        return bitrate4G;
    }

    public void setBitrate4G(int bitrate4G) {
        this.bitrate4G = bitrate4G;
    }

    /**
     * has4G, use4G, signal4G, phoneSignal4G, typeUse4G and bitrate4G are independent ints, so
     * nothing keeps them consistent with each other.
     */
    int has4G;
    int use4G;
    int signal4G;
    int phoneSignal4G;

    int typeUse4G;

    int bitrate4G;


    /**
     * Plain accessors for the four MCS-named ints declared near the top of the class.
     */
    public int getRMCSValue() {
        return RMCSValue;
    }

    public void setRMCSValue(int RMCSValue) {
        this.RMCSValue = RMCSValue;
    }

    public int getPMCSValue() {
        return PMCSValue;
    }

    public void setPMCSValue(int PMCSValue) {
        this.PMCSValue = PMCSValue;
    }

    public int getRMCSClass() {
        return RMCSClass;
    }

    public void setRMCSClass(int RMCSClass) {
        this.RMCSClass = RMCSClass;
    }

    public int getPMCSClass() {
        return PMCSClass;
    }

    public void setPMCSClass(int PMCSClass) {
        this.PMCSClass = PMCSClass;
    }


    /**
     * useRSignal, bat_power and videoRefreshCount are ints that default to 0; bat_power is stored
     * apart from the String fields power and remPower.
     */
    public int getUseRSignal() {
        return useRSignal;
    }

    public void setUseRSignal(int useRSignal) {
        this.useRSignal = useRSignal;
    }

    public int getBat_power() {
        return bat_power;
    }

    public void setBat_power(int bat_power) {
        this.bat_power = bat_power;
    }

    public int getVideoRefreshCount() {
        return videoRefreshCount;
    }

    public void setVideoRefreshCount(int videoRefreshCount) {
        this.videoRefreshCount = videoRefreshCount;
    }


    /**
     * Reads modifiedBat, declared at the end of the class; it returns 0 until a value is set.
     */
    public int getModifiedBat() {
        return modifiedBat;
    }

    public void setModifiedBat(int modifiedBat) {
        this.modifiedBat = modifiedBat;
    }

    public int getVolDiffStatus() {
        return volDiffStatus;
    }

    public void setVolDiffStatus(int volDiffStatus) {
        this.volDiffStatus = volDiffStatus;
    }

    /**
     * Stored as an int rather than a boolean, so any code the source sends is kept unchanged; it
     * defaults to 0 like volDiffStatus below it.
     */
    int modifiedBat;  //是否篡改电量
    int volDiffStatus; //正负电源间的电压差异常标志
}
