/*
 * The start action the main screen passes to its view model's start.
 */
package com.lorroza.android.squarespaceapp.ui.activities

sealed class MainAction {
    object Default : MainAction()
    object OpenAnalytics : MainAction()
    object ContinueWip : MainAction()
}
