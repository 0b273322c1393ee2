/*
 * Declares six calls split across Presenter, Model and View, and each View method receives the
 * nullable reply type of the Model method with the same name. Four of them take only a
 * String-keyed map or a FormBody, leaving the address to the Model. onWxappapiPay and registerAir
 * also take the address as url.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.alretraDrone.api.bean.ActivationResponse
import com.alretra.alretra3.module.equipmentManage.bean.OrderBean
import com.alretra.alretra3.module.equipmentManage.bean.ProductBySku
import com.alretra.alretra3.wxapi.bean.WPayBean

import io.reactivex.Observable

import okhttp3.FormBody

interface BuyExchangeContract {
    interface Model {
        /**
         * Map values are typed Any, so these maps cannot hold null values.
         */
        fun onCanBuyCarefree(map: Map<String,Any>):
                Observable<BaseResponseBean<String>>
        fun onCarefreeProductBySn(map: Map<String,Any>):
                Observable<BaseResponseBean<ProductBySku>>
        fun onCarefreeProductService(body: FormBody):
                Observable<BaseResponseBean<OrderBean>>
        fun onCarefreeOrderDetails(map: Map<String,Any>):
                Observable<BaseResponseBean<OrderBean>>
        /**
         * The caller chooses the address here, and the map supplies the remaining request values.
         */
        fun onWxappapiPay(url: String, map: Map<String,Any>):
                Observable<BaseResponseBean<WPayBean>>
        /**
         * Unlike the other five calls, this one replies with a bare ActivationResponse that has no
         * BaseResponseBean wrapper.
         */
        fun registerAir(url: String, body: FormBody):
                Observable<ActivationResponse>
    }

    interface View : BaseView {
        fun onCanBuyCarefree(result:BaseResponseBean<String>?)
        fun onCarefreeProductBySn(result:BaseResponseBean<ProductBySku>?)
        fun onCarefreeProductService(result:BaseResponseBean<OrderBean>?)
        fun onCarefreeOrderDetails(result:BaseResponseBean<OrderBean>?)
        fun onWxappapiPay(result:BaseResponseBean<WPayBean>?)
        fun registerAir(result:ActivationResponse?)
    }

    interface Presenter {
        fun onCanBuyCarefree(map: Map<String,Any>)
        fun onCarefreeProductBySn(map: Map<String,Any>)
        fun onCarefreeProductService(body: FormBody)
        fun onCarefreeOrderDetails(map: Map<String,Any>)
        fun onWxappapiPay(url: String, map: Map<String,Any>)
        fun registerAir(url:String, body: FormBody)
    }
}
