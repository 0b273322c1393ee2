/*
 * Declares one FormBody call whose Model emits a BaseResponseBean around a list of MyEquipment.
 * The View receives that whole reply, not just the list, and the reply may be null.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment

import io.reactivex.Observable

import okhttp3.FormBody

interface EquipmentListContract {
    interface Model {
        fun getEquipmentList(body: FormBody): Observable<BaseResponseBean<List<MyEquipment>>>
    }

    interface View : BaseView {
        fun getEquipmentList(deviceList:BaseResponseBean<List<MyEquipment>>?)
    }

    interface Presenter {
        fun getEquipmentList(body: FormBody)
    }
}
