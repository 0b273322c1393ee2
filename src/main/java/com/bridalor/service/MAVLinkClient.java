/*
 * Routes every outgoing packet by link priority: USB first, then the direct TCP connection if it
 * is open, then the Wi-Fi service link. Firmware bytes skip the direct link and go over USB or the
 * Wi-Fi file link. It also starts and stops MAVLinkService and lazily builds the direct
 * connection, whose received messages take the same dispatch path as the service's. Incoming USB
 * bytes enter through dealUSBMAV and are parsed by the MAVLinkReceiveClient singleton.
 */
package com.bridalor.service;

import android.content.Context;
import android.content.Intent;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.module.usbmuxd.muxdprotocol.ReceiveUSBData;
import com.alretra.alretra3.module.usbmuxd.muxdprotocol.utils.CodeData;
import com.alretra.alretra3.module.usbmuxd.muxdprotocol.utils.USBConstant;
import com.bridalor.drone.AlretraDrone;

/**
 * The drone's sending side and the owner of its links. Packets go over USB while the USB link is
 * up, otherwise over the direct TCP link once startDirectL has opened it (the link whose replies
 * are read outside firmware updates), or the Wi-Fi link that MAVLinkService keeps open.
 */
public class MAVLinkClient {

    private final Context context;
    private final AlretraDrone drone;
    private MAVLinkSocketConnection directConnection;

    public MAVLinkClient(Context context, AlretraDrone drone) {
        this.context = context;
        this.drone = drone;
    }

    public void startService() {
        context.startService(new Intent(context, MAVLinkService.class));
    }

    public void stopBindService() {
        context.stopService(new Intent(context, MAVLinkService.class));
    }

    /**
     * Opens the direct TCP link to the aircraft (CommonUrl.alretraHeadIp:alretraHeadPort).
     */
    public void startDirectL() {
        // The connection and its listener are built once and reused, so repeated calls only reopen
        // a dropped link instead of adding sockets.
        if (directConnection == null) {
            directConnection = new MAVLinkSocketConnection(new MAVLinkService.MavLinkSocketConnectionListener() {
                @Override
                public void onConnecct() {
                }

                @Override
                public void onReceiveMessage(MAVLinkMessage msg) {
                    MAVLinkReceiveClient.dispatch(AlretraDroneApplication.Companion.getInstance().getMavLinkMsgHandler(), msg);
                }

                @Override
                public void onDisconnect() {
                    // Losing the direct link marks the air link down for the whole app; onConnecct
                    // does nothing here.
                    drone.airConnectionStatus.setAirConnection(false);
                }
            });
        }
        if (!directConnection.isConnected()) {
            directConnection.startSocketConnection();
        }
    }

    public void sendMavPacket(MAVLinkPacket packet) {
        // The USB flag is checked on every packet, so packets switch to USB as soon as
        // MAVLinkReceiveClient.receiveData has set it.
        if (drone.airConnectionStatus.isUSBConnect()) {
            ReceiveUSBData.getInstance().receiveData(CodeData.usbSendData(packet, USBConstant.TYPE_MAVLINK));
        } else if (directConnection != null && directConnection.isConnected()) {
            directConnection.sendMavPacket(packet);
        } else {
            // With no Wi-Fi link open, the service returns false and the packet is not sent.
            MAVLinkService.sendMavPacket(packet);
        }
    }

    /**
     * Sends on the local link (USB or Wi-Fi) even while 4G is in use, e.g. to mirror 4G data to
     * the remote controller.
     */
    public void sendMavPacketNon4G(MAVLinkPacket packet) {
        // Same routing as sendMavPacket, so an active USB link still takes precedence.
        sendMavPacket(packet);
    }

    /**
     * Packets of the 4G system path (repeater heartbeat, return command).
     */
    public void sendMavAir4GSysPacket(MAVLinkPacket packet) {
        // Routed exactly like sendMavPacket: USB, then direct link, then Wi-Fi.
        sendMavPacket(packet);
    }

    /**
     * Packets for the relay (remote controller), which sits on the same link.
     */
    public void sendRelayPacker(MAVLinkPacket packet) {
        sendMavPacket(packet);
    }

    /**
     * Firmware data, already encoded as a MAVLink frame.
     */
    public void firmwareSendMavPacket(byte[] data) {
        if (drone.airConnectionStatus.isUSBConnect()) {
            // Bytes are wrapped with encodeData rather than usbSendData because they already form
            // a MAVLink frame.
            ReceiveUSBData.getInstance().receiveData(CodeData.encodeData(data, USBConstant.TYPE_MAVLINK));
        } else {
            // Without USB the file link is used even when the direct connection is open; if the
            // service has no file link, the data is dropped.
            MAVLinkService.setWirelessFileData(data);
        }
    }

    public void firmwareSendMavPacketV2(byte[] data) {
        firmwareSendMavPacket(data);
    }

    /**
     * Raw MAVLink bytes received on a channel (0 = USB).
     */
    public void dealUSBMAV(int channel, byte[] data) {
        // channel indexes MAVLinkReceiveClient's two parsers, so it must be 0 or 1.
        MAVLinkReceiveClient.getInstance().receiveData(channel, data);
    }
}
