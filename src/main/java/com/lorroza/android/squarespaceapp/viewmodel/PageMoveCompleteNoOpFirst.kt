package com.lorroza.android.squarespaceapp.viewmodel

/** Action to do nothing after a page has been moved. */
private object PageMoveCompleteNoOpFirst : () -> Unit {
  /**
   * Empty body, so invoking this after a page move has no effect.
   */
  override fun invoke() {}
}
