/*
 * Actions for the balance summary view model; Load is the only one.
 */
package com.lorroza.android.payments.ui.payment.account

import com.lorroza.android.core.Action

sealed interface AccountBalanceSummaryAction : Action {
    data object Load : AccountBalanceSummaryAction
}
