/*
 * Predicate over an item, its list and its position that is true only for
 * ListItemOrderActivityRenderable instances; the list and position are ignored.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderActivityRenderable

object OrderActivityMatcher : ((Any?, List<*>, Int) -> Boolean) {
  override fun invoke(
    item: Any?,
    items: List<*>,
    position: Int
  ) = item is ListItemOrderActivityRenderable
}
