/*
 * Data for a titled single-choice list dialog and its preselected index.
 */
package com.lorroza.android.commerce.common.ui.adapters.supplementary

interface TitleSubtitleDialogRenderable {
    val title: String
    val items: List<TitleSubtitleItem>
    val selectedPosition: Int
}
