/*
 * Serves the value-added service screen: the Presenter checks whether replacement is possible or
 * unbinds the service using form bodies, the Model emits a BaseResponseBean<String> for each, and
 * the View receives it or null.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import io.reactivex.Observable
import okhttp3.FormBody

/**
 * 增值服务
 */
interface ValueAddServiceContract {

    interface Presenter {
        /**
         * Compared with HomeContract.onCanReplaceService there is no newAir value to pass back, so
         * the View gets only the result.
         */
        fun onCanReplaceService(body: FormBody)
        fun onUnBindService(body: FormBody)
    }

    interface View : BaseView {
        fun onCanReplaceService(result: BaseResponseBean<String>?)
        fun onUnBindService(result: BaseResponseBean<String>?)
    }

    interface Model {
        fun onCanReplaceService(body: FormBody): Observable<BaseResponseBean<String>>
        fun onUnBindService(body: FormBody): Observable<BaseResponseBean<String>>
    }
}
