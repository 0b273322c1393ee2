/*
 * Forwards the query map to the academy API's onCourseFlySchool. It returns that observable, whose
 * payload is a list of FlySchVideoCategory inside BaseResponseBean.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.flysch.bean.FlySchVideoCategory
import com.alretra.alretra3.mvp.api.AcademyAPIManager
import com.alretra.alretra3.mvp.contract.CourseFlySchoolContract
import io.reactivex.Observable

class CourseFlySchoolModelImpl : CourseFlySchoolContract.Model {
    override fun onCourseCategory(map: Map<String, Any>): Observable<BaseResponseBean<List<FlySchVideoCategory>>> {
        return AcademyAPIManager.getInstance()!!.getAPIService()!!.onCourseFlySchool(map)
    }
}
