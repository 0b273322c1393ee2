/*
 * Logs the user out: the Presenter sends a form body, the Model emits a LogoutResponse, and the
 * View gets that response or null; showMessage separately reports an Int code with a method
 * string.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.alretra.alretra3.alretraDrone.api.bean.LogoutResponse
import io.reactivex.Observable
import okhttp3.FormBody

interface MoreContract {

    interface Presenter {
        fun logoutAccount(body: FormBody)
    }

    interface View : BaseView {
        fun showMessage(code: Int, method: String)
        fun logoutAccount(logoutResponse: LogoutResponse?)
    }

    interface Model {
        fun logoutAccount(body: FormBody): Observable<LogoutResponse>
    }
}
