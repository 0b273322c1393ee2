/*
 * Replays recorded frames at delays taken from a list of timestamp strings, reporting each frame
 * index to a listener and then a final index when playback ends or is halted. The constructor
 * clamps the start index and calls startTimer. That posts a runnable on the Handler, which is
 * bound to the creating thread's Looper. Each run works out the current frame's delay, reposts
 * itself, sends a TRACE_MOVE or TRACE_FINISH message and advances playingFrames. handleMessage
 * turns these messages into listener calls. mStop is true while playing: stopTrace clears it and
 * drops pending work, and startTrace only sets it again, so resuming also needs startTimer.
 */
package com.alretra.alretra3.module.recordpath.util;

import android.os.Handler;
import android.os.Message;

import com.briverel.hubsanlib.commonutils.LogX;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹回放
 */
public class RePlayDelayTimer {


    /**
     * TRACE_MOVE carries the frame index in arg1, and TRACE_FINISH carries the final index in
     * arg2.
     */
    private final int TRACE_MOVE = 1;
    private final int TRACE_FINISH = 2;

    private TraceRePlayHandler mTraceHandler;
    private boolean mStop = true;
    /**
     * Index of the next frame to report, incremented after every run, so it can run past
     * dtimes.size().
     */
    private int playingFrames;
    private TraceRePlayListener mTraceUpdateListener;
    private boolean isOldRecord;
    /**
     * When updateMainIdx sets this false, the next new-format run uses the current entry itself as
     * the delay once, then sets it back to true.
     */
    private boolean nonUpdateIdx = true;

    /**
     * Entries are decimal strings parsed on each run, so a non-numeric entry throws
     * NumberFormatException.
     */
    private List<String> dtimes = new ArrayList<>();

    public RePlayDelayTimer(List<String> dtime, int playingFrames, TraceRePlayListener traceRePlayListener, boolean isOldRecord) {
        // A null list keeps the empty list, so the first run reports finish with index -1.
        if (dtime != null) {
            this.dtimes = dtime;
        }

        mTraceHandler = null;
        mTraceHandler = new TraceRePlayHandler(this);
        this.isOldRecord = isOldRecord;
        this.playingFrames = playingFrames;
        this.mTraceUpdateListener = traceRePlayListener;
        // Example: size 10 and start 12 gives 9, while size 1 gives 0.
        if (playingFrames >= this.dtimes.size() - 1) {
            this.playingFrames = this.dtimes.size() > 1 ? this.dtimes.size() - 1 : 0;
            LogX.e("playingFrames:" + this.playingFrames);
        }

        startTimer();

    }

    public void stopTrace() {
        mStop = false;
        // Removes the queued runnable and undelivered messages, so this call itself triggers no
        // stop callback.
        mTraceHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Only sets the flag and posts nothing, so call startTimer to resume.
     */
    public void startTrace() {
        mStop = true;
    }

    public boolean getIsPlay() {
        return mStop;
    }

    /**
     * Read on the next run, and an index at or past the list size ends playback there.
     */
    public void setPlayIndex(int idx) {
        playingFrames = idx;
    }

    public void updateMainIdx() {
        nonUpdateIdx = false;
    }

    private Runnable mRunnbale = new Runnable() {
        @Override
        public void run() {
            // delay until the next frame, derived from the recorded timestamps
            int dt = 0;
            int c1, c2;
            // Past the end, dt stays 0, and the finish branch below cancels the repost.
            if (dtimes.size() > playingFrames) {
                if (playingFrames == 0) {
                    c1 = Integer.parseInt(dtimes.get(playingFrames));
                    // Example: entry 400 with fastForward 2 gives a delay of 200 ms, using integer
                    // division.
                    dt = c1 / RecordUtil.fastForward;
                } else if (playingFrames > 0) {
                    if (isOldRecord) {
                        c1 = Integer.parseInt(dtimes.get(playingFrames));
                        c2 = Integer.parseInt(dtimes.get(playingFrames - 1));
                        dt = (c1 - c2) / RecordUtil.fastForward;
                    } else {
                        if (!nonUpdateIdx) {
                            nonUpdateIdx = true;
                            c1 = Integer.parseInt(dtimes.get(playingFrames));
                            dt = c1 / RecordUtil.fastForward;
                        } else {
                            c1 = Integer.parseInt(dtimes.get(playingFrames));
                            c2 = Integer.parseInt(dtimes.get(playingFrames - 1));

                            // Example: 1500 after 1000 with fastForward 1 gives 500 ms, and if the
                            // value drops below the previous one, the value alone is used.
                            dt = c1 >= c2 ? (c1 - c2) / RecordUtil.fastForward : (c1) / RecordUtil.fastForward;
                        }

                    }
                }

            }

            // Reposted before the stop check, so the finish branch must remove it again.
            mTraceHandler.postDelayed(mRunnbale, dt);
            Message message = mTraceHandler.obtainMessage();
            if (mStop && playingFrames < dtimes.size()) {
                message.what = TRACE_MOVE;
                message.arg1 = playingFrames;
            } else {
                mTraceHandler.removeCallbacks(mRunnbale);
                // Clamps to the last valid index.
                if (playingFrames >= dtimes.size()) {
                    message.arg2 = dtimes.size() - 1;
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

        // Clears pending work so repeated calls never run two loops at once.
        mTraceHandler.removeCallbacksAndMessages(null);
        mTraceHandler.postDelayed(mRunnbale, 0);
    }

    class TraceRePlayHandler extends Handler {

        WeakReference<RePlayDelayTimer> mTraceRePaly;

        public TraceRePlayHandler(RePlayDelayTimer traceRePaly) {
            mTraceRePaly = new WeakReference<RePlayDelayTimer>(traceRePaly);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int finishIndex;
            // The reference is weak, so trace can be null, which the finish branch checks.
            RePlayDelayTimer trace = mTraceRePaly.get();
            switch (msg.what) {

                case TRACE_MOVE:
                    int arg1 = msg.arg1;
                    if (trace.mTraceUpdateListener != null) {
                        trace.mTraceUpdateListener.update(arg1);
                    }


                    break;
                case TRACE_FINISH:

                    finishIndex = msg.arg2;


                    LogX.e("finish index2:" + finishIndex + "     ,trace:" + trace);
                    if (trace != null && trace.mTraceUpdateListener != null) {
                        trace.mTraceUpdateListener.stop(finishIndex);
                    }

                    break;
            }

        }
    }

    /**
     * update receives each frame index in order, and stop receives the final index.
     */
    public interface TraceRePlayListener {

        public void update(int index);

        public void stop(int index);


    }


}
