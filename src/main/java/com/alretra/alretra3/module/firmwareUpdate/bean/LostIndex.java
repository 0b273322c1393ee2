/*
 * Holds one static bounded queue of integer indices that every caller shares. putLost2Queue adds
 * an index without blocking and reports whether it fit.
 */
package com.alretra.alretra3.module.firmwareUpdate.bean;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * 丢包单例类
 */

public class LostIndex {
    /**
     * 100 * 1024 gives a capacity of 102400 queued indices.
     */
    private static final int CACHE_BUFFER_SIZE=100*1024;
    // 丢包数据队列
    public static final ArrayBlockingQueue<Integer> lostIndexDatasQueue =
            new ArrayBlockingQueue<>(CACHE_BUFFER_SIZE);

    private static class SingletonInstance {
        private static final LostIndex INSTANCE = new LostIndex();
    }

    public static LostIndex getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * offer returns false instead of waiting when the queue is full, so a caller must check the
     * result or the index is dropped.
     */
    public boolean putLost2Queue(int index){
        return lostIndexDatasQueue.offer(index);
    }

}
