/*
 * Loads one payment's history for a list screen. fetch reads the payment id from the current fetch
 * params and pairs the payment with its history. onFetchSuccess then turns that pair into list
 * items, led by a submitted entry built from the payment's initiation time. onRefresh asks the
 * repository to invalidate the history for the same id, so the id must already be in the fetch
 * params before either call runs.
 */
package com.lorroza.android.payments.ui.payment.history

import com.lorroza.android.core.ContentListViewModel
import com.lorroza.android.core.ui.list.ContentListState
import com.lorroza.android.core.ui.list.FetchState
import com.lorroza.android.payments.repository.PaymentsRepository
import com.lorroza.android.payments.ui.payment.detail.PaymentTransactionRenderable
import com.lorroza.android.payments.util.PaymentConverter
import com.lorroza.mobile.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.zip

@HiltViewModel
class PaymentHistoryViewModel @Inject constructor(
    loggerFactory: Logger.Factory,
    private val repository: PaymentsRepository,
    private val converter: PaymentConverter,
) : ContentListViewModel<PaymentHistoryResult, PaymentTransactionRenderable, Unit, PaymentHistoryAction>(loggerFactory) {

    companion object {
        const val PARAM_PAYMENT_ID = "payment_id"
    }

    override fun initState() = ContentListState<PaymentTransactionRenderable, Unit>(
        data = Unit
    )

    override suspend fun fetch(): Flow<PaymentHistoryResult> {
        val paymentId = state.value.fetchParams.getPaymentId()
        // zip pairs the two flows element by element and finishes when either one finishes, so a
        // history emission with no matching payment emission yields no result.
        return repository.getPayment(paymentId).zip(repository.getPaymentHistory(paymentId)) { payment, history ->
            PaymentHistoryResult(payment.initiatedOn, history)
        }
    }

    override fun onRefresh() {
        repository.invalidatePaymentHistory(state.value.fetchParams.getPaymentId())
    }

    override suspend fun onFetchSuccess(
        result: PaymentHistoryResult,
        nextPage: Boolean
    ) {
        // Items are replaced, not appended, whatever nextPage says, and the submitted entry always
        // comes first.
        setState {
            copy(
                items = listOf(converter.toSubmittedTransactionRenderable(result.initiatedOn)) +
                    result.paymentHistory.result.map { converter.toPaymentTransactionRenderable(it) },
                fetchState = FetchState.IDLE,
            )
        }
    }

    override fun handleAction(action: PaymentHistoryAction) {}
}
