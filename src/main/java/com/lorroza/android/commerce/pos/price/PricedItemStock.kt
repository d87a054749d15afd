/*
 * Holds an available stock count alongside a separate flag for unlimited stock.
 */
package com.lorroza.android.commerce.pos.price

data class PricedItemStock(val availableStock: Int,
                           val unlimited: Boolean)
