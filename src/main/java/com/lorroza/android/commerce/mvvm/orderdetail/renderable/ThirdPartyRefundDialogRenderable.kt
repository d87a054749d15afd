/*
 * Holds one no-argument click callback as its only data-class property.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import com.lorroza.android.renderables.Renderable

data class ThirdPartyRefundDialogRenderable(
  val onClick: () -> Unit
) : Renderable
