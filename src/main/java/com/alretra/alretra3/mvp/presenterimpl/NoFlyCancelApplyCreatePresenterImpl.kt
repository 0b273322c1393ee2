/*
 * Sends each request of the no-fly cancellation application screen through one generic helper. The
 * model builds the Rx Observable, mManager.http from the base class runs it with
 * lifecycleProvider, and a ProgressSubscriber returns the outcome. The method string names the
 * call so that the error callbacks can report which request failed. submitApplyInfo hands the
 * model a builder, while the other calls pass built bodies.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.module.service.activity.NoFlyCancelApplyCreateActivity
import com.alretra.alretra3.mvp.contract.NoFlyCancelApplyCreateContract
import com.alretra.alretra3.mvp.modelimpl.NoFlyCancelApplyModel
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import io.reactivex.Observable
import okhttp3.FormBody
import okhttp3.MultipartBody


/**
 * Presenter for NoFlyCancelApplyCreateActivity; the activity is both context and NoFlyCancelApplyCreateContract.View.
 */
class NoFlyCancelApplyCreatePresenterImpl(context: NoFlyCancelApplyCreateActivity) : BasePresenter(context), NoFlyCancelApplyCreateContract.Presenter {
    /**
     * The activity type must implement the view contract for this assignment to type-check.
     */
    private val mView: NoFlyCancelApplyCreateContract.View = context
    private val mModel: NoFlyCancelApplyCreateContract.Model = NoFlyCancelApplyModel()

    override fun submitApplyInfo(body: FormBody.Builder) {
        request(mModel.submitApplyInfo(body), "submitApplyInfo") { mView.submitApplyInfo(it) }
    }

    override fun getEquipmentList(body: FormBody) {
        request(mModel.getEquipmentList(body), "getEquipmentList") { mView.getEquipmentList(it) }
    }

    override fun submitUserInfo(body: FormBody) {
        request(mModel.submitUserInfo(body), "submitUserInfo") { mView.submitUserInfo(it) }
    }

    override fun isAuthentication(body: FormBody) {
        request(mModel.isAuthentication(body), "isAuthentication") { mView.isAuthentication(it) }
    }

    override fun uploadImageFile(body: MultipartBody) {
        request(mModel.uploadImageFile(body), "uploadImageFile") { mView.uploadImageFile(it) }
    }

    override fun getTelephoneCode(body: FormBody) {
        request(mModel.getTelephoneCode(body), "getTelephoneCode") { mView.getTelephoneCode(it) }
    }

    /**
     * Sends one request; success hands the non-null result to the view, failures go to
     * showMessage with the server message or the exception text.
     */
    private fun <T : Any> request(observable: Observable<T>, method: String, onResult: (T) -> Unit) {
        // mContext must be set when a request starts; otherwise this throws before anything is
        // sent.
        mManager.http(observable, lifecycleProvider, ProgressSubscriber(mContext!!,
                object : OnLoadingProgressListener<T> {
                    override fun onLoadingResult(entity: T?) {
                        // A null success payload throws here, because the view callbacks take
                        // non-null values.
                        onResult(entity!!)
                    }
                },
                object : OnLoadingErrorListener<T> {
                    override fun onError(e: ApiException?, method: String?) {
                        // e is dereferenced with !!, so an error arriving without an exception
                        // throws.
                        mView.showMessage(e!!.displayMessage, method)
                    }

                    override fun onErrorResult(entity: T?, method: String?) {
                        // No text is passed; only the method tag tells the view which call failed.
                        mView.showMessage(null, method)
                    }
                }, method))
    }
}
