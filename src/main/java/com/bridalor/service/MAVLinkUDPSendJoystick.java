/*
 * Runs one background loop that packs the four raw stick values into MANUAL_CONTROL and sends them
 * by UDP to the relay's joystick port. SendData sends any other packet on the same lazily opened
 * socket. Start and stop are synchronized and share one volatile flag, so at most one loop runs at
 * a time.
 */
package com.bridalor.service;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.common.msg_manual_control;
import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CommonUrl;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Sends the virtual sticks to the relay over UDP as MANUAL_CONTROL, every SEND_INTERVAL_MS while
 * the send thread runs, and sends other packets on the same socket.
 */
public class MAVLinkUDPSendJoystick {

    private static final int SEND_INTERVAL_MS = 50;

    private final AlretraDrone drone;
    private DatagramSocket socket;
    private Thread sendThread;
    /**
     * True means no loop is running. It starts true so the first start call proceeds, and volatile
     * lets the loop see a stop made on another thread.
     */
    private volatile boolean isExitUDPSendJoystick = true;

    public MAVLinkUDPSendJoystick(AlretraDrone drone) {
        this.drone = drone;
    }

    public boolean isExitUDPSendJoystick() {
        return isExitUDPSendJoystick;
    }

    public synchronized void startSendJoystickThread() {
        if (!isExitUDPSendJoystick) {
            return;
        }
        isExitUDPSendJoystick = false;
        sendThread = new Thread(() -> {
            while (!isExitUDPSendJoystick) {
                sendTimingRocker();
                try {
                    // At 50 ms per pass this gives about 20 packets a second, plus the time each
                    // send takes.
                    Thread.sleep(SEND_INTERVAL_MS);
                } catch (InterruptedException e) {
                    // stopSendJoystickThread interrupts the sleep, so the thread ends at once
                    // rather than after one more pass.
                    return;
                }
            }
        });
        sendThread.start();
    }

    public synchronized void stopSendJoystickThread() {
        isExitUDPSendJoystick = true;
        if (sendThread != null) {
            sendThread.interrupt();
            sendThread = null;
        }
    }

    /**
     * Sends the sticks' current values once.
     */
    public void sendTimingRocker() {
        msg_manual_control control = new msg_manual_control();
        // Axis mapping is elevator to x, aileron to y, throttle to z and rudder to r; the
        // narrowing cast keeps the low 16 bits of each int.
        control.x = (short) drone.joystick.getElevatorRaw();
        control.y = (short) drone.joystick.getAileronRaw();
        control.z = (short) drone.joystick.getThrottleRaw();
        control.r = (short) drone.joystick.getRudderRaw();
        SendData(control.pack());
    }

    public void SendData(MAVLinkPacket packet) {
        byte[] data = packet.encodePacket();
        try {
            synchronized (this) {
                // The lock covers only creation, so two threads cannot open two sockets; the send
                // itself runs unlocked.
                if (socket == null) {
                    socket = new DatagramSocket();
                }
            }
            // The relay host name is looked up again on every send.
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(CommonUrl.alretraRelayIp), CommonUrl.H_JOYSTICK_RECEIVE_PORT));
        } catch (Exception e) {
            // Failures are logged and swallowed, so the send loop keeps running.
            LogX.e("MAVLinkUDPSendJoystick send failed: " + e.getMessage());
        }
    }
}
