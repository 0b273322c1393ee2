/*
 * Passes album data to the USB multiplexing layer, tagged with Constants.USB_ALBUM. MAVLink
 * packets are encoded by CodeData.usbSendData on a lazily created single background thread, while
 * raw byte payloads are encoded by CodeData.encodeData on the caller's thread. Both results are
 * handed to the ReceiveUSBData singleton.
 */
package com.alretra.alretra3.module.picPre.service;

import com.MAVLink.MAVLinkPacket;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.module.usbmuxd.muxdprotocol.ReceiveUSBData;
import com.alretra.alretra3.module.usbmuxd.muxdprotocol.utils.CodeData;
import com.alretra.alretra3.utils.Constants;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PicUSBSendClient {
    private static final PicUSBSendClient picUSBInstance = new PicUSBSendClient();
    public static PicUSBSendClient getInstance() {
        return picUSBInstance;
    }
    private ExecutorService mSingleThreadExecutor;
    private DatagramSocket socket = null;
    private DatagramPacket sendPacket = null;

    /**
     * Packets are queued on one thread, so they reach the USB layer in the order they were sent.
     */
    public void sendPicMAVLinkData(MAVLinkPacket packet) {
        if (mSingleThreadExecutor == null) {//创建一个单线程化的线程池
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                LogX.e("jane.doe log album USB发送数据 " + Constants.USB_ALBUM);
                byte[] data = CodeData.usbSendData(packet, Constants.USB_ALBUM);
                sendData(data);
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread; PicUDPACKSendSocket uses it for framed
     * acknowledgements when on USB.
     */
    public void sendByteData(byte[] data) {
        byte[] result = CodeData.encodeData(data, Constants.USB_ALBUM);
        sendData(result);
    }

    private void sendData(byte[] data) {
        ReceiveUSBData.getInstance().receiveData(data);
    }

    /**
     * Closes and clears the socket fields if they are set; the executor is left running.
     */
    public void  onClose() {
        try {
            if (socket!=null) {
                socket.close();
            }
            sendPacket = null;
            socket = null;
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}
