/*
 * Mirrors the nullable on-sale flag into the accumulator: a real change rebuilds latestVariant
 * with the new flag, and that assignment triggers the accumulator's broadcast.
 */
package com.lorroza.android.inventory.legacy.product.details.variant

import com.lorroza.android.products.extensions.copyUntyped
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class IsOnSaleDelegate(
    initialValue: Boolean?,
    private val accumulator: VariantMutationAccumulator
) : ObservableProperty<Boolean?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean?, newValue: Boolean?) {
        // A null-to-null or otherwise unchanged flag emits nothing.
        if (oldValue != newValue) {
            accumulator.latestVariant = accumulator.latestVariant.copyUntyped(isOnSale = newValue)
        }
    }
}
