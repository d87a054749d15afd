/*
 * Enumerates payment methods, which Gson reads and writes as the exact strings given in each
 * @SerializedName.
 */
package com.lorroza.android.payments.api

import com.google.gson.annotations.SerializedName

/**
 * Method of payment.
 */
enum class PaymentMethodType {
    @SerializedName("CARD")
    CARD,

    @SerializedName("AFTERPAY_CLEARPAY")
    AFTERPAY_CLEARPAY,

    @SerializedName("KLARNA")
    KLARNA,

    @SerializedName("DIRECT_DEBIT")
    DIRECT_DEBIT
}
