/*
 * Shows the detail view for one payout by collecting the view model's state and picking a content,
 * error or blank loading view. PayoutDetailScreen sends a Load action for the payout id when it
 * first appears and again on every pull-to-refresh, and the view model's state flow then decides
 * what is drawn. Pull-to-refresh is attached only to the content and error views, while the
 * refresh spinner follows the Loading state. Content stacks the header, summary and transactions
 * cards above a help banner whose button opens a link taken from string resources.
 */
package com.lorroza.android.payments.ui.payout.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorroza.android.core.ui.BasicAppBar
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R
import com.lorroza.android.payments.ui.payout.detail.cards.PayoutDetailHeaderCard
import com.lorroza.android.payments.ui.payout.detail.cards.PayoutDetailSummaryCard
import com.lorroza.android.payments.ui.payout.detail.cards.PayoutDetailTransactionsCard
import com.lorroza.android.payments.ui.shared.Banner

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PayoutDetailScreen(
    payoutId: String,
    onTransactionClick: (String) -> Unit,
    onViewAllTransactions: (String) -> Unit,
    onOpenUrl: (String) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PayoutDetailViewModel = hiltViewModel(),
    onOpenPaymentSettings: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so the value read here is the latest
    // one once the screen is visible again.
    val state = viewModel.state.collectAsStateWithLifecycle()

    // The refreshing flag is simply "state is Loading", and a pull dispatches the same Load action
    // as the initial effect, so first load and refresh share one path through the view model.
    val pullRefreshState = rememberPullRefreshState(
        state.value is PayoutDetailState.Loading,
        { viewModel.dispatchAction(PayoutDetailAction.Load(payoutId)) }
    )

    // Keyed on payoutId: the load runs when this enters composition and again only if a different
    // id is passed, not on ordinary recompositions.
    LaunchedEffect(payoutId) {
        viewModel.dispatchAction(PayoutDetailAction.Load(payoutId))
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            BasicAppBar(stringResource(R.string.payout_detail_app_bar_title), onBack)
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // The Content branch still casts because state.value is a property read and cannot be
            // smart-cast. The Loading branch gets no pullRefresh modifier, so pulling does nothing
            // while a load is in progress.
            when (state.value) {
                is PayoutDetailState.Content -> PaymentDetailContent(
                    state = state.value as PayoutDetailState.Content,
                    onTransactionClick = onTransactionClick,
                    onViewAllTransactions = { onViewAllTransactions(payoutId) },
                    onOpenUrl = onOpenUrl,
                    modifier = Modifier.pullRefresh(pullRefreshState),
                    onOpenPaymentSettings = onOpenPaymentSettings,
                )
                is PayoutDetailState.Error -> PayoutDetailError(
                    Modifier.pullRefresh(pullRefreshState)
                )
                is PayoutDetailState.Loading -> PayoutDetailLoading()
            }

            // Drawn after the when block so it sits on top of whichever view is shown; it also
            // spins during the first load, not only after a pull.
            PullRefreshIndicator(
                state.value is PayoutDetailState.Loading,
                pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

@Composable
fun PayoutDetailError(modifier: Modifier = Modifier) {
    // verticalScroll lets this view produce the nested-scroll events that pullRefresh listens for,
    // so the pull gesture still works when the error text fits on screen.
    Box(
        modifier = modifier
            .background(color = RosettaTheme.colors.base)
            .fillMaxSize()
            .padding(RosettaTheme.spacing.sixteen)
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.generic_error_message),
            color = RosettaTheme.colors.fg.default,
            style = RosettaTheme.typography.body.book,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun PayoutDetailLoading(modifier: Modifier = Modifier) {
    // An empty backdrop; the refresh indicator drawn over it is the only sign of progress.
    Box(
        modifier = modifier
            .background(color = RosettaTheme.colors.base)
            .fillMaxSize()
    )
}

@Composable
fun PaymentDetailContent(
    state: PayoutDetailState.Content,
    onTransactionClick: (String) -> Unit,
    onViewAllTransactions: () -> Unit,
    onOpenUrl: (String) -> Unit,
    modifier: Modifier = Modifier,
    onOpenPaymentSettings: () -> Unit,
) {
    // Read here in composable scope because stringResource cannot be called inside the click
    // lambda below.
    val learnMoreUrl = stringResource(R.string.payout_negative_learn_more_link)
    // Scrolling here also supplies the nested-scroll events that the caller's pullRefresh modifier
    // needs.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(RosettaTheme.spacing.sixteen)
    ) {
        PayoutDetailHeaderCard(state.header, onOpenUrl = onOpenUrl, onOpenPaymentSettings = onOpenPaymentSettings)
        PayoutDetailSummaryCard(state.summary)
        PayoutDetailTransactionsCard(
            state.transactions,
            onTransactionClick = onTransactionClick,
            onViewAllTransactions = onViewAllTransactions
        )

        Box(
            modifier = Modifier
                .background(color = RosettaTheme.colors.base)
                .padding(RosettaTheme.spacing.sixteen),
            contentAlignment = Alignment.TopStart,
        ) {
            // The button sends the learn-more link through onOpenUrl, the same handler the header
            // card gets for its own links.
            Banner(
                title = stringResource(R.string.payout_banner_help_title),
                description = stringResource(R.string.payout_banner_help_message),
                buttonText = stringResource(R.string.learn_more_button),
                onButtonClick = { onOpenUrl(learnMoreUrl) },
            )
        }
    }
}
