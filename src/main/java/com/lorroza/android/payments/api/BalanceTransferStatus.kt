package com.lorroza.android.payments.api

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the SerializedName strings, so renaming a constant keeps its wire value.
 */
enum class BalanceTransferStatus {
    /**
     * The balance transfer is in transit.
     */
    @SerializedName("IN_TRANSIT") IN_TRANSIT,

    /**
     * The balance transfer was successful.
     */
    @SerializedName("SUCCESSFUL") SUCCESSFUL,

    /**
     * The balance was not transferred successfully.
     */
    @SerializedName("FAILED") FAILED
}
