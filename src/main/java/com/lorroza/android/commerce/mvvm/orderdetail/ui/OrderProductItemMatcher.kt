/*
 * Predicate that is true only for ListItemOrderProductItemRenderable items, whatever list or
 * position they come with.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderProductItemRenderable

object OrderProductItemMatcher : ((Any?, List<*>, Int) -> Boolean) {
  override fun invoke(
    item: Any?,
    items: List<*>,
    position: Int
  ) = item is ListItemOrderProductItemRenderable
}
