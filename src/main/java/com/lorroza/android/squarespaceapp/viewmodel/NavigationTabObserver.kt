/*
 * A property delegate for the chosen navigation tab that, after each assignment, moves the view
 * model's current page and its tab selector to the new tab.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.extensions.indexOfOrNull
import com.lorroza.android.squarespaceapp.ui.NavigationTab
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Keeps the current page and the selected tab in sync with the chosen navigation tab.
class NavigationTabObserver(
        initialValue: NavigationTab?,
        private val model: MainNavigationViewModel
) : ObservableProperty<NavigationTab?>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: NavigationTab?, newValue: NavigationTab?) {
        // Reassigning the same tab, or null over null, changes nothing.
        if (oldValue == newValue) return
        newValue?.let {
            // The page index is the tab's position among the navigationList keys; if indexOfOrNull
            // gives null, the current page stays as it was.
            model.navigationList.keys.indexOfOrNull(it)?.also { pageIndex ->
                model.setCurrentPage(pageIndex)
            }
        }
        // The tab selector is updated even when no page index was found; a null tab updates
        // neither.
        newValue?.let {
            model.tabSelector.selectTab(it.menuItemId)
        }
    }
}
