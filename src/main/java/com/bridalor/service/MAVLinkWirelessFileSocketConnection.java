/*
 * Keeps a TCP link for file transfer. It passes received bytes through a MAVLink parser to the
 * listener and writes encoded packets or raw buffers out. startSocketConnection submits the
 * connect task to mExecutorService. A successful connect opens both streams, sets connected and
 * starts ReadThread, which loops readDataBlock then handleData over the shared readData and
 * iavailable fields. Sends, connects and disconnects all run on that one executor, so after
 * closePage nulls it, startSocketConnection must run again before any send. Send and read outcomes
 * are written as status strings into APPSetting fields.
 */
package com.bridalor.service;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.module.picPre.bean.TypeCommon;
import com.alretra.alretra3.utils.APPSetting;
import com.bridalor.application.AlretraApplication;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonUrl;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Client for the file link to CommonUrl.alretraHeadIp on port 8871. Connecting and sending run on a
 * cached thread pool, and reading runs on its own ReadThread. The static connected flag is shared
 * by every instance.
 */
public class MAVLinkWirelessFileSocketConnection {

    /**
     * The parser keeps partial-packet state between calls, so a packet whose bytes arrive across
     * two reads still decodes; startSocketConnection resets only its statistics.
     */
    protected Parser parser = new Parser();
    private ReadThread mReadThread;
    public String serverIP;
    public Integer serverPort;
    /**
     * Static, so all instances share one flag and each ReadThread reads it; clearing it from any
     * instance stops every read loop after its current read returns.
     */
    public static boolean connected = false;
    public boolean timeOut = false;

    private Socket mSocket;
    private InputStream mavIn;
    private BufferedOutputStream mavOut;
    private MAVLinkPacket receivedPacket;
    private MAVLinkService.MavLinkSocketConnectionListener listener;
    private AlretraHandleMessageApp app;
    /**
     * Filled by readDataBlock, whose byte count goes into iavailable (-1 on end of stream or read
     * error); handleData parses only the first iavailable bytes.
     */
    private byte[] readData = new byte[4096];
    private int iavailable = 0;
    private int parseIndex;
    private AlretraDrone drone;
    private ExecutorService mExecutorService;
    private Handler mHandler;
    private Runnable connectRunnable;

    public MAVLinkWirelessFileSocketConnection(Context context,
                                               MAVLinkService.MavLinkSocketConnectionListener listener) {
        mHandler = new Handler(Looper.getMainLooper());
        this.listener = listener;
        app = (AlretraHandleMessageApp) AlretraApplication.getApplication();
        drone = app.drone;
        // The address is read once here, so a later change to CommonUrl.alretraHeadIp only affects
        // instances created afterwards.
        serverIP = CommonUrl.alretraHeadIp;
        serverPort = 8871;

    }

    /**
     * Each call first clears connected and the app flag, then discards any earlier executor with
     * shutdownNow, which interrupts its running tasks, and submits the connect task to a fresh
     * pool; sends queued on the new pool before the connect finishes find connected false and skip
     * writing.
     */
    public void startSocketConnection() {
        parser.stats.mavlinkResetStats();
        APPSetting.isSocketConnectWirelessFile = false;
        connected = false;
        if (mExecutorService != null) {
            mExecutorService.shutdownNow();
            mExecutorService = Executors.newCachedThreadPool();
            // The existing connect task is reused unless closePage has set it to null.
            if (connectRunnable == null) {
                createRunnable();
            }
            mExecutorService.execute(connectRunnable);
        } else {
            mExecutorService = Executors.newCachedThreadPool();
            createRunnable();
            mExecutorService.execute(connectRunnable);
        }
    }

    private void createRunnable() {
        connectRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    //创建服务器的IP地址
                    InetAddress ia = InetAddress.getByName(serverIP);
                    //创建客户端socket，并制定服务端地址和端口
                    mSocket = new Socket();
                    // A timeout after 1000 ms falls into the silent catch below, leaving connected
                    // false and raising no listener callback, so nothing here retries.
                    mSocket.connect(new InetSocketAddress(ia, serverPort), 1000);
                    mavIn = new BufferedInputStream(mSocket.getInputStream());
                    mavOut = new BufferedOutputStream(mSocket.getOutputStream());
                    // This must precede starting ReadThread, because the read loop exits at once
                    // when the flag is false.
                    connected = true;
                    mReadThread = new ReadThread();
                    mReadThread.start();
                    listener.onConnecct();
                    // The app-wide flag turns true only after onConnecct returns.
                    APPSetting.isSocketConnectWirelessFile = true;
                } catch (SocketTimeoutException t) {
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public boolean isConnected() {
        return connected;
    }

    private Runnable disConnectRunnable = new Runnable() {
        @Override
        public void run() {
            disConnect();
        }
    };

    /**
     * Runs on the executor, so mExecutorService must be non-null. setDefulValue clears connected
     * first so ReadThread starts no new read; closing the streams and socket then ends a blocked
     * read, readDataBlock turns that into -1, and ReadThread raises the disconnect event.
     */
    private void disConnect() {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LogX.e("alex.moreau log 正在执行断连: disConnect");
                    setDefulValue();
                    APPSetting.isSocketConnectWirelessFile = false;
                    //网络流程上的打断
                    if (mReadThread != null) {
                        mReadThread.interrupt();
                    }
                    if (mavOut != null) {
                        mavOut.close();
                    }
                    if (mavIn != null) {
                        mavIn.close();
                    }
                    if (mSocket != null) {
                        mSocket.shutdownInput();
                        mSocket.shutdownOutput();
                        mSocket.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the provided MAV Packet via the socket through a separate
     * non-UI thread
     *
     * @param mavPacket packet to send
     */
    public void sendMavPacket(MAVLinkPacket mavPacket) {
        // The packet is encoded on the executor thread; when not connected it is dropped without
        // any log.
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (connected) {
                        byte[] buffer = mavPacket.encodePacket();
                        sendBuffer(buffer);
                    }
                } catch (Exception e) {
                    LogX.e("alex.moreau log MAVLinkSocketConnection 消息发送失败 e = " + e.getMessage());
                }
            }
        });
    }

    public void sendMavBuffer(byte[] b) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (connected) {
                        sendBuffer(b);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                        String time = formatter.format(LocalDateTime.now());
                        APPSetting.sendFileBufferLog = time + "文件发送失败，未连接socket";
                    }
                } catch (Exception e) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                        String time = formatter.format(LocalDateTime.now());
                        APPSetting.sendFileBufferLog = time + "文件发送异常";
                    }
                    LogX.e("alex.moreau log MAVLinkSocketConnection 消息发送失败 e = " + e.getMessage());
                }
            }
        });
    }

    /**
     * The loop also stops when TypeCommon.isInUpdate turns false. Only the -1 exit, from end of
     * stream or a read error, clears the flags and raises WIRELESS_WIFI_DIS_CONNECT_FILE; an exit
     * through either flag ends quietly.
     */
    public class ReadThread extends Thread {

        @Override
        public void run() {
            try {
                while (connected && TypeCommon.isInUpdate) {
                    readDataBlock();
                    if (iavailable == -1) {
                        break;
                    }
                    handleData();
                }
                if (iavailable == -1) {
                    connected = false;
                    APPSetting.isSocketConnectWirelessFile = false;
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.WIRELESS_WIFI_DIS_CONNECT_FILE, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each byte is masked to the range 0..255 before parsing (byte -2 becomes 254). Every complete
     * packet is unpacked and handed to the listener on the reading thread.
     */
    public void handleData() {
        // Covers an empty read (0) as well as the -1 end or error marker.
        if (iavailable < 1) {
            return;
        }

        if (connected) {
            for (parseIndex = 0; parseIndex < iavailable; parseIndex++) {
                receivedPacket = parser.mavlink_parse_char(readData[parseIndex] & 0xFF);
                if (receivedPacket != null) {
                    MAVLinkMessage receivedMessage = receivedPacket.unpack();
                    listener.onReceiveMessage(receivedMessage);
                }
            }
        }
    }

    private void setDefulValue() {
        connected = false;
        listener.onDisconnect();
    }

    /**
     * Clears connected and both the executor and the connect task, so the next
     * startSocketConnection builds everything anew. Shutting down and closing the socket ends a
     * blocked read with -1, which still makes ReadThread raise the disconnect event. Close errors
     * are ignored.
     */
    public void closePage() {
        connected = false;
        connectRunnable = null;
        if (mExecutorService != null) {
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        if (mSocket != null) {
            try {
                mSocket.shutdownInput();
                mSocket.shutdownOutput();
                mSocket.close();
            } catch (IOException e) {
            }
        }

    }

    /**
     * Sends the provided buffer
     */
    public void sendBuffer(byte[] buffer) {
        // Turns true only when mavOut exists and both write and flush return; the finally block
        // records the result even when mavOut is null, and the failure text includes the buffer
        // length.
        boolean sendSucess = false;
        try {
            if (mavOut != null) {
                mavOut.write(buffer);
                mavOut.flush();
                drone.airBaseParameters.setLog16("消息已写入MAVLinkSocket");
                sendSucess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                String time = formatter.format(LocalDateTime.now());
                String str = sendSucess ? "成功" : "失败 size=" + buffer.length;
                APPSetting.sendFileBufferLog = time + "发送文件" + str;
            }
        }
    }

    /**
     * Blocks until data arrives, the stream ends or an error occurs. Before each read it sets the
     * direct-line state to 1 unless it already is 1 or TypeCommon.userCloseDirectLine is set, so
     * the state is reasserted on every pass.
     */
    public void readDataBlock() {
        try {
            if (mavIn != null) {
                if(drone.airHeartBeat.getIsDirectLine() != 1 && !TypeCommon.userCloseDirectLine){
                    LogX.e("alex.moreau log MAVLinkSocketConnection 直连状态");
                    drone.airHeartBeat.setIsDirectLine(1);
                }
                // Reads up to 4096 bytes; -1 here means the peer closed the stream.
                iavailable = mavIn.read(readData);
            }
        } catch (Exception e) {
            iavailable = -1;
            e.printStackTrace();
        }
    }
}
