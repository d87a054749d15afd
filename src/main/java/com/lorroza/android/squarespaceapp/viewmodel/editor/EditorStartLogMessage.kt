/*
 * Lazily builds the log text "Starting editor for" followed by the renderable's string form.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.squarespaceapp.viewmodel.ContentRenderable

class EditorStartLogMessage(private val renderable: ContentRenderable): Function0<String> {
    override fun invoke() = "Starting editor for $renderable"
}
