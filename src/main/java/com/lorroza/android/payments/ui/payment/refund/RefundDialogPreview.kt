/*
 * Shows RefundDialog in the Compose preview, in its Ready state.
 */
package com.lorroza.android.payments.ui.payment.refund

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.lorroza.android.money.Money
import java.math.BigDecimal

@Preview
@Composable
private fun RefundDialogPreview() {
    // Ten USD is the maximum refund amount shown, and both lambdas do nothing.
    RefundDialog(
        RefundDialogState.Ready(
            Money("USD", BigDecimal.TEN)
        ),
        {},
    ) {}
}
