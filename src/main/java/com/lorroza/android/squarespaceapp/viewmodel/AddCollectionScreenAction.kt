package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.squarespaceapp.ui.router.Router

/** Action to create a new collection with a given [sectionId] and optional [parentCollection]. */
private class AddCollectionScreenAction(
  private val sectionId: String,
  private val parentCollection: SiteLayoutNode.Collection?
) : (Router) -> Unit {
  override fun invoke(router: Router) {
    // A null parentCollection makes both the parent id and its type value null; sectionId is
    // always passed.
    router.startAddNewCollectionScreen(
      sectionId,
      parentCollection?.collectionId,
      parentCollection?.type?.value
    )
  }
}
