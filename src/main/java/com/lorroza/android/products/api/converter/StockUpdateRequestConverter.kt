/*
 * Turns ProductStock values into stock request data: a full stock request, an unlimited flag and a
 * quantity delta, each null when the stock is Unknown.
 */
package com.lorroza.android.products.api.converter

import com.lorroza.android.products.api.StockUpdateRequest
import com.lorroza.android.products.model.ProductStock
import javax.inject.Inject

class StockUpdateRequestConverter @Inject constructor() {

    /**
     * Unknown stock yields null, so no stock request is built. Untracked stock sends the unlimited
     * placeholder quantity with unlimited set to true.
     */
    fun stockUpdateRequestFor(stock: ProductStock) = when (stock) {
        is ProductStock.Unknown -> null
        is ProductStock.Untracked -> StockUpdateRequest(
            quantity = UNLIMITED_STOCK_QUANTITY,
            unlimited = true
        )

        is ProductStock.Tracked -> StockUpdateRequest(
            quantity = stock.count,
            unlimited = false
        )
    }

    fun isStockUnlimited(stock: ProductStock) = when (stock) {
        is ProductStock.Unknown -> null
        is ProductStock.Untracked -> true
        is ProductStock.Tracked -> false
    }

    /**
     * Gives a delta only when the updated stock is Tracked and neither side is Unknown. Tracked 5
     * to Tracked 8 gives 3, Untracked to Tracked 8 gives the full count 8, and Tracked to
     * Untracked gives null.
     */
    fun stockQuantityChangeFor(
        originalStock: ProductStock,
        updatedStock: ProductStock
    ) = when {
        originalStock is ProductStock.Unknown -> null
        updatedStock is ProductStock.Unknown -> null

        updatedStock !is ProductStock.Tracked -> null

        originalStock !is ProductStock.Tracked -> updatedStock.count

        else -> updatedStock.count - originalStock.count
    }
}
