package com.lorroza.android.renderables

import androidx.recyclerview.widget.RecyclerView

interface ListItemRenderable : com.lorroza.android.mvvm.renderable.Renderable {
  /**
   * Populates the ViewHolder.
   */
  fun bind(holder: RecyclerView.ViewHolder)

  /**
   * Payload-aware overload that does nothing unless overridden.
   */
  fun bind(items: List<ListItemRenderable?>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) { }

  /**
   * Returns whether the two items are functionally the same item, the exact same object will
   * always return true.
   */
  fun areItemsTheSame(other: ListItemRenderable): Boolean = this == other

  /**
   * Returns whether the two items have the same contents, the exact same object will
   * always return true.
   */
  fun areContentsTheSame(other: ListItemRenderable): Boolean

  /**
   * Returns Unit unless overridden, so every change gets the same payload; an override may return
   * null for no payload.
   */
  fun getChangePayload(other: ListItemRenderable): Any? = Unit

  @Deprecated(
      message = "Use a single parameter function instead",
      replaceWith = ReplaceWith("getChangePayload(other: ListItemRenderable)")
  )
  fun getChangePayload(oldItem: ListItemRenderable, newItem: ListItemRenderable): Any? = Unit
}
