package com.lorroza.android.commerce.external.api.model.order

/**
 * The payment status for a order..
 */
enum class OrderPaymentState {
    /**
     * Exhaustive when expressions over this enum must also handle UNKNOWN.
     */
    AUTHORIZED, NOT_CHARGED, PAID, REFUNDED, PENDING, UNKNOWN
}
