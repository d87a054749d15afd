/*
 * Binds one header title into a RecyclerView row by resolving the title text against the row
 * view's context and writing it into the headerTitle view.
 */
package com.lorroza.android.commerce.ui.adapters.renderables.text

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.adapters.renderables.ListItemRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable

data class HeaderRenderable(val title: TextRenderable) : ListItemRenderable {
    /**
     * Returns false for any other renderable type, because the safe cast yields null and the
     * non-null title never equals null.
     */
    override fun areContentsTheSame(other: ListItemRenderable) = title == (other as? HeaderRenderable)?.title

    override fun bind(holder: RecyclerView.ViewHolder) {
        with(holder.itemView) {
            findViewById<TextView>(R.id.headerTitle).text = title.resolve(context)
        }
    }

}
