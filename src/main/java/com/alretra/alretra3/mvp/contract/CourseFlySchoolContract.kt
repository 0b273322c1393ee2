/*
 * Declares one map-driven call whose Model emits a BaseResponseBean around a list of
 * FlySchVideoCategory. The View takes only the nullable list, so the wrapper is removed before the
 * View sees the result.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.flysch.bean.FlySchVideoCategory

import io.reactivex.Observable

interface CourseFlySchoolContract {
    interface Model {
        fun onCourseCategory(map: Map<String,Any>): Observable<BaseResponseBean<List<FlySchVideoCategory>>>
    }

    interface View : BaseView {
        fun onCourseCategory(flySchVideoCategoryList: List<FlySchVideoCategory>?)
    }

    interface Presenter {
        fun onCourseCategory(map: Map<String,Any>)
    }
}
