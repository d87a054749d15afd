/*
 * Transaction rows with a count kept separately from the list's size.
 */
package com.lorroza.android.payments.ui.payout.detail

data class PayoutDetailTransactionsRenderable(
    val totalCount: Int,
    val transactions: List<PayoutTransactionRenderable>
)
