/*
 * A started, unbound service that keeps the two Wi-Fi connections in static fields, so
 * MAVLinkClient's static send calls reach them without a binding. Both connections share one
 * listener: received messages go through MAVLinkReceiveClient.dispatch to the main thread, and a
 * drop on either link marks the air link down. The connections exist only between onStartCommand
 * and onDestroy; outside that window the send methods do nothing.
 */
package com.bridalor.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.utils.APPSetting;

/**
 * Keeps the Wi-Fi links to the aircraft open while the app runs: the MAVLink link (port 8870) and
 * the file link (port 8871). Received messages go to the app's message handler.
 */
public class MAVLinkService extends Service {

    public interface MavLinkSocketConnectionListener {
        void onConnecct();

        void onReceiveMessage(MAVLinkMessage msg);

        void onDisconnect();
    }

    /**
     * Both fields are set together and cleared together, so fileConnection is non-null whenever
     * mavLinkConnection is.
     */
    private static MAVLinkWirelessSocketConnection mavLinkConnection;
    private static MAVLinkWirelessFileSocketConnection fileConnection;

    private final MavLinkSocketConnectionListener listener = new MavLinkSocketConnectionListener() {
        @Override
        public void onConnecct() {
            APPSetting.MAVLinkServiceMessage = "connected";
        }

        @Override
        public void onReceiveMessage(MAVLinkMessage msg) {
            MAVLinkReceiveClient.dispatch(AlretraDroneApplication.Companion.getInstance().getMavLinkMsgHandler(), msg);
        }

        @Override
        public void onDisconnect() {
            APPSetting.MAVLinkServiceMessage = "disconnected";
            // A disconnect on the file link also lands here and marks the air link down.
            AlretraDroneApplication.Companion.getInstance().drone.airConnectionStatus.setAirConnection(false);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated startService calls reach onStartCommand again; this guard keeps a single pair
        // of connections.
        if (mavLinkConnection == null) {
            mavLinkConnection = new MAVLinkWirelessSocketConnection(this, listener);
            mavLinkConnection.startSocketConnection();
            fileConnection = new MAVLinkWirelessFileSocketConnection(this, listener);
            fileConnection.startSocketConnection();
            LogX.e("MAVLinkService started");
        }
        // START_STICKY asks the system to restart the service if it is killed while started.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mavLinkConnection != null) {
            // fileConnection needs no null check of its own because it is set and cleared in the
            // same blocks as mavLinkConnection.
            mavLinkConnection.closePage();
            fileConnection.closePage();
            mavLinkConnection = null;
            fileConnection = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start and stop this service, not bind to it.
        return null;
    }

    /**
     * Sends on the Wi-Fi MAVLink link; returns false when the service has no open link.
     */
    static boolean sendMavPacket(MAVLinkPacket packet) {
        // Reading the static field once into a local means an onDestroy that nulls it between the
        // check and the send cannot cause a NullPointerException.
        MAVLinkWirelessSocketConnection connection = mavLinkConnection;
        if (connection == null || !connection.isConnected()) {
            return false;
        }
        connection.sendMavPacket(packet);
        return true;
    }

    /**
     * Sends firmware file data on the Wi-Fi file link.
     */
    public static void setWirelessFileData(byte[] data) {
        MAVLinkWirelessFileSocketConnection connection = fileConnection;
        if (connection != null) {
            connection.sendMavBuffer(data);
        }
    }
}
