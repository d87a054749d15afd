package com.lorroza.android.analytics.model.activitylog

/**
 * One visit to a page. date is in milliseconds, UTC.
 */
data class ActivityLogHit(
    val date: Long,
    val targetName: String?,
    val ipAddress: String?,
    val city: String?,
    val region: String?,
    val country: String?,
    val countryCode: String?
)
