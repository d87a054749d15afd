/*
 * Loads one payout and a page of its included transactions, then turns them into a single screen
 * state. A Load action launches a coroutine in the view model scope. That coroutine zips the two
 * lookup flows and maps each pair through the converter into a Content state. It then wraps the
 * result with asResult so that loading, content and error each replace the current state. Errors
 * are logged before the error state is set.
 */
package com.lorroza.android.payments.ui.payout.detail

import androidx.lifecycle.viewModelScope
import com.lorroza.android.core.Effect
import com.lorroza.android.core.MviViewModel
import com.lorroza.android.core.Result
import com.lorroza.android.core.asResult
import com.lorroza.android.payments.api.PaymentsClient
import com.lorroza.android.payments.util.PayoutConverter
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.zip

@HiltViewModel
class PayoutDetailViewModel @Inject constructor(
    private val paymentsClient: PaymentsClient,
    val paymentConverter: PayoutConverter,
    loggerFactory: Logger.Factory
) : MviViewModel<PayoutDetailAction, PayoutDetailState, Effect>() {

  override val savedStateHandleKey: String? = null

  val logger = loggerFactory.create(this)

  /**
   * Loading is the state before any Load action has been handled.
   */
  override fun initState() = PayoutDetailState.Loading

  override fun handleAction(action: PayoutDetailAction) {
    when (action) {
      is PayoutDetailAction.Load -> onLoad(action.payoutId)
    }
  }

  private fun onLoad(payoutId: String) {
    viewModelScope.launch {
      val payoutLookup = paymentsClient.getPayout(payoutId)
      // Both lookups use the same payoutId; the transactions request asks for a page size of 5.
      val transactionsLookup = paymentsClient.getPayoutIncludedTransactions(payoutId, pageSize = 5)

      // zip pairs the nth emission of each flow and stops when either flow completes, so a Content
      // state is built only when both lookups have emitted.
      payoutLookup.zip(transactionsLookup) { payoutDetail, transactions ->
        PayoutDetailState.Content(
            header = paymentConverter.toPayoutDetailRenderable(payoutDetail),
            summary = paymentConverter.toPayoutDetailSummaryRenderable(payoutDetail),
            transactions = paymentConverter.toPayoutDetailTransactionsRenderable(
                transactions)
        )
      }.asResult().collect { result ->
        when (result) {
          Result.Loading -> setState { PayoutDetailState.Loading }
          is Result.Content -> setState { result.data }
          is Result.Error -> {
            // The exception is logged with the constant message before the error state replaces
            // whatever was shown.
            logger.error(result.exception) { ERROR_MSG_LOOKUP_DETAIL }
            setState { PayoutDetailState.Error(result.exception) }
          }
        }
      }
    }
  }

  private companion object {
    private const val ERROR_MSG_LOOKUP_DETAIL = "Error looking up payout details"
  }
}
