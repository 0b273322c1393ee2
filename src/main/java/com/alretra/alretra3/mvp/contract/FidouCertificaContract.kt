/*
 * Routes one FormBody call from the Presenter to the Model to the View, with a BaseResponseBean of
 * String as the reply, which the View may receive as null.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean

import io.reactivex.Observable

import okhttp3.FormBody

interface FidouCertificaContract {
    interface Model {
        fun onFidouCertifica(body: FormBody): Observable<BaseResponseBean<String>>
    }

    interface View : BaseView {
        fun onFidouCertifica(result: BaseResponseBean<String>?)
    }

    interface Presenter {
        fun onFidouCertifica(body: FormBody)
    }
}
