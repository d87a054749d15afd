/*
 * Matches an item only when it is a ListItemOrderNoteListRenderable, ignoring the surrounding list
 * and the position.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderNoteListRenderable

object OrderNoteListMatcher : ((Any?, List<*>, Int) -> Boolean) {
  override fun invoke(
    item: Any?,
    items: List<*>,
    position: Int
  ) = item is ListItemOrderNoteListRenderable
}
