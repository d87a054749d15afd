/*
 * Tax-rate failure reasons, each read by Gson from the identical JSON string.
 */
package com.lorroza.android.commerce.pos.api.settings

import com.google.gson.annotations.SerializedName

enum class TaxRateError {
    @SerializedName("INVALID_LOCATION")
    INVALID_LOCATION,
    /**
     * Also stands in when a response carries no reason.
     */
    @SerializedName("UNKNOWN")
    UNKNOWN,
    @SerializedName("DISABLED")
    DISABLED,
    @SerializedName("NOT_ALLOWED")
    NOT_ALLOWED
}
