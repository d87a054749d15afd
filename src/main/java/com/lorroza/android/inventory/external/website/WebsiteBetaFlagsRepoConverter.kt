/*
 * Reduces a beta flags response to one Boolean, which is true only when the list contains the
 * exact string nested_categories.
 */
package com.lorroza.android.inventory.external.website

import javax.inject.Inject

class WebsiteBetaFlagsRepoConverter @Inject constructor() {

    companion object {
        private const val NESTED_CATEGORIES_FLAG = "nested_categories"
    }

    fun isNestedCategoriesAvailable(websiteBetaFlags: WebsiteBetaFlags): Boolean =
        websiteBetaFlags.betaFeatureFlags.contains(NESTED_CATEGORIES_FLAG)
}
