/*
 * Supplies the academy screens' two list requests by forwarding them to the service held by
 * AcademyAPIManager, without mapping the BaseResponseBean results.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.flysch.bean.FlySchDrone
import com.alretra.alretra3.module.flysch.bean.FlySchManuals
import com.alretra.alretra3.mvp.api.AcademyAPIManager
import com.alretra.alretra3.mvp.contract.ManualsFlySchoolContract
import io.reactivex.Observable

class ManualsFlySchoolModelImpl : ManualsFlySchoolContract.Model {
    override fun onManualsFlySchool(map: Map<String, Any?>): Observable<BaseResponseBean<List<FlySchManuals>>> {
        return AcademyAPIManager.getInstance()!!.getAPIService()!!.onManualsFlySchool(map)
    }

    override
    /**
     * This takes no arguments, so the drone list request carries no filters from the caller,
     * unlike onManualsFlySchool, which passes its map on.
     */
    fun onDroneFlySchool(): Observable<BaseResponseBean<List<FlySchDrone>>> {
        return AcademyAPIManager.getInstance()!!.getAPIService()!!.onDroneFlySchool()
    }
}
