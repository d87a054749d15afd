/*
 * Declares the console's navigation graph, where the feature gate list is the only route.
 */
package com.lorroza.android.statsig.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.lorroza.android.statsig.ui.featuregate.FeatureGateScreen

/**
 * Top-level [NavHost] for the Statsig Console screens.
 *
 * Manages navigation between:
 * - Feature Gate list.
 */
@Composable
fun StatsigNavigation(navController: NavHostController, onBack: () -> Unit) {
    NavHost(
        navController = navController,
        startDestination = Screen.FeatureGateList.name,
    ) {
        composable(Screen.FeatureGateList.name) {
            // Backing out of the list calls the host's finish callback.
            FeatureGateScreen(onBack = onBack)
        }
    }
}
