package com.lorroza.android.squarespaceapp.ui.renderables

import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.mvvm.renderable.TextRenderable

/**
 * Each tab carries its own visibility flag. icon is a plain Int with no resource annotation.
 */
data class NavigationTabRenderable(val isVisible: Boolean, val label: TextRenderable, val icon: Int) : Renderable
