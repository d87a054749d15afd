/*
 * Applies a ToolbarStateRenderable to a Toolbar. The menu items are rendered first, then the
 * navigation icon and its click handler.
 */
package com.lorroza.android.commerce.util

import androidx.appcompat.widget.Toolbar

import com.lorroza.android.commerce.ui.renderables.NavigationRenderable
import com.lorroza.android.commerce.ui.renderables.ToolbarStateRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.menu.renderMenuItems

fun Toolbar.renderState(renderable: ToolbarStateRenderable) {
    menu.renderMenuItems(renderable.menuItemRenderables)
    this.renderNavigation(renderable.navigationRenderable)
}

private fun Toolbar.renderNavigation(navigationRenderable: NavigationRenderable) {
    setNavigationIcon(navigationRenderable.icon)
    // Each click invokes the onClick of the renderable passed at render time.
    setNavigationOnClickListener { navigationRenderable.onClick.invoke() }
}
