/*
 * Asks the payment settings API whether any payment processor account is connected, using the
 * current auth identifier, and returns the API's Result mapped to a Boolean.
 */
package com.lorroza.android.payments.settings

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.payments.api.settings.PaymentSettingsApiClient
import javax.inject.Inject

class PaymentSettingsRepository @Inject constructor(
    private val paymentSettingsClient: PaymentSettingsApiClient,
    private val authStore: AuthStore
) {

    suspend fun hasConnectedPaymentProcessors(): Result<Boolean> {
        // The !! throws before any API call if the current auth has no identifier.
        val auth = authStore.currentAuthId.identifier!!
        val paymentSettings = paymentSettingsClient
            .withIdentifier(auth)
            .getPaymentProcessorSettings()

        // True if either the Stripe or the PayPal flag is set; a failed Result passes through
        // unmapped.
        return paymentSettings.map { it.stripeSettings.connected || it.paypalSettings.accountConnected }
    }
}
