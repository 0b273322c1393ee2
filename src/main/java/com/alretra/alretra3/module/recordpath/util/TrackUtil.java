/*
 * Records flight telemetry to local files while a track is being recorded, and also builds flight
 * summaries and sends periodic flight-status reports. Other code pushes readings in through the
 * many setters. startOrStopRecordingTrack starts a background thread that writes one header. That
 * thread then samples those fields and live drone objects every 500 ms into an item record and a
 * running footer, and writes a final footer once isRecordTrack is cleared. The Rx helper methods
 * append side records stamped with the same shared dTime, fristRecordTime and idxValue. A
 * main-looper Handler assembles a numbered summary text from RecordUtil buffers, or insertFromFile
 * rebuilds one from a downloaded file. When Constants.isForeign() is true, every third sample also
 * advances a flight-status state machine and posts a flight-route JSON over HTTP.
 */
package com.alretra.alretra3.module.recordpath.util;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.bean.variables.Version;
import com.alretra.common.AirConstant;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.alretraDrone.api.FlightRouteHttpUtil;
import com.alretra.alretra3.alretraDrone.api.NetworkUtil;
import com.alretra.alretra3.alretraDrone.api.SamApi;
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.alretra3.module.recordpath.bean.FallLogBean;
import com.alretra.alretra3.module.recordpath.bean.FlightRouteBean;
import com.alretra.alretra3.module.recordpath.bean.FlightRouteRequestBean;
import com.alretra.alretra3.module.recordpath.bean.Log4GInfoBean;
import com.alretra.alretra3.module.recordpath.bean.RealInfo;
import com.alretra.alretra3.module.recordpath.bean.RecordFlightAttitude;
import com.alretra.alretra3.module.recordpath.bean.RecordFoot;
import com.alretra.alretra3.module.recordpath.bean.RecordHead;
import com.alretra.alretra3.module.recordpath.bean.RecordItem;
import com.alretra.alretra3.module.recordpath.bean.RecordMessage;
import com.alretra.alretra3.module.recordpath.bean.RecordMotorValue;
import com.alretra.alretra3.module.recordpath.bean.ResultBean;
import com.alretra.alretra3.module.recordpath.file.FileRecord;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.FileUtils;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.alretra.alretra3.utils.YUVUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.FCLogInfo;
import com.bridalor.utils.AirType;
import com.mapbox.geojson.Point;

import io.agora.base.internal.video.YuvHelper;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Response;

public class TrackUtil {

    /**
     * Application object, used for the network check, the video decoder's interval count and the
     * phone's altitude in the route report.
     */
    private AlretraDroneApplication app;
    public String mAddress;
    /**
     * Loop condition of the recording thread. startOrStopRecordingTrack sets it, and clearing it
     * lets the loop finish its current pass and then write the closing footer. flyLogRecordStatus
     * also does nothing while it is false.
     */
    public boolean isRecordTrack = false;
    /**
     * Static, so every instance shares one value; it is copied into the header when a recording
     * thread starts.
     */
    public static String restartType = "";
    /**
     * Flight-status words placed in the route report; flyLogRecordStatus chooses among these
     * three.
     */
    private final static String FLIGHT_STATUS_TAKE_OFF = "TakeOff";
    private final static String FLIGHT_STATUS_INFLIGHT = "Inflight";
    private final static String FLIGHT_STATUS_LAND = "Land";
    /**
     * Phases of the report state machine: START while motors are stopped before any flight,
     * RECORDING once motors run, and LAND after they stop following RECORDING.
     */
    private static int FLIGHT_LOG_START = 0;
    private static int FLIGHT_LOG_RECORDING = 1;
    private static int FLIGHT_LOG_LAND = 2;

    /**
     * The cast fails with a ClassCastException if the running application is not an
     * AlretraDroneApplication.
     */
    public TrackUtil(AlretraDrone drone) {
        this.drone = drone;
        this.app = (AlretraDroneApplication) AlretraApplication.getApplication();
    }

    /**
     * These fields are filled mostly by setFCLogInfo and copied into the header, or into every
     * item, by recordThread.
     */
    int fcTestTime;
    int fcTestFlag;
    String volDiffDt;
    String batErrorCnt;
    String accZ;
    String pyhagorous3_ACC;
    String pyhagorous3_GYRO;
    String optFlowEnabled;
    String imuSensorError;
    String gpsPositionStatus;
    String strongWind;
    int GpsInterf;
    String antiWind;
    String batCapacity;
    String returnHeight;
    String fillLightSet;
    String avoidanceSet;
    String binbot_dis;
    String batSerialNum;
    /**
     * Written once into the header at the start of each recording.
     */
    float totalflytime;
    /**
     * True while the recording loop runs and set back to false only after the final footer is
     * written; the public setter can also change it from outside.
     */
    public boolean recordRunning;
    private int batEStatus;
    private int useOriginalCharger;
    private int useNonOriginalChargerTimes;
    String loginEmailPath;
    /**
     * These "0"/"1" style flags default to "0" and become positions 2 to 4 of the comma-joined
     * batStatus string in each item.
     */
    String isUnRecogn = "0";
    String islongUnUse = "0";
    String isOld = "0";
    public String verBat;
    String BatLog_1,BatLog_2,BatLog_3,BatLog_4;
    int bat_power;
    //档位过放值
    String batteryGuoFangStr = "0";
    //是否处于过放状态
    String batteryGuoFang = "0";
    //过放状态 历史错误
    String overDischarged = "0";
    //过放次数string
    String historyoverDischargedMsg = "";
    //是否自动返航
    private int returnHome;
    //是否虚电
    String isXuDian = "0";
    //虚电次数
    String xudianCount = "0";
    //耗电过快次数
    String haodianFastCount = "0";
    //历史飞行错误信息
    String fallDataStr = "";
    /**
     * Copied into the header; empty until setPlaneMac is called.
     */
    String planeMac = "";
    String FlyID = "";
    String isGimnor = "";
    String moJst = "";
    //最大电压和电池电压不匹配的次数
    int volAndPowerNotMathchBigger, volAndPowerNotMathchMax;

    /**
     * Aircraft serial copied into the header; the route report instead reads the activation SN
     * from the drone.
     */
    public String SN = "";
    //遥控器SN
    public String remoteSn = "";
    /**
     * Written into every item as RFreband.
     */
    private int RFreband;

    /**
     * Name of the summary text file. getStringCity sets it from RecordUtil.getStringDate(), and
     * insertFromFile sets it from the imported start time; saveDataToSDCard always uses its
     * current value.
     */
    private String SD_FILE_NAME;// 目标文件存储的文件名

    //用户邮箱
    public String userEmail = "";

    //电池异常报错信息
    float batteryErrorMsg;

    //电池库仑计版本
    String batCoulomVet;

    //飞机名称
    String AircraftName;

    //遥控器名称
    String RemoteName;

    /**
     * Header copies of the error codes; each item instead reads the real-time codes straight from
     * drone.airBaseParameters.
     */
    int ITErrorCode;
    int RUSBErrorCode;
    int ETimeMotorStatus;

    boolean AFreSwitch = false, RFreSwitch = false;

    String obsTopInfo;
    String obsBottomInfo;
    //双目视觉各个方向的测距信息
    String obsFInfo;
    String obsRInfo;
    String obsLeftInfo;
    String obsRightInfo;
    //各方向TOF的值
    String tofLog_forward;
    String tofLog_rear;
    String tofLog_left;
    String tofLog_right;
    String tofLog_top;

    String errGim = "";

    /**
     * Counts starts since the last stop. Only a start made while it is 0 resets fristRecordTime,
     * and a stop sets it back to 0.
     */
    private int recordTimes = 0;

    /**
     * yyyyMMddHHmmss text taken when the recording thread starts, repeated in every footer.
     */
    public String timestart;//记录开始时间
    private String country = "";
    private String startTime = "";
    private String airType;
    /**
     * Start and stop instants in milliseconds; both are zeroed after a summary is saved or a file
     * is imported.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * Origin for the otime value of side records, which is milliseconds since this instant.
     */
    private long fristRecordTime;
    /**
     * Reset after each item is built, so the dtime of a side record is the milliseconds elapsed
     * since the latest item.
     */
    private long dTime;
    private double airLat = 0.0;
    private double airLng = 0.0;
    private double airDistance = 0.0;
    private int airGPSNumber = 0;
    private int airWifiSignal = 0;
    private int airHdSignal = 0;
    private double locationLat = 0.0;
    private double locationLng = 0.0;
    private double airSpeed = 0.0;
    private double airTakeoffAltitude = 0.0;
    private String air_status;//飞行状态
    private String battery_status;//电池检测状态
    private String sensor_status;//sensor检测状态
    private String yuntai_status;//云台检测状态
    private int airBattery = 0;
    private int videoRefreshCount = 0;
    private int rmtBattery = 0;
    private int leftX = 0;
    private int leftY = 0;
    private int rightX = 0;
    private int rightY = 0;
    private double airRotate;
    private double airHeight = 0.0;
    private double rotateAngle;
    private String stratpoint;
    private String endpoint;
    private String latlngDIff = "0";
    /**
     * When non-empty, replaces the drone's selected mode as the air type in both the header and
     * the summary.
     */
    private String h117ProAirName = null;

    /**
     * True once getStringCity has chosen a file name. It is cleared after a summary is saved so
     * that the next recording gets a fresh name.
     */
    private boolean SD_FILE_NAMETAG = false;// 目标文件存储的文件名是否生成

    // 飞行姿态 pitch roll yaw
    private String airPitch = "";
    private String airRoll = "";
    private String airYaw = "";

    /**
     * Joined as "x,y,z,load" into each item's MagMsg.
     */
    private String cichang_x = "";
    private String cichang_y = "";
    private String cichang_z = "";
    private String cichang_load = "";
    /**
     * Motor values. setMorotStatus fills them, and insertFromFile also overwrites them from keys
     * 38 to 41, so an import changes what later items and side records write.
     */
    private String morotA;
    private String morotB;
    private String morotC;
    private String morotD;

    String autopilotVer = "";
    String yuntaiVer = "";
    String pictureVer = "";
    /**
     * Defaults to "0"; passed to RecordUtil.computingDistance and written as IsGpsPool in each
     * item.
     */
    private String gps_status = "0";

    /**
     * Replaced with the latlng argument at every start and written into each item.
     */
    String HomeLAL = "";
    String isUSB = "";
    String isHead = "";
    String PVoltage = "";
    String qyjAlt = "";
    /**
     * Rebuilt on every loop pass, so a value set through setBatStatus lasts only until the next
     * item.
     */
    String batStatus = "";
    String Sens_FHC = "";
    String stGL = "";
    String stTOF = "";
    String quGL = "";
    String verFCHW = "";
    /**
     * User-action code. After an item records any value other than "0", the loop resets it to "0",
     * so each action is logged in exactly one item.
     */
    String ua = "";
    String Rmode = "";


    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public float getBatteryErrorMsg() {
        return batteryErrorMsg;
    }

    public void setBatteryErrorMsg(float batteryErrorMsg) {
        this.batteryErrorMsg = batteryErrorMsg;
    }

    public String getBatCoulomVet() {
        return batCoulomVet;
    }

    public void setBatCoulomVet(String batCoulomVet) {
        this.batCoulomVet = batCoulomVet;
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

    public void setITErrorCode(int iTErrorCode) {
        ITErrorCode = iTErrorCode;
    }

    public int getRUSBErrorCode() {
        return RUSBErrorCode;
    }

    public void setRUSBErrorCode(int rUSBErrorCode) {
        RUSBErrorCode = rUSBErrorCode;
    }

    public int getETimeMotorStatus() {
        return ETimeMotorStatus;
    }

    public void setETimeMotorStatus(int eTimeMotorStatus) {
        ETimeMotorStatus = eTimeMotorStatus;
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

    public String getStrongWind() {
        return strongWind;
    }

    public void setStrongWind(String strongWind) {
        this.strongWind = strongWind;
    }

    long lastAgeDate ;
    int ageTimes;
    int AgeStatus_arm1;
    int AgeStatus_arm2;
    int AgeStatus_arm3;
    int AgeStatus_arm4;

    public long getLastAgeDate() {
        return lastAgeDate;
    }

    public void setLastAgeDate(long lastAgeDate) {
        this.lastAgeDate = lastAgeDate;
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

    public String getAntiWind() {
        return antiWind;
    }

    public void setAntiWind(String antiWind) {
        this.antiWind = antiWind;
    }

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

    public String getAlternatePoint() {
        return alternatePoint;
    }

    public void setAlternatePoint(String alternatePoint) {
        this.alternatePoint = alternatePoint;
    }

    public String getBatSerialNum() {
        return batSerialNum;
    }

    public void setBatSerialNum(String batSerialNum) {
        this.batSerialNum = batSerialNum;
    }

    public String getObsFInfo() {
        return obsFInfo;
    }

    public void setObsFInfo(String obsFInfo) {
        this.obsFInfo = obsFInfo;
    }

    public String getObsRInfo() {
        return obsRInfo;
    }

    public void setObsRInfo(String obsRInfo) {
        this.obsRInfo = obsRInfo;
    }

    public float getTotalflytime() {
        return totalflytime;
    }

    public void setTotalflytime(float totalflytime) {
        this.totalflytime = totalflytime;
    }

    public boolean isRecordRunning() {
        return recordRunning;
    }

    public void setRecordRunning(boolean recordRunning) {
        this.recordRunning = recordRunning;
    }

    public int getBatEStatus() {
        return batEStatus;
    }

    public void setBatEStatus(int batEStatus) {
        this.batEStatus = batEStatus;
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

    public String getIsUnRecogn() {
        return isUnRecogn;
    }

    public void setIsUnRecogn(String isUnRecogn) {
        this.isUnRecogn = isUnRecogn;
    }

    public String getIslongUnUse() {
        return islongUnUse;
    }

    public void setIslongUnUse(String islongUnUse) {
        this.islongUnUse = islongUnUse;
    }

    public String getIsOld() {
        return isOld;
    }

    public void setIsOld(String isOld) {
        this.isOld = isOld;
    }

    public String getVerBat() {
        return verBat;
    }

    public void setVerBat(String verBat) {
        this.verBat = verBat;
    }

    public String getBatLog_1() {
        return BatLog_1;
    }

    public void setBatLog_1(String batLog_1) {
        this.BatLog_1 = batLog_1;
    }

    public String getBatLog_2() {
        return BatLog_2;
    }

    public void setBatLog_2(String batLog_2) {
        this.BatLog_2 = batLog_2;
    }

    public String getBatLog_3() {
        return BatLog_3;
    }

    public void setBatLog_3(String batLog_3) {
        this.BatLog_3 = batLog_3;
    }

    public String getBatLog_4() {
        return BatLog_4;
    }

    public void setBatLog_4(String batLog_4) {
        this.BatLog_4 = batLog_4;
    }

    public int getBat_power() {
        return bat_power;
    }

    public void setBat_power(int bat_power) {
        this.bat_power = bat_power;
    }

    public String getBatteryGuoFangStr() {
        return batteryGuoFangStr;
    }

    public void setBatteryGuoFangStr(String batteryGuoFangStr) {
        this.batteryGuoFangStr = batteryGuoFangStr;
    }

    public String getBatteryGuoFang() {
        return batteryGuoFang;
    }

    public void setBatteryGuoFang(String batteryGuoFang) {
        this.batteryGuoFang = batteryGuoFang;
    }

    public String getOverDischarged() {
        return overDischarged;
    }

    public void setOverDischarged(String overDischarged) {
        this.overDischarged = overDischarged;
    }

    public String getHistoryoverDischargedMsg() {
        return historyoverDischargedMsg;
    }

    public void setHistoryoverDischargedMsg(String historyoverDischargedMsg) {
        this.historyoverDischargedMsg = historyoverDischargedMsg;
    }

    /**
     * Returns the raw int flag that each footer stores as ReturnHomePage.
     */
    public int isReturnHome() {
        return returnHome;
    }

    public void setReturnHome(int returnHome) {
        this.returnHome = returnHome;
    }

    public String getIsXuDian() {
        return isXuDian;
    }

    public void setIsXuDian(String isXuDian) {
        this.isXuDian = isXuDian;
    }

    public String getHaodianFastCount() {
        return haodianFastCount;
    }

    public void setHaodianFastCount(String haodianFastCount) {
        this.haodianFastCount = haodianFastCount;
    }

    public String getXudianCount() {
        return xudianCount;
    }

    public void setXudianCount(String xudianCount) {
        this.xudianCount = xudianCount;
    }

    public String getFallDataStr() {
        return fallDataStr;
    }

    public void setFallDataStr(String fallDataStr) {
        this.fallDataStr = fallDataStr;
    }

    public String getTofVer() {
        return tofVer;
    }

    /**
     * A null or empty argument is ignored, so a blank reading never clears a version already
     * known.
     */
    public void setTofVer(String tofVer) {
        if (!TextUtils.isEmpty(tofVer)){
            this.tofVer = tofVer;
        }
    }

    public String getErrGim() {
        return errGim;
    }

    public void setErrGim(String errGim) {
        this.errGim = errGim;
    }

    /**
     * TOF version written into the header as VerTOF; starts empty and keeps the last non-empty
     * value set.
     */
    String tofVer = "";//记录当前使用的TOF库的版本

    String pPowAct = "";

    public String getpPowAct() {
        return pPowAct;
    }

    public void setpPowAct(String pPowAct) {
        this.pPowAct = pPowAct;
    }

    String batteryLoopCount = "";

    public String getBatteryLoopCount() {
        return batteryLoopCount;
    }

    public void setBatteryLoopCount(String batteryLoopCount) {
        this.batteryLoopCount = batteryLoopCount;
    }

    public String getZongV() {
        return zongV;
    }

    public void setZongV(String zongV) {
        this.zongV = zongV;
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

    public String getVerPW() {
        return verPW;
    }

    public void setVerPW(String verPW) {
        this.verPW = verPW;
    }

    public String getVerRS() {
        return verRS;
    }

    public void setVerRS(String verRS) {
        this.verRS = verRS;
    }

    String verRW = "";
    String verRS = "";
    String verRW1002 = "";
    String verPW1002 = "";
    String verPW = "";
    String zongV = "";


    public String getIsGimnor() {
        return isGimnor;
    }

    public void setIsGimnor(String isGimnor) {
        this.isGimnor = isGimnor;
    }

    public String getFlyID() {
        return FlyID;
    }

    public void setFlyID(String flyID) {
        FlyID = flyID;
    }

    public String getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(String batteryType) {
        this.batteryType = batteryType;
    }

    public String getTemprate() {
        return temprate;
    }

    public void setTemprate(String temprate) {
        this.temprate = temprate;
    }

    public String getStMag() {
        return stMag;
    }

    /**
     * The argument is stored as stMag, which each item writes as StMag.
     */
    public void setStMag(String directmagnerrmsg) {
        this.stMag = directmagnerrmsg;
    }

    public String getPlaneMac() {
        return planeMac;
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

    public void setPlaneMac(String planeMac) {
        this.planeMac = planeMac;
    }

    public String getMoJst() {
        return moJst;
    }

    public void setMoJst(String moJst) {
        this.moJst = moJst;
    }

    public String getStMotor() {
        return stMotor;
    }

    public void setStMotor(String stMotor) {
        this.stMotor = stMotor;
    }

    public String getHil_sen() {
        return hil_sen;
    }

    public void setHil_sen(String hil_sen) {
        this.hil_sen = hil_sen;
    }

    public String getHil_state() {
        return hil_state;
    }

    public void setHil_state(String hil_state) {
        this.hil_state = hil_state;
    }

    public String getRmode() {
        return Rmode;
    }

    public void setRmode(String rmode) {
        Rmode = rmode;
    }

    public String getVerFCHW() {
        return verFCHW;
    }

    public void setVerFCHW(String verFCHW) {
        this.verFCHW = verFCHW;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getQuGL() {
        return quGL;
    }

    public void setQuGL(String quGL) {
        this.quGL = quGL;
    }

    public String getStGL() {
        return stGL;
    }

    public void setStGL(String stGL) {
        this.stGL = stGL;
    }

    public String getStTOF() {
        return stTOF;
    }

    public void setStTOF(String stTOF) {
        this.stTOF = stTOF;
    }

    public String getSens_FHC() {
        return Sens_FHC;
    }

    public void setSens_FHC(String sens_FHC) {
        Sens_FHC = sens_FHC;
    }

    public String getQyjAlt() {
        return qyjAlt;
    }

    public String getBatStatus() {
        return batStatus;
    }

    public void setBatStatus(String batStatus) {
        this.batStatus = batStatus;
    }

    public void setQyjAlt(String qyjAlt) {
        this.qyjAlt = qyjAlt;
    }

    public String getIsHead() {
        return isHead;
    }

    public String getPVoltage() {
        return PVoltage;
    }

    public void setPVoltage(String PVoltage) {
        this.PVoltage = PVoltage;
    }

    public void setIsHead(String isHead) {
        this.isHead = isHead;
    }

    public String getIsUSB() {
        return isUSB;
    }

    public void setIsUSB(String isUSB) {
        this.isUSB = isUSB;
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String sN) {
        SN = sN;
    }

    public String getRemoteSn() {
        return remoteSn;
    }

    public void setRemoteSn(String remoteSn) {
        this.remoteSn = remoteSn;
    }

    public int getRFreband() {
        return RFreband;
    }

    public void setRFreband(int rFreband) {
        RFreband = rFreband;
    }

    /**
     * Default "lat,lng" text. The loop writes "0.0,0.0" instead whenever this is empty, so items
     * never carry an empty point.
     */
    String alternatePoint = "0.0,0.0";

    /**
     * Read on the recording thread for every item, as well as by the report and by the Handler.
     */
    private AlretraDrone drone;

    /**
     * 开始 停止记录
     */
    public void startOrStopRecordingTrack(boolean startStop, String latlng, String date, int writeCity, double airLat, double airLng) {
        // Picks the per-user folders under FileRecord's paths from the stored user email, or
        // shared no-login folders when no user is stored. It then flips isRecordTrack and, on
        // start, launches recordThread; on stop it saves the queued real images. Only the record
        // folder is created here; the flight-route folder is not.
        userinfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (userinfo != null) {
            loginEmailPath = FileRecord.txtrecordFilePath + userinfo.getEmail() + File.separator;
            flightroutePath=FileRecord.flightrouteFilePath+userinfo.getEmail()+File.separator;

        } else {
            //未登录账号，统一存至一个文件夹
            loginEmailPath = FileRecord.txtrecordFilePathNoLogin;
            flightroutePath= FileRecord.flightrouteFilePathNoLogin;

        }
        // The writers append into this folder, so it must exist before recordThread or
        // saveRealImage use it.
        if (!new File(loginEmailPath).exists()) {
            new File(loginEmailPath).mkdirs();
        }
        // Setting the flag before recordThread runs lets the new loop see true. On a stop, the
        // running loop reads false on its next check and finishes.
        this.isRecordTrack = startStop;
        setAirLatLng(airLat, airLng);
        // A start clears the previous flight's RecordUtil buffers and address and resets both
        // clocks, so dtime and otime count from this start.
        if (startStop) {
            HomeLAL = latlng;
            setLatLngCount = 0;
            RecordUtil.cancelAllSBNUll();
            mAddress = "";
            mStartTime = System.currentTimeMillis();
            dTime = System.currentTimeMillis();
            startTime = RecordUtil.getcueDate(mStartTime);
            // Only the first start since the last stop moves fristRecordTime; a repeated start
            // without a stop keeps the earlier origin.
            if (recordTimes == 0) {
                fristRecordTime = mStartTime;
            }

            // Country code chosen from Constants.isForeign(): true gives "cn" and false gives
            // "en", and the same choice is repeated in the Handler.
            if (Constants.isForeign()) {
                country = "cn";
            } else {
                country = "en";
            }

            recordThread();
            // Persistent counter of started recordings, incremented once per start.
            int count = PreferencesUtils.getInstance().getInt("CHECK_FLY_COUNT", 0);
            PreferencesUtils.getInstance().putInt("CHECK_FLY_COUNT", (count + 1));
            recordTimes = recordTimes + 1;
        } else {
            // mEndTime is set here but read later by the footer time and by the Handler's
            // duration.
            mEndTime = System.currentTimeMillis();
            recordTimes = 0;
            saveRealImage();
        }
    }

    /**
     * Writes all queued RealInfo entries on a new thread and then empties the list. If no start
     * has set the folder yet, it resolves the folder the same way startOrStopRecordingTrack does.
     * An empty or null list writes nothing.
     */
    public void saveRealImage() {
        new Thread(() -> {
            if (TextUtils.isEmpty(loginEmailPath)) {
                userinfo = PreferencesUtils.getInstance().getPrefUserInfo();
                if (userinfo != null) {
                    loginEmailPath = FileRecord.txtrecordFilePath + userinfo.getEmail() + File.separator;
                } else {
                    //未登录账号，统一存至一个文件夹
                    loginEmailPath = FileRecord.txtrecordFilePathNoLogin;
                }
                if (!new File(loginEmailPath).exists()) {
                    new File(loginEmailPath).mkdirs();
                }
            }
            // Clearing after the write keeps the next stop from saving the same frames again.
            if (realInfoList != null && realInfoList.size() > 0) {
                FileRecord.getFileRecord().saveRealImage(realInfoList, loginEmailPath);
                realInfoList.clear();
            }
        }).start();
    }

    /**
     * Turns a frame's I420 buffer into compressed bitmap bytes. NV12 needs w*h*3/2 bytes: for
     * 1280x720, (921600*3+1)/2.0 gives 1382400.5, which truncates to 1382400.
     */
    private byte[] getBytes(RealInfo info) {
        int dataSize = (int) ((info.getWidth4G() * info.getHeight4G() * 3 + 1) / 2.0F);
        ByteBuffer dstBinary = ByteBuffer.allocateDirect(dataSize);
        byte[] dstData = new byte[dataSize];
        // The V plane goes where the converter takes U and vice versa, and the result is later
        // read by nv21ToBitmap.
        YuvHelper.I420ToNV12(
                info.getI420Buffer().getDataY(), info.getI420Buffer().getStrideY(),
                info.getI420Buffer().getDataV(), info.getI420Buffer().getStrideV(),
                info.getI420Buffer().getDataU(), info.getI420Buffer().getStrideU(),
                dstBinary,
                info.getWidth4G(), info.getHeight4G());
        // The converter leaves the buffer position where it stopped, so it is rewound before the
        // bulk copy into the heap array.
        dstBinary.position(0);
        dstBinary.get(dstData);
        // The I420 buffer is released only after its data has been copied, since the bitmap step
        // reads only dstData.
        info.getI420Buffer().release();

        Bitmap localBitmap = YUVUtils.nv21ToBitmap(AlretraApplication.getInstance(), dstData, info.getWidth4G(), info.getHeight4G());

        byte[] byteArray = null;

        // If the conversion yields no bitmap, null is returned; otherwise the bitmap is recycled
        // once its bytes are taken.
        if (localBitmap != null) {
            byteArray = Utils.bitmapToByteArray(localBitmap);
            localBitmap.recycle();
        }

        return byteArray;
    }

    /**
     * Frames queued for saveRealImage. The setter swaps in a new list, and the save clears
     * whichever list is current when it runs.
     */
    private List<RealInfo> realInfoList = new ArrayList<>();

    public List<RealInfo> getRealInfoList() {
        return realInfoList;
    }

    public void setRealInfoList(List<RealInfo> realInfoList) {
        this.realInfoList = realInfoList;
    }

    String HWSiliconTestFileName;

    public String getHWSiliconTestFileName() {
        return HWSiliconTestFileName;
    }

    public void setHWSiliconTestFileName(String HWSiliconTestFileName) {
        this.HWSiliconTestFileName = HWSiliconTestFileName;
    }

    boolean HWSiliconTestIsOpen = false;

    public boolean isHWSiliconTestIsOpen() {
        return HWSiliconTestIsOpen;
    }

    public void setHWSiliconTestIsOpen(boolean HWSiliconTestIsOpen) {
        this.HWSiliconTestIsOpen = HWSiliconTestIsOpen;
    }

    public boolean isAFreSwitch() {
        return AFreSwitch;
    }

    public void setAFreSwitch(boolean AFreSwitch) {
        this.AFreSwitch = AFreSwitch;
    }

    public boolean isRFreSwitch() {
        return RFreSwitch;
    }

    public void setRFreSwitch(boolean RFreSwitch) {
        this.RFreSwitch = RFreSwitch;
    }

    public String getHomeLAL() {
        return HomeLAL;
    }

    public void setHomeLAL(String homeLAL) {
        HomeLAL = homeLAL;
    }

    /**
     * 14-digit yyyyMMddHHmmss stamp using the locale from LocaleLibUtil, used for timestart and
     * each footer's end time.
     */
    private String getCurrentTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", LocaleLibUtil.getSysLanguage());
        return simpleDateFormat.format(date);
    }

    /**
     * Appends one 4G log line on an IO thread, stamped with the same dtime, otime and idx as the
     * surrounding items. The observer only disposes its subscription on completion or error.
     */
    public void save4GLogInfoThread(String logValue) {
        Observable.<String>create(emitter -> {
            Log4GInfoBean log4GInfoBean = new Log4GInfoBean();
            // dTime is reset after each item, so dtime here is the milliseconds since the latest
            // item; otime is measured from fristRecordTime.
            log4GInfoBean.setDtime(System.currentTimeMillis() - dTime + "");
            log4GInfoBean.setOtime((System.currentTimeMillis() - fristRecordTime) + "");
            log4GInfoBean.setIdx(idxValue + "");
            log4GInfoBean.setLog(logValue);
            FileRecord.getFileRecord().saveJson4GLogValue2Txt(log4GInfoBean, loginEmailPath);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // Holds the subscription so it can be disposed on completion or error; the
                    // source emits no values, so onNext never runs.
                    Disposable mSaveDisposable = null;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mSaveDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull String s) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                            mSaveDisposable.dispose();
                            mSaveDisposable = null;
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                            mSaveDisposable.dispose();
                            mSaveDisposable = null;
                        }
                    }
                });
    }

    /**
     * Writes the four motor values as "A,B,C,D" in a side record, using the same stamps as
     * save4GLogInfoThread.
     */
    public void saveMotorValueThread() {
        Observable.<String>create(emitter -> {
            RecordMotorValue recordMotorValue = new RecordMotorValue();
            recordMotorValue.setDtime(System.currentTimeMillis() - dTime + "");
            recordMotorValue.setOtime((System.currentTimeMillis() - fristRecordTime) + "");
            recordMotorValue.setIdx(idxValue + "");
            recordMotorValue.setMotorValue(morotA + "," + morotB + "," + morotC + "," + morotD);
            FileRecord.getFileRecord().saveJsonMotorValue2Txt(recordMotorValue, loginEmailPath);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    Disposable mSaveDisposable = null;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mSaveDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull String s) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                            mSaveDisposable.dispose();
                            mSaveDisposable = null;
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                            mSaveDisposable.dispose();
                            mSaveDisposable = null;
                        }
                    }
                });
    }

    /**
     * Writes pitch, roll and yaw as one "p,r,y" text in a side record stamped like the items.
     */
    public void saveFlightAttitudeThread() {
        Observable.<String>create(emitter -> {
            RecordFlightAttitude recordFlightAttitude = new RecordFlightAttitude();
            recordFlightAttitude.setDtime(System.currentTimeMillis() - dTime + "");
            recordFlightAttitude.setOtime((System.currentTimeMillis() - fristRecordTime) + "");
            recordFlightAttitude.setIdx(idxValue + "");
            recordFlightAttitude.setPosture_PRY(airPitch + "," + airRoll + "," + airYaw);
            FileRecord.getFileRecord().saveJsonFlightAttitude2Txt(recordFlightAttitude, loginEmailPath);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    Disposable mSaveDisposable = null;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mSaveDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull String s) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                            mSaveDisposable.dispose();
                            mSaveDisposable = null;
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                            mSaveDisposable.dispose();
                            mSaveDisposable = null;
                        }
                    }
                });
    }

    /**
     * Builds one space-separated "name: value" line from the aircraft heartbeat, ending in CRLF,
     * and appends it to the file named by setHWSiliconTestFileName. It runs on an IO thread like
     * the other side records.
     */
    public void saveHWSiliconTestThread() {
        Observable.<String>create(emitter -> {
            String HWSiliconTest = "is_connected: "
                    + (int) drone.airHeartBeat.getIs_connected()
                    + " rssi: "
                    + drone.airHeartBeat.getRssi()
                    + " rate_level: "
                    + drone.airHeartBeat.getRate_level()
                    + " succ_rate: "
                    + (int) drone.airHeartBeat.getSucc_rate()
                    + " fpv_bitrate: "
                    + drone.airHeartBeat.getFpv_bitrate()
                    + " distance: "
                    + drone.airHeartBeat.getDistance()
                    + " height: "
                    + drone.airHeartBeat.getHeight()
                    + " frame_index: "
                    + drone.airHeartBeat.getFrame_index()
                    + " frame_type: "
                    + drone.airHeartBeat.getFrame_type()
                    + " frame_size: "
                    + drone.airHeartBeat.getFrame_size()
                    + " frame_time: "
                    + drone.airHeartBeat.getFrame_time()
                    + "  \r\n";
            // The target file is whatever name was last set through setHWSiliconTestFileName.
            FileRecord.getFileRecord().saveHWSiliconTest2Txt(HWSiliconTest, getHWSiliconTestFileName());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    Disposable mSaveDisposable = null;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mSaveDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull String s) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                            mSaveDisposable.dispose();
                            mSaveDisposable = null;
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                            mSaveDisposable.dispose();
                            mSaveDisposable = null;
                        }
                    }
                });
    }

    /**
     * Readings set from outside and copied into every item: the battery type also goes into the
     * header, the rest only into items.
     */
    String batteryType = "";
    String stMag = "";
    String temprate = "";
    String disTOF = "";
    String tofReflection = "";

    String hil_sen = "";
    String hil_state = "";
    String stMotor = "";

    /**
     * Body of a recording session, run on a new thread. It writes a header and a config record,
     * then loops every 500 ms while isRecordTrack holds, writing an item and a running footer each
     * pass, and finally writes one closing footer. The loop only reads fields other setters keep
     * updating.
     */
    private void recordThread() {
        new Thread(() -> {
            LogX.e("fly log ====》 开始记录飞行参数");
            // Taken once per session, so every footer of this session shares the same start text.
            timestart = getCurrentTime();
            RecordHead recordHead = new RecordHead();
            recordHead.setVerFC(autopilotVer + "");
            recordHead.setVerFCHW(verFCHW + "");
            recordHead.setVerG(yuntaiVer + "");
            recordHead.setVerIT(pictureVer + "");
            recordHead.setRestartType(restartType);
            recordHead.setPlaneMac(planeMac + "");
            recordHead.setPlat("android" + "-" + Utils.getSystemVersion()+"-"+Utils.getSystemModel());
            recordHead.setFlyID(FlyID);
            recordHead.setVerTOF(tofVer);
            recordHead.setVerRS(verRW);
            recordHead.setVerRW(verRS);
            recordHead.setVerRW1002(verRW1002);
            recordHead.setVerPW1002(verPW1002);
            recordHead.setVerPW(verPW);
            recordHead.setHistoryflyErrorMsg(fallDataStr);
            recordHead.setHistoryoverDischargedMsg(batteryGuoFangStr);

            recordHead.setVerApp(Version.getVersionNamse(AlretraDroneApplication.getApplication()) + "");
            // Fixed record-format code written into every header.
            recordHead.setVerCode("20");
            recordHead.setSN(SN);
            recordHead.setRemoteSn(remoteSn);
            recordHead.setUserEmail(userEmail);
            recordHead.setUseOriginalCharger(useOriginalCharger);
            recordHead.setUseNonOriginalChargerTimes(useNonOriginalChargerTimes);
            recordHead.setTotalflytime(totalflytime);
            recordHead.setBatSerialNum(batSerialNum);
            recordHead.setVerBat(verBat);
            recordHead.setBatLog_1(BatLog_1);
            recordHead.setBatLog_2(BatLog_2);
            recordHead.setBatLog_3(BatLog_3);
            recordHead.setBatLog_4(BatLog_4);
            recordHead.setBatFcc(drone.airBaseParameters.getBatFcc());
            recordHead.setBatCoulomVer(this.batCoulomVet);
            recordHead.setAircraftName(AircraftName);
            recordHead.setRemoteName(RemoteName);
            recordHead.setITErrorCode(ITErrorCode);
            recordHead.setRUSBErrorCode(RUSBErrorCode);
            recordHead.setETimeMotorStatus(ETimeMotorStatus);
            recordHead.setFCtestTime(fcTestTime);
            recordHead.setFCtestFlag(fcTestFlag);
            recordHead.setLastAgeDate(lastAgeDate);
            recordHead.setAgeTimes(ageTimes);
            recordHead.setAgeStatus_arm1(AgeStatus_arm1);
            recordHead.setAgeStatus_arm2(AgeStatus_arm2);
            recordHead.setAgeStatus_arm3(AgeStatus_arm3);
            recordHead.setAgeStatus_arm4(AgeStatus_arm4);
            // Both switch flags come from the live heartbeats as 1 or 0.
            recordHead.setAFreSwitch(drone.airHeartBeat.isSuportRemoteFrebandSwitch() ? 1 : 0);
            recordHead.setRFreSwitch(drone.relayHeartBeat.isSuportRemoteFrebandSwitch() ? 1 : 0);
            recordHead.setMainSnsType(drone.airBaseParameters.getMainSnsType());

            // Air type starts from the drone's selected mode, is replaced by h117ProAirName when
            // that is non-empty, and is then mapped through AirType.PLANE2CODE.
            airType = drone.airBaseParameters.getAirSelectMode();
            if (h117ProAirName != null && !h117ProAirName.equals("")) {
                airType = h117ProAirName;
            }
            // A type with no code leaves PlaneType as an empty string, never null.
            String afterPlaneCode = AirType.PLANE2CODE.get(airType);
            if (TextUtils.isEmpty(afterPlaneCode)) {
                recordHead.setPlaneType("");
            } else {
                recordHead.setPlaneType(afterPlaneCode);
            }
            recordHead.setBatteryType(batteryType);

            // The header and config are written before any item, so readers find them first in the
            // folder.
            FileRecord.getFileRecord().saveJsonHead2Txt(recordHead, loginEmailPath);
            FileRecord.getFileRecord().saveJsonConfig2Txt(loginEmailPath);
            //记录条数idx
            idxValue = 0;
            // The first item gets idx 0 because idxValue is reset just before the loop and
            // incremented only after each item is built.
            while (isRecordTrack) {
                // Set on each pass so isRecordRunning reports true for as long as the loop runs.
                recordRunning = true;
                try {
                    // Sleeping first spaces items about 500 ms apart; an interrupt is only printed
                    // and the pass goes on.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The RecordUtil maxima are updated before the item, so the footer below already
                // includes this sample.
                RecordUtil.setMaxHeightValue(airHeight);
                RecordUtil.setMaxSpeedValue(airSpeed);
                //线程不断地存入文件
                RecordItem recordModel = new RecordItem();
                // Cumulative distance from RecordUtil, written as SumDis; Dis is the separate
                // distance last given to setAirDisSpeed.
                double distanceD = RecordUtil.computingDistance(gps_status, airLat, airLng,
                        drone.airBaseParameters.getAirSelectMode());
                recordModel.setSumDis(distanceD + "");
                recordModel.setDis(airDistance + "");
                recordModel.setPlaneLAL(airLat + "," + airLng);
                recordModel.setAlt(airHeight + "");
                recordModel.setIsUSB(isUSB + "");
                recordModel.setSgnFC(airWifiSignal + "");
                recordModel.setSgnIT(airHdSignal + "");
                recordModel.setSpeed(airSpeed + "");
                recordModel.setPhoneLAL(locationLat + "," + locationLng);
                recordModel.setGpsNum(airGPSNumber + "");
                recordModel.setPower(airBattery + "");
                recordModel.setPosture_PRY(airPitch + "," + airRoll + "," + airYaw);
                recordModel.setHomeLAL(HomeLAL);
                recordModel.setIsGpsPool(gps_status);
                recordModel.setIsHead(isHead);
                recordModel.setPVoltage(zongV + "," + PVoltage);
                recordModel.setQyjAlt(qyjAlt);
                // Nine comma-joined battery values. With defaults and isXuDian set to "1", the
                // text is "1,0,0,0,0,0,0,0,0".
                batStatus = isXuDian + "," + isUnRecogn + "," + islongUnUse + "," + isOld + "," + xudianCount + "," + haodianFastCount + "," + batteryGuoFang
                        + "," + volAndPowerNotMathchMax + "," + volAndPowerNotMathchBigger;
                recordModel.setBatStatus(batStatus);

                recordModel.setSens_FHC(Sens_FHC);
                recordModel.setStTOF(stTOF);
                recordModel.setStGL(stGL);
                recordModel.setQuGL(quGL);
                recordModel.setUa(ua);
                recordModel.setVideoRefreshCount(videoRefreshCount);
                // The initial empty ua also differs from "0", so the first pass turns it into "0"
                // too.
                if (!ua.equals("0")) {
                    ua = "0";
                    AirConstant.INSTANCE.setCUserAction(0);
                }
                recordModel.setRmode(Rmode);
                recordModel.setMagMsg(cichang_x + "," + cichang_y + "," + cichang_z + "," + cichang_load);
                recordModel.setMotorValue(morotA + "," + morotB + "," + morotC + "," + morotD);
                recordModel.setRFreband(RFreband);
                recordModel.setMoJst(moJst);
                recordModel.setStMotor(stMotor);
                recordModel.setDisTOF(disTOF);
                recordModel.setTofReflection(tofReflection);
                recordModel.setStMag(stMag);
                recordModel.setTemprate(temprate);

                recordModel.setIsGimnor(isGimnor);
                recordModel.setMoFly(air_status);
                recordModel.setHil_sen(hil_sen);
                recordModel.setHil_state(hil_state);
                recordModel.setIdx(idxValue + "");
                recordModel.setRmtPower(rmtBattery + "");

                recordModel.setAgcValue0(drone.airBaseParameters.getAgcValue0() + "");
                recordModel.setAgcValue1(drone.airBaseParameters.getAgcValue1() + "");
                recordModel.setSkyAgc0(drone.airBaseParameters.getSkyAgc0() + "");
                recordModel.setSkyAgc1(drone.airBaseParameters.getSkyAgc1() + "");
                // tips is cleared after the item is built, so each tip appears in one item only.
                recordModel.setTips(this.tips);
                recordModel.setRemPower("");
                // Stick values are written in the order leftY, leftX, rightY, rightX, not in the
                // order setJoystickData takes them.
                recordModel.setJoystick_RTAE(leftY + "," + leftX + "," + rightY + "," + rightX);

                recordModel.setBatTimes(batteryLoopCount);
                recordModel.setBatEStatus(batEStatus);
                recordModel.setOverDischarged(overDischarged);
                recordModel.setObsFInfo(obsFInfo);
                recordModel.setObsRInfo(obsRInfo);
                recordModel.setObsLeftInfo(obsLeftInfo);
                recordModel.setObsRightInfo(obsRightInfo);
                recordModel.setObsTopInfo(obsTopInfo);
                recordModel.setObsBottomInfo(obsBottomInfo);
                // The camera temperature is read live from the drone on every pass.
                recordModel.setPlanetemprate((float) drone.hCamera.getCamTemperature());
                //记录APP与电池心跳包断开的情况
                recordModel.setBatComStatus(drone.battery.getBatteryCommunicationError() + "");
                recordModel.setApscaltime(drone.avoidanceData.getForward().getTimeStr() + "");
                recordModel.setFPVRate(AirConstant.fpvRate);
                recordModel.setBigIntervalNum(app.getVideoDecode().getCount() + "");
                recordModel.setPPowstatus(battery_status);
                recordModel.setPPowAct(pPowAct);
                recordModel.setErrGim(errGim);
                if (TextUtils.isEmpty(alternatePoint)) {
                    recordModel.setAltpointLAL("0.0,0.0");
                } else {
                    recordModel.setAltpointLAL(alternatePoint);
                }
                recordModel.setBatCapacity(batCapacity);
                recordModel.setReturnHeight(returnHeight);
                recordModel.setFillLightSet(fillLightSet);
                recordModel.setAvoidanceSet(avoidanceSet);
                recordModel.setAntiWind(antiWind);
                recordModel.setBinbot_dis(binbot_dis);
                recordModel.setGpsInterf(GpsInterf);

                // Wall-clock text of this sample, in TimeUtil's year-to-second format.
                String nowTime = TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis());
                recordModel.setSystime(nowTime);

                recordModel.setVolDiffDt(volDiffDt);
                recordModel.setBatErrorCnt(batErrorCnt);
                recordModel.setAccZ(accZ);
                recordModel.setPyhagorous3_ACC(pyhagorous3_ACC);
                recordModel.setPyhagorous3_GYRO(pyhagorous3_GYRO);
                recordModel.setOptFlowEnabled(optFlowEnabled);
                recordModel.setImuSensorError(imuSensorError);
                recordModel.setGpsPositionStatus(gpsPositionStatus);
                recordModel.setStrongWind(strongWind);
                recordModel.setTofLog_forward(tofLog_forward);
                recordModel.setTofLog_rear(tofLog_rear);
                recordModel.setTofLog_left(tofLog_left);
                recordModel.setTofLog_right(tofLog_right);
                recordModel.setTofLog_top(tofLog_top);

                recordModel.setBatteryErrorMsg(batteryErrorMsg);
                recordModel.setRealTimeIT(drone.airBaseParameters.getITErrorCode());
                recordModel.setRealTimeRUSB(drone.airBaseParameters.getRUSBErrorCode());

                recordModel.setFCRecStick(drone.airGPS.getCount1() + ";" + drone.airGPS.getCount2() + ";" + drone.airGPS.getCount3());
                recordModel.setHas4G(drone.air4GData.isHas4G() ? 1 : 0);
                recordModel.setUse4G(drone.air4GData.isUse4G() ? 1 : 0);
                recordModel.setSignal4G(drone.air4GData.getSkySignal4G());
                recordModel.setPhoneSignal4G(drone.air4GData.getRxGroundSignal4G());
                recordModel.setTypeUse4G(drone.air4GData.getUse4GState());
                recordModel.setBitrate4G(drone.air4GData.getBitrate4G());
                recordModel.setCsq_rssi(drone.air4GData.getCsq_rssi());
                recordModel.setCsq_ber(drone.air4GData.getCsq_ber());
                recordModel.setSqi_RSRP(drone.air4GData.getSqi_RSRP());
                recordModel.setSqi_RSRQ(drone.air4GData.getSqi_RSRQ());
                recordModel.setSqi_SINR(drone.air4GData.getSqi_SINR());
                recordModel.setMain_mode(drone.air4GData.getMain_mode());
                recordModel.setSub_mode(drone.air4GData.getSub_mode());
                recordModel.setActType(drone.air4GData.getActType());
                recordModel.setSimInstall(drone.air4GData.isSimInstall());
                recordModel.setNetworkLogin(drone.air4GData.isNetworkLogin());
                recordModel.setAirdropperSta(drone.airdropData.isAirdropperIsClosure() ? 1 : 0);
                // A protection switch value of 0 is written as 1, and any other value as 0.
                recordModel.setBatAdaptive(drone.airMode.getBatAdaptiveProtectionSwitch() == 0 ? 1 : 0);
                recordModel.setRMCSValue(drone.airBaseParameters.getRemoteMCSValue());
                recordModel.setPMCSValue(drone.airBaseParameters.getAircraftMCSValue());
                recordModel.setRMCSClass(drone.airBaseParameters.getRemoteMCSClass());
                recordModel.setPMCSClass(drone.airBaseParameters.getAircraftMCSClass());
                recordModel.setUseRSignal(drone.airBaseParameters.getIsSignalByRemote());
                recordModel.setImei(drone.air4GData.getIMEI());
                recordModel.setReturnNewType(drone.airBaseParameters.getReturnType());
                recordModel.setTofEnabledSta(drone.airMode.getTofXStatus());
                // Disc_behavior is set only for models where AirType.isDisconnectionBehavior is
                // true; otherwise it is left at the item's default.
                if (AirType.isDisconnectionBehavior(drone)) {
                    recordModel.setDisc_behavior(PreferencesUtils.getInstance().getInt("AIR_DISCONNECTION_BEHAVIOR", 0));
                }
                // Converts the raw 16-bit gimbal value to a signed value and clamps it at -1500
                // before dividing by 100. For example, 65000 becomes -536 and then -5; 60000
                // becomes -5536, is clamped to -1500, and gives -15; 4500 stays and gives 45.
                int servo1Raw = drone.airBaseParameters.getServo1_raw();
                if (servo1Raw > 9000) {
                    servo1Raw = servo1Raw - (65536);
                }
                if (servo1Raw < -1500) {
                    servo1Raw = -1500;
                }
                recordModel.setGimbalAngle((int) (servo1Raw / 100f));
                recordModel.setRcfpvbitrate(drone.airBaseParameters.getRCFPVBitrate());
                recordModel.setSnrValue(drone.airBaseParameters.getSnrvalue());
                recordModel.setSkySnr(drone.airBaseParameters.getSkySnr());
                recordModel.setKXWMCS(drone.airBaseParameters.getKXWMCS());
                recordModel.setAbnormalPower(drone.airMode.isMotilityAbnormalAlert());
                recordModel.setIcmpNetWork(drone.relayHeartBeat.getIcmpNetWork());

                // H717 types write the battery SN from airBaseParameters, and other types write
                // drone.battery.getVoltage4() in that slot.
                if (AirType.isH717Type(drone)) {
                    recordModel.setBatSN(drone.airBaseParameters.getBatSN());
                } else {
                    recordModel.setBatSN(drone.battery.getVoltage4());
                }
                recordModel.setBat_power(drone.airMode.getBat_power());
                recordModel.setExhaustionMode(drone.airMode.isInExhaustionMode() ? 1 : 0);
                recordModel.setAirLock(PreferencesUtils.getInstance().getInt("AIR_EMERGENCY_STOP_MODE", AirConstant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ONLY_ERROR.getValue()));
                recordModel.setMovingTakeOff(PreferencesUtils.getInstance().getBoolean(Constants.H_UNLOCK_TAKE_OFF, false) ? 1 : 0);
                recordModel.setBeginnerMode(drone.airMode.isBeginnerMode() ? 1 : 0);
                // A modified battery is written as 2 and an unmodified one as 1.
                recordModel.setModifiedBat(drone.airMode.isModifiedBattery() ? 2 : 1);
                recordModel.setVolDiffStatus(drone.airMode.getVolDiffStatus());

                // The stamps advance only after the item is complete, so side records written in
                // the meantime use the new dtime origin and the next idx.
                dTime = System.currentTimeMillis();
                idxValue++;
                tips = "";
                FileRecord.getFileRecord().saveJsonItem2Txt(recordModel, loginEmailPath);
                // The idx read here is the pre-increment value, so the status machine and report
                // run on items 0, 3, 6 and so on, about every 1.5 s, and only when isForeign is
                // true.
                if (Constants.isForeign() && (Integer.parseInt(recordModel.getIdx()) % 3 == 0)) {
                    flyLogRecordStatus();
                    UOMDynamicDataReportForFlightStatus(flightStatus);
                }

                // A footer is written after every item with IsKill "1"; the footer after the loop
                // uses "0", which sets it apart from the in-loop ones.
                RecordFoot recordFoot = new RecordFoot();
                recordFoot.setSumDis(RecordUtil.computingDistance(gps_status, airLat, airLng,
                        drone.airBaseParameters.getAirSelectMode()) + "");
                // getStringCity also chooses SD_FILE_NAME on its first call since the last summary
                // save.
                if (!TextUtils.isEmpty(getStringCity())) {
                    recordFoot.setCity(getStringCity() + "");
                }
                recordFoot.setPlaneLAL(airLat + "," + airLng);
                recordFoot.setMaxAlt(RecordUtil.getMaxHeightValue() + "");
                recordFoot.setCode(country);
                recordFoot.setMaxSpeed(RecordUtil.getMaxSpeedValue() + "");
                recordFoot.setNum(idxValue + "");
                recordFoot.setIsKill("1");
                // mEndTime still holds its value from before this start (0 after a summary save)
                // until a stop sets it.
                recordFoot.setTime(RecordUtil.getTime(mStartTime, mEndTime));
                recordFoot.setTimestart(timestart);
                recordFoot.setTimeend(getCurrentTime());
                recordFoot.setReturnHomePage(returnHome);
                FileRecord.getFileRecord().saveJsonFoot2Txt(recordFoot, loginEmailPath);
            }
            RecordFoot recordFoot = new RecordFoot();
            recordFoot.setSumDis(RecordUtil.computingDistance(gps_status, airLat, airLng,
                    drone.airBaseParameters.getAirSelectMode()) + "");
            if (!TextUtils.isEmpty(getStringCity())) {
                recordFoot.setCity(getStringCity() + "");
            }
            recordFoot.setPlaneLAL(airLat + "," + airLng);
            recordFoot.setMaxAlt(RecordUtil.getMaxHeightValue() + "");
            recordFoot.setCode(country);
            recordFoot.setMaxSpeed(RecordUtil.getMaxSpeedValue() + "");
            recordFoot.setNum(idxValue + "");
            recordFoot.setIsKill("0");
            recordFoot.setTime(RecordUtil.getTime(mStartTime, mEndTime));
            recordFoot.setTimestart(timestart);
            recordFoot.setTimeend(getCurrentTime());
            recordFoot.setReturnHomePage(returnHome);
            FileRecord.getFileRecord().saveJsonFoot2Txt(recordFoot, loginEmailPath);

            // Cleared only after the closing footer is written, so a caller polling
            // isRecordRunning knows the files are complete.
            recordRunning = false;
        }).start();
    }
    
    /**
     * Takes the first and last points of a flight path as "lat,lng" text on a worker thread, then
     * asks the Handler (message 2) to build and save the summary on the main thread. A null or
     * empty list does nothing.
     */
    protected void saveRecord(final List<Point> pointList) {
        if (pointList != null && pointList.size() > 0) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        Point pointStart = pointList.get(0);
                        Point pointEnd = pointList.get(pointList.size() - 1);
                        stratpoint = pointStart.latitude() + "," + pointStart.longitude();
                        endpoint = pointEnd.latitude() + "," + pointEnd.longitude();
                        //所有值获取到，写文档
                        Message msg = new Message();
                        // Message 2 makes the Handler build the summary text, so the start and end
                        // points must be set before it is sent.
                        msg.what = 2;
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                    e.printStackTrace();
                    }
                }
            }.start();

        }
    }

    /**
     * Posted 1.5 s after a summary save or import; it sends message 4, which clears RecordUtil's
     * buffers.
     */
    private Runnable deleteRunnable = () -> {
        Message msg = new Message();
        msg.what = 4;
        this.mHandler.sendMessage(msg);
    };
    
    /**
     * Runs on the main looper. Message 2 builds and saves the summary, message 3 posts the city on
     * RxBus, and message 4 clears RecordUtil's buffers.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Recomputes country and air type as recordThread does, then reads everything else
                // from RecordUtil's buffers and this object's fields.
                case 2:
                    if (Constants.isForeign()) {
                        country = "cn";
                    } else {
                        country = "en";
                    }
                    airType = drone.airBaseParameters.getAirSelectMode();
                    if (h117ProAirName != null && !h117ProAirName.equals("")) {
                        airType = h117ProAirName;
                    }
                    LogX.e("alex.moor log countryCode:" + country +"    ,airType:" + airType + "    ,:startTime:"+ startTime
                               + "+++++++SD_FILE_NAME222:" + SD_FILE_NAME);
                    // Duration comes from RecordUtil.getDuration(mStartTime, mEndTime), so a
                    // summary built after a stop uses that stop's end time.
                    String duration = RecordUtil.getDuration(mStartTime, mEndTime);
                    String maxHeightValue = String.valueOf(RecordUtil.getMaxHeightValue());
                    String maxSpeedValue = String.valueOf(RecordUtil.getMaxSpeedValue());
                    String takeoffAltitude = String.valueOf(RecordUtil.getTakeoffAltitude());
                    String battery = RecordUtil.getSBBattery();
                    String flyLineDis = RecordUtil.getSBFlyLineDis();
                    String mPoint = RecordUtil.getSBJoystickPoint();
                    String point = RecordUtil.getSBFlyRotate();
                    String ftPitch = RecordUtil.getFTPitch();
                    String ftRoll = RecordUtil.getFTRoll();
                    String ftYaw = RecordUtil.getFTYaw();
                    String ftCiChangX = RecordUtil.getFTCiChangX();
                    String ftCiChangY = RecordUtil.getFTCiChangY();
                    String ftCiChangZ = RecordUtil.getFTCiChangZ();
                    String ftgpsStatus = RecordUtil.getFTGPSStatus();
                    String ftBatteryStatus = RecordUtil.getFTBatteryStatus();
                    String ftAirStatus = RecordUtil.getFTAirStatus();
                    String ftSensorStatus = RecordUtil.getFTSensorStatus();
                    String ftYuntaiStatus = RecordUtil.getFTYuntaiStatus();
                    String ftCiChangLoad = RecordUtil.getFTCiChangLoad();
                    String mMorotA = RecordUtil.getMorotA();
                    String mMorotB = RecordUtil.getMorotB();
                    String mMorotC = RecordUtil.getMorotC();
                    String mMorotD = RecordUtil.getMorotD();
                    // Each line is "n.label:value" with numbers 1 to 42. insertFromFile reads
                    // files back by these numbers as map keys, so the numbering must stay the same
                    // in both places.
                    String recordPath = "1.时间:" + startTime + "\n"
                            + "2.地址:" + mAddress + "\n"
                            + "3.距离:" + RecordUtil.getSBFlyDis() + "\n"
                            + "4.飞行时间:" + duration + "\n"
                            + "5.速度:" + RecordUtil.getSBSpeed() + "\n"
                            + "6.起始点:" + stratpoint + "\n"
                            + "7.结束点:" + endpoint + "\n"
                            + "8.最大高度:" + maxHeightValue + "\n"
                            + "9.高度:" + RecordUtil.getSBHeight() + "\n"
                            + "10.飞机坐标:" + RecordUtil.getSBPoint() + "\n"
                            + "11.左舵:" + RecordUtil.getSBLeftXY() + "\n"
                            + "12.右舵:" + RecordUtil.getSBRightXY() + "\n"
                            + "13.WIFI信号:" + RecordUtil.getSBWifiSignal() + "\n"
                            + "14.GPS数量:" + RecordUtil.getSBGPSNumber() + "\n"
                            + "15.电量:" + battery + "\n"
                            + "16.航线距离:" + flyLineDis + "\n"
                            + "17.最大速度:" + maxSpeedValue + "\n"
                            + "18.起飞高度:" + takeoffAltitude + "\n"
                            + "19.手机坐标:" + mPoint + "\n"
                            + "20.飞机角度:" + point + "\n"
                            + "21.国家代码:" + country + "\n"
                            + "22.飞机型号:" + airType + "\n"
                            + "23.Pitch:" + ftPitch + "\n"
                            + "24.Roll:" + ftRoll + "\n"
                            + "25.Yaw:" + ftYaw + "\n"
                            + "26.磁场向量X:" + ftCiChangX + "\n"
                            + "27.磁场向量Y:" + ftCiChangY + "\n"
                            + "28.磁场向量z:" + ftCiChangZ + "\n"
                            + "29.飞控版本:" + autopilotVer + "\n"
                            + "30.云台版本:" + yuntaiVer + "\n"
                            + "31.图传版本:" + pictureVer + "\n"
                            + "32.GPS状态:" + ftgpsStatus + "\n"
                            + "33.电池状态:" + ftBatteryStatus + "\n"
                            + "34.飞机状态:" + ftAirStatus + "\n"
                            + "35.传感器状态:" + ftSensorStatus + "\n"
                            + "36.云台状态:" + ftYuntaiStatus + "\n"
                            + "37.磁场向量L:" + ftCiChangLoad + "\n"
                            + "38.电机状态A:" + mMorotA + "\n"
                            + "39.电机状态B:" + mMorotB + "\n"
                            + "40.电机状态C:" + mMorotC + "\n"
                            + "41.电机状态D:" + mMorotD + "\n"
                            + "42.偏移量:" + latlngDIff;

                    LogX.e("recordPath=" + recordPath);
                    // Written under the current SD_FILE_NAME; if getStringCity has not run since
                    // the last save, the name from the previous summary is reused.
                    saveDataToSDCard(recordPath);
                    // Clearing the tag makes the next getStringCity call choose a new file name.
                    if (SD_FILE_NAMETAG) {
                        SD_FILE_NAMETAG = false;
                    }
                    mStartTime = 0;
                    mEndTime = 0;
                    setLatLngCount = 0;
                    // Removing any pending delete first means only one clear is queued, 1.5 s
                    // after the latest save.
                    mHandler.removeCallbacks(deleteRunnable);
                    mHandler.postDelayed(deleteRunnable, 1500);
                    LogX.e("alex.moor log saveRecord handler over:" + stratpoint);
                    break;
                // Posts the stored city as a sticky RecordMessage so later subscribers still
                // receive it; an empty city posts nothing.
                case 3:
                    Bundle bundle = msg.getData();
                    String city = bundle.getString("city");
                    LogX.e("alex.moor log 获取城市更新数据 city:" + city);
                    if (!TextUtils.isEmpty(city)) {
                        RxBus.getDefault()
                                .postSticky(new RecordMessage(0, city));
                    }
                    break;
                // Clears RecordUtil's buffers once the summary has been written.
                case 4:
                    mHandler.removeCallbacks(deleteRunnable);
                    RecordUtil.cancelAllSBNUll();
                    LogX.e("alex.moor log saveRecord delete files over:" + stratpoint);
                    break;
                default:
                    break;
            }
        }
    };

    public int getAirHdSignal() {
        return airHdSignal;
    }

    public void setAirHdSignal(int airHdSignal) {
        this.airHdSignal = airHdSignal;
    }

    public void setAirWifiSignal(int wifiSignal) {
        airWifiSignal = wifiSignal;
    }

    public int getAirWifiSignal() {
        return airWifiSignal;
    }

    /**
     * The phone's position becomes PhoneLAL in every item; the takeoff altitude is only stored
     * here.
     */
    public void setLocationLatLng(double locationLat, double locationLng, double takeoffAltitude) {
        this.locationLat = locationLat;
        this.locationLng = locationLng;
        this.airTakeoffAltitude = takeoffAltitude;
    }

    public void set117ProAirName(String h117ProAirName) {
        this.h117ProAirName = h117ProAirName;
    }

    public String getH117ProAirName() {
        return h117ProAirName;
    }

    /**
     * The aircraft position is used for PlaneLAL, the distance sum, the footers and the route
     * report's scaled coordinates.
     */
    public void setAirLatLng(double latitude, double longitude) {
        this.airLat = latitude;
        this.airLng = longitude;
    }

    public void setlatlngDiff(String latlngDiff) {
        this.latlngDIff = latlngDiff;
    }

    public void setMorotStatus(String a, String b, String c, String d) {
        this.morotA = a;
        this.morotB = b;
        this.morotC = c;
        this.morotD = d;
    }

    public void setCiChangValue(String x, String y, String z, String load) {
        this.cichang_x = x;
        this.cichang_y = y;
        this.cichang_z = z;
        this.cichang_load = load;
    }

    public void setAttitudeValue(String xStr, String yStr, String zStr) {
        this.airPitch = xStr;
        this.airRoll = yStr;
        this.airYaw = zStr;
    }

    public void setAutopilotVer(String autopilotVer) {
        this.autopilotVer = autopilotVer;
    }

    public void setYunTaiVer(String yuntaiVer) {
        this.yuntaiVer = yuntaiVer;
    }

    public void setPictureVer(String pictureVer) {
        this.pictureVer = pictureVer;
    }

    public void setGPSStatus(String gps_status) {
        this.gps_status = gps_status;
    }

    public void setBatteryStatus(String battery_status) {
        this.battery_status = battery_status;
    }

    public void setAirStatus(String air_status) {
        this.air_status = air_status;
    }

    public void setYuntaiStatus(String yuntai_status) {
        this.yuntai_status = yuntai_status;
    }

    public void setSensorStatus(String sensor_status) {
        this.sensor_status = sensor_status;
    }

    /**
     * Dis and Speed in each item; the speed also feeds the running maximum and the report's GS.
     */
    public void setAirDisSpeed(double dis, double speed) {
        this.airDistance = dis;
        this.airSpeed = speed;
    }

    public void setAirHeight(double h) {
        this.airHeight = h;
    }

    public void setAirRotate(double rotate) {
        this.airRotate = rotate;
    }

    private String tips;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Copies a flight-controller log block into the fields. Numeric values become text through
     * String.valueOf, and getVerBat is stored as the coulomb-meter version.
     */
    public void setFCLogInfo(FCLogInfo info) {
        setBatCoulomVet(info.getVerBat());
        setVolDiffDt(String.valueOf(info.getVolDiffDt()));
        setBatErrorCnt(String.valueOf(info.getBatErrorCnt()));
        setAccZ(String.valueOf(info.getAccZ()));
        setPyhagorous3_ACC(String.valueOf(info.getPyhagorous3_ACC()));
        setPyhagorous3_GYRO(String.valueOf(info.getPyhagorous3_GYRO()));
        setOptFlowEnabled(String.valueOf(info.getOptFlowEnabled()));
        setImuSensorError(String.valueOf(info.getImuSensorError()));
        setGpsPositionStatus(String.valueOf(info.getGpsPositionStatus()));

        setFcTestFlag(info.getFcTestFlag());
        setFcTestTime(info.getFcTestTime());

        setAgeTimes(info.getAgeTimes());
        setAgeStatus_arm1(info.getAgeStatus_arm1());
        setAgeStatus_arm2(info.getAgeStatus_arm2());
        setAgeStatus_arm3(info.getAgeStatus_arm3());
        setAgeStatus_arm4(info.getAgeStatus_arm4());
    }


    public void setMapViewRotateAngle(double angle) {
        this.rotateAngle = angle;
    }

    public int getRmtBattery() {
        return rmtBattery;
    }

    public void setRmtBattery(int battery) {
        rmtBattery = battery;
    }

    public void setAirBattery(int battery) {
        airBattery = battery;
    }

    public int getVideoRefreshCount() {
        return videoRefreshCount;
    }

    public void setVideoRefreshCount(int count) {
        videoRefreshCount = count;
    }

    public void setAirGPSNumber(int num) {
        airGPSNumber = num;
    }

    public void setJoystickData(int leftX, int leftY, int rightX, int rightY) {
        this.leftX = leftX;
        this.leftY = leftY;
        this.rightX = rightX;
        this.rightY = rightY;
    }

    /**
     * Passes the text through FileUtils.XOREncryption and saves the result in
     * RecordUtil.recordFilePath under SD_FILE_NAME.
     */
    private void saveDataToSDCard(String str) {
        String encryptText = FileUtils.XOREncryption(str);
        RecordUtil.saveTempFile(RecordUtil.recordFilePath, encryptText, SD_FILE_NAME);
    }

    public String getStringCity() {
        String city = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_CITY, "");
        if (!SD_FILE_NAMETAG) {
            SD_FILE_NAME = RecordUtil.getStringDate() + ".txt";
            SD_FILE_NAMETAG = true;
            if (!TextUtils.isEmpty(city)) {
                mAddress = city;
                return city;
            } else {
                mAddress = "";
                return "";
            }
        } else {
            if (TextUtils.isEmpty(city)) {
                return "";
            } else {
                return city;
            }
        }
    }

    /**
     * 更新城市
     */
    public void updataCityName(double latitude, double longitude) {
        // Only the network state decides whether getCity runs; the latitude and longitude are
        // logged nowhere and passed nowhere.
        LogX.e("alex.moor log app.netUtil.isNetWork():" + NetworkUtil.isConnected(app)
                + " ,getAirSelectMode:" + app.drone.airBaseParameters.getAirSelectMode());
        if (NetworkUtil.isConnected(app)) {
            getCity();
        }
    }

    /**
     * Saves a country key to preferences and sends the stored city to the Handler as message 3.
     * For the default country "CN", the saved key is "v2_explore_flag_cn".
     */
    private void getCity() {
        String countryCode = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "CN");
        String city = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_CITY, "");
        if (!TextUtils.isEmpty(countryCode)) {
            String oldCountry = "v2_explore_flag_" + countryCode.toLowerCase();
            PreferencesUtils.getInstance().putString("CURRENTCOUNTRY", oldCountry);
        }

        Message msg = new Message();
        msg.what = 3;
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    /**
     * Zeroed at each start and after each summary save or import.
     */
    int setLatLngCount = 0;

    /**
     * 把对应的txt文件重新写入本地记录
     */
    public void insertFromFile(File f, int type) {
        // Rebuilds a summary from a numbered text file. It reads the file into a map keyed "1" to
        // "43", re-saves the text under a name made from its start time, and remembers the name
        // pair in preferences. Type 10 files go through the decrypting reader and others are read
        // as plain lines. The reset at the end runs even when the map is empty.
        Map<String, String> map = null;
        if (type == 10) {
            map = FileUtils.readFileByLinesEncryption(f);
        } else {
            map = FileUtils.readFileByLines(f);
        }
        // A null or empty map skips all parsing and saving; only the state reset below runs.
        if (map != null && map.size() > 0) {
            startTime = map.get("1");
            String startlatlng = map.get("6");
            String endlatlng = map.get("7");
            String location = map.get("2");

            String distance = map.get("3");
            String maxSpeed = map.get("5");

            String height = map.get("9");
            String planeLatLng = map.get("10");
            String left = map.get("11");
            String right = map.get("12");
            String wifi = map.get("13");
            String gps = map.get("14");
            String yuntaiVersion = map.get("30");
            String autopilotVersion = map.get("29");
            String pictureVersion = map.get("31");
            country = map.get("21");
            airType = map.get("22");
            LogX.e("countryCode:" + country + "    ,airType:" + airType + "    ,:startTime:" + startTime
                    + "+++++++SD_FILE_NAME222:" + SD_FILE_NAME);
            String time = map.get("4");
            String maxHeight = map.get("8");
            String maxSpeedString = map.get("17");
            String takeoffAltitude = map.get("18");
            String battery = map.get("15");
            String flyLineDis = map.get("16");
            String mPoint = map.get("19");
            String point = map.get("20");
            String ftPitch = map.get("23");
            String ftRoll = map.get("24");
            String ftYaw = map.get("25");
            String ftCiChangX = map.get("26");
            String ftCiChangY = map.get("27");
            String ftCiChangZ = map.get("28");

            String ftgpsStatus = map.get("32");
            String ftBatteryStatus = map.get("33");
            String ftAirStatus = map.get("34");
            String ftSensorStatus = map.get("35");
            String ftYuntaiStatus = map.get("36");
            String ftCiChangLoad = map.get("37");


            // Keys 38 to 41 are optional; when one is missing, the live motor field keeps its
            // value and appears in the rebuilt text.
            if (map.containsKey("38")) {
                morotA = map.get("38");
            }
            if (map.containsKey("39")) {
                morotB = map.get("39");
            }
            if (map.containsKey("40")) {
                morotC = map.get("40");
            }
            if (map.containsKey("41")) {
                morotD = map.get("41");
            }

            if (map.containsKey("42")) {
                String latlngDiff = map.get("42");
                if (latlngDiff.contains("1.时间")) {
                    latlngDIff = latlngDiff.split("1.时间")[0];
                } else {
                    latlngDIff = map.get("42");
                }
            }

            // Key 43 holds a fall-log JSON; values starting with "2" are skipped, and all others
            // are stored through insertFallInfo.
            if (map.containsKey("43")) {
                String fallInfo = map.get("43");
                LogX.e("fallInfo43:" + fallInfo);
                if (!fallInfo.startsWith("2")) {
                    insertFallInfo(fallInfo);
                }
            }

            // File name from the start time with "/" turned into "-" and ":" removed, so "a/b c:d"
            // becomes "a-b cd.txt".
            SD_FILE_NAME = startTime.replace("/", "-").replace(":", "") + ".txt";
            String recordPath = "1.时间:" + startTime + "\n"
                    + "2.地址:" + location + "\n"
                    + "3.距离:" + distance + "\n"
                    + "4.飞行时间:" + time + "\n"
                    + "5.速度:" + maxSpeed + "\n"
                    + "6.起始点:" + startlatlng + "\n"
                    + "7.结束点:" + endlatlng + "\n"
                    + "8.最大高度:" + maxHeight + "\n"
                    + "9.高度:" + height + "\n"
                    + "10.飞机坐标:" + planeLatLng + "\n"
                    + "11.左舵:" + left + "\n"
                    + "12.右舵:" + right + "\n"
                    + "13.WIFI信号:" + wifi + "\n"
                    + "14.GPS数量:" + gps + "\n"
                    + "15.电量:" + battery + "\n"
                    + "16.航线距离:" + flyLineDis + "\n"
                    + "17.最大速度:" + maxSpeedString + "\n"
                    + "18.起飞高度:" + takeoffAltitude + "\n"
                    + "19.手机坐标:" + mPoint + "\n"
                    + "20.飞机角度:" + point + "\n"
                    + "21.国家代码:" + country + "\n"
                    + "22.飞机型号:" + airType + "\n"
                    + "23.Pitch:" + ftPitch + "\n"
                    + "24.Roll:" + ftRoll + "\n"
                    + "25.Yaw:" + ftYaw + "\n"
                    + "26.磁场向量X:" + ftCiChangX + "\n"
                    + "27.磁场向量Y:" + ftCiChangY + "\n"
                    + "28.磁场向量z:" + ftCiChangZ + "\n"
                    + "29.飞控版本:" + autopilotVersion + "\n"
                    + "30.云台版本:" + yuntaiVersion + "\n"
                    + "31.图传版本:" + pictureVersion + "\n"
                    + "32.GPS状态:" + ftgpsStatus + "\n"
                    + "33.电池状态:" + ftBatteryStatus + "\n"
                    + "34.飞机状态:" + ftAirStatus + "\n"
                    + "35.传感器状态:" + ftSensorStatus + "\n"
                    + "36.云台状态:" + ftYuntaiStatus + "\n"
                    + "37.磁场向量L:" + ftCiChangLoad + "\n"
                    + "38.电机状态A:" + morotA + "\n"
                    + "39.电机状态B:" + morotB + "\n"
                    + "40.电机状态C:" + morotC + "\n"
                    + "41.电机状态D:" + morotD + "\n"
                    + "42.偏移量:" + latlngDIff;

            //使用SP保存下载过的航迹文件（仅保存航迹文件的原始文件名和下载的文件名）
            Map<String, String> downlaodFlyRecord = PreferencesUtils.getInstance().getHashMap("DOWNLAOD_FLY_RECORD");
            //key为下载后的文件名，value为原始文件名
            downlaodFlyRecord.put(SD_FILE_NAME, f.getName());
            LogX.e("alex.moor log 下载的文件：" + SD_FILE_NAME + " 原始文件名：" + f.getName());
            // The name map lets later code find the original name of a file that was saved under a
            // new one.
            PreferencesUtils.getInstance().putHashMap(downlaodFlyRecord, "DOWNLAOD_FLY_RECORD");

            saveDataToSDCard(recordPath);
        }

        // Clearing the times and queuing the buffer clear matches the end of the Handler's message
        // 2, so an import leaves the same state as a live save.
        mStartTime = 0;
        mEndTime = 0;
        setLatLngCount = 0;
        mHandler.removeCallbacks(deleteRunnable);
        mHandler.postDelayed(deleteRunnable, 1500);
    }

    /**
     * Parses a fall log with Gson and stores the raw JSON in a preferences map keyed by its serial
     * number, then logs every stored entry. A repeated serial number replaces the older text; null
     * or empty input returns at once.
     */
    public void insertFallInfo(String fallInfo) {
        if (fallInfo == null || "".equals(fallInfo)) {
            return;
        }
        // The JSON must parse into a FallLogBean whose serialnumber becomes the map key.
        FallLogBean fallLogBean = new Gson().fromJson(fallInfo, FallLogBean.class);
        //使用SP记录下载了哪些事故日志
        Map<String, String> downlaodErrorLog = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_DOWNLOAD");
        //key为事故日志的序列号，value为日志内容
        downlaodErrorLog.put(fallLogBean.serialnumber, fallInfo);
        PreferencesUtils.getInstance().putHashMap(downlaodErrorLog, "FLYERRORLOGS_DOWNLOAD");

        // Walks the whole stored map only to log each serial number and its text.
        Iterator<Map.Entry<String, String>> iterator = downlaodErrorLog.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String sn = entry.getKey();
            String value = entry.getValue();
            LogX.e("alex.moor log " + "下载" + sn + " 插入  " + value);
        }
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Item index shared by the loop and all side records; reset to 0 when a recording thread
     * starts.
     */
    public int idxValue = 0;

    /**
     * Stored user read at start; its email picks the per-user folders.
     */
    UserInfoResponse userinfo;

    /**
     * Advances the report state from the motor status. Stopped motors turn RECORDING into LAND
     * with status Land, and any other phase into START. Running motors turn START into RECORDING,
     * with status TakeOff when the height is 5 or less; any other phase gives Inflight. Thus a
     * stop after flight yields LAND once, and the next stopped pass returns to START while keeping
     * Land, which the report then skips.
     */
    private void flyLogRecordStatus() {
        if (isRecordTrack) {
            if (drone.airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.getValue()) {
                if (flightLogStatus == FLIGHT_LOG_RECORDING) {
                    flightLogStatus = FLIGHT_LOG_LAND;
                    flightStatus = FLIGHT_STATUS_LAND;
                } else {
                    flightLogStatus = FLIGHT_LOG_START;
                }
            } else {
                if (flightLogStatus == FLIGHT_LOG_START) {
                    if (airHeight <= 5d) {
                        flightStatus = FLIGHT_STATUS_TAKE_OFF;
                    }
                    flightLogStatus = FLIGHT_LOG_RECORDING;
                } else {
                    flightStatus = FLIGHT_STATUS_INFLIGHT;
                }
            }
        }
    }

    /**
     * Starts at 0, the START phase, with TakeOff as the pending status.
     */
    private int flightLogStatus = 0;
    private String flightStatus = FLIGHT_STATUS_TAKE_OFF;

    /**
     * Sends one flight-route record for the current status. It returns early for some device
     * types, for a Land status while still in START, when the aircraft is disconnected, when there
     * is no record file, or when the activation SN is empty, contains "FFFFFF", or has an unmapped
     * prefix.
     */
    private void UOMDynamicDataReportForFlightStatus(String flightStatus) {
        if (Utils.isOQCODevice() || (Utils.isTestDevice() && !Constants.isOnOffU0MReportFor0QCAndFactory)) {
            return;
        }
        // 未起飞时的降落状态不上报
        if (flightStatus.equals(FLIGHT_STATUS_LAND) && flightLogStatus == FLIGHT_LOG_START) {
            return;
        }
        // Without a live aircraft link, nothing is sent.
        if (!drone.airConnectionStatus.isAirConnection()) {
            return;
        }
        // The record file path supplies the date digits for the order ID, so no report is possible
        // before a record file exists.
        String filePath = FileRecord.getFileRecord().getFileRecordPath(loginEmailPath);
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        if (TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
            return;
        }
        if (drone.airBaseParameters.getActivationSN().contains("FFFFFF")) {
            return;
        }
        // The first two characters of the activation SN select the model name, and the report
        // stops if there is no match.
        String snPrefix = drone.airBaseParameters.getActivationSN().substring(0, 2);
        String uasModel = registeredModelBySNPrefix(snPrefix);
        if (TextUtils.isEmpty(uasModel)) {
            return;
        }
        // With "-", spaces and ":" removed, the first 8 characters become the day part and the
        // next 6 the time part. The path must keep at least 14 characters, or substring throws.
        String recordFilePath = filePath.replaceAll("-", "").replaceAll(" ", "").replaceAll(":", "");
        String day = recordFilePath.substring(0, 8);
        String second = recordFilePath.substring(8, 14);

        String nowTime = TimeUtil.getYmdhmsTime();
        FlightRouteRequestBean flightRouteRequestBean = new FlightRouteRequestBean();
        flightRouteRequestBean.setAppID("YOUR_UOM_APP_ID");
        List<FlightRouteBean> mPaths = new ArrayList<>();
        FlightRouteBean flightRouteBean = new FlightRouteBean();
        // Order ID is SN-day-time followed by "00", so all reports from one record file share the
        // same ID.
        flightRouteBean.setOrderID(drone.airBaseParameters.getActivationSN() + "-" + day + "-" + second + "00");
        flightRouteBean.setSn(drone.airBaseParameters.getActivationSN());
        flightRouteBean.setFlightStatus(flightStatus);
        flightRouteBean.setManufacturerID("YOUR_MANUFACTURER_ID");
        flightRouteBean.setUasID("UAS-DEFAULT");
        flightRouteBean.setTimeStamp(nowTime);
        flightRouteBean.setUasModel(uasModel);
        flightRouteBean.setCoordinate(1);
        // Degrees times 10^7, truncated to long: a latitude of 22.5431234 becomes 225431234.
        flightRouteBean.setLongitude((long) (airLng * 10000000));
        flightRouteBean.setLatitude((long) (airLat * 10000000));
        flightRouteBean.setHeightType(1);
        // TakeOff reports height 0; otherwise the height is in tenths, so 12.34 becomes 123.
        if (flightStatus.equals(FLIGHT_STATUS_TAKE_OFF)) {
            flightRouteBean.setHeight(0);
        } else {
            flightRouteBean.setHeight((int) (airHeight * 10));
        }
        // The aircraft altitude is used when the drone supports it; otherwise the phone's altitude
        // times 10 is used.
        if (drone.airMode.isSuportAltTrackAngle()) {
            flightRouteBean.setAltitude(drone.airMode.getAircraftAltitude());
        } else {
            flightRouteBean.setAltitude((int) (app.getLocalLatLon().getNotifyAltitude() * 10));
        }
        // VS is the log's ygyro divided by 10 and truncated, so 235 gives 23.
        flightRouteBean.setVS((int) (drone.airBaseParameters.getFly_log().ygyro / 10.0F));
        flightRouteBean.setGS((int) (airSpeed * 10));
        if (drone.airMode.isSuportAltTrackAngle()) {
            flightRouteBean.setCourse(drone.airMode.getAircraftTrackAngle());
        } else {
            // 999 is sent as the course when the aircraft does not provide a track angle.
            flightRouteBean.setCourse(999);
        }
        mPaths.add(flightRouteBean);
        flightRouteRequestBean.setPaths(mPaths);

        String json = new Gson().toJson(flightRouteRequestBean);
        // In test mode with UOM_FLIGHT_ROUTE enabled, the outgoing JSON is also saved to the
        // flight-route folder.
        if (Utils.isTestMode() && PreferencesUtils.getInstance().getBoolean("UOM_FLIGHT_ROUTE", false)) {
            FileRecord.getFileRecord().saveFlightRoute2Txt(json, flightroutePath);
        }
        // The response arrives in onDataListener.
        SamApi.addFlightRoute(AlretraDroneApplication.getInstance(),onDataListener, json );
    }
    /**
     * Set together with the record folder in startOrStopRecordingTrack; only the test-mode route
     * logs use it.
     */
    String flightroutePath;//飞行轨迹数据的存储路径

    /**
     * Maps four two-letter SN prefixes to registered model names; any other prefix returns "",
     * which stops the report.
     */
    private String registeredModelBySNPrefix(String snPrefix) {
        if ("BJ".equals(snPrefix)){
            return "ALRETRA ACE 2";
        }else if ("BT".equals(snPrefix)){
            return "MINI 1 INCH";
        }else if ("BW".equals(snPrefix)){
            return "Ocean 1";
        }else if ("CB".equals(snPrefix)){
            return "ALRETRA ACE 2+";
        }else {
            return "";
        }
    }
    /**
     * In test mode with UOM_FLIGHT_ROUTE enabled, both the response and the error text are saved
     * to the flight-route folder; the response is then parsed into a ResultBean.
     */
    private FlightRouteHttpUtil.OnDataListener onDataListener = new FlightRouteHttpUtil.OnDataListener() {
        @Override
        public void onResponse(String url, String response, Headers headers, Response mResponse) {
            if (Utils.isTestMode() && PreferencesUtils.getInstance().getBoolean("UOM_FLIGHT_ROUTE", false)) {
                FileRecord.getFileRecord().saveFlightRoute2Txt(response, flightroutePath);
            }
            ResultBean resultBean = new Gson().fromJson(response, ResultBean.class);
            resultBean.getCode();
        }
        @Override
        public void onFailure(String url, String error) {
            if (Utils.isTestMode() && PreferencesUtils.getInstance().getBoolean("UOM_FLIGHT_ROUTE", false)) {
                FileRecord.getFileRecord().saveFlightRoute2Txt(error, flightroutePath);
            }
        }
    };
}
