/*
 * Gson maps "product_saved" through @SerializedName, and fromString maps stored strings.
 */
package com.lorroza.android.siteconfig.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Indicate a specific achievement.
 */
enum class AchievementType(val value: String) {
    @SerializedName("product_saved")
    PRODUCT_SAVED("product_saved"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Any unmatched name, such as "badge", falls back to UNKNOWN.
         */
        fun fromString(name: String): AchievementType {
            return values().firstOrNull { it.value == name } ?: UNKNOWN
        }
    }
}
