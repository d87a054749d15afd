/*
 * Builds the explicit launch intent and hosts the console's Compose UI. onCreate wraps the UI in
 * RosettaTheme, creates a navigation controller and hands it to StatsigNavigation. The back
 * callback it passes finishes this activity.
 */
package com.lorroza.android.statsig.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import com.lorroza.android.design.RosettaTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Entry point Activity for the Statsig Console.
 *
 * Hosts the Compose-based UI for managing Feature Gates.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class StatsigConsoleActivity : Hilt_StatsigConsoleActivity() {

    companion object {

        /**
         * Intent to launch the Statsig Console from an activity.
         *
         * Example:
         * ```kotlin
         * startActivity(StatsigConsoleActivity.getIntent(this))
         * ```
         */
        fun getIntent(activity: Activity): Intent {
            // An explicit intent to this class with no extras, so nothing needs to be read back in
            // onCreate.
            return Intent(activity, StatsigConsoleActivity::class.java)
        }

        private const val TAG = "StatsigConsoleActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before setContent, because Hilt performs its injection inside super.onCreate.
        super.onCreate(savedInstanceState)

        setContent {
            RosettaTheme {
                val navController = rememberNavController()
                // Keyed on the activity so the finish lambda keeps the same identity across
                // recompositions and does not force StatsigNavigation to recompose.
                StatsigNavigation(
                    navController = navController,
                    onBack = remember(this@StatsigConsoleActivity) { { finish() } },
                )
            }
        }
    }
}
