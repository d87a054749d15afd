package com.lorroza.android.payments.api

/**
 * This object denotes a bank account and its payout connection status.
 */
data class BankAccount(
        val accountHolderName: String,
        val bankName: String,
        val currency: String,
        val id: String,
        val last4: String,
        val payoutConnectionStatus: PayoutConnectionStatus
)
