/*
 * Wraps a text value and its kind as one list row, which is compared by kind and by text and bound
 * by resolving the text with the row's context.
 */
package com.lorroza.android.inventory.ui.adapters.renderables.text

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.inventory.R
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.ListItemRenderable

data class TextListItemRenderable(
    val data: TextRenderable,
    val type: TextListItemType
) : ListItemRenderable {

    override fun areItemsTheSame(other: ListItemRenderable): Boolean {
        // Identity rests on the kind alone, so two rows of one kind count as the same item; rows
        // of another class cast to null and never match.
        return type == (other as? TextListItemRenderable)?.type
    }

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        return data == (other as? TextListItemRenderable)?.data
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
        val itemView = holder.itemView
        val text = itemView.findViewById<TextView>(R.id.text)
        text.text = data.resolve(itemView.context)
    }
}
