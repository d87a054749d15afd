package com.lorroza.android.squarespaceapp.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.renderables.Renderable

/**
 * Creates a base generic ViewHolder, allowing view types to type-safen their [bind] calls.
 */
abstract class RenderableViewHolder<in T : Renderable>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The `in` variance lets a holder for a supertype bind a subtype item.
     */
    abstract fun bind(item: T)
}
