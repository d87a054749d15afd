/*
 * Reads and copies pricing and stock on a ProductVariant without naming its concrete class. Each
 * getter returns null when the variant lacks the matching Supports interface; copyUntyped defaults
 * to those getters and rebuilds the same concrete class through its copy.
 */
package com.lorroza.android.products.extensions

import com.lorroza.android.money.Money
import com.lorroza.android.products.model.GiftCardProductVariant
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ServiceProductVariant
import com.lorroza.android.products.model.SupportsRegularPricing
import com.lorroza.android.products.model.SupportsSalePricing
import com.lorroza.android.products.model.SupportsStock

@Suppress("UNCHECKED_CAST")
fun ProductVariant.copyUntyped(
    id: String = this.id,
    productId: String = this.productId,
    sku: String = this.sku,
    price: Money? = getOptionalPrice(),
    salePrice: Money? = getOptionalSalePrice(),
    isOnSale: Boolean? = getOptionalIsOnSale(),
    stock: ProductStock? = getOptionalStock(),
): ProductVariant = when (this) {
    is PhysicalProductVariant -> let {
        // Physical variants need all four values; a null, such as a getter default on a missing
        // field, throws IllegalArgumentException.
        this.copy(
            id = id,
            productId = productId,
            sku = sku,
            stock = requireNotNull(stock),
            price = requireNotNull(price),
            salePrice = requireNotNull(salePrice),
            isOnSale = requireNotNull(isOnSale)
        )
    }

    is GiftCardProductVariant -> let {
        // Gift card variants keep only the price; any salePrice, isOnSale or stock passed in is
        // discarded.
        this.copy(
            id = id,
            productId = productId,
            sku = sku,
            price = requireNotNull(price)
        )
    }

    is ServiceProductVariant -> let {
        // Same rule as physical variants: stock and all three pricing values must be non-null.
        this.copy(
            id = id,
            productId = productId,
            sku = sku,
            stock = requireNotNull(stock),
            price = requireNotNull(price),
            salePrice = requireNotNull(salePrice),
            isOnSale = requireNotNull(isOnSale)
        )
    }
}

fun ProductVariant.getOptionalStock(): ProductStock? = (this as? SupportsStock)?.stock

fun ProductVariant.getOptionalPrice(): Money? = (this as? SupportsRegularPricing)?.price

fun ProductVariant.getOptionalSalePrice(): Money? = (this as? SupportsSalePricing)?.salePrice

/**
 * Shares SupportsSalePricing with getOptionalSalePrice, so both are null together or both come
 * from the same variant.
 */
fun ProductVariant.getOptionalIsOnSale(): Boolean? = (this as? SupportsSalePricing)?.isOnSale
