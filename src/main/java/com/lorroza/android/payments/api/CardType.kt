/*
 * Lists card brands for Gson, which reads and writes each one under a string identical to its
 * constant name.
 */
package com.lorroza.android.payments.api

import com.google.gson.annotations.SerializedName

enum class CardType {
    @SerializedName("VISA") VISA,
    @SerializedName("MASTERCARD") MASTERCARD,
    @SerializedName("DISCOVER") DISCOVER,
    @SerializedName("AMEX") AMEX,
    @SerializedName("JCB") JCB,
    @SerializedName("DINERS") DINERS,
    @SerializedName("UNIONPAY") UNIONPAY,
    @SerializedName("OTHER") OTHER
}
