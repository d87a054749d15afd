/*
 * Toolbar navigation icon resource with a click handler assigned after construction.
 */
package com.lorroza.android.commerce.ui.renderables

import com.lorroza.android.mvvm.renderable.Renderable

class NavigationRenderable(val icon: Int): Renderable {

    lateinit var onClick: () -> Unit
}
