/*
 * Declares the Retrofit endpoints for reading a gift card's remaining value by code and for
 * redeeming a card with a JSON body. Results are wrapped in Response, so HTTP error statuses
 * arrive as emitted values that callers can inspect.
 */
package com.lorroza.android.commerce.external.api.giftcard

import com.lorroza.android.commerce.business.giftcard.GiftCardRedemptionRequest
import com.lorroza.android.commerce.business.giftcard.GiftCardRedemptionResponse

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query

interface GiftCardApi {

    @Headers(value = [
        "Content-Type: application/json"
    ])
    @GET("/api/commerce/gift-cards/value")
    fun getGiftCardValue(@Query("giftCardCode") giftCardCode: String): Single<Response<GiftCardResponse>>

    @Headers(value = [
        "Content-Type: application/json"
    ])
    @PUT("/api/commerce/gift-cards")
    fun redeemGiftCard(@Body request: GiftCardRedemptionRequest): Single<Response<GiftCardRedemptionResponse>>

}
