/*
 * Lazily creates one shared instance using double-checked locking on a volatile field. It builds a
 * CarefreeAPIService from the carefree Retrofit instance inherited from HttpUtil, and returns null
 * after printing the stack trace if creation throws.
 */
package com.alretra.alretra3.mvp.api

import com.briverel.hubsanlib.basemvp.network.HttpUtil

class CarefreeAPIManager private constructor() : HttpUtil() {

    companion object {
        @Volatile
        private var instance: CarefreeAPIManager? = null
        fun getInstance() = instance ?: synchronized(CarefreeAPIManager::class.java) {
            instance ?: CarefreeAPIManager().also { instance = it }
        }
    }

    fun getAPIService(): CarefreeAPIService? {
        try {
            return getCarefreeRetrofitInstance().create(CarefreeAPIService::class.java)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }
}
