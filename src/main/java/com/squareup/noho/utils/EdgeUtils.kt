/*
 * Sets a view's borders by writing the value into its divider layout params, which must be one of
 * the two Noho layout param types or an exception is thrown.
 */
package com.squareup.noho.utils

import android.view.View
import com.squareup.noho.NohoConstraintLayout
import com.squareup.noho.NohoLinearLayout

fun View.setBorders(
  borders: Int
) {
  when(val currLayoutParams = layoutParams) {
    is NohoConstraintLayout.DividerConstraintLayoutParams ->
      currLayoutParams.run { setEdges(borders).also {
        // Reassigning the same params object makes the view request a new layout, so the changed
        // edges take effect.
        layoutParams = this
      } }

    is NohoLinearLayout.DividerLinearLayoutParams ->
      currLayoutParams.run { setEdges(borders).also {
        layoutParams = this
      } }

    else -> {
      throw IllegalStateException("Parent must be NohoConstraintLayout or NohoLinearLayout.")
    }
  }
}
