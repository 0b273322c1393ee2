/*
 * Bridges a native decoder library to Java: native methods feed stream bytes, control playback and
 * render to a Surface. initCachePlayerParam and seekOver post messages to a Handler, which must be
 * set through setHandel first.
 */
package com.alretra.drone.onLineVideo;

import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import com.briverel.hubsanlib.commonutils.LogX;

public class OnLineDecodeJNI {

    /**
     * 解码视频帧
     *
     * @param StreamData 视频流数据
     * @param iDataLen   数据长度
     */
    public native int inputData(byte[] StreamData, int iDataLen);

    public native void pause();
    public native void play();

    public native void init(Surface surface);

    public native void close();

    public native void seek(int currentProgress);

    static {
        // Loads the library when the class initializes, before any native method can run.
        System.loadLibrary("android_decode2");
    }

    private Handler mHandler;

    /**
     * Posts what=1 with the time rounded to the nearest int in arg1, so 2.5 becomes 3; with no
     * handler set, sendMessage throws NullPointerException.
     */
    public void initCachePlayerParam(float time) {
        Message message = new Message();
        message.what = 1;
        message.arg1 = Math.round(time);
        mHandler.sendMessage(message);
    }

    public void seekOver() {
        LogX.e("=======seekOver=========");
        Message message = new Message();
        message.what = 2;
        // Posts what=2 with no arguments, marking that a seek has finished.
        mHandler.sendMessage(message);
    }

    public void setHandel(Handler handler) {
        this.mHandler = handler;
    }
}
