/*
 * Bundles the per-section view states for one product variant's details.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root

import com.lorroza.android.inventory.legacy.product.details.state.StockViewState

/**
 * Only imageState has no default; every other section is null when omitted.
 */
data class VariantViewState(
        val nameState: VariantNameViewState? = null,
        val imageState: VariantImageViewState,
        val priceState: VariantPriceViewState? = null,
        val stockState: StockViewState? = null,
        val valueState: VariantValueViewState? = null,
        val skuState: VariantSkuViewState? = null
)
