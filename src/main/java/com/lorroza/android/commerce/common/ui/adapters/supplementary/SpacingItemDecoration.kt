/*
 * Sets the left, top, right and bottom offsets of each item from its adapter position, always with
 * verticalSpacing on top and bottom. With three items, index 0 gets left 0 and right multi, index
 * 1 gets multi on both sides, and index 2 gets left multi and right single.
 */
package com.lorroza.android.commerce.common.ui.adapters.supplementary

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val horizontalSingleItemSpacing: Int,
    private val horizontalMultiItemSpacing: Int,
    private val verticalSpacing: Int
)
    : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        val currentIndex = parent.getChildAdapterPosition(view)

        when {
            currentIndex == 0 -> when {
                // A lone item gets single spacing on its left only.
                itemCount == 1 -> outRect.set(horizontalSingleItemSpacing, verticalSpacing, 0, verticalSpacing)
                else -> outRect.set(0, verticalSpacing, horizontalMultiItemSpacing, verticalSpacing)
            }
            currentIndex == itemCount - 1 -> outRect.set(horizontalMultiItemSpacing, verticalSpacing, horizontalSingleItemSpacing, verticalSpacing)
            else -> outRect.set(horizontalMultiItemSpacing, verticalSpacing, horizontalMultiItemSpacing, verticalSpacing)
        }
    }
}
