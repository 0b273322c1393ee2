/*
 * Handles login: the Presenter sends form bodies for account login, phone login and a
 * password-recovery phone code request, the Model returns each response as an Observable, and the
 * View gets the decoded response or null. onLogin and telephoneLogin both produce a
 * UserInfoResponse, so two different requests give the View the same type.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.alretra.alretra3.alretraDrone.api.bean.FindPsswordCodeResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import io.reactivex.Observable
import okhttp3.FormBody

interface LoginContract {

    interface Presenter {
        fun onLogin(body: FormBody)
        fun telephoneLogin(body: FormBody)
        fun getFindPsswordTelephoneCode(body: FormBody)
    }

    interface View : BaseView {
        fun showMessage(code: Int, method: String)
        fun onLogin(userInfoResponse: UserInfoResponse?)
        fun telephoneLogin(userInfoResponse: UserInfoResponse?)
        fun getFindPsswordTelephoneCode(findPsswordCodeResponse: FindPsswordCodeResponse?)
    }

    interface Model {
        fun onLogin(body: FormBody): Observable<UserInfoResponse>
        fun telephoneLogin(body: FormBody): Observable<UserInfoResponse>
        fun getFindPsswordTelephoneCode(body: FormBody): Observable<FindPsswordCodeResponse>
    }
}
