package com.lorroza.android.analytics.ui.views.linechart.anomalycard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Gets the current snapped position
 *
 * @param recyclerView an instance of [RecyclerView]
 * @return the snapped position or -1 if there isn't one
 */
private fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return -1
    val snapView: View = findSnapView(layoutManager) ?: return -1
    // The position comes from the layout manager, so it indexes the same list the adapter serves.
    return layoutManager.getPosition(snapView)
}
