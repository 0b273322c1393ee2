/*
 * Keeps one lazily created shared instance using double-checked locking on a volatile field. It
 * builds AccountAPIService proxies from two Retrofit instances inherited from HttpUtil:
 * getAPIService uses the account one and getAPIAuthService the auth one. Both return null after
 * printing the stack trace if building fails.
 */
package com.alretra.alretra3.mvp.api

import com.briverel.hubsanlib.basemvp.network.HttpUtil

class AccountAPIManager private constructor() : HttpUtil() {
    companion object {
        @Volatile
        private var instance: AccountAPIManager? = null
        fun getInstance() = instance ?: synchronized(AccountAPIManager::class.java) {
            instance ?: AccountAPIManager().also { instance = it }
        }
    }

    fun getAPIService(): AccountAPIService? {
        return try {
            getAccountRetrofitInstance().create(AccountAPIService::class.java)
        }catch (e:Exception){
            e.printStackTrace()
            null
        }
    }

    fun getAPIAuthService(): AccountAPIService? {
        return try {
            getAuthRetrofitInstance().create(AccountAPIService::class.java)
        }catch (e:Exception){
            e.printStackTrace()
            null
        }
    }
}
