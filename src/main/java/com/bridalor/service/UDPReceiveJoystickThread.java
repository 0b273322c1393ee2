/*
 * Listens on CommonUrl.H_JOYSTICK_RECEIVE_PORT for MAVLink datagrams from the relay address
 * CommonUrl.alretraRelayIp. Each byte is fed into one MAVLink Parser, and every completed message
 * goes to a main-looper Handler, which passes it to the application's MavLinkMsgHandler.
 * setListenStatus(false) clears the loop flag and closes the socket, whose pending receive() then
 * throws and ends run(). Datagrams from any other sender are logged and dropped.
 */
package com.bridalor.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.alretra.alretra3.AlretraDroneApplication;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.bean.CommonUrl;
import com.bridalor.mavlink.MavLinkMsgHandler;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class UDPReceiveJoystickThread extends Thread{

    private DatagramSocket receiveSocket;
    /**
     * Kept across datagrams, so a MAVLink frame split over two datagrams is still completed.
     */
    protected Parser parser;

    protected MAVLinkPacket receivedPacket;

    protected byte[] inBuf;
    private byte[] receiveInfo;

    private boolean listenStatus = true;
    private InetAddress serverAddr;

    private ReceiveHandler receiveHandler;
    private MavLinkMsgHandler mavLinkMsgHandler;

    public UDPReceiveJoystickThread(){
        receiveHandler = new ReceiveHandler();
        parser = new Parser();
        inBuf = new byte[1024 * 4];
        // Read once at construction; if it is null, parsed messages are dropped in the handler.
        mavLinkMsgHandler = ((AlretraDroneApplication) AlretraApplication.getApplication()).getMavLinkMsgHandler();
    }

    public boolean isListenStatus() {
        return listenStatus;
    }

    public void setListenStatus(boolean listenStatus) {
        this.listenStatus = listenStatus;
        if (!listenStatus){
            if (null!=receiveSocket) {
                receiveSocket.close();
                receiveSocket = null;
            }
        }
    }

    @Override
    public void run() {
        try {
            receiveSocket = new DatagramSocket(CommonUrl.H_JOYSTICK_RECEIVE_PORT);
            serverAddr = InetAddress.getByName(CommonUrl.alretraRelayIp);
            while(isListenStatus()){
                DatagramPacket receivePacket = new DatagramPacket(inBuf, inBuf.length);
                receiveSocket.receive(receivePacket);
                // The sender is checked on every datagram, but the relay address is resolved only
                // once, before the loop.
                if (receivePacket.getAddress().equals(serverAddr)) {
                    receiveInfo = receivePacket.getData();
                    for (int i = 0; i < receivePacket.getLength(); i++) {
                        // The mask turns the signed byte into 0 to 255 (byte -2 becomes 254) for
                        // the parser; a non-null return means a whole frame has just ended.
                        receivedPacket = parser.mavlink_parse_char(receiveInfo[i] & 0x00ff);
                        if (null!=receivedPacket) {
                            //解析mavlink数据
                            MAVLinkMessage m = receivedPacket.unpack();
                            Message msg = new Message();
                            msg.obj = m;
                            // Only the unpacked message object crosses to the main thread, so the
                            // next receive() can overwrite inBuf without affecting queued
                            // messages.
                            receiveHandler.sendMessage(msg);
                        }
                    }
                } else {
                    new IOException("非指定ip报文").printStackTrace();
                }

            }
        } catch (Exception e) {
            // Any failure, including the close from setListenStatus(false), ends the thread;
            // nothing here restarts it.
            e.printStackTrace();
        }

    }

    class ReceiveHandler extends Handler {

        public ReceiveHandler(){
            // Bound to the main looper, so dealUDPJoystickData runs on the UI thread in arrival
            // order.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null != mavLinkMsgHandler) {
                mavLinkMsgHandler.dealUDPJoystickData((MAVLinkMessage) msg.obj);
            }
        }
    }




}
