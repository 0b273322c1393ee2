/*
 * Connects the personal screen to three account requests: fetching user info, logging out and web
 * login. Each method gives its form body to the model to build the request. It then hands that
 * request to mManager.http, together with lifecycleProvider and a ProgressSubscriber labelled with
 * the method's name. Success goes to the view method of the same name, and both error paths end in
 * mView.showMessage.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.alretraDrone.api.bean.LogoutResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.api.bean.WebLoginResponse
import com.alretra.alretra3.module.user.activity.PersonalActivity
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.PersonalContract
import com.alretra.alretra3.mvp.modelimpl.PersonalModelImpl
import okhttp3.FormBody

class PersonalPresenterImpl(context: PersonalActivity):BasePresenter(context), PersonalContract.Presenter{

    /**
     * The activity itself is the view, so PersonalActivity must implement PersonalContract.View,
     * and results go straight back to the screen that created this presenter.
     */
    private val mView: PersonalContract.View = context
    private val mModel: PersonalContract.Model = PersonalModelImpl()

    /**
     * mContext must be non-null when this runs, because mContext!! throws otherwise; the
     * UserInfoResponse, possibly null, is forwarded unchanged.
     */
    override fun getUserInfo(body: FormBody) {
        mManager.http(mModel.getUserInfo(body),lifecycleProvider,
            ProgressSubscriber(mContext!!,object :OnLoadingProgressListener<UserInfoResponse> {
            override fun onLoadingResult(entity: UserInfoResponse?) {
                mView.getUserInfo(entity)
            }

        },object :OnLoadingErrorListener<UserInfoResponse>{
            override fun onErrorResult(entity: UserInfoResponse?, method: String?) {
                // A server-side failure shows the response code rather than a text, and a null
                // entity or method throws here.
                mView.showMessage(entity!!.code,method!!)
            }

            override fun onError(e: ApiException?, method: String?) {
                // Exceptions show displayMessage, and method is passed through even when null,
                // unlike in onErrorResult above.
                mView.showMessage(e!!.displayMessage,method)
            }
        },"getUserInfo"))
    }

    /**
     * Same flow as getUserInfo, with the LogoutResponse going to mView.logout and "logout" as the
     * subscriber's label.
     */
    override fun logout(body: FormBody) {
        mManager.http(mModel.logout(body),lifecycleProvider,
            ProgressSubscriber(mContext!!,object :OnLoadingProgressListener<LogoutResponse>{
                override fun onLoadingResult(entity: LogoutResponse?) {
                    mView.logout(entity)
                }
            },object :OnLoadingErrorListener<LogoutResponse>{
                override fun onErrorResult(entity: LogoutResponse?, method: String?) {
                    mView.showMessage(entity!!.code,method!!)
                }

                override fun onError(e: ApiException?, method: String?) {
                    mView.showMessage(e!!.displayMessage,method)
                }

            },"logout"))
    }

    /**
     * Same flow again; only the response type, view callback and label differ.
     */
    override fun webLogin(body: FormBody) {
        mManager.http(mModel.webLogin(body),lifecycleProvider,
            ProgressSubscriber(mContext!!,object :OnLoadingProgressListener<WebLoginResponse>{
                override fun onLoadingResult(entity: WebLoginResponse?) {
                    mView.webLogin(entity)
                }
            },object :OnLoadingErrorListener<WebLoginResponse>{
                override fun onErrorResult(entity: WebLoginResponse?, method: String?) {
                    mView.showMessage(entity!!.code,method!!)
                }

                override fun onError(e: ApiException?, method: String?) {
                    mView.showMessage(e!!.displayMessage,method)
                }

            },"webLogin"))
    }

}
