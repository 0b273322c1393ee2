/*
 * Gives the home screen its network calls by forwarding each HomeContract.Model method unchanged
 * to DeviceAPIManager, AccountAPIManager or LogAPIManager. Nothing here subscribes to, maps or
 * caches a result. Every method reaches its service through getInstance() and two non-null
 * assertions. If a manager or its service is still null, the call throws NullPointerException in
 * the caller's thread before any Observable exists, so the error never reaches the subscriber's
 * error handler.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.UploadLogFileResponse
import com.alretra.alretra3.alretraDrone.api.bean.WebLoginResponse
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.equipmentManage.bean.OrderBean
import com.alretra.alretra3.module.equipmentManage.bean.ProductBySku
import com.alretra.alretra3.module.home.bean.CarefreeBean
import com.alretra.alretra3.module.home.bean.PromotingEventBean
import com.alretra.alretra3.mvp.api.AccountAPIManager
import com.alretra.alretra3.mvp.api.DeviceAPIManager
import com.alretra.alretra3.mvp.api.LogAPIManager
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.wxapi.bean.WPayBean
import io.reactivex.Observable
import okhttp3.FormBody
import okhttp3.MultipartBody

class HomeModelImpl : HomeContract.Model {

    override
    fun getFirmwareUpdate(url: String, body: FormBody): Observable<String> {
        // The caller supplies the full address in url, and the form body is passed on untouched.
        return DeviceAPIManager.getInstance()!!.getAPIService()!!
                .getFirmwareUpdate(url, body)
    }

    override
    fun getEquipmentDetails(body: FormBody): Observable<BaseResponseBean<MyEquipment>> {
        return DeviceAPIManager.getInstance()!!.getAPIService()!!
                .getEquipmentDetails(body)
    }

    override fun getPromotingEvent(map: Map<String, Any?>): Observable<PromotingEventBean> {
        // The address is fixed here rather than passed in, so the map carries only the request
        // values, and changing the endpoint means editing this string.
        return DeviceAPIManager.getInstance()!!.getAPIService()!!.getPromotingEvent("https://service.drone-maker.example/index/activity/index?json=1", map)
    }

    override
    fun onCanReplaceService(body: FormBody): Observable<BaseResponseBean<String>> {
        return DeviceAPIManager.getInstance()!!.getAPIService()!!
                .onCanReplaceService(body)
    }

    override
    fun onCanBuyCarefree(map: Map<String, Any?>): Observable<BaseResponseBean<CarefreeBean>> {
        // This and the next three carefree calls each write out the same fixed host in their own
        // string, so moving that host means changing all four.
        return DeviceAPIManager.getInstance()!!.getAPIService()!!
                .onCanBuyCarefree("https://care.drone-maker.example/index/api/canBuyCarefree", map)
    }

    override
    fun onCarefreeProductBySn(map: Map<String, Any?>): Observable<BaseResponseBean<ProductBySku>> {
        return DeviceAPIManager.getInstance()!!.getAPIService()!!
                .onCarefreeProductBySn("https://care.drone-maker.example/index/api/getCarefreeProductBySn", map)
    }

    override
    fun onCarefreeProductService(body: FormBody): Observable<BaseResponseBean<OrderBean>> {
        return DeviceAPIManager.getInstance()!!.getAPIService()!!
                .onCarefreeProductService("https://care.drone-maker.example/index/api2/carefreeForApp", body)
    }

    override
    fun onCarefreeOrderDetails(body: FormBody): Observable<BaseResponseBean<OrderBean>> {
        return DeviceAPIManager.getInstance()!!.getAPIService()!!
                .onCarefreeOrderDetails("https://care.drone-maker.example/index/api/getCarefreeOrder", body)
    }

    override
    fun updateAppToken(body: FormBody): Observable<CommonResponse> {
        // Token updates go to the account service, not the device service that the calls above
        // use.
        return AccountAPIManager.getInstance()!!.getAPIService()!!.updateAppToken(body)
    }

    override
    fun onWxappapiPay(url: String, map: Map<String, Any?>): Observable<BaseResponseBean<WPayBean>> {
        return DeviceAPIManager.getInstance()!!.getAPIService()!!.onWxappapiPay(url, map)
    }

    override
    fun webLogin(body: FormBody): Observable<WebLoginResponse> {
        return AccountAPIManager.getInstance()!!.getAPIService()!!.webLogin(body)
    }

    override fun uploadJsonRecordFileNew(body: MultipartBody): Observable<UploadLogFileResponse> {
        // LogAPIManager exposes its service as the aPIService property instead of a
        // getAPIService() method, but the null assertions fail the same way.
        return LogAPIManager.getInstance()!!.aPIService!!
            .uploadJsonRecordFileNew(body)
    }

    override
    fun getServiceConfig(body: FormBody): Observable<String> {
        // Like getFirmwareUpdate, this returns the raw response text as a String, so parsing is
        // left to the caller.
        return AccountAPIManager.getInstance()!!.getAPIService()!!.getServiceConfig(body)
    }
}
