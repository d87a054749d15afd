/*
 * Copies the enabled, visible and checked flags from each map entry onto the menu item with that
 * id; ids not found in the menu are skipped.
 */
@file:JvmName("MenuKt")

package com.lorroza.android.mvvm.renderable.extensions.android.menu

import android.view.Menu

import com.lorroza.android.mvvm.renderable.MenuItemRenderable

fun Menu.renderMenuItems(items: Map<Int, MenuItemRenderable>) {
    items.forEach { (id, renderer) ->
        findItem(id)?.let { menuItem ->
            menuItem.isEnabled = renderer.isEnabled
            menuItem.isVisible = renderer.isVisible
            menuItem.isActionViewChecked = renderer.isChecked
        }
    }
}
