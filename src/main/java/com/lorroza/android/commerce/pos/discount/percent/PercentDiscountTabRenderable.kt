/*
 * Percent value to show, with a lateinit change callback that must be set before use.
 */
package com.lorroza.android.commerce.pos.discount.percent

data class PercentDiscountTabRenderable(val input: Int?) {
    lateinit var onInputChanged: (Int?) -> Unit
}
