/*
 * Handles the network calls of the user-profile editing screen: uploading a head-portrait file,
 * sending an image URL, updating user info and fetching user info. Each presenter method gets a
 * request from the model created with the presenter. It passes that request to mManager.http
 * together with the lifecycle provider and a ProgressSubscriber. The subscriber carries a success
 * listener, an error listener and a tag string equal to the presenter method's name. Results and
 * errors reach the activity only through the contract View it is cast to.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.UploadFileResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.user.activity.EditUserInfoActivity
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.EditUserInfoContract
import com.alretra.alretra3.mvp.modelimpl.EditUserInfoModelImpl
import okhttp3.FormBody
import okhttp3.MultipartBody

class EditUserInfoPresenterImpl(context: EditUserInfoActivity)
    : BasePresenter(context), EditUserInfoContract.Presenter {
    /**
     * The activity passed in is cast to the contract View, so an activity that does not implement
     * that interface throws ClassCastException while the presenter is being built.
     */
    private val mView = context as EditUserInfoContract.View
    /**
     * One model instance per presenter, used by all four methods to build their requests.
     */
    private val mModel: EditUserInfoContract.Model = EditUserInfoModelImpl()


    /**
     * Sends the multipart body as the head-portrait upload; mContext!! requires BasePresenter's
     * context to be non-null at call time, or a NullPointerException is thrown before any request
     * is handed over.
     */
    override fun uploadHeadPortraitFile(body: MultipartBody) {
        mManager.http(mModel.uploadHeadPortraitFile(body),
                lifecycleProvider,
                ProgressSubscriber(mContext!!,
                        object : OnLoadingProgressListener<UploadFileResponse> {
                            override fun onLoadingResult(entity: UploadFileResponse?) {
                                // The response entity goes to the View unchanged, so the View must
                                // cope with a null entity.
                                mView.uploadHeadPortraitFile(entity)
                            }
                        },
                        object : OnLoadingErrorListener<UploadFileResponse> {
                            // Shows the exception's displayMessage; e!! means a null exception
                            // throws instead of showing anything, while a null method string is
                            // passed through as is.
                            override fun onError(e: ApiException?, method: String?) {
                                mView.showMessage(e!!.displayMessage, method)
                            }

                            override fun onErrorResult(entity: UploadFileResponse?, method: String?) {
                                // Unlike onError, this shows the response entity's code rather
                                // than a text message, and forces both entity and method to be
                                // non-null.
                                mView.showMessage(entity!!.code, method!!)
                            }

                        }, "uploadHeadPortraitFile")
        )
    }

    /**
     * Sends a form body carrying the user's image URL, using the same subscriber and error
     * handling as the upload, with a CommonResponse result.
     */
    override fun sendUserImgUrl(body: FormBody) {
        mManager.http(mModel.sendUserImgUrl(body),
                lifecycleProvider,
                ProgressSubscriber(mContext!!,
                        object : OnLoadingProgressListener<CommonResponse> {
                            override fun onLoadingResult(entity: CommonResponse?) {
                                mView.sendUserImgUrl(entity)
                            }
                        },
                        object : OnLoadingErrorListener<CommonResponse> {
                            override fun onError(e: ApiException?, method: String?) {
                                mView.showMessage(e!!.displayMessage, method)
                            }

                            override fun onErrorResult(entity: CommonResponse?, method: String?) {
                                mView.showMessage(entity!!.code, method!!)
                            }
                        }, "sendUserImgUrl")
        )
    }

    /**
     * Submits edited user info from a form body; the flow is the same as sendUserImgUrl except for
     * the model call, the View callback and the tag.
     */
    override fun updateUserInfo(body: FormBody) {
        mManager.http(mModel.updateUserInfo(body),
                lifecycleProvider,
                ProgressSubscriber(mContext!!,
                        object : OnLoadingProgressListener<CommonResponse> {
                            override fun onLoadingResult(entity: CommonResponse?) {
                                mView.updateUserInfo(entity)
                            }
                        },
                        object : OnLoadingErrorListener<CommonResponse> {
                            override fun onError(e: ApiException?, method: String?) {
                                mView.showMessage(e!!.displayMessage, method)
                            }

                            override fun onErrorResult(entity: CommonResponse?, method: String?) {
                                mView.showMessage(entity!!.code, method!!)
                            }
                        }, "updateUserInfo")
        )
    }

    /**
     * Fetches user info for a form body; this is the only method here whose result type is
     * UserInfoResponse, which is handed unchanged to the View.
     */
    override fun getUserInfo(body: FormBody) {
        mManager.http(mModel.getUserInfo(body),
                lifecycleProvider,
                ProgressSubscriber(mContext!!,
                        object : OnLoadingProgressListener<UserInfoResponse> {
                            override fun onLoadingResult(entity: UserInfoResponse?) {
                                mView.getUserInfo(entity)
                            }
                        },
                        object : OnLoadingErrorListener<UserInfoResponse> {
                            override fun onError(e: ApiException?, method: String?) {
                                mView.showMessage(e!!.displayMessage, method)
                            }

                            override fun onErrorResult(entity: UserInfoResponse?, method: String?) {
                                mView.showMessage(entity!!.code, method!!)
                            }
                        }, "getUserInfo")
        )
    }

}
