package com.lorroza.android.squarespaceapp.util

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical drag-to-reorder for an ItemDragCompleteAdapter. Each step of a drag is passed on as a
 * move, and when the row is dropped the adapter gets the drag's overall start and end positions.
 * Drags are started by the adapter's rows, not by a long press.
 */
class ItemDragCompleteCallback(
    private val adapter: ItemDragCompleteAdapter
) : ItemTouchHelper.Callback() {

    private var dragStartPosition: Int = RecyclerView.NO_POSITION
    private var dragEndPosition: Int = RecyclerView.NO_POSITION

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun isLongPressDragEnabled() = false

    override fun isItemViewSwipeEnabled() = false

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = adapter.canItemMoveOver(current.adapterPosition, target.adapterPosition)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        if (dragStartPosition == RecyclerView.NO_POSITION) {
            dragStartPosition = viewHolder.adapterPosition
        }
        dragEndPosition = target.adapterPosition
        adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // A drag that never moved the row reports nothing.
        if (dragStartPosition != RecyclerView.NO_POSITION && dragEndPosition != RecyclerView.NO_POSITION) {
            adapter.onItemMoveComplete(dragStartPosition, dragEndPosition)
        }
        dragStartPosition = RecyclerView.NO_POSITION
        dragEndPosition = RecyclerView.NO_POSITION
    }
}
