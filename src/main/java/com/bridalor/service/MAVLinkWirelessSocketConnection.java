/*
 * Maintains a TCP link to the drone's MAVLink endpoint at CommonUrl.alretraHeadIp, port 8870, and
 * turns the received byte stream into MAVLinkMessage objects for a MAVLinkService listener.
 * startSocketConnection runs a connect task on a cached thread pool. On success that task opens
 * buffered streams, sets the static connected flag and starts ReadThread, which alternates
 * readDataBlock and handleData until a read returns -1 or TypeCommon.isInUpdate turns false.
 * Outgoing packets are encoded on the same pool by sendMavPacket and written by sendBuffer.
 * Progress is recorded as timestamped strings in APPSetting fields, and link changes go both to
 * the listener and out as drone events.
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

public class MAVLinkWirelessSocketConnection {

    private Socket mSocket;
    private InputStream mavIn;
    private BufferedOutputStream mavOut;
    /**
     * The parser keeps its partial-frame state between calls, so a MAVLink frame split across two
     * reads is still assembled; it is created once and only its statistics are reset on each
     * start.
     */
    protected Parser parser = new Parser();
    /**
     * Receive buffer; one read fills at most 4096 bytes, and iavailable says how many of them are
     * valid.
     */
    private byte[] readData = new byte[4096];
    /**
     * Result of the last read: a byte count, 0, or -1 when the stream ended or the read threw.
     */
    private int iavailable = 0;
    private int parseIndex;
    private MAVLinkPacket receivedPacket;
    public String serverIP;
    public Integer serverPort;
    public boolean timeOut = false;
    private ReadThread mReadThread;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private ExecutorService mExecutorService;
    private MAVLinkService.MavLinkSocketConnectionListener listener;
    private AlretraHandleMessageApp app;
    private AlretraDrone drone;
    private Runnable connectRunnable;

    /**
     * Static, so the flag is shared by every instance; the connect task sets it, and
     * startSocketConnection, the read loop, setDefulValue and closePage clear it.
     */
    public static boolean connected;

    public MAVLinkWirelessSocketConnection(Context context, MAVLinkService.MavLinkSocketConnectionListener listener) {
        this.listener = listener;
        app = (AlretraHandleMessageApp) AlretraApplication.getApplication();
        drone = app.drone;
        // The connect task reads serverIP and serverPort each time it runs, so changing these
        // public fields before a start redirects the next attempt.
        serverIP = CommonUrl.alretraHeadIp;
        serverPort = 8870;
    }

    /**
     * Resets link state and statistics, then schedules a connect attempt and returns before it
     * finishes, so callers learn the outcome from the listener or isConnected.
     */
    public void startSocketConnection(){
        // java.time is available only from API 26, hence this guard around every timestamped log
        // string; older devices skip the logging.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DateTimeFormatter dtf2 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            LocalDateTime time1 = LocalDateTime.now();
            String lable = dtf2.format(time1);
            APPSetting.connectLog = lable + " startSocketConnection0";
        }

        APPSetting.isSocketConnectWireless = false;
        parser.stats.mavlinkResetStats();
        connected = false;
        // A previous pool is shut down with shutdownNow, which interrupts its running tasks, and
        // is replaced, so work queued on the old pool is dropped; the existing connect task is
        // reused unless closePage has cleared it.
        if (mExecutorService != null){
            mExecutorService.shutdownNow();
            mExecutorService = Executors.newCachedThreadPool();
            if (connectRunnable == null){
                createRunnable();
            }
            mExecutorService.execute(connectRunnable);
        }else {
            mExecutorService = Executors.newCachedThreadPool();
            createRunnable();
            mExecutorService.execute(connectRunnable);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DateTimeFormatter dtf2 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            LocalDateTime time1 = LocalDateTime.now();
            String lable = dtf2.format(time1);
            APPSetting.connectLog = lable + " startSocketConnection1";
        }

    }

    /**
     * Builds the connect task. The streams are created before connected is set and the reader
     * starts, because the read loop tests connected and readDataBlock needs mavIn; the listener
     * and the drone event are notified only after the reader is running.
     */
    private void createRunnable() {
        connectRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        DateTimeFormatter dtf2 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                        LocalDateTime time1 = LocalDateTime.now();
                        String lable = dtf2.format(time1);
                        APPSetting.connectLog = lable + "建立mavlink Socket连接";
                    }
                    InetAddress serverAddr = InetAddress.getByName(serverIP);
                    mSocket = new Socket();
                    // The connect waits at most 1000 ms; on expiry the SocketTimeoutException
                    // below is only logged, leaving connected false and raising no event.
                    mSocket.connect(new InetSocketAddress(serverAddr, serverPort), 1000);
                    mavIn = new BufferedInputStream(mSocket.getInputStream());
                    mavOut = new BufferedOutputStream(mSocket.getOutputStream());
                    connected = true;
                    mReadThread = new ReadThread();
                    mReadThread.start();
                    listener.onConnecct();
                    APPSetting.isSocketConnectWireless = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                        LocalDateTime time = LocalDateTime.now();
                        String label = dtf.format(time);
                        APPSetting.connectLog = label + "连接成功 serverIP:" + serverIP + " serverPort:" + serverPort;
                    }
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CONNETED, "");

                } catch (SocketTimeoutException e){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                        LocalDateTime time = LocalDateTime.now();
                        String label = dtf.format(time);
                        APPSetting.connectLog = label + "mavlink Socket连接  连接超时";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                        LocalDateTime time = LocalDateTime.now();
                        String label = dtf.format(time);
                        APPSetting.connectLog = label + (mSocket != null && mSocket.isConnected() ? "连接已经是成功状态了" : "连接失败");
                    }
                } finally {
                    // Runs after either branch; when the socket did connect, it rewrites the log
                    // with the success line even if a later step threw.
                    if (mSocket != null && mSocket.isConnected()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                            LocalDateTime time = LocalDateTime.now();
                            String label = dtf.format(time);
                            APPSetting.connectLog = label + "连接成功 serverIP:" + serverIP + " serverPort:" + serverPort;
                        }
                    }
                }
            }
        };
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Starts true and turns false once the read loop ends on -1 or disConnect runs; isStopReceive
     * exposes it.
     */
    boolean stopReceive = true;

    public boolean isStopReceive() {
        return stopReceive;
    }

    /**
     * Reader loop, run on its own thread. Clearing connected or TypeCommon.isInUpdate ends it
     * after the current read returns. A -1 from readDataBlock clears the direct-line flag, marks
     * the link down and raises WIRELESS_WIFI_DIS_CONNECT_MAVLINK; leaving because isInUpdate
     * became false raises nothing.
     */
    public class ReadThread extends Thread {
        @Override
        public void run() {
            try {
                while (connected && TypeCommon.isInUpdate) {
                    readDataBlock();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        DateTimeFormatter dtf1 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                        LocalDateTime time = LocalDateTime.now();
                        String label = dtf1.format(time);
                        APPSetting.ReceiverHandler = label + " 循环中 iavailable=" + iavailable;
                    }
                    // handleData returns at once for counts below 1, so a -1 passes through
                    // untouched to the check below.
                    handleData();
                    if (iavailable == -1) {
                        drone.airHeartBeat.setIsDirectLine(0);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            DateTimeFormatter dtf2 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                            LocalDateTime time = LocalDateTime.now();
                            String label = dtf2.format(time);
                            APPSetting.ReceiverHandler = label + " 循环结束";
                        }
                        connected = false;
                        APPSetting.isSocketConnectWireless = false;
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.WIRELESS_WIFI_DIS_CONNECT_MAVLINK, "");
                        stopReceive = false;
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lets disConnect be posted as a Runnable.
     */
    private Runnable disConnectRunnable = new Runnable() {
        @Override
        public void run() {
            disConnect();
        }
    };

    /**
     * Flags receiving as stopped at once, then does the blocking teardown on the pool:
     * setDefulValue clears connected and tells the listener, the reader is interrupted, and the
     * streams and socket are closed. An exception stops the remaining steps and is only printed.
     */
    private void disConnect() {
        stopReceive = false;
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LogX.e("dev.tester log 正在执行断连: disConnect");
                    setDefulValue();
                    APPSetting.isSocketConnectWireless = false;
                    if (mReadThread != null) {
                        mReadThread.interrupt();
                    }
                    if (mavOut != null)
                        mavOut.close();
                    if (mavIn != null)
                        mavIn.close();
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
     * 消息发送处理
     */
    public void sendMavPacket(final MAVLinkPacket packet) {
        // Runs on the pool, so the caller never blocks on the network; connected is checked when
        // the task runs, not when it is queued, and packets sent while disconnected are dropped
        // without notice.
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (connected) {
                        byte[] bytes = packet.encodePacket();
                        sendBuffer(bytes, packet);
                    }
                } catch (Exception e) {
                    APPSetting.sendBufferLog = "消息发送失败";
                    LogX.e("dev.tester log MAVLinkSocketConnection 消息发送失败 e = " + e.getMessage());
                }
            }
        });
    }

    /**
     * 接收消息处理
     */
    public void handleData() {
        // Counts of 0 and -1 carry no data, and nothing is parsed once the link is marked down.
        if (iavailable < 1)
            return;
        if (connected == false)
            return;
        for (parseIndex = 0; parseIndex < iavailable; parseIndex++) {
            // Masking turns the signed Java byte into 0..255, so a byte of -2 reaches the parser
            // as 254.
            int data = readData[parseIndex] & 0xFF;
            // Returns null until the last byte of a complete frame arrives; one read can yield
            // several messages, and one message can span several reads.
            receivedPacket = parser.mavlink_parse_char(data);
            if (receivedPacket != null) {
                MAVLinkMessage message = receivedPacket.unpack();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                    LocalDateTime time = LocalDateTime.now();
                    String label = dtf.format(time);
                    APPSetting.ReceiverLogOld = label + "socket页面接收到消息：" + message.msgid + " 直连状态=" + drone.airHeartBeat.getIsDirectLine();
                }

                // Delivered on the reader thread, not the main thread.
                listener.onReceiveMessage(message);
            }
        }
    }


    /**
     * Clearing the static flag also ends ReadThread's loop after its current read; the listener is
     * then told of the disconnect.
     */
    private void setDefulValue() {
        connected = false;
        listener.onDisconnect();
    }

    /**
     * Clears connected, shuts down the pool with its tasks interrupted and drops it, and resets
     * connectRunnable so the next startSocketConnection builds a fresh task. Unlike disConnect, it
     * does not call the listener, and socket errors are ignored.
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
                //关闭客户端套接字
                mSocket.close();
            } catch (IOException e1) {
            }
        }
    }

    /**
     * Writes and flushes on the calling thread; isWriteSuccess becomes true only after flush
     * returns, so the log line records a failed write when mavOut is null or the write threw.
     */
    public void sendBuffer(byte[] buffer, MAVLinkPacket packet) {
        boolean isWriteSuccess = false;
        APPSetting.isSendAdd = true;
        try {
            if (mavOut != null) {
                mavOut.write(buffer);
                mavOut.flush();
                isWriteSuccess = true;
                drone.airBaseParameters.setLog16("消息已写入MAVLinkSocket");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                APPSetting.isSendAdd = false;
                DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                LocalDateTime time = LocalDateTime.now();
                String label = dtf.format(time);
                APPSetting.sendBufferLog = label + "消息" + (!isWriteSuccess ? "未" : "已")
                        + "写入MAVLinkSocket  msgid= " + packet.msgid + "  compid= " + packet.compid + "  sysid= " + packet.sysid;
            }

        }
    }

    public void readDataBlock() {
        try {
            if (mavIn != null) {
                // The direct-line flag is set before the read, not after data arrives, and each
                // pass sets it again while it differs from 1 and the user has not turned direct
                // line off.
                if (drone.airHeartBeat.getIsDirectLine() != 1 && !TypeCommon.userCloseDirectLine) {
                    // 收到数据即视为直连
                    LogX.e("dev.tester log MAVLinkSocketConnection 直连状态");
                    drone.airHeartBeat.setIsDirectLine(1);
                }
                // Blocks until at least one byte arrives, the stream ends or the socket is closed.
                // If an exception is thrown, iavailable is set to -1 so the link is treated as ended.
                iavailable = mavIn.read(readData);
            }
        } catch (Exception e1) {
            iavailable = -1;
            e1.printStackTrace();
        }
    }

}
