/*
 * Requests codes from the account API by email or by telephone. Both methods forward a form body
 * and return a FindPsswordCodeResponse observable, so one result type serves both channels.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.alretra.alretra3.alretraDrone.api.bean.FindPsswordCodeResponse
import com.alretra.alretra3.mvp.api.AccountAPIManager
import com.alretra.alretra3.mvp.contract.ForgetPasswordContract
import io.reactivex.Observable
import okhttp3.FormBody

class ForgetPasswordModelImpl : ForgetPasswordContract.Model {
    override fun getEmailCode(body: FormBody): Observable<FindPsswordCodeResponse> {
        return AccountAPIManager.getInstance()!!.getAPIService()!!.getEmailCode(body)
    }

    override fun getFindPsswordTelephoneCode(body: FormBody): Observable<FindPsswordCodeResponse> {
        return AccountAPIManager.getInstance()!!.getAPIService()!!.getFindPsswordTelephoneCode(body)

    }
}
