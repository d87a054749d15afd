/*
 * Percentage changes for visits, visitors and views, each defaulting to zero.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class TrafficPercentageChanges(
    val visits: Float = 0f,
    val visitors: Float = 0f,
    val views: Float = 0f
)
