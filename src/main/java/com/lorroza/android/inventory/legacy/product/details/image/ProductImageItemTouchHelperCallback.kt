package com.lorroza.android.inventory.legacy.product.details.image

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag handling of the product image gallery: a long press lifts an image, which can be moved to
 * another slot or dropped more than [dYRequiredToDelete] below its start to delete it. The add
 * tile can neither be dragged nor be a drop target.
 */
class ProductImageItemTouchHelperCallback(
    private val adapter: ProductImageTouchHelperAdapter,
    private val listener: ItemMoveListener,
    dYRequiredToDelete: Int,
    private val imageSize: Int
) : ItemTouchHelper.Callback() {

    interface ItemMoveListener : ProductImageItemChoreographer.MoveListener {
        fun onLongPressStarted()

        /**
         * [productImage] is the image dropped on the delete icon, or null when none was.
         */
        fun onLongPressEnded(productImage: ProductImageViewModel?)
    }

    private val choreographer = ProductImageItemChoreographer(dYRequiredToDelete, listener)
    private val scroller = ProductImageTouchHelperScroller()

    override fun isLongPressDragEnabled() = true

    override fun isItemViewSwipeEnabled() = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder.isImage()) {
            makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        } else {
            0
        }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        target.isImage() && adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            listener.onLongPressStarted()
        }
    }

    /**
     * The choreographer moves and scales the dragged tile itself, so the default translation is
     * not applied.
     */
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        (viewHolder as? ProductImageAdapter.ProductImageViewHolder)?.let {
            choreographer.renderDragProductImageViewItem(it, actionState, dX, dY, isCurrentlyActive)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Read before clearState, which forgets the image picked for deletion.
        val deletedImage = choreographer.selectedProductImage
        choreographer.clearState(viewHolder)
        listener.onLongPressEnded(deletedImage)
    }

    /**
     * Scrolling while a tile is held past the gallery's edge speeds up with the time it is held
     * there, measured against the size of one image tile.
     */
    override fun interpolateOutOfBoundsScroll(
        recyclerView: RecyclerView,
        viewSize: Int,
        viewSizeOutOfBounds: Int,
        totalSize: Int,
        msSinceStartScroll: Long
    ): Int = scroller.interpolateOutOfBoundsScroll(recyclerView, imageSize, viewSizeOutOfBounds, msSinceStartScroll)

    private fun RecyclerView.ViewHolder.isImage() =
        (this as? ProductImageAdapter.ProductImageViewHolder)?.productImage != null
}
