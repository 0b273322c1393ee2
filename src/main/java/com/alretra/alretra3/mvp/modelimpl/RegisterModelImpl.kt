/*
 * Builds the network calls behind registration. Each method passes the caller's form body to the
 * API service from the AccountAPIManager singleton and returns that service's Observable to the
 * caller. Only the email-code request adds anything of its own: it picks the endpoint URL to send.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.mvp.api.AccountAPIManager
import com.alretra.alretra3.mvp.contract.RegisterContract
import com.alretra.alretra3.utils.Constants
import io.reactivex.Observable
import okhttp3.FormBody

class RegisterModelImpl : RegisterContract.Model {
    override fun getTelephoneCode(body: FormBody): Observable<CommonResponse> {
        return AccountAPIManager.getInstance()!!.getAPIService()!!.getTelephoneCode(body)
    }

    override fun getRegisterEmailCode(body: FormBody): Observable<BaseResponseBean<String>> {
        // The email-code request sends an explicit URL. Its l query parameter selects zh when
        // Constants.isCnForeign() is true and en otherwise. The form body is identical in both
        // branches.
        return if (Constants.isCnForeign())
            AccountAPIManager.getInstance()!!.getAPIService()!!.getRegisterEmailCode("https://www.vendor.example/account/Home/login/emailvalidate.html?l=zh", body)
        else AccountAPIManager.getInstance()!!.getAPIService()!!.getRegisterEmailCode("https://www.vendor.example/account/Home/login/emailvalidate.html?l=en", body)
    }

    override fun registerEmail(body: FormBody): Observable<UserInfoResponse> {
        return AccountAPIManager.getInstance()!!.getAPIService()!!.registerEmail(body)
    }

    override fun registerTelephone(body: FormBody): Observable<UserInfoResponse> {
        return AccountAPIManager.getInstance()!!.getAPIService()!!.registerTelephone(body)
    }
}
