/*
 * Lists the text row kinds that TextListItemRenderable uses as item identity.
 */
package com.lorroza.android.commerce.ui.adapters.renderables.text

enum class TextListItemType {
    DISPLAY,
    TITLE,
    CAPTION
}
