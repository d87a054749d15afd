/*
 * Actions for loading a payment's detail by id, showing the accept-dispute alert, and confirming
 * that acceptance.
 */
package com.lorroza.android.payments.ui.payment.detail

import com.lorroza.android.core.Action

sealed interface PaymentDetailAction : Action {
  data class LoadDetail(val paymentId: String) : PaymentDetailAction
  object ShowAcceptDisputeAlert : PaymentDetailAction
  object ConfirmAcceptDispute : PaymentDetailAction
}
