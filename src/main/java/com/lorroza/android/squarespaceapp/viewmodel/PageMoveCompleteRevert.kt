package com.lorroza.android.squarespaceapp.viewmodel

/** Action to revert a page move with a given [onRevert] action. */
internal class PageMoveCompleteRevert(private val onRevert: () -> Unit) : () -> Unit {
  /**
   * Delegates directly to onRevert and adds no behaviour of its own.
   */
  override fun invoke() = onRevert.invoke()
}
