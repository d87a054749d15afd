package com.lorroza.android.payments.api

/**
 * Details about a payment method, including what type of card was used.
 */
data class PaymentMethodDetails(
    /**
     * Method of payment
     */
    val paymentMethodType: PaymentMethodType?,
    val billingName: Name,
    val billingAddress: Address,
    val email: String?,
    val shippingPhoneNumber: String?,
    val billingPhoneNumber: String?,
    /**
     * Card type (e.g Visa, Amex)
     */
    val cardType: CardType?,
    /**
     * Last 4 digits of card number
     */
    val last4: String?,
    val bankName: String?,
    val directDebitType: DirectDebitType?
)
