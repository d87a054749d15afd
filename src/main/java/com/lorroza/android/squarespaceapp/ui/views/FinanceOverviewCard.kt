/*
 * Renders a card with two balance figures, processing funds and upcoming payout, taken from an
 * AccountBalanceSummaryViewModel. FinanceOverviewCard collects the view model's state and, after
 * first composition, dispatches a Load action. Each state picks a body. Content fills both columns
 * with amount text and wires the two see-all links. Loading fills them with small spinners and no
 * links, and Error replaces the columns with a single message. FinanceOverviewContent places the
 * two columns side by side with a thin divider, and each column stacks a title, its slot content
 * and an optional link.
 */
package com.lorroza.android.squarespaceapp.ui.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.ui.payment.account.AccountBalanceSummaryAction
import com.lorroza.android.payments.ui.payment.account.AccountBalanceSummaryState
import com.lorroza.android.payments.ui.payment.account.AccountBalanceSummaryViewModel
import com.lorroza.android.squarespaceapp.R

/**
 * Callers pass the two click handlers by name, since the defaulted view model parameter comes
 * first; only the Content state ever invokes them.
 */
@Composable
internal fun FinanceOverviewCard(
    model: AccountBalanceSummaryViewModel = hiltViewModel(),
    onViewPaymentsClick: () -> Unit,
    onViewPayoutsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Recomposes the card on every new state, and collection pauses while the lifecycle is below
    // STARTED.
    val state by model.state.collectAsStateWithLifecycle()

    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Draws a thick band at the top of the card, using the eight spacing step as its
        // thickness.
        Divider(
            color = RosettaTheme.colors.gray900,
            thickness = RosettaTheme.spacing.eight,
        )

        Text(
            stringResource(R.string.finance_overview_title),
            modifier = Modifier.padding(RosettaTheme.spacing.sixteen),
            style = RosettaTheme.typography.label,
            color = RosettaTheme.colors.gray400,
        )

        // Copying the delegated state into a local keeps the smart cast to Content valid inside
        // the slot lambdas, which read processingFunds and upcomingPayout when they run.
        when (val toggledState = state) {
            is AccountBalanceSummaryState.Content -> {
                FinanceOverviewContent(
                    processingFundsContent = { FinanceOverviewAmount(amount = toggledState.processingFunds) },
                    upcomingPayoutContent = { FinanceOverviewAmount(amount = toggledState.upcomingPayout) },
                    onViewPaymentsClick = { onViewPaymentsClick() },
                    onViewPayoutsClick = { onViewPayoutsClick() }
                )
            }
            is AccountBalanceSummaryState.Error -> {
                FinanceOverviewError()
            }
            // No click handlers are passed here, so neither column shows its see-all link until
            // content arrives.
            AccountBalanceSummaryState.Loading -> {
                FinanceOverviewContent(
                    processingFundsContent = { FinanceOverviewLoading() },
                    upcomingPayoutContent = { FinanceOverviewLoading() }
                )
            }
            else -> Unit
        }
    }

    // Request the balance summary once when the card enters composition
    LaunchedEffect(true) {
        model.dispatchAction(AccountBalanceSummaryAction.Load)
    }
}

@Composable
private fun FinanceOverviewLoading(modifier: Modifier = Modifier) {
    // The scale modifier only changes how the spinner is drawn, not its measured size, so it still
    // takes its full layout space while looking half as large.
    CircularProgressIndicator(
        modifier = modifier.scale(0.5f),
        color = RosettaTheme.colors.fg.muted
    )
}

@Composable
private fun FinanceOverviewError(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Text(
            text = stringResource(R.string.home_card_error),
            modifier = Modifier.padding(horizontal = RosettaTheme.spacing.sixteen),
            style = RosettaTheme.typography.caption,
            color = RosettaTheme.colors.gray600,
        )
    }
}

@Composable
private fun FinanceOverviewAmount(amount: String, modifier: Modifier = Modifier) {
    Text(
        text = amount,
        modifier = modifier,
        style = RosettaTheme.typography.subtitle.medium,
        color = RosettaTheme.colors.fg.default,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun FinanceOverviewContent(
    processingFundsContent: @Composable ColumnScope.() -> Unit,
    upcomingPayoutContent: @Composable ColumnScope.() -> Unit,
    onViewPaymentsClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    onViewPayoutsClick: (() -> Unit)? = null,
) {
    // IntrinsicSize.Min makes the row as tall as its tallest column's minimum height, which gives
    // the divider's fillMaxHeight a bounded height so it spans exactly the columns.
    Row(
        modifier
            .height(IntrinsicSize.Min)
            .padding(vertical = RosettaTheme.spacing.sixteen), Arrangement.Start, Alignment.Top
    ) {
        // Both columns use weight 1f, so they split evenly the width left after the 1.dp divider;
        // a 361dp row gives each column 180dp before its horizontal padding.
        FinanceOverviewColumn(
            processingFundsContent,
            R.string.finance_overview_processing_finds_title,
            R.string.finance_overview_see_all_payments_cta,
            onCtaClick = onViewPaymentsClick
        )

        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp),
            color = RosettaTheme.colors.border.default,
        )

        FinanceOverviewColumn(
            upcomingPayoutContent,
            R.string.finance_overview_upcoming_payout_title,
            R.string.finance_overview_see_all_payouts_cta,
            onCtaClick = onViewPayoutsClick
        )
    }
}

/**
 * Declared on RowScope so the column can call weight; title and cta are string resource IDs
 * resolved with stringResource.
 */
@Composable
private fun RowScope.FinanceOverviewColumn(
    content: @Composable ColumnScope.() -> Unit,
    title: Int,
    cta: Int,
    modifier: Modifier = Modifier,
    onCtaClick: (() -> Unit)? = null,
) {
    // spacedBy puts the sixteen spacing step between title, content and link, with no gap before
    // the first child or after the last.
    Column(
        modifier
            .weight(1f)
            .padding(horizontal = RosettaTheme.spacing.sixteen),
        Arrangement.spacedBy(RosettaTheme.spacing.sixteen),
        Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(title),
            style = RosettaTheme.typography.caption,
            textAlign = TextAlign.Center,
            color = RosettaTheme.colors.fg.default,
        )

        content()

        // The call to action is only shown when a click handler is given
        if (onCtaClick != null) {
            Text(
                text = stringResource(cta),
                modifier = Modifier.clickable { onCtaClick() },
                color = RosettaTheme.colors.fg.accent,
                style = RosettaTheme.typography.caption,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Passes no click handlers, so the preview shows both columns without their see-all links.
 */
@Preview(showBackground = true)
@Composable
private fun FinanceOverviewContentPreview() {
    RosettaTheme {
        FinanceOverviewContent(
            processingFundsContent = {
                FinanceOverviewAmount(amount = "US$10.00")
            },
            upcomingPayoutContent = {
                FinanceOverviewAmount(amount = "US$20.00")
            },
        )
    }
}

/**
 * Shows the error text alone, without the card's top divider and title.
 */
@Preview(showBackground = true)
@Composable
fun FinanceOverviewErrorPreview() {
    RosettaTheme {
        FinanceOverviewError()
    }
}
