/*
 * Extensions on TrafficOverview that return the visits, visitors or views percentage change only
 * when the comparison has type 3, and null otherwise.
 */
package com.lorroza.android.squarespaceapp.datamodel

fun TrafficOverview.hasComparison() = comparison?.type == 3

fun TrafficOverview.percentageChangeVisits(): Float? =
    if (hasComparison()) {
        comparison?.percentageChanges?.visits
    } else null

fun TrafficOverview.percentageChangeVisitors(): Float? =
    if (hasComparison()) {
        comparison?.percentageChanges?.visitors
    } else null

fun TrafficOverview.percentageChangeViews()
        : Float? =
    if (hasComparison()) {
        comparison?.percentageChanges?.views
    } else null
