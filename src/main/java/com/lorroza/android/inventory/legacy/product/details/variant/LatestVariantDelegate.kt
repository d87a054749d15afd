/*
 * Turns each real change of the accumulator's latestVariant into a broadcast; the five field
 * delegates all route their edits through this property.
 */
package com.lorroza.android.inventory.legacy.product.details.variant

import com.lorroza.android.products.model.ProductVariant
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class LatestVariantDelegate(
    initialValue: ProductVariant,
    private val accumulator: VariantMutationAccumulator
) : ObservableProperty<ProductVariant>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: ProductVariant,
        newValue: ProductVariant
    ) {
        // An equal copy emits nothing, so subscribers see only content changes.
        if (oldValue != newValue) {
            accumulator.notifyOfMutation(newValue)
        }
    }
}
