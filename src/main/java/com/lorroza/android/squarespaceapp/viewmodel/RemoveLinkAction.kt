package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable

/** Action to record the removal of [externalLink] with the given [from] and [to] positions. */
private class RemoveLinkAction(
  private val viewModel: PageListViewModel,
  private val externalLink: PageListItemRenderable.Item
) : (Int, Int) -> Unit {
  override fun invoke(from: Int, to: Int) {
    // Each call replaces any earlier dataRemoved record; from and to are stored as given,
    // unchecked.
    viewModel.dataRemoved = PageListViewModel.DataRemoved(externalLink, from, to)
  }
}
