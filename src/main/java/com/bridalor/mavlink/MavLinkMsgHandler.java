/*
 * Routes decoded MAVLink messages into the state objects and event notifier of one drone, picking
 * a handler by message id and often by sender nibble, command or component. Aircraft messages
 * enter through receiveAirData, relay or remote messages through receiveRelayData, and joystick
 * packets from UDP through dealUDPJoystickData. The static TypeCommon flags set the mode: album
 * mode handles only heartbeats, update mode mostly heartbeats, file-transfer packets and firmware
 * acks, and otherwise the full dispatch runs. When the 4G link is in use, several aircraft
 * telemetry messages are re-stamped with another system id and forwarded, and some handlers are
 * rate limited per key depending on a preference. Firmware ack handling writes shared static
 * fields in TypeCommon.
 */
package com.bridalor.mavlink;

import android.os.Build;
import android.text.TextUtils;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_altitude;
import com.MAVLink.common.msg_attitude;
import com.MAVLink.common.msg_battery_status;
import com.MAVLink.common.msg_change_operator_control;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_int;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_control_system_state;
import com.MAVLink.common.msg_data_stream;
import com.MAVLink.common.msg_data_transmission_handshake;
import com.MAVLink.common.msg_file_transfer_protocol;
import com.MAVLink.common.msg_gps_raw_int;
import com.MAVLink.common.msg_gps_status;
import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_hil_sensor;
import com.MAVLink.common.msg_hil_state_quaternion;
import com.MAVLink.common.msg_local_position_ned;
import com.MAVLink.common.msg_log_data;
import com.MAVLink.common.msg_manual_control;
import com.MAVLink.common.msg_mission_item_int;
import com.MAVLink.common.msg_optical_flow;
import com.MAVLink.common.msg_param_request_list;
import com.MAVLink.common.msg_param_set;
import com.MAVLink.common.msg_param_value;
import com.MAVLink.common.msg_raw_pressure;
import com.MAVLink.common.msg_safety_allowed_area;
import com.MAVLink.common.msg_scaled_imu;
import com.MAVLink.common.msg_serial_control;
import com.MAVLink.common.msg_servo_output_raw;
import com.MAVLink.common.msg_set_actuator_control_target;
import com.MAVLink.common.msg_set_attitude_target;
import com.MAVLink.common.msg_sys_status;
import com.MAVLink.common.msg_timesync;
import com.MAVLink.common.msg_v2_extension;
import com.MAVLink.common.msg_vibration;
import com.MAVLink.common.msg_vision_position_estimate;
import com.MAVLink.alretra.msg_alretra_ack;
import com.MAVLink.alretra.msg_alretra_quad_mode;
import com.MAVLink.alretra.msg_alretra_quad_status;
import com.MAVLink.alretra.msg_alretra_sd_status;
import com.MAVLink.alretra.msg_alretra_set_wifi;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.bean.VideoInfoBean;
import com.alretra.common.AirConstant;
import com.alretra.alretra3.module.communication4G.model.RTCTokenBus;
import com.alretra.alretra3.module.communication4G.model.RTMSendMessageBus;
import com.alretra.alretra3.module.control.bean.CloudSetBean;
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareParameter;
import com.alretra.alretra3.module.firmwareUpdate.utils.FirmwareUtils;
import com.alretra.alretra3.module.picPre.bean.TypeCommon;
import com.alretra.alretra3.utils.APPSetting;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CameraParamenter;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.utils.AirName;
import com.bridalor.utils.AirType;

import java.io.UnsupportedEncodingException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

public class MavLinkMsgHandler {
    /**
     * Reset to 0 by setMavlinkDeful together with the BSSID-received flag.
     */
    private int receiverAirBssid = 0;
    private int batteryTime = 0;
    /**
     * The drone whose sub-objects (GPS, battery, camera, modes, 4G data, ack tracker, event
     * notifier) receive every decoded value; set once by the constructor and not replaced in this
     * class.
     */
    private AlretraDrone drone;
    private int functionTemp = 1;
    /**
     * Stream-off flag saved after the previous data_stream message, starting at true; the
     * data_stream branch of receiveRelayData compares the current flag against it to decide
     * whether to log, then stores the new flag.
     */
    boolean isOn = true;

    public MavLinkMsgHandler(AlretraDrone drone) {
        this.drone = drone;
    }

    /**
     * Entry point for aircraft-side messages; it adds nothing to dealData, so callers get exactly
     * the mode gating described there.
     */
    public void receiveAirData(MAVLinkMessage msg) {
        dealData(msg);
    }

    /**
     * Dispatches one aircraft message in three stages: album mode handles heartbeats and returns,
     * update mode handles heartbeats, file-transfer packets and firmware acks and then usually
     * returns, and any message left over falls into the general switch. Ids with no case are
     * ignored. Each case casts msg to the class for its id, so msgid and the runtime class must
     * agree; a mismatch throws ClassCastException out of this method.
     */
    private void dealData(MAVLinkMessage msg) {
        // Fired for every aircraft message before any mode check, so listeners hear from the link
        // even in album or update mode and even for message ids that are otherwise ignored.
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AIR_HEARTBEAT_INFO, CommonNotify.DEFAUL);
        if (TypeCommon.isInAblum) {
            // java.time formatting needs Android API level 26, so older devices skip the receive
            // log; the field is overwritten on each message and holds only the latest id.
            if (Build.VERSION.SDK_INT >= 26) {
                APPSetting.ReceiverLog = (DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now()) + "接收到mavlink消息2 notifyAirReceivedData 页面类型= isInAblum msgid=" + msg.msgid);
            }
            switch (msg.msgid) {
                // In album mode heartbeats still update the air heartbeat state; everything else
                // is dropped by the return below.
                case 0: //心跳信息
                    msg_heartbeat heartbeat = (msg_heartbeat) msg;
                    // The upper four bits of sysid identify the sending board; only the video and
                    // repeater board types count as the aircraft heartbeat. For example sysid 0x35
                    // shifts to 3, which passes only if one of those two type values is 3.
                    if (heartbeat.sysid >> 4 == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.getValue() || heartbeat.sysid >> 4 == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.getValue()) {
                        drone.airHeartBeat.doHeartBeat(heartbeat);
                    }
                    break;
            }
            return;
        }

        if (TypeCommon.isInUpdate) {
            if (Build.VERSION.SDK_INT >= 26) {
                APPSetting.ReceiverLog = (DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now()) + "接收到mavlink消息2 notifyAirReceivedData 页面类型= isInUpdate msgid=" + msg.msgid);
            }
            // Update mode handles three ids here: heartbeats, file-transfer packets and
            // command_long firmware acks.
            switch (msg.msgid) {
                case 0: //心跳信息
                    msg_heartbeat heartbeat = (msg_heartbeat) msg;
                    if (heartbeat.sysid >> 4 == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.getValue() || heartbeat.sysid >> 4 == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.getValue()) {
                        drone.airHeartBeat.doHeartBeat(heartbeat);
                    }
                    break;
                // During update, file-transfer packets go to dealReTranceDataV2; outside update
                // the same id goes to dealReTranceNoFLyData in the general switch.
                case 110:
                    LogX.e("sam.lee log 接收重传数据包");
                    msg_file_transfer_protocol msg_file_transfer_protocol = (msg_file_transfer_protocol) msg;
                    drone.airRelayAck.dealReTranceDataV2(msg_file_transfer_protocol);
                    break;
                case 76:

                    msg_command_long command_long = (msg_command_long) msg;
                    // Command 4 marks a firmware-upgrade ack. Shift binds tighter than the mask,
                    // so the test reads the sender's upper nibble and drops nibble 8: sysid 0x81
                    // gives 8 and is skipped, sysid 0x31 gives 3 and is handled.
                    if (command_long.command == 4 && (command_long.sysid >> 4 & 0x0f) != 8) {
                        // target_system carries the upgrade step. For any step except the
                        // total-version step, updatingType becomes 2 unless the step is
                        // file-request status with param3 of 0. The file-request status step then
                        // sets the auto-update flags: nonzero param3 marks an auto update and
                        // picks firmwareUpdatingType from target_component (battery 2, drone-id
                        // BLE 3, video 1, any other leaves it unchanged), while param3 of 0 clears
                        // both flags to 0.
                        if (command_long.target_system != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.getValue()) {
                            if (command_long.target_system != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.getValue() || command_long.param3 != 0) {
                                TypeCommon.updatingType = 2;//2 是飞机  1 是控制端
                                LogX.e("sam.lee log firmware  ==== 》 飞机 ack  TypeCommon.updatingType = 2");
                            }
                            if (command_long.target_system == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.getValue()) {
                                if (command_long.param3 != 0) {
                                    LogX.e("sam.lee log firmware  ==== 》 飞机 ack  TypeCommon.firmwareAutoUpdating = 1");
                                    TypeCommon.firmwareAutoUpdating = 1;
                                    if (command_long.target_component == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_BATTERY.getValue()) {
                                        TypeCommon.firmwareUpdatingType = 2;//2 是电池  1 是飞机  0 是刚开始
                                        LogX.e("sam.lee log firmware  ==== 》 飞机 ack  TypeCommon.firmwareUpdatingType = 2");
                                    } else if (command_long.target_component == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_DRONEID_BLE.getValue()) {
                                        TypeCommon.firmwareUpdatingType = 3;
                                        LogX.e("sam.lee log firmware  ==== 》 飞机 ack  TypeCommon.firmwareUpdatingType = 3");
                                    } else if (command_long.target_component == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.getValue()) {
                                        TypeCommon.firmwareUpdatingType = 1;
                                        LogX.e("sam.lee log firmware  ==== 》 飞机 ack  TypeCommon.firmwareUpdatingType = 1");
                                    }
                                } else {
                                    TypeCommon.firmwareAutoUpdating = 0;
                                    TypeCommon.firmwareUpdatingType = 0;
                                    LogX.e("sam.lee log firmware  ==== 》 飞机 ack  TypeCommon.firmwareAutoUpdating = 0");
                                }
                            }
                        }

                        // Forwarded for every command-4 ack that passed the nibble check,
                        // including the total-version step, which changes none of the TypeCommon
                        // fields above.
                        drone.airRelayAck.dealFirmwareUpdateACK(command_long);
                    }
                    break;
            }

            // 升级中仅 H717K 处于4G模式且WiFi名称为空时继续处理其它消息
            if (!AirType.isH717KAir(drone) || drone.airHeartBeat.isWirelessMode != 1L || !drone.airBaseParameters.wifiName.isEmpty()
                    || msg.msgid == msg_file_transfer_protocol.MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL || (msg.msgid == msg_command_long.MAVLINK_MSG_ID_COMMAND_LONG && ((msg_command_long) msg).command == 4)) {
                // Update mode ends here unless all of these hold: the aircraft passes isH717KAir,
                // isWirelessMode equals 1 and wifiName is empty. Even then the id checks stop
                // file-transfer packets and command-4 acks, which the switch above already
                // handled, from being handled a second time by the general switch.
                return;
            }
        }
        // When update mode falls through to here, msgid 110 and command 4 acks have already
        // returned above, while other messages pass through this switch as well.
        if (Build.VERSION.SDK_INT >= 26) {
            APPSetting.ReceiverLog = (DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now()) + "接收到mavlink消息2 notifyAirReceivedData 页面类型= 其它 msgid=" + msg.msgid);
        }
        switch (msg.msgid) {
            // Same heartbeat filter as in album and update modes.
            case 0: //心跳信息
                msg_heartbeat heartbeat = (msg_heartbeat) msg;
                if (heartbeat.sysid >> 4 == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.getValue() || heartbeat.sysid >> 4 == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.getValue()) {
                    drone.airHeartBeat.doHeartBeat(heartbeat);
                }
                break;
            case 1:
                msg_sys_status sys_status = (msg_sys_status) msg;
                // With 4G in use and the DATA_FILTERING_4G preference on (its default comes from
                // Constants), sys_status is handled only when isFastClick returns false for the
                // key SYS_STATUS and 200; in every other case each message is handled. The three
                // branches run identical code, so a change to the handling has to be made in all
                // three.
                if (drone.air4GData.isUse4G()) {
                    if (PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G)) {
                        if (!Utils.isFastClick("SYS_STATUS", 200)) {
                            drone.airSysStatus.dealSys_Status(sys_status);
                            // errors_count2 equal to 1 reports a calibration fault; any other
                            // value, 0 or 2 included, reports calibration normal, and the event
                            // and the stored flag are updated together.
                            if (sys_status.errors_count2 == 1) {
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_WRONG, CommonNotify.DEFAUL);
                                drone.airSysStatus.set_CALIBRATION_WRONG(true);
                            } else {
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_NORMAL, CommonNotify.DEFAUL);
                                drone.airSysStatus.set_CALIBRATION_WRONG(false);
                            }
                        }
                    } else {
                        drone.airSysStatus.dealSys_Status(sys_status);
                        if (sys_status.errors_count2 == 1) {
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_WRONG, CommonNotify.DEFAUL);
                            drone.airSysStatus.set_CALIBRATION_WRONG(true);
                        } else {
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_NORMAL, CommonNotify.DEFAUL);
                            drone.airSysStatus.set_CALIBRATION_WRONG(false);
                        }
                    }
                } else {
                    drone.airSysStatus.dealSys_Status(sys_status);
                    if (sys_status.errors_count2 == 1) {
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_WRONG, CommonNotify.DEFAUL);
                        drone.airSysStatus.set_CALIBRATION_WRONG(true);
                    } else {
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_NORMAL, CommonNotify.DEFAUL);
                        drone.airSysStatus.set_CALIBRATION_WRONG(false);
                    }
                }
                break;
            case 5:
                msg_change_operator_control change_operator_control = (msg_change_operator_control) msg;
                // The error code is recorded first, then the same message object is passed on
                // through sendChangeOperatorControlPacket.
                drone.airBaseParameters.airErrorCode(change_operator_control);
                drone.sendMsgAPIH517A.sendChangeOperatorControlPacket(change_operator_control);
                break;
            case 24:
                msg_gps_raw_int gps_raw_int = (msg_gps_raw_int) msg;

                // lat and lon arrive as degrees scaled by 10^7; for example lat 225432100 divides
                // to 22.54321 degrees, which is then passed to commRetainDouble with 7 digits.
                double lat = Utils.commRetainDouble(gps_raw_int.lat / 10000000.0, 7);
                double lng = Utils.commRetainDouble(gps_raw_int.lon / 10000000.0, 7);

                short type = gps_raw_int.fix_type;
                drone.airGPS.setGpsSignalStatus(type);
                drone.airGPS.setGpsNumber(gps_raw_int.satellites_visible);

                // Holds whether the back-arrive-head flag was clear before this message: 1 if it
                // was false, 0 if it was already true. When epv is 1 the flag becomes true and
                // START_AUTO_PARK fires with this value, so the first such message sends 1 and
                // later ones send 0; any other epv clears the flag and sends no event.
                int backArriveTempHeadToast = 1;
                if (drone.airMode.isBackArriveHead()) {
                    backArriveTempHeadToast = 0;
                }
                if (gps_raw_int.epv == 1) {
                    drone.airMode.setBackArriveHead(true);
                } else {
                    drone.airMode.setBackArriveHead(false);
                }

                // The position is stored and setCounts receives the raw message before the 4G
                // forwarding below changes sysid.
                drone.airGPS.setAirLatLon(lat, lng);
                drone.airGPS.setCounts(gps_raw_int);

                if (drone.airMode.isBackArriveHead()) {
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.START_AUTO_PARK, backArriveTempHeadToast);
                }

                // Over 4G the received message is re-stamped with the remote-stick system id,
                // re-packed and sent through the non-4G path. This mutates msg itself, so it runs
                // after all local handling that reads the message; the same pattern recurs for
                // attitude, local position, quad status, battery and altitude.
                if (drone.air4GData.isUse4G()) {
                    gps_raw_int.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE_STICK();
                    drone.mavLinkClient.sendMavPacketNon4G(gps_raw_int.pack());
                }
                break;
            case 25:
                msg_gps_status gps_status = (msg_gps_status) msg;
                // The satellite count is set by both gps_raw_int and gps_status; whichever arrived
                // last wins.
                drone.airGPS.setGpsNumber(gps_status.satellites_visible);
                break;
            case 30:
                msg_attitude msg_attitude = (msg_attitude) msg;
                float roll = msg_attitude.roll;
                float pitch = msg_attitude.pitch;
                float yaw = msg_attitude.yaw;
                // Angles are passed through from the message unchanged, with no unit conversion in
                // this method.
                drone.attitude.setAttitude(roll, pitch, yaw);
                if (drone.air4GData.isUse4G()) {
                    msg_attitude.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE_STICK();
                    drone.mavLinkClient.sendMavPacketNon4G(msg_attitude.pack());
                }
                break;
            case 36:
                drone.airBaseParameters.setServoOutput((msg_servo_output_raw) msg);
                break;
            case 32:
                msg_local_position_ned msg_local_position_ned = (msg_local_position_ned) msg;
                // The local position is stored whole via setBaseValue before the 4G re-stamp
                // below.
                drone.airBaseParameters.setBaseValue(msg_local_position_ned);
                if (drone.air4GData.isUse4G()) {
                    msg_local_position_ned.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE_STICK();
                    drone.mavLinkClient.sendMavPacketNon4G(msg_local_position_ned.pack());
                }
                break;
            case 52:
                msg_alretra_ack alretra_ack = (msg_alretra_ack) msg;
                // Message id 52 is used here only as a time-sync source.
                drone.airRelayAck.setTimeSync(alretra_ack);
                break;
            case 55:
                msg_safety_allowed_area safety_allowed_area = (msg_safety_allowed_area) msg;
                // Aircraft that pass isPIDParameterPlaneType use the V2 TOF parameter parser; all
                // others use the first one, and both take the same message.
                if (AirType.isPIDParameterPlaneType(drone)) {
                    drone.tofParameterV2.setTOFParameter(safety_allowed_area);
                } else {
                    drone.tofParameter.setTOFParameter(safety_allowed_area);
                }
                break;
            case 58:
                msg_alretra_quad_status quad_status = (msg_alretra_quad_status) msg;
                // The mode is set on airMode before the 4G forward re-stamps sysid.
                drone.airMode.setCurrentMode(quad_status);
                if (drone.air4GData.isUse4G()) {
                    quad_status.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE_STICK();
                    drone.mavLinkClient.sendMavPacketNon4G(quad_status.pack());
                }
                break;
            case 147:
                msg_battery_status msg_battery_status = (msg_battery_status) msg;
                // Unlike the other telemetry cases, the battery message is forwarded over 4G
                // before local handling, so forwarding never depends on the rate limit below.
                if (drone.air4GData.isUse4G()) {
                    msg_battery_status.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE_STICK();
                    drone.mavLinkClient.sendMavPacketNon4G(msg_battery_status.pack());
                }

                if (drone.air4GData.isUse4G()) {
                    if (PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G)) {
                        // Rate limited with key BATTERY_STATUS and 300, longer than the 150 and
                        // 200 used for other keys; without 4G or with filtering off every message
                        // updates the battery.
                        if (!Utils.isFastClick("BATTERY_STATUS", 300)) {
                            drone.battery.setAirBattery(msg_battery_status);
                        }
                    } else {
                        drone.battery.setAirBattery(msg_battery_status);
                    }
                } else {
                    drone.battery.setAirBattery(msg_battery_status);
                }

                break;
            case 146:
                msg_control_system_state msg_control_system_state = (msg_control_system_state) msg;
                // floatToIntBits exposes the raw IEEE 754 bits of z_acc, and bits 18 to 21 are
                // taken as a 4-bit battery error code ranging 0 to 15. For example bits 0x000C0000
                // shift right 18 to 3 and mask to 3, which is sent with the no-fly toast event.
                int BatteryErrorMsg = (Float.floatToIntBits(msg_control_system_state.z_acc) >> 18) & 0xf;
                if (drone.air4GData.isUse4G()) {
                    if (PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G)) {
                        if (!Utils.isFastClick("CONTROL_SYSTEM_STATE", 150)) {
                            // powerMode and the toast event run together, under the same 4G
                            // rate-limit pattern keyed CONTROL_SYSTEM_STATE with 150.
                            drone.airMode.powerMode(msg_control_system_state);
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT_NO_FLY_TEST_TOAST, BatteryErrorMsg);
                        }
                    } else {
                        drone.airMode.powerMode(msg_control_system_state);
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT_NO_FLY_TEST_TOAST, BatteryErrorMsg);
                    }
                } else {
                    drone.airMode.powerMode(msg_control_system_state);
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT_NO_FLY_TEST_TOAST, BatteryErrorMsg);
                }

                break;
            case 82:
                msg_set_attitude_target set_attitude_target = (msg_set_attitude_target) msg;
                // set_attitude_target serves as the battery error message here; its fields are
                // interpreted by setBatteryErrorMsg.
                drone.battery.setBatteryErrorMsg(set_attitude_target);
                break;
            case 75:
                msg_command_int command_int = (msg_command_int) msg;
                // The x field of command_int holds the stick unlock status and is stored before
                // the event, so listeners read the new value.
                int status = command_int.x;
                drone.airHeartBeat.setRockUnlockStatus(status);
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ROCK_UNLOCK_STATUS, CommonNotify.DEFAUL);
                break;
            case 76:
                msg_command_long msg_command_long = (msg_command_long) msg;
                switch (msg_command_long.command) {
                    case 2:
                        // confirmation chooses the payload: 0 updates SD-card and camera status, 1
                        // updates drone status, camera status and the airdrop heartbeat, 2 updates
                        // camera power strategy and FPV channel status. Each of the first two uses
                        // its own isFastClick key.
                        if (msg_command_long.confirmation == 0) {//相机参数
                            if (drone.air4GData.isUse4G()) {
                                if (PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G)) {
                                    if (!Utils.isFastClick("MAV_CMD_ALRETRA_CAMERA_0", 150)) {
                                        drone.sdCardStatus.updateSDCarStatus(msg_command_long);
                                        drone.hCamera.updateCameraStatus(msg_command_long);
                                    }
                                } else {
                                    drone.sdCardStatus.updateSDCarStatus(msg_command_long);
                                    drone.hCamera.updateCameraStatus(msg_command_long);
                                }
                            } else {
                                drone.sdCardStatus.updateSDCarStatus(msg_command_long);
                                drone.hCamera.updateCameraStatus(msg_command_long);
                            }
                        } else if (msg_command_long.confirmation == 1) {
                            if (drone.air4GData.isUse4G()) {
                                if (PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G)) {
                                    if (!Utils.isFastClick("MAV_CMD_ALRETRA_CAMERA_1", 150)) {
                                        drone.sdCardStatus.updateDroneStatus(msg_command_long);
                                        drone.hCamera.updateCameraStatus(msg_command_long);
                                        drone.airdropData.airDropHeartBeat(msg_command_long);
                                    }
                                } else {
                                    drone.sdCardStatus.updateDroneStatus(msg_command_long);
                                    drone.hCamera.updateCameraStatus(msg_command_long);
                                    drone.airdropData.airDropHeartBeat(msg_command_long);
                                }
                            } else {
                                drone.sdCardStatus.updateDroneStatus(msg_command_long);
                                drone.hCamera.updateCameraStatus(msg_command_long);
                                drone.airdropData.airDropHeartBeat(msg_command_long);
                            }
                        } else if (msg_command_long.confirmation == 2) {
                            drone.hCamera.updateCameraPowerStrategy(msg_command_long);
                            drone.airBaseParameters.setFPVChannelStatus(msg_command_long);
                        }
                        // Fired with 1 for every command-2 message, including confirmation values
                        // outside 0 to 2 and messages skipped by the rate limit.
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER, 1);
                        break;
                    case 16:
                        // Waypoint status: param4 is the speed, param1 the next point index
                        // truncated to int (3.0 gives 3) and param7 the state; all three are
                        // stored before the event.
                        float seek = msg_command_long.param4;
                        drone.airMode.getWaypointModeBean().setSpeek(seek);
                        int nextPoint = (int) msg_command_long.param1;
                        drone.airMode.getWaypointModeBean().setNextPoint(nextPoint);
                        int wayPointState = (int) msg_command_long.param7;
                        drone.airMode.getWaypointModeBean().setStatus(wayPointState);
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_WAYPOINT_STATUS, CommonNotify.DEFAUL);
                        break;
                    case 18:
                        // Surround: param7 truncated to int is the status, param3 the radius and
                        // param4 the speed, all stored before the event.
                        int surroundStatus = (int) msg_command_long.param7;
                        drone.airMode.getSurroundMode().setSurroundStatus(surroundStatus);
                        float surroundRadiu = msg_command_long.param3;
                        drone.airMode.getSurroundMode().setSurroundRadiu(surroundRadiu);
                        float surroundSpeek = msg_command_long.param4;
                        drone.airMode.getSurroundMode().setSurroundSpeek(surroundSpeek);
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SURROUND_SPEAK_RADIU, CommonNotify.DEFAUL);
                        break;
                    case 220:
                        // Only target_component 31 carries range-mode status; param7 of 1 sets
                        // pause true, 2 clears it, and any other value sets the status but leaves
                        // the pause flag as it was.
                        if (msg_command_long.target_component == 31) {
                            float rangeMode = msg_command_long.param7;
                            drone.airMode.getRangeModeBean().setStatus((int) rangeMode);
                            if (((int) rangeMode) == 1) {
                                drone.airMode.getRangeModeBean().setRangeModePause(true);
                            } else if (((int) rangeMode) == 2) {
                                drone.airMode.getRangeModeBean().setRangeModePause(false);
                            }
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_RANGE_MODE_STATUS, CommonNotify.DEFAUL);
                        }
                        break;
                    case 252:
                        float lineMode = msg_command_long.param7;
                        // param7 is truncated for the line-mode status, so 2.9 becomes 2.
                        drone.airMode.getLineModeBean().setStatus((int) lineMode);
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_LINE_MODE_STATUS, CommonNotify.DEFAUL);
                        break;
                    case 191:
                        //跟随类型
                        int follow = (int) msg_command_long.param1;
                        drone.airMode.getFollowModeBean().setFollowType(follow);
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_FOLLOW_TYPE, CommonNotify.DEFAUL);
                        break;
                    case 241://校准状态
                        // Calibration updates are skipped while the SHOW_DICI preference is true
                        // (default false); param1 of 7 routes to IMU calibration and every other
                        // value to compass calibration.
                        if (!PreferencesUtils.getInstance().getBoolean("SHOW_DICI", false)) {
                            int compass_compass = (int) msg_command_long.param1;
                            if (compass_compass == 7) {
                                drone.compassCalibration.setIMUCalibration(msg_command_long);
                            } else {
                                drone.compassCalibration.setCompassCalibrationStatusH501M(msg_command_long);
                            }
                        }
                        break;
                    case 202:
                        // Commands 202 and 2003 share delayModeH717, which reads its own fields
                        // from the message.
                        drone.hCamera.delayModeH717(msg_command_long);
                        break;
                    case 2003:
                        drone.hCamera.delayModeH717(msg_command_long);
                        break;
                    case 2000:
                        // Only the time-lapse component sets the timer time; param1 is truncated
                        // to int before the TIMER_CAM_TIME event.
                        if (msg_command_long.target_component == CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_TLAPSE.getValue()) {
                            drone.hCamera.setTimerCamTime((int) msg_command_long.param1);
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TIMER_CAM_TIME, "");
                        }
                        break;
                    case 30002:
                        //云台校准状态
                        if (msg_command_long.target_component == 0) {
                            if (msg_command_long.param1 == 1) {
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_YUNTAI_CALIBRATION_STATUS, 1);
                            } else if (msg_command_long.param1 == 2) {
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_YUNTAI_CALIBRATION_STATUS, 2);
                            }
                        } else if (msg_command_long.target_component == AirConstant.GIMBAL_CAL.GIMBAL_CAL_ADVANCED.getValue() || msg_command_long.target_component == AirConstant.GIMBAL_CAL.GIMBAL_CAL_ADVANCED_HOR.getValue()) {
                            CloudSetBean cloudSetBean = new CloudSetBean(msg_command_long.param1, msg_command_long.target_component, msg_command_long.confirmation, msg_command_long.target_system);
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_YUNTAI_CALIBRATION_BUS, cloudSetBean);
                        }
                        drone.gimblalBean.setGimblalCalParam(msg_command_long);
                        // For component 1, param1 of 1 or 2 switches the main camera off if it is
                        // on, and param1 of 0 switches it on if it is off; the getMainCam checks
                        // keep a switch from being sent when the camera is already in the wanted
                        // state.
                        if ((msg_command_long.param1 == 1 || msg_command_long.param1 == 2) && msg_command_long.target_component == 1) {
                            if (drone.airBaseParameters.getMainCam() == CameraParamenter.CamOnOff.VPS_CAM_ON.getValue()) {
                                drone.sendMsgAPIH517A.testCamSet(CameraParamenter.TEST_CAM_VALUE.TEST_SWICTH_MAINPHOTO.getValue(), 0);
                            }
                        } else if (msg_command_long.param1 == 0 && msg_command_long.target_component == 1) {
                            if (drone.airBaseParameters.getMainCam() == CameraParamenter.CamOnOff.VPS_CAM_OFF.getValue()) {
                                drone.sendMsgAPIH517A.testCamSet(CameraParamenter.TEST_CAM_VALUE.TEST_SWICTH_MAINPHOTO.getValue(), 1);//打开主摄相机
                            }
                        }
                        break;
                    case 4:
                        // Same firmware-ack rules as the update-mode branch, reached only outside
                        // update mode because update mode returns command-4 acks earlier; keep
                        // both copies in step.
                        if ((msg_command_long.sysid >> 4 & 0x0f) != 8) {
                            if (msg_command_long.target_system != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.getValue()) {
                                if (msg_command_long.target_system != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.getValue() || msg_command_long.param3 != 0) {
                                    TypeCommon.updatingType = 2;//2 是飞机  1 是控制端
                                    LogX.e("sam.lee log firmware  ==== 》 飞机 ack  TypeCommon.updatingType = 2");
                                }
                                if (msg_command_long.target_system == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.getValue()) {
                                    if (msg_command_long.param3 != 0) {
                                        LogX.e("sam.lee log firmware  ==== 》 飞机 ack  TypeCommon.firmwareAutoUpdating = 1");
                                        TypeCommon.firmwareAutoUpdating = 1;
                                        if (msg_command_long.target_component == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_BATTERY.getValue()) {
                                            TypeCommon.firmwareUpdatingType = 2;//2 是电池  1 是飞机  0 是刚开始
                                            LogX.e("sam.lee log firmware  ==== 》 飞机 ack  TypeCommon.firmwareUpdatingType = 2");
                                        } else if (msg_command_long.target_component == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_DRONEID_BLE.getValue()) {
                                            TypeCommon.firmwareUpdatingType = 3;
                                            LogX.e("sam.lee log firmware  ==== 》 飞机 ack  TypeCommon.firmwareUpdatingType = 3");
                                        } else if (msg_command_long.target_component == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.getValue()) {
                                            TypeCommon.firmwareUpdatingType = 1;
                                            LogX.e("sam.lee log firmware  ==== 》 飞机 ack  TypeCommon.firmwareUpdatingType = 1");
                                        }
                                    } else {
                                        TypeCommon.firmwareAutoUpdating = 0;
                                        TypeCommon.firmwareUpdatingType = 0;
                                        LogX.e("sam.lee log firmware  ==== 》 飞机 ack  TypeCommon.firmwareAutoUpdating = 0");
                                    }
                                }
                            }
                            drone.airRelayAck.dealFirmwareUpdateACK(msg_command_long);
                        }
                        break;
                    case 159:
                        // Command 159 from the aircraft goes to h817dLog; from the relay the same
                        // command goes to h717RemoteLog.
                        drone.airBaseParameters.h817dLog(msg_command_long);
                        break;
                    case 203:
                        // Commands 203, 204 and 82 each hand the whole message to a single airMode
                        // or airdrop handler.
                        drone.airMode.detectStatus(msg_command_long);
                        break;
                    case 204:
                        drone.airMode.getOriginalityMode().setFullSceneryStatus(msg_command_long);
                        break;
                    case 82:
                        drone.airdropData.pointingFlightState(msg_command_long);
                        break;
                    default:
                        break;
                }
                break;
            case 77:
                msg_command_ack msg_command_ack = (msg_command_ack) msg;
                // The acknowledged command id is passed as a key alongside the whole ack.
                drone.airRelayAck.setAirACK(msg_command_ack.command, msg_command_ack);
                break;
            case 21:
                msg_param_request_list request_list = (msg_param_request_list) msg;
                //判断目标是遥控器时，回馈信息
                if ((request_list.sysid >> 4 & 0xf) == 2
                        && request_list.compid == AirConstant.COMPID_PLANE_E.AIRCRAFT_VERSION_GET_LIST_REQUEST.getValue()
                        && request_list.target_component == 100) {
                    // Answered only for a list request from a sender with upper nibble 2, from the
                    // version-list component and aimed at component 100: the reply sends the
                    // display model name for the product saved under LASTPRODUCTCHOOSE (default 0)
                    // and a fixed manufacturer string.
                    drone.sendMsgAPIH517A.sendDisplayModelName(AirName.getShowName(AlretraApplication.getApplication(), PreferencesUtils.getInstance().getInt("LASTPRODUCTCHOOSE", 0)));
                    drone.sendMsgAPIH517A.sendManufacturerMsg("Alretra");
                }
                break;
            case 22:
                msg_param_value msg_param_value = (msg_param_value) msg;
                // Component 192 sends the aircraft's Wi-Fi signal list, the flight control (upper
                // nibble 3) its versions and the battery (upper nibble 9) its software version.
                if (msg.compid == AirConstant.COMPID_PLANE_E.AIRCRAFT_WIFI_SIGNAL_LIST_REQUEST.getValue()) {
                    drone.airRelayAck.setSignalWifiList(msg_param_value);
                } else if ((msg.sysid >> 4 & 0xf) == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_FLY_CONTROL.getValue()) {
                    drone.airBaseParameters.setAirSoftVersion(msg_param_value);
                } else if ((msg.sysid >> 4 & 0xf) == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_BATTERY.getValue()) {
                    drone.airBaseParameters.setAirSoftVersionBattery(msg_param_value);
                }
                break;
            case 73:
                msg_mission_item_int mission_item_int = (msg_mission_item_int) msg;
                //FC日志
                drone.fCLogInfo.setFCLogInfo(mission_item_int);
                break;
            case 115:
                msg_hil_state_quaternion hil_state_quaternion = (msg_hil_state_quaternion) msg;
                drone.airBaseParameters.hilStateQuaternion(hil_state_quaternion);
                break;
            case 28:
                msg_raw_pressure msg_raw_pressure = (msg_raw_pressure) msg;
                // raw_pressure is used only for its temperature field.
                drone.airBaseParameters.setAirTemperature(msg_raw_pressure.temperature);
                break;
            case 141:
                msg_altitude msg_altitude = (msg_altitude) msg;
                // Fields are remapped: altitude_relative is stored as the altitude, altitude_local
                // as the local altitude, bottom_clearance as the total flight time and
                // altitude_terrain as the terrain height, all before the 4G forward.
                float altitude = msg_altitude.altitude_relative;
                float altitudeCanDistance = msg_altitude.altitude_local;
                float total_fly_time = msg_altitude.bottom_clearance;
                float realAltitude = msg_altitude.altitude_terrain;
                drone.airBaseParameters.setAltitude_local(altitudeCanDistance);
                drone.airBaseParameters.setTotalFlyTime(total_fly_time);
                drone.airBaseParameters.setAltitude(altitude);
                drone.airBaseParameters.setTerrain(realAltitude);
                if (drone.air4GData.isUse4G()) {
                    msg_altitude.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE_STICK();
                    drone.mavLinkClient.sendMavPacketNon4G(msg_altitude.pack());
                }
                break;
            case 57:
                msg_alretra_sd_status msg_alretra_SD_status = (msg_alretra_sd_status) msg;
                float sdCapacity = msg_alretra_SD_status.sd_capacity;
                short msgSDStatus = msg_alretra_SD_status.sd_status;
                float sdSurplus = msg_alretra_SD_status.sd_surplus;
                // Capacity, status and remaining space go in one call so the SD state is updated
                // together.
                drone.sdCardStatus.setSDCardStatus(sdCapacity, msgSDStatus, sdSurplus);
                break;

            case 248:

                msg_v2_extension msg_v2_extension = (msg_v2_extension) msg;

                // Only an extension from exactly the video-board system id is considered;
                // message_type then selects the RTM or RTC token.
                if (msg_v2_extension.sysid == AirConstant.INSTANCE.getPLANE_SYSID_PLANE_VIDEO()) {
                    if (msg_v2_extension.message_type == AirConstant.MAVTransferType.MAVTransferTypeRTMToken.getValue()) {
                        // The token is accepted only while the flag is 0; after a non-empty name
                        // is posted the flag becomes 1 and later token messages of this type are
                        // skipped while it stays 1. An empty name, such as from a payload whose
                        // first element is 0, posts nothing and leaves the flag at 0 so the next
                        // message is tried.
                        if (drone.air4GData.getIsGetRtmToken() == 0) {
                            try {
                                // The payload is cut at the first zero element found by
                                // findChannelArray, converted to bytes and decoded as UTF-8; a
                                // payload with no zero is used whole.
                                String channelNameStr = new String(FirmwareUtils.Companion.short2byte(Arrays.copyOfRange(msg_v2_extension.payload, 0, findChannelArray(msg_v2_extension.payload))), "UTF-8");
                                if (!TextUtils.isEmpty(channelNameStr)) {
                                    RTMSendMessageBus mRTMSendMessageBus = new RTMSendMessageBus(null, 3, 0);
                                    mRTMSendMessageBus.setChannelName(channelNameStr);
                                    RxBus.getDefault().postSticky(mRTMSendMessageBus);
                                    drone.air4GData.setIsGetRtmToken(1);
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                LogX.e("sam.lee log MavLinkMsgHandler UnsupportedEncodingException RTM e:" + e.getMessage());
                            }
                        }
                    } else if (msg_v2_extension.message_type == AirConstant.MAVTransferType.MAVTransferTypeRTCToken.getValue()) {
                        if (drone.air4GData.getIsGetRtcToken() == 0) {
                            try {
                                String img1 = new String(FirmwareUtils.Companion.short2byte(Arrays.copyOfRange(msg_v2_extension.payload, 0, findChannelArray(msg_v2_extension.payload))), "UTF-8");

                                if (!TextUtils.isEmpty(img1)) {
                                    RTCTokenBus rtcBus = new RTCTokenBus(2);
                                    rtcBus.setChannelName(img1);
                                    // The RTC uid comes from target_network and is also stored as
                                    // its decimal string.
                                    rtcBus.setUid(msg_v2_extension.target_network);
                                    rtcBus.setUidStr(String.valueOf(msg_v2_extension.target_network));
                                    RxBus.getDefault().postSticky(rtcBus);
                                    drone.air4GData.setIsGetRtcToken(1);
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                LogX.e("sam.lee log MavLinkMsgHandler UnsupportedEncodingException RTC e:" + e.getMessage());
                            }
                        }
                    }
                }
                break;
            case 23:
                msg_param_set msg_param_set = (msg_param_set) msg;
                // Only param_set messages of the 4G type are handled; target_component picks the
                // 4G sub-message, and unmatched sub-types do nothing.
                if (msg_param_set.target_system == AirConstant.MAVParamSetMsgType.MAVParamSetMsgType4G.getValue()) {
                    if (msg_param_set.target_component == AirConstant.MAV4GMsgType.MAV4GMsgTypeHearbeat.getValue()) {
                        //service
                        drone.air4GData.update4GData(msg_param_set);
                    } else if (msg_param_set.target_component == AirConstant.MAV4GMsgType.MAV4GMsgTypeOnoff.getValue()) {
                        // 开关消息不处理
                    } else if (msg_param_set.target_component == AirConstant.MAV4GMsgType.MAV4GMsgTypeError.getValue()) {
                        drone.air4GData.updateErrorCode(msg_param_set);
                    } else if (msg_param_set.target_component == AirConstant.MAV4GMsgType.MAV4GMsgTypeIMEI.getValue()) {
                        drone.air4GData.get4GRenewCurrentKey(msg_param_set);
                    } else if (msg_param_set.target_component == AirConstant.MAV4GMsgType.MAV4GMsgTypeGetOriginalIMEI.getValue()) {
                        drone.air4GData.get4GOriginalIMEI(msg_param_set);
                    } else if (msg_param_set.target_component == AirConstant.MAV4GMsgType.MAV4GMsgTypeGetActivationTime.getValue()) {
                        drone.air4GData.get4GGetActivationTime(msg_param_set);
                    } else if (msg_param_set.target_component == AirConstant.MAV4GMsgType.MAV4GMsgTypeATState.getValue()) {
                        drone.air4GData.get4GGetATState(msg_param_set);
                    }
                }
                break;
            case 26:
                msg_scaled_imu msg_scaled_imu = (msg_scaled_imu) msg;
                // Only the sender with upper nibble 3 reports IMU temperature, carried in
                // time_boot_ms and divided by 100; for example 3456 becomes 34.
                if ((msg_scaled_imu.sysid >> 4) == 3) {
                    drone.airBaseParameters.setImuTemperature((int) (msg_scaled_imu.time_boot_ms / 100));
                }
                break;
            case 107:
                msg_hil_sensor msg_hil_sensor = (msg_hil_sensor) msg;
                drone.airBaseParameters.setAirFlyRecord(msg_hil_sensor);
                break;
            case 100:
                msg_optical_flow msg_optical_flow = (msg_optical_flow) msg;
                if (drone.air4GData.isUse4G()) {
                    if (PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G)) {
                        // Optical flow is rate limited with key OPTICAL_FLOW and 150 only over 4G
                        // with filtering on.
                        if (!Utils.isFastClick("OPTICAL_FLOW", 150)) {
                            drone.opticalFlowData.setParameter(msg_optical_flow);
                        }
                    } else {
                        drone.opticalFlowData.setParameter(msg_optical_flow);
                    }
                } else {
                    drone.opticalFlowData.setParameter(msg_optical_flow);
                }
                break;
            case 139:
                msg_set_actuator_control_target msg_set_actuator_control_target = (msg_set_actuator_control_target) msg;
                // Actuator targets carry avoidance data and are ignored for aircraft that fail
                // isAvoidancePlaneType.
                if (AirType.isAvoidancePlaneType(drone)) {
                    drone.avoidanceData.setParameter(msg_set_actuator_control_target);
                }
                break;
            case 102:
                msg_vision_position_estimate msg_vision_position_estimate = (msg_vision_position_estimate) msg;
                // Upper nibble 3 routes the estimate to avoidance data and nibble 2 to the detect
                // mode's position; other senders are ignored.
                if (((msg_vision_position_estimate.sysid >> 4) & 0xf) == 3) {
                    drone.airBaseParameters.avoidanceData(msg_vision_position_estimate);
                } else if (((msg_vision_position_estimate.sysid >> 4) & 0xf) == 2) {
                    drone.airMode.getDetectMode().updatePositionInfo(msg_vision_position_estimate);
                }
                break;
            case 120:
                //解析指令
                try {
                    msg_log_data msg_log_data = (msg_log_data) msg;
                    long buffSize = msg_log_data.ofs;  //包含包头在内的剩余字节数
                    int moduleId = msg_log_data.id; //模块id
                    short dataLength = msg_log_data.count; //所有数据包的包总数

                    // Only the first 90 elements of data are decoded, and copyOfRange pads with
                    // zeros if the array is shorter. Only UnsupportedEncodingException is caught
                    // here.
                    String img1 = new String(FirmwareUtils.Companion.short2byte(Arrays.copyOfRange(msg_log_data.data, 0, 90)), "UTF-8");
                    drone.deBugBean.setVideoInfoBean(new VideoInfoBean(buffSize, moduleId, dataLength, img1));
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.VIDEO_LOG_DATA, CommonNotify.DEFAUL);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case 126:
                msg_serial_control serial_control = (msg_serial_control) msg;
                // From the aircraft this id carries device info; from the relay the same id
                // carries activation info.
                drone.airBaseParameters.setDeviceInfo(serial_control);
                break;
            case 130:
                msg_data_transmission_handshake handshake = (msg_data_transmission_handshake) msg;
                // The handshake message is used as flight-track data for the fall log.
                drone.droneFallLog.flyTrack(handshake);
                break;
            case 241:
                msg_vibration vibration = (msg_vibration) msg;
                // Unlike msgid 248, which compares the whole sysid to a video-board value, this
                // compares only the upper nibble against a different constant.
                if ((vibration.sysid >> 4 & 0xf) == AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO()) {
                    drone.airHeartBeat.setAirHWSiliconData(vibration);
                }
                break;
            case 111:
                // ts1 of timesync holds the recording time here; from the relay the same id
                // carries MAC bytes instead.
                long recTime = ((msg_timesync) msg).ts1;
                drone.sdCardStatus.setRecTime(recTime);
                LogX.e("sam.lee log 录像 录像时间：" + recTime);
                break;
            case 110:
                msg_file_transfer_protocol msg_file_transfer_protocol = (msg_file_transfer_protocol) msg;
                // Outside update mode, file-transfer packets go to the no-fly handler.
                drone.airRelayAck.dealReTranceNoFLyData(msg_file_transfer_protocol);
                break;
        }
    }

    /**
     * Returns the index of the first zero element, which is the length of the text before its
     * terminator; with no zero it returns the full length, and an empty array gives 0. For example
     * {65, 66, 0, 67} gives 2, so copyOfRange keeps 65 and 66.
     */
    private int findChannelArray(short[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == 0) {
                return i;
            }
        }
        return bytes.length;
    }

    /**
     * Handles relay or remote messages in the same mode order as dealData: album mode handles only
     * heartbeats, update mode heartbeats and command-4 acks, and otherwise a compid check and then
     * a switch on msgid. It does not fire the heartbeat-info event that dealData fires.
     */
    public void receiveRelayData(MAVLinkMessage msg) {
        if (TypeCommon.isInAblum) {
            switch (msg.msgid) {
                case 0: //心跳信息
                    msg_heartbeat heartbeat = (msg_heartbeat) msg;
                    drone.relayHeartBeat.setRelayHeartBeat(heartbeat);
                    break;
            }
            return;
        }

        if (TypeCommon.isInUpdate) {
            switch (msg.msgid) {
                case 0: //心跳信息
                    msg_heartbeat heartbeat = (msg_heartbeat) msg;
                    drone.relayHeartBeat.setRelayHeartBeat(heartbeat);
                    break;
                case 76:

                    msg_command_long command_long = (msg_command_long) msg;
                    if (command_long.command == 4) {
                        if (command_long.target_system != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.getValue()) {
                            // The ack comes from the control side, so updatingType becomes 1;
                            // unlike the aircraft path there is no sender-nibble check and the
                            // file-request step does not touch the auto-update flags.
                            TypeCommon.updatingType = 1;
                            LogX.e("sam.lee log firmware  ==== 》 飞机 ack  TypeCommon.updatingType = 1");
                        }
                        drone.airRelayAck.dealFirmwareUpdateACK(command_long);
                    }
                    break;
            }
            return;
        }

        // Component 191 is checked before the message id, so every message from it is read as a
        // param_value carrying the relayer version and never reaches the switch, heartbeats
        // included.
        if (msg.compid == 191) {
            msg_param_value msg_param_value = (msg_param_value) msg;
            drone.relayHeartBeat.setRelayerVersion(msg_param_value);
        } else {
            switch (msg.msgid) {
                case 0: //心跳信息
                    msg_heartbeat heartbeat = (msg_heartbeat) msg;
                    drone.relayHeartBeat.setRelayHeartBeat(heartbeat);
                    break;
                case 75:
                    msg_command_int command_int = (msg_command_int) msg;
                    // Only a sender whose upper nibble equals the remote system id supplies RC
                    // hardware data.
                    if (((command_int.sysid >> 4) & 0xf) == AirConstant.INSTANCE.getMAV_SYSID_REMOTE()) {
                        drone.airHeartBeat.setRCHWSiliconData(command_int);
                    }
                    break;

                case 76:
                    msg_command_long msg_command_long = (msg_command_long) msg;
                    switch (msg_command_long.command) {
                        case 2:
                            // param1 truncated to int picks the camera action: 1 photo, 3 video
                            // start, 4 video stop; 2 and any other value send nothing.
                            int camState = (int) msg_command_long.param1;
                            switch (camState) {
                                case 1:
                                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_TACK_PICTURE, CommonNotify.DEFAUL);
                                    break;
                                case 3:
                                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_VIDEO, CommonNotify.DEFAUL);
                                    break;
                                case 4:
                                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_VIDEO_STOP, CommonNotify.DEFAUL);
                                    break;
                            }
                            break;
                        case 4:
                            // Same rule as the update-mode branch: every step except the
                            // total-version step marks the control side as updating.
                            if (msg_command_long.target_system != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.getValue()) {
                                TypeCommon.updatingType = 1;//2 是飞机  1 是控制端
                                LogX.e("sam.lee log firmware  ==== 》 飞机 ack  TypeCommon.updatingType = 1");
                            }
                            drone.airRelayAck.dealFirmwareUpdateACK(msg_command_long);
                            break;
                        case 20:
                            // target_component 1 sends the return event; any other value sends the
                            // close event.
                            if (msg_command_long.target_component == 1) {
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_RETURN_BACK, CommonNotify.DEFAUL);
                            } else {
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_RETURN_BACK_CLOSE, CommonNotify.DEFAUL);
                            }
                            break;
                        case 22:
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_TAKEOFF, CommonNotify.DEFAUL);
                            break;
                        case 159:
                            drone.airBaseParameters.h717RemoteLog(msg_command_long);
                            break;
                        case 176:
                            LogX.e("sam.lee log  ==== 》 fn");
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_FN, CommonNotify.DEFAUL);
                            break;
                        case 180:
                            // 特定飞行模式、环绕及延时摄影中不响应遥控变焦
                            if (drone.airMode.getAirCurrentMode() != 19
                                    && drone.airMode.getAirCurrentMode() != 11
                                    && drone.airMode.getAirCurrentMode() != 20
                                    && drone.airMode.getAirCurrentMode() != 30
                                    && drone.airMode.getAirCurrentMode() != 22
                                    && !drone.airMode.isImageWrapping()
                                    && drone.airMode.getAirCurrentMode() != 21
                                    && drone.hCamera.getDelayCamStatus() != CameraParamenter.VPS_TLAPSE_ST_E.VPS_TLAPSE_PAUSED.getValue()
                                    && drone.hCamera.getDelayCamStatus() != CameraParamenter.VPS_TLAPSE_ST_E.VPS_TLAPSE_ONGOING.getValue()
                                    && drone.airMode.getAirCurrentMode() != 18) {
                                // Remote zoom is applied only outside modes 11, 18, 19, 20, 21, 22
                                // and 30, while no image wrapping is running and time-lapse is
                                // neither paused nor ongoing; otherwise the command is dropped.
                                drone.hCamera.setRemoteZoom(msg_command_long);
                            }
                            break;
                        case 240:
                            LogX.e("sam.lee log ----------->HT011A 关脚灯");

                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_LIGHT, CommonNotify.DEFAUL);
                            break;
                        case 400:
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_LOCK_OR_UNLOCK, CommonNotify.DEFAUL);
                            break;
                        case 510:
                            drone.airBaseParameters.h817dRemoteLog(msg_command_long);
                            break;
                        case 2003:
                            drone.airBaseParameters.setCloundFineTuning(msg_command_long);
                            break;
                        default:
                            break;
                    }
                    break;
                case 77:
                    msg_command_ack msg_command_ack = (msg_command_ack) msg;
                    // Only the result field is passed, so the relay ack is not keyed by command as
                    // setAirACK is.
                    drone.airRelayAck.setRelayACK(msg_command_ack.result);
                    break;
                case 147:
                    msg_battery_status battery_status = (msg_battery_status) msg;
                    byte battery_remaining = battery_status.battery_remaining;
                    // The remote's own level comes from battery_remaining; the aircraft battery
                    // uses the whole message in dealData.
                    drone.battery.setRemoteBattery(battery_remaining);
                    break;
                case 36:
                    msg_servo_output_raw servo_output_raw = (msg_servo_output_raw) msg;
                    // Only servo2_raw is taken from the relay's servo output.
                    drone.airBaseParameters.setOutput_raw(servo_output_raw.servo2_raw);
                    break;
                case 5:
                    msg_change_operator_control change_operator_control = (msg_change_operator_control) msg;
                    // Same two steps as the aircraft branch, using the relay-side methods.
                    drone.airBaseParameters.relayErrorCode(change_operator_control);
                    drone.sendMsgAPIH517A.sendChangeOperatorControlRelay(change_operator_control);
                    break;
                case 53:
                    msg_alretra_quad_mode quad_mode = (msg_alretra_quad_mode) msg;
                    // Mode values 16, 64 and 128 each toggle one event, with target_component 1
                    // meaning on and anything else off; other mode values are ignored.
                    switch (quad_mode.alretra_quad_mode) {
                        case 16:
                            if (quad_mode.target_component == 1) {
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_FELLOW_MODE, CommonNotify.DEFAUL);
                            } else {
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_FELLOW_MODE_CLOSE, CommonNotify.DEFAUL);
                            }
                            break;
                        case 64:
                            if (quad_mode.target_component == 1) {
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_FREE_HEAD, CommonNotify.DEFAUL);
                            } else {
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_FREE_HEAD_CLOSE, CommonNotify.DEFAUL);
                            }
                            break;
                        case 128:
                            if (quad_mode.target_component == 1) {
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_SURROUND_MODE, CommonNotify.DEFAUL);
                            } else {
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_SURROUND_MODE_CLOSE, CommonNotify.DEFAUL);
                            }
                            break;
                    }
                    break;
                case 59:
                    // Component 3 carries certification data; the break skips the SSID event, so
                    // certification messages never send it.
                    if (((msg_alretra_set_wifi) msg).target_component == 3) {
                        drone.airRelayEquipmentCertification.setCertification((msg_alretra_set_wifi) msg);
                        break;
                    }
                    String wifiSsid = ((msg_alretra_set_wifi) msg).getWifi_Ssid();
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SET_WIFI_SSID, wifiSsid);
                    break;
                case 67:
                    msg_data_stream msg_data_stream = (msg_data_stream) msg;
                    // isOn holds the flag saved after the previous data_stream message, so this
                    // logs only when the flag changed elsewhere in between, or on the first
                    // message if the flag starts false.
                    if (drone.airBaseParameters.isFirmwareStreamOff() != isOn) {
                        LogX.e("sam.lee log firmware----------->on_off：" + msg_data_stream.on_off + "   " + drone.airBaseParameters.isFirmwareStreamOff() + " " + msg_data_stream.stream_id + "  " + FirmwareParameter.E_STRAM_ID.STREAM_UPGRADE.getValue());
                    }
                    // Only the upgrade stream changes the flag: on_off of 0 sets stream-off true,
                    // any other value sets it false.
                    if (msg_data_stream.stream_id == FirmwareParameter.E_STRAM_ID.STREAM_UPGRADE.getValue()) {
                        if (msg_data_stream.on_off == 0) {
                            drone.airBaseParameters.setFirmwareStreamOff(true);
                        } else {
                            drone.airBaseParameters.setFirmwareStreamOff(false);
                        }
                    }
                    // Saved after the update so the next message compares against this message's
                    // result.
                    isOn = drone.airBaseParameters.isFirmwareStreamOff();
                    break;
                case 126:
                    msg_serial_control msg_serial_control = (msg_serial_control) msg;
                    drone.airBaseParameters.setRemoteActivationInfo(msg_serial_control);
                    break;
                case 23:
                    msg_param_set msg_param_set = (msg_param_set) msg;
                    if (msg_param_set.target_system == AirConstant.MAVParamSetMsgType.MAVParamSetMsgType4G.getValue()) {
                        if (msg_param_set.target_component == AirConstant.MAV4GMsgType.MAV4GMsgTypeHearbeat.getValue()) {
                            //service
                            drone.air4GData.update4GData(msg_param_set);
                        } else if (msg_param_set.target_component == AirConstant.MAV4GMsgType.MAV4GMsgTypeOnoff.getValue()) {
                            // 开关消息不处理
                        } else if (msg_param_set.target_component == AirConstant.MAV4GMsgType.MAV4GMsgTypeError.getValue()) {
                            drone.air4GData.updateErrorCode(msg_param_set);
                        }
                    }
                    break;
                case 22:
                    msg_param_value msg_param_value = (msg_param_value) msg;
                    if (msg.compid == AirConstant.COMPID_REMOTE_E.REMOTE_WIFI_SIGNAL_LIST_REQUEST.getValue()) {
                        drone.airRelayAck.setSignalWifiList(msg_param_value);
                    } else {
                        drone.airRelayAck.setRelayWifiList(msg_param_value);
                    }
                    break;
                case 111:
                    msg_timesync msg_timesync = (msg_timesync) msg;

                    // tc1 and ts1 each pack six bytes, highest at bits 40 to 47 and lowest at bits
                    // 0 to 7. For example tc1 0xAABBCCDDEEFF gives relayVideo4 0xAA through
                    // relayMaiBei 0xFF, stored as relayer MAC parts 1 to 6; ts1 fills the
                    // air-phone MAC parts the same way.
                    long relayVideo4 = (msg_timesync.tc1 >> 40) & 0xFF;
                    long relayVideo3 = (msg_timesync.tc1 >> 32) & 0xFF;
                    long relayVideo2 = (msg_timesync.tc1 >> 24) & 0xFF;
                    long relayVideo1 = (msg_timesync.tc1 >> 16) & 0xFF;
                    long relayVideo0 = (msg_timesync.tc1 >> 8) & 0xFF;
                    long relayMaiBei = (msg_timesync.tc1) & 0xFF;
                    long tc1 = msg_timesync.tc1;
                    long relayAudio4 = (msg_timesync.ts1 >> 40) & 0xFF;
                    long relayAudio3 = (msg_timesync.ts1 >> 32) & 0xFF;
                    long relayAudio2 = (msg_timesync.ts1 >> 24) & 0xFF;
                    long relayAudio1 = (msg_timesync.ts1 >> 16) & 0xFF;
                    long relayAudio0 = (msg_timesync.ts1 >> 8) & 0xFF;
                    long relayRecv = (msg_timesync.ts1) & 0xFF;
                    long ts1 = msg_timesync.ts1;

                    // Values are stored only when one of the lower four bytes of tc1 or ts1 is
                    // nonzero; the bytes at bits 32 to 47 are not tested, so a value such as
                    // 0xAABB00000000 in both is ignored. setMavlinkDeful clears the received flag
                    // again.
                    if (relayVideo2 != 0 || relayVideo1 != 0 || relayVideo0 != 0 || relayMaiBei != 0
                            || relayAudio2 != 0 || relayAudio1 != 0 || relayAudio0 != 0 || relayRecv != 0) {
                        drone.relayerBSSID.setRelayerMac1(relayVideo4);
                        drone.relayerBSSID.setRelayerMac2(relayVideo3);
                        drone.relayerBSSID.setRelayerMac3(relayVideo2);
                        drone.relayerBSSID.setRelayerMac4(relayVideo1);
                        drone.relayerBSSID.setRelayerMac5(relayVideo0);
                        drone.relayerBSSID.setRelayerMac6(relayMaiBei);
                        drone.relayerBSSID.setRelayerTc1(tc1);

                        drone.airPhoneBSSID.setAirPhoneMac1(relayAudio4);
                        drone.airPhoneBSSID.setAirPhoneMac2(relayAudio3);
                        drone.airPhoneBSSID.setAirPhoneMac3(relayAudio2);
                        drone.airPhoneBSSID.setAirPhoneMac4(relayAudio1);
                        drone.airPhoneBSSID.setAirPhoneMac5(relayAudio0);
                        drone.airPhoneBSSID.setAirPhoneMac6(relayRecv);
                        drone.airPhoneBSSID.setAirPhoneTs1(ts1);
                        drone.airConnectionStatus.setReceiveBSSID(true);
                    }
                    break;
                case 69:
                    msg_manual_control manual_control = (msg_manual_control) msg;
                    short relayRockX = manual_control.x;
                    short relayRockY = manual_control.y;
                    short relayRockZ = manual_control.z;
                    short relayRockR = manual_control.r;

                    // Dead band of ±4 around center: any axis from -4 to 4 becomes 0, so 3 and -4
                    // become 0 while 5 stays 5.
                    if (relayRockX <= 4 && relayRockX >= -4) {
                        relayRockX = 0;
                    }
                    if (relayRockY <= 4 && relayRockY >= -4) {
                        relayRockY = 0;
                    }
                    if (relayRockZ <= 4 && relayRockZ >= -4) {
                        relayRockZ = 0;
                    }
                    if (relayRockR <= 4 && relayRockR >= -4) {
                        relayRockR = 0;
                    }
                    // The left stick gets x and y and the right stick z and r, after the dead
                    // band; joystickModel below receives the original message with raw values.
                    drone.mHT011A.setLeftJoystickValue(relayRockX, relayRockY);
                    drone.mHT011A.setRightJoystickValue(relayRockZ, relayRockR);
                    drone.ht016.joystickModel(manual_control);
                    // When the 501M protocol is in use the relay model name is set to a fixed
                    // string after every joystick message.
                    if (AirType.isUse501MProtocol(drone)) {
                        drone.relayHeartBeat.setModelName("HT011A");
                    }

                    // Over 4G each joystick message triggers sendTimingRocker.
                    if (drone.air4GData.isUse4G()) {
                        drone.mavLinkUDPSendJoystick.sendTimingRocker();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Clears the BSSID-received flag set by the relay timesync branch and resets receiverAirBssid
     * to 0.
     */
    public void setMavlinkDeful() {
        receiverAirBssid = 0;
        drone.airConnectionStatus.setReceiveBSSID(false);
    }

    /**
     * Handles UDP joystick packets with the same dead band and stick mapping as receiveRelayData,
     * plus an unlock-gesture check; a null message or any id other than 69 is ignored.
     */
    public void dealUDPJoystickData(MAVLinkMessage msg) {
        if (msg != null) {
            switch (msg.msgid) {
                case 69:
                    msg_manual_control manual_control = (msg_manual_control) msg;
                    short relayRockX = manual_control.x;
                    short relayRockY = manual_control.y;
                    short relayRockZ = manual_control.z;
                    short relayRockR = manual_control.r;

                    if (relayRockX <= 4 && relayRockX >= -4) {
                        relayRockX = 0;
                    }
                    if (relayRockY <= 4 && relayRockY >= -4) {
                        relayRockY = 0;
                    }
                    if (relayRockZ <= 4 && relayRockZ >= -4) {
                        relayRockZ = 0;
                    }
                    if (relayRockR <= 4 && relayRockR >= -4) {
                        relayRockR = 0;
                    }
                    // The gesture is checked only when the relay model name equals the string
                    // tested here or the 501M protocol is used. With x and y at or below -450, z
                    // at or above 450 and r at or below -450, the event fires and all four axes
                    // are pinned to full deflection; for example -600, -500, 700, -460 become
                    // -1000, -1000, 1000, -1000.
                    if (drone.relayHeartBeat.getModelName().equals("HT016") || AirType.isUse501MProtocol(drone)) {
                        if (relayRockX <= -450 && relayRockY <= -450 && relayRockZ >= 450 && relayRockR <= -450) {
                            LogX.e("sam.lee log xx:" + relayRockX + "  ,yy:" + relayRockY + "  ,zz:" + relayRockZ + "  ,rr:" + relayRockR);
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.OUTER_EIGHT_UNLOCK, CommonNotify.DEFAUL);
                            relayRockX = -1000;
                            relayRockY = -1000;
                            relayRockZ = 1000;
                            relayRockR = -1000;
                        }
                    }

                    drone.mHT011A.setLeftJoystickValue(relayRockX, relayRockY);
                    drone.mHT011A.setRightJoystickValue(relayRockZ, relayRockR);
                    // The model name is set here before joystickModel runs, the reverse of the
                    // order in receiveRelayData.
                    if (AirType.isUse501MProtocol(drone)) {
                        drone.relayHeartBeat.setModelName("HT011A");
                    }
                    // joystickModel receives the unmodified message, so neither the dead band nor
                    // the pinned gesture values reach it.
                    drone.ht016.joystickModel(manual_control);

                    if (drone.air4GData.isUse4G()) {
                        drone.mavLinkUDPSendJoystick.sendTimingRocker();
                    }
                    break;
            }
        }
    }
}
