/*
 * Rebroadcasts when the baseline variant is replaced, since hasPendingMutations compares
 * latestVariant against originalVariant and may flip even though latestVariant stays the same.
 */
package com.lorroza.android.inventory.legacy.product.details.variant

import com.lorroza.android.products.model.ProductVariant
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class OriginalVariantDelegate(
    initialValue: ProductVariant,
    private val accumulator: VariantMutationAccumulator
) : ObservableProperty<ProductVariant>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: ProductVariant,
        newValue: ProductVariant
    ) {
        if (oldValue != newValue) {
            // Emits the unchanged latestVariant so that the recomputed pending flag is pushed.
            accumulator.notifyOfMutation(accumulator.latestVariant)
        }
    }
}
