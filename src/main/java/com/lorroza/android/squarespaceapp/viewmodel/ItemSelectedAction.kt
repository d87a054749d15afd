/*
 * Wraps the view model so a selected page-list item can be handed on wherever a plain function is
 * expected.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable

/** Action to respond to a selected item. */
private class ItemSelectedAction(
  private val viewModel: PageListViewModel
) : (PageListItemRenderable.Item) -> Unit {
  override fun invoke(item: PageListItemRenderable.Item) = viewModel.onItemSelected(item)
}
