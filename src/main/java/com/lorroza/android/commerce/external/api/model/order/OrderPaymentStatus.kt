package com.lorroza.android.commerce.external.api.model.order

/**
 * The payment status of an order.
 *
 * @param value the string value of a constant
 */
enum class OrderPaymentStatus(val value: String) {
    /**
     * Each value equals its constant's name but stays unchanged if the constant is renamed.
     */
    AUTHORIZED("AUTHORIZED"),
    CAPTURED("CAPTURED"),
    PENDING("PENDING"),
    CANCELLED("CANCELLED"),
    FAILED("FAILED"),
    REFUNDED("REFUNDED"),
    IN_REVIEW("IN_REVIEW");
}
