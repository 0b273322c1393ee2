/*
 * Provides two device-service requests for the value-added service contract. Each passes its form
 * body to the API service of the DeviceAPIManager singleton and returns the Observable it gets
 * back. Both results are typed as BaseResponseBean<String>, so the presenter can handle them
 * alike.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.mvp.api.DeviceAPIManager
import com.alretra.alretra3.mvp.contract.ValueAddServiceContract
import io.reactivex.Observable
import okhttp3.FormBody

class ValueAddServiceModelImpl : ValueAddServiceContract.Model {
    override fun onCanReplaceService(body: FormBody): Observable<BaseResponseBean<String>> {
        return DeviceAPIManager.getInstance()!!.getAPIService()!!.onCanReplaceService(body)
    }

    override fun onUnBindService(body: FormBody): Observable<BaseResponseBean<String>> {
        return DeviceAPIManager.getInstance()!!.getAPIService()!!.onAccountInfo(body)
    }
}
