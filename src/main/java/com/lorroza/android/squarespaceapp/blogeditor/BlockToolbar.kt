/*
 * Toolbar state: either a default list of block buttons or AI writer mode.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.lorroza.android.core.State

sealed class BlockToolbar : State {
    data class Default(
        val buttons: List<BlockToolbarItemRenderable> = listOf(),
    ) : BlockToolbar()

    object AiWriter : BlockToolbar()
}
