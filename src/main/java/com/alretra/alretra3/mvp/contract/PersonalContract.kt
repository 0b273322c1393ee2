/*
 * Serves the personal account screen: the Presenter logs out, loads user info or performs a web
 * login from form bodies, and the Model returns each response as an Observable. The View gets the
 * decoded object or null, and showMessage reports a code together with a method string.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.alretra.alretra3.alretraDrone.api.bean.LogoutResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.api.bean.WebLoginResponse
import io.reactivex.Observable
import okhttp3.FormBody

interface PersonalContract {
    interface Presenter {
        fun logout(body: FormBody)
        fun getUserInfo(body: FormBody)
        /**
         * Unlike HomeContract.webLogin, this has no type string, so the View callback receives
         * only the response.
         */
        fun webLogin(body: FormBody)
    }

    interface View : BaseView {
        fun showMessage(code: Int, method: String)
        fun logout(logoutResponse: LogoutResponse?)
        fun getUserInfo(userInfoResponse: UserInfoResponse?)
        fun webLogin(webLoginResponse: WebLoginResponse?)
    }

    interface Model {
        fun logout(body: FormBody): Observable<LogoutResponse>
        fun getUserInfo(body: FormBody): Observable<UserInfoResponse>
        fun webLogin(body: FormBody): Observable<WebLoginResponse>
    }
}
