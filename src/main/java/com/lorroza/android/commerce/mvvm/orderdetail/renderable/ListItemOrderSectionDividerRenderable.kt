/*
 * A divider row with no content: binding does nothing, and any two dividers count as having equal
 * contents.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.renderables.ListItemRenderable

class ListItemOrderSectionDividerRenderable : ListItemRenderable {

    override fun bind(holder: RecyclerView.ViewHolder) {
        return
    }

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        return true
    }
}
