/*
 * Pairs a discount code with its amount as a TextRenderable, and declares no binding or diff
 * logic.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.mvvm.renderable.TextRenderable

data class ListItemOrderDiscountItemRenderable(
    val discountCode: String,
    val discountAmount: TextRenderable
) : Renderable
