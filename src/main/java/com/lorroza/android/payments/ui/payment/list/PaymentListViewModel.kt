/*
 * Backs the paginated payment list with a status filter kept in the fetch params. initState seeds
 * that filter, and fetch asks the client for the page after the stored cursor using the filter's
 * query value. onFetchSuccess converts the response to renderables, then writes the items, the
 * next cursor and an idle fetch state back into the shared state.
 */
package com.lorroza.android.payments.ui.payment.list

import com.lorroza.android.core.ContentListViewModel
import com.lorroza.android.core.ui.list.ContentListState
import com.lorroza.android.core.ui.list.FetchParams
import com.lorroza.android.core.ui.list.FetchState
import com.lorroza.android.payments.api.PaginatedPaymentsList
import com.lorroza.android.payments.api.PaymentsClient
import com.lorroza.android.payments.util.PaymentConverter
import com.lorroza.mobile.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentListViewModel @Inject constructor(
    loggerFactory: Logger.Factory,
    private val paymentsClient: PaymentsClient,
    private val converter: PaymentConverter,
) : ContentListViewModel<PaginatedPaymentsList, PaymentItemRenderable, Unit, PaymentListAction>(
    loggerFactory,
) {

    /**
     * The seeded value is ALL's query value, which is null rather than a PaymentStatusGroup, so
     * getPaymentStatusFilter reads it back as ALL.
     */
    override fun initState(): ContentListState<PaymentItemRenderable, Unit> = ContentListState(
        fetchParams = FetchParams(
            mapOf(
                PARAM_PAYMENT_STATUS_FILTER to PaymentStatusGroup.ALL.queryValue(),
            ),
        ),
        data = Unit,
    )

    override suspend fun fetch() = paymentsClient.getPayments(
        cursor = state.value.nextPageCursor,
        paymentStatusFilter = state.value.fetchParams.getPaymentStatusFilter().queryValue(),
    )

    override suspend fun onFetchSuccess(result: PaginatedPaymentsList, nextPage: Boolean) {
        val resultInRenderable = result.result.map(converter::toPaymentItemRenderable)
        // A next-page result is appended to the current items, and any other result replaces them
        // outright.
        val newState = state.value.copy(
            items = if (nextPage) state.value.items + resultInRenderable else resultInRenderable,
            nextPageCursor = result.nextPageCursor,
            fetchState = FetchState.IDLE,
        )
        setState { newState }
    }

    override fun handleAction(action: PaymentListAction) {
    }

    companion object {
        const val PARAM_PAYMENT_STATUS_FILTER = "payment_status_filter"
    }
}
