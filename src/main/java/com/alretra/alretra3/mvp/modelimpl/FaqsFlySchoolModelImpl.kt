/*
 * Forwards the query map to the academy API's onFaqsFlySchool and returns its observable. The
 * payload is a FlySchPages holding a FlySchoolFaqs list inside BaseResponseBean, passed on without
 * unwrapping.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.flysch.bean.FlySchPages
import com.alretra.alretra3.module.flysch.bean.FlySchoolFaqs
import com.alretra.alretra3.mvp.api.AcademyAPIManager
import com.alretra.alretra3.mvp.contract.FaqsFlySchoolContract
import io.reactivex.Observable

//技术支持
class FaqsFlySchoolModelImpl : FaqsFlySchoolContract.Model {
    override fun onFaqsFlySchool(map: Map<String, Any>): Observable<BaseResponseBean<FlySchPages<List<FlySchoolFaqs>>>> {
        return AcademyAPIManager.getInstance()!!.getAPIService()!!.onFaqsFlySchool(map)
    }
}
