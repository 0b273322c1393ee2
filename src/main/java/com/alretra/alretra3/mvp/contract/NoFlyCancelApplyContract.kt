/*
 * Covers a no-fly application record: the Presenter fetches the record or cancels an application
 * with a form body, the Model returns each response as an Observable, and the View receives the
 * NoFlyApplyRecordBean or CommonResponse, either of which may be null.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.NoFlyApplyRecordBean
import io.reactivex.Observable
import okhttp3.FormBody

interface NoFlyCancelApplyContract {

    interface Presenter {
        fun applyRecordInfo(body: FormBody)
        fun cancelApplyInfo(body: FormBody)
    }

    interface View : BaseView {
        fun applyRecordInfo(commonResponse: NoFlyApplyRecordBean?)
        fun cancelApplyInfo(commonResponse: CommonResponse?)
    }

    interface Model {
        fun applyRecordInfo(body: FormBody): Observable<NoFlyApplyRecordBean>
        fun cancelApplyInfo(body: FormBody): Observable<CommonResponse>
    }
}
