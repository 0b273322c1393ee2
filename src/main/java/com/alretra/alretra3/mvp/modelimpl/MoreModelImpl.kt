/*
 * Forwards logoutAccount's form body to the account service and returns its Observable; if the
 * manager or its service is null, the call throws before any request is made.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.alretra.alretra3.alretraDrone.api.bean.LogoutResponse
import com.alretra.alretra3.mvp.api.AccountAPIManager
import com.alretra.alretra3.mvp.contract.MoreContract
import io.reactivex.Observable
import okhttp3.FormBody

class MoreModelImpl : MoreContract.Model {
    override fun logoutAccount(body: FormBody): Observable<LogoutResponse> {
        return AccountAPIManager.getInstance()!!.getAPIService()!!.logoutAccount(body);
    }
}
