/*
 * Declares one map-driven call whose Model emits a BaseResponseBean around FlySchPages of
 * FlySchVideo lists. The View takes just the nullable FlySchPages, so the outer wrapper is
 * stripped before the View is called.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.flysch.bean.FlySchPages
import com.alretra.alretra3.module.flysch.bean.FlySchVideo

import io.reactivex.Observable

interface CourseFsSourceContract {
    interface Model {
        fun onCourseFsSource(map: Map<String,Any>): Observable<BaseResponseBean<FlySchPages<List<FlySchVideo>>>>
    }

    interface View : BaseView {
        fun onCourseFsSource(flySchPages: FlySchPages<List<FlySchVideo>>?)
    }

    interface Presenter {
        fun onCourseFsSource(map: Map<String,Any>)
    }
}
