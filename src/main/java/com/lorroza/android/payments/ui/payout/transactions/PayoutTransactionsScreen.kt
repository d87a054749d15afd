/*
 * Shows one payout's transactions as a paged, refreshable list under an app bar with a back
 * action. The screen collects the view model's list state and tells the view model which payout to
 * load by sending fetch params keyed "payout_id". It passes the view model's refresh and next-page
 * handlers straight to ContentList. Tapping a row reports that row's associated charge id, not a
 * transaction id.
 */
package com.lorroza.android.payments.ui.payout.transactions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lorroza.android.core.ui.BasicAppBar
import com.lorroza.android.core.ui.list.ContentList
import com.lorroza.android.core.ui.list.FetchParams
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R
import com.lorroza.android.payments.ui.payout.PayoutTransactionItem
import com.lorroza.android.payments.ui.payout.detail.PayoutTransactionRenderable

/**
 * The view model defaults to the Hilt-provided instance.
 */
@Composable
fun PayoutTransactionsScreen(
    payoutId: String,
    onTransactionClick: (chargeId: String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PayoutTransactionsViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so the list state is not gathered in
    // the background.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on payoutId, this runs on first composition and again only when the id changes, not on
    // every recomposition.
    LaunchedEffect(payoutId) {
        viewModel.updateFetchParams(
            FetchParams(
                params = mapOf("payout_id" to payoutId)
            )
        )
    }

    // Inside, background is applied before the scaffold padding, so the base colour also fills the
    // area under the app bar inset. An empty result renders nothing.
    Scaffold(
        modifier = modifier,
        topBar = {
            BasicAppBar(
                title = stringResource(R.string.payout_transactions_app_bar_title),
                onBackClicked = onBack
            )
        }
    ) { paddingValues ->
        ContentList(
            contentListState = state,
            onRefresh = viewModel::refresh,
            onNextPage = viewModel::loadNextPage,
            item = { transaction: PayoutTransactionRenderable ->
                PayoutTransactionItem(
                    transaction = transaction,
                    modifier = Modifier.padding(RosettaTheme.spacing.sixteen),
                    onTransactionClick = { onTransactionClick(transaction.associatedChargeId) }
                )
            },
            modifier = Modifier
                .background(RosettaTheme.colors.base)
                .padding(paddingValues),
            empty = {}
        )
    }
}
