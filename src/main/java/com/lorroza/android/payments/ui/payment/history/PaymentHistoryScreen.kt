/*
 * Shows the transaction history of one payment. The screen observes the view model's list state
 * and sends it a fetch parameter built from the payment id. Each transaction is rendered in a
 * shared content list inside a scaffold whose app bar calls onBack. The second list argument asks
 * the view model to refresh.
 */
package com.lorroza.android.payments.ui.payment.history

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
import com.lorroza.android.payments.ui.payment.detail.components.PaymentTransaction

@Composable
fun PaymentHistoryScreen(
    paymentId: String,
    modifier: Modifier = Modifier,
    viewModel: PaymentHistoryViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // list.
    val listState by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on paymentId, so the params are sent on first composition and again only when the id
    // changes, not on every recomposition.
    LaunchedEffect(paymentId) {
        viewModel.updateFetchParams(
            FetchParams(
                mapOf(
                    "payment_id" to paymentId
                )
            )
        )
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            BasicAppBar(stringResource(R.string.transaction_history_title), onBack)
        }
    ) {
        ContentList(
            listState,
            { viewModel.refresh() },
            {},
            { transaction ->
                PaymentTransaction(
                    transaction,
                    Modifier.padding(horizontal = RosettaTheme.spacing.sixteen),
                    transaction != listState.items.last()
                )
            },
            Modifier
                .background(RosettaTheme.colors.base)
                .padding(it),
            false
        ) {}
    }
}
