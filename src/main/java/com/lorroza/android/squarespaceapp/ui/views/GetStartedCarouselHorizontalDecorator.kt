package com.lorroza.android.squarespaceapp.ui.views

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds equal horizontal space between the carousel's cards; the last card gets none after it.
 */
class GetStartedCarouselHorizontalDecorator(@DimenRes private val spacingRes: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val index = parent.getChildAdapterPosition(view)
        outRect.right = if (index != state.itemCount - 1) {
            view.context.resources.getDimensionPixelSize(spacingRes)
        } else {
            0
        }
    }
}
