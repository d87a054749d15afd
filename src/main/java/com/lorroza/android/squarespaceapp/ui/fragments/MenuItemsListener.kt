/*
 * Passes the whole Int-keyed map of menu item renderables to the fragment's renderMenuItems in one
 * call.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import com.lorroza.android.mvvm.renderable.MenuItemRenderable

internal class MenuItemsListener(private val fragment: EditorFragment) :
    (Map<Int, MenuItemRenderable>) -> Unit by fragment::renderMenuItems
