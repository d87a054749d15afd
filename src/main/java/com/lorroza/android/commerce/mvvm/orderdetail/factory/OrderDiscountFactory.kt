/*
 * Turns an order's discounts into one titled list row, returning null when there are none. Each
 * entry shows its code, or its name when the code is empty, with an amount label chosen by whether
 * the amount is above zero.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderDiscountItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderDiscountListRenderable
import com.lorroza.android.money.format
import com.lorroza.android.money.isGreaterThanZero
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.ListItemRenderable
import javax.inject.Inject

/**
 * Factory for Order Discount list renderable.
 */
internal class OrderDiscountFactory @Inject constructor() {

    fun create(
        order: Order
    ): ListItemRenderable? = order.discounts
        .map {
            // An empty discount code falls back to the discount name, even if that name is also
            // empty.
            ListItemOrderDiscountItemRenderable(
                discountCode = it.discountCode.ifEmpty { it.discountName },
                discountAmount = when (it.discount.isGreaterThanZero()) {
                    // Amounts above zero go through a string resource that takes the formatted
                    // value; zero or negative amounts fall to the literal branch.
                    true -> TextRenderable.StringRes(
                        R.string.order_details_discount_value,
                        it.discount.format()
                    )
                    false -> TextRenderable.Literal(it.discount.format())
                }
            )
        }
        .takeIf { it.isNotEmpty() }
        ?.let { discountList ->
            ListItemOrderDiscountListRenderable(
                title = TextRenderable.StringRes(R.string.order_details_discounts_applied_title),
                discountList = discountList
            )
        }
}
