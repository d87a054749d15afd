/*
 * Holds an ordered list of mixed row kinds plus one table-wide link type, and is empty exactly
 * when that list is.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class AnomalyTableViewModel(
    val items: List<AnomalyTableItemsViewModel>,
    val tableLinkType: LinkType
) : ViewModel {
    enum class LinkType {
        NONE,
        DRILLDOWN
    }

    override fun isEmpty() = items.isEmpty()
}
