/*
 * Links each menu item id to the FragmentRouter call that builds that tab's route, and finds a tab
 * from a selected menu id.
 */
package com.lorroza.android.squarespaceapp.ui

import androidx.annotation.IdRes
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.ui.router.FragmentRoute
import com.lorroza.android.squarespaceapp.ui.router.FragmentRouter

enum class NavigationTab(
        @IdRes val menuItemId: Int,
        val route: FragmentRouter.() -> FragmentRoute
) {
    HOME(R.id.action_home, { startHome() }),
    MANAGER(R.id.action_pages, { startManager() }),
    ANALYTICS(R.id.action_analytics, { startAnalytics() }),
    COMMERCE(R.id.action_commerce, { startCommerce() }),
    ACCOUNT_SETTINGS(R.id.action_account_settings, { startAccountSettings() });

    companion object {
        /**
         * This scans every constant in order and returns null for an id no tab uses.
         */
        fun fromMenuId(@IdRes menuItemId: Int): NavigationTab? = values().find { it.menuItemId == menuItemId }
    }
}
