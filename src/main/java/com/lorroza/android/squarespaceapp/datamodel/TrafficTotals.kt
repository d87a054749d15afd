/*
 * Whole-number totals for visits, visitors and views, with no defaults.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class TrafficTotals(
    val visits: Int,
    val visitors: Int,
    val views: Int
)
