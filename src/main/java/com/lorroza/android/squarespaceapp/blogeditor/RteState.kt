package com.lorroza.android.squarespaceapp.blogeditor

import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte

/**
 * Used to track the current state of the Rte. This is used to determine
 * which buttons to display in the Rte.
 */
data class RteState(
    val buttons: List<BlockToolbarButton> = emptyList(),
    val height: Int = 0,
    val viewFocused: Boolean = false,
    // Whether it is a blank selection, i.e. cursor, or input/text selection
    val selectionType: WebViewRte.SelectionType,
    // An empty string represents nothing is selected.
    val selectionPos: String = "",
    val selectedText: String? = null,
    val textCursorBottom: Float = 0f // bottom edge of the cursor
)
