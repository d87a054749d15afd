/*
 * Checkbox row model with a name and selection state.
 */
package com.lorroza.android.inventory.product

import com.lorroza.android.mvvm.renderable.Renderable

data class CheckBoxItemRenderable(
    val name: String,
    val isSelected: Boolean,
) : Renderable {
    /**
     * This must be assigned before it is read, or the read throws. It is declared outside the
     * constructor, so equals ignores it and copy drops it.
     */
    lateinit var onSelected: (CheckBoxItemRenderable) -> Unit
}
