/*
 * Drives vehicle unbinding from AccountInfoFragment. The fragment is the contract view, while its
 * host activity becomes the presenter's context. onUnbindVehicle sends the model's request through
 * mManager.http wrapped in a ProgressSubscriber. A successful entity goes to view.onUnbindVehicle,
 * and both failure callbacks report a message through view.showMessage together with the method
 * name they receive.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.module.equipmentManage.fragment.AccountInfoFragment
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.AccountInfoContract
import com.alretra.alretra3.mvp.modelimpl.AccountInfoModelImpl
import okhttp3.FormBody

/**
 * BasePresenter receives the fragment's activity rather than the fragment itself, and it is read
 * once, when this presenter is constructed.
 */
class AccountInfoPresenterImpl(context: AccountInfoFragment) : BasePresenter(context.activity), AccountInfoContract.Presenter {
    private val view: AccountInfoContract.View // 这里使用实例化后的接口
    private val mModel = AccountInfoModelImpl()

    init {
        this.view = context // 这里使用实例化后的接口
    }

    /**
     * 解绑
     *
     * @param body
     */
    override fun onUnbindVehicle(body: FormBody) {
        mManager.http(
            mModel.onUnbindVehicle(body), lifecycleProvider,
            ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<String>> {
                override fun onLoadingResult(entity: BaseResponseBean<String>?) {
                    view.onUnbindVehicle(entity)
                }
            }, object : OnLoadingErrorListener<BaseResponseBean<String>> {
                override fun onError(e: ApiException?, method: String?) {
                    view.showMessage(e!!.displayMessage, method)
                }

                // This uses a safe call, so a null entity yields a null message instead of
                // throwing.
                override fun onErrorResult(entity: BaseResponseBean<String>?, method: String?) {
                    view.showMessage(entity?.msg, method)
                }
            }, "onUnbindVehicle")
        )
    }
}
