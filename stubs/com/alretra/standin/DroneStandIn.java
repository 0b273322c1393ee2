// Stand-in for the drone and its remote controller (a device; not rebuilt): listens on 127.0.0.1 where the app
// connects to the drone (TCP 8870 MAVLink link, TCP 8871 file link, UDP 8857 album requests, UDP 8866 album acks),
// sends heartbeats and status once a second, and answers commands, parameters, SD, Wi-Fi and album requests from
// the parameter table and state it keeps.
package com.alretra.standin;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.MAVLink.alretra.msg_alretra_ack;
import com.MAVLink.alretra.msg_alretra_quad_mode;
import com.MAVLink.alretra.msg_alretra_quad_status;
import com.MAVLink.alretra.msg_alretra_sd_request;
import com.MAVLink.alretra.msg_alretra_sd_status;
import com.MAVLink.alretra.msg_alretra_set_wifi;
import com.MAVLink.common.msg_attitude;
import com.MAVLink.common.msg_battery_status;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_control_system_state;
import com.MAVLink.common.msg_data_stream;
import com.MAVLink.common.msg_file_transfer_protocol;
import com.MAVLink.common.msg_gps_raw_int;
import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_mission_clear_all;
import com.MAVLink.common.msg_mission_item;
import com.MAVLink.common.msg_param_request_list;
import com.MAVLink.common.msg_param_request_read;
import com.MAVLink.common.msg_param_set;
import com.MAVLink.common.msg_param_value;
import com.MAVLink.common.msg_resource_request;
import com.MAVLink.common.msg_serial_control;
import com.MAVLink.common.msg_set_actuator_control_target;
import com.MAVLink.common.msg_sys_status;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class DroneStandIn {
    /** Sender ids: the sending unit in the upper nibble, the phone (4) as receiver in the lower one. */
    static final int REMOTE = 0x14, VIDEO = 0x24, FLIGHT = 0x34;
    static final String HOST = "127.0.0.1";
    static final int LINK_PORT = 8870, FILE_PORT = 8871, ALBUM_PORT = 8857, ALBUM_ACK_PORT = 8866;
    /** PARAM_REQUEST_LIST component ids of the album's picture and video lists. */
    static final int PIC_LIST = 0xC3, VIDEO_LIST = 0xC4;
    /** The aircraft's serial number (an ALRETRA ACE 2), sent when the app asks for it. */
    public static final String SERIAL_NUMBER = "BJ231207002000045678";

    private final Map<String, msg_param_value> params = new LinkedHashMap<>();
    private final List<String> album = new ArrayList<>();
    /** The waypoint mission last uploaded, by seq. */
    private final TreeMap<Integer, msg_mission_item> mission = new TreeMap<>();
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final List<Closeable> sockets = new ArrayList<>();
    private final long bootMs = System.currentTimeMillis();
    private ScheduledExecutorService ticker;
    private int mode, cameraMode, recording, albumStamp, avoidance;
    /** Activation status in sys_status (1 finished); the app's activation-finished message (flags 2) sets it. */
    private int activation = 1;
    private String wifiSsid = "", wifiKey = "";
    private final float sdCapacity = 30436, sdSurplus = 28012;
    private final double lat = 22.5431234, lon = 113.9512345;
    private final int batteryPercent = 87, batteryMillivolts = 11400;

    public DroneStandIn() {
        setParam("AutopilotVer", 1.0f, "1.0.0");
    }

    public static void main(String[] args) throws IOException {
        new DroneStandIn().start();
        System.out.println("Drone stand-in on " + HOST + ": TCP " + LINK_PORT + ", " + FILE_PORT + "; UDP " + ALBUM_PORT + ", " + ALBUM_ACK_PORT);
    }

    public synchronized void start() throws IOException {
        InetAddress host = InetAddress.getByName(HOST);
        for (int port : new int[]{LINK_PORT, FILE_PORT}) {
            ServerSocket server = new ServerSocket(port, 4, host);
            sockets.add(server);
            loop(() -> {
                Session session = new Session(server.accept(), port == LINK_PORT);
                sessions.add(session);
                new Thread(session::read).start();
            });
        }
        DatagramSocket albumSocket = new DatagramSocket(new InetSocketAddress(host, ALBUM_PORT));
        DatagramSocket ackSocket = new DatagramSocket(new InetSocketAddress(host, ALBUM_ACK_PORT));
        sockets.add(albumSocket);
        sockets.add(ackSocket);
        loop(() -> receiveAlbum(albumSocket));
        loop(() -> ackSocket.receive(new DatagramPacket(new byte[64], 64)));
        ticker = Executors.newSingleThreadScheduledExecutor();
        ticker.scheduleAtFixedRate(this::tick, 0, 1, TimeUnit.SECONDS);
    }

    /** A new aircraft not yet activated (or an activated one); only tests call it. */
    public synchronized void setActivated(boolean activated) {
        activation = activated ? 1 : 0;
    }

    public synchronized void stop() {
        ticker.shutdownNow();
        sockets.forEach(DroneStandIn::close);
        sessions.forEach(s -> close(s.socket));
        sockets.clear();
        sessions.clear();
    }

    /** Status the app's handlers read, sent once a second on each MAVLink link. */
    private void tick() {
        List<MAVLinkMessage> status;
        synchronized (this) {
            status = new ArrayList<>(Arrays.asList(heartbeat(VIDEO), heartbeat(REMOTE), sysStatus(), battery(), gps(), attitude(), quadStatus(), sdStatus(), cameraStatus(), controlState()));
            if (!wifiSsid.isEmpty()) status.add(wifi());
        }
        for (Session session : sessions) {
            if (session.link) status.forEach(session::send);
        }
    }

    private synchronized void answer(MAVLinkMessage m, Consumer<MAVLinkMessage> reply) {
        // The app addresses a unit with the phone (4) in the upper nibble and the unit in the lower one.
        int from = (m.sysid >> 4) == 4 ? (m.sysid & 0xF) << 4 | 4 : VIDEO;
        switch (m.msgid) {
            case msg_command_long.MAVLINK_MSG_ID_COMMAND_LONG:
                command((msg_command_long) m, from, reply);
                break;
            case msg_param_set.MAVLINK_MSG_ID_PARAM_SET:
                msg_param_set set = (msg_param_set) m;
                reply.accept(param(setParam(text(set.param_id), set.param_value, text(set.param_value2)), from, m.compid));
                break;
            case msg_param_value.MAVLINK_MSG_ID_PARAM_VALUE:
                msg_param_value value = (msg_param_value) m;
                setParam(text(value.param_id), value.param_value, text(value.param_value2));
                break;
            case msg_param_request_read.MAVLINK_MSG_ID_PARAM_REQUEST_READ:
                msg_param_request_read read = (msg_param_request_read) m;
                List<String> names = new ArrayList<>(params.keySet());
                String name = read.param_index >= 0 && read.param_index < names.size() ? names.get(read.param_index) : text(read.param_id);
                if (params.containsKey(name)) reply.accept(param(name, from, m.compid));
                break;
            case msg_param_request_list.MAVLINK_MSG_ID_PARAM_REQUEST_LIST:
                for (String each : params.keySet()) reply.accept(param(each, from, m.compid));
                break;
            case msg_alretra_set_wifi.MAVLINK_MSG_ID_ALRETRA_SET_WIFI:
                msg_alretra_set_wifi wifi = (msg_alretra_set_wifi) m;
                wifiSsid = wifi.getWifi_Ssid();
                wifiKey = text(wifi.wifi_key);
                reply.accept(ack(m.msgid, from));
                break;
            case msg_set_actuator_control_target.MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET:
                // Obstacle avoidance: target_system 0 off, 1 stop, 2 bypass (250 sets the sonar beam instead).
                msg_set_actuator_control_target avoid = (msg_set_actuator_control_target) m;
                if (avoid.target_system <= 2) avoidance = avoid.target_system;
                break;
            case msg_alretra_quad_mode.MAVLINK_MSG_ID_ALRETRA_QUAD_MODE:
                mode = ((msg_alretra_quad_mode) m).alretra_quad_mode;
                reply.accept(ack(m.msgid, from));
                break;
            case msg_alretra_sd_request.MAVLINK_MSG_ID_ALRETRA_SD_REQUEST:
                reply.accept(sdStatus());
                break;
            case msg_serial_control.MAVLINK_MSG_ID_SERIAL_CONTROL:
                // Activation messages: flags 0 asks the aircraft (device 0) for its serial number.
                msg_serial_control ask = (msg_serial_control) m;
                if (ask.flags == 0 && ask.device == 0) reply.accept(serialNumber(from));
                if (ask.flags == 2 && ask.device == 0) activation = 1;
                break;
            case msg_mission_item.MAVLINK_MSG_ID_MISSION_ITEM:
                keepWaypoint((msg_mission_item) m);
                break;
            case msg_mission_clear_all.MAVLINK_MSG_ID_MISSION_CLEAR_ALL:
                mission.clear();
                break;
        }
    }

    private void command(msg_command_long c, int from, Consumer<MAVLinkMessage> reply) {
        if (c.command == 2) {
            // Camera: param1 0 photo mode, 1 take a photo, 2 video mode, 3 start and 4 stop recording.
            int action = (int) c.param1;
            if (action == 0 || action == 2) cameraMode = action;
            if (action == 1) album.add(fileName(".JPG"));
            if (action == 4 && recording == 1) album.add(fileName(".MP4"));
            if (action == 3 || action == 4) recording = action == 3 ? 1 : 0;
        }
        if (c.command == 4) {
            // A firmware step is acknowledged by the unit's own command 4 carrying the step, status 0.
            msg_command_long step = new msg_command_long();
            step.sysid = from;
            step.command = 4;
            step.target_system = c.target_system;
            step.target_component = c.target_component;
            reply.accept(step);
        }
        msg_command_ack ack = new msg_command_ack();
        ack.sysid = from;
        ack.command = c.command;
        ack.result = 0;
        reply.accept(ack);
    }

    /**
     * A waypoint of the app's mission upload: seq counts from 1, param3 is the mission's size (the app
     * sends the items from several threads, so they may come in any order). The no-fly rectangle
     * comes in the same message with seq 0 and is no waypoint.
     */
    private void keepWaypoint(msg_mission_item item) {
        if (item.seq < 1) return;
        mission.put(item.seq, item);
        mission.tailMap((int) item.param3, false).clear();
    }

    /** The waypoint mission the app uploaded, in order. */
    public synchronized List<msg_mission_item> mission() {
        return new ArrayList<>(mission.values());
    }

    /** The album link: file lists, stream switch, path prefixes and file requests. */
    private synchronized void answerAlbum(MAVLinkMessage m, Consumer<MAVLinkMessage> reply) {
        if (m.msgid == msg_param_request_list.MAVLINK_MSG_ID_PARAM_REQUEST_LIST && (m.compid == PIC_LIST || m.compid == VIDEO_LIST)) {
            List<String> files = new ArrayList<>();
            for (String file : album) if (file.endsWith(".JPG") == (m.compid == PIC_LIST)) files.add(file);
            // Entries run from index 1 to count; an empty list is a single entry with index 0 and count 0.
            for (int i = files.isEmpty() ? 0 : 1; i <= files.size(); i++) {
                msg_param_value entry = new msg_param_value();
                entry.sysid = VIDEO;
                entry.compid = m.compid;
                entry.param_id = chars(m.compid == PIC_LIST ? "PIC" : "VIDEO", 16);
                entry.param_type = 11;
                entry.param_index = i;
                entry.param_count = files.size();
                entry.param_value2 = chars(i == 0 ? "" : files.get(i - 1), 30);
                reply.accept(entry);
            }
        } else if (m.msgid == msg_data_stream.MAVLINK_MSG_ID_DATA_STREAM) {
            reply.accept(ftp(((msg_data_stream) m).on_off == 1 ? "STREAM_ON" : "STREAM_OFF"));
        } else if (m.msgid == msg_resource_request.MAVLINK_MSG_ID_RESOURCE_REQUEST) {
            msg_resource_request request = (msg_resource_request) m;
            String uri = text(request.uri);
            String file = uri.substring(uri.lastIndexOf('/') + 1);
            // Transfer types: 9 path prefixes, 2 remove, 4 cancel; the stand-in keeps names only, no file contents.
            if (request.transfer_type == 9) reply.accept(ftp("PATHVIDEO:/DCIM/VIDEO/;PATHPIC:/DCIM/PHOTO/"));
            else if (request.transfer_type == 2) reply.accept(ftp(album.remove(file) ? "FREMOVED" : "NOTEXIST"));
            else if (request.transfer_type != 4) reply.accept(ftp("NOTEXIST"));
        }
    }

    private void receiveAlbum(DatagramSocket socket) throws IOException {
        DatagramPacket in = new DatagramPacket(new byte[2048], 2048);
        socket.receive(in);
        Parser parser = new Parser();
        for (int i = 0; i < in.getLength(); i++) {
            MAVLinkPacket packet = parser.mavlink_parse_char(in.getData()[i] & 0xFF);
            if (packet != null) answerAlbum(packet.unpack(), m -> sendAlbum(socket, in.getSocketAddress(), m));
        }
    }

    /** Album frame: "C0XF", stamp, length, checksum (all little-endian), type 0 (MAVLink) and the packet, "FX0C". */
    private void sendAlbum(DatagramSocket socket, SocketAddress to, MAVLinkMessage m) {
        byte[] mav = m.pack().encodePacket();
        byte[] body = new byte[mav.length + 1];
        System.arraycopy(mav, 0, body, 1, mav.length);
        long sum = 0;
        for (int i = 0; i < body.length; i += 2) sum += (body[i] & 0xFF) | (i + 1 < body.length ? (body[i + 1] & 0xFF) << 8 : 0);
        sum = (sum >> 16) + (sum & 0xFFFF);
        sum += sum >> 16;
        ByteBuffer frame = ByteBuffer.allocate(body.length + 18).order(ByteOrder.LITTLE_ENDIAN);
        frame.put("C0XF".getBytes()).putInt(++albumStamp).putInt(body.length).putShort((short) ~sum).put(body).put("FX0C".getBytes());
        try {
            socket.send(new DatagramPacket(frame.array(), frame.capacity(), to));
        } catch (IOException e) {
            System.err.println("album reply failed: " + e.getMessage());
        }
    }

    private String setParam(String name, float value, String text) {
        msg_param_value param = params.computeIfAbsent(name, k -> new msg_param_value());
        param.param_id = chars(name, 16);
        param.param_value = value;
        param.param_type = 9; // MAV_PARAM_TYPE_REAL32
        param.param_value2 = chars(text, 30);
        return name;
    }

    private msg_param_value param(String name, int from, int compid) {
        msg_param_value param = params.get(name);
        param.sysid = from;
        param.compid = compid;
        param.param_index = new ArrayList<>(params.keySet()).indexOf(name);
        param.param_count = params.size();
        return param;
    }

    private msg_alretra_ack ack(int msgid, int from) {
        msg_alretra_ack ack = new msg_alretra_ack();
        ack.sysid = from;
        ack.ack_msgid = (short) msgid;
        return ack;
    }

    /** The remote controller reports the Wi-Fi it was set to. */
    private msg_alretra_set_wifi wifi() {
        msg_alretra_set_wifi wifi = new msg_alretra_set_wifi();
        wifi.sysid = REMOTE;
        wifi.setWifi_Ssid(wifiSsid);
        wifi.setWifi_Key(wifiKey);
        return wifi;
    }

    private msg_heartbeat heartbeat(int sysid) {
        msg_heartbeat heartbeat = new msg_heartbeat();
        heartbeat.sysid = sysid;
        heartbeat.type = 2; // MAV_TYPE_QUADROTOR
        heartbeat.base_mode = 1; // MAV_MODE_FLAG_CUSTOM_MODE_ENABLED
        heartbeat.custom_mode = mode;
        heartbeat.system_status = 3; // MAV_STATE_STANDBY
        heartbeat.mavlink_version = 3;
        return heartbeat;
    }

    private msg_sys_status sysStatus() {
        msg_sys_status status = new msg_sys_status();
        status.sysid = FLIGHT;
        status.voltage_battery = batteryMillivolts;
        status.battery_remaining = (byte) batteryPercent;
        status.drop_rate_comm = activation; // low three bits: activation status
        return status;
    }

    private msg_serial_control serialNumber(int from) {
        msg_serial_control sn = new msg_serial_control();
        sn.sysid = from;
        byte[] text = SERIAL_NUMBER.getBytes();
        for (int i = 0; i < text.length; i++) sn.data[i] = text[i];
        sn.count = (short) text.length;
        return sn;
    }

    private msg_battery_status battery() {
        msg_battery_status battery = new msg_battery_status();
        battery.sysid = FLIGHT;
        // Layout 2, read for the H717 models: voltages[0] is the pack voltage in 10 mV.
        battery.battery_function = 2;
        battery.voltages[0] = batteryMillivolts / 10;
        battery.temperature = 25;
        battery.battery_remaining = (byte) batteryPercent;
        return battery;
    }

    private msg_gps_raw_int gps() {
        msg_gps_raw_int gps = new msg_gps_raw_int();
        gps.sysid = FLIGHT;
        gps.time_usec = (System.currentTimeMillis() - bootMs) * 1000;
        gps.lat = (int) Math.round(lat * 1e7);
        gps.lon = (int) Math.round(lon * 1e7);
        gps.fix_type = 3;
        gps.satellites_visible = 12;
        return gps;
    }

    private msg_attitude attitude() {
        msg_attitude attitude = new msg_attitude();
        attitude.sysid = FLIGHT;
        attitude.time_boot_ms = System.currentTimeMillis() - bootMs;
        return attitude;
    }

    private msg_alretra_quad_status quadStatus() {
        msg_alretra_quad_status status = new msg_alretra_quad_status();
        status.sysid = FLIGHT;
        status.quad_mode_status = (short) mode;
        status.recording_status = (short) recording;
        return status;
    }

    /** Flight control state: the avoidance mode in bits 0..7 of y_acc. */
    private msg_control_system_state controlState() {
        msg_control_system_state state = new msg_control_system_state();
        state.sysid = FLIGHT;
        state.y_acc = Float.intBitsToFloat(avoidance);
        return state;
    }

    private msg_alretra_sd_status sdStatus() {
        msg_alretra_sd_status sd = new msg_alretra_sd_status();
        sd.sysid = VIDEO;
        sd.sd_capacity = sdCapacity;
        sd.sd_surplus = sdSurplus;
        sd.sd_status = 0; // card present
        return sd;
    }

    /** Camera status: command 2 with confirmation 0, the camera mode in bits 16..19 of param1. */
    private msg_command_long cameraStatus() {
        msg_command_long status = new msg_command_long();
        status.sysid = VIDEO;
        status.command = 2;
        status.param1 = Float.intBitsToFloat(cameraMode << 16);
        return status;
    }

    private msg_file_transfer_protocol ftp(String text) {
        msg_file_transfer_protocol ftp = new msg_file_transfer_protocol();
        ftp.sysid = VIDEO;
        byte[] bytes = text.getBytes();
        for (int i = 0; i < bytes.length && i < ftp.payload.length; i++) ftp.payload[i] = (short) (bytes[i] & 0xFF);
        return ftp;
    }

    private static String fileName(String extension) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + extension;
    }

    private static String text(byte[] chars) {
        int end = 0;
        while (end < chars.length && chars[end] != 0) end++;
        return new String(chars, 0, end);
    }

    private static String text(short[] chars) {
        byte[] bytes = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) bytes[i] = (byte) chars[i];
        return text(bytes);
    }

    private static byte[] chars(String text, int length) {
        return Arrays.copyOf(text.getBytes(), length);
    }

    private static void close(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    private interface IoTask {
        void run() throws IOException;
    }

    /** Runs the task over and over until its socket is closed. */
    private static void loop(IoTask task) {
        new Thread(() -> {
            try {
                while (true) task.run();
            } catch (IOException closed) {
                // stop() closed the socket
            }
        }).start();
    }

    private class Session {
        final Socket socket;
        final boolean link;
        final OutputStream out;

        Session(Socket socket, boolean link) throws IOException {
            this.socket = socket;
            this.link = link;
            this.out = socket.getOutputStream();
        }

        void read() {
            Parser parser = new Parser();
            try (InputStream in = new BufferedInputStream(socket.getInputStream())) {
                for (int b; (b = in.read()) != -1; ) {
                    MAVLinkPacket packet = parser.mavlink_parse_char(b);
                    if (packet != null) answer(packet.unpack(), this::send);
                }
            } catch (IOException closed) {
                // the app closed the link
            } finally {
                sessions.remove(this);
                close(socket);
            }
        }

        synchronized void send(MAVLinkMessage m) {
            try {
                out.write(m.pack().encodePacket());
                out.flush();
            } catch (IOException e) {
                close(socket);
            }
        }
    }
}
