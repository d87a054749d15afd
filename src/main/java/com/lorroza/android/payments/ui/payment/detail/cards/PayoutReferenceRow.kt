/*
 * Renders a tappable row that links to a payout: a fixed label on the left, and on the right the
 * payout's status label and date stacked beside a chevron icon. A tap anywhere on the row passes
 * the payout's id to the caller's callback, so navigation is left to the caller. A private preview
 * shows the row inside the theme with a sample successful payout.
 */
package com.lorroza.android.payments.ui.payment.detail.cards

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
import androidx.compose.ui.unit.dp
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.BalanceTransferStatus
import com.lorroza.android.payments.ui.payment.detail.PayoutReferenceRenderable
import com.lorroza.android.payments.ui.payout.list.label

/**
 * The row keeps no state of its own and only reports the payout id through onOpenPayoutDetails.
 */
@Composable
fun PayoutReferencesRow(
    payout: PayoutReferenceRenderable,
    modifier: Modifier = Modifier,
    onOpenPayoutDetails: (String) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                onOpenPayoutDetails(payout.payoutId)
            }
            .padding(
                vertical = RosettaTheme.spacing.eight, horizontal = 0.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.payment_details_payout),
            color = RosettaTheme.colors.fg.default,
            style = RosettaTheme.typography.body.book
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // End alignment right-aligns the status and date so both line up against the chevron.
            Column(horizontalAlignment = Alignment.End) {
                // The status is limited to one ellipsized line so a long label cannot widen the
                // group and crowd the left-hand label.
                Text(
                    text = stringResource(payout.status.label()),
                    color = RosettaTheme.colors.fg.muted,
                    style = RosettaTheme.typography.body.book,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The date is shown exactly as the renderable supplies it, with no line limit.
                Text(
                    text = payout.date,
                    style = RosettaTheme.typography.caption
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = stringResource(R.string.view_payout_details),
                tint = RosettaTheme.colors.fg.muted
            )
        }
    }
}

@Composable
@Preview
private fun PayoutReferencesRowPreview(){
    // The theme wrapper is needed because the row reads its spacing, colors and typography from
    // RosettaTheme.
    RosettaTheme {
        PayoutReferencesRow(
            payout = PayoutReferenceRenderable("po_123456789", BalanceTransferStatus.SUCCESSFUL, "Jan 1, 2024"),
            onOpenPayoutDetails = { payoutId -> println("CLICKED: $payoutId") }
        )
    }

}
