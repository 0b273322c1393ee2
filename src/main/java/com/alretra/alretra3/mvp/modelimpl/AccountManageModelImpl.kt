/*
 * Exposes two device API calls. Each passes its form body through unchanged and returns the
 * service's observable. Nothing here orders or links the two calls.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.mvp.api.DeviceAPIManager
import com.alretra.alretra3.mvp.contract.AccountManageContract
import io.reactivex.Observable
import okhttp3.FormBody

class AccountManageModelImpl : AccountManageContract.Model {
    override fun getEquipmentDetails(body: FormBody): Observable<BaseResponseBean<MyEquipment>> {
        // Either !! throws at call time if the manager or its service is null, before any
        // observable exists.
        return  DeviceAPIManager.getInstance()!!.getAPIService()!!.getEquipmentDetails(body)
    }

    override fun onCanReplaceService(body: FormBody): Observable<BaseResponseBean<String>> {
        return DeviceAPIManager.getInstance()!!.getAPIService()!!.onCanReplaceService(body)
    }
}
