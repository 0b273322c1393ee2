/*
 * Receives datagrams on UDP port 8813 and hands each non-empty payload, trimmed to its received
 * length, to the drone's MAVLink client as USB-channel data. The loop runs until
 * setUSBMavUDPReceiveStatus(false) clears the flag and closes the socket, which makes receive()
 * throw and ends run().
 */
package com.bridalor.service;

import com.MAVLink.Parser;
import com.bridalor.drone.AlretraDrone;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.Arrays;

public class USBMavUDPReceiveThread extends Thread{

    private DatagramSocket receiveSocket;
    protected Parser parser;

    protected byte[] inBuf;
    private byte[] receiveInfo;

    private boolean USBMavUDPReceiveStatus = true;

    private AlretraDrone drone;

    public USBMavUDPReceiveThread(AlretraDrone drone){
        this.drone = drone;
        parser = new Parser();
        inBuf = new byte[1024 * 4];
    }

    public boolean isUSBMavUDPReceiveStatus() {
        return USBMavUDPReceiveStatus;
    }

    public void setUSBMavUDPReceiveStatus(boolean USBMavUDPReceiveStatus) {
        this.USBMavUDPReceiveStatus = USBMavUDPReceiveStatus;
        if (!USBMavUDPReceiveStatus){
            if (null!=receiveSocket) {
                receiveSocket.close();
                receiveSocket = null;
            }
        }
    }

    @Override
    public void run() {
        try {
            receiveSocket = new DatagramSocket(8813);
            while(isUSBMavUDPReceiveStatus()){
                DatagramPacket receivePacket = new DatagramPacket(inBuf, inBuf.length);
                receiveSocket.receive(receivePacket);
                receiveInfo = receivePacket.getData();
                // With no drone, packets are read and discarded; the copy keeps the client's data
                // independent of inBuf, which the next receive() overwrites.
                if(null != drone && receivePacket.getLength()>0){
                    drone.mavLinkClient.dealUSBMAV(MAVLinkReceiveClient.CHANNEL_USB,Arrays.copyOfRange(receiveInfo, 0, receivePacket.getLength()));
                }
            }
        } catch (Exception e) {
            // Any exception, including the one from closing the socket, ends the thread.
            e.printStackTrace();
        }

    }
}
