/*
 * Loads the transactions included in one payout, page by page, and keeps them as renderable list
 * items. fetch reads the payout id from the current fetch params and the stored page cursor.
 * onFetchSuccess converts each result and stores the cursor returned with it for the next fetch.
 * The payout id must already be in the fetch params before a fetch runs.
 */
package com.lorroza.android.payments.ui.payout.transactions

import com.lorroza.android.core.ContentListViewModel
import com.lorroza.android.core.ui.list.ContentListState
import com.lorroza.android.core.ui.list.FetchParams
import com.lorroza.android.core.ui.list.FetchState
import com.lorroza.android.payments.api.IncludedTransactionsList
import com.lorroza.android.payments.api.PaymentsClient
import com.lorroza.android.payments.ui.payout.detail.PayoutTransactionRenderable
import com.lorroza.android.payments.util.PayoutConverter
import com.lorroza.mobile.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PayoutTransactionsViewModel @Inject constructor(
    loggerFactory: Logger.Factory,
    private val paymentsClient: PaymentsClient,
    private val converter: PayoutConverter,
) : ContentListViewModel<IncludedTransactionsList, PayoutTransactionRenderable, Unit, PayoutTransactionsAction>(loggerFactory) {

    companion object {
        /**
         * Key under which getPayoutId looks up the payout id in FetchParams.params.
         */
        const val PARAM_PAYOUT_ID = "payout_id"
    }

    /**
     * The list state's extra data slot is Unit because this screen holds nothing beyond its items.
     */
    override fun initState() = ContentListState<PayoutTransactionRenderable, Unit>(data = Unit)

    override suspend fun fetch() =
        paymentsClient.getPayoutIncludedTransactions(state.value.fetchParams.getPayoutId(), state.value.nextPageCursor)

    override suspend fun onFetchSuccess(result: IncludedTransactionsList, nextPage: Boolean) {
        val list = result.result.map { converter.toPayoutTransactionRenderable(it) }
        // For a next page the new items are appended, so 20 held plus 20 fetched gives 40;
        // otherwise the list is replaced. The cursor always comes from the latest result, and
        // fetchState returns to IDLE.
        val newState = state.value.copy(
            items = if (nextPage) state.value.items + list else list,
            nextPageCursor = result.nextPageCursor,
            fetchState = FetchState.IDLE,
        )
        setState { newState }
    }

    // This screen has no actions to handle.
    override fun handleAction(action: PayoutTransactionsAction) {
    }
}

fun FetchParams.getPayoutId(): String {
    // A missing value, or one that is not a String, falls back to an empty string.
    return params[PayoutTransactionsViewModel.PARAM_PAYOUT_ID] as? String ?: ""
}
