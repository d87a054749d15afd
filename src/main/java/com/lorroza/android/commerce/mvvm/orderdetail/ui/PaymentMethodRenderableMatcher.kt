/*
 * Returns true only when the item is a ListItemOrderPaymentMethodRenderable; null gives false, and
 * the list and position are ignored.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderPaymentMethodRenderable

internal val PaymentMethodRenderableMatcher = { item: Any?, _: List<Any>, _: Int ->
    item is ListItemOrderPaymentMethodRenderable
}
