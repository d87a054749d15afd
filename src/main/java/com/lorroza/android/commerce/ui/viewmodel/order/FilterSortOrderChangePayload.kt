/*
 * File-private enum with two constants, FILTER and SORT_ORDER, visible only within this file.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

private enum class FilterSortOrderChangePayload {
    FILTER,
    SORT_ORDER
}
