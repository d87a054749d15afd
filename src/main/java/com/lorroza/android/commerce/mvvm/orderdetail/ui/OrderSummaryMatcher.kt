/*
 * Matches an item only when it is a ListItemOrderSummaryRenderable; the list and position are not
 * used.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderSummaryRenderable

object OrderSummaryMatcher : ((Any?, List<*>, Int) -> Boolean) {
  override fun invoke(
    item: Any?,
    items: List<*>,
    position: Int
  ) = item is ListItemOrderSummaryRenderable
}
