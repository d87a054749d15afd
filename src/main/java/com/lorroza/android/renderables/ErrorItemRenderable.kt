/*
 * Stateless singleton list item whose binding leaves the holder untouched.
 */
package com.lorroza.android.renderables

import androidx.recyclerview.widget.RecyclerView

object ErrorItemRenderable : ListItemRenderable {
  override fun bind(holder: RecyclerView.ViewHolder) { }

  /**
   * Object equality is identity, so only this singleton matches.
   */
  override fun areContentsTheSame(other: ListItemRenderable): Boolean = other == this
}
