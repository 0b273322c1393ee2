/*
 * Keeps one shared bounded queue of raw byte packets and a static decoding flag. Producers add
 * packets through the singleton's putFrameFromEncoder, and a consumer takes them from the static
 * queue. A full queue is emptied rather than blocking the producer.
 */
package com.alretra.decode;

import com.briverel.hubsanlib.commonutils.LogX;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Manages the video data queue received from the drone, responsible for adding data to the queue.
 */

public class DataReceive {

    private static final int CACHE_BUFFER_SIZE = 200;
    public static boolean isNeedDecoding;

    private static class SingletonInstance {
        private static final DataReceive INSTANCE = new DataReceive();
    }

    public static DataReceive getInstance() {
        return SingletonInstance.INSTANCE;
    }
    public static final ArrayBlockingQueue<byte[]> mOutputDatasQueue = new ArrayBlockingQueue<>(CACHE_BUFFER_SIZE);
    public void putFrameFromEncoder(byte[] bufInfo)
    {
        // At 200 entries the whole backlog is dropped before the new packet goes in. For example,
        // size 200 > 199 clears the queue, and the packet becomes its only entry.
        if (mOutputDatasQueue.size()> CACHE_BUFFER_SIZE -1)
        {
            mOutputDatasQueue.clear();
        }
        mOutputDatasQueue.offer(bufInfo);
    }

    public static boolean isIsNeedDecoding() {
        return isNeedDecoding;
    }

    public void setIsNeedDecoding(boolean isNeedDecoding) {
        DataReceive.isNeedDecoding = isNeedDecoding;
        LogX.e("dev.user log  isNeedDecoding:" + isNeedDecoding);
    }
}
