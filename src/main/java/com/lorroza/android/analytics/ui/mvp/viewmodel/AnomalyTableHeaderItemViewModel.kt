/*
 * Anomaly table row variant that carries only a link type and no text.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class AnomalyTableHeaderItemViewModel(
    val tableLinkType: AnomalyTableViewModel.LinkType
) : AnomalyTableItemsViewModel()
