/*
 * Loads recommended fly-school videos: the Presenter sends a Map query whose values may be null,
 * and the Model emits a BaseResponseBean holding a FlySchPages of FlySchVideo lists.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.flysch.bean.FlySchPages
import com.alretra.alretra3.module.flysch.bean.FlySchVideo
import io.reactivex.Observable

interface RecommendFlySchoolContract {

    interface Presenter {
        fun onRecommendFlySchool(body: Map<String, Any?>)
    }

    interface View : BaseView {
        /**
         * The BaseResponseBean wrapper from the Model does not reach this callback, so the
         * presenter must unwrap it; the View gets the FlySchPages or null.
         */
        fun onRecommendFlySchool(flySchVideoList: FlySchPages<List<FlySchVideo>>?)
    }

    interface Model {
        fun onRecommendFlySchool(body: Map<String, Any?>): Observable<BaseResponseBean<FlySchPages<List<FlySchVideo>>>>
    }
}
