/*
 * Payout summary as four breakdowns of the same type: total, charges, refunds and disputes.
 */
package com.lorroza.android.payments.ui.payout.detail

data class PayoutDetailSummaryRenderable(
    val totalBreakdown: MonetaryBreakdownRenderable,
    val chargesBreakdown: MonetaryBreakdownRenderable,
    val refundsBreakdown: MonetaryBreakdownRenderable,
    val disputesBreakdown: MonetaryBreakdownRenderable,
)
