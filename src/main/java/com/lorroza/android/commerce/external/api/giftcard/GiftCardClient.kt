/*
 * Builds gift-card API calls bound to a given identifier. withIdentifier returns a new
 * IdentifiedClient on each call, and every one shares the injected SquarespaceClient and
 * permission error bridge. That client looks up GiftCardApi for its identifier and routes every
 * request through the bridge's hitApi together with the SquarespaceClient.
 */
package com.lorroza.android.commerce.external.api.giftcard

import com.lorroza.android.commerce.business.giftcard.GiftCardRedemptionRequest
import com.lorroza.android.commerce.business.giftcard.GiftCardRedemptionResponse
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge
import com.lorroza.android.commerce.common.permissions.hitApi
import com.lorroza.android.squarespaceapi.SquarespaceClient

import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Response

class GiftCardClient
    @Inject
    constructor(
        private val client: SquarespaceClient,
        private val applicationPermissionErrorBridge: ApplicationPermissionErrorBridge
    )
{

    fun withIdentifier(identifier: String) =
        IdentifiedClient(identifier, client, applicationPermissionErrorBridge)


    class IdentifiedClient
        constructor(
            val identifier: String,
            val client: SquarespaceClient,
            private val applicationPermissionErrorBridge: ApplicationPermissionErrorBridge
        )
    {

        // Not cached: every access asks the client's getApi again for this identifier.
        val api: GiftCardApi
            get() = client.getApi(identifier, GiftCardApi::class.java)


        fun getGiftCardValue(giftCardCode: String): Single<Response<GiftCardResponse>>
        {
            // Builds the Retrofit Single first, then returns whatever hitApi gives back for it.
            return applicationPermissionErrorBridge.hitApi(
                client,
                api.getGiftCardValue(giftCardCode)
            )
        }

        fun redeemGiftCard(giftCardRedemptionRequest: GiftCardRedemptionRequest): Single<Response<GiftCardRedemptionResponse>>
        {
            return applicationPermissionErrorBridge.hitApi(
                client,
                api.redeemGiftCard(giftCardRedemptionRequest)
            )
        }

    }

}
