/*
 * Lets a platform Toolbar render keyed menu item renderables by handing the whole map to its own
 * menu.
 */
package com.lorroza.android.mvvm.renderable.extensions.android.widget

import android.widget.Toolbar
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.menu.renderMenuItems

fun Toolbar.renderMenuItems(items: Map<Int, MenuItemRenderable>) {
    menu.renderMenuItems(items)
}
