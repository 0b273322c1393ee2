/*
 * Presenter for the value-added service screen that asks the server whether a service can be
 * replaced, or unbinds it. Each method hands the model's request for the form body to
 * mManager.http with a ProgressSubscriber. A successful BaseResponseBean<String> goes to the
 * matching view callback. A server-side failure shows the bean's msg, and an exception shows its
 * displayMessage, each with the method tag.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.module.equipmentManage.fragment.ValueAddServiceFragment
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.ValueAddServiceContract
import com.alretra.alretra3.mvp.modelimpl.ValueAddServiceModelImpl

import okhttp3.FormBody

/**
 * The base presenter gets the fragment's host activity, so this should be built while the fragment
 * is attached; otherwise mContext!! in the request methods throws.
 */
class ValueAddServicePresenterImpl(context: ValueAddServiceFragment): BasePresenter(context.activity),
    ValueAddServiceContract.Presenter {
    private val mView: ValueAddServiceContract.View = context
    private val mModel:ValueAddServiceContract.Model = ValueAddServiceModelImpl()
    /**
     * 是否可以进行更换
     */
    override fun onCanReplaceService(body: FormBody) {
        // The "onCanReplaceService" tag passed at the end is what error callbacks receive as
        // `method`.
        mManager.http(mModel.onCanReplaceService(body),lifecycleProvider,ProgressSubscriber<BaseResponseBean<String>>(mContext!!,object :OnLoadingProgressListener<BaseResponseBean<String>>{
            override fun onLoadingResult(entity: BaseResponseBean<String>?) {
                mView.onCanReplaceService(entity)
            }

        },object :OnLoadingErrorListener<BaseResponseBean<String>> {
            override fun onErrorResult(entity: BaseResponseBean<String>?, method: String?) {
                // Unlike the reset-password presenter, this shows the response's msg text, and
                // entity must be non-null.
                mView.showMessage(entity!!.msg,method)
            }

            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage,method)
            }

        },"onCanReplaceService"))
    }

    /**
     *  更新解绑
     */
    override fun onUnBindService(body: FormBody) {
        // Same pattern as onCanReplaceService, routed to mView.onUnBindService and tagged
        // "onUnBindService".
        mManager.http(mModel.onUnBindService(body),lifecycleProvider,ProgressSubscriber<BaseResponseBean<String>>(mContext!!,object :OnLoadingProgressListener<BaseResponseBean<String>>{
            override fun onLoadingResult(entity: BaseResponseBean<String>?) {
                mView.onUnBindService(entity)
            }

        },object :OnLoadingErrorListener<BaseResponseBean<String>> {
            override fun onErrorResult(entity: BaseResponseBean<String>?, method: String?) {
                mView.showMessage(entity!!.msg,method)
            }

            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage,method)
            }

        },"onUnBindService"))
    }
}
