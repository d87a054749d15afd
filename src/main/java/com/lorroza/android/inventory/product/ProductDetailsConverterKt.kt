/*
 * Helpers for ProductDetailsConverter that derive stock flags from the product's optional stock
 * and map the product's runtime subclass to a ProductType.
 */
package com.lorroza.android.inventory.product

import com.lorroza.android.inventory.ui.view.ProductVariantDetailsViewState
import com.lorroza.android.products.extensions.getOptionalStock
import com.lorroza.android.products.model.DigitalProduct
import com.lorroza.android.products.model.GiftCardProduct
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ServiceProduct
import com.lorroza.android.squarespaceapi.inventory.model.ProductType

/**
 * Used when a product has no variants, so the variant section gets an empty list.
 */
internal fun getIdleProductVariantDetailsViewState(): ProductVariantDetailsViewState {
    return ProductVariantDetailsViewState(emptyList())
}

fun isTracked(product: Product): Boolean {
    return product.getOptionalStock() is ProductStock.Tracked
}


fun isStockUnknown(product: Product): Boolean {
    return product.getOptionalStock() is ProductStock.Unknown
}

/**
 * A product whose stock is not Tracked counts as 0 and so reports low. For example, Tracked with a
 * count of 5 gives true, and a count of 6 gives false.
 */
fun isLowInStock(product: Product): Boolean {
    return ((product.getOptionalStock() as? ProductStock.Tracked)?.count ?: 0) <= 5
}

fun Product.getType(): ProductType {
    // The first matching subclass wins, and any other product throws.
    return when (this) {
        is GiftCardProduct -> ProductType.GIFT_CARD
        is DigitalProduct -> ProductType.DIGITAL
        is PhysicalProduct -> ProductType.PHYSICAL
        is ServiceProduct -> ProductType.SERVICE
        else -> throw IllegalArgumentException("Unsupported product")
    }
}
