/*
 * Toolbar state that pairs the navigation button with menu items keyed by an int id.
 */
package com.lorroza.android.commerce.ui.renderables

import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.mvvm.renderable.Renderable

class ToolbarStateRenderable(
    val navigationRenderable: NavigationRenderable,
    val menuItemRenderables: Map<Int, MenuItemRenderable>
) : Renderable
