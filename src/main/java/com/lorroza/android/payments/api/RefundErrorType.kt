/*
 * Refund failure kinds; with no SerializedName annotations here, Gson matches JSON strings against
 * the constant names themselves.
 */
package com.lorroza.android.payments.api

enum class RefundErrorType(message: String) {
    FINAL_STATUS_UNKNOWN("FINAL_STATUS_UNKNOWN"),

    INSUFFICIENT_ACCOUNT_BALANCE("INSUFFICIENT_ACCOUNT_BALANCE"),

    REFUND_REQUEST_REFUSED("REFUND_REQUEST_REFUSED"),

    ORDER_NOT_FOUND("ORDER_NOT_FOUND"),

    INVALID_REFUND_AMOUNT("INVALID_REFUND_AMOUNT"),

    UNKNOWN("UNKNOWN")
}
