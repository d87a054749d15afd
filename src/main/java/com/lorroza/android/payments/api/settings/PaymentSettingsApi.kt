/*
 * Declares the Retrofit endpoint that fetches every processor's settings with one GET request.
 */
package com.lorroza.android.payments.api.settings

import retrofit2.http.GET

private const val PAYMENT_SETTINGS_PATH = "/api/commerce/settings/payment"

interface PaymentSettingsApi {
    @GET(PAYMENT_SETTINGS_PATH)
    suspend fun getPaymentProcessorSettings(): PaymentProcessorSettings
}
