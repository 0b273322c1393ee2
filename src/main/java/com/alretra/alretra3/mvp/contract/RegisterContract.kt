/*
 * Registers an account by phone or email: the Presenter sends form bodies either to register or to
 * ask for a verification code, the Model returns each response as an Observable, and the View
 * receives it or null. Both register calls return a UserInfoResponse, but the phone code comes
 * back as a CommonResponse and the email code as a BaseResponseBean<String>, so the View deals
 * with three response shapes.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import io.reactivex.Observable
import okhttp3.FormBody

interface RegisterContract {

    interface Presenter {
        fun registerTelephone(body: FormBody)
        fun registerEmail(body: FormBody)
        fun getTelephoneCode(body: FormBody)
        fun getRegisterEmailCode(body: FormBody)
    }

    interface View : BaseView {
        fun showMessage(code: Int, method: String)
        fun registerTelephone(commonResponse: UserInfoResponse?)
        fun registerEmail(commonResponse: UserInfoResponse?)
        fun getTelephoneCode(commonResponse: CommonResponse?)
        /**
         * The email code result keeps its BaseResponseBean wrapper, which the phone code result
         * does not have.
         */
        fun getRegisterEmailCode(commonResponse: BaseResponseBean<String>?)
    }

    interface Model {
        fun registerTelephone(body: FormBody): Observable<UserInfoResponse>
        fun registerEmail(body: FormBody): Observable<UserInfoResponse>
        fun getTelephoneCode(body: FormBody): Observable<CommonResponse>
        fun getRegisterEmailCode(body: FormBody): Observable<BaseResponseBean<String>>
    }
}
