/*
 * Declares the POS HTTP endpoints as a Retrofit interface, with each call returning an RxJava
 * Single of a Retrofit Response so callers can inspect status codes and error bodies. Most paths
 * are built from the shared constants, but test mode, mailing lists and site settings use absolute
 * paths outside them.
 */
package com.lorroza.android.commerce.pos.api

import com.lorroza.android.commerce.pos.api.cart.CartPricingRequest
import com.lorroza.android.commerce.pos.api.cart.CartPricingResponse
import com.lorroza.android.commerce.pos.api.cart.SubmitOrderRequest
import com.lorroza.android.commerce.pos.api.settings.AuthorizationCodeRequest
import com.lorroza.android.commerce.pos.api.settings.AuthorizationCodeResponse
import com.lorroza.android.commerce.pos.api.settings.MailingListsResponse
import com.lorroza.android.commerce.pos.api.settings.PaymentProviderType
import com.lorroza.android.commerce.pos.api.settings.PosAnalyticsResponse
import com.lorroza.android.commerce.pos.api.settings.PosSettingsResponse
import com.lorroza.android.commerce.pos.api.settings.SiteSettingsResponse
import com.lorroza.android.commerce.pos.api.settings.TaxRateRequest
import com.lorroza.android.commerce.pos.api.settings.TaxRateResponse
import com.lorroza.android.commerce.pos.api.submission.SubmitOrderResponse

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Changing this moves every endpoint built from it or from POS_PATH, but not the absolute paths
 * below.
 */
private const val BASE_PATH = "/api/1/commerce"
private const val POS_PATH = "$BASE_PATH/pos"

/**
 * Interface describing all POS API endpoints
 */
interface PosApi {

    /**
     * Uses the same CartPricingRequest body as the discounts call below.
     */
    @PUT("$POS_PATH/price")
    @Headers("Content-Type: application/json")
    fun priceCart(@Body request: CartPricingRequest): Single<Response<CartPricingResponse>>

    /**
     * The response deserializes as a JSON array of DiscountResponseItem.
     */
    @PUT("$POS_PATH/discounts/applicable")
    @Headers("Content-Type: application/json")
    fun getApplicableDiscounts(@Body request: CartPricingRequest): Single<Response<List<DiscountResponseItem>>>

    @PUT("$POS_PATH/reader-initialization")
    @Headers("Content-Type: application/json")
    fun getAuthorizationCode(
        @Body request: AuthorizationCodeRequest
    ): Single<Response<AuthorizationCodeResponse>>

    /**
     * Has no request body, so no Content-Type header is declared.
     */
    @GET("$POS_PATH/settings")
    fun getPosSettings(): Single<Response<PosSettingsResponse>>

    /**
     * Unlike the other POS body calls, this one uses POST rather than PUT.
     */
    @POST("$POS_PATH/applicable-tax-rates")
    @Headers("Content-Type: application/json")
    fun getTaxRates(@Body request: TaxRateRequest): Single<Response<TaxRateResponse>>

    /**
     * Retrofit fills {type} from the enum value's string form.
     */
    @DELETE("$POS_PATH/disconnect/{type}")
    fun disconnectPaymentProvider(@Path("type") type: PaymentProviderType): Single<Response<String>>

    /**
     * The body is a raw "true" or "false" string, sent as text/plain. The Void response means any
     * reply body is ignored.
     */
    @PUT("/api/commerce/settings/payment/testmode")
    @Headers("Content-Type: text/plain")
    fun updateTestMode(@Body enabled: String): Single<Response<Void>>

    @PUT("$POS_PATH/submit")
    @Headers("Content-Type: application/json")
    fun submitOrder(@Body request: SubmitOrderRequest): Single<Response<SubmitOrderResponse>>

    @GET("/api/newsletters/v1.0/composer/mobile/mailing-lists")
    fun getMailingLists(): Single<Response<MailingListsResponse>>

    @GET("/api/2/settings")
    fun getSiteSettings(): Single<Response<SiteSettingsResponse>>

    @POST("$POS_PATH/receipt")
    @Headers("Content-Type: application/json")
    fun sendReceipt(@Body request: ReceiptRequest): Single<Response<String>>

    @POST("$POS_PATH/mailing-lists/signup/{campaginsMailingListId}")
    @Headers("Content-Type: application/json")
    fun addEmailToMailingList(@Path("campaginsMailingListId") mailingListId: String, @Body request: MailingListSignupRequest): Single<Response<String>>

    /**
     * This path resolves to the same prefix as POS_PATH; both timestamps are passed as query
     * strings.
     */
    @GET("$BASE_PATH/pos/analytics")
    fun getAnalytics(@Query("startTimestamp") startTimestampUtc: String, @Query("endTimestamp") endTimestampUtc: String): Single<Response<PosAnalyticsResponse>>
}
