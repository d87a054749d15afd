/*
 * Reports universal search actions to the injected tracker under the commerce category, with the
 * current tab as contentSubType. All three methods turn the tab into a string through one shared
 * lambda, so searching, switching tabs and tapping a result report the tab the same way.
 */
package com.lorroza.android.tracking.product.commerce

import com.lorroza.android.tracking.product.ProductEventTracker

import javax.inject.Inject

class UniversalSearchProductEventLogger @Inject constructor(
    private val tracker: ProductEventTracker
) {
    /**
     * The when is exhaustive over the three tabs, so a new tab must be added here before this
     * compiles. DISCOUNTS, for example, sends discounts.
     */
    private val objectIdentifierMapper = { tab: UniversalSearchTab ->
        when (tab) {
            UniversalSearchTab.ORDERS -> "orders"
            UniversalSearchTab.INVENTORY -> "inventory"
            UniversalSearchTab.DISCOUNTS -> "discounts"
        }
    }

    /**
     * A search is attributed to the commerce identifier, while tab changes and result taps below
     * are attributed to search-results.
     */
    fun onUserSearchesStore(searchTab: UniversalSearchTab) {
        tracker.trackInteract(
            actionType = "search",
            objectType = "store",
            objectCategory = "commerce",
            objectIdentifier = "commerce",
            contentSubType = objectIdentifierMapper(searchTab),
        )
    }

    fun onUserChangesSearchTab(searchTab: UniversalSearchTab) {
        tracker.trackInteract(
            actionType = "change",
            objectType = "search-tab",
            objectCategory = "commerce",
            objectIdentifier = "search-results",
            contentSubType = objectIdentifierMapper(searchTab),
        )
    }

    fun onUserTapsItemFromSearch(searchTab: UniversalSearchTab) {
        tracker.trackInteract(
            actionType = "tap",
            objectType = "search-results",
            objectCategory = "commerce",
            objectIdentifier = "search-results",
            contentSubType = objectIdentifierMapper(searchTab),
        )
    }
}
