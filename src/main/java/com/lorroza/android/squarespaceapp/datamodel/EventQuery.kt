/*
 * Groups a page size, a NEXT or PREVIOUS direction, a marker string and a query term.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class EventQuery(
        val limit: Int,
        val pageAction: PageAction,
        val marker: String,
        val queryTermDTO: QueryTermDto

) {
    enum class PageAction {
        NEXT, PREVIOUS
    }
}
