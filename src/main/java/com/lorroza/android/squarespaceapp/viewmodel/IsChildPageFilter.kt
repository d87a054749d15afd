package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.isIndented

/** Function to filter only child pages (from [childItem] renderables). */
private object IsChildPageFilter : (PageListItemRenderable) -> Boolean {
  /**
   * A renderable counts as a child page only by its indentation, whatever its item type.
   */
  override fun invoke(childItem: PageListItemRenderable) = childItem.isIndented()
}
