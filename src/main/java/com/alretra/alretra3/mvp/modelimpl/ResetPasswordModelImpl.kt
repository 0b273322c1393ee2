/*
 * Supplies the two password-reset requests, by email and by telephone. Each forwards the caller's
 * form body to the API service from the AccountAPIManager singleton and returns its Observable of
 * CommonResponse unchanged.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.mvp.api.AccountAPIManager
import com.alretra.alretra3.mvp.contract.ResetPasswordContract
import io.reactivex.Observable
import okhttp3.FormBody

class ResetPasswordModelImpl : ResetPasswordContract.Model {
    override fun emailResetPassword(body: FormBody): Observable<CommonResponse> {
        return AccountAPIManager.getInstance()!!.getAPIService()!!.emailResetPassword(body)
    }

    override fun telephoneResetPassword(body: FormBody): Observable<CommonResponse> {
        return AccountAPIManager.getInstance()!!.getAPIService()!!.telephoneResetPassword(body)
    }
}
