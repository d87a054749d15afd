/*
 * One-off effect signalling that a refund went through.
 */
package com.lorroza.android.payments.ui.payment.refund

import com.lorroza.android.core.Effect

sealed class RefundViewEffect : Effect {
    object RefundSucceeded : RefundViewEffect()
}
