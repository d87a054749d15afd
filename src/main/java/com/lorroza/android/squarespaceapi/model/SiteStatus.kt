/*
 * Maps a site's numeric status codes to constants, each paired with an Android string resource for
 * display. fromString searches the constants one by one and falls back to UNKNOWN.
 */
package com.lorroza.android.squarespaceapi.model

import com.google.gson.annotations.SerializedName
import com.lorroza.android.squarespaceapi.R

/**
 * displayName is a resource id, not text, so it must be resolved through a Context before it is
 * shown.
 */
enum class SiteStatus(private val value: String, val displayName: Int) {
    @SerializedName("1") EXPIRED("1", R.string.lib_api_site_status_expired),
    @SerializedName("2") PASTDUE("2", R.string.lib_api_site_status_past_due),
    @SerializedName("3") TRIAL("3", R.string.lib_api_site_status_trial),
    @SerializedName("4") BETA("4", R.string.lib_api_site_status_beta),
    @SerializedName("5") REMOVED("5", R.string.lib_api_site_status_removed),
    @SerializedName("6") INTERNAL("6", R.string.lib_api_site_status_internal),
    @SerializedName("7") COMPED("7", R.string.lib_api_site_status_comped),
    @SerializedName("8") PAID("8", R.string.lib_api_site_status_paid),
    /**
     * No constant has code "9" or "10", so those codes give UNKNOWN.
     */
    @SerializedName("11") V5_LINKED("11", R.string.lib_api_site_status_v5_linked),
    @SerializedName("12") ACTIVE_PARKING_PAGE("12", R.string.lib_api_site_status_active_parking_page),
    @SerializedName("13") RESOLD("13", R.string.lib_api_site_status_resold),
    /**
     * Has no SerializedName, so Gson never assigns it from a code.
     */
    UNKNOWN("unknown", R.string.lib_api_site_status_unknown);

    companion object {
        /**
         * A null or unmatched status matches no value and returns UNKNOWN.
         */
        fun fromString(status: String?): SiteStatus {
            return SiteStatus.values().find { it.value == status } ?: UNKNOWN
        }
    }
}
