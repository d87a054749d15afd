/*
 * Pairs a button's text and optional color with a mutable click callback that is kept outside
 * data-class equality.
 */
package com.lorroza.android.dialog.renderaables

import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.mvvm.renderable.TextRenderable

data class ButtonRenderable(
    val text: TextRenderable,
    val color: Int? = null
) : Renderable {

    var onPressed: (() -> Unit)? = null
}
