package com.lorroza.android.products.entity

import com.lorroza.android.squarespaceapi.inventory.model.Money

data class ProductVariantEntity(
        val productId: String,
        val sku: String,
        val price: Money,
        val salePrice: Money?,
        val isOnSale: Boolean?,
        val stock: ProductStockEntity?,
        val attributes: Map<String, String>?,
        val productWeight: ProductWeightEntity?,
        val productSize: ProductSizeEntity?
) {
    /**
     * Set at construction, e.g. "p1" and "S" give "p1:S"; as a body property it is left out of
     * equals and hashCode.
     */
    var id: String = "$productId:$sku"
}
