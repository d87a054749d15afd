/*
 * One bar chart table row, holding its values and link data.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class TableItemViewModel(
    val label: String,
    val value: String,
    val key: String? = null,
    val secondValue: String?,
    val linkType: TableViewModel.LinkType,
    val link: String,
    val showSecondColumn: Boolean
) : BarChartTableItemViewModel() {
    /**
     * Uses key when it is set, otherwise falls back to link.
     */
    val deepLink: String
        get() = key ?: link
}
