/*
 * Builds MAVLink messages for camera, flight, mission, gimbal, Wi-Fi and status requests and sends
 * their packed bytes to the drone. Most public methods create one message object and fill its
 * fields. When AirType.isUse501MProtocolV2 passes, they also stamp a sysid taken from the static
 * ids below, and then hand the bytes to one transport. The transports are drone.mavLinkClient
 * (sendMavPacket, sendRelayPacker or sendMavAir4GSysPacket) or the application's UDP thread.
 * Instance state is small: basemode is rebuilt per heartbeat, waypointByte holds mode bits, servo7
 * is a rolling counter shared by both gimbal senders, and timet holds the last GPS send time.
 */
package com.alretra.alretra3.alretraDrone.mavLink;

import com.MAVLink.common.msg_auth_key;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_data_transmission_handshake;
import com.MAVLink.common.msg_gps_raw_int;
import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_mission_clear_all;
import com.MAVLink.common.msg_mission_item;
import com.MAVLink.common.msg_mission_request;
import com.MAVLink.common.msg_param_request_list;
import com.MAVLink.common.msg_param_request_read;
import com.MAVLink.common.msg_param_value;
import com.MAVLink.common.msg_power_status;
import com.MAVLink.common.msg_servo_output_raw;
import com.MAVLink.common.msg_timesync;
import com.MAVLink.alretra.msg_alretra_quad_mode;
import com.MAVLink.alretra.msg_alretra_sd_request;
import com.MAVLink.alretra.msg_alretra_set_wifi;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.common.AirConstant;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant;
import com.alretra.alretra3.module.picPre.bean.TypeCommon;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.alretra.alretra3.widgets.CloundControlView;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CameraParamenter;
import com.bridalor.utils.AirType;

import java.util.List;
import java.util.TimeZone;

/**
 * Each send method stands alone, and the class imposes no call order. Only the two waypoint upload
 * methods are synchronized, so concurrent uploads on one instance run one at a time.
 */
public class MavLinkSendMessage {
    private AlretraDrone drone;
    private AlretraDroneApplication app;

    /**
     * Every method reads drone.mavLinkClient or drone.airBaseParameters, so the drone must be
     * fully set up before any send. The application cast throws ClassCastException if the global
     * application is not of the expected subclass.
     */
    public MavLinkSendMessage(AlretraDrone drone) {
        this.drone = drone;
        app = ((AlretraDroneApplication) AlretraApplication.getApplication());
    }

    /**
     * Most methods copy these ids into sysid only under the V2 protocol check.
     * sendCameraParameter, setSpeedSetting, setFrequency, sendYunTaiTest, respondFlyStatus,
     * delayCam717 and the two full-scenery methods set them unconditionally. They are public and
     * non-final, so a change anywhere reroutes every instance.
     */
    public static int ZJSystemID = 1;// 中继
    public static int TCSystemID = 2;// 天猜
    public static int FKSystemID = 3;// 飞控
    public static int APPSystemID = 4;// APP

    private byte followByte = 0;
    private byte surroundByte = 0;
    /**
     * Only sendCloseWaypointMode changes this value, by clearing bit 0x20. Any other bits it holds
     * are sent unchanged as the quad mode.
     */
    private byte waypointByte = 0;
    /**
     * A heartbeat bit mask. sendHeartbeat rebuilds it from zero each call, so it never carries
     * flags over from an earlier heartbeat.
     */
    private byte basemode = 0;

    /**
     * 心跳包
     */
    public void sendHeartbeat() {
        // Resetting first matters: without it, leaving the album would keep bit 16 set forever.
        // Bit 8 follows Constants.isForeign(), bit 16 follows TypeCommon.isInAblum, and bit 32 is
        // always set. Example: foreign and not in the album gives 8|32 = 40; both flags give 56;
        // neither gives 32.
        basemode = 0;
        // 地图
        if (Constants.isForeign()) {
            basemode = (byte) (basemode | (byte) 8);
        }
        // 相册
        if (TypeCommon.isInAblum) {
            basemode = (byte) (basemode | (byte) 16);
        }
        basemode = (byte) (basemode | (byte) 32);
        // Unlike the other senders, the heartbeat gets its sysid from AirConstant whatever the
        // protocol check says. It also leaves through sendMavAir4GSysPacket rather than
        // sendMavPacket.
        msg_heartbeat heartbeat = new msg_heartbeat();
        heartbeat.custom_mode = 0;
        heartbeat.type = 2;
        heartbeat.autopilot = 3;
        heartbeat.base_mode = (short) basemode;
        heartbeat.system_status = 0;
        heartbeat.mavlink_version = 6;
        heartbeat.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();// 中继准星
        drone.mavLinkClient.sendMavAir4GSysPacket(heartbeat.pack());
    }

    public void sendPhotographMode() {
        // The camera senders all use command 2 and tell their requests apart only by param1: 0
        // here, 2 for recording mode, 9 for video size, 1 for a photo, 3 to start recording and 4
        // to stop.
        msg_command_long camera = new msg_command_long();
        camera.command = 2;
        camera.param1 = 0;// 拍照模式
        camera.target_system = 1; // 目标系统编号
        camera.target_component = 100;
        // Under the V2 protocol, camera requests carry TCSystemID. Otherwise sysid keeps whatever
        // default the message class gives it.
        if (AirType.isUse501MProtocolV2(drone)) {
            camera.sysid = TCSystemID;
        }
        drone.mavLinkClient.sendMavPacket(camera.pack());
    }

    public void sendRecordingMode() {
        msg_command_long camera2 = new msg_command_long();
        camera2.command = 2;
        camera2.param1 = 2;// 录像模式
        camera2.target_system = 1; // 目标系统编号
        camera2.target_component = 100;
        if (AirType.isUse501MProtocolV2(drone)) {
            camera2.sysid = TCSystemID;
        }
        drone.mavLinkClient.sendMavPacket(camera2.pack());
    }

    public void sendSwichVideoSize(int size) {
        // Unlike its camera siblings, this sets neither target_system nor target_component, and
        // the resolution code goes in param2.
        msg_command_long camera2 = new msg_command_long();
        camera2.command = 2;
        camera2.param1 = 9;// 视频分辨率
        camera2.param2 = size;
        if (AirType.isUse501MProtocolV2(drone)) {
            camera2.sysid = TCSystemID;
        }
        drone.mavLinkClient.sendMavPacket(camera2.pack());
    }

    public void sendPhotograph() {
        msg_command_long camera = new msg_command_long();
        camera.command = 2;
        camera.param1 = 1;// 拍照
        camera.target_system = 1; // 目标系统编号
        camera.target_component = 100;
        if (AirType.isUse501MProtocolV2(drone)) {
            camera.sysid = TCSystemID;
        }
        drone.mavLinkClient.sendMavPacket(camera.pack());
    }

    public void sendRecordingBegin() {
        msg_command_long camera2 = new msg_command_long();
        camera2.command = 2;
        camera2.param1 = 3;// 开始录像
        camera2.target_system = 1; // 目标系统编号
        camera2.target_component = 100;
        if (AirType.isUse501MProtocolV2(drone)) {
            camera2.sysid = TCSystemID;
        }
        drone.mavLinkClient.sendMavPacket(camera2.pack());
    }

    public void sendRecordingStop() {
        msg_command_long camera2 = new msg_command_long();
        camera2.command = 2;
        camera2.param1 = 4;// 停止录像
        camera2.target_system = 1; // 目标系统编号
        camera2.target_component = 100;
        if (AirType.isUse501MProtocolV2(drone)) {
            camera2.sysid = TCSystemID;
        }
        drone.mavLinkClient.sendMavPacket(camera2.pack());
    }

    public void sendTouchUp() {
        // Only the command and target system are set; all params are left as the message class
        // initialises them.
        msg_command_long flighta = new msg_command_long();
        flighta.command = 24;//弹起
        flighta.target_system = 1; // 目标系统编号
        if (AirType.isUse501MProtocolV2(drone)) {
            flighta.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(flighta.pack());
    }

    public void sendOpenReturn(int eveyType, float lat, float lon) {//飞控返航
        // param1 passes the return type through unchanged.
        msg_command_long flight2 = new msg_command_long();
        flight2.command = 20;
        flight2.target_system = 1; // 目标系统编号
        flight2.param1 = eveyType;
        // Coordinates are attached only for type 0x03, with longitude in param2 and latitude in
        // param3 (note the order). For any other type the lat and lon arguments are ignored.
        if (eveyType == 0x03) {
            flight2.param2 = lon;
            flight2.param3 = lat;
        }
        if (AirType.isUse501MProtocolV2(drone)) {
            flight2.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(flight2.pack());
    }

    public void sendCloseReturnRouteBack() { // 关闭返航
        // This uses the same command as sendOpenReturn with param1 0, but it also sets
        // target_component to 100, which sendOpenReturn does not.
        msg_command_long flight2 = new msg_command_long();
        flight2.command = 20;
        flight2.target_system = 1; // 目标系统编号
        flight2.param1 = 0;
        flight2.target_component = 100;
        if (AirType.isUse501MProtocolV2(drone)) {
            flight2.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(flight2.pack());
    }

    public void sendFollowMode(int byte1) { // 跟随模式
        msg_command_long follow = new msg_command_long();
        follow.command = 191;
        follow.target_system = 1; // 目标系统编号
        // The selector maps to a pair (param1, param2): 0 gives (2, 0), 1 gives (1, 1), 2 gives
        // (1, 2). Any other value leaves both params as the message class initialises them, yet
        // the packet is still sent.
        if (byte1 == 0) {
            follow.param1 = 0x2;
            follow.param2 = 0x0;
        } else if (byte1 == 1) {
            follow.param1 = 0x1;
            follow.param2 = 0x1;
        } else if (byte1 == 2) {
            follow.param1 = 0x1;
            follow.param2 = 0x2;
        }
        if (AirType.isUse501MProtocolV2(drone)) {
            follow.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(follow.pack());
    }

    /**
     * Builds a string with a space before every byte, written as two lowercase hex digits.
     * Example: {0x0A, (byte) 0xFF} gives " 0a ff". An empty array gives an empty string, and a
     * null array throws NullPointerException.
     */
    public static String toHex(byte[] data) {
        String reeee = "";
        for (byte b : data) {
            // Masking with 0xff keeps a negative byte such as -1 as "ff" rather than the
            // sign-extended "ffffffff". Padding then makes single-digit values like 0x0A print as
            // "0a".
            String tmp = Integer.toHexString(b & 0xff);
            if (tmp.length() == 1) {
                tmp = "0" + tmp;
            }
            reeee += " " + tmp;
        }
        return reeee;
    }

    /**
     * 进入环绕模式
     *
     * @param direction
     * @param radius
     */
    public void sendSurroundMode(float direction, float radius) {
        // All surround requests share command 18 and differ by param7: 7 enters with direction and
        // radius, 2 sets speed in param3, 4 pauses, 5 resumes, 6 centres and 8 stops.
        msg_command_long surround = new msg_command_long();
        surround.command = 18;
        surround.target_system = 1; // 目标系统编号
        surround.param1 = direction;
        surround.param2 = radius;
        surround.param4 = 0x0;
        surround.param7 = 0x7;
        if (AirType.isUse501MProtocolV2(drone)) {
            surround.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(surround.pack());
    }

    /**
     * 环绕模式修改速度
     */
    public void sendSurroundModeSpeed(float speed) {
        // Only param3 and param7 are set here, so direction and radius are not resent with the
        // speed.
        msg_command_long surround = new msg_command_long();
        surround.command = 18;
        surround.target_system = 1; // 目标系统编号
        surround.param3 = speed;
        surround.param7 = 2;
        if (AirType.isUse501MProtocolV2(drone)) {
            surround.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(surround.pack());
    }

    /**
     * 环绕模式暂停
     */
    public void sendSurroundModeSuspend() {
        msg_command_long surround = new msg_command_long();
        surround.command = 18;
        surround.target_system = 1; // 目标系统编号
        surround.param7 = 4;
        if (AirType.isUse501MProtocolV2(drone)) {
            surround.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(surround.pack());
    }

    /**
     * 环绕模式恢复
     */
    public void sendSurroundRecovery() {
        msg_command_long surround = new msg_command_long();
        surround.command = 18;
        surround.target_system = 1; // 目标系统编号
        surround.param7 = 5;
        if (AirType.isUse501MProtocolV2(drone)) {
            surround.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(surround.pack());
    }

    /**
     * 环绕模式居中
     */
    public void sendSurroundModeCenter() {
        msg_command_long surround = new msg_command_long();
        surround.command = 18;
        surround.target_system = 1; // 目标系统编号
        surround.param7 = 6;
        if (AirType.isUse501MProtocolV2(drone)) {
            surround.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(surround.pack());
    }

    /**
     * 环绕模式停止
     */
    public void sendSurroundModeStop() {
        msg_command_long surround = new msg_command_long();
        surround.command = 18;
        surround.target_system = 1; // 目标系统编号
        surround.param7 = 8;
        if (AirType.isUse501MProtocolV2(drone)) {
            surround.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(surround.pack());
    }

    /**
     * 航点暂停
     */
    public void sendWaypointModeSuspend() {
        // The waypoint control calls reuse command 16 and select the action through param7: 2 to
        // pause, 3 to resume, 1 to set speed in param2. sendFocus also uses command 16, with
        // param7 4.
        msg_command_long waypoint = new msg_command_long();
        waypoint.command = 16;
        waypoint.target_system = 1; // 目标系统编号
        waypoint.param7 = 2;
        if (AirType.isUse501MProtocolV2(drone)) {
            waypoint.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(waypoint.pack());
    }

    /**
     * 航点恢复
     */
    public void sendWaypointRecovery() {
        msg_command_long waypoint = new msg_command_long();
        waypoint.command = 16;
        waypoint.target_system = 1; // 目标系统编号
        waypoint.param7 = 3;
        if (AirType.isUse501MProtocolV2(drone)) {
            waypoint.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(waypoint.pack());
    }

    /**
     * 航点飞行设置速度
     */
    public void sendWaypointModeSpeed(float speed) {
        msg_command_long waypoint = new msg_command_long();
        waypoint.command = 16;
        waypoint.target_system = 1; // 目标系统编号
        waypoint.param2 = speed;
        waypoint.param7 = 1;
        if (AirType.isUse501MProtocolV2(drone)) {
            waypoint.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(waypoint.pack());
    }

    /**
     * 飞控校准
     */
    public void callCalibration(int type) {
        // type 1 puts 3 in param6 and type 2 puts 4. Any other type leaves param6 as the message
        // class initialises it but still sends. sendYunTaiCalibration uses the same command with
        // 5.
        msg_command_long calibration = new msg_command_long();
        calibration.command = 241;
        calibration.target_system = 1; // 目标系统编号
        calibration.param2 = 0;
        if (type == 1) {
            calibration.param6 = 3; // 地平校准
        } else if (type == 2) {
            calibration.param6 = 4; // 罗盘校准
        }
        if (AirType.isUse501MProtocolV2(drone)) {
            calibration.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(calibration.pack());
    }

    /**
     * 上传单个航点
     *
     * @param msg_mission_itemList 航点列表
     * @param drone
     * @param location 航点下标
     */
    public synchronized boolean sendWaypointsContinue(List<msg_mission_item> msg_mission_itemList, AlretraDrone drone, int location) {
        // This needs a non-null, non-empty list and a location inside it. A location out of range
        // makes List.get throw IndexOutOfBoundsException before anything is sent. The method uses
        // its drone argument, not the field, for sending, and returns true once the packet is
        // handed off.
        if (msg_mission_itemList != null && msg_mission_itemList.size() > 0) {
            // Sequence numbers start at 1. Example: location 0 sends seq 1, and the fifth item
            // (location 4) sends seq 5.
            int i = location + 1;
            // The coordinate goes through its decimal text and back to float. Float.toString
            // round-trips, so the value sent equals the stored one.
            float x = Float.parseFloat(msg_mission_itemList.get(location).x + "");// 上传航点的纬度
            float y = Float.parseFloat(msg_mission_itemList.get(location).y + "");// 上传航点的经度
            // 航点的转变速度,转弯模式,平飞后是否继续,平飞后是否回中继,机头朝向,安全高度
            msg_mission_item item = new msg_mission_item();
            item.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();// 指令所属系统带到硬件修改
            item.target_component = 39;
            item.command = 16;
            item.param1 = msg_mission_itemList.get(location).param1;
            // Each item carries param2 scaled by 10, e.g. 3.5 becomes 35. param3 repeats the total
            // list size so every item tells the receiver how many to expect.
            item.param2 = msg_mission_itemList.get(location).param2 * 10;
            item.param3 = msg_mission_itemList.size();
            item.x = x;
            item.y = y;
            item.z = msg_mission_itemList.get(location).z;
            item.seq = i;
            drone.mavLinkClient.sendMavPacket(item.pack());
            return true;
        }
        return false;
    }

    /**
     * 航点飞行下载每次设置高度
     */
    public synchronized boolean sendWaypointsHisContinue(List<msg_mission_item> msg_mission_itemList, AlretraDrone drone, int continueA, int location) {
        // Only null is checked here. An empty list, or a location past the end, throws from
        // List.get.
        if (msg_mission_itemList != null) {
            int i = location + 1;
            float x = msg_mission_itemList.get(location).x;// 上传航点的纬度
            float y = msg_mission_itemList.get(location).y;// 上传航点的经度
            msg_mission_item item = new msg_mission_item();
            item.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();// 指令所属系统带到硬件修改
            item.target_component = 39;
            item.command = 16;
            item.param1 = msg_mission_itemList.get(location).param1;
            item.param2 = msg_mission_itemList.get(location).param2 * 10;
            item.param3 = msg_mission_itemList.size();
            // Compared with sendWaypointsContinue, this also sends param4, sets autocontinue from
            // the caller's value truncated to short, and marks current as 2.
            item.param4 = msg_mission_itemList.get(location).param4;
            item.autocontinue = (short) continueA;
            item.current = 2;
            item.x = x;
            item.y = y;
            item.z = msg_mission_itemList.get(location).z;
            item.seq = i;
            drone.mavLinkClient.sendMavPacket(item.pack());
            return true;
        }
        return false;
    }

    /**
     * 改变云台朝向
     */
    public void sendFocus(float length, float wide, float high) {
        msg_command_long flight = new msg_command_long();
        // The arguments are not stored in order: wide goes to param1, length to param2 and high to
        // param3.
        flight.command = 16;
        flight.target_system = 1; // 目标系统编号
        flight.param2 = length;
        flight.param1 = wide;
        flight.param3 = high;
        flight.param7 = 4;
        if (AirType.isUse501MProtocolV2(drone)) {
            flight.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(flight.pack());
    }

    /**
     * 请求参数列表
     */
    public void sendRequestParamList() { // 请求参数列表
        msg_param_request_list request = new msg_param_request_list();
        request.target_system = 1;
        request.target_component = 100;
        // The request goes out with compid 191 and the AirConstant repeater sysid. It is then
        // followed at once by sendRequestPicParamList on another sender held by the drone, so one
        // call issues two requests.
        request.compid = 191;
        request.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(request.pack());
        drone.sendMsgAPIH517A.sendRequestPicParamList();
    }

    public void sendSDCardRequestd() {
        msg_alretra_sd_request request = new msg_alretra_sd_request();
        request.target_system = 1;
        request.target_component = 100;
        if (AirType.isUse501MProtocolV2(drone)) {
            request.sysid = TCSystemID;
        }
        drone.mavLinkClient.sendMavPacket(request.pack());
    }

    /**
     * 请求飞控版本号
     */
    public void sendAutopilotVer() {
        msg_param_request_read rr = new msg_param_request_read();
        // param_id takes the bytes of the text in the platform default charset.
        rr.param_id = "AutopilotVer".getBytes();
        if (AirType.isUse501MProtocolV2(drone)) {
            rr.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(rr.pack());
    }

    /**
     * 系统时间同步
     */
    public void sendSysTime() {
        msg_timesync sysTime = new msg_timesync();
        // tc1 carries the phone's epoch time in milliseconds.
        sysTime.tc1 = System.currentTimeMillis();
        // getRawOffset excludes daylight saving, and integer division drops partial hours toward
        // zero. Example: +5:30 gives 19800000 / 3600000 = 5, and -3:30 gives -3.
        sysTime.ts1 = TimeZone.getDefault().getRawOffset() / (1000 * 3600);// 以小时为单位的时区
        sysTime.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(sysTime.pack());
    }

    /**
     * 设置模式
     *
     * @param mode
     */
    public void sendHeadModel(short mode) { // 定义出发模式
        msg_alretra_quad_mode agriculture = new msg_alretra_quad_mode();
        // The caller's mode value is sent as is.
        agriculture.alretra_quad_mode = mode;
        if (AirType.isUse501MProtocolV2(drone)) {
            agriculture.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(agriculture.pack());
    }

    /**
     * 设置是否开启航点模式
     *
     * @param mode
     */
    public void startWayPointModel(Boolean mode) {
        msg_mission_request flightWay = new msg_mission_request();
        flightWay.target_system = 1; // 目标系统编号
        // Unboxing the Boolean throws NullPointerException on null. true sends seq 1 and false
        // sends seq 0.
        if (mode) {
            flightWay.seq = 1;// 设置航点模式
        } else {
            flightWay.seq = 0;// 关闭航点飞行模式
        }
        if (AirType.isUse501MProtocolV2(drone)) {
            flightWay.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(flightWay.pack());

    }

    /**
     * 设置WIFI名字和密码
     *
     * @param Key
     * @param Ssid
     */
    public void sendSetWifi(String Key, String Ssid) {
        msg_alretra_set_wifi setWifi = new msg_alretra_set_wifi();
        // Key and SSID are passed to the message's setters and sent over the relay path, not
        // sendMavPacket.
        setWifi.setWifi_Key(Key);
        setWifi.setWifi_Ssid(Ssid);
        setWifi.target_component = 2;
        if (AirType.isUse501MProtocolV2(drone)) {
            setWifi.sysid = ZJSystemID;
        }
        drone.mavLinkClient.sendRelayPacker(setWifi.pack());
    }

    /**
     * 取消航点
     */
    public void sendCancelWaypoint() {
        msg_mission_clear_all sx = new msg_mission_clear_all();
        // Component 45 and system 1 are fixed targets for the clear-all.
        sx.target_component = 45;
        sx.target_system = 1;
        if (AirType.isUse501MProtocolV2(drone)) {
            sx.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(sx.pack());
    }

    /**
     * 发送GPS信息
     *
     * @param lat
     * @param lon
     * @param ssatellites_visible
     * @param eph
     */
    public void sendGPSStatus(int lat, int lon, short ssatellites_visible, int eph) {
        // Nothing is sent, and timet is not updated, while TypeCommon marks an update or album
        // view.
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        msg_gps_raw_int gps = new msg_gps_raw_int();
        // Coordinates come from the phone when sendPhoneLat is set. Otherwise they come from the
        // stored alternate point, unless either stored coordinate is 0, in which case the phone
        // values are sent.
        if (TypeCommon.sendPhoneLat) {
            gps.lat = lat;
            gps.lon = lon;
        } else {
            float lAlternateLat = PreferencesUtils.getInstance().getFloat("ALTERNATE_LAT", 0);
            float lAlternateLng = PreferencesUtils.getInstance().getFloat("ALTERNATE_LNG", 0);
            if (lAlternateLat == 0 || lAlternateLng == 0) {
                gps.lat = lat;
                gps.lon = lon;
            } else {
                // Degrees are scaled by 1e7 into integers, e.g. 22.5 becomes 225000000. The
                // multiply is done in float, whose spacing near 2.25e8 is 16 units, so the result
                // can be off by up to about 1.6e-6 degrees.
                gps.lat = (int) (lAlternateLat * 1E7f);
                gps.lon = (int) (lAlternateLng * 1E7f);
            }
        }

        gps.satellites_visible = (ssatellites_visible);
        gps.eph = (eph);
        // The compass angle is truncated to an int and bit 15 is set on top. Example: 90.7 degrees
        // gives 90 | 32768 = 32858.
        gps.vel = ((int) drone.airBaseParameters.getCurrentCompassAngle()) | (1 << 15); // 指北针
        short exp1 = (short) PreferencesUtils.getInstance().getInt(Constants.EXP1, 0x32); // 航速
        short exp2 =(short) PreferencesUtils.getInstance().getInt(Constants.EXP2, 0x32); // 气压高度
        short exp3 =(short) PreferencesUtils.getInstance().getInt(Constants.EXP3, 0x32); // RTK值
        gps.fix_type = exp3;
        // EXP1 fills the high byte of cog and EXP2 the low byte. With both defaults of 0x32 the
        // value is 0x3232 = 12850. fix_type carries EXP3, whose default is also 0x32.
        gps.cog = (short) ((exp1 << 8) | exp2);
        // This replaces the satellite count assigned from the argument above. The packet carries 1
        // when the LOWPOWER_RETURN_BACK_OFF preference is on and 0 otherwise.
        if(PreferencesUtils.getInstance().getBoolean("LOWPOWER_RETURN_BACK_OFF",false)){
            //提前预警
            gps.satellites_visible = (short) 1;
        }else {
            gps.satellites_visible = (short) 0;
        }
        gps.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        // epv is written only for a non-negative park-down speed. A negative value leaves the
        // message default.
        if(drone.airBaseParameters.getParkDownSpeek()>=0){
            gps.epv = (drone.airBaseParameters.getParkDownSpeek());
        }
        // 内控三模式切换
        if (Utils.isTestOQCAgentMode()) {
            gps.time_usec |= 0x2;
        } else if (AirType.isH117MAir(drone) && ((drone.airBaseParameters.getUsbatSerialNumber() == 1) || (drone.airBaseParameters.getBatErrorH117M() == 1))) {
            gps.time_usec |= 0x1;
        }
        // 虚拟位置
        if (drone.airGPS.isVirtualPosition()) {
            gps.time_usec |= 0x4;
        }
        // 气压计
        gps.alt = (int) app.getLocalLatLon().getNotifyAltitude();
        drone.mavLinkClient.sendMavPacket(gps.pack());
        // The stamp is set only after a packet is actually sent; skipped calls leave the previous
        // time.
        timet = System.currentTimeMillis();

    }

    /**
     * Time in epoch milliseconds of the last GPS packet this instance sent; 0 until the first one.
     */
    long timet = 0L;

    public void sendMacHeartbeat() {
        msg_heartbeat heartbeat = new msg_heartbeat();
        heartbeat.custom_mode = 1;
    }

    // 自动回航
    public void sendBackAir() {
        msg_command_long command = new msg_command_long();
        // Only the command is set, with no target system or params.
        command.command = 21;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 请求中继协议版本号
     */
    public void sendRequesRelayVersion() {
        msg_param_request_list request = new msg_param_request_list();
        // Same compid 191 as sendRequestParamList, but this one goes over the relay path.
        request.compid = 191;
        if (AirType.isUse501MProtocolV2(drone)) {
            request.sysid = ZJSystemID;
        }
        drone.mavLinkClient.sendRelayPacker(request.pack());
    }

    public void sendCancelFollowMeMode() {
        // 设置经纬度数据为0
        drone.locationGPS.setLocationLat(0);
        drone.locationGPS.setLocationLon(0);
        drone.mavLinkSendMessageh501m.sendGPSStatus(0, 0, (short) 0, 0);
    }

    public void sendCloseWaypointMode() {
        // 关闭航点飞行模式
        waypointByte = (byte) (~0x20 & waypointByte);
        msg_alretra_quad_mode alretra = new msg_alretra_quad_mode();
        alretra.alretra_quad_mode = waypointByte;
        if (AirType.isUse501MProtocolV2(drone)) {
            alretra.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(alretra.pack());
    }

    public void sendRequestWifiList() { // 请求继器WIFI列表；
        msg_param_request_list request = new msg_param_request_list();
        // Relay request with compid 190 and the AirConstant remote sysid. It is logged before
        // sending.
        request.compid = 190;
        request.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE();
        LogX.e("117a"+"发送请求中继器WIFI列表" + request.toString());
        drone.mavLinkClient.sendRelayPacker(request.pack());
    }

    // 锁头,左右按钮,通讯按钮,后置云台按钮；
    public void sendCloudPlatform(int cloud, AlretraDroneApplication app) { // 超时发送云台速度；
        // The gimbal packet leaves through the application's UDP thread, not drone.mavLinkClient.
        // The app argument decides the detection state and the socket, while the drone field
        // supplies the speeds.
        msg_servo_output_raw out = new msg_servo_output_raw();
        // time_usec is 1 when no hardware detection is running and 0 while it runs.
        if (!app.drone.airBaseParameters.isDetectioning()) {// 是否在检测硬件
            out.time_usec = 0x1;
        } else {
            out.time_usec = 0x0;
        }
        // The static touch flag picks the source of servo2: the touch-screen speed when set, the
        // stick speed otherwise.
        if (!CloundControlView.isScreenToach) {
            out.servo2_raw = (drone.airBaseParameters.getYtSpeedValue());// 控制通信频道号，切换频道
        } else {
            out.servo2_raw = (drone.airBaseParameters.getYtScreenTouchSpeedValue());// 控制通信频道号，切换频道
        }

        // Stored gimbal speed, defaulting to 5 when never saved.
        int speed = PreferencesUtils.getInstance().getInt("ZINO_CLOUD_SPEED", 0x5);
        out.servo1_raw = (cloud); // 左右转动 1000 1500 2000
        out.servo3_raw = (speed); // 云台速度控制 1 600 1000
        out.compid = 190; // DZ_ASIST
        // servo7 is incremented before use and wraps at 50000, so values run 1 to 49999, then 0,
        // then 1 again. Both gimbal senders advance the same counter, so their packets share one
        // sequence.
        if (++servo7 >= 50000) {
            servo7 = 0;
        }
        out.servo7_raw = (servo7);
        out.servo8_raw = (101);
        if (AirType.isUse501MProtocolV2(drone)) {
            out.sysid = FKSystemID;
        }
        LogX.e("云台数据：" + out.toString());
        app.getmUDPthread().SendData(out.pack());
    }

    // 锁头,左右按钮,通讯按钮,后置云台按钮；
    public void sendCloudPlatformClick(int cloud, AlretraDroneApplication app) { // 超时发送云台速度；
        // 飞控中萤火板；
        msg_servo_output_raw out = new msg_servo_output_raw();
        // Unlike sendCloudPlatform, time_usec here is always 0, whatever the detection state.
        out.time_usec = 0x0;
        if (!CloundControlView.isScreenToach) {
            out.servo2_raw = (drone.airBaseParameters.getYtSpeedValue());// 控制通信频道号，切换频道
        } else {
            out.servo2_raw = (drone.airBaseParameters.getYtScreenTouchSpeedValue());// 控制通信频道号，切换频道
        }
        int speed = PreferencesUtils.getInstance().getInt("ZINO_CLOUD_SPEED", 0x5);
        out.servo1_raw = (cloud); // 左右转动 1000 1500 2000
        out.servo3_raw = (speed); // 云台速度控制 1 600 1000
        // servo4 carries the stored button code, defaulting to 0 (idle in the comment's table).
        out.servo4_raw = PreferencesUtils.getInstance().getInt(Constants.H_SERVO_OUTPUT_RAW, 0x0);
        // 按钮控制 0空闲 1通信频 2增减行频 5返回拍照 6重连数据 11电子稳像 12防抖 13动态编码 14蓝牙 15
        // wifi 16急速 17睡眠
        out.compid = 190; // DZ_ASIST
        if (++servo7 >= 50000) {
            servo7 = 0;
        }
        out.servo7_raw = (servo7);
        out.servo8_raw =(101);
        if (AirType.isUse501MProtocolV2(drone)) {
            out.sysid = FKSystemID;
        }
        app.getmUDPthread().SendData(out.pack());
    }

    /**
     * 发送懒人机起飞
     *
     * @param lanRenType
     */
    public void sendLazyAircraft(int lanRenType) {
        msg_servo_output_raw out = new msg_servo_output_raw();
        // servo4 carries the type, and servo2 is forced to 0. Unlike the gimbal senders, this goes
        // through mavLinkClient.
        out.servo4_raw = (lanRenType);// 控制通信频道号，切换频道
        out.servo2_raw = 0;
        out.compid = 190; // DZ_ASIST
        if (AirType.isUse501MProtocolV2(drone)) {
            out.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(out.pack());
    }

    /**
     * Rolling counter shared by sendCloudPlatform and sendCloudPlatformClick, never reset except
     * by wrap-around.
     */
    private int servo7 = 0x0;

    /**
     * 发送关灯
     */
    public void sendCloseLight() {
        // The power status message is sent with no fields set apart from the optional sysid.
        msg_power_status light = new msg_power_status();
        if (AirType.isUse501MProtocolV2(drone)) {
            light.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(light.pack());
    }

    /***
     * 一飞冲天设置高度
     */
    public void sendRocketDistance(float distance) {
        // The command-203 family picks its step in param7 (1 start, 2 set value, 3 set position or
        // speed, 4 stop). It carries the mode in the confirmation field, taken from
        // AirModeConstant and cast to short.
        msg_command_long rocket = new msg_command_long();
        rocket.command = 203;
        rocket.param1 = distance;
        rocket.param7 = 2; // 类型
        rocket.confirmation = (short) AirModeConstant.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            rocket.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(rocket.pack());
        LogX.e("设置一飞冲天高度" + rocket.toString());
    }

    /***
     * 一飞冲天起飞
     */
    public void sendRocketStart(float type) {
        // For start, param1 carries the caller's type value.
        msg_command_long rocket = new msg_command_long();
        rocket.command = 203;
        rocket.param7 = 1; // 类型
        rocket.param1 = type;// 鸟机飞机标识
        rocket.confirmation = (short) AirModeConstant.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            rocket.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(rocket.pack());
    }

    /***
     * 一飞冲天 设置角度和高度
     */
    public void sendRocketPosition(float sixe, float angle, float size, float angle2) {
        // Four values fill param1 to param4 in argument order.
        msg_command_long rocket = new msg_command_long();
        rocket.command = 203;
        rocket.param1 = sixe;
        rocket.param2 = angle;
        rocket.param3 = size;
        rocket.param4 = angle2;
        rocket.param7 = 3; // 类型
        rocket.confirmation = (short) AirModeConstant.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            rocket.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(rocket.pack());
    }

    /***
     * 关闭一飞冲天
     */
    public void sendRocketStop() {
        msg_command_long rocket = new msg_command_long();
        rocket.command = 203;
        rocket.param7 = 4; // 类型
        rocket.confirmation = (short) AirModeConstant.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            rocket.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(rocket.pack());
    }

    /***
     * 环绕设置方向
     */
    public void sendCircleTurn(int direction) {
        // Same step scheme as the climb senders, but confirmation carries the circle mode, so the
        // receiver can tell the two apart only by that field.
        msg_command_long rocket = new msg_command_long();
        rocket.command = 203;
        rocket.param1 = direction;// 方向
        rocket.param7 = 2; // 类型
        rocket.confirmation = (short) AirModeConstant.OriginalityMode.CIRCLE_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            rocket.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(rocket.pack());
        LogX.e("设置环绕方向" + rocket.toString());
    }

    /***
     * 环绕起飞
     */
    public void sendCircleStart(int direction) {
        msg_command_long rocket = new msg_command_long();
        rocket.command = 203;
        rocket.param7 = 1; // 类型
        rocket.param1 = direction;// 方向
        rocket.confirmation = (short) AirModeConstant.OriginalityMode.CIRCLE_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            rocket.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(rocket.pack());
    }

    /***
     * 环绕模式设置高度和角度
     */
    public void sendCirclePosition(float sixe, float angle, float size, float angle2) {
        msg_command_long rocket = new msg_command_long();
        rocket.command = 203;
        rocket.param1 = sixe;
        rocket.param2 = angle;
        rocket.param3 = size;
        rocket.param4 = angle2;
        rocket.param7 = 3; // 类型
        rocket.confirmation = (short) AirModeConstant.OriginalityMode.CIRCLE_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            rocket.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(rocket.pack());
    }

    /***
     * 环绕模式停止
     */
    public void sendCircleStop() {
        msg_command_long rocket = new msg_command_long();
        rocket.command = 203;
        rocket.param7 = 4; // 类型
        rocket.confirmation = (short) AirModeConstant.OriginalityMode.CIRCLE_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            rocket.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(rocket.pack());
    }

    /***
     * 360环拍起飞
     */
    public void sendFullSceneryStart(float direction, float angle) {
        // Start for the rotation mode puts direction in param1 and angle in param2. Setting the
        // angle uses step 2 and setting the speed uses step 3, each in param1.
        msg_command_long rocket = new msg_command_long();
        rocket.command = 203;
        rocket.param7 = 1; // 类型
        rocket.param1 = direction;
        rocket.param2 = angle;
        rocket.confirmation = (short) AirModeConstant.OriginalityMode.ROTATION_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            rocket.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(rocket.pack());
    }

    /***
     * 360环拍停止
     */
    public void sendFullSceneryStop() {
        msg_command_long rocket = new msg_command_long();
        rocket.command = 203;
        rocket.param7 = 4; // 类型
        rocket.confirmation = (short) AirModeConstant.OriginalityMode.ROTATION_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            rocket.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(rocket.pack());
    }

    /***
     * 360环拍设置角度
     */
    public void sendFullScenerySetAngle(float angle) {
        msg_command_long rocket = new msg_command_long();
        rocket.command = 203;
        rocket.param1 = angle;
        rocket.param7 = 2; // 类型
        rocket.confirmation = (short) AirModeConstant.OriginalityMode.ROTATION_DIGICAM.getValue();

        if (AirType.isUse501MProtocolV2(drone)) {
            rocket.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(rocket.pack());
    }

    /***
     * 360环拍设置速度
     */
    public void sendFullScenerySetSpeed(float speed) {
        msg_command_long rocket = new msg_command_long();
        rocket.command = 203;
        rocket.param1 = speed;
        rocket.param7 = 3; // 类型
        rocket.confirmation = (short) AirModeConstant.OriginalityMode.ROTATION_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            rocket.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(rocket.pack());
    }

    /***
     * 一键巡线 设置高度和角度和距离
     */
    public void sendShowLinePre(float d1, float d2, float d3) {
        // Command 252 selects its action through param1 (1 start, 2 stop, 3 prepare, 4 pause, 5
        // resume). Only prepare fills param2 to param4.
        msg_command_long showLine = new msg_command_long();
        showLine.param1 = 3; // 准备
        showLine.param2 = d1; // 高度
        showLine.param3 = d2; // 角度
        showLine.param4 = d3; // 距离
        showLine.command = 252; // 命令
        if (AirType.isUse501MProtocolV2(drone)) {
            showLine.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(showLine.pack());
        LogX.e(d1 + "   " + d2 + "   " + d3 + "  " + showLine.toString());
    }

    /***
     * 一键巡线 起飞
     */
    public void sendShowLineStart() {
        msg_command_long showLine = new msg_command_long();
        showLine.param1 = 1; // 起飞
        showLine.command = 252; // 命令
        if (AirType.isUse501MProtocolV2(drone)) {
            showLine.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(showLine.pack());
        LogX.e("sendShowLineStart ");
    }

    /***
     * 一键巡线 停止
     */
    public void sendShowLineStop() {
        msg_command_long showLine = new msg_command_long();
        showLine.param1 = 2; // 停止
        showLine.command = 252; // 命令
        if (AirType.isUse501MProtocolV2(drone)) {
            showLine.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(showLine.pack());
        LogX.e("sendShowLineStop ");
    }

    /***
     * 一键巡线 暂停
     */
    public void sendShowLineSuspend() {
        msg_command_long showLine = new msg_command_long();
        showLine.param1 = 4; // 暂停
        showLine.command = 252; // 命令
        if (AirType.isUse501MProtocolV2(drone)) {
            showLine.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(showLine.pack());
        LogX.e("sendShowLineSuspend ");
    }

    /***
     * 一键巡线 恢复
     */
    public void sendShowLineRecover() {
        msg_command_long showLine = new msg_command_long();
        showLine.param1 = 5; // 恢复
        showLine.command = 252; // 命令
        if (AirType.isUse501MProtocolV2(drone)) {
            showLine.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(showLine.pack());
        LogX.e("sendShowLineRecover ");
    }

    // 16语音拍照
    public void sendHT016VoiceTakePhoto() {
        // The voice senders send a command ack over the relay with command 2. Their result values
        // 1, 3 and 4 match the param1 values used by sendPhotograph, sendRecordingBegin and
        // sendRecordingStop.
        msg_command_ack ack16 = new msg_command_ack();
        ack16.command = (short) 2;
        ack16.result = 1;
        if (AirType.isUse501MProtocolV2(drone)) {
            ack16.sysid = ZJSystemID;
        }
        drone.mavLinkClient.sendRelayPacker(ack16.pack());
    }

    // 16语音开始录像
    public void sendHT016VoiceStartVideo() {
        msg_command_ack ack16 = new msg_command_ack();
        ack16.command = (short) 2;
        ack16.result = 3;
        if (AirType.isUse501MProtocolV2(drone)) {
            ack16.sysid = ZJSystemID;
        }
        drone.mavLinkClient.sendRelayPacker(ack16.pack());
    }

    // 16语音停止录像
    public void sendHT016VoiceStopVideo() {
        msg_command_ack ack16 = new msg_command_ack();
        ack16.command = (short) 2;
        ack16.result = 4;
        if (AirType.isUse501MProtocolV2(drone)) {
            ack16.sysid = ZJSystemID;
        }
        drone.mavLinkClient.sendRelayPacker(ack16.pack());
    }

    // 云台校准
    public void sendYunTaiCalibration() {
        msg_command_long calibration = new msg_command_long();
        // Same command as callCalibration, with param6 set to 5 and param2 to 0.
        calibration.command = 241;
        calibration.target_system = 1; // 目标系统编号
        calibration.param2 = 0;
        calibration.param6 = 5; // 云台校准
        if (AirType.isUse501MProtocolV2(drone)) {
            calibration.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(calibration.pack());
    }

    // 格式化SD卡
    public void sendFormatSDCard() {
        msg_command_long msgLong = new msg_command_long();
        // This matches sendCameraParameter with mark 1 and no value. The difference is that here
        // sysid is set only under the protocol check.
        msgLong.command = 180;
        msgLong.target_component = 1;
        if (AirType.isUse501MProtocolV2(drone)) {
            msgLong.sysid = TCSystemID;
        }
        drone.mavLinkClient.sendMavPacket(msgLong.pack());
    }

    /**
     * 设置拍照,录像的参数
     *
     * @param mark
     * @param value
     */
    public void sendCameraParameter(int mark, int value) {
        msg_command_long msgLong = new msg_command_long();
        msgLong.command = 180;
        // mark is cast to short, so only its low 16 bits select the component. The camera sysid is
        // set whatever the protocol check says.
        msgLong.target_component = (short) mark;
        msgLong.param1 = value;
        msgLong.sysid = TCSystemID;
        drone.mavLinkClient.sendMavPacket(msgLong.pack());
    }

    /**
     * 获取信道列表
     */
    public void getWifiSignalList() {
        msg_param_request_list list = new msg_param_request_list();
        // Relay request with compid 192; its sysid is set only under the protocol check.
        list.compid = 192;
        if (AirType.isUse501MProtocolV2(drone)) {
            list.sysid = ZJSystemID;
        }
        LogX.e("发送请求信道 WIFI列表");
        drone.mavLinkClient.sendRelayPacker(list.pack());
    }

    /**
     * 设置信道
     *
     * @param channel
     */
    public void setWifiSignalList(int channel) {
        msg_alretra_set_wifi setChannel = new msg_alretra_set_wifi();
        setChannel.compid = 192;
        setChannel.target_component = (short) 0;
        // The channel travels as its decimal text in the SSID field, e.g. 149 becomes "149", with
        // compid 192 and component 0. setWifiSignalChannalList builds the same packet.
        setChannel.setWifi_Ssid(channel + "");
        if (AirType.isUse501MProtocolV2(drone)) {
            setChannel.sysid = TCSystemID;
        }
        LogX.e("设置发送请求信道 WIFI列表");
        drone.mavLinkClient.sendRelayPacker(setChannel.pack());
    }

    /**
     * 设置信道列表
     *
     * @param channel
     */
    public void setWifiSignalChannalList(int channel) {
        msg_alretra_set_wifi setChannel = new msg_alretra_set_wifi();
        setChannel.compid = 192;
        setChannel.target_component = (short) 0;
        // Same packet as setWifiSignalList: channel text in the SSID, compid 192, component 0,
        // relay path.
        setChannel.setWifi_Ssid(channel + "");
        if (AirType.isUse501MProtocolV2(drone)) {
            setChannel.sysid = TCSystemID;
        }
        LogX.e("设置发送请求信道 WIFI列表");
        drone.mavLinkClient.sendRelayPacker(setChannel.pack());
    }

    public void setSpeedSetting(int speed1, int speed2, int speed3) {
        msg_param_value param = new msg_param_value();
        param.sysid = FKSystemID;
        byte[] param_id = Utils.intToByteArray_one(speed1);
        byte[] param_id2 = Utils.intToByteArray_one(speed2);
        byte[] param_id3 = Utils.intToByteArray_one(speed3);
        // Only element 0 of each converted speed is kept, filling the first three param_id bytes.
        // The loop then zeroes every later byte, so no stale bytes follow.
        param.param_id[0] = param_id[0];
        param.param_id[1] = param_id2[0];
        param.param_id[2] = param_id3[0];
        int index = 3;
        while (index < param.param_id.length) {
            param.param_id[index] = 0;
            index++;
        }
        drone.mavLinkClient.sendMavPacket(param.pack());
    }

    public void setFrequency(int frequency) {
        msg_alretra_set_wifi setChannel = new msg_alretra_set_wifi();
        setChannel.compid = 192;
        setChannel.target_component = (short) 1;
        // A fresh 30-byte buffer holds the frequency cast to byte in slot 0, with zeros after it.
        // The cast keeps the low 8 bits, so 300 is sent as 44.
        byte[] wifi_ssid = new byte[30];
        wifi_ssid[0] = (byte) frequency;
        setChannel.wifi_ssid = wifi_ssid;
        setChannel.sysid = ZJSystemID;
        drone.mavLinkClient.sendRelayPacker(setChannel.pack());
    }

    // 云台测试
    public void sendYunTaiTest(int value) {
        msg_auth_key msg17N = new msg_auth_key();
        // The converted value is copied to the start of a zeroed 32-byte key. If the conversion
        // ever returned more than 32 bytes, the copy would throw ArrayIndexOutOfBoundsException.
        byte[] encryption = new byte[32];
        byte[] param_value = Utils.intToByteArray_one(value);
        int index = 0;
        while (index < param_value.length) {
            encryption[index] = param_value[index];
            index++;
        }
        msg17N.sysid = FKSystemID;
        msg17N.key = encryption;
        LogX.e("云台测试：" + msg17N.toString());
        drone.mavLinkClient.sendMavPacket(msg17N.pack());
    }

    // 返回飞控状态
    public void respondFlyStatus() {
        msg_data_transmission_handshake msg = new msg_data_transmission_handshake();
        // An otherwise empty handshake with the flight-control sysid, sent over the relay path.
        msg.sysid = FKSystemID;
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    public void delayCam(int time1, int time2, float space, int isReturn, int cam, int timeLong, int size, int fitter) {
        // Passes every argument through unchanged.
        delayCam717(time1, time2, space, isReturn, cam, timeLong, size, fitter);
    }

    /**
     * 717的延时摄影
     *
     * @param time1
     * @param time2
     * @param space
     * @param isReturn
     * @param cam
     * @param timeLong
     * @param size
     * @param fitter
     */
    public void delayCam717(int time1, int time2, float space, int isReturn, int cam, int timeLong, int size, int fitter) {
        msg_command_long msgLong = new msg_command_long();
        msgLong.command = 180;
        msgLong.target_component = (short) CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_TLAPSE.getValue();
        // The arguments are not stored in order: fitter goes to param1, time1 and time2 to param2
        // and param3, space to param4, isReturn to param5, size to param6 and cam to param7.
        msgLong.param1 = fitter;
        msgLong.param2 = time1;
        msgLong.param3 = time2;
        msgLong.param4 = space;
        msgLong.param5 = isReturn;
        msgLong.param6 = size;
        msgLong.param7 = cam;
        msgLong.sysid = TCSystemID;
        drone.mavLinkClient.sendMavPacket(msgLong.pack());
        LogX.e("717开启延时摄影：" + msgLong.toString());
    }

    /**
     * 开启全景模式
     *
     * @param type 1 为全景 2为平焦
     */
    public void startFullSceneryMode(int type) {
        msg_command_long rocket = new msg_command_long();
        rocket.command = 203;
        rocket.param7 = 1; // 类型
        // Unlike the other command-203 senders, confirmation takes the caller's raw type rather
        // than an AirModeConstant value. Step 1 starts and step 4 (in sendStopFullSceneryCam)
        // stops.
        rocket.confirmation = (short) type;
        rocket.sysid = FKSystemID;
        LogX.e("开启全景" + type);
        drone.mavLinkClient.sendMavPacket(rocket.pack());
    }

    /**
     * 关闭全景模式
     *
     * @param type 1 为全景 2为平焦
     */
    public void sendStopFullSceneryCam(int type) {
        msg_command_long rocket = new msg_command_long();
        rocket.command = 203;
        rocket.param7 = 4; // 类型
        // Same raw-type confirmation as startFullSceneryMode, with step 4 and an unconditional
        // flight-control sysid.
        rocket.confirmation = (short) type;
        rocket.sysid = FKSystemID;
        drone.mavLinkClient.sendMavPacket(rocket.pack());
    }
}
