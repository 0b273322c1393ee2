/*
 * Forwards the three login calls of LoginContract.Model to the account service from
 * AccountAPIManager, each posting its form body and returning the service's Observable as it is.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.alretra.alretra3.alretraDrone.api.bean.FindPsswordCodeResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.mvp.api.AccountAPIManager
import com.alretra.alretra3.mvp.contract.LoginContract
import io.reactivex.Observable
import okhttp3.FormBody

class LoginModelImpl : LoginContract.Model {
    override fun onLogin(body: FormBody): Observable<UserInfoResponse> {
        return AccountAPIManager.getInstance()!!.getAPIService()!!
                .onLogin(body)
    }

    override fun getFindPsswordTelephoneCode(body: FormBody): Observable<FindPsswordCodeResponse> {
        return AccountAPIManager.getInstance()!!.getAPIService()!!.getFindPsswordTelephoneCode(body)
    }

    /**
     * This shares the UserInfoResponse result type with onLogin, so callers can handle both login
     * paths alike.
     */
    override fun telephoneLogin(body: FormBody): Observable<UserInfoResponse> {
        return AccountAPIManager.getInstance()!!.getAPIService()!!.telephoneLogin(body)
    }

}
