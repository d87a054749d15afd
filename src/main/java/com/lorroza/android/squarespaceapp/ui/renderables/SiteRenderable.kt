/*
 * Holds display data for one site plus a click handler that is set after construction.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.Renderable

data class SiteRenderable(
    val title: String,
    val authenticUrl: String,
    val desktopScreenshotUrl: String?,
    val status: TextRenderable
) : Renderable {

    /**
     * Reading it before assignment throws. Because it is declared outside the constructor, equals,
     * hashCode and copy ignore it.
     */
    lateinit var onClick: () -> Unit
}
