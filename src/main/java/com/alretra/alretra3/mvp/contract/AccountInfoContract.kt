/*
 * Applies the same three-role split to onUnbindVehicle. A FormBody enters through the Presenter,
 * the Model yields an Observable of BaseResponseBean of String, and the View gets that reply or
 * null.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean

import io.reactivex.Observable

import okhttp3.FormBody

interface AccountInfoContract {
    interface Model {
        fun onUnbindVehicle(body: FormBody): Observable<BaseResponseBean<String>>
    }

    interface View : BaseView {
        fun onUnbindVehicle(deviceList:BaseResponseBean<String>?)
    }

    interface Presenter {
        fun onUnbindVehicle(body: FormBody)
    }
}
