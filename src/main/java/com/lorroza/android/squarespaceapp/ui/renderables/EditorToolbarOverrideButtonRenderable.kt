package com.lorroza.android.squarespaceapp.ui.renderables

import androidx.annotation.DrawableRes
import com.lorroza.android.renderables.Renderable

/**
 * Representation of a toolbar button for the editor
 */
data class EditorToolbarOverrideButtonRenderable(
    val id: String,
    val buttonText: String,
    @DrawableRes val icon: Int,
    val onClick: () -> Unit
) : Renderable
