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
import com.MAVLink.common.msg_altitude;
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
import com.MAVLink.common.msg_power_status;
import com.MAVLink.common.msg_resource_request;
import com.MAVLink.common.msg_serial_control;
import com.MAVLink.common.msg_servo_output_raw;
import com.MAVLink.common.msg_set_actuator_control_target;
import com.MAVLink.common.msg_sys_status;
import com.MAVLink.common.msg_timesync;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Plays the aircraft's side of the app's links on the loopback host. start() opens two TCP
 * listeners, giving each accepted connection a Session read on its own thread, plus two UDP
 * sockets and a once-a-second ticker. All aircraft state lives in this object. The readers, the
 * ticker and the public test views reach it through methods synchronized on this instance, so a
 * status snapshot never sees half of a change.
 */
public class DroneStandIn {
    /** Sender ids: the sending unit in the upper nibble, the phone (4) as receiver in the lower one. */
    static final int REMOTE = 0x14, VIDEO = 0x24, FLIGHT = 0x34;
    /**
     * The listeners and datagram sockets bind to this address only, so only processes on the same
     * machine can connect.
     */
    static final String HOST = "127.0.0.1";
    /**
     * LINK_PORT sessions carry MAVLink both ways and get the ticker's status. FILE_PORT sessions
     * read firmware frames (receiveFirmware). ALBUM_PORT datagrams are answered by answerAlbum,
     * and ALBUM_ACK_PORT datagrams are read and dropped.
     */
    static final int LINK_PORT = 8870, FILE_PORT = 8871, ALBUM_PORT = 8857, ALBUM_ACK_PORT = 8866;
    /** PARAM_REQUEST_LIST component ids of the album's picture and video lists. */
    static final int PIC_LIST = 0xC3, VIDEO_LIST = 0xC4;
    /** Component id of the Wi-Fi signal scan (PARAM_REQUEST_LIST) and of a channel switch (set_wifi). */
    static final int WIFI_SCAN = 0xC0;
    /** The app's camera setting numbers: saturation, contrast, sharpness, video and FPV bitrate. */
    static final int SATURATION = 18, CONTRAST = 19, SHARPNESS = 20, VIDEO_BITRATE = 21, FPV_BITRATE = 27;
    /** Its resolution as one code (the app's Resolution, 0: 4K at 25 fps), vertical shooting, resolution and frame rate apart. */
    static final int RESOLUTION = 2, VERTICAL_SHOT = 33, RES_FPS = 41;
    /** ISO, EV, AE mode (0 auto), shutter, white balance (param1 1 auto, else param2 the temperature in 100 K) and colour. */
    static final int ISO = 3, EV = 4, AE_MODE = 5, SHUTTER = 6, WHITE_BALANCE = 29, COLOUR = 31;
    /** The airdropper: the unit the app addresses it as (external device, lower nibble of sysid) and its POWER_STATUS Vcc. */
    static final int EXTERNAL_DEVICE = 0xB, AIRDROPPER = 1;
    /** The aircraft's serial number (an ALRETRA ACE 2) and the remote controller's, sent when the app asks for them. */
    public static final String SERIAL_NUMBER = "BJ231207002000045678", REMOTE_SERIAL_NUMBER = "RC231207002000012345";
    /** The aircraft's model and the remote controller's, as they report them; PARAM_REQUEST_LIST component of the remote's versions. */
    public static final String MODEL = "ALRETRA ACE 2", REMOTE_MODEL = "HT018F";
    static final int REMOTE_VERSIONS = 0xBF;

    /**
     * Insertion order is the parameter index: param() and PARAM_REQUEST_READ both use a name's
     * position in keySet(), so a new name always takes the next index and existing names never
     * move. The map holds the very messages that are sent, and param() stamps sysid and compid on
     * the shared object.
     */
    private final Map<String, msg_param_value> params = new LinkedHashMap<>();
    /**
     * Names in the order the files were taken. Photos end in ".JPG" and videos in ".MP4", which is
     * how answerAlbum splits its two lists. Removal and lookup go by the bare name after the last
     * '/' of a request's uri.
     */
    private final List<String> album = new ArrayList<>();
    /** The waypoint mission last uploaded, by seq. */
    private final TreeMap<Integer, msg_mission_item> mission = new TreeMap<>();
    /**
     * A copy-on-write list, so that tick() can iterate while reader threads add or remove their
     * sessions without taking the lock.
     */
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    /**
     * Closing these in stop() makes the blocked accept() or receive() in the loop() threads throw,
     * which ends those threads.
     */
    private final List<Closeable> sockets = new ArrayList<>();
    /**
     * Time base for the GPS time_usec and the attitude time_boot_ms.
     */
    private final long bootMs = System.currentTimeMillis();
    private ScheduledExecutorService ticker;
    /**
     * mode is the flight mode sent in the heartbeat's custom_mode and in the quad status.
     * cameraMode is 0 for photo and 1 for video, and recording is 0 or 1. albumStamp numbers album
     * frames from 1. avoidance stays in 0..2.
     */
    private int mode, cameraMode, recording, albumStamp, avoidance;
    /** Activation status in sys_status (1 finished); the app's activation-finished message (flags 2) sets it. */
    private int activation = 1;
    /** Motor state as the app reads it (3 stopped, 4 running) and the height above take-off in metres. */
    private int motors = 3;
    /**
     * Set to 10 at take-off and to 0 on landing; nothing else changes it.
     */
    private float altitude;
    /**
     * While the SSID is empty, tick() sends no Wi-Fi report.
     */
    private String wifiSsid = "", wifiKey = "";
    /** Whether the aircraft and the repeater are paired (as they leave the factory); the app's setAuthen binds or unbinds them. */
    private boolean paired = true;
    /** The aircraft's firmware version (the total version the app's firmware update sets). */
    private String baseVersion = "1.0.0";
    /** The firmware file being received (name and size from its begin step, 2048-byte packages by index) and those received whole. */
    private String firmwareName = "";
    /**
     * Length of the file assembled at the MD5 step; package bytes beyond it are cut off.
     */
    private int firmwareSize;
    /**
     * Package index to bytes, filled by the file link's thread and emptied at each 0x0B begin
     * step, so packages must arrive after their begin step.
     */
    private final Map<Integer, byte[]> firmwarePackages = new LinkedHashMap<>();
    private final Map<String, byte[]> firmwareFiles = new LinkedHashMap<>();
    /**
     * Card capacity and free space in MB; fixed, reported by sdStatus() and cameraStatus().
     */
    private final float sdCapacity = 30436, sdSurplus = 28012;
    /** Its internal storage (capacity and free MB), where it stores (storage mode 0). */
    private final float storageCapacity = 7450, storageSurplus = 6980;
    /**
     * Starting position in degrees; gps() shifts both coordinates by flown * 1e-5.
     */
    private final double lat = 22.5431234, lon = 113.9512345;
    private final int batteryPercent = 87, batteryMillivolts = 11400;
    /** The battery's three cells (mV), full capacity (mAh), temperature (°C) and flight time left (s). */
    private final int[] cellMillivolts = {3800, 3800, 3800};
    private final int batteryCapacity = 3000, batteryTemperature = 25, flightSeconds = 1500;
    /** Camera values (by the app's camera setting number) it was set to, reported back in its camera status. */
    private final Map<Integer, Integer> camera = new LinkedHashMap<>();
    /** The colour temperature (100 K) its white balance is at: what auto white balance finds, or what was set. */
    private int whiteBalance = 55;
    /** Resolution and frame rate as set apart (component 41): 4K (5) at 25 fps (2), as the one code 0. */
    private int videoRes = 5, videoFps = 2;
    /** The image-transmission channel it is on (the 5.8G band) and the channels it scans. */
    private int wifiChannel = 149;
    /**
     * If wifiChannel is not in this list, no scan entry reports 1.
     */
    private final int[] scanChannels = {36, 40, 44, 48, 149, 153, 157, 161, 165};
    /** The airdropper: installed, open until the app closes it. */
    private final boolean airdropperInstalled = true;
    private boolean airdropperClosed;
    /** Files being received over the file-transfer steps, by the id the app gives each (payload[99] of its begin step). */
    private final Map<Integer, FileTransfer> transfers = new HashMap<>();
    /** Files received whole (their MD5 checked), by the path the app names them with, e.g. "/FlyArea/" + name. */
    private final Map<String, byte[]> receivedFiles = new LinkedHashMap<>();
    /** Seconds flown with the motors running (its position, see gps()), their count at take-off (its take-off point) and seconds in a return (mode 4). */
    private int flown, home, returning;
    /** The surround it flies (mode 7): radius (m), speed (m/s), paused. */
    private float surroundRadius, surroundSpeed;
    private boolean surroundPaused;

    /**
     * The table starts with AutopilotVer alone, at index 0. Reading it, by name or by that index,
     * also sends versions().
     */
    public DroneStandIn() {
        setParam("AutopilotVer", 1.0f, "1.0.0");
    }

    /**
     * start() returns once its threads run. Those threads, and the ticker's, are not daemon
     * threads, so they keep the JVM alive after main ends.
     */
    public static void main(String[] args) throws IOException {
        new DroneStandIn().start();
        System.out.println("Drone stand-in on " + HOST + ": TCP " + LINK_PORT + ", " + FILE_PORT + "; UDP " + ALBUM_PORT + ", " + ALBUM_ACK_PORT);
    }

    /**
     * Opens the listeners first, then the datagram sockets, then starts the ticker. It is
     * synchronized so that stop() cannot interleave with it.
     */
    public synchronized void start() throws IOException {
        InetAddress host = InetAddress.getByName(HOST);
        for (int port : new int[]{LINK_PORT, FILE_PORT}) {
            ServerSocket server = new ServerSocket(port, 4, host);
            sockets.add(server);
            // loop() repeats the accept. The Session's link flag is true only for LINK_PORT, which
            // decides both whether it gets status ticks and whether it starts with firmware
            // frames.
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
        // Datagrams on the ack port are consumed and get no answer.
        loop(() -> ackSocket.receive(new DatagramPacket(new byte[64], 64)));
        ticker = Executors.newSingleThreadScheduledExecutor();
        // The initial delay is 0, so the first status goes out at once. Under scheduleAtFixedRate,
        // an exception escaping tick() would cancel all later runs.
        ticker.scheduleAtFixedRate(this::tick, 0, 1, TimeUnit.SECONDS);
    }

    /** A new aircraft not yet activated (or an activated one); only tests call it. */
    public synchronized void setActivated(boolean activated) {
        activation = activated ? 1 : 0;
    }

    /** The bytes of a firmware file the app sent whole (its MD5 checked), by its name, or null. */
    public synchronized byte[] firmwareFile(String name) {
        return firmwareFiles.get(name);
    }

    /** The bytes of a file the app sent whole, by its path ("/FlyArea/" + name for a no-fly file), or null. */
    public synchronized byte[] receivedFile(String path) {
        return receivedFiles.get(path);
    }

    /** The pilot starts (true) or stops the motors with the remote controller's sticks; only tests call it. */
    public synchronized void setMotorsRunning(boolean running) {
        motors = running ? 4 : 3;
    }

    /**
     * Stops the ticker first so that no status goes to a closing socket. Closing the sockets ends
     * the loop() threads and the session readers, whose finally blocks also remove their sessions.
     */
    public synchronized void stop() {
        ticker.shutdownNow();
        sockets.forEach(DroneStandIn::close);
        sessions.forEach(s -> close(s.socket));
        sockets.clear();
        sessions.clear();
    }

    /** Status the app's handlers read, sent once a second on each MAVLink link. */
    private void tick() {
        endReturn();
        List<MAVLinkMessage> status;
        synchronized (this) {
            status = new ArrayList<>(Arrays.asList(heartbeat(VIDEO), heartbeat(REMOTE), sysStatus(), battery(), batteryInfo(), gps(), attitude(), quadStatus(), sdStatus(), cameraStatus(), cameraValues(), controlState(), altitude()));
            // The Wi-Fi report starts only after the app has set an SSID.
            if (!wifiSsid.isEmpty()) status.add(wifi());
            status.addAll(motorReports());
            if (mode == 7) status.add(surroundStatus());
            status.add(pairing());
            status.add(recordingTime());
        }
        // File-link sessions get no status.
        for (Session session : sessions) {
            if (session.link) status.forEach(session::send);
        }
    }

    /**
     * Synchronized, so changes from any session are serialized with tick()'s snapshot. reply runs
     * while the lock is held; for TCP it is the session's send().
     */
    private synchronized void answer(MAVLinkMessage m, Consumer<MAVLinkMessage> reply) {
        // The app addresses a unit with the phone (4) in the upper nibble and the unit in the lower one.
        int from = (m.sysid >> 4) == 4 ? (m.sysid & 0xF) << 4 | 4 : VIDEO;
        switch (m.msgid) {
            case msg_command_long.MAVLINK_MSG_ID_COMMAND_LONG:
                command((msg_command_long) m, from, reply);
                break;
            case msg_param_set.MAVLINK_MSG_ID_PARAM_SET:
                msg_param_set set = (msg_param_set) m;
                // setParam adds an unknown name at the end of the table and returns it, so the
                // reply carries the name's new index and the grown count.
                reply.accept(param(setParam(text(set.param_id), set.param_value, text(set.param_value2)), from, m.compid));
                break;
            case msg_param_value.MAVLINK_MSG_ID_PARAM_VALUE:
                msg_param_value value = (msg_param_value) m;
                // A PARAM_VALUE from the app only updates the table and gets no answer.
                setParam(text(value.param_id), value.param_value, text(value.param_value2));
                break;
            case msg_param_request_read.MAVLINK_MSG_ID_PARAM_REQUEST_READ:
                msg_param_request_read read = (msg_param_request_read) m;
                List<String> names = new ArrayList<>(params.keySet());
                // An in-range param_index wins over param_id. With only the initial table, index 0
                // gives "AutopilotVer", while -1 falls back to the param_id text. A name not in
                // the table gets no answer.
                String name = read.param_index >= 0 && read.param_index < names.size() ? names.get(read.param_index) : text(read.param_id);
                if (params.containsKey(name)) reply.accept(param(name, from, m.compid));
                // AutopilotVer is followed by the five version messages, all with the same sysid
                // and compid.
                if (name.equals("AutopilotVer")) versions(from, m.compid, reply);
                break;
            case msg_param_request_list.MAVLINK_MSG_ID_PARAM_REQUEST_LIST:
                if (m.compid == WIFI_SCAN) {
                    wifiScan(from, reply);
                    break;
                }
                if (m.compid == REMOTE_VERSIONS) remoteVersions(reply);
                else for (String each : params.keySet()) reply.accept(param(each, from, m.compid));
                break;
            case msg_alretra_set_wifi.MAVLINK_MSG_ID_ALRETRA_SET_WIFI:
                msg_alretra_set_wifi wifi = (msg_alretra_set_wifi) m;
                if (m.compid == WIFI_SCAN) {
                    // The channel to switch to, as decimal text in the SSID field.
                    wifiChannel = Integer.parseInt(wifi.getWifi_Ssid().trim());
                    reply.accept(ack(m.msgid, from));
                    break;
                }
                if (wifi.target_component == 3) {
                    // The pairing type is the first SSID byte.
                    pair(wifi.wifi_ssid[0], reply);
                    break;
                }
                // Kept and reported back by wifi() on every tick.
                wifiSsid = wifi.getWifi_Ssid();
                wifiKey = text(wifi.wifi_key);
                reply.accept(ack(m.msgid, from));
                break;
            case msg_set_actuator_control_target.MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET:
                // Obstacle avoidance: target_system 0 off, 1 stop, 2 bypass (250 sets the sonar beam instead).
                msg_set_actuator_control_target avoid = (msg_set_actuator_control_target) m;
                // Values above 2, such as 250, leave avoidance as it was.
                if (avoid.target_system <= 2) avoidance = avoid.target_system;
                break;
            case msg_alretra_quad_mode.MAVLINK_MSG_ID_ALRETRA_QUAD_MODE:
                // Taken as given, whether the motors run or not, unlike the commands in fly().
                mode = ((msg_alretra_quad_mode) m).alretra_quad_mode;
                reply.accept(ack(m.msgid, from));
                break;
            case msg_alretra_sd_request.MAVLINK_MSG_ID_ALRETRA_SD_REQUEST:
                reply.accept(sdStatus());
                break;
            case msg_serial_control.MAVLINK_MSG_ID_SERIAL_CONTROL:
                // Activation messages: flags 0 asks the aircraft (device 0) or the remote controller (device 1) for its serial number.
                msg_serial_control ask = (msg_serial_control) m;
                if (ask.flags == 0 && ask.device == 0) reply.accept(serialNumber(from, SERIAL_NUMBER));
                if (ask.flags == 0 && ask.device == 1) reply.accept(serialNumber(from, REMOTE_SERIAL_NUMBER));
                // Any other flags and device pair is ignored.
                if (ask.flags == 2 && ask.device == 0) activation = 1;
                break;
            case msg_file_transfer_protocol.MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL:
                receiveFile((msg_file_transfer_protocol) m, from, reply);
                // Both handlers see every FILE_TRANSFER_PROTOCOL message. receiveFile acts only on
                // network 2 and firmwareStep only on 6, 0x0B and 0x0C, so at most one of them
                // answers.
                firmwareStep((msg_file_transfer_protocol) m, from, reply);
                break;
            case msg_mission_item.MAVLINK_MSG_ID_MISSION_ITEM:
                keepWaypoint((msg_mission_item) m);
                break;
            case msg_mission_clear_all.MAVLINK_MSG_ID_MISSION_CLEAR_ALL:
                mission.clear();
                break;
            case msg_power_status.MAVLINK_MSG_ID_POWER_STATUS:
                // The airdropper: flags 1 closes it, 0 opens it.
                msg_power_status power = (msg_power_status) m;
                // For example, sysid 0x4B is unit 0xB. Other units or Vcc values leave the
                // airdropper as it was.
                if ((m.sysid & 0xF) == EXTERNAL_DEVICE && power.Vcc == AIRDROPPER) airdropperClosed = power.flags == 1;
                break;
        }
    }

    /**
     * Whatever the command, its own replies come first and a COMMAND_ACK with result 0 comes last.
     * Command 191, for example, sends the follow type and then the ack.
     */
    private void command(msg_command_long c, int from, Consumer<MAVLinkMessage> reply) {
        if (c.command == 2) {
            // Camera: param1 0 photo mode, 1 take a photo, 2 video mode, 3 start and 4 stop recording.
            int action = (int) c.param1;
            if (action == 0 || action == 2) cameraMode = action / 2; // reported as 0 photo, 1 video
            if (action == 1) album.add(fileName(".JPG"));
            // A video name is added only when a stop comes during a recording, so a stop without a
            // start adds nothing. The name carries the stop time.
            if (action == 4 && recording == 1) album.add(fileName(".MP4"));
            if (action == 3 || action == 4) recording = action == 3 ? 1 : 0;
        }
        // Called for every command; fly() picks its case by command number.
        fly(c);
        if (c.command == 191) follow(c, from, reply);
        if (c.command == 180) {
            // A camera setting: target_component names it, param1 is its value (and param2 the frame rate for RES_FPS,
            // the temperature for white balance). EV comes as a step (0 up, 1 down, 2 back to 0) and is kept as the
            // EV it reaches, in thirds of a stop (-9..9).
            int value = (int) c.param1;
            // Worked steps: from 8, step 0 gives 9, another 0 stays at 9, step 1 gives 8, and step
            // 2 gives 0. Any param1 other than 0 or 2 counts as a step down.
            if (c.target_component == EV) value = value == 2 ? 0 : Math.max(-9, Math.min(9, camera.getOrDefault(EV, 0) + (value == 0 ? 1 : -1)));
            // The raw param1 (the clamped EV for EV) is stored for any component, including
            // WHITE_BALANCE and RES_FPS.
            camera.put((int) c.target_component, value);
            // A stored white balance of 0 (not auto) takes its temperature from param2, e.g. 50
            // for 5000 K.
            if (c.target_component == WHITE_BALANCE && value == 0) whiteBalance = (int) c.param2;
            if (c.target_component == RES_FPS) {
                videoRes = (int) c.param1;
                videoFps = (int) c.param2;
            }
        }
        // The calibration steps are sent before the final ack.
        if (c.command == 241 && c.param6 == 7) imuCalibration(from, reply);
        if (c.command == 241 && c.param6 == 5 && c.target_component != 0) gimbalCalibration(c.target_component, from, reply);
        if (c.command == 4) {
            // A firmware step is acknowledged by the unit's own command 4 carrying the step, status 0.
            msg_command_long step = new msg_command_long();
            // Echoes the step in target_system and target_component; param1 stays 0, meaning
            // status 0.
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
     * Flight commands change the flight mode it reports: take-off (22, confirmation 1) starts the motors and
     * hovers (mode 3) at 10 m; return (20, param1 the return type) lands in place (1: mode 10,
     * motors stopped), returns (2, 3, 4, 7: mode 4; see endReturn()) or ends the return (0: hover); a range-mode
     * open (220, confirmation 1) flies that mode (target_component), its close hovers again.
     */
    private void fly(msg_command_long c) {
        int type = (int) c.param1;
        // Take-off works even when the motors already run. home records flown so that endReturn()
        // can put the position back at the take-off point.
        if (c.command == 22 && c.confirmation == 1) {
            motors = 4;
            altitude = 10;
            mode = 3;
            home = flown;
        } else if (c.command == 20 && motors == 4 && type == 1) {
            motors = 3;
            altitude = 0;
            mode = 10;
        } else if (c.command == 20 && motors == 4 && (type == 2 || type == 3 || type == 4 || type == 7)) {
            mode = 4;
        } else if (c.command == 20 && motors == 4 && type == 0) {
            mode = 3;
        } else if (c.command == 220 && motors == 4) {
            // Confirmation 1 flies the mode given in target_component; any other value hovers (3).
            mode = c.confirmation == 1 ? c.target_component : 3;
        } else if (c.command == 18 && motors == 4) {
            surround(c);
        }
    }

    /** A return ends as a drone's does: 3 s in mode 4 bring it over its take-off point, where it lands (mode 10) and, a second later, stops its motors. */
    private synchronized void endReturn() {
        // Trace: ticks 1 to 3 after a return command count returning to 1, 2, 3. Tick 4 counts 4,
        // which is above 3, and switches to mode 10. Tick 5 stops the motors, zeroes the altitude
        // and resets flown to home. Any mode other than 4 resets the count.
        returning = mode == 4 ? returning + 1 : 0;
        // A land-in-place (type 1) has already stopped the motors in fly(), so this branch only
        // finishes a return or a QUAD_MODE set to 10.
        if (mode == 10 && motors == 4) {
            motors = 3;
            altitude = 0;
            flown = home;
        } else if (returning > 3) {
            mode = 10;
        }
    }

    /**
     * Follow (191): param1 1 follows (mode 5, while the motors run) in the type param2 gives, 2 stops and hovers (mode 3);
     * the drone reports the follow type it flies (0 none) in param1 of its own command 191.
     */
    private void follow(msg_command_long c, int from, Consumer<MAVLinkMessage> reply) {
        // If the motors are stopped, or param1 is neither 1 nor 2, nothing is sent here, but
        // command() still acks.
        if (motors != 4 || c.param1 != 1 && c.param1 != 2) return;
        mode = c.param1 == 1 ? 5 : 3;
        msg_command_long type = new msg_command_long();
        type.sysid = from;
        type.command = 191;
        // For example, follow with param2 3 reports 3.0, and a stop reports 0.
        type.param1 = c.param1 == 1 ? c.param2 : 0;
        reply.accept(type);
    }

    /**
     * Surround (command 18, the action in param7): 7 circles (mode 7) at the distance in param1,
     * 2 sets the speed (param3), 4 pauses, 5 goes on, 8 stops it and hovers (mode 3).
     */
    private void surround(msg_command_long c) {
        // Speed and pause can be set even when not circling. The speed carries over to the next
        // surround, which resets only the radius and the pause.
        int action = (int) c.param7;
        if (action == 7) {
            mode = 7;
            surroundRadius = c.param1;
            surroundPaused = false;
        } else if (action == 2) {
            surroundSpeed = c.param3;
        } else if (action == 4 || action == 5) {
            surroundPaused = action == 4;
        } else if (action == 8 && mode == 7) {
            mode = 3;
        }
    }

    /** Its surround while in mode 7, as command 18: param7 the status (4 paused, 7 circling), param3 the radius, param4 the speed. */
    private msg_command_long surroundStatus() {
        msg_command_long status = new msg_command_long();
        status.sysid = FLIGHT;
        status.command = 18;
        status.param3 = surroundRadius;
        status.param4 = surroundSpeed;
        status.param7 = surroundPaused ? 4 : 7;
        return status;
    }

    /** Test view of what the drone keeps: the names of the photos and videos taken. */
    public synchronized List<String> files() {
        // A copy, so that the caller neither sees later changes nor iterates outside the lock.
        return new ArrayList<>(album);
    }

    /** Test view: the value a camera setting (command 180, by target_component) was last set to, or null. */
    public synchronized Integer cameraSetting(int component) {
        return camera.get(component);
    }

    /** Test view: whether the camera is recording. */
    public synchronized boolean recording() {
        return recording == 1;
    }

    /**
     * The firmware steps the app sends as FILE_TRANSFER_PROTOCOL, the step in target_network: the total version (6, its text
     * in the payload), a file's begin (0x0B: [0] unit, [1..4] size, [9] name length, [10..] name) and its MD5 (0x0C, the hex
     * text). Each is acknowledged like the command steps, by command 4 with the step and the result in param1 (0 success,
     * 1 an MD5 that differs from the file received).
     */
    private void firmwareStep(msg_file_transfer_protocol m, int from, Consumer<MAVLinkMessage> reply) {
        short[] p = m.payload;
        int result = 0;
        if (m.target_network == 6) {
            // The text length is in target_system. For example, target_system 5 takes
            // payload[0..4]; text() also stops at the first zero.
            baseVersion = text(Arrays.copyOf(p, m.target_system));
        } else if (m.target_network == 0x0B) {
            // Little-endian size, each payload slot masked to a byte. For example, p[1..4] = 00 10
            // 00 00 gives 4096.
            firmwareSize = (p[1] & 0xFF) | (p[2] & 0xFF) << 8 | (p[3] & 0xFF) << 16 | (p[4] & 0xFF) << 24;
            firmwareName = text(Arrays.copyOfRange(p, 10, 10 + p[9]));
            firmwarePackages.clear();
        } else if (m.target_network == 0x0C) {
            // Each package goes at index * 2048, cut at the file's size. For example, size 5000
            // takes 2048 bytes from packages 0 and 1 and 904 from package 2. Missing packages
            // leave zeros, so the MD5 differs and the result is 1.
            byte[] file = new byte[firmwareSize];
            firmwarePackages.forEach((index, data) -> System.arraycopy(data, 0, file, index * 2048, Math.min(data.length, firmwareSize - index * 2048)));
            result = md5(file).equalsIgnoreCase(text(Arrays.copyOf(p, m.target_system))) ? 0 : 1;
            // Only a matching file is kept, under the name from the begin step; firmwarePackages
            // is left as it was until the next begin.
            if (result == 0) firmwareFiles.put(firmwareName, file);
        } else {
            // Any other firmware step gets no reply from here.
            return;
        }
        msg_command_long ack = new msg_command_long();
        ack.sysid = from;
        ack.command = 4;
        // The step is echoed in target_system, as in command()'s step reply.
        ack.target_system = m.target_network;
        ack.target_component = m.target_component;
        ack.param1 = result;
        reply.accept(ack);
    }

    /**
     * The firmware's body on the file link, in frames: "@#$&", version, message size (2 bytes, low first), the message
     * (file id, package index in 4 bytes low first, up to 2048 bytes of the file) and a 2-byte checksum.
     */
    private void receiveFirmware(InputStream in) throws IOException {
        java.io.DataInputStream frames = new java.io.DataInputStream(in);
        byte[] head = new byte[7];
        // Runs until readFully fails; the EOFException at the stream's end, or any other
        // IOException, is what ends it.
        while (true) {
            // Of the seven header bytes only the size, in bytes 5 and 6, is used. The two checksum
            // bytes after the message are read and dropped.
            frames.readFully(head);
            // For example, head[5] = 0x05 and head[6] = 0x08 give 2053 bytes: 1 id byte, 4 index
            // bytes and 2048 file bytes.
            byte[] message = new byte[(head[5] & 0xFF) | (head[6] & 0xFF) << 8];
            frames.readFully(message);
            frames.readFully(new byte[2]);
            int index = (message[1] & 0xFF) | (message[2] & 0xFF) << 8 | (message[3] & 0xFF) << 16 | (message[4] & 0xFF) << 24;
            synchronized (this) {
                // A package index that arrives twice keeps its later bytes.
                firmwarePackages.put(index, Arrays.copyOfRange(message, 5, message.length));
            }
        }
    }

    /**
     * The app's file-transfer steps (common network 2, step in target_system, file kind in target_component): begin (1) with
     * size, id and path, body chunks (2) of up to 246 bytes, end (3) with the MD5; answered by begin-ack (11), the lost
     * chunks to send again (12) or end-ack (13, status 0, or 1 when the MD5 differs).
     */
    private void receiveFile(msg_file_transfer_protocol m, int from, Consumer<MAVLinkMessage> reply) {
        if (m.target_network != 2) return;
        short[] p = m.payload;
        // Begin layout: [0..3] the size, low byte first, [99] the id, [100] the path length and
        // [101..] the path.
        if (m.target_system == 1) {
            FileTransfer transfer = new FileTransfer();
            transfer.size = (p[0] & 0xFF) | (p[1] & 0xFF) << 8 | (p[2] & 0xFF) << 16 | (p[3] & 0xFF) << 24;
            // The path as a file system reads it (the app joins "/FlyArea/" and names that begin with "/").
            transfer.path = text(Arrays.copyOfRange(p, 101, 101 + p[100])).replaceAll("/+", "/");
            // A begin step with an id already in use replaces the earlier transfer.
            transfers.put((int) p[99], transfer);
            reply.accept(fileStep(m, from, 11, p[99], new short[]{0}));
        } else if (m.target_system == 2 && transfers.containsKey((int) p[0])) {
            short[] chunk = Arrays.copyOfRange(p, 5, 5 + p[1]);
            // For example, p[2..4] = 00 01 02 gives chunk 258.
            transfers.get((int) p[0]).chunks.put((p[2] & 0xFF) << 16 | (p[3] & 0xFF) << 8 | (p[4] & 0xFF), chunk);
        } else if (m.target_system == 3 && transfers.containsKey((int) p[99])) {
            FileTransfer transfer = transfers.get((int) p[99]);
            List<Integer> lost = transfer.lost();
            if (!lost.isEmpty()) {
                // Lost chunk indices, three bytes each (low byte first), after the id and a spare slot.
                short[] list = new short[2 + 3 * Math.min(lost.size(), 83)];
                list[0] = p[99];
                // With n indices the list has 3n + 2 slots, and the condition admits i = 0 to n -
                // 1. For example, n = 1 gives 5 slots and writes only i = 0.
                for (int i = 0; i * 3 + 4 < list.length; i++) {
                    // For example, index 258 is written as 02 01 00.
                    for (int b = 0; b < 3; b++) list[2 + i * 3 + b] = (short) (lost.get(i) >> (8 * b) & 0xFF);
                }
                // The id goes in payload[0] here, and the transfer stays open, so the app can
                // resend those chunks and end again.
                reply.accept(fileStep(m, from, 12, (short) 0, list));
                return;
            }
            byte[] file = transfer.bytes();
            // Case-insensitive, since md5() gives lowercase hex.
            boolean whole = md5(file).equalsIgnoreCase(text(Arrays.copyOfRange(p, 2, 2 + p[1])));
            if (whole) receivedFiles.put(transfer.path, file);
            // The transfer is dropped whether or not the MD5 matched, so after status 1 the app
            // has to begin again.
            transfers.remove((int) p[99]);
            reply.accept(fileStep(m, from, 13, p[99], new short[]{(short) (whole ? 0 : 1)}));
        }
    }

    /** An answer to a file-transfer step: the file kind echoed, the step, the file id in payload[99] and the values from 0. */
    private msg_file_transfer_protocol fileStep(msg_file_transfer_protocol to, int from, int step, short id, short[] values) {
        // compid is always 190. An id of 0 leaves payload[99] at zero.
        msg_file_transfer_protocol answer = new msg_file_transfer_protocol();
        answer.sysid = from;
        answer.compid = 190;
        answer.target_network = to.target_network;
        answer.target_component = to.target_component;
        answer.target_system = (short) step;
        System.arraycopy(values, 0, answer.payload, 0, values.length);
        if (id != 0) answer.payload[99] = id;
        return answer;
    }

    /**
     * Returns 32 lowercase hex digits. Every Java platform must provide MD5, so the catch is not
     * expected to run.
     */
    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b & 0xFF));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * IMU calibration (command 241, param6 7): the aircraft reports each step as command 241 with param1 7 and the step
     * in param2, from prepare (0) through the six positions to finished (7); lying still, it passes each at once.
     */
    private void imuCalibration(int from, Consumer<MAVLinkMessage> reply) {
        // Sends eight messages, steps 0 to 7, in one go; command() then adds its ack.
        for (int step = 0; step <= 7; step++) {
            msg_command_long status = new msg_command_long();
            status.sysid = from;
            status.command = 241;
            status.param1 = 7;
            status.param2 = step;
            reply.accept(status);
        }
    }

    /**
     * Advanced gimbal calibration (command 241, param6 5, the kind in target_component): the gimbal reports it as
     * command 30002 with the kind in target_component, the state in param1 (0 running, 1 done), the remaining steps in
     * confirmation out of target_system; held still, it starts with all steps left and finishes at once.
     */
    private void gimbalCalibration(short kind, int from, Consumer<MAVLinkMessage> reply) {
        // Sends two messages: state 0 with 100 of 100 steps left, then state 1 with 0 left.
        for (int state = 0; state <= 1; state++) {
            msg_command_long status = new msg_command_long();
            status.sysid = from;
            status.command = 30002;
            status.target_component = kind;
            status.param1 = state;
            status.confirmation = (short) (100 - 100 * state);
            status.target_system = 100;
            reply.accept(status);
        }
    }

    /** A file being received: its size and path from the begin step, its chunks by index. */
    private static class FileTransfer {
        int size;
        String path;
        final Map<Integer, short[]> chunks = new HashMap<>();

        List<Integer> lost() {
            List<Integer> lost = new ArrayList<>();
            // Expects ceil(size / 246) chunks. For example, size 500 needs chunks 0, 1 and 2, and
            // size 0 needs none, so nothing is lost.
            for (int i = 0; i < (size + 245) / 246; i++) if (!chunks.containsKey(i)) lost.add(i);
            return lost;
        }

        byte[] bytes() {
            byte[] file = new byte[size];
            for (Map.Entry<Integer, short[]> chunk : chunks.entrySet()) {
                // Each short keeps its low 8 bits. A short chunk leaves zeros, and bytes past size
                // are skipped.
                for (int i = 0; i < chunk.getValue().length && chunk.getKey() * 246 + i < size; i++) file[chunk.getKey() * 246 + i] = (byte) chunk.getValue()[i];
            }
            return file;
        }
    }

    /**
     * A waypoint of the app's mission upload: seq counts from 1, param3 is the mission's size (the app
     * sends the items from several threads, so they may come in any order). The no-fly rectangle
     * comes in the same message with seq 0 and is no waypoint.
     */
    private void keepWaypoint(msg_mission_item item) {
        // Seq 0 is the no-fly rectangle and is never stored.
        if (item.seq < 1) return;
        mission.put(item.seq, item);
        // Items numbered above the mission's size are dropped, so a shorter upload trims an
        // earlier longer one. For example, with 5 kept, an item carrying param3 3 removes seqs 4
        // and 5. Items of equal seq replace one another.
        mission.tailMap((int) item.param3, false).clear();
    }

    /** The waypoint mission the app uploaded, in order. */
    public synchronized List<msg_mission_item> mission() {
        // Ordered by seq, since the map is a TreeMap.
        return new ArrayList<>(mission.values());
    }

    /** The album link: file lists, stream switch, path prefixes and file requests. */
    private synchronized void answerAlbum(MAVLinkMessage m, Consumer<MAVLinkMessage> reply, Consumer<byte[]> data) {
        // The picture list keeps ".JPG" names and the video list keeps every other name. Each name
        // is cut or zero-padded to 30 bytes.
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
            // on_off 1 turns the stream on; any other value turns it off.
            reply.accept(ftp(((msg_data_stream) m).on_off == 1 ? "STREAM_ON" : "STREAM_OFF"));
        } else if (m.msgid == msg_resource_request.MAVLINK_MSG_ID_RESOURCE_REQUEST) {
            msg_resource_request request = (msg_resource_request) m;
            String uri = text(request.uri);
            // For example, uri "/DCIM/PHOTO/A.JPG" gives "A.JPG". Only the name counts, not the
            // folder.
            String file = uri.substring(uri.lastIndexOf('/') + 1);
            // Transfer types: 9 path prefixes, 2 remove, 4 cancel, 1 a file's data (of a photo or video taken).
            if (request.transfer_type == 9) reply.accept(ftp("PATHVIDEO:/DCIM/VIDEO/;PATHPIC:/DCIM/PHOTO/"));
            else if (request.transfer_type == 2) reply.accept(ftp(album.remove(file) ? "FREMOVED" : "NOTEXIST"));
            else if (request.transfer_type == 1 && album.contains(file)) sendFile(file, request.uri_type, reply, data);
            else if (request.transfer_type != 4) reply.accept(ftp("NOTEXIST"));
        }
    }

    private void receiveAlbum(DatagramSocket socket) throws IOException {
        // One datagram per call, up to 2048 bytes. The parser is new for each datagram, so a
        // MAVLink packet has to arrive whole within one datagram.
        DatagramPacket in = new DatagramPacket(new byte[2048], 2048);
        socket.receive(in);
        Parser parser = new Parser();
        for (int i = 0; i < in.getLength(); i++) {
            MAVLinkPacket packet = parser.mavlink_parse_char(in.getData()[i] & 0xFF);
            // A datagram can carry several packets, each answered in turn. Replies and file data
            // go back to the sender's address.
            if (packet != null) answerAlbum(packet.unpack(), m -> sendAlbum(socket, in.getSocketAddress(), m),
                    bytes -> sendAlbumFrame(socket, in.getSocketAddress(), 2, bytes));
        }
    }

    /**
     * A file's data: TRANSSTART, its bytes in album frames of type 2 (file data), TRANSCOMPLETE. A photo (or any
     * thumbnail, uri type 2) is a small JPEG, a video a small MP4.
     */
    private void sendFile(String file, int uriType, Consumer<MAVLinkMessage> reply, Consumer<byte[]> data) {
        // A photo gets a 128 x 96 JPEG, any uri type 2 gets a 32 x 24 JPEG (even for a video), and
        // a video otherwise gets the MP4.
        byte[] bytes = file.endsWith(".MP4") && uriType != 2 ? mp4() : jpeg(uriType == 2 ? 32 : 128);
        reply.accept(ftp("TRANSSTART"));
        // Pieces of 1024 bytes; for example, 2500 bytes go as 1024, 1024 and 452.
        for (int i = 0; i < bytes.length; i += 1024) data.accept(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + 1024)));
        reply.accept(ftp("TRANSCOMPLETE"));
    }

    /** A grey picture, width by three quarters of it, as JPEG. */
    private static byte[] jpeg(int width) {
        // Height is width * 3 / 4, so 128 gives 96 and 32 gives 24.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, width * 3 / 4, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, 0x808080);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            // The image is written to memory; the IOException is wrapped because sendFile declares
            // none.
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** An MP4 (ISO base media) of one second with no tracks: ftyp and moov with its movie header. */
    private static byte[] mp4() {
        // 20 bytes of ftyp (size, type, major brand, minor version, one compatible brand) plus 116
        // of moov, which is its 8-byte header and a 108-byte version-0 mvhd.
        ByteBuffer mp4 = ByteBuffer.allocate(20 + 116);
        mp4.putInt(20).put("ftypisom".getBytes()).putInt(0x200).put("isom".getBytes());
        // After version and flags 0, creation and modification times 0, timescale 1000 and
        // duration 1000 make one second. Rate 1.0 is 16.16 fixed point and volume 1.0 is 8.8,
        // followed by 10 reserved bytes.
        mp4.putInt(116).put("moov".getBytes()).putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0)
                .putInt(1000).putInt(1000).putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        // The identity matrix: the first two columns in 16.16, the last in 2.30, where 0x40000000
        // is 1.0.
        for (int v : new int[]{0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) mp4.putInt(v);
        // 24 pre-defined zero bytes, then the next track id of 1.
        mp4.put(new byte[24]).putInt(1);
        return mp4.array();
    }

    /** Album frame: "C0XF", stamp, length, checksum (all little-endian), type 0 (MAVLink) and the packet, "FX0C". */
    private void sendAlbum(DatagramSocket socket, SocketAddress to, MAVLinkMessage m) {
        sendAlbumFrame(socket, to, 0, m.pack().encodePacket());
    }

    /** Album frame of the given type (0 MAVLink, 2 file data) around the payload. */
    private void sendAlbumFrame(DatagramSocket socket, SocketAddress to, int type, byte[] payload) {
        byte[] body = new byte[payload.length + 1];
        body[0] = (byte) type;
        System.arraycopy(payload, 0, body, 1, payload.length);
        long sum = 0;
        // Sums 16-bit little-endian words; an odd last byte counts as a low byte.
        for (int i = 0; i < body.length; i += 2) sum += (body[i] & 0xFF) | (i + 1 < body.length ? (body[i + 1] & 0xFF) << 8 : 0);
        // Folds carries back in twice. For example, body 00 01 02 sums 0x0100 + 0x0002 = 0x0102,
        // and its complement is written as 0xFEFD.
        sum = (sum >> 16) + (sum & 0xFFFF);
        sum += sum >> 16;
        // 18 bytes of framing: 4 for the magic, 4 for the stamp, 4 for the length, 2 for the
        // checksum and 4 for the trailer.
        ByteBuffer frame = ByteBuffer.allocate(body.length + 18).order(ByteOrder.LITTLE_ENDIAN);
        // Every caller runs inside answerAlbum, under the instance lock, so the stamps go 1, 2, 3
        // without gaps or repeats. The length counts the type byte.
        frame.put("C0XF".getBytes()).putInt(++albumStamp).putInt(body.length).putShort((short) ~sum).put(body).put("FX0C".getBytes());
        try {
            socket.send(new DatagramPacket(frame.array(), frame.capacity(), to));
        } catch (IOException e) {
            // A failed send is only logged, so the album thread goes on receiving.
            System.err.println("album reply failed: " + e.getMessage());
        }
    }

    /** The answer to the version request: the model and versions (the gimbal's with its error code, 0 for none), each named in param_id with its text in param_value2. */
    private void versions(int from, int compid, Consumer<MAVLinkMessage> reply) {
        // BaseVer shows the total version that the firmware step 6 last set.
        String[][] parts = {{"ModelName", MODEL}, {"SoftwareVer", "1.0.0"}, {"BaseVer", baseVersion}, {"GimbalVer", "1.0.0"}, {"GimbalErr", "0"}};
        for (String[] part : parts) {
            msg_param_value value = new msg_param_value();
            value.sysid = from;
            value.compid = compid;
            value.param_id = chars(part[0], 16);
            value.param_type = 11;
            value.param_value2 = chars(part[1], 30);
            reply.accept(value);
        }
    }

    /** The remote controller's versions: MODEL with its model in param_id, the others with the version number in param_value. */
    private void remoteVersions(Consumer<MAVLinkMessage> reply) {
        // Always sent as REMOTE with version 100, whoever asked.
        String[] parts = {"MODEL" + REMOTE_MODEL, "SOFTWARE", "STICK", "BASE", "WIFI"};
        for (String part : parts) {
            msg_param_value value = new msg_param_value();
            value.sysid = REMOTE;
            value.compid = REMOTE_VERSIONS;
            value.param_id = chars(part, 16);
            value.param_value = 100;
            reply.accept(value);
        }
    }

    /**
     * A new name is appended at the end of the table, while an existing one keeps its place and is
     * overwritten. The name is cut to 16 bytes and the text to 30. The type is always 9, even for
     * text values.
     */
    private String setParam(String name, float value, String text) {
        msg_param_value param = params.computeIfAbsent(name, k -> new msg_param_value());
        param.param_id = chars(name, 16);
        param.param_value = value;
        param.param_type = 9; // MAV_PARAM_TYPE_REAL32
        param.param_value2 = chars(text, 30);
        return name;
    }

    /**
     * Callers pass only names already in the table. The index comes from a scan of the keys, so
     * the third name added gets 2.
     */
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

    /** setAuthen: 0 binds the aircraft and the repeater, 1 cancels the binding, 2 clears every binding; answered with the state. */
    private void pair(int type, Consumer<MAVLinkMessage> reply) {
        // Only type 0 leaves them paired; 1, 2 and any other value unpair. The answer is the same
        // message the ticks send.
        paired = type == 0;
        reply.accept(pairing());
    }

    /** The remote controller reports the pairing in the message that sets it (target_component 3): wifi_ssid[0] 1 paired. */
    private msg_alretra_set_wifi pairing() {
        msg_alretra_set_wifi pairing = new msg_alretra_set_wifi();
        pairing.sysid = REMOTE;
        pairing.target_component = 3;
        pairing.wifi_ssid[0] = (byte) (paired ? 1 : 0);
        return pairing;
    }

    /** The remote controller reports the Wi-Fi it was set to. */
    private msg_alretra_set_wifi wifi() {
        msg_alretra_set_wifi wifi = new msg_alretra_set_wifi();
        wifi.sysid = REMOTE;
        wifi.setWifi_Ssid(wifiSsid);
        wifi.setWifi_Key(wifiKey);
        return wifi;
    }

    /**
     * custom_mode carries the flight mode; tick() sends this both as VIDEO and as REMOTE.
     */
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

    /**
     * All fields other than the ones set here stay 0.
     */
    private msg_sys_status sysStatus() {
        msg_sys_status status = new msg_sys_status();
        status.sysid = FLIGHT;
        status.voltage_battery = batteryMillivolts;
        status.battery_remaining = (byte) batteryPercent;
        status.drop_rate_comm = activation; // low three bits: activation status
        return status;
    }

    /**
     * The number's bytes go to data[0..], with count giving their number; the 20-character numbers
     * here fit the 70 slots.
     */
    private msg_serial_control serialNumber(int from, String number) {
        msg_serial_control sn = new msg_serial_control();
        sn.sysid = from;
        byte[] text = number.getBytes();
        for (int i = 0; i < text.length; i++) sn.data[i] = text[i];
        sn.count = (short) text.length;
        return sn;
    }

    private msg_battery_status battery() {
        msg_battery_status battery = new msg_battery_status();
        battery.sysid = FLIGHT;
        // Layout 2, read for the H717 models: voltages[0] is the pack voltage in 10 mV.
        battery.battery_function = 2;
        // For example, 11400 mV becomes 1140. The cells follow at voltages[1..3], and
        // current_consumed is 3000 * 87 / 100 = 2610.
        battery.voltages[0] = batteryMillivolts / 10;
        for (int i = 0; i < cellMillivolts.length; i++) battery.voltages[i + 1] = cellMillivolts[i];
        battery.current_consumed = batteryCapacity * batteryPercent / 100; // remaining capacity, mAh
        battery.temperature = (short) batteryTemperature;
        battery.battery_remaining = (byte) batteryPercent;
        return battery;
    }

    /** Layout 1: status flags (none), the pack voltage in 100 mV, temperature, flight time left. */
    private msg_battery_status batteryInfo() {
        msg_battery_status battery = new msg_battery_status();
        battery.sysid = FLIGHT;
        battery.battery_function = 1;
        // 11400 / 100 gives 114, and voltages[8] is 1500 s.
        battery.voltages[1] = batteryMillivolts / 100;
        battery.voltages[8] = flightSeconds;
        battery.temperature = (short) batteryTemperature;
        battery.battery_remaining = (byte) batteryPercent;
        return battery;
    }

    /** One PARAM_VALUE per scanned channel: the channel, 1 for the one it is on, the signal in dBm. */
    private void wifiScan(int from, Consumer<MAVLinkMessage> reply) {
        // For example, on channel 149 the entry "149" gets 1 and "-45", while the other eight get
        // 0 and "-70", with indices 0 to 8 out of 9.
        for (int i = 0; i < scanChannels.length; i++) {
            msg_param_value entry = new msg_param_value();
            entry.sysid = from;
            entry.compid = WIFI_SCAN;
            entry.param_id = chars(String.valueOf(scanChannels[i]), 16);
            entry.param_value = scanChannels[i] == wifiChannel ? 1 : 0;
            entry.param_value2 = chars(scanChannels[i] == wifiChannel ? "-45" : "-70", 30);
            entry.param_index = i;
            entry.param_count = scanChannels.length;
            reply.accept(entry);
        }
    }

    private msg_gps_raw_int gps() {
        msg_gps_raw_int gps = new msg_gps_raw_int();
        gps.sysid = FLIGHT;
        // Milliseconds since construction, times 1000.
        gps.time_usec = (System.currentTimeMillis() - bootMs) * 1000;
        // For example, flown 10 gives 22.5432234 degrees, sent as 225432234.
        gps.lat = (int) Math.round((lat + flown * 1e-5) * 1e7);
        gps.lon = (int) Math.round((lon + flown * 1e-5) * 1e7);
        gps.fix_type = 3;
        gps.satellites_visible = 12;
        return gps;
    }

    /**
     * All angles stay zero; while flying, motorReports() adds a second ATTITUDE with its lean
     * after this one.
     */
    private msg_attitude attitude() {
        msg_attitude attitude = new msg_attitude();
        attitude.sysid = FLIGHT;
        attitude.time_boot_ms = System.currentTimeMillis() - bootMs;
        return attitude;
    }

    /**
     * While the motors run (their state goes in quadStatus()), the attitude and motor outputs; the aircraft, flying,
     * moves about a metre north-east each second (see gps()) and leans a little.
     */
    private List<MAVLinkMessage> motorReports() {
        List<MAVLinkMessage> reports = new ArrayList<>();
        if (motors != 4) return reports;
        // The only place flown grows, once per tick while the motors run.
        flown++;
        msg_attitude attitude = attitude();
        attitude.pitch = -0.05f;
        // Roll alternates: -0.02 rad when flown is odd and +0.02 when even. The yaw of 0.7854 rad
        // is a quarter of pi.
        attitude.roll = 0.02f * (flown % 2 == 0 ? 1 : -1);
        attitude.yaw = 0.7854f;
        reports.add(attitude);
        msg_servo_output_raw outputs = new msg_servo_output_raw();
        outputs.sysid = FLIGHT;
        outputs.servo1_raw = 1520;
        outputs.servo2_raw = 1530;
        outputs.servo3_raw = 1510;
        // Cycles through 1540 to 1549 as flown grows.
        outputs.servo4_raw = 1540 + flown % 10;
        reports.add(outputs);
        return reports;
    }

    private msg_alretra_quad_status quadStatus() {
        msg_alretra_quad_status status = new msg_alretra_quad_status();
        status.sysid = FLIGHT;
        status.quad_mode_status = (short) mode;
        status.recording_status = (short) motors; // the app reads this field as the motor state
        return status;
    }

    /** Height above the take-off point (altitude_relative). */
    private msg_altitude altitude() {
        msg_altitude altitude = new msg_altitude();
        altitude.sysid = FLIGHT;
        altitude.altitude_relative = this.altitude;
        return altitude;
    }

    /** Flight control state: the avoidance mode in bits 0..7 of y_acc. */
    private msg_control_system_state controlState() {
        msg_control_system_state state = new msg_control_system_state();
        state.sysid = FLIGHT;
        // The integer's bits travel as the float's bits, not as a converted value; for example, 2
        // becomes the float whose raw bits are 0x00000002.
        state.y_acc = Float.intBitsToFloat(avoidance);
        return state;
    }

    private msg_alretra_sd_status sdStatus() {
        msg_alretra_sd_status sd = new msg_alretra_sd_status();
        sd.sysid = VIDEO;
        sd.sd_capacity = sdCapacity;
        sd.sd_surplus = sdSurplus;
        sd.sd_status = 1; // card present (the app reads 0 as none)
        return sd;
    }

    /**
     * Counts ticks while recording.
     */
    private int recordedSeconds;

    /** TIMESYNC on the air link: ts1 the seconds recorded so far (1, 2, 3...), 0 when not recording. */
    private msg_timesync recordingTime() {
        // Once recording starts the following ticks send 1, 2, 3 and so on; a stop sends 0 and
        // restarts the count.
        recordedSeconds = recording == 1 ? recordedSeconds + 1 : 0;
        msg_timesync time = new msg_timesync();
        time.sysid = VIDEO;
        time.ts1 = recordedSeconds;
        return time;
    }

    /**
     * Camera status: command 2 with confirmation 0, in param1 the resolution (one code), colour, AE mode
     * and camera mode (bits 0..3, 4..7, 12..15, 16..19), in param2 ISO, shutter and EV (bits 0..3, 4..9,
     * sign 10 set when above 0, size 11..14), the card's free MB in param3, the storage mode (0: internal)
     * in param4; param5 bit 16 says its clock is synced; param6 bit 28 vertical shooting; param7 the white
     * balance (temperature bits 0..6, bit 7 auto). At power-on: auto exposure and white balance, EV 0.
     */
    private msg_command_long cameraStatus() {
        msg_command_long status = new msg_command_long();
        status.sysid = VIDEO;
        status.command = 2;
        // For example, video mode, AE 0, colour 2 and resolution 0 give 0x10020.
        status.param1 = Float.intBitsToFloat(cameraMode << 16 | (cam(AE_MODE) & 0xf) << 12 | (cam(COLOUR) & 0xf) << 4 | cam(RESOLUTION) & 0xf);
        int ev = camera.getOrDefault(EV, 0);
        // For example, EV -3 gives 0x1800, while EV 3 gives 0x1C00, with the sign bit set.
        status.param2 = Float.intBitsToFloat(cam(ISO) & 0xf | (cam(SHUTTER) & 0x3f) << 4 | (ev > 0 ? 1 : 0) << 10 | Math.abs(ev) << 11);
        status.param3 = sdSurplus;
        // The FPV bitrate in bits 28..31 of param5; the video bitrate, contrast and sharpness in bits 11, 19 and 23 of param6.
        status.param5 = Float.intBitsToFloat(1 << 16 | (cam(FPV_BITRATE) & 0xf) << 28);
        status.param6 = Float.intBitsToFloat((cam(VIDEO_BITRATE) & 0xff) << 11 | (cam(CONTRAST) & 0xf) << 19 | (cam(SHARPNESS) & 0xf) << 23
                | (cam(VERTICAL_SHOT) & 1) << 28);
        // With white balance never set it counts as auto, giving 55 | 0x80 = 0xB7. Only the low
        // bit of the stored setting is used.
        status.param7 = Float.intBitsToFloat(whiteBalance & 0x7f | (camera.getOrDefault(WHITE_BALANCE, 1) & 1) << 7);
        return status;
    }

    /**
     * Camera status with confirmation 1: the camera mode in param1 as in the status above, the internal
     * storage's capacity and free MB in param2 and param3, the resolution (apart) in param4, the frame
     * rate, saturation, contrast and sharpness a byte each (high to low) in param5, the airdropper (bit 0
     * installed, bit 16 closed) in param7.
     */
    private msg_command_long cameraValues() {
        msg_command_long status = new msg_command_long();
        status.sysid = VIDEO;
        status.command = 2;
        status.confirmation = 1;
        status.param1 = Float.intBitsToFloat(cameraMode << 16);
        status.param2 = storageCapacity;
        status.param3 = storageSurplus;
        status.param4 = videoRes;
        // With nothing set, this is 2 << 24 for the default 25 fps. Each setting is masked to one
        // byte by cam().
        status.param5 = Float.intBitsToFloat(cam(SHARPNESS) | cam(CONTRAST) << 8 | cam(SATURATION) << 16 | (videoFps & 0xff) << 24);
        // Installed is always reported. Bit 16 follows the last POWER_STATUS from the airdropper.
        status.param7 = Float.intBitsToFloat((airdropperInstalled ? 1 : 0) | (airdropperClosed ? 1 : 0) << 16);
        return status;
    }

    private int cam(int setting) {
        // An unset setting gives 0. Negative values keep only their low byte, so -1 becomes 255.
        return camera.getOrDefault(setting, 0) & 0xff;
    }

    private msg_file_transfer_protocol ftp(String text) {
        msg_file_transfer_protocol ftp = new msg_file_transfer_protocol();
        ftp.sysid = VIDEO;
        byte[] bytes = text.getBytes();
        // One byte per slot, cut at the payload's length. The rest stays zero, so the text ends at
        // its first zero.
        for (int i = 0; i < bytes.length && i < ftp.payload.length; i++) ftp.payload[i] = (short) (bytes[i] & 0xFF);
        return ftp;
    }

    private static String fileName(String extension) {
        // Second resolution: two shots in the same second get the same name, and the album then
        // holds it twice.
        return new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + extension;
    }

    private static String text(byte[] chars) {
        // Reads up to the first zero byte or the end, using the platform's default charset.
        int end = 0;
        while (end < chars.length && chars[end] != 0) end++;
        return new String(chars, 0, end);
    }

    private static String text(short[] chars) {
        byte[] bytes = new byte[chars.length];
        // Each short keeps only its low byte.
        for (int i = 0; i < chars.length; i++) bytes[i] = (byte) chars[i];
        return text(bytes);
    }

    private static byte[] chars(String text, int length) {
        // The default-charset bytes, cut or zero-padded to exactly length.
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
        // The first IOException of any kind ends the thread, not only the one caused by a close.
        new Thread(() -> {
            try {
                while (true) task.run();
            } catch (IOException closed) {
                // stop() closed the socket
            }
        }).start();
    }

    /**
     * One accepted TCP connection. link is true for LINK_PORT, which receives status ticks; false
     * marks the file link.
     */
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
            // The parser lives as long as the session, so a packet split across reads is still put
            // together.
            Parser parser = new Parser();
            try (InputStream in = new BufferedInputStream(socket.getInputStream())) {
                if (!link) receiveFirmware(in);
                for (int b; (b = in.read()) != -1; ) {
                    MAVLinkPacket packet = parser.mavlink_parse_char(b);
                    if (packet != null) answer(packet.unpack(), this::send);
                }
            } catch (IOException closed) {
                // the app closed the link
            } finally {
                // Removing the session stops tick() from sending to it, whichever way the loop
                // ended.
                sessions.remove(this);
                close(socket);
            }
        }

        /**
         * Synchronized, so that the ticker's thread and this session's reader never interleave the
         * bytes of two packets. A failed write closes the socket, which makes read() end and
         * remove the session.
         */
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
