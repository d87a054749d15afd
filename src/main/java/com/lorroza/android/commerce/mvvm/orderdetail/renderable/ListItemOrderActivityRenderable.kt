/*
 * Shows an order's event count in a list row and forwards taps on the row to a callback that the
 * caller sets.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import androidx.recyclerview.widget.RecyclerView

import com.lorroza.android.commerce.databinding.LayoutItemOrderActivityBinding
import com.lorroza.android.renderables.ListItemRenderable

/**
 * Renders list items for Order Activity History
 * @see ListItemRenderable
 */
data class ListItemOrderActivityRenderable(
    val eventCount: Int
) : ListItemRenderable {
    /**
     * Must be assigned before the row is tapped, or the call throws; as a body property it sits
     * outside data-class equality, so areContentsTheSame ignores it.
     */
    lateinit var onClick: () -> Unit

    override fun areContentsTheSame(other: ListItemRenderable): Boolean = this == other

    override fun bind(holder: RecyclerView.ViewHolder) {
    }

    fun bind(binding: LayoutItemOrderActivityBinding) {
        with(binding) {
            eventCountTextView.text = eventCount.toString()
            root.setOnClickListener { onClick() }
        }
    }
}
