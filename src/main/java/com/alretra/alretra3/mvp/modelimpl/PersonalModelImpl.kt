/*
 * Forwards the personal screen's user info, logout and web login requests to the account service,
 * returning each Observable unchanged.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.alretra.alretra3.alretraDrone.api.bean.LogoutResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.api.bean.WebLoginResponse
import com.alretra.alretra3.mvp.api.AccountAPIManager
import com.alretra.alretra3.mvp.contract.PersonalContract
import io.reactivex.Observable
import okhttp3.FormBody

class PersonalModelImpl : PersonalContract.Model {
    override fun getUserInfo(body: FormBody): Observable<UserInfoResponse> {
        return AccountAPIManager.getInstance()!!.getAPIService()!!
                .getUserInfo(body)
    }

    /**
     * This calls logout, a different service method from the logoutAccount that MoreModelImpl
     * uses.
     */
    override fun logout(body: FormBody): Observable<LogoutResponse> {
        return AccountAPIManager.getInstance()!!.getAPIService()!!
                .logout(body)
    }

    /**
     * This is the same service call as HomeModelImpl.webLogin, so both screens must send the form
     * fields that one method expects.
     */
    override fun webLogin(body: FormBody): Observable<WebLoginResponse> {
        return AccountAPIManager.getInstance()!!.getAPIService()!!.webLogin(body)
    }
}
