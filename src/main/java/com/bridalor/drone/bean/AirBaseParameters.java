/*
 * Holds the latest value of many aircraft readings. The message methods at the end each copy
 * fields out of one MAVLink message, overwriting the previous values. The version and
 * serial-number methods then post a drone event through myDrone.events; the others post nothing,
 * so screens must reread those fields themselves. Fields are public as well as behind getters, and
 * nothing is synchronized, so a reader on another thread may see one message's values half
 * written. The certification is saved under the serial from setDeviceInfo, which must therefore
 * arrive first.
 */
package com.bridalor.drone.bean;

import com.alretra.alretra3.module.equipmentManage.bean.AbnormalList;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.alretra.alretra3.module.equipmentManage.bean.AirCertificationInfoBean;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.MAVLink.common.msg_change_operator_control;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_hil_sensor;
import com.MAVLink.common.msg_hil_state_quaternion;
import com.MAVLink.common.msg_local_position_ned;
import com.MAVLink.common.msg_servo_output_raw;
import com.MAVLink.common.msg_param_value;
import com.MAVLink.common.msg_serial_control;
import com.MAVLink.common.msg_vision_position_estimate;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;
import com.mapbox.geojson.Point;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The aircraft's general parameters and readings (identity, versions, link quality, obstacle
 * distances, debug log lines ...), filled from MAVLink messages and read by every screen.
 */
public class AirBaseParameters extends AlretraDroneVariable {

    /**
     * The base class keeps drone as myDrone, which the event-posting methods use. This runs inside
     * AlretraDrone's field initializers, so the drone is not fully built yet.
     */
    public AirBaseParameters(AlretraDrone drone) {
        super(drone);
    }

    /**
     * Preference key prefix. The full key appends the serial, so each aircraft keeps its own saved
     * certification; for example, serial "A1" gives "AIR_CERTIFICATION_A1".
     */
    private static final String CERTIFICATION_KEY = "AIR_CERTIFICATION_";

    /**
     * Marks the start of the certification keep-time count.
     */
    public void startKeepTime() {
        // Calling it again while started restarts the count from zero.
        keepTimeStarted = true;
        keepTimeNum = 0;
    }

    /**
     * Set from CHANGE_OPERATOR_CONTROL by airErrorCode; RUSBErrorCode is the relay's counterpart,
     * set by relayErrorCode.
     */
    public int ITErrorCode;
    public int KXWMCS;
    /**
     * String fields start as "" rather than null, so screens can show them before the first
     * message; "" therefore means nothing has been received yet.
     */
    public String PW1002Var = "";
    public int RCFPVBitrate;
    public int RUSBErrorCode;
    public String aPHardwareVer = "";
    /**
     * Set by setDeviceInfo or setActivationSN. setAirCertificationBean saves only while this is
     * non-empty, and uses it in the key.
     */
    public String activationSN = "";
    public int activationStatus;
    public float agcValue0;
    public float agcValue1;
    /**
     * null until setAirAbnormalList is called.
     */
    public BaseResponseBean<AbnormalList> airAbnormalList;
    /**
     * Filled from the "BaseVer" parameter by setAirSoftVersion.
     */
    public String airBaseVersion = "";
    /**
     * null until set; airCertificationLocalData reads the copy saved for each serial.
     */
    public AirCertificationInfoBean airCertificationBean;
    public String airRemoteVersion = "";
    public String airSelectMode = "";
    /**
     * getAirTrajectoryPoints returns this same list, so points added by one caller are seen by
     * every reader.
     */
    public List<Point> airTrajectoryPoints = new ArrayList<>();
    public int aircraftMCSClass;
    public int aircraftMCSValue;
    public float altitude;
    public float altitude_local;
    /**
     * Filled from the "AutopilotVer" parameter by setAirSoftVersion.
     */
    public String autopilotVer = "";
    /**
     * Back distances, filled by avoidanceData from yaw and covariance[0..3]; each message replaces
     * all five.
     */
    public float bDis1;
    public float bDis2;
    public float bDis3;
    public float bDis4;
    public float bDis5;
    public int batEStatusH517P;
    public int batErrorH117M;
    public int batFcc;
    public String batModeName = "";
    public String batSN = "";
    public int batVerStatus;
    public String batteryVersion = "";
    public int ceva;
    public String cloudErrorCode = "";
    /**
     * Filled from the "GimbalVer" parameter by setAirSoftVersion.
     */
    public String cloudVersion = "";
    /**
     * param1 of the fine-tuning command, truncated to int by setCloundFineTuning.
     */
    public int cloundFineTuning;
    /**
     * The remote controller's serial, set by setRemoteActivationInfo.
     */
    public String controlSN = "";
    public int cupRate;
    public float currentCompassAngle;
    public int decodeInputState;
    public int decodeOutputState;
    /**
     * SERIAL_CONTROL's device field, stored together with the aircraft serial by setDeviceInfo.
     */
    public int deviceInfo;
    public long dianji_1;
    public long dianji_2;
    public long dianji_3;
    public long dianji_4;
    public int errors_comm;
    public int errors_count3;
    public int errors_count4;
    public int expAircraftStatus;
    /**
     * Front distances from the x, y, z, roll and pitch fields of VISION_POSITION_ESTIMATE, all
     * replaced together.
     */
    public float fDis1;
    public float fDis2;
    public float fDis3;
    public float fDis4;
    public float fDis5;
    /**
     * The message reference itself is stored, so it stands for the latest HIL_SENSOR; it is null
     * until the first one arrives.
     */
    public msg_hil_sensor fly_log;
    public msg_hil_state_quaternion fly_log2;
    /**
     * param2 of the camera command confirmation, set by setFPVChannelStatus.
     */
    public int fpvChannelStatus;
    public int frequency;
    public int gimbalCalMethod;
    /**
     * Components 2 and 3 of the HIL_STATE_QUATERNION attitude. In MAVLink's w, x, y, z order these
     * are y and z.
     */
    public float hilstate_atti_quat2;
    public float hilstate_atti_quat3;
    public int illegalCharger;
    public int illegalChargerCount;
    public int imuTemperature;
    public boolean avoidanceVideoVisible;
    public boolean cloudGood;
    public boolean cloudPlatformTouchLock;
    public boolean detectioning;
    public boolean FPVStreamOn;
    public boolean firmwareStreamOff;
    public boolean flyforbid;
    /**
     * Written by both setGzRuning and setGZRuning and read by both getGzRuning and isGZRuning, so
     * the two pairs always agree.
     */
    public boolean GZRuning;
    public boolean remoteBinded;
    public boolean showDefault4G;
    public boolean showDefaultUSB;
    public boolean showFpv;
    public int signalByRemote;
    public boolean supportVideoMultichannel;
    public boolean syncTimeSuccess_heart;
    public boolean usingJoystick;
    /**
     * Reset to zero by startKeepTime.
     */
    public int keepTimeNum;
    public boolean keepTimeStarted;
    public int load;
    /**
     * log0 to log15 each hold the latest line for their number from setLogLine; log16 is written
     * only through setLog16.
     */
    public String log0 = "";
    public String log1 = "";
    public String log10 = "";
    public String log11 = "";
    public String log12 = "";
    public String log13 = "";
    public String log14 = "";
    public String log15 = "";
    public String log16 = "";
    public String log2 = "";
    public String log3 = "";
    public String log4 = "";
    public String log5 = "";
    public String log6 = "";
    public String log7 = "";
    public String log8 = "";
    public String log9 = "";
    public int mainCam;
    public String mainSnsType = "";
    /**
     * Filled from the "ModelName" parameter by setAirSoftVersion.
     */
    public String modelName = "";
    public int output_raw;
    public int overchangeTimes;
    public int parkDownSpeek;
    public Point previousTrajectoryPoint;
    public int pzlx;
    public int remoteMCSClass;
    public int remoteMCSValue;
    public boolean remoteSNError;
    public int returnType;
    public int servo1_raw;
    /** With servo1_raw, the aircraft's four motor outputs (servo_output_raw channels 1 to 4). */
    public int servo2_raw, servo3_raw, servo4_raw;
    public float skyAgc0;
    public float skyAgc1;
    public int skySnr;
    public int snrvalue;
    /**
     * Filled from the "SoftwareVer" parameter by setAirSoftVersion.
     */
    public String softwareVersion = "";
    public float terrain;
    public String tmepAirSN = "";
    public String tmepBatSN = "";
    public String tofVersion = "";
    public float totalFlyTime;
    public int txsf;
    public int usbatSerialNumber;
    public double voltage;
    /**
     * Horizontal speed from setBaseValue, truncated to int.
     */
    public int vx;
    public String wifiName = "";
    /**
     * y and z are the LOCAL_POSITION_NED offsets, truncated toward zero. z follows NED, so it is
     * negative above the origin.
     */
    public int y;
    public String ytHorizontalStatus = "";
    public int ytScreenTouchSpeedValue;
    public int ytSpeedValue;
    /**
     * The gimbal temperature, set by setAirTemperature.
     */
    public int ytTemperatrue;
    /**
     * Parsed as hex from the "GimbalErr" parameter; cloudGood is true only when this is 0.
     */
    public int yuntaiException;
    public int z;

    public int getITErrorCode() {
        return ITErrorCode;
    }

    public int getKXWMCS() {
        return KXWMCS;
    }

    public String getPW1002Var() {
        return PW1002Var;
    }

    public int getRCFPVBitrate() {
        return RCFPVBitrate;
    }

    public int getRUSBErrorCode() {
        return RUSBErrorCode;
    }

    public String getAPHardwareVer() {
        return aPHardwareVer;
    }

    public String getActivationSN() {
        return activationSN;
    }

    public void setActivationSN(String activationSN) {
        this.activationSN = activationSN;
    }

    public int getActivationStatus() {
        return activationStatus;
    }

    public void setActivationStatus(int activationStatus) {
        this.activationStatus = activationStatus;
    }

    public float getAgcValue0() {
        return agcValue0;
    }

    public float getAgcValue1() {
        return agcValue1;
    }

    public BaseResponseBean<AbnormalList> getAirAbnormalList() {
        return airAbnormalList;
    }

    public void setAirAbnormalList(BaseResponseBean<AbnormalList> airAbnormalList) {
        this.airAbnormalList = airAbnormalList;
    }

    public String getAirBaseVersion() {
        return airBaseVersion;
    }

    public void setAirBaseVersion(String airBaseVersion) {
        this.airBaseVersion = airBaseVersion;
    }

    public AirCertificationInfoBean getAirCertificationBean() {
        return airCertificationBean;
    }

    /**
     * Keeps the certification and saves it under the aircraft's serial number, so it can be shown
     * again offline (see airCertificationLocalData).
     */
    public void setAirCertificationBean(AirCertificationInfoBean airCertificationBean) {
        this.airCertificationBean = airCertificationBean;
        // A null bean is kept in memory but leaves any earlier saved copy in place. While the
        // serial is still empty nothing is saved, so setDeviceInfo must have run first.
        if (airCertificationBean != null && !activationSN.isEmpty()) {
            // The whole bean is stored as JSON text, replacing any earlier copy for this serial.
            PreferencesUtils.getInstance().putString(CERTIFICATION_KEY + activationSN, new Gson().toJson(airCertificationBean));
        }
    }

    /**
     * The certification saved for the aircraft with this serial number, or null.
     */
    public AirCertificationInfoBean airCertificationLocalData(String sn) {
        // A missing key yields the default "", which makes the method return null below.
        String json = PreferencesUtils.getInstance().getString(CERTIFICATION_KEY + sn, "");
        // Gson builds a new object on each call, so changes to the result are not saved. Text that
        // is not valid JSON for the bean makes Gson throw.
        return json.isEmpty() ? null : new Gson().fromJson(json, AirCertificationInfoBean.class);
    }

    public String getAirRemoteVersion() {
        return airRemoteVersion;
    }

    public String getAirSelectMode() {
        return airSelectMode;
    }

    public void setAirSelectMode(String airSelectMode) {
        this.airSelectMode = airSelectMode;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Point> getAirTrajectoryPoints() {
        return airTrajectoryPoints;
    }

    public int getAircraftMCSClass() {
        return aircraftMCSClass;
    }

    public void setAircraftMCSClass(int aircraftMCSClass) {
        this.aircraftMCSClass = aircraftMCSClass;
    }

    public int getAircraftMCSValue() {
        return aircraftMCSValue;
    }

    public float getAltitude() {
        return altitude;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public float getAltitude_local() {
        return altitude_local;
    }

    public void setAltitude_local(float altitude_local) {
        this.altitude_local = altitude_local;
    }

    public String getAutopilotVer() {
        return autopilotVer;
    }

    public void setAutopilotVer(String autopilotVer) {
        this.autopilotVer = autopilotVer;
    }

    public float getbDis1() {
        return bDis1;
    }

    public float getbDis2() {
        return bDis2;
    }

    public float getbDis3() {
        return bDis3;
    }

    public float getbDis4() {
        return bDis4;
    }

    public float getbDis5() {
        return bDis5;
    }

    public int getBatEStatusH517P() {
        return batEStatusH517P;
    }

    public int getBatErrorH117M() {
        return batErrorH117M;
    }

    public int getBatFcc() {
        return batFcc;
    }

    public String getBatModeName() {
        return batModeName;
    }

    public String getBatSN() {
        return batSN;
    }

    public void setBatSN(String batSN) {
        this.batSN = batSN;
    }

    public int getBatVerStatus() {
        return batVerStatus;
    }

    public String getBatteryVersion() {
        return batteryVersion;
    }

    public void setBatteryVersion(String batteryVersion) {
        this.batteryVersion = batteryVersion;
    }

    public int getCeva() {
        return ceva;
    }

    public String getCloudErrorCode() {
        return cloudErrorCode;
    }

    public String getCloudVersion() {
        return cloudVersion;
    }

    public void setCloudVersion(String cloudVersion) {
        this.cloudVersion = cloudVersion;
    }

    public int getCloundFineTuning() {
        return cloundFineTuning;
    }

    public String getControlSN() {
        return controlSN;
    }

    public int getCupRate() {
        return cupRate;
    }

    public float getCurrentCompassAngle() {
        return currentCompassAngle;
    }

    public void setCurrentCompassAngle(float currentCompassAngle) {
        this.currentCompassAngle = currentCompassAngle;
    }

    public int getDecodeInputState() {
        return decodeInputState;
    }

    public void setDecodeInputState(int decodeInputState) {
        this.decodeInputState = decodeInputState;
    }

    public void setDecodeOutputState(int decodeOutputState) {
        this.decodeOutputState = decodeOutputState;
    }


    public void setDianji_1(long dianji_1) {
        this.dianji_1 = dianji_1;
    }

    public void setDianji_2(long dianji_2) {
        this.dianji_2 = dianji_2;
    }

    public void setDianji_3(long dianji_3) {
        this.dianji_3 = dianji_3;
    }

    public void setDianji_4(long dianji_4) {
        this.dianji_4 = dianji_4;
    }

    public void setErrors_comm(int errors_comm) {
        this.errors_comm = errors_comm;
    }

    public void setErrors_count3(int errors_count3) {
        this.errors_count3 = errors_count3;
    }

    public void setErrors_count4(int errors_count4) {
        this.errors_count4 = errors_count4;
    }

    public int getExpAircraftStatus() {
        return expAircraftStatus;
    }

    public float getfDis1() {
        return fDis1;
    }

    public float getfDis2() {
        return fDis2;
    }

    public float getfDis3() {
        return fDis3;
    }

    public float getfDis4() {
        return fDis4;
    }

    public float getfDis5() {
        return fDis5;
    }

    public msg_hil_sensor getFly_log() {
        return fly_log;
    }

    public msg_hil_state_quaternion getFly_log2() {
        return fly_log2;
    }

    public int getFpvChannelStatus() {
        return fpvChannelStatus;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getGimbalCalMethod() {
        return gimbalCalMethod;
    }

    /**
     * Reads the same field as isGZRuning.
     */
    public boolean getGzRuning() {
        return GZRuning;
    }

    public void setGzRuning(boolean gzRuning) {
        this.GZRuning = gzRuning;
    }

    public float getHilstate_atti_quat2() {
        return hilstate_atti_quat2;
    }

    public float getHilstate_atti_quat3() {
        return hilstate_atti_quat3;
    }

    public int getIllegalCharger() {
        return illegalCharger;
    }

    public int getIllegalChargerCount() {
        return illegalChargerCount;
    }

    public int getImuTemperature() {
        return imuTemperature;
    }

    public void setImuTemperature(int imuTemperature) {
        this.imuTemperature = imuTemperature;
    }

    public boolean isAvoidanceVideoVisible() {
        return avoidanceVideoVisible;
    }

    public void setAvoidanceVideoVisible(boolean avoidanceVideoVisible) {
        this.avoidanceVideoVisible = avoidanceVideoVisible;
    }

    public boolean isCloudGood() {
        return cloudGood;
    }

    public boolean isCloudPlatformTouchLock() {
        return cloudPlatformTouchLock;
    }

    public boolean isDetectioning() {
        return detectioning;
    }

    public void setDetectioning(boolean detectioning) {
        this.detectioning = detectioning;
    }

    public boolean isFPVStreamOn() {
        return FPVStreamOn;
    }

    public boolean isFirmwareStreamOff() {
        return firmwareStreamOff;
    }

    public void setFirmwareStreamOff(boolean firmwareStreamOff) {
        this.firmwareStreamOff = firmwareStreamOff;
    }

    public boolean isFlyforbid() {
        return flyforbid;
    }

    public boolean isGZRuning() {
        return GZRuning;
    }

    public void setGZRuning(boolean GZRuning) {
        this.GZRuning = GZRuning;
    }

    public boolean isRemoteBinded() {
        return remoteBinded;
    }

    public boolean isShowDefault4G() {
        return showDefault4G;
    }

    public void setShowDefault4G(boolean showDefault4G) {
        this.showDefault4G = showDefault4G;
    }

    public boolean isShowDefaultUSB() {
        return showDefaultUSB;
    }

    public void setShowDefaultUSB(boolean showDefaultUSB) {
        this.showDefaultUSB = showDefaultUSB;
    }

    public boolean isShowFpv() {
        return showFpv;
    }

    public void setShowFpv(boolean showFpv) {
        this.showFpv = showFpv;
    }

    /**
     * Returns the int signalByRemote.
     */
    public int getIsSignalByRemote() {
        return signalByRemote;
    }

    public boolean isSupportVideoMultichannel() {
        return supportVideoMultichannel;
    }

    public void setSupportVideoMultichannel(boolean supportVideoMultichannel) {
        this.supportVideoMultichannel = supportVideoMultichannel;
    }

    public boolean isSyncTimeSuccess_heart() {
        return syncTimeSuccess_heart;
    }

    public void setSyncTimeSuccess_heart(boolean syncTimeSuccess_heart) {
        this.syncTimeSuccess_heart = syncTimeSuccess_heart;
    }

    public boolean isUsingJoystick() {
        return usingJoystick;
    }

    public void setUsingJoystick(boolean usingJoystick) {
        this.usingJoystick = usingJoystick;
    }

    public int getKeepTimeNum() {
        return keepTimeNum;
    }

    public boolean getKeepTimeStarted() {
        return keepTimeStarted;
    }

    public void setLoad(int load) {
        this.load = load;
    }

    public String getLog0() {
        return log0;
    }

    public String getLog1() {
        return log1;
    }

    public String getLog10() {
        return log10;
    }

    public String getLog11() {
        return log11;
    }

    public String getLog12() {
        return log12;
    }

    public String getLog13() {
        return log13;
    }

    public String getLog14() {
        return log14;
    }

    public String getLog15() {
        return log15;
    }

    public String getLog16() {
        return log16;
    }

    public void setLog16(String log16) {
        this.log16 = log16;
    }

    public String getLog2() {
        return log2;
    }

    public String getLog3() {
        return log3;
    }

    public String getLog4() {
        return log4;
    }

    public String getLog5() {
        return log5;
    }

    public String getLog6() {
        return log6;
    }

    public String getLog7() {
        return log7;
    }

    public String getLog8() {
        return log8;
    }

    public String getLog9() {
        return log9;
    }

    public int getMainCam() {
        return mainCam;
    }

    public String getMainSnsType() {
        return mainSnsType;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setOutput_raw(int output_raw) {
        this.output_raw = output_raw;
    }

    public int getOverchangeTimes() {
        return overchangeTimes;
    }

    public void setOverchangeTimes(int overchangeTimes) {
        this.overchangeTimes = overchangeTimes;
    }

    public int getParkDownSpeek() {
        return parkDownSpeek;
    }

    public void setParkDownSpeek(int parkDownSpeek) {
        this.parkDownSpeek = parkDownSpeek;
    }

    public Point getPreviousTrajectoryPoint() {
        return previousTrajectoryPoint;
    }

    public void setPreviousTrajectoryPoint(Point previousTrajectoryPoint) {
        this.previousTrajectoryPoint = previousTrajectoryPoint;
    }

    public int getPzlx() {
        return pzlx;
    }

    public int getRemoteMCSClass() {
        return remoteMCSClass;
    }

    public void setRemoteMCSClass(int remoteMCSClass) {
        this.remoteMCSClass = remoteMCSClass;
    }

    public int getRemoteMCSValue() {
        return remoteMCSValue;
    }

    public void setRemoteSNError(boolean remoteSNError) {
        this.remoteSNError = remoteSNError;
    }

    public int getReturnType() {
        return returnType;
    }

    public int getServo1_raw() {
        return servo1_raw;
    }

    /**
     * Copies channels 1 to 4 together, so the four values always come from one message; later
     * channels are ignored.
     */
    public void setServoOutput(msg_servo_output_raw raw) {
        servo1_raw = raw.servo1_raw;
        servo2_raw = raw.servo2_raw;
        servo3_raw = raw.servo3_raw;
        servo4_raw = raw.servo4_raw;
    }

    public float getSkyAgc0() {
        return skyAgc0;
    }

    public float getSkyAgc1() {
        return skyAgc1;
    }

    public int getSkySnr() {
        return skySnr;
    }

    public int getSnrvalue() {
        return snrvalue;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setTerrain(float terrain) {
        this.terrain = terrain;
    }

    public String getTmepAirSN() {
        return tmepAirSN;
    }

    public void setTmepAirSN(String tmepAirSN) {
        this.tmepAirSN = tmepAirSN;
    }

    public String getTmepBatSN() {
        return tmepBatSN;
    }

    public void setTmepBatSN(String tmepBatSN) {
        this.tmepBatSN = tmepBatSN;
    }

    public String getTofVersion() {
        return tofVersion;
    }

    public float getTotalFlyTime() {
        return totalFlyTime;
    }

    public void setTotalFlyTime(float totalFlyTime) {
        this.totalFlyTime = totalFlyTime;
    }

    public int getTxsf() {
        return txsf;
    }

    public int getUsbatSerialNumber() {
        return usbatSerialNumber;
    }

    public double getVoltage() {
        return voltage;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    public int getVx() {
        return vx;
    }

    public String getWifiName() {
        return wifiName;
    }

    public int getY() {
        return y;
    }

    public String getYtHorizontalStatus() {
        return ytHorizontalStatus;
    }

    public int getYtScreenTouchSpeedValue() {
        return ytScreenTouchSpeedValue;
    }

    public void setYtScreenTouchSpeedValue(int ytScreenTouchSpeedValue) {
        this.ytScreenTouchSpeedValue = ytScreenTouchSpeedValue;
    }

    public int getYtSpeedValue() {
        return ytSpeedValue;
    }

    public void setYtSpeedValue(int ytSpeedValue) {
        this.ytSpeedValue = ytSpeedValue;
    }

    public int getYtTemperatrue() {
        return ytTemperatrue;
    }

    public int getYuntaiException() {
        return yuntaiException;
    }

    public int getZ() {
        return z;
    }


    /** A MAVLink char field as text, up to its first NUL. */
    static String text(byte[] bytes) {
        // Stops at the first zero byte, or takes the whole array when there is none, as happens
        // when MAVLink fills a fixed-size text field completely. For example, {'V','1',0,'x'}
        // gives "V1".
        int len = 0;
        while (len < bytes.length && bytes[len] != 0) {
            len++;
        }
        // Decoded as UTF-8; invalid byte sequences become replacement characters.
        return new String(bytes, 0, len, StandardCharsets.UTF_8);
    }

    private static String text(short[] data, int count) {
        // count is clipped to the array length, so count 20 on a 70-element array reads 20 values.
        byte[] bytes = new byte[Math.min(count, data.length)];
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps only the low 8 bits of each short, which carry one byte of text.
            bytes[i] = (byte) data[i];
        }
        return text(bytes);
    }

    /**
     * LOCAL_POSITION_NED: north/east speed and the position offsets from home.
     */
    public void setBaseValue(msg_local_position_ned msg) {
        // The magnitude of the north and east components: vx 3 and vy 4 give 5. The int cast drops
        // fractions, so 5.9 gives 5.
        vx = (int) Math.sqrt(msg.vx * msg.vx + msg.vy * msg.vy);
        y = (int) msg.y;
        z = (int) msg.z;
    }

    /**
     * The aircraft's error code, carried in CHANGE_OPERATOR_CONTROL's control_request.
     */
    public void airErrorCode(msg_change_operator_control msg) {
        // Only the code is kept; the message's other fields are ignored.
        ITErrorCode = msg.control_request;
    }

    /**
     * The relay's error code, carried like the aircraft's.
     */
    public void relayErrorCode(msg_change_operator_control msg) {
        // This is the same message type as airErrorCode; the caller chooses the method, and so
        // whether a code counts as the aircraft's or the relay's.
        RUSBErrorCode = msg.control_request;
    }

    /**
     * Obstacle distances: front sensors 1-5 in x, y, z, roll, pitch; back sensors 1-5 in yaw and
     * covariance[0..3].
     */
    public void avoidanceData(msg_vision_position_estimate msg) {
        // Every call overwrites all ten distances, so front and back values always come from the
        // same message.
        fDis1 = msg.x;
        fDis2 = msg.y;
        fDis3 = msg.z;
        fDis4 = msg.roll;
        fDis5 = msg.pitch;
        bDis1 = msg.yaw;
        // Only the first four covariance entries are read.
        bDis2 = msg.covariance[0];
        bDis3 = msg.covariance[1];
        bDis4 = msg.covariance[2];
        bDis5 = msg.covariance[3];
    }

    private static String logLine(String source, msg_command_long msg) {
        // param1 is left out because it selects the slot. For example, source "air" with
        // param2..param7 of 1 to 6 gives "air:1.0,2.0,3.0,4.0,5.0,6.0", since float concatenation
        // prints at least one decimal.
        return source + ":" + msg.param2 + "," + msg.param3 + "," + msg.param4 + "," + msg.param5 + "," + msg.param6 + "," + msg.param7;
    }

    /**
     * Video-link log line (command 159 from the aircraft, 159/510 from the remote): param1 is the
     * line number 0-15 shown on the debug page, param2..param7 the values.
     */
    private void setLogLine(String source, msg_command_long msg) {
        String line = logLine(source, msg);
        // The float is truncated, so 3.7 selects log3. Values outside 0 to 15 match no case, and
        // the line is dropped.
        switch ((int) msg.param1) {
            case 0: log0 = line; break;
            case 1: log1 = line; break;
            case 2: log2 = line; break;
            case 3: log3 = line; break;
            case 4: log4 = line; break;
            case 5: log5 = line; break;
            case 6: log6 = line; break;
            case 7: log7 = line; break;
            case 8: log8 = line; break;
            case 9: log9 = line; break;
            case 10: log10 = line; break;
            case 11: log11 = line; break;
            case 12: log12 = line; break;
            case 13: log13 = line; break;
            case 14: log14 = line; break;
            case 15: log15 = line; break;
        }
    }

    public void h817dLog(msg_command_long msg) {
        // Lines from the aircraft get the "air" prefix.
        setLogLine("air", msg);
    }

    public void h717RemoteLog(msg_command_long msg) {
        // Both remote methods use the "remote" prefix and the same slots, so a line from either
        // replaces the other's line with the same number.
        setLogLine("remote", msg);
    }

    public void h817dRemoteLog(msg_command_long msg) {
        setLogLine("remote", msg);
    }

    public void hilStateQuaternion(msg_hil_state_quaternion msg) {
        // The message reference is kept for the flight log alongside the two copied components.
        fly_log2 = msg;
        hilstate_atti_quat2 = msg.attitude_quaternion[2];
        hilstate_atti_quat3 = msg.attitude_quaternion[3];
    }

    /**
     * HIL_SENSOR, the aircraft's sensor record, kept for the flight log.
     */
    public void setAirFlyRecord(msg_hil_sensor msg) {
        // Replaces the previous record and posts no event.
        fly_log = msg;
    }

    /**
     * The flight control's answer to the version request (sendAutopilotVer): param_id names the
     * part (AutopilotVer, ModelName, SoftwareVer, BaseVer, GimbalVer) and param_value2 carries its
     * text; GimbalErr carries the gimbal's error code in hex, 0 for a good gimbal. Other parameters
     * are not versions and are left alone.
     */
    public void setAirSoftVersion(msg_param_value msg) {
        // Decoded before the switch, so the value is decoded even for parameters that fall to
        // default and are then ignored.
        String value = text(msg.param_value2);
        // Matched on the exact text up to the first zero byte, so case and any extra characters
        // matter.
        switch (text(msg.param_id)) {
            case "AutopilotVer": autopilotVer = value; break;
            case "ModelName": modelName = value; break;
            case "SoftwareVer": softwareVersion = value; break;
            case "BaseVer": airBaseVersion = value; break;
            case "GimbalVer": cloudVersion = value; break;
            case "GimbalErr":
                // Hex text: "1A" gives 26 and cloudGood false, while "0" gives true. Empty or
                // non-hex text makes Integer.parseInt throw NumberFormatException, which leaves
                // the method before the event is posted.
                yuntaiException = Integer.parseInt(value, 16);
                cloudGood = yuntaiException == 0;
                break;
            // Returning here skips the event, so only the recognised parameters notify listeners.
            default: return;
        }
        // One event type covers all five versions and the gimbal error, so listeners must reread
        // every field they show.
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_AIR_SOFT_VERSION, CommonNotify.DEFAUL);
    }

    /**
     * The battery's software version, as the text of param_id.
     */
    public void setAirSoftVersionBattery(msg_param_value msg) {
        // Unlike setAirSoftVersion, the text comes from param_id, and every call posts
        // ALRETRA_AIR_BAT_VERSION.
        batteryVersion = text(msg.param_id);
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_AIR_BAT_VERSION, CommonNotify.DEFAUL);
    }

    /**
     * RAW_PRESSURE's temperature field carries the gimbal temperature.
     */
    public void setAirTemperature(short temperature) {
        // The short widens to int unchanged, so negative temperatures stay negative.
        ytTemperatrue = temperature;
    }

    public void setCloundFineTuning(msg_command_long msg) {
        // The float is truncated toward zero, so -2.6 gives -2.
        cloundFineTuning = (int) msg.param1;
    }

    /**
     * Camera command 2, confirmation 2: param2 is the FPV channel status.
     */
    public void setFPVChannelStatus(msg_command_long msg) {
        // Truncated toward zero, as param1 is in setCloundFineTuning.
        fpvChannelStatus = (int) msg.param2;
    }

    /**
     * The remote controller's serial number, as text in SERIAL_CONTROL's data.
     */
    public void setRemoteActivationInfo(msg_serial_control msg) {
        // Only the first count entries are read, and the text stops earlier if it reaches a zero
        // byte.
        controlSN = text(msg.data, msg.count);
        // Posted after controlSN is written, so listeners read the new serial.
        myDrone.events.notifyDroneEvent(DroneEventsType.REMOTE_SN, CommonNotify.DEFAUL);
    }

    /**
     * The aircraft's serial number, as text in SERIAL_CONTROL's data; device says which part.
     */
    public void setDeviceInfo(msg_serial_control msg) {
        // device and the serial are both written before AIR_SN is posted. The serial also becomes
        // the key under which setAirCertificationBean saves the certification.
        deviceInfo = msg.device;
        activationSN = text(msg.data, msg.count);
        myDrone.events.notifyDroneEvent(DroneEventsType.AIR_SN, CommonNotify.DEFAUL);
    }
}
