/*
 * Turns byte streams into messages, using one MAVLink parser per channel in a single shared
 * instance. Each message is then posted to the main thread and routed by the upper nibble of its
 * sysid. receiveData also sets the USB flag on the first USB bytes, which makes MAVLinkClient send
 * over USB from then on.
 */
package com.bridalor.service;

import android.os.Handler;
import android.os.Looper;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.alretra.alretra3.AlretraDroneApplication;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.mavlink.MavLinkMsgHandler;

/**
 * Parses raw MAVLink bytes arriving on a channel (0 = USB, 1 = 4G/RTM) and hands each complete
 * message to the app's message handler. Each channel has its own parser, so a packet split across
 * two reads of one channel still completes.
 */
public class MAVLinkReceiveClient {

    private static final MAVLinkReceiveClient INSTANCE = new MAVLinkReceiveClient();

    /** Upper nibble of sysid that marks the remote controller (relay). */
    private static final int SYSID_REMOTE = 0x1;

    public static final int CHANNEL_USB = 0;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Index 0 is USB and index 1 the other channel; any other channel number throws
     * ArrayIndexOutOfBoundsException.
     */
    private final Parser[] parsers = {new Parser(), new Parser()};

    public static MAVLinkReceiveClient getInstance() {
        return INSTANCE;
    }

    /**
     * Data on the USB channel also marks the USB link as the one in use, as data read from the
     * Wi-Fi socket marks it unused.
     */
    public synchronized void receiveData(int channel, byte[] data) {
        AlretraDroneApplication app = AlretraDroneApplication.Companion.getInstance();
        MavLinkMsgHandler handler = app.getMavLinkMsgHandler();
        // Only the change from not connected to connected posts the event, so it fires once rather
        // than on every read.
        if (channel == CHANNEL_USB && !app.drone.airConnectionStatus.isUSBConnect()) {
            app.drone.airConnectionStatus.setUSBConnect(true);
            app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_USB_CONNECTED_STATUS, CommonNotify.DEFAUL);
        }
        for (byte b : data) {
            // The mask turns the signed byte into 0..255: (byte) 0xFE is -2 and becomes 254.
            MAVLinkPacket packet = parsers[channel].mavlink_parse_char(b & 0xFF);
            if (packet != null) {
                // The handler fetched at the top of the call is used for every packet in this
                // read.
                dispatch(handler, packet.unpack());
            }
        }
    }

    /**
     * Relay messages go to the relay path, everything else to the air path, on the main thread
     * where the screens' drone listeners run.
     */
    static void dispatch(MavLinkMsgHandler handler, MAVLinkMessage msg) {
        if (msg == null) {
            return;
        }
        // Messages keep their arrival order, because the main looper runs posts in the order they
        // were queued.
        MAIN.post(() -> {
            // Example: sysid 0x12 (18) shifts to 1 and goes to the relay path, while sysid 1
            // shifts to 0 and goes to the air path.
            if (msg.sysid >> 4 == SYSID_REMOTE) {
                handler.receiveRelayData(msg);
            } else {
                handler.receiveAirData(msg);
            }
        });
    }
}
