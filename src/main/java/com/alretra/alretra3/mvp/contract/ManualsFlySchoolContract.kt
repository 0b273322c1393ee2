/*
 * Loads the fly-school drone and manual lists: the Presenter starts each request, the Model emits
 * the list inside a BaseResponseBean, and the View receives only the list, which may be null.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.flysch.bean.FlySchDrone
import com.alretra.alretra3.module.flysch.bean.FlySchManuals
import io.reactivex.Observable

interface ManualsFlySchoolContract {

    interface Presenter {
        /**
         * The drone list request sends no body, while the manuals request takes a Map whose values
         * may be null.
         */
        fun onDroneFlySchool()
        fun onManualsFlySchool(body: Map<String, Any?>)
    }

    interface View : BaseView {
        fun onDroneFlySchool(flySchDroneList: List<FlySchDrone>?)
        fun onManualsFlySchool(flySchManualsList: List<FlySchManuals>?)
    }

    interface Model {
        fun onDroneFlySchool(): Observable<BaseResponseBean<List<FlySchDrone>>>
        fun onManualsFlySchool(body: Map<String, Any?>): Observable<BaseResponseBean<List<FlySchManuals>>>
    }
}
