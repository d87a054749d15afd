/*
 * Builds visibility-lookup error text around the string form of HomeCardType.TRAFFIC_OVERVIEW, so
 * renaming that entry changes the message.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.views.HomeCardType

object ObserveTrafficOverviewCardVisibilityErrorMessage : () -> String {
    override fun invoke(): String = "Error looking up ${HomeCardType.TRAFFIC_OVERVIEW} card visibility"
}
