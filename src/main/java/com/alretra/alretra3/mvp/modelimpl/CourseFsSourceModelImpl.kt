/*
 * Forwards the map to the academy API's onCourseFsSource. The result nests a FlySchVideo list
 * inside FlySchPages inside BaseResponseBean, so callers unwrap two layers to reach the videos.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.flysch.bean.FlySchPages
import com.alretra.alretra3.module.flysch.bean.FlySchVideo
import com.alretra.alretra3.mvp.api.AcademyAPIManager
import com.alretra.alretra3.mvp.contract.CourseFsSourceContract
import io.reactivex.Observable

class CourseFsSourceModelImpl : CourseFsSourceContract.Model {
    override fun onCourseFsSource(map: Map<String, Any>): Observable<BaseResponseBean<FlySchPages<List<FlySchVideo>>>> {
        return AcademyAPIManager.getInstance()!!.getAPIService()!!.onCourseFsSource(map)
    }
}
