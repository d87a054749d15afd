/*
 * Sends a router to the add-to-member-area screen for the parent collection id fixed when the
 * action is built.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.router.Router

/** Action to add a member-area collection. */
private class AddMemberAreaCollectionAction(
  private val parentCollectionId: String
) : (Router) -> Unit {
  override fun invoke(router: Router) = router.startAddToMemberAreaScreen(parentCollectionId)
}
