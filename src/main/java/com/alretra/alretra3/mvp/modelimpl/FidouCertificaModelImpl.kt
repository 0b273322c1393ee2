/*
 * Sends the form body through the device API's onAccountInfo, the same endpoint the account-info
 * and confirm models use, and returns the service's observable directly.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.mvp.api.DeviceAPIManager
import com.alretra.alretra3.mvp.contract.FidouCertificaContract
import io.reactivex.Observable
import okhttp3.FormBody

//FID认证
class FidouCertificaModelImpl : FidouCertificaContract.Model {
    override fun onFidouCertifica(body: FormBody): Observable<BaseResponseBean<String>> {
        return DeviceAPIManager.getInstance()!!.getAPIService()!!.onAccountInfo(body)
    }
}
