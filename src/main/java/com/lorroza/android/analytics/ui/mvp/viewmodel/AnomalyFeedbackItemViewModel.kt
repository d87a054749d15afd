/*
 * A single shared instance serves as the feedback entry among anomaly table items.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

object AnomalyFeedbackItemViewModel : AnomalyTableItemsViewModel()
