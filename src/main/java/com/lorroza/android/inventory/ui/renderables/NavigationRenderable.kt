/*
 * Holds a navigation icon and a click handler that is assigned after construction.
 */
package com.lorroza.android.inventory.ui.renderables

import com.lorroza.android.mvvm.renderable.Renderable

class NavigationRenderable(
        val icon: Int
) : Renderable {
    lateinit var onClick: () -> Unit
}
