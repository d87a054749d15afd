/*
 * Loads payouts page by page from the payments client and turns them into renderable list items,
 * on top of the shared content-list view model. fetch reads the cursor, status filter and sort
 * direction from the current state. onFetchSuccess converts the page, then either appends it or
 * replaces the list, stores the returned cursor and sets the fetch state back to idle. Actions
 * currently change nothing.
 */
package com.lorroza.android.payments.ui.payout.list

import com.lorroza.android.core.ContentListViewModel
import com.lorroza.android.core.ui.list.ContentListState
import com.lorroza.android.core.ui.list.FetchParams
import com.lorroza.android.core.ui.list.FetchState
import com.lorroza.android.payments.api.PaginatedPayoutsList
import com.lorroza.android.payments.api.PaymentsClient
import com.lorroza.android.payments.util.PayoutConverter
import com.lorroza.mobile.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class PayoutListViewModel @Inject constructor(
    loggerFactory: Logger.Factory,
    private val paymentsClient: PaymentsClient,
    private val converter: PayoutConverter,
) : ContentListViewModel<
        PaginatedPayoutsList,
        PayoutItemRenderable,
        Unit,
        PayoutListAction,
        >(loggerFactory) {
    companion object {
        const val PARAM_BALANCE_TRANSFER_STATUS = "balance_transfer_status"
        const val PARAM_SORT_DIRECTION = "sort_direction"
    }

    /**
     * The status key is present but null and the sort key is absent, so the first fetch sends a
     * null status and the client's default sort direction.
     */
    override fun initState(): ContentListState<PayoutItemRenderable, Unit> {
        return ContentListState(
            fetchParams = FetchParams(
                params = mapOf(
                    PARAM_BALANCE_TRANSFER_STATUS to null,
                ),
            ),
            data = Unit,
        )
    }

    /**
     * The cursor comes from the last successful page. The status goes out as the enum name, or
     * null when unset.
     */
    override suspend fun fetch(): Flow<PaginatedPayoutsList> {
        return paymentsClient.getPayouts(
            cursor = state.value.nextPageCursor,
            payoutStatusFilter = state.value.fetchParams.transferStatus.queryValue(),
            sortDirection = state.value.fetchParams.sortDirection,
        )
    }

    /**
     * When nextPage is true, the converted items are appended, so 20 shown plus 20 fetched gives
     * 40. When it is false, they replace the current list, as on a first load.
     */
    override suspend fun onFetchSuccess(result: PaginatedPayoutsList, nextPage: Boolean) {
        val list = result.result.map { payout ->
            converter.toPayoutItemRenderable(payout = payout)
        }
        // Storing result.nextPageCursor here is what lets the next fetch continue from this page.
        val newState = state.value.copy(
            items = if (nextPage) {
                state.value.items + list
            } else {
                list
            },
            nextPageCursor = result.nextPageCursor,
            fetchState = FetchState.IDLE,
        )
        setState {
            newState
        }
    }

    /**
     * Every action falls into the else branch, so dispatching one leaves the state unchanged.
     */
    override fun handleAction(action: PayoutListAction) {
        when (action) {
            else -> {
                // no-op
            }
        }
    }
}
