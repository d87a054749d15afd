/*
 * Callback that moves an item between two positions and reports whether it moved.
 */
package com.lorroza.android.inventory.legacy.product.details.image

interface ProductImageTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int) : Boolean
}
