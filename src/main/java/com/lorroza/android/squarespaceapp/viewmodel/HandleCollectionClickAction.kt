package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.squarespaceapp.datamodel.editor.ContentMode
import com.lorroza.android.squarespaceapp.ui.router.Router

/** Action to open the content of the collection [item] in preview mode. */
private class HandleCollectionClickAction(
  private val item: SiteLayoutNode.Collection
) : (Router) -> Unit {
  override fun invoke(router: Router) {
    // Content always opens in preview mode; the collection's demo flag travels inside that mode,
    // not as a separate argument.
    router.startContent(
      type = item.type,
      collectionId = item.collectionId,
      mode = ContentMode.Preview(item.isDemo)
    )
  }
}
