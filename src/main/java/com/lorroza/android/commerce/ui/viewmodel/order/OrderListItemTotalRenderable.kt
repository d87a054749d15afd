/*
 * Groups the total's text, text colour resource and optional icon for an order row; a null
 * iconResId hides the total icon when the row is bound.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.mvvm.renderable.TextRenderable

internal data class OrderListItemTotalRenderable(
    @DrawableRes val iconResId: Int?,
    val total: TextRenderable,
    @ColorRes val totalTextColor: Int
) : Renderable
