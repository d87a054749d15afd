/*
 * Models a priced line as a sealed hierarchy, so a when over PricedItem can cover Product,
 * CustomSale and Error without an else branch.
 */
package com.lorroza.android.commerce.pos.price

import com.lorroza.android.money.Money

sealed class PricedItem {
    data class Product(val productId: String,
                       val sku: String,
                       val quantity: Int,
                       val unitPrice: Money,
                       val itemTotal: Money,
                       val stock: PricedItemStock,
                       val lineItemError: PricedItemError?) : PricedItem()

    data class CustomSale(val customSaleId: String,
                          val amount: Money,
                          val description: String) : PricedItem()

    /**
     * Unlike Product, the error here is required, while productId and sku may be null.
     */
    data class Error(val productId: String?,
                     val sku: String?,
                     val lineItemError: PricedItemError) : PricedItem()
}
