/*
 * Bundles the toolbar's navigation button with its menu item renderables, keyed by Int.
 */
package com.lorroza.android.inventory.ui.renderables

import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.mvvm.renderable.Renderable

class ToolbarStateRenderable(
        val navigationRenderable: NavigationRenderable,
        val menuItemRenderables: Map<Int, MenuItemRenderable>
) : Renderable
