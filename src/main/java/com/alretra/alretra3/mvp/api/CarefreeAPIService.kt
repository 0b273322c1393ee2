/*
 * Declares endpoints for activation, carefree orders and order details, a WPayBean request,
 * product lookup by serial and the check for whether a carefree plan can be bought. registerAir
 * and onWxappapiPay take their full address from an @Url argument; the rest use fixed index/api
 * paths. POST calls send a FormBody, while GET calls pass a query map whose values are appended
 * unencoded.
 */
package com.alretra.alretra3.mvp.api

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.alretraDrone.api.bean.ActivationResponse
import com.alretra.alretra3.module.equipmentManage.bean.OrderBean
import com.alretra.alretra3.module.equipmentManage.bean.ProductBySku
import com.alretra.alretra3.wxapi.bean.WPayBean
import io.reactivex.Observable
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Keeps the Map<String, Any?> parameters free of JVM wildcards, which Retrofit does not accept in
 * parameter types.
 */
@JvmSuppressWildcards
interface CarefreeAPIService {
    //激活接口
    @POST
    fun registerAir(@Url url: String,@Body body: FormBody) : Observable<ActivationResponse>

    //you speak carefree
    @POST("index/api/carefree")
    fun onCarefreeProductService(@Body params: FormBody?): Observable<BaseResponseBean<OrderBean>>

    //you speak carefree application orDetails
    @POST("index/api/getCarefreeOrder")
    fun onCarefreeOrderDetails(@QueryMap(encoded = true) params: Map<String, Any?>?): Observable<BaseResponseBean<OrderBean>>

    //you speak wxappapi ppay
    @GET
    fun onWxappapiPay(@Url url: String?,@QueryMap(encoded = true) params: Map<String, Any?>?): Observable<BaseResponseBean<WPayBean>>

    //you speak carefree productBy Sku
    @GET("index/api/getCarefreeProductBySn")
    fun onCarefreeProductBySn(@QueryMap(encoded = true) params: Map<String, Any?>?): Observable<BaseResponseBean<ProductBySku>>

    //是否可以购买换新保险
    @GET("index/api/canBuyCarefree")
    fun onCanBuyCarefree(@QueryMap(encoded = true) params: Map<String, Any?>?): Observable<BaseResponseBean<String>>

}
