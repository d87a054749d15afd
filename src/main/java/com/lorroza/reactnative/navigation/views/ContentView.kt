/*
 * Fills its parent and, when large titles are always shown, joins a CoordinatorLayout app bar
 * scroll. On attach it searches its subtree depth-first for the first ReactScrollView, turns on
 * nested scrolling for it with scrollbars hidden, and gives itself AppBarLayout's scrolling
 * behavior. The search walks children through a lazy sequence whose iterator records the child
 * count and throws if that count changes mid-walk. Measuring takes the size straight from the
 * specs.
 */
package com.lorroza.reactnative.navigation.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.facebook.react.views.scroll.ReactScrollView
import com.google.android.material.appbar.AppBarLayout
import com.lorroza.reactnative.navigation.LargeTitleDisplayMode
import java.util.ConcurrentModificationException

class ContentView(context: Context) : FrameLayout(context) {
  var largeTitleDisplayMode: LargeTitleDisplayMode? = null

  init {
    layoutParams = FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The mode is read only here, so it must be set before attach. When it is ALWAYS, the parent
    // must already have assigned CoordinatorLayout params, or the cast below throws.
    if (largeTitleDisplayMode == LargeTitleDisplayMode.ALWAYS) {
      findNestedScrollingChild(this)?.apply {
        isNestedScrollingEnabled = true
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
      }
      (layoutParams as CoordinatorLayout.LayoutParams).behavior = AppBarLayout.ScrollingViewBehavior()
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Children are not measured here, and the view takes exactly the spec sizes: an AT_MOST width
    // of 1080 still yields 1080.
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
  }
  
  private fun findNestedScrollingChild(view: View?): View? {
    // Children are visited in index order, and because the sequence is lazy the walk stops at the
    // first match.
    return when (view) {
      is ReactScrollView -> view // This is the only type of scrollview supported with nested scroll interactions.
      is ViewGroup -> view.asSequence()
        .mapNotNull { findNestedScrollingChild(it) }
        .firstOrNull()
      else -> null
    }
  }

  private fun ViewGroup.asSequence(): Sequence<View> =
    ViewGroupSequence(this)

  private class ViewGroupSequence(private val viewGroup: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = ViewGroupIterator()

    private inner class ViewGroupIterator : Iterator<View> {
      // The child count recorded when iteration starts, which next() checks against on every call.
      private val size = viewGroup.childCount
      private var index = 0

      override fun hasNext() = size > index

      override fun next(): View {
        if (viewGroup.childCount != size) {
          throw ConcurrentModificationException("The ViewGroup may have been modified while attempting to find the next child. Expected $size children, but actually found ${viewGroup.childCount} children.\"")
        }
        return viewGroup.getChildAt(index++)
      }
    }
  }
}
