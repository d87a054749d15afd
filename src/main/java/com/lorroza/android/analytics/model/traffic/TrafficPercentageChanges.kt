/*
 * Holds the percentage changes in visits, visitors and views, each defaulting to zero.
 */
package com.lorroza.android.analytics.model.traffic

class TrafficPercentageChanges(
    val visits: Float = 0F,
    val visitors: Float = 0F,
    val views: Float = 0F
)
