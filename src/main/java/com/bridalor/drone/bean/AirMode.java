/*
 * Keeps the app's view of the aircraft's flight mode, motor state and warning flags, filled in
 * from incoming MAVLink messages and read elsewhere through getters. setCurrentMode passes a quad
 * status packet to setH501mCurrentMode, which updates motor state, battery function, head mode and
 * the current mode number, counts first entries into modes through statisticsModeCount, and fires
 * DroneEventsType events so listeners can refresh. powerMode unpacks bit fields from the float
 * fields of a control-system-state message into obstacle-avoidance, warning and exhaustion flags,
 * and detectStatus turns command-long replies into per-mode progress and finish events. Heartbeat,
 * battery, GPS and parameter state is reached through myDrone, and statisticsModeCount compares
 * against the previous airCurrentMode, so it must run before that field is overwritten.
 */
package com.bridalor.drone.bean;

import android.text.TextUtils;

import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_control_system_state;
import com.MAVLink.alretra.msg_alretra_quad_status;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.basemvp.network.RxOkHttpUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.alretra.common.AirConstant.AIR_MOTOR_STATUS;
import com.alretra.common.AirConstant.HBS_USER_FUNCTION_ACTION;
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant;
import com.alretra.alretra3.alretraDrone.bean.NotifyBean;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.alretra.alretra3.widgets.notice.AnimMessage;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.utils.AirType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Holds mode and status state for the drone passed to the constructor; most fields are plain
 * mirrors with accessors, and only setH501mCurrentMode, powerMode and detectStatus derive values
 * from aircraft messages.
 */
@SuppressWarnings({"SpellCheckingInspection", "unused"})
public class AirMode extends AlretraDroneVariable {
    private boolean isAutoParking;
    // aircraftAltitude and aircraftTrackAngle are written by powerMode only while bit 30 of y_vel
    // is set; otherwise they keep whatever was last decoded or set.
    private int aircraftAltitude;
    private int aircraftTrackAngle;
    // 0 or 1, taken from bit 17 of the z_acc bits in powerMode on every control-system-state
    // message, so a value set through the setter lasts only until the next message.
    private int batAdaptiveProtectionSwitch;
    // Mode number with the head-mode flag (bit 7) already removed, so it lies in 0..127 when set
    // by setH501mCurrentMode; the numeric checks across the class (6, 5, 7, 2, 17, 21 and others)
    // all compare against this value.
    private int airCurrentMode;
    // Derived from bit 7 of quad_mode_status: a clear bit makes this true and fires
    // ALRETRA_HEAD_MODE, a set bit makes it false.
    private boolean isHeadMode;//是否是有头模式
    // These byte fields are separate state from the boolean flags below; the status decoders in
    // this class never write them, only the byte setters do.
    private byte headMode = 0, followMode = 0, surroundFlyMode = 0, waypointMode = 0, returnBackMode = 0;
    private boolean isWaypointMode;//是否开启了航点任务
    private boolean isFollowMode;//是否进入跟随模式
    private boolean isSurroundFly;//是否进入环绕飞行模式
    private boolean isReturnBackMode;//是否进入返航降落
    private boolean isRecord;//是否正在录像
    //航拍广角
    private boolean imageWrapping;
    private boolean isGPSMode;//是否是GPS模式

    // Last status packet handed to setH501mCurrentMode; null until the first packet arrives.
    private msg_alretra_quad_status quad_status;

    private boolean airLockStatus = false;//解锁成功and加锁成功
    private boolean testTag = false;

    public boolean isSuportAltTrackAngle() {
        return isSuportAltTrackAngle;
    }

    public void setSuportAltTrackAngle(boolean suportAltTrackAngle) {
        isSuportAltTrackAngle = suportAltTrackAngle;
    }

    // Overwritten from bit 30 of y_vel in every powerMode call, so this also controls whether
    // aircraftAltitude and aircraftTrackAngle get refreshed.
    private boolean isSuportAltTrackAngle = false;

    public int getAircraftAltitude() {
        return aircraftAltitude;
    }

    public void setAircraftAltitude(int aircraftAltitude) {
        this.aircraftAltitude = aircraftAltitude;
    }

    public int getAircraftTrackAngle() {
        return aircraftTrackAngle;
    }

    public void setAircraftTrackAngle(int aircraftTrackAngle) {
        this.aircraftTrackAngle = aircraftTrackAngle;
    }

    public int getBatAdaptiveProtectionSwitch() {
        return batAdaptiveProtectionSwitch;
    }

    public void setBatAdaptiveProtectionSwitch(int batAdaptiveProtectionSwitch) {
        this.batAdaptiveProtectionSwitch = batAdaptiveProtectionSwitch;
    }

    public boolean isAutoParking() {
        return isAutoParking;
    }

    public void setAutoParking(boolean autoParking) {
        isAutoParking = autoParking;
    }

    // Overload trap: setHeadMode(boolean) writes isHeadMode, while setHeadMode(byte) writes the
    // separate headMode byte; the same split exists for the waypoint, follow and return-back
    // setters.
    public void setHeadMode(boolean headMode) {
        isHeadMode = headMode;
    }


    public void setAirCurrentMode(int airCurrentMode) {
        this.airCurrentMode = airCurrentMode;
    }

    // Field initializers such as the OriginalityMode and DetectMode beans run after super(myDrone)
    // returns, so they see whatever the superclass constructor stored in myDrone.
    public AirMode(AlretraDrone myDrone) {
        super(myDrone);
    }

    public byte getHeadMode() {
        return headMode;
    }

    public void setHeadMode(byte headMode) {
        this.headMode = headMode;
    }

    public byte getFollowMode() {
        return followMode;
    }

    public void setFollowMode(byte followMode) {
        this.followMode = followMode;
    }

    public byte getSurroundFlyMode() {
        return surroundFlyMode;
    }

    public void setSurroundFlyMode(byte surroundFlyMode) {
        this.surroundFlyMode = surroundFlyMode;
    }

    public byte getWaypointMode() {
        return waypointMode;
    }

    public void setWaypointMode(byte waypointMode) {
        this.waypointMode = waypointMode;
    }

    public byte getReturnBackMode() {
        return returnBackMode;
    }

    public void setReturnBackMode(byte returnBackMode) {
        this.returnBackMode = returnBackMode;
    }

    // detectRunning only records whether ALRETRA_YES_DETECT_MODE was the last detect event sent;
    // isDetectRunning() does not read it, and the next status packet overwrites a value set here.
    public void setDetectRunning(boolean detectRunning) {
        this.detectRunning = detectRunning;
    }

    // Used by setH501mCurrentMode to send ALRETRA_NO_DETECT_MODE once when detection stops rather
    // than on every packet.
    private boolean detectRunning = false;
    // Only read and written through its accessors in this class.
    private int gzType = 0;


    //=============================================避障动画控制

    private int closeTime = 0, closeType = 0;//避障动画关闭显示时间

    public void setCloseTime(int closeTime) {
        this.closeTime = closeTime;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    /*避障状态*/
    private int avoidanceStatus = 0;
    private int smQStatus = 0, smHStatus = 0, smLStatus = 0, smRStatus = 0, smSStatus = 0, smXStatus = 0;
    private int tofQStatus = 0, tofHStatus = 0, tofLStatus = 0, tofRStatus = 0, tofSStatus = 0, tofXStatus = 0;
    private int glStatus = 0;


    public void setAvoidanceStatus(int avoidanceStatus) {
        this.avoidanceStatus = avoidanceStatus;
    }

    public void setSmQStatus(int smQStatus) {
        this.smQStatus = smQStatus;
    }

    public void setSmHStatus(int smHStatus) {
        this.smHStatus = smHStatus;
    }

    public void setSmLStatus(int smLStatus) {
        this.smLStatus = smLStatus;
    }

    public void setSmRStatus(int smRStatus) {
        this.smRStatus = smRStatus;
    }

    public void setSmSStatus(int smSStatus) {
        this.smSStatus = smSStatus;
    }

    public void setSmXStatus(int smXStatus) {
        this.smXStatus = smXStatus;
    }

    public void setTofQStatus(int tofQStatus) {
        this.tofQStatus = tofQStatus;
    }

    public void setTofHStatus(int tofHStatus) {
        this.tofHStatus = tofHStatus;
    }

    public void setTofLStatus(int tofLStatus) {
        this.tofLStatus = tofLStatus;
    }

    public void setTofRStatus(int tofRStatus) {
        this.tofRStatus = tofRStatus;
    }

    public void setTofSStatus(int tofSStatus) {
        this.tofSStatus = tofSStatus;
    }

    public void setTofXStatus(int tofXStatus) {
        this.tofXStatus = tofXStatus;
    }

    public void setGlStatus(int glStatus) {
        this.glStatus = glStatus;
    }
    //========================

    private boolean unLockWaitTime = false;//解锁等待时间


    //所有模式的bean
    private SurroundMode surroundMode = new SurroundMode();
    private FollowMode followModeBean = new FollowMode();
    private WaypointMode waypointModeBean = new WaypointMode();
    private LineMode lineModeBean = new LineMode();
    private RangeMode rangeModeBean = new RangeMode();
    // originalityMode and detectMode receive the drone at construction, unlike the other beans,
    // which are built with no arguments.
    private OriginalityMode originalityMode = new OriginalityMode(this.myDrone);
    private DetectMode detectMode = new DetectMode(this.myDrone);

    public SurroundMode getSurroundMode() {
        return surroundMode;
    }

    public void setSurroundMode(SurroundMode surroundMode) {
        this.surroundMode = surroundMode;
    }

    public FollowMode getFollowModeBean() {
        return followModeBean;
    }

    public void setFollowModeBean(FollowMode followModeBean) {
        this.followModeBean = followModeBean;
    }

    public WaypointMode getWaypointModeBean() {
        return waypointModeBean;
    }

    public void setWaypointModeBean(WaypointMode waypointModeBean) {
        this.waypointModeBean = waypointModeBean;
    }

    public LineMode getLineModeBean() {
        return lineModeBean;
    }

    public void setLineModeBean(LineMode lineModeBean) {
        this.lineModeBean = lineModeBean;
    }

    public RangeMode getRangeModeBean() {
        return rangeModeBean;
    }

    public void setRangeModeBean(RangeMode rangeModeBean) {
        this.rangeModeBean = rangeModeBean;
    }

    public OriginalityMode getOriginalityMode() {
        return originalityMode;
    }

    public void setOriginalityMode(OriginalityMode originalityMode) {
        this.originalityMode = originalityMode;
    }

    public DetectMode getDetectMode() {
        return detectMode;
    }

    public void setDetectMode(DetectMode detectMode) {
        this.detectMode = detectMode;
    }

    /**
     * 判断是否可以裁剪照片 选择广角功能时
     */
    public int getDecodeStatus() {
        boolean isShowHistogram = PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false);

        boolean isTestIndoorDetectState = PreferencesUtils.getInstance().getBoolean(Constants.SHOW_INDOOR_DETECTION_TEST, false);
        boolean isSaveFpvBitmap = PreferencesUtils.getInstance().getBoolean(Constants.SAVE_FPV_BITMAP, true);
        // SAVE_FPV_BITMAP defaults to true, so with that preference never stored the result is 1
        // even when nothing else is active.
        if (!isDetectRunning() && !isTestIndoorDetectState && !isShowHistogram && !isSaveFpvBitmap) {
            return 0;
        }
        return 1;
    }

    public int getCurrentBackType() {

        return currentBackType;
    }

    public void setCurrentBackType(int currentBackType) {
        this.currentBackType = currentBackType;
    }

    // Only read and written through its accessors in this class.
    private int currentBackType = 0;

    public boolean isBackArriveHead() {
        return isBackArriveHead;
    }

    public void setBackArriveHead(boolean backArriveHead) {
        isBackArriveHead = backArriveHead;
    }

    // Counts toward isDetectRunning but not isDetectRunningTemp, so it alone never triggers the
    // detect-mode events in setH501mCurrentMode.
    private boolean isBackArriveHead;


    private boolean isUserReturnBackTag;//用户点击了自动返航

    public boolean isUserReturnBackTag() {
        return isUserReturnBackTag;
    }

    public void setUserReturnBackTag(boolean userReturnBackTag) {
        isUserReturnBackTag = userReturnBackTag;
    }

    // Cleared by every status packet with recording_status 4 or 5 and set true only when the
    // flight-log upload response has code 1; while it is true no further upload is started.
    private boolean isSubmitedLastflytimemsg = false;//是否提交过飞行报告

    public boolean isSubmitedLastflytimemsg() {
        return isSubmitedLastflytimemsg;
    }

    public void setSubmitedLastflytimemsg(boolean submitedLastflytimemsg) {
        isSubmitedLastflytimemsg = submitedLastflytimemsg;
    }

    public int getVolDiffStatus() {
        return volDiffStatus;
    }

    public void setVolDiffStatus(int volDiffStatus) {
        this.volDiffStatus = volDiffStatus;
    }

    // Public entry point for a quad status packet; the packet must not be null because
    // setH501mCurrentMode reads its fields at once.
    public void setCurrentMode(msg_alretra_quad_status quad_status) {
        setH501mCurrentMode(quad_status);
    }

    // Holds the last recording_status value of 3, 4 or 5 seen by setH501mCurrentMode (other values
    // leave it unchanged); starting at 3 makes the first 4 or 5 after startup count as a
    // transition from stopped.
    private int motorStatus = 3;

    // True in modes 19, 11, 20, 30, 22 or 21 (the numbers statisticsModeCount counts as FLY_COMET,
    // FLY_SKY, FAR_AWAY, MASTER_MODE, TRACK_DRIFT and IMAGE_WRAP or ACTIVE_TRACK), or when
    // isBackArriveHead or imageWrapping is set.
    public boolean isDetectRunning() {
        return airCurrentMode == 19 || airCurrentMode == 11 || airCurrentMode == 20 || airCurrentMode == 30 || airCurrentMode == 22 || airCurrentMode == 21 || isBackArriveHead || imageWrapping;
    }

    // Same test as isDetectRunning without isBackArriveHead; this is the one setH501mCurrentMode
    // uses for the detect-mode events.
    public boolean isDetectRunningTemp() {
        return airCurrentMode == 19 || airCurrentMode == 11 || airCurrentMode == 20 || airCurrentMode == 30 || airCurrentMode == 22 || airCurrentMode == 21 || imageWrapping;
    }

    // Set from param6 of a DETECT_SEND reply in detectStatus, and reset to 0 by any other H717
    // reply and by any status packet whose mode is not 21.
    private int detectStateMode = 0;

    public int getDetectStateMode() {
        return detectStateMode;
    }

    public void setDetectStateMode(int detectStateMode) {
        this.detectStateMode = detectStateMode;
    }

    private boolean isTipImageWrapping = false;

    public boolean isTipImageWrapping() {
        return isTipImageWrapping;
    }

    public void setTipImageWrapping(boolean tipImageWrapping) {
        isTipImageWrapping = tipImageWrapping;
    }

    private int selectDetectMode = 0;//动画模式就是用这个参数

    // A value of 2 makes statisticsModeCount count entry into mode 21 as IMAGE_WRAP; any other
    // value counts it as ACTIVE_TRACK.
    private int userOptDetectState = 0;//用户的意图 用这个参数判断

    public int getUserOptDetectState() {
        return userOptDetectState;
    }

    public void setUserOptDetectState(int userOptDetectState) {
        this.userOptDetectState = userOptDetectState;
    }

    public int getSelectDetectMode() {
        return selectDetectMode;
    }

    public void setSelectDetectMode(int selectDetectMode) {
        this.selectDetectMode = selectDetectMode;
    }


    // Cleared together with isTipImageWrapping whenever a status packet reports a mode other than
    // 21.
    private boolean isTipFllow = false;

    public boolean isTipFllow() {
        return isTipFllow;
    }

    public void setTipFllow(boolean tipFllow) {
        isTipFllow = tipFllow;
    }

    // Runs once per status packet, in this order: motor state, battery function, head mode, usage
    // statistics, the mode number, the per-mode flags and events, GPS events, and last an optional
    // flight-log upload.
    private void setH501mCurrentMode(msg_alretra_quad_status quad_status) {
        // Raw value still carrying the head-mode flag in bit 7; it is stripped below before being
        // stored.
        int current_mode = quad_status.quad_mode_status;
        // recording_status is read here as a motor state: 3 stops the motor, 4 means running, 5 is
        // a critical state; any other value leaves motorStatus and the heartbeat flag untouched.
        if (quad_status.recording_status == 3) {//电机停转
            motorStatus = 3;
            myDrone.airHeartBeat.setMotorRunning(false);
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_MOTOR_STOP, CommonNotify.DEFAUL);
        } else if (quad_status.recording_status == 4) { //电机正常运转
            // Compares with the previous motorStatus, so ALRETRA_AIR_ALTITUDE_HIGH_VTIP fires only
            // on the first 4 or 5 after a 3, not on every packet.
            if (motorStatus == 3) {
                myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_AIR_ALTITUDE_HIGH_VTIP, CommonNotify.DEFAUL);
            }
            myDrone.airHeartBeat.setMotorRunning(true);//正常运转
            // The flight counter rises only when the previous status was not 4; for the sequence
            // 3, 4, 4, 5, 4 it rises twice (3 to 4, then 5 to 4).
            if (AirType.isMiniPlaneType(myDrone) && motorStatus != 4) {//统计飞行次数
                int flightCount = PreferencesUtils.getInstance().getInt("FLIGHT_COUNT_CENSUS", 0);
                PreferencesUtils.getInstance().putInt("FLIGHT_COUNT_CENSUS", flightCount + 1);
            }
            //辅助飞行提示框
            if (AirType.isAssistedFlightPlaneType(myDrone) && motorStatus != 4) {
                myDrone.events.notifyDroneEvent(DroneEventsType.ASSISTED_FLIGHT_TIP, CommonNotify.DEFAUL);
            }
            // Assigned after every check that reads the previous value; moving it earlier would
            // stop the edge tests from firing.
            motorStatus = 4;
            // Clearing this lets the flight-log upload at the end of this method run again once
            // the motor is reported running.
            isSubmitedLastflytimemsg = false;
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_MOTOR_START, CommonNotify.DEFAUL);
        } else if (quad_status.recording_status == 5) { //电机临界状态
            if (motorStatus == 3) {
                myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_AIR_ALTITUDE_HIGH_VTIP, CommonNotify.DEFAUL);
            }
            myDrone.airHeartBeat.setMotorRunning(false);
            motorStatus = 5;
            isSubmitedLastflytimemsg = false;
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_MOTOR_CRITICAL, CommonNotify.DEFAUL);
        }

        // Stored before the remaining steps so getQuad_status matches the packet being processed
        // while the events below fire.
        this.quad_status = quad_status;
        // Battery function is read from target_component starting at bit 2: two bits on H517A
        // aircraft and three bits otherwise. For target_component 0x1C, 0x1C >> 2 is 7, which
        // gives 3 on H517A and 7 on others.
        if (AirType.isH517AAir(myDrone)) {
            myDrone.battery.setBatteryFunction((quad_status.target_component >> 2) & 0x03);
        } else {
            myDrone.battery.setBatteryFunction((quad_status.target_component >> 2) & 0x07);
        }
        // Bit 7 marks headless mode; for quad_mode_status 134 the bit is set, 134 - 128 = 6 is
        // stored as the mode, and ALRETRA_NO_HEAD_MODE fires.
        if (((current_mode >> 7) & 1) == 1) {
            current_mode -= 128;
            isHeadMode = false;
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_NO_HEAD_MODE, CommonNotify.DEFAUL);
        } else {
            isHeadMode = true;
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_HEAD_MODE, CommonNotify.DEFAUL);
        }
        // Must run while airCurrentMode still holds the previous mode, because each case counts
        // only a change into its mode.
        statisticsModeCount(current_mode);

        //新手模式下由模式3切换到模式16或2时通知返航点
        if (airCurrentMode == 3 && (current_mode == 16 || current_mode == 2) && myDrone.airMode.isBeginnerMode()) {
            airCurrentMode = current_mode;
            myDrone.events.notifyDroneEvent(DroneEventsType.BEGINNER_HOMEPOINT, CommonNotify.DEFAUL);
        } else {
            airCurrentMode = current_mode;
        }
        // Fires on every packet, changed or not, after airCurrentMode holds the new value.
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_AIL_MODE, CommonNotify.DEFAUL);
        // The waypoint and follow events fire on every packet, yes or no, not only when the mode
        // changes.
        if (airCurrentMode == 6) {//航点模式
            isWaypointMode = true;
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_YES_WAYPOINTMODE, CommonNotify.DEFAUL);
        } else {
            isWaypointMode = false;
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_NO_WAYPOINTMODE, CommonNotify.DEFAUL);
        }
        if (airCurrentMode == 5) {//跟随模式
            isFollowMode = true;
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_YES_FOLLOW_MODE, CommonNotify.DEFAUL);
        } else {
            isFollowMode = false;
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_NO_FOLLOW_MODE, CommonNotify.DEFAUL);
        }

        // Mode 21 is the only one that keeps the tip flags and the detect state values; any other
        // mode resets all four.
        if (airCurrentMode != 21) {
            if (isTipImageWrapping || isTipFllow) {
                isTipImageWrapping = false;
                isTipFllow = false;
            }
            myDrone.airMode.setDetectStateMode(0);
            myDrone.airMode.setUserOptDetectState(0);
        }

        // ALRETRA_YES_DETECT_MODE repeats on every packet while a detect-type mode or image
        // wrapping is active, but ALRETRA_NO_DETECT_MODE fires once, on the first packet after it
        // stops.
        if (isDetectRunningTemp()) {//探测类模式或航拍广角
            detectRunning = true;
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_YES_DETECT_MODE, CommonNotify.DEFAUL);
        } else {
            if (detectRunning) {
                detectRunning = false;
                myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_NO_DETECT_MODE, CommonNotify.DEFAUL);
            }
        }

        if (airCurrentMode == 7) {//环绕飞行模式
            isSurroundFly = true;
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_YES_SURROUND_FLY, CommonNotify.DEFAUL);
        } else {
            // The NO event fires before isSurroundFly is cleared, so a listener reading
            // isSurroundFly during that event still sees the previous value.
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_NO_SURROUND_FLY, CommonNotify.DEFAUL);
            isSurroundFly = false;
        }
        // ALRETRA_GPS_MODE fires only while the mode is 2; no event marks leaving it.
        if (airCurrentMode == 2) {//GPS模式
            isGPSMode = true;
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_GPS_MODE, CommonNotify.DEFAUL);
        } else {
            isGPSMode = false;
        }

        //离开模式17时结束航拍广角
        if (airCurrentMode != 17 && imageWrapping) {
            imageWrapping = false;
        }

        // Exactly one of ALRETRA_CURRENT_MODE, ALRETRA_MOTOR_STOP_MODE or ALRETRA_WEAK_GPS fires
        // per packet, chosen by GPS signal first and then by the heartbeat motor flag set above.
        if (myDrone.airGPS.isGpsSignalGood()) {
            //信号良好
            if (myDrone.airHeartBeat.isMotorRunning()) {
                //电机转动
                myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_CURRENT_MODE, CommonNotify.DEFAUL);
            } else {
                //电机未转动
                myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_MOTOR_STOP_MODE, CommonNotify.DEFAUL);
            }

        } else {//信号不好
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_WEAK_GPS, CommonNotify.DEFAUL);
        }

        // Upload runs only when Utils.isFastLastflytimemsg(5000) returns false, no upload has
        // succeeded since the flag was last cleared, and motorStatus equals the AIR_MOTOR_ROTATION
        // value.
        if (!Utils.isFastLastflytimemsg(5000) && !isSubmitedLastflytimemsg && motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.getValue()) {
            // Also needs a nonzero flight count, an activation serial number, and either a
            // controller serial number or an aircraft type accepted by isDetect517or117PlaneType.
            if (myDrone.droneFallLog.getFlyNumber() != 0 && !TextUtils.isEmpty(myDrone.airBaseParameters.getActivationSN()) && (!TextUtils.isEmpty(myDrone.airBaseParameters.getControlSN()) || AirType.isDetect517or117PlaneType(myDrone.airBaseParameters.getAirSelectMode()))) {
                Map<String, String> map = new HashMap<>();
                UserInfoResponse prefUserInfo = PreferencesUtils.getInstance().getPrefUserInfo();
                // Missing user info or a missing controller serial is sent as an empty string
                // rather than leaving the key out.
                if (prefUserInfo != null) {
                    map.put("email", prefUserInfo.getEmail());
                } else {
                    map.put("email", "");
                }
                if (!TextUtils.isEmpty(myDrone.airBaseParameters.getControlSN())) {
                    map.put("remote_sn", myDrone.airBaseParameters.getControlSN());
                } else {
                    map.put("remote_sn", "");
                }
                map.put("serial_number", myDrone.airBaseParameters.getActivationSN());
                map.put("type", "lastflytimemsg");//飞行数据
                // Joins country, city, street, (lat,lon) and the sensor present and health values
                // with plus signs; with no stored location it becomes
                // "+++(,)+SysFaultstate:<present>+SysHealthstate:<health>".
                map.put("description", PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "") + "+" + PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_CITY, "") + "+" + PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_STREET, "") + "+(" + PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_LAT, "") + "," + PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_LON, "") + ")+SysFaultstate:" + myDrone.airSysStatus.getSensors_present() + "+SysHealthstate:" + myDrone.airSysStatus.getSensors_health());
                map.put("CumulativeFlyTime", String.valueOf(myDrone.airBaseParameters.getTotalFlyTime()));
                map.put("CumulativeFlyNum", String.valueOf(myDrone.droneFallLog.getFlyNumber()));
                // Local send time formatted with TimeUtil.dateFormatYMDHMS.
                map.put("addtime", TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis()));
                // Asynchronous: isSubmitedLastflytimemsg stays false until a response arrives, so
                // the flag changes inside the callback rather than here.
                RxOkHttpUtil.getInstance().postBody("https://dl.drone-vendor.example/index/api/droneLog.html", map, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure leaves the flag false so a later packet can try again.
                        isSubmitedLastflytimemsg = false;
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read in full before parsing; a parse error, or a null result
                        // from Gson on an empty body, falls into the catch below and leaves the
                        // flag false.
                        String body = response.body().string();
                        try {
                            Gson gson = new Gson();
                            BaseResponseBean<String> baseResponseBean = gson.fromJson(body, new TypeToken<BaseResponseBean<String>>() {
                            }.getType());
                            // Only a response code of 1 marks the report as sent; any other code
                            // allows a retry.
                            isSubmitedLastflytimemsg = baseResponseBean.getCode() == 1;
                            LogX.e("dev.user log droneLog = " + baseResponseBean);

                        } catch (Exception e) {
                            e.printStackTrace();
                            isSubmitedLastflytimemsg = false;
                        }
                    }
                });
            }
        }
    }

    /*切换到新模式时统计功能使用*/
    public void statisticsModeCount(int current_mode) {


        // Each case fetches the FunctionActionBean for its action, marks it used and stores it
        // back through FunctionStatistics.
        switch (current_mode) {
            case 6:
                //航点模式
                if (airCurrentMode != 6) {//是否触发航点任务使用
                    FunctionActionBean wayBean = FunctionStatistics.getInstance().getStatisticsMode(HBS_USER_FUNCTION_ACTION.WAYPOIT_MODE.getValue());
                    wayBean.setUsed(true);
                    FunctionStatistics.getInstance().setStatisticsMode(wayBean);
                }
                break;
            case 10:
                // Mode 10 records no statistic; instead an 8-second suggestion tip is shown on
                // entry when getGpsSignalStatus() returns 0.
                if (airCurrentMode != 10 && myDrone.airGPS.getGpsSignalStatus() == 0) {
                    commNotify(app.getString(R.string.switch_land_mode), 8000, AnimMessage.SUGGEST_TYPE);
                }//自动降落模式
                break;
            case 21:
                if (airCurrentMode != 21) {//广角模式
                    // Entry into mode 21 is counted under one of two actions, chosen by what the
                    // user picked; see userOptDetectState.
                    if (myDrone.airMode.getUserOptDetectState() == 2) {
                        FunctionActionBean imgWrapBean = FunctionStatistics.getInstance().getStatisticsMode(HBS_USER_FUNCTION_ACTION.IMAGE_WRAP.getValue());
                        imgWrapBean.setUsed(true);
                        FunctionStatistics.getInstance().setStatisticsMode(imgWrapBean);
                    } else {
                        FunctionActionBean activeTrackBean = FunctionStatistics.getInstance().getStatisticsMode(HBS_USER_FUNCTION_ACTION.ACTIVE_TRACK.getValue());
                        activeTrackBean.setUsed(true);
                        FunctionStatistics.getInstance().setStatisticsMode(activeTrackBean);
                    }
                }
                break;
            case 11:
                if (airCurrentMode != 11) {//飞跃天际模式
                    FunctionActionBean skyFlightBean = FunctionStatistics.getInstance().getStatisticsMode(HBS_USER_FUNCTION_ACTION.FLY_SKY.getValue());
                    skyFlightBean.setUsed(true);
                    FunctionStatistics.getInstance().setStatisticsMode(skyFlightBean);
                }
                break;
            case 14:
                if (airCurrentMode != 14) {//射线飞行模式
                    FunctionActionBean rayFlightBean = FunctionStatistics.getInstance().getStatisticsMode(HBS_USER_FUNCTION_ACTION.RAY_FLIGHT.getValue());
                    rayFlightBean.setUsed(true);
                    FunctionStatistics.getInstance().setStatisticsMode(rayFlightBean);
                }
                break;
            case 19:
                if (airCurrentMode != 19) {//云彗星模式
                    FunctionActionBean cometBeam = FunctionStatistics.getInstance().getStatisticsMode(HBS_USER_FUNCTION_ACTION.FLY_COMET.getValue());
                    cometBeam.setUsed(true);
                    FunctionStatistics.getInstance().setStatisticsMode(cometBeam);

                }
                break;
            case 20:
                if (airCurrentMode != 20) {//去远方模式
                    FunctionActionBean farAwayBean = FunctionStatistics.getInstance().getStatisticsMode(HBS_USER_FUNCTION_ACTION.FAR_AWAY.getValue());
                    farAwayBean.setUsed(true);
                    FunctionStatistics.getInstance().setStatisticsMode(farAwayBean);
                }
                break;
            case 22:
                if (airCurrentMode != 22) {//跟踪漂移模式
                    FunctionActionBean trackBean = FunctionStatistics.getInstance().getStatisticsMode(HBS_USER_FUNCTION_ACTION.TRACK_DRIFT.getValue());
                    trackBean.setUsed(true);
                    FunctionStatistics.getInstance().setStatisticsMode(trackBean);
                }
                break;
            case 17:
                if (airCurrentMode != 17) {//延时摄影模式
                    FunctionActionBean timeLapsBean = FunctionStatistics.getInstance().getStatisticsMode(HBS_USER_FUNCTION_ACTION.TLAPSE_PHOTOGRAPHY.getValue());
                    timeLapsBean.setUsed(true);
                    FunctionStatistics.getInstance().setStatisticsMode(timeLapsBean);
                }
                break;
            case 30:
                if (airCurrentMode != 30) {//大师相机模式
                    FunctionActionBean masterBean = FunctionStatistics.getInstance().getStatisticsMode(HBS_USER_FUNCTION_ACTION.MASTER_MODE.getValue());
                    masterBean.setUsed(true);
                    FunctionStatistics.getInstance().setStatisticsMode(masterBean);
                }
                break;
            case 31:
                if (airCurrentMode != 31) {//范围模式
                    FunctionActionBean rangeBean = FunctionStatistics.getInstance().getStatisticsMode(HBS_USER_FUNCTION_ACTION.RANGE_MODE.getValue());
                    rangeBean.setUsed(true);
                    FunctionStatistics.getInstance().setStatisticsMode(rangeBean);
                }
                break;
            case 32:
                if (airCurrentMode != 32) {//空投模式
                    FunctionActionBean airBean = FunctionStatistics.getInstance().getStatisticsMode(HBS_USER_FUNCTION_ACTION.AIRDROP_MODE.getValue());
                    airBean.setUsed(true);
                    FunctionStatistics.getInstance().setStatisticsMode(airBean);
                }
                break;
            case 12:
                if (airCurrentMode != 12) {//轨迹模式
                    FunctionActionBean orbitBean = FunctionStatistics.getInstance().getStatisticsMode(HBS_USER_FUNCTION_ACTION.ORBIT_MODE.getValue());
                    orbitBean.setUsed(true);
                    FunctionStatistics.getInstance().setStatisticsMode(orbitBean);
                }
                break;
            default:
                break;
        }
    }

    public boolean isFollowMode() {
        return isFollowMode;
    }

    public boolean isSurroundFly() {
        return isSurroundFly;
    }

    public boolean isReturnBackMode() {
        return isReturnBackMode;
    }

    // Sets the boolean flag only; setReturnBackMode(byte) writes the separate returnBackMode byte.
    public void setReturnBackMode(boolean returnBackMode) {
        isReturnBackMode = returnBackMode;
    }

    // Boolean flag only; setH501mCurrentMode overwrites it on the next status packet from whether
    // the mode is 6.
    public void setWaypointMode(boolean waypointMode) {
        isWaypointMode = waypointMode;
    }

    // Boolean flag only; the next status packet overwrites it from whether the mode is 5.
    public void setFollowMode(boolean followMode) {
        isFollowMode = followMode;
    }

    // The next status packet overwrites this from whether the mode is 7.
    public void setSurroundFly(boolean surroundFly) {
        isSurroundFly = surroundFly;
    }

    public boolean isWaypointMode() {
        return isWaypointMode;
    }

    public boolean isHeadMode() {
        return isHeadMode;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public int getAirCurrentMode() {
        return airCurrentMode;
    }

    public boolean isImageWrapping() {
        return imageWrapping;
    }

    // Besides this setter, set by a CIRCLE_DELAY_DIGICAM reply in mode 17 and cleared by
    // setH501mCurrentMode when the mode leaves 17; while true it counts toward isDetectRunning.
    public void setImageWrapping(boolean imageWrapping) {
        this.imageWrapping = imageWrapping;
    }

    public void setRecord(boolean record) {
        isRecord = record;
    }

    public boolean isGPSMode() {
        return isGPSMode;
    }

    public void setGPSMode(boolean GPSMode) {
        isGPSMode = GPSMode;
    }

    // Null until the first status packet; after that it is the most recent packet.
    public msg_alretra_quad_status getQuad_status() {
        return quad_status;
    }

    public void setQuad_status(msg_alretra_quad_status quad_status) {
        this.quad_status = quad_status;
    }

    public boolean isAirLockStatus() {
        return airLockStatus;
    }

    public void setAirLockStatus(boolean airLockStatus) {
        this.airLockStatus = airLockStatus;
    }

    public boolean isTestTag() {
        return testTag;
    }

    public void setTestTag(boolean testTag) {
        this.testTag = testTag;
    }

    public boolean isUnLockWaitTime() {
        return unLockWaitTime;
    }

    public void setUnLockWaitTime(boolean unLockWaitTime) {
        this.unLockWaitTime = unLockWaitTime;
    }

    public int getMotorStatus() {
        return motorStatus;
    }

    // Changing this shifts the transition checks in setH501mCurrentMode; for example setting 4
    // stops the next running packet from incrementing the flight counter.
    public void setMotorStatus(int motorStatus) {
        this.motorStatus = motorStatus;
    }

    /**
     * 跟踪状态返回
     */
    public void detectStatus(msg_command_long Msg_command) {
        LogX.e("dev.user log 跟踪状态======" + Msg_command.param1 + " ==" + Msg_command.confirmation);
        // H717 aircraft get progress events and a finish event at param7 == 2; other types get
        // only finish events, with CIRCLE and ROTATION finishing at param7 == 1.
        if (AirType.isH717Type(myDrone)) {
            if (Msg_command.confirmation == AirModeConstant.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue()) {//飞跃天际
                // The float params are cast to int, so fractional parts are dropped before
                // reaching DETECT_STATUS listeners.
                DetectStatusBean bean = new DetectStatusBean((int) Msg_command.param1, (int) Msg_command.param2);
                myDrone.events.notifyDroneEvent(DroneEventsType.DETECT_STATUS, bean);
                if (Msg_command.param7 == 2) {
                    // Unlike the other finish events, this one carries param7 itself instead of
                    // CommonNotify.DEFAUL.
                    myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_ORIGINALITY_ROCKET_FINISH, Msg_command.param7);
                }
            } else if (Msg_command.confirmation == AirModeConstant.OriginalityMode.CIRCLE_DIGICAM.getValue()) {
                if (Msg_command.param7 == 2) {
                    myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_ORIGINALITY_CIRCLE_FINISH, CommonNotify.DEFAUL);
                }
            } else if (Msg_command.confirmation == AirModeConstant.OriginalityMode.ROTATION_DIGICAM.getValue()) {
                if (Msg_command.param7 == 2) {
                    myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_FULL_SCENRY_FINISH, CommonNotify.DEFAUL);
                }
            } else if (Msg_command.confirmation == AirModeConstant.OriginalityMode.GO_AWAY.getValue()) {//去远方
                DetectStatusBean bean = new DetectStatusBean((int) Msg_command.param1, (int) Msg_command.param2);
                myDrone.events.notifyDroneEvent(DroneEventsType.DETECT_STATUS, bean);
                if (Msg_command.param7 == 2) {
                    myDrone.events.notifyDroneEvent(DroneEventsType.ORIGINALITY_GO_AWAY_FINISH, CommonNotify.DEFAUL);
                }
            } else if (Msg_command.confirmation == AirModeConstant.OriginalityMode.GREAT_MASTER_LENS.getValue()) {//大师镜头
                DetectStatusBean bean = new DetectStatusBean((int) Msg_command.param1, (int) Msg_command.param2);
                myDrone.events.notifyDroneEvent(DroneEventsType.DETECT_STATUS, bean);
                if (Msg_command.param7 == 2) {
                    myDrone.events.notifyDroneEvent(DroneEventsType.ORIGINALITY_MASTER_LENS_FINISH, CommonNotify.DEFAUL);
                }
            } else if (Msg_command.confirmation == AirModeConstant.OriginalityMode.DRIFT_DIGICAM.getValue()) {//跟踪漂移
                DetectStatusBean bean = new DetectStatusBean((int) Msg_command.param1, (int) Msg_command.param2);
                myDrone.events.notifyDroneEvent(DroneEventsType.DETECT_STATUS, bean);
                if (Msg_command.param7 == 2) {
                    myDrone.events.notifyDroneEvent(DroneEventsType.ORIGINALITY_DRIFT_FINISH, CommonNotify.DEFAUL);
                }
            } else if (Msg_command.confirmation == AirModeConstant.OriginalityMode.CIRCLE_DELAY_DIGICAM.getValue()) {//环绕延时
                // Sets image wrapping only while the mode is 17; the next status packet in another
                // mode clears it again.
                if (airCurrentMode == 17) {
                    imageWrapping = true;
                }
                DetectStatusBean bean = new DetectStatusBean((int) Msg_command.param1, (int) Msg_command.param2);
                myDrone.events.notifyDroneEvent(DroneEventsType.DETECT_STATUS, bean);
                if (Msg_command.param7 == 2) {
                    myDrone.events.notifyDroneEvent(DroneEventsType.SURROUND_DELAY_FINISH, CommonNotify.DEFAUL);
                }
            } else if (Msg_command.confirmation == AirModeConstant.OriginalityMode.ELLIPSE.getValue()) {//椭圆环绕
                DetectStatusBean bean = new DetectStatusBean((int) Msg_command.param1, (int) Msg_command.param2);
                myDrone.events.notifyDroneEvent(DroneEventsType.DETECT_STATUS, bean);
                if (Msg_command.param7 == 2) {
                    myDrone.events.notifyDroneEvent(DroneEventsType.ELLIPS_FINISH, CommonNotify.DEFAUL);
                }
            } else if (Msg_command.confirmation == AirModeConstant.OriginalityMode.DETECT_SEND.getValue()) {//探测模式
                // The detect state is stored before the DETECT_STATUS event, so listeners see the
                // new value; the reset after this chain skips DETECT_SEND.
                myDrone.airMode.setDetectStateMode((int) Msg_command.param6);
                DetectStatusBean bean = new DetectStatusBean((int) Msg_command.param1, (int) Msg_command.param2);
                myDrone.events.notifyDroneEvent(DroneEventsType.DETECT_STATUS, bean);
                if (Msg_command.param7 == 1) {
                    // When param7 is 1 a second DETECT_STATUS event follows, with status 101 and
                    // the same param2.
                    DetectStatusBean beans = new DetectStatusBean(101, (int) Msg_command.param2);
                    myDrone.events.notifyDroneEvent(DroneEventsType.DETECT_STATUS, beans);
                }
            } else if (Msg_command.confirmation == AirModeConstant.OriginalityMode.AUTO_PARK_SEND.getValue()) {
                // The parking status comes from param7; a status of 4 counts PARKING_APRON as
                // used, and every status is passed on in AUTO_PARK_STATUS.
                int status = (int) Msg_command.param7;
                //接收到飞机发送的停机坪模式状态的命令，完成该任务后，上报统计；
                if (status == 4) {
                    FunctionActionBean statisticsMode = FunctionStatistics.getInstance().getStatisticsMode(HBS_USER_FUNCTION_ACTION.PARKING_APRON.getValue());
                    statisticsMode.setUsed(true);
                    FunctionStatistics.getInstance().setStatisticsMode(statisticsMode);
                }
                myDrone.events.notifyDroneEvent(DroneEventsType.AUTO_PARK_STATUS, status);
            }
            // Runs for every H717 reply other than DETECT_SEND, including confirmations matching
            // no branch above, so any such reply zeroes the detect state.
            if (Msg_command.confirmation != AirModeConstant.OriginalityMode.DETECT_SEND.getValue()) {
                myDrone.airMode.setDetectStateMode(0);
            }
        } else {
            // Non-H717 replies send no DETECT_STATUS events and leave detectStateMode unchanged;
            // unmatched confirmations are ignored.
            if (Msg_command.confirmation == AirModeConstant.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue()) {//飞跃天际
                if (Msg_command.param7 == 2) {
                    myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_ORIGINALITY_ROCKET_FINISH, CommonNotify.DEFAUL);
                }
            } else if (Msg_command.confirmation == AirModeConstant.OriginalityMode.CIRCLE_DIGICAM.getValue()) {
                if (Msg_command.param7 == 1) {
                    myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_ORIGINALITY_CIRCLE_FINISH, CommonNotify.DEFAUL);
                }
            } else if (Msg_command.confirmation == AirModeConstant.OriginalityMode.ROTATION_DIGICAM.getValue()) {
                if (Msg_command.param7 == 1) {
                    myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_FULL_SCENRY_FINISH, CommonNotify.DEFAUL);
                }
            } else if (Msg_command.confirmation == AirModeConstant.OriginalityMode.GO_AWAY.getValue()) {//去远方
                if (Msg_command.param7 == 2) {
                    myDrone.events.notifyDroneEvent(DroneEventsType.ORIGINALITY_GO_AWAY_FINISH, CommonNotify.DEFAUL);
                }
            } else if (Msg_command.confirmation == AirModeConstant.OriginalityMode.GREAT_MASTER_LENS.getValue()) {//大师镜头
                if (Msg_command.param7 == 2) {
                    myDrone.events.notifyDroneEvent(DroneEventsType.ORIGINALITY_MASTER_LENS_FINISH, CommonNotify.DEFAUL);
                }
            } else if (Msg_command.confirmation == AirModeConstant.OriginalityMode.DRIFT_DIGICAM.getValue()) {//跟踪漂移
                if (Msg_command.param7 == 2) {
                    myDrone.events.notifyDroneEvent(DroneEventsType.ORIGINALITY_DRIFT_FINISH, CommonNotify.DEFAUL);
                }
            } else if (Msg_command.confirmation == AirModeConstant.OriginalityMode.CIRCLE_DELAY_DIGICAM.getValue()) {//环绕延时
                if (Msg_command.param7 == 2) {
                    myDrone.events.notifyDroneEvent(DroneEventsType.SURROUND_DELAY_FINISH, CommonNotify.DEFAUL);
                }
            }
        }
    }

    // Reads x_acc, y_acc, z_acc and y_vel as raw 32-bit words through Float.floatToIntBits and
    // x_vel through an int cast, then fires CLOSE_AIR, updates every flag, and fires
    // AVOIDANCE_STATUS last.
    public void powerMode(msg_control_system_state control_system_state) {
        // Float.floatToIntBits gives the float's bit pattern rather than its numeric value,
        // mapping any NaN pattern to one fixed value. For bits 0x00000A1E, closeType is 10 and
        // closeTime 30; for 0x0000001E closeType is 0 and closeTime keeps its previous value.
        int x_acc = Float.floatToIntBits(control_system_state.x_acc);
        closeType = (x_acc >> 8) & 0xff;
        if (closeType != 0) {
            closeTime = x_acc & 0xff;
        }

        // Fires on every message, including when closeType is 0.
        myDrone.events.notifyDroneEvent(DroneEventsType.CLOSE_AIR, closeType);
        int y_acc = Float.floatToIntBits(control_system_state.y_acc);
        // Local value that shadows the field; the comparisons below need both the new value and
        // the previous one before the field is updated.
        int avoidanceStatus = y_acc & 0xff;
        // Counts VISUAL_OBS_AVO whenever the value is nonzero and differs from the previous one,
        // so 0 to 2 and 2 to 3 both count, while 2 to 0 does not.
        if (avoidanceStatus != 0 && this.avoidanceStatus != avoidanceStatus) {
            FunctionActionBean vOAvoidanceBean = FunctionStatistics.getInstance().getStatisticsMode(HBS_USER_FUNCTION_ACTION.VISUAL_OBS_AVO.getValue());
            vOAvoidanceBean.setUsed(true);
            FunctionStatistics.getInstance().setStatisticsMode(vOAvoidanceBean);
        }

        // The speed-limit tip shows only on a change from 0 to nonzero while motorStatus equals
        // the rotation value; 2 to 3 updates the field without a tip.
        if (this.avoidanceStatus == 0 && avoidanceStatus != 0 && motorStatus == AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.getValue()) {
            commNotify(app.getString(R.string.apas_speed_limited), 8000, AnimMessage.DESC_TYPE);
        }


        // Updated only after both checks above; moving this earlier would make them compare the
        // value with itself.
        this.avoidanceStatus = avoidanceStatus;
        // Bits 8 through 20 of the y_acc bits each map to one 0 or 1 flag, in the order of the
        // assignments.
        smQStatus = (y_acc >> 8) & 1;
        smHStatus = (y_acc >> 9) & 1;
        smLStatus = (y_acc >> 10) & 1;
        smRStatus = (y_acc >> 11) & 1;
        smSStatus = (y_acc >> 12) & 1;
        smXStatus = (y_acc >> 13) & 1;
        tofQStatus = (y_acc >> 14) & 1;
        tofHStatus = (y_acc >> 15) & 1;
        tofLStatus = (y_acc >> 16) & 1;
        tofRStatus = (y_acc >> 17) & 1;
        tofSStatus = (y_acc >> 18) & 1;
        tofXStatus = (y_acc >> 19) & 1;
        glStatus = (y_acc >> 20) & 1;
        //避障探头高亮状态
        avoidanceLight = (y_acc >> 21) & 1;
        // avoidanceTips is three bits (22-24), giving 0..7; shijueState is bit 25.
        avoidanceTips = (y_acc >> 22) & 0b111;
        shijueState = (y_acc >> 25) & 1;

        //连续强风
        isStrongWind = (y_acc >> 26) & 0b11;

        // Bit 28 is interference, bit 29 the IMU recalibration tip and bit 30 beginner mode, which
        // setH501mCurrentMode reads for the BEGINNER_HOMEPOINT event.
        isStronginterference = (y_acc >> 28) & 1;
        tipRecalibrationImu = (y_acc >> 29 & 1);
        isBeginnerMode = ((y_acc >> 30 & 1) == 1);
        int z_acc = Float.floatToIntBits(control_system_state.z_acc);
        // Bit 7 of the z_acc bits says whether the exhaustion fields are present.
        isSuportExhaustionMode = ((z_acc >> 7 & 1) == 1);
        if (isSuportExhaustionMode) {
            // When bit 7 is clear, exhaustionModeTimes (bits 0-6, 0..127) and isInExhaustionMode
            // (bit 8) keep their previous values instead of resetting.
            exhaustionModeTimes = (z_acc & 0b1111111);
            isInExhaustionMode = ((z_acc >> 8 & 1) == 1);
        }
        //BIT9-gps飞行数据异常
        //BIT10-电池飞行数据异常
        //BIT11-改装电池
        //BIT12-运动异常
        gpsAnomaly = ((z_acc >> 9 & 1) == 1);
        batForbidfly = ((z_acc >> 10 & 1) == 1);
        isModifiedBattery = ((z_acc >> 11 & 1) == 1);
        // Keeps the whole z_acc word so callers can read any bit the named fields do not cover.
        motilityAbnormalAlertParam3 = z_acc;
        motilityAbnormalAlert = (z_acc >> 12 & 1);
        // isMotilityAbnormalAlert mirrors motilityAbnormalAlert as a boolean: 1 gives true, 0
        // gives false.
        if (motilityAbnormalAlert == 1) {
            isMotilityAbnormalAlert = true;
        } else {
            isMotilityAbnormalAlert = false;
        }

        // Three bits (13-15), so 0..7.
        volDiffStatus = (z_acc >> 13) & 0b111;
        isAirVibratesHeavily = ((z_acc >> 16 & 1) == 1);
        //0:关闭 1:打开电池自适应保护开关
        batAdaptiveProtectionSwitch = ((z_acc >> 17) & 1);
        //记录消息时间
        lastAgeDate = control_system_state.time_usec;
        // x_vel is converted by its numeric value and then cut to the low 16 bits; 70000.0 becomes
        // 70000 & 0xFFFF = 4464.
        bat_power = ((int) control_system_state.x_vel) & 0x0000ffff;

        // y_vel is read as raw bits: bit 30 flags support, altitude is the 16-bit field from bit
        // 1, and track angle the 12-bit field from bit 18.
        int yVel = Float.floatToIntBits(control_system_state.y_vel);
        isSuportAltTrackAngle = (yVel >> 30 & 1) == 1;
        if (isSuportAltTrackAngle) {//1模拟飞机高度 2模拟飞机航迹角
            // For yVel = (1 << 30) | (90 << 18) | (500 << 1), the altitude mask drops everything
            // above bit 16, giving 500, and the angle mask drops the bit-30 flag, giving 90.
            aircraftAltitude = yVel >> 1 & 0b01111111111111111;
            aircraftTrackAngle = yVel >> 18 & 0b0111111111111;
        }

        // The payload is closeType, not avoidanceStatus; listeners needing avoidance values read
        // them through the getters, which are all updated by this point.
        myDrone.events.notifyDroneEvent(DroneEventsType.AVOIDANCE_STATUS, closeType);
    }

    public int getShijueState() {
        return shijueState;
    }


    public void setShijueState(int shijueState) {
        this.shijueState = shijueState;
    }

    public int getIsStrongWind() {
        return isStrongWind;
    }

    public void setIsStrongWind(int isStrongWind) {
        this.isStrongWind = isStrongWind;
    }

    public int getIsStronginterference() {
        return isStronginterference;
    }

    public void setIsStronginterference(int isStronginterference) {
        this.isStronginterference = isStronginterference;
    }

    public int getAvoidanceTips() {
        return avoidanceTips;
    }

    public void setAvoidanceTips(int avoidanceTips) {
        this.avoidanceTips = avoidanceTips;
    }

    public int getAvoidanceLight() {
        return avoidanceLight;
    }

    public void setAvoidanceLight(int avoidanceLight) {
        this.avoidanceLight = avoidanceLight;
    }

    public int getCloseTime() {
        return closeTime;
    }

    public int getCloseType() {
        return closeType;
    }

    public int getAvoidanceStatus() {
        return avoidanceStatus;
    }

    public int getSmQStatus() {
        return smQStatus;
    }

    public int getSmHStatus() {
        return smHStatus;
    }

    public int getSmLStatus() {
        return smLStatus;
    }

    public int getSmRStatus() {
        return smRStatus;
    }

    public int getSmSStatus() {
        return smSStatus;
    }

    public int getSmXStatus() {
        return smXStatus;
    }

    public int getTofQStatus() {
        return tofQStatus;
    }

    public int getTofHStatus() {
        return tofHStatus;
    }

    public int getTofLStatus() {
        return tofLStatus;
    }

    public int getTofRStatus() {
        return tofRStatus;
    }

    public int getTofSStatus() {
        return tofSStatus;
    }

    public int getTofXStatus() {
        return tofXStatus;
    }

    public int getGlStatus() {
        return glStatus;
    }

    // Set from control_system_state.time_usec in powerMode, so it shows when the aircraft stamped
    // the last state message.
    private long lastAgeDate;

    public long getLastAgeDate() {
        return lastAgeDate;
    }

    public void setLastAgeDate(long lastAgeDate) {
        this.lastAgeDate = lastAgeDate;
    }


    /**
     * 发送一个通知,用于提示在最上层
     *
     * @param content      内容
     * @param showTime     显示时间
     * @param notifyAction 类型
     */
    private void commNotify(String content, int showTime, int notifyAction) {
        NotifyBean notifyBean = new NotifyBean(content, notifyAction, showTime);
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
    }

    private int volDiffStatus = 0;

    // All three exhaustion fields come from powerMode; the count and in-mode flag change only on
    // messages where this support bit is set.
    private boolean isSuportExhaustionMode = false;

    public boolean isSuportExhaustionMode() {
        return isSuportExhaustionMode;
    }

    public void setSuportExhaustionMode(boolean suportExhaustionMode) {
        isSuportExhaustionMode = suportExhaustionMode;
    }

    public int getExhaustionModeTimes() {
        return exhaustionModeTimes;
    }

    public void setExhaustionModeTimes(int exhaustionModeTimes) {
        this.exhaustionModeTimes = exhaustionModeTimes;
    }

    public boolean isInExhaustionMode() {
        return isInExhaustionMode;
    }

    public void setInExhaustionMode(boolean inExhaustionMode) {
        isInExhaustionMode = inExhaustionMode;
    }

    private int exhaustionModeTimes = 0;

    private boolean isInExhaustionMode = false;
    // Written by powerMode from bit 30 of the y_acc bits and read by setH501mCurrentMode for the
    // mode 3 to 16 or 2 case.
    private boolean isBeginnerMode = false;

    public int getTipRecalibrationImu() {
        return tipRecalibrationImu;
    }

    public void setTipRecalibrationImu(int tipRecalibrationImu) {
        this.tipRecalibrationImu = tipRecalibrationImu;
    }

    private int tipRecalibrationImu = 0;

    public boolean isBeginnerMode() {
        return isBeginnerMode;
    }

    public void setBeginnerMode(boolean beginnerMode) {
        isBeginnerMode = beginnerMode;
    }


    // The first three flags are bits 9, 10 and 11 of the z_acc bits, refreshed on every powerMode
    // call.
    private boolean gpsAnomaly = false;
    private boolean batForbidfly = false;
    private boolean isModifiedBattery = false;
    private boolean isMotilityAbnormalAlert = false;
    private int motilityAbnormalAlert = 0;
    private int motilityAbnormalAlertParam3 = 0;
    // Low 16 bits of x_vel, so 0..65535.
    private int bat_power = 0;


    // Both stay at 0 until the first control-system-state message.
    private int isStrongWind = 0;
    private int isStronginterference = 0;
    private int avoidanceTips = 0;
    // Bit 21 of the y_acc bits, 0 or 1; unlike its neighbours it has no explicit initializer, but
    // an int field still starts at 0.
    private int avoidanceLight;
    private int shijueState = 0;

    public boolean isGpsAnomaly() {
        return gpsAnomaly;
    }

    public void setGpsAnomaly(boolean gpsAnomaly) {
        this.gpsAnomaly = gpsAnomaly;
    }

    public boolean isBatForbidfly() {
        return batForbidfly;
    }

    public void setBatForbidfly(boolean batForbidfly) {
        this.batForbidfly = batForbidfly;
    }

    public boolean isModifiedBattery() {
        return isModifiedBattery;
    }

    public void setModifiedBattery(boolean modifiedBattery) {
        isModifiedBattery = modifiedBattery;
    }

    public boolean isMotilityAbnormalAlert() {
        return isMotilityAbnormalAlert;
    }

    public void setMotilityAbnormalAlert(boolean motilityAbnormalAlert) {
        isMotilityAbnormalAlert = motilityAbnormalAlert;
    }

    public int getMotilityAbnormalAlert() {
        return motilityAbnormalAlert;
    }

    public void setMotilityAbnormalAlert(int motilityAbnormalAlert) {
        this.motilityAbnormalAlert = motilityAbnormalAlert;
    }

    public int getMotilityAbnormalAlertParam3() {
        return motilityAbnormalAlertParam3;
    }

    public void setMotilityAbnormalAlertParam3(int motilityAbnormalAlertParam3) {
        this.motilityAbnormalAlertParam3 = motilityAbnormalAlertParam3;
    }

    public int getBat_power() {
        return bat_power;
    }

    public void setBat_power(int bat_power) {
        this.bat_power = bat_power;
    }


    public int getGzType() {
        return gzType;
    }

    public void setGzType(int gzType) {
        this.gzType = gzType;
    }

    // Bit 16 of the z_acc bits, refreshed on every powerMode call.
    private boolean isAirVibratesHeavily = false;

    public boolean isAirVibratesHeavily() {
        return isAirVibratesHeavily;
    }

    public void setAirVibratesHeavily(boolean airVibratesHeavily) {
        isAirVibratesHeavily = airVibratesHeavily;
    }

}
