/*
 * Text with optional actionable text; the onClick constructor property defaults to a no-op and
 * counts in equals.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.mvvm.renderable.TextRenderable

data class ClickableTextRenderable(
        val text: TextRenderable,
        val actionableText: TextRenderable? = null,
        val onClick: () -> Unit = { }
) : Renderable
