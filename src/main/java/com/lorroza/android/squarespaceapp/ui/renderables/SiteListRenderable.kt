/*
 * Groups site rows with a flag saying whether showing them should animate.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import com.lorroza.android.renderables.Renderable

data class SiteListRenderable(
    val sites: List<SiteRenderable>,
    val shouldAnimate: Boolean
) : Renderable
