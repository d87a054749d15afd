/*
 * Dispute states across the inquiry and chargeback stages, plus a separate ACCEPTED outcome, each
 * bound by Gson to its identical JSON text.
 */
package com.lorroza.android.payments.api

import com.google.gson.annotations.SerializedName

enum class DisputeStatus {
    @SerializedName("INQUIRY_OPENED")
    INQUIRY_OPENED,
    @SerializedName("INQUIRY_AWAITING_RESPONSE")
    INQUIRY_AWAITING_RESPONSE,
    @SerializedName("INQUIRY_WON")
    INQUIRY_WON,
    @SerializedName("CHARGEBACK_UNWINNABLE")
    CHARGEBACK_UNWINNABLE,
    @SerializedName("CHARGEBACK_OPENED")
    CHARGEBACK_OPENED,
    @SerializedName("CHARGEBACK_AWAITING_RESPONSE")
    CHARGEBACK_AWAITING_RESPONSE,
    @SerializedName("CHARGEBACK_WIN")
    CHARGEBACK_WIN,
    @SerializedName("CHARGEBACK_LOST")
    CHARGEBACK_LOST,
    @SerializedName("ACCEPTED")
    ACCEPTED
}
