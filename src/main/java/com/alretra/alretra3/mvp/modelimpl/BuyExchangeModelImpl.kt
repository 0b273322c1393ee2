/*
 * Every method forwards its arguments to the carefree API service and returns its observable
 * unchanged. Lookups and order details take a key-value map, while the product-service call and
 * registerAir take a form body. registerAir and onWxappapiPay also pass a caller-supplied url
 * straight through.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.alretraDrone.api.bean.ActivationResponse
import com.alretra.alretra3.module.equipmentManage.bean.OrderBean
import com.alretra.alretra3.module.equipmentManage.bean.ProductBySku
import com.alretra.alretra3.mvp.api.CarefreeAPIManager
import com.alretra.alretra3.mvp.contract.BuyExchangeContract
import com.alretra.alretra3.wxapi.bean.WPayBean
import io.reactivex.Observable
import okhttp3.FormBody

class BuyExchangeModelImpl : BuyExchangeContract.Model {
    override fun onCanBuyCarefree(map: Map<String, Any>): Observable<BaseResponseBean<String>> {
        return CarefreeAPIManager.getInstance()!!.getAPIService()!!.onCanBuyCarefree(map)
    }

    override fun onCarefreeProductBySn(map: Map<String, Any>): Observable<BaseResponseBean<ProductBySku>> {
        return CarefreeAPIManager.getInstance()!!.getAPIService()!!.onCarefreeProductBySn(map)
    }

    override fun onCarefreeProductService(body: FormBody): Observable<BaseResponseBean<OrderBean>> {
        return CarefreeAPIManager.getInstance()!!.getAPIService()!!.onCarefreeProductService(body)
    }

    override fun registerAir(url: String, body: FormBody): Observable<ActivationResponse> {
        // registerAir alone returns a bare ActivationResponse instead of a BaseResponseBean
        // wrapper, so callers read its result differently. The url goes on as given and is neither
        // built nor checked here.
        return CarefreeAPIManager.getInstance()!!.getAPIService()!!.registerAir(url,body)
    }

    override fun onCarefreeOrderDetails(map: Map<String, Any>): Observable<BaseResponseBean<OrderBean>> {
        return CarefreeAPIManager.getInstance()!!.getAPIService()!!.onCarefreeOrderDetails(map)
    }

    override fun onWxappapiPay(url: String, map: Map<String, Any>): Observable<BaseResponseBean<WPayBean>> {
        // The payload is a WPayBean inside BaseResponseBean. The url and map are passed on exactly
        // as the caller built them.
        return CarefreeAPIManager.getInstance()!!.getAPIService()!!.onWxappapiPay(url,map)
    }
}
