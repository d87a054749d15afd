/*
 * Sorts payout transactions into charge, refund or dispute; Gson matches each by its
 * SerializedName string.
 */
package com.lorroza.android.payments.api

import com.google.gson.annotations.SerializedName

enum class PayoutTransactionType {
    @SerializedName("CHARGE")
    CHARGE,

    @SerializedName("REFUND")
    REFUND,

    @SerializedName("DISPUTE")
    DISPUTE
}
