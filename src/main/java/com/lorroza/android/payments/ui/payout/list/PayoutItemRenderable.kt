/*
 * Holds one payout row as display values: id, amount and date as ready-made strings, plus a
 * non-null transfer status.
 */
package com.lorroza.android.payments.ui.payout.list

import com.lorroza.android.payments.api.BalanceTransferStatus

data class PayoutItemRenderable(
    val id: String,
    val amount: String,
    val date: String,
    val transferStatus: BalanceTransferStatus,
)
