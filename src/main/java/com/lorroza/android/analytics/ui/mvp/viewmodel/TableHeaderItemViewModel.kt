/*
 * Header row for a bar chart table, with flags that show the second column and the chevron.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class TableHeaderItemViewModel(
    val title: String,
    val valueTitle: String,
    val valueTitle2: String?,
    val showSecondColumn: Boolean,
    val showChevron: Boolean
) : BarChartTableItemViewModel()
