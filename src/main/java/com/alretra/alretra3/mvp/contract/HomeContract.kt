/*
 * Splits the home screen's network calls into a Presenter that accepts request bodies, a Model
 * that turns each request into an RxJava Observable of the decoded response, and a View that
 * receives the result, which may be null. Each Presenter method has a Model method and a View
 * callback of the same name, so a call goes from Presenter to Model, and the emitted value or null
 * goes back to the View. Some calls carry an extra Int or String that the Model never receives, so
 * the presenter has to keep it and hand it to the View with the result.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.UploadLogFileResponse
import com.alretra.alretra3.alretraDrone.api.bean.WebLoginResponse
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.equipmentManage.bean.OrderBean
import com.alretra.alretra3.module.equipmentManage.bean.ProductBySku
import com.alretra.alretra3.module.home.bean.CarefreeBean
import com.alretra.alretra3.module.home.bean.PromotingEventBean
import com.alretra.alretra3.wxapi.bean.WPayBean
import io.reactivex.Observable
import okhttp3.FormBody
import okhttp3.MultipartBody

interface HomeContract {

    interface Presenter {
        fun getServiceConfig(body: FormBody)
        fun getFirmwareUpdate(url: String, body: FormBody)
        fun updateAppToken(body: FormBody)
        fun uploadJsonRecordFileNew(body: MultipartBody)
        fun getEquipmentDetails(body: FormBody)
        /**
         * newAir is not part of Model.onCanReplaceService, so the presenter must pass it unchanged
         * to View.onCanReplaceService; that way the View can tell calls apart.
         */
        fun onCanReplaceService(body: FormBody, newAir: Int)
        fun onCarefreeProductBySn(body: Map<String, Any?>)
        /**
         * type is passed back the same way: the Model call takes only the body, and the View
         * callback gets the type again along with the OrderBean result.
         */
        fun onCarefreeProductService(body: FormBody, type: Int)
        fun onCanBuyCarefree(body: Map<String, Any?>)
        /**
         * The caller supplies the endpoint url, and the Map body allows null values; type goes
         * back to the View as newAir does.
         */
        fun onWxappapiPay(url: String, body: Map<String, Any?>, type: Int)
        fun onCarefreeOrderDetails(body: FormBody)
        fun webLogin(body: FormBody, type: String)
        fun getPromotingEvent(body: Map<String, Any?>)
    }

    interface View : BaseView {
        /**
         * getServiceConfig and getFirmwareUpdate hand the View the unparsed String that the Model
         * emits.
         */
        fun getServiceConfig(result: String)
        fun getFirmwareUpdate(result: String)
        fun updateAppToken(commonResponse: CommonResponse?)
        fun uploadJsonRecordFileNew(response: UploadLogFileResponse?)
        fun getEquipmentDetails(result: BaseResponseBean<MyEquipment>?)
        fun onCanReplaceService(result: BaseResponseBean<String>?, newAir: Int)
        fun onCarefreeProductBySn(result: BaseResponseBean<ProductBySku>?)
        fun onCarefreeProductService(result: BaseResponseBean<OrderBean>?, type: Int)
        fun onCanBuyCarefree(result: BaseResponseBean<CarefreeBean>?)
        fun onWxappapiPay(result: BaseResponseBean<WPayBean>?, type: Int)
        fun onCarefreeOrderDetails(result: BaseResponseBean<OrderBean>?)
        fun webLogin(webLoginResponse: WebLoginResponse?, type: String)
        /**
         * Unlike most results here, the promoting event comes without a BaseResponseBean wrapper,
         * which matches Model.getPromotingEvent.
         */
        fun getPromotingEvent(result: PromotingEventBean?)
        fun showMessage(code: Int, method: String)
    }

    interface Model {
        fun getServiceConfig(body: FormBody): Observable<String>
        fun getFirmwareUpdate(url: String, body: FormBody): Observable<String>
        fun updateAppToken(body: FormBody): Observable<CommonResponse>
        fun uploadJsonRecordFileNew(multipartBody: MultipartBody): Observable<UploadLogFileResponse>
        fun getEquipmentDetails(body: FormBody): Observable<BaseResponseBean<MyEquipment>>
        fun onCanReplaceService(body: FormBody): Observable<BaseResponseBean<String>>
        fun onCarefreeProductBySn(body: Map<String, Any?>): Observable<BaseResponseBean<ProductBySku>>
        fun onCarefreeProductService(body: FormBody): Observable<BaseResponseBean<OrderBean>>
        fun onCanBuyCarefree(body: Map<String, Any?>): Observable<BaseResponseBean<CarefreeBean>>
        fun onWxappapiPay(url: String, body: Map<String, Any?>): Observable<BaseResponseBean<WPayBean>>
        fun onCarefreeOrderDetails(body: FormBody): Observable<BaseResponseBean<OrderBean>>
        fun webLogin(body: FormBody): Observable<WebLoginResponse>
        fun getPromotingEvent(body: Map<String, Any?>): Observable<PromotingEventBean>
    }
}
