package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable

/** Function to check whether a [PageListItemRenderable.Item] is collapsed. */
private class IsPageCollapsedFilter(
  private val viewModel: PageListViewModel
) : (PageListItemRenderable.Item) -> Boolean {
  /**
   * Collapsed state lives in the view model, so this filter keeps no state itself.
   */
  override fun invoke(item: PageListItemRenderable.Item) =
    viewModel.isPageCollapsed(item)
}
