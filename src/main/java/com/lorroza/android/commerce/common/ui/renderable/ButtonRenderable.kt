/*
 * Label and tap action for one dialog button.
 */
package com.lorroza.android.commerce.common.ui.renderable

/**
 * The default action does nothing.
 */
data class ButtonRenderable(val text: String, val onPressed: () -> Unit = {})
