/*
 * Runs a MAVLink link to port 8870 of the head IP as a single thread. run resets parser
 * statistics, opens the socket, then reads and parses until connected is cleared, and closes
 * everything on exit. A read error calls autoConnection, which reopens the socket in place without
 * touching connected, so the loop goes on with the new socket; end of stream instead clears
 * connected and ends the thread. Sends write to the shared mavOut directly on the calling thread.
 */
package com.bridalor.service;

import android.content.Context;
import android.os.Build;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.alretra.alretra3.utils.APPSetting;
import com.bridalor.application.AlretraApplication;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CommonUrl;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class MAVLinkWirelessFileSocketConnectionV2 extends Thread {

    protected Parser parser = new Parser();
    public String serverIP;
    public Integer serverPort;
    /**
     * Static, so it is shared by all instances of this class, apart from the flag of the same name
     * in MAVLinkWirelessFileSocketConnection.
     */
    public static boolean connected = false;
    public boolean timeOut = false;
    private Socket socket;
    private int readMessageTime = 0;
    private InputStream mavIn;
    private BufferedOutputStream mavOut;
    private MAVLinkPacket receivedPacket;
    private Context parentContext;
    private MAVLinkService.MavLinkSocketConnectionListener listener;
    private AlretraHandleMessageApp application;
    private byte[] readData = new byte[4096];
    private int iavailable = 0;
    private int parseIndex;
    private Integer setTimeout;
    private AlretraDrone drone;
    private int writeMessageTime = 0;

    public MAVLinkWirelessFileSocketConnectionV2(Context context, MAVLinkService.MavLinkSocketConnectionListener listener) {

        this.serverIP = null;
        this.serverPort = null;
        this.socket = null;
        this.setTimeout = 2000;
        // Set true at construction before any socket exists; the closeConnection inside
        // openConnection clears it, and only a successful connect sets it again.
        APPSetting.isSocketConnectWirelessFile = true;
        parentContext = context.getApplicationContext();
        this.listener = listener;
        application = (AlretraHandleMessageApp) AlretraApplication.getApplication();
        drone = application.drone;
        serverIP = CommonUrl.alretraHeadIp;
        serverPort = 8870;

    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Start with start(), once only; a Thread cannot be started twice, so reconnecting after the
     * loop ends needs a new instance.
     */
    @Override
    public void run() {
        this.parser.stats.mavlinkResetStats();
        openConnection();
        // If openConnection failed, setDefulValue has already cleared connected, so the loop is
        // skipped and closeConnection runs straight away.
        while (connected) {
            try {
                readDataBlock();
                handleData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        closeConnection();
    }

    public void openConnection() {
        try {
            // Releases any earlier socket first, which means onDisconnect fires before onConnecct
            // on every attempt.
            closeConnection();

            InetAddress ia = InetAddress.getByName(serverIP);
            // This constructor connects with no timeout, so an unreachable host blocks the thread
            // until the connect fails.
            this.socket = new Socket(ia, serverPort);
            // Linger on with a zero timeout makes close reset the connection and discard unsent
            // data instead of waiting.
            this.socket.setSoLinger(true, 0);
            this.mavOut = new BufferedOutputStream(this.socket.getOutputStream());
            this.mavIn = new BufferedInputStream(this.socket.getInputStream());
            connected = true;
            APPSetting.isSocketConnectWirelessFile = true;
            listener.onConnecct();
        } catch (Exception e) {
            e.printStackTrace();
            setDefulValue();
        }
    }

    /**
     * Reconnect used after a read error. Unlike openConnection it neither calls closeConnection
     * nor sets connected or notifies onConnecct, so listeners see no change on success; a failure
     * goes through setDefulValue, which ends the run loop.
     */
    public void autoConnection() {
        try {
            if (socket != null) {
                socket.close();
                socket = null;
            }
            if (mavOut != null) {
                mavOut.close();
                mavOut = null;
            }
            if (mavIn != null) {
                mavIn.close();
                mavIn = null;
            }
            InetAddress ia = InetAddress.getByName(serverIP);
            this.socket = new Socket(ia, serverPort);
            this.socket.setSoLinger(true, 0);
            this.mavOut = new BufferedOutputStream(this.socket.getOutputStream());
            this.mavIn = new BufferedInputStream(this.socket.getInputStream());
            APPSetting.isSocketConnectWirelessFile = true;
        } catch (Exception e) {
            e.printStackTrace();
            setDefulValue();
        }
    }

    /**
     * Sends the provided MAV Packet via the socket on the calling thread
     *
     * @param mavPacket packet to send
     */
    public void sendMavPacket(MAVLinkPacket mavPacket) {
        // With connected false the packet is dropped with no log.
        if (connected) {
            byte[] buffer = mavPacket.encodePacket();
            sendBuffer(buffer);
        }
    }

    public void sendMavBuffer(byte[] b) {
        if (connected) {
            sendBuffer(b);
        }

    }


    public void handleData() {
        if (iavailable < 1) {
            return;
        }

        if (connected) {
            // Same byte-by-byte parsing as the first connection class; each decoded message id and
            // the direct-line state are also recorded in APPSetting.ReceiverLogOld on API 26 and
            // above.
            for (parseIndex = 0; parseIndex < iavailable; parseIndex++) {
                receivedPacket = parser.mavlink_parse_char(readData[parseIndex] & 0xFF);
                if (receivedPacket != null) {
                    MAVLinkMessage receivedMessage = receivedPacket.unpack();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                        String time = formatter.format(LocalDateTime.now());
                        APPSetting.ReceiverLogOld = time + "socket页面接收到消息：" + receivedMessage.msgid+" 直连状态="+drone.airHeartBeat.getIsDirectLine();
                    }
                    listener.onReceiveMessage(receivedMessage);
                }
            }
        }
    }

    private void setDefulValue() {
        connected = false;
        APPSetting.isSocketConnectWirelessFile = false;
        listener.onDisconnect();

    }

    /**
     * Sends the provided buffer
     */
    public void sendBuffer(byte[] buffer) {
        // Write errors are only printed; the caller gets no result.
        try {
            if (mavOut != null) {
                mavOut.write(buffer);
                mavOut.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void readDataBlock() {
        try {
            if (mavIn != null) {
                // An exception here triggers autoConnection. A read of -1 leaves iavailable
                // negative, so handleData returns without parsing, and the run loop ends.
                iavailable = mavIn.read(readData);
                if (iavailable < 0) {
                    connected = false;
                }
                readMessageTime = 0;
            }
        } catch (Exception e) {
            iavailable = -1;
            e.printStackTrace();
            autoConnection();
        }
    }

    /**
     * Closes the socket before the streams. connected and isSocketConnectWirelessFile end false,
     * and onDisconnect fires even when nothing was open.
     */
    public void closeConnection() {
        try {
            if (this.socket != null) {
                this.socket.close();
                this.socket = null;
            }
            if (mavOut != null) {
                mavOut.close();
                mavOut = null;
            }
            if (mavIn != null) {
                mavIn.close();
                mavIn = null;
            }
            connected = false;
            APPSetting.isSocketConnectWirelessFile = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        listener.onDisconnect();
    }

    /**
     * PrintWriter never throws from println, and with autoflush on, println appends a line
     * separator and flushes. So false comes only from getOutputStream throwing, and a failed write
     * still returns true.
     */
    public Boolean Send(Socket s, String msg) {
        try {
            PrintWriter out = new PrintWriter(s.getOutputStream(), true);
            out.println(msg);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true when the one urgent byte 0 goes out without an exception, and false when
     * sending throws.
     */
    public Boolean isServerClose(Socket socket) {
        try {
            socket.sendUrgentData(0);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
