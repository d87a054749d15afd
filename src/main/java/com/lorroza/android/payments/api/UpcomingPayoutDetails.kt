package com.lorroza.android.payments.api

import com.lorroza.android.money.Money

/**
 * This object denotes the upcoming payout of a merchant's sub-account.
 */
data class UpcomingPayoutDetails(
        val amount: Money
)
