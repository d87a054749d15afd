package com.lorroza.android.analytics.ui.mvp.viewmodel

/**
 * View model for a bar chart table card.
 */
data class TableViewModel(
        val items: List<BarChartTableItemViewModel>,
        val tableLinkType: LinkType,
        private val isEmpty: Boolean
) : ViewModel {
    enum class LinkType {
        NONE, DRILLDOWN, EXTERNAL
    }

    /**
     * Returns the constructor flag as given; it is not derived from items.
     */
    override fun isEmpty() = isEmpty
}
