package com.lorroza.android.squarespaceapi.model

import com.google.gson.annotations.SerializedName

/**
 * Maps site version strings to constants, with UNKNOWN as the fallback.
 */
enum class SiteVersion(val value: String) {
    @SerializedName("5") V5("5"),
    @SerializedName("6") V6("6"),
    @SerializedName("7") V7("7"),
    /**
     * The match is exact string equality, so "7.1" gives V7_1, while "7.10" or "7.0" gives
     * UNKNOWN.
     */
    @SerializedName("7.1") V7_1("7.1"),
    @SerializedName("8") V8("8"),
    UNKNOWN("unknown");

    companion object {
        fun fromString(version: String?): SiteVersion {
            return SiteVersion.values().find { it.value == version } ?: UNKNOWN
        }
    }
}
