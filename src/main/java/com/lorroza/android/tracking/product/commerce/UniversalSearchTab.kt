/*
 * Lists the universal search tabs that search events report.
 */
package com.lorroza.android.tracking.product.commerce

enum class UniversalSearchTab {
    ORDERS,
    INVENTORY,
    DISCOUNTS
}
