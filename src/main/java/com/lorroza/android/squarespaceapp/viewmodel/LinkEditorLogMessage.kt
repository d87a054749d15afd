package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable

/** Function to return the log message to show when link editor opens for a [PageListItemRenderable.Item]. */
private class LinkEditorLogMessage(
  private val item: PageListItemRenderable.Item,
  private val indexPath: List<Int>
) : () -> String {
  /**
   * Built only when invoked; the label is quoted and the path printed as a list, e.g. [0, 2].
   */
  override fun invoke() = "Opening Link Editor for \"${item.label}\", Index Path $indexPath"
}
