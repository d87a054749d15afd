package com.lorroza.android.commerce.pos.checkout

import com.lorroza.android.squarespaceapi.inventory.model.Money
import com.squareup.sdk.reader.checkout.CheckoutErrorCode

import java.io.Serializable

/**
 * A checkout result from the Square Checkout API describing whether the checkout was a success or
 * an error.
 */
sealed class SquareCheckoutResult : Serializable {

    /**
     * Describes a successful checkout with the [clientTransactionId] used to generate the
     * transaction and metadata about the transaction.
     */
    data class Success(
        val locationId: String,
        val clientTransactionId: String,
        val transactionId: String?,
        val total: Money,
        val tender: CheckoutTender
    ) : SquareCheckoutResult(), Serializable

    /**
     * Failure is used to indicate checkout failure with the given [errorCode].
     */
    data class Failure(val errorCode: CheckoutErrorCode) : SquareCheckoutResult()
}
