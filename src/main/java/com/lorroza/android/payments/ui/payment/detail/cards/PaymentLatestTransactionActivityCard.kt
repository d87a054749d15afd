/*
 * Shows a payment's most recent transaction as a card: a header row with a title and a tappable
 * "view all" link, then the transaction itself. The card passes the caller's click callback down
 * to the header and hands payment.lastTransaction to PaymentTransaction. Neither composable keeps
 * state of its own, so each render reflects the renderable passed in. Spacing, typography and
 * colors are all read from RosettaTheme, and the header preview wraps its content in that theme.
 */
package com.lorroza.android.payments.ui.payment.detail.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R
import com.lorroza.android.payments.ui.payment.detail.PaymentDetailRenderable
import com.lorroza.android.payments.ui.payment.detail.components.PaymentTransaction

/**
 * The modifier reaches only the outer Column, so the header and the transaction keep their default
 * modifiers.
 */
@Composable
fun PaymentLatestTransactionActivityCard(
    payment: PaymentDetailRenderable,
    modifier: Modifier = Modifier,
    onViewAllClick: () -> Unit,
) {
    Column(modifier = modifier) {
        // Emitted first in the Column, so the header sits above the transaction row.
        PaymentLatestTransactionActivityHeader(
            onViewAllClick = onViewAllClick,
        )
        PaymentTransaction(
            paymentTransaction = payment.lastTransaction,
        )
    }
}

@Composable
fun PaymentLatestTransactionActivityHeader(
    modifier: Modifier = Modifier,
    onViewAllClick: () -> Unit,
) {
    // Spans the full width while taking only the height its row needs.
    Box(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The vertical padding spaces the header from the content around it, and there is no
            // horizontal padding, so the row lines up with the card edges. SpaceBetween pushes the
            // title to the start and the link to the end.
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = 0.dp,
                        vertical = RosettaTheme.spacing.sixteen,
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the title whatever width the link leaves, so a long title wraps
                // instead of crowding the link out. Its end padding and the link's start padding
                // together form the gap between them.
                Text(
                    modifier = Modifier
                        .padding(end = RosettaTheme.spacing.four)
                        .weight(weight = 1f),
                    text = stringResource(R.string.payment_detail_latest_transaction_title),
                    style = RosettaTheme.typography.subtitle.medium,
                    color = RosettaTheme.colors.fg.default,
                )
                // Padding comes before clickable, so the start gap lies outside the tap target.
                // Only the label and chevron call onViewAllClick.
                Row(
                    modifier = Modifier
                        .padding(start = RosettaTheme.spacing.four)
                        .clickable(onClick = onViewAllClick),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.view_all_label),
                        style = RosettaTheme.typography.body.book,
                        color = RosettaTheme.colors.fg.muted,
                    )
                    // The chevron has its own content description, so screen readers announce what
                    // the link does.
                    Icon(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = stringResource(R.string.view_all_transactions_content_description),
                        tint = RosettaTheme.colors.fg.muted,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PaymentLatestTransactionActivityCardPreview() {
    RosettaTheme {
    }
}

@Preview
@Composable
private fun PaymentLatestTransactionActivityHeaderPreview() {
    RosettaTheme {
        // Previews the header alone with a callback that does nothing.
        PaymentLatestTransactionActivityHeader(
            onViewAllClick = { },
        )
    }
}
