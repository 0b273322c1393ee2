/*
 * Thread-based MAVLink TCP client for the same endpoint: run opens the socket, loops readDataBlock
 * and handleData on this thread while connected is true, and finally closes everything. A read
 * that returns -1 or throws triggers autoConnection, which reopens the socket in place without
 * touching connected. A failed reconnect clears the flag through setDefulValue and ends the loop.
 * Sending is synchronous on the caller's thread, and the static connected flag is shared by all
 * instances.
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

public class MAVLinkWirelessSocketConnectionV2 extends Thread {
    private Context parentContext;
    private MAVLinkPacket receivedPacket;
    private Socket socket = null;
    private Integer setTimeout = 2000;
    private BufferedOutputStream mavOut;  //发送数据到飞机去
    private InputStream mavIn;   //接收数据从飞机去
    public static boolean connected;      //socket状态
    private MAVLinkService.MavLinkSocketConnectionListener listener;
    protected Parser parser = new Parser();

    private byte[] readData = new byte[4096]; //接收的数据
    private int iavailable = 0; // input_stream 可读取的字节数


    private int parseIndex;
    public String serverIP = null;
    public Integer serverPort = null;
    public boolean timeOut = false;
    private int readMessageTime = 0;
    private int writeMessageTime = 0;

    private AlretraHandleMessageApp application;
    private AlretraDrone drone;

    public MAVLinkWirelessSocketConnectionV2(Context context, MAVLinkService.MavLinkSocketConnectionListener listener) {
        // The link is reported as up before any socket exists; openConnection sets the flag again
        // on success, and setDefulValue clears it on failure.
        APPSetting.isSocketConnectWireless = true;
        this.parentContext = context.getApplicationContext();
        this.listener = listener;
        this.application = (AlretraHandleMessageApp) AlretraApplication.getApplication();
        drone = application.drone;
        this.serverIP = CommonUrl.alretraHeadIp;
        this.serverPort = 8870;
    }


    public boolean isConnected() {
        return connected;
    }

    @Override
    public void run() {

        // Statistics are reset once per thread run, not on each reconnect.
        parser.stats.mavlinkResetStats();
        // If opening fails, connected stays false, the loop is skipped and the thread ends after
        // closeConnection.
        openConnection();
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

    /**
     * Closes any previous socket first, which also calls listener.onDisconnect, so the listener
     * sees a disconnect before onConnecct even on a fresh start. The Socket constructor connects
     * with no timeout, so this blocks for as long as the system's connect attempt takes.
     */
    public void openConnection() {
        try {
            closeConnection();
            InetAddress serverAddr = InetAddress.getByName(serverIP);
            socket = new Socket(serverAddr, serverPort);
            // Linger on with a 0 s timeout makes close reset the connection at once instead of
            // waiting for unsent data.
            socket.setSoLinger(true, 0);
            mavOut = new BufferedOutputStream(socket.getOutputStream());
            mavIn = new BufferedInputStream(socket.getInputStream());
            connected = true;
            APPSetting.isSocketConnectWireless = true;
            listener.onConnecct();

        } catch (Exception e) {
            e.printStackTrace();
            setDefulValue();
        }
    }

    /**
     * Reopens the socket after a failed or ended read. connected is left as it was, so the run
     * loop carries on with the new streams; on failure setDefulValue clears connected and the loop
     * exits.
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

            InetAddress serverAddr = InetAddress.getByName(serverIP);
            socket = new Socket(serverAddr, serverPort);
            socket.setSoLinger(true, 0);
            mavOut = new BufferedOutputStream(socket.getOutputStream());
            mavIn = new BufferedInputStream(socket.getInputStream());
            APPSetting.isSocketConnectWireless = true;

        } catch (Exception e) {
            e.printStackTrace();
            setDefulValue();
        }
    }

    /**
     * Encodes and writes on the caller's thread; packets are dropped while disconnected.
     */
    public void sendMavPacket(MAVLinkPacket packet) {
        if (connected) {
            byte[] bytes = packet.encodePacket();
            sendBuffer(bytes);
        }
    }

    /**
     * Same parsing as in the other connection class: bytes are masked to 0..255 and fed one at a
     * time to the parser, which keeps partial frames between reads. Each completed message goes to
     * the listener on this thread.
     */
    public void handleData() {
        if (iavailable < 1) return;

        if (connected == false) return;

        for (parseIndex = 0; parseIndex < iavailable; parseIndex++) {
            int data = readData[parseIndex] & 0xFF;
            receivedPacket = parser.mavlink_parse_char(data);

            if (receivedPacket != null) {

                MAVLinkMessage message = receivedPacket.unpack();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                    LocalDateTime time = LocalDateTime.now();
                    String label = dtf.format(time);
                    APPSetting.ReceiverLogOld = label +"socket页面接收到消息："+ message.msgid + " 直连状态=" + drone.airHeartBeat.getIsDirectLine();
                }

                listener.onReceiveMessage(message);
            }

        }

    }


    private void setDefulValue() {
        connected = false;
        APPSetting.isSocketConnectWireless = false;
        listener.onDisconnect();

    }

    public void sendBuffer(byte buffer[]) {
        try {
            if (mavOut != null) {
                mavOut.write(buffer);
                mavOut.flush();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * back ground read data
     */

    public void readDataBlock() {
        try {
            if (mavIn != null) {
                iavailable = mavIn.read(readData);
                readMessageTime = 0;
                // -1 means the peer closed the stream; handleData ignores this count, and the next
                // pass reads from the reconnected stream.
                if (iavailable < 0) {
                    autoConnection();
                }
            }

        } catch (Exception e) {
            // After an exception the count is -1, so handleData parses nothing, and a reconnect is
            // attempted.
            iavailable = -1;
            e.printStackTrace();
            autoConnection();
        }
    }

    /*
     * close Connection
     */

    public void closeConnection() {
        // Closes and nulls the socket and streams and clears both flags; onDisconnect is called
        // afterwards in every case, even when nothing was open.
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
            connected = false;
            APPSetting.isSocketConnectWireless = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        listener.onDisconnect();
    }

    /*
     *  send text string
     *  @param socket
     *  @param text
     *
     */
    public Boolean Send(Socket socket, String text) {
        try {
            // Writes one text line through a new auto-flushing PrintWriter; true only means the
            // write did not throw, not that the peer received it.
            PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
            out.println(text);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * check server socket
     *
     * @param socket
     * @return boolean
     */
    public Boolean isServerClose(Socket socket) {
        try {
            // Sends one byte of TCP urgent data; true means the socket still accepted a write, and
            // false means the send threw.
            socket.sendUrgentData(0);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
