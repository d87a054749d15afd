/*
 * Models stock as unknown, untracked, or tracked; only the tracked case carries a count.
 */
package com.lorroza.android.products.entity

sealed class ProductStockEntity {
    object Unknown : ProductStockEntity()
    object Untracked : ProductStockEntity()
    data class Tracked(val count: Int) : ProductStockEntity()
}
