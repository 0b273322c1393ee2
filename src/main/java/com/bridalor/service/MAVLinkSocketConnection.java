/*
 * Keeps one TCP link that carries MAVLink traffic to a host and port taken from CommonUrl when the
 * object is built. startSocketConnection connects on a cached thread pool. On success a ReadThread
 * blocks on reads into a shared 4096-byte buffer and feeds each byte to the MAVLink parser, which
 * hands every finished message to the listener. Outgoing packets are encoded and written on the
 * same pool. A main-thread timer set by the read loop triggers disConnect, which clears the
 * connected flag, notifies the listener and then closes the streams and socket on the pool.
 */
package com.bridalor.service;

import android.os.Handler;
import android.os.Looper;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.module.picPre.bean.TypeCommon;
import com.bridalor.application.AlretraApplication;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CommonUrl;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MAVLinkSocketConnection {
    public boolean timeOut = false;
    /**
     * The parser keeps partial-packet state between calls, so a packet split across two reads is
     * still assembled.
     */
    protected Parser parser = new Parser();
    private MAVLinkPacket receivedPacket;
    /**
     * Bound to the main looper, so disConnectRunnable runs on the main thread; disConnect then
     * moves the actual closing onto the pool.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable disConnectRunnable = new Runnable() {
        @Override
        public void run() {//主线程执行
            disConnect();
        }
    };

    private Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                InetAddress serverAddr = InetAddress.getByName(serverIP);
                mSocket = new Socket();
                // The connect timeout is 30 milliseconds. On failure the exception is only logged,
                // connected stays false, no read thread starts and the listener is not called.
                mSocket.connect(new InetSocketAddress(serverAddr, serverPort), 30);
                mavIn = new BufferedInputStream(mSocket.getInputStream());
                mavOut = new BufferedOutputStream(mSocket.getOutputStream());
                // The flag is set before the read thread starts because handleData skips parsing
                // while it is false.
                connected = true;
                mReadThread = new ReadThread();
                mReadThread.start();
                listener.onConnecct();
                LogX.e("alex.morgan log alex.morgan log MAVLinkSocketConnection 连接创建成功");
            } catch (Exception e) {
                e.printStackTrace();
                LogX.e("alex.morgan log MAVLinkSocketConnection Socket连接建立失败" + " e = " + e.getMessage());
            }
        }
    };
    private InputStream mavIn;
    private ExecutorService mExecutorService;
    private ReadThread mReadThread;
    private BufferedOutputStream mavOut;
    private int parseIndex;
    /**
     * Holds the count from the last read. Zero skips parsing, and -1 (end of stream or a failed
     * read) also ends the read loop.
     */
    private int iavailable = 0; //读到的数据长度
    private AlretraHandleMessageApp app;//获取设备信息
    private AlretraDrone drone;//设备信息
    private Socket mSocket;//Tcp连接
    private MAVLinkService.MavLinkSocketConnectionListener listener;
    private byte[] readData = new byte[4096];//读到的数据
    public String serverIP;
    public Integer serverPort ;



    public MAVLinkSocketConnection(MAVLinkService.MavLinkSocketConnectionListener listener) {
        this.listener = listener;
        app = (AlretraHandleMessageApp) AlretraApplication.getApplication();
        drone = app.drone;
        serverIP = CommonUrl.alretraHeadIp;
        serverPort = Integer.parseInt(CommonUrl.alretraHeadPort);
        LogX.e("alex.morgan log MAVLinkSocketConnection create");
    }

    /**
     * Static, so every instance shares it; isConnected, sendMavPacket and handleData all read it.
     */
    public static boolean connected = false;

    public void startSocketConnection() {
        LogX.e("alex.morgan log MAVLinkSocketConnection run");
        // Resets the parser statistics so the counts start fresh for each connection attempt.
        parser.stats.mavlinkResetStats();
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        // The pool is created only here, so this must run before sendMavPacket or disConnect,
        // which both use it.
        mExecutorService.execute(connectRunnable);
        LogX.e("alex.morgan log MAVLinkSocketConnection run end");
    }

    public boolean isConnected() {
        return connected;
    }

    private void disConnect() {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LogX.e("alex.morgan log 正在执行断连: disConnect");
                    // Clearing the flag first makes pending sends drop their packets and stops the
                    // read loop's final check from posting another disconnect.
                    setDefulValue();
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
     * Packets are dropped without notice while not connected; the connected check happens when the
     * task runs, not when it is queued.
     */
    public void sendMavPacket(final MAVLinkPacket packet) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                if (connected) {
                    byte[] buffer = packet.encodePacket();
                    sendBuffer(buffer);
                }
                } catch (Exception e) {
                    LogX.e("alex.morgan log MAVLinkSocketConnection 消息发送失败 e = "+e.getMessage()) ;
                }
            }
        });
    }

    /**
     * @ 数据接收
     */
    public void handleData() {
        // A read of 0 or -1 bytes leaves nothing to parse.
        if (iavailable < 1)
            return;

        if (connected) {
            for (parseIndex = 0; parseIndex < iavailable; parseIndex++) {
                // Masking turns the signed byte into the 0..255 range the parser takes; for
                // example, byte -2 becomes 254.
                if ((receivedPacket = parser.mavlink_parse_char(readData[parseIndex] & 0xFF)) != null) {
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
     * Runs on the caller's thread. The flush is needed because BufferedOutputStream would
     * otherwise hold small packets back.
     */
    public void sendBuffer(byte[] buffer) {

        try {
            if (mavOut != null) {
                mavOut.write(buffer);
                mavOut.flush();
                drone.airBaseParameters.setLog16("消息已写入MAVLinkSocket");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Before each blocking read, unless the user closed the direct line, marks the drone as
     * reached over this link: it clears the USB-connect flag and sets isDirectLine to 1.
     */
    public void readDataBlock() {
        try {
            if (mavIn != null) {
                if (drone.airConnectionStatus.isUSBConnect() && !TypeCommon.userCloseDirectLine) {
                    LogX.e("alex.morgan log MAVLinkSocketConnection 等待数据接收");
                    drone.airConnectionStatus.setUSBConnect(false);
                }

                if (drone.airHeartBeat.getIsDirectLine() != 1 && !TypeCommon.userCloseDirectLine){
                    LogX.e("alex.morgan log MAVLinkSocketConnection 直连状态");
                    drone.airHeartBeat.setIsDirectLine(1);
                }

                // read blocks until at least one byte arrives and returns -1 at end of stream. Any
                // exception is also mapped to -1 below, so the loop ends.
                iavailable = mavIn.read(readData);
            }
        } catch (Exception e) {
            iavailable = -1;
            e.printStackTrace();
        }
    }

    /**
     * Does one read before the loop so that the idle timer is first armed only after data or a
     * read result has arrived.
     */
    public class ReadThread extends Thread {
        @Override
        public void run() {
            try {
                readDataBlock();// 读取阻塞，数据提交app进行消息处理
                handleData();
                // The loop ends when read returns -1 (end of stream, or a failed read) or the thread
                // is interrupted.
                while (iavailable != -1 && !isInterrupted()) {
                    mHandler.removeCallbacks(disConnectRunnable);
                    // Each completed read pushes the idle timeout back to 600000 ms (10 minutes),
                    // so the connection is dropped on the main thread after that long without data;
                    // an ended stream drops it at once below.
                    mHandler.postDelayed(disConnectRunnable, 600000);
                    readDataBlock();
                    handleData();
                }
                // connected still being true means the stream ended without disConnect having run,
                // so the pending timeout is replaced by an immediate disconnect.
                if (connected) {
                    mHandler.removeCallbacks(disConnectRunnable);
                    mHandler.post(disConnectRunnable);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
