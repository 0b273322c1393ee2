/*
 * Keeps one UDP video receiver running and watches it with a one-second timer on the main thread.
 * For every packet, listener sets isreceiving and clears timeCount. Each tick of timeRun reads
 * isreceiving and then clears it, so a tick counts as silent when no packet arrived in the second
 * before it. Silent ticks lower videoSignal, and after enough of them the tick stops and then
 * rebuilds the receiver through stopVideoUdop and startVideoUdop. app must be set before packets
 * arrive, either through setApplicatino or by the first tick.
 */
package com.bridalor.service;

import android.os.Handler;
import android.os.Looper;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.module.picPre.bean.TypeCommon;

public class VideoSocketClient {
    private ReceiveAirVideoUDP receiveAirVideoUDP;  //接收图传
    private boolean isreceiving = false;
    private boolean isReconneting = false;
    private int timeCount = 0;
    private int videoSignal = 10;
    private AlretraDroneApplication app;
    /**
     * Holder idiom: INSTANCE is built the first time getInstance loads this nested class, and the
     * JVM runs that initialization only once.
     */
    private static class SingletonInstance {
        private static final VideoSocketClient INSTANCE = new VideoSocketClient();
    }
    public static VideoSocketClient getInstance() {
        return VideoSocketClient.SingletonInstance.INSTANCE;
    }

    public void setApplicatino(AlretraDroneApplication application) {
        app = application;
    }

    /**
     * Runs for every packet the receiver delivers; buffer and len are not read. Updating the
     * aircraft link to direct is skipped while TypeCommon.userCloseDirectLine is set.
     */
    ReceiveAirVideoUDP.VedioConnectionListener listener = new ReceiveAirVideoUDP.VedioConnectionListener() {
        @Override
        public void onReceiveVedio(byte[] buffer, int len) {
            isreceiving = true;
            timeCount = 0;
            if (!TypeCommon.userCloseDirectLine) {
                app.drone.airConnectionStatus.setUSBConnect(false);
                app.drone.airHeartBeat.setIsDirectLine(1);
            }
        }
    };
    /**
     * 开启无人机图传
     */
    public void startVideoUdop(){
        LogX.e("dev.tester log =======================开启=直连接wifi收图传==================");
        // Drops any queued tick and queues a fresh one. When called from timeRun, the tick drops
        // it again before re-posting itself, so exactly one tick stays queued.
        timeHandler.removeCallbacksAndMessages(null);
        timeHandler.postDelayed(timeRun, 1000);
        isReconneting = true;
        // Each start replaces the reference with a new receiver. The timeout path in timeRun
        // closes the old receiver's sockets before it calls here.
        receiveAirVideoUDP = new ReceiveAirVideoUDP();
        receiveAirVideoUDP.setVideoUDPListener(listener);
        receiveAirVideoUDP.start();
    }

    /**
     * 停止无人机图传
     */
    public void stopVideoUdop(){
        LogX.e("dev.tester log =======================停止=wifi收图传==================");
        if (receiveAirVideoUDP != null) {
            receiveAirVideoUDP.setStop(false);
            timeHandler.removeCallbacksAndMessages(null);
        }
        // Runs whether or not a receiver exists, so a pending tick is cancelled even before the
        // first start.
        timeHandler.removeCallbacksAndMessages(null);
        isReconneting = false;
    }

    /**
     * Bound to the main looper, so timeRun always runs on the main thread.
     */
    private Handler timeHandler = new Handler(Looper.getMainLooper());
    // Once a second: stops the receiver after 7 silent ticks, restarts it after 10
    private Runnable timeRun = new Runnable() {
        public void run() {
            if(!isreceiving){
                timeCount ++;
                // Example with no packets: ticks 1 to 6 only lower videoSignal, ticks 7 to 9 call
                // stopVideoUdop, and tick 10 closes the sockets, resets timeCount and starts
                // again. While TypeCommon.isInAblum holds, timeCount climbs past 10 and neither
                // branch acts.
                if(timeCount >= 10){
                    if(!TypeCommon.isInAblum) {
                        if (receiveAirVideoUDP != null) {
                            receiveAirVideoUDP.closeAllSocket();
                        }
                        LogX.e("dev.tester log startVideoUdop " + timeCount);
                        timeCount = 0;
                        startVideoUdop();
                    }
                }else if(timeCount >= 7){
                    stopVideoUdop();
                }
                // videoSignal drops by one on each silent tick, from 10 down to a floor of 0. It
                // returns to 10 on the first tick after a packet.
                videoSignal--;
                if(videoSignal <= 0){
                    videoSignal = 0;
                }
            }else{
                timeCount = 0;
                videoSignal = 10;
            }
            app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
            // Cleared here so that the next tick only sees packets from the coming second.
            isreceiving = false;
            // stopVideoUdop may have cleared the queue and startVideoUdop may have queued a tick.
            // Removing and then reposting keeps the timer alive even after a timeout stop, with
            // exactly one tick queued.
            timeHandler.removeCallbacks(this);
            timeHandler.postDelayed(this, 1000);
            LogX.e("dev.tester log VideoSocketClient-run-"+timeCount);
        }
    };
}
