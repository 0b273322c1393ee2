/*
 * Submits the device-information confirmation form for ConfirmAccDevInfoActivity and reports the
 * result back to that activity. Its single method gets the request from ConfirmAccDevInfoModelImpl
 * and hands it, with the lifecycle provider, to mManager.http. A ProgressSubscriber then sends
 * success to the view's onConfirmAccDevInfo and either kind of failure to showMessage.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.module.equipmentManage.activity.ConfirmAccDevInfoActivity
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.ConfirmAccDevInfoContract
import com.alretra.alretra3.mvp.modelimpl.ConfirmAccDevInfoModelImpl

import okhttp3.FormBody

class ConfirmAccDevInfoPresenterImpl constructor(context: ConfirmAccDevInfoActivity) :
        BasePresenter(context),ConfirmAccDevInfoContract.Presenter {

    /**
     * The activity must implement ConfirmAccDevInfoContract.View, otherwise construction fails
     * with ClassCastException.
     */
    private val mView:ConfirmAccDevInfoContract.View = context as ConfirmAccDevInfoContract.View
    private val mModel:ConfirmAccDevInfoContract.Model = ConfirmAccDevInfoModelImpl()

    override fun onConfirmAccDevInfo(body: FormBody) {
        // The payload type String? allows a success response whose data is null; the whole bean
        // still goes to the view.
        mManager.http(mModel.onConfirmAccDevInfo(body), lifecycleProvider, ProgressSubscriber<BaseResponseBean<String?>>(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<String?>> {
            override fun onLoadingResult(entity: BaseResponseBean<String?>?) {
                mView.onConfirmAccDevInfo(entity)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<String?>> {
            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)

            }

            override fun onErrorResult(entity: BaseResponseBean<String?>?, method: String?) {
                // entity!! throws if an error result carries no body.
                mView.showMessage(entity!!.msg, method)
            }
        },"onConfirmAccDevInfo"))
    }
}
