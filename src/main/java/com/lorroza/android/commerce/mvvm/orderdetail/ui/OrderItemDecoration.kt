/*
 * Adds bottom spacing below the single adapter position given as lastLineItemIndex, and gives no
 * offset to any other item or when that index is null.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OrderItemDecoration(
    private val lastLineItemIndex: Int? = null,
    private val spacingRes: Int
) : RecyclerView.ItemDecoration() {

    private var spacing: Int? = null

    /**
     * Resolves the dimension in pixels on first use and caches it, so later calls skip the
     * resource lookup.
     */
    private fun getSpacing(context: Context): Int = spacing ?: context.resources.getDimensionPixelSize(spacingRes).also { spacing = it }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val bottomSpace = if (lastLineItemIndex != null && position == lastLineItemIndex) {
            getSpacing(view.context)
        } else {
            0
        }
        if (bottomSpace > 0) {
            outRect.bottom = bottomSpace
        }
    }
}
