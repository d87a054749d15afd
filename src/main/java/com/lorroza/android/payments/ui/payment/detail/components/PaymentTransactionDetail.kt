/*
 * Renders the detail rows for one payment transaction in Jetpack Compose. PaymentTransactionDetail
 * picks a composable for each variant by the transaction's subtype, and that variant emits a fixed
 * sequence of label/value rows inside the shared Column. Rows come from two building blocks: a
 * plain label/value row with a built-in top gap, and an ID row whose value goes through
 * ClippableText, with the raw ID passed separately. Labels are string resources resolved during
 * composition, while values arrive as already-formatted strings. Previews wrap each piece in
 * RosettaTheme, which supplies the spacing, colors and typography every row reads.
 */
package com.lorroza.android.payments.ui.payment.detail.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.PaymentEventType
import com.lorroza.android.payments.ui.payment.detail.PaymentTransactionRenderable
import com.lorroza.android.payments.ui.payment.detail.getPreviewPaymentTransaction
import com.lorroza.android.payments.ui.shared.ClippableText

@Composable
fun PaymentTransactionDetail(
    transaction: PaymentTransactionRenderable,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The else branch means any subtype not listed renders nothing and leaves an empty Column,
        // so a new subtype needs its own branch here before it shows any rows.
        when (transaction) {
            is PaymentTransactionRenderable.Paid -> PaymentTransactionDetailPaid(transaction)
            is PaymentTransactionRenderable.Refunded -> PaymentTransactionDetailRefunded(transaction)
            is PaymentTransactionRenderable.Disputed -> PaymentTransactionDetailDisputed(transaction)
            is PaymentTransactionRenderable.ChargebackDebited -> PaymentTransactionDetailChargebackDebited(transaction)
            is PaymentTransactionRenderable.ChargebackReturned -> PaymentTransactionDetailChargebackReturned(
                transaction
            )
            else -> {}
        }
    }
}

@Composable
fun PaymentTransactionDetailPaid(transaction: PaymentTransactionRenderable.Paid) {
    // Paid emits total, fee, net, then the transaction ID, in that order. These variant
    // composables have no layout of their own, so their rows stack only because they are called
    // inside PaymentTransactionDetail's Column.
    TransactionDetailGenericAttribute(
        labelResId = R.string.payment_details_total_amount,
        value = transaction.totalAmount
    )

    TransactionDetailGenericAttribute(
        labelResId = R.string.payment_details_fee_amount,
        value = transaction.feeAmount
    )

    TransactionDetailGenericAttribute(
        labelResId = R.string.payment_details_net_amount,
        value = transaction.netAmount
    )

    // The ID row adds no top padding of its own, so this sixteen is the only gap between it and
    // the net amount row above.
    TransactionDetailTransactionIDAttribute(
        labelResId = R.string.payment_detail_transaction_id,
        transaction.transactionId,
        modifier = Modifier.padding(top = RosettaTheme.spacing.sixteen)
    )
}

/**
 * Refunded shows the refund, fee and net amounts and, unlike Paid, no ID row.
 */
@Composable
fun PaymentTransactionDetailRefunded(transaction: PaymentTransactionRenderable.Refunded) {
    TransactionDetailGenericAttribute(
        labelResId = R.string.payment_details_refunded_amount,
        value = transaction.refundAmount,
    )

    TransactionDetailGenericAttribute(
        labelResId = R.string.payment_details_fee_amount,
        value = transaction.feeAmount
    )

    TransactionDetailGenericAttribute(
        labelResId = R.string.payment_details_net_amount,
        value = transaction.netAmount
    )
}

@Composable
fun PaymentTransactionDetailDisputed(transaction: PaymentTransactionRenderable.Disputed) {
    TransactionDetailGenericAttribute(
        labelResId = R.string.transaction_dispute_reason,
        value = transaction.disputeReason
    )

    // No modifier is passed and the ID row adds no padding itself, so the dispute ID sits directly
    // under the reason row with no top gap.
    TransactionDetailTransactionIDAttribute(
        labelResId = R.string.transaction_dispute_id,
        transaction.disputeId
    )
}

@Composable
fun PaymentTransactionDetailChargebackDebited(transaction: PaymentTransactionRenderable.ChargebackDebited) {
    // The disputed-amount label is paired with this variant's totalAmount, and the fee row below
    // uses a chargeback-specific label instead of the shared fee label.
    TransactionDetailGenericAttribute(
        labelResId = R.string.payment_details_disputed_amount,
        value = transaction.totalAmount
    )

    TransactionDetailGenericAttribute(
        labelResId = R.string.transaction_chargeback_fee,
        value = transaction.feeAmount
    )

    TransactionDetailGenericAttribute(
        labelResId = R.string.payment_details_net_amount,
        value = transaction.netAmount
    )
}

@Composable
fun PaymentTransactionDetailChargebackReturned(transaction: PaymentTransactionRenderable.ChargebackReturned) {
    TransactionDetailGenericAttribute(
        labelResId = R.string.payment_details_total_amount,
        value = transaction.totalAmount
    )

    TransactionDetailGenericAttribute(
        labelResId = R.string.payment_details_net_amount,
        value = transaction.netAmount
    )
}

@Composable
fun TransactionDetailGenericAttribute(
    @StringRes labelResId: Int,
    value: String,
    modifier: Modifier = Modifier
) {
    // Top padding of spacing.two is appended to the caller's modifier, so every generic row is
    // spaced from the row above even when the caller passes no modifier.
    Row(
        modifier = modifier.padding(top = RosettaTheme.spacing.two),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(labelResId),
            modifier = Modifier.fillMaxWidth(0.35f),
            color = RosettaTheme.colors.fg.muted,
            style = RosettaTheme.typography.caption
        )

        Text(
            text = value,
            modifier = Modifier
                .padding(start = RosettaTheme.spacing.four)
                .align(Alignment.Bottom),
            color = RosettaTheme.colors.fg.default,
            style = RosettaTheme.typography.caption
        )
    }
}

/**
 * Uses the same label/value split as the generic row but without automatic top padding, so the
 * caller's modifier alone decides the spacing.
 */
@Composable
fun TransactionDetailTransactionIDAttribute(
    @StringRes labelResId: Int,
    transactionId: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(labelResId),
            modifier = Modifier.fillMaxWidth(0.35f),
            color = RosettaTheme.colors.fg.muted,
            style = RosettaTheme.typography.caption
        )

        ClippableText(
            modifier = Modifier.padding(start = RosettaTheme.spacing.four),
            text = stringResource(id = R.string.number_id, transactionId),
            clipText = transactionId,
            textStyle = RosettaTheme.typography.caption,
            textColor = RosettaTheme.colors.fg.default,
            iconSize = RosettaTheme.spacing.sixteen,
            iconColor = RosettaTheme.colors.fg.muted
        )
    }
}

/**
 * A preview is rendered for each PaymentEventType the provider yields, and
 * getPreviewPaymentTransaction turns each one into a transaction.
 */
@Composable
@Preview(name = "Payment Transaction Detail")
fun PaymentTransactionDetailPreview(
    @PreviewParameter(PreviewPaymentEventTypeProvider::class)
    paymentEventType: PaymentEventType
) {
    RosettaTheme {
        PaymentTransactionDetail(transaction = getPreviewPaymentTransaction(paymentEventType))
    }
}

@Composable
@Preview(name = "Transaction Detail Generic Attribute")
fun TransactionDetailGenericAttributePreview() {
    RosettaTheme {
        TransactionDetailGenericAttribute(
            labelResId = R.string.payment_details_total_amount,
            value = "$1000.00"
        )
    }
}

@Composable
@Preview(name = "Transaction Detail Transaction ID Attribute")
fun TransactionDetailTransactionIDAttributePreview() {
    RosettaTheme {
        TransactionDetailTransactionIDAttribute(
            labelResId = R.string.payment_detail_transaction_id,
            transactionId = "abcd-1234"
        )
    }
}
