/*
 * Extends AlretraApplication's onCreate. The parent builds the drone first; the handler is then
 * given that drone, and the MAVLink client and joystick sender are taken from it rather than built
 * again, so the application and the drone share the same objects.
 */
package com.bridalor.application;

import com.alretra.alretra3.module.communication4G.utils.RTMManager;
import com.bridalor.mavlink.MavLinkMsgHandler;
import com.bridalor.service.MAVLinkClient;
import com.bridalor.service.MAVLinkUDPSendJoystick;

/**
 * Adds the message side to the application: the handler that routes received MAVLink messages into
 * the drone, the MAVLink service client, the joystick UDP sender and the RTM (4G) manager.
 */
public class AlretraHandleMessageApp extends AlretraApplication {

    public static RTMManager mRTMManager;

    public MAVLinkClient mAVClient;

    private MavLinkMsgHandler mavLinkMsgHandler;

    private MAVLinkUDPSendJoystick mUDPthread;

    public static RTMManager getRTMManager() {
        return mRTMManager;
    }

    @Override
    public void onCreate() {
        // Must run first, because drone is null until the parent's onCreate has built it.
        super.onCreate();
        mavLinkMsgHandler = new MavLinkMsgHandler(drone);
        mAVClient = drone.mavLinkClient;
        mUDPthread = drone.mavLinkUDPSendJoystick;
        // mRTMManager is static, so getRTMManager returns null until onCreate has run.
        mRTMManager = new RTMManager(this);
    }

    public MavLinkMsgHandler getMavLinkMsgHandler() {
        return mavLinkMsgHandler;
    }

    public MAVLinkUDPSendJoystick getmUDPthread() {
        return mUDPthread;
    }
}
