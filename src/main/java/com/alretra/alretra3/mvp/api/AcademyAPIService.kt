/*
 * Declares Retrofit GET endpoints that return lists of FlySchVideo, FlySchVideoCategory,
 * FlySchDrone, FlySchManuals and FlySchoolFaqs, each wrapped in a BaseResponseBean inside an
 * RxJava Observable. The video and FAQ results are additionally wrapped in FlySchPages. Query
 * parameters arrive as maps marked encoded = true, so Retrofit appends their values without
 * URL-encoding them. onDroneFlySchool takes no parameters.
 */
package com.alretra.alretra3.mvp.api

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.flysch.bean.FlySchDrone
import com.alretra.alretra3.module.flysch.bean.FlySchManuals
import com.alretra.alretra3.module.flysch.bean.FlySchPages
import com.alretra.alretra3.module.flysch.bean.FlySchVideo
import com.alretra.alretra3.module.flysch.bean.FlySchVideoCategory
import com.alretra.alretra3.module.flysch.bean.FlySchoolFaqs
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Without this, Kotlin emits Map<String, ? extends Object> for the map parameters on the JVM, and
 * Retrofit rejects wildcard parameter types.
 */
@JvmSuppressWildcards
interface AcademyAPIService {
    //Recommended fly School
    @GET("index/api/getMedias")
    fun onRecommendFlySchool(@QueryMap(encoded = true) params: Map<String, Any?>?): Observable<BaseResponseBean<FlySchPages<List<FlySchVideo>>>>

    //Filter fly School
    @GET("index/api/getMediasByCidMarks")
    fun onCourseFsSource(@QueryMap(encoded = true) params: Map<String, Any?>?): Observable<BaseResponseBean<FlySchPages<List<FlySchVideo>>>>

    //CourseFly School
    @GET("index/api/getVideoCategory")
    fun onCourseFlySchool(@QueryMap(encoded = true) params: Map<String, Any?>?): Observable<BaseResponseBean<List<FlySchVideoCategory>>>

    //Drone fly School
    @GET("index/api/getDrone")
    fun onDroneFlySchool(): Observable<BaseResponseBean<List<FlySchDrone>>>

    //Manual fly School
    @GET("index/api/getManuals")
    fun onManualsFlySchool(@QueryMap(encoded = true) params: Map<String, Any?>?): Observable<BaseResponseBean<List<FlySchManuals>>>

    //FAQ fly School
    @GET("index/api/getFaqs")
    fun onFaqsFlySchool(@QueryMap(encoded = true) params: Map<String, Any?>?): Observable<BaseResponseBean<FlySchPages<List<FlySchoolFaqs>>>>

}
