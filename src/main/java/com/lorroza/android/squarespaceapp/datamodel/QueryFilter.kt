/*
 * Pairs one of two filter criteria with its string parameter, immutably.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class QueryFilter(
    val filterCriteria: FilterCriteria,
    val filterParameter: String
) {
    enum class FilterCriteria {
        EVENT_END_BEFORE,
        EVENT_END_AFTER
    }
}
