package com.lorroza.android.analytics.ui.mvp.viewmodel

/**
 * The label is stored as given, not derived from the two floats.
 */
data class FunnelTransitionViewModel(
        // String label which represents the % of users transitioning between nodes
        val percentageLabel: String,

        // Floats representing the y-values to connect
        val startPercentage: Float,
        val endPercentage: Float
)
