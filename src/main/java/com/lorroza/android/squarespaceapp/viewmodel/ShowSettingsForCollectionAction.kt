package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.squarespaceapp.ui.router.Router

/** Action to show settings for collection for a given [item]. */
private class ShowSettingsForCollectionAction(
  private val item: SiteLayoutNode.Collection
) : (Router) -> Unit {
  override fun invoke(router: Router) {
    // Settings are keyed by collection type and id; no other collection fields are passed.
    router.startSettings(item.type, item.collectionId)
  }
}
