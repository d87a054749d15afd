/*
 * Declares Retrofit calls that fetch a label, download its asset as a raw body, or request its
 * refund by label id, each returning an RxJava Single of the full Response.
 */
package com.lorroza.android.commerce.external.api.shipping.labels

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

private const val BASE_PATH = "/api/commerce/shipping/labels"

interface ShippingLabelsApi {

    @GET("$BASE_PATH/{labelId}")
    fun fetchLabel(@Path("labelId") labelId: String): Single<Response<ShippingLabel>>

    @GET("$BASE_PATH/{labelId}/asset")
    fun fetchLabelAsset(@Path("labelId") labelId: String): Single<Response<ResponseBody>>

    /**
     * With a Void body, only the HTTP status shows whether the refund request succeeded.
     */
    @POST("$BASE_PATH/{labelId}/refund")
    fun refundLabel(@Path("labelId") labelId: String): Single<Response<Void>>
}
