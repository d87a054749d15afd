/*
 * An app bar whose height comes from the expanded-height dimension. Each layout request also posts
 * the imported measureAndLayout helper and forwards the request to the nearest CoordinatorLayout
 * ancestor.
 */
package com.lorroza.reactnative.navigation.views

import android.content.Context
import android.view.ViewGroup
import android.view.ViewParent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.lorroza.reactnative.navigation.R
import com.lorroza.reactnative.navigation.measureAndLayout

class RnAppBarLayout(context: Context) : AppBarLayout(context) {
  init {
    val maxHeight = resources.getDimension(R.dimen.rn_native_navigation_app_bar_expanded_height)
    layoutParams = LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      maxHeight.toInt()
    )
  }

  override fun requestLayout() {
    super.requestLayout()
    post {
      measureAndLayout()
    }

    // The lookup returns null when no CoordinatorLayout is above, and then nothing is forwarded.
    findRnCoordinatorLayout(parent)?.requestLayout()
  }

  @Suppress("ConstantConditionIf")
  private fun findRnCoordinatorLayout(view: ViewParent?): CoordinatorLayout? = if (view == null) {
    null
  } else if (view is CoordinatorLayout) {
    view
  } else {
    // Climbs one parent per call until it reaches a CoordinatorLayout or the root.
    findRnCoordinatorLayout(view.parent)
  }
}
