/*
 * Replays a trace of traceSize frames at a fixed pace, reporting each frame index to a listener
 * and then a final index. The constructor picks the start index and calls startTimer, which posts
 * a runnable on a Handler bound to the creating thread's Looper. Each run reposts itself, sends
 * TRACE_MOVE with the current index or TRACE_FINISH with a clamped index, and increments
 * playingFrames. handleMessage forwards these messages to the listener. mStop is true while
 * playing: stopTrace clears it and removes pending work, while startTrace only sets it, so
 * resuming also needs startTimer.
 */
package com.alretra.alretra3.module.recordpath.util;

import android.os.Handler;
import android.os.Message;

import com.briverel.hubsanlib.commonutils.LogX;

import java.lang.ref.WeakReference;

/**
 * 轨迹回放
 */
public class TraceRePlayTimer {


    private int traceSize;
    private final int TRACE_MOVE = 1;
    private final int TRACE_FINISH = 2;

    private TraceRePlayHandler mTraceHandler;
    /**
     * Base step in milliseconds, divided by fastForward and then by 2 on each run.
     */
    private int mIntervalMillisecond = 500;
    private boolean mStop = true;
    /**
     * Next frame to report, and it can pass traceSize because it increments after every run.
     */
    private int playingFrames;
    private TraceRePlayListener mTraceUpdateListener;

    public TraceRePlayTimer(int traceSize, int index, TraceRePlayListener traceRePlayListener) {
        this.traceSize = traceSize;

        mTraceHandler = null;
        mTraceHandler = new TraceRePlayHandler(this);
        this.playingFrames = index;
        this.mTraceUpdateListener = traceRePlayListener;
        // A start at or after the last frame restarts from 0, so traceSize 10 with index 9 begins
        // at frame 0.
        if (index >= traceSize - 1) {
            this.playingFrames = 0;
            LogX.e("jordan.lee log playingFrames:" + this.playingFrames);
        }

        startTimer();

    }

    public void stopTrace() {
        mStop = false;
        // Drops the queued runnable and undelivered messages, so the listener gets no stop call
        // from this.
        mTraceHandler.removeCallbacksAndMessages(null);
    }

    public void startTrace() {
        // Sets the flag only, so startTimer is needed to run again.
        mStop = true;
    }

    public boolean getIsPlay() {
        return mStop;
    }

    public void setPlayIndex(int idx) {
        // Read on the next run, and a value at or past traceSize ends playback there.
        playingFrames = idx;
    }


    // Make Runnable to invoke by handler
    private Runnable mRunnbale = new Runnable() {
        @Override
        public void run() {
            // Integer division: fastForward 1 gives 250 ms, fastForward 2 gives 125 ms, and
            // fastForward 3 gives 83 ms.
            int intervalM = mIntervalMillisecond / RecordUtil.fastForward / 2;
            // Reposted before checking whether to stop, so the finish branch must cancel it.
            mTraceHandler.postDelayed(mRunnbale, intervalM);
            Message message = mTraceHandler.obtainMessage();
            if (mStop && playingFrames < traceSize) {
                message.what = TRACE_MOVE;
                message.arg1 = playingFrames;
            } else {
                mTraceHandler.removeCallbacks(mRunnbale);
                if (playingFrames >= traceSize) {
                    // Clamps to the last frame, and traceSize 0 gives -1.
                    message.arg2 = traceSize - 1;
                } else {
                    message.arg2 = playingFrames;
                }


                message.what = TRACE_FINISH;

            }
            mTraceHandler.sendMessage(message);
            playingFrames++;
        }
    };

    public void startTimer() {

        // Clears pending work so repeated calls never start a second loop.
        mTraceHandler.removeCallbacksAndMessages(null);
        mTraceHandler.postDelayed(mRunnbale, 0);
    }

    class TraceRePlayHandler extends Handler {

        WeakReference<TraceRePlayTimer> mTraceRePaly;

        public TraceRePlayHandler(TraceRePlayTimer traceRePaly) {
            mTraceRePaly = new WeakReference<TraceRePlayTimer>(traceRePaly);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int finishIndex;
            // The reference is weak, so trace can be null, which only the finish branch checks.
            TraceRePlayTimer trace = mTraceRePaly.get();
            switch (msg.what) {

                case TRACE_MOVE:
                    int arg1 = msg.arg1;
                    if (trace.mTraceUpdateListener != null) {
                        trace.mTraceUpdateListener.update(arg1);
                    }


                    break;
                case TRACE_FINISH:

                    finishIndex = msg.arg2;


                    LogX.e("jordan.lee log finish index2:" + finishIndex + "     ,trace:" + trace);
                    if (trace != null && trace.mTraceUpdateListener != null) {
                        trace.mTraceUpdateListener.stop(finishIndex);
                    }

                    break;
            }

        }
    }

    /**
     * update receives frame indexes in order, and stop receives the final index once playback
     * ends.
     */
    public interface TraceRePlayListener {

        public void update(int index);

        public void stop(int index);


    }


}
