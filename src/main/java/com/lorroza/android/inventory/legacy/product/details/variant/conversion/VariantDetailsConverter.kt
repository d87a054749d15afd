/*
 * Builds the view state for one variant's details screen after checking that the variant and its
 * owning product are the same kind: gift card, physical or service. Each part of the state comes
 * from one of the six injected converters, each handling one aspect. Gift cards get image, value
 * and SKU states, while physical and service variants get name, image, price, stock and SKU
 * states.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.conversion

import com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantViewState
import com.lorroza.android.products.model.GiftCardProduct
import com.lorroza.android.products.model.GiftCardProductVariant
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductWithVariants
import com.lorroza.android.products.model.ServiceProduct
import com.lorroza.android.products.model.ServiceProductVariant

import javax.inject.Inject

class VariantDetailsConverter @Inject constructor(
        private val nameConverter: VariantDetailsNameConverter,
        private val imageConverter: VariantDetailsImageConverter,
        private val priceConverter: VariantDetailsPriceConverter,
        private val stockConverter: VariantDetailsStockConverter,
        private val valueConverter: VariantDetailsValueConverter,
        private val skuConverter: VariantDetailsSkuConverter) {

    /**
     * The variant and the product must both match the same branch. A mismatched pair, such as a
     * physical variant under a service product, reaches the else branch and throws
     * IllegalArgumentException.
     */
    fun variantViewStateFrom(variant: ProductVariant, owningProduct: ProductWithVariants): VariantViewState = when {
        variant is GiftCardProductVariant && owningProduct is GiftCardProduct -> giftCardViewStateFrom(variant, owningProduct)
        variant is PhysicalProductVariant && owningProduct is PhysicalProduct -> physicalProductViewStateFrom(variant, owningProduct)
        variant is ServiceProductVariant && owningProduct is ServiceProduct -> serviceProductViewStateFrom(variant, owningProduct)
        else -> throw IllegalArgumentException("Unsupported combination of $variant and its $owningProduct")
    }

    /**
     * States not passed here keep the defaults of VariantViewState, so a gift card shows no name,
     * price or stock.
     */
    private fun giftCardViewStateFrom(variant: GiftCardProductVariant, owningProduct: GiftCardProduct): VariantViewState =
            VariantViewState(
                    imageState = imageConverter.variantImageViewStateFrom(owningProduct),
                    valueState = valueConverter.variantValueViewStateFrom(variant),
                    skuState = skuConverter.variantSkuViewStateFrom(variant)
            )

    private fun physicalProductViewStateFrom(variant: PhysicalProductVariant, owningProduct: PhysicalProduct): VariantViewState {
        // The product's list of attribute names sets the order of the name options built from this
        // variant's attributes.
        val variantAttributes = owningProduct.variantAttributeNames

        return VariantViewState(
                nameState = nameConverter.variantNameViewStateFrom(variant, variantAttributes),
                imageState = imageConverter.variantImageViewStateFrom(owningProduct),
                priceState = priceConverter.variantPriceViewStateFrom(variant),
                stockState = stockConverter.variantStockViewStateFrom(owningProduct, variant),
                skuState = skuConverter.variantSkuViewStateFrom(variant)
        )
    }

    /**
     * This follows the physical path step for step; only the variant and product types differ.
     */
    private fun serviceProductViewStateFrom(variant: ServiceProductVariant, owningProduct: ServiceProduct): VariantViewState {
        val variantAttributes = owningProduct.variantAttributeNames

        return VariantViewState(
                nameState = nameConverter.variantNameViewStateFrom(variant, variantAttributes),
                imageState = imageConverter.variantImageViewStateFrom(owningProduct),
                priceState = priceConverter.variantPriceViewStateFrom(variant),
                stockState = stockConverter.variantStockViewStateFrom(owningProduct, variant),
                skuState = skuConverter.variantSkuViewStateFrom(variant)
        )
    }
}
