/*
 * Drives a refund dialog through the RefundDialogState states. Show opens the dialog as Ready with
 * the maximum refundable amount. Hide returns it to Hidden. RequestRefund moves it to Requesting
 * while a coroutine calls the payments client. A successful refund hides the dialog and emits a
 * one-off RefundSucceeded effect. A failure leaves the dialog in Failed, with a message parsed
 * from the HTTP error body when that body can be read.
 */
package com.lorroza.android.payments.ui.payment.refund

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.lorroza.android.core.MviViewModel
import com.lorroza.android.money.Money
import com.lorroza.android.payments.api.PaymentsClient
import com.lorroza.android.payments.api.RefundError
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.HttpException

@HiltViewModel
class RefundViewModel @Inject constructor(
  private val paymentsClient: PaymentsClient,
  private val gson: Gson,
  loggerFactory: Logger.Factory,
) : MviViewModel<RefundViewAction, RefundDialogState, RefundViewEffect>() {

  private val logger = loggerFactory.create(this)

  override val savedStateHandleKey: String?
    get() = null

  override fun initState(): RefundDialogState = RefundDialogState.Hidden

  override fun handleAction(action: RefundViewAction) {
    when (action) {
      RefundViewAction.Hide -> onHide()
      is RefundViewAction.Show -> onShow(action.maxRefundAmount)
      is RefundViewAction.RequestRefund -> onRequestRefund(
        action.paymentId,
        action.orderId,
        action.refundAmount
      )
    }
  }

  private fun onShow(maxRefundAmount: Money) {
    setState { RefundDialogState.Ready(maxRefundAmount) }
  }

  private fun onHide() {
    setState { RefundDialogState.Hidden }
  }

  private fun onRequestRefund(
    paymentId: String,
    orderId: String,
    refundAmount: Money
  ) {
    // Requesting is set before the launch, so the dialog shows progress while the network call
    // suspends.
    setState { RefundDialogState.Requesting }
    viewModelScope.launch {
      val result = paymentsClient.refund(
        paymentId,
        orderId,
        refundAmount
      )
      // On success the dialog is hidden first, so RefundSucceeded arrives with the state already
      // Hidden.
      if (result.isSuccess) {
        onHide()
        sendEffect(RefundViewEffect.RefundSucceeded)
      }
      // The Failed message is null when the error is not an HttpException or its body cannot be
      // parsed.
      result.exceptionOrNull()?.let { e ->
        val apiError = errorCode(e)
        setState { RefundDialogState.Failed(apiError?.message) }
      }
    }
  }

  // Parses the HTTP error body into a RefundError; null for non-HTTP failures or unparsable bodies.
  private fun errorCode(throwable: Throwable): RefundError? {
    if (throwable !is HttpException) {
      return null
    }
    return runCatching {
      gson.fromJson(throwable.response()?.errorBody()?.string(), RefundError::class.java)
    }.onFailure {
      logger.warn(it) { "Failed to convert exception to error code" }
    }.getOrNull()
  }
}
