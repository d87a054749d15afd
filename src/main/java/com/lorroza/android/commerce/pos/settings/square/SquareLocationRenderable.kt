/*
 * Row model for one location in a title/subtitle list.
 */
package com.lorroza.android.commerce.pos.settings.square

import com.lorroza.android.commerce.common.ui.adapters.supplementary.TitleSubtitleItem

data class SquareLocationRenderable(
    val id: String,
    override val title: String,
    override val subtitle: String?) : TitleSubtitleItem {

    /**
     * Declared in the body, so equals and copy ignore it; assign before invoking.
     */
    lateinit var onLocationSelected: () -> Unit
}
