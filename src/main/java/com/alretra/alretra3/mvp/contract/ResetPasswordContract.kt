/*
 * Resets a password by phone or by email: the Presenter sends a form body to one of two Model
 * calls, and each returns an Observable of CommonResponse.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import io.reactivex.Observable
import okhttp3.FormBody

interface ResetPasswordContract {

    interface Presenter {
        fun telephoneResetPassword(body: FormBody)
        fun emailResetPassword(body: FormBody)
    }

    interface View : BaseView {
        fun showMessage(code: Int, method: String)
        /**
         * Both reset paths report through this single callback, so nothing in the signature tells
         * the View which path answered.
         */
        fun resetPassword(commonResponse: CommonResponse?)
    }

    interface Model {
        fun telephoneResetPassword(body: FormBody): Observable<CommonResponse>
        fun emailResetPassword(body: FormBody): Observable<CommonResponse>
    }
}
