package com.lorroza.android.statsig.ui

/**
 * Navigation destinations within the Statsig console.
 */
sealed class Screen(val name: String) {
    /**
     * Each name is used as a navigation route string, so it must be unique among destinations.
     */
    object FeatureGateList : Screen("feature-gate-list")
}
