/*
 * Sends a certification request built from a form body for FidouCertificaActivity. The request
 * goes through mManager.http with the lifecycle provider and a ProgressSubscriber tagged
 * onFidouCertifica. On success the View gets the whole response wrapper with its String payload.
 * On either error path it gets a message plus the method string.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.module.equipmentManage.activity.FidouCertificaActivity
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.FidouCertificaContract
import com.alretra.alretra3.mvp.modelimpl.FidouCertificaModelImpl
import okhttp3.FormBody

class FidouCertificaPresenterImpl(context: FidouCertificaActivity) : BasePresenter(context), FidouCertificaContract.Presenter {

    /**
     * The activity is cast to the contract View, and that cast throws ClassCastException if the
     * activity does not implement it.
     */
    private val mView = context as FidouCertificaContract.View
    private val mModel: FidouCertificaContract.Model = FidouCertificaModelImpl()


    override fun onFidouCertifica(body: FormBody) {
        mManager.http(mModel.onFidouCertifica(body),
                this.lifecycleProvider,
                ProgressSubscriber(mContext!!,
                        object : OnLoadingProgressListener<BaseResponseBean<String>> {
                            override fun onLoadingResult(entity: BaseResponseBean<String>?) {
                                mView.onFidouCertifica(entity)
                            }
                        },
                        object : OnLoadingErrorListener<BaseResponseBean<String>> {
                            override fun onError(e: ApiException?, method: String?) {
                                // Shows the exception's displayMessage; e!! throws on a null
                                // exception.
                                mView.showMessage(e!!.displayMessage, method)
                            }

                            override fun onErrorResult(entity: BaseResponseBean<String>?, method: String?) {
                                // Shows the response's msg text; entity!! throws on a null entity,
                                // but method is passed through without !! here, unlike in the
                                // onErrorResult callbacks of EditUserInfoPresenterImpl.
                                mView.showMessage(entity!!.msg, method)
                            }
                        }, "onFidouCertifica")
        )
    }
}
