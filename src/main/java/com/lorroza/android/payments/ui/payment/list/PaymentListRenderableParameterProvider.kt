/*
 * Supplies previewPaymentRenderables as the sample rows for Compose previews that take a
 * PaymentItemRenderable parameter.
 */
package com.lorroza.android.payments.ui.payment.list

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class PaymentListRenderableParameterProvider : PreviewParameterProvider<PaymentItemRenderable> {
    override val values: Sequence<PaymentItemRenderable> = previewPaymentRenderables
}
