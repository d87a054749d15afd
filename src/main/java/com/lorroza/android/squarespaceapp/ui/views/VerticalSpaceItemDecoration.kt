/*
 * Adds the spacing dimension below every item except the last, and above the first item only when
 * addBeforeFirstItem is true. The pixel size is resolved on first use from a laid-out view's
 * context and then reused.
 */
package com.lorroza.android.squarespaceapp.ui.views

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Add equal vertical space between items in RecyclerView.
 */
class VerticalSpaceItemDecoration(@DimenRes private val spacingRes: Int,
                                  private val addBeforeFirstItem: Boolean = false) : RecyclerView.ItemDecoration() {

    /**
     * Cached pixel size. It stays null until the first offset that needs spacing.
     */
    private var spacing: Int? = null

    private fun getSpacing(context: Context) : Int {
        if (spacing == null) {
            spacing = context.resources.getDimensionPixelSize(spacingRes)
        }

        return spacing!!
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val index = parent.getChildAdapterPosition(view)

        outRect.top = if (index == 0 && addBeforeFirstItem) {
            getSpacing(view.context)
        } else {
            0
        }

        // Only the item at itemCount - 1 gets no bottom spacing. For example, with 3 items,
        // positions 0 and 1 get spacing below them and position 2 gets none, so space appears only
        // between items.
        outRect.bottom = if (index != state.itemCount - 1) {
            getSpacing(view.context)
        } else {
            0
        }
    }
}
