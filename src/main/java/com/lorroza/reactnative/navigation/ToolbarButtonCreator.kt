/*
 * Contract for building toolbar buttons: menu items from a button list, plus the navigation
 * button.
 */
package com.lorroza.reactnative.navigation

import android.content.Context
import android.view.Menu
import androidx.appcompat.widget.Toolbar

interface ToolbarButtonCreator {
    fun addMenuItems(buttons: List<ButtonItem>, menu: Menu)
    fun setNavigationButton(context: Context, navigationItem: NavigationItem, toolbar: Toolbar)
}
