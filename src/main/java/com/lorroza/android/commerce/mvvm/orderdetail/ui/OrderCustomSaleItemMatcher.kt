/*
 * Predicate that matches an item only when it is a ListItemOrderCustomSaleItemRenderable, whatever
 * its list or position.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderCustomSaleItemRenderable

object OrderCustomSaleItemMatcher : ((Any?, List<*>, Int) -> Boolean) {
  override fun invoke(
    item: Any?,
    items: List<*>,
    position: Int
  ) = item is ListItemOrderCustomSaleItemRenderable
}
