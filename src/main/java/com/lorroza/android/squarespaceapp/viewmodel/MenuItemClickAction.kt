/*
 * Hands a context-menu click, as index plus item, on to the view model.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable

/** Action to respond to a context-menu item click. */
private class MenuItemClickAction(
  private val viewModel: PageListViewModel
) : (Int, PageListItemRenderable.Item) -> Boolean {
  /**
   * The Boolean result comes straight from onMenuItemClick.
   */
  override fun invoke(index: Int, renderable: PageListItemRenderable.Item) =
    viewModel.onMenuItemClick(index, renderable)
}
