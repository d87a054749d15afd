/*
 * Lists the discount list tabs that the discount list view reports.
 */
package com.lorroza.android.tracking.product.commerce

enum class DiscountListType {
    ACTIVE,
    SCHEDULED,
    INACTIVE
}
