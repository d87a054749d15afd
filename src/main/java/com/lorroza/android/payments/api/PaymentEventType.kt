/*
 * Lists the payment event kinds Gson reads from and writes to JSON, covering outcomes, refunds,
 * disputes and chargebacks.
 */
package com.lorroza.android.payments.api

import com.google.gson.annotations.SerializedName

enum class PaymentEventType {
    /**
     * The annotation fixes each JSON name, so renaming a constant keeps its wire string; Gson maps
     * unknown strings to null.
     */
    @SerializedName("PAID")
    PAID,
    @SerializedName("FAILED")
    FAILED,
    @SerializedName("REFUND_PENDING")
    REFUND_PENDING,
    @SerializedName("REFUND_FAILED")
    REFUND_FAILED,
    @SerializedName("REFUNDED")
    REFUNDED,
    @SerializedName("PARTIALLY_REFUNDED")
    PARTIALLY_REFUNDED,
    @SerializedName("DISPUTED")
    DISPUTED,
    @SerializedName("DISPUTE_ESCALATED")
    DISPUTE_ESCALATED,
    @SerializedName("CHARGEBACK_DEBITED")
    CHARGEBACK_DEBITED,
    @SerializedName("DISPUTE_RESPONSE_SUBMITTED")
    DISPUTE_RESPONSE_SUBMITTED,
    @SerializedName("DISPUTE_DEADLINE_MISSED")
    DISPUTE_DEADLINE_MISSED,
    @SerializedName("DISPUTE_WON")
    DISPUTE_WON,
    @SerializedName("DISPUTE_LOST")
    DISPUTE_LOST,
    @SerializedName("CHARGEBACK_RETURNED")
    CHARGEBACK_RETURNED
}
