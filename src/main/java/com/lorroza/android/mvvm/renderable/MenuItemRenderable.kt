package com.lorroza.android.mvvm.renderable

/**
 * Configures the state of a MenuItem.
 */
data class MenuItemRenderable(
    val isEnabled: Boolean = true,
    val isChecked: Boolean = false,
    val isVisible: Boolean = true
)
