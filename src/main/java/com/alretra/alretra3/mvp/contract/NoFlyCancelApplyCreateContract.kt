/*
 * Creates a no-fly application: besides submitting it, the Presenter can list the user's
 * equipment, submit user info, check authentication, upload an image as multipart and request a
 * phone code. Each request goes to the Model method of the same name, which returns an Observable,
 * and the View gets the matching response or null. The contract sets no order among these calls.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.alretraDrone.api.bean.AuthenticationUserInfo
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.UploadFileResponse
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import io.reactivex.Observable
import okhttp3.FormBody
import okhttp3.MultipartBody

interface NoFlyCancelApplyCreateContract {

    interface Presenter {
        /**
         * This takes a FormBody.Builder rather than a built FormBody, so the Model gets a builder
         * that is still open, and fields can be added before build() is called.
         */
        fun submitApplyInfo(body: FormBody.Builder)
        fun getEquipmentList(body: FormBody)
        fun submitUserInfo(body: FormBody)
        fun isAuthentication(body: FormBody)
        /**
         * The image is sent as a MultipartBody; the View's uploadImageFile callback gets the
         * UploadFileResponse.
         */
        fun uploadImageFile(body: MultipartBody)
        fun getTelephoneCode(body: FormBody)
    }

    interface View : BaseView {
        fun submitApplyInfo(commonResponse: CommonResponse?)
        /**
         * The equipment list stays inside its BaseResponseBean, so the View must unwrap it and
         * must handle a null wrapper.
         */
        fun getEquipmentList(deviceList: BaseResponseBean<List<MyEquipment>>?)
        fun submitUserInfo(commonResponse: CommonResponse?)
        fun isAuthentication(commonResponse: AuthenticationUserInfo?)
        fun getTelephoneCode(commonResponse: CommonResponse?)
        fun uploadImageFile(uploadFileResponse: UploadFileResponse?)
    }

    interface Model {
        fun submitApplyInfo(body: FormBody.Builder): Observable<CommonResponse>
        fun getEquipmentList(body: FormBody): Observable<BaseResponseBean<List<MyEquipment>>>
        fun submitUserInfo(body: FormBody): Observable<CommonResponse>
        fun isAuthentication(body: FormBody): Observable<AuthenticationUserInfo>
        fun uploadImageFile(body: MultipartBody): Observable<UploadFileResponse>
        fun getTelephoneCode(body: FormBody): Observable<CommonResponse>
    }
}
