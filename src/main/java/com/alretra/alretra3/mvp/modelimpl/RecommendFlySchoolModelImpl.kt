/*
 * Forwards the recommended video request to the service held by AcademyAPIManager. The map passes
 * through as it is, and the nested result, FlySchPages of FlySchVideo lists inside
 * BaseResponseBean, is not unwrapped here.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.flysch.bean.FlySchPages
import com.alretra.alretra3.module.flysch.bean.FlySchVideo
import com.alretra.alretra3.mvp.api.AcademyAPIManager
import com.alretra.alretra3.mvp.contract.RecommendFlySchoolContract
import io.reactivex.Observable

class RecommendFlySchoolModelImpl : RecommendFlySchoolContract.Model {

    override fun onRecommendFlySchool(map: Map<String, Any?>): Observable<BaseResponseBean<FlySchPages<List<FlySchVideo>>>> {
        return AcademyAPIManager.getInstance()!!.getAPIService()!!.onRecommendFlySchool(map)
    }

}
