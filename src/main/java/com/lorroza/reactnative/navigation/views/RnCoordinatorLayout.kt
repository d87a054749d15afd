/*
 * A full-size coordinator layout that, in ALWAYS large-title mode, wraps an added
 * NavigationItemView inside an RnAppBarLayout and an RnCollapsingToolbarLayout, and unwraps it
 * again when detached. setupCollapsableToolbar must run before the item view is added, because the
 * listener reacts only to add events. Every layout request also posts a manual measure and layout
 * pass.
 */
package com.lorroza.reactnative.navigation.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.lorroza.reactnative.navigation.LargeTitleDisplayMode
import com.lorroza.reactnative.navigation.R
import com.lorroza.reactnative.navigation.measureAndLayout

class RnCoordinatorLayout(context: Context) : CoordinatorLayout(context) {

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            behavior = AppBarLayout.ScrollingViewBehavior()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            // A child shown again after being hidden gets a fresh layout pass.
            requestLayout()
        }
    }

    override fun requestLayout() {
        super.requestLayout()
        // Each call queues another measureAndLayout for the next message loop turn, on top of the
        // normal layout request.
        post { measureAndLayout() }
    }

    override fun onDetachedFromWindow() {
        // Unwrapping runs before the superclass detach, while the hierarchy is still intact.
        cleanUpCollapsableView()
        super.onDetachedFromWindow()
    }

    /**
     * Undoes the wrapping only if the chain RnAppBarLayout, then RnCollapsingToolbarLayout, then
     * NavigationItemView is found, each as child 0 of the one before. The item view goes back to
     * index 0 here, and the wrappers are dropped. A mismatch at any step returns early, but any
     * wrapper already removed stays removed.
     */
    fun cleanUpCollapsableView() {
        val appBarLayout = firstOrNull<RnAppBarLayout>()
                ?: return

        appBarLayout.removeSelf()

        val toolbar = appBarLayout.firstOrNull<RnCollapsingToolbarLayout>()
                ?: return

        toolbar.removeSelf()

        val view = toolbar.firstOrNull<NavigationItemView>()
                ?: return

        view.removeSelf()
        addView(view, 0)

        setOnHierarchyChangeListener(null)
    }

    fun setupCollapsableToolbar(displayLargeTitle: String) {
        // Captured because inside the anonymous listener, this refers to the listener itself.
        val coordinatorLayout = this
        if (LargeTitleDisplayMode.fromString(displayLargeTitle) == LargeTitleDisplayMode.ALWAYS) {
            setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
                override fun onChildViewRemoved(parent: View, child: View) {
                    if (child !is NavigationItemView) return
                    // Once the item view leaves this layout, wrapping stops for any later
                    // children.
                    coordinatorLayout.setOnHierarchyChangeListener(null)
                }

                override fun onChildViewAdded(parent: View, child: View) {
                    if (child !is NavigationItemView) return

                    val appBarLayout = RnAppBarLayout(parent.context)

                    val collapsingToolbar = RnCollapsingToolbarLayout(
                        parent.context,
                        R.attr.rn_native_navigation_collapsing_toolbar_theme
                    )

                    // This removal fires onChildViewRemoved above, which clears the listener. The
                    // wrap therefore happens once, and the addView of appBarLayout below is not
                    // seen by the listener.
                    coordinatorLayout.removeView(child)
                    collapsingToolbar.addView(child)
                    appBarLayout.addView(collapsingToolbar)
                    // Index 0 keeps the app bar as the first child, where cleanUpCollapsableView
                    // looks for it.
                    coordinatorLayout.addView(appBarLayout, 0)
                }
            })
        }
    }

    // Returns the first child only if it is of type T
    private inline fun <reified T : View> ViewGroup.firstOrNull(): T? {
        // Yields null both when there are no children and when child 0 is of another type.
        return takeIf { childCount > 0 }?.getChildAt(0) as? T
    }

    private fun View.removeSelf() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
