/*
 * Mirrors the nullable sale price into the accumulator's latestVariant; a real change rebuilds the
 * variant, and that assignment triggers the mutation broadcast.
 */
package com.lorroza.android.inventory.legacy.product.details.variant

import com.lorroza.android.money.Money
import com.lorroza.android.products.extensions.copyUntyped
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SalePriceDelegate(
    initialValue: Money?,
    private val accumulator: VariantMutationAccumulator
) : ObservableProperty<Money?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Money?, newValue: Money?) {
        // No copy is made when the sale price is unchanged.
        if (oldValue != newValue) {
            accumulator.latestVariant = accumulator.latestVariant.copyUntyped(salePrice = newValue)
        }
    }
}
