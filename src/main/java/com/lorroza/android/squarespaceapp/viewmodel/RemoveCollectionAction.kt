/*
 * Binds one collection to the view model so its removal can run later as a no-argument callback.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode

/** Action to remove a [collection]. */
private class RemoveCollectionAction(
  private val viewModel: PageListViewModel,
  private val collection: SiteLayoutNode.Collection
) : () -> Unit {
  override fun invoke() = viewModel.removeCollection(collection)
}
