/*
 * A payment detail state is exactly one of three cases: loading, content with an alert flag, or
 * error.
 */
package com.lorroza.android.payments.ui.payment.detail

import com.lorroza.android.core.State

sealed class PaymentDetailState : State {

  object Loading : PaymentDetailState()

  data class Content(
      val payment: PaymentDetailRenderable,
      val showAcceptDisputeAlert: Boolean = false
  ) : PaymentDetailState()

  /**
   * The cause is optional and defaults to null.
   */
  data class Error(val throwable: Throwable? = null) : PaymentDetailState()
}
