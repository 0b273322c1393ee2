/*
 * Holds the remote ID module state for one AlretraDrone, filled from two MAVLink messages.
 * setRIDData decodes the heartbeat bit fields and, once the region is known, asks the drone for
 * region, info and serial number through myDrone.sendMsgAPIH517A. setRIDInfo takes the serial
 * number replies that arrive as msg_serial_control. The region starts unresolved and is first
 * taken from the stored country code on a heartbeat, so requests go out from the next heartbeat
 * on. Status fields are decoded, and isRIDAbnormal can return true, only while the region is
 * neither UNKOWN nor OTHER; clearRIDData resets the decoded fields and the region so this sequence
 * restarts.
 */
package com.alretra.alretra3.module.rid.bean;

import android.text.TextUtils;

import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_serial_control;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.module.firmwareUpdate.utils.FirmwareUtils;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.drone.bean.CommonNotify;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * 机载RID数据
 */
public class RIDData extends AlretraDroneVariable {
    //ID模块是否安装
    private boolean RIDIsInstalled;
    //是否启用RID
    private boolean RIDIsOpen;
    //RID版本
    private String RIDVer;
    //制造商序列号
    private String RIDSN;
    //临时保存的RID序列号
    private String tmepRIDSN;
    //RID Model Name
    private String RIDModeName;
    /**
     * Region code as a COUNTRY_REGION value; starts at UNKOWN (9999), is resolved from the saved
     * country code on the first heartbeat with the module installed, and is then pushed to the
     * drone whenever the heartbeat's region byte differs.
     */
    private int ReginID = RIDData.COUNTRY_REGION.COUNTRY_REGION_UNKOWN.value();
    /**
     * Bit 7 of heartbeat base_mode, 0 or 1; isRIDAbnormal reports an error only when it is 1.
     */
    private int isChecked;
    /**
     * Bits 21–31 of custom_mode, 0 to 2047, compared with MAVBLEMsgErr values where 0 means
     * normal.
     */
    private int errorCode;
    /**
     * Changed only through its setter; setRIDData and clearRIDData leave it untouched.
     */
    private int RIDVerStatus;
    /**
     * airGPSState (bit 16), RIDState (bit 17), emergencyState (bits 12–14, 0 to 7) and isUpgrading
     * (bit 20) are copied from heartbeat custom_mode, and only while the region is neither UNKOWN
     * nor OTHER.
     */
    private int airGPSState;
    private int RIDState;
    private int emergencyState;
    private int isUpgrading;
    private String RIDOperatorID;

    /**
     * Strings start empty rather than null because setRIDData tests them with isEmpty to decide
     * which requests to send.
     */
    public RIDData(AlretraDrone drone) {
        super(drone);
        RIDModeName = "";
        RIDVer = "";
        RIDOperatorID = "";
        RIDSN = "";
        tmepRIDSN = "";
        isChecked = 0;
    }

    public int getIsUpgrading() {
        return isUpgrading;
    }

    public void setIsUpgrading(int isUpgrading) {
        this.isUpgrading = isUpgrading;
    }

    public int getAirGPSState() {
        return airGPSState;
    }

    public void setAirGPSState(int airGPSState) {
        this.airGPSState = airGPSState;
    }

    public int getRIDState() {
        return RIDState;
    }

    public void setRIDState(int RIDState) {
        this.RIDState = RIDState;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public int getEmergencyState() {
        return emergencyState;
    }

    public void setEmergencyState(int emergencyState) {
        this.emergencyState = emergencyState;
    }

    public int getRIDVerStatus() {
        return RIDVerStatus;
    }

    public void setRIDVerStatus(int rIDVerStatus) {
        this.RIDVerStatus = rIDVerStatus;
    }

    public String getRIDOperatorID() {
        return RIDOperatorID;
    }

    public void setRIDOperatorID(String RIDOperatorID) {
        this.RIDOperatorID = RIDOperatorID;
    }

    public String getTmepRIDSN() {
        return tmepRIDSN;
    }

    public void setTmepRIDSN(String tmepRIDSN) {
        this.tmepRIDSN = tmepRIDSN;
    }

    public boolean isRIDIsInstalled() {
        return RIDIsInstalled;
    }

    public void setRIDIsInstalled(boolean RIDIsInstalled) {
        this.RIDIsInstalled = RIDIsInstalled;
    }

    public boolean isRIDIsOpen() {
        return RIDIsOpen;
    }

    public void setRIDIsOpen(boolean RIDIsOpen) {
        this.RIDIsOpen = RIDIsOpen;
    }

    public int getReginID() {
        return ReginID;
    }

    public void setReginID(int reginID) {
        ReginID = reginID;
    }

    public String getRIDModeName() {
        return RIDModeName;
    }

    public void setRIDModeName(String RIDModeName) {
        this.RIDModeName = RIDModeName;
    }

    public String getRIDVer() {
        return RIDVer;
    }

    public void setRIDVer(String RIDVer) {
        this.RIDVer = RIDVer;
    }

    public String getRIDSN() {
        return RIDSN;
    }

    public void setRIDSN(String RIDSN) {
        this.RIDSN = RIDSN;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Names emergencyState values 0 to 3; the 3-bit field can also carry 4 to 7, which have no
     * constant here.
     */
    public enum BLE_STATE_EMERGENCY {
        BLE_STATE_NOR(0),
        BLE_STATE_EMERGENCY_FREE_FALL(1),
        BLE_STATE_EMERGENCY_OUT_OF_CTL(2),
        BLE_STATE_EMERGENCY_GPS_ABNORMAL(3);

        int value;

        BLE_STATE_EMERGENCY(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    /**
     * 9999 lies outside the 0–255 range of the heartbeat's region byte, so it serves as the
     * unresolved marker; getContryorReginID never returns OTHER.
     */
    public enum COUNTRY_REGION {
        COUNTRY_REGION_OTHER(0),
        COUNTRY_REGION_US(1),
        COUNTRY_REGION_JP(2),
        COUNTRY_REGION_EUROPEAN_UNION(3),
        COUNTRY_REGION_UNKOWN(9999);

        int value;

        COUNTRY_REGION(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Codes matched against errorCode; in this class only BLE_WORK_NOR (0) is read, by
     * isRIDAbnormal.
     */
    public enum MAVBLEMsgErr {
        BLE_WORK_NOR(0),
        BLE_BROAD_ERR(1),
        BLE_BASICID_ERR(2),
        BLE_LOCATION_VECTOR_MSG_ERR(3),
        BLE_AUTH_ERR(4),
        BLE_SELFID_ERR(5),
        BLE_SYSTEMID_ERR(6),
        BLE_OPERATORID_ERR(7),
        BLE_ABNORMAL_ERR(8);

        int value;

        MAVBLEMsgErr(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    /***
     * RID 解析数据
     */
    public void setRIDData(msg_heartbeat msg) {
        // 判断是否安装RID模块
        RIDIsInstalled = ((msg.base_mode >> 5) & 1) == 1;
        RIDIsOpen = ((msg.base_mode >> 6) & 1) == 1;
        // While bit 5 is clear nothing else is decoded and no event fires, so the other fields
        // keep their last values.
        if (RIDIsInstalled) {
            // Low byte of custom_mode is the region the drone currently holds, 0–255.
            int mCountryReginID = (int) (msg.custom_mode & 0xff) ;
            // The first installed heartbeat only resolves the region, and the region, info and
            // serial requests start on the next one; if the saved code maps to nothing, ReginID
            // stays UNKOWN and preferences are read again on every heartbeat.
            if(ReginID == COUNTRY_REGION.COUNTRY_REGION_UNKOWN.value()){
                //未初始化区域ID
                //根据本地保存的国家代码获取区域ID
                ReginID = getContryorReginID();
            }else {
                // Pushes the app's region on every heartbeat until the drone reports the same byte
                // back.
                if(ReginID != mCountryReginID){
                    myDrone.sendMsgAPIH517A.setRIDRegion(ReginID);
                }
                // Requests version and model on each heartbeat until both are non-empty.
                if(RIDVer.isEmpty() || RIDModeName.isEmpty()){
                    myDrone.sendMsgAPIH517A.getRIDInfo();
                }
                // Requests the serial on each heartbeat while RIDSN is empty; setRIDInfo fills it
                // from the reply.
                if(RIDSN.isEmpty()){
                    myDrone.sendMsgAPIH517A.getRIDSNCode("");
                }
            }

            // Example: custom_mode = (5<<21)|(1<<17)|(2<<12)|3 gives errorCode 5, RIDState 1,
            // emergencyState 2, airGPSState 0, isUpgrading 0 and region byte 3.
            if(ReginID != COUNTRY_REGION.COUNTRY_REGION_UNKOWN.value() &&
                    ReginID != COUNTRY_REGION.COUNTRY_REGION_OTHER.value()){
                isChecked = ((msg.base_mode >> 7) & 1);
                errorCode = ((int) ((msg.custom_mode >> 21) & 0x7ff));
                emergencyState = (int) ((msg.custom_mode >> 12) & 0x7);
                airGPSState = (int)((msg.custom_mode >> 16) & 1);
                RIDState = (int)((msg.custom_mode >> 17) & 1);
                isUpgrading = (int)((msg.custom_mode >> 20) & 1);
            }
            // Fired on every heartbeat with the module installed, whatever the region.
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_RID_HB, CommonNotify.DEFAUL);
        }
    }

    private int getContryorReginID() {
        // Test mode forces the US region regardless of the saved code.
        if(Utils.isTestMode()){
            return COUNTRY_REGION.COUNTRY_REGION_US.value();
        }
        // A missing preference yields "", which matches no branch and returns UNKOWN.
        String mContryCode = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "");
        LogX.e("当前区域Code：" + mContryCode);
        if (mContryCode.equals("US")) {
            return COUNTRY_REGION.COUNTRY_REGION_US.value();
        } else if (mContryCode.equals("JP")) {
            return COUNTRY_REGION.COUNTRY_REGION_JP.value();
        } else if (Arrays.asList("AT", "BE", "BG", "CY", "HR", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE").contains(mContryCode)) {
            return COUNTRY_REGION.COUNTRY_REGION_EUROPEAN_UNION.value();
        } else {
            return COUNTRY_REGION.COUNTRY_REGION_UNKOWN.value();
        }
    }

    /**
     * 设置RID序列号
     */
    public void setRIDInfo(msg_serial_control msg) {
        short[] data = msg.data;
        short count = msg.count;
        // Replies with more than 70 elements are dropped without touching either serial field.
        if (count > 70){
            return;
        }else if (count == 0){
            tmepRIDSN = "";
            RIDSN = "";
        }else {
            try {
                // First reply after clearing: the first count elements are converted by short2byte
                // and decoded as UTF-8.
                if (TextUtils.isEmpty(tmepRIDSN)) {
                    tmepRIDSN = new String(FirmwareUtils.Companion.short2byte(Arrays.copyOfRange(data, 0, count)), "UTF-8");
                    // An empty decode leaves RIDSN unchanged and sends no event.
                    if(!TextUtils.isEmpty(tmepRIDSN)){
                        RIDSN = tmepRIDSN;
                        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.HBS_GET_RID_SN,CommonNotify.DEFAUL);
                        LogX.e("RID SN：" + RIDSN + "  长度：" + count);
                    }

                }else {
                    // Later replies replace the serial and notify only when isCheckSNNotifica
                    // accepts them, so a repeat of the same serial raises no second HBS_GET_RID_SN
                    // event.
                    String str = new String(FirmwareUtils.Companion.short2byte(Arrays.copyOfRange(data, 0, count)), "UTF-8");
                    if(isCheckSNNotifica(str)){
                        tmepRIDSN = str;
                        RIDSN = tmepRIDSN;
                        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.HBS_GET_RID_SN,CommonNotify.DEFAUL);
                        LogX.e("RID SN：" + RIDSN + "  长度：" + count);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every JVM must support, so this only turns the checked
                // exception into an unchecked one.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Accepts a decoded serial only when it is non-empty and differs from the current RIDSN; "ABC"
     * against RIDSN "ABC" returns false.
     */
    private boolean isCheckSNNotifica(String str) {
        if (TextUtils.isEmpty(str)) return false;
        if(RIDSN.equals(str)) return false;
        return true;
    }


    /***
     * 检测RID异常
     */
    public boolean isRIDAbnormal() {
        // Returns true only when the module is installed, the region is neither UNKOWN nor OTHER,
        // isChecked is 1 and errorCode is non-zero; errorCode 5 with isChecked 0 gives false.
        if (RIDIsInstalled){
            if (ReginID != COUNTRY_REGION.COUNTRY_REGION_UNKOWN.value() &&
                    ReginID != COUNTRY_REGION.COUNTRY_REGION_OTHER.value()) {
                if (isChecked == 1 && errorCode != MAVBLEMsgErr.BLE_WORK_NOR.value()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Resetting ReginID to UNKOWN makes the next installed heartbeat re-read the saved country;
     * tmepRIDSN and RIDVerStatus keep their values, tmepRIDSN being cleared only by a zero-count
     * serial reply or its setter.
     */
    public void clearRIDData() {
        RIDIsInstalled = false;
        RIDIsOpen = false;
        ReginID = RIDData.COUNTRY_REGION.COUNTRY_REGION_UNKOWN.value();
        RIDVer = "";
        RIDModeName = "";
        RIDOperatorID = "";
        RIDSN = "";
        isChecked = 0;
        errorCode = 0;
        emergencyState = 0;
        airGPSState = 0;
        RIDState = 0;
        isUpgrading = 0;
    }

    /**
     * Leaves out the status bit fields and the operator ID.
     */
    @Override
    public String toString() {
        return "RIDData{" +
                "RIDIsInstalled=" + RIDIsInstalled +
                ", RIDIsOpen=" + RIDIsOpen +
                ", ReginID=" + ReginID +
                ", RIDModeName='" + RIDModeName + '\'' +
                ", RIDVer='" + RIDVer + '\'' +
                ", RIDSN='" + RIDSN + '\'' +
                ", tmepRIDSN='" + tmepRIDSN + '\'' +
                ", errorCode=" + errorCode +
                '}';
    }
}
