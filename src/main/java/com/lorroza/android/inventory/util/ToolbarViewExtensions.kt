/*
 * Applies a ToolbarStateRenderable to a Toolbar. Its menu items are rendered into the toolbar
 * menu, and then the navigation icon and click handler are set from its navigation renderable.
 */
package com.lorroza.android.inventory.util

import androidx.appcompat.widget.Toolbar
import com.lorroza.android.inventory.ui.renderables.NavigationRenderable
import com.lorroza.android.inventory.ui.renderables.ToolbarStateRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.menu.renderMenuItems

fun Toolbar.renderState(renderable: ToolbarStateRenderable) {
    menu.renderMenuItems(renderable.menuItemRenderables)
    renderNavigation(renderable.navigationRenderable)
}

private fun Toolbar.renderNavigation(navigationRenderable: NavigationRenderable) {
    setNavigationIcon(navigationRenderable.icon)
    setNavigationOnClickListener { navigationRenderable.onClick() }
}
