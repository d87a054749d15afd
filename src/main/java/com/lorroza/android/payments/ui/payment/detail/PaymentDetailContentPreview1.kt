/*
 * Previews the payment detail content for a loaded card-on-file payment that has no order
 * references, drawn inside a black, full-size box.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

/**
 * showBackground draws a background behind the preview in the IDE.
 */
@Preview(showBackground = true)
@Composable
private fun PaymentDetailContentPreview() {
    // The black backdrop fills the whole preview area behind the content.
    Box(modifier = Modifier
        .background(Color.Black)
        .fillMaxSize()) {
        // Every callback is a no-op, so taps in the preview do nothing.
        PaymentDetailContent(
            state = PaymentDetailState.Content(
                payment = PaymentRenderable(
                    type = PaymentRenderable.Type.CARD_ON_FILE,
                    id = "test-id",
                    amount = "$100.00",
                    date = "June 21, 2023 at 5:26 pm",
                    status = "Authorized",
                    paymentMethod = "Visa Sample (0004)",
                    orderReferences = emptyList(),
                ), contentLoading = false
            ),
            onPaymentItemClick = {},
            onOrderClick = {},
            onCustomerClick = {},
            onEmailClick = {},
            onPhoneClick = {},
            onAddressClick = {},
            onCopyPaymentId = {},
            onCopyOrderId = {},
            onPrintOrder = {},
            onPrintService = {},
            onPrintReceipt = {},
            onRefund = { _, _ -> },
            onRefundOrder = { _ -> },
        )
    }
}
