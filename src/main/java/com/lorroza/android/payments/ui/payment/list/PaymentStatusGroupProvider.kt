/*
 * Supplies every payment status group, in declaration order, as parameter values for Compose
 * previews.
 */
package com.lorroza.android.payments.ui.payment.list

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class PaymentStatusGroupProvider : PreviewParameterProvider<PaymentStatusGroup> {
    override val values: Sequence<PaymentStatusGroup> = PaymentStatusGroup.values().asSequence()
}
