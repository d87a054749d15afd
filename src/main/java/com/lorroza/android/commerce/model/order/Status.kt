/*
 * Status gives each order state a numeric code, a lowercase value string and a display string
 * resource, while Gson reads the uppercase names.
 */
package com.lorroza.android.commerce.model.order

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.lorroza.android.commerce.R

enum class Status(val code: Int, val value: String, @StringRes val stringResId: Int) {
    @SerializedName("PENDING")
    PENDING(1, "pending", R.string.pending),

    @SerializedName("COMPLETED")
    COMPLETED(2, "completed", R.string.fulfilled),

    @SerializedName("CANCELLED")
    CANCELLED(4, "cancelled", R.string.canceled);

    companion object {
        /**
         * Only the lowercase value matches here, so "completed" gives COMPLETED but "COMPLETED"
         * throws.
         */
        fun fromValue(value: String): Status = values().firstOrNull { it.value == value }
            ?: throw IllegalArgumentException("No Status found with value: $value")
    }
}
