/*
 * Converts the legacy product view states into the detail view states of the ui.view package by
 * copying their fields, with no validation or reformatting. The price and value mappings carry
 * zeroMoney along with their entries and errors. The variants mapping applies the attribute
 * mapping to each attribute and keeps the list order.
 */
package com.lorroza.android.inventory.legacy.product.details.state

import com.lorroza.android.inventory.ui.view.ProductPriceDetailsViewState
import com.lorroza.android.inventory.ui.view.ProductValueDetailsViewState
import com.lorroza.android.inventory.ui.view.ProductVariantAttributeDetailsViewState
import com.lorroza.android.inventory.ui.view.ProductVariantDetailsViewState

fun ProductPriceViewState.toDetailsViewState(): ProductPriceDetailsViewState {
    // Arguments are passed by position, so this order must match the constructor's parameter
    // order.
    return ProductPriceDetailsViewState(zeroMoney, regularPrice, regularPriceError, salePrice, salePriceError, isOnSale)
}

fun ProductValueViewState.toDetailsViewState(): ProductValueDetailsViewState {
    return ProductValueDetailsViewState(zeroMoney, value, valueError)
}

fun ProductVariantsViewState.toDetailsViewState(): ProductVariantDetailsViewState {
    return ProductVariantDetailsViewState(attributes.map { it.toDetailsViewState() })
}

fun ProductVariantAttributeViewState.toDetailsViewState(): ProductVariantAttributeDetailsViewState {
    return ProductVariantAttributeDetailsViewState(name, options, isLowInStock)
}
