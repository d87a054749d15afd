/*
 * Holds one anomaly card's title and description resource ids, value, formatted date text, sign
 * flag and raw date.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class AnomalyCardViewModel(
    val titleResId: Int,
    val descriptionResId: Int,
    val value: Int,
    val formattedDateText: String,
    val isPositive: Boolean,
    val date: Long) : LineChartCardViewModel()
