/*
 * Holds one payout transaction's display-ready values, all as preformatted strings except the
 * transaction type.
 */
package com.lorroza.android.payments.ui.payout.detail

import com.lorroza.android.payments.api.PayoutTransactionType

data class PayoutTransactionRenderable(
    val associatedChargeId: String,
    val type: PayoutTransactionType,
    val netAmount: String,
    val amount: String,
    val amountLabel: String,
    val feeAmount: String,
    val creationDate: String,
    val shopperName: String,
)
