/*
 * Holds a code, message and quantity, used optionally by PricedItem.Product and always by
 * PricedItem.Error.
 */
package com.lorroza.android.commerce.pos.price

data class PricedItemError(val errorCode: String,
                           val errorMessage: String,
                           val quantity: Int)
