package com.lorroza.android.squarespaceapp.viewmodel

/** Action to do nothing after a page has been moved. */
private object PageMoveCompleteNoOpSecond : () -> Unit {
  /**
   * Same empty behaviour as PageMoveCompleteNoOpFirst; invoking it does nothing.
   */
  override fun invoke() {}
}
