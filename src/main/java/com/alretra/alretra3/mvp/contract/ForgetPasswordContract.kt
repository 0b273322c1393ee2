/*
 * Declares two FormBody calls that both reply with a FindPsswordCodeResponse, which reaches the
 * View method of the same name unwrapped and nullable.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.alretra.alretra3.alretraDrone.api.bean.FindPsswordCodeResponse

import io.reactivex.Observable

import okhttp3.FormBody

interface ForgetPasswordContract {
    interface Model {
        fun getEmailCode(body: FormBody): Observable<FindPsswordCodeResponse>
        fun getFindPsswordTelephoneCode(body: FormBody): Observable<FindPsswordCodeResponse>
    }

    interface View : BaseView {

        /**
         * No Model method feeds this one; it takes a numeric code and non-null text.
         */
        fun showMessage(code: Int, message: String)
        fun getEmailCode(findPsswordCodeResponse: FindPsswordCodeResponse?)
        fun getFindPsswordTelephoneCode(findPsswordCodeResponse: FindPsswordCodeResponse?)
    }

    interface Presenter {
        fun getEmailCode(body: FormBody)
        fun getFindPsswordTelephoneCode(body: FormBody)

    }
}
