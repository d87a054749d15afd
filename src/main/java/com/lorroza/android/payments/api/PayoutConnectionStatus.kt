/*
 * Three payout connection states; each SerializedName fixes the JSON string Gson reads or writes,
 * so renaming a constant keeps the wire value.
 */
package com.lorroza.android.payments.api

import com.google.gson.annotations.SerializedName

enum class PayoutConnectionStatus {
    @SerializedName("CONNECTED_READY_FOR_NEXT_PAYOUT")
    CONNECTED_READY_FOR_NEXT_PAYOUT,

    @SerializedName("CONNECTION_OK")
    CONNECTION_OK,

    @SerializedName("CONNECTION_BROKEN_UPDATE_REQUIRED")
    CONNECTION_BROKEN_UPDATE_REQUIRED
}
