/*
 * Declares HTTP calls for Retrofit to implement, each returning an RxJava Observable of the parsed
 * reply. Six methods post a FormBody to a fixed relative path. The other seven take the full
 * address as url when called and send either a FormBody or a query map. The map is declared with
 * encoded set to true, so Retrofit inserts its keys and values without encoding them again. Eleven
 * replies are wrapped in BaseResponseBean; getFirmwareUpdate yields a raw String and
 * getPromotingEvent a bare PromotingEventBean.
 */
package com.alretra.alretra3.mvp.api

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.equipmentManage.bean.AbnormalList
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.equipmentManage.bean.OrderBean
import com.alretra.alretra3.module.equipmentManage.bean.ProductBySku
import com.alretra.alretra3.module.home.bean.CarefreeBean
import com.alretra.alretra3.module.home.bean.PromotingEventBean
import com.alretra.alretra3.wxapi.bean.WPayBean

import io.reactivex.Observable

import okhttp3.FormBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface DeviceAPIService {

    /*
     * 获取无人机列表
     */
    @POST("index/api/getDrone")
    fun getEquipmentList(@Body body: FormBody):
            Observable<BaseResponseBean<List<MyEquipment>>>

    /* 获取无人机详情
     */
    @POST("index/api/getDroneBySn")
    fun getEquipmentDetails(@Body body: FormBody):
            Observable<BaseResponseBean<MyEquipment>>

    /*
     * 查询异常记录
     */
    @POST("index/api/getDroneLog.html")
    fun onInquireAbnormal(@Body body: FormBody):
            Observable<BaseResponseBean<AbnormalList>>

    /*
     * 解绑飞行器
     */
    @POST("index/api/drone")
    fun onAccountInfo(@Body body: FormBody):
            Observable<BaseResponseBean<String>>

    /*
    * 判断无人机是否可以更换
    */
    @POST("index/api/canReplace")
    fun onCanReplaceService(@Body body: FormBody):
            Observable<BaseResponseBean<String>>

    /*
    * 更换
    */
    @POST("index/api2/replacementForApp.html?lang=zh-cn")
    fun onReplaceProductService(@Body body: FormBody):
            Observable<BaseResponseBean<OrderBean>>

    /*
    *  判断无人机是否可以购买无忧服务
    */
    @GET
    fun onCanBuyCarefree(@Url url: String,
                         @QueryMap(encoded = true) map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<BaseResponseBean<CarefreeBean>>

    /*
    *   无忧服务商品列表
    */
    @GET
    fun onCarefreeProductBySn(@Url url: String,
                              @QueryMap(encoded = true) map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<BaseResponseBean<ProductBySku>>

    /*
    *   购买增值服务
    */
    @POST
    fun onCarefreeProductService(@Url url: String, @Body body: FormBody):
            Observable<BaseResponseBean<OrderBean>>

    /*
    *  无忧服务订单详情
    */
    @POST
    fun onCarefreeOrderDetails(@Url url: String, @Body body: FormBody):
            Observable<BaseResponseBean<OrderBean>>

    /*
    *  微信支付拉起
    **/
    @GET
    fun onWxappapiPay(@Url url: String,
                      @QueryMap(encoded = true) map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<BaseResponseBean<WPayBean>>

    /**
     * Posts body to whatever url is given and returns the reply body as one String with no
     * BaseResponseBean wrapper, so any structure inside it is left for the subscriber to read.
     */
    @POST
    fun getFirmwareUpdate(@Url url: String,
                          @Body body: FormBody):
            Observable<String>

    /*
    * 获取首页推广活动
    * */
    @GET
    fun getPromotingEvent(@Url url: String,
                          @QueryMap(encoded = true) map: Map<String, @JvmSuppressWildcards Any?>):
            Observable<PromotingEventBean>

}
