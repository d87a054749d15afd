/*
 * Returns a new section divider row for the order detail list on each call; it takes no input.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory

import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderSectionDividerRenderable
import javax.inject.Inject

class OrderSectionDividerFactory @Inject constructor() {

    fun create(): ListItemOrderSectionDividerRenderable {
        return ListItemOrderSectionDividerRenderable()
    }
}
