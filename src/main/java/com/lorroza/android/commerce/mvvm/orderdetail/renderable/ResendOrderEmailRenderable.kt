/*
 * Holds display text for an email address and a callback that receives the address as a string.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.mvvm.renderable.TextRenderable

data class ResendOrderEmailRenderable(
  val email: TextRenderable,
  val onClick: (emailAddress: String) -> Unit
) : Renderable
