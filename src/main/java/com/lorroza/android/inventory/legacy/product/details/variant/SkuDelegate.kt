/*
 * Mirrors the non-null SKU string into the accumulator: a real change rebuilds latestVariant with
 * the new SKU, and that assignment triggers the broadcast.
 */
package com.lorroza.android.inventory.legacy.product.details.variant

import com.lorroza.android.products.extensions.copyUntyped
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SkuDelegate(
    initialValue: String,
    private val accumulator: VariantMutationAccumulator
) : ObservableProperty<String>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        // Strings compare by content, so retyping the same SKU emits nothing.
        if (oldValue != newValue) {
            accumulator.latestVariant = accumulator.latestVariant.copyUntyped(sku = newValue)
        }
    }
}
