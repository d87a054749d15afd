/*
 * Holds the sqspPaymentsSettings block: feature flag, account identifiers and detached state.
 */
package com.lorroza.android.payments.api.settings

data class SqspPaymentsSettings(
    val featureEnabled: Boolean,
    val accountId: String,
    val subAccountId: String,
    val isSqspPaymentsDetached: Boolean,
)
