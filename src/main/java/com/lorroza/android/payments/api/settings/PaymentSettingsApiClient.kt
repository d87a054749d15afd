/*
 * Wraps the settings endpoint so callers choose an identifier first, then get settings as a Result
 * instead of a thrown exception.
 */
package com.lorroza.android.payments.api.settings

import com.lorroza.android.squarespaceapi.SquarespaceClient
import javax.inject.Inject

class PaymentSettingsApiClient @Inject constructor(private val client: SquarespaceClient) {
    fun withIdentifier(identifier: String) = IdentifiedRequest(identifier, client)

    class IdentifiedRequest(
        private val identifier: String,
        private val client: SquarespaceClient,
    ) {
        // Built lazily, so the client creates the API on first use and only once per
        // IdentifiedRequest.
        private val api: PaymentSettingsApi by lazy {
            client.getApi(identifier, PaymentSettingsApi::class.java)
        }

        suspend fun getPaymentProcessorSettings(): Result<PaymentProcessorSettings> = runCatching {
            api.getPaymentProcessorSettings()
        }
    }
}
