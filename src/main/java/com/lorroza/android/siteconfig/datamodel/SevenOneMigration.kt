/*
 * Wraps a single status value that Gson converts to and from JSON text.
 */
package com.lorroza.android.siteconfig.datamodel

import com.google.gson.annotations.SerializedName

data class SevenOneMigration(
        val status: Status
) {
    /**
     * Each SerializedName fixes the JSON string, so renaming a constant leaves the serialized
     * value unchanged.
     */
    enum class Status {
        @SerializedName("PENDING") PENDING,
        @SerializedName("IN_PROGRESS") IN_PROGRESS,
        @SerializedName("COMPLETED") COMPLETED,
        @SerializedName("FAILED") FAILED,
        @SerializedName("STOPPED") STOPPED,
        @SerializedName("CANCELLED") CANCELLED,
        @SerializedName("LIVE") LIVE,
        @SerializedName("SCANNED") SCANNED,
    }
}
