/*
 * Lays out the payout summary card as one full-width column: a title, then the charge, refund and
 * dispute breakdowns, then the total. MonetaryBreakdown draws each breakdown from the matching
 * field of the summary renderable, so the card only sets their order, spacing and styles.
 */
package com.lorroza.android.payments.ui.payout.detail.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R
import com.lorroza.android.payments.ui.payout.MonetaryBreakdown
import com.lorroza.android.payments.ui.payout.detail.PayoutDetailSummaryRenderable

@Composable
fun PayoutDetailSummaryCard(
    summary: PayoutDetailSummaryRenderable,
    modifier: Modifier = Modifier,
) {
    // Background comes before padding in the modifier chain, so the base colour also fills the
    // sixteen-unit inset around the content.
    Column(
        modifier = modifier
            .background(RosettaTheme.colors.bg.base)
            .fillMaxWidth()
            .padding(RosettaTheme.spacing.sixteen),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title's top padding adds to the column's sixteen, which puts thirty-two above it and
        // twenty-four below it before the first row.
        Text(
            text = stringResource(id = R.string.payout_detail_summary),
            modifier = Modifier.padding(
                top = RosettaTheme.spacing.sixteen,
                bottom = RosettaTheme.spacing.twentyFour,
            ),
            color = RosettaTheme.colors.fg.default,
            style = RosettaTheme.typography.body.medium,
        )
        // Each breakdown ends with twelve of bottom padding, which spaces it from the next one.
        MonetaryBreakdown(
            summary = summary.chargesBreakdown,
            modifier = Modifier.padding(bottom = RosettaTheme.spacing.twelve),
        )
        MonetaryBreakdown(
            summary = summary.refundsBreakdown,
            modifier = Modifier.padding(bottom = RosettaTheme.spacing.twelve),
        )
        MonetaryBreakdown(
            summary = summary.disputesBreakdown,
            modifier = Modifier.padding(bottom = RosettaTheme.spacing.twelve),
        )
        // Only the total passes totalTextStyle, matching the title's body.medium. The three rows
        // above keep MonetaryBreakdown's default style.
        MonetaryBreakdown(
            summary = summary.totalBreakdown,
            modifier = Modifier.padding(bottom = RosettaTheme.spacing.twelve),
            totalTextStyle = RosettaTheme.typography.body.medium,
        )
    }
}

@Preview
@Composable
@SuppressWarnings("unused")
private fun PayoutDetailSummaryCardPreview() {
}
