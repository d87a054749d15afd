package com.lorroza.android.squarespaceapp.viewmodel

/** Action to return an error when the home collection cannot be fetched. */
private object MissingHomeCollectionError : () -> Throwable {
  /**
   * Returns a new exception on each call instead of throwing it; the caller decides.
   */
  override fun invoke() = IllegalStateException("Unable to fetch home collection.")
}
