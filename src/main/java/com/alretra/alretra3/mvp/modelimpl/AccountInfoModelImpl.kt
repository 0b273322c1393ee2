/*
 * Hands the form body for onUnbindVehicle to the device API's onAccountInfo call and returns that
 * service's observable as is.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.mvp.api.DeviceAPIManager
import com.alretra.alretra3.mvp.contract.AccountInfoContract
import io.reactivex.Observable
import okhttp3.FormBody

class AccountInfoModelImpl : AccountInfoContract.Model {

    override fun onUnbindVehicle(body: FormBody): Observable<BaseResponseBean<String>> {
        return DeviceAPIManager.getInstance()!!.getAPIService()!!.onAccountInfo(body)
    }
}
