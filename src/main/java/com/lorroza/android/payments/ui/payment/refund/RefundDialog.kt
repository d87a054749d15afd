/*
 * Shows a refund dialog whose content depends on a RefundDialogState. It shows nothing when
 * Hidden, an amount form when Ready, a spinner while Requesting and an error message when Failed.
 * The caller owns the state and moves it between these cases; the dialog only reports user actions
 * back through onRequestRefund and onDismiss. In the Ready case the chosen amount is kept in local
 * Compose state, starts at the maximum refundable amount and is sent only when the user presses
 * OK. The failure text is picked from the error type, with a generic message for null or unlisted
 * types.
 */
package com.lorroza.android.payments.ui.payment.refund

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.money.Money
import com.lorroza.android.money.isZero
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.RefundErrorType
import com.lorroza.android.payments.ui.shared.MoneyField

@Composable
fun RefundDialog(
    state: RefundDialogState,
    onRequestRefund: (Money) -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    // Returning before Dialog is called means no window exists while Hidden, so the caller closes
    // the dialog by changing state rather than by a separate visibility flag.
    if (state == RefundDialogState.Hidden) return
    // Dialog calls onDismissRequest when the user presses back or taps outside the window, and
    // this goes to the same onDismiss that the Cancel and OK buttons call.
    Dialog(onDismissRequest = { onDismiss() }) {
        Card(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
            Column(
                modifier = Modifier.padding(
                    start = RosettaTheme.spacing.twentyFour,
                    top = RosettaTheme.spacing.twentyFour,
                    end = RosettaTheme.spacing.twentyFour,
                    bottom = RosettaTheme.spacing.eight
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each branch calls a ColumnScope extension, so its children are stacked inside
                // the centred, padded Column above.
                when (state) {
                    is RefundDialogState.Failed -> Failed(
                        type = state.error,
                        onDismiss = onDismiss
                    )
                    is RefundDialogState.Ready -> Ready(
                        maxRefundAmount = state.maxRefundAmount,
                        onDismiss = onDismiss,
                        onRequestRefund = onRequestRefund
                    )
                    RefundDialogState.Requesting -> Requesting()
                    else -> {
                        // This should never be hit. We early return above if Hidden
                        // but the `when` doesnt know that (nor should it).
                    }
                }
            }
        }
    }
}

@Composable
private fun ColumnScope.Ready(
    maxRefundAmount: Money,
    onDismiss: () -> Unit,
    onRequestRefund: (Money) -> Unit
) {
    // The remember block has no keys, so it reads maxRefundAmount only on the first composition of
    // Ready. A later recomposition with a different maximum keeps the amount already stored.
    var refundAmount by remember { mutableStateOf(maxRefundAmount) }
    Text(
        text = stringResource(R.string.payment_issue_refund_label),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = RosettaTheme.spacing.sixteen),
        style = RosettaTheme.typography.subtitle.medium
    )
    Text(
        text = stringResource(R.string.payment_refund_dialog_message),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = RosettaTheme.spacing.sixteen),
        lineHeight = 18.sp,
        style = RosettaTheme.typography.body.book
    )
    // The field gets maxRefundAmount both as its starting value and as maxAmount. Every change it
    // reports replaces refundAmount, which the OK button reads for both its enabled flag and its
    // click payload.
    MoneyField(
        hint = stringResource(R.string.payment_refund_dialog_money_field_hint),
        initialAmount = maxRefundAmount,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = RosettaTheme.spacing.twelve),
        maxAmount = maxRefundAmount,
        onAmountChanged = { refundAmount = it }
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        DialogButton(
            label = R.string.cancel_text,
            onClick = { onDismiss() }
        )
        // OK is enabled only while refundAmount is not zero. For example, if the field reports
        // zero, the button is greyed out and onRequestRefund cannot be called with that amount.
        DialogButton(
            label = R.string.ok_text,
            enabled = !refundAmount.isZero(),
            onClick = { onRequestRefund(refundAmount) }
        )
    }
}

/**
 * Requesting offers no buttons, so the user can leave it only through the Dialog's own dismiss
 * request, or the caller can leave it by changing the state.
 */
@Composable
private fun ColumnScope.Requesting() {
    CircularProgressIndicator(
        modifier = Modifier
            .padding(vertical = RosettaTheme.spacing.sixteen)
            .size(RosettaTheme.spacing.thirtyTwo)
    )
    Text(
        text = stringResource(R.string.payment_refund_dialog_requesting_message),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = RosettaTheme.spacing.sixteen),
        textAlign = TextAlign.Center,
        lineHeight = 18.sp,
        style = RosettaTheme.typography.body.book
    )
}

@Composable
private fun ColumnScope.Failed(
    type: RefundErrorType?,
    onDismiss: () -> Unit
) {
    Text(
        text = stringResource(R.string.payment_refund_dialog_failed_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = RosettaTheme.spacing.sixteen),
        style = RosettaTheme.typography.subtitle.medium
    )
    Text(
        text = message(type),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = RosettaTheme.spacing.sixteen),
        lineHeight = 18.sp,
        style = RosettaTheme.typography.body.book
    )
    // The single OK button only dismisses; it does not retry the refund.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        DialogButton(label = R.string.ok_text, onClick = { onDismiss() })
    }
}

@Composable
private fun message(type: RefundErrorType?): String {
    // A null type and any RefundErrorType value not listed here both fall through to the
    // unknown-error message, so Failed(null) shows that generic text.
    val resId = when(type) {
        RefundErrorType.INSUFFICIENT_ACCOUNT_BALANCE -> R.string.payment_refund_dialog_error_insufficient_balance_message
        RefundErrorType.REFUND_REQUEST_REFUSED -> R.string.payment_refund_dialog_error_request_refused_message
        RefundErrorType.ORDER_NOT_FOUND -> R.string.payment_refund_dialog_error_order_not_found_message
        RefundErrorType.INVALID_REFUND_AMOUNT -> R.string.payment_refund_dialog_error_invalid_amount_message
        else -> R.string.payment_refund_dialog_error_unknown_message
    }
    return stringResource(resId)
}

/**
 * Wraps TextButton with a label taken from a string resource. Because enabled defaults to true,
 * only the Ready OK button passes a condition.
 */
@Composable
private fun DialogButton(
    @StringRes label: Int,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    TextButton(onClick = { onClick() }, enabled = enabled) {
        Text(
            text = stringResource(label),
            style = RosettaTheme.typography.body.medium
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PaymentRefundDialogPreview() {
    RosettaTheme {

    }
}

/**
 * Renders the Failed state once for each RefundErrorType that ErrorParameterProvider supplies, so
 * each error message can be checked in the preview pane.
 */
@Preview(showBackground = true)
@Composable
private fun PaymentRefundDialogErrorPreview(
    @PreviewParameter(ErrorParameterProvider::class) type: RefundErrorType
) {
    RosettaTheme {
        RefundDialog(
            state = RefundDialogState.Failed(type),
            onRequestRefund = {},
            onDismiss = {}
        )
    }
}
