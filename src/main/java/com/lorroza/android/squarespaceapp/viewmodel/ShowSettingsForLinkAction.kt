package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.router.Router

/** Action to route to settings for an external link with the given [indexPath]. */
private class ShowSettingsForLinkAction(
  private val indexPath: List<Int>
) : (Router) -> Unit {
  /**
   * External links are identified by their index path rather than by an id.
   */
  override fun invoke(router: Router) = router.startSettings().forExternalLink(indexPath)
}
