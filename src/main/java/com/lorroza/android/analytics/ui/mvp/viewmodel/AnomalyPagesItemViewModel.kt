/*
 * An anomaly table item carrying a page count, the most viewed page names and an Int description
 * value.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class AnomalyPagesItemViewModel(val pageCount: Int, val mostViewedPages: List<String>, val pagesDescription: Int) : AnomalyTableItemsViewModel()
