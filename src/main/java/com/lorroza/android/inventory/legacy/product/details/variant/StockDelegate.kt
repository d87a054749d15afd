/*
 * Mirrors nullable stock into the accumulator's latestVariant; ObservableProperty calls
 * afterChange after storing the value, and a real change rebuilds the variant, triggering the
 * mutation broadcast.
 */
package com.lorroza.android.inventory.legacy.product.details.variant

import com.lorroza.android.products.extensions.copyUntyped
import com.lorroza.android.products.model.ProductStock
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class StockDelegate(
    initialValue: ProductStock?,
    private val accumulator: VariantMutationAccumulator
) : ObservableProperty<ProductStock?>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: ProductStock?,
        newValue: ProductStock?
    ) {
        // Clearing stock to null counts as a real change; null over null does not.
        if (oldValue != newValue) {
            accumulator.latestVariant = accumulator.latestVariant.copyUntyped(stock = newValue)
        }
    }
}
