/*
 * Holds an empty-state visibility flag and a string resource describing it.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import androidx.annotation.StringRes
import com.lorroza.android.renderables.Renderable

data class EmptyRenderable(val isVisible: Boolean, @StringRes val description: Int) : Renderable
