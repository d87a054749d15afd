package com.lorroza.android.squarespaceapp.ui.renderables

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.Renderable

/**
 * @param text renderable to display over the button
 * @property onPressed listener for button press events
 */
data class ButtonRenderable(
    val text: TextRenderable
) : Renderable {

    /**
     * Assign before use. As a body property, equals and copy ignore it.
     */
    lateinit var onPressed: () -> Unit
}
