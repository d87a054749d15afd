/*
 * Enumerates the states a payment can report, covering payment, refunds and chargebacks, with each
 * constant read and written by Gson as its matching @SerializedName string.
 */
package com.lorroza.android.payments.api

import com.google.gson.annotations.SerializedName

/**
 * Current status of the payment.
 */
enum class PaymentStatus {
    /**
     * Pinning each JSON name keeps the value sent over the wire fixed, even if a constant is
     * renamed.
     */
    @SerializedName("PAID")
    PAID,

    @SerializedName("PENDING")
    PENDING,

    @SerializedName("FAILED")
    FAILED,

    @SerializedName("BLOCKED")
    BLOCKED,

    @SerializedName("CANCELED")
    CANCELED,

    @SerializedName("REFUNDED")
    REFUNDED,

    @SerializedName("PARTIALLY_REFUNDED")
    PARTIALLY_REFUNDED,

    @SerializedName("REFUND_FAILED")
    REFUND_FAILED,

    @SerializedName("REFUND_PENDING")
    REFUND_PENDING,

    @SerializedName("CHARGEBACK_RECEIVED")
    CHARGEBACK_RECEIVED,

    @SerializedName("CHARGEBACK_PENDING")
    CHARGEBACK_PENDING,

    @SerializedName("CHARGEBACK_LOST")
    CHARGEBACK_LOST,

    @SerializedName("CHARGEBACK_WON")
    CHARGEBACK_WON
}
