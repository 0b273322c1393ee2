/*
 * Sends the form body to the device API's onAccountInfo, the same service call that
 * AccountInfoModelImpl and FidouCertificaModelImpl use, and returns its observable.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.mvp.api.DeviceAPIManager
import com.alretra.alretra3.mvp.contract.ConfirmAccDevInfoContract
import io.reactivex.Observable
import okhttp3.FormBody

class ConfirmAccDevInfoModelImpl : ConfirmAccDevInfoContract.Model {

    override fun onConfirmAccDevInfo(body: FormBody): Observable<BaseResponseBean<String>> {
        return DeviceAPIManager.getInstance()!!.getAPIService()!!.onAccountInfo(body)
    }
}
