/*
 * Lets the overview cards be reordered by dragging, and reports the drag to an ItemMoveListener in
 * three stages. onSelectedChanged reports the start, onMove reports each swap with both positions,
 * and clearView reports the end. Only vertical drag flags are set and swiping is disabled, so
 * onSwiped is never expected to do anything.
 */
package com.lorroza.android.analytics.ui.supplementary

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag handling of the overview cards: a long press lifts a card, which can then be moved up or
 * down the list. Cards are never swiped away.
 */
class OverviewTouchHelperCallback(private val listener: ItemMoveListener) : ItemTouchHelper.Callback() {

    interface ItemMoveListener {
        fun onItemMoveStarted(viewHolder: RecyclerView.ViewHolder)
        fun onItemMoveEnded(viewHolder: RecyclerView.ViewHolder)
        /**
         * Called once for each neighbour the dragged card passes, not once per whole drag.
         */
        fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder, fromPosition: Int, toPosition: Int)
    }

    override fun isLongPressDragEnabled() = true

    override fun isItemViewSwipeEnabled() = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Positions are read from the binding adapter at call time and passed on unchecked. Either
        // one can be RecyclerView.NO_POSITION while the adapter is updating.
        listener.onItemMove(viewHolder, target, viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        // Returning true tells ItemTouchHelper the move took effect, so it keeps matching the
        // dragged card against new targets.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // This callback also runs with the idle state and a null holder when a drag ends. Only the
        // drag start is forwarded here, and the end is reported from clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            listener.onItemMoveStarted(viewHolder)
        }
    }

    /**
     * Runs when the dragged card settles, including after a drag that ended where it began, so a
     * started move always gets a matching end.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        listener.onItemMoveEnded(viewHolder)
    }
}
