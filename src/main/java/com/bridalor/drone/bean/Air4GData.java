/*
 * Holds the aircraft's 4G link state, decoded from MAVLink msg_param_set messages, and tells
 * listeners about changes through myDrone.events. update4GData unpacks a bit-packed heartbeat word
 * into the flags and signal level, tracks the aircraft SN, and keeps that SN in preferences with a
 * timestamp. getCurrentSN can then recover the SN for five minutes. The IMEI methods fill IMEI,
 * which get4GModuleData sends with two server queries; their JSON answers are cached in
 * preferences and read back by getLocal4GRenewData and getLocal4GEnableData.
 * get4GGetActivationTime and get4GModuleData share isExpired, so a licence expiry reported before
 * the renew record arrives is acted on once the record is fetched.
 */
package com.bridalor.drone.bean;

import android.text.TextUtils;

import com.MAVLink.common.msg_param_set;
import com.google.gson.Gson;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.common.AirConstant;
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil;
import com.alretra.alretra3.alretraDrone.api.SamApi;
import com.alretra.alretra3.alretraDrone.bean.NotifyBean;
import com.alretra.alretra3.module.communication4G.model.Module4G2EnableEntity;
import com.alretra.alretra3.module.communication4G.model.Module4GRenewBean;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.utils.AirType;

import okhttp3.Headers;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Air4GData extends AlretraDroneVariable {
    /**
     * Shared static parser, used both by the HTTP callbacks and by the static cache readers, which
     * have no instance.
     */
    static public Gson gson = new Gson();
    private int msgTypeTemp;
    /**
     * Apart from has4G, which only its setter changes, these flags are rewritten by every
     * heartbeat that update4GData accepts (target_system == 1), so values set by callers last only
     * until the next heartbeat.
     */
    private boolean has4G, onoff4G, isForce4G, use4G, networkLogin, simInstall;
    /**
     * skySignal4G holds a 3-bit level (0..7) from the heartbeat word; heartbeat holds the raw
     * target_system of the last 4G message. isLoginRtc is raised from 0 to 1 by update4GData when
     * 4G is on; the other token and login counters change only through setters and
     * resetParameters.
     */
    private int skySignal4G, txGroundSignal4G, rxGroundSignal4G, heartbeat, isGetRtcToken, isGetRtmToken, isLoginRtc,
            isLoginRtmPlane, isLoginRtmJoystic, use4GState, bitrate4G, errorCode;
    private boolean isShow4G = false, isNetBroken;
    /**
     * Wall-clock milliseconds of the last accepted heartbeat, written at the end of update4GData.
     */
    private long recent4GHeartBeatTime;
    private long recentSignalTime;
    private Module4G2EnableEntity module4G2EnableEntity;
    private int agoraState;
    private int actType;
    private int isExternal4G = 0;
    private int main_mode;
    private int sub_mode;
    private int csq_rssi;
    private int csq_ber;
    private int sqi_RSRP;
    private int sqi_RSRQ;
    private int sqi_SINR;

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

    public int getMsgTypeTemp() {
        return msgTypeTemp;
    }

    public void setMsgTypeTemp(int msgTypeTemp) {
        this.msgTypeTemp = msgTypeTemp;
    }

    public Module4G2EnableEntity getModule4G2EnableEntity() {
        return module4G2EnableEntity;
    }

    public void setModule4G2EnableEntity(Module4G2EnableEntity module4G2EnableEntity) {
        this.module4G2EnableEntity = module4G2EnableEntity;
    }

    /**
     * isExpired records a licence-expiry report that arrived while no renew record was loaded;
     * get4GModuleData clears it after acting on a fetched record.
     */
    private int expirationTime = 0;
    private boolean isRenewFlowPath, isExpired;
    private Module4GRenewBean module4GRenewBean;

    public int getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(int expirationTime) {
        this.expirationTime = expirationTime;
    }

    public boolean isRenewFlowPath() {
        return isRenewFlowPath;
    }


    public void setRenewFlowPath(boolean renewFlowPath) {
        isRenewFlowPath = renewFlowPath;
    }

    public Module4GRenewBean getModule4GRenewBean() {
        return module4GRenewBean;
    }

    public void setModule4GRenewBean(Module4GRenewBean module4GRenewBean) {
        this.module4GRenewBean = module4GRenewBean;
    }

    public int getIsExternal4G() {
        return isExternal4G;
    }

    public void setIsExternal4G(int isExternal4G) {
        this.isExternal4G = isExternal4G;
    }

    /**
     * Starts empty rather than null, so the network requests and the IMEI comparison in the cache
     * readers get a non-null value before any IMEI message arrives.
     */
    private String IMEI = "";

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public long getRecent4GHeartBeatTime() {
        return recent4GHeartBeatTime;
    }

    public void setRecent4GHeartBeatTime(long recent4GHeartBeatTime) {
        this.recent4GHeartBeatTime = recent4GHeartBeatTime;
    }

    public long getRecentSignalTime() {
        return recentSignalTime;
    }

    public void setRecentSignalTime(long recentSignalTime) {
        this.recentSignalTime = recentSignalTime;
    }

    public boolean isNetBroken() {
        return isNetBroken;
    }

    public void setNetBroken(boolean netBroken) {
        isNetBroken = netBroken;
    }

    public int getUse4GState() {
        return use4GState;
    }

    public void setUse4GState(int use4GState) {
        this.use4GState = use4GState;
    }

    public boolean isHas4G() {
        return has4G;
    }

    public void setHas4G(boolean has4G) {
        this.has4G = has4G;
    }

    public boolean isOnoff4G() {
        return onoff4G;
    }

    public void setOnoff4G(boolean onoff4G) {
        this.onoff4G = onoff4G;
    }

    public boolean isForce4G() {
        return isForce4G;
    }

    public void setForce4G(boolean force4G) {
        isForce4G = force4G;
    }

    public boolean isUse4G() {
        return use4G;
    }

    public void setUse4G(boolean use4G) {
        this.use4G = use4G;
    }

    public int getSkySignal4G() {
        return skySignal4G;
    }

    public void setSkySignal4G(int skySignal4G) {
        this.skySignal4G = skySignal4G;
    }

    public int getTxGroundSignal4G() {
        return txGroundSignal4G;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setTxGroundSignal4G(int txGroundSignal4G) {
        this.txGroundSignal4G = txGroundSignal4G;
    }

    public int getRxGroundSignal4G() {
        return rxGroundSignal4G;
    }


    public void setRxGroundSignal4G(int rxGroundSignal4G) {
        this.rxGroundSignal4G = rxGroundSignal4G;
    }

    private String currentSN;

    public String getCurrentSN() {
        // An empty in-memory SN falls back to the SN saved by update4GData, but only while it is
        // recent. For example, a save 4 minutes ago (240000 ms, within the 300000 ms window) is
        // restored, while a save 6 minutes ago clears the stored SN so later calls stop finding
        // it.
        if (!TextUtils.isEmpty(currentSN)) return currentSN;else {
            if (!TextUtils.isEmpty(PreferencesUtils.getInstance().getString("COMMUNICATION_4G_RECORD_SN", ""))){
                long recent4GTime = PreferencesUtils.getInstance().getLong("COMMUNICATION_4G_RECORD_TIME", 0);
                if (System.currentTimeMillis() - recent4GTime <= 5 * 60 * 1000) {
                    currentSN = PreferencesUtils.getInstance().getString("COMMUNICATION_4G_RECORD_SN", "");
                }else{
                    // Clearing the preference as well means an expired SN is not reconsidered on
                    // later calls. Because an empty currentSN sends every call back through this
                    // branch, the preferences are read again each time until an SN is set.
                    currentSN = "";
                    PreferencesUtils.getInstance().putString("COMMUNICATION_4G_RECORD_SN", currentSN);
                }
            }else {
                currentSN = "";
            }
            return currentSN;
        }
    }

    public void setCurrentSN(String currentSN) {
        this.currentSN = currentSN;
    }

    public int getHeartbeat() {
        return heartbeat;
    }

    public void setHeartbeat(int heartbeat) {
        this.heartbeat = heartbeat;
    }

    public int getIsGetRtcToken() {
        return isGetRtcToken;
    }

    public void setIsGetRtcToken(int isGetRtcToken) {
        this.isGetRtcToken = isGetRtcToken;
    }

    public int getIsGetRtmToken() {
        return isGetRtmToken;
    }

    public void setIsGetRtmToken(int isGetRtmToken) {
        this.isGetRtmToken = isGetRtmToken;
    }

    public int getIsLoginRtc() {
        return isLoginRtc;
    }

    public void setIsLoginRtc(int isLoginRtc) {
        this.isLoginRtc = isLoginRtc;
    }

    public int getIsLoginRtmPlane() {
        return isLoginRtmPlane;
    }

    public void setIsLoginRtmPlane(int isLoginRtmPlane) {
        this.isLoginRtmPlane = isLoginRtmPlane;
    }

    public int getIsLoginRtmJoystic() {
        return isLoginRtmJoystic;
    }

    public void setIsLoginRtmJoystic(int isLoginRtmJoystic) {
        this.isLoginRtmJoystic = isLoginRtmJoystic;
    }

    public boolean isShow4G() {
        return isShow4G;
    }

    public void setShow4G(boolean show4G) {
        isShow4G = show4G;
    }

    public int getBitrate4G() {
        return bitrate4G;
    }

    public void setBitrate4G(int bitrate4G) {
        this.bitrate4G = bitrate4G;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Air4GData(AlretraDrone drone) {
        super(drone);
    }

    /**
     * Stores nothing; the text goes straight to listeners as ALRETRA_4G_LOG.
     */
    public void set4GLogInfo(String log) {
        this.myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_LOG, log);
    }

    /**
     * heartbeat is stored for every message, but all other fields are decoded only when
     * target_system is 1. The float param_value is reinterpreted bit for bit as an int. For
     * example, bits 0b11101 (29) give use4GState 1, onoff4G true, isForce4G false (bit 1 clear),
     * use4G true (bit 2) and skySignal4G 3 (bits 3..5).
     */
    public void update4GData(msg_param_set m) {
        heartbeat = m.target_system;
        if (m.target_system == 1) {
            int param = Float.floatToIntBits(m.param_value);
            // The low two bits hold the state: 1 or 2 mean 4G is on, while 0 and 3 mean off. State
            // 2 also sets bit 1, so isForce4G is true whenever use4GState is 2.
            onoff4G = (param & 3) == 1 || (param & 3) == 2;

            if (onoff4G) {
                // The preference defaults to true, so the SETSHOW4GBUS event fires only when the
                // preference was stored as false; after that call writes true it does not fire
                // again until something stores false.
                if (!PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true)) {
                    PreferencesUtils.getInstance().putBoolean("SET_SHOW_4G_PARAMETER", true);
                    this.myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SETSHOW4GBUS, CommonNotify.DEFAUL);
                }
                if (isLoginRtc == 0) isLoginRtc = 1;
            }

            use4GState = param & 3;
            isForce4G = ((param >> 1) & 1) == 1;
            use4G = ((param >> 2) & 1) == 1;

            // These warnings compare the previous skySignal4G with the new level, so they must run
            // before the assignment below. They fire only while the motors report rotation and
            // isShow4G is set. A drop from 3 to 1 sends both message 1 (fell below 2) and message
            // 2 (at or below 1), while staying at 1 sends only message 2.
            if (myDrone.airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.getValue()) {
                if (skySignal4G >= 2 && ((param >> 3) & 7) < 2 && isShow4G) {
                    this.myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AIR_4G_SIGNAL_MESSAGE, 1);
                }
                if (((param >> 3) & 7) <= 1 && isShow4G) {
                    this.myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AIR_4G_SIGNAL_MESSAGE, 2);
                }
            }

            skySignal4G = ((param >> 3) & 7);

            // Bit 6 is the net-broken flag, bit 7 the renew-flow-path flag, and bits 8..9 give
            // isExternal4G as a value from 0 to 3.
            isNetBroken = ((param >> 6) & 1) == 1;
            isRenewFlowPath = ((param >> 7) & 1) == 1;
            isExternal4G = (param >> 8) & 3;

            String tempSN = m.getParam_Value2();

            // A non-empty SN that differs from a saved non-empty SN clears the saved copy and
            // sends AGORA_STATE_MESSAGE 1 before the new SN is taken. The new SN is saved with a
            // fresh timestamp only while use4G is set, which is what getCurrentSN later relies on.
            if (!TextUtils.isEmpty(tempSN)) {
                if (!TextUtils.isEmpty(PreferencesUtils.getInstance().getString("COMMUNICATION_4G_RECORD_SN", ""))){
                    if (!tempSN.equals(PreferencesUtils.getInstance().getString("COMMUNICATION_4G_RECORD_SN", ""))){
                        PreferencesUtils.getInstance().putString("COMMUNICATION_4G_RECORD_SN", "");
                        currentSN = "";
                        this.myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AGORA_STATE_MESSAGE, 1);
                    }
                }
                currentSN = tempSN;
                if (use4G) {
                    PreferencesUtils.getInstance().putString("COMMUNICATION_4G_RECORD_SN", currentSN);
                    PreferencesUtils.getInstance().putLong("COMMUNICATION_4G_RECORD_TIME", System.currentTimeMillis());
                }

                // The 4G acknowledgement is sent only when no renew flow is in progress and the
                // aircraft type passes both AirType checks.
                if (!isRenewFlowPath) {
                    if(AirType.isSetShow4GPlaneType(myDrone) && !AirType.isH717LYGCOfficialAir(myDrone)) {
                        myDrone.sendMsgAPIH517A.sendAir4GAck(AirConstant.HBS_COMMAND_ACK_TYPE.HBS_COMMAND_ACK_4G.getValue());
                    }
                }
            } else {
                // An empty SN from the aircraft clears the saved SN only while use4G is set.
                // Otherwise the old saved value stays and getCurrentSN can still restore it within
                // its five-minute window.
                currentSN = "";
                if (use4G) {
                    PreferencesUtils.getInstance().putString("COMMUNICATION_4G_RECORD_SN", currentSN);
                }
            }
            recent4GHeartBeatTime = System.currentTimeMillis();
            this.myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_HEARTBEAT, CommonNotify.DEFAUL);
        }
    }

    public void updateErrorCode(msg_param_set m) {
        // The float is truncated toward zero by the cast, so 3.0f becomes code 3.
        errorCode = (int) m.param_value;
        this.myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_ERRORCODE, CommonNotify.DEFAUL);
    }

    /**
     * param_value2 is decoded with the platform default charset. trim() then removes padding,
     * because it strips every character at or below U+0020, NUL included. Unlike
     * get4GOriginalIMEI, this sends no event.
     */
    public void get4GRenewCurrentKey(msg_param_set m) {
        IMEI = new String(m.param_value2).trim();
    }

    public void get4GOriginalIMEI(msg_param_set m) {
        IMEI = new String(m.param_value2).trim();

        LogX.e("alex.doe log get4GOriginalIMEI:  IMEI:" + IMEI);
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_ORIGINAL_IMEI, CommonNotify.DEFAUL);
    }

    /**
     * Acts only when param_value equals MAV_LICENSE_EXPIRE (11); other codes return at once. In
     * OQC test mode, listeners get PROHIBIT_SHIPMENT 2. Otherwise a loaded renew record with
     * status 1 gives a renew tip, status 2 gives online activation with the renew key, and other
     * statuses do nothing. With no record loaded, isExpired is set so that get4GModuleData acts
     * once the record arrives.
     */
    public void get4GGetActivationTime(msg_param_set m) {
        try {
            if ((int) m.param_value != MAV_4G_MSG_ERR_E.MAV_LICENSE_EXPIRE.value()) return;
            if (Utils.isTestOQCAgentMode()) {
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_PROHIBIT_SHIPMENT, 2);
            } else {
                LogX.e("alex.doe log currentKey已过期");
                if (module4GRenewBean != null && module4GRenewBean.getData() != null) {
                    LogX.e("alex.doe log 准备更新currentKey");
                    if (module4GRenewBean.getData().getStatus() == 1) {
                        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_RENEW_TIP, CommonNotify.DEFAUL);
                    } else if (module4GRenewBean.getData().getStatus() == 2) {
                        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_2_ONLINE_ACTIVATION, module4GRenewBean.getData().getRenew_key());
                    }
                } else {
                    isExpired = true;
                }

            }
        } catch (Exception e) {
            LogX.e("alex.doe log 异常 Exception：" + e.getMessage());
        }
    }

    /**
     * param_value2 must hold at least 29 bytes, or arraycopy throws. The code reads little-endian
     * ints at offsets 0, 4, 8, 16, 20 and 24, and a status byte at offset 28. In that byte, bits
     * 0..3 give actType, bit 4 the SIM flag and bit 5 the network-login flag. For example, 0x37
     * gives actType 7, simInstall true and networkLogin true.
     */
    public void get4GGetATState(msg_param_set m) {
        byte[] bytes2 = m.param_value2;

        byte[] signalIntensity = new byte[4]; // 信号强度 csq_rssi
        byte[] signalIntensity2 = new byte[4]; // 信号强度2 csq_ber
        byte[] referenceSignalReceivedPower = new byte[4]; // 参考信号接收功率 rsrp
        byte[] referenceSignalReceivedQuality = new byte[4]; // 参考信号接收质量 rsrq
        byte[] referenceSignalReceivedNoiseRatio = new byte[4]; // 参考信号接收噪比 rsinr
        byte[] mainMode = new byte[4]; // 主模式 main_mode

        System.arraycopy(bytes2, 0, signalIntensity, 0, 4);
        System.arraycopy(bytes2, 4, signalIntensity2, 0, 4);
        System.arraycopy(bytes2, 8, referenceSignalReceivedPower, 0, 4);
        System.arraycopy(bytes2, 12 + 4, referenceSignalReceivedQuality, 0, 4);
        System.arraycopy(bytes2, 16 + 4, referenceSignalReceivedNoiseRatio, 0, 4);
        System.arraycopy(bytes2, 20 + 4, mainMode, 0, 4);

        csq_rssi = byteArrayToInt(signalIntensity);
        csq_ber = byteArrayToInt(signalIntensity2);
        sqi_RSRP = byteArrayToInt(referenceSignalReceivedPower);
        sqi_RSRQ = byteArrayToInt(referenceSignalReceivedQuality);
        sqi_SINR = byteArrayToInt(referenceSignalReceivedNoiseRatio);
        main_mode = byteArrayToInt(mainMode);

        // 状态字节
        byte param8 = bytes2[20 + 8];

        // 上报网络制式 4bit
        actType = param8 & 0x0f;
        // 是否安装sim卡 1bit
        simInstall = ((param8 >> 4) & 1) == 1;
        // 是否登录网络 1b
        networkLogin = ((param8 >> 5) & 1) == 1;
    }

    //将byte数组取出的前四位按小端序转换为int类型
    public static int byteArrayToInt(byte[] b) {
        // Each byte is masked with 0xFF before shifting so that negative bytes do not sign-extend
        // over the higher bytes. For example, {0x01, 0x02, 0x00, 0x00} gives 0x0201 = 513, and
        // four 0xFF bytes give -1. The array must have at least four elements.
        return b[0] & 0xFF |
                (b[1] & 0xFF) << 8 |
                (b[2] & 0xFF) << 16 |
                (b[3] & 0xFF) << 24;
    }

    @Override
    public String toString() {
        return "Air4GData{" +
                "has4G=" + has4G +
                ", onoff4G=" + onoff4G +
                ", use4GState=" + use4GState +
                ", isForce4G=" + isForce4G +
                ", use4G=" + use4G +
                ", skySignal4G=" + skySignal4G +
                ", txGroundSignal4G=" + txGroundSignal4G +
                ", rxGroundSignal4G=" + rxGroundSignal4G +
                ", currentSN='" + currentSN + '\'' +
                ", IMEI='" + IMEI + '\'' +
                ", heartbeat=" + heartbeat +
                ", isGetRtcToken=" + isGetRtcToken +
                ", isGetRtmToken=" + isGetRtmToken +
                ", isLoginRtc=" + isLoginRtc +
                ", isLoginRtmPlane=" + isLoginRtmPlane +
                ", isLoginRtmJoystic=" + isLoginRtmJoystic +
                ", isShow4G=" + isShow4G +
                ", isNetBroken=" + isNetBroken +
                ", bitrate4G=" + bitrate4G +
                ", errorCode=" + errorCode +
                ", recent4GHeartBeatTime=" + recent4GHeartBeatTime +
                ", recentSignalTime=" + recentSignalTime +
                ", isExternal4G=" + isExternal4G +
                ", expirationTime=" + expirationTime +
                ", isRenewFlowPath=" + isRenewFlowPath +
                ", module4GRenewBean=" + module4GRenewBean +
                '}';
    }

    /**
     * Clears the link and login state but leaves has4G, heartbeat, IMEI, isExternal4G,
     * isRenewFlowPath, isExpired, the timestamps, the AT-state fields and the fetched module
     * records. The SN saved in preferences is also kept, so getCurrentSN may still restore it for
     * up to five minutes after this reset.
     */
    public void resetParameters() {
        onoff4G = false;
        use4GState = 0;
        isForce4G = false;
        use4G = false;
        skySignal4G = 0;
        txGroundSignal4G = 0;
        rxGroundSignal4G = 0;
        isGetRtcToken = 0;
        isGetRtmToken = 0;
        isLoginRtmPlane = 0;
        currentSN = "";
        isLoginRtc = 0;
        isLoginRtmJoystic = 0;
        isShow4G = false;
        isNetBroken = false;
        bitrate4G = 0;
        errorCode = 0;
    }

    /**
     * Zeroes only the sky signal level and the bitrate; the rssi argument is not read.
     */
    public void resetSignalParameters(int rssi) {
        skySignal4G = 0;
        bitrate4G = 0;
    }

    /**
     * Maps the aircraft's 4G error codes to names. In the shown code, only MAV_LICENSE_EXPIRE (11)
     * is compared against, in get4GGetActivationTime.
     */
    public enum MAV_4G_MSG_ERR_E {
        MAV_UNKNOW_ERR(0),
        MAV_SIM_ERR(1),               // SIM卡不存在
        MAV_SN_NULL_ERR(2),              // SN为空
        MAV_RTC_INIT_ERR(3),               // 空服初始化失败
        MAV_RTC_CONNECT_ERR(4),            // 空服连接失败
        MAV_RTC_TOKEN_NULL_ERR(5),         // 空服token为空
        MAV_RTC_JOIN_ERR(6),               // 空服频道进入失败
        MAV_RTM_TOKEN_NULL_ERR(7),         // 信控token为空
        MAV_RTM_LOGIN_ERR(8),              // 信控登录失败
        MAV_LICENSE_ERR(9),                // 授权码验证失败
        MAV_RTM_NET_ERR(10),               // 信控网络恢复失败
        MAV_LICENSE_EXPIRE(11);            // 授权码过期
        int value;

        MAV_4G_MSG_ERR_E(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public int getAgoraState() {
        return agoraState;
    }

    public void setAgoraState(int agoraState) {
        this.agoraState = agoraState;
    }

    //=====================================================接口相关 start=====================================================
    private int isGet4GModuleData = 0;//接口是否请求过     0：未请求过， 1：正在请求， 2：已请求
    private int isGet4GModuleEnableData = 0;//接口是否请求过     0：未请求过， 1：正在请求， 2：已请求
    private int get4GModuleDataTimes = 0;

    /**
     * Clears only the in-memory records and request state, so the next get4GModuleData call starts
     * again with three network attempts. The preference caches stay until reset4GModuleLocalData
     * clears them.
     */
    public void reset4GModuleData() {
        module4GRenewBean = null;
        module4G2EnableEntity = null;

        isGet4GModuleData = 0;
        isGet4GModuleEnableData = 0;
        get4GModuleDataTimes = 0;
    }

    /**
     * Empties both caches, so getLocal4GRenewData and getLocal4GEnableData return null until a
     * successful fetch writes them again.
     */
    public void reset4GModuleLocalData() {
        PreferencesUtils.getInstance().putString("DATA_4G_MODULE_RENEW", "");
        PreferencesUtils.getInstance().putString("DATA_4G_MODULE_ENABLE", "");
    }

    public int getIsGet4GModuleData() {
        return isGet4GModuleData;
    }

    public void setIsGet4GModuleData(int isGet4GModuleData) {
        this.isGet4GModuleData = isGet4GModuleData;
    }

    public int getGet4GModuleDataTimes() {
        return get4GModuleDataTimes;
    }

    public void setGet4GModuleDataTimes(int get4GModuleDataTimes) {
        this.get4GModuleDataTimes = get4GModuleDataTimes;
    }

    public int getIsGet4GModuleEnableData() {
        return isGet4GModuleEnableData;
    }

    public void setIsGet4GModuleEnableData(int isGet4GModuleEnableData) {
        this.isGet4GModuleEnableData = isGet4GModuleEnableData;
    }

    /**
     * Each call counts as one attempt, whether or not a request is sent. From the fourth call on,
     * no request is made and only caches whose IMEI matches the current IMEI are loaded. Each of
     * the two requests is sent only while its flag is 0, so a request already in flight (1) or
     * done (2) is not repeated. The two requests run independently of each other.
     */
    public void get4GModuleData() {
        get4GModuleDataTimes++;
        if (get4GModuleDataTimes > 3) { // 最多请求3次，之后使用本地缓存
            if (getLocal4GRenewData(IMEI) != null) {
                module4GRenewBean = getLocal4GRenewData(IMEI);
            }

            if (getLocal4GEnableData(IMEI) != null) {
                module4G2EnableEntity = getLocal4GEnableData(IMEI);
            }
            return;
        }
        if (isGet4GModuleData == 0) {
            isGet4GModuleData = 1;
            SamApi.get4GModule(app.getApplicationContext(), new OkHttpUtil.OnDataListener() {
                @Override
                public void onResponse(String url, String jsonStr, Headers headers, Response response) {
                    LogX.e("alex.doe log 查询4g模块 jsonStr: " + jsonStr);
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        // Only a code of 1 replaces the record and cache. Any other code still
                        // sets the flag to 2, so that answer is not requested again until
                        // reset4GModuleData.
                        if (jsonObject.getInt("code") == 1) {
                            Module4GRenewBean module4GRenewBean1 = gson.fromJson(jsonStr, Module4GRenewBean.class);
                            module4GRenewBean = module4GRenewBean1;
                            PreferencesUtils.getInstance().putString("DATA_4G_MODULE_RENEW", jsonStr);

                            // Resolves a licence expiry reported earlier by get4GGetActivationTime
                            // that found no record. Status 1 gives the renew tip and status 2
                            // gives online activation with the renew key. isExpired is cleared
                            // even for other statuses, so the expiry is handled once.
                            if (isExpired) {
                                if (module4GRenewBean1.getData().getStatus() == 1) {
                                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_RENEW_TIP, CommonNotify.DEFAUL);
                                } else if (module4GRenewBean1.getData().getStatus() == 2) {
                                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_2_ONLINE_ACTIVATION, module4GRenewBean1.getData().getRenew_key());
                                }

                                isExpired = false;
                            }

                        }
                        isGet4GModuleData = 2;
                    } catch (JSONException e) {
                        // A body that is not valid JSON resets the flag to 0, so a later call
                        // requests again.
                        LogX.e("alex.doe log get4GModule JSONException : " + e.getMessage());
                        isGet4GModuleData = 0;
                    }
                }

                @Override
                public void onFailure(String error, String jsonStr) {
                    LogX.e("alex.doe log mOnDataListener onFailure : $error");
                    // A failed call resets the flag to 0, so a later call (up to the three-attempt
                    // limit) sends the request again.
                    isGet4GModuleData = 0;
                }
            }, IMEI);
        }
        if (isGet4GModuleEnableData == 0) {
            isGet4GModuleEnableData = 1;
            // Besides the IMEI, this request sends the activation SN from airBaseParameters. Its
            // success, error and failure handling matches the renew request above.
            SamApi.get4GModule2Enable(app.getApplicationContext(), new OkHttpUtil.OnDataListener() {
                @Override
                public void onResponse(String url, String jsonStr, Headers headers, Response response) {
                    LogX.e("alex.doe log 查询4g模块 内置4G启用 jsonStr: " + jsonStr);
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        if (jsonObject.getInt("code") == 1) {
                            Module4G2EnableEntity module4G2EnableEntity1 =
                                    gson.fromJson(jsonStr, Module4G2EnableEntity.class);
                            module4G2EnableEntity = module4G2EnableEntity1;
                            PreferencesUtils.getInstance().putString("DATA_4G_MODULE_ENABLE", jsonStr);
                        }
                        isGet4GModuleEnableData = 2;
                    } catch (JSONException e) {
                        LogX.e("alex.doe log get4GModule2Enable JSONException : " + e.getMessage());
                        isGet4GModuleEnableData = 0;
                    }
                }

                @Override
                public void onFailure(String error, String jsonStr) {
                    LogX.e("alex.doe log mOnDataListener onFailure : $error");
                    isGet4GModuleEnableData = 0;
                }
            }, IMEI, myDrone.airBaseParameters.getActivationSN());
        }
    }

    //=====================================================接口相关 end=====================================================

    private void commNotify(String message, int code, int tipsType) {
        // The NotifyBean constructor receives tipsType before code, the reverse of this method's
        // own parameter order.
        NotifyBean notifyBean = new NotifyBean(message, tipsType, code);
        this.myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
    }

    /**
     * Formats each byte as two upper-case hex digits separated by single spaces. For example,
     * {0x0A, (byte) 0xFF} gives "0A FF", and an empty array gives an empty string.
     */
    public static String byteArray2String(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        int size = bytes.length;
        for (int index = 0; index < size; index++) {
            int bt = bytes[index] & 0xff;
            String hex = Integer.toHexString(bt);
            if (hex.length() == 1) {
                stringBuilder.append('0');
            }
            stringBuilder.append(hex);
            if (index != (size - 1)) {
                stringBuilder.append(" ");
            }
        }
        return stringBuilder.toString().toUpperCase();
    }

    /**
     * Returns the cached renew record only if it parses and its data IMEI equals the given IMEI
     * (TextUtils.equals, so two nulls also match). A missing or unparsable cache, or an IMEI
     * mismatch, yields null.
     */
    public static Module4GRenewBean getLocal4GRenewData(String imei) {
        try {
            String json = PreferencesUtils.getInstance().getString("DATA_4G_MODULE_RENEW", "");
            if (!json.isEmpty()) {
                Module4GRenewBean module4GRenewBean = gson.fromJson(json, Module4GRenewBean.class);
                if (module4GRenewBean != null && module4GRenewBean.getData() != null && TextUtils.equals(module4GRenewBean.getData().getImei(), imei))
                    return module4GRenewBean;
            }
        } catch (Exception e) {
            // 本地缓存无效时返回 null
        }
        return null;
    }

    /**
     * Applies the same rules as getLocal4GRenewData to the cached enable record: null unless the
     * stored JSON parses and its data IMEI matches.
     */
    public static Module4G2EnableEntity getLocal4GEnableData(String imei) {
        try {
            String json = PreferencesUtils.getInstance().getString("DATA_4G_MODULE_ENABLE", "");
            if (!json.isEmpty()) {
                Module4G2EnableEntity module4G2EnableEntity = gson.fromJson(json, Module4G2EnableEntity.class);
                if (module4G2EnableEntity != null && module4G2EnableEntity.getData() != null && TextUtils.equals(module4G2EnableEntity.getData().getImei(), imei))
                    return module4G2EnableEntity;
            }
        } catch (Exception e) {
            // 本地缓存无效时返回 null
        }
        return null;
    }
}
