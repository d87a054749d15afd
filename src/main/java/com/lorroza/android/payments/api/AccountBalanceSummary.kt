package com.lorroza.android.payments.api

import com.lorroza.android.money.Money

/**
 * This object denotes a summary of a merchant's account balance.
 */
data class AccountBalanceSummary(
        // The balance of funds that have yet to clear.
        val processingFunds: Money
)
