/*
 * Anomaly table row variant that carries a single total-description string.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class AnomalyTotalItemViewModel(
    val anomalyTotalDescription: String
) : AnomalyTableItemsViewModel()
