/*
 * Backs the no-fly cancel application form. It lists equipment from the device service and asks
 * the account service for a phone code. Image uploads, user details, the authentication check and
 * the final application go through the account manager's separate auth service. Each method is a
 * direct pass-through, so any order between these steps, such as uploading images before
 * submitting, is left to the caller.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.alretraDrone.api.bean.AuthenticationUserInfo
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.UploadFileResponse
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.mvp.api.AccountAPIManager
import com.alretra.alretra3.mvp.api.DeviceAPIManager
import com.alretra.alretra3.mvp.contract.NoFlyCancelApplyCreateContract
import io.reactivex.Observable
import okhttp3.FormBody
import okhttp3.MultipartBody

class NoFlyCancelApplyModel : NoFlyCancelApplyCreateContract.Model {

    override
    fun getEquipmentList(body: FormBody): Observable<BaseResponseBean<List<MyEquipment>>> {
        return DeviceAPIManager.getInstance()!!.getAPIService()!!.getEquipmentList(body)
    }

    override fun getTelephoneCode(body: FormBody): Observable<CommonResponse> {
        // The contract name getTelephoneCode maps onto the service's getTelephoneCodeAuth, so a
        // search for one name will not find the other.
        return AccountAPIManager.getInstance()!!.getAPIService()!!.getTelephoneCodeAuth(body)
    }

    override fun uploadImageFile(body: MultipartBody): Observable<UploadFileResponse> {
        // From here on the calls use getAPIAuthService(), a different service object from the
        // getAPIService() used above.
        return AccountAPIManager.getInstance()!!.getAPIAuthService()!!.uploadImageFile(body)
    }

    override fun submitUserInfo(body: FormBody): Observable<CommonResponse> {
        return AccountAPIManager.getInstance()!!.getAPIAuthService()!!.submitUserInfo(body)
    }

    override fun isAuthentication(body: FormBody): Observable<AuthenticationUserInfo> {
        return AccountAPIManager.getInstance()!!.getAPIAuthService()!!.isAuthentication(body)
    }

    /**
     * This method takes a FormBody.Builder, not a FormBody like the other methods, and builds it
     * into the form it sends.
     */
    override fun submitApplyInfo(body: FormBody.Builder): Observable<CommonResponse> {
        // build() runs when this method is called, so every field must be added to the builder
        // before then.
        return AccountAPIManager.getInstance()!!.getAPIAuthService()!!.submitApplyInfo(body.build())
    }
}
