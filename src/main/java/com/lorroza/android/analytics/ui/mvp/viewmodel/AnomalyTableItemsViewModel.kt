/*
 * Sealed base type for every row kind an anomaly table's items list can hold.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

sealed class AnomalyTableItemsViewModel
