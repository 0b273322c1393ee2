/*
 * Lazily creates one shared instance using double-checked locking on a volatile field. It builds a
 * DeviceAPIService from the equipment Retrofit instance inherited from HttpUtil, and returns null
 * after printing the stack trace if creation throws.
 */
package com.alretra.alretra3.mvp.api

import com.briverel.hubsanlib.basemvp.network.HttpUtil

class DeviceAPIManager private constructor() : HttpUtil() {

    companion object {
        @Volatile
        private var instance: DeviceAPIManager? = null
        fun getInstance() = instance ?: synchronized(DeviceAPIManager::class.java) {
            instance ?: DeviceAPIManager().also { instance = it }
        }
    }

    fun getAPIService(): DeviceAPIService? {
        try {
            return getEquipmentRetrofitInstance().create(DeviceAPIService::class.java)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }
}
