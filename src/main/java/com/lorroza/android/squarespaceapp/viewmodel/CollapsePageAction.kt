package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable

/** Action to respond to a collapse action on a [PageListItemRenderable.Item]. */
private class CollapsePageAction(
  private val viewModel: PageListViewModel
) : (PageListItemRenderable.Item, (Int, Int) -> Unit) -> Unit {
  /**
   * onResult is passed through untouched; the view model decides when and with which two integers
   * it is called.
   */
  override fun invoke(renderable: PageListItemRenderable.Item, onResult: (Int, Int) -> Unit) =
    viewModel.onCollapsePage(renderable, onResult)
}
