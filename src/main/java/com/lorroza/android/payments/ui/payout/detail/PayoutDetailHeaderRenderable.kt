/*
 * Holds display-ready header values for a payout; amount and arrival date are already formatted
 * strings.
 */
package com.lorroza.android.payments.ui.payout.detail

import com.lorroza.android.payments.api.BalanceTransferStatus

data class PayoutDetailHeaderRenderable(
    val title: String,
    val payoutId: String,
    val status: BalanceTransferStatus,
    val amount: String,
    val estimatedArrivalDate: String,
    val destination: String,
    val isNegativeBalance: Boolean
)
