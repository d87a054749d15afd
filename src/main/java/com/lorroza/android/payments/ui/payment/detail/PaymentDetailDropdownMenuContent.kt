/*
 * Fills the payment detail overflow menu with its items: the print-order item is always added, and
 * the refund item is added only when the payment's refunds are visible. Each item's click is an
 * action object built from the order references, the callbacks and the shared showMenu state, and
 * the refund item also takes the refund view model.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.lorroza.android.payments.R as paymentsR
import com.lorroza.android.payments.ui.payment.refund.RefundViewModel

@Composable
internal fun ColumnScope.PaymentDetailDropdownMenuContent(
    contentState: PaymentDetailState.Content,
    orderReferences: List<OrderReferenceRenderable>?,
    onPrintOrder: (String) -> Unit,
    onShowMultipleOrderAlert: (MenuActionItem) -> Unit,
    showMenu: MutableState<Boolean>,
    refundViewModel: RefundViewModel
) {
    // A null order reference list becomes empty here, so PrintOrderAction always receives a list.
    DropdownMenuItem(
        onClick = PrintOrderAction(
            orderReferences = orderReferences.orEmpty(),
            onPrintOrder = onPrintOrder,
            onShowMultipleOrderAlert = onShowMultipleOrderAlert,
            showMenuState = showMenu
        ),
        content = { Text(text = stringResource(id = paymentsR.string.paymentdetails_action_print_order)) }
    )

    if (contentState.payment.refundsVisible) {
        // When refunds are visible but not enabled, the refund item still shows but is disabled,
        // so it cannot be clicked.
        val refundsEnabled = contentState.payment.refundsEnabled
        DropdownMenuItem(
            onClick = RefundAction(
                orderReferences = orderReferences.orEmpty(),
                contentState = contentState,
                onShowMultipleOrderAlert = onShowMultipleOrderAlert,
                refundViewModel = refundViewModel,
                showMenuState = showMenu
            ),
            enabled = refundsEnabled,
            content = { Text(text = stringResource(id = paymentsR.string.paymentdetails_action_refund)) }
        )
    }
}
