/*
 * Builds MAVLink messages for one AlretraDrone and sends them. Each public method fills a new
 * message object, mostly sets its sysid from AirConstant to reach one part of the aircraft (flight
 * control, video link, repeater, gimbal, remote, TOF, RID or external device), packs it and passes
 * the bytes to the drone's mavLinkClient. Many requests share one message type and differ only in
 * a selector field. For example, command 203 uses confirmation to pick a flight mode and param7 to
 * pick a phase, and command 180 uses target_component to pick a camera setting. Many requests
 * return early while TypeCommon.isInUpdate or TypeCommon.isInAblum is set. The no-fly and firmware
 * transfer methods fill a 251-slot short array with a fixed layout, copy it into the message
 * payload, and put the transfer step in target_system.
 */
package com.alretra.mavLink;

import android.text.TextUtils;

import com.MAVLink.common.msg_auth_key;
import com.MAVLink.common.msg_change_operator_control;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_control_system_state;
import com.MAVLink.common.msg_data_stream;
import com.MAVLink.common.msg_data_transmission_handshake;
import com.MAVLink.common.msg_file_transfer_protocol;
import com.MAVLink.common.msg_mission_clear_all;
import com.MAVLink.common.msg_mission_item;
import com.MAVLink.common.msg_mission_request;
import com.MAVLink.common.msg_optical_flow;
import com.MAVLink.common.msg_param_request_list;
import com.MAVLink.common.msg_param_request_read;
import com.MAVLink.common.msg_param_set;
import com.MAVLink.common.msg_param_value;
import com.MAVLink.common.msg_power_status;
import com.MAVLink.common.msg_safety_allowed_area;
import com.MAVLink.common.msg_serial_control;
import com.MAVLink.common.msg_servo_output_raw;
import com.MAVLink.common.msg_set_actuator_control_target;
import com.MAVLink.common.msg_set_mode;
import com.MAVLink.common.msg_timesync;
import com.MAVLink.common.msg_v2_extension;
import com.MAVLink.common.msg_vibration;
import com.MAVLink.common.msg_vision_position_estimate;
import com.MAVLink.alretra.msg_alretra_ack;
import com.MAVLink.alretra.msg_alretra_quad_mode;
import com.MAVLink.alretra.msg_alretra_sd_request;
import com.MAVLink.alretra.msg_alretra_sd_status;
import com.MAVLink.alretra.msg_alretra_set_wifi;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.common.AirConstant;
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant;
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareParameter;
import com.alretra.alretra3.module.firmwareUpdate.utils.FirmwareUtils;
import com.alretra.alretra3.module.picPre.bean.TypeCommon;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.alretra.alretra3.widgets.CloundControlView;
import com.bridalor.application.AlretraApplication;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CameraParamenter;
import com.bridalor.drone.bean.CommonActivation;
import com.bridalor.utils.AirType;

import java.util.TimeZone;

/**
 * Holds no connection of its own: every send goes through the drone given to the constructor. The
 * fields below belong to the instance, so two instances keep separate counters and mode bytes.
 */
public class SendMsgAPIH517A {
    /**
     * The drone supplies the transport, mavLinkClient. It also supplies live state read while
     * messages are built, such as airBaseParameters, ht016, hCamera and air4GData.
     */
    private AlretraDrone drone;

    private byte followByte = 0x00;
    private byte surroundByte = 0x00;
    /**
     * Only sendCloseWaypointMode reads or writes this byte. It starts at zero, and each call
     * clears bit 5 and then sends the whole byte.
     */
    private byte waypointByte = 0x00;
    private byte basemode = 0x00;
    /**
     * Rolling counter that sendCloudPlatform puts in servo7_raw. It is incremented before each
     * send and reset on reaching 50000, so the values sent run 1, 2, …, 49999, 0, 1, and so on.
     */
    private int servo7 = 0;
    /**
     * sendCloudPlatform sets this to the commands_reverse value of its latest packet. It has
     * package visibility, so other code in this package can read it.
     */
    int lastServo_raw = 0;

    /**
     * Keeps only the reference. Each method reads drone.mavLinkClient again when it sends, so the
     * client must exist by the time a send method is called, not at construction.
     */
    public SendMsgAPIH517A(AlretraDrone drone) {
        this.drone = drone;
    }

    long cout = 0;
    long timeCount = 0;

    /**
     * 拍照模式
     */
    public void sendPhotographMode() {
        // The camera actions share command 2 and differ in param1: 0 here, 1 in sendPhotograph, 2
        // in sendRecordingMode, 3 in sendRecordingBegin, 4 in sendRecordingStop and 9 in
        // sendSwichVideoSize. All are addressed to the repeater sysid.
        msg_command_long msg = new msg_command_long();
        msg.command = 2;
        msg.param1 = 0;
        msg.target_system = 1;
        msg.target_component = 100;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        // Runs after the packet is handed to the client. Of the command-2 camera methods, only the
        // two mode switches (photo mode and recording mode) call obtModeSwitchRxTime.
        AirConstant.INSTANCE.obtModeSwitchRxTime();
    }

    /**
     * 录像模式
     *
     * @param type 仅用于日志
     */
    public void sendRecordingMode(int type) {
        msg_command_long msg = new msg_command_long();
        msg.command = 2;
        msg.param1 = 2;
        msg.target_system = 1;
        msg.target_component = 100;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        AirConstant.INSTANCE.obtModeSwitchRxTime();
        // type reaches only this log line. The packet is the same for every caller.
        LogX.e("dev.user log sendRecordingMode type:" + type);
    }

    /**
     * 切换录像尺寸
     */
    public void sendSwichVideoSize(int size) {
        // Unlike the other command-2 camera methods, this one sets neither target_system nor
        // target_component, so both keep the message's initial values. size travels as a float in
        // param2.
        msg_command_long msg = new msg_command_long();
        msg.command = 2;
        msg.param1 = 9;
        msg.param2 = size;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendSwichVideoSize");
    }

    /**
     * 拍照
     */
    public void sendPhotograph() {
        msg_command_long msg = new msg_command_long();
        msg.command = 2;
        msg.param1 = 1;
        msg.target_system = 1;
        msg.target_component = 100;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        LogX.e("dev.user log sendPhotograph 发送拍照");
        // Logged both before and after the send. If the client call throws, only the first line
        // appears.
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendPhotograph");
    }

    /**
     * 开始录像
     */
    public void sendRecordingBegin() {
        msg_command_long msg = new msg_command_long();
        msg.command = 2;
        msg.param1 = 3;
        msg.target_system = 1;
        msg.target_component = 100;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        LogX.e("dev.user log 录像==========333");
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendRecordingBegin");
    }

    /**
     * 停止录像
     */

    public void sendRecordingStop() {
        msg_command_long msg = new msg_command_long();
        msg.command = 2;
        msg.param1 = 4;
        msg.target_system = 1;
        msg.target_component = 100;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendRecordingStop");
    }

    /**
     * 触摸上升
     */
    public void sendTouchUp() {
        // Sent to the flight-control sysid with only command 24 and target_system set. Every param
        // keeps its initial value.
        msg_command_long msg = new msg_command_long();
        msg.command = 24;
        msg.target_system = 1;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendTouchUp");
    }

    /**
     * 怠速指令
     */
    public void sendIdleSpeed() {
        // Command 22 with confirmation 1. sendStopBeginnerMode sends the same command with
        // confirmation 0 and no target_system, so confirmation is what separates the two requests.
        msg_command_long msg = new msg_command_long();
        msg.command = 22;
        msg.target_system = 1;
        msg.confirmation = 1;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendIdleSpeed");
    }

    /**
     * 新手模式重置HOME点
     */
    public void sendBeginnerHomepoint() {
        // Unlike sendTouchUp and sendIdleSpeed, no target_system is set here. Only command 179,
        // confirmation 1 and the sysid carry the request.
        msg_command_long msg = new msg_command_long();
        msg.command = 179; //重置HOME 点
        msg.confirmation = 1;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendBeginnerHomepoint");
    }

    /**
     * 设置返航状态
     */
    public void sendOpenReturn(int returnType, float param4, float param3) {
        // returnType goes into param1 unchanged. Coordinates are attached only for the two return
        // types checked below. For any other type, param2 and param3 keep their initial values and
        // the param3 and param4 arguments are ignored.
        msg_command_long msg = new msg_command_long();
        msg.command = 20;
        msg.target_system = 1;
        msg.param1 = returnType; //返航类型
        if (returnType == AirConstant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.getValue() ||
                returnType == AirConstant.H117SRETURN_TYPE.HBS_SET_RT_POINT_CUSTOM.getValue()
        ) //返航到设定点
        {
            // The arguments cross over: the param3 argument is written to message param2 and the
            // param4 argument to message param3. Example: sendOpenReturn(t, 22.5f, 113.9f) sends
            // param2 = 113.9 and param3 = 22.5.
            msg.param2 = param3;
            msg.param3 = param4;
        }
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        // This is the only method here that sends through sendMavAir4GSysPacket.
        // sendCloseReturnRouteBack sends the same command 20 through sendMavPacket.
        drone.mavLinkClient.sendMavAir4GSysPacket(msg.pack());
        LogX.e("dev.user log sendOpenReturn" + "  command: 20 target_system: 1 param1: " + msg.param1 + " param2: " + param3 + " param3: " + param4 + " sysid: " + AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL());
    }

    /**
     * 设置关闭原路返航
     */
    public void sendCloseReturnRouteBack() {
        // Same command 20 as sendOpenReturn, but param1 is fixed at 0, target_component 100 is
        // added and no coordinates are sent.
        msg_command_long msg = new msg_command_long();
        msg.command = 20;
        msg.target_system = 1;
        msg.param1 = 0;
        msg.target_component = 100;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendCloseReturnRouteBack");
    }

    /**
     * 跟随模式
     *
     * @param mode 0 关闭跟随 ，1 FPV跟随 ，2 普通模式
     */
    public void sendFollowMode(int mode) //设置跟随模式
    {
        // Command 191 carries the follow state as a pair in param1/param2: mode 0 sends (2, 0),
        // mode 1 sends (1, 1) and mode 2 sends (1, 2). Any other mode matches no branch but is
        // still sent, with both params at their initial values.
        msg_command_long msg = new msg_command_long();
        msg.command = 191;  //用来代表跟随模式
        msg.target_system = 1;
        if (mode == 0) //关闭跟随
        {
            msg.param1 = 2;
            msg.param2 = 0;
        } else if (mode == 1) //FPV跟随
        {
            msg.param1 = 1;
            msg.param2 = 1;
        } else if (mode == 2) //普通模式
        {
            msg.param1 = 1;
            msg.param2 = 2;
        }
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendFollowMode");
    }

    /**
     * 环绕指令
     *
     * @param distance 距离
     * @param fangxiang 方向
     */

    public void sendSurroundMode(float distance, float fangxiang) //设置环绕模式 距离和方向
    {
        // Command 18 covers every surround action, and param7 picks the action: 7 here, then 2 for
        // speed, 4 suspend, 5 resume, 6 centre and 8 stop in the methods that follow. Each method
        // fills only the params its action uses.
        msg_command_long msg = new msg_command_long();
        msg.command = 18;
        msg.target_system = 1;
        msg.param1 = distance; //距离
        msg.param2 = fangxiang; //方向
        msg.param4 = 0;
        msg.param7 = 7; // 7 环绕方式
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendSurroundMode");
    }

    /**
     * 环绕飞行速度
     */

    public void sendSurroundModeSpeed(float hehSpeed) //设置环绕飞行速度
    {
        // Speed travels in param3, while param1 and param2 keep their initial values. A speed
        // update therefore does not restate distance or direction.
        msg_command_long msg = new msg_command_long();
        msg.command = 18;
        msg.target_system = 1;
        msg.param3 = hehSpeed;
        msg.param7 = 2;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendSurroundModeSpeed");
    }

    /**
     * 环绕暂停
     */
    public void sendSurroundModeSuspend() //设置环绕模式 暂停指令
    {
        // Only param7 = 4 marks the suspend; every other param keeps its initial value.
        msg_command_long msg = new msg_command_long();
        msg.command = 18;
        msg.target_system = 1;
        msg.param7 = 4; //环绕暂停
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendSurroundModeSuspend");
    }

    /**
     * 环绕继续
     */
    public void sendSurroundRecovery() //设置环绕模式 继续指令
    {
        // param7 = 5 resumes the surround; no distance, direction or speed is resent.
        msg_command_long msg = new msg_command_long();
        msg.command = 18;
        msg.target_system = 1;
        msg.param7 = 5; //环绕恢复
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendSurroundRecovery");
    }

    /**
     * 环绕中心
     */
    public void sendSurroundModeCenter() {
        // param7 = 6 alone marks the centre request.
        msg_command_long msg = new msg_command_long();
        msg.command = 18;
        msg.target_system = 1;
        msg.param7 = 6; //环绕中心
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendSurroundModeCenter");
    }

    /**
     * 环绕飞行停止
     */
    public void sendSurroundModeStop() //设置环绕模式 停止
    {
        // param7 = 8 stops the surround. It is the last of the selector values used with command
        // 18.
        msg_command_long msg = new msg_command_long();
        msg.command = 18;
        msg.target_system = 1;
        msg.param7 = 8; //环绕停止
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendSurroundModeStop");
    }

    /**
     * 禁飞区矩形发送，根据左上角点和右下角点确定矩形区域
     *
     * @param Xa0 左上角点
     * @param Ya0 左上角点
     * @param Xa1 右下角点
     * @param Ya1 右下角点
     */
    public void sendNoFlyLocationToAir(double Xa0, double Ya0, double Xa1, double Ya1) {
        // A mission-item message addressed to the video sysid, with component 39 and command 16,
        // carries the two rectangle corners in param1–param4. Each double is narrowed to float,
        // whose step near 113 is about 7.6e-6, so roughly five decimal places survive.
        msg_mission_item msg = new msg_mission_item();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.target_component = 39;
        msg.command = 16;
        msg.param1 = (float) Xa0;
        msg.param2 = (float) Ya0;
        msg.param3 = (float) Xa1;
        msg.param4 = (float) Ya1;
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * 航点暂停
     */
    public void sendWaypointModeSuspend() //设置航点模式 暂停指令
    {
        // Command 16 uses param7 as a selector: 1 sets speed, 2 suspends, 3 resumes, and 4 is used
        // by sendFocus. The waypoint methods set no other param.
        msg_command_long msg = new msg_command_long();
        msg.command = 16;
        msg.target_system = 1;
        msg.param7 = 2; //航点暂停
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendWaypointModeSuspend");
    }


    /**
     * 航点继续
     */
    public void sendWaypointRecovery() //设置航点模式 继续飞行指令
    {
        // param7 = 3 resumes waypoint flight; the speed in param2 is not resent.
        msg_command_long msg = new msg_command_long();
        msg.command = 16;
        msg.target_system = 1;
        msg.param7 = 3; //航点恢复
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendWaypointRecovery");
    }

    /**
     * 设置航点飞行速度
     *
     * @param mSpeed 航点模式 飞行速度
     */

    public void sendWaypointModeSpeed(float mSpeed) //设置航点飞行速度
    {
        msg_command_long msg = new msg_command_long();
        msg.command = 16;
        msg.target_system = 1;
        // mSpeed travels in param2, and param7 = 1 below marks the message as a speed update.
        msg.param2 = mSpeed; //速度
        msg.param7 = 1; //航点飞行速度
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendWaypointModeSpeed");
    }

    /**
     * 回应状态
     */
    public void respondFlyStatus() {
        // Skipped while TypeCommon.isInUpdate or TypeCommon.isInAblum is set; many request methods
        // below use the same early return. Otherwise a handshake message is sent with all fields
        // at their initial values, so only its type and sysid carry meaning.
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;

        msg_data_transmission_handshake mMsg = new msg_data_transmission_handshake();
        mMsg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(mMsg.pack());
    }

    /**
     * 开始校准飞控传感器
     *
     * @param id 校准类型，支持 1、2、8
     */

    public void callCalibration(int id) {
        // id maps to param6: 1 gives 3, 2 gives 4 and 8 gives 8. Any other id leaves param6 at its
        // initial value and the command is still sent. The gimbal calibrations use the same
        // command 241 with param6 = 5, and imuCalibration uses 7.
        msg_command_long msg = new msg_command_long();
        msg.command = 241; //校准
        msg.target_system = 1; //飞控
        msg.param2 = 0;
        if (id == 1) msg.param6 = 3;
        else if (id == 2) msg.param6 = 4;
        else if (id == 8) msg.param6 = 8;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A callCalibration");
    }

    /**
     * Shares command 16 with the waypoint methods and uses param7 = 4. The argument order differs
     * from the field order: safeIndex goes to param1, retry to param2 and ActuatorIndex to param3.
     */
    public void sendFocus(float retry, float safeIndex, float ActuatorIndex) {
        msg_command_long msg = new msg_command_long();
        msg.command = 16;
        msg.target_system = 1;
        msg.param1 = safeIndex;
        msg.param2 = retry;
        msg.param3 = ActuatorIndex;
        msg.param7 = 4; //设置对焦
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendFocus");
    }


    /**
     * 请求中继和图传参数列表
     */
    public void sendRequestParamList() {
        // Asks the repeater for its parameter list, then chains to the video-link list request.
        // The chained call goes through drone.sendMsgAPIH517A, the drone's own instance, which
        // need not be this object, and that call checks the update/album guard again.
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        msg_param_request_list req = new msg_param_request_list();
        req.target_system = 1;
        req.target_component = 100;
        req.compid = AirConstant.COMPID_PLANE_E.AIRCRAFT_VERSION_GET_LIST_REQUEST.getValue();
        req.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(req.pack());
        drone.sendMsgAPIH517A.sendRequestPicParamList();
    }

    public void sendRequestPicParamList() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        msg_param_request_list req = new msg_param_request_list();
        req.target_system = 1;
        req.target_component = 100;
        req.compid = AirConstant.COMPID_PLANE_E.AIRCRAFT_VERSION_GET_LIST_REQUEST.getValue();
        // The same list request as the repeater one, with the same component id; only the sysid
        // differs.
        req.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(req.pack());
    }

    /**
     * 请求SD卡状态信息
     */
    public void sendSDCardRequestd() {

        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;

        // Asks the repeater for SD card status. Nothing is sent while the update/album guard is
        // set.
        msg_alretra_sd_request msg = new msg_alretra_sd_request();
        msg.target_system = 1;
        msg.target_component = 100;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendSDCardRequestd");
    }

    /**
     * 请求飞控版本号
     */
    public void sendAutopilotVer() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        // The parameter name is encoded with the platform default charset and assigned whole to
        // param_id. The flight controller is addressed only through the sysid; no target fields
        // are set.
        msg_param_request_read msg = new msg_param_request_read();
        msg.param_id = "AutopilotVer".getBytes();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * 发送时间同步（图传和中继）
     */
    public void sendSysTime() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // tc1 carries wall-clock milliseconds and ts1 carries the zone's raw offset in whole
        // hours. Integer division truncates toward zero, so +05:30 (19,800,000 ms) gives 5 and
        // −03:30 gives −3. The raw offset ignores daylight saving.
        msg_timesync msg = new msg_timesync();
        msg.tc1 = System.currentTimeMillis();
        msg.ts1 = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);

        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        // The sysid is changed before the second pack(), so the video link and the repeater each
        // get their own packet with identical times.
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * 发送机头模式
     */
    public void sendHeadModel(short mode) {

        // mode is written straight into the quad-mode field. sendCloseWaypointMode sends the same
        // message type built from its stored byte.
        msg_alretra_quad_mode msg = new msg_alretra_quad_mode();
        msg.alretra_quad_mode = mode;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();

        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendHeadModel");
    }

    /**
     * 开启航点模式
     */
    public void startWayPointModel(Boolean ifFirstSend) {

        // ifFirstSend true requests sequence 1 and false requests sequence 0. The parameter is a
        // boxed Boolean, so null throws NullPointerException when it is unboxed.
        msg_mission_request msg = new msg_mission_request();
        msg.target_system = 1;
        if (ifFirstSend) msg.seq = 1;
        else msg.seq = 0;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();

        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A startWayPointModel");
    }

    /**
     * 配置遥控端Wifi
     */
    public void sendSetWifi(String sWifiKey, String sWifiSsid) {

        // Key and SSID are set through the message's setters. The packet goes to the remote sysid
        // through sendRelayPacker; sendSetWifiVideo differs only in using the video sysid.
        msg_alretra_set_wifi msg = new msg_alretra_set_wifi();
        msg.setWifi_Key(sWifiKey);
        msg.setWifi_Ssid(sWifiSsid);
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE();
        msg.target_component = 2;
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    /**
     * 配置图传Wifi
     */
    public void sendSetWifiVideo(String sWifiKey, String sWifiSsid) {

        msg_alretra_set_wifi msg = new msg_alretra_set_wifi();
        msg.setWifi_Key(sWifiKey);
        msg.setWifi_Ssid(sWifiSsid);
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.target_component = 2;
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    public void sendCancelWaypoint() {
        // A mission-clear-all message to the flight-control sysid, with target component 45 and
        // system 1.
        msg_mission_clear_all msg = new msg_mission_clear_all();
        msg.target_component = 45;
        msg.target_system = 1;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    //    航点 打开一键返航
    public void sendBackAir() {
        // Only command 21 and the sysid are set; there is no target and no params.
        msg_command_long msg = new msg_command_long();
        msg.command = 21;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * 发送请求中继版本号，同时请求云台数据
     */
    public void sendRequesRelayVersion() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        // Goes to the remote sysid through sendRelayPacker, then calls requstYuntaiData, which
        // checks the guard again. sendRequesRelayName sends the identical list request without the
        // gimbal call.
        msg_param_request_list req = new msg_param_request_list();
        req.compid = AirConstant.COMPID_REMOTE_E.REMOTE_VERSION_GET_LIST_REQUEST.getValue();
        req.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(req.pack());
        requstYuntaiData();
    }

    /**
     * 发送请求中继名称。
     */
    public void sendRequesRelayName() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        msg_param_request_list req = new msg_param_request_list();
        req.compid = AirConstant.COMPID_REMOTE_E.REMOTE_VERSION_GET_LIST_REQUEST.getValue();
        req.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(req.pack());
    }

    /**
     * 请求tof信息
     */
    public void sendRequesTOFInfo() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        // Uses the aircraft version-list component id, but with the TOF sysid and sendMavPacket.
        // It then also requests gimbal data.
        msg_param_request_list req = new msg_param_request_list();
        req.compid = AirConstant.COMPID_PLANE_E.AIRCRAFT_VERSION_GET_LIST_REQUEST.getValue();
        req.sysid = AirConstant.INSTANCE.getMAV_SYSID_TOF();
        req.target_component = 100;
        drone.mavLinkClient.sendMavPacket(req.pack());
        requstYuntaiData();
    }

    public void sendRequesRelayVersionH517() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        // Remote-stick variant of the relay version request; it adds target 1/100 and uses the
        // remote-stick sysid.
        msg_param_request_list req = new msg_param_request_list();
        req.compid = AirConstant.COMPID_REMOTE_E.REMOTE_VERSION_GET_LIST_REQUEST.getValue();
        req.target_system = 1;
        req.target_component = 100;
        req.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE_STICK();
        drone.mavLinkClient.sendRelayPacker(req.pack());
    }

    public void sendResetRemoteStickMavLink() {
        // Command 0 to the remote-stick sysid through the relay, with every other field at its
        // initial value.
        msg_command_long msg = new msg_command_long();
        msg.command = 0;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE_STICK();
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    public void sendCloseWaypointMode() {

        // Clears bit 5 (mask 0x20) and keeps the other bits, so a stored 0x25 becomes 0x05. The
        // compound assignment narrows the result back to byte implicitly, and the cleared value
        // stays in the field for later calls.
        waypointByte &= ~(1 << 5);  //关闭航线模式

        msg_alretra_quad_mode msg = new msg_alretra_quad_mode();
        msg.alretra_quad_mode = waypointByte;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendCloseWaypointMode");
    }

    //    中继温度校准
    public void sendRelayEquMavLink() {
        // No sysid is set, so the packet carries whatever sysid the message starts with. Command
        // 2500 with param1 = 2 is the whole request.
        msg_command_long msg = new msg_command_long();
        msg.param1 = 2;
        msg.command = 2500;
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendRelayEquMavLink");
    }

    /**
     * 请求中继器WIFI列表，测试模式下置测试标志位
     */
    public void sendRequestWifiList() {
        msg_param_request_list req = new msg_param_request_list();
        req.compid = AirConstant.COMPID_REMOTE_E.REMOTE_WIFI_SSID_LIST_REQUEST.getValue();
        req.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE();

        // In test mode, bit 0 of target_component is set; otherwise it keeps its initial value.
        // Unlike most list requests here, this one has no update/album guard.
        if (Utils.isTestMode()) {
            req.target_component |= 1;
        }
        drone.mavLinkClient.sendRelayPacker(req.pack());

        LogX.e("dev.user log SendMsgAPIH517A sendRelayEquMavLink 发送请求中继器WIFI列表" + req.toString());
    }


    /**
     * 云台指令发送
     */
    public void sendCloudPlatform(int commands, int commands_reverse) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        // Packs a gimbal command into a servo-output message. time_usec holds the command word,
        // servo1_raw the reverse value, servo2_raw a speed, servo3_raw and servo5_raw stored
        // preferences, servo4_raw a mode-dependent value, servo7_raw the rolling counter and
        // servo8_raw the fixed 101.
        msg_servo_output_raw msg = new msg_servo_output_raw();
        msg.time_usec = commands;
        msg.servo1_raw = commands_reverse;

        // The speed depends on CloundControlView.isScreenToach: the screen-touch speed is used
        // while it is set, and the normal gimbal speed otherwise.
        if (!CloundControlView.isScreenToach)
            msg.servo2_raw = drone.airBaseParameters.getYtSpeedValue();
        else msg.servo2_raw = drone.airBaseParameters.getYtScreenTouchSpeedValue();

        // Preferences are read on every call, so a changed setting applies from the next packet.
        // The defaults 5 and 0 apply when a key was never written.
        msg.servo3_raw = PreferencesUtils.getInstance().getInt("ZINO_CLOUD_SPEED", 5);
        // Sport remote mode forces servo4_raw to 0, whatever H_SERVO_OUTPUT_RAW holds.
        if (drone.ht016.remoteModeType == Constants.RemoteModeType.remote_mode_sport.getValue()) {
            msg.servo4_raw = 0;
        } else {
            msg.servo4_raw = PreferencesUtils.getInstance().getInt(Constants.H_SERVO_OUTPUT_RAW, 0);
        }

        msg.servo5_raw = PreferencesUtils.getInstance().getInt("ZINO_PITCH_SMOOTHNESS", 0);
        msg.compid = 190;
        // Increment first, then wrap: a call that starts at 49999 raises the counter to 50000,
        // resets it to 0 and sends 0, so 50000 never goes out.
        servo7++;
        if (servo7 >= 50000) servo7 = 0;
        msg.servo7_raw = servo7;

        msg.servo8_raw = 101;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL();
        // Recorded before the send, so it is updated even if the client call throws.
        lastServo_raw = commands_reverse;
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * 懒人飞机
     */
    public void sendLazyAircraft(int command) {
        // Reuses the servo-output layout with compid 190, but sends it to the flight-control
        // sysid. The command goes in servo4_raw and servo2_raw is forced to 0.
        msg_servo_output_raw msg = new msg_servo_output_raw();
        msg.servo4_raw = command;
        msg.servo2_raw = 0;

        msg.compid = 190;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendLazyAircraft");
    }

    /**
     * 关闭灯光配置
     *
     */
    public void sendCloseLight() {
        // A power-status message with every field at its initial value. The related methods below
        // put a selector from AirConstant.HBS_LED_CTL in Vcc and their on/off value in flags.
        msg_power_status msg = new msg_power_status();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendCloseLight");
    }

    /**
     * 固件升级，常亮
     *
     */
    public void firmwareUpdateLight(int on_off) {
        msg_power_status msg = new msg_power_status();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        // Vcc selects the upgrade-light function and flags carries on_off unchanged.
        msg.Vcc = AirConstant.HBS_LED_CTL.HBS_LED_CTL_UPGRADE.getValue();
        msg.flags = on_off;
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * 电池耗电模式开关
     */
    public void sendTurnExhaustionMode(int onOff) {

        msg_power_status msg = new msg_power_status();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        // Same power-status pattern, with the drain-mode selector in Vcc and onOff in flags.
        msg.Vcc = AirConstant.HBS_LED_CTL.HBS_BAT_DRAINMODE_OPEN.getValue();
        msg.flags = onOff;
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendTurnExhaustionMode");
    }

    /**
     * 电池电量保护切换
     */
    public void batAdaptiveProtectionSwitch(int onOff) {
        msg_power_status msg = new msg_power_status();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        // The adaptive-battery selector goes in Vcc and onOff goes in flags.
        msg.Vcc = AirConstant.HBS_LED_CTL.HBS_BAT_ADAPTIVE.getValue();
        msg.flags = onOff;
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * param_value 来用作获取云台的数据。
     */
    public void requstYuntaiData() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        // A param-value message with every field at its initial value, sent to the gimbal sysid,
        // serves as the request. sendRequesRelayVersion and sendRequesTOFInfo call this after
        // their own send.
        msg_param_value msg = new msg_param_value();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }


    //Sport 冲天命令

    //一键冲天start
    public void sendRocketStart(float v) {
        // All creative flight modes use command 203, with confirmation naming the mode and param7
        // the phase. Phase 1 starts the mode with its value in param1, 3 sends a target box in
        // param1–param4, and 4 stops. The go-away, circle, ellipse and full-scenery methods follow
        // the same scheme.
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param7 = 1;
        msg.param1 = v;
        msg.confirmation = (short) AirModeConstant.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendRocketStart 一飞冲天开始");
    }

    /**
     * x, y, width and height pass through as floats without scaling, so the caller sets their
     * units.
     */
    public void sendRocketPosition(float x, float y, float width, float height) {
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param1 = x;
        msg.param2 = y;
        msg.param3 = width;
        msg.param4 = height;
        msg.param7 = 3;
        msg.confirmation = (short) AirModeConstant.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendRocketPosition");
    }

    public void sendRocketStop() {
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param7 = 4;
        msg.confirmation = (short) AirModeConstant.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendRocketStop 一飞冲天停止");
    }

// Sport 飞行渐远功能

    /**
     * 渐远模式启动
     */
    public void sendGoAwayStart(float v) {

        // Same start phase as sendRocketStart, but with the GO_AWAY mode in confirmation.
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param7 = 1;
        msg.param1 = v;
        msg.confirmation = (short) AirModeConstant.OriginalityMode.GO_AWAY.getValue();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendGoAwayStart 渐远开始");

    }


    /**
     * Target box for the go-away mode, in the same param1–param4 order as sendRocketPosition.
     */
    public void sendGoAwayPosition(float x, float y, float width, float height) {
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param1 = x;
        msg.param2 = y;
        msg.param3 = width;
        msg.param4 = height;
        msg.param7 = 3;
        msg.confirmation = (short) AirModeConstant.OriginalityMode.GO_AWAY.getValue();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendGoAwayPosition");
    }

    /**
     * Phase 4 with no params stops the go-away mode.
     */
    public void sendGoAwayStop() {
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param7 = 4;
        msg.confirmation = (short) AirModeConstant.OriginalityMode.GO_AWAY.getValue();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendGoAwayStop 渐远停止");
    }

    /**
     * 环绕飞行方向选择
     */
    public void sendCircleTurn(int isCw) {

        // param7 = 2 marks a direction change. isCw goes to param1 as a float, for example 1.0
        // when the caller passes 1.
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param1 = isCw;
        msg.param7 = 2;
        msg.confirmation = (short) AirModeConstant.OriginalityMode.CIRCLE_DIGICAM.getValue();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendCircleTurn 设置环绕方向" + msg.toString());
    }

    /**
     * 环绕飞行开始
     */
    public void sendCircleStart(int startDir) {
        // Starts the circle mode with startDir in param1; sendCircleTurn can change the direction
        // later.
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param7 = 1;
        msg.param1 = startDir;
        msg.confirmation = (short) AirModeConstant.OriginalityMode.CIRCLE_DIGICAM.getValue();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendCircleStart");
    }

    /**
     * 环绕飞行发送
     *
     * @param x  x轴坐标
     * @param y  y轴坐标
     * @param w  宽
     * @param h  高
     */
    public void sendCirclePosition(float x, float y, float w, float h) {
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param1 = x;
        msg.param2 = y;
        msg.param3 = w;
        msg.param4 = h;
        msg.param7 = 3;
        msg.confirmation = (short) AirModeConstant.OriginalityMode.CIRCLE_DIGICAM.getValue();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendCirclePosition");
    }

    /**
     * 停止环绕飞行
     */
    public void sendCircleStop() {

        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param7 = 4;
        msg.confirmation = (short) AirModeConstant.OriginalityMode.CIRCLE_DIGICAM.getValue();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendCircleStop");
    }

    /**
     * 发送开始飞行
     *
     * @param startDir //方向
     */

    public void sendEllipseStart(int startDir) {
        // The phases come from AirModeConstant.ELLIPSE_STATUS instead of literals, with startDir
        // in param1.
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param7 = AirModeConstant.ELLIPSE_STATUS.ELLIPSE_START.getValue();
        msg.param1 = startDir;
        msg.confirmation = (short) AirModeConstant.OriginalityMode.ELLIPSE.getValue();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendEllipseStart 彗星飞行开始");
    }

    /**
     * Box coordinates pass through unchanged and are also logged in full.
     */
    public void sendEllipsePosition(float x, float y, float width, float height) {
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param1 = x;
        msg.param2 = y;
        msg.param3 = width;
        msg.param4 = height;
        msg.param7 = AirModeConstant.ELLIPSE_STATUS.ELLIPSE_SEND_POSITION.getValue();
        msg.confirmation = (short) AirModeConstant.OriginalityMode.ELLIPSE.getValue();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendEllipsePosition 彗星飞行发送 发送矩形框 x:" + x + " y:" + y + " width:" + width + " height:" + height);
    }

    public void sendEllipseStop() {

        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param7 = AirModeConstant.ELLIPSE_STATUS.ELLIPSE_STOP.getValue();
        msg.confirmation = (short) AirModeConstant.OriginalityMode.ELLIPSE.getValue();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendEllipseStop 彗星飞行停止");
    }

    /**
     * 开启全景拍摄
     *
     * @param angle 想要拍摄的全景角度
     * @param speed 全景拍摄的速度
     */
    public void sendFullSceneryStart(float angle, float speed) {
        // The start phase carries both angle (param1) and speed (param2). Later changes use param7
        // = 2 for angle and param7 = 3 for speed, each in param1.
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param7 = 1;
        msg.param1 = angle;
        msg.param2 = speed;
        msg.confirmation = (short) AirModeConstant.OriginalityMode.ROTATION_DIGICAM.getValue();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendFullSceneryStart 开启全景拍摄");
    }

    /**
     * 全景停止拍摄
     */
    public void sendFullSceneryStop() {
        // Stopping needs only phase 4 and the rotation mode.
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param7 = 4;
        msg.confirmation = (short) AirModeConstant.OriginalityMode.ROTATION_DIGICAM.getValue();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendFullSceneryStop 停止全景拍摄");
    }

    /**
     * 全景拍摄过程中，设置旋转角度
     *
     * @param angle //旋转角度
     */
    public void sendFullScenerySetAngle(float angle) {

        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param1 = angle;
        msg.param7 = 2;
        msg.confirmation = (short) AirModeConstant.OriginalityMode.ROTATION_DIGICAM.getValue();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendFullScenerySetAngle 设置旋转角度");
    }

    /**
     * 全景拍摄过程中，设置旋转速度
     *
     * @param speed 旋转速度
     */
    public void sendFullScenerySetSpeed(float speed) {

        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param1 = speed;
        msg.param7 = 3;
        msg.confirmation = (short) AirModeConstant.OriginalityMode.ROTATION_DIGICAM.getValue();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendFullScenerySetSpeed 设置旋转速度");
    }

    public void sendShowLinePre(float angle, float posX, float posY, float z) {

        // Command 252, with param1 as the phase: 3 preview, 1 start, 2 stop, 4 suspend and 5
        // recover. The preview fields are not in argument order: angle goes to param2, posX to
        // param3, z to param4 and posY to param5.
        msg_command_long msg = new msg_command_long();
        msg.param1 = 3;
        msg.param2 = angle;
        msg.param3 = posX;
        msg.param4 = z;
        msg.param5 = posY;
        msg.command = 252;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendShowLinePre 射线模式预览 " + angle + "   " + posX + "   " + z + "  " + msg);
    }

    public void sendShowLineStart() {
        // param1 = 1 alone starts the line mode; no position is sent.
        msg_command_long msg = new msg_command_long();
        msg.param1 = 1;
        msg.command = 252;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendShowLineStart 射线模式开启");
    }

    public void sendShowLineStop() {
        msg_command_long msg = new msg_command_long();
        msg.param1 = 2;
        msg.command = 252;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendShowLineStop 射线模式停止");
    }

    public void sendShowLineSuspend() {
        msg_command_long msg = new msg_command_long();
        msg.param1 = 4;
        msg.command = 252;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendShowLineSuspend 射线模式暂停");
    }

    public void sendShowLineRecover() {
        msg_command_long msg = new msg_command_long();
        msg.param1 = 5;
        msg.command = 252;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendShowLineRecover 射线模式恢复");
    }

    /**
     * 语音控制 拍照指令
     */
    public void sendHT016VoiceTakePhoto() {
        // Sent as a command-ack through the relay to the remote sysid. result uses the same values
        // as the camera param1 codes: 1 for a photo, 3 to start recording and 4 to stop.
        msg_command_ack msg = new msg_command_ack();
        msg.command = 2;
        msg.result = 1;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendHT016VoiceTakePhoto");
    }

    /**
     * 语音控制开始录像指令
     */
    public void sendHT016VoiceStartVideo() {
        msg_command_ack msg = new msg_command_ack();
        msg.command = 2;
        msg.result = 3;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendHT016VoiceStartVideo");
    }

    /**
     * 语音控制停止录像指令
     */
    public void sendHT016VoiceStopVideo() {
        msg_command_ack msg = new msg_command_ack();
        msg.command = 2;
        msg.result = 4;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendHT016VoiceStopVideo");
    }


    /**
     * 云台校准
     */
    public void sendYunTaiCalibration() {

        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;

        // Same calibration command as callCalibration, but addressed to the gimbal sysid with
        // param6 fixed at 5.
        msg_command_long msg = new msg_command_long();
        msg.command = 241; //校准
        msg.target_system = 1; //飞控
        msg.param2 = 0;
        msg.param6 = 5; //云台水平回中
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendYunTaiCalibration");
    }

    public void sendYunTaiAdvancedCalibration(int comp_id) {

        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;

        msg_command_long msg = new msg_command_long();
        msg.command = 241; //校准
        msg.target_system = 1; //飞控
        // comp_id is narrowed to short for target_component. Apart from the log text, this is the
        // only difference from sendYunTaiCalibration.
        msg.target_component = (short) comp_id;
        msg.param2 = 0;
        msg.param6 = 5; //高级云台水平回中
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("SendMsgAPIH517A sendYunTaiAdvancedCalibration");
    }

    public void sendGlobalHorizontalCalibration(int command) {

        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;

        // Puts the command in servo1_raw with port 1. sendCloudPlatform leaves port unset, so port
        // is one field that separates the two kinds of servo-output packet.
        msg_servo_output_raw msg = new msg_servo_output_raw();
        msg.port = 1;
        msg.servo1_raw = command;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendGlobalHorizontalCalibration");
    }

    /**
     * 发送H517格式化SD卡
     */
    public void sendFormatSDCard() {
        // Command 180 to the repeater with target_component 1. sendFormatSDCardH717 sends the same
        // command to the video sysid, with the SD component id from CameraParamenter.
        msg_command_long mCommand_long = new msg_command_long();
        mCommand_long.command = 180;
        mCommand_long.target_component = 1;
        mCommand_long.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(mCommand_long.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendFormatSDCard");
    }

    public void sendFormatSDCardH717() {
        msg_command_long mCommand_long = new msg_command_long();
        mCommand_long.command = 180;
        mCommand_long.target_component = (short) CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_SD.getValue();
        mCommand_long.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(mCommand_long.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendFormatSDCardH717---格式化 type=" + mCommand_long.toString());
    }

    /**
     * 相机设置
     */
    public void sendCameraParameter(int commander, int value) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        // Command 180 is the shared camera-setting command: target_component names the setting and
        // param1 carries value as a float. This overload addresses the repeater; the H717 methods
        // address the video sysid.
        msg_command_long mCommand_long = new msg_command_long();
        mCommand_long.command = 180;
        mCommand_long.target_component = (short) commander;
        mCommand_long.param1 = value;

        mCommand_long.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(mCommand_long.pack());
        LogX.e("dev.user log HCameraTest type:" + commander + " value" + value);
        LogX.e("dev.user log SendMsgAPIH517A sendCameraParameter---相机设置 mCommand_long=" + mCommand_long.toString());

    }

    /**
     * 相机设置
     */
    public void sendCameraParameter(int commander, int value1, int value2, int value3) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        // The three-value form fills param1–param3; the other params keep their initial values.
        msg_command_long mCommand_long = new msg_command_long();
        mCommand_long.command = 180;
        mCommand_long.target_component = (short) commander;

        mCommand_long.param1 = value1;
        mCommand_long.param2 = value2;
        mCommand_long.param3 = value3;

        mCommand_long.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(mCommand_long.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendCameraParameter---相机设置 type=" + commander + "   value1=" + value1 + "   value2=" + value2 + "   value3=" + value3);

    }

    /**
     * H717 相机对焦测光区域设置
     */
    public void sendCamFocusParameter(int commander, int value1, int value2, int value3) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        // Same three-value layout as sendCameraParameter, but sent to the video sysid.
        msg_command_long mCommand_long = new msg_command_long();
        mCommand_long.command = 180;
        mCommand_long.target_component = (short) commander;
        mCommand_long.param1 = value1;
        mCommand_long.param2 = value2;
        mCommand_long.param3 = value3;
        mCommand_long.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(mCommand_long.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendCamFocusParameter --- 测光点");
    }

    /**
     * H717点对焦锁定
     */
    public void sendCamFocusLock(int commander, int param1, int param2) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;

        // Two values only: param1 and param2 carry the lock data, and param3 stays at its initial
        // value.
        msg_command_long mCommand_long = new msg_command_long();
        mCommand_long.command = 180;
        mCommand_long.target_component = (short) commander;
        mCommand_long.param1 = param1;
        mCommand_long.param2 = param2;

        mCommand_long.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(mCommand_long.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendCamFocusLock---相机设置 type=" + commander + "   param1=" + param1 + "   param2=" + param2);
    }

    /**
     * H717 相机设置
     */
    public void sendCameraParameterH717(int commander, int value) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        // Single-value camera setting for the video sysid, with value in param1.
        msg_command_long mCommand_long = new msg_command_long();
        mCommand_long.command = 180;
        mCommand_long.target_component = (short) commander;
        mCommand_long.param1 = value;
        mCommand_long.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(mCommand_long.pack());
    }

    //H717 相机 设置ISO 和 Shutter 单独设置手动或者自动
    public void sendIOSandShutter(int commander, int value, int isManual) {

        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;

        // isManual rides in param2, next to the value in param1.
        msg_command_long mCommand_long = new msg_command_long();
        mCommand_long.command = 180;
        mCommand_long.target_component = (short) commander;
        mCommand_long.param1 = value;
        mCommand_long.param2 = isManual;
        mCommand_long.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(mCommand_long.pack());
        LogX.e("DevLog# ---ISO 和 Shutter 单独设置手动或自动 type=" + commander + "   value=" + value + "   isManual=" + isManual + mCommand_long.toString());
    }

    /**
     * 相机设置
     */
    public void sendCameraResAndFps(int commander, int valueRes, int valueFps) {

        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;

        // Resolution goes in param1 and frame rate in param2, as floats.
        msg_command_long mCommand_long = new msg_command_long();
        mCommand_long.command = 180;
        mCommand_long.target_component = (short) commander;
        mCommand_long.param1 = valueRes;
        mCommand_long.param2 = valueFps;
        mCommand_long.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(mCommand_long.pack());

        LogX.e("SendMsgAPIH517A sendCameraResAndFps---相机设置(录像分辨率和帧率) type=" + commander + "   valueRes=" + valueRes + "   valueFps=" + valueFps + mCommand_long.toString());

    }

    /**
     * 发送开关视频log参数
     *
     * @param value 参数位标志
     */
    public void sendVideoLogParam(int value) {
        // value is narrowed to short for confirmation, so only its low 16 bits survive: 40000
        // arrives as −25536. Command 159 also appears in testCamSet, sendFrequencybandSwitch and,
        // as an ack, in sendAir4GAck.
        msg_command_long msg = new msg_command_long();
        msg.command = 159;
        msg.compid = 191;
        msg.target_component = 11;
        msg.confirmation = (short) value;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendVideoLogParam 开关图像参数 " + msg.toString());
    }


    /**
     * 相机设置
     */
    public void sendCameraValueH717(int commander, int value1, int value2) {

        // Unlike the neighbouring camera setters, this one has no update/album guard, so it also
        // sends while either flag is set.
        msg_command_long mCommand_long = new msg_command_long();
        mCommand_long.command = 180;
        mCommand_long.target_component = (short) commander;
        mCommand_long.param1 = value1;
        mCommand_long.param2 = value2;
        mCommand_long.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(mCommand_long.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendCameraValueH717");
    }

    /**
     * 相机zoom 设置
     */
    public void sendCameraZoomH717(int commander, int value) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;

        // value goes in param2 here but in param1 in sendCameraZoomH717Remote; the two methods
        // differ only in that slot and the log text.
        msg_command_long mCommand_long = new msg_command_long();
        mCommand_long.command = 180;
        mCommand_long.target_component = (short) commander;
        mCommand_long.param2 = value;
        mCommand_long.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(mCommand_long.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendCameraZoomH717---相机设置zoom type=" + commander + "   value=" + value);
    }

    /**
     * 相机zoom 设置  获取光学zoom的相关数据
     */
    public void sendCameraZoomH717Remote(int commander, int value) {

        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;

        msg_command_long mCommand_long = new msg_command_long();
        mCommand_long.command = 180;
        mCommand_long.target_component = (short) commander;
        mCommand_long.param1 = value;
        mCommand_long.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(mCommand_long.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendCameraZoomH717Remote---相机设置zoom717 type=" + commander + "   value=" + value);
    }

    /**
     * 获取Wifi 信道列表指令
     */
    public void getWifiSignalList() {

        // Goes to the remote sysid through the relay, with the remote signal-list component id.
        // getWifiSignalChannalList asks the video sysid through sendMavPacket, with the aircraft
        // component id.
        msg_param_request_list req = new msg_param_request_list();
        req.compid = AirConstant.COMPID_REMOTE_E.REMOTE_WIFI_SIGNAL_LIST_REQUEST.getValue();
        req.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(req.pack());
        LogX.e("dev.user log SendMsgAPIH517A getWifiSignalList 发送请求信道 WIFI列表");
    }

    /**
     * 获取Wifi 信道列表指令 针对图传
     */
    public void getWifiSignalChannalList() {
        msg_param_request_list req = new msg_param_request_list();
        req.compid = AirConstant.COMPID_PLANE_E.AIRCRAFT_WIFI_SIGNAL_LIST_REQUEST.getValue();
        req.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(req.pack());
        LogX.e("dev.user log SendMsgAPIH517A getWifiSignalChannalList 发送请求信道 WIFI列表");
    }


    /**
     * 设置 Wifi 信道列表指令
     */
    public void setWifiSignalList(int channel) {

        // The channel number travels as its decimal text in the SSID field, so 149 becomes "149".
        // compid 192 with target_component 0 separates this from setFrequency and setAuthen, which
        // use the same compid with target_component 1 and 3.
        msg_alretra_set_wifi msg = new msg_alretra_set_wifi();
        msg.compid = 192;
        msg.target_component = 0;
        msg.setWifi_Ssid(channel + "");
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A setWifiSignalList 设置发送请求信道 WIFI列表");

    }

    /**
     * 设置 Wifi 信道列表指令
     */
    public void setWifiSignalListVideo(int channel) {
        // Same as setWifiSignalList but for the video sysid, still sent through sendRelayPacker.
        // setWifiSignalChannalList builds the identical packet and sends it through sendMavPacket.
        msg_alretra_set_wifi msg = new msg_alretra_set_wifi();
        msg.compid = 192;
        msg.target_component = 0;
        msg.setWifi_Ssid(channel + "");
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendRelayPacker(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A setWifiSignalList 设置发送请求信道 WIFI列表");


    }

    /**
     * 设置 Wifi 信道列表指令 针对图传
     */
    public void setWifiSignalChannalList(int channel) {
        msg_alretra_set_wifi msg = new msg_alretra_set_wifi();
        msg.compid = 192;
        msg.target_component = 0;
        msg.setWifi_Ssid(channel + "");
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A setWifiSignalChannalList 设置发送请求信道 WIFI列表");

    }


    public void setSpeedSetting(int speed_index, int speed_type, int unit) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        // Packs three small integers into the first three bytes of param_id, taking element 0 of
        // each array from Utils.intToByteArray_one, then zeroes the rest so no stale bytes follow.
        msg_param_value mPack = new msg_param_value();

        mPack.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();

        byte[] bytes1 = Utils.intToByteArray_one(speed_index);
        byte[] bytes2 = Utils.intToByteArray_one(speed_type);
        byte[] bytes3 = Utils.intToByteArray_one(unit);
        mPack.param_id[0] = bytes1[0];
        mPack.param_id[1] = bytes2[0];
        mPack.param_id[2] = bytes3[0];
        // Starting at 3 keeps the packed bytes; the loop runs to whatever length param_id has.
        for (int i = 3; i < mPack.param_id.length; i++) {

            mPack.param_id[i] = 0;
        }
        drone.mavLinkClient.sendMavPacket(mPack.pack());
    }

    /**
     * 升级前发送升级文件步骤
     */
    public void sendFirmwareUpdateStep(int targetSystem, int sysid, long step) {
        // target_system and sysid both come from the caller, so this can address any component.
        // step travels in param1 as a float, which holds whole numbers exactly up to 16,777,216.
        msg_command_long msg = new msg_command_long();
        msg.target_system = (short) targetSystem;
        msg.param1 = step;
        msg.sysid = sysid;
        msg.command = 4;
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendFirmwareUpdateStep");
    }

    /**
     * 发送升级文件
     */
    public void sendFirmwareFile(int targetNetwork, int sysId, int lengthData, short[] mData) {
        // sysId serves as both sysid and target_component. When lengthData is positive, it is
        // stored in target_system and the payload is filled from mData. Otherwise target_system
        // and payload keep their initial values and mData is never read.
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        msg.sysid = sysId;
        msg.target_component = (short) sysId;
        msg.target_network = (short) targetNetwork;
        if (lengthData > 0) {
            msg.target_system = (short) lengthData;
            for (int i = 0; i < msg.payload.length; i++) {
                // Copies as many entries as both arrays allow. Payload slots past the end of mData
                // are zeroed, and mData entries past the end of payload are dropped.
                if (i < mData.length) {
                    msg.payload[i] = mData[i];
                } else {
                    msg.payload[i] = 0;
                }
            }
        }
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendFirmwareFile");
    }

    /**
     * 升级前发送升级文件步骤
     */
    public void sendFirmwareUpdateStepV2(int sysid) {
        // The caller's sysid becomes target_system, while the packet's own sysid is always the
        // video one. In sendFirmwareUpdateStep, by contrast, the caller passes both.
        msg_command_long msg = new msg_command_long();
        msg.target_system = (short) sysid;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.command = 4;
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * 开始传输升级文件
     */
    public void sendFirmwareBegin(int fileOperationType, int fileSize,
                                  String fileName, int pServerPulse, int pLynkHandler) {
        LogX.e("dev.user log sysid:" + fileOperationType + "  size:" + fileSize + " fileName:" + fileName + " step:" + pServerPulse + " fileId:" + pLynkHandler);

        msg_file_transfer_protocol req = new msg_file_transfer_protocol();
        req.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        // Payload layout: slot 0 holds the operation type, 1–4 the file size, 5–8 the segment
        // count, 9 the name length, and 10 onward the encoded name.
        short[] target_system = new short[251];
        target_system[0] = (short) fileOperationType;

        byte[] i32FileSize = FirmwareUtils.Companion.intToByteArrayV24B(fileSize);
        // The four size bytes come from FirmwareUtils.intToByteArrayV24B and are copied after
        // conversion to shorts, so their order is whatever that helper produces.
        System.arraycopy(FirmwareUtils.Companion.bytesToShort(i32FileSize), 0, target_system, 1, 4);

        // 分段数，每段 2048 字节
        byte[] i32SegCount = FirmwareUtils.Companion.intToByteArrayV24B((int) Math.ceil(fileSize / 2048.0));
        // The segment count rounds up: 5000 bytes gives ceil(2.44) = 3 segments, and exactly 4096
        // gives 2.
        System.arraycopy(FirmwareUtils.Companion.bytesToShort(i32SegCount), 0, target_system, 5, 4);

        // Slot 9 holds the name's character count, while the copy below uses the encoded byte
        // count; the two agree for ASCII names. A name longer than 241 bytes does not fit after
        // slot 10, and arraycopy throws.
        target_system[9] = (short) fileName.length();
        short[] srcFileName = FirmwareUtils.Companion.bytesToShort(fileName.getBytes());
        System.arraycopy(srcFileName, 0, target_system, 10, srcFileName.length);

        req.target_network = (short) pServerPulse;
        // target_system carries the name's encoded length plus 9, so a 7-byte name gives 16.
        req.target_system = (short) (srcFileName.length + 9);
        req.target_component = (short) pLynkHandler;

        // Copies the staged slots into payload and zero-fills any payload slots past 251.
        for (int i = 0; i < req.payload.length; i++) {
            if (i < target_system.length) {
                req.payload[i] = target_system[i];
            } else {
                req.payload[i] = 0;
            }
        }

        drone.mavLinkClient.sendMavPacket(req.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendFirmwareBegin" + req.toString());
    }

    /**
     * MD5
     */
    public void sendFirmwareMD5(int pServerPulse, int pLynkHandler, short[] strMd5) {
        // The length of strMd5 goes to target_system and its entries to payload, zero-padded. As
        // in sendFirmwareBegin, pServerPulse and pLynkHandler go into target_network and
        // target_component.
        msg_file_transfer_protocol mData = new msg_file_transfer_protocol();
        mData.target_network = (short) pServerPulse;
        mData.target_system = (short) strMd5.length;
        mData.target_component = (short) pLynkHandler;

        for (int i = 0; i < mData.payload.length; i++) {
            if (i < strMd5.length) {
                mData.payload[i] = strMd5[i];
            } else {
                mData.payload[i] = 0;
            }
        }
        mData.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();

        drone.mavLinkClient.sendMavPacket(mData.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendFirmwareMD5" + mData.toString());
    }


    /**
     * 发送升级文件
     */
    public void sendFirmwareFileV2(int targetNetwork, int sysId, int lengthData, short[] mData) {
        // Same as sendFirmwareFile, except that only target_component takes sysId and the sysid is
        // always the video one.
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        msg.target_component = (short) sysId;
        msg.target_network = (short) targetNetwork;
        if (lengthData > 0) {
            msg.target_system = (short) lengthData;
            for (int i = 0; i < msg.payload.length; i++) {
                if (i < mData.length) {
                    msg.payload[i] = mData[i];
                } else {
                    msg.payload[i] = 0;
                }
            }
        }
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendFirmwareFileV2");
    }

    //开启关闭图传包
    public void requestPicStream(int key) {

        // Reads the FPV channel status from the application's drone, which need not be this.drone.
        // With key 1, an H717K aircraft gets message_rate = bit 0 of that status (0 or 1), and any
        // other aircraft gets 32767, the low 15 bits set. Any other key sends rate 0.
        int type = ((AlretraHandleMessageApp) AlretraApplication.getApplication()).drone.airBaseParameters.getFpvChannelStatus();
        msg_data_stream req = new msg_data_stream();
        req.on_off = (short) key;
        req.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        req.compid = 190;
        if (key == 1) {
            if (AirType.isH717KAir(((AlretraHandleMessageApp) AlretraApplication.getApplication()).drone))
                req.message_rate = 1 & type;
            else req.message_rate = ((1 << 15) - 1);
        } else {
            req.message_rate = 0;
        }
        // Stream id 67 is shared with OnOffAvoidStream; compid 190 here and 191 there tell the two
        // apart.
        req.stream_id = 67;
        drone.mavLinkClient.sendMavPacket(req.pack());
        LogX.e("dev.user log SendMsgAPIH517A requestPicStream pic" + "======开启关闭图传===" + key + "  " + req.toString());
    }

    public void OnOffAvoidStream(int type) {
        msg_data_stream req = new msg_data_stream();
        // on_off follows bit 0 of type, while message_rate carries the whole value. Type 6 sends
        // on_off 0 with rate 6, and type 7 sends 1 with rate 7.
        req.on_off = (short) ((type & 1) == 0 ? 0 : 1);
        req.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        req.compid = 191;
        req.message_rate = type;
        req.stream_id = 67;
        drone.mavLinkClient.sendMavPacket(req.pack());
        LogX.e("dev.user log SendMsgAPIH517A requestPicStream pic" + "======开启关闭避障码流===" + ((type & 1) == 0 ? 0 : 1) + "  " + req.toString());
    }


    //设置带宽
    public void setFrequency(int type) {

        // The SSID field is used as a 30-byte buffer whose first byte is type. The (byte) cast
        // keeps only the low 8 bits, so 300 is sent as 44.
        msg_alretra_set_wifi msg = new msg_alretra_set_wifi();
        msg.compid = 192;
        msg.target_component = 1;
        byte[] ssidBytes = new byte[30];
        ssidBytes[0] = (byte) type;
        msg.wifi_ssid = ssidBytes;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A setFrequency 设置带宽" + msg.toString());
    }


    public void sendYunTaiTest(int command) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        // Copies every byte from Utils.intToByteArray_one(command) into the front of a 32-byte key
        // and leaves the rest zero; the key goes to the gimbal sysid.
        msg_auth_key msg = new msg_auth_key();
        byte[] keyByte = new byte[32];
        byte[] commandByte = Utils.intToByteArray_one(command);
        for (int i = 0; i < commandByte.length; i++) {
            keyByte[i] = commandByte[i];
        }
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL();
        msg.key = keyByte;

        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    //设置认证
    public void setAuthen(int type) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        // Same one-byte SSID layout as setFrequency, with target_component 3, to the remote sysid
        // through the relay.
        msg_alretra_set_wifi msg = new msg_alretra_set_wifi();
        msg.compid = 192;
        msg.target_component = 3;
        byte[] ssidBytes = new byte[30];
        ssidBytes[0] = (byte) type;
        msg.wifi_ssid = ssidBytes;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE();

        drone.mavLinkClient.sendRelayPacker(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A setAuthen 设置认证" + msg.toString());
    }

    /**
     * 激活飞机
     *
     * @param type 激活消息类型
     * @param id 激活数据，最多取 70 个字节
     */
    public void activationAir(int type, String id) {
        // The id's bytes are converted to shorts and copied into a new 70-slot array, keeping at
        // most 70 entries; count is set from the converted length. An empty id leaves data and
        // count at their initial values. A null id passes the equals check and throws
        // NullPointerException at getBytes.
        msg_serial_control msg = new msg_serial_control();
        msg.compid = 192;
        msg.device = (short) AirConstant.Actication_Device.Actication_Device_Aircraft.getValue();
        msg.flags = (short) type;
        if (!"".equals(id)) {
            short[] shortId = FirmwareUtils.Companion.bytesToShort(id.getBytes());
            short[] sId = new short[70];
            for (int i = 0; i < shortId.length && i < 70; i++) {
                sId[i] = shortId[i];
            }
            msg.data = sId;
            msg.count = (short) shortId.length;
        }
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * 激活飞机
     *
     * @param type 激活消息类型
     * @param id 激活数据，最多取 70 个字节
     * @param time 时间戳
     */
    public void activationAir(int type, String id, long time) {
        msg_serial_control msg = new msg_serial_control();
        msg.compid = 192;
        msg.device = (short) AirConstant.Actication_Device.Actication_Device_Aircraft.getValue();
        msg.flags = (short) type;
        // This overload uses the baudrate field to carry the caller's time value; otherwise it
        // matches the two-argument form.
        msg.baudrate = time;
        if (!"".equals(id)) {
            short[] shortId = FirmwareUtils.Companion.bytesToShort(id.getBytes());
            short[] sId = new short[70];
            for (int i = 0; i < shortId.length && i < 70; i++) {
                sId[i] = shortId[i];
            }
            msg.data = sId;
            msg.count = (short) shortId.length;
        }
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void sendHWChennel(String channel) {
        msg_vibration msg = new msg_vibration();
        // OR-ing 0x40 sets bit 6 of the video sysid. channel must be a decimal integer string;
        // anything else makes Long.parseLong throw NumberFormatException before any send.
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO() | 0x40;
        msg.compid = 191;
        msg.clipping_2 = Long.parseLong(channel);
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void activationExpAir(int type, String id, int time) {
        msg_serial_control msg = new msg_serial_control();
        msg.compid = 192;
        msg.device = (short) AirConstant.Actication_Device.Actication_Device_Aircraft.getValue();
        msg.flags = (short) type;
        // Like activationAir, but time travels in the timeout field instead of baudrate.
        msg.timeout = time;
        if (!"".equals(id)) {
            short[] shortId = FirmwareUtils.Companion.bytesToShort(id.getBytes());
            short[] sId = new short[70];
            for (int i = 0; i < shortId.length && i < 70; i++) {
                sId[i] = shortId[i];
            }
            msg.data = sId;
            msg.count = (short) shortId.length;
        }
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }


    /**
     * 电池激活
     *
     * @param type 激活消息类型
     * @param id 激活数据，最多取 70 个字节
     */
    public void activationBat(int type, String id) {
        msg_serial_control msg = new msg_serial_control();
        msg.compid = 192;
        msg.flags = (short) type;
        msg.device = (short) AirConstant.Actication_Device.Actication_Device_Bat.getValue();
        // TextUtils.isEmpty treats null and "" alike, so a null id sends the packet without data
        // instead of throwing.
        if (!TextUtils.isEmpty(id)) {
            short[] shortId = FirmwareUtils.Companion.bytesToShort(id.getBytes());
            short[] sId = new short[70];
            for (int i = 0; i < shortId.length && i < 70; i++) {
                sId[i] = shortId[i];
            }
            msg.data = sId;
            msg.count = (short) shortId.length;
        }
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }


    public void stopTimerCam() {
        // Command 2 with param1 = 2001, sent to the video sysid. The repeater camera methods use
        // param1 values 0–9.
        msg_command_long mCommand_long = new msg_command_long();
        mCommand_long.command = 2;
        mCommand_long.target_component = 100;
        mCommand_long.param1 = 2001;
        mCommand_long.target_system = 1;
        mCommand_long.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(mCommand_long.pack());
        LogX.e("dev.user log SendMsgAPIH517A stopTimerCam " + mCommand_long.toString());
    }

    //    IMU 校准
    public void imuCalibration() {
        msg_command_long msg = new msg_command_long();
        msg.command = 241; //校准
        // No target_system is set, unlike callCalibration; param6 = 7 selects the calibration
        // type.
        msg.param6 = 7;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A imuCalibration ---imu type=" + msg.toString());
    }

    //    飞控其他功能参数发送
    public void fkParams() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;

        // Builds one bit-packed int of feature flags and sends it as the raw bits of x_acc. y_acc
        // and z_acc carry two live-service values and x_vel a second packed int. Bit map: the
        // stored fill-light value at the bottom, 16 auto-park, 17 wind option, 18 developer mode,
        // 19 isForeign, 20 take-off unlock, 21 and up emergency-stop mode, 24 live device, 25 test
        // device, 26 OQC or agent device, 27 and up disconnection behaviour.
        msg_control_system_state msg = new msg_control_system_state();
        // fillLight starts as the stored fill-light status, and the flags below are OR-ed over it.
        // A stored value with bits at 16 or above would merge with those flags.
        int fillLight = PreferencesUtils.getInstance().getInt(Constants.FILL_LIGHT_STATUS, 0);
        boolean isAutPark = PreferencesUtils.getInstance().getBoolean(Constants.IS_AUTO_PARK, false);

        // 自动停机：拍照、录像等相机状态下不开启
        if (!AirType.isH717FAndNoH717SAir(drone)
                && !drone.air4GData.isOnoff4G()
                && isAutPark
                && (drone.hCamera.getIsVerShoot() != CameraParamenter.CamOnOff.VPS_CAM_ON.getValue())
                && (drone.hCamera.getSnap_mode() != CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.getValue() || drone.hCamera.getCameraMode() != CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.getValue())
                && (drone.hCamera.getFpvMode() != CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.getValue())) {
            // Reached only when every condition holds: the aircraft is not H717F-without-H717S, 4G
            // is off, the auto-park preference is on, vertical shooting is off, the camera is not
            // in time-lapse snap mode and photo mode together, and FPV is not in UHD.
            fillLight |= 1 << 16;
        }

        if (PreferencesUtils.getInstance().getBoolean("WIND_OPTION", false)) {
            fillLight |= 1 << 17;
        }

        // Either the developer preference or TypeCommon.isInAblum sets bit 18.
        if (PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false) || TypeCommon.isInAblum) {
            fillLight |= 1 << 18;
        }

        boolean isDevTestMode = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false);
        // Bit 19 is set when Constants.isForeign() is true and the developer-tester preference is
        // off.
        if (Constants.isForeign() && !isDevTestMode) {
            fillLight |= 1 << 19;
        }

        if (PreferencesUtils.getInstance().getBoolean(Constants.H_UNLOCK_TAKE_OFF, false)) {
            fillLight |= 1 << 20;
        }

        // The stored mode is shifted in without masking. The default 2 sets bit 22 (0x400000), and
        // values up to 7 stay within bits 21–23 below bit 24.
        fillLight |= PreferencesUtils.getInstance().getInt("AIR_EMERGENCY_STOP_MODE", 2) << 21;

        if (AirType.isDisconnectionBehavior(drone)) {
            // Shifted to bit 27, so bits 27–31 hold this value; a value of 16 or more reaches the
            // sign bit.
            fillLight |= PreferencesUtils.getInstance().getInt("AIR_DISCONNECTION_BEHAVIOR", 0) << 27;
        }

        float aFloat = 0;
        int temp = 0;
        // Distance and multiplier are read only for live OQC or agent devices, and both are
        // clamped: a distance outside 1–6000 becomes 1000, and a multiplier outside 1.0–1.5
        // becomes 1.1. All other devices send 0 for both.
        if (Utils.isOQCODevice() || Utils.isAgentDevice()) {
            if (Utils.isLiveDevice()) {
                fillLight |= 1 << 24;
                temp = PreferencesUtils.getInstance().getInt("OQC_START_LIVE_DISTANCE", 1000);
                aFloat = PreferencesUtils.getInstance().getFloat("OQC_D_MULTIPLE_SERVICE", 1.1f);
                if (temp < 1 || temp > 6000) {
                    temp = 1000;
                }
                if (aFloat < 1.0f || aFloat > 1.5) {
                    aFloat = 1.1f;
                }
            }
        }

        if (Utils.isTestDevice()) {
            fillLight |= 1 << 25;
        }

        if (Utils.isOQCODevice() || Utils.isAgentDevice()) {
            fillLight |= 1 << 26;
        }

        // temp_17 is built only for H170A aircraft: acceleration in the low byte (default 50) and
        // payload stability shifted left by 8. For example, 50 and 3 give 50 | 768 = 818. A value
        // above 255 in the low byte overlaps the next field.
        int temp_17 = 0;
        if (AirType.isH170AAir(drone)) {
            temp_17 |= PreferencesUtils.getInstance().getInt("AIRCRAFT_FLIGHT_ACCELERATION", 50);
            temp_17 |= PreferencesUtils.getInstance().getInt("AIRCRAFT_PAYLOAD_STABILITY", 0) << 8;
        }

        // Float.intBitsToFloat keeps the int's bit pattern in the float field, so x_acc and x_vel
        // carry bits, not numbers; y_acc and z_acc are plain numeric values. Example: fill-light
        // 1, the wind option and the default stop mode give 0x420001.
        msg.x_acc = Float.intBitsToFloat(fillLight);
        msg.y_acc = temp;
        msg.z_acc = aFloat;
        msg.x_vel = Float.intBitsToFloat(temp_17);
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * 直连
     */
    public void diretctLine(int type) {
        // Same one-byte SSID layout as setFrequency, but no compid is set, target_component is 4,
        // and the packet goes to the repeater through sendMavPacket.
        msg_alretra_set_wifi msg = new msg_alretra_set_wifi();
        msg.target_component = 4;
        byte[] ssidBytes = new byte[30];
        ssidBytes[0] = (byte) type;
        msg.wifi_ssid = ssidBytes;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A diretctLine " + msg.toString());
    }

    //跟随,视觉指令发送
    public void detectOption(int state, short mode, float value1, float value2, int value3) {
        // Same command 203 as the creative modes, but the caller supplies both the phase (state in
        // param7) and the mode (confirmation), with value3 in param6.
        msg_command_long msg = new msg_command_long();
        msg.command = 203;  // 图像跟随指令
        msg.param7 = state; //开始 停止
        msg.param1 = value1;
        msg.param2 = value2;
        msg.param6 = value3;
        msg.confirmation = mode;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A detectOption 图像跟踪：" + msg.toString());
    }

    public void sendDetectPosition(float x1, float x2, float y1, float y2, long time, int lock, int targetSize, int maxDistance, int maxVelocity, int tower, int point, int track) {
        msg_vision_position_estimate msg = new msg_vision_position_estimate();
        msg.usec = time;
        // Each coordinate pair is truncated to int and packed into one 32-bit word, first value in
        // the low 16 bits and second in the high 16, then carried as float bits. Example: x1 = 100
        // and x2 = 200 give 100 | 200 << 16 = 13,107,300. Values outside 0–65535 spill into the
        // other half.
        msg.x = Float.intBitsToFloat((int) x1 | ((int) x2 << 16));
        msg.y = Float.intBitsToFloat((int) y1 | ((int) y2 << 16));
        msg.pitch = 100;
        // roll packs lock at bit 8, targetSize at bit 16 and maxDistance at bit 24, leaving bits
        // 0–7 zero; maxDistance above 127 reaches the sign bit.
        msg.roll = Float.intBitsToFloat(lock << 8 | targetSize << 16 | maxDistance << 24);
        msg.compid = 8;
        // yaw is packed only when point is non-zero. Otherwise it keeps its initial value and
        // tower is ignored.
        if (point != 0) {
            msg.yaw = Float.intBitsToFloat(tower | point << 16);
        }

        // maxVelocity also acts as the routing switch. The value 1 sends to flight control with
        // track as a numeric z; any other value sends to the video sysid with track's raw bits in
        // z.
        if (maxVelocity == 1) {
            msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
            msg.z = track;
        } else {
            msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
            msg.z = Float.intBitsToFloat(track);
        }
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendDetectPosition 跟踪位置发送:x:" + x1 + " y:" + x2 + " " + msg.toString());
    }

    /**
     * Sends command 203 to the video sysid instead of flight control, with only the mode in
     * confirmation and component 11.
     */
    public void detectOptionTest(int map_mode) {
        msg_command_long msg = new msg_command_long();
        msg.command = 203;  // 图像跟随指令
        msg.confirmation = (short) map_mode;
        msg.target_component = 11;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A detectOptionTest 图像跟踪 发给图像：" + msg.toString());
    }

    /**
     * 遥控器激活
     */
    public void remoteActivation(int type, String id) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        // Same data layout as activationAir, but with device 1, the remote sysid and
        // sendRelayPacker. It is skipped while the update/album guard is set.
        msg_serial_control msg = new msg_serial_control();
        msg.compid = 192;
        msg.device = 1;
        msg.flags = (short) type;
        if (!"".equals(id)) {
            short[] shortId = FirmwareUtils.Companion.bytesToShort(id.getBytes());
            short[] sId = new short[70];
            for (int i = 0; i < shortId.length; i++) {
                sId[i] = shortId[i];
            }
            msg.data = sId;
            msg.count = (short) shortId.length;
        }
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    //    相机延时摄影开启
    public void delayCam717(int value2, int value3, float value4, int value5, int value7, int isImage, int onOff, int mode) {
        // Addressed to flight control, yet it uses camera command 180 with the time-lapse
        // component. confirmation is 0 while image stabilization is on (the default when never
        // stored) and 1 otherwise. mode is cast to short before being stored as float param1.
        msg_command_long msg = new msg_command_long();
        msg.command = 180;
        if (PreferencesUtils.getInstance().getBoolean(Constants.H_IS_IMAGE_STABILIZATION, true)) {
            msg.confirmation = 0;
        } else {
            msg.confirmation = 1;
        }
        msg.target_component = (short) CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_TLAPSE.getValue();
        msg.param1 = (short) mode;
        msg.param2 = value2;
        msg.param3 = value3;
        msg.param4 = value4;
        msg.param5 = value5;
        msg.param6 = onOff;
        msg.param7 = value7;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A delayCam717");
    }

    //    相机延时摄影关闭
    public void delayCamStop717(int isHalf, int mode) {
        // isHalf goes in param6, the same slot that delayCam717 uses for onOff, and mode goes in
        // param1.
        msg_command_long msg = new msg_command_long();
        msg.command = 180;
        msg.target_component = (short) CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_TLAPSE.getValue();
        msg.param1 = (short) mode; //Mode
        msg.param6 = (short) isHalf;//Switch
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A delayCamStop717");
    }

    //    相机延时暂停
    public void delayCamPause717(int isPause) {
        // Only isPause is sent, in param1, to the time-lapse component.
        msg_command_long msg = new msg_command_long();
        msg.command = 180;
        msg.target_component = (short) CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_TLAPSE.getValue();
        msg.param1 = (short) isPause;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A delayCamPause717");
    }

    //    实时获取 快门时间
    public void getDelayCamRadio717(int emType) {
        msg_command_long msg = new msg_command_long();
        // Uses command 252 toward the time-lapse component, with emType in param2 next to the
        // fixed param1 and confirmation values.
        msg.command = 252; //获取板卡当前值指令
        msg.target_component = (short) CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_TLAPSE.getValue();
        msg.param1 = 0x81;
        msg.confirmation = 2; //快门
        msg.param2 = emType;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A getDelayCamRadio717");

    }

    //避障设置
    public void setAvoidance(int targetS, int testS) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        // targetS is narrowed to short for target_system and testS rides in time_usec.
        msg_set_actuator_control_target msg = new msg_set_actuator_control_target();
        msg.target_system = (short) targetS;
        msg.time_usec = testS;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A setAvoidance开启关闭避障：" + msg.toString());

    }

    // 设置水下声纳波束角
    public void setSM(int degree, int state, int testS) {
        // Fixed target_system 250, with degree in group_mlx and state in target_component.
        msg_set_actuator_control_target msg = new msg_set_actuator_control_target();
        msg.target_system = 250;
        msg.group_mlx = (short) degree;
        msg.target_component = (short) state;
        msg.time_usec = testS;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A setSM " + msg.toString());
    }

    public void setTOF(int group_mlx, int test, int data) {
        // A safety-area message carries group_mlx in p1x, test in frame and data in p2x as a
        // float.
        msg_safety_allowed_area msg = new msg_safety_allowed_area();
        msg.p1x = (short) group_mlx;
        msg.frame = (short) test;
        msg.p2x = data;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A setTOF " + msg.toString());
    }

    public void setGL(int sensor_id, int quality) {
        // Both values are narrowed to short before going to the flight-control sysid.
        msg_optical_flow msg = new msg_optical_flow();
        msg.sensor_id = (short) sensor_id;
        msg.quality = (short) quality;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A setGL " + msg);
    }


    public void testCamSet(int compId, int is_on) {
        // Command 159 with a component chosen by the caller. sendVideoLogParam uses the same
        // command with component 11 and compid 191.
        msg_command_long msg = new msg_command_long();
        msg.command = 159;
        msg.target_component = (short) compId;
        msg.confirmation = (short) is_on;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A testCamSet " + msg);
    }

    public void shijueSet(int is_on) {
        msg_command_long msg = new msg_command_long();
        // Command 30002 with component 1; is_on is narrowed to short for confirmation.
        msg.command = 30002;
        msg.target_component = 1;
        msg.confirmation = (short) is_on;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A shijueSet " + msg);
    }

    /**
     * 发送飞控系统时间
     *
     */
    public void sendFKSysTime() {
        // Same time layout as sendSysTime, but sent only to the flight-control sysid and without
        // the update/album guard. The logged time is read again, so it can differ slightly from
        // tc1.
        msg_timesync msg = new msg_timesync();
        msg.tc1 = System.currentTimeMillis();
        int t = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
        msg.ts1 = t; //获取时区差值
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendFKSysTime 发送发送fk系统时间:" + System.currentTimeMillis());
    }

    public String sendPTZParameCmd(int sysid, int compid, int frame, float p1x, float p1y, float p1z, float p2x, float p2y, float p2z) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return "";

        // Returns an empty string without sending while the guard is set; otherwise it returns the
        // same description it logs. sysid and compid come from the caller, so any component can be
        // addressed.
        msg_safety_allowed_area msg = new msg_safety_allowed_area();
        msg.sysid = sysid;
        msg.compid = compid;
        msg.frame = (short) frame;
        msg.p1x = p1x;
        msg.p1y = p1y;
        msg.p1z = p1z;
        msg.p2x = p2x;
        msg.p2y = p2y;
        msg.p2z = p2z;
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendPTZParameCmd 云台参数 { sysid =" + msg.sysid + " , " + msg.toString() + " }");
        return "云台参数 { sysid =" + msg.sysid + " , " + msg.toString() + " }";
    }


    public void sendChangeOperatorControlPacket(msg_change_operator_control msg) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        msg_change_operator_control mMavPackage = new msg_change_operator_control();
        int sysId = msg.sysid;
        // Takes bits 4–7 of the incoming sysid as the new sysid, so 0x35 gives 3. Only
        // target_system, control_request, version and passkey are copied; every other field of the
        // new message starts fresh.
        sysId = (sysId >> 4) & 0xf;
        mMavPackage.sysid = sysId;
        mMavPackage.target_system = msg.target_system;
        mMavPackage.control_request = msg.control_request;
        mMavPackage.version = msg.version;
        mMavPackage.passkey = msg.passkey;
        drone.mavLinkClient.sendMavPacket(mMavPackage.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendChangeOperatorControlPacket" + mMavPackage.toString());
    }


    public void sendChangeOperatorControlRelay(msg_change_operator_control msg) {

        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;
        // Identical to sendChangeOperatorControlPacket, except that the packet goes through
        // sendRelayPacker.
        msg_change_operator_control mMavPackage = new msg_change_operator_control();
        int sysId = msg.sysid;
        sysId = (sysId >> 4) & 0xf;
        mMavPackage.sysid = sysId;
        mMavPackage.target_system = msg.target_system;
        mMavPackage.control_request = msg.control_request;
        mMavPackage.version = msg.version;
        mMavPackage.passkey = msg.passkey;
        drone.mavLinkClient.sendRelayPacker(mMavPackage.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendChangeOperatorControlRelay" + mMavPackage.toString());
    }


    /**
     * 存储方式
     */
    public void sendSDStatuValueH717(int index) {
        // index is narrowed to short for target_component, and the packet goes to the video sysid.
        msg_alretra_sd_status msg = new msg_alretra_sd_status();
        msg.target_component = (short) index;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendSDStatuValueH717---存储方式 type=" + index + "   type = " + index + msg.toString());
    }

    //发送ACE干扰信息
    public void sendAceInterference() {
        // A command-ack with command 95 and the interference type from CommonActivation as result,
        // sent to flight control.
        msg_command_ack msg = new msg_command_ack();
        msg.command = 95;
        msg.result = (short) CommonActivation.HBS_ACE_TYPE.HBS_ACE_INTERFERENCE.getValue();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A sendAceInterference" + msg.toString());
    }

    //查询避障信息
    public void sendAvoidanceCallInfo() {
        // Every field is set explicitly, so only command 205, compid 192, target system 1 and
        // param6 = 100 differ from zero.
        msg_command_long msg = new msg_command_long();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.compid = 192;
        msg.command = 205;
        msg.target_system = 1;
        msg.target_component = 0;
        msg.confirmation = 0;
        msg.param1 = 0;
        msg.param2 = 0;
        msg.param3 = 0;
        msg.param4 = 0;
        msg.param5 = 0;
        msg.param6 = 100;
        msg.param7 = 0;
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    //关闭新手模式
    public void sendStopBeginnerMode() {
        msg_command_long msg = new msg_command_long();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        msg.command = 22;
        msg.confirmation = 0;
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void sendRangeMode(int value, float confirmation) {
        // The field names cross: value goes to confirmation, narrowed to short, and the float
        // argument named confirmation goes to param1.
        msg_command_long msg = new msg_command_long();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        msg.command = 220;
        msg.target_component = 31;
        msg.confirmation = (short) value;
        msg.param1 = confirmation;
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void sendFrequencybandSwitch(int value) {
        // Command 159 to the remote through the relay, with the band-switch component from
        // CameraParamenter and value in confirmation.
        msg_command_long msg = new msg_command_long();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE();
        msg.command = 159;
        msg.target_component = (short) CameraParamenter.TEST_CAM_VALUE.HBS_FREQUENCYBAND_SWITCH.getValue();
        msg.confirmation = (short) value;
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    public void sendParamSetMsgType4G(int target_system, int target_component, int value, String param_value2) {

        // Splits the encoded bytes of param_value2: bytes 0–29 go into param_value2, bytes 30–31
        // into the first two bytes of param_id, and anything from byte 32 on is dropped. A 35-byte
        // string loses bytes 32–34. A null or empty string leaves both arrays at their initial
        // values.
        msg_param_set msg = new msg_param_set();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.target_system = (short) target_system;
        msg.target_component = (short) target_component;
        msg.param_value = value;
        if (param_value2 != null && !param_value2.isEmpty()) {
            byte[] bytes = param_value2.getBytes();
            int count = 0;
            byte[] bytes2 = new byte[30];
            byte[] bytes3 = new byte[16];
            for (int i = 0; i < bytes.length && i < 32; i++) {
                if (i < 30) {
                    bytes2[i] = bytes[i];
                } else {
                    if (count < 2) {
                        bytes3[count] = bytes[i];
                    }
                    count++;
                }
            }
            msg.param_value2 = bytes2;
            msg.param_id = bytes3;
        }

        drone.mavLinkClient.sendMavPacket(msg.pack());
        // license 内容不写入日志
        LogX.e("dev.user log 4G协议消息发送 license:" + (TextUtils.isEmpty(param_value2) ? "" : "***"));

    }

    public void sendAirRtcAndRtmToken(int mavAirMsgTypeActiveQuery, String iccid) {

        // target_component records the iccid's character count, and payload holds its encoded
        // bytes, zero-padded. This method and sendAir4GAck send through sendMavPacketNon4G.
        msg_v2_extension msg = new msg_v2_extension();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.message_type = mavAirMsgTypeActiveQuery;
        msg.target_component = (short) iccid.length();

        short[] target_system = FirmwareUtils.Companion.bytesToShort(iccid.getBytes());
        for (int i = 0; i < msg.payload.length; i++) {
            if (i < target_system.length) {
                msg.payload[i] = target_system[i];
            } else {
                msg.payload[i] = 0;
            }
        }
        drone.mavLinkClient.sendMavPacketNon4G(msg.pack());
    }

    public void sendAir4GAck(int ack) {
        msg_command_ack msg = new msg_command_ack();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.command = 159;
        msg.result = (short) ack;
        drone.mavLinkClient.sendMavPacketNon4G(msg.pack());
    }

    /**
     * Imei bytes past 30 are dropped and shorter values are zero-padded. target_system and
     * target_component pick the 4G message type from AirConstant.
     */
    public void send4GCurrentKey(String Imei) {
        msg_param_set msg = new msg_param_set();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.target_system = (short) AirConstant.MAVParamSetMsgType.MAVParamSetMsgType4G.getValue();
        msg.target_component = (short) AirConstant.MAV4GMsgType.MAV4GMsgTypeIMEI.getValue();
        byte[] bytes = Imei.getBytes();
        byte[] bytes2 = new byte[30];

        for (int i = 0; i < bytes.length && i < 30; i++) {
            bytes2[i] = bytes[i];
        }
        msg.param_value2 = bytes2;
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("***** send4GCurrentKey:  param_value2:" + bytes2);
    }

    //    续费获取IMEI
    public void send4GGetIMEI() {
        // The request carries only the type pair; no value bytes are sent.
        msg_param_set msg = new msg_param_set();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.target_system = (short) AirConstant.MAVParamSetMsgType.MAVParamSetMsgType4G.getValue();
        msg.target_component = (short) AirConstant.MAV4GMsgType.MAV4GMsgTypeGetOriginalIMEI.getValue();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("SendMsgAPIH517A send4GGetIMEI---续费获取Imei target_system=" + (short) AirConstant.MAVParamSetMsgType.MAVParamSetMsgType4G.getValue() + "   target_component = " +
                (short) AirConstant.MAV4GMsgType.MAV4GMsgTypeGetOriginalIMEI.getValue());
    }

    //    获取离线激活时间
    public void send4GGetActivationTime() {
        // Same shape as send4GGetIMEI, with the activation-time type in target_component.
        msg_param_set msg = new msg_param_set();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.target_system = (short) AirConstant.MAVParamSetMsgType.MAVParamSetMsgType4G.getValue();
        msg.target_component = (short) AirConstant.MAV4GMsgType.MAV4GMsgTypeGetActivationTime.getValue();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("SendMsgAPIH517A send4GGetIMEI---续费获取Imei target_system=" + (short) AirConstant.MAVParamSetMsgType.MAVParamSetMsgType4G.getValue() + "   target_component = " +
                (short) AirConstant.MAV4GMsgType.MAV4GMsgTypeGetActivationTime.getValue());
    }

    /**
     * 设置RID工作模式
     */
    public void setRIDRegion(int mode) {
        // The sysid comes from the RID entry in FirmwareParameter rather than from AirConstant;
        // mode travels in custom_mode.
        msg_set_mode msg = new msg_set_mode();
        msg.sysid = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_DRONEID_BLE.getValue();
        msg.custom_mode = mode;
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A 设置RID工作模式 ：" + msg.toString());

    }

    /**
     * 获取RID型号和版本号
     */
    public void getRIDInfo() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum)
            return;

        // The same version-list request as the aircraft ones, sent to the RID sysid.
        msg_param_request_list req = new msg_param_request_list();
        req.compid = AirConstant.COMPID_PLANE_E.AIRCRAFT_VERSION_GET_LIST_REQUEST.getValue();
        req.sysid = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_DRONEID_BLE.getValue();
        drone.mavLinkClient.sendMavPacket(req.pack());
        LogX.e("dev.user log SendMsgAPIH517A 获取RID型号和版本号 ：" + req);
    }


    /**
     * 获取RID  SN码
     */
    public void getRIDSNCode(String id) {
        // Same 70-slot data layout as activationBat, but device and flags come from the RID and
        // serial-number-get constants, and compid uses the aircraft signal-list id.
        msg_serial_control msg = new msg_serial_control();
        msg.compid = AirConstant.COMPID_PLANE_E.AIRCRAFT_WIFI_SIGNAL_LIST_REQUEST.getValue();
        msg.device = (short) AirConstant.Actication_Device.Actication_Device_RID.getValue();
        msg.flags = (short) CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.getValue();
        if (!TextUtils.isEmpty(id)) {
            short[] shortId = FirmwareUtils.Companion.bytesToShort(id.getBytes());
            short[] sId = new short[70];
            for (int i = 0; i < shortId.length && i < 70; i++) {
                sId[i] = shortId[i];
            }
            msg.data = sId;
            msg.count = (short) shortId.length;
        }
        msg.sysid = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_DRONEID_BLE.getValue();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A 获取RID  SN码 ：" + msg.toString());

    }

    /**
     * 设置RID  OperatorId
     */
    public void setRIDOperator(String id) {
        // Same layout as getRIDSNCode, with the operator-id set constant in flags.
        msg_serial_control msg = new msg_serial_control();
        msg.compid = AirConstant.COMPID_PLANE_E.AIRCRAFT_WIFI_SIGNAL_LIST_REQUEST.getValue();
        msg.device = (short) AirConstant.Actication_Device.Actication_Device_RID.getValue();
        msg.flags = (short) CommonActivation.activationMsg.HBS_SERIALNUM_SET_RID_OPID.getValue();
        if (!TextUtils.isEmpty(id)) {
            short[] shortId = FirmwareUtils.Companion.bytesToShort(id.getBytes());
            short[] sId = new short[70];
            for (int i = 0; i < shortId.length && i < 70; i++) {
                sId[i] = shortId[i];
            }
            msg.data = sId;
            msg.count = (short) shortId.length;
        }
        msg.sysid = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_DRONEID_BLE.getValue();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("dev.user log SendMsgAPIH517A 设置RID  OperatorId ：" + msg.toString());

    }

    public void sendPointingFlightArrived() {
        // Fixed ack values: ack_msgid 0x4c, param1 0x52 and param2 3, to flight control. The same
        // 0x4c and 0x52 appear as msgid and command in the five-argument sendAirDropOperate.
        msg_alretra_ack msg = new msg_alretra_ack();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        msg.ack_msgid = 0x4c;
        msg.param1 = 0x52;
        msg.param2 = 3;
        msg.param3 = 0;
        msg.target_system = 1;
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    //航空撒播操作
    public void sendAirDropOperate(int mode) {
        // Sent to the external-device sysid, with the airdropper selector in Vcc and mode,
        // narrowed to short, in flags. The five-argument overload sends to flight control instead.
        msg_power_status msg = new msg_power_status();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_EXTERNAL_DEVICE();
        msg.msgid = 0x4c;
        msg.Vcc = AirConstant.EXTERNAL_DEVICE.EXTERNAL_DEVICE_AIRDROPPER.getValue();
        msg.flags = (short) mode;
        drone.mavLinkClient.sendMavPacket(msg.pack());

    }

    public void sendAirDropOperate(int mode, float param1, float param2, float param3, float param4) {
        // mode goes in confirmation and the four floats go in param1–param4.
        msg_command_long msg = new msg_command_long();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        msg.msgid = 0x4c;
        msg.command = 0x52;
        msg.confirmation = (short) mode;
        msg.param1 = param1;
        msg.param2 = param2;
        msg.param3 = param3;
        msg.param4 = param4;
        drone.mavLinkClient.sendMavPacket(msg.pack());

    }

    public void sendOpenWirelessMode(boolean open) {
        // Power-status with Vcc as a selector for the video link: 4 here, 5 in sendFpvWakeUp and 6
        // in sendFpvStrategyLevel. flags is 1 for true and 0 for false, and the packet is sent
        // through the relay.
        msg_power_status msg = new msg_power_status();
        msg.msgid = 125;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.compid = 190;
        if (open) {
            msg.flags = 1;
        } else {
            msg.flags = 0;
        }
        msg.Vcc = 4;
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    /**
     * 唤醒图传
     *
     * @param wakeUp true唤醒，false热待机
     */
    public void sendFpvWakeUp(boolean wakeUp) {
        msg_power_status msg = new msg_power_status();
        msg.msgid = 125;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.compid = 190;
        if (wakeUp) {
            msg.flags = 1;
        } else {
            msg.flags = 0;
        }
        msg.Vcc = 5;
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    public void sendFpvStrategyLevel(int level, boolean isClose) {
        msg_power_status msg = new msg_power_status();
        msg.msgid = 125;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.compid = 190;
        msg.Vcc = 6;
        msg.flags = level;
        // Vservo is 0 when isClose is true and 1 otherwise, the inverse of the boolean; level goes
        // in flags.
        if (isClose) {
            msg.Vservo = 0;
        } else {
            msg.Vservo = 1;
        }
        drone.mavLinkClient.sendRelayPacker(msg.pack());

    }

    public void getWifiName() {
        // compid 197 marks this list request; it goes to the video sysid through the relay.
        msg_param_request_list msg = new msg_param_request_list();
        msg.compid = 197;
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.target_system = 1;
        msg.target_component = 100;
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    public void sendDisplayModelName(String displayModel) {
        // param_id holds the fixed label and param_value2 the value, each zero-padded to its array
        // size. Values over 30 bytes are cut, so a 40-byte name keeps only its first 30.
        msg_param_value msg = new msg_param_value();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        byte[] bytes2 = new byte[30];
        byte[] bytes3 = new byte[16];
        byte[] bytes = "DisplayName".getBytes();

        for (int i = 0; i < bytes.length && i < 16; i++) {
            bytes3[i] = bytes[i];
        }

        bytes = displayModel.getBytes();
        for (int i = 0; i < bytes.length && i < 30; i++) {
            bytes2[i] = bytes[i];

        }
        msg.param_id = bytes3;
        msg.param_value2 = bytes2;
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void sendManufacturerMsg(String Manufacturer) {
        // Same layout as sendDisplayModelName, with a different label in param_id.
        msg_param_value msg = new msg_param_value();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        byte[] bytes2 = new byte[30];
        byte[] bytes3 = new byte[16];
        byte[] bytes = "Manufacturer".getBytes();

        for (int i = 0; i < bytes.length && i < 16; i++) {
            bytes3[i] = bytes[i];
        }

        bytes = Manufacturer.getBytes();
        for (int i = 0; i < bytes.length && i < 30; i++) {
            bytes2[i] = bytes[i];

        }
        msg.param_id = bytes3;
        msg.param_value2 = bytes2;
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * 查询禁飞区下载状态
     */
    public void sendGetDownloadStatus(String fileName, int defaultVal) {
        // The no-fly file messages share a 251-slot layout: slot 0 holds the file count, 99 a
        // descriptor or id value, 100 the path length, and 101 onward the path, with step-specific
        // fields in between. The step itself goes in target_system. Paths longer than 150 entries
        // make arraycopy throw.
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.compid = 190;
        msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeForbidArea.getValue();
        msg.target_network = (short) AirConstant.INSTANCE.getTARGET_NETWORK_COMMON();
        msg.target_system = (short) AirConstant.TransferStep.TransferStepGetDownloadStatus.getValue();
        short[] target_system = new short[251];

        target_system[0] = (short) 1;//文件个数
        //文件描述和文件唯一ID
        target_system[99] = (short) defaultVal;

        //字符串长度
        String fileNameEx = "/FlyArea/" + fileName;
        target_system[100] = (short) fileNameEx.length();
        //字符串指针，需要转成short类型
        short[] srcFileName = FirmwareUtils.Companion.bytesToShort(fileNameEx.getBytes());
        // The copy length is the path's character count, so a non-ASCII name with more bytes than
        // characters copies only the leading bytes.
        System.arraycopy(srcFileName, 0, target_system, 101, fileNameEx.length());

        for (int i = 0; i < msg.payload.length; i++) {
            if (i < target_system.length) {
                msg.payload[i] = target_system[i];
            } else {
                msg.payload[i] = 0;
            }
        }

        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    //查询下载
    public void sendAckNoFLyFile(String fileName, int status, int serverPulse, int fileId, int defaultVal) {

        // Adds step fields: status in slot 1, serverPulse in 2–5, its 2048-byte segment count in
        // 6–9, the step value in 10, and two entries from fileId in 11–12.
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.compid = 190;
        msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeForbidArea.getValue();
        msg.target_network = (short) AirConstant.INSTANCE.getTARGET_NETWORK_COMMON();
        msg.target_system = (short) AirConstant.TransferStep.TransferStepUploadStatusAck.getValue();
        short[] target_system = new short[251];

        target_system[0] = (short) 1;//文件个数
        target_system[1] = (short) status; //状态
        byte[] i32FileSize = FirmwareUtils.Companion.intToByteArray(serverPulse, false);
        System.arraycopy(FirmwareUtils.Companion.bytesToShort(i32FileSize), 0, target_system, 2, 4);

        // 分段数，每段 2048 字节
        byte[] i32_totalSeg = FirmwareUtils.Companion.intToByteArray((int) Math.ceil(serverPulse / 2048.0), false);
        System.arraycopy(FirmwareUtils.Companion.bytesToShort(i32_totalSeg), 0, target_system, 6, 4);

        // Reads msg.target_system, so the step must already be assigned above; otherwise the
        // message's initial value would be copied instead.
        target_system[10] = msg.target_system;

        //缺失分段索引
        byte[] i16_segIndex = FirmwareUtils.Companion.intToByteArray(fileId, false);
        // Only the first two converted entries from fileId are copied, into slots 11–12.
        System.arraycopy(FirmwareUtils.Companion.bytesToShort(i16_segIndex), 0, target_system, 11, 2);

        //文件描述和文件唯一ID
        target_system[99] = (short) defaultVal;

        //字符串长度
        String fileNameEx = "/FlyArea/" + fileName;
        target_system[100] = (short) fileNameEx.length();
        //字符串指针，需要转成short类型
        short[] srcFileName = FirmwareUtils.Companion.bytesToShort(fileNameEx.getBytes());
        System.arraycopy(srcFileName, 0, target_system, 101, fileNameEx.length());

        for (int i = 0; i < msg.payload.length; i++) {
            if (i < target_system.length) {
                msg.payload[i] = target_system[i];
            } else {
                msg.payload[i] = 0;
            }
        }
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    //缺失分段下载
    public void sendAckDownloadFile(String fileName, int serverPulse, int fileId, int defaultVal, int status) {

        // Slot 1 is fixed at 0 and status goes into slot 99. The path uses the "/FlyArea/" prefix,
        // as in the other acknowledgement steps.
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.compid = 190;
        msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeForbidArea.getValue();
        msg.target_network = (short) AirConstant.INSTANCE.getTARGET_NETWORK_COMMON();
        msg.target_system = (short) AirConstant.TransferStep.TransferStepDownloadAck.getValue();
        short[] target_system = new short[251];

        target_system[0] = (short) 1;//文件个数
        target_system[1] = (short) 0; //状态

        //文件描述和文件唯一ID
        target_system[99] = (short) status;

        //字符串长度
        String fileNameEx = "/FlyArea/" + fileName;
        target_system[100] = (short) fileNameEx.length();
        //字符串指针，需要转成short类型
        short[] srcFileName = FirmwareUtils.Companion.bytesToShort(fileNameEx.getBytes());
        System.arraycopy(srcFileName, 0, target_system, 101, fileNameEx.length());

        for (int i = 0; i < msg.payload.length; i++) {
            if (i < target_system.length) {
                msg.payload[i] = target_system[i];
            } else {
                msg.payload[i] = 0;
            }
        }
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    //传输开始
    public void sendTransferStepBegin(String user_id, int file_ix, String md5, int targetComponent, boolean isFly) {

        // isFly picks both the function type and the path prefix: true gives UnForbidArea with
        // "/UnFlyArea/", and false gives ForbidArea with "/FlyArea/". sendFile, sendFileFinish and
        // sendTransferStepDelete make the same choice, so all steps agree only if callers pass the
        // same isFly to each.
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.compid = 190;

        if (isFly) {
            msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeUnForbidArea.getValue();
        } else {
            msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeForbidArea.getValue();
        }

        msg.target_network = (short) AirConstant.INSTANCE.getTARGET_NETWORK_COMMON();
        msg.target_system = (short) AirConstant.TransferStep.TransferStepBegin.getValue();

        short[] target_system = new short[251];

        // file_ix is used as the file size: its four bytes go to slots 0–3 and the segment count
        // to slots 4–7, so 1000 bytes gives ceil(4.07) = 5. The first 19 converted md5 bytes then
        // fill slots 8–26, so md5 must encode to at least 19 bytes.
        byte[] i32FileSize = FirmwareUtils.Companion.intToByteArrayV24B(file_ix);
        System.arraycopy(FirmwareUtils.Companion.bytesToShort(i32FileSize), 0, target_system, 0, 4);
        // 分段数，每段 246 字节
        int seg_size = (int) Math.ceil(file_ix / 246.0);
        byte[] i32SegSize = FirmwareUtils.Companion.intToByteArrayV24B(seg_size);
        System.arraycopy(FirmwareUtils.Companion.bytesToShort(i32SegSize), 0, target_system, 4, 4);

        //File Info
        System.arraycopy(FirmwareUtils.Companion.bytesToShort(md5.getBytes()), 0, target_system, 8, 19);

        //compid代表文件类型
        target_system[99] = (short) targetComponent;

        //字符串长度
        user_id = isFly ? "/UnFlyArea/" + user_id : "/FlyArea/" + user_id;

        // Slot 100 takes the prefixed path's character count, and the copy below uses the same
        // count.
        target_system[100] = (short) user_id.length();

        //字符串指针，需要转成short类型
        System.arraycopy(FirmwareUtils.Companion.bytesToShort(user_id.getBytes()), 0, target_system, 101, user_id.length());


        for (int i = 0; i < msg.payload.length; i++) {
            if (i < target_system.length) {
                msg.payload[i] = target_system[i];
            } else {
                msg.payload[i] = 0;
            }
        }
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }


    //文件传输
    public void sendFile(int targetSystem, int segIx, int str_id, byte[] chkInfo, boolean isFly) {

        // Chunk header in slots 0–4: targetSystem, segIx as the chunk length, then the low 24 bits
        // of str_id, high byte first, so 0x012345 gives 0x01, 0x23, 0x45. Chunk bytes follow from
        // slot 5. Five header slots plus a 246-byte chunk fill all 251 slots, matching the segment
        // size in sendTransferStepBegin.
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.compid = 190;
        if (isFly) {
            msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeUnForbidArea.getValue();
        } else {
            msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeForbidArea.getValue();
        }
        msg.target_network = (short) AirConstant.INSTANCE.getTARGET_NETWORK_COMMON();
        msg.target_system = (short) AirConstant.TransferStep.TransferStepTransfering.getValue();

        short[] target_system = new short[251];
        //数据段
        target_system[0] = (short) targetSystem;

        // segIx sets how many chkInfo bytes are copied below, so chkInfo must hold at least that
        // many and segIx must not exceed 246, or arraycopy throws.
        target_system[1] = (short) segIx;

        // #字节序
        target_system[2] = (short) ((str_id >> 16) & 0xff);
        target_system[3] = (short) ((str_id >> 8) & 0xff);
        target_system[4] = (short) ((str_id) & 0xff);

        //文件内容

        System.arraycopy(FirmwareUtils.Companion.bytesToShort(chkInfo), 0, target_system, 5, segIx);


        for (int i = 0; i < msg.payload.length; i++) {
            if (i < target_system.length) {
                msg.payload[i] = target_system[i];
            } else {
                msg.payload[i] = 0;
            }
        }
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }


    //传输结束
    public void sendFileFinish(int targetSystem, String user_id, int chkLen, short[] chkId, boolean isFly) {

        // Slot 0 is 0 and slot 1 is chkLen, with chkLen entries of chkId from slot 2. Slots 99 and
        // up are written afterwards, so with a chkLen above 97 the tail of chkId is overwritten.
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.compid = 190;
        if (isFly) {
            msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeUnForbidArea.getValue();
        } else {
            msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeForbidArea.getValue();
        }
        msg.target_network = (short) AirConstant.INSTANCE.getTARGET_NETWORK_COMMON();
        msg.target_system = (short) AirConstant.TransferStep.TransferStepEnd.getValue();

        short[] target_system = new short[251];
        //文件结束
        target_system[0] = 0;
        //文件描述
        target_system[1] = (short) chkLen;
        System.arraycopy(chkId, 0, target_system, 2, chkLen);

        //文件描述和文件唯一ID
        target_system[99] = (short) targetSystem;

        //字符串长度
        user_id = isFly ? "/UnFlyArea/" + user_id : "/FlyArea/" + user_id;
        target_system[100] = (short) user_id.length();
        //字符串指针，需要转成short类型
        short[] srcFileName = FirmwareUtils.Companion.bytesToShort(user_id.getBytes());
        System.arraycopy(srcFileName, 0, target_system, 101, user_id.length());

        for (int i = 0; i < msg.payload.length; i++) {
            if (i < target_system.length) {
                msg.payload[i] = target_system[i];
            } else {
                msg.payload[i] = 0;
            }
        }
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * 删除禁飞区文件
     */
    public void sendTransferStepDelete(String fileId, int targetSystem, boolean isFly) {
        // compid is 191 here, while the other transfer steps use 190. Slot 0 counts one file, and
        // the path follows the shared layout.
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.compid = 191;
        if (isFly) {
            msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeUnForbidArea.getValue();
        } else {
            msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeForbidArea.getValue();
        }
        msg.target_network = (short) AirConstant.INSTANCE.getTARGET_NETWORK_COMMON();
        msg.target_system = (short) AirConstant.TransferStep.TransferStepDelete.getValue();

        short[] target_system = new short[251];
        //删除文件个数
        target_system[0] = (short) 1;
        //文件描述和文件唯一ID
        target_system[99] = (short) targetSystem;
        //字符串长度
        String fileNameEx = isFly ? "/UnFlyArea/" + fileId : "/FlyArea/" + fileId;
        target_system[100] = (short) fileNameEx.length();
        //字符串指针，需要转成short类型
        short[] srcFileName = FirmwareUtils.Companion.bytesToShort(fileNameEx.getBytes());
        System.arraycopy(srcFileName, 0, target_system, 101, fileNameEx.length());

        for (int i = 0; i < msg.payload.length; i++) {
            if (i < target_system.length) {
                msg.payload[i] = target_system[i];
            } else {
                msg.payload[i] = 0;
            }
        }
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

}
