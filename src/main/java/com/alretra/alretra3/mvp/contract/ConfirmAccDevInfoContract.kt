/*
 * Routes one FormBody call from the Presenter through the Model to the View. The View's parameter
 * allows a null String inside the BaseResponseBean as well as a null reply.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean

import io.reactivex.Observable

import okhttp3.FormBody

interface ConfirmAccDevInfoContract {
    interface Model {
        fun onConfirmAccDevInfo(body: FormBody): Observable<BaseResponseBean<String>>
    }

    interface View : BaseView {
        fun onConfirmAccDevInfo(result:BaseResponseBean<String?>?)
    }

    interface Presenter {
        fun onConfirmAccDevInfo(body: FormBody)
    }
}
