package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable

/** Function to return the error message to show when the link editor cannot be opened for a [item]. */
private class LinkEditorErrorMessage(
  private val item: PageListItemRenderable.Item
) : () -> String {
  /**
   * The message quotes the item label and blames a missing index path.
   */
  override fun invoke() = "Unable to open the link editor for \"${item.label}\". No such Index Path."
}
