/*
 * Lists the fields products can be sorted by; NAME is the only one.
 */
package com.lorroza.android.products.repo

enum class SortField {
    NAME
}
