/*
 * Sealed base type for the payout transactions screen's actions, implementing the shared Action
 * interface.
 */
package com.lorroza.android.payments.ui.payout.transactions

import com.lorroza.android.core.Action

sealed class PayoutTransactionsAction : Action
