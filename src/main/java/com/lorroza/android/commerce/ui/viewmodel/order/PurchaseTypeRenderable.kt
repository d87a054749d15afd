/*
 * Pairs a resource id with a description as a renderable purchase type.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

import com.lorroza.android.mvvm.renderable.Renderable

data class PurchaseTypeRenderable(val resId: Int, val description: String) : Renderable
