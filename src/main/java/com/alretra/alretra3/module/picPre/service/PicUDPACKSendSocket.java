/*
 * Sends acknowledgement bytes to the drone, wrapping each payload between the ASCII markers "FF"
 * and "EE". When USB is connected and isWirelessMode is 0, sendPicMAVLinkData routes through
 * PicUSBSendClient; otherwise it sends a UDP datagram to port 8866 on a single background thread.
 * setPicACKSend must be given the drone before the first send, since both routing and address
 * choice read its state. The UDP socket is created lazily, reused across sends, and dropped on any
 * send failure or onClose so the next send builds a new one.
 */
package com.alretra.alretra3.module.picPre.service;

import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CommonUrl;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PicUDPACKSendSocket {
    /**
     * Eagerly created singleton; the drone is attached afterwards through setPicACKSend.
     */
    private static final PicUDPACKSendSocket ourInstance = new PicUDPACKSendSocket();
    private AlretraDrone drone;

    public static PicUDPACKSendSocket getInstance() {
        return ourInstance;
    }

    public void setPicACKSend(AlretraDrone drone) {
        this.drone = drone;
    }

    private PicUDPACKSendSocket() {

    }
    DatagramSocket socket;
    private ExecutorService mSingleThreadExecutor;
    /**
     * The USB route runs on the caller's thread, while wireless sends go through an executor
     * created on first use, which keeps them in submission order.
     */
    public void sendPicMAVLinkData(byte mByte[]) {
        if (drone.airConnectionStatus.isUSBConnect()&&drone.airHeartBeat.isWirelessMode==0) {
            byte[] sendData = this.getBytes(mByte);
            PicUSBSendClient.getInstance().sendByteData(sendData);
        } else {
            // 创建一个单线程化的线程池
            if (mSingleThreadExecutor == null) {
                mSingleThreadExecutor = Executors.newSingleThreadExecutor();
            }
            mSingleThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    byte[] sendData = getBytes(mByte);
                    SendData(sendData);
                }
            });
        }

    }

    /**
     * A two-byte payload {1,2} becomes the bytes of "FF", then 1 and 2, then the bytes of "EE",
     * six bytes in all.
     */
    private byte[] getBytes(byte[] mByte) {
        byte[] bytesHead = "FF".getBytes();
        byte[] bytesTail = "EE".getBytes();
        byte[] temp = new byte[bytesHead.length + mByte.length + bytesTail.length];
        System.arraycopy(bytesHead, 0, temp, 0, bytesHead.length);
        System.arraycopy(mByte, 0, temp, bytesHead.length, mByte.length);
        System.arraycopy(bytesTail, 0, temp, bytesHead.length + mByte.length, bytesTail.length);
        return temp;
    }

    DatagramPacket sendPacket = null;
    public void SendData(byte[] sendData) {
        try {
            // The target is resolved on every send from isWirelessMode: 0 selects picIp and any
            // other value picIp2.
            InetAddress Ip = InetAddress.getByName(drone.airHeartBeat.isWirelessMode == 0 ? CommonUrl.picIp : CommonUrl.picIp2);
            if (socket == null) {
                socket = new DatagramSocket();
                socket.setSoTimeout(3000);
            }
            sendPacket = new DatagramPacket(sendData, sendData.length, Ip, 8866);
            socket.send(sendPacket);
            sendPacket = null;
        } catch (Exception e) {
            LogX.e("jane.doe log 发送UDP数据Exception--->  " + e.toString());
            e.printStackTrace();
            if (socket!=null) {
                socket.close();
            }
            sendPacket = null;
            socket = null;
        }
    }

    public void  onClose() {
        try {
            if (socket!=null) {
                socket.close();
            }
            sendPacket = null;
            socket = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
