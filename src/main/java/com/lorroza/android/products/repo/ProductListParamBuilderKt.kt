/*
 * Holds, as private constants, the same parameter key strings that ProductListParamBuilder writes
 * as literals.
 */
package com.lorroza.android.products.repo

private const val PARAM_PUBLISHING_STATE = "publishingState"

private const val PARAM_PAGE_SIZE = "pageSize"

private const val PARAM_CURSOR = "cursor"

private const val PARAM_SORT_DIRECTION = "sortDirection"

private const val PARAM_SORT_FIELD = "sortField"

private const val PARAM_SEARCH_QUERY = "searchQuery"
