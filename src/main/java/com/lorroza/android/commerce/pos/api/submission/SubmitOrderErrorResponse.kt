package com.lorroza.android.commerce.pos.api.submission

import com.google.gson.annotations.SerializedName

/**
 * The private nullable field keeps Gson's null away from callers; a missing errorReason also reads
 * as UNKNOWN.
 */
data class SubmitOrderErrorResponse(
        @SerializedName("errorReason")
        private val _errorReason: SubmitOrderError?,
        val message: String) {

    val errorReason: SubmitOrderError
        // Return UNKNOWN in case of an unrecognized string being mapped to the enum
        get() = _errorReason ?: SubmitOrderError.UNKNOWN
}
