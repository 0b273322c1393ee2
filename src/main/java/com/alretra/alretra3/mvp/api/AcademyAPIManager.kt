/*
 * Lazily creates one shared instance using double-checked locking on a volatile field. It builds
 * an AcademyAPIService from the Retrofit instance inherited from HttpUtil, and returns null after
 * printing the stack trace if creation throws.
 */
package com.alretra.alretra3.mvp.api

import com.briverel.hubsanlib.basemvp.network.HttpUtil

class AcademyAPIManager private constructor() : HttpUtil() {

    companion object {
        @Volatile
        private var instance: AcademyAPIManager? = null
        fun getInstance() = instance ?: synchronized(AcademyAPIManager::class.java) {
            instance ?: AcademyAPIManager().also { instance = it }
        }
    }

    fun getAPIService(): AcademyAPIService? {
        try {
            return getRetrofitInstance().create(AcademyAPIService::class.java)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }
}
