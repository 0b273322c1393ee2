/*
 * Presenter for the home screen that turns each view request into a model call and routes the
 * outcome back to the view. Every method follows one shape: get an observable from HomeModelImpl,
 * then pass it to mManager.http with lifecycleProvider and a ProgressSubscriber built from
 * mContext, a success listener, an error listener and a request name equal to the method's own
 * name. Success hands the parsed entity to the matching view callback, sometimes with an extra
 * caller argument attached; both failure paths end in mView.showMessage. The view is the
 * HomeActivity given to the constructor, which is also passed to BasePresenter.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.R
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.UploadLogFileResponse
import com.alretra.alretra3.alretraDrone.api.bean.WebLoginResponse
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.equipmentManage.bean.OrderBean
import com.alretra.alretra3.module.equipmentManage.bean.ProductBySku
import com.alretra.alretra3.module.home.activity.HomeActivity
import com.alretra.alretra3.module.home.bean.CarefreeBean
import com.alretra.alretra3.module.home.bean.PromotingEventBean
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.modelimpl.HomeModelImpl
import com.alretra.alretra3.wxapi.bean.WPayBean
import okhttp3.FormBody
import okhttp3.MultipartBody

/**
 * Takes a HomeActivity rather than a plain context, so the same object can serve as both the base
 * presenter's context and the contract view; HomeActivity must therefore implement
 * HomeContract.View.
 */
class HomePresenterImpl constructor(context: HomeActivity) : BasePresenter(context), HomeContract.Presenter {

    /**
     * Assigned straight from the constructor argument, so every callback below talks back to the
     * activity that created this presenter.
     */
    private val mView: HomeContract.View = context
    /**
     * Each presenter builds its own model; nothing here shares a model between instances.
     */
    private val mModel: HomeContract.Model = HomeModelImpl()

    /**
     * Fetches the service configuration from a form body and gets the raw response as a String,
     * with no wrapper bean to parse.
     */
    override fun getServiceConfig(body: FormBody) {
        val observable = mModel.getServiceConfig(body)
        // mContext is forced non-null when the subscriber is built, so this must run while the
        // base presenter still holds its context; the final "getServiceConfig" argument is the
        // request name.
        mManager.http(observable, lifecycleProvider, ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<String> {
            override fun onLoadingResult(entity: String?) {
                mView.getServiceConfig(entity!!)
            }
        }, object : OnLoadingErrorListener<String> {
            // Because a String response carries no message field, this path shows the generic
            // network_error resource text instead of anything from the entity.
            override fun onErrorResult(entity: String?, method: String?) {
                mView.showMessage(mContext?.getString(R.string.network_error), method)
            }

            // Both error paths show a message, but this one takes its text from the ApiException's
            // displayMessage and expects the exception to be non-null.
            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)
            }
        }, "getServiceConfig"))
    }

    /**
     * Unlike getServiceConfig, the endpoint url comes from the caller alongside the form body, and
     * both are passed to the model unchanged.
     */
    override fun getFirmwareUpdate(url: String, body: FormBody) {
        val observable = mModel.getFirmwareUpdate(url, body)
        mManager.http(observable, lifecycleProvider, ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<String> {
            override fun onLoadingResult(entity: String?) {
                mView.getFirmwareUpdate(entity!!)
            }
        }, object : OnLoadingErrorListener<String> {
            override fun onErrorResult(entity: String?, method: String?) {
                mView.showMessage(mContext?.getString(R.string.network_error), method)
            }

            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)
            }
        }, "getFirmwareUpdate"))
    }

    /**
     * Responses come wrapped in BaseResponseBean, so the error path below can show the server's
     * msg field rather than a fixed string.
     */
    override fun getEquipmentDetails(body: FormBody) {
        val observable = mModel.getEquipmentDetails(body)
        mManager.http(observable, lifecycleProvider, ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<MyEquipment>> {
            override fun onLoadingResult(entity: BaseResponseBean<MyEquipment>?) {
                mView.getEquipmentDetails(entity)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<MyEquipment>> {
            override fun onErrorResult(entity: BaseResponseBean<MyEquipment>?, method: String?) {
                // Expects the failing entity to be present, since its msg is read without a null
                // check.
                mView.showMessage(entity!!.msg, method)
            }

            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)
            }
        }, "getEquipmentDetails"))
    }

    /**
     * Parameters go in as a map rather than a FormBody; the model decides how they are encoded.
     */
    override fun getPromotingEvent(map: Map<String, Any?>) {
        val observable = mModel.getPromotingEvent(map)
        mManager.http(observable, lifecycleProvider, ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<PromotingEventBean> {
            override fun onLoadingResult(entity: PromotingEventBean?) {
                mView.getPromotingEvent(entity)
            }
        }, object : OnLoadingErrorListener<PromotingEventBean> {
            override fun onErrorResult(entity: PromotingEventBean?, method: String?) {
                // PromotingEventBean is not wrapped in BaseResponseBean, so its own message field
                // is shown here instead of msg.
                mView.showMessage(entity!!.message, method)
            }

            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)
            }
        }, "getPromotingEvent"))
    }

    /**
     * newAir is never sent to the server; the success listener captures it and returns it
     * unchanged, so onCanReplaceService(body, 1) reaches the view as onCanReplaceService(entity,
     * 1).
     */
    override fun onCanReplaceService(body: FormBody, newAir: Int) {
        val observable = mModel.onCanReplaceService(body)
        mManager.http(observable, lifecycleProvider, ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<String>> {
            override fun onLoadingResult(entity: BaseResponseBean<String>?) {
                mView.onCanReplaceService(entity, newAir)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<String>> {
            override fun onErrorResult(entity: BaseResponseBean<String>?, method: String?) {
                mView.showMessage(entity!!.msg, method)
            }

            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)
            }
        }, "onCanReplaceService"))
    }

    /**
     * Map-based query whose wrapped CarefreeBean result goes to the view as is, nullable entity
     * included.
     */
    override fun onCanBuyCarefree(map: Map<String, Any?>) {
        val observable = mModel.onCanBuyCarefree(map)
        mManager.http(observable, lifecycleProvider, ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<CarefreeBean>> {
            override fun onLoadingResult(entity: BaseResponseBean<CarefreeBean>?) {
                mView.onCanBuyCarefree(entity)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<CarefreeBean>> {
            override fun onErrorResult(entity: BaseResponseBean<CarefreeBean>?, method: String?) {
                mView.showMessage(entity!!.msg, method)
            }

            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)
            }
        }, "onCanBuyCarefree"))
    }

    /**
     * Same map-to-wrapped-bean pattern as onCanBuyCarefree, but the result is typed as
     * ProductBySku.
     */
    override fun onCarefreeProductBySn(map: Map<String, Any?>) {
        val observable = mModel.onCarefreeProductBySn(map)
        mManager.http(observable, lifecycleProvider, ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<ProductBySku>> {
            override fun onLoadingResult(entity: BaseResponseBean<ProductBySku>?) {
                mView.onCarefreeProductBySn(entity)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<ProductBySku>> {
            override fun onErrorResult(entity: BaseResponseBean<ProductBySku>?, method: String?) {
                mView.showMessage(entity!!.msg, method)
            }

            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)
            }
        }, "onCarefreeProductBySn"))
    }

    /**
     * type is held only by the closure and echoed to the view beside the OrderBean result, so the
     * view can tell calls to this endpoint apart.
     */
    override fun onCarefreeProductService(body: FormBody, type: Int) {
        val observable = mModel.onCarefreeProductService(body)
        mManager.http(observable, lifecycleProvider, ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<OrderBean>> {
            override fun onLoadingResult(entity: BaseResponseBean<OrderBean>?) {
                mView.onCarefreeProductService(entity, type)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<OrderBean>> {
            override fun onErrorResult(entity: BaseResponseBean<OrderBean>?, method: String?) {
                mView.showMessage(entity!!.msg, method)
            }

            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)
            }
        }, "onCarefreeProductService"))
    }

    /**
     * Shares the OrderBean result type with onCarefreeProductService but takes no extra argument
     * to echo back.
     */
    override fun onCarefreeOrderDetails(body: FormBody) {
        val observable = mModel.onCarefreeOrderDetails(body)
        mManager.http(observable, lifecycleProvider, ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<OrderBean>> {
            override fun onLoadingResult(entity: BaseResponseBean<OrderBean>?) {
                mView.onCarefreeOrderDetails(entity)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<OrderBean>> {
            override fun onErrorResult(entity: BaseResponseBean<OrderBean>?, method: String?) {
                mView.showMessage(entity!!.msg, method)
            }

            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)
            }
        }, "onCarefreeOrderDetails"))
    }

    /**
     * Both the url and the map go to the model; type, like newAir above, is echoed untouched to
     * onWxappapiPay so the view knows which payment flow the WPayBean belongs to.
     */
    override fun onWxappapiPay(url: String, map: Map<String, Any?>, type: Int) {
        val observable = mModel.onWxappapiPay(url, map)
        mManager.http(observable, lifecycleProvider, ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<WPayBean>> {
            override fun onLoadingResult(entity: BaseResponseBean<WPayBean>?) {
                mView.onWxappapiPay(entity, type)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<WPayBean>> {
            override fun onErrorResult(entity: BaseResponseBean<WPayBean>?, method: String?) {
                mView.showMessage(entity!!.msg, method)
            }

            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)
            }
        }, "onWxappapiPay"))
    }

    /**
     * type is passed back with the WebLoginResponse and is not part of the request body.
     */
    override fun webLogin(body: FormBody, type: String) {
        val observable = mModel.webLogin(body)
        mManager.http(observable, lifecycleProvider, ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<WebLoginResponse> {
            override fun onLoadingResult(entity: WebLoginResponse?) {
                mView.webLogin(entity, type)
            }
        }, object : OnLoadingErrorListener<WebLoginResponse> {
            override fun onErrorResult(entity: WebLoginResponse?, method: String?) {
                // Shows the response's code field, not a text message, and also forces the request
                // name non-null, unlike the other error handlers.
                mView.showMessage(entity!!.code, method!!)
            }

            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)
            }
        }, "webLogin"))
    }

    /**
     * Sends a form body and returns a CommonResponse; the error path below mirrors webLogin by
     * showing the code field.
     */
    override fun updateAppToken(body: FormBody) {
        val observable = mModel.updateAppToken(body)
        mManager.http(observable, lifecycleProvider, ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<CommonResponse> {
            override fun onLoadingResult(entity: CommonResponse?) {
                mView.updateAppToken(entity)
            }
        }, object : OnLoadingErrorListener<CommonResponse> {
            override fun onErrorResult(entity: CommonResponse?, method: String?) {
                mView.showMessage(entity!!.code, method!!)
            }

            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)
            }
        }, "updateAppToken"))
    }

    /**
     * Uploads a multipart body, as opposed to the form or map bodies used above.
     */
    override fun uploadJsonRecordFileNew(body: MultipartBody) {
        val observable = mModel.uploadJsonRecordFileNew(body)
        mManager.http(observable, lifecycleProvider, ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<UploadLogFileResponse> {
            override fun onLoadingResult(entity: UploadLogFileResponse?) {
                mView.uploadJsonRecordFileNew(entity)
            }
        }, object : OnLoadingErrorListener<UploadLogFileResponse> {
            override fun onErrorResult(entity: UploadLogFileResponse?, method: String?) {
                // Shows the generic network_error text for this upload; unlike getServiceConfig,
                // the context is forced non-null here instead of read with a safe call.
                mView.showMessage(mContext!!.getString(R.string.network_error), method)
            }

            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)
            }
        }, "uploadJsonRecordFileNew"))
    }

}
