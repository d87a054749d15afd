/*
 * Mirrors the nullable regular price into the accumulator: a real change rebuilds latestVariant
 * with the new price, and that assignment triggers the broadcast.
 */
package com.lorroza.android.inventory.legacy.product.details.variant

import com.lorroza.android.money.Money
import com.lorroza.android.products.extensions.copyUntyped
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class PriceDelegate(
    initialValue: Money?,
    private val accumulator: VariantMutationAccumulator
) : ObservableProperty<Money?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Money?, newValue: Money?) {
        // Setting an equal Money, or null over null, leaves latestVariant untouched.
        if (oldValue != newValue) {
            accumulator.latestVariant = accumulator.latestVariant.copyUntyped(price = newValue)
        }
    }
}
