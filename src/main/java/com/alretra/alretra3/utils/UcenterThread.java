/*
 * Runs posted tasks one at a time, in posting order, on its own HandlerThread started in the
 * constructor. destoeyThread drops tasks not yet begun, then quits the looper once the running
 * task finishes.
 */
package com.alretra.alretra3.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 用户中心请求的后台线程
 */
public class UcenterThread {
    private final HandlerThread thread = new HandlerThread("UcenterThread");
    private final Handler handler;

    public UcenterThread() {
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void destoeyThread() {
        handler.removeCallbacksAndMessages(null);
        thread.quitSafely();
    }
}
