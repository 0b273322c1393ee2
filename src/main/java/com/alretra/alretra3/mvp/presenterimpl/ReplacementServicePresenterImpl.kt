/*
 * Handles the product replacement flow: submitting a replacement request, fetching WeChat payment
 * data and loading equipment details. Each method asks the model for a request and runs it through
 * mManager.http with lifecycleProvider and a ProgressSubscriber. It then passes the whole
 * BaseResponseBean to the matching view method. Unlike the personal and register presenters,
 * server-side failures here show the response's msg text, not its code.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.module.equipmentManage.activity.ReplacementServiceActivity
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.equipmentManage.bean.OrderBean
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.ReplacementServiceContract
import com.alretra.alretra3.mvp.modelimpl.ReplacementServiceModelImpl
import com.alretra.alretra3.wxapi.bean.WPayBean
import okhttp3.FormBody

/**
 * 功能：替换问题产品
 */
class ReplacementServicePresenterImpl(context: ReplacementServiceActivity)
    :BasePresenter(context),ReplacementServiceContract.Presenter
{

    // ReplacementServiceActivity serves as the view and must implement
    // ReplacementServiceContract.View.
    private val mView: ReplacementServiceContract.View = context
    private val mModel: ReplacementServiceContract.Model = ReplacementServiceModelImpl()
    /**
     * 申请替换问题产品
     */
    override fun onReplaceProductService(body: FormBody) {
        // Success hands the BaseResponseBean<OrderBean> unchanged to the view, and mContext!!
        // throws if no context is held.
        mManager.http(mModel.onReplaceProductService(body),lifecycleProvider,
            ProgressSubscriber(mContext!!,object :OnLoadingProgressListener<BaseResponseBean<OrderBean>>{
                override fun onLoadingResult(entity: BaseResponseBean<OrderBean>?) {
                    mView.onReplaceProductService(entity)
                }
            },object :OnLoadingErrorListener<BaseResponseBean<OrderBean>>{
                override fun onError(e: ApiException?, method: String?) {
                    mView.showMessage(e!!.displayMessage,method)
                }

                override fun onErrorResult(entity: BaseResponseBean<OrderBean>?, method: String?) {
                    // Shows msg; entity must be non-null, while method may stay null, unlike the
                    // code-based handlers in the other presenters.
                    mView.showMessage(entity!!.msg,method)
                }
            },"onReplaceProductService"))
    }

    /**
     * 获取微信支付信息
     */
    override fun onWxappapiPay(url:String, map: Map<String, Any?>) {
        // Only this method takes an explicit url alongside the parameter map, and both go straight
        // to the model.
        mManager.http(mModel.onWxappapiPay(url,map),lifecycleProvider,
            ProgressSubscriber(mContext!!,object :OnLoadingProgressListener<BaseResponseBean<WPayBean>>{
                override fun onLoadingResult(entity: BaseResponseBean<WPayBean>?) {
                    // The WPayBean wrapper is forwarded as is, and no payment is started in this
                    // presenter.
                    mView.onWxappapiPay(entity)
                }

            },object :OnLoadingErrorListener<BaseResponseBean<WPayBean>>{
                override fun onError(e: ApiException?, method: String?) {
                    mView.showMessage(e!!.displayMessage,method)
                }

                override fun onErrorResult(entity: BaseResponseBean<WPayBean>?, method: String?) {
                    mView.showMessage(entity!!.msg,method)
                }
            },"onWxappapiPay"))
    }

    /**
     * 获取设备商品详情
     */
    override fun getEquipmentDetails(body: FormBody) {
        mManager.http(mModel.getEquipmentDetails(body),lifecycleProvider,
            ProgressSubscriber(mContext!!,object :OnLoadingProgressListener<BaseResponseBean<MyEquipment>>{
                override fun onLoadingResult(entity: BaseResponseBean<MyEquipment>?) {
                    // The error branches match the other two methods: displayMessage for
                    // exceptions and msg for server failures.
                    mView.getEquipmentDetails(entity)
                }

            },object :OnLoadingErrorListener<BaseResponseBean<MyEquipment>>{
                override fun onError(e: ApiException?, method: String?) {
                    mView.showMessage(e!!.displayMessage, method)
                }

                override fun onErrorResult(entity: BaseResponseBean<MyEquipment>?, method: String?) {
                    mView.showMessage(entity!!.msg, method)
                }
            },"getEquipmentDetails"))
    }
}
