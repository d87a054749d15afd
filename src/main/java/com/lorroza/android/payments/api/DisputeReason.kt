/*
 * Dispute reason codes that Gson maps to and from JSON text.
 */
package com.lorroza.android.payments.api

import com.google.gson.annotations.SerializedName

enum class DisputeReason {
    @SerializedName("FRAUDULENT")
    FRAUDULENT,
    @SerializedName("CREDIT_NOT_PROCESSED")
    CREDIT_NOT_PROCESSED,
    @SerializedName("DUPLICATE")
    DUPLICATE,
    @SerializedName("PRODUCT_NOT_RECEIVED")
    PRODUCT_NOT_RECEIVED,
    @SerializedName("PRODUCT_NOT_ACCEPTABLE")
    PRODUCT_NOT_ACCEPTABLE,
    @SerializedName("SUBSCRIPTION_CANCELED")
    SUBSCRIPTION_CANCELED,
    @SerializedName("UNRECOGNIZED")
    UNRECOGNIZED,
    @SerializedName("GENERAL")
    GENERAL
}
