/*
 * Renders one payout transaction as a full-width tappable list row, with a text column on the left
 * and a chevron icon on the right. The column shows three lines: the net amount and creation date,
 * then the shopper name, then the amount label and amount followed by a fee label and fee amount.
 * Every value comes preformatted from the renderable, except the fee label, which is read from a
 * string resource. Tapping the row passes the transaction's associatedChargeId to the caller's
 * callback. A preview builds a sample renderable and draws the row with default arguments.
 */
package com.lorroza.android.payments.ui.payout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.PayoutTransactionType
import com.lorroza.android.payments.ui.payout.detail.PayoutTransactionRenderable

/**
 * The caller's modifier is applied first, before fillMaxWidth and clickable. The default
 * onTransactionClick does nothing, so without a handler the row still reacts to taps but has no
 * effect.
 */
@Composable
fun PayoutTransactionItem(
    transaction: PayoutTransactionRenderable,
    modifier: Modifier = Modifier,
    onTransactionClick: (String) -> Unit = {},
) {
    // clickable is on the outer row, so the whole width, including the chevron, is one tap target.
    // That target always reports associatedChargeId.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onTransactionClick(transaction.associatedChargeId) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this column only the width left after the icon is measured. Together
        // with maxLines = 1 and ellipsis on each Text, long values are cut off rather than pushing
        // the chevron out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title row
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The net amount uses the medium body style and the date uses the book style, so
                // the amount reads heavier on the shared title line.
                Text(
                    text = transaction.netAmount,
                    color = RosettaTheme.colors.fg.default,
                    style = RosettaTheme.typography.body.medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                // A literal bullet with eight units of padding on both sides separates the amount
                // from the date. The same pattern repeats in the amount row.
                Text(
                    text = "•",
                    modifier = Modifier.padding(horizontal = RosettaTheme.spacing.eight),
                    color = RosettaTheme.colors.fg.default,
                    style = RosettaTheme.typography.body.medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                Text(
                    text = transaction.creationDate,
                    color = RosettaTheme.colors.fg.default,
                    style = RosettaTheme.typography.body.book,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // Shopper name
            Text(
                text = transaction.shopperName,
                modifier = Modifier.padding(vertical = RosettaTheme.spacing.four),
                color = RosettaTheme.colors.fg.default,
                style = RosettaTheme.typography.bodySmall.book,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // Amount row
            Row(
                modifier = Modifier.padding(vertical = RosettaTheme.spacing.four),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The amount label is supplied by each transaction, whereas the fee label below is
                // fixed. Both labels and their values use the muted colour and label style, which
                // sets them apart from the title line.
                Text(
                    text = transaction.amountLabel,
                    modifier = Modifier.padding(end = RosettaTheme.spacing.eight),
                    color = RosettaTheme.colors.fg.muted,
                    style = RosettaTheme.typography.label,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                Text(
                    text = transaction.amount,
                    color = RosettaTheme.colors.fg.muted,
                    style = RosettaTheme.typography.label,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                Text(
                    text = "•",
                    modifier = Modifier.padding(horizontal = RosettaTheme.spacing.eight),
                    color = RosettaTheme.colors.fg.muted,
                    style = RosettaTheme.typography.label,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                // The end padding keeps eight units between the fee label and the fee amount,
                // matching the spacing after amountLabel.
                Text(
                    text = stringResource(R.string.payout_transaction_fee_label),
                    modifier = Modifier.padding(end = RosettaTheme.spacing.eight),
                    color = RosettaTheme.colors.fg.muted,
                    style = RosettaTheme.typography.label,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                Text(
                    text = transaction.feeAmount,
                    color = RosettaTheme.colors.fg.muted,
                    style = RosettaTheme.typography.label,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        // The chevron has a content description so it is announced by accessibility services. It
        // has no click handler of its own and relies on the row's clickable.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = stringResource(R.string.payout_transaction_content_description),
        )
    }
}

@Preview
@Composable
private fun PayoutTransactionItemPreview() {
    // Arguments are positional, so each value's meaning depends on the constructor's parameter
    // order. The sample figures are consistent with each other: 1000.00 with a 100.00 fee gives
    // the 900.00 net amount.
    val transaction = PayoutTransactionRenderable(
        "1",
        PayoutTransactionType.CHARGE,
        "$900.00",
        "$1000.00",
        "Charge amount",
        "-$100.00",
        "Jan 1, 2023",
        "John Doe"
    )

    // Only the transaction is passed, so the preview uses the default modifier and the no-op click
    // callback.
    PayoutTransactionItem(
        transaction = transaction,
    )
}
