/*
 * Declares two FormBody calls, each passing from the Presenter to the Model and ending in a
 * nullable View callback with the Model's reply type.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment

import io.reactivex.Observable

import okhttp3.FormBody

interface AccountManageContract {
    interface Model {
        fun getEquipmentDetails(body: FormBody): Observable<BaseResponseBean<MyEquipment>>
        fun onCanReplaceService(body: FormBody): Observable<BaseResponseBean<String>>
    }

    interface View : BaseView {
        fun getEquipmentDetails(deviceList: BaseResponseBean<MyEquipment>?, isRefresh: Boolean)
        fun onCanReplaceService(deviceList: BaseResponseBean<String>?)
    }

    interface Presenter {
        /**
         * isRefresh is absent from the Model, so whatever runs this Presenter call must hold the
         * flag until the reply arrives and then pass it to the View.
         */
        fun getEquipmentDetails(body: FormBody, isRefresh: Boolean)

        fun onCanReplaceService(body: FormBody)
    }
}
