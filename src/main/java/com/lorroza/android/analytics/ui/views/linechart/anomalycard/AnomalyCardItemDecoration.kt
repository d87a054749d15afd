package com.lorroza.android.analytics.ui.views.linechart.anomalycard

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.analytics.R

/**
 * Spaces the anomaly cards of the carousel: two units between cards and at both ends.
 */
class AnomalyCardItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = view.resources.getDimensionPixelSize(R.dimen.two_units)
        val position = parent.getChildAdapterPosition(view)
        val isLast = position == (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) space else space / 2
        outRect.right = if (isLast) space else space / 2
    }
}
