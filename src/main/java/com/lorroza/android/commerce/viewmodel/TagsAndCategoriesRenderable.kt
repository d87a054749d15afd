/*
 * Groups the check-box rows and token rows for tags and categories into one immutable renderable.
 */
package com.lorroza.android.commerce.viewmodel

import com.lorroza.android.commerce.product.CheckBoxItemRenderable
import com.lorroza.android.commerce.product.TokenRenderable
import com.lorroza.android.mvvm.renderable.Renderable

/**
 * Both sets default to empty, and duplicate items collapse by equality.
 */
data class TagsAndCategoriesRenderable(val checkBoxItemRenderables: Set<CheckBoxItemRenderable> = emptySet(),
                                       val tokenRenderables: Set<TokenRenderable> = emptySet()) : Renderable
