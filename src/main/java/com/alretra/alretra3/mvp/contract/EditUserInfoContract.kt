/*
 * Declares four calls that run from the Presenter to the Model to the View. Three of them send a
 * FormBody, the upload sends a MultipartBody, and every reply is a plain response class rather
 * than a BaseResponseBean. The View receives each reply as nullable.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.UploadFileResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse

import io.reactivex.Observable

import okhttp3.FormBody
import okhttp3.MultipartBody

interface EditUserInfoContract {
    interface Model {
        fun getUserInfo(body: FormBody): Observable<UserInfoResponse>
        fun updateUserInfo(body: FormBody): Observable<CommonResponse>
        fun sendUserImgUrl(body: FormBody): Observable<CommonResponse>
        fun uploadHeadPortraitFile(body: MultipartBody): Observable<UploadFileResponse>

    }

    interface View : BaseView {

        /**
         * Has no Model or Presenter counterpart; it takes a numeric code and a non-null text.
         */
        fun showMessage(code: Int, message: String)
        fun getUserInfo(userInfoResponse: UserInfoResponse?)
        fun updateUserInfo(commonResponse: CommonResponse?)
        fun sendUserImgUrl(commonResponse: CommonResponse?)
        fun uploadHeadPortraitFile(uploadFileResponse: UploadFileResponse?)

    }

    interface Presenter {
        fun getUserInfo(body: FormBody)
        fun updateUserInfo(body: FormBody)
        fun sendUserImgUrl(body: FormBody)
        fun uploadHeadPortraitFile(fileBody: MultipartBody)

    }
}
