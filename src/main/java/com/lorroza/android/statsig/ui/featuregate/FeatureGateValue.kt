/*
 * Pairs a feature gate with its boolean value and whether that value is overridden.
 */
package com.lorroza.android.statsig.ui.featuregate

import com.lorroza.android.statsig.FeatureGate

data class FeatureGateValue(
    val gate: FeatureGate,
    val value: Boolean,
    val isOverridden: Boolean
)
