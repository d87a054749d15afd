/*
 * Holds the title and subtitle text for a product's status as one renderable value.
 */
package com.lorroza.android.inventory.ui.adapters.renderables

import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.mvvm.renderable.TextRenderable

data class ProductDetailsStatusRenderable(
    val title: TextRenderable,
    val subtitle: TextRenderable
) : Renderable
