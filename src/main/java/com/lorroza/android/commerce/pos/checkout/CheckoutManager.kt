/*
 * Runs Reader SDK checkouts and hands their outcomes back to the app as SquareCheckoutResult
 * values. buildCheckoutParameters converts an app Money amount into the SDK's minor-unit money and
 * sets fixed checkout options, and performCheckout launches the SDK checkout activity. The SDK
 * callback is registered when the object is built; it converts and stores the result. The next
 * onResume passes that result to onCheckoutResult and clears it, and onDestroy unregisters the
 * callback.
 */
package com.lorroza.android.commerce.pos.checkout

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.money.Money
import com.lorroza.android.money.toLegacyMoney
import com.squareup.sdk.reader.ReaderSdk
import com.squareup.sdk.reader.checkout.AdditionalPaymentType
import com.squareup.sdk.reader.checkout.CheckoutErrorCode
import com.squareup.sdk.reader.checkout.CheckoutParameters
import com.squareup.sdk.reader.checkout.CheckoutResult
import com.squareup.sdk.reader.checkout.CurrencyCode
import com.squareup.sdk.reader.checkout.Tender
import com.squareup.sdk.reader.core.Result
import com.squareup.sdk.reader.core.ResultError
import dagger.hilt.android.scopes.ActivityRetainedScoped
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import javax.inject.Inject
import com.lorroza.android.squarespaceapi.inventory.model.Money as LegacyMoney
import com.squareup.sdk.reader.checkout.Money as ReaderMoney

@ActivityRetainedScoped
class CheckoutManager @Inject constructor() : DefaultLifecycleObserver {

    private val checkoutManager = ReaderSdk.checkoutManager()
    /**
     * Registered at construction, not on resume, so a result that arrives while the owner is
     * paused is still captured.
     */
    private val checkoutCallbackRef = checkoutManager.addCheckoutActivityCallback { result -> handleCheckoutResult(result) }

    var onCheckoutResult: ((result: SquareCheckoutResult) -> Unit)? = null
    /**
     * Holds at most one pending result. A second result before resume overwrites the first, and if
     * onCheckoutResult is null at resume the result is dropped.
     */
    private var lastResult: SquareCheckoutResult? = null

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        lastResult?.let { onCheckoutResult?.invoke(it) }
        lastResult = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        checkoutCallbackRef.clear()
    }

    fun performCheckout(context: Context, checkoutParameters: CheckoutParameters) {
        checkoutManager.startCheckoutActivity(context, checkoutParameters)
    }

    fun buildCheckoutParameters(amount: Money): CheckoutParameters {
        val squareMoney = convertToSquareMoney(amount.toLegacyMoney())
        val builder = CheckoutParameters.newBuilder(squareMoney)
        builder.additionalPaymentTypes(AdditionalPaymentType.CASH, AdditionalPaymentType.MANUAL_CARD_ENTRY)
        builder.collectSignature(false)
        builder.delayCapture(true)
        builder.skipReceipt(true)
        return builder.build()
    }

    private fun convertToSquareMoney(amount: LegacyMoney): ReaderMoney =
        ReaderMoney((amount.value * CENTS_IN_DOLLAR.toBigDecimal()).toLong(), CurrencyCode.valueOf(amount.currency))

    private fun handleCheckoutResult(result: Result<CheckoutResult, ResultError<CheckoutErrorCode>>) {
        LOG.debug { "Result $result" }
        lastResult = convertToSquareCheckoutResult(result)
    }

    private fun convertToSquareCheckoutResult(result: Result<CheckoutResult, ResultError<CheckoutErrorCode>>): SquareCheckoutResult {
        return if (result.isError) {
            SquareCheckoutResult.Failure(result.error.code)
        } else {
            // Only the first tender decides the payment type: cash keeps its tendered and change
            // amounts, and every other tender type becomes Card.
            val paymentType = when (result.successValue.tenders.first().type) {
                Tender.Type.CASH -> CheckoutTender.Cash(
                        result.successValue.tenders.first().cashDetails.buyerTenderedMoney.convertFromSquareMoney(),
                        result.successValue.tenders.first().cashDetails.changeBackMoney.convertFromSquareMoney())
                else -> CheckoutTender.Card
            }

            SquareCheckoutResult.Success(
                    result.successValue.locationId,
                    result.successValue.transactionClientId,
                    result.successValue.transactionId,
                    result.successValue.totalMoney.convertFromSquareMoney(),
                    paymentType)
        }
    }

    private fun ReaderMoney.convertFromSquareMoney() =
            LegacyMoney(currencyCode.name, BigDecimal.valueOf(amount)
                    .setScale(Currency.getInstance(currencyCode.name).defaultFractionDigits)
                    .divide(CENTS_IN_DOLLAR.toBigDecimal(), RoundingMode.HALF_EVEN))

    companion object {
        private const val CENTS_IN_DOLLAR = 100L
        private val LOG = Logger(CheckoutManager::class)
    }
}
