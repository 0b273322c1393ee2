/*
 * Forwards the cancel request and the application record query to the account manager's auth
 * service; both take a form body and return the service's Observable unchanged.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.NoFlyApplyRecordBean
import com.alretra.alretra3.mvp.api.AccountAPIManager
import com.alretra.alretra3.mvp.contract.NoFlyCancelApplyContract
import io.reactivex.Observable
import okhttp3.FormBody

class NoFlyCancelModel : NoFlyCancelApplyContract.Model {

    override fun cancelApplyInfo(body: FormBody): Observable<CommonResponse> {
        return AccountAPIManager.getInstance()!!.getAPIAuthService()!!.cancelApplyInfo(body)
    }


    /**
     * This returns NoFlyApplyRecordBean directly rather than wrapped in BaseResponseBean.
     */
    override fun applyRecordInfo(body: FormBody): Observable<NoFlyApplyRecordBean> {
        return AccountAPIManager.getInstance()!!.getAPIAuthService()!!.applyRecordInfo(body)

    }
}
