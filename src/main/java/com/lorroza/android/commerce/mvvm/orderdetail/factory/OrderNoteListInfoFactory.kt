/*
 * Wraps an order's note count in a list item whose click calls the caller's no-argument callback.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory

import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderNoteListRenderable
import com.lorroza.android.renderables.ListItemRenderable
import javax.inject.Inject

class OrderNoteListInfoFactory @Inject constructor() {
    fun create(
        order: Order,
        onClick: () -> Unit
    ): ListItemRenderable {
        // The note count is read once here, so later changes to order.notes don't update this
        // renderable.
        return ListItemOrderNoteListRenderable(
            order.notes.size
        )
            .apply {
                this.onClick = {
                    onClick()
                }
            }
    }
}
