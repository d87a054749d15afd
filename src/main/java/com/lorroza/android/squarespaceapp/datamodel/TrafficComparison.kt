package com.lorroza.android.squarespaceapp.datamodel

/**
 * Describes a traffic comparison.
 *
 * @param type Defines the comparison to be made, e.g. [TYPE_MONTH_OVER_MONTH].
 * @param percentageChanges percentage change for each traffic.
 */
data class TrafficComparison(
        val type: Int,
        val percentageChanges: TrafficPercentageChanges
) {
    companion object {
        /**
         * The only code defined here; type is a plain Int, so other values are not rejected.
         */
        const val TYPE_MONTH_OVER_MONTH = 3
    }
}
