/*
 * Bridges a USB accessory link and the 4G messaging channel to the drone's video and MAVLink
 * consumers. start installs a callback that spawns a ReciveTask reader thread for each pair of
 * prepared streams. It also registers two RTM listeners that forward incoming messages to
 * MAVLinkReceiveClient, and wires ReceiveUSBData so outgoing bytes are written back to USB. Each
 * chunk read passes through uncodedata, which rebuilds framed packets across reads using shared
 * buffer and header fields; sendReallyData then routes each payload by its type. A main-thread
 * watchdog hides the FPV view when video frames stop arriving.
 */
package com.alretra.alretra3.module.usbmuxd.muxdprotocol;

import android.content.Context;
import android.hardware.usb.UsbAccessory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonutils.rxusb.ConnectStatus;
import com.alretra.common.AirConstant;
import com.alretra.decode.DataReceive;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.module.communication4G.model.RTMSendMessageBus;
import com.alretra.alretra3.module.communication4G.utils.RTMManager;
import com.alretra.alretra3.module.picPre.bean.TypeCommon;
import com.alretra.alretra3.module.picPre.service.PicUDPSendSocket;
import com.alretra.alretra3.module.usbmuxd.muxdprotocol.utils.USBConstant;
import com.alretra.alretra3.module.usbmuxd.usb.OnUSBConnStatusChanged;
import com.alretra.alretra3.module.usbmuxd.usb.USBHelper;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.service.MAVLinkReceiveClient;
import com.bridalor.service.VideoLocalSocket;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;

public class DataEngine implements ISimpleTcpManager {
    /**
     * Size of each read from the accessory stream; one read may hold several frames or only part
     * of one.
     */
    private static final int RECIVE_BUF_SIZE = 200 * 1024;
    private Context mContext;
    private USBHelper mUSBHelper;
    private Thread mRecieveThread;
    private volatile ReciveTask mReciveTask;
    private byte[] mReciveBuffer;
    private boolean mReadTaskRun = false;
    /**
     * Holds bytes across reads until a whole frame is present; if pending bytes plus a new chunk
     * exceed its 500 KB, arraycopy throws and uncodedata's catch discards everything.
     */
    private byte[] retBuf = new byte[500 * 1024];
    /**
     * Receives the bytes left after a complete frame so they can be parsed again from retBuf's
     * start without the copy overlapping itself.
     */
    private byte[] retBufTemp = new byte[500 * 1024];
    private int index = 0;
    /**
     * Offset of the current frame's start marker inside retBuf, kept across calls while a frame is
     * still incomplete.
     */
    private int startPosition = 0;
    //是否需要找头部(buffer丢失一整段数据,需要重新找头部)
    private boolean needSearchHead = true;
    //已经收到了多少字节
    private int getDataLength = 0;
    //是否存在头部
    private boolean getHead = false;
    //大buffer 多余部分长度
    private int moreLength = 0;

    private AlretraDrone drone;
    private AlretraDroneApplication app;

    //一条消息的数据
    private byte[] fixStartb, fixEnd;
    private byte[] typeOneB;
    private int typeOne;
    //type之后5个字节的长度
    private byte[] lengthOneB;
    /**
     * Payload length read from five ASCII digits, so at most 99999; a whole frame is this plus 17
     * bytes of markers and header.
     */
    private int lengthOne;
    //序列号
    private byte[] dataNumberB;
    private long dataNumber;

    private int dataLength = 0;
    private RTMManager mRTMManager;

    /**
     * The running Application must be an AlretraDroneApplication or the cast fails; its drone is
     * cached for the parser and the watchdog.
     */
    public DataEngine(Context context) {
        this.mContext = context;
        LogX.e("dev.tester log USB_TAG ->  初始化DataEngine");
        mUSBHelper = new USBHelper(mContext);
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone =app.drone;
    }

    /**
     * Call this before the link is opened so the prepared-streams callback is in place; each
     * callback replaces mReciveTask, which makes any older reader leave its loop, and starts a
     * fresh thread.
     */
    public void start() {
        //监听打开
        mUSBHelper.setOnDataTranPrepared(new USBHelper.OnDataTranPrepared() {

            @Override
            public void onDataTranPrepared(FileInputStream inputStream, FileOutputStream outputStream) {
                LogX.e("dev.tester log USB_TAG ->  创建读取数据的线程accessory");
                // The new task's run sets this true again; the mReciveTask check is what stops the
                // previous reader.
                mReadTaskRun = false;
                mReciveTask = new ReciveTask(inputStream);
                mRecieveThread = new Thread(mReciveTask);
                mRecieveThread.start();
            }
        });
        mRTMManager = AlretraDroneApplication.getRTMManager();
        mRTMManager.registerRtmMAVLinkListener(new mClientListener());
        mRTMManager.registerRtmMAVLinkUDPListener(new mJoysticClientListener());

        myReceiveMavThread();
    }

    /**
     * 在服务中弹窗连接  force  true 不走自动连接的逻辑  强制执行一次连接逻辑
     *
     * @param force
     */
    private boolean mForceOpenUSB = false;

    /**
     * mForceOpenUSB starts false, so a non-forced call does nothing until a connect failure or
     * disconnect sets it; clearing it here keeps repeated non-forced calls from opening twice.
     */
    public void openUSBAsync(boolean force) {
        LogX.e("dev.tester log USB_TAG ->  在服务中调用打开" + "======================：" + force);
        if (!mForceOpenUSB && !force) {
            //连接中不操作
            return;
        }
        mForceOpenUSB = false;

        mUSBHelper.openAsync(new OnUSBConnStatusChanged() {

            @Override
            public void onUSBConnect(UsbAccessory accessory) {
                LogX.e("dev.tester log USB_TAG ->  DataEngine======================onUSBConnect");
            }

            @Override
            public void onUSBConnectFailed(UsbAccessory accessory) {
                LogX.e("dev.tester log USB_TAG ->  connect state ### onUSBConnectFailed ###");
                mUSBHelper.close();
                // Lets the next openUSBAsync(false) retry after this failed attempt.
                mForceOpenUSB = true;
            }

            @Override
            public void onUSBDisconnect(UsbAccessory accessory) {
                LogX.e("dev.tester log USB_TAG ->  connect state ### onUSBDisconnect ###");
                mUSBHelper.close();
                mForceOpenUSB = true;
                // Also ends the reader thread, not just the helper's streams.
                closeUSB();
            }
        });
    }

    /**
     * Sets the shared ConnectStatus stop flag and ends the read loop; the thread is interrupted
     * only when BLOCKED or TIMED_WAITING, which covers the 200 ms retry sleep, otherwise it exits
     * at its next loop check.
     */
    public void closeUSB() {
        LogX.e("dev.tester log USB_TAG ->  ================================在服务中调用关闭==closeUSB=================");
        ConnectStatus.mIsStoped = true;
        mReadTaskRun = false;
        if (mRecieveThread != null) {
            Thread.State state = mRecieveThread.getState();
            if (state == Thread.State.BLOCKED || state == Thread.State.TIMED_WAITING) {
                mRecieveThread.interrupt();
            }
            mRecieveThread = null;

        }
        if (mUSBHelper != null) {
            //断开连接
            mUSBHelper.close();
        }
    }

    /**
     * Creates no thread: it registers the outgoing path, so every array given to
     * ReceiveUSBData.receiveData is written synchronously to USB on the caller's thread and a
     * status line is logged.
     */
    public void myReceiveMavThread() {
        ReceiveUSBData.getInstance().setListener(new ReceiveUSBData.ReceiveUSBDataListener() {
            @Override
            public void sendReceiveData(byte[] receiveData) {
                mUSBHelper.writeSyncToUSB(receiveData, 0, receiveData.length);
                drone.airBaseParameters.setLog16("消息已写入USB");
            }
        });
    }

    /**
     * 读取USB数据的线程任务
     */
    public class ReciveTask implements Runnable {
        private FileInputStream mInputStream;

        public ReciveTask(FileInputStream inputStream) {
            mInputStream = inputStream;
        }

        @Override
        public void run() {
            // Allocated per task but stored in a shared field, so a newer task's buffer replaces
            // it.
            mReciveBuffer = new byte[RECIVE_BUF_SIZE];
            mReadTaskRun = true;
            LogX.e("dev.tester log USB_TAG ->  接收数据线程运行,等待usb数据····");
            while (mReadTaskRun && mReciveTask == this) {
                try {
                    // Every chunk goes straight into the frame parser. A failed read waits 200 ms
                    // and retries until mReadTaskRun turns false or a newer task replaces this one.
                    // End of stream ends the loop.
                    int reciveLen = mInputStream.read(mReciveBuffer, 0, RECIVE_BUF_SIZE);
                    // A replaced task also stops here, before its chunk reaches the shared parser.
                    if (reciveLen < 0 || mReciveTask != this) {
                        break;
                    }
                    uncodedata(mReciveBuffer, 0, reciveLen, 1);
                } catch (Exception e) {
                    try {
                        // An interrupt from closeUSB lands here; the loop then sees mReadTaskRun
                        // false and ends.
                        Thread.sleep(200);
                    } catch (InterruptedException e1) {
                        e.printStackTrace();
                    }
                }
            }
            LogX.e("dev.tester log USB_TAG ->  接收数据线程关闭");
        }

    }

    /**
     * 重新解码  模拟USB的解析代码
     *
     * @param reciveBuffer
     * @param offset
     * @param bufferLength
     * @param sourceID
     */
    public void uncodedata(byte[] reciveBuffer, int offset, int bufferLength, int sourceID) {

        // Frame layout from a start marker at offset s: 4-byte marker, one ASCII digit type at
        // s+4, five ASCII digits payload length L at s+5, three ASCII digits sequence at s+10,
        // payload at s+13, then a 4-byte end marker, L+17 bytes in all. New bytes are appended
        // after the getDataLength already held.
        try {
            System.arraycopy(reciveBuffer, offset, retBuf, getDataLength, bufferLength);
            if (needSearchHead) {
                //按4字节步长查找开始符
                index = 0;
                // Only offsets that are multiples of 4 from retBuf's start are tested, so a marker
                // at any other offset is not found and the data is dropped.
                while (index <= getDataLength + bufferLength - 4) {
                    fixStartb = Arrays.copyOfRange(retBuf, index, index + 4);
                    if (USBConstant.mav_startFix.equals(new String(fixStartb)) || USBConstant.img_startFix.equals(new String(fixStartb))) {
                        startPosition = index;
                        getHead = true;
                        break;
                    } else {
                        index += 4;
                    }
                }

                if (!getHead) {
                    LogX.e("dev.tester log USB_TAG ->  异常数据===没找到开始符合");
                    // All pending bytes are discarded, including a marker split across the chunk
                    // end; needSearchHead stays true.
                    getDataLength = 0;
                    return;
                }
                getHead = false;

                //解析出type
                typeOneB = Arrays.copyOfRange(retBuf, startPosition + 4, startPosition + 1 + 4);
                // A non-digit here makes Integer.valueOf throw, and the catch at the end resets
                // the parser.
                typeOne = Integer.valueOf(new String(typeOneB));
                //解析出type之后5个字节的长度
                lengthOneB = Arrays.copyOfRange(retBuf, startPosition + 4 + 1, startPosition + 4 + 1 + 5);
                lengthOne = Integer.valueOf(new String(lengthOneB));
                //解析出序列号
                dataNumberB = Arrays.copyOfRange(retBuf, startPosition + 4 + 1 + 5, startPosition + 4 + 1 + 5 + 3);
                dataNumber = Integer.valueOf(new String(dataNumberB));

            }


            // Checks that the whole frame is present. Example: startPosition 0 and lengthOne 100
            // need 117 bytes, payload at 13..113 and end marker at 113..117. When needSearchHead
            // was false, header fields from an earlier call are reused.
            if (getDataLength + bufferLength >= startPosition + lengthOne + 10 + 4 + 3) {
                //解析尾部
                fixEnd = Arrays.copyOfRange(retBuf, startPosition + lengthOne + 10 + 3, startPosition + lengthOne + 10 + 4 + 3);
                if (USBConstant.mav_endFix.equals(new String(fixEnd)) || USBConstant.img_endFix.equals(new String(fixEnd))) {
                    needSearchHead = true;
                    // A zero-length frame is consumed without being delivered.
                    if (lengthOne > 0) {
                        //发送有效数据
                        byte[] data = Arrays.copyOfRange(retBuf, startPosition + 10 + 3, startPosition + 10 + 3 + lengthOne);
                        sendReallyData(data, typeOne, dataNumber);
                    }

                    // Example: 150 bytes held with a 117-byte frame at 0 leave moreLength 33,
                    // copied to retBufTemp and parsed recursively as a new chunk, one call level
                    // per extra frame in the read.
                    if (getDataLength + bufferLength > startPosition + lengthOne + 10 + 4 + 3) {
                        //还有数据
                        moreLength = getDataLength + bufferLength - (startPosition + lengthOne + 10 + 4 + 3);
                        System.arraycopy(retBuf, startPosition + lengthOne + 10 + 4 + 3, retBufTemp, 0, moreLength);
                        // Must be zero before recursing so the leftover lands at retBuf[0] and is
                        // searched for a new head.
                        getDataLength = 0;
                        uncodedata(retBufTemp, 0, moreLength, 2);
                    } else if (getDataLength + bufferLength == startPosition + lengthOne + 10 + 4 + 3) {
                        //解析完成 当前buf数据就是所有数据
                        getDataLength = 0;
                    }
                } else {
                    //异常数据 尾部不对
                    needSearchHead = true;
                    // A bad end marker drops the whole buffer, including any later frames in it.
                    getDataLength = 0;
                    LogX.e(fixEnd + "USB_TAG ->  异常数据 尾部不对 重新找头" + new String(retBuf));
                }
            } else {
                //数据不够需要往下接
                needSearchHead = false;
                // Keep waiting: the next call appends after these bytes and skips the head search,
                // reusing startPosition and lengthOne.
                getDataLength = getDataLength + bufferLength;
            }
        } catch (Exception e) {
            // Any failure, such as a non-numeric header or pending data too large for retBuf,
            // discards everything and restarts with a head search.
            needSearchHead = true;
            getDataLength = 0;
            LogX.e("dev.tester log USB_TAG -> 解析异常");

        }

    }

    /**
     * Routes one payload: type 1 goes to the album picture socket while TypeCommon.isInAblum,
     * otherwise to the live video path; type 3 goes to MAVLinkReceiveClient on the USB channel;
     * other types are ignored.
     */
    private void sendReallyData(byte[] data, int type, long dataNumber) {

        dataLength = data.length;
        if (type == 1) {
            if (TypeCommon.isInAblum) {
                PicUDPSendSocket.getInstance().decodeDatas.sendData(data);
            } else {
                if (USBConstant.openFpvCalculation ) {
                    // Running FPV byte count, reset to 0 once it passes the fixed ceiling.
                    AirConstant.INSTANCE.setFpvDataLength(AirConstant.INSTANCE.getFpvDataLength() + dataLength);
                    if (  AirConstant.INSTANCE.getFpvDataLength() > 8070450532247928831L) {
                        AirConstant.INSTANCE.setFpvDataLength((long)0);
                    }
                }

                // While 4G video is shown, USB frames return before the watchdog reset, so the USB
                // timeout still runs out and hides the FPV view.
                if (drone.air4GData.isShow4G()) return;

                // Runs on the reader thread; every delivered frame marks FPV visible and restarts
                // the one-second tick.
                resetRefreshVideoTimeout();
                if (DataReceive.isNeedDecoding) {
                    DataReceive.getInstance().putFrameFromEncoder(data);
                }

                VideoLocalSocket.getInstance().sendData(data, dataLength, 2);
                app.model.sendData(data);
            }

        } else if (type == 3) {
            MAVLinkReceiveClient.getInstance().receiveData(MAVLinkReceiveClient.CHANNEL_USB, data);
        }
    }


    /**
     * Cancels the queued tick before zeroing the counter and posting a fresh one, so back-to-back
     * frames don't stack extra tick chains.
     */
    protected void resetRefreshVideoTimeout() {
        removeRefreshVideoTimeoutRunnable();
        refreshVideoTimeout = 0;
        refreshVideoViewHandler.sendEmptyMessage(2);
        refreshVideoHandler.postDelayed(refreshVideoRunnable, 1000);
    }

    private Handler refreshVideoHandler = new Handler(Looper.getMainLooper());
    /**
     * Ticks once a second on the main thread, each tick posting message 1 and rescheduling itself.
     */
    private Runnable refreshVideoRunnable = new Runnable() {
        @Override
        public void run() {
            refreshVideoViewHandler.sendEmptyMessage(1);
            refreshVideoHandler.postDelayed(this, 1000);
        }
    };
    private long refreshVideoTimeout = 0;
    /**
     * Message 2 shows FPV. Message 1 counts ticks without video: after the last frame, ticks at 1,
     * 2 and 3 s raise the count to 3, and the tick at 4 s hides FPV.
     */
    private Handler refreshVideoViewHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (refreshVideoTimeout >= 3) {
                        refreshVideoTimeout = 0;
                        drone.airBaseParameters.setShowFpv(false);
                        // The tick that sent this message has already rescheduled itself, so this
                        // removal is what stops the chain until the next frame.
                        removeRefreshVideoTimeoutRunnable();
                    }
                    refreshVideoTimeout++;
                    break;
                case 2:
                    drone.airBaseParameters.setShowFpv(true);
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }


    };

    private void removeRefreshVideoTimeoutRunnable() {
        refreshVideoHandler.removeCallbacks(refreshVideoRunnable);
    }

    /**
     * **********************************4G 通讯****************************************************
     */

    class mClientListener implements RtmClientListener {
        @Override
        public void onConnectionStateChanged(int state, int reason) {

            // Posted sticky so a subscriber that registers later still gets the latest state; this
            // listener tags it 0, the joystick listener 2.
            RTMSendMessageBus rtmSendMessageBus = new RTMSendMessageBus(new ErrorInfo(state),4,0);
            RxBus.getDefault().postSticky(rtmSendMessageBus);
        }

        @Override
        public void onTokenExpired() {

        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, String s) {
            byte[] rawMessage = rtmMessage.getRawMessage();
            // Incoming 4G bytes go to MAVLinkReceiveClient on channel 1, then a drone event
            // announces the message.
            MAVLinkReceiveClient.getInstance().receiveData(1, rawMessage);

            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_MESSAGE_RECEIVED, CommonNotify.DEFAUL);

        }

        @Override
        public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {

        }

        @Override
        public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {

        }

        @Override
        public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

        }

        @Override
        public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

        }

        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

        }
    }

    /**
     * Same forwarding as mClientListener, registered as the UDP listener; only its
     * connection-state tag differs.
     */
    class mJoysticClientListener implements RtmClientListener {
        @Override
        public void onConnectionStateChanged(int state, int reason) {
            RTMSendMessageBus rtmSendMessageBus = new RTMSendMessageBus(new ErrorInfo(state),4,2);
            RxBus.getDefault().postSticky(rtmSendMessageBus);
        }

        @Override
        public void onTokenExpired() {

        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, String s) {
            byte[] rawMessage = rtmMessage.getRawMessage();
            MAVLinkReceiveClient.getInstance().receiveData(1, rawMessage);

            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_MESSAGE_RECEIVED, CommonNotify.DEFAUL);
        }

        @Override
        public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {

        }

        @Override
        public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {

        }

        @Override
        public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

        }

        @Override
        public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

        }

        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

        }
    }

    @Override
    public int readTcpData(byte[] paramArray, int reverse) {
        return 0;
    }

    @Override
    public void writeRawData(byte[] paramArray, int reverse) {

    }
}
