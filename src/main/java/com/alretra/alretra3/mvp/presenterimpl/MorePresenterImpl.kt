/*
 * Sends the account-logout request for MoreActivity and returns the LogoutResponse or an error
 * message to it. The request from MoreModelImpl runs through mManager.http with the base
 * presenter's lifecycleProvider and a ProgressSubscriber whose listeners call the activity as the
 * view.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.alretraDrone.api.bean.LogoutResponse
import com.alretra.alretra3.module.other.activity.MoreActivity
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.MoreContract
import com.alretra.alretra3.mvp.modelimpl.MoreModelImpl

import okhttp3.FormBody

/**
 * Describe: MVP More Presenter接口实现
 */
class MorePresenterImpl(context: MoreActivity ):BasePresenter(context), MoreContract.Presenter {
    private val mView: MoreContract.View = context
    private val mModel: MoreContract.Model = MoreModelImpl()

    override fun logoutAccount(body: FormBody) {
        // mContext!! throws if the base presenter has no context, so in that case the request is
        // never issued.
        mManager.http(mModel.logoutAccount(body),lifecycleProvider,ProgressSubscriber(mContext!!,
                object : OnLoadingProgressListener<LogoutResponse> {
                    override fun onLoadingResult(logoutResponse: LogoutResponse?) {
                        mView.logoutAccount(logoutResponse)
                    }

                }, object : OnLoadingErrorListener<LogoutResponse> {
            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage,method)
            }

            override fun onErrorResult(response: LogoutResponse?, method: String?) {
                // A failure response shows its message field, not a code as in the login
                // presenter; response!! throws if it is null.
                mView.showMessage(response!!.message,method)
            }

        }, "logoutAccount"))
    }
}
