/*
 * Runs a background thread that receives video datagrams on UDP port 8856 into one reused
 * 2,048,000-byte buffer and routes each payload by screen state. When TypeCommon.isInAblum is set,
 * payloads go to the album's PicUDPSendSocket decoder. Otherwise, in the control view, they go to
 * DataReceive when it asks for decoding, and always to the VideoLocalSocket queue on channel 1.
 * The loop runs while the stop flag is true; setStop(false) clears it and closes the sockets,
 * which unblocks receive() and ends the thread. The listener is told of every received packet, but
 * is given no data.
 */
package com.bridalor.service;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.decode.DataReceive;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant;
import com.alretra.alretra3.module.picPre.bean.TypeCommon;
import com.alretra.alretra3.module.picPre.service.PicUDPSendSocket;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.Arrays;

public class ReceiveAirVideoUDP extends Thread {
    private DatagramSocket receiveSocket;

    private byte[] inBuf;
    /**
     * True means keep receiving: run() loops while isStop() returns true, so the thread ends once
     * setStop(false) is called.
     */
    private boolean stop = true;
    int count = 0;
    private VedioConnectionListener listener;

    private ServerSocket serverSocket = null;
    private Socket serverClientSocket = null;

    public void setVideoUDPListener(VedioConnectionListener listener) {
        this.listener = listener;
    }


    public boolean isStop() {
        return stop;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
        // Closing the socket makes a blocked receive() throw, and nulling the field makes the
        // loop's next pass break, so the flag change takes effect at once.
        closeAllSocket();
    }

    public void closeAllSocket() {
        try{
            if (null != receiveSocket) {
                receiveSocket.close();
                receiveSocket = null;
            }

            if (null != serverSocket){
                serverSocket.close();
                serverSocket = null;
            }

            if (serverClientSocket != null) {
                serverClientSocket.close();
                serverClientSocket = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public ReceiveAirVideoUDP() {
        inBuf = new byte[2048000];
    }

    public void run() {
        if (null == receiveSocket) {
            try {
                // If binding fails the field stays null and the loop below breaks on its first
                // pass.
                receiveSocket = new DatagramSocket(8856);
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }

        byte[] result = null;
        DatagramPacket receivePacket = new DatagramPacket(inBuf, inBuf.length);
        LogX.e("sam.reed log direct line 创建图传数据");
        while (isStop()) {
            try {
                // Reading the field once into a local keeps a concurrent closeAllSocket() from
                // nulling it between the null check and receive().
                DatagramSocket socket = receiveSocket;
                if (null != socket) {
                    socket.receive(receivePacket);
                    // getData() returns the whole backing buffer, so its length is always the
                    // buffer size; each copy below trims to getLength(), so a 1400-byte datagram
                    // yields a 1400-byte array.
                    result = receivePacket.getData();
                    if (null != result && result.length > 0) {
                        ++count;
                        if (TypeCommon.isInAblum) {
                            PicUDPSendSocket.getInstance().decodeDatas.sendData(Arrays.copyOfRange(result, 0, receivePacket.getLength()));
                        } else if (AirModeConstant.isInControlView) {
                            if (((AlretraDroneApplication) AlretraDroneApplication.getApplication()).drone.air4GData.isShow4G()) {
                                //正在显示4G图传，结束本线程
                                return;
                            }
                            if (DataReceive.getInstance().isNeedDecoding) {
                                DataReceive.getInstance().putFrameFromEncoder(Arrays.copyOfRange(result, 0, receivePacket.getLength()));
                            }
                            // Each consumer gets its own copy, since inBuf is overwritten by the
                            // next receive().
                            VideoLocalSocket.getInstance().sendData(Arrays.copyOfRange(result, 0, receivePacket.getLength()), receivePacket.getLength(), 1);
                        }
                        listener.onReceiveVedio(null, 0);
                    }
                } else {
                    break;
                }

            } catch (IOException e) {
                // A closed socket also lands here; after a one-second pause the loop re-checks the
                // flag and the now-null socket.
                e.printStackTrace();
                try {
                    ReceiveAirVideoUDP.sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }
        LogX.e("sam.reed log direct line 图传 结束");
    }

    /**
     * 摄像机返回数据的监听接口
     */
    public interface VedioConnectionListener {
        /**
         * Called on the receiving thread with null and 0 after every non-empty packet, so it
         * serves only as a receive notification.
         */
        void onReceiveVedio(byte[] buf, int size);
    }

}
