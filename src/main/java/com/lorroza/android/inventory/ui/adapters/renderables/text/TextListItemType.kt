/*
 * Kinds of text row; a row's kind alone is its identity when diffing.
 */
package com.lorroza.android.inventory.ui.adapters.renderables.text

enum class TextListItemType {
    DISPLAY,
    TITLE,
    CAPTION,
}
