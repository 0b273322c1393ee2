/*
 * Runs the replacement-service purchase: the Presenter creates a replacement order, starts a
 * payment request against a url the caller gives, or loads equipment details. Each request goes to
 * the Model method of the same name and returns an Observable, and the View receives the
 * BaseResponseBean result, still wrapped, or null.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.equipmentManage.bean.OrderBean
import com.alretra.alretra3.wxapi.bean.WPayBean
import io.reactivex.Observable
import okhttp3.FormBody

interface ReplacementServiceContract {

    interface Presenter {
        fun onReplaceProductService(body: FormBody)
        /**
         * Unlike HomeContract.onWxappapiPay there is no type parameter, so the View callback gets
         * only the WPayBean response.
         */
        fun onWxappapiPay(url:String, body: Map<String, Any?>)
        fun getEquipmentDetails(body: FormBody)

    }

    interface View : BaseView {
        fun onReplaceProductService(result: BaseResponseBean<OrderBean>?)
        fun onWxappapiPay(result: BaseResponseBean<WPayBean>?)
        fun getEquipmentDetails(result: BaseResponseBean<MyEquipment>?)
    }

    interface Model {
        fun onReplaceProductService(body: FormBody): Observable<BaseResponseBean<OrderBean>>
        fun onWxappapiPay(url:String, body: Map<String, Any?>): Observable<BaseResponseBean<WPayBean>>
        fun getEquipmentDetails(body: FormBody): Observable<BaseResponseBean<MyEquipment>>
    }
}
