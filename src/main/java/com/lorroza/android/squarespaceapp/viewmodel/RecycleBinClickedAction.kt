package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.router.Router

/** Action to respond to the recycle bin icon click i.e. navigate to Recycle Bin. */
private object RecycleBinClickedAction : (Router) -> Unit {
  /**
   * Navigates straight to the recycle bin screen and holds no state.
   */
  override fun invoke(router: Router) = router.startRecycleBinScreen()
}
