/*
 * Lists the reasons an order submission can fail, each bound by @SerializedName to the identical
 * string that Gson reads from the error body.
 */
package com.lorroza.android.commerce.pos.api.submission

import com.google.gson.annotations.SerializedName

/**
 * A constant can be renamed without changing parsing as long as its annotation keeps the wire
 * string.
 */
enum class SubmitOrderError {
    @SerializedName("ITEM_ERROR")
    ITEM_ERROR,
    @SerializedName("DISCOUNT_ERROR")
    DISCOUNT_ERROR,
    @SerializedName("PAYMENT_DECLINED")
    PAYMENT_DECLINED,
    @SerializedName("PAYMENT_PROCESSING_UNAVAILABLE")
    PAYMENT_PROCESSING_UNAVAILABLE,
    @SerializedName("INVALID_PAYMENT_AMOUNT")
    INVALID_PAYMENT_AMOUNT,
    @SerializedName("CART_ITEM_OUT_OF_STOCK")
    CART_ITEM_OUT_OF_STOCK,
    @SerializedName("INVALID_IDEMPOTENCY_KEY")
    INVALID_IDEMPOTENCY_KEY,
    @SerializedName("CONSISTENCY_ERROR")
    CONSISTENCY_ERROR,
    @SerializedName("CART_ITEM_QUANTITY_CONSTRAINT_VIOLATION")
    CART_ITEM_QUANTITY_CONSTRAINT_VIOLATION,
    @SerializedName("CART_TOTAL_OUT_OF_SYNC")
    CART_TOTAL_OUT_OF_SYNC,
    @SerializedName("PAYMENT_TOKEN_ALREADY_USED")
    PAYMENT_TOKEN_ALREADY_USED,
    @SerializedName("INTERNAL_SERVER_ERROR")
    INTERNAL_SERVER_ERROR,
    @SerializedName("STORE_LIVE_IN_TRIAL_MODE")
    STORE_LIVE_IN_TRIAL_MODE,
    @SerializedName("STORE_LIVE_COMMERCE_DISABLED")
    STORE_LIVE_COMMERCE_DISABLED,
    /**
     * UNKNOWN is also what SubmitOrderErrorResponse.errorReason returns when the parsed reason is
     * null, so readers of that property never get null.
     */
    @SerializedName("UNKNOWN")
    UNKNOWN
}
