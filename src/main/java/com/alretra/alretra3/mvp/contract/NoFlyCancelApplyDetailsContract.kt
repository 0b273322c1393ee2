/*
 * Cancels an application from its details screen: the Presenter sends a form body, the Model emits
 * a CommonResponse, and the View gets it or null. The cancelApplyInfo methods match those in
 * NoFlyCancelApplyContract, but they are declared as separate types.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import io.reactivex.Observable
import okhttp3.FormBody

interface NoFlyCancelApplyDetailsContract {

    interface Presenter {
        fun cancelApplyInfo(body: FormBody)
    }

    interface View : BaseView {
        fun cancelApplyInfo(commonResponse: CommonResponse?)
    }

    interface Model {
        fun cancelApplyInfo(body: FormBody): Observable<CommonResponse>
    }
}
