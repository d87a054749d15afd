/*
 * Writes product pagination state to preferences: whether another page exists and where the next
 * page starts. Plain product lists keep one such pair per visibility state, while search results
 * share one fixed pair of keys.
 */
package com.lorroza.android.products

import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.products.model.ProductVisibilityState

/**
 * [PreferenceAccessor] extensions used for setting and reading paginated products data.
 */


private const val PREFS_KEY_HAS_NEXT_PAGE_PRODUCTS = "HAS_NEXT_PAGE_PRODUCTS"
const val PREFS_KEY_HAS_NEXT_PAGE_PRODUCTS_SEARCH = "HAS_NEXT_PAGE_PRODUCTS_SEARCH"

private const val PREFS_KEY_NEXT_PAGE_START_PRODUCTS = "NEXT_PAGE_START_PRODUCTS"
const val PREFS_KEY_NEXT_PAGE_START_PRODUCTS_SEARCH = "NEXT_PAGE_START_PRODUCTS_SEARCH"

/**
 * The key is the base key, a space, then the enum constant's name, so each visibility state keeps
 * its own flag.
 */
fun getHasNextPageProductsKey(visibilityState: ProductVisibilityState) =
    "$PREFS_KEY_HAS_NEXT_PAGE_PRODUCTS ${visibilityState.name}"

fun getNextPageProductsStartKey(visibilityState: ProductVisibilityState) =
    "$PREFS_KEY_NEXT_PAGE_START_PRODUCTS ${visibilityState.name}"


fun PreferenceAccessor.setProductsPagination(
    visibilityState: ProductVisibilityState,
    hasNextPage: Boolean,
    nextPageStart: String?
) {
    set(getHasNextPageProductsKey(visibilityState), hasNextPage)
    set(getNextPageProductsStartKey(visibilityState), nextPageStart)
}

/**
 * These keys do not depend on visibility state, so each call overwrites the previous search's
 * pagination.
 */
fun PreferenceAccessor.setProductsSearchPagination(
    hasNextPage: Boolean,
    nextPageStart: String?
) {
    set(PREFS_KEY_HAS_NEXT_PAGE_PRODUCTS_SEARCH, hasNextPage)
    set(PREFS_KEY_NEXT_PAGE_START_PRODUCTS_SEARCH, nextPageStart)
}
