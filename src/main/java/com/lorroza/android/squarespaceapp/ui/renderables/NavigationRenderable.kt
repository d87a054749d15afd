/*
 * Describes a navigation button as an optional icon and press handler.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import androidx.annotation.DrawableRes
import com.lorroza.android.squarespaceapp.R

data class NavigationRenderable(@DrawableRes val iconId: Int?, val onButtonPressed: (() -> Unit)?) {
  companion object {
    /**
     * Pairs the left-arrow drawable with the given handler.
     */
    fun up(onButtonPressed: () -> Unit): NavigationRenderable {
      return NavigationRenderable(R.drawable.ic_arrow_left, onButtonPressed)
    }

    /**
     * Both fields are null: no icon and no handler.
     */
    fun none(): NavigationRenderable {
      return NavigationRenderable(null, null)
    }
  }
}
