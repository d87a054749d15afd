/*
 * Names the two orders, ascending and descending, that a sort can use.
 */
package com.lorroza.android.products.repo

enum class SortDirection {
    ASCENDING,
    DESCENDING
}
