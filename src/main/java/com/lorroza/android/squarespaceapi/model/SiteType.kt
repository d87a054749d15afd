/*
 * Maps site type codes "1" to "5" to constants. Any other code, or null, resolves to UNKNOWN
 * through fromString.
 */
package com.lorroza.android.squarespaceapi.model

import com.google.gson.annotations.SerializedName

enum class SiteType(private val value: String) {
    @SerializedName("1") WEBSITE("1"),
    @SerializedName("2") COVER_PAGE("2"),
    @SerializedName("3") PARKING_PAGE("3"),
    @SerializedName("4") COMMERCE("4"),
    @SerializedName("5") ENTERPRISE("5"),
    UNKNOWN("unknown");

    companion object {
        fun fromString(value: String?): SiteType {
            return SiteType.values().find { it.value == value } ?: UNKNOWN
        }
    }
}
