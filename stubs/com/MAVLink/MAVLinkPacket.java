// Stand-in for the MAVLink Java library (not served here): one MAVLink v1/v2 frame, its encoding and the message it carries
package com.MAVLink;

import com.MAVLink.Messages.MAVLinkMessage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MAVLinkPacket {
    public static final int MAVLINK_STX_MAVLINK1 = 0xFE;
    public static final int MAVLINK_STX_MAVLINK2 = 0xFD;
    /** Message class by id, looked up by name so a dialect compiled elsewhere is found when present. */
    private static final Map<Integer, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put(0, "com.MAVLink.common.msg_heartbeat");
        MESSAGES.put(1, "com.MAVLink.common.msg_sys_status");
        MESSAGES.put(5, "com.MAVLink.common.msg_change_operator_control");
        MESSAGES.put(7, "com.MAVLink.common.msg_auth_key");
        MESSAGES.put(11, "com.MAVLink.common.msg_set_mode");
        MESSAGES.put(20, "com.MAVLink.common.msg_param_request_read");
        MESSAGES.put(21, "com.MAVLink.common.msg_param_request_list");
        MESSAGES.put(22, "com.MAVLink.common.msg_param_value");
        MESSAGES.put(23, "com.MAVLink.common.msg_param_set");
        MESSAGES.put(24, "com.MAVLink.common.msg_gps_raw_int");
        MESSAGES.put(25, "com.MAVLink.common.msg_gps_status");
        MESSAGES.put(26, "com.MAVLink.common.msg_scaled_imu");
        MESSAGES.put(28, "com.MAVLink.common.msg_raw_pressure");
        MESSAGES.put(30, "com.MAVLink.common.msg_attitude");
        MESSAGES.put(32, "com.MAVLink.common.msg_local_position_ned");
        MESSAGES.put(36, "com.MAVLink.common.msg_servo_output_raw");
        MESSAGES.put(39, "com.MAVLink.common.msg_mission_item");
        MESSAGES.put(40, "com.MAVLink.common.msg_mission_request");
        MESSAGES.put(45, "com.MAVLink.common.msg_mission_clear_all");
        MESSAGES.put(52, "com.MAVLink.alretra.msg_alretra_ack");
        MESSAGES.put(53, "com.MAVLink.alretra.msg_alretra_quad_mode");
        MESSAGES.put(55, "com.MAVLink.common.msg_safety_allowed_area");
        MESSAGES.put(56, "com.MAVLink.alretra.msg_alretra_sd_request");
        MESSAGES.put(57, "com.MAVLink.alretra.msg_alretra_sd_status");
        MESSAGES.put(58, "com.MAVLink.alretra.msg_alretra_quad_status");
        MESSAGES.put(59, "com.MAVLink.alretra.msg_alretra_set_wifi");
        MESSAGES.put(67, "com.MAVLink.common.msg_data_stream");
        MESSAGES.put(69, "com.MAVLink.common.msg_manual_control");
        MESSAGES.put(73, "com.MAVLink.common.msg_mission_item_int");
        MESSAGES.put(75, "com.MAVLink.common.msg_command_int");
        MESSAGES.put(76, "com.MAVLink.common.msg_command_long");
        MESSAGES.put(77, "com.MAVLink.common.msg_command_ack");
        MESSAGES.put(82, "com.MAVLink.common.msg_set_attitude_target");
        MESSAGES.put(100, "com.MAVLink.common.msg_optical_flow");
        MESSAGES.put(102, "com.MAVLink.common.msg_vision_position_estimate");
        MESSAGES.put(107, "com.MAVLink.common.msg_hil_sensor");
        MESSAGES.put(110, "com.MAVLink.common.msg_file_transfer_protocol");
        MESSAGES.put(111, "com.MAVLink.common.msg_timesync");
        MESSAGES.put(115, "com.MAVLink.common.msg_hil_state_quaternion");
        MESSAGES.put(120, "com.MAVLink.common.msg_log_data");
        MESSAGES.put(125, "com.MAVLink.common.msg_power_status");
        MESSAGES.put(126, "com.MAVLink.common.msg_serial_control");
        MESSAGES.put(130, "com.MAVLink.common.msg_data_transmission_handshake");
        MESSAGES.put(139, "com.MAVLink.common.msg_set_actuator_control_target");
        MESSAGES.put(141, "com.MAVLink.common.msg_altitude");
        MESSAGES.put(142, "com.MAVLink.common.msg_resource_request");
        MESSAGES.put(146, "com.MAVLink.common.msg_control_system_state");
        MESSAGES.put(147, "com.MAVLink.common.msg_battery_status");
        MESSAGES.put(241, "com.MAVLink.common.msg_vibration");
        MESSAGES.put(248, "com.MAVLink.common.msg_v2_extension");
    }

    public int len;
    public int incompatFlags;
    public int compatFlags;
    public int seq;
    public int sysid;
    public int compid;
    public int msgid;
    public boolean isMavlink2;
    /**
     * Here the payload is a plain byte array; the library holds it in a MAVLinkPayload object.
     */
    public byte[] payload;
    private final int crcExtra;

    /**
     * This constructor takes the payload bytes and the CRC extra, whereas the library's
     * constructor takes only the payload length and the MAVLink 2 flag.
     */
    public MAVLinkPacket(int msgid, int crcExtra, byte[] payload, boolean isMavlink2) {
        this.msgid = msgid;
        this.crcExtra = crcExtra;
        this.payload = payload;
        this.len = payload.length;
        this.isMavlink2 = isMavlink2;
    }

    public byte[] encodePacket() {
        int header = isMavlink2 ? 10 : 6;
        byte[] out = new byte[header + len + 2];
        out[0] = (byte) (isMavlink2 ? MAVLINK_STX_MAVLINK2 : MAVLINK_STX_MAVLINK1);
        out[1] = (byte) len;
        int o = isMavlink2 ? 2 : 0;
        if (isMavlink2) {
            out[2] = (byte) incompatFlags;
            out[3] = (byte) compatFlags;
            out[8] = (byte) (msgid >> 8);
            out[9] = (byte) (msgid >> 16);
        }
        out[2 + o] = (byte) seq;
        out[3 + o] = (byte) sysid;
        out[4 + o] = (byte) compid;
        out[5 + o] = (byte) msgid;
        System.arraycopy(payload, 0, out, header, len);
        int crc = checksum(out, header + len, crcExtra);
        out[header + len] = (byte) crc;
        out[header + len + 1] = (byte) (crc >> 8);
        return out;
    }

    public MAVLinkMessage unpack() {
        MAVLinkMessage message = create(msgid);
        message.unpack(this);
        return message;
    }

    /** Builds the packet from a complete frame; null when the message is unknown or the checksum fails. */
    static MAVLinkPacket decode(byte[] frame) {
        boolean v2 = (frame[0] & 0xFF) == MAVLINK_STX_MAVLINK2;
        int header = v2 ? 10 : 6;
        int len = frame[1] & 0xFF;
        int o = v2 ? 2 : 0;
        int msgid = (frame[5 + o] & 0xFF) | (v2 ? (frame[8] & 0xFF) << 8 | (frame[9] & 0xFF) << 16 : 0);
        MAVLinkMessage message = create(msgid);
        if (message == null) return null;
        int crcExtra = message.crcExtra();
        int crc = (frame[header + len] & 0xFF) | (frame[header + len + 1] & 0xFF) << 8;
        if (crc != checksum(frame, header + len, crcExtra)) return null;
        MAVLinkPacket packet = new MAVLinkPacket(msgid, crcExtra, Arrays.copyOfRange(frame, header, header + len), v2);
        if (v2) {
            packet.incompatFlags = frame[2] & 0xFF;
            packet.compatFlags = frame[3] & 0xFF;
        }
        packet.seq = frame[2 + o] & 0xFF;
        packet.sysid = frame[3 + o] & 0xFF;
        packet.compid = frame[4 + o] & 0xFF;
        return packet;
    }

    private static MAVLinkMessage create(int msgid) {
        String name = MESSAGES.get(msgid);
        if (name == null) return null;
        try {
            return (MAVLinkMessage) Class.forName(name).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** X.25 (CRC-16/MCRF4XX) over frame[1..end), then the message's CRC_EXTRA byte. */
    private static int checksum(byte[] frame, int end, int crcExtra) {
        int crc = 0xFFFF;
        for (int i = 1; i <= end; i++) {
            int tmp = ((i < end ? frame[i] : crcExtra) ^ crc) & 0xFF;
            tmp = (tmp ^ (tmp << 4)) & 0xFF;
            crc = ((crc >> 8) ^ (tmp << 8) ^ (tmp << 3) ^ (tmp >> 4)) & 0xFFFF;
        }
        return crc;
    }
}
