/*
 * Bar chart table row variant holding a title and a subtitle string.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class BarHeaderItemViewModel(
    val title: String,
    val subtitle: String
) : BarChartTableItemViewModel()
