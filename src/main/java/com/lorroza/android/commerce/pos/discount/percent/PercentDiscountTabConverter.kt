/*
 * Converts percent discounts between the shared DiscountInput wrapper, the tab's Valid/Invalid
 * input state and the renderable the fragment draws. A stored discount becomes a renderable, the
 * field's Int? becomes a tab input, and that tab input becomes a DiscountInput holding a percent
 * discount again.
 */
package com.lorroza.android.commerce.pos.discount.percent

import com.lorroza.android.commerce.pos.discount.Discount
import com.lorroza.android.commerce.pos.discount.DiscountInput
import com.lorroza.android.commerce.pos.discount.discountOrNull
import com.lorroza.android.commerce.pos.discount.toInput
import javax.inject.Inject

class PercentDiscountTabConverter @Inject constructor() {

    /**
     * Any discount that is not an ephemeral percent becomes null before toInput, so only percent
     * discounts reach this tab.
     */
    fun convertToDiscountInput(input: DiscountInput<Discount>): DiscountInput<Discount.Ephemeral.Percent> =
        input.discountOrNull().let {
            when (it) {
                is Discount.Ephemeral.Percent -> it
                else -> null
            }
        }.toInput()

    /**
     * Null maps to Invalid; any number, for example 15, maps to Valid(15), and no range is checked
     * here.
     */
    fun convertToTabInput(input: Int?): PercentDiscountTabInput = when (input) {
        null -> PercentDiscountTabInput.Invalid
        else -> PercentDiscountTabInput.Valid(input)
    }

    fun convertToDiscountInput(input: PercentDiscountTabInput): DiscountInput<Discount.Ephemeral.Percent> {
        val discount = when (input) {
            is PercentDiscountTabInput.Valid -> Discount.Ephemeral.Percent(input.percent)
            PercentDiscountTabInput.Invalid -> null
        }

        return discount.toInput()
    }

    /**
     * The renderable's callback forwards the field's raw Int? value, so the caller then runs
     * convertToTabInput on it.
     */
    fun convertToRenderable(
        input: DiscountInput<Discount.Ephemeral.Percent>,
        onInputChanged: (Int?) -> Unit
    ): PercentDiscountTabRenderable = PercentDiscountTabRenderable(
        input = input.discountOrNull()?.percent
    ).apply { this.onInputChanged = { onInputChanged(it) } }
}
