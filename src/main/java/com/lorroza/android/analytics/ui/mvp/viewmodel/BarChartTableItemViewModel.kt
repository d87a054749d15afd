package com.lorroza.android.analytics.ui.mvp.viewmodel

/**
 * Sealed base type for the rows of a bar chart table.
 */
sealed class BarChartTableItemViewModel
