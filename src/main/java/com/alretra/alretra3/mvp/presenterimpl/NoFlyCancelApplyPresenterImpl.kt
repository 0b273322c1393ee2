/*
 * Presenter for the application list, covering the record query and cancellation. Each call gives
 * the model's Observable and a method tag to the shared helper. The helper runs it through
 * mManager with lifecycleProvider and sends either the non-null result or an error message back to
 * the activity.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.module.service.activity.NoFlyCancelApplyActivity
import com.alretra.alretra3.mvp.contract.NoFlyCancelApplyContract
import com.alretra.alretra3.mvp.modelimpl.NoFlyCancelModel
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import io.reactivex.Observable
import okhttp3.FormBody


/**
 * Presenter for NoFlyCancelApplyActivity; the activity is both context and NoFlyCancelApplyContract.View.
 */
class NoFlyCancelApplyPresenterImpl(context: NoFlyCancelApplyActivity) : BasePresenter(context), NoFlyCancelApplyContract.Presenter {
    private val mView: NoFlyCancelApplyContract.View = context
    private val mModel: NoFlyCancelApplyContract.Model = NoFlyCancelModel()

    override fun applyRecordInfo(body: FormBody) {
        // The tag matches the method name and comes back as method in the error callbacks.
        request(mModel.applyRecordInfo(body), "applyRecordInfo") { mView.applyRecordInfo(it) }
    }

    override fun cancelApplyInfo(body: FormBody) {
        request(mModel.cancelApplyInfo(body), "cancelApplyInfo") { mView.cancelApplyInfo(it) }
    }

    /**
     * Sends one request; success hands the non-null result to the view, failures go to
     * showMessage with the server message or the exception text.
     */
    private fun <T : Any> request(observable: Observable<T>, method: String, onResult: (T) -> Unit) {
        // Needs mContext at call time; a null context throws before anything is sent.
        mManager.http(observable, lifecycleProvider, ProgressSubscriber(mContext!!,
                object : OnLoadingProgressListener<T> {
                    override fun onLoadingResult(entity: T?) {
                        // A null entity throws instead of reaching the view.
                        onResult(entity!!)
                    }
                },
                object : OnLoadingErrorListener<T> {
                    override fun onError(e: ApiException?, method: String?) {
                        // Throws if the error comes without an exception object.
                        mView.showMessage(e!!.displayMessage, method)
                    }

                    override fun onErrorResult(entity: T?, method: String?) {
                        // Reports the failed call with a null message; the entity itself is
                        // dropped.
                        mView.showMessage(null, method)
                    }
                }, method))
    }
}
