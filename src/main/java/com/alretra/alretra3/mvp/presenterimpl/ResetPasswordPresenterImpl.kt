/*
 * Presenter that sends a reset-password form to the model and routes the outcome back to the
 * reset-password activity. Each method passes the model's request, lifecycleProvider and a
 * ProgressSubscriber bound to mContext to mManager.http. A successful result goes to
 * mView.resetPassword, and failures go to mView.showMessage. The email and phone methods differ
 * only in the model call and the tag string handed to the subscriber, which comes back as `method`
 * in the error callbacks.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.module.login.activity.ResetPasswordActivity
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.ResetPasswordContract
import com.alretra.alretra3.mvp.modelimpl.ResetPasswordModelImpl

import okhttp3.FormBody

class ResetPasswordPresenterImpl(context:ResetPasswordActivity): BasePresenter(context),ResetPasswordContract.Presenter{
    /**
     * The same activity given to BasePresenter also serves as the view, so the activity must
     * implement ResetPasswordContract.View.
     */
    private val mView:ResetPasswordContract.View = context
    private val mModel:ResetPasswordContract.Model = ResetPasswordModelImpl()
    /**
     * 使用邮箱重置密码走此方法
     */
    override fun emailResetPassword(body: FormBody) {
        // mContext must be non-null here or the !! throws before any request is made.
        mManager.http(mModel.emailResetPassword(body),lifecycleProvider,ProgressSubscriber<CommonResponse>(mContext!!,object :OnLoadingProgressListener<CommonResponse>{
            override fun onLoadingResult(entity: CommonResponse?) {
                mView.resetPassword(entity)
            }

        },object :OnLoadingErrorListener<CommonResponse> {
            override fun onErrorResult(entity: CommonResponse?, method: String?) {
                // Shows the response code rather than a message text, and expects both entity and
                // method to be non-null.
                mView.showMessage(entity!!.code,method!!)
            }

            override fun onError(e: ApiException?, method: String?) {
                // The tag is passed on as-is here, null or not, together with the exception's
                // display text.
                mView.showMessage(e!!.displayMessage,method)
            }

        },"emailResetPassword"))
    }

    /**
     * 使用手机重置密码走此方法
     */
    override fun telephoneResetPassword(body: FormBody) {
        // Same flow as emailResetPassword; only the model call and the "telephoneResetPassword"
        // tag differ.
        mManager.http(mModel.telephoneResetPassword(body),lifecycleProvider,ProgressSubscriber<CommonResponse>(mContext!!,object :OnLoadingProgressListener<CommonResponse>{
            override fun onLoadingResult(entity: CommonResponse?) {
                mView.resetPassword(entity)
            }

        },object :OnLoadingErrorListener<CommonResponse> {
            override fun onErrorResult(entity: CommonResponse?, method: String?) {
                mView.showMessage(entity!!.code,method!!)
            }

            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage,method)
            }

        },"telephoneResetPassword"))
    }
}
