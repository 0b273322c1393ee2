/*
 * Drives registration: requesting a phone or email verification code, and registering by email or
 * by telephone. Every method sends a FormBody through the model into mManager.http, along with
 * lifecycleProvider and a ProgressSubscriber labelled with the method's own name. It forwards the
 * raw response to the view method of the same name and reports failures through mView.showMessage.
 * The presenter keeps no state between calls, so a code request and a later register call are
 * independent requests.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.login.activity.RegisterActivity
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.RegisterContract
import com.alretra.alretra3.mvp.modelimpl.RegisterModelImpl
import okhttp3.FormBody

class RegisterPresenterImpl(context: RegisterActivity) :
    BasePresenter(context), RegisterContract.Presenter {

    /**
     * RegisterActivity doubles as the view and must implement RegisterContract.View.
     */
    private val mView: RegisterContract.View = context
    private val  mModel:RegisterContract.Model = RegisterModelImpl()

    /**
     * Yields a CommonResponse, and mContext must be non-null when this is called.
     */
    override fun getTelephoneCode(body: FormBody) {
        mManager.http(mModel.getTelephoneCode(body),lifecycleProvider,ProgressSubscriber(mContext!!, object :OnLoadingProgressListener<CommonResponse>{
            override fun onLoadingResult(entity: CommonResponse?) {
                mView.getTelephoneCode(entity)
            }
        },object :OnLoadingErrorListener<CommonResponse>{
            override fun onError(e: ApiException?, method: String?) {
                // Exceptions show displayMessage, and method is passed on even when null.
                mView.showMessage(e!!.displayMessage,method)
            }

            override fun onErrorResult(entity: CommonResponse?, method: String?) {
                // A server-reported failure shows the response code, and entity and method must
                // both be non-null or this throws.
                mView.showMessage(entity!!.code,method!!)
            }

        },"getTelephoneCode"))
    }

    /**
     * Unlike the phone code request, the email code comes back as a generic
     * BaseResponseBean<String>, which is forwarded whole without unwrapping.
     */
    override fun getRegisterEmailCode(body: FormBody) {
        mManager.http(mModel.getRegisterEmailCode(body),lifecycleProvider,
            ProgressSubscriber(mContext!!,object :OnLoadingProgressListener<BaseResponseBean<String>>{
            override fun onLoadingResult(entity: BaseResponseBean<String>?) {
                mView.getRegisterEmailCode(entity)
            }

        },object : OnLoadingErrorListener<BaseResponseBean<String>>{
            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)
            }

            override fun onErrorResult(entity: BaseResponseBean<String>?, method: String?) {
                mView.showMessage(entity!!.code, method!!)
            }
        },"getRegisterEmailCode"))
    }

    /**
     * Both register routes return UserInfoResponse, so the view receives the same type whichever
     * route succeeds.
     */
    override fun registerEmail(body: FormBody) {
        mManager.http(mModel.registerEmail(body),lifecycleProvider,ProgressSubscriber(mContext!!,
            object :OnLoadingProgressListener<UserInfoResponse>{
                override fun onLoadingResult(entity: UserInfoResponse?) {
                    mView.registerEmail(entity)
                }

            },object : OnLoadingErrorListener<UserInfoResponse>{
                override fun onError(e: ApiException?, method: String?) {
                    mView.showMessage(e!!.displayMessage, method)
                }

                override fun onErrorResult(entity: UserInfoResponse?, method: String?) {
                    mView.showMessage(entity!!.code, method!!)
                }
            },"registerEmail"))
    }

    /**
     * Error handling is the same as in registerEmail; only the model call, view callback and label
     * differ.
     */
    override fun registerTelephone(body: FormBody) {
        mManager.http(mModel.registerTelephone(body),lifecycleProvider
            ,ProgressSubscriber(mContext!!,object :OnLoadingProgressListener<UserInfoResponse>{
                override fun onLoadingResult(entity: UserInfoResponse?) {
                    mView.registerTelephone(entity)
                }
            },object :OnLoadingErrorListener<UserInfoResponse>{
                override fun onError(e: ApiException?, method: String?) {
                    mView.showMessage(e!!.displayMessage,method)
                }

                override fun onErrorResult(entity: UserInfoResponse?, method: String?) {
                    mView.showMessage(entity!!.code,method!!)
                }

            },"registerTelephone"))
    }

}
