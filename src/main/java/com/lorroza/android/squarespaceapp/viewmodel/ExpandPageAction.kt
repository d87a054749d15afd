package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable

/** Action to respond to an expand action on a [PageListItemRenderable.Item]. */
private class ExpandPageAction(
  private val viewModel: PageListViewModel
) : (PageListItemRenderable.Item, (Int, Int) -> Unit) -> Unit {
  /**
   * Mirrors CollapsePageAction: onResult is handed to the view model untouched.
   */
  override fun invoke(renderable: PageListItemRenderable.Item, onResult: (Int, Int) -> Unit) =
    viewModel.onExpandPage(renderable, onResult)
}
