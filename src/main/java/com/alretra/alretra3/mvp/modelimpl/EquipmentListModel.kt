/*
 * Forwards the form body to the device API's getEquipmentList. The observable yields a list of
 * MyEquipment inside BaseResponseBean, with no caching or filtering here.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.mvp.api.DeviceAPIManager
import com.alretra.alretra3.mvp.contract.EquipmentListContract
import io.reactivex.Observable
import okhttp3.FormBody

//设备列表
class EquipmentListModel : EquipmentListContract.Model {
    override fun getEquipmentList(body: FormBody): Observable<BaseResponseBean<List<MyEquipment>>> {
        return DeviceAPIManager.getInstance()!!.getAPIService()!!.getEquipmentList(body)
    }
}
