/*
 * Holds one label and content pair, which ListItemAdditionalInfoRenderable's bind inflates as a
 * single row view.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.mvvm.renderable.TextRenderable

data class ListItemAdditionalInfoItemRenderable(
    val label: TextRenderable,
    val content: TextRenderable
) : Renderable
