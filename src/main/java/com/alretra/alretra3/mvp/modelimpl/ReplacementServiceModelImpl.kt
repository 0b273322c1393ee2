/*
 * Wraps three device-service requests behind ReplacementServiceContract.Model. Each method
 * forwards its arguments unchanged to the API service from the DeviceAPIManager singleton and
 * returns the resulting Observable for the presenter to run.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.equipmentManage.bean.OrderBean
import com.alretra.alretra3.mvp.api.DeviceAPIManager
import com.alretra.alretra3.mvp.contract.ReplacementServiceContract
import com.alretra.alretra3.wxapi.bean.WPayBean
import io.reactivex.Observable
import okhttp3.FormBody

class ReplacementServiceModelImpl : ReplacementServiceContract.Model {
    override fun onReplaceProductService(body: FormBody): Observable<BaseResponseBean<OrderBean>> {
        return DeviceAPIManager.getInstance()!!.getAPIService()!!.onReplaceProductService(body)
    }

    /**
     * Unlike the form-body calls, this one passes a caller-supplied URL and a map whose values may
     * be null straight through to the service.
     */
    override fun onWxappapiPay(url: String, map: Map<String, Any?>): Observable<BaseResponseBean<WPayBean>> {
        return DeviceAPIManager.getInstance()!!.getAPIService()!!.onWxappapiPay(url, map)
    }

    override fun getEquipmentDetails(body: FormBody): Observable<BaseResponseBean<MyEquipment>> {
        return DeviceAPIManager.getInstance()!!.getAPIService()!!.getEquipmentDetails(body)
    }
}
