/*
 * Stateless predicate that is true only when a renderable's isOrderItem() is false, keeping
 * non-order entries when filtering.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import com.lorroza.android.renderables.ListItemRenderable

internal object NonOrderItemFilter : (ListItemRenderable) -> Boolean {

    override operator fun invoke(it: ListItemRenderable) = !it.isOrderItem()
}
