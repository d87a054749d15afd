/*
 * Holds a cancel dialog's message text and a click callback that takes a Boolean named isConfirm.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.mvvm.renderable.TextRenderable

data class CancelOrderDialogRenderable (
    val text: TextRenderable,
    val onClick: (isConfirm: Boolean) -> Unit
) : Renderable
