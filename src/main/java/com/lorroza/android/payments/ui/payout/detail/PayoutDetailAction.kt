/*
 * Holds the payout detail screen's actions; Load asks for one payout by id.
 */
package com.lorroza.android.payments.ui.payout.detail

import com.lorroza.android.core.Action

sealed interface PayoutDetailAction : Action {
  data class Load(val payoutId: String) : PayoutDetailAction
}
