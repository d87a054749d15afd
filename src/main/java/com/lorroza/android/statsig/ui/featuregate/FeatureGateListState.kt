package com.lorroza.android.statsig.ui.featuregate

import com.lorroza.android.core.State

/** @suppress */
data class FeatureGateListState(
    val isLoading: Boolean = false,
    val featureGates: List<FeatureGateValue> = emptyList(),
    val query: String = ""
) : State
