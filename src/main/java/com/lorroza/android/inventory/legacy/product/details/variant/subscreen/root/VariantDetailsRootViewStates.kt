/*
 * Maps the variant price and value view states onto the shared product detail view states, copying
 * each field in the same order.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root

import com.lorroza.android.inventory.ui.view.ProductPriceDetailsViewState
import com.lorroza.android.inventory.ui.view.ProductValueDetailsViewState

internal fun VariantPriceViewState.toDetailsViewState(): ProductPriceDetailsViewState =
    ProductPriceDetailsViewState(
        zeroMoney,
        regularPrice,
        regularPriceError,
        salePrice,
        salePriceError,
        isOnSale
    )

internal fun VariantValueViewState.toDetailsViewState(): ProductValueDetailsViewState =
    ProductValueDetailsViewState(
        zeroMoney,
        value,
        valueError
    )
