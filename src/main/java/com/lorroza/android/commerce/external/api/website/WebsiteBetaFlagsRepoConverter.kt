/*
 * Reads fetched beta flags and reports nested categories as available only when the list holds the
 * exact string nested_categories.
 */
package com.lorroza.android.commerce.external.api.website

import javax.inject.Inject

class WebsiteBetaFlagsRepoConverter @Inject constructor() {

    fun isNestedCategoriesAvailable(websiteBetaFlags: WebsiteBetaFlags): Boolean {
        // The match is exact and case-sensitive, and an empty list gives false.
        return websiteBetaFlags.betaFeatureFlags.contains(NESTED_CATEGORIES_FLAG)
    }

    companion object {
        private const val NESTED_CATEGORIES_FLAG = "nested_categories"
    }
}
