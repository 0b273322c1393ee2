/*
 * Makes four pass-through calls to the account API service and returns each observable unchanged.
 * The avatar upload takes a multipart body and the other three take form bodies. All responses are
 * plain beans, not BaseResponseBean wrappers.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.UploadFileResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.mvp.api.AccountAPIManager
import com.alretra.alretra3.mvp.contract.EditUserInfoContract
import io.reactivex.Observable
import okhttp3.FormBody
import okhttp3.MultipartBody

//编辑用户资料
class EditUserInfoModelImpl : EditUserInfoContract.Model {
    /**
     * Nothing here feeds the upload result into sendUserImgUrl, so any chaining between the two is
     * up to the caller.
     */
    override fun uploadHeadPortraitFile(body: MultipartBody): Observable<UploadFileResponse> {
        return AccountAPIManager.getInstance()!!.getAPIService()!!.uploadHeadPortraitFile(body)
    }

    override fun sendUserImgUrl(body: FormBody): Observable<CommonResponse> {
        return AccountAPIManager.getInstance()!!.getAPIService()!!.sendUserImgUrl(body)
    }

    override fun updateUserInfo(body: FormBody): Observable<CommonResponse> {
        return AccountAPIManager.getInstance()!!.getAPIService()!!.updateUserInfo(body)
    }

    override fun getUserInfo(body: FormBody): Observable<UserInfoResponse> {
        return AccountAPIManager.getInstance()!!.getAPIService()!!.getUserInfo(body)
    }
}
