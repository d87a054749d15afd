/*
 * Builds a VariantUpdateRequest from an original and an edited variant of the same kind. It copies
 * the edited price and sku and derives the stock fields through StockUpdateRequestConverter. The
 * original supplies originalSku and the stock baseline for the quantity delta.
 */
package com.lorroza.android.products.api.converter

import com.lorroza.android.money.toLegacyMoney
import com.lorroza.android.products.api.VariantUpdateRequest
import com.lorroza.android.products.model.GiftCardProductVariant
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ServiceProductVariant
import javax.inject.Inject

class VariantUpdateRequestConverter @Inject constructor(
    private val stockUpdateConverter: StockUpdateRequestConverter
) {

    /**
     * Both variants must be the same kind; for example, a gift card original with a physical
     * update throws IllegalArgumentException.
     */
    fun variantUpdateRequestFor(
        originalVariant: ProductVariant,
        updatedVariant: ProductVariant
    ) = when {
        originalVariant is GiftCardProductVariant
                && updatedVariant is GiftCardProductVariant -> variantUpdateRequestFor(
            originalVariant, updatedVariant
        )

        originalVariant is PhysicalProductVariant
                && updatedVariant is PhysicalProductVariant -> variantUpdateRequestFor(
            originalVariant, updatedVariant
        )

        originalVariant is ServiceProductVariant
                && updatedVariant is ServiceProductVariant -> variantUpdateRequestFor(
            originalVariant, updatedVariant
        )

        else -> throw IllegalArgumentException(
            "Unsupported variant combination of $originalVariant and $updatedVariant."
        )
    }

    /**
     * Gift card variants ignore any stock and sale state. Stock is fixed as Untracked, so
     * unlimited is true and quantityChange is null because Untracked is not Tracked, while
     * salePrice and onSale are sent as null.
     */
    private fun variantUpdateRequestFor(
        originalVariant: GiftCardProductVariant,
        updatedVariant: GiftCardProductVariant
    ) = VariantUpdateRequest(
        sku = updatedVariant.sku,
        originalSku = originalVariant.sku,
        price = updatedVariant.price.toLegacyMoney(),
        salePrice = null,
        onSale = null,
        unlimited = stockUpdateConverter.isStockUnlimited(ProductStock.Untracked),
        quantityChange = stockUpdateConverter.stockQuantityChangeFor(
            ProductStock.Untracked, ProductStock.Untracked
        )
    )

    /**
     * Unlimited follows the updated stock, and the delta compares both stocks. Tracked 10 to
     * Tracked 4 sends quantityChange -6 with unlimited false, while Tracked to Untracked sends
     * unlimited true and no delta.
     */
    private fun variantUpdateRequestFor(
        originalVariant: PhysicalProductVariant,
        updatedVariant: PhysicalProductVariant
    ) = VariantUpdateRequest(
        sku = updatedVariant.sku,
        originalSku = originalVariant.sku,
        price = updatedVariant.price.toLegacyMoney(),
        salePrice = updatedVariant.salePrice.toLegacyMoney(),
        onSale = updatedVariant.isOnSale,
        unlimited = stockUpdateConverter.isStockUnlimited(updatedVariant.stock),
        quantityChange = stockUpdateConverter.stockQuantityChangeFor(
            originalVariant.stock, updatedVariant.stock
        )
    )

    /**
     * Built like the physical request, so service variants get the same stock and sale handling.
     */
    private fun variantUpdateRequestFor(
        originalVariant: ServiceProductVariant,
        updatedVariant: ServiceProductVariant
    ) = VariantUpdateRequest(
        sku = updatedVariant.sku,
        originalSku = originalVariant.sku,
        price = updatedVariant.price.toLegacyMoney(),
        salePrice = updatedVariant.salePrice.toLegacyMoney(),
        onSale = updatedVariant.isOnSale,
        unlimited = stockUpdateConverter.isStockUnlimited(updatedVariant.stock),
        quantityChange = stockUpdateConverter.stockQuantityChangeFor(
            originalVariant.stock, updatedVariant.stock
        )
    )
}
