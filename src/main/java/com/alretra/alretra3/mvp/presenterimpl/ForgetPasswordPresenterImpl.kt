/*
 * Requests password-reset verification codes for ForgetPasswordActivity, one by email and one by
 * telephone. Each method runs the model's request for a form body through mManager.http with the
 * lifecycle provider and a ProgressSubscriber. The two methods share the FindPsswordCodeResponse
 * type and the same error handling. They differ only in the model call, the View callback and the
 * tag string. The View must implement the contract View, because the constructor casts to it.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.alretraDrone.api.bean.FindPsswordCodeResponse
import com.alretra.alretra3.module.login.activity.ForgetPasswordActivity
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.ForgetPasswordContract
import com.alretra.alretra3.mvp.modelimpl.ForgetPasswordModelImpl
import okhttp3.FormBody

class ForgetPasswordPresenterImpl(context: ForgetPasswordActivity)
    : BasePresenter(context), ForgetPasswordContract.Presenter {
    /**
     * Casting to the contract View throws ClassCastException if the activity does not implement
     * it.
     */
    private val mView = context as ForgetPasswordContract.View
    private val mModel: ForgetPasswordContract.Model = ForgetPasswordModelImpl()

    /**
     * Asks for an email code; mContext!! throws if BasePresenter's context is null at call time.
     */
    override fun getEmailCode(body: FormBody) {
        mManager.http(mModel.getEmailCode(body),
                lifecycleProvider,
                ProgressSubscriber(mContext!!,
                        object : OnLoadingProgressListener<FindPsswordCodeResponse> {
                            override fun onLoadingResult(entity: FindPsswordCodeResponse?) {
                                mView.getEmailCode(entity)
                            }
                        },
                        object : OnLoadingErrorListener<FindPsswordCodeResponse> {
                            override fun onError(e: ApiException?, method: String?) {
                                // Shows the exception's display text; a null exception throws
                                // because of e!!, while a null method string is passed on.
                                mView.showMessage(e!!.displayMessage, method)
                            }

                            override fun onErrorResult(entity: FindPsswordCodeResponse?, method: String?) {
                                // Shows the response's code, forcing entity and method to be
                                // non-null; a null in either one throws NullPointerException.
                                mView.showMessage(entity!!.code, method!!)
                            }
                        }, "getEmailCode")
        )
    }

    /**
     * Same flow as getEmailCode, but for a telephone code, with its own model call, View callback
     * and tag string.
     */
    override fun getFindPsswordTelephoneCode(body: FormBody) {
        mManager.http(mModel.getFindPsswordTelephoneCode(body),
                lifecycleProvider,
                ProgressSubscriber(mContext!!,
                        object : OnLoadingProgressListener<FindPsswordCodeResponse> {
                            override fun onLoadingResult(entity: FindPsswordCodeResponse?) {
                                // The response entity, possibly null, is handed unchanged to the
                                // View's telephone-code callback.
                                mView.getFindPsswordTelephoneCode(entity)
                            }
                        },
                        object : OnLoadingErrorListener<FindPsswordCodeResponse> {
                            override fun onError(e: ApiException?, method: String?) {
                                mView.showMessage(e!!.displayMessage, method)
                            }

                            override fun onErrorResult(entity: FindPsswordCodeResponse?, method: String?) {
                                // As in getEmailCode, the response code is shown, and both entity
                                // and method must be non-null.
                                mView.showMessage(entity!!.code, method!!)
                            }
                        }, "getFindPsswordTelephoneCode")
        )
    }

}
