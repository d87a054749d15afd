/*
 * Represents the payout detail screen as loading, failed, or content holding all three renderables
 * at once.
 */
package com.lorroza.android.payments.ui.payout.detail

import com.lorroza.android.core.State

sealed class PayoutDetailState : State {

    object Loading : PayoutDetailState()

    /**
     * Cause is optional and defaults to null.
     */
    data class Error(
        val throwable: Throwable? = null
    ) : PayoutDetailState()

    data class Content(
        val header: PayoutDetailHeaderRenderable,
        val summary: PayoutDetailSummaryRenderable,
        val transactions: PayoutDetailTransactionsRenderable,
    ) : PayoutDetailState()
}
