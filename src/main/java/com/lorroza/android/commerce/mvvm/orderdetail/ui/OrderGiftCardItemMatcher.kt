/*
 * Predicate over an item, its list and its position that is true only for
 * ListItemOrderGiftCardItemRenderable; the list and position are unused.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderGiftCardItemRenderable

object OrderGiftCardItemMatcher : ((Any?, List<*>, Int) -> Boolean) {
  override fun invoke(
    item: Any?,
    items: List<*>,
    position: Int
  ) = item is ListItemOrderGiftCardItemRenderable
}
