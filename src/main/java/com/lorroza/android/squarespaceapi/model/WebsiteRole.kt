/*
 * Maps website role codes to constants, with UNKNOWN for anything unmatched.
 */
package com.lorroza.android.squarespaceapi.model

import com.google.gson.annotations.SerializedName

enum class WebsiteRole(val value: String) {
    @SerializedName("1") ADMIN("1"),
    @SerializedName("2") BILLING("2"),
    @SerializedName("3") REPORTING("3"),
    @SerializedName("4") EDITOR("4"),
    /**
     * No constant has code "5", so fromString("5") returns UNKNOWN.
     */
    @SerializedName("6") MODERATOR("6"),
    @SerializedName("7") COMMENTER("7"),
    @SerializedName("8") STORE_MANAGER("8"),
    UNKNOWN("unknown");

    companion object {
        /**
         * A null argument matches no value and returns UNKNOWN.
         */
        fun fromString(version: String?): WebsiteRole {
            return WebsiteRole.values().find { it.value == version } ?: UNKNOWN
        }
    }
}
