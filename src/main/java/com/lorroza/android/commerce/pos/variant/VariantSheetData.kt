/*
 * Bundles the inputs for one variant-sheet render: the product, the POS settings, the current
 * cart, the chosen attribute values keyed by attribute name, and the requested quantity.
 */
package com.lorroza.android.commerce.pos.variant

import com.lorroza.android.commerce.pos.cart.Cart
import com.lorroza.android.commerce.pos.settings.generic.PosSettingsEntity
import com.lorroza.android.products.model.Product

internal data class VariantSheetData(
        val product: Product,
        val posSettings: PosSettingsEntity,
        val cart: Cart,
        val selection: Map<String, String>,
        val quantity: Int
)
