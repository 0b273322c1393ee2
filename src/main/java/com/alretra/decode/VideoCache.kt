/*
 * Holds two bounded queues of 200 entries used to buffer video data between producers and the
 * decoding thread.
 */
package com.alretra.decode

import com.alretra.bean.CacheBean

import java.util.concurrent.ArrayBlockingQueue

object VideoCache {
    private val CACHE_BUFFER_SIZE = 200
    var cacheDatasQueue: ArrayBlockingQueue<CacheBean> = ArrayBlockingQueue<CacheBean>(CACHE_BUFFER_SIZE)
    var softCacheDatasQueue: ArrayBlockingQueue<ByteArray> = ArrayBlockingQueue<ByteArray>(CACHE_BUFFER_SIZE)
    fun putCacheDatasQueue(cacheBean: CacheBean) {
        // When a queue reaches 200 entries, it is emptied before the offer, so the newest entry
        // survives and all older ones are dropped.
        if (cacheDatasQueue.size > CACHE_BUFFER_SIZE - 1) cacheDatasQueue.clear()
        cacheDatasQueue.offer(cacheBean)
    }

    fun putSoftCacheDatasQueue(cacheBean: ByteArray) {
        if (softCacheDatasQueue.size > CACHE_BUFFER_SIZE - 1) softCacheDatasQueue.clear()
        softCacheDatasQueue.offer(cacheBean)
    }
}
