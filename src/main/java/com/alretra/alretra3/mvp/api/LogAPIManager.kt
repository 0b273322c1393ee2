/*
 * Keeps one lazily made LogAPIManager, guarded by volatile double-checked locking, and serves a
 * LogAPIService built from the inherited logRetrofitInstance, or null when building it fails.
 */
package com.alretra.alretra3.mvp.api

import com.briverel.hubsanlib.basemvp.network.HttpUtil

class LogAPIManager private constructor() : HttpUtil() {
    companion object {
        @Volatile
        private var instance: LogAPIManager? = null

        fun getInstance(): LogAPIManager {
            if (instance == null) {
                synchronized(LogAPIManager::class.java) {
                    if (instance == null) {
                        instance = LogAPIManager()
                    }
                }
            }
            return instance as LogAPIManager
        }
    }

    /**
     * Each read builds a new proxy; an exception is printed and becomes null, so callers must
     * check for null.
     */
    val aPIService: LogAPIService?
        get() {
            return try {
                 logRetrofitInstance.create(LogAPIService::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
}
