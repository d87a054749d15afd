package com.lorroza.android.payments.api

/**
 * The Account object.  Contains the unique account identifier and a high level
 * summary of the enabled features.
 */
data class Account(
        val id: String,
        val paymentsFeature: AccountFeature,
        val payoutsFeature: AccountFeature,
        val refundsEnabled: Boolean,
        val subAccounts: List<SubAccount>
)
