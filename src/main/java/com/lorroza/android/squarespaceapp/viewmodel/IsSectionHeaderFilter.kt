package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable

/** Function to filter only section header renderables (from a [childItem]). */
private object IsSectionHeaderFilter : (PageListItemRenderable) -> Boolean {
  /**
   * Section rows always count; add-collection rows count only when not indented.
   */
  override fun invoke(childItem: PageListItemRenderable) =
    childItem is PageListItemRenderable.Section
      || (childItem is PageListItemRenderable.AddCollection && !childItem.isIndented)
}
