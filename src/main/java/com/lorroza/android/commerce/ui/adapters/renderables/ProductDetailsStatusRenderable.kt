/*
 * Pairs a status title with its subtitle text, and equality compares both.
 */
package com.lorroza.android.commerce.ui.adapters.renderables

import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.mvvm.renderable.TextRenderable

data class ProductDetailsStatusRenderable(
    val title: TextRenderable,
    val subtitle: TextRenderable
) : Renderable
