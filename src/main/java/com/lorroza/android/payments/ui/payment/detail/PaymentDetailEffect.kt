/*
 * Effects emitted for the detail view; the only case requests an error toast.
 */
package com.lorroza.android.payments.ui.payment.detail

import com.lorroza.android.core.Effect

sealed interface PaymentDetailEffect : Effect {
  object ShowErrorToast : PaymentDetailEffect
}
