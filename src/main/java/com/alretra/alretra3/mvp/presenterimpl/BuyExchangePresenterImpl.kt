/*
 * Connects the activation screen's purchase and payment actions to network requests and sends each
 * outcome back to the screen. Every public method follows one path. It asks BuyExchangeModelImpl
 * for the request matching its arguments and hands that request, with the lifecycle provider, to
 * mManager.http. The outcome goes to a ProgressSubscriber that holds a success listener and an
 * error listener. Success goes to the view method of the same name, and both error paths pass a
 * message and the method argument to showMessage. Apart from the view and model fixed at
 * construction, nothing is kept between calls.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.alretraDrone.api.bean.ActivationResponse
import com.alretra.alretra3.module.activation.activity.ActivationActivity
import com.alretra.alretra3.module.equipmentManage.bean.OrderBean
import com.alretra.alretra3.module.equipmentManage.bean.ProductBySku
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.BuyExchangeContract
import com.alretra.alretra3.mvp.modelimpl.BuyExchangeModelImpl
import com.alretra.alretra3.wxapi.bean.WPayBean

import okhttp3.FormBody

class BuyExchangePresenterImpl constructor(context: ActivationActivity) : BasePresenter(context), BuyExchangeContract.Presenter {

    /**
     * The activity must implement BuyExchangeContract.View; if it does not, this cast throws
     * ClassCastException as soon as the presenter is constructed.
     */
    private val mView: BuyExchangeContract.View = context as BuyExchangeContract.View
    /**
     * Each presenter creates its own model, and every method below calls into it to get the
     * request it then submits.
     */
    private val mModel: BuyExchangeContract.Model = BuyExchangeModelImpl()

    override fun onCanBuyCarefree(map: Map<String, Any>) {
        // The model call runs first, then mContext!! throws NullPointerException if the base
        // context is null, before mManager.http is reached. The trailing string labels this call
        // for the subscriber.
        mManager.http(mModel.onCanBuyCarefree(map), lifecycleProvider, ProgressSubscriber<BaseResponseBean<String>>(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<String>> {
            override fun onLoadingResult(entity: BaseResponseBean<String>?) {
                mView.onCanBuyCarefree(entity)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<String>> {
            // A failure reported as an ApiException lands here; e!! assumes it is never null and
            // forwards its displayMessage together with the method argument unchanged.
            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)

            }

            // A response the subscriber treats as an error arrives here with its body; entity!!
            // throws if that body is null, whereas registerAir tolerates a null body.
            override fun onErrorResult(entity: BaseResponseBean<String>?, method: String?) {
                mView.showMessage(entity!!.msg, method)
            }
        },"onCanBuyCarefree"))
    }

    override fun onCarefreeProductBySn(map: Map<String, Any>) {
        mManager.http(mModel.onCarefreeProductBySn(map), lifecycleProvider, ProgressSubscriber<BaseResponseBean<ProductBySku>>(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<ProductBySku>> {
            override fun onLoadingResult(entity: BaseResponseBean<ProductBySku>?) {
                mView.onCarefreeProductBySn(entity)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<ProductBySku>> {
            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)

            }

            override fun onErrorResult(entity: BaseResponseBean<ProductBySku>?, method: String?) {
                mView.showMessage(entity!!.msg, method)
            }
        },"onCarefreeProductBySn"))
    }

    /**
     * Unlike the map-based calls, this one takes a prebuilt FormBody, so encoding the fields is
     * the caller's job.
     */
    override fun onCarefreeProductService(body: FormBody) {
        mManager.http(mModel.onCarefreeProductService(body), lifecycleProvider, ProgressSubscriber<BaseResponseBean<OrderBean>>(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<OrderBean>> {
            override fun onLoadingResult(entity: BaseResponseBean<OrderBean>?) {
                mView.onCarefreeProductService(entity)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<OrderBean>> {
            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)

            }

            override fun onErrorResult(entity: BaseResponseBean<OrderBean>?, method: String?) {
                mView.showMessage(entity!!.msg, method)
            }
        },"onCarefreeProductService"))
    }

    /**
     * Takes its target url from the caller along with the form, and expects a bare
     * ActivationResponse rather than a BaseResponseBean wrapper, so both listeners are typed on
     * that class.
     */
    override fun registerAir(url: String, body: FormBody) {
        mManager.http(mModel.registerAir(url, body), lifecycleProvider, ProgressSubscriber<ActivationResponse>(mContext!!, object : OnLoadingProgressListener<ActivationResponse> {
            override fun onLoadingResult(entity: ActivationResponse?) {
                mView.registerAir(entity)
            }
        }, object : OnLoadingErrorListener<ActivationResponse> {
            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)

            }

            override fun onErrorResult(entity: ActivationResponse?, method: String?) {
                // The safe call lets a null error body through as a null message instead of
                // throwing.
                mView.showMessage(entity?.msg, method)
            }
        },"registerAir"))
    }

    override fun onCarefreeOrderDetails(map: Map<String, Any>) {
        mManager.http(mModel.onCarefreeOrderDetails(map), lifecycleProvider, ProgressSubscriber<BaseResponseBean<OrderBean>>(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<OrderBean>> {
            override fun onLoadingResult(entity: BaseResponseBean<OrderBean>?) {
                mView.onCarefreeOrderDetails(entity)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<OrderBean>> {
            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)

            }

            override fun onErrorResult(entity: BaseResponseBean<OrderBean>?, method: String?) {
                mView.showMessage(entity!!.msg, method)
            }
        },"onCarefreeOrderDetails"))
    }

    /**
     * Also takes a url from the caller; the WPayBean result reaches the view still wrapped in its
     * BaseResponseBean.
     */
    override fun onWxappapiPay(url: String, map: Map<String, Any>) {
        mManager.http(mModel.onWxappapiPay(url, map), lifecycleProvider, ProgressSubscriber<BaseResponseBean<WPayBean>>(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<WPayBean>> {
            override fun onLoadingResult(entity: BaseResponseBean<WPayBean>?) {
                mView.onWxappapiPay(entity)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<WPayBean>> {
            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)

            }

            override fun onErrorResult(entity: BaseResponseBean<WPayBean>?, method: String?) {
                mView.showMessage(entity!!.msg, method)
            }
        },"onWxappapiPay"))
    }
}
