/*
 * Reads and rewrites the price, sale, stock and SKU of any Product kind. Each getOptional accessor
 * reads the product's own field when it implements the matching Supports interface, else its first
 * variant's, else returns null. copyUntyped takes those accessors as defaults, so callers override
 * only what changes; for variant kinds the new values go into the first variant via
 * updateFirstVariant and ProductVariant.copyUntyped.
 */
package com.lorroza.android.products.extensions

import com.lorroza.android.money.Money
import com.lorroza.android.products.model.DigitalProduct
import com.lorroza.android.products.model.GiftCardProduct
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductImage
import com.lorroza.android.products.model.ProductOrganization
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductVisibility
import com.lorroza.android.products.model.ServiceProduct
import com.lorroza.android.products.model.SupportsRegularPricing
import com.lorroza.android.products.model.SupportsSalePricing
import com.lorroza.android.products.model.SupportsStock
import com.lorroza.android.products.model.SupportsVariants

/**
 * With the defaults, a variant product with no variants has a null SKU, so requireNotNull(sku)
 * throws IllegalArgumentException; an explicit sku instead reaches updateFirstVariant and fails on
 * index 0.
 */
fun Product.copyUntyped(
    id: String = this.id,
    name: String? = this.name,
    description: String? = this.description,
    images: List<ProductImage> = this.images,
    price: Money? = getOptionalPrice(),
    salePrice: Money? = getOptionalSalePrice(),
    isOnSale: Boolean? = getOptionalIsOnSale(),
    stock: ProductStock? = getOptionalStock(),
    sku: String? = getOptionalSku(),
    organization: ProductOrganization = this.organization,
    visibility: ProductVisibility = this.visibility
): Product = when (this) {
    is PhysicalProduct -> let {
        // Only the first variant changes; later variants keep their own price and stock.
        this.copy(
            id = id,
            name = name,
            description = description,
            visibility = visibility,
            organization = organization,
            images = images,
            variants = it.variants.updateFirstVariant(
                requireNotNull(sku),
                price,
                salePrice,
                isOnSale,
                stock
            )
        )
    }

    is GiftCardProduct -> let {
        this.copy(
            id = id,
            name = name,
            description = description,
            visibility = visibility,
            organization = organization,
            images = images,
            variants = it.variants.updateFirstVariant(
                requireNotNull(sku),
                price,
                salePrice,
                isOnSale,
                stock
            )
        )
    }

    is DigitalProduct -> {
        // Pricing lives on the product itself; sku and stock are ignored, and any null pricing
        // value throws IllegalArgumentException.
        this.copy(
            id = id,
            name = name,
            description = description,
            visibility = visibility,
            organization = organization,
            images = images,
            price = requireNotNull(price),
            salePrice = requireNotNull(salePrice),
            isOnSale = requireNotNull(isOnSale)
        )
    }

    is ServiceProduct -> let {
        this.copy(
            id = id,
            name = name,
            description = description,
            visibility = visibility,
            organization = organization,
            images = images,
            variants = it.variants.updateFirstVariant(
                requireNotNull(sku),
                price,
                salePrice,
                isOnSale,
                stock
            )

        )
    }
}

/**
 * True by type alone, even when the variant list is empty.
 */
val Product.hasVariants: Boolean get() = this is SupportsVariants

/**
 * Empty for kinds without variants, so callers can iterate without type checks.
 */
val Product.variants: List<ProductVariant>
    get() {
        return (this as? SupportsVariants)
            ?.variants
            ?: emptyList()
    }

/**
 * Checked in order: the product's own price first, then the first variant's; for variants [A, B],
 * B is never consulted.
 */
fun Product.getOptionalPrice(): Money? {
    return when (this) {
        is SupportsRegularPricing -> price
        is SupportsVariants -> variants.firstOrNull()?.getOptionalPrice()
        else -> null
    }
}

fun Product.getOptionalSalePrice(): Money? {
    return when (this) {
        is SupportsSalePricing -> salePrice
        is SupportsVariants -> variants.firstOrNull()?.getOptionalSalePrice()
        else -> null
    }
}

fun Product.getOptionalIsOnSale(): Boolean? =
    when (this) {
        is SupportsSalePricing -> isOnSale
        is SupportsVariants -> variants.firstOrNull()?.getOptionalIsOnSale()
        else -> null
    }

fun Product.getOptionalStock(): ProductStock? {
    return when (this) {
        is SupportsStock -> stock
        is SupportsVariants -> variants.firstOrNull()?.getOptionalStock()
        else -> null
    }
}

/**
 * Returns 0 for untracked or missing stock as well as for a tracked count of zero.
 */
fun Product.getTrackedStockCount(): Int {
    return (getOptionalStock() as? ProductStock.Tracked)?.count ?: 0
}

/**
 * A product with an empty variant list also yields null.
 */
fun Product.getOptionalSku(): String? {
    return when (this) {
        is SupportsVariants -> variants.firstOrNull()?.sku
        else -> null
    }
}

/**
 * Works on a mutable copy, so the caller's list is left unchanged; an empty list throws
 * IndexOutOfBoundsException at index 0.
 */
private fun <V : ProductVariant> List<V>.updateFirstVariant(
    sku: String,
    price: Money?,
    salePrice: Money?,
    isOnSale: Boolean?,
    stock: ProductStock?
): List<V> {
    @Suppress("UNCHECKED_CAST")
    return toMutableList().let {
        it.apply {
            // The cast back to V holds because ProductVariant.copyUntyped rebuilds the same
            // concrete class through copy.
            this[0] = it[0].copyUntyped(
                sku = sku,
                price = price,
                salePrice = salePrice,
                isOnSale = isOnSale,
                stock = stock
            ) as V
        }
    }
}
