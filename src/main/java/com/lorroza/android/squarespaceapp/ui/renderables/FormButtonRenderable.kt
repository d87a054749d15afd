/*
 * Describes a form button with its label, optional drawable icon and press callback.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import androidx.annotation.DrawableRes
import com.lorroza.android.renderables.Renderable

data class FormButtonRenderable(
  val buttonText: String,
  @DrawableRes val icon: Int? = null,
  val onButtonPressed: () -> Unit
) : Renderable
