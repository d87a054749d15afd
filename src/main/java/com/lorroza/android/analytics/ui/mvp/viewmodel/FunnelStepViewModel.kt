/*
 * One funnel step: an Int label, a preformatted total text and a Float percentage.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class FunnelStepViewModel(
        val label: Int,
        val total: String,
        val percentage: Float
)
