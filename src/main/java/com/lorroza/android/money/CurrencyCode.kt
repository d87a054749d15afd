/*
 * Lists the supported currencies, each with a display name; the SerializedName annotations make
 * Gson read and write each constant by its code.
 */
package com.lorroza.android.money

import com.google.gson.annotations.SerializedName

enum class CurrencyCode(val fullName: String) {
    @SerializedName("USD") USD("U.S. Dollar"),
    @SerializedName("EUR") EUR("Euro"),
    @SerializedName("GBP") GBP("Great Britain pound (sterling)"),
    @SerializedName("JPY") JPY("Japanese yen"),
    @SerializedName("AUD") AUD("Australian Dollar"),
    @SerializedName("CAD") CAD("Canadian Dollar")
}
