/*
 * Declares one map-driven call whose Model emits a BaseResponseBean around FlySchPages of
 * FlySchoolFaqs lists. The View takes only the nullable FlySchPages, so the wrapper is removed
 * before the View is called.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.flysch.bean.FlySchPages
import com.alretra.alretra3.module.flysch.bean.FlySchoolFaqs

import io.reactivex.Observable

interface FaqsFlySchoolContract {
    interface Model {
        fun onFaqsFlySchool(map: Map<String,Any>): Observable<BaseResponseBean<FlySchPages<List<FlySchoolFaqs>>>>
    }

    interface View : BaseView {
        fun onFaqsFlySchool(flySchPages: FlySchPages<List<FlySchoolFaqs>>?)
    }

    interface Presenter {
        fun onFaqsFlySchool(map: Map<String,Any>)
    }
}
