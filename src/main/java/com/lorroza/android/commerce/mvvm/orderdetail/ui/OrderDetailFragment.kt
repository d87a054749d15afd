package com.lorroza.android.commerce.mvvm.orderdetail.ui

import androidx.recyclerview.widget.RecyclerView

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.mvvm.orderdetail.viewmodel.isOrderItem
import com.lorroza.android.renderables.ListItemRenderable

/**
 * Duration of RecyclerView's item remove animation duration in milliseconds
 */
private const val RECYCLE_VIEW_ITEM_REMOVE_DURATION = 50L

/**
 * RecyclerView's item remove animation translation y
 */
private const val RECYCLE_VIEW_ITEM_REMOVE_TRANSLATION_Y = 100f

/**
 * Duration of the Action Button fade in animation in milliseconds
 */
private const val ACTION_BUTTON_FADE_IN_DURATION = 50L

/**
 * Decorates the last order item. When there is none, every decoration is removed.
 */
private fun RecyclerView.setLastOrderItemDecoration(items: List<ListItemRenderable>) {
  // Scans backward. After previous(), nextIndex() is that item's index, e.g. index 3 of five
  // items.
  val lastOrderItemPosition = items.listIterator(items.size)
    .run {
      while (hasPrevious()) {
        val item = previous()
        if (item.isOrderItem()) {
          return@run nextIndex()
        }
      }
      // Reached for an empty list or one with no order items.
      return@run RecyclerView.NO_POSITION
    }

  when (lastOrderItemPosition) {
    RecyclerView.NO_POSITION -> while (itemDecorationCount > 0) {
      removeItemDecorationAt(0)
    }
    else -> addItemDecoration(OrderItemDecoration(lastOrderItemPosition, R.dimen.padding_medium))
  }
}
