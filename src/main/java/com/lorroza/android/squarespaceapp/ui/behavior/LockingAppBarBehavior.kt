package com.lorroza.android.squarespaceapp.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Variation of [AppBarLayout.Behavior] whose scrolling can be switched off, so a locked app bar
 * stays where it is while the content below it scrolls.
 */
class LockingAppBarBehavior @JvmOverloads constructor(
    context: Context? = null,
    attributeSet: AttributeSet? = null
) : AppBarLayout.Behavior(context, attributeSet) {

    private var isScrollEnabled = true

    init {
        setDragCallback(object : DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout) = isScrollEnabled
        })
    }

    fun setScrollEnabled(isEnabled: Boolean) {
        isScrollEnabled = isEnabled
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ) = isScrollEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)

    companion object {
        /**
         * Returns the app bar's LockingAppBarBehavior, installing one when the app bar has none.
         * Throws unless the app bar is a child of a CoordinatorLayout.
         */
        fun from(appBarLayout: AppBarLayout): LockingAppBarBehavior {
            val params = appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of ${CoordinatorLayout::class.java.name}")
            return params.behavior as? LockingAppBarBehavior
                ?: LockingAppBarBehavior(appBarLayout.context).also { params.behavior = it }
        }
    }
}
