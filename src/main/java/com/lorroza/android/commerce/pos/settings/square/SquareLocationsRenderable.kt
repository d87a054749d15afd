/*
 * Dialog model listing Square locations under a title.
 */
package com.lorroza.android.commerce.pos.settings.square

import com.lorroza.android.commerce.common.ui.adapters.supplementary.TitleSubtitleDialogRenderable

/**
 * selectedPosition indexes items, or is -1 when nothing is selected, as SquareSettingsConverter
 * computes it.
 */
data class SquareLocationsRenderable(override val title: String,
                                override val items: List<SquareLocationRenderable>,
                                override val selectedPosition: Int) : TitleSubtitleDialogRenderable {

}
