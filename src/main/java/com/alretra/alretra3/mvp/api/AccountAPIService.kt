/*
 * Declares POST endpoints for verification codes by SMS and email, login, registration, password
 * reset, user info, avatar upload, logout, identity authentication and no-fly-zone applications.
 * Most calls send a form-encoded FormBody; the two upload calls send a MultipartBody. Every method
 * returns an RxJava Observable. Paths are relative and mix an account/Home prefix with index/
 * paths ending in .html, so they resolve against whichever Retrofit instance built the proxy.
 * getRegisterEmailCode has no fixed path and takes its whole address from an @Url argument.
 */
package com.alretra.alretra3.mvp.api

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.alretraDrone.api.bean.AuthenticationUserInfo
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.FindPsswordCodeResponse
import com.alretra.alretra3.alretraDrone.api.bean.LogoutResponse
import com.alretra.alretra3.alretraDrone.api.bean.NoFlyApplyRecordBean
import com.alretra.alretra3.alretraDrone.api.bean.UploadFileResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.api.bean.WebLoginResponse
import io.reactivex.Observable
import okhttp3.FormBody
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface AccountAPIService {

    /**
     * The two SMS-code calls return CommonResponse, while the reset-password code calls below
     * return FindPsswordCodeResponse.
     */
    @POST("account/Home/app/getregistersms")
    fun getTelephoneCode(@Body params: FormBody?): Observable<CommonResponse>

    @POST("account/Home/login/mobilerauthenticationsms")
    fun getTelephoneCodeAuth(@Body params: FormBody?): Observable<CommonResponse>

    //Method: POST
    @POST("account/Home/app/getresetpasswordsms")
    fun getFindPsswordTelephoneCode(@Body params: FormBody?): Observable<FindPsswordCodeResponse>

    //Method: POST
    @POST("account/Home/app/getresetpasswordemailsms")
    fun getEmailCode(@Body params: FormBody?): Observable<FindPsswordCodeResponse>

    @POST("account/Home/app/applogin")
    fun onLogin(@Body params: FormBody?): Observable<UserInfoResponse>

    @POST("account/Home/app/updateapptoken")
    fun updateAppToken(@Body params: FormBody?): Observable<CommonResponse>

    @POST("account/Home/login/mobileregister")
    fun registerTelephone(@Body params: FormBody?): Observable<UserInfoResponse>

    @POST("account/Home/app/apploginusemobile")
    fun telephoneLogin(@Body params: FormBody?): Observable<UserInfoResponse>

    @POST("account/Home/app/resetpasswordbymobile")
    fun telephoneResetPassword(@Body params: FormBody?): Observable<CommonResponse>

    @POST("account/Home/app/resetpasswordbyemail")
    fun emailResetPassword(@Body params: FormBody?): Observable<CommonResponse>

    @POST("account/Home/app/appemailregister")
    fun registerEmail(@Body params: FormBody?): Observable<UserInfoResponse>

    //邮箱注册验证码接口
    @POST
    fun getRegisterEmailCode(@Url url: String?,@Body params: FormBody?): Observable<BaseResponseBean<String>>

    @POST("account/Home/app/appgetuserinfo")
    fun getUserInfo(@Body params: FormBody?): Observable<UserInfoResponse>

    @POST("account/Home/app/updateuserinfo")
    fun updateUserInfo(@Body params: FormBody?): Observable<CommonResponse>

    /**
     * Takes a MultipartBody rather than a form, so the caller must build the file part itself.
     */
    @POST("account/Home/File/appfaceupload")
    fun uploadHeadPortraitFile(@Body params: MultipartBody?): Observable<UploadFileResponse>

    @POST("account/Home/app/applogout")
    fun logout(@Body params: FormBody?): Observable<LogoutResponse>

    @POST("account/Home/app/apploginban")
    fun logoutAccount(@Body params: FormBody?): Observable<LogoutResponse>

    /**
     * The identity_authentication group has three calls: this form submission, the multipart image
     * upload and the isAuthentication status check, which returns AuthenticationUserInfo.
     */
    @POST("index/identity_authentication/app.html")
    fun submitUserInfo(@Body params: FormBody?): Observable<CommonResponse>

    @POST("index/identity_authentication/uploads.html")
    fun uploadImageFile(@Body params: MultipartBody?): Observable<UploadFileResponse>

    /**
     * Submit, cancel and list calls for no-fly-zone applications share the index/no_fly_zone path;
     * only the list call returns NoFlyApplyRecordBean.
     */
    @POST("index/no_fly_zone/app.html")
    fun submitApplyInfo(@Body params: FormBody?): Observable<CommonResponse>

    //cancelApplyInfo
    @POST("index/no_fly_zone/appCancel.html")
    fun cancelApplyInfo(@Body params: FormBody?): Observable<CommonResponse>

    //applyRecordInfo
    @POST("index/no_fly_zone/appList.html")
    fun applyRecordInfo(@Body params: FormBody?): Observable<NoFlyApplyRecordBean>

    @POST("index/identity_authentication/isAuthentication.html")
    fun isAuthentication(@Body params: FormBody?): Observable<AuthenticationUserInfo>

    @POST("account/Home/app/appwebloginusetoken")
    fun webLogin(@Body params: FormBody?): Observable<WebLoginResponse>

    /**
     * Returns the response body as a plain String rather than a mapped bean.
     */
    @POST("account/Home/Appconfig/index.html")
    fun getServiceConfig(@Body params: FormBody?): Observable<String>

    @POST("account/Home/File/appfaceupdate")
    fun sendUserImgUrl(@Body body: FormBody?): Observable<CommonResponse>

}
