/*
 * Anomaly table row variant with label, visits and percent change as strings, a positive-change
 * flag, and a link type.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class AnomalyTableItemViewModel(
    val label: String,
    val visits: String,
    val percentChanged: String,
    val isChangePositive: Boolean,
    val linkType: AnomalyTableViewModel.LinkType
) : AnomalyTableItemsViewModel()
