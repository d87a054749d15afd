/*
 * Three fulfillment states, each serialized by Gson under its own name.
 */
package com.lorroza.android.payments.api

import com.google.gson.annotations.SerializedName

enum class FulfillmentStatus {
    @SerializedName("PENDING")
    PENDING,
    @SerializedName("FULFILLED")
    FULFILLED,
    @SerializedName("CANCELED")
    CANCELED
}
