/*
 * Declares generic Retrofit endpoints, one per HTTP verb, in blocking Call and RxJava Single
 * forms; the caller supplies the URL and the query map on each call. DynamicClient chooses among
 * them by the request's method and by whether a body is present.
 */
package com.lorroza.android.api.dynamic

import io.reactivex.Single

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

internal interface DynamicApi {

    @GET
    fun dynamicGet(
        @Url url: String,
        @QueryMap(encoded = true) encodedParams: Map<String, String?>
    ): Call<ResponseBody>

    @POST
    fun dynamicPost(
        @Url url: String,
        @QueryMap(encoded = true) encodedParams: Map<String, String?>,
        @Body body: RequestBody
    ): Call<ResponseBody>

    @PUT
    fun dynamicPut(
        @Url url: String,
        @QueryMap(encoded = true) encodedParams: Map<String, String?>,
        @Body body: RequestBody
    ): Call<ResponseBody>

    @DELETE
    fun dynamicDelete(
        @Url url: String,
        @QueryMap(encoded = true) encodedParams: Map<String, String?>
    ): Call<ResponseBody>

    @HTTP(method = "DELETE", hasBody = true)
    fun dynamicDelete(
        @Url url: String,
        @QueryMap(encoded = true) encodedParams: Map<String, String?>,
        @Body body: RequestBody
    ): Call<ResponseBody>

    /**
     * The rx variants wrap the whole Response in a Single, so non-success status codes arrive as
     * emitted values rather than as errors.
     */
    @GET
    fun rxDynamicGet(
        @Url url: String,
        @QueryMap(encoded = true) encodedParams: Map<String, String?>
    ): Single<Response<ResponseBody>>

    @POST
    fun rxDynamicPost(
        @Url url: String,
        @QueryMap(encoded = true) encodedParams: Map<String, String?>,
        @Body body: RequestBody
    ): Single<Response<ResponseBody>>

    @PUT
    fun rxDynamicPut(
        @Url url: String,
        @QueryMap(encoded = true) encodedParams: Map<String, String?>,
        @Body body: RequestBody
    ): Single<Response<ResponseBody>>

    @DELETE
    fun rxDynamicDelete(
        @Url url: String,
        @QueryMap(encoded = true) encodedParams: Map<String, String?>
    ): Single<Response<ResponseBody>>

    @HTTP(method = "DELETE", hasBody = true)
    fun rxDynamicDelete(
        @Url url: String,
        @QueryMap(encoded = true) encodedParams: Map<String, String?>,
        @Body body: RequestBody
    ): Single<Response<ResponseBody>>
}
