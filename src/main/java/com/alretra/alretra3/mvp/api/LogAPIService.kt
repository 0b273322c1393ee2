package com.alretra.alretra3.mvp.api

import com.alretra.alretra3.alretraDrone.api.bean.UploadLogFileResponse

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.POST

interface LogAPIService {

    /**
     * Both the Observable and its item are non-null, as HomeContract.Model declares them.
     */
    @POST("new_flight_log/api.php")
    fun uploadJsonRecordFileNew(@Body body: MultipartBody):
            Observable<UploadLogFileResponse>

}
