/*
 * Visit count for one named location; its id and coordinates may be null.
 */
package com.lorroza.android.analytics.model.geography

data class GeographyMetricsByLocation(
    val visits: Int,
    val displayName: String,
    val locationId: String?,
    val latitude: Double?,
    val longitude: Double?
)
