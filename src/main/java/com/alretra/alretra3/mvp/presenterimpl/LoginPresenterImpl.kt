/*
 * Sends login and password-recovery requests built by LoginModelImpl and routes each reply to the
 * LoginActivity that created the presenter. Each method hands the model's request, the base
 * presenter's lifecycleProvider and a ProgressSubscriber to mManager.http. The subscriber's
 * success listener forwards the typed response to the matching view method. Its error listener
 * turns failures into showMessage calls.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.alretraDrone.api.bean.FindPsswordCodeResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.login.activity.LoginActivity
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.LoginContract
import com.alretra.alretra3.mvp.modelimpl.LoginModelImpl

import okhttp3.FormBody

/**
 * Describe: MVP Login Presenter接口实现
 */
class LoginPresenterImpl(context: LoginActivity) : BasePresenter(context), LoginContract.Presenter {

    /**
     * The activity is both the base presenter's context and the view, so callbacks reach the same
     * screen that started the request.
     */
    private val mView: LoginContract.View = context
    private val mModel: LoginContract.Model = LoginModelImpl()

    override fun onLogin(body: FormBody) {
        // mContext!! throws NullPointerException if the base presenter holds no context, and in
        // that case no request is handed to mManager.http.
        mManager.http(mModel.onLogin(body), lifecycleProvider, ProgressSubscriber(mContext!!,
                object : OnLoadingProgressListener<UserInfoResponse> {
                    override fun onLoadingResult(userInfoResponse: UserInfoResponse?) {
                        mView.onLogin(userInfoResponse)
                    }
                }, object : OnLoadingErrorListener<UserInfoResponse> {
            override fun onError(e: ApiException?,method :String?) {
                // A failure carried as an exception shows its displayMessage; e!! throws if the
                // subscriber reports a null exception.
                mView.showMessage(e!!.displayMessage,method)
            }

            override fun onErrorResult(userInfoResponse: UserInfoResponse?,method: String?) {
                // A failure carried in the response shows its code instead. Both the response and
                // method are asserted non-null here, unlike onError, which passes method through
                // as it comes.
                mView.showMessage(userInfoResponse!!.code,method!!)
            }

        }, "onLogin"))
    }


    /**
     * Same flow as onLogin, except that a FindPsswordCodeResponse goes to the view's
     * getFindPsswordTelephoneCode.
     */
    override fun getFindPsswordTelephoneCode(body: FormBody) {
        mManager.http(mModel.getFindPsswordTelephoneCode(body), lifecycleProvider, ProgressSubscriber(mContext!!,
                object : OnLoadingProgressListener<FindPsswordCodeResponse> {
                    override fun onLoadingResult(findPsswordCodeResponse: FindPsswordCodeResponse?) {
                        mView.getFindPsswordTelephoneCode(findPsswordCodeResponse)
                    }
                }, object : OnLoadingErrorListener<FindPsswordCodeResponse> {
            override fun onError(e: ApiException?,method: String?) {
                mView.showMessage(e!!.displayMessage,method)
            }

            override fun onErrorResult(findPsswordCodeResponse: FindPsswordCodeResponse?,method: String?) {
                mView.showMessage(findPsswordCodeResponse!!.code,method!!)
            }

        }, "getFindPsswordTelephoneCode"))
    }

    /**
     * Phone-number login differs from onLogin only in the model call, the view method and the tag
     * string; both return UserInfoResponse.
     */
    override fun telephoneLogin(body: FormBody) {
        mManager.http(mModel.telephoneLogin(body), lifecycleProvider, ProgressSubscriber(mContext!!,
                object : OnLoadingProgressListener<UserInfoResponse> {
                    override fun onLoadingResult(userInfoResponse: UserInfoResponse?) {
                        mView.telephoneLogin(userInfoResponse)
                    }
                }, object : OnLoadingErrorListener<UserInfoResponse> {
            override fun onError(e: ApiException?,method :String?) {
                mView.showMessage(e!!.displayMessage,method)
            }

            override fun onErrorResult(userInfoResponse: UserInfoResponse?,method: String?) {
                mView.showMessage(userInfoResponse!!.code,method!!)
            }
        }, "telephoneLogin"))
    }

}
