/*
 * Replays a recorded track frame by frame, waiting between frames according to numeric strings in
 * the given list. startTimer waits out the current frame's value, then starts a runnable that
 * picks the next delay, reposts itself and sends a move message with the frame index. Once
 * playback is stopped or runs past the last frame, the runnable sends a finish message instead.
 * The main-looper handler forwards these messages to the listener's update and stop methods.
 */
package com.alretra.alretra3.module.recordpath.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.briverel.hubsanlib.commonutils.LogX;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Log4GRePlayDelayTimer {
    //播放帧索引
    private int playingFrames;
    //为 false 时表示索引被主动修改,下一帧按该帧的时间值直接延时
    private boolean nonUpdateIdx = true;
    /**
     * 是否为旧版记录文件类型
     */
    private boolean isOldRecord;
    /**
     * Message codes that the handler maps to the listener's update and stop calls.
     */
    private final int TRACE_MOVE = 1;
    private final int TRACE_FINISH = 2;

    //true为正在播放,false为停止播放
    private boolean mStop = true;

    private TraceRePlayHandler mTraceHandler;

    private List<String> dtimes = new ArrayList<String>();
    private TraceRePlayListener mTraceUpdateListener;

    /**
     * The start index is clamped to the last frame: with five times and an index of 7, playback
     * starts at frame 4, and with one time or none it starts at 0.
     */
    public Log4GRePlayDelayTimer(List<String> times, int idx, TraceRePlayListener listener, boolean isOldRecord) {
        if (times != null) {
            dtimes = times;
        }
        mTraceHandler = null;
        mTraceHandler = new TraceRePlayHandler(this);
        this.isOldRecord = isOldRecord;
        playingFrames = idx;
        mTraceUpdateListener = listener;
        if (idx >= (dtimes.size() - 1)) {
            playingFrames = dtimes.size() > 1 ? dtimes.size() - 1 : 0;
            LogX.e("playingFrames:" + playingFrames);
        }
    }


    class TraceRePlayHandler extends Handler {
        WeakReference<Log4GRePlayDelayTimer> mTraceRePaly;

        public TraceRePlayHandler(Log4GRePlayDelayTimer v) {
            // Bound to the main looper, so the listener callbacks run on the main thread.
            super(Looper.getMainLooper());
            mTraceRePaly = new WeakReference<Log4GRePlayDelayTimer>(v);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log4GRePlayDelayTimer trace = mTraceRePaly.get();
            switch (msg.what) {
                case TRACE_MOVE:
                    int index = msg.arg1;
                    if (null != trace.mTraceUpdateListener) {
                        trace.mTraceUpdateListener.update(index);
                    }
                    break;
                case TRACE_FINISH:
                    int index2 = msg.arg2;
                    LogX.e("finish index2:" + index2
                            + "     ,trace:" + trace);
                    if (trace != null && null != trace.mTraceUpdateListener) {
                        trace.mTraceUpdateListener.stop(index2);
                    }
                    break;
            }
        }
    }

    private Runnable mRunnbale = new Runnable() {
        @Override
        public void run() {
            Message msg;
            int sleepTime = 0;
            if (dtimes.size() > playingFrames) {
                if (playingFrames == 0) {
                    // Each stored value is divided by RecordUtil.fastForward and used as a delay
                    // in milliseconds; the first frame waits for its own value.
                    sleepTime = (Integer.parseInt(dtimes.get(playingFrames)) / RecordUtil.fastForward);
                } else if (playingFrames > 0) {
                    //设置了旧版本标识
                    if (isOldRecord) {
                        // Old records always wait the difference from the previous frame's value;
                        // for example, 200 then 500 with a divisor of 2 give 150 ms.
                        sleepTime = (Integer.parseInt(dtimes.get(playingFrames))
                                - Integer.parseInt(dtimes.get(playingFrames - 1)))
                                / RecordUtil.fastForward;
                    } else {
                        if (nonUpdateIdx) {
                            if (Integer.parseInt(dtimes.get(playingFrames)) >= Integer.parseInt(dtimes.get(playingFrames - 1))) {
                                sleepTime = (Integer.parseInt(dtimes.get(playingFrames))
                                        - Integer.parseInt(dtimes.get(playingFrames - 1)))
                                        / RecordUtil.fastForward;
                            } else {
                                // When the value drops below the previous one, the value alone is
                                // used instead of a negative difference.
                                sleepTime = (Integer.parseInt(dtimes.get(playingFrames))) / RecordUtil.fastForward;
                            }
                        } else {//set index主动
                            nonUpdateIdx = true;
                            sleepTime = (Integer.parseInt(dtimes.get(playingFrames))) / RecordUtil.fastForward;
                        }
                    }
                }
            }
            // The next run is scheduled before the stop check, and the else branch removes it
            // again, so no further frames play after a stop or the last frame.
            mTraceHandler.postDelayed(this, sleepTime);
            msg = mTraceHandler.obtainMessage();
            if (mStop && playingFrames < dtimes.size()) {
                msg.what = TRACE_MOVE;
                msg.arg1 = playingFrames;
            } else {
                mTraceHandler.removeCallbacks(mRunnbale);
                msg.what = TRACE_FINISH;
                if (playingFrames >= dtimes.size()) {
                    // Past the end, the finish index is reported as the last frame, so with three
                    // times it is 2.
                    msg.arg2 = dtimes.size() - 1;
                } else {
                    msg.arg2 = playingFrames;
                }
            }
            mTraceHandler.sendMessage(msg);
            // The counter is incremented only after the message is built, so the message carries
            // the frame just handled.
            playingFrames++;
        }

    };

    public void stopTrace() {
        mStop = false;
        // Clears the pending runnable and any undelivered messages, so no further update or stop
        // call reaches the listener.
        mTraceHandler.removeCallbacksAndMessages(null);
    }

    public void startTrace() {
        mStop = true;
    }

    public boolean getIsPlay() {
        return mStop;
    }

    public void setPlayIndex(int idx) {
        playingFrames = idx;
    }

    public void updateMainIdx() {
        // Call this after setPlayIndex so that the next run waits once for the new frame's own
        // value before returning to differences.
        nonUpdateIdx = false;
    }


    public void setIdx(int i) {
        if (null != mRunnbale && mTraceHandler.hasCallbacks(mRunnbale)) {
            mTraceHandler.removeCallbacks(mRunnbale);
        }
    }

    public void startTimer() {
        mTraceHandler.removeCallbacksAndMessages(null);
        int time = 0;
        // Reads the current frame's value, so the list must hold an entry at playingFrames when
        // this is called.
        time = Integer.parseInt(dtimes.get(playingFrames)) / RecordUtil.fastForward;

        mTraceHandler.postDelayed(mRunnbale, time);
    }


    public interface TraceRePlayListener {
        public void update(int index);

        public void stop(int index);
    }

}
