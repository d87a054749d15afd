/*
 * Renders a card listing a payout's included transactions under a header that can carry a "view
 * all" link. The card reads a PayoutDetailTransactionsRenderable holding a totalCount and the list
 * of transactions to show. Each entry is drawn by PayoutTransactionItem, which gets the click
 * callback unchanged, and dividers separate the entries. Both callbacks default to no-ops, so
 * callers may omit them. A preview at the end supplies sample data.
 */
package com.lorroza.android.payments.ui.payout.detail.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.PayoutTransactionType
import com.lorroza.android.payments.ui.payout.PayoutTransactionItem
import com.lorroza.android.payments.ui.payout.detail.PayoutDetailTransactionsRenderable
import com.lorroza.android.payments.ui.payout.detail.PayoutTransactionRenderable

/**
 * The String passed to onTransactionClick is whatever PayoutTransactionItem supplies; this card
 * only forwards the callback to every row.
 */
@Composable
fun PayoutDetailTransactionsCard(
    transactions: PayoutDetailTransactionsRenderable,
    modifier: Modifier = Modifier,
    onTransactionClick: (String) -> Unit = {},
    onViewAllTransactions: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .background(color = RosettaTheme.colors.bg.base)
            .fillMaxWidth()
            .padding(RosettaTheme.spacing.sixteen),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween pushes the optional link to the right edge, and this padding comes on top
        // of the card's own sixteen-unit padding.
        Row(
            modifier = Modifier
                .padding(
                    top = RosettaTheme.spacing.sixteen, bottom = RosettaTheme.spacing.twentyFour
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.payout_detail_included_transactions),
                color = RosettaTheme.colors.fg.default,
                style = RosettaTheme.typography.body.medium,
            )
            // Only offer "view all" when some transactions are not shown here
            if (transactions.totalCount > transactions.transactions.size) {
                Row(
                    modifier = Modifier.clickable {
                        onViewAllTransactions()
                    },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The label is formatted with totalCount, so it shows the full number of
                    // transactions rather than how many are listed here.
                    Text(
                        stringResource(
                            R.string.payout_detail_included_transactions_view_all,
                            transactions.totalCount
                        ),
                        color = RosettaTheme.colors.fg.default,
                        style = RosettaTheme.typography.body.book
                    )
                    // The null content description leaves the chevron undescribed, since the text
                    // beside it already labels the link.
                    Icon(painterResource(R.drawable.ic_chevron_right), null)
                }
            }
        }
        transactions.transactions.forEachIndexed { i, transaction ->
            PayoutTransactionItem(
                transaction = transaction,
                modifier = Modifier.padding(
                    vertical = RosettaTheme.spacing.sixteen,
                ),
                onTransactionClick = onTransactionClick,
            )
            // Dividers go only between rows: with three items, indexes 0 and 1 get one each and
            // index 2, the lastIndex, gets none. An empty list draws no rows and no dividers.
            if (i < transactions.transactions.lastIndex) {
                Divider()
            }
        }
    }
}

@Preview
@Composable
private fun PayoutDetailTransactionsCardPreview() {
    // One renderable is reused for all three preview rows.
    val transactionRenderable = PayoutTransactionRenderable(
        associatedChargeId = "1",
        type = PayoutTransactionType.CHARGE,
        netAmount = "$900.00",
        amount = "$1000.00",
        amountLabel = "Charge amount",
        feeAmount = "-$100.00",
        creationDate = "Jan 1, 2023",
        shopperName = "John Doe"
    )
    // totalCount is 5 with 3 items listed, so 5 > 3 and the preview shows the view-all link
    // labelled with 5.
    PayoutDetailTransactionsCard(
        PayoutDetailTransactionsRenderable(
            5,
            listOf(
                transactionRenderable,
                transactionRenderable,
                transactionRenderable,
            )
        )
    )
}
