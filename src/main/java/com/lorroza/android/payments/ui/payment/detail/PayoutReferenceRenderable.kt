/*
 * Holds a payout's id, transfer status and display-ready date string.
 */
package com.lorroza.android.payments.ui.payment.detail

import com.lorroza.android.payments.api.BalanceTransferStatus

data class PayoutReferenceRenderable(
    val payoutId: String,
    val status: BalanceTransferStatus,
    val date: String,
)
