/*
 * Wraps a variant's SKU in its view state; it accepts any ProductVariant, so gift card, physical
 * and service variants all share this path.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.conversion

import com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantSkuViewState
import com.lorroza.android.products.model.ProductVariant

import javax.inject.Inject

class VariantDetailsSkuConverter @Inject constructor() {

    fun variantSkuViewStateFrom(variant: ProductVariant): VariantSkuViewState =
            VariantSkuViewState(variant.sku)
}
