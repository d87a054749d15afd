/*
 * A renderable that holds only a name and uses data-class equality.
 */
package com.lorroza.android.commerce.product

import com.lorroza.android.mvvm.renderable.Renderable

data class TokenRenderable(
    val name: String
) : Renderable
