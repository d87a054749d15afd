package com.lorroza.android.payments.api

/**
 * Indicates whether a certain feature such as payments and payouts are enabled
 * on an account.
 */
data class AccountFeature(
        val enabled: Boolean
)
