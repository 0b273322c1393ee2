/*
 * Runs the album data channel over UDP. Outgoing MAVLink packets go to port 8857, or through
 * PicUSBSendClient when USB is connected in non-wireless mode. A background thread receives
 * datagrams on the same shared socket and feeds them into PicDecodeDatas. Decoded frames return
 * through dataCallBack, which first acknowledges each frame via PicUDPACKSendSocket and drops a
 * repeated timestamp. It then routes by type: MAVLink and file-meta bytes are parsed into messages
 * for the CallBackListener, file data goes to PicFileSave, and stream data reaches the online
 * video decoder on the main thread. setDecodeData starts everything; onClose tears it down and
 * clears the singleton.
 */
package com.alretra.alretra3.module.picPre.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.alretra3.alretraDrone.hutils.PicFileSave;
import com.alretra.alretra3.module.picPre.bean.MessageBus;
import com.alretra.alretra3.module.picPre.service.picProtocol.PicDecodeDatas;
import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter;
import com.alretra.alretra3.utils.FileUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CommonUrl;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PicUDPSendSocket implements PicDecodeDatas.DecodeCallBackListener{
    private static PicUDPSendSocket ourInstance =new PicUDPSendSocket();

    private PicUDPSendSocket() {
    }

    public static PicUDPSendSocket getInstance() {
        // The null check matters because onClose clears ourInstance; the next call then builds a
        // new instance that needs setDecodeData again.
        if (ourInstance == null) {
            synchronized (PicUDPSendSocket.class) {
                if (ourInstance == null) {
                    ourInstance = new PicUDPSendSocket();
                }
            }
        }
        return ourInstance;
    }
    private AlretraDrone drone;
    /**
     * A single 20 MiB buffer is reused for every received datagram; each datagram is copied out
     * before decoding, so later receives do not overwrite data already handed on.
     */
    private byte[] inBuf = new byte[20* 1024* 1024];
    /**
     * Starts the receive thread, then creates the decoder and registers this object as its
     * listener before startDecode, so decoded frames reach dataCallBack.
     */
    public void setDecodeData(AlretraDrone drone) {
        this.drone =drone;
        receiveData();
        decodeDatas = new PicDecodeDatas(drone);
        decodeDatas.setListener(this);
        decodeDatas.startDecode();
    }
    private ExecutorService mSingleThreadExecutor;

    public void sendPicMAVLinkData(MAVLinkPacket packet) {
        // If the drone or its connection status is not yet set, the packet takes the UDP route.
        if (drone!= null && drone.airConnectionStatus != null && drone.airConnectionStatus.isUSBConnect()&&drone.airHeartBeat.isWirelessMode==0) {
            PicUSBSendClient.getInstance().sendPicMAVLinkData(packet);
        } else {
            // 创建一个单线程化的线程池
            if (mSingleThreadExecutor == null) {
                mSingleThreadExecutor = Executors.newSingleThreadExecutor();
            }
            mSingleThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    SendData(packet.encodePacket());
                }
            });
        }
    }

    DatagramSocket socket;
    DatagramPacket sendPacket = null;
    /**
     * The socket is shared with the receive thread, so replies sent back to this socket's local
     * port are read by receiveData.
     */
    public void SendData(byte[] sendData) {
        try {
            InetAddress Ip = InetAddress.getByName(drone.airHeartBeat.isWirelessMode == 0 ? CommonUrl.picIp : CommonUrl.picIp2);
            if (socket == null) {
                socket = new DatagramSocket();
                socket.setReceiveBufferSize(1024 * 1024);
                socket.setSendBufferSize(1024 * 1024 );
                // When this method creates the socket, a receive with no traffic for 3 seconds
                // throws SocketTimeoutException; the receive loop catches it and tries again.
                socket.setSoTimeout(3000);
            }
            sendPacket = new DatagramPacket(sendData, sendData.length, Ip, 8857);
            socket.send(sendPacket);
            LogX.e("jane.doe log pic=====>  发送UDP数据   " + sendData.length);
            sendPacket = null;

        } catch (Exception e) {
            LogX.e("jane.doe log 发送UDP数据Exception--->  " + e.toString());
            e.printStackTrace();
            // Closing also makes a blocked receive in the receive thread fail; that loop then
            // creates a new socket once the field is null.
            if (socket!=null){
                socket.close();
            }
            sendPacket = null;
            socket = null;

        }
    }
    long timerT = 0;

    /**
     * While true, the receive loop keeps running; onClose sets it to false.
     */
    boolean stopReceive = true;
    public void receiveData() {
        stopReceive = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatagramPacket inPack = new DatagramPacket(inBuf, inBuf.length);
                // The flag is checked only between receives, so a stop takes effect once the
                // current receive returns or fails.
                while (isStopReceive()) {
                    try {
                        if (socket == null) {
                            socket = new DatagramSocket();
                            socket.setReceiveBufferSize(1024 * 1024);
                            socket.setSendBufferSize(1024 * 1024 );
                        }
                        socket.receive(inPack);
                        byte[] data = inPack.getData();
                        if (data.length > 0) {
                            // timerT keeps the time of the last received datagram.
                            timerT = System.currentTimeMillis();
                            // Only inPack.getLength() bytes are copied, so the decoder sees just
                            // this datagram and not leftovers from earlier, longer ones.
                            decodeDatas.uncodedata(Arrays.copyOfRange(data, 0, inPack.getLength()), 0, inPack.getLength(), 1);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }).start();
    }

    public boolean isStopReceive() {
        return stopReceive;
    }

    public void setStopReceive(boolean stopReceive) {
        this.stopReceive = stopReceive;
    }

    public PicDecodeDatas decodeDatas;

    @Override
    public void dataCallBack(byte[] data, byte[] data2, int dataType) {
        //ACK后回复
        PicUDPACKSendSocket.getInstance().sendPicMAVLinkData(data2);
        int timeStamp = FileUtils.byteArrayToInt(data2);
        // Only the previous timestamp is kept, so just back-to-back repeats are dropped: 5,5 drops
        // the second frame, while 5,6,5 processes all three.
        if (timeStamp == lastTimeStamp) {
            LogX.e("jane.doe log pic=====> sendFile ===》  重复包 " + timeStamp);
            return;
        }
        lastTimeStamp = timeStamp;
        if (dataType == PicFileParameter.DATATYPE.DATA_TYPE_MAV.getValue() || dataType == PicFileParameter.DATATYPE.DATA_TYPE_FMETA.getValue()) {
            dealUSBMAVHandler(data);
        } else if (dataType == PicFileParameter.DATATYPE.DATA_TYPE_FDATA.getValue()) {
            PicFileSave.getInstance().receiveData(data, data2);
        } else if(dataType == PicFileParameter.DATATYPE.DATA_TYPE_FSTREAM.getValue()) {
            // Stream data is queued only during online playback and checked again on the main
            // thread, since playback may stop in between.
            if (drone.airAlbumManager.airVideoManager.isOnlinePlaying()) {
                try {
                    Message msg = new Message();
                    msg.obj = data;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }else  {
            LogX.e("jane.doe log pic=====>  数据类型异常==");
        }
    }
    /**
     * Starts at 0, so a first frame whose timestamp is 0 is treated as a repeat and skipped.
     */
    int lastTimeStamp = 0;
    protected MAVLinkPacket receivedPacket2;
    /**
     * The parser keeps its state between calls, so a MAVLink packet split across two frames is
     * still assembled.
     */
    protected Parser parser2 = new Parser();


    /**
     * 视频在线播放
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (drone.airAlbumManager.airVideoManager.isOnlinePlaying()) {
                byte[] data = (byte[]) msg.obj;
                // The decoder's result code is posted under the ONLINEVIDEO_REUSLT tag.
                int result = drone.onLineJNI.inputData(data, data.length);
                LogX.e("jane.doe log pic=====online==" + result);
                RxBus.getDefault().postSticky(new MessageBus(result, "ONLINEVIDEO_REUSLT"));

            }
        }
    };
    /**
     * Each byte is masked to 0..255 before parsing, and every packet completed by a byte is
     * unpacked and passed to the listener. Any exception from parsing or from the listener ends
     * processing of the rest of this frame.
     */
    public void dealUSBMAVHandler(byte[] data) {
        try {
            for (int i = 0; i < data.length; i++) {
                receivedPacket2 = parser2.mavlink_parse_char(0xff & data[i]);
                if (receivedPacket2 != null) {
                    MAVLinkMessage msg2 = receivedPacket2.unpack();
                    listener.dataCallBack(msg2);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    CallBackListener listener;
    public interface CallBackListener{
        void dataCallBack(MAVLinkMessage msg);
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Order matters: clearing the flag and closing the socket end the receive loop, then the USB
     * client and decoder are closed. Clearing the singleton lets getInstance build a fresh one,
     * and pending video messages are removed from the main-thread handler.
     */
    public void  onClose(){
        try {
            setStopReceive(false);
            if (socket!=null) {
                socket.close();
            }
            PicUSBSendClient.getInstance().onClose();
            sendPacket = null;
            socket = null;
            if (decodeDatas != null) {
                decodeDatas.stopDecode();
                decodeDatas.onClose();
            }
            decodeDatas = null;
            ourInstance = null;
            mHandler.removeCallbacksAndMessages(null);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
