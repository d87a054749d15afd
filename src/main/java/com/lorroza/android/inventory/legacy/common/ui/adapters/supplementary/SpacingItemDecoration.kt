package com.lorroza.android.inventory.legacy.common.ui.adapters.supplementary

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * An item decoration which applies horizontal and vertical spacing around the items in the recycler view,
 * with special handling for the first and last items.
 * */
class SpacingItemDecoration(
    /**
     * Spacing used on the left side of the only item, and on the right side of the last item
     * when the data set has more than one item.
     */
    private val horizontalSingleItemSpacing: Int,
    /**
     * Horizontal spacing used between items when the data set has more than one item.
     */
    private val horizontalMultiItemSpacing: Int,
    /**
     * Spacing used on the top and bottom sides of every item.
     */
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * @param outRect Rect receiving the offsets of the item.
     * @param view the child view to decorate
     * @param parent RecyclerView this decoration is attached to
     * @param state RecyclerView.State of the rendering process
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // With no adapter, itemCount is 0, so lastItemPosition is -1, the same value as
        // RecyclerView.NO_POSITION.
        val itemCount = parent.adapter?.itemCount ?: 0
        val lastItemPosition = itemCount - 1

        // Position 0 is matched before lastItemPosition, so a lone item takes the first branch
        // even though it is also last.
        when (itemPosition) {
            0 -> {
                // A single item gets single-item spacing only on its left; its right offset stays
                // 0.
                if (itemCount == 1) {
                    outRect.set(
                        horizontalSingleItemSpacing,
                        verticalSpacing,
                        0,
                        verticalSpacing
                    )
                } else {
                    // The first of several items has no left offset. The gap to the next item is
                    // the sum of both items' offsets.
                    outRect.set(
                        0,
                        verticalSpacing,
                        horizontalMultiItemSpacing,
                        verticalSpacing
                    )
                }
            }

            // Example with 3 items: item 0 has right = multi, item 1 has multi on both sides, item
            // 2 has left = multi and right = single. Each inner gap is 2 × multi.
            lastItemPosition -> outRect.set(
                horizontalMultiItemSpacing,
                verticalSpacing,
                horizontalSingleItemSpacing,
                verticalSpacing
            )

            else -> outRect.set(
                horizontalMultiItemSpacing,
                verticalSpacing,
                horizontalMultiItemSpacing,
                verticalSpacing
            )
        }
    }
}
