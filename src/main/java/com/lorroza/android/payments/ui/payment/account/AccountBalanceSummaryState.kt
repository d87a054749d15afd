/*
 * Screen states for the balance summary: loading, an error with an optional cause, or two
 * formatted money strings.
 */
package com.lorroza.android.payments.ui.payment.account

import com.lorroza.android.core.State

sealed class AccountBalanceSummaryState : State {
    data object Loading : AccountBalanceSummaryState()
    data class Error(val throwable: Throwable? = null) : AccountBalanceSummaryState()
    data class Content(
        val processingFunds: String,
        val upcomingPayout: String,
    ) : AccountBalanceSummaryState()
}
