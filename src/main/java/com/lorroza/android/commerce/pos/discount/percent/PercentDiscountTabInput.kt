/*
 * Tab input state: either a percent was entered, or no value.
 */
package com.lorroza.android.commerce.pos.discount.percent

sealed class PercentDiscountTabInput {

    data class Valid(val percent: Int) : PercentDiscountTabInput()

    object Invalid : PercentDiscountTabInput()
}
