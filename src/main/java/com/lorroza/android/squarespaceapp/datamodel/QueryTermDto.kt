/*
 * Bundles one query criterion, a direction and a list of QueryFilter values; equality compares all
 * three fields.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class QueryTermDto(
    val queryCriteria: QueryCriteria,
    val queryDirection: QueryDirection,
    val queryFilters: List<QueryFilter>
) {
    enum class QueryCriteria {
        ACTIVE_EVENT_ITEM_BY_WORKFLOW_STATE
    }

    enum class QueryDirection {
        ASCENDING,
        DESCENDING
    }
}
