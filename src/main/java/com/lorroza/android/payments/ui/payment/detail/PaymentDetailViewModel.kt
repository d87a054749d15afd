/*
 * Drives the payment detail screen as an MVI view model: UI actions reach handleAction, which
 * loads a payment, shows the accept-dispute alert or accepts the dispute. Loading zips the
 * repository's payment and payment-history flows into one renderable and maps each Result onto
 * Loading, Content or Error state, keeping existing Content when a later load fails. An
 * order-refresh relay subscribed in init reloads the payment already on screen, and that
 * subscription is disposed in onCleared. The alert and confirm actions need the state to already
 * be Content, so a load must have succeeded first.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.lifecycle.viewModelScope
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commerce.common.ui.RefreshOrdersBridge
import com.lorroza.android.core.MviViewModel
import com.lorroza.android.core.Result
import com.lorroza.android.core.asResult
import com.lorroza.android.payments.api.PaymentsClient
import com.lorroza.android.payments.repository.PaymentsRepository
import com.lorroza.android.payments.util.PaymentConverter
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentDetailViewModel @Inject constructor(
    private val paymentsClient: PaymentsClient,
    private val paymentsRepository: PaymentsRepository,
    private val paymentConverter: PaymentConverter,
    private val authStore: AuthStore,
    private val refreshOrderBridge: RefreshOrdersBridge,
    loggerFactory: Logger.Factory
) : MviViewModel<PaymentDetailAction, PaymentDetailState, PaymentDetailEffect>() {

    override fun initState(): PaymentDetailState {
        return PaymentDetailState.Loading
    }

    override val savedStateHandleKey: String? = null

    override fun handleAction(action: PaymentDetailAction) {
        when (action) {
            is PaymentDetailAction.LoadDetail -> {
                onLoadDetail(action.paymentId)
            }
            PaymentDetailAction.ShowAcceptDisputeAlert -> {
                onShowAcceptDisputeAlert()
            }
            PaymentDetailAction.ConfirmAcceptDispute -> {
                onConfirmAcceptDisputeAlert()
            }
        }
    }

    /**
     * Holds the relay subscription made in init; disposing it in onCleared stops the relay from
     * calling into a cleared view model.
     */
    private val disposable: Disposable

    private val logger: Logger = loggerFactory.create(this)

    init {
        // Reload the currently shown payment detail whenever orders are refreshed
        disposable = refreshOrderBridge.refreshAllOrdersBridgeRelay.subscribe {
            // Only Content carries a paymentId, so a refresh that arrives while Loading or Error
            // is ignored.
            val currentState = state.value
            if (currentState is PaymentDetailState.Content) {
                onLoadDetail(currentState.payment.paymentId)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    private fun onShowAcceptDisputeAlert() {
        setState { getContentState().copy(showAcceptDisputeAlert = true) }
    }

    private fun onConfirmAcceptDisputeAlert() {
        val currentState = getContentState()

        // The alert is hidden before the request starts, so it stays closed whether the request
        // succeeds or fails.
        setState { currentState.copy(showAcceptDisputeAlert = false) }

        // Precondition: the highest priority dispute is an OngoingDispute; any other type makes
        // this cast throw.
        val ongoingDispute = (currentState.payment.highestPriorityDispute as OngoingDispute)

        viewModelScope.launch {
            paymentsClient.acceptDispute(currentState.payment.paymentId, ongoingDispute.disputeId)
                .onSuccess {
                    // On success the payment and its history are loaded again through
                    // onLoadDetail, so the screen shows the accepted dispute without a local
                    // patch.
                    onLoadDetail(currentState.payment.paymentId)
                }
                .onFailure { e ->
                    logger.error(e) { "Error accepting dispute" }
                    sendEffect(PaymentDetailEffect.ShowErrorToast)
                }
        }
    }

    /**
     * Each call launches its own collection; earlier ones are not cancelled, so overlapping loads
     * can each set state.
     */
    private fun onLoadDetail(paymentId: String) {
        viewModelScope.launch {
            val paymentFlow = paymentsRepository.getPayment(paymentId, true)
            val paymentHistoryFlow = paymentsRepository.getPaymentHistory(paymentId, true)
            // zip pairs emissions one to one and ends when either flow ends; if the payment flow
            // emits twice and the history flow once, only one renderable is produced.
            paymentFlow.zip(paymentHistoryFlow) { payment, paymentHistory ->
                paymentConverter.toDetailRenderable(payment, paymentHistory)
            }
                .asResult()
                .collect { payment ->
                    when (payment) {
                        // A reload of a screen already showing Content keeps that content visible
                        // instead of switching back to Loading.
                        Result.Loading -> if (state.value !is PaymentDetailState.Content) {
                            setState {
                                PaymentDetailState.Loading
                            }
                        }
                        is Result.Content -> {
                            setState {
                                PaymentDetailState.Content(
                                    payment = payment.data,
                                )
                            }
                        }
                        is Result.Error -> {
                            logger.error(payment.exception) { "Error looking up payment and/or payment history" }
                            // If state is content and data refresh fails, don't override state
                            // Simply pop up error toast
                            if (state.value is PaymentDetailState.Content) {
                                sendEffect(PaymentDetailEffect.ShowErrorToast)
                            } else {
                                setState {
                                    PaymentDetailState.Error(payment.exception)
                                }
                            }
                        }
                    }
                }
        }
    }

    // Returns the current state, which must be Content
    private fun getContentState(): PaymentDetailState.Content {
        // The safe cast yields null for Loading or Error, which check turns into an
        // IllegalStateException naming the actual state class.
        val content = state.value as? PaymentDetailState.Content
        check(content != null) {
            "Invalid PaymentDetailState! The state should be of type PaymentDetailState.Content but is currently " +
                state.value.javaClass.simpleName
        }
        return content
    }
}
