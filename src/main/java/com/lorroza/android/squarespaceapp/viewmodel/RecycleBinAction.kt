package com.lorroza.android.squarespaceapp.viewmodel

/** Action to respond to a selection of the Recycle Bin option. */
private class RecycleBinAction(
  private val viewModel: PageListViewModel
) : () -> Unit {
  /**
   * Defers to the view model rather than routing to the recycle bin directly.
   */
  override fun invoke() = viewModel.onRecycleBinClicked()
}
