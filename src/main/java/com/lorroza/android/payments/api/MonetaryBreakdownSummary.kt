/*
 * Holds total, fee and net Money; no relation between them is enforced.
 */
package com.lorroza.android.payments.api

import com.lorroza.android.money.Money

data class MonetaryBreakdownSummary(
    val totalAmount: Money,
    val feeAmount: Money,
    val netAmount: Money
)
