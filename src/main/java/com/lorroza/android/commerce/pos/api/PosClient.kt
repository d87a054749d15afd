package com.lorroza.android.commerce.pos.api

import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge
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
import com.lorroza.android.squarespaceapi.SquarespaceClient

import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Response

/**
 * Class representing a client to the POS API
 */
class PosClient @Inject constructor(
    private val client: SquarespaceClient,
    private val applicationPermissionErrorBridge: ApplicationPermissionErrorBridge
) {

    /**
     * Get a client bound to the given [identifier]
     */
    fun withIdentifier(identifier: String) = IdentifiedClient(identifier, client, applicationPermissionErrorBridge)

    /**
     * Class representing a client associated with a specific [identifier]
     */
    class IdentifiedClient(
        val identifier: String,
        val client: SquarespaceClient,
        val applicationPermissionErrorBridge: ApplicationPermissionErrorBridge
    ) {

        // This getter calls getApi on every access, so each request asks the client for the API
        // bound to this identifier.
        val api: PosApi get() = client.getApi(identifier, PosApi::class.java)

        /**
         * Price a cart for the user associated with this class' [PosApi]
         */
        fun priceCart(request: CartPricingRequest): Single<Response<CartPricingResponse>> {
            // Every method here except getPosSettings(true) goes through the private hitApi, so
            // its errors also reach the permission error bridge.
            return hitApi(api.priceCart(request))
        }

        /**
         * Get the applicable discounts for the user associated with this class' [PosApi]
         */
        fun getApplicableDiscounts(request: CartPricingRequest): Single<Response<List<DiscountResponseItem>>> {
            return hitApi(api.getApplicableDiscounts(request))
        }

        /**
         * Get an authorization code for reader initialization
         */
        fun getAuthorizationCode(
            request: AuthorizationCodeRequest
        ): Single<Response<AuthorizationCodeResponse>> {
            return hitApi(api.getAuthorizationCode(request))
        }

        /**
         * Get POS settings for the user associated with this class' [PosApi]
         */
        fun getPosSettings(skipErrorHandler: Boolean): Single<Response<PosSettingsResponse>> {
            // Passing true skips the permission error bridge, so errors reach only the subscriber.
            return when {
                skipErrorHandler -> client.hitApi(api.getPosSettings())
                else -> this.hitApi(api.getPosSettings())
            }
        }

        /**
         * Get the tax rates for the given request
         */
        fun getTaxRates(request: TaxRateRequest): Single<Response<TaxRateResponse>> {
            return this.hitApi(api.getTaxRates(request))
        }

        /**
         * Disconnect a [PaymentProviderType] [type] from the user associated with this class' [PosApi]
         */
        fun disconnectPaymentProvider(type: PaymentProviderType): Single<Response<String>> {
            return this.hitApi(api.disconnectPaymentProvider(type))
        }

        /**
         * Update the status of whether or not to use payment test mode for the user associated
         * with this class' [PosApi]
         */
        fun updateTestMode(enabled: Boolean): Single<Response<Void>> {
            // Sent as "true" or "false" to match the text/plain body the endpoint declares.
            return hitApi(api.updateTestMode(enabled.toString()))
        }

        /**
         * Submit an order for POS on the user's behalf
         */
        fun submitOrder(request: SubmitOrderRequest): Single<Response<SubmitOrderResponse>> {
            return hitApi(api.submitOrder(request))
        }

        /**
         * Get all mailing lists available to the provided identifier
         */
        fun getMailingList(): Single<Response<MailingListsResponse>> {
            return hitApi(api.getMailingLists())
        }

        /**
         * Get all site-level [SiteSettingsResponse] available
         */
        fun getSiteSettings(): Single<Response<SiteSettingsResponse>> {
            return hitApi(api.getSiteSettings())
        }

        /**
         * Submit a POS receipt request on the user's behalf
         */
        fun sendReceipt(request: ReceiptRequest): Single<Response<String>> {
            return hitApi(api.sendReceipt(request))
        }

        /**
         * Add an email address to the mailing list with the given [mailingListId]
         */
        fun addEmailToMailingList(mailingListId: String, request: MailingListSignupRequest): Single<Response<String>> {
            // mailingListId fills the path segment, while the body carries the email address and
            // order id.
            return hitApi(api.addEmailToMailingList(mailingListId, request))
        }

        /**
         * Get POS analytics between the given start and end timestamps (in UTC)
         */
        fun getPosAnalytics(startTimestampUtc: String, endTimestampUtc: String): Single<Response<PosAnalyticsResponse>> {
            // The timestamps are passed through unchanged; nothing here formats or converts them.
            return hitApi(api.getAnalytics(startTimestampUtc, endTimestampUtc))
        }

        /**
         * Hit the given API request, forwarding any error to the permission error bridge
         */
        private fun <T> hitApi(request: Single<Response<T>>): Single<Response<T>> {
            // doOnError only adds a side effect: the same error still propagates to subscribers
            // after the bridge sees it.
            return client.hitApi(request).doOnError {
                // Every error is forwarded, not only permission errors, and the bridge receives
                // the throwable as it is.
                applicationPermissionErrorBridge.sendPermissionError(it)
            }
        }
    }
}
