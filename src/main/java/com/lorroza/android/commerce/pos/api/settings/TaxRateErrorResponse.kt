/*
 * Tax-rate error body with a message and a reason that never reads as null.
 */
package com.lorroza.android.commerce.pos.api.settings

import com.google.gson.annotations.SerializedName

data class TaxRateErrorResponse(
        @SerializedName("errorReason") private val _errorReason: TaxRateError?,
        val message: String) {
    /**
     * A null parsed reason reads as UNKNOWN.
     */
    val errorReason: TaxRateError get() = _errorReason ?: TaxRateError.UNKNOWN
}
