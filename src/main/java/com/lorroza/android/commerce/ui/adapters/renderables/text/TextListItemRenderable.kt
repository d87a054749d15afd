/*
 * Describes a text row for a RecyclerView list. Its type decides item identity, its text decides
 * content equality, and binding resolves that text into the row's text view.
 */
package com.lorroza.android.commerce.ui.adapters.renderables.text

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.adapters.renderables.ListItemRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable

data class TextListItemRenderable(val data: TextRenderable, val type: TextListItemType) : ListItemRenderable {
    override fun areContentsTheSame(other: ListItemRenderable) = data == (other as? TextListItemRenderable)?.data

    /**
     * Identity is the type alone, so a TITLE row whose text changes is still the same item, and
     * areContentsTheSame then reports the change.
     */
    override fun areItemsTheSame(other: ListItemRenderable) = type == (other as? TextListItemRenderable)?.type

    override fun bind(holder: RecyclerView.ViewHolder) {
        with(holder.itemView) {
            findViewById<TextView>(R.id.text).text = data.resolve(context)
        }
    }
}
