/*
 * Loads the account balance summary for a finance overview card and exposes it as screen state. A
 * Load action records a tracking event, then zips the processing-funds flow with the
 * upcoming-payout flow, formatting each amount into a string. The zipped flow is mapped to Result
 * values whose Loading, Error and Content cases become the matching states.
 */
package com.lorroza.android.payments.ui.payment.account

import androidx.lifecycle.viewModelScope
import com.lorroza.android.core.Effect
import com.lorroza.android.core.MviViewModel
import com.lorroza.android.core.Result
import com.lorroza.android.core.asResult
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.payments.api.PaymentsClient
import com.lorroza.android.payments.tracking.PaymentsEventTracker
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

@HiltViewModel
internal class AccountBalanceSummaryViewModel @Inject constructor(
    private val paymentsClient: PaymentsClient,
    internal val moneyFormatter: MoneyNewFormatter,
    private val tracker: PaymentsEventTracker,
    loggerFactory: Logger.Factory,
) : MviViewModel<AccountBalanceSummaryAction, AccountBalanceSummaryState, Effect>() {

    internal val logger = loggerFactory.create(this)

    override val savedStateHandleKey: String? = null

    /**
     * The screen starts in Loading, before any Load action arrives.
     */
    override fun initState() = AccountBalanceSummaryState.Loading

    override fun handleAction(action: AccountBalanceSummaryAction) {
        when (action) {
            // The when covers the sealed action type exhaustively, so a new action needs a branch
            // here.
            AccountBalanceSummaryAction.Load -> onLoadSummary()
        }
    }

    private fun onLoadSummary() {
        // Each Load launches a new coroutine in viewModelScope, so repeated Loads collect in
        // parallel and all of them write state.
        viewModelScope.launch {
            // The tracking event fires on every Load, before either result is read.
            tracker.onViewFinanceOverviewCard()

            val processingFundsResult = paymentsClient.getAccountBalanceSummary()

            // zip pairs the n-th value of each flow, so content appears only once both have
            // emitted, and the zipped flow ends when either source ends.
            val upcomingPayoutResult = paymentsClient.getUpcomingPayoutDetails()

            // flow of a fused/zipped result utilizing the success of both network calls
            val fusedResult: Flow<Result<FinanceOverviewHomeCardData>> =
                processingFundsResult.zip(upcomingPayoutResult) { processingFundsSummary, upcomingPayoutDetails ->
                    FinanceOverviewHomeCardData(
                        processingFunds = moneyFormatter.format(processingFundsSummary.processingFunds),
                        upcomingPayout = moneyFormatter.format(upcomingPayoutDetails.amount),
                    )
                }.asResult()

            fusedResult.collect { result ->
                when (result) {
                    is Result.Loading -> {
                        setState { AccountBalanceSummaryState.Loading }
                    }
                    is Result.Error -> {
                        // The failure is logged before the error state replaces whatever was
                        // shown.
                        logger.error(throwable = result.exception) { "Error loading account balance summary" }

                        setState { AccountBalanceSummaryState.Error(throwable = result.exception) }
                    }
                    is Result.Content -> {
                        setState {
                            AccountBalanceSummaryState.Content(
                                processingFunds = result.data.processingFunds,
                                upcomingPayout = result.data.upcomingPayout,
                            )
                        }
                    }
                }
            }
        }
    }
}
