/*
 * Holds a checkbox row's label and its checked state.
 */
package com.lorroza.android.commerce.product

import com.lorroza.android.mvvm.renderable.Renderable

data class CheckBoxItemRenderable(
    val name: String,
    val isSelected: Boolean
) : Renderable {

    /**
     * The callback must be set before it is read. It is declared in the body, so it is left out of
     * equals.
     */
    lateinit var onSelected: (renderable: CheckBoxItemRenderable) -> Unit
}
