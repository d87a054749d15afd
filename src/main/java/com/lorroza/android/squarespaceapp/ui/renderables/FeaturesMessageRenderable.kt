/*
 * Describes a features message: title, description, image resource and optional call to action.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.Renderable

data class FeaturesMessageRenderable(
    val id: String,
    val title: TextRenderable,
    val description: TextRenderable,
    val drawableResId: Int,
    val cta: TextRenderable? = null,
    val ctaUrl: String? = null
) : Renderable {
    /**
     * Set after construction; reading either callback before assignment throws, and data-class
     * equality ignores both.
     */
    lateinit var onClick: () -> Unit
    lateinit var onMenuItemClick: (Int) -> Boolean
}
