package com.lorroza.android.payments.api

import com.google.gson.annotations.SerializedName

/**
 * Only these three schemes are decoded; Gson leaves any other scheme string as null.
 */
enum class DirectDebitType {
    /**
     * ACH (Automated Clearing House), a direct debit system in the United States.
     */
    @SerializedName("ACH") ACH,
    /**
     * SEPA (Single Euro Payments Area), a direct debit system in Europe.
     */
    @SerializedName("SEPA") SEPA,
    /**
     * BACS (Bankers’ Automated Clearing System), a direct debit system in the United Kingdom.
     */
    @SerializedName("BACS") BACS
}
