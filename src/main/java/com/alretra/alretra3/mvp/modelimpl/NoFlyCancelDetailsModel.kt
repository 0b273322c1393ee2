/*
 * Sends a cancel-application form to the account manager's auth service and returns its
 * Observable, the same service call that NoFlyCancelModel.cancelApplyInfo makes.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.mvp.api.AccountAPIManager
import com.alretra.alretra3.mvp.contract.NoFlyCancelApplyDetailsContract
import io.reactivex.Observable
import okhttp3.FormBody

class NoFlyCancelDetailsModel : NoFlyCancelApplyDetailsContract.Model {


    override fun cancelApplyInfo(body: FormBody): Observable<CommonResponse> {
        return AccountAPIManager.getInstance()!!.getAPIAuthService()!!.cancelApplyInfo(body)

    }


}
